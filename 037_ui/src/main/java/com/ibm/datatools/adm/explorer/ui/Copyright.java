package com.ibm.datatools.adm.explorer.ui;

/**
 * Holds the same text as IAdminExplorerUIConstants.IBM_COPYRIGHT; keep both strings in step.
 */
public interface Copyright 
{
	public static final String IBM_COPYRIGHT = "Licensed Materials - Property of IBM 5724-X85 \u00A9 Copyright IBM Corp. 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
}
