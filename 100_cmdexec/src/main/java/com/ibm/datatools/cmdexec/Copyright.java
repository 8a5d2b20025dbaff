package com.ibm.datatools.cmdexec;

/**
 * Copyright information delivered in the public interface.
 */
public interface Copyright {
	public static final String	IBM_COPYRIGHT = "Licensed Materials - Property of Example Vendor 5724-X85 \u00ef\u00bf\u00bd Copyright Example Vendor 2005, 2010. " //$NON-NLS-1$
													+ "All Rights Reserved. US Government Users Restricted Rights - Use, duplication or " //$NON-NLS-1$
													+ "disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$
}
