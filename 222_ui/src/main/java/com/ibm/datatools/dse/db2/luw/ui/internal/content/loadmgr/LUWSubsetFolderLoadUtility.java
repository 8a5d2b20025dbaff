/*
 * Builds three child loaders for federated subset folders, and each one routes a parent to the
 * existing loader that fits its type. Nicknames come from a schema or a server, user mappings come
 * from a server, and servers come from a wrapper or from a single user mapping. Each loader's
 * includeChild keeps only the matching model type. A parent of any other type gets the NO_CHILDREN
 * array back.
 */
package com.ibm.datatools.dse.db2.luw.ui.internal.content.loadmgr;

import com.ibm.datatools.internal.core.util.ICatalogLoadListener;
import com.ibm.datatools.dse.ui.internal.content.loadmgr.ChildrenLoader;
import com.ibm.db.models.db2.luw.LUWNickname;
import com.ibm.db.models.db2.luw.LUWServer;
import com.ibm.db.models.db2.luw.LUWUserMapping;
import com.ibm.db.models.db2.luw.LUWWrapper;

import org.eclipse.datatools.modelbase.sql.schema.Schema;

public class LUWSubsetFolderLoadUtility extends LUWLoadUtility {

	public static final ChildrenLoader loadAssociatedNicknames =
		new ChildrenLoader("") {
			// A schema and a server each go to their own nickname loader, and whatever that loader
			// returns is passed back unchanged.
			public Object[] load(Object parent, ICatalogLoadListener monitor, Object context) {
				Object result = null;
				if (parent instanceof Schema)
					return loadSchemaNicknames.load(parent, monitor, context);
				else if (parent instanceof LUWServer)
					return loadServerNicknames.load(parent, monitor, context);

				// Parents that are neither a schema nor a server reach this line and get the empty
				// child array.
				return result != null ?  new Object[] { result } : NO_CHILDREN;
			}

			// Only LUWNickname instances are accepted as children of this loader.
			public boolean includeChild(Object child) {
				return child instanceof LUWNickname;
			}
		};

	public static final ChildrenLoader loadAssociatedUserMappings =
		new ChildrenLoader("") {
			public Object[] load(Object parent, ICatalogLoadListener monitor, Object context) {
				// Only a server has user mappings here, and every other parent yields NO_CHILDREN.
				if (parent instanceof LUWServer) {
					return loadServerUserMappings.load(parent, monitor, context);
				} else {
					return NO_CHILDREN;
				}
			}

			public boolean includeChild(Object child) {
				return child instanceof LUWUserMapping;
			}
		};

	public static final ChildrenLoader loadAssociatedServers =
		new ChildrenLoader("") {
			public Object[] load(Object parent, ICatalogLoadListener monitor, Object context) {
				if (parent instanceof LUWWrapper) {
					return loadWrapperServers.load(parent, monitor, context);
				} else {
					// A user mapping points at exactly one server, which becomes its only child. A
					// mapping without a server, or a parent of any other type, gives no children.
					LUWServer server = null;
					if (parent instanceof LUWUserMapping) {
						// getServer's result is cast to LUWServer, so the mapping's server must be
						// of that type.
						server = (LUWServer)((LUWUserMapping)parent).getServer();
					}
					return server != null ?  new Object[] { server } : NO_CHILDREN;
				}
			}

			public boolean includeChild(Object child) {
				return child instanceof LUWServer;
			}
		};

	/**
	 * Returns a fixed notice string, which nothing in this class calls.
	 */
	public static String copyright() {
		return "Licensed Materials - Property of Example Vendor 5724-X85 \ufffd Copyright Example Vendor 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
	}
}
