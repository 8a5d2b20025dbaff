/*
 * Constants for the pureScale member list: table column headings and widths, where each field sits
 * in a row, node type and state strings, and the query that reads which member the profile is
 * connected to.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.util.db2sd;

import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;

public interface SDCluster {
	public final String IBM_COPYRIGHT = "Licensed Materials - Property of IBM 5724-X85 " +  //$NON-NLS-1$
      "\u00A9 Copyright IBM Corp. 2005, 2010 All Rights Reserved. " + //$NON-NLS-1$
			"US Government Users Restricted Rights - " + //$NON-NLS-1$
			"Use, duplication or disclosure restricted by GSA ADP Schedule " + //$NON-NLS-1$
      "Contract with IBM Corp.";  //$NON-NLS-1$
	
	// Output reference
	public static final String[] COL_NAME = {"ID", IAManager.SDCluster_HostName, IAManager.SDCluster_PortNumber, IAManager.SDCluster_State, IAManager.SDCluster_NodeType}; //$NON-NLS-1$
	/**
	 * One width per COL_NAME entry, in the same order; COL_TOTAL has to match both array lengths.
	 */
	public static final int[] COL_WIDTH = {60, 150, 80, 70, 70};
	public static final int COL_TOTAL = 5;
	/**
	 * Positions count the two empty leading cells that ModelHelper adds to each row, so the ID
	 * sits at 2, the state at 5 and the node type at 6.
	 */
	public static final int STATE_POS = 5;
	public static final int TYPE_POS = 6;
	
	// Node types and states
	public static final String CLUSTER_ACCELERATOR = "CF"; //$NON-NLS-1$
	public static final String MEMBER = "MEMBER";                       //$NON-NLS-1$
	public static final String ONLINE = "STARTED";                            //$NON-NLS-1$
	public static final String QUIESCE = "QUIESCE";                //$NON-NLS-1$
	public static final String STOPPED = "STOPPED";                    //$NON-NLS-1$
	public static final int ID_POS = 2;
	public static final String SELECT_MEMBER_QUERY = "Select dbpartitionnum FROM SYSIBMADM.DBCFG"; //$NON-NLS-1$
}
