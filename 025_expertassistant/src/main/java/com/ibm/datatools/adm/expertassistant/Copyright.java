package com.ibm.datatools.adm.expertassistant;

/**
 * The interface Copyright.
 * 
 */
public interface Copyright {
	
	/** The constant representing the copyright notice. */
	public static final String IBM_COPYRIGHT = "Licensed Materials - Property of ExampleCo 5724-L29 " //$NON-NLS-1$
			+ "\ufffd" //$NON-NLS-1$
			+ " Copyright ExampleCo 2011. All Rights Reserved. " //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by " //$NON-NLS-1$
			+ "GSA ADP Schedule Contract with ExampleCo."; //$NON-NLS-1$

}
