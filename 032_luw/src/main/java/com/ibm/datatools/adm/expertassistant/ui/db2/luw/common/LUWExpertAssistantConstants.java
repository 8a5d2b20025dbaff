/*
 * Holds one shared string constant and declares no methods, so classes can reach it by
 * implementing or naming the interface.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.common;

public interface LUWExpertAssistantConstants {

	/**
	 * Constant representing the IBM copyright
	 */
	public static final String IBM_COPYRIGHT = "Licensed Materials - Property of IBM 5724-X85 \ufffd Copyright IBM Corp. 2012. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	
}
