package com.ibm.datatools.routines.editors.flatui;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.ScrollBar;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Widget;

public class SingleColumnResizer implements DisposeListener, Listener {

	private Label fLabel = null;
	
	/***
	 * Instantiate with the table widget
	 * @param table
	 */
	public SingleColumnResizer(Table table) {
		table.addListener(SWT.Resize, this);
		table.addDisposeListener(this);
	}

	/***
	 * Instantiate with the table widget and associated label.
	 * @param table
	 */
	public SingleColumnResizer(Table table, Label label) {
		fLabel = label;
		table.addListener(SWT.Resize, this);
		table.addDisposeListener(this);
	}
	
	/***
	 * When a table resizes the client area, we resize the single
	 * column accordingly.
	 * @see org.eclipse.swt.widgets.Listener#handleEvent(org.eclipse.swt.widgets.Event)
	 */
	public void handleEvent(Event event) {
		Widget w = event.widget;
		if (w instanceof Table) {
			Table t = (Table)w;
			if (t.isDisposed())
				return;
			// Tables without a column are left alone.
			if (t.getColumnCount() < 1)
				return;
			TableColumn tc = t.getColumn(0);
			if (tc.isDisposed())
				return;
			// The only column is kept exactly as wide as the client area, and the user cannot
			// resize it, so there is no horizontal overflow.
			tc.setWidth(t.getClientArea().width);
			tc.setResizable(false);
			ScrollBar hSB = t.getHorizontalBar();
			if (hSB == null || !hSB.getVisible())
				return;
			// Hide a bar that was shown while the column was wider.
			hSB.setVisible(false);
		}
	}

	/***
	 * Clean up.
	 * @see org.eclipse.swt.events.DisposeListener#widgetDisposed(org.eclipse.swt.events.DisposeEvent)
	 */
	public void widgetDisposed(DisposeEvent e) {
		// The resizer detaches itself so the disposed table holds no reference to it.
		e.widget.removeListener(SWT.Resize, this);
		e.widget.removeDisposeListener(this);
	}

}
