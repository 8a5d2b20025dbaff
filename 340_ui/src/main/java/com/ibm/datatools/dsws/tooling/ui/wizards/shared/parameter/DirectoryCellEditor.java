/*
 * Edits a directory path inside a JFace table cell: a disabled label shows the path, a browse
 * button picks one with a native directory dialog, and a reset button returns to the default.
 * Every value change goes through doSetValue, which stores the value with setCurrentDirectory and
 * then copies it into the label. A null or empty value is stored as the default-directory message
 * text, which is always marked valid; any other path is valid only if it exists on disk. Both
 * button handlers call fireApplyEditorValue, so listeners apply the new value right away.
 */
package com.ibm.datatools.dsws.tooling.ui.wizards.shared.parameter;

import com.ibm.datatools.dsws.tooling.ui.DSWSToolingUI;
import com.ibm.datatools.dsws.tooling.ui.DSWSToolingUIMessages;

import java.io.File;

import org.eclipse.core.runtime.Path;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.Label;

public class DirectoryCellEditor extends CellEditor {

	/**
	 * The stored value; the label text can differ from it while the editor has focus, because
	 * doSetFocus may blank the label.
	 */
	private String currentDirectory = "";//$NON-NLS-1$

	private Composite editorComposite;

	private Label txtDirectory;

	private Button btnBrowse;

	private Button btnReset;

	public DirectoryCellEditor(Composite parent) {
		super(parent);
	}

	protected Control createControl(Composite parent) {
		editorComposite = new Composite(parent, SWT.NONE);

		GridData gd = new GridData();
		gd.horizontalAlignment = SWT.FILL;
		gd.grabExcessHorizontalSpace = true;
		// Three columns with zero margins and spacing keep the label and both buttons inside the
		// cell; only the label takes extra width.
		GridLayout glcontrol = new GridLayout();
		glcontrol.numColumns = 3;
		glcontrol.marginHeight = 0;
		glcontrol.marginWidth = 0;
		glcontrol.horizontalSpacing = 0;
		glcontrol.verticalSpacing = 0;

		glcontrol.numColumns = 3;
		editorComposite.setLayout(glcontrol);
		editorComposite.setLayoutData(gd);

		// The label is disabled, so the path changes only through the buttons or doSetValue.
		txtDirectory = new Label(editorComposite, SWT.SINGLE | SWT.BORDER);
		GridData data = new GridData();
		txtDirectory.setSize(txtDirectory.computeSize(-1, -1));
		data.horizontalAlignment = SWT.FILL;
		data.grabExcessHorizontalSpace = true;
		txtDirectory.setLayoutData(data);
		txtDirectory.setEnabled(false);

		btnBrowse = new Button(editorComposite, SWT.PUSH);
		btnBrowse.setText("..."); //$NON-NLS-1$
		btnBrowse.setToolTipText(DSWSToolingUIMessages.DIRECTORYCELLEDITOR_BROWSE_BUTTON_TOOLTIP);
		btnBrowse.setSize(20, 20);

		data = new GridData();
		data.heightHint = 20;
		data.widthHint = 20;
		data.verticalAlignment = SWT.BEGINNING;
		btnBrowse.setLayoutData(data);
		btnBrowse.addSelectionListener(new org.eclipse.swt.events.SelectionAdapter() {
			public void widgetDefaultSelected(org.eclipse.swt.events.SelectionEvent event) {
			}

			public void widgetSelected(org.eclipse.swt.events.SelectionEvent event) {
				DirectoryDialog dialog = new DirectoryDialog(editorComposite.getShell());
				dialog.setMessage(DSWSToolingUIMessages.SELECT_SOAP_ENGINE_JAR_DIRECTORY);
				// The dialog opens at the current directory in OS path form, and the label shows
				// that path while the dialog is open.
				dialog.setFilterPath(new Path(getCurrentDirectory()).toOSString());
				setDirectory(dialog.getFilterPath());
				String selectedDirectory = dialog.open();

				// A null result means the dialog was cancelled, so the stored value is left as it
				// was.
				if (selectedDirectory != null) {
					doSetValue(selectedDirectory);

				}
				// This runs on cancel too, so listeners apply the unchanged value again.
				fireApplyEditorValue();
			}
		});

		btnReset = new Button(editorComposite, SWT.PUSH);
		btnReset.setImage(DSWSToolingUI.getDefault().getImage("delete_tiny")); //$NON-NLS-1$
		btnReset.setToolTipText(DSWSToolingUIMessages.RESET_DIRECTORY_PATH_TOOLTIP);
		btnReset.setSize(20, 20);

		data = new GridData();
		data.heightHint = 20;
		data.widthHint = 20;
		data.verticalAlignment = SWT.BEGINNING;
		btnReset.setLayoutData(data);
		btnReset.addSelectionListener(new org.eclipse.swt.events.SelectionAdapter() {
			public void widgetDefaultSelected(org.eclipse.swt.events.SelectionEvent event) {
			}

			public void widgetSelected(org.eclipse.swt.events.SelectionEvent event) {
				String selectedDirectory = ""; //$NON-NLS-1$

				// An empty string is stored as the default directory, which setCurrentDirectory
				// always marks valid.
				doSetValue(selectedDirectory);
				fireApplyEditorValue();
			}
		});

		return editorComposite;
	}

	protected Object doGetValue() {
		return this.getCurrentDirectory();
	}

	protected void doSetFocus() {
		txtDirectory.setFocus();
		// Hides the default marker so the user sees an empty field; forwardFocusLost turns an
		// empty label back into the default.
		if (this.getDirectory().equals(DSWSToolingUIMessages.DEFAULT_SOAP_ENGINE_DIRECTORY)) {
			this.setDirectory(""); //$NON-NLS-1$
		}

	}

	protected void doSetValue(Object value) {
		this.setCurrentDirectory((String) value);

		if (txtDirectory != null) {
			this.setDirectory(getCurrentDirectory());
		}
	}

	public void forwardFocusLost() {
		// Reads the label back first, so a blanked label becomes the default again before focus
		// loss is reported.
		doSetValue(this.getDirectory());
		focusLost();
	}

	private boolean validate() {
		boolean valid = false;
		try {
			File path = new File(this.getCurrentDirectory());
			// The value is valid only if the path exists; any exception leaves it false.
			valid = path.exists();
		} catch (Exception e) {
			// don't do anything
		}
		return valid;
	}

	private void setCurrentDirectory() {
		this.setCurrentDirectory(this.getDirectory());
	}

	private void setCurrentDirectory(String cd) {
		currentDirectory = cd;

		// a null or blank string signify that the user wants the default directory
		if (currentDirectory == null || currentDirectory.equals("")) { //$NON-NLS-1$
			currentDirectory = DSWSToolingUIMessages.DEFAULT_SOAP_ENGINE_DIRECTORY;
		}

		// Example: null or "" becomes the default text and is valid, while a path that does not
		// exist on disk is marked invalid.
		if (!currentDirectory.equals(DSWSToolingUIMessages.DEFAULT_SOAP_ENGINE_DIRECTORY)) {
			// validate the new path

			setValueValid(validate());
		} else {
			setValueValid(true);
		}
	}

	public String getCurrentDirectory() {
		return currentDirectory;
	}

	private String getDirectory() {

		// Needs createControl to have run, because txtDirectory is set there.
		return this.txtDirectory.getText();
	}

	private void setDirectory(String dir) {

		this.txtDirectory.setText(dir);
	}
}
