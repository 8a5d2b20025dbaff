package com.ibm.datatools.adm.db2.luw.ui;

/** 
 * Holds the copyright information of this plugin as a string constant.
 */
public interface Copyright {
	public static final String IBM_COPYRIGHT = 
				"Licensed Materials - Property of IBM 5724-X85 \u00A9 Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
}
