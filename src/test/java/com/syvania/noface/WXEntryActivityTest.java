/*
 * Opens the WeChat callback activity with an intent carrying an errCode extra, as a WeChat
 * response would, and checks that it closes by itself.
 */
package com.syvania.noface;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.syvania.noface.wxapi.WXEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    @Test
    public void closesOnWeChatsResponse() {
        Intent response = new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class)
                .putExtra("errCode", -2);
        // setup runs create through resume, so finishing here means the screen closes as soon as
        // it handles the response, with no user input.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, response).setup().get();
        assertTrue(entry.isFinishing());
    }
}
