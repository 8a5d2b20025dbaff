package com.ibm.datatools.uom.ui.internal.actions.objectlist;

import com.ibm.datatools.dse.ui.internal.actions.objectlist.AbstractShowConnectionObjectsActionProvider;
import com.ibm.datatools.dse.ui.internal.content.flatfolders.custom.DummyDatabaseFolder;
import com.ibm.datatools.uom.internal.i18n.IAManager;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.icons.ImageDescription;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.jface.action.Action;

/**
 * <code>ShowConnectionDatabaseActionProvider</code> provides an action to show a 
 * <code>Database</code>. The action is only
 * provided while a connection profile is selected.
 * 
 *
 */
public class ShowConnectionDatabaseActionProvider extends
        AbstractShowConnectionObjectsActionProvider
{


    /**
     * <code>ShowConnectionDatabaseInObjectListAction</code> is an action that shows a
     *  <code>Database</code> in the object list editor.
     * 
     *
     */
    private class ShowConnectionDatabaseInObjectListAction extends
            AbstractShowConnectionObjectsAction
    {

        /**
         * Initializes the new <code>ShowConnectionDatabaseInObjectListAction</code>
         *  with the
         * specified <code>database</code>.
         * 
         * @param database The database to show.
         */
        public ShowConnectionDatabaseInObjectListAction(Database database)
        {
            // The database is kept by the superclass, and run() relies on it when building the
            // folder.
            super(IAManager.ShowAction_DatabaseLabel, database);
            setImageDescriptor(ImageDescription.getDatabaseDescriptor());
        }
        
        /*
         * (non-Javadoc)
         * @see org.eclipse.jface.action.IAction#run()
         */
        public void run()
        {
            // The folder must be set before super.run(), which shows whatever container holds. A
            // new dummy folder is made on each run.
            container = new DummyDatabaseFolder(database);
            super.run();
        }
    }
    
    /* (non-Javadoc)
     * @see com.ibm.datatools.uom.ui.internal.actions.objectlist.AbstractShowConnectionObjectsActionProvider#getAction(org.eclipse.datatools.modelbase.sql.schema.Database)
     */
    public Action getAction(Database db)
    {
        // Returns null while no connection profile is selected, so the caller must handle a
        // missing action. A new action is made on each call.
        return isConnectionProfileSelected() 
            ? new ShowConnectionDatabaseInObjectListAction(db) : null;
    }

    public static String copyright()
    {
        return 
            "Licensed Materials - Property of IBM 5724-X85 " + //$NON-NLS-1$
            "\ufffd Copyright IBM Corp. 2005, 2014. " + //$NON-NLS-1$
            "All Rights Reserved. US Government Users Restricted Rights - " + //$NON-NLS-1$
            "Use, duplication or disclosure restricted by GSA ADP " + //$NON-NLS-1$
            "Schedule Contract with IBM Corp."; //$NON-NLS-1$
    } 
}
