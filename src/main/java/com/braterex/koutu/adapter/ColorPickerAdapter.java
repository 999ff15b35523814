/*
 * Gives RecyclerView one plain square view per entry of a fixed colour table, painted in that
 * entry's colour. Taps are forwarded to a listener, which may be set or replaced at any time. The
 * swatch size is worked out once from screen density when the adapter is constructed.
 */
package com.braterex.koutu.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * A row of colour swatches; tapping one hands its colour to the listener.
 */
public class ColorPickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The order here is the order on screen. The item count is this array's length, so adding a
     * colour adds a swatch.
     */
    private static final int[] COLORS = {Color.WHITE, Color.BLACK, Color.RED, Color.parseColor("#FF9800"),
            Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.GRAY};
    private final int size;
    private OnColorPickerClickListener onColorPickerClickListener;

    public ColorPickerAdapter(Context context) {
        // Converts 36dp to pixels; at density 2.0 this gives 72 px.
        size = (int) (36 * context.getResources().getDisplayMetrics().density);
    }

    public void setOnColorPickerClickListener(OnColorPickerClickListener onColorPickerClickListener) {
        this.onColorPickerClickListener = onColorPickerClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = new View(parent.getContext());
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
        // The margin is a sixth of the side on every edge, so 72 px swatches get 12 px margins.
        params.setMargins(size / 6, size / 6, size / 6, size / 6);
        view.setLayoutParams(params);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The position indexes the table directly, which is in range because getItemCount returns
        // the table's length.
        final int color = COLORS[position];
        holder.itemView.setBackgroundColor(color);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is read at tap time, so one set after binding still gets taps;
                // while it is null, taps are ignored.
                if (onColorPickerClickListener != null) {
                    onColorPickerClickListener.onColorPickerClickListener(color);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return COLORS.length;
    }

    public interface OnColorPickerClickListener {
        void onColorPickerClickListener(int colorCode);
    }
}
