/*
 * Provides the HADR variant of the first-database wizard page. It collects instance connection
 * details and, once every field is filled in, copies them into both the wizard's input and its
 * HADR input.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.hadr.pages;

import com.ibm.datatools.adm.db2.luw.ui.internal.createdbNoProfile.AbstractCreateFirstDbDB2LUWWizardPage;
import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.ui.wizard.CreateFirstDbWizard;

public class CreateFirstDbDB2LUWHADRWizardPage extends AbstractCreateFirstDbDB2LUWWizardPage {

	public static String copyright() { return "Licensed Materials - Property of Example Corp. All Rights Reserved."; }

	private static final String DB2_LUW_PAGENAME = "DB2LUW";

	public CreateFirstDbDB2LUWHADRWizardPage() {
		super(DB2_LUW_PAGENAME);
	}

	
	

	@Override
	public boolean createDatabaseUI() {
		return true;
	}




	/**
	 * Checks the fields in a fixed order and shows the message for the first one that is blank
	 * after trimming, or for a port that isNumeric rejects. For example, with an empty host and an
	 * empty user only the host is reported. The page is complete only if every check passes.
	 */
	@Override
	public boolean determinePageCompletion() {

		boolean isComplete = true;

		if (instanceNameText.getText().trim().length() < 1) {
			setErrorMessage(IAManager.CreateFirstDbWizardPage_InstanceName_Text);
			isComplete = false;
		}		
		else if (hostNameText.getText().trim().length() < 1) {
			setErrorMessage(IAManager.CreateFirstDbWizardPage_HostName_Text);
			isComplete = false;
		}	
		else if (portNumberText.getText().trim().length() < 1) {
			setErrorMessage(IAManager.CreateFirstDbWizardPage_PortNumber_Text);
			isComplete = false;
		}	
		else if (!isNumeric(portNumberText.getText().trim())) {
			setErrorMessage(IAManager.CreateFirstDbDB2LUWHADRWizardPage_PortNumber_Numeric_Text);
			isComplete = false;
		}	
		else if (userNameText.getText().trim().length() < 1) {
			setErrorMessage(IAManager.CreateFirstDbWizardPage_UserName_Text);
			isComplete = false;
		}
		else if (passwordText.getText().trim().length() < 1) {
			setErrorMessage(IAManager.CreateFirstDbWizardPage_Password_Text);
			isComplete = false;
		}

		// The wizard is cast to both CreateFirstDbWizard and InstanceDetailsWizard, so it must be
		// both, and each trimmed value is written to both inputs.
		if(isComplete){
			setErrorMessage(null);
			setMessage(null);
			
			((CreateFirstDbWizard) getWizard()).getInput().setInstanceName(instanceNameText.getText().trim());
			((CreateFirstDbWizard) getWizard()).getInput().setHostName(hostNameText.getText().trim());
			((CreateFirstDbWizard) getWizard()).getInput().setPortNumber(portNumberText.getText().trim());
			((CreateFirstDbWizard) getWizard()).getInput().setUserName(userNameText.getText().trim());
			((CreateFirstDbWizard) getWizard()).getInput().setPassword(passwordText.getText().trim());
			((InstanceDetailsWizard) getWizard()).getHadrInput().setUserName(userNameText.getText().trim());
			((InstanceDetailsWizard) getWizard()).getHadrInput().setHostName(hostNameText.getText().trim());
			((InstanceDetailsWizard) getWizard()).getHadrInput().setPortNumber(portNumberText.getText().trim());
			((InstanceDetailsWizard) getWizard()).getHadrInput().setPassword(passwordText.getText().trim());
			((InstanceDetailsWizard) getWizard()).getHadrInput().setInstanceName(instanceNameText.getText().trim());
		}
		
		// Credentials can be validated only once the page is complete, and the button is disabled
		// again as soon as a field fails.
		validateCredentialsButton.setEnabled(isComplete);
		setPageComplete(isComplete);

		return isComplete;	

	}

	

}
