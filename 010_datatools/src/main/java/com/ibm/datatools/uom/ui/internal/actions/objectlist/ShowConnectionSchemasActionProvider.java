/*
 * Offers an action that opens the schema flat folder of a given database in the object list.
 * Unlike the database provider, getAction here returns an action for any database without checking
 * whether a connection profile is selected.
 */
package com.ibm.datatools.uom.ui.internal.actions.objectlist;

import com.ibm.datatools.dse.ui.internal.actions.objectlist.AbstractShowConnectionObjectsActionProvider;
import com.ibm.datatools.core.ui.icons.ImageDescription;
import com.ibm.datatools.uom.internal.content.flatfolders.Schemas;
import com.ibm.datatools.uom.internal.i18n.IAManager;
import com.ibm.datatools.uom.ui.internal.content.provider.FlatFolderUtility;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.jface.action.Action;

/**
 * Action provider that shows all schemas of a connection.
 *
 */
public class ShowConnectionSchemasActionProvider extends
        AbstractShowConnectionObjectsActionProvider
{
    
    private class ShowConnectionSchemasInObjectListAction extends
            AbstractShowConnectionObjectsAction
    {
        /**
         * The label and the schema icon are fixed; only the bound database varies between
         * instances.
         */
        public ShowConnectionSchemasInObjectListAction(Database database)
        {
            super(IAManager.FlatFolder_schemas, database);
            setImageDescriptor(ImageDescription.getSchemaDescriptor());
        }
        
        /**
         * The folder is looked up again from the database on each run and stored in the inherited
         * container before the inherited run is invoked.
         */
        public void run()
        {
            container = FlatFolderUtility.getFlatFolder(database, Schemas.class);
            super.run();
        }
    }
    
    /* (non-Javadoc)
     * @see com.ibm.datatools.uom.ui.internal.actions.objectlist.AbstractShowConnectionObjectsActionProvider#getAction(org.eclipse.datatools.modelbase.sql.schema.Database)
     */
    public Action getAction(Database db)
    {
        // A new action object is built on every call and bound to db.
        return new ShowConnectionSchemasInObjectListAction(db); 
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
