/*
 * Builds two fixed catalogs of face drawables in a static initializer and scales a chosen face to
 * half size. faces receives the face_N_01 drawables for N from 1 to 51 and altFaces the face_N_02
 * drawables for N from 1 to 50, each in ascending order, so list index i holds face number i+1.
 * Both lists are filled once, when the class is first initialized, and nothing here removes or
 * replaces entries. loadScaledFace does not use the lists: it decodes the resource of any FaceItem
 * and returns a copy half as wide and half as tall.
 */
package com.syvania.noface.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import com.syvania.noface.R;
import com.syvania.noface.model.FaceItem;

import java.util.ArrayList;
import java.util.List;

public class FaceCatalog {
	
	/**
	 * Public, static and mutable: a caller that adds to or removes from this list changes what
	 * every later reader sees.
	 */
	public static List faces = new ArrayList();
	
	/**
	 * Raw List like faces; its elements are FaceItem, so readers cast on get, as
	 * FaceAdapter.getView does.
	 */
	public static List altFaces = new ArrayList();

	static {
		// Entries are added in face-number order, which is the only link between a position and a
		// face; inserting in the middle shifts every later index.
		faces.add(new FaceItem(R.drawable.face_1_01));
		faces.add(new FaceItem(R.drawable.face_2_01));
		faces.add(new FaceItem(R.drawable.face_3_01));
		faces.add(new FaceItem(R.drawable.face_4_01));
		faces.add(new FaceItem(R.drawable.face_5_01));
		faces.add(new FaceItem(R.drawable.face_6_01));
		faces.add(new FaceItem(R.drawable.face_7_01));
		faces.add(new FaceItem(R.drawable.face_8_01));
		faces.add(new FaceItem(R.drawable.face_9_01));
		
		faces.add(new FaceItem(R.drawable.face_10_01));
		faces.add(new FaceItem(R.drawable.face_11_01));
		faces.add(new FaceItem(R.drawable.face_12_01));
		faces.add(new FaceItem(R.drawable.face_13_01));
		faces.add(new FaceItem(R.drawable.face_14_01));
		faces.add(new FaceItem(R.drawable.face_15_01));
		faces.add(new FaceItem(R.drawable.face_16_01));
		faces.add(new FaceItem(R.drawable.face_17_01));
		
		faces.add(new FaceItem(R.drawable.face_18_01));
		faces.add(new FaceItem(R.drawable.face_19_01));
		faces.add(new FaceItem(R.drawable.face_20_01));
		faces.add(new FaceItem(R.drawable.face_21_01));
		faces.add(new FaceItem(R.drawable.face_22_01));
		faces.add(new FaceItem(R.drawable.face_23_01));
		faces.add(new FaceItem(R.drawable.face_24_01));
		faces.add(new FaceItem(R.drawable.face_25_01));
		
		faces.add(new FaceItem(R.drawable.face_26_01));
		faces.add(new FaceItem(R.drawable.face_27_01));
		faces.add(new FaceItem(R.drawable.face_28_01));
		faces.add(new FaceItem(R.drawable.face_29_01));
		faces.add(new FaceItem(R.drawable.face_30_01));
		faces.add(new FaceItem(R.drawable.face_31_01));
		faces.add(new FaceItem(R.drawable.face_32_01));
		faces.add(new FaceItem(R.drawable.face_33_01));
		
		faces.add(new FaceItem(R.drawable.face_34_01));
		faces.add(new FaceItem(R.drawable.face_35_01));
		faces.add(new FaceItem(R.drawable.face_36_01));
		faces.add(new FaceItem(R.drawable.face_37_01));
		faces.add(new FaceItem(R.drawable.face_38_01));
		faces.add(new FaceItem(R.drawable.face_39_01));
		faces.add(new FaceItem(R.drawable.face_40_01));
		faces.add(new FaceItem(R.drawable.face_41_01));
		
		faces.add(new FaceItem(R.drawable.face_42_01));
		faces.add(new FaceItem(R.drawable.face_43_01));
		faces.add(new FaceItem(R.drawable.face_44_01));
		faces.add(new FaceItem(R.drawable.face_45_01));
		faces.add(new FaceItem(R.drawable.face_46_01));
		faces.add(new FaceItem(R.drawable.face_47_01));
		faces.add(new FaceItem(R.drawable.face_48_01));
		faces.add(new FaceItem(R.drawable.face_49_01));
		
		// faces ends at face 51, one past altFaces, so positions 0 to 49 have a counterpart in
		// altFaces and position 50 has none; altFaces.get(50) throws IndexOutOfBoundsException.
		faces.add(new FaceItem(R.drawable.face_50_01));
		faces.add(new FaceItem(R.drawable.face_51_01));

		// Same order as faces: altFaces.get(i) holds the _02 drawable of the face whose _01
		// drawable is faces.get(i).
		altFaces.add(new FaceItem(R.drawable.face_1_02));
		altFaces.add(new FaceItem(R.drawable.face_2_02));
		altFaces.add(new FaceItem(R.drawable.face_3_02));
		altFaces.add(new FaceItem(R.drawable.face_4_02));
		altFaces.add(new FaceItem(R.drawable.face_5_02));
		altFaces.add(new FaceItem(R.drawable.face_6_02));
		altFaces.add(new FaceItem(R.drawable.face_7_02));
		altFaces.add(new FaceItem(R.drawable.face_8_02));
		altFaces.add(new FaceItem(R.drawable.face_9_02));
		
		altFaces.add(new FaceItem(R.drawable.face_10_02));
		altFaces.add(new FaceItem(R.drawable.face_11_02));
		altFaces.add(new FaceItem(R.drawable.face_12_02));
		altFaces.add(new FaceItem(R.drawable.face_13_02));
		altFaces.add(new FaceItem(R.drawable.face_14_02));
		altFaces.add(new FaceItem(R.drawable.face_15_02));
		altFaces.add(new FaceItem(R.drawable.face_16_02));
		altFaces.add(new FaceItem(R.drawable.face_17_02));
		
		altFaces.add(new FaceItem(R.drawable.face_18_02));
		altFaces.add(new FaceItem(R.drawable.face_19_02));
		altFaces.add(new FaceItem(R.drawable.face_20_02));
		altFaces.add(new FaceItem(R.drawable.face_21_02));
		altFaces.add(new FaceItem(R.drawable.face_22_02));
		altFaces.add(new FaceItem(R.drawable.face_23_02));
		altFaces.add(new FaceItem(R.drawable.face_24_02));
		altFaces.add(new FaceItem(R.drawable.face_25_02));
		
		altFaces.add(new FaceItem(R.drawable.face_26_02));
		altFaces.add(new FaceItem(R.drawable.face_27_02));
		altFaces.add(new FaceItem(R.drawable.face_28_02));
		altFaces.add(new FaceItem(R.drawable.face_29_02));
		altFaces.add(new FaceItem(R.drawable.face_30_02));
		altFaces.add(new FaceItem(R.drawable.face_31_02));
		altFaces.add(new FaceItem(R.drawable.face_32_02));
		altFaces.add(new FaceItem(R.drawable.face_33_02));
		
		altFaces.add(new FaceItem(R.drawable.face_34_02));
		altFaces.add(new FaceItem(R.drawable.face_35_02));
		altFaces.add(new FaceItem(R.drawable.face_36_02));
		altFaces.add(new FaceItem(R.drawable.face_37_02));
		altFaces.add(new FaceItem(R.drawable.face_38_02));
		altFaces.add(new FaceItem(R.drawable.face_39_02));
		altFaces.add(new FaceItem(R.drawable.face_40_02));
		altFaces.add(new FaceItem(R.drawable.face_41_02));
		
		altFaces.add(new FaceItem(R.drawable.face_42_02));
		altFaces.add(new FaceItem(R.drawable.face_43_02));
		altFaces.add(new FaceItem(R.drawable.face_44_02));
		altFaces.add(new FaceItem(R.drawable.face_45_02));
		altFaces.add(new FaceItem(R.drawable.face_46_02));
		altFaces.add(new FaceItem(R.drawable.face_47_02));
		altFaces.add(new FaceItem(R.drawable.face_48_02));
		altFaces.add(new FaceItem(R.drawable.face_49_02));
		
		altFaces.add(new FaceItem(R.drawable.face_50_02));
	}

	/**
	 * SuppressLint("NewApi") only silences lint's API-level warnings for this method; it changes
	 * nothing at run time.
	 */
	@SuppressLint("NewApi")
	public static Bitmap loadScaledFace(Context ctx, FaceItem face) {

		// Decodes the resource at full resolution before scaling. For a moment, memory holds both
		// the original and the half-size copy. If the resource does not decode, faceBitmap is null
		// and getHeight throws.
		Bitmap faceBitmap = BitmapFactory.decodeResource(ctx.getResources(), face.getResId());
		// Width and height are read before scaling and passed to createBitmap as the full source
		// rectangle, so the whole image is kept.
		int height = faceBitmap.getHeight();
		int width = faceBitmap.getWidth();

		// scale to half size
		float scaleWidth = 0.5f;
		// Equal factors keep the aspect ratio; a 200x300 resource comes back as 100x150.
		float scaleHeight = 0.5f;

		// createa matrix for the manipulation
		Matrix matrix = new Matrix();
		// resize the bit map
		matrix.postScale(scaleWidth, scaleHeight);

        // With a scaling matrix createBitmap returns a new bitmap sized to the mapped rectangle,
        // and filter=true asks for bilinear smoothing while shrinking. Only this method refers to
        // the full-size faceBitmap, so it is left for garbage collection after the return.
        return Bitmap.createBitmap(faceBitmap, 0, 0, width, height, matrix,
                true);
	}
}
