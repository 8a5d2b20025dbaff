/*
 * Supplies an object-list action that shows a database's XML schemas. getAction wraps the given
 * database in a new inner action. When that action runs, it looks up the flat folder holding
 * XMLSchemas for the database through FlatFolderUtility and stores it in the inherited container
 * field. It then hands control to the superclass run.
 */
package com.ibm.datatools.dse.db2.zseries.ui.internal.actions.objectlist;

import com.ibm.datatools.dse.db2.zseries.ui.internal.i18n.IAManager;
import com.ibm.datatools.dse.db2.zseries.ui.internal.i18n.IconManager;
import com.ibm.datatools.uom.internal.content.flatfolders.XMLSchemas;
import com.ibm.datatools.dse.ui.internal.actions.objectlist.AbstractShowConnectionObjectsActionProvider;
import com.ibm.datatools.uom.ui.internal.content.provider.FlatFolderUtility;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.jface.action.Action;

/**
 * Action provider for showing the XML schemas of a database in the object list.
 * 
 */
public class ShowXMLSchemasActionProvider extends AbstractShowConnectionObjectsActionProvider {

    /**
     * Each instance is bound to one database, which goes to the superclass together with the
     * folder label text.
     */
    private class ShowXMLSchemasAction extends AbstractShowConnectionObjectsAction {
        public ShowXMLSchemasAction(Database db) {
            super(IAManager.FlatFolder_xml_schema_repositories, db);
            setImageDescriptor(IconManager
                .getImageDescriptor("platform:/plugin/com.ibm.datatools.uom.ui/icons/xmlschema.gif"));
        }

        public void run() {
            // The container is set before super.run() so the inherited run sees this database's
            // XML schema folder. The lookup is repeated on every run rather than kept from
            // construction.
            container = FlatFolderUtility.getFlatFolder(database, XMLSchemas.class);
            super.run();
        }
    }


    /**
     * Create action for provider-specific db object type
     * 
     * @param database
     *            underlying db
     * @return show provider action
     */
    public Action getAction(Database database) {
        // A fresh action is built on each call, so one database's action never holds another
        // database's container.
        return new ShowXMLSchemasAction(database);
    }

    public static String copyright() {
        return "Licensed Materials - Property of Example Vendor 5724-X85 \ufffd Copyright Example Vendor 2005, 2012. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$
    }

}
