package com.braterex.koutu.adapter;
// SKELETON: to be written.
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import com.xiaopo.flying.puzzle.PuzzleLayout;
import java.util.List;
public class PuzzleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public void refreshData(List<PuzzleLayout> layouts, List<Bitmap> bitmaps) {}
    public void setOnItemClickListener(OnItemClickListener l) {}
    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) { return new RecyclerView.ViewHolder(new View(parent.getContext())) {}; }
    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {}
    @Override public int getItemCount() { return 0; }
    public interface OnItemClickListener { void onItemClick(PuzzleLayout puzzleLayout, int position); }
}
