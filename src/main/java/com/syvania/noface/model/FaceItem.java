/*
 * Holds one drawable resource id; the no-arg constructor leaves it 0.
 */
package com.syvania.noface.model;

public class FaceItem {
	public FaceItem() {}
	
	public FaceItem(int resId) { this.resId = resId; }

	private int resId;

	public int getResId() { return resId; }
	
}
