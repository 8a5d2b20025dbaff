/*
 * Fills the distribution key column of the accelerated tables tree. Tables get their key text from
 * the inherited updateTableDistributionKeyColumn, schemas show a dash, and any other element shows
 * the unknown-column text. The tooltip is overridden to come from getKeyToolTip.
 */
package com.ibm.datatools.aqt.acceleditor.editor;

import com.ibm.datatools.aqt.dse.AcceleratedSchema;
import com.ibm.datatools.aqt.dse.AcceleratedTable;
import com.ibm.datatools.aqt.dse.UpdateLabelProgressThread;
import com.ibm.datatools.aqt.utilities.DatabaseCache;

import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.ViewerCell;

public class DistributionKeyTooltipLabelProvider extends NameToolTipLabelProvider {
	private static final String COPYRIGHT =
			"*************************************************************\n" //$NON-NLS-1$
					+ "Licensed Materials - Property of Acme\n" //$NON-NLS-1$
					+ "5697-DA7\n" //$NON-NLS-1$
					+ "(C) Copyright Acme Corp. 2010, 2017.\n" //$NON-NLS-1$
					+ "US Government Users Restricted Rights -\n" //$NON-NLS-1$
					+ "Use, duplication or disclosure restricted by GSA ADP Schedule\n" //$NON-NLS-1$
					+ "Contract with Acme Corporation\n" //$NON-NLS-1$
					+ "*************************************************************"; //$NON-NLS-1$

	@Override
	public String getToolTipText(Object element) {
		return getKeyToolTip(element);
	}

	public DistributionKeyTooltipLabelProvider(
			TreeViewer treeViewer,
			UpdateLabelProgressThread blinker,
			DatabaseCache cache) {
		super(treeViewer, blinker, cache);
	}

	@Override
	public void update(ViewerCell viewerCell) {
		// Runs the inherited update before the column text below is set for the element's type.
		super.update(viewerCell);
		Object element = viewerCell.getElement();
		if (element instanceof AcceleratedTable) {
			updateTableDistributionKeyColumn((AcceleratedTable) element, viewerCell);

		} else if (element instanceof AcceleratedSchema) {
			viewerCell.setText("-"); //$NON-NLS-1$
		} else {
			updateUnknown(viewerCell);
		}
	}



}
