/*
 * Explorer popup action that runs the factory's add-VCAT command on the single selected z/OS
 * database, then passes the VCAT the command produced to the inherited post action for selection
 * and editing. The command label and menu text come from the resource bundle once, when the class
 * loads. initialize gives the action its VCAT icon and text. A failure anywhere in run is logged,
 * not thrown.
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
import com.ibm.db.models.db2.zSeries.ZSeriesVCAT;

import org.eclipse.jface.resource.ImageDescriptor;

/**
 * Add a VCAT (an integrated catalog facility catalog that storage groups and partitions name)
 */
public class ZSeriesAddVCATAction extends AbstractAction
{
    /**
     * Read once at class load and used as the command's label.
     */
    private static final String COMMAND = ResourceLoader.INSTANCE.queryString("DATATOOLS.DB2.ZSERIES.STORAGE.UI.COMMAND.ADD_VCAT"); //$NON-NLS-1$
    private static final ZSeriesCommandFactory zSeriesFactory = ZSeriesCommandFactory.INSTANCE;
    private static final String TEXT = ResourceLoader.INSTANCE.queryString("DATATOOLS.DB2.ZSERIES.STORAGE.UI.ACTIONS.VCAT"); //$NON-NLS-1$

    public void initialize()
    {
        ImageDescriptor descriptor = ImageDescription.getVCATDescriptor();
        initializeAction(descriptor, descriptor, TEXT, TEXT);
    }

    /**
     * Adds a VCAT under a unique name to the selected ZSeriesDatabase and selects it for editing.
     */
    public void run()
    {
        try
        {
            // The selection must be a single z/OS database; a missing or wrong selection ends in
            // an exception that the catch below logs.
            ZSeriesDatabase db = (ZSeriesDatabase) getUniqueSelection(ZSeriesDatabase.class);
            IDataToolsCommand cmd = zSeriesFactory.createAddVCATCommand(COMMAND, db);
            execute(cmd);
            // The first affected object is taken as the new VCAT; if the command affected nothing,
            // next throws and the catch logs it.
            ZSeriesVCAT vcat = (ZSeriesVCAT) cmd.getAffectedObjects().iterator().next();
            super.executePostAction(vcat);
        }
        catch (Exception e)
        {
            // Errors are logged and swallowed, so the menu action never throws to its caller.
            Logger.log(this, e, CoreUIDebugOptions.LOG_ME);
        }
    }
}
