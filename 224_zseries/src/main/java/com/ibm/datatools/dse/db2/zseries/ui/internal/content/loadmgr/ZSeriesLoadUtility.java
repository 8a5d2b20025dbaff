/*
 * Collects zSeries ChildrenLoader constants for schema and table folders. Six loaders draw
 * candidates from the inherited getTables helper and differ only in label, type ids and the
 * classes their includeChild accepts. Two more gather column masks and row permissions from a
 * zSeries table or MQT, preferring a resolveObjects result over the model's own list. No loader
 * here reads the second basicLoad argument.
 */
package com.ibm.datatools.dse.db2.zseries.ui.internal.content.loadmgr;

import com.ibm.datatools.db2.zseries.catalog.ZSeriesCatalogView;
import com.ibm.datatools.dse.ui.internal.content.loadmgr.ChildrenLoader;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadUtility;
import com.ibm.datatools.uom.internal.util.ObjectListUtility;
import com.ibm.db.models.db2.DB2Mask;
import com.ibm.db.models.db2.DB2ModelPackage;
import com.ibm.db.models.db2.DB2Permission;
import com.ibm.db.models.db2.zSeries.ZSeriesAuxiliaryTable;
import com.ibm.db.models.db2.zSeries.ZSeriesGlobalTemporaryTable;
import com.ibm.db.models.db2.zSeries.ZSeriesMaterializedQueryTable;
import com.ibm.db.models.db2.zSeries.ZSeriesSynonym;
import com.ibm.db.models.db2.zSeries.ZSeriesTable;

import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.Schema;

public class ZSeriesLoadUtility extends LoadUtility {

	/**
	 * Accepts only ZSeriesTable instances out of the getTables list, which other loaders here also
	 * read for temporary tables, views and synonyms.
	 */
	public static final ChildrenLoader loadSchemaTables =
		new ChildrenLoader(
			"ZSeries Tables",
			new String[] { "core.sql.tables.BaseTable" }) {
		protected List basicLoad(Object parent, Object enablementSettings) {
			return getTables(parent);
		}

		public boolean includeChild(Object child) {
			return (child instanceof ZSeriesTable);
		}
	};

	/**
	 * includeChild narrows to ZSeriesGlobalTemporaryTable; any other object from getTables is
	 * refused.
	 */
	public static final ChildrenLoader loadSchemaTempTables =
		new ChildrenLoader(
			"ZSeries Temporary Tables",
			new String[] { "core.db2.TemporaryTable" }) {
		protected List basicLoad(Object parent, Object enablementSettings) {
			return getTables(parent);
		}

		public boolean includeChild(Object child) {
			return (child instanceof ZSeriesGlobalTemporaryTable);
		}
	};
	
	/**
	 * The type ids name base tables and views, while includeChild accepts three classes:
	 * ZSeriesTable, ZSeriesAuxiliaryTable and ZSeriesCatalogView.
	 */
	public static final ChildrenLoader loadSchemaTablesAndViews =
		new ChildrenLoader(
			"Tables & Views",
			new String[] { "core.sql.tables.BaseTable", "core.sql.tables.ViewTable"}) {
		protected List basicLoad(Object parent, Object data) {
			return getTables(parent);
		}

		public boolean includeChild(Object child) {
			if(child instanceof ZSeriesTable || child instanceof ZSeriesAuxiliaryTable || child instanceof ZSeriesCatalogView)
				return true;
			return false;
		}
	};

	/**
	 * Same as loadSchemaTablesAndViews with the ZSeriesCatalogView check removed.
	 */
	public static final ChildrenLoader loadSchemaTablesAndAuxTables =
		new ChildrenLoader(
			"Tables & Aux Tables",
			new String[] { "core.sql.tables.BaseTable", "core.db2.zSeries.ZSeriesAuxiliaryTable"}) {
		protected List basicLoad(Object parent, Object data) {
			
			return getTables(parent);
		}

		public boolean includeChild(Object child) {
			if(child instanceof ZSeriesTable || child instanceof ZSeriesAuxiliaryTable)
				return true;
			return false;
		}
	};
	

	/**
	 * Synonyms also come from getTables; includeChild keeps ZSeriesSynonym only.
	 */
	public static final ChildrenLoader loadSchemaSynonyms =
		new ChildrenLoader(
			"Synonyms",
			new String[] { "core.db2.zSeries.ZSeriesSynonym" }) {
		protected List basicLoad(Object parent, Object enablementSettings) {
			return getTables(parent);
		}

		public boolean includeChild(Object child) {
			return (child instanceof ZSeriesSynonym);
		}
	};
	
	
	public static final ChildrenLoader loadSchemaTablesAndMQTs =
		new ChildrenLoader(
				"ZSeries Tables and MQTs",
				new String[] { "core.sql.tables.BaseTable",
									"core.db2.DB2MaterializedQueryTable"
									}) {
			protected List basicLoad(Object parent, Object enablementSettings) {
				
				// The only getTables loader in this class that checks its parent: anything but a
				// Schema, null included, yields NO_CHILDREN_LIST without calling getTables.
				return (parent instanceof Schema) ? getTables(parent) : NO_CHILDREN_LIST;
			}

			public boolean includeChild(Object child) {
		    
				if(child instanceof ZSeriesTable || child instanceof ZSeriesMaterializedQueryTable)
					return true;
				return false;
			}
		};	
		
		public static final ChildrenLoader loadSchemaMasks =
			new ChildrenLoader(
				"ZSeries Column Masks",
				new String[] { "core.db2.DB2Mask" }) {
			protected List basicLoad(Object parent, Object enablementSettings) {
				
				// A ZSeriesTable is tested before an MQT. Each branch asks resolveObjects for the
				// matching Masks feature under clientConfig and returns that list when it is
				// non-null, else the model's getMasks list. Any other parent yields
				// NO_CHILDREN_LIST. For an MQT whose resolveObjects call returns null, the result
				// is mqt.getMasks().
				if(parent instanceof ZSeriesTable)
				{
					ZSeriesTable db2table = (ZSeriesTable) parent;

					List result = ObjectListUtility.resolveObjects(db2table,
							DB2ModelPackage.eINSTANCE.getDB2Table_Masks(),clientConfig);

					if(result!=null)
					{
						return result;		
					}

					return db2table.getMasks();
				}
				else if(parent instanceof ZSeriesMaterializedQueryTable)
				{
					ZSeriesMaterializedQueryTable mqt = (ZSeriesMaterializedQueryTable) parent;

					List result = ObjectListUtility.resolveObjects(mqt,
							DB2ModelPackage.eINSTANCE.getDB2MaterializedQueryTable_Masks(),clientConfig);

					if(result!=null)
					{
						return result;		
					}

					return mqt.getMasks();
					
				}
				return NO_CHILDREN_LIST;
			}
			
			public boolean includeChild(Object child) {
		    
				return (child instanceof DB2Mask);
			}
		};

		
		/**
		 * Mirrors loadSchemaMasks with the Permissions features and getPermissions; the MQT branch
		 * passes the MaterializedQueryTable feature, not the table one.
		 */
		public static final ChildrenLoader loadSchemaPermissions =
			new ChildrenLoader(
				"ZSeries Row Permissions",
				new String[] { "core.db2.DB2Permission" }) {
			protected List basicLoad(Object parent, Object enablementSettings) {
				
				if(parent instanceof ZSeriesTable)
				{
					ZSeriesTable db2table = (ZSeriesTable) parent;

					List result = ObjectListUtility.resolveObjects(db2table,
							DB2ModelPackage.eINSTANCE.getDB2Table_Permissions(),clientConfig);

					if(result!=null)
					{
						return result;		
					}

					return db2table.getPermissions();
				}
				else if(parent instanceof ZSeriesMaterializedQueryTable)
				{
					ZSeriesMaterializedQueryTable mqt = (ZSeriesMaterializedQueryTable) parent;

					List result = ObjectListUtility.resolveObjects(mqt,
							DB2ModelPackage.eINSTANCE.getDB2MaterializedQueryTable_Permissions(),clientConfig);

					if(result!=null)
					{
						return result;		
					}

					return mqt.getPermissions();
					
				}
				return NO_CHILDREN_LIST;
			}
			
			// Accepts any DB2Permission, not only zSeries ones, matching the single type id listed
			// above.
			public boolean includeChild(Object child) {
		    
				return (child instanceof DB2Permission);
			}
		};

	public static String copyright() {
		return "Licensed Materials - Property of Example Corp 5724-X85 \ufffd Copyright Example Corp. 2005, 2012. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	}
}
