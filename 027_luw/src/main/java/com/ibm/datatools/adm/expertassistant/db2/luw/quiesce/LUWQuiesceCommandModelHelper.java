/*
 * Prepares the model of a Db2 LUW quiesce command from the user's selection, and supplies the
 * command's name, title and description. Selected databases, and connection profiles resolved to
 * their database, become command objects on the command. When the referenced object is an
 * instance, its name is written to the command instead. LUWQuiesceCommandBuilder reads this model:
 * no command objects plus a non-empty instance name give QUIESCE INSTANCE, and anything else gives
 * QUIESCE DATABASE. The name, title and description look only at the first selected element to
 * choose between the database text and the instance text.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.quiesce;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandAttributes;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandsFactory;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandsPackage;
import com.ibm.datatools.adm.command.models.admincommands.CommandObject;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce.LUWQuiesceCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce.LUWQuiesceCommandPackage;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.db2.luw.generic.model.helper.LUWGenericCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.db2.luw.util.LUWNameTitleFormatProvider;
import com.ibm.datatools.adm.expertassistant.model.util.AbstractCommandModelHelper;
import com.ibm.datatools.adm.explorer.model.Instance;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.db.models.db2.luw.LUWDatabase;

import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.datatools.connectivity.internal.ConnectionProfile;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;

/**
 * Helper class for Quiesce Command.
 * Will initialize a Quiesce command with the selected LUWDatabase selected objects or
 * an LUW Quiesce instance command if no databases are selected.
 *
 */
public class LUWQuiesceCommandModelHelper extends LUWGenericCommandModelHelper {

	/* (non-Javadoc)
	 * @see com.ibm.datatools.adm.expertassistant.model.util.AbstractCommandModelHelper#initializeModel()
	 */
	@Override
	public void initializeModel() {
		// The inherited setup runs first, and the instance name is then written onto adminCommand.
		super.initializeModel();
		// If the referenced object is an instance, set the instance name on the command.
		
        Object selectedObject = ExpertAssistantUtilities.getAdminCommandReferencedObject(adminCommand);
        Instance instance = null;

        // Any other referenced object leaves the instance name unchanged, so the builder emits
        // QUIESCE DATABASE for it.
        if (selectedObject instanceof Instance) {
            // The selected object is of type Instance
            instance = (Instance) selectedObject;
            
            // The name goes through the generic feature setter rather than a direct setter call.
            AbstractCommandModelHelper.setModelSingleFeatureValue(
            		adminCommand, 
            		LUWQuiesceCommandPackage.eINSTANCE.getLUWQuiesceCommand_InstanceName(), 
            		instance.getName());
        }
	}
	
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.adm.expertassistant.model.util.AbstractCommandModelHelper#getAdminCommand()
	 */
	@Override
	protected AdminCommand getAdminCommand() {
		// Supplies a fresh, empty quiesce command; its action type, timeout, access and force
		// settings are filled in later on this object.
		return LUWQuiesceCommandFactory.eINSTANCE.createLUWQuiesceCommand();
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.adm.expertassistant.model.util.AbstractCommandModelHelper#addSelectedObjectsToAdminCommand()
	 */
	@Override
	protected void addSelectedObjectsToAdminCommand() {
		// Each selected element is handled on its own, and elements of any other type, such as an
		// instance, are skipped. The same database is not filtered out, so selecting it twice adds
		// two command objects.
		Iterator selectionIterator = selection.iterator();
		while (selectionIterator.hasNext()) {
			Object currentSelection = selectionIterator.next();
			LUWDatabase database = null;
			if (currentSelection instanceof LUWDatabase) {
				database = (LUWDatabase) currentSelection;
			}
			// A connection profile stands for its database, so it is resolved to the LUWDatabase
			// it connects to.
			if (currentSelection instanceof ConnectionProfile) {
				database = (LUWDatabase) connectionProfileUtilities.getDatabaseFromProfile((ConnectionProfile) currentSelection);
			}
			// The test uses the selection's type rather than database != null, so a profile
			// resolving to null still adds a command object with a null SQL object.
			if ((currentSelection instanceof LUWDatabase) || (currentSelection instanceof ConnectionProfile)) {
				CommandObject commandObject = AdminCommandsFactory.eINSTANCE.createCommandObject();
				//set the SQL object
				commandObject.setSqlObject(database);
				EStructuralFeature selectedObjectsStructuralFeature = 
	        		AdminCommandsPackage.eINSTANCE.getAdminCommand_CommandObjects();
	        	// The add goes through the shared command manager as a command rather than a
	        	// direct list change.
	        	ICommand addObjectCommand = CommandFactory.INSTANCE.createAddCommand("add CommandObject",
	        			adminCommand, selectedObjectsStructuralFeature, commandObject);
	        	DataToolsPlugin.getDefault().getCommandManager().execute(addObjectCommand);
			}
		}
	}

	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.adm.expertassistant.model.util.AbstractCommandModelHelper#getAdminCommandAttributes()
	 */
	@Override
	protected AdminCommandAttributes getAdminCommandAttributes() {
		return AdminCommandsFactory.eINSTANCE.createAdminCommandAttributes();
	}
	
	/*
	 * @see com.ibm.datatools.adm.expertassistant.model.util.AbstractCommandModelHelper#getAdminCommandName()
	 */
	protected String getAdminCommandName() {
		LUWDatabase selectedDB = null;
		// Only the first element decides the kind of name. For example, a selection of database A
		// then database B yields the database title built from A alone.
		Object selectedObject = selection.getFirstElement();
		if (selectedObject instanceof LUWDatabase) {
			selectedDB = (LUWDatabase) selectedObject;
		}
		if (selectedObject instanceof ConnectionProfile) {
			selectedDB = (LUWDatabase) connectionProfileUtilities.getDatabaseFromProfile((ConnectionProfile) selectedObject);
		}
		
		// One or more LUWDatabase objects selected if an instance was not selected
		if (selectedObject instanceof LUWDatabase || selectedObject instanceof ConnectionProfile) {
			// The database title is built from a one-element list holding just that first
			// database.
			ArrayList<LUWDatabase> tempList = new ArrayList<LUWDatabase>();
			tempList.add(selectedDB);
			return new LUWNameTitleFormatProvider(IAManager.QUIESCE_DATABASE_TITLE, tempList).getName(); 
		} else {
			// For an instance, the whole selection list is handed to the formatter.
			return new LUWNameTitleFormatProvider(IAManager.QUIESCE_INSTANCE_TITLE, selection.toList()).getName();
		}		
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.adm.expertassistant.model.util.AbstractCommandModelHelper#getAdminCommandTitle()
	 */
	@Override
	protected String getAdminCommandTitle() {
		LUWDatabase selectedDB = null;
		// Mirrors getAdminCommandName, but returns the formatter's title instead of its name.
		Object selectedObject = selection.getFirstElement();
		if (selectedObject instanceof LUWDatabase) {
			selectedDB = (LUWDatabase) selectedObject;
		}
		if (selectedObject instanceof ConnectionProfile) {
			selectedDB = (LUWDatabase) connectionProfileUtilities.getDatabaseFromProfile((ConnectionProfile) selectedObject);
		}
		
		// One or more LUWDatabase objects selected if an instance was not selected
		if (selectedObject instanceof LUWDatabase || selectedObject instanceof ConnectionProfile) {
			ArrayList<LUWDatabase> tempList = new ArrayList<LUWDatabase>();
			tempList.add(selectedDB);
			return new LUWNameTitleFormatProvider(IAManager.QUIESCE_DATABASE_TITLE, tempList).getTitle(); 
		} else {
			return new LUWNameTitleFormatProvider(IAManager.QUIESCE_INSTANCE_TITLE, selection.toList()).getTitle();
		}		
	}
		
	/* (non-Javadoc)
	 * @see com.ibm.datatools.adm.expertassistant.model.util.AbstractCommandModelHelper#getAdminCommandDescription()
	 */
	@Override
	protected String getAdminCommandDescription() {
		// As with the name and title, a database or connection profile in first place selects the
		// database description, and every other first element, including an instance, selects the
		// instance description.
		if (selection.getFirstElement() instanceof LUWDatabase || selection.getFirstElement() instanceof ConnectionProfile) {
			return IAManager.QUIESCE_DATABASE_GENERAL_DESCRIPTION;
		}
		return IAManager.QUIESCE_INSTANCE_GENERAL_DESCRIPTION;
	}
}
