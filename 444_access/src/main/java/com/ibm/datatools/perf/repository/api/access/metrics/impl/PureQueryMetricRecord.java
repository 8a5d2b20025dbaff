package com.ibm.datatools.perf.repository.api.access.metrics.impl;

import com.ibm.datatools.perf.repository.api.partitionsets.IPartition;

public class PureQueryMetricRecord extends AbstractMetricRecord {

	private static final String COPYRIGHT = "Licensed Materials - Property of IBM" + "\n" +  //$NON-NLS-1$//$NON-NLS-2$
	"5724-Y94" + "\n" +  //$NON-NLS-1$//$NON-NLS-2$
	" Copyright IBM Corp. 2011 All Rights Reserved." + "\n" +  //$NON-NLS-1$//$NON-NLS-2$
	"US Government Users Restricted Rights - Use, duplication or" + "\n" +  //$NON-NLS-1$//$NON-NLS-2$
	"disclosure restricted by GSA ADP Schedule Contract with" + "\n" +  //$NON-NLS-1$//$NON-NLS-2$
	"IBM Corp."; //$NON-NLS-1$

	/**
	 * The platform line separator is used, so the output differs between operating systems.
	 */
	private static final String NEW_LINE = System.getProperty("line.separator"); //$NON-NLS-1$
	private PureQueryCorrelationInfo corrInfo;

	/**
	 * Creates a new PureQuery record.
	 * @param partition Partition of this record.
	 * @param sequenceNumber Sequence number of this record in the list of children of its parent record.
	 */
	public PureQueryMetricRecord(IPartition partition, int sequenceNumber){
		// The record is built with a null first argument; its correlation info is given later
		// through setCorrInfo.
		super(null, partition, sequenceNumber);
	}

	/**
	 * Has no separate time output; it prints the same text as toString.
	 */
	public String toStringWithTimeInformation(){
		return toString();
	}

	/**
	 * Returns String representation of this record.
	 * @return this record represented as a String
	 */
	@Override
	public String toString(){
		StringBuffer sb = new StringBuffer();
		final String INDENTING = "   ";  //$NON-NLS-1$
		sb.append("PureQuery metric record:  "); //$NON-NLS-1$
		// corrInfo is null until setCorrInfo is called, so printing before that throws a
		// NullPointerException.
		sb.append(this.corrInfo.toString());
		sb.append(NEW_LINE);

		sb.append(INDENTING);
		sb.append("Metrics:  " + nonKeyMetricsToString(this, false)); //$NON-NLS-1$

		return sb.toString();
	}

	public PureQueryCorrelationInfo getCorrInfo() {
		return corrInfo;
	}

	public void setCorrInfo(PureQueryCorrelationInfo corrInfo) {
		this.corrInfo = corrInfo;
	}
}
