package com.calrelin.vtones;

class PathMatcher
{
  //--------------------------------------------------------------------------------
  // Path matching methods.
  //--------------------------------------------------------------------------------
  static boolean isChildOf(String parent, String path)
  {
    // True when the first argument starts with the second plus '/', e.g. ("a/b", "a").
    return isParentOf(path, parent);
  }
  
  //-------------------------------------------------------------------------------
  
  static boolean isParentOf(String path, String parent)
  {
    // An empty path matches any non-empty parent with no '/', e.g. ("", "a") but not ("", "a/b").
    if ((path.length() == 0) && (parent.length() > 0)
        && (parent.indexOf('/') == -1))
      return true;
    
    if ((parent.length() > path.length()) && parent.startsWith(path))
    {
      // Requires '/' right after the prefix, so ("a", "a/b/c") is true but ("a", "ab") is false.
      if (parent.charAt(path.length()) == '/')
      {
        return true;
      }
    }
    return false;
  }
}
