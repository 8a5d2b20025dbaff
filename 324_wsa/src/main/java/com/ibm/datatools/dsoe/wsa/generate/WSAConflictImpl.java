/*
 * Holds one detected statistics conflict: its type, reason, threshold, tolerance flag, the table,
 * index, column groups and key-target groups involved, and detail strings. Package code fills
 * every field in a single call to set and later clears them with dispose, while callers read them
 * only through the WSAConflict getters.
 */
package com.ibm.datatools.dsoe.wsa.generate;

import com.ibm.datatools.dsoe.sa.zos.ConflictReason;
import com.ibm.datatools.dsoe.sa.zos.ConflictType;
import com.ibm.datatools.dsoe.wsa.WSAColgroup;
import com.ibm.datatools.dsoe.wsa.WSAConflict;
import com.ibm.datatools.dsoe.wsa.WSAIndex;
import com.ibm.datatools.dsoe.wsa.WSAKeyTargetGroup;
import com.ibm.datatools.dsoe.wsa.WSATable;

public class WSAConflictImpl implements WSAConflict
{
	private ConflictType type;
	private ConflictReason reason;
	/**
	 * Reported by isPeriodTolerant; dispose puts it back to false.
	 */
	private boolean tolerant;
	
	private WSATable table;
	private WSAIndex index;
	/**
	 * The two column groups and two key-target groups are stored exactly as passed to set and
	 * returned unchanged by their getters.
	 */
	private WSAColgroup colgroup1;
	private WSAColgroup colgroup2;
	/**
	 * Stored as the implementation type but handed out through the WSAKeyTargetGroup interface.
	 */
	private WSAKeyTargetGroupImpl keyTargetGroup1;
	private WSAKeyTargetGroupImpl keyTargetGroup2;
	private double threshold;
	
	private String[] details;

	public ConflictType getType()
	{
		return type;
	}

	public ConflictReason getReason()
	{
		return reason;
	}
	
	public double getThreshold()
	{
		return threshold;
	}
	
	public boolean isPeriodTolerant() {
		return tolerant;
	}

	public WSATable getTable()
	{
		return table;
	}

	public WSAIndex getIndex()
	{
		return index;
	}

	public WSAColgroup getColgroup1()
	{
		return colgroup1;
	}

	public WSAColgroup getColgroup2()
	{
		return colgroup2;
	}

	public WSAKeyTargetGroup getKeyTargetGroup1()
	{
		return keyTargetGroup1;
	}

	public WSAKeyTargetGroup getKeyTargetGroup2()
	{
		return keyTargetGroup2;
	}
	
	public String[] getDetails()
	{
		// Returns a copy of the array, so a caller cannot replace entries in the stored one; it
		// stays null when set was given null or after dispose.
		if (details != null)
			return details.clone();
		else
			return null;
	}

	/**
	 * Overwrites every field in one step with no checks; the details array is kept by reference,
	 * so later changes to it by the caller show up in copies from getDetails.
	 */
	void set(ConflictType type, ConflictReason reason, double threshold, boolean tolerant, WSATable table, WSAIndex index, 
			WSAColgroup colgroup1, WSAColgroup colgroup2,
			WSAKeyTargetGroupImpl keyTargetGroup1,
			WSAKeyTargetGroupImpl keyTargetGroup2,
			String[] details)
	{
		this.type = type;
		this.reason = reason;
		this.threshold = threshold;
		this.tolerant = tolerant;
		this.table = table;
		this.index = index;
		this.colgroup1 = colgroup1;
		this.colgroup2 = colgroup2;
		this.keyTargetGroup1 = keyTargetGroup1;
		this.keyTargetGroup2 = keyTargetGroup2;
		this.details = details;
	}
	
	/**
	 * Resets each field to its default (null, zero threshold, false) before calling drop, which as
	 * shown in WSAElementFactory does nothing; getters called afterwards return these defaults.
	 */
	void dispose() {
        this.type = null;
        this.reason = null;
        this.threshold = 0;
        this.tolerant  = false;
        this.table = null;
        this.index = null;
        this.colgroup1 = null;
        this.colgroup2 = null;
        this.keyTargetGroup1 = null;
        this.keyTargetGroup2 = null;
        this.details = null;
		WSAElementFactory.drop(this);
	}
	

}
