package com.calrelin.vtones;

//--------------------------------------------------------------------------------
// The page that shows a WrappedText.
//--------------------------------------------------------------------------------
interface ScreenOwner
{
  void requestRepaint();
}
