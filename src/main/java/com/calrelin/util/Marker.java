package com.calrelin.util;

/** Marker interface without members. */
public interface Marker {

}
