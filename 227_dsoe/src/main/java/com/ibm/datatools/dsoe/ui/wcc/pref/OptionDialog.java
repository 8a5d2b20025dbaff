/*
 * Builds a modal, resizable option dialog whose scrollable form area is filled by a subclass
 * through createOptionArea, and adds Restore and Save buttons beside OK and Cancel. Subclasses
 * supply init, restore, apply and save, and the buttons chain them: Restore calls restore then
 * init to reload the widgets, Save calls apply then save, and OK calls apply before closing. The
 * ValidationManager vm is shared with subclasses so that each validation event enables or disables
 * the OK and Save buttons.
 */
package com.ibm.datatools.dsoe.ui.wcc.pref;

import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.project.model.impl.ProjectModelWCC;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.ValidationEvent;
import com.ibm.datatools.dsoe.ui.util.ValidationListner;
import com.ibm.datatools.dsoe.ui.util.ValidationManager;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;

/**
 * 
 * This is the abstract top level class for WQA,WIA and WCA option dialog class.
 * 
 * 
 */
public abstract class OptionDialog extends TitleAreaDialog {

	protected Control parent;

	protected ProjectModelWCC projectModel; // Encapsulates the property values

	protected ValidationManager vm = new ValidationManager(); // Serves as the AVM for this dialog

	protected Button restoreButton;

	protected Button saveDefaultButton;

	protected Composite container;

	public OptionDialog(Control parent, ProjectModelWCC projectModel) {
		// The parent control must be non-null, since its shell becomes the dialog's parent shell.
		super(parent.getShell());
		setShellStyle(SWT.DIALOG_TRIM | SWT.RESIZE | SWT.APPLICATION_MODAL | getDefaultOrientation());
		this.parent = parent;
		this.projectModel = projectModel;
	}

	protected Control createDialogArea(Composite parent) {
		Composite composite = (Composite) super.createDialogArea(parent);
		composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		// The toolkit is disposed together with the dialog area composite, so its colors do not
		// outlive the dialog.
		final FormToolkit toolKit = new FormToolkit(composite.getDisplay());
		composite.addDisposeListener(new DisposeListener() {

			public void widgetDisposed(DisposeEvent e) {
				toolKit.dispose();
			}
		});
		toolKit.setBackground(parent.getBackground());
		toolKit.paintBordersFor(composite);
		ScrolledForm form = toolKit.createScrolledForm(composite);
		GridLayout formlayout = new GridLayout();
		form.setLayout(formlayout);
		form.setExpandHorizontal(true);
		form.setExpandVertical(true);
		GridData formdata = new GridData(GridData.FILL_BOTH);
		form.setLayoutData(formdata);
		Composite mainArea = form.getBody();
		GridLayout childLayout = new GridLayout();
		childLayout.numColumns = 1;
		mainArea.setLayout(childLayout);
		toolKit.paintBordersFor(mainArea);
		createOptionArea(mainArea);
		form.setContent(mainArea);
		// The minimum size is computed after createOptionArea has added the subclass controls, so
		// scroll bars appear once the dialog is smaller than the option area's preferred size.
		form.setMinSize(form.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		// Each validation result toggles OK and Save through setEnabled; Restore and Cancel are
		// never disabled, so invalid input can still be reset or abandoned.
		vm.addValidationListner(new ValidationListner() {

			public void validateOccured(ValidationEvent event) {
				OptionDialog.this.setEnabled(event.valid);

			}

		});
		Dialog.applyDialogFont(composite);
		return composite;
	}

	public abstract void createOptionArea(Composite parent);

	protected void createButtonsForButtonBar(Composite parent) {

		// restore button
		GridLayout layout = (GridLayout) parent.getLayout();
		// The button bar's GridLayout needs one column per button, so the column count is raised
		// before each extra button is added to keep them on one row.
		layout.numColumns++;
		restoreButton = GUIUtil.createButton(parent, OSCUIMessages.PARAMETER_DLG_RESTORE,
				OSCUIMessages.PARAMETER_DLG_RESTORE_TOOLTIP);
		restoreButton.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected(SelectionEvent e) {
				// restore replaces the stored properties first and init then pushes them into the
				// widgets; the reverse order would show the old values.
				restore();
				init();
			}
		});

		// saveDefault button
		layout = (GridLayout) parent.getLayout();
		layout.numColumns++;
		saveDefaultButton = GUIUtil.createButton(parent, OSCUIMessages.PARAMETER_DLG_SAVE,
				OSCUIMessages.PARAMETER_DLG_SAVE_TOOLTIP);
		saveDefaultButton.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected(SelectionEvent e) {
				// apply copies the current widget values into the properties before save persists
				// them, so unsaved edits are included.
				apply();
				save();
			}
		});

		// OK
		Button okButton = createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, false);
		okButton.setToolTipText(OSCUIMessages.PARAMETER_DLG_OK_TOOLTIP);

		// Cancel
		Button cancelButton = createButton(parent, IDialogConstants.CANCEL_ID,
				IDialogConstants.CANCEL_LABEL, false);
		cancelButton.setToolTipText(OSCUIMessages.PARAMETER_DLG_CANCEL_TOOLTIP);

	}

	static protected boolean stringToBoolean(String value) {
		// For example "Yes" and "ENABLED" give true, while "no", null or any other text gives
		// false.
		return "yes".equalsIgnoreCase(value) || "enabled".equalsIgnoreCase(value) ? true : false;
	}

	static protected String boolToString(boolean bool) {
		// Writes upper-case YES or NO, which stringToBoolean reads back as true or false.
		return bool ? "YES" : "NO";
	}

	protected void setEnabled(boolean flag) {
		// getButton returns null until the button bar has been created, hence the null checks.
		Button okButton = getButton(IDialogConstants.OK_ID);
		if (okButton != null) {
			okButton.setEnabled(flag);
		}
		if (saveDefaultButton != null) {
			saveDefaultButton.setEnabled(flag);
		}
	}

	protected void okPressed() {
		// apply runs before super.okPressed, which closes the dialog and disposes the widgets
		// apply reads from.
		apply();
		super.okPressed();
	}

	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText(OSCUIMessages.ADVISORS_OPTIONS_DIALOG_TITLE);
	}

	public abstract void init();

	public abstract void restore();

	public abstract void apply();

	public abstract void save();
}
