package com.calrelin.vtones;

import javax.microedition.lcdui.Image;

//--------------------------------------------------------------------------------
// One row of a ListScreen: a label line, a detail line and an optional icon.
//--------------------------------------------------------------------------------
class ListItem
{
  String name;
  String details = "";
  Image icon;
}
