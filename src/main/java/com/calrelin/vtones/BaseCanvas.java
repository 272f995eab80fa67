package com.calrelin.vtones;

import javax.microedition.lcdui.Canvas;

//--------------------------------------------------------------------------------
// The Canvas that the program's own screens extend.
//--------------------------------------------------------------------------------
abstract class BaseCanvas extends Canvas
{
}
