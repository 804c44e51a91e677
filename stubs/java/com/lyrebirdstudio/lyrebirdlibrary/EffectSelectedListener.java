package com.lyrebirdstudio.lyrebirdlibrary;

/**
 * Stand-in for the colour-effect library: the second listener of {@link EffectListAdapter}, told
 * the tapped effect's index after {@link EffectClickListener}.
 */
public interface EffectSelectedListener {

    void onEffectSelected(int index);
}
