package com.ibm.datatools.core.ui.dialogs;

import com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader;
import com.ibm.datatools.core.ui.plugin.DMPlugin;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;

/**
 * Base for the key migration option dialogs. Subclasses supply the options and the preference
 * reads and writes, and the dialog is shown only when canLaunch allows it.
 */
public abstract class KeyMigrationDialog extends TitleAreaDialog {

	static public final ResourceLoader resourceLoader = ResourceLoader
			.getResourceLoader();

	protected Button promptButton;

	private String dialogTitle;

	private String dialogMessage;

	/**
	 * @param title
	 */
	public void setDialogTitle(String title) {
		dialogTitle = title;
	}

	/**
	 * @param message
	 */
	public void setDialogMessage(String message) {
		dialogMessage = message;
	}

	/**
	 * Construct the dialog using the given title. This option should be used in
	 * the Preferences dialog.
	 */
	public KeyMigrationDialog(String title) {
		super(DMPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow()
				.getShell());
		// Without CLOSE in the style there is no close box, and Escape is also blocked, so OK is
		// the only way to close the dialog.
		setShellStyle(SWT.RESIZE | SWT.TITLE | SWT.APPLICATION_MODAL | getDefaultOrientation());
		dialogTitle = title;
	}

	/**
	 * Construct the dialog using a message derived from the input parameters.
	 * This option should be used during diagram event handling.
	 * 
	 * @param parentName -
	 *            the name of the parent (existing) table that has been modified
	 * @param childName -
	 *            the name of the dependent (associated) table
	 */
	public KeyMigrationDialog(String parentName, String childName) {
		super(DMPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow()
				.getShell());
		setShellStyle(SWT.RESIZE | SWT.TITLE | SWT.APPLICATION_MODAL | getDefaultOrientation());
		// The table names are added only when both are non-empty, e.g. "<title> (DEPT -> EMP)";
		// otherwise dialogTitle stays null and launch uses the default title.
		if (parentName != null && parentName.length() > 0 && childName != null
				&& childName.length() > 0)
			dialogTitle = ResourceLoader.DATATOOLS_CORE_UI_KEY_MIGRATION_TITLE_TEXT
					+ " (" + parentName + " -> " + childName + ")"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	/**
	 * Construct the dialog using a message derived from the input parameters.
	 * This option should be used during diagram event handling.
	 * 
	 * @param title -
	 *            the title for the dialog
	 * @param parentName -
	 *            the name of the parent (existing) table that has been modified
	 * @param childName -
	 *            the name of the dependent (associated) table
	 */
	public KeyMigrationDialog(String title, String parentName, String childName) {
		super(DMPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow()
				.getShell());
		setShellStyle(SWT.RESIZE | SWT.TITLE | SWT.APPLICATION_MODAL | getDefaultOrientation());
		if (title != null && title.length() > 0)
			dialogTitle = title;
		else
			dialogTitle = ResourceLoader.DATATOOLS_CORE_UI_KEY_MIGRATION_TITLE_TEXT;
		// The names are added to either the given title or the default, under the same rule that
		// both must be non-empty.
		if (parentName != null && parentName.length() > 0 && childName != null
				&& childName.length() > 0)
			dialogTitle += " (" + parentName + " -> " + childName + ")"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	/**
	 * Launch the dialog based on whether or not it can be shown 
	 * 
	 * @return boolean
	 */
	public boolean launch() {
		// A false result means the dialog was not shown, and the caller should use the stored
		// preferences instead.
		boolean launch = canLaunch();

		if (launch) {
			// create() must come first, since the shell, title and message do not exist until the
			// dialog is created.
			create();
			getShell().setText(ResourceLoader.DATATOOLS_CORE_UI_PREFERENCES_KEYMIMIGRATION_DEFAULTS_LABEL);
			if (dialogTitle != null && dialogTitle.length() > 0)
				setTitle(dialogTitle);
			else
				setTitle(ResourceLoader.DATATOOLS_CORE_UI_KEY_MIGRATION_TITLE_TEXT);
			if (dialogMessage != null && dialogMessage.length() > 0)
				setMessage(dialogMessage);
			else
				setMessage(ResourceLoader.DATATOOLS_CORE_UI_KEY_MIGRATION_EXISTENCE);
			open();
		}
		return launch;
	}

	/**
	 * Persist the user-specified option and close the dialog
	 * 
	 * @return - true if the dialog was closed; false otherwise
	 */
	public boolean close() {
		// Every close, however it is triggered, writes the current button states to the
		// preferences.
		persistToPreferenceStore();
		return super.close();
	}

	protected Control createDialogArea(Composite parent) {

		// create a composite with standard margins and spacing
		Composite comp = new Composite(parent, SWT.NONE);
		GridLayout grid = new GridLayout();
		grid.numColumns = 1;
		comp.setLayout(grid);
		comp.setToolTipText(dialogTitle);
		comp.setLayoutData(new GridData(GridData.FILL_BOTH));

		// Subclass content goes above the prompt check box.
		addDialogContent(comp);

		promptButton = new Button(comp, SWT.CHECK);
		promptButton
				.setText(ResourceLoader.DATATOOLS_CORE_UI_KEY_MIGRATION_PROMPT_TEXT);
		promptButton.setEnabled(true);

		// add some parent (shell) listeners so that escape doesn't cause the
		// dialog to close
		comp.addListener(SWT.Traverse, new Listener() {

			public void handleEvent(Event e) {
				// Escape is cancelled so the dialog can only be closed through OK.
				if (e.detail == SWT.TRAVERSE_ESCAPE)
					e.doit = false;
			}
		});

		// Loading has to follow widget creation, because the subclasses set the selection of
		// buttons made above.
		loadFromPreferenceStore();

		return comp;
	}

	/**
	 * Hook method for adding the OK button only. Overrides the default which
	 * adds an OK and Cancel button pair.
	 * 
	 * @param parent
	 *            the parent composite
	 */
	protected void createButtonsForButtonBar(Composite parent) {
		// withdraw the OK and Cancel buttons in favor of just /our/ OK button
		createButton(parent, IDialogConstants.OK_ID,
				IDialogConstants.OK_LABEL, true);
	}

	protected abstract boolean canLaunch();

	protected abstract void addDialogContent(Composite parent);

	protected abstract void loadFromPreferenceStore();

	protected abstract void persistToPreferenceStore();

}
