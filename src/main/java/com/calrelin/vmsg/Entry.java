package com.calrelin.vmsg;

/** Keeps the data of one message entry. */
class Entry {

	int type;
	String name;
	byte[] data;

	/**
	 * The argument is not kept; VMessage fills the fields directly after construction.
	 */
	Entry(VMessage vmessage) {}

}
