/*
 * Feeds a list of ImageModel items to a RecyclerView: each row is inflated from item_image, and
 * binding puts the item's drawable resource into that row's iv_image.
 */
package com.zenvidex.barnaparichay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvidex.barnaparichay.R;
import com.zenvidex.barnaparichay.model.ImageModel;

import java.util.List;

//Shows each picture drawable of the list.
public class AdapterClass extends RecyclerView.Adapter<AdapterClass.ViewHolder> {
	private List<ImageModel> imageList;
	private Context context;
	
	/**
	 * The list is kept by reference, so getItemCount and binding read whatever the caller's list
	 * holds at that moment.
	 */
	public AdapterClass(List<ImageModel> imageList, Context context) {
		this.imageList = imageList;
		this.context = context;
	}
	
	@NonNull
	@Override
	public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		// Passing false for attachToRoot lets the RecyclerView add the row itself while the parent
		// still supplies its layout params.
		return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_image, parent, false));
	}
	
	@Override
	public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
		holder.image.setImageResource(imageList.get(position).getImage());
	}
	
	@Override
	public int getItemCount() {
		return imageList.size();
	}
	
	static class ViewHolder extends RecyclerView.ViewHolder {
		ImageView image;
		
		ViewHolder(View itemView) {
			super(itemView);
			image = itemView.findViewById(R.id.iv_image);
		}
	}
}
