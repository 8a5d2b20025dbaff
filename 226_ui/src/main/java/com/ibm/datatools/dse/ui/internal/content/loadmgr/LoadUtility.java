/*
 * Builds the child lists shown under connection, database, schema and table nodes of a catalog
 * tree. Each public ChildrenLoader constant is an anonymous subclass given a label and, for most,
 * a containment group ID. Most override basicLoad to pull a raw list from a typed parent and
 * includeChild to test for one model type. Schema and table loaders usually ask
 * ClientStrategyResolver for the feature using the shared configuration and fall back to the
 * model's own getter when that throws. The static helpers filter lists by the group ID that the
 * ContainmentService gives each EObject.
 */
package com.ibm.datatools.dse.ui.internal.content.loadmgr;

import com.ibm.datatools.dse.ui.provider.virtual.WorkingSetVirtualFolder;
import com.ibm.datatools.core.strategy.ClientConfiguration;
import com.ibm.datatools.core.strategy.ClientStrategyResolver;
import org.eclipse.datatools.enablement.ibm.util.ClientStrategyResolverException;
import com.ibm.datatools.uom.internal.commands.ConnectionListHelper;
import com.ibm.datatools.uom.internal.content.flatfolders.custom.ConnectionWorkingSetFolder;
import com.ibm.datatools.uom.internal.util.ObjectListUtility;
import com.ibm.datatools.internal.core.util.ICatalogLoadListener;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.accesscontrol.Group;
import org.eclipse.datatools.modelbase.sql.accesscontrol.Role;
import org.eclipse.datatools.modelbase.sql.accesscontrol.User;
import org.eclipse.datatools.modelbase.sql.constraints.Constraint;
import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.datatypes.UserDefinedType;
import org.eclipse.datatools.modelbase.sql.routines.Procedure;
import org.eclipse.datatools.modelbase.sql.routines.UserDefinedFunction;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.schema.Sequence;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.modelbase.sql.tables.Trigger;
import org.eclipse.datatools.modelbase.sql.tables.ViewTable;
import org.eclipse.emf.ecore.EObject;

public class LoadUtility {
	/**
	 * Not final and shared: every ClientStrategyResolver.getObjects call in this class passes this
	 * instance, so reassigning it changes how all resolver-based loaders fetch.
	 */
	public static ClientConfiguration configuration = new ClientConfiguration("OLE");
	
	/**
	 * Looked up once, when the class is initialized, from the RDBCorePlugin default instance;
	 * childBelongsToGroupIDs asks it for each child's group ID.
	 */
	public static final ContainmentService containmentService = RDBCorePlugin.getDefault().getContainmentService();
	public static final Object[] NO_CHILDREN = new Object[0];
	/**
	 * One mutable ArrayList handed back by many methods on null or wrong-typed input, so anything
	 * added to it would show up for every later caller.
	 */
	public static final List<Object> NO_CHILDREN_LIST = new ArrayList<Object>();

	/**
	 * Array form of filterObjectsByGroupID; a null list becomes a zero-length array.
	 */
	public static Object[] getChildren( List<Object> children, String... groupIDs ) {
		return filterObjectsByGroupID(children, groupIDs).toArray();
	}
	
	/**
	 * Keeps children whose containment group ID is one of groupIDs; null or empty groupIDs keep
	 * everything. Example: groupIDs {"core.sql.schema.Schema"} and children [a Schema whose group
	 * ID matches, a String] give a new list holding only the Schema, since non-EObjects never
	 * match.
	 */
	public static List<Object> filterObjectsByGroupID( List<Object> children, String... groupIDs ) {
		if(children == null) return NO_CHILDREN_LIST;
		// When nothing would be dropped, the caller's own list is returned, not a copy, so later
		// changes to it show through.
		if(!anyChildrenFilteredByGroupID(children, groupIDs)) return children;
		
		List<Object> filteredList = new ArrayList<Object>();
		for(Object child : children) {
			if(childBelongsToGroupIDs(child, groupIDs)) {
				filteredList.add(child);
			}
		}
		return filteredList;
	}
	
	/**
	 * Scans until the first child that would be dropped, which lets the caller skip building a new
	 * list in the common all-match case.
	 */
	private static boolean anyChildrenFilteredByGroupID(List<Object> children, String... groupIDs) {
		if(groupIDs == null || groupIDs.length == 0) return false;
		for(Object child : children) {
			if(!childBelongsToGroupIDs(child, groupIDs)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * An empty or null groupIDs accepts any child, EObject or not; otherwise the child must be an
	 * EObject whose group ID equals one entry. A null group ID from the service matches nothing.
	 */
	public static boolean childBelongsToGroupIDs(Object child, String... groupIDs) {
		if(groupIDs == null || groupIDs.length == 0) return true;
		if(!(child instanceof EObject)) return false;
		String childGroupID = containmentService.getGroupId((EObject) child);
		for(String groupID : groupIDs) {
			// equals is called on the requested ID, so each entry of groupIDs must be non-null.
			if(groupID.equals(childGroupID)) return true;
		}
		return false;
	}

	/**
	 * Overrides load itself rather than basicLoad and ignores parent, listener and data, returning
	 * every database connection profile; a null result becomes NO_CHILDREN.
	 */
	public static final ChildrenLoader loadAllConnections = new ChildrenLoader("Connections") {

		@Override
		public Object[] load(Object parent, ICatalogLoadListener listener, Object data) {
			IConnectionProfile[] connections = ConnectionListHelper.getDatabaseConnectionProfiles();
			return connections != null ? connections : NO_CHILDREN;
		}

		@Override
		public boolean includeChild( Object child ) {
			return true;
		}
	};
	
	/**
	 * Walks up from the parent to the nearest Database ancestor and returns it as a one-element
	 * array, or NO_CHILDREN when there is none.
	 */
	public static final ChildrenLoader loadParentConnection = new ChildrenLoader("Parent Connection") {
		@Override
		public Object[] load( Object parent, ICatalogLoadListener listener, Object data ) {
			Database db = ObjectListUtility.getAncestorByType(parent, Database.class);
			return db != null ? new Object[] { db } : NO_CHILDREN;
		}

		@Override
		public boolean includeChild( Object child ) {
			return true;
		}
	};

	/**
	 * Returns the children of the virtual folder that contains the given
	 * ConnectionWorkingSetFolder, so the working set's members come from its parent rather than
	 * from the folder itself.
	 */
	public static final ChildrenLoader loadWorkingSetConnections = new ChildrenLoader("Working Set"){
		@Override
		protected List<Object> basicLoad(Object parent, Object data){
			if(! (parent instanceof ConnectionWorkingSetFolder))
				return NO_CHILDREN_LIST;
				
			ConnectionWorkingSetFolder wsetpf = (ConnectionWorkingSetFolder)parent;
			// Requires the folder's parent to be a WorkingSetVirtualFolder; any other parent fails
			// with ClassCastException.
			WorkingSetVirtualFolder wsfolder = (WorkingSetVirtualFolder)wsetpf.getParent();
			List lst = wsfolder.getChildren();
			return lst;
		}
		public boolean includeChild(Object child) {
			return true;
		}
	};
	
	/**
	 * Groups, roles and users all read the same getAuthorizationIds list; only their includeChild
	 * type test tells them apart.
	 */
	public static final ChildrenLoader loadDbGroups = new ChildrenLoader("Groups", "core.sql.schema.Group") {
		@Override
		protected List<Object> basicLoad(Object parent, Object data) {
			return parent instanceof Database ? ((Database) parent).getAuthorizationIds() : NO_CHILDREN_LIST;
		}
		public boolean includeChild(Object child) {
			return child instanceof Group;
		}
	};

	public static final ChildrenLoader loadDbRoles = new ChildrenLoader("Roles", "core.sql.schema.Role") {
		@Override
		protected List<Object> basicLoad(Object parent, Object data) {
			return parent instanceof Database ? ((Database) parent).getAuthorizationIds() : NO_CHILDREN_LIST;
		}
		public boolean includeChild(Object child) {
			return child instanceof Role;
		}
	};

	public static final ChildrenLoader loadDbSchemas = new ChildrenLoader("Schemas", "core.sql.schema.Schema") {
		@Override
		protected List<Object> basicLoad(Object parent, Object data) {
			return parent instanceof Database ? ((Database) parent).getSchemas() : NO_CHILDREN_LIST;
		}
		public boolean includeChild(Object child) {
			return child instanceof Schema;
		}
	};

	public static final ChildrenLoader loadDbUsers = new ChildrenLoader("Users", "core.sql.schema.User") {
		@Override
		protected List<Object> basicLoad(Object parent, Object data) {
			return parent instanceof Database ? ((Database) parent).getAuthorizationIds() : NO_CHILDREN_LIST;
		}
		public boolean includeChild(Object child) {
			return child instanceof User;
		}
	};

	/**
	 * Resolver-based loaders share one pattern: ask the resolver for the named feature with the
	 * shared configuration, and on ClientStrategyResolverException print the trace and return the
	 * feature's plain model getter.
	 */
	public static final ChildrenLoader loadSchemaSequences = new ChildrenLoader("Sequences", "core.sql.schema.Sequence") {
		@Override
		protected List<Object> basicLoad(Object parent, Object data) {
			if(! (parent instanceof Schema)) return NO_CHILDREN_LIST;
			Schema schema = (Schema) parent;
			try {
				return ClientStrategyResolver.getInstance().getObjects(schema, SQLSchemaPackage.eINSTANCE.getSchema_Sequences(),
						configuration);
			}
			catch(ClientStrategyResolverException e) {
				e.printStackTrace();
				return schema.getSequences();
			}
		}
		public boolean includeChild(Object child) {
			return child instanceof Sequence;
		}
	};
	
	/**
	 * The Routines feature holds procedures and functions together, so includeChild keeps just
	 * Procedure instances; loadSchemaUDFs reads the same feature and keeps functions.
	 */
	public static final ChildrenLoader loadSchemaStoredProcedures = new ChildrenLoader("Stored Procedures", "core.sql.routines.Procedure") {
		@Override
		protected List<Object> basicLoad(Object parent, Object data) {
			if(! (parent instanceof Schema)) return NO_CHILDREN_LIST;
			Schema schema = (Schema) parent;
			try {
				return ClientStrategyResolver.getInstance().getObjects(schema, SQLSchemaPackage.eINSTANCE.getSchema_Routines(),
						configuration);
			}
			catch(ClientStrategyResolverException e) {
				e.printStackTrace();
				return schema.getProcedures();
			}
		}
		public boolean includeChild(Object child) {
			// federated procedures are left out; isFederated is looked up reflectively
			if((child instanceof Procedure) && !isFederated(child)) return true;
			return false;
		}
	};
	
	/**
	 * Returns true only when the object has a public no-argument isFederated method returning
	 * Boolean.TRUE; getMethod throws rather than returning null when the method is absent, and
	 * that and every invocation failure land in the catch and give false.
	 */
	private static boolean isFederated(Object sp) {
		try {
			@SuppressWarnings("unchecked")
			Class spclass = sp.getClass();
			Method isfederatedMethod = spclass.getMethod("isFederated");
			if(isfederatedMethod == null) return false;
			Object isfederatedObj = isfederatedMethod.invoke(sp);
			if(isfederatedObj instanceof Boolean){
				if((Boolean)isfederatedObj) return true;
			}
			return false;
		} catch (Exception e) {
		}
		return false;
	}

	/**
	 * Reads getTables straight from the schema without the resolver; views are Table subtypes in
	 * this model, so includeChild drops ViewTable to leave them to loadSchemaViews.
	 */
	public static final ChildrenLoader loadSchemaTables = new ChildrenLoader("Tables", "core.sql.tables.BaseTable") {
		@Override
		protected List<Object> basicLoad(Object parent, Object data) {
			return parent instanceof Schema ? ((Schema) parent).getTables() : NO_CHILDREN_LIST;
		}
		public boolean includeChild(Object child) {
			if((child instanceof Table) && !(child instanceof ViewTable)) return true;
			return false;
		}
	};
	
	public static final ChildrenLoader loadSchemaTriggers = new ChildrenLoader("Triggers", "core.sql.tables.Trigger") {
		// Written by basicLoad and read by includeChild, so basicLoad must run first; as this
		// loader is a single static instance, the field holds whichever schema was loaded last.
		private Schema schema;

		@Override
		@SuppressWarnings("unchecked")
		protected List<Object> basicLoad(Object parent, Object data) {
			if(! (parent instanceof Schema)) return NO_CHILDREN_LIST;
			schema = (Schema) parent;
			// Schema triggers may include ones whose getSchema is another schema, which
			// includeChild then rejects.
			return schema.getTriggers();
		}
	
		@Override
		public boolean includeChild(Object child) {
			// only triggers belonging to the loaded schema
			if((child instanceof Trigger) && (((Trigger) child).getSchema() == schema)) return true;
			return false;	
		}
	};
	
	/**
	 * Shares getTables with other callers and keeps only ViewTable instances from the full table
	 * list.
	 */
	public static final ChildrenLoader loadSchemaViews = new ChildrenLoader("Views", "core.sql.tables.ViewTable") {
		@Override
		protected List<Object> basicLoad(Object parent, Object data) {
			return getTables(parent);
		}
		public boolean includeChild(Object child) {
			return child instanceof ViewTable;
		}
	};
	
	/**
	 * Resolver-backed table list for a Schema, falling back to getTables on
	 * ClientStrategyResolverException; non-Schema parents get NO_CHILDREN_LIST.
	 */
	public static List<Object> getTables(Object parent) {
		if(! (parent instanceof Schema)) return NO_CHILDREN_LIST;
		Schema schema = (Schema) parent;
		try {
			return ClientStrategyResolver.getInstance().getObjects(schema, SQLSchemaPackage.eINSTANCE.getSchema_Tables(),
					configuration);
		}
		catch(ClientStrategyResolverException e) {
			e.printStackTrace();
			return schema.getTables();
		}
	}

	
	/**
	 * Same Routines feature as stored procedures; includeChild keeps UserDefinedFunction
	 * instances.
	 */
	public static final ChildrenLoader loadSchemaUDFs = new ChildrenLoader("UDFs", "core.sql.routines.Function") {
		@Override
		protected List<Object> basicLoad(Object parent, Object data) {
			if(! (parent instanceof Schema)) return NO_CHILDREN_LIST;
			Schema schema = (Schema) parent;
			try {
				return ClientStrategyResolver.getInstance().getObjects(schema, SQLSchemaPackage.eINSTANCE.getSchema_Routines(),
						configuration);
			}
			catch(ClientStrategyResolverException e) {
				e.printStackTrace();
				return schema.getUDFs();
			}
		}
		public boolean includeChild(Object child) {
			return child instanceof UserDefinedFunction;
		}
	};
	
	/**
	 * Resolver-backed user-defined types, falling back to getUserDefinedTypes on failure.
	 */
	public static final ChildrenLoader loadSchemaUserDefinedTypes = new ChildrenLoader("User Defined Types", "core.sql.datatypes.UserDefinedType") {
		@Override
		protected List<Object> basicLoad(Object parent, Object data) {
			if(! (parent instanceof Schema)) return NO_CHILDREN_LIST;
			Schema schema = (Schema) parent;
			try {
				return ClientStrategyResolver.getInstance().getObjects(schema, SQLSchemaPackage.eINSTANCE.getSchema_UserDefinedTypes(),
						configuration);
			}
			catch(ClientStrategyResolverException e) {
				e.printStackTrace();
				return schema.getUserDefinedTypes();
			}
		}
		public boolean includeChild(Object child) {
			return child instanceof UserDefinedType;
		}
	};
	
	/**
	 * Columns come straight from the table model for any Table, views included, with no resolver
	 * call.
	 */
	public static final ChildrenLoader loadTableColumns = new ChildrenLoader("Columns", "core.sql.tables.Column") {
		@Override
		protected List<Object> basicLoad(Object parent, Object data) {
			return parent instanceof Table ? ((Table) parent).getColumns() : NO_CHILDREN_LIST;
		}
		public boolean includeChild(Object child) {
			return child instanceof Column;
		}
	};

	/**
	 * Only BaseTable has a Constraints feature, so views and other Table kinds get
	 * NO_CHILDREN_LIST here.
	 */
	public static final ChildrenLoader loadTableConstraints = new ChildrenLoader("Constraints", "core.sql.constraints.Constraint") {
		@Override
		protected List<Object> basicLoad(Object parent, Object data) {
			if(! (parent instanceof BaseTable)) return NO_CHILDREN_LIST;
			BaseTable table = (BaseTable) parent;
			try {
				return ClientStrategyResolver.getInstance().getObjects(table, SQLTablesPackage.eINSTANCE.getBaseTable_Constraints(),
						configuration);
			}
			catch(ClientStrategyResolverException e) {
				e.printStackTrace();
				return table.getConstraints();
			}
		}
		public boolean includeChild(Object child) {
			return child instanceof Constraint;
		}
	};

	/**
	 * Accepts any Table and falls back to getIndex when the resolver throws.
	 */
	public static final ChildrenLoader loadTableIndexes = new ChildrenLoader("Indexes", "core.sql.constraints.Index") {
		@Override
		protected List<Object> basicLoad(Object parent, Object data) {
			if(! (parent instanceof Table)) return NO_CHILDREN_LIST;
			Table table = (Table) parent;
			try {
				return ClientStrategyResolver.getInstance()
						.getObjects(table, SQLTablesPackage.eINSTANCE.getTable_Index(), configuration);
			}
			catch(ClientStrategyResolverException e) {
				e.printStackTrace();
				return table.getIndex();
			}
		}
		public boolean includeChild(Object child) {
			Index index = (Index)child;
			if(index.getName().startsWith("Table1"))
				System.out.println("Loaded index " + index.getName());
			return child instanceof Index;
		}
	};
	
	/**
	 * Unlike the other resolver loaders, a resolver failure here falls back to getTriggers without
	 * printing the trace.
	 */
	public static final ChildrenLoader loadTableTriggers = new ChildrenLoader("Triggers", "core.sql.tables.Trigger") {
		@Override
		protected List<Object> basicLoad(Object parent, Object data) {
			if(! (parent instanceof Table)) return NO_CHILDREN_LIST;
			Table table = (Table) parent;
			try {
				return ClientStrategyResolver.getInstance()
						.getObjects(table, SQLTablesPackage.eINSTANCE.getTable_Triggers(), configuration);
			} catch(ClientStrategyResolverException e) {
				return table.getTriggers();
			}
		}
		public boolean includeChild(Object child) {
			return child instanceof Trigger;
		}
	};

	/**
	 * Returns a fixed legal notice string and reads no state.
	 */
	public static String copyright() {
	    return "Licensed Materials - Property of Example Corp. 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
	}

}
