/*
 * Shows a table's skew as formatted text, with a warning icon when the table has big skew. Its
 * tooltip is only the skew warning, not the parent's full chain of checks.
 */
package com.ibm.datatools.aqt.acceleditor.editor;

import com.ibm.datatools.aqt.dse.AcceleratedSchema;
import com.ibm.datatools.aqt.dse.AcceleratedTable;
import com.ibm.datatools.aqt.dse.UpdateLabelProgressThread;
import com.ibm.datatools.aqt.utilities.DatabaseCache;

import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.ViewerCell;

public class SkewTooltipLabelProvider extends NameToolTipLabelProvider {

	@Override
	public String getToolTipText(Object element) {
		return getSkewToolTip(element);
	}

	public SkewTooltipLabelProvider(TreeViewer viewer, UpdateLabelProgressThread updateLabelProgressThread,
			DatabaseCache databaseCache) {
		super(viewer, updateLabelProgressThread, databaseCache);
	}

	@Override
	public void update(final ViewerCell cell) {
		super.update(cell);
		Object element = cell.getElement();
		if (element instanceof AcceleratedTable) {
			AcceleratedTable table = (AcceleratedTable) element;
			if (table.isBigSkewInBigTable()) {
				cell.setImage(getWarningIcon());
			}
			else {
				// The image is cleared explicitly because a viewer cell can be reused for another
				// table.
				cell.setImage(null);
			}
			// A dash is shown when no formatter is set or the table has no skew value.
			if ((form != null) && (table.getSkew() != null)) {
				cell.setText(form.format(table.getSkew()));
			}
			else {
				cell.setText("-"); //$NON-NLS-1$ - KEEP STRING
			}
		}
		else if (element instanceof AcceleratedSchema) {
			// Schemas carry no skew of their own, so they always show a dash.
			cell.setText("-"); //$NON-NLS-1$ - KEEP STRING
		}
		else {
			updateUnknown(cell);
		}
	}
}
