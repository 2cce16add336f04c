/*
 * Feeds TextBanan items to a RecyclerView: each row comes from item_text_banan, and binding sets
 * the item's drawable on iv_image and its label on tv_name.
 */
package com.zenvidex.barnaparichay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvidex.barnaparichay.R;
import com.zenvidex.barnaparichay.model.TextBanan;

import java.util.List;

//Shows each sign with its picture and label.
public class TextBananAdapter extends RecyclerView.Adapter<TextBananAdapter.ViewHolder> {
	/**
	 * The list is held as given, not copied, so the row count matches the caller's list at the
	 * time it is asked.
	 */
	private List<TextBanan> textList;
	private Context context;
	
	public TextBananAdapter(List<TextBanan> textList, Context context) {
		this.textList = textList;
		this.context = context;
	}
	
	@NonNull
	@Override
	public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_text_banan, parent, false));
	}
	
	@Override
	public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
		TextBanan textBanan = textList.get(position);
		// Both views are written on every bind, so a reused holder carries nothing from the
		// position it showed before.
		holder.image.setImageResource(textBanan.getImage());
		holder.name.setText(textBanan.getName());
	}
	
	@Override
	public int getItemCount() {
		return textList.size();
	}
	
	static class ViewHolder extends RecyclerView.ViewHolder {
		ImageView image;
		TextView name;
		
		ViewHolder(View itemView) {
			super(itemView);
			image = itemView.findViewById(R.id.iv_image);
			name = itemView.findViewById(R.id.tv_name);
		}
	}
}
