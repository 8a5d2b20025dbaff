/*
 * Keeps a table's first column as wide as the table's client area, locks it against user resizing,
 * and hides a visible horizontal bar on each resize. Both listeners are removed when the table is
 * disposed.
 */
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

public class SingleColumnResizer implements DisposeListener, Listener
{
	private Label fLabel;
	
	public SingleColumnResizer(Table table)
	{
		table.addListener(SWT.Resize, this);
		table.addDisposeListener(this);
	}
	
	public SingleColumnResizer(Table table, Label label)
	{
		fLabel = label;
		table.addListener(SWT.Resize, this);
		table.addDisposeListener(this);
	}
	
	public void handleEvent(Event event)
	{
		Widget w = event.widget;
		if(w instanceof Table)
		{
			Table t = (Table)w;
			// Tables with no columns are skipped, and any columns after the first keep their
			// widths.
			if(!t.isDisposed() && t.getColumnCount() >= 1)
			{
				TableColumn tc = t.getColumn(0);
				if(!tc.isDisposed())
				{
					// A 300-pixel client area gives a 300-pixel column.
					tc.setWidth(t.getClientArea().width);
					tc.setResizable(false);
					ScrollBar hSB = t.getHorizontalBar();
					if(hSB != null)
					{
						if(hSB.getVisible())
						{
							hSB.setVisible(false);
						}
					}
				}
			}
		}
	}
	
	public void widgetDisposed(DisposeEvent e)
	{
		e.widget.removeListener(SWT.Resize, this);
		e.widget.removeDisposeListener(this);
	}
}
