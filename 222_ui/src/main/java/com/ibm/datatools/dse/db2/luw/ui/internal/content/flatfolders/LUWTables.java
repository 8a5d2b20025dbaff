/*
 * LUW version of the Tables folder. It loads tables through an LUW loader and shows the LUW create
 * label. It also narrows the inherited filter so that nicknames are left out, even though the base
 * Tables folder would accept them.
 */
package com.ibm.datatools.dse.db2.luw.ui.internal.content.flatfolders;

import com.ibm.datatools.dse.db2.luw.ui.internal.content.loadmgr.LUWLoadUtility;
import com.ibm.datatools.dse.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.uom.internal.content.flatfolders.Tables;
import com.ibm.datatools.dse.ui.internal.content.loadmgr.ChildrenLoader;
import com.ibm.datatools.dse.ui.internal.content.loadmgr.ILoadManagerListener;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadManager;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadUtility;
import com.ibm.db.models.db2.luw.LUWNickname;

public class LUWTables extends Tables {
	public LUWTables(Object parent) {
		super(parent);
	}
	
	protected void loadContents(ILoadManagerListener listener) {
        // Uses the table-only loader, unlike LUWIndexes, which also loads nicknames.
        LoadManager.load(this,listener,new
                ChildrenLoader[] {LoadUtility.loadDbSchemas,LUWLoadUtility.loadSchemaTables});
	}
	
	public String[] getCreateLabels() {
		// Returns a single LUW create label in place of the inherited one.
		return new String[] { IAManager.FlatFolder_Create_Table };
	}
	@Override
	public boolean canContainObjectType(Object obj) {
        // Starts from the base answer, so an object the base rejects is never accepted here.
        boolean isTable = super.canContainObjectType(obj);
        boolean isNickname = (obj instanceof LUWNickname);
        // Both conditions must hold. For example, an LUWNickname that the base accepts gives
        // isTable true and isNickname true, so the result is false. A plain table gives true and
        // false, so the result is true.
        if (isTable && !isNickname){            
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
