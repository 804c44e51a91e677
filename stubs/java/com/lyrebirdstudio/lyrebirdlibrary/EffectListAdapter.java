package com.lyrebirdstudio.lyrebirdlibrary;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for the colour-effect library: the effect picker. One cell per effect name, its
 * label on a sample colour as that effect turns it; a tap tells {@link EffectClickListener},
 * then {@link EffectSelectedListener}.
 */
public class EffectListAdapter extends RecyclerView.Adapter<EffectListAdapter.EffectHolder> {

    /** The colour each cell's swatch shows through its effect. */
    private static final int SAMPLE_COLOR = 0xFFD2783C;

    private final String[] names;
    private final EffectClickListener effectListener;
    private final int backgroundColorRes;
    private final int cellSizeDp;
    private EffectSelectedListener secondListener;

    /**
     * @param names             one label per effect index
     * @param effectListener    told each tapped index
     * @param backgroundColorRes colour resource of a cell's frame
     * @param selectedColorRes  unused: the stand-in highlights no cell
     * @param cellSizeDp        width and height of a swatch, in dp
     * @param highlightSelected unused: the stand-in highlights no cell
     */
    public EffectListAdapter(String[] names, EffectClickListener effectListener, int backgroundColorRes, int selectedColorRes,
              int cellSizeDp, boolean highlightSelected) {
        this.names = names;
        this.effectListener = effectListener;
        this.backgroundColorRes = backgroundColorRes;
        this.cellSizeDp = cellSizeDp;
    }

    /** Sets the listener told each tapped index after the first one. */
    public void setSelectedListener(EffectSelectedListener listener) {
        this.secondListener = listener;
    }

    @Override
    public EffectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        float density = context.getResources().getDisplayMetrics().density;
        int size = Math.round(cellSizeDp * density);
        int pad = Math.round(3 * density);
        FrameLayout cell = new FrameLayout(context);
        cell.setPadding(pad, pad, pad, pad);
        TextView label = new TextView(context);
        label.setGravity(Gravity.CENTER);
        label.setLayoutParams(new FrameLayout.LayoutParams(size, size));
        cell.addView(label);
        return new EffectHolder(cell, label);
    }

    @Override
    public void onBindViewHolder(EffectHolder holder, int position) {
        Context context = holder.itemView.getContext();
        int swatch = EffectFragment.apply(EffectFragment.effects[position], SAMPLE_COLOR);
        holder.label.setText(names[position]);
        holder.label.setBackgroundColor(swatch);
        // Dark text on light swatches, white on dark ones.
        int luma = (299 * Color.red(swatch) + 587 * Color.green(swatch) + 114 * Color.blue(swatch)) / 1000;
        holder.label.setTextColor(luma > 140 ? Color.BLACK : Color.WHITE);
        holder.itemView.setBackgroundColor(ContextCompat.getColor(context, backgroundColorRes));
    }

    @Override
    public int getItemCount() {
        return names.length;
    }

    final void onCellClicked(int position) {
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        effectListener.onEffectClick(position);
        if (secondListener != null) {
            secondListener.onEffectSelected(position);
        }
    }

    public class EffectHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        final TextView label;

        EffectHolder(View itemView, TextView label) {
            super(itemView);
            this.label = label;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            onCellClicked(getAdapterPosition());
        }
    }
}
