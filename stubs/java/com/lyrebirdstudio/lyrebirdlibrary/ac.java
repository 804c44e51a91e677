package com.lyrebirdstudio.lyrebirdlibrary;

/**
 * Stand-in for the colour-effect library: told the index of the effect tapped in {@link ab}.
 */
public interface ac {

    void a(int index);
}
