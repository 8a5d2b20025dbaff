/*
 * Modal JFace dialog whose content area is a single SWStatementTypeComposite holding a
 * statement-type combo and a name text. The getters hand out those widgets, or the trimmed name,
 * by delegating to that composite.
 */
package com.ibm.datatools.sqlwizard.views;

import com.ibm.datatools.sqlwizard.plugin.Messages;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * Dialog for choosing the type and the name of a new SQL statement.
 *
 */
public class NewSQLStatementDialog extends Dialog {
	protected SWStatementTypeComposite parentComposite;

	/**
	 * The constructor
	 *
	 * @see org.eclipse.jface.dialogs.Dialog#Dialog(Shell)
	 */
	public NewSQLStatementDialog(Shell windowShell) {

		super(windowShell);

	}

	/**
	 * @see org.eclipse.jface.window.Window#configureShell(Shell)
	 */
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText(Messages.datatools_sqlwizard_window_title);
	}

	/**
	 * @see org.eclipse.jface.dialogs.Dialog#createDialogArea(org.eclipse.swt.widgets.Composite)
	 */
	protected Control createDialogArea(Composite parent) {
		// The getters below read this field, so they are valid only once the dialog area has been
		// created; before that they throw NullPointerException.
		parentComposite = new SWStatementTypeComposite(parent, SWT.NULL);
		GridLayout layout = new GridLayout();
		layout.marginHeight = 25;
		layout.marginWidth = 5;
		parentComposite.setLayout(layout);

		return parentComposite;
	}

	/**
	 * Widens the inherited protected lookup to public so callers outside the dialog can reach its
	 * buttons by id.
	 */
	public Button getButton(int id) {
		return super.getButton(id);
	}

	/**
	 * Get the combo box.
	 */
	public Combo getStatementTypeCombo() {
		return parentComposite.getStatementTypeCombo();
	}

	/**
	 * Get the text box.
	 */
	public Text getStatementNameText() {
		return parentComposite.getStatementNameText();
	}

	public String getStatementName() {
		// Surrounding whitespace is dropped, so "  Q1 " yields "Q1" and a blank entry yields an
		// empty string.
		return parentComposite.getStatementNameText().getText().trim();
	}

}
