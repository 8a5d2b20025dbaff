/*
 * Modal dialog that lists the given databases in a single-selection tree, with each database as a
 * root item and one child item per schema. It remembers the SQL object behind whichever item the
 * user selected last. createDialogArea builds a labelled area and calls createTreeDialogArea,
 * which creates the tree, attaches the selection listener and fills it through createDatabaseNode.
 * Each TreeItem carries its Database or Schema as data, and the listener casts that data back to
 * SQLObject. Callers read the result with getSelectedSQLObject. It can be a database as well as a
 * schema, and it stays null if nothing was selected.
 */
package com.ibm.datatools.viz.sqlmodel.ui.internal.dialogs;

import com.ibm.datatools.viz.sqlmodel.ui.internal.util.ResourceLoader;

import java.util.Iterator;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;

public class SchemaSelectionDialog extends Dialog {

	private static final ResourceLoader resourceLoader = ResourceLoader.INSTANCE;

	private static final String HEADER_TITLE = resourceLoader
			.queryString("COM.IBM.DATATOOLS.VIZ.PALETTE.DIALOG.TABLE_TITLE"); //$NON-NLS-1$
	private static final String SELECT_CREATION_LOCATION = resourceLoader
			.queryString("COM.IBM.DATATOOLS.VIZ.PALETTE.DIALOG.TABLE_LOCATION"); //$NON-NLS-1$

	/**
	 * Set only by the tree listener and never cleared, so cancelling the dialog does not reset a
	 * selection already made.
	 */
	private SQLObject selectedObject;

	/**
	 * Shown as tree roots in array order; must not be null, since createTreeDialogArea reads its
	 * length.
	 */
	private Database[] databases;

	private Tree tree;

	public SchemaSelectionDialog(Database[] databases) {
		// The parent shell comes from the current thread's display, so the constructor has to run
		// on the UI thread.
		super(Display.getCurrent().getActiveShell());
		setShellStyle(SWT.DIALOG_TRIM | SWT.APPLICATION_MODAL);
		this.databases = databases;
	}

	private void createDatabaseNode(Database database) {

		TreeItem root = new TreeItem(tree, SWT.NULL);
		root.setText(database.getName());
		root
				.setImage(org.eclipse.datatools.connectivity.sqm.core.internal.ui.util.resources.ResourceLoader
						.getResourceLoader().queryImageFromRegistry(
								"database.gif")); //$NON-NLS-1$
		root.setData(database);

		Iterator iterator = database.getSchemas().iterator();

		while (iterator.hasNext()) {
			Schema schema = (Schema) iterator
					.next();
			TreeItem item = new TreeItem(root, SWT.NULL);
			item.setData(schema);
			item.setText(schema.getName());
			item
					.setImage(org.eclipse.datatools.connectivity.sqm.core.internal.ui.util.resources.ResourceLoader
							.getResourceLoader().queryImageFromRegistry(
									"schema.gif")); //$NON-NLS-1$
			// showItem expands the database root until the schema is visible, so each database
			// opens with its schemas showing.
			tree.showItem(item);
		}
	}

	private void createTreeDialogArea(Composite composite) {
		Composite parentComposite = new Composite(composite, SWT.NONE);
		GridLayout gridLayout = new GridLayout();
		parentComposite.setLayout(gridLayout);
		GridData data = new GridData(GridData.FILL_BOTH);
		parentComposite.setLayoutData(data);
		parentComposite.setBackground(Display.getCurrent().getSystemColor(
				SWT.COLOR_GRAY));

		this.tree = new Tree(parentComposite, SWT.SINGLE | SWT.H_SCROLL | SWT.V_SCROLL);
		data = new GridData(GridData.FILL_BOTH);
		tree.setLayoutData(data);
		tree.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {
				TreeItem item = (TreeItem) e.item;
				// Items without data leave the earlier choice in place; every item built here has
				// data, so in practice each click records its object.
				if (item.getData() != null) {
					selectedObject = (SQLObject) item.getData();
				}
			}

			// Default selection, such as a double-click, adds nothing beyond widgetSelected and
			// does not close the dialog.
			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});

		int n = databases.length;
		for (int i = 0; i < n; i++) {
			createDatabaseNode(databases[i]);
		}
	}

	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText(HEADER_TITLE);
		shell
				.setImage(org.eclipse.datatools.connectivity.sqm.core.internal.ui.util.resources.ResourceLoader
						.getResourceLoader().queryImageFromRegistry(
								"table.gif")); //$NON-NLS-1$
	}

	protected Control createDialogArea(Composite parent) {
		Composite parentComposite = new Composite(parent, SWT.NONE);
		GridLayout gridLayout = new GridLayout();
		// Margins and spacing are given in dialog units and converted to pixels from the dialog
		// font, so they scale with it.
		gridLayout.marginHeight = convertVerticalDLUsToPixels(7);
		gridLayout.marginWidth = convertHorizontalDLUsToPixels(7);
		gridLayout.verticalSpacing = convertVerticalDLUsToPixels(4);
		gridLayout.horizontalSpacing = convertHorizontalDLUsToPixels(4);

		parentComposite.setLayout(gridLayout);
		GridData data = new GridData(GridData.FILL_BOTH);
		// Hints of 300 by 150 pixels set the preferred size, and FILL_BOTH lets the area grow with
		// the shell.
		data.widthHint = 300;
		data.heightHint = 150;
		parentComposite.setLayoutData(data);

		Label label = new Label(parentComposite, SWT.NONE);
		label.setText(SELECT_CREATION_LOCATION);
		data = new GridData(GridData.FILL_HORIZONTAL);
		label.setLayoutData(data);
		createTreeDialogArea(parentComposite);
		return parentComposite;
	}

	/**
	 * This returns the selected SQL object. By default this is null.
	 * @return Selected SQL Object.
	 */
	public SQLObject getSelectedSQLObject() {
		// Returns a Database, a Schema, or null.
		return selectedObject;
	}
}
