package com.ibm.datatools.dsoe.vph.common.ui.dialogs;

import com.ibm.datatools.dsoe.vph.common.ui.util.Utility;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TrayDialog;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

/**
 * Dialog whose subclasses can veto opening through initDialog and can relabel the OK button.
 */
public class BaseDialog extends TrayDialog {
	private String title;
	private String okLabelText = null;
	protected Object result;

	/**
	 * the constructor
	 * 
	 * @param title
	 *            the title of the dialog
	 */
	protected BaseDialog(String title) {
		this(Utility.getDefaultShell(), title);
	}

	protected boolean isResizable() {
		return true;
	}

	protected BaseDialog(Shell parentShell, String title) {
		super(parentShell);
		this.title = title;
	}

	/**
	 * Usage : this method is invoked by the other class to make the dialog show
	 */
	public int open() {
		// The shell and its widgets are built before initDialog, so subclasses can read and enable
		// controls there.
		if (getShell() == null) {
			create();
		}

		// A false result returns Window.CANCEL without the dialog ever being shown.
		if (initDialog() == false)
			return Window.CANCEL;

		return super.open();
	}

	/**
	 * Usage : the sub-classes can implement this interface to provide
	 * application specific initialization for the ui
	 * 
	 * @return true or false
	 */
	protected boolean initDialog() {
		return true;
	}

	/**
	 * set the title of the dialog
	 */
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		if (title != null)
			shell.setText(title);
	}

	/**
	 * get the OK button instance
	 * 
	 * @return the OKButton
	 */
	protected Button getOkButton() {
		return getButton(IDialogConstants.OK_ID);
	}

	/**
	 * customize the Ok button label
	 */
	protected Button createButton(Composite parent, int id, String label,
			boolean defaultButton) {
		// Applies only to buttons created with OK_ID, and only if the label is set before the
		// button bar is built.
		if (id == IDialogConstants.OK_ID && okLabelText != null) {
			return super.createButton(parent, id, okLabelText, defaultButton);
		}

		return super.createButton(parent, id, label, defaultButton);
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getOkLabelText() {
		return okLabelText;
	}

	public void setOkLabelText(String okLabelText) {
		this.okLabelText = okLabelText;
	}

	/**
	 * get the user's choice
	 * 
	 * @return the result
	 */
	public Object getResult() {
		return result;
	}

	/**
	 * set the user's choice
	 * 
	 * @param result
	 *            the result to set
	 */
	public void setResult(Object result) {
		this.result = result;
	}

}
