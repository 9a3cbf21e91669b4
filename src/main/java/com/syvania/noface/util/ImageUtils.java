/*
 * Decodes bitmaps from files, streams and URIs at reduced size, reads EXIF rotation, and saves
 * bitmaps as JPEG. The decoders share one pattern: a bounds-only pass fills outWidth and
 * outHeight, a sample size is derived from them, and a second pass decodes pixels at that size.
 * calculateInSampleSize serves decodeStreamSampled and decodeFileBounded, while decodeFileWithMode
 * computes its own factor and also honours EXIF rotation.
 */
package com.syvania.noface.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ImageUtils {

	/**
	 * Takes the larger of the two rounded ratios: for 4000x3000 and a 1000x1000 limit, heightRatio
	 * is 3 and widthRatio 4, so the result is 4. Math.round can round down, so 1400 against 1000
	 * gives 1 and that side stays above the limit.
	 */
	public static int calculateInSampleSize(BitmapFactory.Options options, int maxWidth, int maxHeight) {
		final int height = options.outHeight;
		final int width = options.outWidth;
		int inSampleSize = 1;

		if ((height > maxHeight) || (width > maxWidth)) {
			int heightRatio = Math.round((float)height / (float)maxHeight);
			int widthRatio = Math.round((float)width / (float)maxWidth);
			inSampleSize = heightRatio >= widthRatio ? heightRatio : widthRatio;
		}

		return inSampleSize;
	}

	/**
	 * Maps the EXIF orientation to degrees; normal, mirrored, transposed or missing tags and any
	 * read error all give 0.
	 */
	public static int readExifRotation(String filePath) {
		int rotation = 0;
		try {
			ExifInterface exif = new ExifInterface(filePath);
			int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

			switch (orientation) {
				case ExifInterface.ORIENTATION_ROTATE_90:
					rotation = 90;
					break;
				case ExifInterface.ORIENTATION_ROTATE_180:
					rotation = 180;
					break;
				case ExifInterface.ORIENTATION_ROTATE_270:
					rotation = 270;
					break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return rotation;
	}


	public static Bitmap decodeStreamSampled(InputStream imageStream, int width, int height) throws IOException {
		BitmapFactory.Options options = new BitmapFactory.Options();
		
		// The first pass allocates no pixels and only fills outWidth/outHeight, which
		// calculateInSampleSize needs. The stream is buffered and reset, so the second pass
		// reads the image from its start again.
		imageStream = new BufferedInputStream(imageStream);
		// Marking with Integer.MAX_VALUE lets the buffer grow to the whole encoded image, so reset
		// can rewind however far the bounds pass read.
		imageStream.mark(Integer.MAX_VALUE);
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeStream(imageStream, null, options);
		imageStream.reset();

		options.inSampleSize = calculateInSampleSize(options, width, height);
		
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeStream(imageStream, null, options);
	}
	
	public static Bitmap decodeFileSampled(String filePath, int maxWidth,
                                           int maxHeight) {
		return decodeFileWithMode(filePath,maxWidth,maxHeight,true);
	}

    private static Bitmap decodeFileWithMode(String filePath, int maxWidth,
                                           int maxHeight, boolean minimum) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        options.inInputShareable =true;
        options.inPurgeable =true;
        BitmapFactory.decodeFile(filePath, options);
        InputStream in = null;
        
        int rotation = readExifRotation(filePath);
        // For a 90 or 270 degree image the stored width becomes the displayed height, so the
        // limits are swapped to compare like with like: a stored 3000x4000 image with max
        // 1000x2000 is checked against 2000x1000.
        if( rotation == 90 || rotation == 270 ) {
        	int temp = maxWidth;
        	maxWidth = maxHeight;
        	maxHeight = temp;
        }

        // minimum takes the smaller ratio, which shrinks less, and the cast truncates. For
        // 4000x3000 into 1000x1000 it gives min(4,3)=3, which the decoder rounds down to the power
        // of two 2, giving 2000x1500; the max branch gives 4 and 1000x750. Ratios below 1 become
        // 0, which decodes at full size.
        if (minimum) {
			options.inSampleSize = (int) Math.min(
        			(float) options.outWidth / (float) maxWidth,
        			(float) options.outHeight / (float) maxHeight
			);
        } else {
        	options.inSampleSize = (int) Math.max(
        			(float) options.outWidth / (float) maxWidth,
        			(float) options.outHeight / (float) maxHeight
			);
        }

        options.inJustDecodeBounds = false;
        Bitmap ret = null;

        try {
            ret = BitmapFactory.decodeStream(in = new FileInputStream(filePath), null,
                                             options);
            if (ret != null) {
                System.out.println("Bitwidth = "+ret.getWidth()+ " ==== Bitheight = "+ret.getHeight());
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            IoUtils.closeQuietly(in);
        }
        return ret;
    }

	/**
	 * Save BitMap
	 * 
	 * @param context
	 *            AppContext
	 * @param path
	 *            路径,当useDirectory为true则path为目录,否则为文件名
	 * @param useDirectory
	 *            将已当前时间为文件名保存图片，否则文件名为path
	 * @param bm
	 *            图片Bitmap对象
	 * @return 实际保存得文件路径
	 * @throws FileNotFoundException
	 */

	public static String saveBitmap(Context context, String path,
									boolean useDirectory, Bitmap bm) throws FileNotFoundException {

		File file = null;
		// The file name is the current time to the second plus .jpg, so two saves into one
		// directory within the same second write the same file.
		if (useDirectory) {
			File dir = new File(path);
			SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");// 设置日期格式
			String date = df.format(new Date());// new Date()为获取当前系统时间
			String fileName = date + ".jpg";

			if (!dir.exists()) {
				StorageDirs.getInstance().createDirs(dir);
			}
			file = new File(dir, fileName);
		} else {
			file = new File(path);
			if (!file.getParentFile().exists()) {
				StorageDirs.getInstance().createDirs(file.getParentFile());
			}
		}

		FileOutputStream out = new FileOutputStream(file);
		// Always JPEG at quality 70, whatever name or extension path has.
		bm.compress(Bitmap.CompressFormat.JPEG, 70, out);
		IoUtils.closeQuietly(out);
		return file.getPath();
	}

	public static void loadBitmapAsync(Context context, Uri imageUri,
									   BitmapCallback callback) {

		// AsyncTask.execute must be called on the main thread; the callback then runs there too.
		new BitmapLoadTask(context, imageUri, callback)
				.execute();

	}

	/**
	 * Same two passes as decodeStreamSampled, but the pixel pass opens the file again instead of
	 * rewinding a buffered stream; a missing file returns null.
	 */
	public static Bitmap decodeFileBounded(String filePath, int maxWidth, int maxHeight) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(filePath, options);
		options.inSampleSize = calculateInSampleSize(options, maxWidth, maxHeight);

		options.inJustDecodeBounds = false;
		InputStream inputStream = null;
		Bitmap bitmap = null;
		try {
			bitmap = BitmapFactory.decodeStream(inputStream = new FileInputStream(filePath), null, options);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} finally {
			IoUtils.closeQuietly(inputStream);
		}
	
		return bitmap;
	}

}
