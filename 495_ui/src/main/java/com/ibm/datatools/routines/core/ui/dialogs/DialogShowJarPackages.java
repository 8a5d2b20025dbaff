/*
 * Shows the entries of a vector as text under the jar's name, with the given initial class
 * selected when an entry matches it exactly. The OK button is enabled only while an entry is
 * selected, and on OK the selected text is kept for getSelectedListItem.
 */
package com.ibm.datatools.routines.core.ui.dialogs;

import java.util.Vector;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Shell;

/**
 * The classes of a jar, to choose the one a routine's external name refers to; the class given at
 * first is selected when the jar holds it.
 */
public class DialogShowJarPackages extends TitleAreaDialog {

	private final String jarName;
	private final Vector classEntries;
	private final String initialClass;
	private List list;
	private String selectedListItem;

	public DialogShowJarPackages(Shell parentShell, String jarName, Vector classEntries, String initialClass) {
		super(parentShell);
		this.jarName = jarName;
		this.classEntries = classEntries;
		this.initialClass = initialClass;
		// Resizable, so long class names can be read by widening the dialog.
		setShellStyle(getShellStyle() | SWT.RESIZE);
	}

	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText(jarName);
	}

	protected Control createDialogArea(Composite parent) {
		Composite area = (Composite) super.createDialogArea(parent);
		setTitle(jarName);
		list = new List(area, SWT.SINGLE | SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
		GridData gd = new GridData(GridData.FILL_BOTH);
		gd.heightHint = 250;
		list.setLayoutData(gd);
		for (int i = 0; i < classEntries.size(); i++)
			list.add(String.valueOf(classEntries.get(i)));
		if (initialClass != null) {
			// An exact match only; with no match nothing is selected and OK starts disabled.
			int index = list.indexOf(initialClass);
			if (index >= 0)
				list.select(index);
		}
		list.addListener(SWT.Selection, e -> updateOK());
		list.addListener(SWT.DefaultSelection, e -> {
			// A double-click closes only on a selected entry.
			if (list.getSelectionIndex() >= 0)
				okPressed();
		});
		return area;
	}

	protected void createButtonsForButtonBar(Composite parent) {
		super.createButtonsForButtonBar(parent);
		// The dialog area is built before the buttons, so OK's first state can only be set once
		// they exist.
		updateOK();
	}

	private void updateOK() {
		Button ok = getButton(IDialogConstants.OK_ID);
		if (ok != null)
			ok.setEnabled(list.getSelectionIndex() >= 0);
	}

	protected void okPressed() {
		// Reached only with a selection, since OK is disabled without one.
		selectedListItem = list.getItem(list.getSelectionIndex());
		super.okPressed();
	}

	/** The class chosen. */
	public String getSelectedListItem() {
		return selectedListItem;
	}
}
