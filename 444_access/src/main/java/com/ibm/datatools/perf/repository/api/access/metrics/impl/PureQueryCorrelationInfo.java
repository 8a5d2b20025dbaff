/*
 * Holds three correlation strings (stmtId, conToken, pkgRoot) and formats them for display. Each
 * value starts as "N/P". The constructor replaces only the non-null arguments, and the getters and
 * toString read the stored values.
 */
package com.ibm.datatools.perf.repository.api.access.metrics.impl;

import com.ibm.datatools.perf.repository.api.access.metrics.definitions.PureQueryMetricType;

public class PureQueryCorrelationInfo {
	private static final String COPYRIGHT = "Licensed Materials - Property of IBM" + "\n" +  //$NON-NLS-1$//$NON-NLS-2$
    "5724-Y94" + "\n" +  //$NON-NLS-1$//$NON-NLS-2$
    " Copyright IBM Corp. 2011 All Rights Reserved." + "\n" +  //$NON-NLS-1$//$NON-NLS-2$
    "US Government Users Restricted Rights - Use, duplication or" + "\n" +  //$NON-NLS-1$//$NON-NLS-2$
    "disclosure restricted by GSA ADP Schedule Contract with" + "\n" +  //$NON-NLS-1$//$NON-NLS-2$
    "IBM Corp."; //$NON-NLS-1$
	
	private static final String LEFT_PARENTHESIS = "<";
	private static final String RIGHT_PARENTHESIS = ">";
	/**
	 * These metric ids from PureQueryMetricType serve only as the labels in toString, so the
	 * printed names follow whatever ids that type returns.
	 */
	public static final String PQ_ST_ID = PureQueryMetricType.PQ_ST_ID.getMetricId();
	public static final String PQ_DI_CNTKN = PureQueryMetricType.PQ_DI_CNTKN.getMetricId();
	public static final String PQ_DI_PKGRT = PureQueryMetricType.PQ_DI_PKGRT.getMetricId();
	private static final String NP = "N/P"; //$NON-NLS-1$ 
	private static final String COMMA_SPACE = ", ";  //$NON-NLS-1$ 
	private static final String EQUAL = "="; //$NON-NLS-1$ 

	/**
	 * Each field starts as its own "N/P" copy, so a field that got a null constructor argument
	 * still prints "N/P".
	 */
	private String stmtId = new String(NP); 
	private String conToken = new String(NP); 
	private String pkgRoot = new String(NP); 

	/**
	 * Creates the correlation information. A <code>null</code> argument keeps the "N/P" default.
	 * @param stmtId
	 * @param conToken
	 * @param pkgRoot
	 */		
	public PureQueryCorrelationInfo(String stmtId, String conToken, String pkgRoot) {
		if (stmtId != null) this.stmtId = stmtId;
		if (conToken != null) this.conToken = conToken;
		if (pkgRoot != null) this.pkgRoot = pkgRoot;
	}

	public String getConToken() {
		return conToken;
	}

	public String getPkgRoot() {
		return pkgRoot;
	}

	public String getStmtId() {
		return stmtId;
	}


	/**
	 * String representation of the correlation information
	 */
	@Override
	public String toString() {
		String quoteChar = "'"; //$NON-NLS-1$

		StringBuffer sb = new StringBuffer();

		// With stmtId "abc" and the other two arguments null, the result is "Correlation string <"
		// + PQ_ST_ID + "='abc', " + PQ_DI_CNTKN + "='N/P', " + PQ_DI_PKGRT + "='N/P'>".
		sb.append("Correlation string "); //$NON-NLS-1$
		sb.append(LEFT_PARENTHESIS);
		// The getters supply the values, and each is wrapped in the single quote held in
		// quoteChar.
		sb.append(PQ_ST_ID + EQUAL + quoteChar + getStmtId() + quoteChar);
		sb.append(COMMA_SPACE);
		sb.append(PQ_DI_CNTKN + EQUAL + quoteChar + getConToken() + quoteChar);
		sb.append(COMMA_SPACE);
		sb.append(PQ_DI_PKGRT + EQUAL + quoteChar + getPkgRoot() + quoteChar);
		sb.append(RIGHT_PARENTHESIS);

		return sb.toString();
	}

}
