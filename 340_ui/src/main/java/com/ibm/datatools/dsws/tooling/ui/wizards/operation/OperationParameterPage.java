package com.ibm.datatools.dsws.tooling.ui.wizards.operation;

import com.ibm.datatools.dsws.shared.OperationMetadata;
import com.ibm.datatools.dsws.tooling.ui.DSWSToolingUI;
import com.ibm.datatools.dsws.tooling.ui.wizards.shared.AbstractDSWSWizard;
import com.ibm.datatools.dsws.tooling.ui.wizards.shared.parameter.SharedParameterPage;

/**
 * Wizard page which allows the user to specify the stored procedure that
 * will be invoked in a WebSphere Data Services operation
 * 
 */
public class OperationParameterPage extends SharedParameterPage {

	/**
	 * constructor
	 * 
	 * @param wizard
	 * @param name
	 * @param title
	 * @param expl
	 */
	public OperationParameterPage(AbstractDSWSWizard wizard, String name,
			String title, String expl) {
		super(wizard, name, title, expl);
		
		// Get Properties from Metadata
		OperationMetadata metadata = (OperationMetadata) wizard.getMetadata();
		// With no metadata, as when no operation exists yet, the page keeps the defaults from
		// SharedParameterPage.
		if (metadata != null)
			setProperties(metadata.getProperties());
	}

	
	@Override
	public void createControlFinished() {
		// Create and edit modes point to different help context IDs, so each mode shows its own
		// help topic.
		if( ! getWizard().isEditMode() ){			
			DSWSToolingUI.getHelpSystem().setHelp(
				getControl(),
				"com.ibm.datatools.dsws.tooling.ui.wizards_operation_pages_create_OperationParameterPage");
		}else{
			DSWSToolingUI.getHelpSystem().setHelp(
					getControl(),
					"com.ibm.datatools.dsws.tooling.ui.wizards_operation_pages_edit_OperationParameterPage");
		}
	}

	/**
	 * This implementation returns an array of the keys that are absolutely
	 * required.
	 */
	@Override
	public String[] getRequiredKeys() {
		// The stored procedure is identified by name plus schema; both keys must be present for
		// the page to be complete.
		return new String[] { "procedureName",
		                      "procedureSchema"
		                    };
	}
}
