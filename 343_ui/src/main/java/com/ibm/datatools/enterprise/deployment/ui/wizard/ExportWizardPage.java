/*
 * Builds an export wizard page where the user picks a target directory and what to export, then
 * hands those choices to EnterpriseDeployment.exportConfig. createControl lays out the widgets on
 * a three-column grid and starts the page incomplete. The location field, the Browse button and
 * the connection and preference checkboxes all rerun checkIsComplete. That check lets the page
 * complete only when one of those two boxes is checked and the path is an existing directory that
 * Util.isDirectoryWritable accepts. finish reads widget state into an ExportInfo, so it relies on
 * createControl having built every widget, and it reuses the file name fixed when the note was
 * created.
 */
package com.ibm.datatools.enterprise.deployment.ui.wizard;

import com.ibm.datatools.enterprise.deployment.ui.internal.EnterpriseDeployment;
import com.ibm.datatools.enterprise.deployment.ui.internal.ExportInfo;
import com.ibm.datatools.enterprise.deployment.ui.internal.i18n.Messages;
import com.ibm.datatools.enterprise.deployment.util.Util;

import java.io.File;
import java.text.MessageFormat;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Export Wizard Page 
 */
public class ExportWizardPage extends WizardPage {
	/**
	 * Target directory path, read by checkIsComplete for validation and by finish as the export
	 * directory.
	 */
	private Text locationText;
	
	/**
	 * Export content choices; connection and preference start checked, and at least one of those
	 * two must stay checked for the page to complete.
	 */
	private Button checkbox_credential;
	private Button checkbox_connection;	
	private Button checkbox_preference;
	
	/**
	 * Connection conflict radios, mapped to 1, 2 or 3 by getConnectionOption and enabled only
	 * while the connection checkbox is checked.
	 */
	private Button ignore_button;
	private Button update_button;
	private Button append_button;
	
	private Composite composite;
	/**
	 * Zip name set once by createNote, so the note shown to the user and the name passed at finish
	 * are the same.
	 */
	private String exportedFileName;
	
	/**
	 * ExportWizardPage.
	 */
	protected ExportWizardPage() {
		// The title also serves as the page name given to WizardPage.
		super(Messages.ExportWizardPage_Title);
		setTitle(Messages.ExportWizardPage_Title);
		setMessage(Messages.ExportWizardPage_Description);
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt.widgets.Composite)
	 */
	public void createControl(Composite parent) {
		composite = new Composite(parent, SWT.NONE);
		
		GridLayout gridlayout = new GridLayout();
		// Three columns put the label, text field and Browse button on one row; the options group
		// and note span all three.
		gridlayout.numColumns = 3;
		composite.setLayout(gridlayout);
		
		//create the label
		createLabel();
		
		//create the textfield for wizard
		createLocation();
		
		//create the button
		createButton();
		
		//create options group
		createOptions();
		
		//create Note
		createNote();
		
		Dialog.applyDialogFont(composite);
		setControl(composite);
		// Starts incomplete because the location field is empty until the user types or browses.
		setPageComplete(false);
	}

	/**
	 * This is called when the wizard is finished. 
	 */
	public boolean finish() {
		ExportInfo exportInfo = new ExportInfo();
		
		// The text is used as typed; checkIsComplete already required it to be an existing
		// writable directory before the page could complete.
		exportInfo.setExportDirectory(locationText.getText());
		exportInfo.setExportedFileName(exportedFileName);
		exportInfo.setCanSavePassword(checkbox_credential.getSelection());
		exportInfo.setConnectionOption(getConnectionOption());
		exportInfo.setCanExportConn(checkbox_connection.getSelection());
		exportInfo.setCanExportPref(checkbox_preference.getSelection());
		
		// Runs the export with the collected settings; the method returns true once this call
		// returns.
		EnterpriseDeployment.exportConfig(exportInfo);
		
		return true;
	}
	
	/**
	 * create label "target" in front of target folder.
	 */
	private void createLabel() {
		Label label = new Label(composite, SWT.NONE);
		label.setText(Messages.ExportWizardPage_Target);
	}
	
	/**
	 * create location for user input.
	 */
	private void createLocation() {
		locationText = new Text(composite, SWT.BORDER);
		
		GridData gd = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		gd.grabExcessHorizontalSpace = true;
		locationText.setLayoutData(gd);
		
		//monitor when input is changing
		locationText.addModifyListener(new ModifyListener() {
			/*
			 * (non-Javadoc)
			 * @see org.eclipse.swt.events.ModifyListener#modifyText(org.eclipse.swt.events.ModifyEvent)
			 */
			public void modifyText(ModifyEvent e) {
				 // Revalidates on every edit, so completion follows the path as it is typed.
				 checkIsComplete();
			}
		});
	}

	/**
	 * create button, when it pressed, popup one dialog for directory select.
	 */
	private void createButton() {
		Button button = new Button(composite, SWT.NONE);
		button.setText(Messages.ExportWizardPage_Browse);
		
		button.addSelectionListener(new SelectionAdapter() {
			/*
			 * (non-Javadoc)
			 * @see org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events.SelectionEvent)
			 */
			public void widgetSelected(SelectionEvent e) {
				DirectoryDialog pathDialog = new DirectoryDialog(
						composite.getShell(), SWT.OPEN);
				pathDialog.setText(Messages.ExportWizardPage_ChooseDirectory);

				// open returns null when the dialog is cancelled, which leaves the current path
				// unchanged.
				String tmpPath = pathDialog.open();
				if (tmpPath != null) {
					locationText.setText(tmpPath);
				}
				// Rechecks after the dialog closes, whether a directory was chosen or not.
				checkIsComplete();
			}
		});
	}

	/**
	 * create the note showing the name of the exported file.
	 */
	private void createNote() {
		// Built once from Util.getTimeStamp when the page is created, so the name stays the same
		// however long the wizard is open.
		this.exportedFileName = "EnterpriseDeployment_"+ Util.getTimeStamp()+".zip";
		
		Label note = new Label(composite, SWT.WRAP);
		// The file name fills placeholder {0} of the note message.
		note.setText(MessageFormat.format(Messages.ExportWizardPage_Note, new Object[] {this.exportedFileName}));
		
		GridData gd_note = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		gd_note.grabExcessHorizontalSpace = true;
		gd_note.horizontalSpan = 3;
		note.setLayoutData(gd_note);
	}
	
	/**
	 * create options groups.
	 */
	private void createOptions() {
		//main group
		Group groupmain = new Group(composite, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		groupmain.setLayout(layout);
		groupmain.setText(Messages.ExportWizardPage_Options);
		
		GridData gd = new GridData (GridData.FILL_HORIZONTAL);
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalSpan = 3;
		groupmain.setLayoutData(gd);
		
		//create option1
		//Password checkbox
		checkbox_credential = new Button(groupmain, SWT.CHECK);	
		checkbox_credential.setText(Messages.ExportWizardPage_SavePassword);
				
		//Connection checkbox
		checkbox_connection = new Button(groupmain, SWT.CHECK);
		// Connections are exported by default, and the conflict radios start enabled to match.
		checkbox_connection.setSelection(true);		
		checkbox_connection.setText(Messages.ExportWizardPage_Connection);
		checkbox_connection.addSelectionListener(new SelectionListener() {
			//default selection
			@Override
			public void widgetDefaultSelected(SelectionEvent arg0) {}
			//when select
			@Override
			public void widgetSelected(SelectionEvent arg0) {
				// Unchecking this while preferences are also unchecked leaves the page incomplete.
				checkIsComplete();
				
				// Conflict choices only matter for exported connections, so they are disabled
				// while this box is unchecked.
				if (checkbox_connection.getSelection()) {
					ignore_button.setEnabled(true);
					update_button.setEnabled(true);
					append_button.setEnabled(true);
				} else {
					ignore_button.setEnabled(false);
					update_button.setEnabled(false);
					append_button.setEnabled(false);
				}
			}			
		});
				
		//Preference checkbox
		checkbox_preference = new Button(groupmain, SWT.CHECK);
		checkbox_preference.setSelection(true);
		checkbox_preference.setText(Messages.ExportWizardPage_Preference);		
		checkbox_preference.addSelectionListener(new SelectionListener() {
			//default selection
			@Override
			public void widgetDefaultSelected(SelectionEvent arg0) {}
			//when select
			@Override
			public void widgetSelected(SelectionEvent arg0) {
				checkIsComplete();
			}			
		});
		
		//create sub-option for conn overwrite
        Group optionGroup = new Group(groupmain, SWT.NONE);
        optionGroup.setLayout(new GridLayout(1, false));
        final GridData gd4option = new GridData (GridData.FILL_HORIZONTAL);
        gd4option.grabExcessHorizontalSpace = false;
        gd4option.horizontalSpan = 1;
        optionGroup.setLayoutData(gd4option);
        optionGroup.setText(Messages.ExportWizardPage_Connection_Conflict);
        
        ignore_button = new Button(optionGroup, SWT.RADIO);
        ignore_button.setText(Messages.ExportWizardPage_Connection_Ignore);
        // Ignore is the default choice, which getConnectionOption reports as 1.
        ignore_button.setSelection(true);
        
        update_button = new Button(optionGroup, SWT.RADIO);
        update_button.setText(Messages.ExportWizardPage_Connection_Update);
        
        append_button = new Button(optionGroup, SWT.RADIO);
        append_button.setText(Messages.ExportWizardPage_Connection_Append);      
	}
	
	/**
	 * check fields and update the page completion state.
	 */
	private void checkIsComplete() {
		String targetPath = locationText.getText();
		
		if (targetPath == null) {
			setPageComplete(false);
			return;
		}
		
		//check checkbox
		if (!checkbox_connection.getSelection() && !checkbox_preference.getSelection()) {
			setPageComplete(false);
			return;
		}
		
		File dir = new File(targetPath);
		
		// All three tests must pass; a missing path, a plain file or a directory that
		// Util.isDirectoryWritable rejects leaves the page incomplete.
		if (dir.exists() && dir.isDirectory() && Util.isDirectoryWritable(dir)) {
			setPageComplete(true);
		} else {
			setPageComplete(false);
		}
	}
	
	/**
	 * connection conflict option: 1 = ignore, 2 = update, 3 = append.
	 */
	private int getConnectionOption() {
		if (ignore_button.getSelection())
			return 1;
		
		if (update_button.getSelection())
			return 2;
		
		// Reached when neither ignore nor update is selected; the three radios share one group, so
		// that means append.
		return 3;
	}
}
