package com.ibm.datatools.dsoe.sa.luw.impl;

import com.ibm.datatools.dsoe.sa.luw.ConflictReason;

/**
 * The conflicting details for each reason. If there are two records need to be displayed for this conflict, the array always has two elements. Otherwise, only one
 * element is available in the array.
 */
public class Conflict {
	
	private ConflictReason reason;
	/**
	 * This holds one element, or two when two records are shown for the conflict.
	 */
	private String[] details;
	
	public Conflict(ConflictReason reason, String[] details)
	{
		this.reason = reason;
		// The array is kept as passed in, not copied.
		this.details = details;
	}
	
	public ConflictReason getReason()
	{
		return this.reason;
	}
	
	public String[] getDetails()
	{
		return this.details;
	}

}
