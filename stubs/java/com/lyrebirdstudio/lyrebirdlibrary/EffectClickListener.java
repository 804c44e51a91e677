/*
 * A single-method interface, so a lambda can implement it.
 */
package com.lyrebirdstudio.lyrebirdlibrary;

/**
 * Stand-in for the colour-effect library: told the index of the effect tapped in
 * {@link EffectListAdapter}.
 */
public interface EffectClickListener {

    void onEffectClick(int index);
}
