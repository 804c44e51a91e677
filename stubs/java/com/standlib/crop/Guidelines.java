package com.standlib.crop;

/**
 * Stand-in for the image-crop library: when the crop screen shows its guidelines (the stand-in
 * screen always outlines the crop area).
 */
public enum Guidelines {
    ON
}
