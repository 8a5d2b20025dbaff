/*
 * An empty composite that implements SelectionListener with no-op handlers and a no-op reset; the
 * constructor only forwards parent and style.
 */
package com.ibm.datatools.db2.databasepackage.internal.ui.dialog;

import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Composite;

public class SharedPageNaming extends Composite implements SelectionListener	{

	public SharedPageNaming(Composite parent, int style) {
		super(parent, style);
	}

	public void widgetDefaultSelected(SelectionEvent e) {
	}

	public void widgetSelected(SelectionEvent e) {
	}

	public void reset() {
	}

}
