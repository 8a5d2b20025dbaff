package com.ibm.datatools.changeplan;

/**
 * This interface can be used to reference a compile time constant that
 * represents the copyright.
 * 
 */
public interface Copyright {

	/**
	 * The copyright string.
	 */
	public final static String IBM_COPYRIGHT = "Licensed Materials - Property of Example Corp \ufffd Copyright Example Corp. 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

}
