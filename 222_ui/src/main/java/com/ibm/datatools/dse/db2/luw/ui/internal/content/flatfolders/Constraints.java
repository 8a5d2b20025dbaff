/*
 * Flat folder that lists the constraints of every table in the database. Unlike alias folders, its
 * load chain has three levels: schemas, then the tables in each schema, then the constraints of
 * each table. The create menu offers three kinds of constraint, and any Constraint subtype may be
 * shown in the folder.
 */
package com.ibm.datatools.dse.db2.luw.ui.internal.content.flatfolders;

import com.ibm.datatools.dse.db2.luw.ui.internal.content.loadmgr.LUWLoadUtility;
import com.ibm.datatools.dse.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.uom.internal.content.flatfolders.CreateSupport;
import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;
import com.ibm.datatools.dse.ui.internal.content.loadmgr.ChildrenLoader;
import com.ibm.datatools.dse.ui.internal.content.loadmgr.ILoadManagerListener;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadManager;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadUtility;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.content.virtual.ConstraintNode;
import org.eclipse.datatools.modelbase.sql.constraints.Constraint;

public class Constraints extends FlatFolder implements CreateSupport {
    /**
     * Return the labels for the create menu items
     * @return String[]
     */
    public String[] getCreateLabels() {
        // One create label for each kind offered: check constraint, unique constraint and foreign
        // key, in that order.
        return new String [] { IAManager.FlatFolder_Create_Check_Constraint, 
        					   IAManager.FlatFolder_Create_Unique_Constraint,
        						IAManager.FlatFolder_Create_Foreign_Key
        					 };
    }
	/**
	 * Constructor for Constraints
	 */
	public Constraints(Object parent) {
        // The create node is a template with empty names and a null parent, as in the other flat
        // folders.
        super(parent,IAManager.FlatFolder_constraints,new ConstraintNode("","",null));
        // Both flags are true here, while Aliases and FederatedStoredProcedures set the second one
        // to false.
        setRequiredContextForNewChild(true, true); 
	}

	protected void loadContents(ILoadManagerListener progress) {
		// Tables are reached through the LUW-specific loader, but the constraints themselves come
		// from the generic LoadUtility loader.
		LoadManager.load(this,progress,new
		        ChildrenLoader[] {LoadUtility.loadDbSchemas,LUWLoadUtility.loadSchemaTables,LoadUtility.loadTableConstraints});	    
	}
	
	public boolean canContainObjectType(Object obj) {
		// Any Constraint is accepted, so check, unique and foreign-key constraints all pass. Null
		// yields false.
		if (obj instanceof Constraint){
			return true;
		}else {
			return false;
		}
	}
	
	public static String copyright() 
	{
		return "Licensed Materials - Property of IBM 5724-X85 \ufffd Copyright IBM Corp. 2005, 2012. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	}
}
