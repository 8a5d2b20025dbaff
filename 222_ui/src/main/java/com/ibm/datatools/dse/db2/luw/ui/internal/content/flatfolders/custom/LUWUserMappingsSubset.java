package com.ibm.datatools.dse.db2.luw.ui.internal.content.flatfolders.custom;

import com.ibm.datatools.db2.luw.internal.ui.explorer.providers.content.virtual.UserMappingFolderNode;
import com.ibm.datatools.dse.db2.luw.ui.internal.content.loadmgr.LUWSubsetFolderLoadUtility;
import com.ibm.datatools.uom.internal.content.flatfolders.custom.PseudoFlatFolder;
import com.ibm.datatools.dse.ui.internal.content.loadmgr.ChildrenLoader;
import com.ibm.datatools.dse.ui.internal.content.loadmgr.ILoadManagerListener;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadManager;
import com.ibm.datatools.uom.internal.content.loadmgr.SubsetFolderLoadUtility;
import com.ibm.db.models.db2.luw.LUWServer;
import com.ibm.db.models.db2.luw.LUWUserMapping;
import com.ibm.db.models.db2.luw.LUWWrapper;

import java.util.Iterator;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * Flat folder of user mappings. Membership depends on the wrappers and servers loaded into
 * associatedObjects alongside it.
 */
public class LUWUserMappingsSubset extends PseudoFlatFolder
{

	public LUWUserMappingsSubset(String label)
	{
		super(label, new UserMappingFolderNode("", "", null));
	}
	protected void loadContents(ILoadManagerListener loadListener)
	{
		// canContainObjectType reads associatedObjects, so the associated-object loader is passed
		// together with the user-mapping loader.
		LoadManager.load(this, loadListener, new ChildrenLoader[] { SubsetFolderLoadUtility.loadAssociatedSQLObjects, LUWSubsetFolderLoadUtility.loadAssociatedUserMappings });

	}

	/**  can contains object type only if an associated wrapper
	 * matches its local authorization id
	 * or
	 * if an associated server matches its server
	 * 
	 */
	public boolean canContainObjectType(Object sqlObj)
	{
		//has to be a user mapping 
		if (!(sqlObj instanceof LUWUserMapping))
		{ return false; }
		// Non-user-mappings have already returned false. A mapping is accepted on the first
		// persistent associated object whose name matches.
		LUWUserMapping userMapping = (LUWUserMapping) sqlObj;
	
		// An empty associatedObjects collection accepts no user mapping.
		Iterator iter = associatedObjects.iterator();
		
		while (iter.hasNext())
		{
			SQLObject associatedSQLObj = (SQLObject) iter.next();
			if (associatedSQLObj instanceof LUWWrapper)
			{
				// A wrapper's name is compared with the mapping's local authorization id, ignoring
				// case. A match that is still new is skipped, and later entries are still checked.
				if (associatedSQLObj.getName().equalsIgnoreCase(userMapping.getLocalAuthId()))
				{
					//if what is there is temp (not presistent yet) do not include it
					if (!isNewObject(associatedSQLObj))
						return true;
				}
			}
			if (associatedSQLObj instanceof LUWServer)
			{
				// A server matches when it has the same name as the mapping's server, ignoring
				// case.
				if (associatedSQLObj.getName().equalsIgnoreCase(userMapping.getServer().getName()))
				{
					//if what is there is temp (not presistent yet) do not include it
					if (!isNewObject(associatedSQLObj))
						return true;
				}
				continue;
			}
			
		}
		// Nothing persistent matched, so the mapping is left out.
		return false;
	}
	
	/**
	 * Returns the copyright string.
	 * 
	 * @return The copyright string.
	 */
	public static String copyright()
	{
		return "Licensed Materials - Property of Acme 5724-X85 \ufffd Copyright Acme Corp. 2005, 2012. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Corp."; //$NON-NLS-1$
	}	
}
