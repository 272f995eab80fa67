/*
 * Plain record of one tone: its id, URL, title and artist, lock and selection flags, image,
 * preview and audio bytes, price and duration.
 */
package com.calrelin.vtones;

//--------------------------------------------------------------------------------
// Midlet wrapper for a tone.
//--------------------------------------------------------------------------------
public class ToneInfo
{
  int toneId;
  String url;
  String title;
  String artist;
  boolean locked;
  byte[] imageData;
  byte[] previewData;
  byte[] audioData;
  int price;
  int durationSeconds;
  boolean selected;
}
