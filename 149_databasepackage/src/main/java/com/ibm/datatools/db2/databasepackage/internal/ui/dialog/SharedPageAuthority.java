/*
 * An empty composite that implements SelectionListener with handlers that do nothing and a reset
 * that does nothing; it creates no child controls.
 */
package com.ibm.datatools.db2.databasepackage.internal.ui.dialog;

import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Composite;

public class SharedPageAuthority extends Composite implements SelectionListener	{

	public SharedPageAuthority(Composite parent, int style) {
		super(parent, style);
	}

	public void widgetDefaultSelected(SelectionEvent e) {
		
	}

	public void widgetSelected(SelectionEvent e) {
		
	}

	public void reset() {
		
	}

}
