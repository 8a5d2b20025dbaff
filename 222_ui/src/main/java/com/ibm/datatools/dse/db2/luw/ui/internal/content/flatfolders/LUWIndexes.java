/*
 * LUW version of the Indexes folder. It changes two things from the base: the load chain, which
 * also reaches nicknames, and the create label. Which objects it accepts is still decided by the
 * inherited canContainObjectType.
 */
package com.ibm.datatools.dse.db2.luw.ui.internal.content.flatfolders;

import com.ibm.datatools.dse.db2.luw.ui.internal.content.loadmgr.LUWLoadUtility;
import com.ibm.datatools.dse.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.uom.internal.content.flatfolders.Indexes;
import com.ibm.datatools.dse.ui.internal.content.loadmgr.ChildrenLoader;
import com.ibm.datatools.dse.ui.internal.content.loadmgr.ILoadManagerListener;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadManager;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadUtility;

public class LUWIndexes extends Indexes {
	public LUWIndexes(Object parent) {	
		super(parent);
	}

    protected void loadContents(ILoadManagerListener progress) {
        // The middle loader brings in nicknames as well as tables, so indexes defined on nicknames
        // appear together with table indexes.
        LoadManager.load(this,progress,new
                ChildrenLoader[] { LoadUtility.loadDbSchemas,LUWLoadUtility.loadSchemaTablesAndNickNames,LoadUtility.loadTableIndexes });        
    }

	public static String copyright() {   
		return "Licensed Materials - Property of IBM 5724-X85 \ufffd Copyright IBM Corp. 2005, 2012. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	}

	/**
	 * Override the inherited getCreateLabels() method.
	 */
	@Override
	public String[] getCreateLabels() {
		// Returns a single LUW create label in place of the inherited one.
		return new String[] { IAManager.FlatFolder_Create_Index };
	}
}
