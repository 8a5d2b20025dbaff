/*
 * Modal dialog that shows the database's SQL objects in a tree and lets the user pick one whose
 * EMF class matches the requested eClass. createDialogArea builds the tree viewer and feeds it
 * from an SQLObjectTreeProvider, which acts as both content and label provider with the database
 * as input. Each selection change stores the matching object in selectedSQLObject and turns the OK
 * button on or off to match. A double click on a matching node confirms at once. After open()
 * returns, callers read getSelectedObject and getSelectedSchema; the latter asks the provider for
 * its current schema.
 */
package com.ibm.datatools.database.accesscontrol.ui.properties.authorizationids;

import com.ibm.datatools.database.accesscontrol.ui.util.resources.ResourceLoader;
import com.ibm.datatools.internal.core.util.AccessControlUtilities;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;

public class SelectSQLObjectDialog extends Dialog {

	// Instance variable

	protected Database database;
	/**
	 * Last valid pick from the tree. It stays null until a node of the wanted class is selected,
	 * and goes back to null when the selection moves to any other node.
	 */
	private SQLObject selectedSQLObject = null;
	protected Tree tableTree;
	protected TreeViewer tableTreeViewer;
	protected SQLObjectTreeProvider provider;
	protected EClass eClass;
	protected String classLabel;
	protected AccessControlUtilities utils;
	

	public SelectSQLObjectDialog(Shell parentShell, Database database,
			EClass eClass, String classLabel, AccessControlUtilities utils) {
		super(parentShell);
		this.database = database;
		this.eClass = eClass;
		this.classLabel = classLabel;
		this.utils = utils;
		setShellStyle(133232);
		// open() blocks until the dialog closes, so the caller can read the selection right after
		// it returns.
		setBlockOnOpen(true);

	}

	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		// The localized title gets classLabel as its single bound argument.
		shell.setText(NLS.bind(ResourceLoader.SELECT_AN_OBJECT,
				new Object[] { classLabel }));
	}

	/**
	 * @see Dialog#createDialogArea(Composite)
	 */
	public Control createDialogArea(Composite parent) {
		// Create a composite to hold the children
		Composite composite = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		composite.setLayout(layout);
		GridData data = new GridData(GridData.FILL_BOTH);
		composite.setLayoutData(data);

		// Create tree viewer of tables
		tableTree = new Tree(composite, 2836);
		GridData treeGridData = new GridData(GridData.FILL_BOTH);
		treeGridData.widthHint = 400;
		treeGridData.heightHint = 400;
		tableTree.setLayoutData(treeGridData);
		tableTreeViewer = new TreeViewer(tableTree);

		// Button id 0 is the JFace OK button. It follows the selection: it is enabled while a
		// matching object is selected and disabled otherwise, so OK is not offered for a null or
		// wrong-type pick.
		tableTreeViewer.addSelectionChangedListener(new ISelectionChangedListener() {
					public void selectionChanged(SelectionChangedEvent event) {
						selectedSQLObject = getTreeSelection();
						if (selectedSQLObject != null) {
							getButton(0).setEnabled(true);
						}
						else {
							getButton(0).setEnabled(false);
						}
					}
				});

		tableTreeViewer.addDoubleClickListener(new IDoubleClickListener() {

			// A double click on a folder or on an object of another class is ignored, because
			// getTreeSelection returns null for it.
			public void doubleClick(DoubleClickEvent event) {
				selectedSQLObject = getTreeSelection();
				if (selectedSQLObject != null) {
					okPressed();
				}
			}
			
		});
		
		// Designate provider for tree viewer
		provider = new SQLObjectTreeProvider(database, getShell(), eClass, utils);

		// The content provider must be in place before setInput, which asks it for the root
		// elements.
		tableTreeViewer.setContentProvider(provider);
		tableTreeViewer.setLabelProvider(provider);
		tableTreeViewer
				.setSorter(new GenericLabelSorter(provider));
		tableTreeViewer.setInput(database);

		return composite;
	}

	/**
	 * Looks only at the first selected tree item. EClass.isSuperTypeOf is true for the class
	 * itself and for its subtypes. For example, if eClass is the class of tables, a node holding
	 * an instance of a table subclass is accepted, while a schema node yields null.
	 */
	private SQLObject getTreeSelection() {
		TreeItem[] item = tableTree.getSelection();
		if (item.length != 0) {
			Object obj = item[0].getData();
            if (obj instanceof SQLObject && eClass.isSuperTypeOf(((SQLObject)obj).eClass())){
				return (SQLObject) obj;
				}
		}
		return null;
	}
	
	public SQLObject getSelectedObject() {
		return selectedSQLObject;
	}
	
	/**
	 * Delegates to the provider, which exists only after createDialogArea has run, so call this
	 * after open().
	 */
	public Schema getSelectedSchema() {
		return provider.getCurSchema();
	}
	
}
