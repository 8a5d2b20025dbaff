/*
 * Holds one conflict found between statistics. The package fills it through a single set call, and
 * callers read it through the Conflict interface, whose getters hand back the stored
 * implementation objects as their public SA types. Which of the index, colgroup and
 * key-target-group fields are filled depends on the caller of set; this class checks none of them.
 */
package com.ibm.datatools.dsoe.sa.zos.impl;

import com.ibm.datatools.dsoe.sa.zos.Conflict;
import com.ibm.datatools.dsoe.sa.zos.ConflictReason;
import com.ibm.datatools.dsoe.sa.zos.ConflictType;
import com.ibm.datatools.dsoe.sa.zos.SAColgroup;
import com.ibm.datatools.dsoe.sa.zos.SAIndex;
import com.ibm.datatools.dsoe.sa.zos.SAKeyTargetGroup;
import com.ibm.datatools.dsoe.sa.zos.SATable;

/**
 * A conflict between statistics: its type and reason, the threshold it was found with, whether
 * it is tolerated (statistics collected at different times), the objects it is about and the
 * details of its message.
 */
public class ConflictImpl implements Conflict {

	private ConflictType type;
	private ConflictReason reason;
	private double threshold;
	private boolean periodTolerant;
	private SATableImpl table;
	private SAIndexImpl index;
	private SAColgroupImpl colgroup1;
	private SAColgroupImpl colgroup2;
	private SAKeyTargetGroupImpl keyTargetGroup1;
	private SAKeyTargetGroupImpl keyTargetGroup2;
	private String[] details;

	/**
	 * Replaces every field at once with no validation, and keeps the given details array itself as
	 * the stored value.
	 */
	void set(ConflictType type, ConflictReason reason, double threshold, boolean periodTolerant, SATableImpl table,
			SAIndexImpl index, SAColgroupImpl colgroup1, SAColgroupImpl colgroup2, SAKeyTargetGroupImpl keyTargetGroup1,
			SAKeyTargetGroupImpl keyTargetGroup2, String[] details) {
		this.type = type;
		this.reason = reason;
		this.threshold = threshold;
		this.periodTolerant = periodTolerant;
		this.table = table;
		this.index = index;
		this.colgroup1 = colgroup1;
		this.colgroup2 = colgroup2;
		this.keyTargetGroup1 = keyTargetGroup1;
		this.keyTargetGroup2 = keyTargetGroup2;
		this.details = details;
	}

	public ConflictType getType() {
		return type;
	}

	public ConflictReason getReason() {
		return reason;
	}

	public boolean isPeriodTolerant() {
		return periodTolerant;
	}

	public SATable getTable() {
		return table;
	}

	public SAIndex getIndex() {
		return index;
	}

	public SAColgroup getColgroup1() {
		return colgroup1;
	}

	public SAColgroup getColgroup2() {
		return colgroup2;
	}

	public SAKeyTargetGroup getKeyTargetGroup1() {
		return keyTargetGroup1;
	}

	public SAKeyTargetGroup getKeyTargetGroup2() {
		return keyTargetGroup2;
	}

	public double getThreshold() {
		return threshold;
	}

	public String[] getDetails() {
		return details;
	}
}
