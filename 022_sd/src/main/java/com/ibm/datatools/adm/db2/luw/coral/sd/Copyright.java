/*
 * Holds one licensing notice as an interface constant, so other classes can read it without
 * creating any object.
 */
package com.ibm.datatools.adm.db2.luw.coral.sd;

public interface Copyright {
	public final static String IBM_COPYRIGHT= 
		"Licensed Materials - Property of IBM 5724-X85 \u00ef\u00bf\u00bd " + //$NON-NLS-1$
		"Copyright IBM Corp. 2005, 2010. All Rights Reserved. US " + //$NON-NLS-1$
		"Government Users Restricted Rights - Use, duplication or " + //$NON-NLS-1$
		"disclosure restricted by GSA ADP Schedule Contract with IBM " + //$NON-NLS-1$
		"Corp."; //$NON-NLS-1$
}
