/*
 * Provides a popup action that adds an auxiliary table to the single selected DB2 schema. run asks
 * the table space command factory for an add command, executes it, and passes the first affected
 * object, cast to an auxiliary table, to the base class post-action. selectionChanged first lets
 * the base class update its state and then enables the action only when the schema's database
 * vendor is the zSeries product string. Both methods log any exception instead of throwing it.
 */
package com.ibm.datatools.db2.zseries.storage.internal.ui.explorer.actions.popup;

import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.util.CoreUIDebugOptions;
import com.ibm.datatools.core.internal.ui.util.logging.Logger;
import com.ibm.datatools.db2.zseries.storage.internal.ui.util.ResourceLoader;
import com.ibm.datatools.db2.zseries.storage.ui.command.ZSeriesTableSpaceCommandFactory;
import com.ibm.datatools.db2.zseries.storage.ui.icons.ImageDescription;
import com.ibm.datatools.internal.core.util.ModelHelper;
import com.ibm.db.models.db2.DB2Schema;
import com.ibm.db.models.db2.zSeries.ZSeriesAuxiliaryTable;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.SelectionChangedEvent;

/**
 * Add an aux table to a schema
 */
public class ZSeriesAddAuxTableAction extends AbstractAction 
{
    /**
     * This label is looked up once, when the class loads, and becomes the name of every add
     * command the action creates.
     */
    private static final String COMMAND = ResourceLoader.INSTANCE.queryString("DATATOOLS.DB2.ZSERIES.STORAGE.UI.COMMAND.ADD_AUX_TABLE"); //$NON-NLS-1$
    private static final String TEXT = ResourceLoader.INSTANCE.queryString("DATATOOLS.DB2.ZSERIES.STORAGE.UI.ACTIONS.AUX_TABLE"); //$NON-NLS-1$

    protected void initialize()
    {
        ImageDescriptor descriptor = ImageDescription.getTableDescriptor();
        // The same descriptor is used for both image arguments and the same text for both label
        // arguments.
        initializeAction(descriptor, descriptor, TEXT, TEXT);
    }
    
    /**
     * @see org.eclipse.jface.action.Action#run()
     */
    public void run()
    {
        try
        {
            DB2Schema schema = (DB2Schema) getUniqueSelection(DB2Schema.class);
            IDataToolsCommand cmd = ZSeriesTableSpaceCommandFactory.INSTANCE.createAddAuxTableCommand(COMMAND, schema);
            execute(cmd);
            // Only the first affected object is used. If the collection is empty or the object is
            // not an auxiliary table, the exception is logged by the catch and the post-action is
            // skipped.
            ZSeriesAuxiliaryTable auxTable = (ZSeriesAuxiliaryTable) cmd.getAffectedObjects().iterator().next();
            super.executePostAction(auxTable);
        }
        catch (Exception e)
        {
            Logger.log(this, e, CoreUIDebugOptions.LOG_ME);
        }
    }
    
    /**
     * Enabled only for z Series platform
     */
    @Override
    public void selectionChanged(SelectionChangedEvent event)
    {
        try
        {
            super.selectionChanged(event);
            DB2Schema schema = (DB2Schema) getUniqueSelection(DB2Schema.class);
            // With no unique schema selected, the enabled state stays as the base class left it.
            if (schema != null)
            {
                Database db = ModelHelper.getDatabase(schema);
                // A null vendor makes the comparison below throw, which is logged and leaves the
                // enabled state unchanged.
                String dbVender = db.getVendor();
                if (dbVender.equals("DB2 UDB zSeries")) //$NON-NLS-1$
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
