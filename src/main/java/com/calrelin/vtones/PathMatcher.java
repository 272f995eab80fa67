/*
 * Tests parent and child relations between slash-separated paths by string prefix.
 */
package com.calrelin.vtones;

class PathMatcher
{
  //--------------------------------------------------------------------------------
  // Path matching methods.
  //--------------------------------------------------------------------------------
  static boolean isChildOf(String child, String parent)
  {
    return isParentOf(parent, child);
  }
  
  //-------------------------------------------------------------------------------
  
  static boolean isParentOf(String parent, String child)
  {
    // An empty parent matches only top-level names: "a" yes, "a/b" no. Otherwise any depth counts,
    // so "a" is a parent of "a/b/c" but not of "ab".
    if ((parent.length() == 0) && (child.length() > 0)
        && (child.indexOf('/') == -1))
      return true;
    
    if ((child.length() > parent.length()) && child.startsWith(parent))
    {
      if (child.charAt(parent.length()) == '/')
      {
        return true;
      }
    }
    return false;
  }
}
