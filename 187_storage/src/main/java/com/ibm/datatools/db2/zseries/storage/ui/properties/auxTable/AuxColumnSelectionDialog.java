package com.ibm.datatools.db2.zseries.storage.ui.properties.auxTable;

import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.dialogs.ElementTreeSelectionDialog;

/**
 * The choice of the LOB column an auxiliary table stores: a tree of the database's schemas, the
 * tables of the auxiliary table's schema and their LOB columns.
 */
public class AuxColumnSelectionDialog extends ElementTreeSelectionDialog {

	public AuxColumnSelectionDialog(Shell parent, ILabelProvider labelProvider, ITreeContentProvider contentProvider) {
		super(parent, labelProvider, contentProvider);
	}
}
