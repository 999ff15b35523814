/*
 * Shows each PuzzleLayout as a small square preview that cannot be edited by touch. refreshData
 * replaces the layouts and the optional bitmaps, then rebinds every item. A tap reports the layout
 * and its position. The views are sized and styled once when created, and each bind loads the
 * layout and any bitmaps into a recycled view.
 */
package com.braterex.koutu.adapter;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.xiaopo.flying.puzzle.PuzzleLayout;
import com.xiaopo.flying.puzzle.SquarePuzzleView;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of small layout previews; tapping one hands its layout to the listener.
 */
public class PuzzleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts as an empty list rather than null, so getItemCount returns 0 before the first
     * refresh.
     */
    private List<PuzzleLayout> layouts = new ArrayList<>();
    /**
     * May be null, in which case the previews show only their lines.
     */
    private List<Bitmap> bitmaps;
    private OnItemClickListener onItemClickListener;

    /**
     * With bitmaps, each preview shows them in its areas; without, only its lines.
     */
    public void refreshData(List<PuzzleLayout> layouts, List<Bitmap> bitmaps) {
        // The list is kept by reference, so later changes to it show only after another notify
        // call, such as a further refreshData.
        this.layouts = layouts;
        this.bitmaps = bitmaps;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 80dp in pixels; at density 3.0 this is 240 px, which gives 30 px margins.
        int size = (int) (80 * parent.getContext().getResources().getDisplayMetrics().density);
        SquarePuzzleView puzzleView = new SquarePuzzleView(parent.getContext());
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
        params.setMargins(size / 8, size / 8, size / 8, size / 8);
        puzzleView.setLayoutParams(params);
        // Touch is disabled so the preview cannot be edited.
        puzzleView.setTouchEnable(false);
        // Lines are drawn so that layouts stay distinguishable even when no bitmaps are given.
        puzzleView.setNeedDrawLine(true);
        puzzleView.setNeedDrawOuterLine(true);
        puzzleView.setLineSize(2);
        puzzleView.setLineColor(Color.GRAY);
        return new RecyclerView.ViewHolder(puzzleView) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final PuzzleLayout puzzleLayout = layouts.get(position);
        SquarePuzzleView puzzleView = (SquarePuzzleView) holder.itemView;
        // Views are recycled, so the layout has to be set on every bind.
        puzzleView.setPuzzleLayout(puzzleLayout);
        if (bitmaps != null) {
            puzzleView.addPieces(bitmaps);
        }
        puzzleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    // Reports the position captured when the item was bound.
                    onItemClickListener.onItemClick(puzzleLayout, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return layouts.size();
    }

    public interface OnItemClickListener {
        void onItemClick(PuzzleLayout puzzleLayout, int position);
    }
}
