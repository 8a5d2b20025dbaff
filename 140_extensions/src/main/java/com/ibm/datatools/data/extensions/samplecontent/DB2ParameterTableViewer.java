package com.ibm.datatools.data.extensions.samplecontent;

import org.eclipse.datatools.sqltools.result.ui.ResultsViewUIAccessor;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.TableItem;

/**
 * The table of a routine run's parameters in the SQL Results view: a value as long as the results view's ellipsis
 * length or longer is shown whole in the tool tip of its cell.
 */
public class DB2ParameterTableViewer extends TableViewer {

	public DB2ParameterTableViewer(Composite parent, int style) {
		super(parent, style);
		getTable().addListener(SWT.MouseHover, this::showLongValue);
	}

	private void showLongValue(Event event) {
		String tip = null;
		TableItem item = getTable().getItem(new Point(event.x, event.y));
		if (item != null) {
			for (int i = 0; i < getTable().getColumnCount(); i++) {
				if (item.getBounds(i).contains(event.x, event.y)
						&& item.getText(i).length() >= ResultsViewUIAccessor.getInstance().getMaxLengthToShowEllipses()) {
					tip = item.getText(i);
				}
			}
		}
		getTable().setToolTipText(tip);
	}
}
