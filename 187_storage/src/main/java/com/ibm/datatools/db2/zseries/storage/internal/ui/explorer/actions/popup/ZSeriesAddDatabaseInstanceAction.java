/*
 * Provides a popup action that adds a database instance under the single selected zSeries
 * database. run builds an add-database-instance command from the ZSeriesCommandFactory singleton,
 * executes it and passes the first affected object to the base class post-action. Any exception
 * along the way is logged and not rethrown.
 */
package com.ibm.datatools.db2.zseries.storage.internal.ui.explorer.actions.popup;

import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.util.CoreUIDebugOptions;
import com.ibm.datatools.core.internal.ui.util.logging.Logger;
import com.ibm.datatools.db2.zseries.storage.internal.ui.util.ResourceLoader;
import com.ibm.datatools.db2.zseries.storage.ui.icons.ImageDescription;
import com.ibm.datatools.db2.zseries.ui.command.ZSeriesCommandFactory;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabase;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabaseInstance;

import org.eclipse.jface.resource.ImageDescriptor;

/**
 * Add a database instance
 */
public class ZSeriesAddDatabaseInstanceAction extends AbstractAction 
{
    private static final String COMMAND = ResourceLoader.INSTANCE.queryString("DATATOOLS.DB2.ZSERIES.STORAGE.UI.COMMAND.ADD_DATABASEINSTANCE"); //$NON-NLS-1$
    /**
     * The factory singleton is held in a static field and shared by all instances of this action.
     */
    private static final ZSeriesCommandFactory zSeriesFactory = ZSeriesCommandFactory.INSTANCE;
    private static final String TEXT = ResourceLoader.INSTANCE.queryString("DATATOOLS.DB2.ZSERIES.STORAGE.UI.ACTIONS.DB"); //$NON-NLS-1$

    public void initialize()
    {
        ImageDescriptor descriptor = ImageDescription.getDatabaseInstanceDescriptor();
        initializeAction(descriptor, descriptor, TEXT, TEXT);
    }
    
    /**
     * @see org.eclipse.jface.action.Action#run()
     */
    public void run()
    {
        try
        {
            ZSeriesDatabase db = (ZSeriesDatabase) getUniqueSelection(ZSeriesDatabase.class);
            IDataToolsCommand cmd = zSeriesFactory.createAddDatabaseInstanceCommand(COMMAND, db);
            execute(cmd);
            // This assumes the first affected object is the new instance. An empty result or
            // another type throws, which is logged, and the post-action is skipped.
            ZSeriesDatabaseInstance dbi = (ZSeriesDatabaseInstance) cmd.getAffectedObjects().iterator().next();
            super.executePostAction(dbi);
        }
        catch (Exception e)
        {
            Logger.log(this, e, CoreUIDebugOptions.LOG_ME);
        }
    }
}
