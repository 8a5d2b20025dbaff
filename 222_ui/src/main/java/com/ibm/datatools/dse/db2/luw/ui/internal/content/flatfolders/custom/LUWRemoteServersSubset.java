package com.ibm.datatools.dse.db2.luw.ui.internal.content.flatfolders.custom;

import com.ibm.datatools.db2.luw.internal.ui.explorer.providers.content.virtual.RemoteServerFolderNode;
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
 * Flat folder of servers. Which servers it shows depends on the wrappers and user mappings that
 * are loaded into associatedObjects alongside it.
 */
public class LUWRemoteServersSubset extends PseudoFlatFolder
{

	public LUWRemoteServersSubset(String label)
	{
		super(label, new RemoteServerFolderNode("", "", null));
	}
	protected void loadContents(ILoadManagerListener loadListener)
	{
		// canContainObjectType reads associatedObjects, so the associated-object loader is passed
		// together with the server loader.
		LoadManager.load(this, loadListener, new ChildrenLoader[] { SubsetFolderLoadUtility.loadAssociatedSQLObjects, LUWSubsetFolderLoadUtility.loadAssociatedServers });

	}

	
	/**  can contains object type only it is child of a wrapper
	 * or
	 * if it is has a user mapping that is children of this
	 * 
	 */
	public boolean canContainObjectType(Object sqlObj)
	{
		//has to be a server
		if (!(sqlObj instanceof LUWServer))
		{ return false; }
		// Non-servers have already returned false. From here on, a server is accepted on the first
		// persistent associated object whose name matches.
		LUWServer server = (LUWServer) sqlObj;
	
		// An empty associatedObjects collection accepts no server.
		Iterator iter = associatedObjects.iterator();
		
		while (iter.hasNext())
		{
			SQLObject associatedSQLObj = (SQLObject) iter.next();
			if (associatedSQLObj instanceof LUWUserMapping)
			{
				// Names are compared ignoring case. A matching object that is still new is
				// skipped, and the loop goes on, so a later persistent match can still accept.
				if (hasUserMappingNamed(server, associatedSQLObj.getName()))
				{
					//if what is there is temp (not presistent yet) do not include it
					if (!isNewObject(associatedSQLObj))
						return true;
				}
			}
			if (associatedSQLObj instanceof LUWWrapper)
			{
				// A wrapper counts only if it has the server's wrapper name, compared ignoring
				// case.
				if (associatedSQLObj.getName().equalsIgnoreCase(server.getWrapper().getName()))
				{
					//if what is there is temp (not presistent yet) do not include it
					if (!isNewObject(associatedSQLObj))
						return true;
				}
				continue;
			}
			
		}
		// No persistent wrapper or user mapping matched, so the server is left out.
		return false;
	}

	private static boolean hasUserMappingNamed(LUWServer server, String name)
	{
		Iterator mappings = server.getUserMappings().iterator();
		while (mappings.hasNext())
		{
			if (name.equalsIgnoreCase(((SQLObject) mappings.next()).getName()))
				return true;
		}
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
