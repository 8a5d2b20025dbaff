/*
 * Specialises the generic XMLSchemas container for DB2. It reads XML schemas straight from the
 * database in one loading step, supplies the XML schema create icon, and narrows membership to
 * DB2XMLSchema.
 */
package com.ibm.datatools.dse.db2.zseries.ui.internal.content.flatfolders;

import com.ibm.datatools.dse.db2.zseries.ui.internal.content.loadmgr.DB2LoadUtility;
import com.ibm.datatools.dse.db2.zseries.ui.internal.i18n.IconManager;
import com.ibm.datatools.uom.internal.content.flatfolders.XMLSchemas;
import com.ibm.datatools.dse.ui.internal.content.loadmgr.ChildrenLoader;
import com.ibm.datatools.dse.ui.internal.content.loadmgr.ILoadManagerListener;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadManager;
import com.ibm.db.models.db2.DB2XMLSchema;

import org.eclipse.jface.resource.ImageDescriptor;

/**
 * A container for the XML schemas of a database.
 * 
 */
public class XMLSchemaRepositories extends XMLSchemas {

    public XMLSchemaRepositories(Object parent) {
        // Labels and creation behaviour come from XMLSchemas; this constructor adds nothing.
        super(parent);
    }

    /*
     * @see XMLSchemas#loadContents
     */
    protected void loadContents(ILoadManagerListener progressMonitor) {
        // There is a single loader with no schema step before it, because XML schemas are loaded
        // from the database itself rather than per schema.
        LoadManager.load(this, progressMonitor, new ChildrenLoader[] {DB2LoadUtility.loadDbXMLSchemas});
    }

    public ImageDescriptor[] getCreateIcons() {
        // The same icon URI is used by the show action, so both display one image.
        return new ImageDescriptor[] {IconManager
            .getImageDescriptor("platform:/plugin/com.ibm.datatools.uom.ui/icons/xmlschema.gif")};
    }

    public boolean canContainObjectType(Object modelObject) {
        // This narrows the inherited test to DB2XMLSchema objects only.
        return modelObject instanceof DB2XMLSchema;
    }

    public static String copyright() {
        return "Licensed Materials - Property of Example Vendor 5724-X85 \ufffd Copyright Example Vendor 2005, 2012. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$
    }

}
