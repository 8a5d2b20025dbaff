/*
 * Date-picking dialog that starts from the caller's six-value array, stored as the inherited
 * dateArray.
 */
package com.ibm.datatools.cac.repl.ui.dialogs;

import org.eclipse.swt.widgets.Shell;

public class SetEventsFilterDate extends SetDateGenericDialog {

	public SetEventsFilterDate(Shell parentShell, String positionString, String title, int[] dateAr) {
		super(parentShell, positionString, title);
		dateArray = dateAr;
	}
}
