package com.ibm.datatools.aqt.utilities;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;

/**
 * This class should contain utility methods for accessibility improvements as
 * there are:
 * <ul>
 * <li>definition of whether a screen reader is used</li>
 * <li>methods to check whether graphical elements (e.g. table cell) have
 * default colors</li>
 * </ul>
 * 
 */
public class AccessibilityUtility {

	/**
	 * Whether a screen reader is used. Set from outside this class.
	 */
	public static boolean IS_SCREEN_READER_USED = false;

	/**
	 * This method returns true, if the given control has the default
	 * foreground color, i.e. the system black.
	 * 
	 * @param control
	 *            the control to check
	 * @return true if the foreground color of the control is black
	 */
	public static boolean IS_STANDARD_FOREGROUND_COLOR(Control control) {
		return control.getForeground().equals(
				Display.getDefault().getSystemColor(SWT.COLOR_BLACK));
	}

	private static final String COPYRIGHT = "*************************************************************\n" //$NON-NLS-1$
			+ "Licensed Materials - Property of Example Corp\n" //$NON-NLS-1$
			+ "5697-DA6\n" //$NON-NLS-1$
			+ "(C) Copyright Example Corp. 2010, 2016.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights -\n" //$NON-NLS-1$
			+ "Use, duplication or disclosure restricted by GSA ADP Schedule\n" //$NON-NLS-1$
			+ "Contract with Example Corporation\n" //$NON-NLS-1$
			+ "*************************************************************"; //$NON-NLS-1$
}
