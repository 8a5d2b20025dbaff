/*
 * Collects a schema name and an optional comment on one wizard page. The name field is a SmartText
 * whose constraints make it required and 1 to 128 characters long. The diagnosis handler bound to
 * this page judges that field, and isPageComplete defers to it alone. getName returns the text as
 * typed when it is delimited and upper-cased otherwise, while the comment is returned as entered.
 */
package com.ibm.datatools.xml.schema.ui.wizard.register;

import com.ibm.datatools.common.ui.controls.SmartText;
import com.ibm.datatools.common.ui.controls.support.SmartFactory;
import com.ibm.datatools.common.ui.diagnoser.handler.WizardPageDiagnosisHandler;
import com.ibm.datatools.common.ui.diagnoser.util.DiagnosisHandler;
import com.ibm.datatools.common.ui.diagnoser.util.SmartConstants;
import com.ibm.datatools.common.ui.diagnoser.util.SmartConstraints;
import com.ibm.datatools.xml.schema.ui.nls.XMLSchemaUIMessages;
import com.ibm.datatools.xml.schema.util.XMLSchemaUtility;

import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * Enter Name and Comment Wizard Page
 */
class ServerExplorerNamePage extends WizardPage implements INamePage {
	/**
	 * Length bounds given to the name field's constraints in createControl.
	 */
	protected final int MIN_ID_LENGTH = 1;
	protected final int MAX_ID_LENGTH = 128;

	protected Label lblName, lblComment;
	protected Text txtComment;
	protected SmartText txtName;
	/**
	 * Handler built with the page. createControl gives it the name field to diagnose, and
	 * isPageComplete returns its verdict.
	 */
	protected DiagnosisHandler diagHandler = new WizardPageDiagnosisHandler(this);

	public ServerExplorerNamePage(String name) {
		super(name);

		setTitle(XMLSchemaUIMessages.REGISTER_WIZARD_NAME_AND_COMMENT_PAGE_TITLE);
		setDescription(XMLSchemaUIMessages.REGISTER_WIZARD_NAME_AND_COMMENT_PAGE_DESC);
	}

	public void createControl(Composite parent) {
		Composite comp = new Composite(parent, SWT.NONE);
		GridLayout gl = new GridLayout();
		gl.numColumns = 2;
		gl.verticalSpacing = 10;
		comp.setLayout(gl);
		comp.setLayoutData(new GridData(GridData.FILL_BOTH));

        PlatformUI.getWorkbench().getHelpSystem().setHelp( comp, "com.ibm.datatools.xml.schema.infopop.xml_schema_name");

		lblName = new Label(comp, SWT.NONE);
		lblName.setText(XMLSchemaUIMessages.REGISTER_WIZARD_XML_SCHEMA_NAME );
		GridData gdLblName = new GridData();
		gdLblName.horizontalSpan = 1;
		lblName.setLayoutData(gdLblName);

		// The SmartText applies the identifier rules named by the constant, and its constraints
		// are tightened just below.
		txtName = SmartFactory.createSmartText(comp, (SWT.BORDER | SWT.SINGLE), SmartConstants.SQL_IDENTIFIER_QUALIFY_NEVER);
		GridData gdTxtName = new GridData(GridData.FILL_HORIZONTAL);
		txtName.setLayoutData(gdTxtName);

		SmartConstraints smartConstraints = txtName.getConstraints();
		smartConstraints.setRequired(true);
		smartConstraints.setMinMaxLength(MIN_ID_LENGTH, MAX_ID_LENGTH);

		// Comment field

		lblComment = new Label(comp, SWT.NONE);
		lblComment.setText(XMLSchemaUIMessages.REGISTER_WIZARD_XML_SCHEMA_COMMENT);
		// VERTICAL_ALIGN_BEGINNING keeps the label level with the top of the taller multi-line
		// comment box.
		GridData gdLblComment = new GridData(GridData.VERTICAL_ALIGN_BEGINNING);
		gdLblComment.horizontalSpan = 1;
		lblComment.setLayoutData(gdLblComment);

		txtComment = new Text(comp, SWT.BORDER | SWT.MULTI | SWT.WRAP);
		GridData gdTxtComment = new GridData(GridData.FILL_HORIZONTAL);
		gdTxtComment.horizontalAlignment = GridData.FILL;
		// A 50-pixel height hint gives the wrapping comment box room for a few lines.
		gdTxtComment.heightHint = 50;
		gdTxtComment.verticalAlignment = GridData.END;
		txtComment.setLayoutData(gdTxtComment);

		setControl(comp);

		// The name is reset and diagnosed as soon as the control exists, so the handler's verdict,
		// and with it isPageComplete, reflects the untouched required field from the start.
		txtName.setText(null);
		diagHandler.handleDiagnosis(txtName);
	}

	/**
	 * Overrides the INamePage getName method to return the name, uppercased unless it is delimited
	 */
	@Override
	public String getName() {
		// Delimited names keep their exact case; others are folded to upper case, so myschema
		// becomes MYSCHEMA.
		if (XMLSchemaUtility.isDelimited(txtName.getText())) {
			return txtName.getText();
		}
		return txtName.getText().toUpperCase();
	}

	/**
	 * Overrides the INamePage getComment method to return the comments
	 */
	@Override
	public String getComment() {

		return txtComment.getText();
	}

	/**
	 * Overrides the IWizardPage isPageComplete method to return the completion determination of the page 
	 */
	public boolean isPageComplete() {
		// Completion depends only on the name field's diagnosis, so an empty comment never blocks
		// the page.
		return diagHandler.isPageValid();
	}
}
