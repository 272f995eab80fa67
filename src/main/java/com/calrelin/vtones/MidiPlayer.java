/*
 * Plays a MIDI track and reports to the midlet when playback stops, times out or fails. The track
 * comes either from an in-memory byte array or from a locator built from midlet.mediaBasePath and
 * the track id. startPlayback sets up and starts the player, and the player then calls back into
 * playerUpdate. When Util.isNokiaPlatform() is true, losing the audio device arms a 10-second
 * timer; regaining the device cancels it and restarts play. releasePlayer frees the player and
 * turns any still-pending timer into a timeout report through onTimeout.
 */
package com.calrelin.vtones;

import java.io.ByteArrayInputStream;
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.media.Controllable;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;
import javax.microedition.media.control.VolumeControl;

import com.calrelin.util.Util;

public class MidiPlayer implements PlayerListener {

  Midlet midlet;
  private byte[] data;
  private int trackId;

  String mimeType = "audio/midi";

  volatile Player player;
  VolumeControl volumeControl;
  Timer timer;

  int endOfMediaCount = 0;

  MidiPlayer(Midlet aMidlet, byte[] aData, int aTrackId, String aMimeType) {
    midlet = aMidlet;
    data = aData;
    trackId = aTrackId;
    mimeType = aMimeType != null ? aMimeType : mimeType;
  }

  void startPlayback() throws Exception {
    endOfMediaCount = 0;

    ByteArrayInputStream bais = null;
    try {
      if (data == null) {
        // With no byte data, the locator is mediaBasePath + "L/" + trackId + ".mid"; for example,
        // track 7 gives the base path followed by "L/7.mid".
        StringBuffer media = new StringBuffer(midlet.mediaBasePath);
        media.append("L/");
        media.append(trackId);
        media.append(".mid");
        player = Manager.createPlayer(media.toString());
      } else {
        bais = new ByteArrayInputStream(data);
        player = Manager.createPlayer(bais, mimeType);
      }
      player.addPlayerListener(this);
      player.realize();
      // The loop count is set after realize and before start; setLoopCount(5) plays the track five
      // times in all.
      player.setLoopCount(5);
      volumeControl = (VolumeControl) ((Controllable) player)
          .getControl("VolumeControl");
      // Playback starts at the level kept in midlet.volume, which changeVolume also reads and
      // updates.
      volumeControl.setLevel(midlet.volume);
      player.start();
    } finally {
      Util.closeInputStream(bais);
    }
  }

  public void changeVolume(int vol) {
    if (volumeControl != null) {
      // The step is added to the stored level and clamped to 0..100; for example, 95 + 10 gives
      // 105, which is capped to 100. The call has no effect while volumeControl is null, that is,
      // before startPlayback or after releasePlayer.
      int newVolume = midlet.volume + vol;
      if (newVolume < 0) {
        newVolume = 0;
      }
      if (newVolume > 100) {
        newVolume = 100;
      }
      volumeControl.setLevel(newVolume);
      midlet.volume = newVolume;
    }
  }

  /**
   * Releases the media player and handles a still pending timeout.
   */
  void releasePlayer() {
    if (player == null) {
      return;
    }
    volumeControl = null;
    try {
      player.deallocate();
    } catch (Exception e) {}
    try {
      player.close();
    } catch (Exception e) {}
    player = null;

    // A timer still set here means a device loss was never resolved, so it is reported as a
    // timeout.
    if (timer != null) {
      onTimeout();
    }
  }

  public void playerUpdate(Player p, String event, Object eventData) {
    int state = p.getState();
    if (event.equals(PlayerListener.STARTED)
        || event.equals(PlayerListener.STOPPED)) {
      // Nothing to do.
    } else if (event.equals(PlayerListener.DEVICE_UNAVAILABLE)) {
      if (Util.isNokiaPlatform()) {
        // Any earlier timer is cancelled first, so at most one timeout is pending.
        cancelTimer();
        TimerTask task = new TimerTask() {

          public void run() {
            onTimeout();
          }
        };
        timer = new Timer();
        timer.schedule(task, 10000);
      }
    } else if (event.equals(PlayerListener.DEVICE_AVAILABLE)) {
      if (Util.isNokiaPlatform()) {
        // Restart play.
        cancelTimer();
        try {
          p.start();
        } catch (Exception e) {
          midlet.onPlaybackStopped();
        }
      }
    } else if (event.equals(PlayerListener.ERROR)) {
      midlet.onPlaybackStopped();

    } else if (event.equals(PlayerListener.END_OF_MEDIA)) {
      // On Sony Ericsson, only react after several end-of-media events.
      if ((!Util.isSonyEricssonPlatform() || ++endOfMediaCount >= 5)
          && state < Player.STARTED) {
        midlet.onPlaybackStopped();
      }
    }
  }

  /**
   * This is synchronized on the same monitor as onTimeout, so the call from inside onTimeout
   * re-enters the lock it already holds.
   */
  synchronized void cancelTimer() {
    if (timer != null) {
      timer.cancel();
      timer = null;
    }
  }

  void onTimeout() {
    // The timer thread and releasePlayer may both get here; only the first reports the timeout.
    synchronized (this) {
      if (timer == null) {
        return;
      }
      // Clearing the timer makes any later caller return early, so onPlaybackTimeout runs once per
      // armed timer.
      cancelTimer();
    }
    midlet.onPlaybackTimeout();
  }
}
