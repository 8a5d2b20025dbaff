/*
 * Base for property-sheet sections that show one logical partition. setInput keeps the first
 * selected element when it is a LogicalPartition. aboutToBeShown calls the subclass refresh to
 * redraw from that field, and dispose clears it.
 */
package com.ibm.datatools.project.ui.ldm.internal.extensions.properties.partition;

import com.ibm.datatools.project.ui.ldm.internal.extensions.explorer.providers.node.LogicalPartition;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.views.properties.tabbed.ISection;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * The Class AbstractSection.
 */
abstract class AbstractSection implements ISection {

	protected TabbedPropertySheetWidgetFactory factory;
	protected LogicalPartition logicalPartition;

	public void aboutToBeShown() {
		refresh();
	}

	public void aboutToBeHidden() {
	// no op concrete sections may over-ride
	}

	public void dispose() {
		logicalPartition = null;
	}

	public int getMinimumHeight() {
		return -1;
	}

	public boolean shouldUseExtraSpace() {
		return false;
	}

	public void setInput(IWorkbenchPart part, ISelection selection) {
		if (selection instanceof IStructuredSelection) {
			Object first = ((IStructuredSelection) selection).getFirstElement();
			// If the first element is not a LogicalPartition, or the selection is empty, the
			// previously stored partition is kept rather than cleared.
			if (first instanceof LogicalPartition) logicalPartition = (LogicalPartition) first;
		}
	}

}
