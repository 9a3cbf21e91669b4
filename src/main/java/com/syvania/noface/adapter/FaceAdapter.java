/*
 * Supplies one list or grid cell per entry of items, each showing the image of a FaceItem. getView
 * reuses a recycled cell when it gets one, finding its ImageView through the ViewHolder stored as
 * the view's tag, and otherwise inflates the item layout. Images go through one ImageLoader per
 * adapter, which shows a cached bitmap at once or queues a background decode.
 */
package com.syvania.noface.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.syvania.noface.R;
import com.syvania.noface.model.FaceItem;
import com.syvania.noface.util.ImageLoader;

import java.util.List;

public class FaceAdapter extends BaseAdapter {

	List items;
	Context context;
	ImageLoader imageLoader = null;

	public FaceAdapter(Context context, List items,Activity activity) {
		this.items = items;
		this.context = context;
		imageLoader=new ImageLoader(activity);
		decodeOptions = new BitmapFactory.Options();
	}
	@Override
	public int getCount() {
		return items.size();
	}
	@Override
	public Object getItem(int position) {
		return items.get(position);
	}
	@Override
	public long getItemId(int position) {
		return position;
	}

	private BitmapFactory.Options decodeOptions;
	private FaceItem currentItem;
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		 ViewHolder holder=null;
	        if(convertView==null){
	            convertView=LayoutInflater.from(context).inflate(R.layout.item_face, null);
	            holder=new ViewHolder(this);
	            holder.imageView=(ImageView)convertView.findViewById(R.id.faceimage);
	            convertView.setTag(holder);
	        }else{
	            // A recycled view always carries the holder set when it was inflated, so
	            // findViewById is skipped.
	            holder=(ViewHolder)convertView.getTag();
	        }
	        currentItem = (FaceItem)getItem(position);
	        imageLoader.display(currentItem.getResId(), holder.imageView);
	        return convertView;
	}

}
