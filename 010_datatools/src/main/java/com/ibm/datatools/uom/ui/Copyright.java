package com.ibm.datatools.uom.ui;

public interface Copyright {
	/**
	 * Concatenated literals, so the value is a compile-time constant.
	 */
	public static final String IBM_COPYRIGHT = "Licensed Materials - Property of Contoso " + //$NON-NLS-1$ 
	"5724-X85 \ufffd " + //$NON-NLS-1$
	"Copyright Contoso Ltd. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - " + //$NON-NLS-1$
	"Use, duplication or disclosure restricted by GSA ADP Schedule Contract " + //$NON-NLS-1$
	"with Contoso Ltd."; //$NON-NLS-1$
}
