package com.ibm.datatools.routines.editors;

import com.ibm.datatools.routines.RoutinesMessages;

import org.eclipse.ui.PlatformUI;

/**
 * GeneralContentUI for the UDF Editor 
 */
public class UDFGeneralContentUI extends GeneralContentUI {

	/**
	 * Constructor for UDFGeneralContentUI.
	 * @param page
	 */
	public UDFGeneralContentUI(UDFGeneralTab page) {
		super( page );
	}

	/**
	 * Set UDF specific description text
	 */
	public void setDescriptionText() {
		String desc = RoutinesMessages.UDF_PROP_NAME_DESC;
		descLabel.setText(desc);
	}
	
	/**
	 * Set UDF specific help
	 */
	public void setInfoHelp() {
		// Same help context id that UDFGeneralTab sets on its page parent, so both show the UDF
		// properties overview.
		PlatformUI.getWorkbench().getHelpSystem().setHelp(composite, "com.ibm.datatools.routines.infopop.udfproperties_overview"); //$NON-NLS-1$
	}

}
