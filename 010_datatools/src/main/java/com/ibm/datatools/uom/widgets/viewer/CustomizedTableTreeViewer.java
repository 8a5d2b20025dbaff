package com.ibm.datatools.uom.widgets.viewer;

import org.eclipse.jface.viewers.CheckboxTreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.swt.widgets.TreeItem;

/**
 * A tree table with a column for each field and check boxes for the checkable ones, its rows and check states
 * given by an adapter (the change details of a change plan).
 */
public class CustomizedTableTreeViewer extends CheckboxTreeViewer {

	private final ChangePlanTreeTableAdapter adapter;

	public CustomizedTableTreeViewer(Composite parent, AbstractField[] fields, ChangePlanTreeTableAdapter adapter) {
		super(new Tree(parent, SWT.CHECK | SWT.FULL_SELECTION | SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER));
		this.adapter = adapter;
		Tree tree = getTree();
		tree.setHeaderVisible(true);
		tree.setLinesVisible(true);
		for (AbstractField field : fields) {
			TreeColumn column = new TreeColumn(tree, SWT.LEFT);
			column.setText(field.getName());
			column.setWidth(field.getWidth());
		}
		setContentProvider(adapter);
		setCheckStateProvider(adapter);
		addCheckStateListener(event -> {
			if (adapter.applyCheck(event.getElement())) {
				adapter.fireCheckSelection(event.getElement(), event.getChecked());
			}
			refresh(event.getElement());
		});
	}

	/** Marks every risk that takes a review mark reviewed (or not). */
	public void checkAll(boolean value) {
		expandAll();
		for (TreeItem item : getTree().getItems()) {
			checkAll(item, value);
		}
		refresh();
	}

	private void checkAll(TreeItem item, boolean value) {
		Object element = item.getData();
		if (adapter.applyCheck(element)) {
			adapter.fireCheckSelection(element, value);
		}
		for (TreeItem child : item.getItems()) {
			checkAll(child, value);
		}
	}
}
