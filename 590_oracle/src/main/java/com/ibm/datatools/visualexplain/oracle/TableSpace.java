/*
 * Holds tablespace properties as fields and copies each string and integer setter's value into a
 * map, keyed by names from mapConstants, which getAttrValue reads. The OracleDescriptor passed to
 * setDescriptor is kept apart and never enters the map.
 */
package com.ibm.datatools.visualexplain.oracle;

import com.ibm.datatools.visualexplain.oracle.impl.apg.OracleDescriptor;

import java.util.HashMap;

public class TableSpace {
	String name;
	String status;
	String logging;
	String bigfile;
	String encrypted;
	String contents;
	int blockSize;
	int minExtents;
	int maxExtents;
	int maxSize;
	int initExtents;
	int nextExtent;
	private HashMap<String, String> infoMap;
	private OracleDescriptor tableSpace;
	/**
	 * Setters pick keys by index, and the array order differs from the setter order:
	 * setInitExtents uses index 8 "INITIAL_EXTENT", setNextExtent uses 9 and setMaxExtents uses
	 * 10.
	 */
	private String[] mapConstants = { "NAME", "STATUS", "LOGGING", "BIGFILE", "ENCRYPTED", "CONTENTS",
			"BLOCKSIZE", "MIN_EXTENTS", "INITIAL_EXTENT", "NEXT_EXTENT", "MAX_EXTENTS", "MAX_SIZE" };
	
	public TableSpace()
	{
		infoMap = new HashMap<String, String>();
	}

	public String getName() {
		return name;
	}

	public void setName(String inName) {
		name = inName;
		infoMap.put(mapConstants[0], this.name);
	}

	public String getLogging() {
		return logging;
	}

	public void setLogging(String inLogging) {
		this.logging = inLogging;
		infoMap.put(mapConstants[2], this.logging);
	}

	public String getBigfile() {
		return bigfile;
	}

	public void setBigfile(String inBigfile) {
		this.bigfile = inBigfile;
		infoMap.put(mapConstants[3], this.bigfile);
	}

	public String getEncrypted() {
		return encrypted;
	}

	public void setEncrypted(String inEncrypted) {
		this.encrypted = inEncrypted;
		infoMap.put(mapConstants[4], this.encrypted);
	}

	public String getContents() {
		return contents;
	}

	public void setContents(String inContents) {
		this.contents = inContents;
		infoMap.put(mapConstants[5], this.contents);
	}

	public int getBlockSize() {
		return blockSize;
	}

	public void setBlockSize(int inBlockSize) {
		this.blockSize = inBlockSize;
		// Stores the number as text, so a block size of 8192 becomes "8192".
		infoMap.put(mapConstants[6], new String(this.blockSize+""));
	}

	public int getMinExtents() {
		return minExtents;
	}

	public void setMinExtents(int inMinExtents) {
		this.minExtents = inMinExtents;
		infoMap.put(mapConstants[7], new String(this.minExtents+""));
	}

	public int getMaxExtents() {
		return maxExtents;
	}

	public void setMaxExtents(int inMaxExtents) {
		this.maxExtents = inMaxExtents;
		// Index 10 is "MAX_EXTENTS"; "MIN_EXTENTS" sits at index 7.
		infoMap.put(mapConstants[10], new String(this.maxExtents+""));
	}

	public int getMaxSize() {
		return maxSize;
	}

	public void setMaxSize(int inMaxSize) {
		this.maxSize = inMaxSize;
		infoMap.put(mapConstants[11], new String(this.maxSize+""));
	}

	public int getInitExtents() {
		return initExtents;
	}

	public void setInitExtents(int inInitExtents) {
		this.initExtents = inInitExtents;
		infoMap.put(mapConstants[8], new String(this.initExtents+""));
	}

	public int getNextExtent() {
		return nextExtent;
	}

	public void setNextExtent(int inNextExtent) {
		this.nextExtent = inNextExtent;
		infoMap.put(mapConstants[9], new String(this.nextExtent+""));
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String inStatus) {
		this.status = inStatus;
		infoMap.put(mapConstants[1], this.status);
	}
	
	/**
	 * Returns null for any key whose setter has not run, and for names not in mapConstants.
	 */
	public String getAttrValue(String inputAttribute)
	{
		return infoMap.get(inputAttribute);
	}

	public OracleDescriptor getDescriptor() {
		return tableSpace;
	}

	/**
	 * Only the reference is kept, and getAttrValue cannot reach it.
	 */
	public void setDescriptor(OracleDescriptor inTableSpace) {
		tableSpace = inTableSpace;
	}
}
