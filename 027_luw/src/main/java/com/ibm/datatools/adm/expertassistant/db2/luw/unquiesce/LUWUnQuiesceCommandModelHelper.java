/*
 * Builds and labels the admin command model behind an unquiesce request, for either one database
 * or one instance. After the inherited setup, initializeModel copies the name of a referenced
 * Instance into the command's InstanceName feature. addSelectedObjectsToAdminCommand turns each
 * selected database or connection profile into a CommandObject. The command builder emits the
 * instance form only when that name is set and no command objects were added; otherwise it emits
 * the database form. Name, title and description all branch on the first selected element: a
 * database or connection profile picks the database wording, and anything else picks the instance
 * wording.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.unquiesce;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandAttributes;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandsFactory;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandsPackage;
import com.ibm.datatools.adm.command.models.admincommands.CommandObject;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.unquiesce.LUWUnquiesceCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.unquiesce.LUWUnquiesceCommandPackage;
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

public class LUWUnQuiesceCommandModelHelper extends LUWGenericCommandModelHelper {

	@Override
	public void initializeModel() {
		// The inherited setup runs first, so the instance name is written into a command model
		// that already exists.
		super.initializeModel();
		Object object = ExpertAssistantUtilities.getAdminCommandReferencedObject(adminCommand);
		// Only an Instance gets a name here; a database leaves InstanceName unset, which later
		// steers the builder to the database form.
		if (object instanceof Instance) {
			Instance instance = (Instance) object;
			AbstractCommandModelHelper.setModelSingleFeatureValue(adminCommand,
					LUWUnquiesceCommandPackage.eINSTANCE.getLUWUnQuiesceCommand_InstanceName(), instance.getName());
		}
	}

	/**
	 * Returns the admin command object created by the Factory.
	 * 
	 * @return AdminCommand
	 */
	@Override
	protected AdminCommand getAdminCommand() {
		return LUWUnquiesceCommandFactory.eINSTANCE.createLUWUnQuiesceCommand();
	}

	/**
	 * Populate command.
	 */
	@Override
	protected void addSelectedObjectsToAdminCommand() {
		// create command objects for each selected object
		Iterator<?> i = selection.iterator();
		// Elements that are neither a database nor a connection profile are skipped, so an
		// instance selection adds no command objects.
		while (i.hasNext()) {
			Object obj = i.next();
			LUWDatabase db = null;
			if (obj instanceof LUWDatabase) {
				db = (LUWDatabase) obj;
			}
			if (obj instanceof ConnectionProfile) {
				// A connection profile is resolved to the database it connects to, so both kinds
				// of selection end up as the same kind of command object.
				db = (LUWDatabase) connectionProfileUtilities.getDatabaseFromProfile((ConnectionProfile) obj);
			}
			if ((obj instanceof LUWDatabase) || (obj instanceof ConnectionProfile)) {
				CommandObject commandObject = AdminCommandsFactory.eINSTANCE.createCommandObject();
				commandObject.setSqlObject(db);

				EStructuralFeature feature = AdminCommandsPackage.eINSTANCE.getAdminCommand_CommandObjects();
				ICommand cmd = CommandFactory.INSTANCE.createAddCommand("add CommandObject", adminCommand, feature,
						commandObject);
				// The add goes through the plugin's command manager as a command, not as a direct
				// change to the list.
				DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
			}
		}
	}

	/**
	 * Returns the admin command attributes object.
	 * 
	 * @return AdminCommandAttributes
	 */
	@Override
	protected AdminCommandAttributes getAdminCommandAttributes() {
		return AdminCommandsFactory.eINSTANCE.createAdminCommandAttributes();
	}

	/**
	 * Returns the admin command name.
	 * 
	 * @return String
	 */
	@Override
	protected String getAdminCommandName() {
		// Only the first element decides; for a database it becomes a one-element list, so the
		// name has no continuation marker. For example, a database named SAMPLE gives the database
		// title prefix, a space, then SAMPLE.
		Object obj = selection.getFirstElement();
		LUWDatabase db = null;
		if (obj instanceof LUWDatabase) {
			db = (LUWDatabase) obj;
		}
		if (obj instanceof ConnectionProfile) {
			db = (LUWDatabase) connectionProfileUtilities.getDatabaseFromProfile((ConnectionProfile) obj);
		}
		if ((obj instanceof LUWDatabase) || (obj instanceof ConnectionProfile)) {
			ArrayList<LUWDatabase> dbList = new ArrayList<LUWDatabase>();
			dbList.add(db);
			return new LUWNameTitleFormatProvider(IAManager.UNQUIESCE_DATABASE_TITLE, dbList).getName();

		}
		// The instance wording gets the whole selection, so a name built from several elements
		// ends with a comma and the continuation marker.
		return new LUWNameTitleFormatProvider(IAManager.UNQUIESCE_INSTANCE_TITLE, selection.toList()).getName();
	}

	/**
	 * Returns the admin command title.
	 * 
	 * @return String
	 */
	@Override
	protected String getAdminCommandTitle() {
		// This mirrors getAdminCommandName. The title lists up to five elements before the marker,
		// but the database branch always passes exactly one.
		Object obj = selection.getFirstElement();
		LUWDatabase db = null;
		if (obj instanceof LUWDatabase) {
			db = (LUWDatabase) obj;
		}
		if (obj instanceof ConnectionProfile) {
			db = (LUWDatabase) connectionProfileUtilities.getDatabaseFromProfile((ConnectionProfile) obj);
		}
		if ((obj instanceof LUWDatabase) || (obj instanceof ConnectionProfile)) {
			ArrayList<LUWDatabase> dbList = new ArrayList<LUWDatabase>();
			dbList.add(db);
			return new LUWNameTitleFormatProvider(IAManager.UNQUIESCE_DATABASE_TITLE, dbList).getTitle();
		}
		return new LUWNameTitleFormatProvider(IAManager.UNQUIESCE_INSTANCE_TITLE, selection.toList()).getTitle();
	}

	/**
	 * Returns the admin command's description
	 * 
	 * @return String
	 */
	@Override
	protected String getAdminCommandDescription() {
		// This uses the same first-element test as the name and title, so all three texts agree on
		// the form.
		if ((selection.getFirstElement() instanceof LUWDatabase)
				|| (selection.getFirstElement() instanceof ConnectionProfile)) {
			return IAManager.UNQUIESCE_DATABASE_GENERAL_DESCRIPTION;
		}
		return IAManager.UNQUIESCE_INSTANCE_GENERAL_DESCRIPTION;
	}
}
