package com.lyrebirdstudio.lyrebirdlibrary;

/**
 * Stand-in for the colour-effect library: the second listener of {@link ab}, told the tapped
 * effect's index after {@link ac}.
 */
public interface ad {

    void a(int index);
}
