/*
 * Wizard page that asks for the name of the XML file to generate, using one labelled text field
 * prefilled with orm.xml. The page starts incomplete and becomes complete when createControl
 * builds the controls, because its check accepts any input. The owning GenXMLWizard reads the
 * trimmed name through getfileName and can write it back with setFileName. Both accessors need
 * createControl to have run first, since the text field is only created there.
 */
package com.ibm.datatools.javatool.ui.wizards;

import com.ibm.datatools.common.ui.controls.SmartText;
import com.ibm.datatools.common.ui.controls.support.SmartFactory;
import com.ibm.datatools.common.ui.diagnoser.util.SmartConstants;
import com.ibm.datatools.javatool.ui.ResourceLoader;

import org.eclipse.core.resources.IProject;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.PlatformUI;

public class GenXMLFilePage extends WizardPage {

	private Label fileLable = null;
	private SmartText fileName = null;
	
	/**
	 * Constructor
	 * @param pageName
	 */
	protected GenXMLFilePage(String pageName) {
		super(pageName);
		setTitle(ResourceLoader.GenXMLFilePage_PROJECT_XML_FILE);
		setDescription(ResourceLoader.GenXMLFilePage_CREATE_XML_FILE);
		// Keeps Finish disabled until the controls exist; createControl turns it on.
		this.setPageComplete(false);
	}

	/*
	 * @see IDialogPage#createControl(Composite)
	 */
	public void createControl(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setFont(parent.getFont());
		initializeDialogUnits(parent);
		PlatformUI.getWorkbench().getHelpSystem().setHelp(composite, "com.ibm.datatools.javatool.ui.genXMLFilePage"); //$NON-NLS-1$
		composite.setLayout(new GridLayout());
		composite.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL
					| GridData.GRAB_HORIZONTAL
					| GridData.VERTICAL_ALIGN_FILL
					| GridData.GRAB_VERTICAL
					));
		GridData gd;
		gd = new GridData();
		gd.horizontalAlignment = GridData.FILL;
		gd.grabExcessHorizontalSpace = true;
		gd.grabExcessVerticalSpace = true;
		// This second layout data replaces the one set just above, so only horizontal fill and the
		// two grab flags stay in effect.
		composite.setLayoutData(gd);
		
		fileLable = new Label(composite, SWT.NONE);
		fileLable.setText(ResourceLoader.GenXMLFilePage_XML_FILE_NAME);
	
		fileName = SmartFactory.createSmartText(composite, (SWT.SINGLE
				| SWT.BORDER),
				SmartConstants.OS_FILENAME_NAMEONLY);
		GridData gd3 = new GridData(GridData.FILL_HORIZONTAL);
		fileName.setLayoutData(gd3);
		fileName.setFont(composite.getFont());
		fileName.setText("orm.xml");
		
		// validatePage always returns true, so the page is complete as soon as it is built,
		// whatever the field holds.
		setPageComplete(validatePage());
		setErrorMessage(null);
		setMessage(null);
		setControl(composite);
	}	
	
	protected boolean validatePage() {
		return true;
	}
	
	/**
	 * Returns the field text without leading or trailing blanks, or an empty string when the text
	 * is null.
	 */
	public String getfileName(){
		if (fileName.getText() == null)
			return "";
		return fileName.getText().trim();
	}
	
	public void setFileName(){
		fileName.setText(getfileName());
	}
	
	public String getDefaultXMLDir(){
		// The cast requires this page to belong to a GenXMLWizard. The result is the
		// workspace-relative project path, such as /MyProj.
		IProject project = ((GenXMLWizard)getWizard()).getProject();
		return project.getFullPath().toString();
		
	}
}
