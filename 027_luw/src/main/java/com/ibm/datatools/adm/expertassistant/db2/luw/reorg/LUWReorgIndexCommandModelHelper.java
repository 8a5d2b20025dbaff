/*
 * Builds the admin-command model for reorganizing indexes from the current selection, supplying
 * the attributes object, the command objects and the display name, title and description. Each
 * table or index in the selection becomes a command object added to adminCommand through the
 * plugin's command manager; other elements are skipped. The name and title share one choice of
 * message: the type of the first selected element picks table or index wording, and
 * isMultiSelection picks plural or singular. The inherited selection and adminCommand fields must
 * be set before these methods run.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.reorg;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandAttributes;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandsFactory;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandsPackage;
import com.ibm.datatools.adm.command.models.admincommands.CommandObject;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgCommandFactory;
import com.ibm.datatools.adm.expertassistant.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.db2.luw.util.LUWNameTitleFormatProvider;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.db.models.db2.luw.LUWIndex;
import com.ibm.db.models.db2.luw.LUWTable;

import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;

public class LUWReorgIndexCommandModelHelper extends LUWReorgCommandModelHelper 
{
	protected AdminCommand getAdminCommand() 
	{
		return null;
	}
	
	/**
	 * The attributes are the index-specific kind made by the reorg command factory.
	 */
	protected AdminCommandAttributes getAdminCommandAttributes() 
	{
		return LUWReorgCommandFactory.eINSTANCE.createLUWReorgIndexCommandAttributes();
	}
	
	protected void addSelectedObjectsToAdminCommand() 
    {
        for (Iterator iterator = selection.iterator(); iterator.hasNext();) 
        {
            Object selectedObject = iterator.next();
            // Tables and indexes are both accepted and stored as the command object's SQL object;
            // any other selected element adds nothing.
            if (selectedObject instanceof LUWTable ||
            	selectedObject instanceof LUWIndex)
            {
            	CommandObject commandObject = AdminCommandsFactory.eINSTANCE.createCommandObject();
            	commandObject.setSqlObject((SQLObject) selectedObject);
                EStructuralFeature feature = AdminCommandsPackage.eINSTANCE.getAdminCommand_CommandObjects();
                // Each object is added by its own add command run through the command manager. A
                // selection of three tables therefore yields three separate executions, not one
                // direct list change.
                ICommand cmd = CommandFactory.INSTANCE.createAddCommand("add CommandObject", adminCommand, feature, commandObject);
                DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
            }
        }
    }
	
	protected String getAdminCommandName()
    {
        LUWNameTitleFormatProvider luwNameTitleFormatProvider = null;
        List<?> objects = selection.toList();
        Object object = selection.getFirstElement();
        // Only the first element decides the wording. A selection starting with a table uses the
        // table messages even if indexes follow. A selection starting with an index, or with
        // anything that is not a table, uses the index messages.
        if(object instanceof LUWTable)
        {
            if(isMultiSelection())
            {
            	luwNameTitleFormatProvider = 
            		new LUWNameTitleFormatProvider(IAManager.REORGINDEXES4TABLES_TITLE, objects);
            }
            else
            {
            	luwNameTitleFormatProvider = 
                    new LUWNameTitleFormatProvider(IAManager.REORGINDEXES4TABLE_TITLE, objects);
            }
        }
        else
        {
            if(isMultiSelection())
            {
            	luwNameTitleFormatProvider = 
                    new LUWNameTitleFormatProvider(IAManager.REORGINDEXES_TITLE, objects);
            }
            else
            {
            	luwNameTitleFormatProvider = 
                    new LUWNameTitleFormatProvider(IAManager.REORGINDEX_TITLE, objects);
            }
        }
        // Every branch assigns the provider, so it is not null here. The full selection list is
        // passed for formatting, including elements that addSelectedObjectsToAdminCommand skipped.
        return luwNameTitleFormatProvider.getName();
    }
	
	protected String getAdminCommandTitle()
    {
        LUWNameTitleFormatProvider luwNameTitleFormatProvider = null;
        List<?> objects = selection.toList();
        Object object = selection.getFirstElement();
        // Same message choice as getAdminCommandName, but the provider's title form is returned
        // instead of its name.
        if(object instanceof LUWTable)
        {
            if(isMultiSelection())
            {
            	luwNameTitleFormatProvider = 
            		new LUWNameTitleFormatProvider(IAManager.REORGINDEXES4TABLES_TITLE, objects);
            }
            else
            {
            	luwNameTitleFormatProvider = 
                    new LUWNameTitleFormatProvider(IAManager.REORGINDEXES4TABLE_TITLE, objects);
            }
        }
        else
        {
            if(isMultiSelection())
            {
            	luwNameTitleFormatProvider = 
                    new LUWNameTitleFormatProvider(IAManager.REORGINDEXES_TITLE, objects);
            }
            else
            {
            	luwNameTitleFormatProvider = 
                    new LUWNameTitleFormatProvider(IAManager.REORGINDEX_TITLE, objects);
            }
        }
        return luwNameTitleFormatProvider.getTitle();
    }
	
	protected String getAdminCommandDescription()
    {
		return IAManager.REORGINDEX_GENERAL_DESCRIPTION;
    }
}
