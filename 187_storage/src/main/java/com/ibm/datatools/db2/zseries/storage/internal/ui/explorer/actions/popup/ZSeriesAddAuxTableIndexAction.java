/*
 * Provides a popup action that adds an index to the selected auxiliary table and gives it default
 * properties. run executes an add-index command from the inherited commandFactory. Through the
 * plugin's command manager it then marks the new index as non-unique, sets a fixed piece size and
 * passes the index to the post-action. selectionChanged enables the action only while the selected
 * table's index list is empty, so a table that already has an index cannot get another one through
 * this action.
 */
package com.ibm.datatools.db2.zseries.storage.internal.ui.explorer.actions.popup;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.util.CoreUIDebugOptions;
import com.ibm.datatools.core.internal.ui.util.logging.Logger;
import com.ibm.datatools.db2.zseries.storage.internal.ui.util.ResourceLoader;
import com.ibm.datatools.db2.zseries.storage.ui.icons.ImageDescription;
import com.ibm.db.models.db2.zSeries.ZSeriesAuxiliaryTable;
import com.ibm.db.models.db2.zSeries.ZSeriesIndex;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.SelectionChangedEvent;

/**
 * Add a index to an aux table
 */
public class ZSeriesAddAuxTableIndexAction extends AbstractAction 
{
    private static final String COMMAND = ResourceLoader.INSTANCE.queryString("DATATOOLS.DB2.ZSERIES.STORAGE.UI.COMMAND.ADD_AUX_TABLE_INDEX"); //$NON-NLS-1$
    private static final String TEXT = ResourceLoader.INSTANCE.queryString("DATATOOLS.DB2.ZSERIES.STORAGE.UI.ACTIONS.AUX_TABLE_INDEX"); //$NON-NLS-1$

    protected void initialize()
    {
        ImageDescriptor descriptor = ImageDescription.getTableDescriptor();
        initializeAction(descriptor, descriptor, TEXT, TEXT);
    }
    
    /**
     * @see org.eclipse.jface.action.Action#run()
     */
    public void run()
    {
        try
        {
            ZSeriesAuxiliaryTable table = (ZSeriesAuxiliaryTable) getUniqueSelection(ZSeriesAuxiliaryTable.class);
            
            
            // The command is final because the anonymous Runnable below reads it after execute has
            // run.
            final IDataToolsCommand cmd = commandFactory.createAddIndexCommand(COMMAND, table);
            execute(cmd);
            // The default settings are applied inside a Runnable given to the command manager, so
            // the changes run through it and not as direct edits.
            DataToolsPlugin.getDefault().getCommandManager().runCommand(
                    new Runnable()
                    {
                        public void run()
                        {
                           // If the command affected nothing, no defaults are set and no
                           // post-action runs.
                           if (cmd.getAffectedObjects().size() > 0)
                            {	
                                // Set the default properties of the new index
                                ZSeriesIndex index = (ZSeriesIndex) cmd.getAffectedObjects().iterator().next();
                                index.setUnique(false);
                                index.setPieceSize(4194304);
                                
                                // The outer instance is named explicitly because, inside the
                                // anonymous Runnable, plain this refers to the Runnable.
                                ZSeriesAddAuxTableIndexAction.this.executePostAction(index);
                            }
                        }
                    }
            );
        }
        catch (Exception e)
        {
            Logger.log(this, e, CoreUIDebugOptions.LOG_ME);
        }
    }

    /**
     * Enabled only if the aux table has no index yet
     */
    @Override
    public void selectionChanged(SelectionChangedEvent event)
    {
        try
        {
            super.selectionChanged(event);
            ZSeriesAuxiliaryTable table = (ZSeriesAuxiliaryTable) getUniqueSelection(ZSeriesAuxiliaryTable.class);
            // If no single auxiliary table is selected, the enabled state stays as the base class
            // set it.
            if (table != null)
            {
                if (table.getIndex().isEmpty())
                {
                    setEnabled(true);
                }
                else
                {
                    setEnabled(false);
                }
            }
        }
        catch (Exception e)
        {
            Logger.log(this, e, CoreUIDebugOptions.LOG_ME);
        }
    }
}
