package com.ibm.datatools.adm.expertassistant.db2.luw.helper.rollforward;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rollforward.LUWRollForwardCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rollforward.LUWRollForwardType;
import com.ibm.datatools.adm.expertassistant.model.util.AbstractCommandModelHelper;

import org.eclipse.osgi.util.NLS;

/**
 * This class is the model helper class that is responsible for initializing and updating the underlying LUWCompleteRollForwardCommand model.
 */
public class LUWCompleteRollForwardCommandModelHelperAdapter extends LUWRollForwardCommandModelHelperAdapter {

	/**
	 * Creates the model helper adapter for the given admin command.
	 * 
	 * @param	adminCommand The admin command to initialize the model helper with.
	 * @param	modelHelper The model helper from which the user's selections will be retrieved.
	 */
	public LUWCompleteRollForwardCommandModelHelperAdapter(AdminCommand adminCommand, AbstractCommandModelHelper modelHelper) {
		// Differs from the parent only by fixing the roll-forward type to COMPLETE and by its
		// message keys. initializeModel calls super first, so all of the parent's defaults still
		// apply before the type is set.
		super(adminCommand, modelHelper);
	}

	/**
	 * This method ensures the command model is initialized properly.
	 */
	public void initializeModel() {
	   // Perform the common initialization
	   super.initializeModel();
	   
	   // Set the rollforward type
	   this.setModelSingleFeatureValue(adminCommand,
		   							   LUWRollForwardCommandPackage.eINSTANCE.getLUWRollForwardCommand_RollForwardType(),
		   							   LUWRollForwardType.COMPLETE);
	}
	
	/**
	 * This method returns the general description for the LUWCompleteRollForwardCommand.
	 * 
	 * @return	The general description panel text.
	 */
	public String getAdminCommandDescription() {
	  // The description is fixed text with no bindings, unlike the details, which name the
	  // referenced object.
	  return modelHelper.getLocalizedMessage("COMPLETE_ROLL_FORWARD_GENERAL_DESCRIPTION");
	}
	
	/**
	 * This method returns the command details for the LUWCompleteRollForwardCommand, including the referenced object name.
	 * 
	 * @return	The command details text.
	 */
	public String getAdminCommandDetails() {
		// The referenced object name fills the first placeholder of the
		// COMPLETE_ROLL_FORWARD_TITLE message.
		String[] messageBindings = {modelHelper.getReferencedObjectName()};
		return NLS.bind(modelHelper.getLocalizedMessage("COMPLETE_ROLL_FORWARD_TITLE"), messageBindings);
	}
	
	public static String copyright(){return 
		"Licensed Materials - Property of IBM "+
		"5724-L29 "+
		"\ufffd Copyright IBM Corp. 2005, 2013"+
		". All Rights Reserved. "+
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by "+
		"GSA ADP Schedule Contract with IBM Corp."; }

}
