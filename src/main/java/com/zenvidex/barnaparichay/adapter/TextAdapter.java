/*
 * Feeds Text items to a RecyclerView: each row comes from item_text, and binding sets the item's
 * drawable on iv_image, its letter on tv_letter and its example word on tv_word.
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
import com.zenvidex.barnaparichay.model.Text;

import java.util.List;

//Shows each letter with its picture and example word.
public class TextAdapter extends RecyclerView.Adapter<TextAdapter.ViewHolder> {
	private List<Text> textList;
	private Context context;
	
	public TextAdapter(List<Text> textList, Context context) {
		this.textList = textList;
		this.context = context;
	}
	
	@NonNull
	@Override
	public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_text, parent, false));
	}
	
	@Override
	public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
		Text text = textList.get(position);
		// getImage must return a drawable resource id, since setImageResource resolves it from the
		// app's resources.
		holder.image.setImageResource(text.getImage());
		// All three views are set on every bind, so a recycled row shows nothing left over from
		// its earlier position.
		holder.letter.setText(text.getLetter());
		holder.word.setText(text.getWord());
	}
	
	@Override
	public int getItemCount() {
		return textList.size();
	}
	
	static class ViewHolder extends RecyclerView.ViewHolder {
		ImageView image;
		TextView letter, word;
		
		ViewHolder(View itemView) {
			super(itemView);
			// The three lookups run once per holder, keeping binding to plain setter calls.
			image = itemView.findViewById(R.id.iv_image);
			letter = itemView.findViewById(R.id.tv_letter);
			word = itemView.findViewById(R.id.tv_word);
		}
	}
}
