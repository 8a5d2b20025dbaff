package com.ibm.datatools.logical.ui.properties.common;

import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.dialogs.ElementTreeSelectionDialog;

/**
 * The tree dialog in which a data type, domain or attribute group is chosen for an attribute, a
 * column or an entity: the callers give the tree's content and labels, the validator of a choice and
 * the input the tree starts from.
 */
public class DataTypeSelectionDialog extends ElementTreeSelectionDialog {

	public DataTypeSelectionDialog(Shell parent, ILabelProvider labelProvider, ITreeContentProvider contentProvider) {
		super(parent, labelProvider, contentProvider);
	}
}
