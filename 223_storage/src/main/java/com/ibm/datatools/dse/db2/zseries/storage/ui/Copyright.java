package com.ibm.datatools.dse.db2.zseries.storage.ui;

/**
 * A <code>Copyright</code> defines the copyright legal entity.
 */
public interface Copyright {
	/**
	 * Defines the copyright statement
	 */
	public final static String IBM_COPYRIGHT = "Licensed Materials - Property of Example Co. 5724-X85 © Copyright Example Co. 2005, 2010. All Rights Reserved. US Government Users " + //$NON-NLS-1$
			"Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Co." ; //$NON-NLS-1$
}
