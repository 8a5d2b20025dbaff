package com.ibm.datatools.javatool.plus.ui.editors.dialogs;

import com.ibm.datatools.common.ui.diagnoser.util.Diagnosis;
import com.ibm.datatools.common.ui.diagnoser.util.DiagnosisEvent;
import com.ibm.datatools.common.ui.diagnoser.util.DiagnosisListener;
import com.ibm.datatools.common.ui.widgets.CurrentPathComposite;
import com.ibm.datatools.common.ui.widgets.CurrentSchemaComposite;
import com.ibm.datatools.common.util.Utility;
import com.ibm.datatools.javatool.core.util.ProjectHelper;
import com.ibm.datatools.javatool.plus.ui.editors.PQEditorResourceLoader;

import org.eclipse.core.resources.IProject;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

/**
 * A dialog to select the current schema and path for a project
 */
public class SchemaAndCurrentPathInfoDialog extends Dialog implements DiagnosisListener {

	private IProject project;
	private CurrentSchemaComposite csc;
	private CurrentPathComposite cpc;
	private String strSchema;
	private String strPath;
	private Label lblErr;
	private IConnectionProfile conProfile; 

	public SchemaAndCurrentPathInfoDialog(Shell parentShell, IProject project) {
		super(parentShell);
		this.project = project;
		this.conProfile = ProjectHelper.getConnectionProfile(project);		
	}

	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText(PQEditorResourceLoader.Dialog_SelectSchemaAndPath_Title);
	}

	protected Control createDialogArea(Composite parent) {
		Composite comp = (Composite) super.createDialogArea(parent);
		// With the dialog layout these bounds may not stick; the grid data below sets the widths
		// used.
		comp.setBounds(10, 10, 500, 200);
		Label lblMsg = new Label(comp, SWT.WRAP);
		lblMsg.setText(getMsg());
		new Label(comp, SWT.NONE);
		addCurrentSchemaComposite(comp);
		// add the current path composite only if the database supports a default path
		if (Utility.isDatabaseSupportsDefaultPath(this.conProfile)) {
			addCurrentPathComposite(comp);
		}
		
		new Label(comp, SWT.NONE);
		// add Message label for future error message
		lblErr = new Label(comp, SWT.NONE);
		//get red color
		lblErr.setForeground(parent.getShell().getDisplay().getSystemColor(SWT.COLOR_RED));
		// The outer parent is returned, not the composite that holds the controls.
		return parent;
	}

	private String getMsg(){
		IConnectionProfile profile = ProjectHelper.getConnectionProfile(this.project);
		// profile.getName() needs the project to have a connection profile.
		String msg = NLS.bind(PQEditorResourceLoader.Schema_Path_Dialog_MSG, new String[]{profile.getName()});
		return msg;
		
	}
	/**
	 * Adds the current schema composite.
	 * @param composite the parent composite
	 */
	private void addCurrentSchemaComposite(Composite composite) {
		IConnectionProfile profile = ProjectHelper.getConnectionProfile(this.project);
		csc = new CurrentSchemaComposite( composite, SWT.NONE, false, true);
		// set layout
		GridData gdCSC = new GridData(500,50);
		gdCSC.horizontalSpan = 2;
		gdCSC.horizontalAlignment = GridData.FILL;
		gdCSC.grabExcessHorizontalSpace = true;
		csc.setLayoutData(gdCSC);
		// populate the combo box
		csc.populateFromConnection(profile);
		// get the current schema and omit schema
		String currentSchema = ProjectHelper.getCurrentSchema(this.project);
		String generateSchemaTextValue = ProjectHelper.getPropertyValue(this.project, "generateSchema");
		// valid check
		if ((currentSchema != null) && (generateSchemaTextValue != null)) {
			boolean omitSchema = generateSchemaTextValue.equals("false");
			csc.setSelectionValues(currentSchema, omitSchema);
		}
		// get the properties 
		setSchema(csc.getCurrentSchema());
		// add selection listener
		csc.addDiagnosisListener(this, new Integer(0));
	}
	
	/**
	 * Adds the current path composite.
	 * @param composite the parent composite
	 */
	private void addCurrentPathComposite(Composite composite) {
		IConnectionProfile profile = ProjectHelper.getConnectionProfile(this.project);
		cpc = new CurrentPathComposite( composite, SWT.NONE);
		// set layout
		GridData gdCSC = new GridData();
		gdCSC.horizontalSpan = 2;
		gdCSC.horizontalAlignment = GridData.FILL;
		gdCSC.grabExcessHorizontalSpace = true;
		cpc.setLayoutData(gdCSC);
		// populate the combo box
		String currentPath = ProjectHelper.getCurrentPath(this.project); 
		// Defaults are loaded from the connection first and then overwritten with the project's
		// saved path.
		cpc.performDefaults(profile);
		cpc.setCurrentPath(currentPath);
		// add selection listener
		cpc.addDiagnosisListener(this, new Integer(1));
		
	}
	
	public String getSchema(){
		return this.strSchema;
	}
	
	public String getPath(){
		return this.strPath;
	}
	
	private void setSchema(String schema){
		this.strSchema = schema;
	}
	
	private void setCurrentPath(String path){
		this.strPath = path;
	}
	
	protected void okPressed() {
		// Values are read again on OK so edits after the dialog opened are returned.
		setSchema(csc.getCurrentSchema());
		if (cpc != null) 
			setCurrentPath(cpc.getCurrentPath());
		super.okPressed();
	}

	/**
	 * This method will control the OK button enablement state.
	 *
	 * @param event
	 *            the event. Cannot be null.
	 */
	public void diagnosisChanged(DiagnosisEvent event) {

		// The value is valid if there are no diagnosis with error severity.
		boolean valid = event.isValueValid();

		Button okButton = getButton(OK);

		// The button is null until the button bar exists, and diagnosis events can arrive before
		// that.
		if (okButton != null) {
			if (valid) {
				okButton.setEnabled(true);
				lblErr.setText("");
			} else {
				Diagnosis diag = event.getDiagnosis();
				if (diag != null) {
					// Only the first detailed diagnosis is shown after the description, and the
					// label's parent is laid out again so the new text fits.
					lblErr.setText(diag.getDescription() + " " + (String)diag.getDiagnoses().get(0));
					lblErr.getParent().layout();
				}
				okButton.setEnabled(false);
			}
		}
	}

}
