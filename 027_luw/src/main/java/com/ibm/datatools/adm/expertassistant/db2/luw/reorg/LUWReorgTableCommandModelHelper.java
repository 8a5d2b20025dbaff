/*
 * Builds the admin-command model for reorganizing tables from the current selection and collects
 * the tablespaces the reorg options can choose from. initializeModel runs the inherited setup and
 * then sorts the connected database's tablespaces into system temporary and large lists on the
 * command attributes. getSystemTempTableSpaces and getLargeTableSpaces read those lists back
 * through adminCommand. Only LUWTable elements of the selection become command objects, each added
 * through the plugin's command manager, and isMultiSelection picks plural or singular wording for
 * the name and title.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.reorg;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandAttributes;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandsFactory;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandsPackage;
import com.ibm.datatools.adm.command.models.admincommands.CommandObject;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgTableCommandAttributes;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.db2.luw.util.LUWNameTitleFormatProvider;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.db.models.db2.luw.LUWTable;
import com.ibm.db.models.db2.luw.LUWTableSpace;
import com.ibm.db.models.db2.luw.TableSpaceType;

import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;

public class LUWReorgTableCommandModelHelper extends LUWReorgCommandModelHelper 
{

	@Override
	public void initializeModel() 
	{
		// The inherited setup runs before the tablespace lists are filled. adminCommandAttributes,
		// which receives them, is an inherited field.
		super.initializeModel();
		
		Database database = connectionProfileUtilities.getDatabaseFromProfile();	
		
		// The profile's database is cast to LUWDatabase, so this helper needs a DB2 LUW database
		// model. A null tablespace list skips the sorting entirely.
		EList<?> tablespaces = ((LUWDatabase)database).getTablespaces();
		if (tablespaces != null)
		{
			for(Iterator<?> tableSpaceIterator = ((LUWDatabase) database).getTablespaces().iterator(); tableSpaceIterator.hasNext();) 
			{
				LUWTableSpace tableSpace = (LUWTableSpace) tableSpaceIterator.next();
				TableSpaceType type = tableSpace.getTablespaceType();
				// Each tablespace goes into at most one list: system temporary ones into the
				// system temp list, large ones into the large list, and every other type into
				// neither. For example, one system temporary tablespace, one large tablespace and
				// one of another type add one entry to each list.
				if (type.equals(TableSpaceType.SYSTEM_TEMP_LITERAL)){
					addModelMultiplicityFeatureValue(adminCommandAttributes, LUWReorgCommandPackage.eINSTANCE.getLUWReorgTableCommandAttributes_SystemTempTableSpaces(), tableSpace);
				} else if (type.equals(TableSpaceType.LARGE_LITERAL)){
					addModelMultiplicityFeatureValue(adminCommandAttributes, LUWReorgCommandPackage.eINSTANCE.getLUWReorgTableCommandAttributes_LargeTableSpaces(), tableSpace);
				}
			}
		}
	}
	
	public List<LUWTableSpace> getSystemTempTableSpaces()
    {
    	// The attributes are looked up from adminCommand through ExpertAssistantUtilities and cast
    	// to the table reorg kind. The cast fails if the command carries another kind of
    	// attributes.
    	LUWReorgTableCommandAttributes reorgTableCommandAttributes = 
    		(LUWReorgTableCommandAttributes) ExpertAssistantUtilities.getAdminCommandAttributes(adminCommand);
		return reorgTableCommandAttributes.getSystemTempTableSpaces();
    }

	public List<LUWTableSpace> getLargeTableSpaces()
    {
    	LUWReorgTableCommandAttributes reorgTableCommandAttributes = 
    		(LUWReorgTableCommandAttributes) ExpertAssistantUtilities.getAdminCommandAttributes(adminCommand);
		return reorgTableCommandAttributes.getLargeTableSpaces();
    }

	protected AdminCommand getAdminCommand() 
	{
		// Creates the table reorg command from which the command builder later reads its options
		// and command objects.
		return LUWReorgCommandFactory.eINSTANCE.createLUWReorgTableCommand();
	}
	
	protected void addSelectedObjectsToAdminCommand() 
    {
        for (Iterator<?> iterator = selection.iterator(); iterator.hasNext();) 
        {
            Object selectedObject = iterator.next();
            // Only tables are accepted. Indexes and other elements are skipped, though they still
            // reach the name and title provider through selection.toList.
            if (selectedObject instanceof LUWTable)
            {
            	CommandObject commandObject = AdminCommandsFactory.eINSTANCE.createCommandObject();
            	commandObject.setSqlObject((SQLObject) selectedObject);
                EStructuralFeature feature = AdminCommandsPackage.eINSTANCE.getAdminCommand_CommandObjects();
                // Each table is added by its own add command executed through the command manager,
                // rather than by editing the command-object list directly.
                ICommand cmd = CommandFactory.INSTANCE.createAddCommand("add CommandObject", adminCommand, feature, commandObject);
                DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
            }
        }
    }
	
	protected AdminCommandAttributes getAdminCommandAttributes() 
	{
		return LUWReorgCommandFactory.eINSTANCE.createLUWReorgTableCommandAttributes();
	}
	
	protected String getAdminCommandName()
    {
        LUWNameTitleFormatProvider luwNameTitleFormatProvider = null;
        List<?> objects = selection.toList();
        // Element types play no part here. Only whether several elements are selected picks the
        // plural or singular message.
        if(isMultiSelection())
        {
        	luwNameTitleFormatProvider = 
        		new LUWNameTitleFormatProvider(IAManager.REORGTABLES_TITLE, objects);
        }
        else
        {
        	luwNameTitleFormatProvider = 
                new LUWNameTitleFormatProvider(IAManager.REORGTABLE_TITLE, objects);
        }
        return luwNameTitleFormatProvider.getName();
    }
	
	protected String getAdminCommandTitle()
    {
        LUWNameTitleFormatProvider luwNameTitleFormatProvider = null;
        List<?> objects = selection.toList();
        if(isMultiSelection())
        {
        	luwNameTitleFormatProvider = 
        		new LUWNameTitleFormatProvider(IAManager.REORGTABLES_TITLE, objects);
        }
        else
        {
        	luwNameTitleFormatProvider = 
                new LUWNameTitleFormatProvider(IAManager.REORGTABLE_TITLE, objects);
        }
        // Uses the same message choice as getAdminCommandName but returns the provider's title
        // form.
        return luwNameTitleFormatProvider.getTitle();
    }
	
	protected String getAdminCommandDescription()
    {
		return IAManager.REORGTABLE_GENERAL_DESCRIPTION;
    }
}
