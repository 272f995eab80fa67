/*
 * Pulls the MIDlet name, vendor and JAR size out of JAD text given as bytes, reading one "name:
 * value" line at a time, and formats them with a price into an info string.
 */
package com.calrelin.vtones;

//--------------------------------------------------------------------------------
// Parses a .jad file
//--------------------------------------------------------------------------------
 
public class JadInfo
{
  public String midletName;
  public String vendor;
  public int jarSize;
  
  //--------------------------------------------------------------------------------
  
  JadInfo(byte[] jadData)
  {
    String s = new String(jadData);
    do
    {
      int pos = s.indexOf('\n');
      String line = null;
      if (pos < 0)
      {
        line = s;
        s = null;
      }
      else
      {
        line = s.substring(0, pos);
        // A newline as the last character ends the loop instead of leaving an empty remainder to
        // parse.
        if (pos == s.length() - 1)
          s = null;
        else
          s = s.substring(pos + 1);
      }
      int colon = line.indexOf(':');
      // Needs a non-empty name and at least two characters after the colon: "a: b" (colon 1,
      // length 4) passes, "a:b" fails.
      if ((colon > 0) && (colon < line.length() - 2))
      {  
        String name = line.substring(0, colon).toLowerCase();
        // Trimming also drops a trailing carriage return from CRLF lines. The name is only
        // lowercased, so matching ignores case, but a space before the colon defeats it.
        String val = line.substring(colon + 1).trim();
        if (name.equals("midlet-name"))
          midletName = val;
        else if (name.equals("midlet-vendor"))
          vendor = val;
        else if (name.equals("midlet-jar-size"))
        {
          try { jarSize = Integer.parseInt(val); } catch (Exception e) { }
        }
      }      
    }
    while (s != null);
  }
  
  //--------------------------------------------------------------------------------

  public String getInfoText(int price)
  {
    // Price is in cents: 105 splits into "1" and "5", and the padding below turns that into
    // "1,05". Size is shown in whole kilobytes, so 12345 bytes shows as 12.
    String euros = Integer.toString(price / 100);
    String cents = Integer.toString(price % 100);

    StringBuffer sb = new StringBuffer();
    sb.append('\n');
    sb.append('\n');
    sb.append("Valmistaja: ");
    sb.append(vendor);
    sb.append('\n');
    sb.append("Koko: n.");
    sb.append(jarSize / 1024);
    sb.append(" Kt");
    sb.append('\n');
    if (price == 0)
    {
      sb.append("Hinta 0 \u20AC.");
    }
    else
    {
      sb.append("Hinta ");
      sb.append(euros);
      sb.append(",");
      if (cents.length() == 1)
        sb.append('0');
      sb.append(cents);
      sb.append(" \u20AC. Veloitetaan matkapuhelinlaskulla.");
    }    
    return sb.toString();
  }
}
