package com.calrelin.vmsg;

/** Keeps the data of one message entry. */
class Entry {

	int type;
	String name;
	byte[] data;

}
