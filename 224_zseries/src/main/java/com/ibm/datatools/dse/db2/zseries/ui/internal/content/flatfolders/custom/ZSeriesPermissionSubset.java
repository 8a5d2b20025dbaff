/*
 * Subset folder of row permissions that loads the subset's associated SQL objects and then the
 * permissions of tables. A permission is accepted only if its subject table or subject MQT
 * matches, by name and schema name, an associated object that isNewObject does not report as new.
 * The test has the same structure as the mask subset's, with DB2Permission in place of DB2Mask.
 */
package com.ibm.datatools.dse.db2.zseries.ui.internal.content.flatfolders.custom;

import com.ibm.datatools.db2.internal.ui.explorer.providers.content.node.RowPermissionNode;
import com.ibm.datatools.uom.internal.content.flatfolders.custom.PseudoFlatFolder;
import com.ibm.datatools.dse.ui.internal.content.loadmgr.ChildrenLoader;
import com.ibm.datatools.dse.ui.internal.content.loadmgr.ILoadManagerListener;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadManager;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadUtility;
import com.ibm.datatools.uom.internal.content.loadmgr.SubsetFolderLoadUtility;
import com.ibm.db.models.db2.DB2MaterializedQueryTable;
import com.ibm.db.models.db2.DB2Permission;
import com.ibm.db.models.db2.DB2Table;

import java.util.Iterator;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Table;

public class ZSeriesPermissionSubset extends PseudoFlatFolder {

    public ZSeriesPermissionSubset(String label) {
        // The folder's node is a RowPermissionNode with empty strings and a null parent.
        super(label, new RowPermissionNode("","",null)); //$NON-NLS-1$ $NON-NLS-2$
    }

    @Override
    protected void loadContents(ILoadManagerListener listener) {
        LoadManager.load(this, listener, new ChildrenLoader[]
                {
                        SubsetFolderLoadUtility.loadAssociatedSQLObjects, LoadUtility.loadTablePermissions
                });
    }

    @Override
    public boolean canContainObjectType(Object sqlObj) {
        // Null and non-permission objects are rejected before the cast below.
        if (!(sqlObj instanceof DB2Permission))
        {
            return false;
        }
        boolean isSubsetFoler = false;
        DB2Permission ddlSubsetChildObject = (DB2Permission) sqlObj;
        // Walks the associated objects until the first accepted match; an empty list leaves the
        // result false.
        Iterator iter = this.associatedObjects.iterator();
        while (iter.hasNext()) {
            SQLObject obj = (SQLObject) iter.next();
            // The table test requires the permission to have a subject table whose name and schema
            // name both equal the associated table's. For example, a permission on SALES.ORDERS
            // matches an associated SALES.ORDERS but not HR.ORDERS.
            if ((obj instanceof DB2Table)
                    && ddlSubsetChildObject.getSubjectTable() != null
                    && (obj.getName().equals(ddlSubsetChildObject.getSubjectTable().getName()))
                    && ((Table) obj).getSchema().getName().equals(ddlSubsetChildObject.getSubjectTable().getSchema().getName())) {
                
                // A new object is skipped without ending the scan, so a later matching object can
                // still make the result true.
                if (!isNewObject(obj))	{
                    isSubsetFoler = true;
                    break;
                }
            }
            // The MQT test runs even after the table test fails, so each associated object is
            // checked both ways.
            if((obj instanceof DB2MaterializedQueryTable)
                    && ddlSubsetChildObject.getSubjectMQT() != null
                    && (obj.getName().equals(ddlSubsetChildObject.getSubjectMQT().getName()))
                    && ((Table) obj).getSchema().getName().equals(ddlSubsetChildObject.getSubjectMQT().getSchema().getName()))
            {
                if (!isNewObject(obj)) {
                    isSubsetFoler = true;
                    break;
                }            
            }

        }
        // True only if some associated object matched and was not new.
        return isSubsetFoler;
    }

    public static String copyright() {
        return "Licensed Materials - Property of Example Vendor 5724-X85 \ufffd Copyright Example Vendor 2005, 2012. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
    }
}
