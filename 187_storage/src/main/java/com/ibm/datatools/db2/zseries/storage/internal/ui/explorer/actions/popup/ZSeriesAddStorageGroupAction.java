/*
 * Provides a popup action that creates a storage group for the single selected zSeries database.
 * run gets an add-storage-group command from the shared ZSeriesCommandFactory, executes it and
 * passes the new group, taken as the first affected object, to the base class post-action.
 * Failures are logged instead of being propagated.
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
import com.ibm.db.models.db2.zSeries.ZSeriesStorageGroup;

import org.eclipse.jface.resource.ImageDescriptor;

/**
 * Add a storage group
 */
public class ZSeriesAddStorageGroupAction extends AbstractAction 
{
    private static final String COMMAND = ResourceLoader.INSTANCE.queryString("DATATOOLS.DB2.ZSERIES.STORAGE.UI.COMMAND.ADD_STORAGE_GROUP"); //$NON-NLS-1$
    /**
     * All instances of this action share the single ZSeriesCommandFactory instance stored here.
     */
    private static final ZSeriesCommandFactory zSeriesFactory = ZSeriesCommandFactory.INSTANCE;
    private static final String TEXT = ResourceLoader.INSTANCE.queryString("DATATOOLS.DB2.ZSERIES.STORAGE.UI.ACTIONS.SG"); //$NON-NLS-1$

    public void initialize()
    {
        ImageDescriptor descriptor = ImageDescription.getStorageGroupDescriptor();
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
            IDataToolsCommand cmd = zSeriesFactory.createAddStorageGroupCommand(COMMAND, db);
            execute(cmd);
            // Only the first affected object is read. If there is none, or it is not a storage
            // group, the exception is logged and no post-action happens.
            ZSeriesStorageGroup storageGroup = (ZSeriesStorageGroup) cmd.getAffectedObjects().iterator().next();
            super.executePostAction(storageGroup);
        }
        catch (Exception e)
        {
            Logger.log(this, e, CoreUIDebugOptions.LOG_ME);
        }
    }
}
