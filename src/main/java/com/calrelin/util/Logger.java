/*
 * Writes debug lines to the console and appends each one as a record to the "debug" record store,
 * deleting that store when it fills up. Timestamps are measured from the moment the Logger object
 * was created. Both methods synchronize on the same instance, so logging and clearing never
 * interleave.
 */
package com.calrelin.util;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreFullException;

public class Logger {

	long startTime = System.currentTimeMillis();

	/**
	 * Deleting a store that does not exist throws, and that exception is ignored here.
	 */
	public synchronized void clearLog() {
		try {
			RecordStore.deleteRecordStore("debug");
		} catch(Exception exception) {}
	}

	/** Prints a timestamped message and stores it in the "debug" record store. */
	public synchronized void log(String message, Throwable thrown) {
		String message_ = message;
		// Example: 5042 ms elapsed gives seconds "005" and millis "042", so the timestamp reads
		// "005.042"; past 999 seconds the seconds part simply grows longer.
		long elapsed = System.currentTimeMillis() - startTime;
		String seconds = new Long(elapsed / 1000L).toString();
		String millis = new Long(elapsed % 1000L).toString();
		while(seconds.length() < 3) {
			StringBuffer buffer = new StringBuffer();
			buffer.append("0").append(seconds);
			seconds = buffer.toString();
		}
		while(millis.length() < 3) {
			StringBuffer buffer = new StringBuffer();
			buffer.append("0").append(millis);
			millis = buffer.toString();
		}
		String timestamp = seconds + "." + millis;
		String threadName = Thread.currentThread().toString();
		if(thrown != null) {
			StringBuffer buffer = new StringBuffer();
			buffer.append(message).append(" ").append(thrown);
			message_ = buffer.toString();
		}
		StringBuffer buffer = new StringBuffer();
		buffer.append(timestamp).append(" ").append(threadName).append(" ").append(" ").append(message_);
		System.out.println(buffer.toString());
		ByteArrayOutputStream byteArrayOutputStream = null;
		DataOutputStream dataOutputStream = null;
		byte[] byteArray = null;
		try {
			// Each record holds four UTF strings in this order: timestamp, thread, message or "",
			// throwable text or "". A reader must call readUTF in the same order.
			byteArrayOutputStream = new ByteArrayOutputStream();
			dataOutputStream = new DataOutputStream(byteArrayOutputStream);
			dataOutputStream.writeUTF(timestamp);
			dataOutputStream.writeUTF(Thread.currentThread().toString());
			dataOutputStream.writeUTF(message != null ? message : "");
			dataOutputStream.writeUTF(thrown != null ? thrown.toString() : "");
			dataOutputStream.flush();
			byteArray = byteArrayOutputStream.toByteArray();
		} catch(Exception exception) {
			return;
		} finally {
			Util.closeOutputStream(dataOutputStream);
			Util.closeOutputStream(byteArrayOutputStream);
		}
		RecordStore recordStore = null;
		boolean storeFull = false;
		try {
			recordStore = RecordStore.openRecordStore("debug", true);
			recordStore.addRecord(byteArray, 0, byteArray.length);
		} catch(RecordStoreFullException exception) {
			storeFull = true;
		} catch(Exception exception) {}
		if(recordStore != null) {
			try {
				recordStore.closeRecordStore();
			} catch(Exception exception) {}
		}
		// A full store is deleted as a whole, so the record that did not fit is lost along with
		// all earlier ones; the next log call creates a fresh store.
		if(storeFull) {
			clearLog();
		}
	}

}
