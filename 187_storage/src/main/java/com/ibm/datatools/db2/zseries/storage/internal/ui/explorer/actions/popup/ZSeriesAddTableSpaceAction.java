/*
 * Provides a popup action that adds a table space to the single selected zSeries database
 * instance. run executes an add-table-space command from the shared ZSeriesCommandFactory and then
 * sets the new table space's defaults through the plugin's command manager. Only after that does
 * it pass the table space to the base class post-action. Any exception is logged rather than
 * thrown.
 */
package com.ibm.datatools.db2.zseries.storage.internal.ui.explorer.actions.popup;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.util.CoreUIDebugOptions;
import com.ibm.datatools.core.internal.ui.util.logging.Logger;
import com.ibm.datatools.db2.zseries.storage.internal.ui.util.ResourceLoader;
import com.ibm.datatools.db2.zseries.storage.ui.icons.ImageDescription;
import com.ibm.datatools.db2.zseries.ui.command.ZSeriesCommandFactory;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabaseInstance;
import com.ibm.db.models.db2.zSeries.ZSeriesTableSpace;

import org.eclipse.jface.resource.ImageDescriptor;

/**
 * Add a table space
 */
public class ZSeriesAddTableSpaceAction extends AbstractAction 
{
    private static final String COMMAND = ResourceLoader.INSTANCE.queryString("DATATOOLS.DB2.ZSERIES.STORAGE.UI.COMMAND.ADD_TABLESPACE"); //$NON-NLS-1$
    private static final ZSeriesCommandFactory zSeriesFactory = ZSeriesCommandFactory.INSTANCE;
    private static final String TEXT = ResourceLoader.INSTANCE.queryString("DATATOOLS.DB2.ZSERIES.STORAGE.UI.ACTIONS.TS"); //$NON-NLS-1$

    public void initialize()
    {
        ImageDescriptor descriptor = ImageDescription.getTableSpaceDescriptor();
        initializeAction(descriptor, descriptor, TEXT, TEXT);
    }
    
    /**
     * @see org.eclipse.jface.action.Action#run()
     */
    public void run()
    {
        try
        {
            ZSeriesDatabaseInstance db = (ZSeriesDatabaseInstance) getUniqueSelection(ZSeriesDatabaseInstance.class);
            IDataToolsCommand cmd = zSeriesFactory.createAddTableSpaceCommand(COMMAND, db);
            execute(cmd);
            // The table space is final so the anonymous Runnable below can set its properties. An
            // empty affected-object collection throws here, which is logged, and no defaults are
            // set.
            final ZSeriesTableSpace ts = (ZSeriesTableSpace) cmd.getAffectedObjects().iterator().next();
            // The defaults are set through the command manager's runCommand and not by calling the
            // setters directly.
            DataToolsPlugin.getDefault().getCommandManager().runCommand(
                new Runnable()
                {   
                    public void run()
                    {
                        // Set the default properties of the new table space
                        ts.setDsSize(4);
                        ts.setMaximumRows(255);
                    }
                }
                );
            // This runs after runCommand, so the post-action receives the table space once its
            // defaults have been applied.
            super.executePostAction(ts);
        }
        catch (Exception e)
        {
            Logger.log(this, e, CoreUIDebugOptions.LOG_ME);
        }
    }
}
