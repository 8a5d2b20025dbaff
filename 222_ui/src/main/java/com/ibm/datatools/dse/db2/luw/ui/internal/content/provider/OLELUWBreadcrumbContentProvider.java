/*
 * Supplies the breadcrumb path of a database explorer, running from the profile manager down
 * through systems, instances and database profiles to object folders. getChildren walks down this
 * chain by element type. getParent walks back up: from a database profile to its instance, from
 * any other profile to the ProfileManager singleton, from an instance to its system profile, and
 * from a folder to the profile of its connection. Folders appear only for a connected database
 * profile with live connection info. They come one level flattened from the shared flat-folder
 * provider.
 */
package com.ibm.datatools.dse.db2.luw.ui.internal.content.provider;

import com.ibm.datatools.adm.explorer.model.Instance;
import com.ibm.datatools.adm.explorer.system.manager.SystemsRegistry;
import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;
import com.ibm.datatools.uom.ui.internal.content.provider.FlatFoldersContentProvider;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Properties;

import org.eclipse.datatools.connectivity.IConnection;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IManagedConnection;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.util.ConnectionUtil;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class OLELUWBreadcrumbContentProvider implements ITreeContentProvider {

	/**
	 * A profile whose category id equals CATEGORY_DB is treated as a database. Any other category
	 * is treated as a system that holds instances.
	 */
	private static final String CATEGORY_DB   = "org.eclipse.datatools.connectivity.db.category";
	private static final String PROPNAME_VENDOR = "org.eclipse.datatools.connectivity.db.vendor";

	public Object[] getChildren(Object element) {
		if (element instanceof Instance)
			return getInstanceChildren((Instance)element);

		else if (element instanceof ProfileManager)
			return SystemsRegistry.INSTANCE.getSystems().toArray();

		else if (element instanceof IConnectionProfile)
			return getProfileChildren((IConnectionProfile)element);

		else
			return null;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private static Object[] getInstanceChildren(Instance instance) {
		Collection<IConnectionProfile> profiles = SystemsRegistry.INSTANCE.getDatabases(instance);
		return profiles.toArray();
	}

	@SuppressWarnings({ "restriction" })
	private static Object[] getProfileChildren(IConnectionProfile cp) {

		// A profile outside the database category is a system, so its children are the instances
		// the registry holds for it.
		if (!CATEGORY_DB.equals(cp.getCategory().getId()))
			return SystemsRegistry.INSTANCE.getInstances(cp).toArray();

		// Folders are built only for a connected profile. A missing connection info or shared
		// database below also yields null.
		if (cp.getConnectionState() != IConnectionProfile.CONNECTED_STATE)
			return null;

		ConnectionInfo info = getConnectionInfo(cp);
		if (info == null)
			return null;

		Database db = info.getSharedDatabase();
		if (db == null)
			return null;

		List<Object> flat = new ArrayList<Object>();
		// The folders come from the generic FlatFoldersContentProvider, not the LUW-specific one.
		Object[] topFolders = new FlatFoldersContentProvider().getChildren(db);
		// Items that are not a FlatFolder are dropped. The flattening goes one level only. If
		// folder A has children [B, C], then B and C are added and A is not. A folder whose
		// getChildren returns null is added itself.
		for (Object o : topFolders) {
			if (o instanceof FlatFolder) {
				FlatFolder folder = (FlatFolder)o;
				FlatFolder[] children = folder.getChildren();
				if (children != null) {
					// folders with sub-folders are replaced by their sub-folders
					for (FlatFolder child : children)
						flat.add(child);
				} else
					flat.add(folder);
			}
		}

		return flat.toArray();
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	public Object getParent(Object element) {
		if (element instanceof IConnectionProfile) {
			IConnectionProfile cp = (IConnectionProfile)element;
			String category = cp.getCategory().getId();
			// A database profile goes up to the instance the registry maps it to. Every other
			// profile goes up to the ProfileManager singleton, which getChildren treats as the
			// root.
			return CATEGORY_DB.equals(category)
				? SystemsRegistry.INSTANCE.getInstanceForDatabase(cp)
				: ProfileManager.getInstance();

		}
		else if (element instanceof Instance) {
			IConnectionProfile cp = ((Instance)element).getSystem();
			// Each time this runs, the vendor property in the system profile's base properties is
			// set to "DB2 UDB" and written back, before the profile is returned as the parent.
			Properties props = cp.getBaseProperties();
    		props.put(PROPNAME_VENDOR, "DB2 UDB");
			cp.setBaseProperties(props);
			return cp;

		}
		else if (element instanceof FlatFolder) {
			FlatFolder folder = (FlatFolder)element;
			// The folder's nearest non-folder parent is cast to SQLObject to find its connection.
			// With no connection, the folder has no parent.
			ConnectionInfo conn = ConnectionUtil.getConnectionForEObject((SQLObject)folder.getNonFolderParent());
			return conn != null ? conn.getConnectionProfile() : null;

		} else
			return null;
	}

	/**
	 * Returns false for every element and getElements returns null, so only getChildren and
	 * getParent drive the breadcrumb.
	 */
	public boolean hasChildren(Object element) {
		return false;
	}

	public Object[] getElements(Object element) {
		return null;
	}

	public void dispose() {}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {}

	private static ConnectionInfo getConnectionInfo(IConnectionProfile cp) {
		// The managed connection is looked up by the ConnectionInfo type id. If the managed
		// connection or its open connection is missing, the result is null. Otherwise the raw
		// connection is cast to ConnectionInfo.
		IManagedConnection imc = cp.getManagedConnection("org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo");
		if (imc == null)
			return null;

		IConnection ic = imc.getConnection();
		return ic != null ? (ConnectionInfo)ic.getRawConnection() : null;
	}

	/**
	 * Returns a fixed notice string, which nothing in this class calls.
	 */
	public static String copyright() {
		return "Licensed Materials - Property of Example Vendor 5724-X85 \ufffd Copyright Example Vendor 2005, 2012. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
	}
}
