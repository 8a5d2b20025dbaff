package com.ibm.datatools.adm.workbench.ui;

public interface Copyright {

	/**
	 * The copyright statement
	 */
	public static final String IBM_COPYRIGHT =
		"Licensed Materials - Property of Acme Labs 5724-X85 \u00a9 Copyright Acme Labs 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Labs."; //$NON-NLS-1$
}
