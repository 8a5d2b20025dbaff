package com.ibm.datatools.changecmd.db2.luw;

/**
 * <!-- begin-user-doc -->
 * Copyright notice for com.ibm.datatools.changecmd.db2.luw
 * <!-- end-user-doc -->
 */
public interface Copyright {
	/**
	 * The same text is repeated in ILuwCompositeChangeCommand, so the two copies must be changed
	 * together.
	 */
	public static final String	IBM_COPYRIGHT	= "Licensed Materials - Property of Example Vendor 5724-X85 \u00a9 Copyright Example Vendor 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
}
