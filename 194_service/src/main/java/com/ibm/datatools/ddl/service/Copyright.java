package com.ibm.datatools.ddl.service;

public interface Copyright {

	/**
	 * Implicitly public static final, being an interface field.
	 */
	String IBM_COPYRIGHT = "Licensed Materials - Property of Example 5724-X85 \ufffd Copyright Example Corp. 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

}
