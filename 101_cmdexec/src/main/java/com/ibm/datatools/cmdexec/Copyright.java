package com.ibm.datatools.cmdexec;

/**
 *  Access to the copyright notice.
 */
public interface Copyright 
{
	/**
	 * Interface fields are implicitly public, static and final, so these modifiers restate the
	 * defaults.
	 */
	public final static String IBM_COPYRIGHT = "Licensed Materials - Property of IBM 5724-X85 \ufffd Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
}
