/*
 * Prepares the model behind the REORG TABLE assistant: it creates the table reorg command and its
 * attributes object, adds each selected table as a command object, and builds the display name and
 * title from the selection. During initialization it sorts the database's tablespaces into a
 * system temporary list and a large list held on the attributes, which the two getters read back
 * through the current command. The command can run through either the JDBC or the CLP runner.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.reorg;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandAttributes;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandExecutionRunner;
import com.ibm.datatools.adm.command.models.admincommands.util.AdminCommandModelChangeNotifier;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgTableCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgTableCommandAttributes;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.db2.luw.helper.reorg.ILUWReorgCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.db2.luw.util.LUWNameTitleFormatProvider;
import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.db.models.db2.luw.LUWTable;
import com.ibm.db.models.db2.luw.LUWTableSpace;
import com.ibm.db.models.db2.luw.TableSpaceType;

import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.osgi.util.NLS;

/**
 * 
 * Model Helper for the REORG TABLE Command
 *
 *
 */

public class LUWReorgTableCommandModelHelper extends LUWReorgCommandModelHelper implements ILUWReorgCommandModelHelper  {

	/**
	 * This method will return the array of runners supported by the REORG TABLE command.
	 */
    public AdminCommandExecutionRunner[] getSupportedRunners() {
    	return new AdminCommandExecutionRunner[] {AdminCommandExecutionRunner.JDBC, AdminCommandExecutionRunner.CLP};
    }

	public void initializeModel() 
	{
		// The parent initialization runs first, before the tablespace lists are filled on
		// adminCommandAttributes.
		super.initializeModel();
		
		//add values to systemtemptablespaces and largetablespaces lists
        Database database = connectionProfileUtilities.getDatabaseFromProfile();
		// When the connection profile yields no database, the database is taken from the first
		// selected element; with an empty selection it stays null.
		if (database == null)
		{	 		
	 		if (selection.getFirstElement() != null)
	 		{
		 		database = SQLObjectUtilities.getDatabase((EObject)selection.getFirstElement());
	 		}
		}
		
		EList<LUWTableSpace> tablespaces = ((LUWDatabase)database).getTablespaces();
		// A null tablespace list ends initialization without adding any tablespace to either list.
		if (tablespaces == null)
			return;
        Iterator<?> it = ((LUWDatabase)database).getTablespaces().iterator();
        while (it.hasNext())
        {
        	LUWTableSpace tableSpace = (LUWTableSpace) it.next();
        	TableSpaceType type = tableSpace.getTablespaceType();
        	// Only SYSTEM_TEMP tablespaces go to the system temporary list and only LARGE ones to
        	// the large list; any other type is skipped. For example, two system temporary spaces,
        	// one large space and three regular spaces give lists of two and one.
        	if (type.equals(TableSpaceType.SYSTEM_TEMP_LITERAL))
        	{
        		addModelMultiplicityFeatureValue(adminCommandAttributes, LUWReorgCommandPackage.eINSTANCE.getLUWReorgTableCommandAttributes_SystemTempTableSpaces(),
        				(LUWTableSpace) tableSpace);
        	}
        	else
        	{
        		if (type.equals(TableSpaceType.LARGE_LITERAL))
    			{
        			addModelMultiplicityFeatureValue(adminCommandAttributes, LUWReorgCommandPackage.eINSTANCE.getLUWReorgTableCommandAttributes_LargeTableSpaces(),
        					(LUWTableSpace) tableSpace);
    			}
        	}
        }
	}
	
	public List<LUWTableSpace> getSystemTempTableSpaces ()
	{
		// Reads the list from the attributes that ExpertAssistantUtilities returns for the current
		// adminCommand field, cast to the REORG TABLE attributes type.
		LUWReorgTableCommandAttributes reorgTableCommandAttributes =
			(LUWReorgTableCommandAttributes) ExpertAssistantUtilities.getAdminCommandAttributes(adminCommand);
		
		return reorgTableCommandAttributes.getSystemTempTableSpaces();
	}
	
	public List<LUWTableSpace> getLargeTableSpaces ()
	{
		LUWReorgTableCommandAttributes reorgTableCommandAttributes =
			(LUWReorgTableCommandAttributes) ExpertAssistantUtilities.getAdminCommandAttributes(adminCommand);
		
		return reorgTableCommandAttributes.getLargeTableSpaces();
	}
	
	/**
	 * This method will return the admin command for which this helper is used.
	 */
	protected AdminCommand getAdminCommand() {
		
		// Each call creates a new command with its own fresh change notifier, so a caller that
		// needs one shared command must keep the returned instance.
		final LUWReorgTableCommand luwReorgTableCommand = LUWReorgCommandFactory.eINSTANCE.createLUWReorgTableCommand();
		AdminCommandModelChangeNotifier adminCommandModelChangeNotifier = new AdminCommandModelChangeNotifier();
		luwReorgTableCommand.setModelChangeNotifier(adminCommandModelChangeNotifier);
		return luwReorgTableCommand;
	}

	/**
	 * This method will set selected LUWTable on Reorg Table command object
	 */
	protected void addSelectedObjectsToAdminCommand() {
		
		// Selected elements that are not LUWTable instances are silently ignored, so a mixed
		// selection yields command objects only for its tables.
		for (Object object : selection.toArray())
		{
			if (object instanceof LUWTable)
			{
				createCommandObjectFeature((SQLObject)object);
			}
		}
	}
	
	
	/**
	 * This method will return the admin command attributes for the admin command
	 */
	protected AdminCommandAttributes getAdminCommandAttributes() {
		return LUWReorgCommandFactory.eINSTANCE.createLUWReorgTableCommandAttributes();
	}
	
	

	/**
	 * This method will return the display name of the admin command
	 */
	protected String getAdminCommandName() {
		List<?> objs = selection.toList();

		// A multi-selection uses the plural title key; both branches fill the key with the
		// selected objects formatted for use in a name.
		if (isMultiSelection())
		{
			return NLS.bind( IAManager.REORGTABLES_TITLE, new LUWNameTitleFormatProvider(objs).getReferencedObjectsForName());
		}

		return NLS.bind(IAManager.REORGTABLE_TITLE, new LUWNameTitleFormatProvider(objs).getReferencedObjectsForName());
	}

	/**
	 * This method will return the title of the admin command
	 */
	protected String getAdminCommandTitle() {
		List<?> objs = selection.toList();

		// Chooses the key the same way as the name does, but formats the selected objects for a
		// title.
		if (isMultiSelection())
		{
			return NLS.bind( IAManager.REORGTABLES_TITLE, new LUWNameTitleFormatProvider(objs).getReferencedObjectsForTitle());
		}

		return NLS.bind(IAManager.REORGTABLE_TITLE, new LUWNameTitleFormatProvider(objs).getReferencedObjectsForTitle());
	}
	
	/**
	 * This method will return the description of the admin command
	 */
	protected String getAdminCommandDescription()
	{
		return IAManager.REORGTABLE_GENERAL_DESCRIPTION;
	}
	public static String copyright() 
	{
			return "Licensed Materials - Property of IBM 5724-L29 \ufffd Copyright IBM Corp. 2005, 2013. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
		}


}
