package com.standlib.crop;

/**
 * Stand-in for the image-crop library: when the crop screen outlines the crop area
 * (ON_TOUCH and ON both outline it, since the stand-in screen has no touch cropping).
 */
public enum u {
    OFF, ON_TOUCH, ON
}
