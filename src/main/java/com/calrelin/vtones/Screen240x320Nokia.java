package com.calrelin.vtones;

//--------------------------------------------------------------------------------
// Extends Screen240x320 to support key differences between device types.
//--------------------------------------------------------------------------------

public class Screen240x320Nokia extends Screen240x320
{
  /**
   * Adds no overrides, so it lays out exactly like Screen240x320; only the console warning
   * differs.
   */
  public Screen240x320Nokia(Midlet midlet)
  { 
    super(midlet);
    System.out.println("WARNING: Nokia 240x320 not implemented");
  }  
}
