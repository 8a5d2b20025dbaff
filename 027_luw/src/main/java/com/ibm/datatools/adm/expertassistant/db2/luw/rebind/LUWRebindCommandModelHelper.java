/*
 * Prepares the rebind command model from the current selection. It keeps only the selected
 * database packages and adds each one as a command object through the plugin's command manager. It
 * derives the command's name and title from the whole selection, choosing a plural or singular
 * format by selection size. The base getAdminCommand creates no command, and the LUW91 and LUW97
 * helpers override it with concrete commands. The attributes object is the generic
 * AdminCommandAttributes type.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.rebind;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandAttributes;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandsFactory;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandsPackage;
import com.ibm.datatools.adm.command.models.admincommands.CommandObject;
import com.ibm.datatools.adm.expertassistant.db2.luw.generic.model.helper.LUWGenericCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.db2.luw.util.LUWNameTitleFormatProvider;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.db.models.db2.luw.LUWDatabasePackage;

import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;

public class LUWRebindCommandModelHelper extends LUWGenericCommandModelHelper {

	/**
	 * The base version creates no command; each rebind subclass in this package overrides it.
	 */
	protected AdminCommand getAdminCommand() {
		return null;
	}
	
	
	@SuppressWarnings("unchecked")
	protected void addSelectedObjectsToAdminCommand() {
		// Add all selected packages to admin command
		Iterator<Object> selectedObjects = selection.iterator();
		while (selectedObjects.hasNext()) {

			Object selectedObject = selectedObjects.next();
			
			// Objects of any other type in the selection are skipped silently, so a mixed
			// selection yields command objects only for its packages.
			if (selectedObject instanceof LUWDatabasePackage) {
				CommandObject commandObject = AdminCommandsFactory.eINSTANCE.createCommandObject();
				commandObject.setSqlObject((SQLObject)selectedObject);

				EStructuralFeature feature = AdminCommandsPackage.eINSTANCE.getAdminCommand_CommandObjects();

				// The command object is added through an add command that the command manager
				// executes, rather than by appending to the list directly, so the change goes
				// through the plugin's command handling.
				ICommand cmd = CommandFactory.INSTANCE.createAddCommand("add CommandObject", adminCommand, feature, commandObject);

				DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
			}
		}
	}	
	
	protected AdminCommandAttributes getAdminCommandAttributes() {
		return AdminCommandsFactory.eINSTANCE.createAdminCommandAttributes();
	}


	protected String getAdminCommandName() {
		LUWNameTitleFormatProvider luwNameTitleFormatProvider = null;
		List<?> objects = selection.toList();
		
		// A multi-selection uses the plural title key and a single selection the singular one.
		// Both formats receive the full selection list.
		if (this.isMultiSelection()) {
			luwNameTitleFormatProvider = new LUWNameTitleFormatProvider(IAManager.REBIND_PACKAGES_TITLE, objects);
		} else {
			luwNameTitleFormatProvider = new LUWNameTitleFormatProvider(IAManager.REBIND_PACKAGE_TITLE, objects);
		}
		return luwNameTitleFormatProvider.getName();
	}
	
	protected String getAdminCommandTitle() {
		LUWNameTitleFormatProvider luwNameTitleFormatProvider = null;
		List<?> objects = selection.toList();

		// Makes the same key choice as getAdminCommandName, but returns the provider's title
		// rather than its name.
		if (this.isMultiSelection() ) {
			luwNameTitleFormatProvider = new LUWNameTitleFormatProvider(IAManager.REBIND_PACKAGES_TITLE, objects);
		} else {
			luwNameTitleFormatProvider = new LUWNameTitleFormatProvider(IAManager.REBIND_PACKAGE_TITLE, objects);			
		}
		return luwNameTitleFormatProvider.getTitle();
	}	

	protected String getAdminCommandDescription() {
		return IAManager.REBIND_GENERAL_DESCRIPTION;	
	}	

}
