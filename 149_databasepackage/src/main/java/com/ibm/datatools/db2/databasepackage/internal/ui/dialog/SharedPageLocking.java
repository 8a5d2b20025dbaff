/*
 * A composite with no children of its own; its two SelectionListener callbacks and reset all do
 * nothing when called.
 */
package com.ibm.datatools.db2.databasepackage.internal.ui.dialog;

import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Composite;

public class SharedPageLocking extends Composite implements SelectionListener	{

	public SharedPageLocking(Composite parent, int style) {
		super(parent, style);
	}

	public void widgetDefaultSelected(SelectionEvent e) {
		
	}

	public void widgetSelected(SelectionEvent e) {
		
	}

	public void reset() {
		
	}

}
