/*
 * Holds DB2 ChildrenLoader constants that folders pass to LoadManager. Each loader has a label,
 * and all but checkAliasReference list one model type id. basicLoad gathers candidates from the
 * parent and includeChild accepts only the wanted class. Aliases and MQTs come from the inherited
 * getTables helper, packages and jars from schema, routine and dependency lookups, and XML schemas
 * from the database.
 */
package com.ibm.datatools.dse.db2.zseries.ui.internal.content.loadmgr;

import com.ibm.datatools.db2.zseries.catalog.ZSeriesCatalogDatabase;
import com.ibm.datatools.db2.zseries.catalog.ZSeriesCatalogProcedure;
import com.ibm.datatools.internal.core.util.ICatalogLoadListener;
import com.ibm.datatools.dse.ui.internal.content.loadmgr.ChildrenLoader;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadUtility;
import com.ibm.datatools.uom.internal.util.ObjectListUtility;
import com.ibm.db.models.db2.DB2Alias;
import com.ibm.db.models.db2.DB2Jar;
import com.ibm.db.models.db2.DB2MaterializedQueryTable;
import com.ibm.db.models.db2.DB2ModelPackage;
import com.ibm.db.models.db2.DB2Package;
import com.ibm.db.models.db2.DB2Schema;
import com.ibm.db.models.db2.DB2XMLSchema;

import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.routines.UserDefinedFunction;
import org.eclipse.datatools.modelbase.sql.schema.Dependency;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.common.util.EList;

public class DB2LoadUtility extends LoadUtility {

	/**
	 * Aliases come from the same getTables list as tables; includeChild accepts DB2Alias only, so
	 * a schema holding no aliases yields none.
	 */
	public static final ChildrenLoader loadSchemaAliases =
		new ChildrenLoader(
			"Aliases",
			new String[] { "core.db2.DB2Alias" }) {
		protected List basicLoad(Object parent, Object enablementSettings) {
			return getTables(parent);
		}

		public boolean includeChild(Object child) {
			return (child instanceof DB2Alias);
		}
	};
	
	/**
	 * Same getTables source as loadSchemaAliases, but includeChild accepts
	 * DB2MaterializedQueryTable instead.
	 */
	public static final ChildrenLoader loadSchemaMQTs =
		new ChildrenLoader(
			"MQTs",
			new String[] { "core.db2.DB2MaterializedQueryTable" }) {
		protected List basicLoad(Object parent, Object data) {
			return getTables(parent);
		}

		public boolean includeChild(Object child) {
			return (child instanceof DB2MaterializedQueryTable);
		}
	};
	
	
	public static final ChildrenLoader loadSchemaPackages =
		new ChildrenLoader(
			"Packages",
			new String[] { "core.db2.DB2Package" }) {
		protected List basicLoad(Object parent, Object enablementSettings) {
			if(!(parent instanceof DB2Schema))
			{
				return NO_CHILDREN_LIST;
						
			}
			DB2Schema schema = (DB2Schema) parent;
			// Prefers the list resolveObjects builds for the schema's Packages feature under the
			// inherited clientConfig; only a null result falls back to the schema's own
			// getPackages list.
			List result = ObjectListUtility.resolveObjects(schema,
						DB2ModelPackage.eINSTANCE.getDB2Schema_Packages(),clientConfig);
			if(result!=null)
			{
				return result;		
			}
			return schema.getPackages();
		}

		public boolean includeChild(Object child) {
			return (child instanceof DB2Package);
		}
	};

	
	
	/**
	 * Gathers a function's packages from two sources: what getImpactedObjects finds in the
	 * function's database, then the target end of each of the function's own dependencies. The
	 * function must have a schema, and the returned list must accept add.
	 */
	public static final ChildrenLoader loadUDFPackages =
	new ChildrenLoader(
		"Packages",
		new String[] { "core.db2.DB2Package" }) {
		protected List basicLoad(Object parent, Object o) {
			if(!(parent instanceof UserDefinedFunction))
			{
				return NO_CHILDREN_LIST;
						
			}
			
			UserDefinedFunction udf = (UserDefinedFunction) parent;
			
			List result = ObjectListUtility.getImpactedObjects(udf,udf.getSchema().getDatabase());
			
			EList dependencies = udf.getDependencies();
			if(dependencies!=null)
			{
				Iterator i = dependencies.iterator();
				while(i.hasNext())
				{
					Dependency dependsUpon = (Dependency)i.next(); 
					
					Object target = dependsUpon.getTargetEnd();
					
					// Null targets are skipped: a UDF with three dependencies, one of them lacking
					// a target, appends two objects to the impacted list.
					if(target!=null)
					{
						result.add(target);
					}
				}
			}


			return result;
		}

		public boolean includeChild(Object child) {
			return (child instanceof DB2Package);
		}
	};

	/**
	 * Same two-source gathering as loadUDFPackages, but only a ZSeriesCatalogProcedure parent is
	 * read; any other procedure gets NO_CHILDREN_LIST.
	 */
	public static final ChildrenLoader loadProcedurePackages =
		new ChildrenLoader(
			"Packages",
			new String[] { "core.db2.DB2Package" }) {
			protected List basicLoad(Object parent, Object data) {
				if(!(parent instanceof ZSeriesCatalogProcedure))
				{
					return NO_CHILDREN_LIST;
							
				}
				
				ZSeriesCatalogProcedure procedure = (ZSeriesCatalogProcedure) parent;
				
				List result = ObjectListUtility.getImpactedObjects(procedure,procedure.getSchema().getDatabase());
				
				EList dependencies = procedure.getDependencies();
				if(dependencies!=null)
				{
					Iterator i = dependencies.iterator();
					while(i.hasNext())
					{
						Dependency dependsUpon = (Dependency)i.next(); 
						
						Object target = dependsUpon.getTargetEnd();
						
						if(target!=null)
						{
							result.add(target);
						}
					}
				}
				return result;
			}

			public boolean includeChild(Object child) {
				return (child instanceof DB2Package);
			}
		};
		
	public static final ChildrenLoader loadDbXMLSchemas =
		new ChildrenLoader(
			"XMLSchemas",
			new String[] { "core.db2.DB2XMLSchema" }) {
			protected List basicLoad(Object parent, Object data) {
				// XML schemas hang off the database rather than a schema, so only a
				// ZSeriesCatalogDatabase parent returns its getXsrObjects list.
				return (parent instanceof ZSeriesCatalogDatabase) ?
					((ZSeriesCatalogDatabase)parent).getXsrObjects() :
					NO_CHILDREN_LIST;
			}

			public boolean includeChild(Object child) {
				return (child instanceof DB2XMLSchema);
			}
		};

		public static final ChildrenLoader loadSchemaJars =
			new ChildrenLoader(
					"ZSeries Schema Jars",
					new String[] { "core.db2.DB2Jar" }) {
				protected List basicLoad(Object parent, Object enablementSettings) {
					
					// Reads the schema's jar list directly, without the resolveObjects step used
					// for packages.
					return (parent instanceof DB2Schema) ?
								((DB2Schema)parent).getJars() :
								NO_CHILDREN_LIST;
				}

				// Keeps the jars returned by basicLoad.
				public boolean includeChild(Object child) {
			    
					if(child instanceof DB2Jar)
						return true;
					return false;
				}
			};
	/**
	 * Passes no type id array and overrides load instead of basicLoad, so it can read the data
	 * argument that every basicLoad here ignores.
	 */
	public static final ChildrenLoader checkAliasReference =
		new ChildrenLoader(
				"Referencing Aliases") {

			public boolean includeChild(Object child) {
		    
				if(child instanceof DB2Alias)
					return true;
				return false;
			}

			// keeps the alias only if it refers to one of the given objects
			public Object[] load(Object parent, ICatalogLoadListener listener,Object data) {
				
				if(!(parent instanceof DB2Alias))
				{
					return NO_CHILDREN;
				}

				// A non-alias parent and data that is not an Object[], null included, both return
				// NO_CHILDREN; the listener is never used.
				if(!(data instanceof Object[]))
				{
					return NO_CHILDREN;
				}
				 DB2Alias dba = (DB2Alias)parent;
				 
				 Table atable = dba.getAliasedTable(); 
				Object[] objs = (Object[])data;
				 // Matching is by identity, not equals: an alias over table T is kept when data is
				 // {S, T} but dropped when data holds only a distinct copy of T. An alias with no
				 // aliased table matches a null element.
				 for(Object obj : objs)
				 {
					 if(obj==atable)
					 {
						 // Returns the alias itself on the first match, so duplicates of its table
						 // in data still give one child.
						 return new Object[]{dba};
					 }
				 }
				 return NO_CHILDREN;
			}
		};

	public static String copyright() {
		return "Licensed Materials - Property of Example Corp 5724-X85 \ufffd Copyright Example Corp. 2005, 2012. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	}
}
