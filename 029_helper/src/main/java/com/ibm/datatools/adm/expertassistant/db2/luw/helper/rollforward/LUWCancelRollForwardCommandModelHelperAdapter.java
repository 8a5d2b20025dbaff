/*
 * Sets up a roll forward command model as a cancel. The parent's initializeModel runs first, and
 * then the roll forward type is overwritten with CANCEL. The description and the details come from
 * cancel message keys, and the details name the referenced object.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.helper.rollforward;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rollforward.LUWRollForwardCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rollforward.LUWRollForwardType;
import com.ibm.datatools.adm.expertassistant.model.util.AbstractCommandModelHelper;

import org.eclipse.osgi.util.NLS;

/**
 * The roll forward that cancels a roll forward in progress: the roll forward's model with its
 * type CANCEL, and its own texts.
 */
public class LUWCancelRollForwardCommandModelHelperAdapter extends LUWRollForwardCommandModelHelperAdapter {

	public LUWCancelRollForwardCommandModelHelperAdapter(AdminCommand adminCommand, AbstractCommandModelHelper modelHelper) {
		super(adminCommand, modelHelper);
	}

	public void initializeModel() {
		// This runs before the type is set, so anything the parent's initialization writes into
		// the roll forward type cannot replace CANCEL.
		super.initializeModel();
		setModelSingleFeatureValue(adminCommand, LUWRollForwardCommandPackage.eINSTANCE.getLUWRollForwardCommand_RollForwardType(),
				LUWRollForwardType.CANCEL);
	}

	public String getAdminCommandDescription() {
		return modelHelper.getLocalizedMessage("CANCEL_ROLL_FORWARD_GENERAL_DESCRIPTION"); //$NON-NLS-1$
	}

	public String getAdminCommandDetails() {
		// The title message gets the referenced object's name as its first bound argument.
		return NLS.bind(modelHelper.getLocalizedMessage("CANCEL_ROLL_FORWARD_TITLE"), new String[] { modelHelper.getReferencedObjectName() }); //$NON-NLS-1$
	}
}
