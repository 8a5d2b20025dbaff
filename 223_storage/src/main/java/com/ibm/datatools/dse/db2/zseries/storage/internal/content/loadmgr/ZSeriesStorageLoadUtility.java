/*
 * Holds the static ChildrenLoader instances that the zSeries storage folders pass to LoadManager.
 * Each loader pairs basicLoad, which turns one parent into a list of candidate children, with
 * includeChild, a type test on each child. The instance and storage-group loaders read lists
 * straight from a ZSeriesDatabase, while the tablespace and VCAT loaders first consult
 * ClientStrategyResolver with the shared configuration. A parent of the wrong type gives the empty
 * list.
 */
package com.ibm.datatools.dse.db2.zseries.storage.internal.content.loadmgr;

import com.ibm.datatools.core.strategy.ClientConfiguration;
import com.ibm.datatools.core.strategy.ClientStrategyResolver;
import org.eclipse.datatools.enablement.ibm.util.ClientStrategyResolverException;
import com.ibm.datatools.db2.zseries.storage.catalog.ZSeriesCatalogDBInstance;
import com.ibm.datatools.db2.zseries.storage.catalog.ZSeriesCatalogVCAT;
import com.ibm.datatools.dse.ui.internal.content.loadmgr.ChildrenLoader;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadUtility;
import com.ibm.db.models.db2.zSeries.ZSeriesAuxiliaryTable;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabase;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabaseInstance;
import com.ibm.db.models.db2.zSeries.ZSeriesPackage;
import com.ibm.db.models.db2.zSeries.ZSeriesStorageGroup;
import com.ibm.db.models.db2.zSeries.ZSeriesTableSpace;
import com.ibm.db.models.db2.zSeries.ZSeriesVCAT;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads zSeries storage content in the database explorer.
 */
public class ZSeriesStorageLoadUtility extends LoadUtility {

	/**
	 * Created once and shared by the tablespace and VCAT loaders for every resolver call.
	 */
	private static ClientConfiguration configuration = new ClientConfiguration("OLE");
	
	/**
     * Load Auxiliary tables.
     */
    public static final ChildrenLoader loadSchemaAuxiliaryTables = new ChildrenLoader(
        "Auxiliary Tables", new String[]{"core.db2.zSeries.ZSeriesAuxiliaryTable"}) {

        /* (non-Javadoc)
         * @see com.ibm.datatools.dse.ui.internal.content.loadmgr.ChildrenLoader#basicLoad(java.lang.Object, java.lang.Object)
         */
        protected List<Object> basicLoad(Object parent, Object data) {
            // getTables is inherited from LoadUtility; the narrowing to auxiliary tables happens
            // in includeChild.
            return getTables(parent);
        }

        /* (non-Javadoc)
         * @see com.ibm.datatools.dse.ui.internal.content.loadmgr.ChildrenLoader#includeChild(java.lang.Object)
         */
        public boolean includeChild(Object child) {
            return child instanceof ZSeriesAuxiliaryTable;
        }
    };

	/**
     * Load database instances.
     */
    public static final ChildrenLoader loadDbInstances = new ChildrenLoader(
        "Database Instances", new String[] { "core.db2.zSeries.ZSeriesDatabaseInstance" }) {
        protected List<Object> basicLoad(Object parent, Object data) {
            // Returns the list the database model gives; any other parent, including null, yields
            // the empty list.
            return parent instanceof ZSeriesDatabase ? ((ZSeriesDatabase) parent)
                .getDatabaseInstances() : NO_CHILDREN_LIST;
        }

        public boolean includeChild(Object child) {
            return (child instanceof ZSeriesDatabaseInstance);
        }
    };

    /**
     * Load storage groups.
     */
    public static final ChildrenLoader loadDbStorageGroups = new ChildrenLoader(
        "Storage Groups", new String[] { "core.db2.zSeries.ZSeriesStorageGroup" }) {

        protected List<Object> basicLoad(Object parent, Object data) {
            return parent instanceof ZSeriesDatabase ? ((ZSeriesDatabase) parent)
                .getStorageGroups() : NO_CHILDREN_LIST;
        }

        public boolean includeChild(Object child) {
            return (child instanceof ZSeriesStorageGroup);
        }
    };

	/**
     * Loads tablespaces objects.
     */
    public static final ChildrenLoader loadInstanceTableSpaces = new ChildrenLoader(
	    "Tablespaces", new String[] { "core.db2.zSeries.ZSeriesTableSpace" }) {

		protected List<Object> basicLoad(Object parent, Object data) {
			ZSeriesCatalogDBInstance dbInstance = null;
			
			if (parent instanceof ZSeriesCatalogDBInstance){
			    dbInstance = (ZSeriesCatalogDBInstance) parent;
			    
			    try{
			    	// The resolver's return value is discarded; the list returned is whatever
			    	// getCatalogTablespaces holds after the call.
			    	ClientStrategyResolver.getInstance().getObjects(dbInstance, ZSeriesPackage.eINSTANCE.getZSeriesDatabaseInstance_Tablespaces(), configuration);
				    return dbInstance.getCatalogTablespaces();
			    } catch (ClientStrategyResolverException e){
			    	// A resolver failure is swallowed and the same list returned, so the folder
			    	// still shows whatever tablespaces the instance already has.
			    	return dbInstance.getCatalogTablespaces();
			    }
			}			
			// Reached for any parent that is not a ZSeriesCatalogDBInstance, such as null or an
			// instance of another class.
			return NO_CHILDREN_LIST;		
	    }

	    public boolean includeChild(Object child) {
		return (child instanceof ZSeriesTableSpace);
	    }
    };

	/**
	 * Loads VCATs objects.
	 */
	public static final ChildrenLoader loadDbVCATs = new ChildrenLoader("VCATs") {
		protected List<Object> basicLoad(Object parent, Object data) {
			if (parent instanceof ZSeriesDatabase) {
				ZSeriesDatabase db = (ZSeriesDatabase) parent;
				// getChildren filters the database's storage groups by the type string; the cast
				// below relies on it returning only ZSeriesStorageGroup objects.
				Object[] sgs = ZSeriesStorageLoadUtility.getChildren(db.getStorageGroups(),
						new String[] { "core.db2.zSeries.ZSeriesStorageGroup" });
				// Keyed by VCAT name, so groups sharing a name add it once. For example, groups G1
				// and G2 on VCAT A and G3 on B give two entries, with A's value taken from G2
				// because put replaces the earlier entry.
				Map<String, ZSeriesVCAT> vcats = new HashMap<String, ZSeriesVCAT>();
	
				for (Object sgObject : sgs) {
					ZSeriesStorageGroup sg = (ZSeriesStorageGroup) sgObject;
	
					// Asks the resolver for the storage group's vcat feature under the shared
					// configuration; a null answer triggers the fallback below.
					ZSeriesVCAT vcat = (ZSeriesVCAT) ClientStrategyResolver.getInstance().getObject(sg,
						ZSeriesPackage.eINSTANCE.getZSeriesStorageGroup_Vcat(), configuration);

					if (vcat == null) {
						// fall back to the VCAT held by the storage group itself
						vcat = sg.getVcat();
					}

					// A group with no VCAT from either source is skipped.
					if (vcat != null) {							
						vcats.put(vcat.getName(), vcat);
					}
				}
				// A fresh list in HashMap iteration order, which need not match storage-group
				// order.
				return new ArrayList<Object>(vcats.values());
			} else {
				return NO_CHILDREN_LIST;
			}
		}
	
		public boolean includeChild(Object child) {
			// Children must be ZSeriesCatalogVCAT, a different test from the ZSeriesVCAT cast used
			// in basicLoad.
			return (child instanceof ZSeriesCatalogVCAT);
		}
	};
    
    
    /**
     * Returns the copyright notice.
     */
    public static String copyright() {
        // Static and free of state; returns the same literal on each call.
        return "Licensed Materials - Property of Northwind Software 5724-X85 \u00a9 Copyright Northwind Software 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Software.";
    }

}
