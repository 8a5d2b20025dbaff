/*
 * Subset folder of column masks that loads the subset's associated SQL objects and then the masks
 * of tables. It accepts a mask only when the mask's subject table or subject MQT matches, by both
 * name and schema name, an associated object that isNewObject does not report as new. The
 * associated objects therefore decide which of the loaded masks belong in this folder.
 */
package com.ibm.datatools.dse.db2.zseries.ui.internal.content.flatfolders.custom;

import com.ibm.datatools.db2.internal.ui.explorer.providers.content.node.ColumnMaskNode;
import com.ibm.datatools.uom.internal.content.flatfolders.custom.PseudoFlatFolder;
import com.ibm.datatools.dse.ui.internal.content.loadmgr.ChildrenLoader;
import com.ibm.datatools.dse.ui.internal.content.loadmgr.ILoadManagerListener;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadManager;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadUtility;
import com.ibm.datatools.uom.internal.content.loadmgr.SubsetFolderLoadUtility;
import com.ibm.db.models.db2.DB2Mask;
import com.ibm.db.models.db2.DB2MaterializedQueryTable;
import com.ibm.db.models.db2.DB2Table;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Table;

public class ZSeriesMaskSubset extends PseudoFlatFolder {

    public static final List<Object> NO_CHILDREN_LIST = new ArrayList<Object>();

    public ZSeriesMaskSubset(String label) {
        super(label, new ColumnMaskNode("","",null)); //$NON-NLS-1$ $NON-NLS-2$
    }

    @Override
    protected void loadContents(ILoadManagerListener listener) {
        LoadManager.load(this, listener, new ChildrenLoader[]
                {
                        SubsetFolderLoadUtility.loadAssociatedSQLObjects, LoadUtility.loadTableMasks
                });
    }

    @Override
    public boolean canContainObjectType(Object sqlObj) {
        // Null and non-mask objects are rejected before the cast below.
        if (!(sqlObj instanceof DB2Mask))
        {
            return false;
        }
        boolean isSubsetFoler = false;
        DB2Mask ddlSubsetChildObject = (DB2Mask) sqlObj;
        // Scans the associated objects and stops at the first accepted match; if the list is empty
        // the result stays false.
        Iterator iter = this.associatedObjects.iterator();
        while (iter.hasNext()) {
            SQLObject obj = (SQLObject) iter.next();
            // A table matches only when its name and its schema's name both equal those of the
            // mask's subject table. For example, an associated SCH1.T1 accepts a mask on SCH1.T1
            // but not a mask on SCH2.T1.
            if ((obj instanceof DB2Table)
                    && (ddlSubsetChildObject.getSubjectTable() != null)
                    && (obj.getName().equals(ddlSubsetChildObject.getSubjectTable().getName()))
                    && ((Table) obj).getSchema().getName().equals(ddlSubsetChildObject.getSubjectTable().getSchema().getName())) {
                
                // A matching object that isNewObject reports as new does not count, and the scan
                // moves on to the next associated object.
                if (!isNewObject(obj))	{
                    isSubsetFoler = true;
                    break;
                }
            }
            // The same name-and-schema test, applied to associated MQTs against the mask's subject
            // MQT; it runs even when the table test above did not match.
            if((obj instanceof DB2MaterializedQueryTable)
                    && (ddlSubsetChildObject.getSubjectMQT() != null)
                    && (obj.getName().equals(ddlSubsetChildObject.getSubjectMQT().getName()))
                    && ((Table) obj).getSchema().getName().equals(ddlSubsetChildObject.getSubjectMQT().getSchema().getName()))
            {
                if (!isNewObject(obj)) {
                    isSubsetFoler = true;
                    break;
                }            
            }

        }
        return isSubsetFoler;
    }

    public static String copyright() {
        // Returns a fixed notice string with no effect on behaviour.
        return "Licensed Materials - Property of Example Vendor 5724-X85 \ufffd Copyright Example Vendor 2005, 2012. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
    }
}
