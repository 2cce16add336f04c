/*
 * Feeds Poem items to a RecyclerView: each row is inflated from item_poem, and binding writes the
 * item's title into tv_poem_title and its body into tv_poem.
 */
package com.zenvidex.barnaparichay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvidex.barnaparichay.R;
import com.zenvidex.barnaparichay.model.Poem;

import java.util.List;

//Shows each poem with its title and text.
public class PoemAdapter extends RecyclerView.Adapter<PoemAdapter.ViewHolder> {
	/**
	 * Held by reference; the row count and each bind read the caller's list as it is at that
	 * moment.
	 */
	private List<Poem> poemList;
	private Context context;
	
	public PoemAdapter(List<Poem> poemList, Context context) {
		this.poemList = poemList;
		this.context = context;
	}
	
	@NonNull
	@Override
	public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_poem, parent, false));
	}
	
	@Override
	public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
		// One lookup per bind fills both views, so a reused holder never keeps text from its
		// previous position.
		Poem poem = poemList.get(position);
		holder.title.setText(poem.getPoem_title());
		holder.poem.setText(poem.getPoem());
	}
	
	@Override
	public int getItemCount() {
		return poemList.size();
	}
	
	static class ViewHolder extends RecyclerView.ViewHolder {
		TextView title, poem;
		
		ViewHolder(View itemView) {
			super(itemView);
			title = itemView.findViewById(R.id.tv_poem_title);
			poem = itemView.findViewById(R.id.tv_poem);
		}
	}
}
