/*
 * Defines shared, stateless ChildrenLoader constants for DB2 schema, routine and alias content in
 * the explorer. Most loaders pair a basicLoad and an includeChild test. basicLoad returns a raw
 * collection from the parent, or NO_CHILDREN_LIST when the parent has the wrong type. includeChild
 * keeps one model type. Several loaders read the same collection, such as a schema's tables, and
 * differ only in that filter. checkAliasReference instead overrides load, to answer whether one
 * alias refers to any object in a given set.
 */
package com.ibm.datatools.dse.db2.luw.ui.internal.content.loadmgr;

import com.ibm.datatools.core.db2.luw.load.catalog.LUWCatalogProcedure;
import com.ibm.datatools.internal.core.util.ICatalogLoadListener;
import com.ibm.datatools.dse.ui.internal.content.loadmgr.ChildrenLoader;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadUtility;
import com.ibm.datatools.uom.internal.util.ObjectListUtility;
import com.ibm.db.models.db2.DB2Alias;
import com.ibm.db.models.db2.DB2MaterializedQueryTable;
import com.ibm.db.models.db2.DB2Package;
import com.ibm.db.models.db2.DB2Schema;
import com.ibm.db.models.db2.DB2XMLSchema;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.routines.UserDefinedFunction;
import org.eclipse.datatools.modelbase.sql.schema.Dependency;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.common.util.EList;

public class DB2LoadUtility extends LoadUtility
{
	/**
	 * Children loader for schema Aliases
	 */
	public static final ChildrenLoader loadSchemaAliases = new ChildrenLoader("Aliases", new String[] { "core.db2.DB2Alias" })
	{
		protected List<Object> basicLoad(Object parent, Object monitor)
		{
			// Aliases are kept in the schema's table list, so the whole list is returned and
			// includeChild narrows it to DB2Alias entries.
			return (parent instanceof Schema) ? ((Schema) parent).getTables() : DB2LoadUtility.NO_CHILDREN_LIST;
		}

		public boolean includeChild(Object object)
		{
			return (object instanceof DB2Alias);
		}
	};

	/**
	 * Children loader for schema MQTs
	 */
	public static final ChildrenLoader loadSchemaMQTs = new ChildrenLoader("MQTs", new String[] { "core.db2.DB2MaterializedQueryTable" }) //$NON-NLS-1$
	{
		protected List<Object> basicLoad(Object parent, Object monitor)
		{
			// Reads the same table list as the alias loader; only the MQT filter below differs.
			return (parent instanceof Schema) ? ((Schema) parent).getTables() : DB2LoadUtility.NO_CHILDREN_LIST;
		}

		public boolean includeChild(Object object)
		{
			return (object instanceof DB2MaterializedQueryTable);
		}
	};
	
	/**
	 * Children loader for schema Packages
	 */
	public static final ChildrenLoader loadSchemaPackages = new ChildrenLoader("Packages", new String[] { "core.db2.DB2Package" })
	{
		protected List<Object> basicLoad(Object parent, Object monitor)
		{
			// Packages need a DB2Schema, which is narrower than the Schema accepted by the alias
			// and MQT loaders, so a plain Schema parent gets no children.
			return (parent instanceof DB2Schema) ? ((DB2Schema) parent).getPackages() : DB2LoadUtility.NO_CHILDREN_LIST;
		}

		public boolean includeChild(Object object)
		{
			return (object instanceof DB2Package);
		}
	};

	/**
	 * Children loader for UDF Packages
	 */
	public static final ChildrenLoader loadUDFPackages = new ChildrenLoader("Packages", new String[] { "core.db2.DB2Package" })
	{
		protected List<Object> basicLoad(Object parent, Object monitor)
		{
			if (parent instanceof UserDefinedFunction)
			{
				UserDefinedFunction udf = (UserDefinedFunction) parent;
				// Starts from the objects that impact analysis finds for the function, looked up
				// against the database reached through its schema, so the function must have a
				// schema set.
				List<Object> rs = ObjectListUtility.getImpactedObjects(udf, udf.getSchema().getDatabase());
				EList targets = udf.getDependencies();
				// Explicit dependencies are added on top of the impacted objects, and a dependency
				// with no target end is skipped so that null never enters the list.
				if (targets != null){
					Iterator it = targets.iterator();
					while( it.hasNext() ) {
						Dependency link = (Dependency) it.next();
						if ( (link.getTargetEnd()) != null ){
							rs.add(link.getTargetEnd());
						}
					}
				}
				return rs;
			}
			return LoadUtility.NO_CHILDREN_LIST;
		}

		public boolean includeChild(Object object)
		{
			return (object instanceof DB2Package);
		}
	};
	/**
	 * Children loader for Procedure Packages
	 */
	public static final ChildrenLoader loadProcedurePackages = new ChildrenLoader("Packages", new String[] { "core.db2.DB2Package" })
	{
		protected List<Object> basicLoad(Object parent, Object monitor)
		{
			// Mirrors the UDF loader for catalog procedures; any other parent, including other
			// procedure types, gets the empty list.
			if (parent instanceof LUWCatalogProcedure)
			{
				LUWCatalogProcedure udf = (LUWCatalogProcedure) parent;
				List<Object> rs = ObjectListUtility.getImpactedObjects(udf, udf.getSchema().getDatabase());
				EList targets = udf.getDependencies();
				if (targets != null){
					Iterator it = targets.iterator();
					while( it.hasNext() ) {
						Dependency link = (Dependency) it.next();
						if ( (link.getTargetEnd()) != null ){
							rs.add(link.getTargetEnd());
						}
					}
				}
				return rs;
			}
			return LoadUtility.NO_CHILDREN_LIST;
		}

		public boolean includeChild(Object object)
		{
			return (object instanceof DB2Package);
		}
	};
	/**
	 * Children loader for schema XMLSchema
	 */
	public static final ChildrenLoader loadSchemaXMLSchemas = new ChildrenLoader("XML Schemas", new String[] { "core.db2.DB2XMLSchema" })  //$NON-NLS-1$//$NON-NLS-2$
	{
		protected List<Object> basicLoad(Object parent, Object monitor)
		{
			if (parent instanceof DB2Schema) {			
				final DB2Schema schema = (DB2Schema) parent;				
				final Collection contained = containmentService.getContainedDisplayableElements(schema, "core.db2.DB2XMLSchema");  //$NON-NLS-1$
				// The contained elements are copied into a new ArrayList so the result fits the
				// List return type whatever kind of collection the containment service returns.
				return new ArrayList<Object>((Collection<Object>) contained);
			}
			return DB2LoadUtility.NO_CHILDREN_LIST;  
		}

		public boolean includeChild(Object object)
		{
			return (object instanceof DB2XMLSchema);
		}
	};
	
	/**
	 * Children loader to determine if an alias points to the table referenced by
	 * the given collection of objects.
	 */
	public static final ChildrenLoader checkAliasReference = new ChildrenLoader("Referencing Aliases")
	{
		public boolean includeChild(Object object)
		{
			return (object instanceof DB2Alias);
		}

		// This loader overrides load itself rather than supplying basicLoad. The parent is the
		// alias to test, and parameter is an array of candidate referents.
		public Object[] load(Object parent, ICatalogLoadListener monitor, Object parameter)
		{
		    // Any other parent or parameter type, including null, falls through to NO_CHILDREN.
		    if ((parent instanceof DB2Alias) && (parameter instanceof Object[]))
		    {
		    	DB2Alias db2alias = (DB2Alias) parent;
		    	Table aliasedTable = db2alias.getAliasedTable();

		    	for (Object referent : (Object[]) parameter)
		    	{
		    		// Matching is by identity, not equals, so only the same model instance counts.
		    		// For example, with parameter {t1, t2} and an alias on t2, the result is a
		    		// one-element array holding the alias; with {t1} it is NO_CHILDREN.
		    		if (referent == aliasedTable)
		    		{
		    			return new Object[] { db2alias };
		    		}
		    	}
		    }

		    return NO_CHILDREN;
		}
	};
	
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
