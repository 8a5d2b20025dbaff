package com.ibm.datatools.adm.common.ui;

public interface Copyright {
	
	public static final String IBM_COPYRIGHT =
"Licensed Materials - Property of Acme 5724-X85 " +
"\ufffd Copyright Acme Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Corp."; //$NON-NLS-1$
}
