package com.ibm.datatools.uom.ui.internal.objectlist.editor;

import com.ibm.datatools.dse.ui.internal.objectlist.editor.ObjectListModel;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * The ChangeDetailTreeTable class creates a tree table and its viewer inside the object list editor.
 */
public class ChangeDetailTreeTable extends Composite {
	
	private static final int DEFAULT_TREECOLUMN_WIDTH = 42;
	
	private Tree treeTable;
	
	private TreeViewer treeViewer;
	
	/**
	 * Room for seven column editors, one per column slot; keep the size in step with the column
	 * count.
	 */
	private CellEditor[] column_editors = new CellEditor[7];
	
	public ChangeDetailTreeTable(ObjectListEditor parentEditor, ObjectListModel model, FormToolkit toolkit,
			Composite p, int style) {
		super(p, style);
		
		createTable(toolkit);
	}
	
	/**
	 * Create the tree table and its viewer.
	 */
	private void createTable(FormToolkit toolkit) {
		//create the virtual tree
		treeTable = toolkit.createTree(this, SWT.VIRTUAL | SWT.FULL_SELECTION | SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
		// A virtual tree starts empty; rows appear only once a count is set and items are supplied
		// on demand.
		treeTable.setItemCount(0);
		treeTable.setLinesVisible(true);
		treeTable.setHeaderVisible(true);
		
		treeViewer = new TreeViewer(treeTable);
		// Hash lookup lets the viewer map elements to items fast, but elements then need stable
		// equals and hashCode.
		treeViewer.setUseHashlookup(true);
	}
	
	private void addColumns() {
	}
	
}
