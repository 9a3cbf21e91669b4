/*
 * Per-cell holder caching the ImageView, stored as the view's tag.
 */
package com.syvania.noface.adapter;

import android.widget.ImageView;

class ViewHolder
{
    final FaceAdapter adapter;
    ViewHolder(FaceAdapter adapter){
        this.adapter=adapter;
    }
    ImageView imageView;
}
