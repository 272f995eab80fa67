/*
 * Keeps the launch count, a saved text and a sound flag in one record of the "settings" record
 * store. The constructor loads the record and raises the launch count in memory only, so save must
 * be called to keep it. load and save use the same field order, an int, then a UTF string, then a
 * boolean, so the two must change together.
 */
package com.calrelin.vtones;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordStore;

import com.calrelin.util.Util;

//--------------------------------------------------------------------------------
// Settings are stored in RMS.
//--------------------------------------------------------------------------------

class SettingsStore
{
  Midlet midlet;
  
  public String savedText = "";
  public int launchCount = 0;
  public boolean soundOn = false;
  
  
  //--------------------------------------------------------------------------------

  public SettingsStore(Midlet midlet)
  {
    this.midlet = midlet;
    load();
    launchCount++;
    // save writes this field with writeUTF, which needs a non-null string.
    if (savedText == null)
      savedText = "";
  }

  //--------------------------------------------------------------------------------

  public void load()
  {
    RecordStore rs = null;
    try
    {
      // Opening without create fails when no store exists yet, which leaves the defaults.
      rs = RecordStore.openRecordStore("settings", false);
      if (rs.getNumRecords() > 0)
      {
        byte[] buff = new byte[rs.getRecordSize(1)];

      	// ByteArrayInputStream reads the array itself, so wrapping it before getRecord fills it
      	// still sees the record.
      	ByteArrayInputStream bais = new ByteArrayInputStream(buff);
	      DataInputStream dis = new DataInputStream(bais);
        rs.getRecord(1, buff, 0);
        launchCount = dis.readInt();
        savedText = dis.readUTF();
        soundOn = dis.readBoolean();
      }
    }
    catch (Exception e)
    {
    }

    if (rs != null)
    {
      try 
      { 
        rs.closeRecordStore(); 
      } 
      catch (Exception e) 
      { } 
    }
  }
  
  //--------------------------------------------------------------------------------

  public void save()
  {
    // Deleting first leaves the new store with a single record, which gets ID 1, the ID load
    // reads.
    deleteStore();
    
    ByteArrayOutputStream baos = null;
    DataOutputStream dos = null;
    byte[] buff = null;
    
    try
    {
      baos = new ByteArrayOutputStream();
      dos = new DataOutputStream(baos);

      dos.writeInt(launchCount);
      dos.writeUTF(savedText);
      dos.writeBoolean(soundOn);

      dos.flush();
      buff = baos.toByteArray();
    }
    catch (Exception e)
    { return; }
    finally
    {
      // Runs on the early return too.
      Util.closeOutputStream(dos);
      Util.closeOutputStream(baos);
    }
    
    RecordStore rs = null;
    try
    {
      rs = RecordStore.openRecordStore("settings", true);
      rs.addRecord(buff, 0, buff.length);
    }
    catch (Exception e)
    { }
    
    if (rs != null)
    {
      try 
      { 
        rs.closeRecordStore(); 
      } 
      catch (Exception e) 
      { } 
    }
  }

  
  
  private void deleteStore()
  {
    try { RecordStore.deleteRecordStore("settings"); } catch (Exception e) { }    
  }
  
}
