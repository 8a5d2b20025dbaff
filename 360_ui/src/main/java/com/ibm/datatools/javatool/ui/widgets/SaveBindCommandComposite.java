/*
 * Lays out a two-column row: a check box across both columns, then a folder field with a browse
 * button that fills the field from a directory dialog. The check box drives whether the field and
 * the button are enabled, through setPathEnablement. getSavePath reports the folder only while the
 * box is checked, so a typed path is kept but ignored while it is unchecked. The constructor ends
 * in setDefault, so a new composite starts unchecked with an empty, disabled field.
 */
package com.ibm.datatools.javatool.ui.widgets;

import com.ibm.datatools.javatool.ui.ResourceLoader;

import org.eclipse.core.resources.IProject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.Text;

/**
 * Composite that adds a checkBox to save the bind commands as scripts, with the
 * folder they are saved in and a button to browse for it.
 */
public class SaveBindCommandComposite extends Composite {

	/**
	 * Used only as the dialog's starting folder when the field is empty.
	 */
	private IProject project;
	private Button saveBindCommand;
	private Text savePath;
	private Button browseButton;

	public SaveBindCommandComposite(Composite parent, int style, IProject proj) {
		super(parent, style);
		this.project = proj;
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		gridLayout.marginWidth = 0;
		setLayout(gridLayout);
		setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		// Spanning both columns puts the text field and the browse button together on the next
		// row.
		saveBindCommand = new Button(this, SWT.CHECK | SWT.LEFT);
		saveBindCommand.setText(ResourceLoader.SaveBindCommandComposite_saveBindCommand);
		GridData gd = new GridData();
		gd.horizontalSpan = 2;
		saveBindCommand.setLayoutData(gd);
		saveBindCommand.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				setPathEnablement();
			}
		});

		savePath = new Text(this, SWT.SINGLE | SWT.BORDER);
		savePath.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		browseButton = new Button(this, SWT.NONE);
		browseButton.setText(ResourceLoader.DataWizardPage1_Browse);
		browseButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				DirectoryDialog dialog = new DirectoryDialog(getShell());
				// The dialog opens in the typed folder when there is one, else at the project's
				// location on disk.
				dialog.setFilterPath(savePath.getText().length() > 0 ? savePath.getText()
						: project.getLocation().toOSString());
				String dir = dialog.open();
				// open returns null when the dialog is cancelled, and the field is then left as it
				// was.
				if (dir != null) {
					savePath.setText(dir);
				}
			}
		});
		// This must come after all three widgets exist, since setPathEnablement touches each of
		// them.
		setDefault();
	}

	private void setPathEnablement() {
		// Both follow the check box, so the folder can be edited only while saving is chosen.
		savePath.setEnabled(saveBindCommand.getSelection());
		browseButton.setEnabled(saveBindCommand.getSelection());
	}

	/** Bind commands are not saved; no folder. */
	public void setDefault() {
		saveBindCommand.setSelection(false);
		savePath.setText(""); //$NON-NLS-1$
		setPathEnablement();
	}

	public void setIsBindCommandEnabled(boolean enabled) {
		// SWT's setSelection fires no selection event, so enablement is refreshed directly on the
		// next line.
		saveBindCommand.setSelection(enabled);
		setPathEnablement();
	}

	public void setSavePath(String path) {
		// A null path is shown as an empty field, and the check box is left as it is.
		savePath.setText(path == null ? "" : path); //$NON-NLS-1$
	}

	/**
	 * @return the folder the bind commands are saved in, or null when they are not saved.
	 */
	public String getSavePath() {
		// For example, checked with "/scripts/bind" gives that path, checked with an empty field
		// gives "", and unchecked gives null whatever the field holds.
		return saveBindCommand.getSelection() ? savePath.getText() : null;
	}
}
