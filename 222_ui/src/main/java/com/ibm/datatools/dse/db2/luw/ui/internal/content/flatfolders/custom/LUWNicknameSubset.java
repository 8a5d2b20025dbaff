/*
 * Defines a subset folder of LUWNickname objects tied to the folder's associated schemas and
 * servers. loadContents loads the associated SQL objects and then the associated nicknames.
 * canContainObjectType scans associatedObjects, a field inherited from PseudoFlatFolder. It
 * accepts a nickname when an associated Schema has the same name as the nickname's schema, or an
 * associated LUWServer has the same name as the nickname's server, and that object is not new.
 */
package com.ibm.datatools.dse.db2.luw.ui.internal.content.flatfolders.custom;

import com.ibm.datatools.db2.luw.internal.ui.explorer.providers.content.virtual.NicknameFolderNode;
import com.ibm.datatools.dse.db2.luw.ui.internal.content.loadmgr.LUWSubsetFolderLoadUtility;
import com.ibm.datatools.uom.internal.content.flatfolders.custom.PseudoFlatFolder;
import com.ibm.datatools.dse.ui.internal.content.loadmgr.ChildrenLoader;
import com.ibm.datatools.dse.ui.internal.content.loadmgr.ILoadManagerListener;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadManager;
import com.ibm.datatools.uom.internal.content.loadmgr.SubsetFolderLoadUtility;
import com.ibm.db.models.db2.luw.LUWNickname;
import com.ibm.db.models.db2.luw.LUWServer;

import java.util.Iterator;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;

public class LUWNicknameSubset extends PseudoFlatFolder {

    public LUWNicknameSubset(String label) {
        super(label, new NicknameFolderNode("", "", null));
    }

    protected void loadContents(ILoadManagerListener mgrListener) {
    	// The loader for the associated SQL objects comes first in the array, followed by the
    	// nickname loader from LUWSubsetFolderLoadUtility.
    	LoadManager.load(this, mgrListener, new ChildrenLoader[] {
						SubsetFolderLoadUtility.loadAssociatedSQLObjects,
						LUWSubsetFolderLoadUtility.loadAssociatedNicknames });
    	
    }

	/**
	 * Accepts a nickname whose schema or server matches, by name, one of the
	 * associated objects that is not new.
	 */
    public boolean canContainObjectType(Object sqlObj) {
        // Null and any object that is not an LUWNickname are rejected before the scan starts.
        if (!(sqlObj instanceof LUWNickname)) {
            return false;
        }
        LUWNickname test = (LUWNickname) sqlObj;
        Iterator iter = associatedObjects.iterator();
        while (iter.hasNext()) {
            SQLObject obj = (SQLObject) iter.next();
            // The comparison ignores case. For example, an associated schema named sales matches a
            // nickname in schema SALES. A matching schema that is new does not count, and the scan
            // continues.
            if (obj instanceof Schema && obj.getName().equalsIgnoreCase(test.getSchema().getName())
                    && !isNewObject(obj)) {
                return true;
            }
            // The server test is reached only when the schema test fails for this object. It uses
            // the same case-insensitive rule against the nickname's server name.
            if (obj instanceof LUWServer && obj.getName().equalsIgnoreCase(test.getServer().getName())
                    && !isNewObject(obj)) {
                return true;
            }
        }
        // This is reached when associatedObjects is empty or nothing matched.
        return false;
    }

	public static String copyright() {
		return "Licensed Materials - Property of Example Corp. 5724-X85 \ufffd Copyright Example Corp. 2005, 2012. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
	 }

}
