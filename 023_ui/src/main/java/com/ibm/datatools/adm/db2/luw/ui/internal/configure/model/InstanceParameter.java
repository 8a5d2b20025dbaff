/*
 * Instance-level parameter that reports no partition number.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.configure.model;

public class InstanceParameter extends DatabaseParameter {
	public static String copyright() {
		return "Licensed Materials - Property of IBM 5724-X85 © Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	}

	public String getDbPartitionNumber() {
		// The null partition number leads ConfigurePartitionedInstance.parameterChanged to look
		// the parameter up in the "INSTANCE" list.
		return null;
	}
}
