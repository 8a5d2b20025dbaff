package com.ibm.datatools.core.db2.luw.load.catalog.member;

import java.io.File;
import java.util.Iterator;

import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.db2.luw.load.catalog.LUWCatalogDatabase;
import com.ibm.db.models.db2.DB2DatabaseManager;

/**
 * The DB2 instance (with its pureScale cluster and members) saved for a connection profile in the
 * workspace metadata of this plug-in: .metadata/.plugins/com.ibm.datatools.core.db2.luw.load/
 * followed by the profile's name.
 */
public class LUWDatabaseMgrProvider {

	/** The instance saved for the profile; null when none is saved or it cannot be read. */
	public DB2DatabaseManager getDatabaseManager(String profileName) {
		File file = new File(ResourcesPlugin.getWorkspace().getRoot().getLocation().toFile(),
				".metadata" + File.separator + ".plugins" + File.separator + LUWCatalogDatabase.PLUGIN_ID + File.separator + profileName); //$NON-NLS-1$ //$NON-NLS-2$
		if (!file.isFile())
			return null;
		Resource resource;
		try {
			resource = DataToolsPlugin.getDefault().getResourceSet().getResource(URI.createFileURI(file.getAbsolutePath()), true);
		} catch (RuntimeException e) {
			return null;
		}
		for (Iterator it = resource.getContents().iterator(); it.hasNext();) {
			Object object = it.next();
			if (object instanceof DB2DatabaseManager)
				return (DB2DatabaseManager) object;
		}
		return null;
	}
}
