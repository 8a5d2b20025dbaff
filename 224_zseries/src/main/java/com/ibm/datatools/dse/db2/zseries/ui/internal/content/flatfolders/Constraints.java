/*
 * Defines the flat folder that lists the constraints of every table in every schema of a database.
 * It offers three create entries: check, unique and foreign key. Loading chains three steps, each
 * working from the objects the previous one loaded: schemas, then each schema's tables through the
 * zSeries loader, then each table's constraints. Any Constraint model object may be a member.
 */
package com.ibm.datatools.dse.db2.zseries.ui.internal.content.flatfolders;

import com.ibm.datatools.dse.db2.zseries.ui.internal.content.loadmgr.ZSeriesLoadUtility;
import com.ibm.datatools.dse.db2.zseries.ui.internal.i18n.IAManager;
import com.ibm.datatools.uom.internal.content.flatfolders.CreateSupport;
import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;
import com.ibm.datatools.dse.ui.internal.content.loadmgr.ChildrenLoader;
import com.ibm.datatools.dse.ui.internal.content.loadmgr.ILoadManagerListener;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadManager;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadUtility;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.content.virtual.ConstraintNode;
import org.eclipse.datatools.modelbase.sql.constraints.Constraint;

/**
 * Flat folder containing all of the constraints of the database's tables.
 * 
 */
public class Constraints extends FlatFolder implements CreateSupport {

    public Constraints(Object parent) {
        // A ConstraintNode with empty label strings and no parent is the creation node.
        super(parent, IAManager.FlatFolder_constraints, new ConstraintNode("", "", null));//$NON-NLS-1$ //$NON-NLS-2$
        // Both context flags are on, while the schema-level folders set only the first, since a
        // constraint is loaded under a table rather than directly under a schema.
        setRequiredContextForNewChild(true, true);
    }

    /*
     * @see CreateSupport#getCreateLabels
     */
    public String[] getCreateLabels() {
        // The order of the array is the order in which the three create entries are offered.
        return new String[] {
            IAManager.FlatFolder_Create_Check_Constraint,
            IAManager.FlatFolder_Create_Unique_Constraint,
            IAManager.FlatFolder_Create_Foreign_Key};
    }

    /*
     * @see FlatFolder#loadContents
     */
    protected void loadContents(ILoadManagerListener progressMonitor) {
        // Reordering the loaders would ask for table constraints before any tables are loaded, so
        // the chain must stay database to schema to table to constraint.
        LoadManager.load(this, progressMonitor, new ChildrenLoader[] {
            LoadUtility.loadDbSchemas, ZSeriesLoadUtility.loadSchemaTables, LoadUtility.loadTableConstraints});
    }

    public boolean canContainObjectType(Object modelObject) {
        // The test uses the base Constraint type, so check, unique and foreign key constraints all
        // pass it.
        return modelObject instanceof Constraint;
    }

    public static String copyright() {
        return "Licensed Materials - Property of Example Vendor 5724-X85 \ufffd Copyright Example Vendor 2005, 2012. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$
    }
}
