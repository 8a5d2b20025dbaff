/*
 * Holds a fixed notice text as a single public constant.
 */
package com.ibm.datatools.aqt.utilities;

public class CopyRight {
	/**
	 * A compile-time constant, so other classes copy its value when compiled and must be
	 * recompiled if it changes.
	 */
	public static final String MESSAGE = "*************************************************************\n" //$NON-NLS-1$
			+ "Licensed Materials - Property of Example Corp\n" //$NON-NLS-1$
			+ "5697-DA6\n" //$NON-NLS-1$
			+ "(C) Copyright Example Corp. 2010, 2016.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights -\n" //$NON-NLS-1$
			+ "Use, duplication or disclosure restricted by GSA ADP Schedule\n" //$NON-NLS-1$
			+ "Contract with Example Corporation\n" //$NON-NLS-1$
			+ "*************************************************************"; //$NON-NLS-1$
}
