/*
 * Parses a binary message once, in the constructor, into named entries and looks values up by name
 * and type. Each entry is a type byte, a name-length byte and the name bytes, followed by a
 * payload. Type 0 holds a varint; types 1 and 2 hold a varint length and then that many bytes.
 * readVarint returns its value through the shared varintValue field.
 */
package com.calrelin.vmsg;

import java.util.Vector;

/** Moduuli VMessage-säilöintimuotoisten datojen tulkitsemiseksi. */
public class VMessage {
	private Vector entries;
	private int varintValue = 0;

	public VMessage(byte[] messageData) {
		entries = new Vector();
		parseEntries(messageData);
	}

	private void parseEntries(byte[] messageData) {
		int messageLength = messageData.length;
		int totalBytesProcessed = 0;
		int bytesProcessed = 0;
		do {
			Entry entry = new Entry();
			bytesProcessed = parseEntry(messageData, totalBytesProcessed, entry);
			// Parsing stops at the first malformed or unknown entry and keeps the entries before
			// it; an empty array yields no entries.
			if(bytesProcessed <= 0) {
				return;
			}
			entries.addElement(entry);
			totalBytesProcessed += bytesProcessed;
		} while(totalBytesProcessed < messageLength);
	}

	private int toUnsigned(byte value) {
		// Masking with 255 turns a signed byte such as -1 into 255, so types and name lengths
		// range from 0 to 255.
		return value & 255;
	}

	private int parseEntry(byte[] messageData, int offset, Entry entry) {
		if(offset < 0 || messageData.length - offset < 2) {
			return 0;
		}
		int type = toUnsigned(messageData[offset]);
		int nameLength = toUnsigned(messageData[offset + 1]);
		if(nameLength > messageData.length - offset - 2) {
			return 0;
		}
		if(0 == type) {
			int varintLength = readVarint(messageData, offset + 2 + nameLength);
			if(varintLength <= 0) {
				return 0;
			}
			entry.type = 0;
			// For type 0 the data array keeps the varint's own bytes, which getIntValue decodes
			// again later. Names use the platform default charset.
			entry.name = new String(messageData, offset + 2, nameLength);
			entry.data = new byte[varintLength];
			System.arraycopy(messageData, offset + 2 + nameLength, entry.data, 0, varintLength);
			return 2 + nameLength + varintLength;
		}
		if(1 != type && 2 != type) {
			return 0;
		}
		int varintLength = readVarint(messageData, offset + 2 + nameLength);
		// Read right away, before another readVarint call can overwrite the shared field.
		int dataLength = varintValue;
		if(varintLength <= 0) {
			return 0;
		}
		if(dataLength < 0) {
			return 0;
		}
		if(dataLength > messageData.length - (offset + 2 + nameLength + varintLength)) {
			return 0;
		}
		entry.type = type;
		entry.name = new String(messageData, offset + 2, nameLength);
		entry.data = new byte[dataLength];
		System.arraycopy(messageData, offset + 2 + nameLength + varintLength, entry.data, 0, dataLength);
		return 2 + nameLength + varintLength + dataLength;
	}

	/**
	 * When names repeat, the first matching entry wins; a null or empty name finds nothing.
	 */
	private Entry findEntry(String name) {
		Entry found = null;
		int count = 0;
		int index = 0;
		if(name != null && name.length() != 0) {
			count = entries.size();
			for(index = 0; index < count; ++ index) {
				Entry entry = (Entry) entries.elementAt(index);
				if(entry.name.equals(name)) {
					found = entry;
					return found;
				}
			}
			return null;
		}
		return null;
	}

	public int getIntValue(String name) {
		Entry entry = findEntry(name);
		if(entry == null) {
			return -1;
		}
		if(0 != entry.type) {
			return -1;
		}
		int length = readVarint(entry.data, 0);
		if(length <= 0) {
			return -1;
		}
		return varintValue;
	}

	public String getStringValue(String name) {
		Entry entry = findEntry(name);
		if(entry == null) {
			return null;
		}
		if(1 != entry.type) {
			return null;
		}
		return new String(entry.data);
	}

	/** Extract an array of bytes from the VMessage. Do not modify the array. */
	public byte[] getBytesValue(String key) {
		Entry entry = findEntry(key);
		if(entry == null) {
			return null;
		}
		if(2 != entry.type) {
			return null;
		}
		return entry.data;
	}

	/** Reads a big-endian 7-bit varint into varintValue and returns its byte count, or 0 if longer than 5 bytes. */
	private int readVarint(byte[] data, int offset) {
		// Example: the bytes 0x81 0x05 give 1 from the first byte, then (1 << 7) | 5 = 133, and
		// the method returns 2 because the second byte has its high bit clear.
		varintValue = 0;
		int counter = 0;
		boolean more = false;
		do {
			if((counter < 5)) {
				if(offset < 0 || offset + counter >= data.length) {
					return 0;
				}
				byte current = data[offset + (counter ++)];
				if((current & 128) == 128) {
					more = true;
				} else {
					more = false;
				}
				if(1 == counter) {
					varintValue = current & 127;
				} else {
					varintValue <<= 7;
					varintValue = varintValue | current & 127;
				}
			} else {
				return 0;
			}
		} while(more);
		return counter;
	}

}
