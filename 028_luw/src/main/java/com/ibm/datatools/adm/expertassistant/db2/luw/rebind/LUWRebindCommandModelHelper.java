/*
 * Supplies the generic command framework with the rebind-specific parts of the model. These are
 * the selected database packages as command objects, a plain attributes object, and a localized
 * name, title and description. The name and title are built with Eclipse NLS from the same message
 * keys. The single or plural key is chosen by isMultiSelection(), and the selection is formatted
 * through LUWNameTitleFormatProvider.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.rebind;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandAttributes;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandsFactory;
import com.ibm.datatools.adm.expertassistant.db2.luw.generic.model.helper.LUWGenericCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.db2.luw.util.LUWNameTitleFormatProvider;
import com.ibm.db.models.db2.luw.LUWDatabasePackage;

import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.osgi.util.NLS;

public class LUWRebindCommandModelHelper extends LUWGenericCommandModelHelper {
	
	@Override
	protected AdminCommand getAdminCommand(){
		return null;
	}

	/**
	 * Selected items that are not LUWDatabasePackage instances are skipped, so the command only
	 * ever holds packages. This matters because the script builder casts every command object back
	 * to a package.
	 */
	protected void addSelectedObjectsToAdminCommand() {

		for (Object selectedObject : selection.toArray()) {
			if (selectedObject instanceof  LUWDatabasePackage) {
				createCommandObjectFeature((SQLObject) selectedObject);
			}
		}
	}

	protected AdminCommandAttributes getAdminCommandAttributes() {
		return AdminCommandsFactory.eINSTANCE.createAdminCommandAttributes();
	}

	protected String getAdminCommandName() {
		// This is the whole selection, not filtered to packages as
		// addSelectedObjectsToAdminCommand is.
		List<?> selectedOnlyPackages = selection.toList();
		
		if (isMultiSelection())	{
			return NLS.bind(IAManager.REBIND_PACKAGES_TITLE, 
					new LUWNameTitleFormatProvider(selectedOnlyPackages).getReferencedObjectsForName());
		} else {
			return NLS.bind(IAManager.REBIND_PACKAGE_TITLE, 
					new LUWNameTitleFormatProvider(selectedOnlyPackages).getReferencedObjectsForName());
		}
		
	}

	/**
	 * This differs from getAdminCommandName only in asking the provider for the title form of the
	 * referenced objects, rather than the name form.
	 */
	protected String getAdminCommandTitle() {
		List<?> selectedOnlyPackages = selection.toList();
		
		if (isMultiSelection())	{
			return NLS.bind(IAManager.REBIND_PACKAGES_TITLE, 
					new LUWNameTitleFormatProvider(selectedOnlyPackages).getReferencedObjectsForTitle());
		} else {
			return NLS.bind(IAManager.REBIND_PACKAGE_TITLE, 
					new LUWNameTitleFormatProvider(selectedOnlyPackages).getReferencedObjectsForTitle());
		}
	}
		
	protected  String getAdminCommandDescription(){
		return IAManager.REBIND_GENERAL_DESCRIPTION;
	}
	
	public static String copyright() { 
		return "Licensed Materials - Property of Example Corp. \ufffd Copyright Example Corp. 2005, 2013. All Rights Reserved.";
	}
}
