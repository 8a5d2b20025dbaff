/*
 * Builds a page for display only: a label naming the paste target, qualified by its schema, and a
 * three-column table of the copied objects. The target comes from the selection passed to the
 * constructor, while the rows come from LocalSelectionTransfer's current selection rather than
 * from CopyAction's list, so the two sources can differ. Nothing on the page changes page
 * completion.
 */
package com.ibm.dbtools.om.common.ui.dialog;

import java.util.Iterator;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.util.LocalSelectionTransfer;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

/**
 * The first page of the paste wizard: the copied objects (name, kind, schema) and the target they
 * are pasted into.
 */
public class PasteDeploymentWizardPage extends WizardPage {

	public static final String PAGE_ID = "com.ibm.dbtools.om.common.ui.dialog.PasteDeploymentWizardPage"; //$NON-NLS-1$

	private final IStructuredSelection target;

	public PasteDeploymentWizardPage(IStructuredSelection target) {
		super(PAGE_ID);
		this.target = target;
		setTitle("Paste Database Objects"); //$NON-NLS-1$
		setDescription("The copied objects are pasted into the target shown."); //$NON-NLS-1$
	}

	public void createControl(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayout(new GridLayout(1, false));
		// Only the first target element is shown; a null target or a non-SQL element leaves the
		// label as "Target: " alone.
		Object first = target == null ? null : target.getFirstElement();
		new Label(composite, SWT.NONE).setText("Target: " + (first instanceof SQLObject ? qualifiedName((SQLObject) first) : "")); //$NON-NLS-1$ //$NON-NLS-2$
		new Label(composite, SWT.NONE).setText("Copied objects:"); //$NON-NLS-1$
		Table table = new Table(composite, SWT.BORDER | SWT.FULL_SELECTION);
		table.setLayoutData(new GridData(GridData.FILL_BOTH));
		table.setHeaderVisible(true);
		for (String title : new String[] { "Name", "Type", "Schema" }) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			TableColumn column = new TableColumn(table, SWT.NONE);
			column.setText(title);
			column.setWidth(160);
		}
		// A null or unstructured transfer selection leaves the table empty.
		ISelection copied = LocalSelectionTransfer.getTransfer().getSelection();
		if (copied instanceof IStructuredSelection) {
			for (Iterator<?> it = ((IStructuredSelection) copied).iterator(); it.hasNext();) {
				Object o = it.next();
				// Non-SQL elements get no row; the Type column shows the object's EMF class name.
				if (!(o instanceof SQLObject))
					continue;
				SQLObject object = (SQLObject) o;
				Schema schema = getSchema(object);
				new TableItem(table, SWT.NONE).setText(new String[] { object.getName(), object.eClass().getName(),
						schema == null ? "" : schema.getName() }); //$NON-NLS-1$
			}
		}
		setControl(composite);
	}

	/**
	 * Starts with the object itself, so a Schema returns itself; otherwise the nearest Schema
	 * container, or null when none exists.
	 */
	private static Schema getSchema(EObject object) {
		for (EObject o = object; o != null; o = o.eContainer()) {
			if (o instanceof Schema)
				return (Schema) o;
		}
		return null;
	}

	private static String qualifiedName(SQLObject object) {
		Schema schema = getSchema(object);
		// For a table T in schema S this gives "S.T"; a Schema target, whose getSchema is itself,
		// or an object with no schema gives just its own name.
		return schema == null || schema == object ? object.getName() : schema.getName() + "." + object.getName(); //$NON-NLS-1$
	}
}
