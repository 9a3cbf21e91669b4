/*
 * Tests the screen shown after a save, opened on a gray 200x150 JPEG under Noface on external
 * storage. It covers the photo and success text, the result codes of main and back, WeChat chat
 * and moments shares, the QQ share with its success and error toasts, Weibo sign-on through
 * WeiboAuthActivity with token storage, cancel and error, and the bundled privacy page. Shares are
 * seen as the intents started toward each client's package.
 */
package com.syvania.noface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.mm.sdk.openapi.SendMessageToWX;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareActivityTest {
    private Application app;
    private File photo;
    private ShareActivity activity;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The main screen creates the WeChat and QQ handles that the shares use.
        Robolectric.buildActivity(MainActivity.class).setup();
        photo = TestViews.writeJpeg(
                new File(Environment.getExternalStorageDirectory(), "Noface/20261215_120000.jpg"), 200, 150);
        activity = open(photo.getPath());
    }

    private ShareActivity open(String path) {
        // A plain path parsed as a URI has no scheme, so its path part is the file path itself.
        Intent intent = new Intent(app, ShareActivity.class).setData(Uri.parse(path));
        return Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheSavedPhotoAndText() throws Exception {
        ImageView photoView = (ImageView) activity.findViewById(R.id.photo);
        // The image is set later, so the loop waits up to 1000 rounds of a 10 ms sleep plus 10 ms
        // of looper time.
        for (int i = 0; i < 1000 && photoView.getDrawable() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        assertNotNull(photoView.getDrawable());
        TextView success = (TextView) activity.findViewById(R.id.success);
        assertEquals(app.getString(R.string.save_success), success.getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.img_success).getVisibility());
    }

    @Test
    public void mainReturnsOkAndBackCloses() {
        TestViews.click(activity, R.string.main);
        // Main sets RESULT_OK before finishing, while back leaves RESULT_CANCELED.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());

        ShareActivity other = open(photo.getPath());
        TestViews.click(other, R.string.back);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(other).getResultCode());
        assertTrue(other.isFinishing());
    }

    @Test
    public void weChatSharesToChatAndMoments() {
        TestViews.click(activity, R.string.wechat);
        // WeChat's request intent is found on the application, not the activity, so it is read
        // from the app shadow.
        Intent chat = shadowOf(app).getNextStartedActivity();
        assertEquals("com.tencent.mm", chat.getPackage());
        // Chat uses WXSceneSession and moments WXSceneTimeline; the -1 default makes a missing
        // extra fail.
        assertEquals(SendMessageToWX.Req.WXSceneSession, chat.getIntExtra("scene", -1));
        assertTrue(chat.getByteArrayExtra("imageData").length > 0);
        // Only the img prefix of the transaction is checked.
        assertTrue(chat.getStringExtra("transaction").startsWith("img"));

        TestViews.click(activity, R.string.pyq);
        Intent moments = shadowOf(app).getNextStartedActivity();
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, moments.getIntExtra("scene", -1));
    }

    @Test
    public void qqSharesThePhotoAndToastsTheOutcome() {
        TestViews.click(activity, R.string.qq);
        Intent qq = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.tencent.mobileqq", qq.getPackage());
        // QQ gets the photo as a file URI in EXTRA_STREAM.
        assertEquals(Uri.fromFile(photo), qq.getParcelableExtra(Intent.EXTRA_STREAM));
        // The success toast is already shown once the QQ intent has started.
        assertEquals(app.getString(R.string.share_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void qqShareWithoutTheImageToastsTheError() {
        ShareActivity missing = open(new File(photo.getParentFile(), "gone.jpg").getPath());
        TestViews.click(missing, R.string.qq);
        // For a missing file no QQ intent starts, and the error toast shows instead.
        assertNull(shadowOf(missing).getNextStartedActivity());
        assertEquals(app.getString(R.string.share_error), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Walks one Weibo sign-in: the weibo button opens WeiboAuthActivity with the photo path in
     * filepath, that screen starts the Weibo client's sign-on, and the given code and answer come
     * back as its result. It works only while no token is stored, or the button would share at
     * once.
     */
    private WeiboAuthActivity authorize(int resultCode, Intent answer) {
        TestViews.click(activity, R.string.weibo);
        Intent authIntent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WeiboAuthActivity.class.getName(), authIntent.getComponent().getClassName());
        assertEquals(photo.getPath(), authIntent.getStringExtra("filepath"));
        WeiboAuthActivity auth = Robolectric.buildActivity(WeiboAuthActivity.class, authIntent).setup().get();
        Intent sso = shadowOf(auth).getNextStartedActivity();
        assertEquals("com.sina.weibo", sso.getPackage());
        shadowOf(auth).receiveResult(sso, resultCode, answer);
        return auth;
    }

    private void assertWeiboShare(Intent share, String token) {
        assertEquals("com.sina.weibo", share.getPackage());
        assertEquals(app.getString(R.string.shareslognsina), share.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(share.getByteArrayExtra("imageData").length > 0);
        assertEquals(token, share.getStringExtra("token"));
    }

    @Test
    public void weiboAuthorizesStoresTheTokenAndShares() {
        // Token, uid and expires_in arrive as string extras, the form the sign-on result is read
        // in.
        Intent answer = new Intent().putExtra("access_token", "t0k3n").putExtra("uid", "42")
                .putExtra("expires_in", "3600");
        WeiboAuthActivity auth = authorize(Activity.RESULT_OK, answer);

        // The share starts from the auth screen straight after sign-on and carries the new token;
        // that screen then returns OK and finishes.
        assertWeiboShare(shadowOf(auth).getNextStartedActivity(), "t0k3n");
        assertEquals(Activity.RESULT_OK, shadowOf(auth).getResultCode());
        assertTrue(auth.isFinishing());

        // The stored token lets the next share go at once.
        TestViews.click(activity, R.string.weibo);
        assertWeiboShare(shadowOf(activity).getNextStartedActivity(), "t0k3n");
    }

    @Test
    public void weiboCancelAndErrorToastAndClose() {
        WeiboAuthActivity cancelled = authorize(Activity.RESULT_CANCELED, null);
        assertEquals(app.getString(R.string.cancel), ShadowToast.getTextOfLatestToast());
        assertTrue(cancelled.isFinishing());
        // Neither cancel nor error starts a share; on error the text of the error extra becomes
        // the toast.
        assertNull(shadowOf(cancelled).getNextStartedActivity());

        WeiboAuthActivity failed = authorize(Activity.RESULT_OK, new Intent().putExtra("error", "denied"));
        assertEquals("denied", ShadowToast.getTextOfLatestToast());
        assertTrue(failed.isFinishing());
        assertNull(shadowOf(failed).getNextStartedActivity());
    }

    @Test
    public void privacyPageShowsTheBundledProtocol() throws Exception {
        TestViews.click(activity, R.string.protocol);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        ProtocolActivity protocol = Robolectric.buildActivity(ProtocolActivity.class, intent).setup().get();

        WebView webView = (WebView) protocol.findViewById(R.id.webView);
        // The page loads from the app's assets through the android_asset file URL, and opening the
        // asset proves the file ships with the app.
        assertEquals("file:///android_asset/protocol.html", shadowOf(webView).getLastLoadedUrl());
        assertNotNull(protocol.getAssets().open("protocol.html"));

        TestViews.click(protocol, R.string.back);
        assertTrue(protocol.isFinishing());
    }
}
