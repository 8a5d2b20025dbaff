/*
 * Shows the catalog database's tables in a single-selection tree, filtered through the tree
 * provider by the vsamOnly flag, and lets the user confirm one table. The OK button is enabled
 * only while the selected node holds a Table. After the blocking open returns, callers read the
 * chosen table and the provider's current schema.
 */
package com.ibm.datatools.cac.change.capture.wizards;

import com.ibm.datatools.cac.common.Messages;
import com.ibm.datatools.db2.cac.catalog.CACCatalogDatabase;

import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;

/**
 * Dialog for selecting a single table.
 */
public class SelectTableDialog extends Dialog {
	private Tree availableTablesTree;
	private TreeViewer availableTablesTreeViewer;
	private CACCatalogDatabase database;
	private Table selectedTable = null;
	private ChangeCaptureTablesTreeProvider provider;
	private boolean vsamOnly;
	
	/**
	 * Default constructor requires a database reference, a boolean for showing only
	 * VSAM files, and a reference to the shell
	 * @param parentShell
	 * @param database zOS system
	 * @param vsamOnly
	 */
	public SelectTableDialog(Shell parentShell, CACCatalogDatabase database, boolean vsamOnly) {
		super(parentShell);
		this.database = database;
		this.vsamOnly = vsamOnly;
		setShellStyle(SWT.DIALOG_TRIM | SWT.SYSTEM_MODAL | SWT.MODELESS | SWT.RESIZE);
		// open() blocks until the dialog closes, so results can be read right after it returns.
		setBlockOnOpen(true);
	}
	
	@Override
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText(Messages.TABLE_DIALOG_TITLE);
	}

	/**
	 * Create the dialog area
	 */
	public Control createDialogArea(Composite parent) {
		Composite composite = new Composite(parent, SWT.NULL);
		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		composite.setLayout(layout);
		GridData data = new GridData(GridData.FILL_BOTH);
		composite.setLayoutData(data);
		
		availableTablesTree = new Tree(composite, SWT.SINGLE | SWT.H_SCROLL | SWT.V_SCROLL | SWT.RESIZE | SWT.BORDER);
		availableTablesTree.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {
				// Recomputed on every selection change, so picking a node that is not a table
				// clears an earlier choice and disables OK.
				selectedTable = getTreeSelection();
				if (selectedTable != null) {
					getButton(OK).setEnabled(true);
				} else {
					getButton(OK).setEnabled(false);
				}
			}

			public void widgetDefaultSelected(SelectionEvent e) {

			}
		});

		GridData treeGridData = new GridData(GridData.FILL_BOTH);
		treeGridData.widthHint = 400;
		treeGridData.heightHint = 400;
		availableTablesTree.setLayoutData(treeGridData);

		availableTablesTreeViewer = new TreeViewer(availableTablesTree);
		// One provider supplies both content and labels, and it also holds the schema read by
		// getSelectedSchema.
		provider = new ChangeCaptureTablesTreeProvider(database, vsamOnly, getShell());
		availableTablesTreeViewer.setContentProvider(provider);
		availableTablesTreeViewer.setLabelProvider(provider);
		availableTablesTreeViewer.setInput(database);
		return composite;
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		super.createButtonsForButtonBar(parent);
		// JFace builds the button bar after the dialog area, when nothing is selected yet, so OK
		// starts disabled.
		getButton(OK).setEnabled(selectedTable != null);
	}

	/**
	 * @return Table representation of the selected object in the tree
	 */
	private Table getTreeSelection() {
		TreeItem[] item = availableTablesTree.getSelection();
		// With a single-selection tree only the first item matters; an empty selection or data
		// that is not a Table gives null.
		if (item.length != 0) {
			Object obj = item[0].getData();
			if (obj instanceof Table) {
				return (Table)obj;
			}
		}

		return null;
	}
	
	/**
	 * @return the table selected in the tree, or null if none is selected
	 */
	public Table getSelectedTable() {
		return selectedTable;
	}

	public Schema getSelectedSchema() {
		// The provider exists only after createDialogArea, so this must be called after the dialog
		// was opened.
		return provider.getCurSchema();
	}
}
