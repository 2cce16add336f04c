/*
 * Feeds server Data items to a RecyclerView: each row is inflated from item_data, and binding
 * hands the item's image_url to Picasso, which downloads the picture and sets it on the row's
 * iv_image.
 */
package com.zenvidex.barnaparichay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.zenvidex.barnaparichay.R;
import com.zenvidex.barnaparichay.model.Data;

import java.util.List;

//Loads the image of each server item with Picasso.
public class DataAdapter extends RecyclerView.Adapter<DataAdapter.ViewHolder> {
	private Context context;
	private List<Data> dataList;
	
	public DataAdapter(Context context, List<Data> dataList) {
		this.context = context;
		// The list is kept by reference, not copied.
		this.dataList = dataList;
	}
	
	@NonNull
	@Override
	public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_data, parent, false));
	}
	
	@Override
	public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
		// Picasso loads off the main thread; when a recycled holder is bound again, the new
		// request for the same ImageView replaces the earlier one.
		Picasso.get().load(dataList.get(position).getImage_url()).into(holder.image);
	}
	
	@Override
	public int getItemCount() {
		return dataList.size();
	}
	
	static class ViewHolder extends RecyclerView.ViewHolder {
		ImageView image;
		
		ViewHolder(View itemView) {
			super(itemView);
			image = itemView.findViewById(R.id.iv_image);
		}
	}
}
