/*
 * Builds the children shown under database objects in a tree. Helper methods filter a child list
 * by containment group ID. Most of the class is static ChildrenLoader instances, one per kind of
 * child. The change-plan and connection loaders override load and return arrays directly, and
 * their includeChild returns a constant. The other loaders override basicLoad and return a list,
 * paired with an includeChild that tests the child's type. Many of these first ask
 * ObjectListUtility.resolveObjects with the shared clientConfig and fall back to the model's own
 * getter when it returns null. Every loader that gets an unsuitable parent returns one of the
 * shared empty constants.
 */
package com.ibm.datatools.uom.internal.content.loadmgr;

import com.ibm.datatools.dse.ui.internal.content.loadmgr.ChildrenLoader;

import com.ibm.datatools.adm.explorer.ui.workingsets.WorkingSetVirtualFolder;
import com.ibm.datatools.changeplan.model.ChangePlan;
import com.ibm.datatools.changeplan.model.UserChangePKeys;
import com.ibm.datatools.changeplan.model.db2.luw.LUWChangePlan;
import com.ibm.datatools.changeplan.service.impl.ChangePlanService;
import com.ibm.datatools.changeplan.util.ObjectConverterServices;
import com.ibm.datatools.core.dependency.DependencyImpactAnalyst;
import com.ibm.datatools.core.strategy.ClientConfiguration;
import com.ibm.datatools.ddl.service.changeplan.UserChange;
import com.ibm.datatools.ddl.service.impactAnalysis.ImpactAnalysis;
import com.ibm.datatools.ddl.service.util.Services;
import com.ibm.datatools.internal.core.util.ICatalogLoadListener;
import com.ibm.datatools.uom.ui.internal.commands.ConnectionListHelper;
import com.ibm.datatools.uom.internal.content.flatfolders.custom.ConnectionWorkingSetFolder;
import com.ibm.datatools.uom.internal.objectlist.prop.cp.ChangePlanItemModelImpl;
import com.ibm.datatools.uom.internal.objectlist.prop.cp.ChangePlanModelImpl;
import com.ibm.datatools.uom.internal.util.ChangePlanUtility;
import com.ibm.datatools.uom.internal.util.ObjectListUtility;
import com.ibm.datatools.uom.modeler.properties.changeplan.IChangePlanModel;
import com.ibm.db.models.db2.DB2Mask;
import com.ibm.db.models.db2.DB2MaterializedQueryTable;
import com.ibm.db.models.db2.DB2Package;
import com.ibm.db.models.db2.DB2Permission;
import com.ibm.db.models.db2.DB2Table;
import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.db.models.db2.luw.LUWTableSpace;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.accesscontrol.Group;
import org.eclipse.datatools.modelbase.sql.accesscontrol.Role;
import org.eclipse.datatools.modelbase.sql.accesscontrol.User;
import org.eclipse.datatools.modelbase.sql.constraints.Constraint;
import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.UserDefinedType;
import org.eclipse.datatools.modelbase.sql.routines.Procedure;
import org.eclipse.datatools.modelbase.sql.routines.UserDefinedFunction;
import org.eclipse.datatools.modelbase.sql.schema.Catalog;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Dependency;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.schema.Sequence;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.modelbase.sql.tables.Trigger;
import org.eclipse.datatools.modelbase.sql.tables.ViewTable;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A utility class that encapsulates the child load logic of all the available display children.
 */
public class LoadUtility {
	/**
	 * Passed to every ObjectListUtility.resolveObjects call in this class (sequences, routines,
	 * user-defined types, constraints, indexes, triggers and tables), so all those lookups share
	 * one configuration instance.
	 */
	protected static final ClientConfiguration clientConfig = new ClientConfiguration("OLE");
	/* The container service instance, most methods will use this */
	public static final ContainmentService containmentService = RDBCorePlugin.getDefault().getContainmentService();

    /* Shared effectively-constant arrays and lists */
	public static final Object[] NO_CHILDREN = new Object[0];
	/**
	 * Single shared instance, returned by filterObjectsByGroupID for null input and by the
	 * basicLoad overrides for unsuitable parents, so every such caller receives the same list
	 * object.
	 */
	public static final List<Object> NO_CHILDREN_LIST = new ArrayList<Object>();

	/**
	 * @return the <code>children</code> belonging to the <code>groupIDs</code> as an array
	 */
	public static Object[] getChildren(List<Object> children, String... groupIDs) {
		// The array comes from toArray on the filtered list. When nothing is filtered out, that is
		// the caller's own list, so the array holds its elements in their original order.
		return filterObjectsByGroupID(children, groupIDs).toArray();
	}

	/**
	 * @param children
	 * @param groupIDs
	 */
	public static List<Object> filterObjectsByGroupID(List<Object> children, String... groupIDs) {
		// A null child list yields the shared empty list rather than null, so callers can iterate
		// the result without a check.
		if (children == null)
			return NO_CHILDREN_LIST;

		// When no child would be removed, including when no group IDs are given, the input list
		// itself is returned rather than a copy, so the result may be the caller's own list.
		if (!anyChildrenFilteredByGroupID(children, groupIDs)) {
			return children;
		}

		// A new list is built only when at least one child fails. For example, children [A in
		// group X, B in group Y] with groupIDs {X} give [A].
		List<Object> filteredList = new ArrayList<Object>();

		// Iterates in input order, so kept children keep their relative order.
		for (Object child : children) {
			if (childBelongsToGroupIDs(child, groupIDs)) {
				filteredList.add(child);
			}
		}

		return filteredList;
	}

	/**
	 * Return true if any <code>children</code> are filtered out given the <code>groupIDs</code>.
	 * @param children
	 * @param groupIDs
	 * @return true if any <code>children</code> are filtered out given the <code>groupIDs</code>
	 */
	private static boolean anyChildrenFilteredByGroupID(List<Object> children, String... groupIDs) {
		// With no group IDs, nothing is filtered, matching childBelongsToGroupIDs, which accepts
		// every child in that case.
		if (groupIDs == null || groupIDs.length == 0)
			return false;

		// Stops at the first child outside the groups. If every child passes, the result is false,
		// and filterObjectsByGroupID returns its input unchanged.
		for (Object child : children) {
			if (!childBelongsToGroupIDs(child, groupIDs))
				return true;
		}

		return false;
	}

	/**
	 * Return true if the <code>child</code> belongs to any <code>groupIDs</code> or if no <code>groupIDs</code> are specified.
	 * @param child
	 * @param groupIDs
	 * @return true if the <code>child</code> belongs to any <code>groupIDs</code> or if no <code>groupIDs</code> are specified
	 */
	public static boolean childBelongsToGroupIDs(Object child, String... groupIDs) {
		// Empty or null groupIDs accept any child, even one that is not an EObject.
		if (groupIDs == null || groupIDs.length == 0)
			return true;

		// Only EObjects have a containment group ID, so any other object is rejected whenever
		// group IDs are given.
		if (!(child instanceof EObject))
			return false;

		// The group ID is looked up once per child. The comparison calls equals on each requested
		// ID, so a null child group ID never matches, and a null entry in groupIDs throws
		// NullPointerException.
		String childGroupID = containmentService.getGroupId((EObject)child);
		for (String groupID : groupIDs) {
			if (groupID.equals(childGroupID))
				return true;
		}

		return false;
	}

    /**
     * Returns a fixed legal notice string and takes no input.
     */
    public static String copyright() {
        return "Licensed Materials - Property of Example Corp 5724-X85 \ufffd Copyright Example Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
    }

    /**
     * Lists the change plans stored for a database. Only an LUWDatabase parent yields children,
     * and each stored ChangePlan is wrapped in a ChangePlanModelImpl tied to that database.
     */
    public static final ChildrenLoader loadChangePlan = new ChildrenLoader("ChangePlan") {
    	@Override
		public Object[] load(Object parent, ICatalogLoadListener listener, Object data) {
    		if (!(parent instanceof LUWDatabase))
    			return NO_CHILDREN;

    		LUWDatabase database = (LUWDatabase)parent;
    		// Plans are looked up by the identifier of the root database, not by the parent object
    		// itself.
    		String identifier = ObjectConverterServices.getRootDatabaseIdentifier(database);
    		Collection<ChangePlan> changePlans = ChangePlanService.getAllChangePlansByDB(identifier);
    		// A null or empty collection gives the shared empty array instead of an empty new one.
    		if(changePlans == null || changePlans.isEmpty())
    			return NO_CHILDREN;
    		List <IChangePlanModel> changePlanList = new ArrayList<IChangePlanModel>();
    		for(ChangePlan changePlanItem : changePlans){
    			changePlanList.add(new ChangePlanModelImpl(database, changePlanItem));
    		}

			// Order follows the iteration order of the collection returned by ChangePlanService.
			return changePlanList.toArray();
        }

    	@Override
		public boolean includeChild(Object child) {
    		// Returns false for any object, unlike the basicLoad-based loaders, whose includeChild
    		// tests the child's type.
    		return false;
    	}
    };

    /**
     * Builds one ChangePlanItemModelImpl per user change of the ChangePlan passed as data. The
     * parent argument is not read.
     */
    public static final ChildrenLoader loadChangePlanDetail = new ChildrenLoader("ChangePlanDetail") {
    	DependencyImpactAnalyst impactAnalyst = DependencyImpactAnalyst.getInstance();
    	@Override
		public Object[] load(Object parent, ICatalogLoadListener listener, Object data) {
			// Unlike most loaders here, a missing or wrong data value gives null rather than an
			// empty array, so callers must handle null.
			if (!(data instanceof ChangePlan))
    			return null;

    		ChangePlan changePlan = (ChangePlan)data;
    		List<UserChange> userChanges = changePlan.getUserChanges();
    		if(userChanges == null)
    			return null;
    		List<ChangePlanItemModelImpl> children = new ArrayList<ChangePlanItemModelImpl>();
    		// LUW plans get an impacted-object count on each item, and other plans get the schema
    		// name of the edited object. The plan type is checked once, before the loop.
    		boolean isLUW = (changePlan instanceof LUWChangePlan);
    		for (UserChange curUserChange : userChanges) {
    			ChangePlanItemModelImpl child = new ChangePlanItemModelImpl(curUserChange);
    			// An LUW change with no before object gets neither a count nor a schema name. For
    			// example, an LUW plan with three changes, one without a before object, gives
    			// three items, of which at most two carry counts.
    			if(isLUW && curUserChange.getBeforeObject()!=null){
    				LUWChangePlan luwChangePlan = (LUWChangePlan)changePlan;
    				EObject[] impacts = luwChangePlan.getImpactedObjects(curUserChange.getBeforeObject());
    				if(impacts != null){
    					// Only the number of impacted objects is stored, not the objects
    					// themselves, and a null impact array leaves the count unset.
    					child.setImpactObjects(impacts.length);
    				}
    			}else if (!isLUW){
    				SQLObject obj = child.getEditSQLObject();
    				// The schema is the nearest Schema ancestor of the edited object. When there
    				// is none, the item keeps no schema name.
    				Schema schema = (Schema)Services.getAncestorByType(obj, Schema.class);
    				if (null!=schema){
    					String schemaName = schema.getName();
    					child.setSchemaName(schemaName);
    				}
    			}
    			children.add(child);
    		}
    		return children.toArray();
    	}
    	@Override
		public boolean includeChild(Object child) {
    		return false;
    	}
    };


    /**
     * Lists the items of the ChangePlan passed as data. It prefers the plan's user changes, and
     * only when there are none does it fall back to an LUW plan's change primary keys.
     */
    public static final ChildrenLoader loadChangePlanDetailPKView = new ChildrenLoader("ChangePlanDetailPK") {
    	@Override
		public Object[] load(Object parent, ICatalogLoadListener listener, Object data) {
			if (!(data instanceof ChangePlan))
    			return null;
    		ChangePlan changePlan = (ChangePlan)data;
    		List<ChangePlanItemModelImpl> children = new ArrayList<ChangePlanItemModelImpl>();
    		List<UserChange> userChanges = changePlan.getUserChanges();

    		// The user-change list is used whenever it is non-empty, even for LUW plans, so
    		// primary keys are read only when that list is empty.
    		if(!userChanges.isEmpty()){
    			for (UserChange curUserChange : userChanges) {
    				children.add(new ChangePlanItemModelImpl(curUserChange));
    			}
    		}else if(changePlan instanceof LUWChangePlan){
    			LUWChangePlan luwChangePlan =  (LUWChangePlan)changePlan;
    			List<UserChangePKeys> userChangePKeys = luwChangePlan.getChangePKeys();
    			ChangePlanItemModelImpl cpItem = null;
				for(UserChangePKeys userChangePK : userChangePKeys){
					cpItem = new ChangePlanItemModelImpl(userChangePK);
					// Keys whose item has no name are dropped, so the result can be shorter than
					// the key list. For example, five keys with one unnamed key give four items.
					if(cpItem.getName()!=null){ // Skip items without a name
						children.add(cpItem);
					}
				}
    		}

    		return children.toArray();
    	}
    	@Override
		public boolean includeChild(Object child) {
    		return false;
    	}
    };

    public static final ChildrenLoader loadAllConnections = new ChildrenLoader("Connections") {
    	@Override
		public Object[] load(Object parent, ICatalogLoadListener listener, Object data) {
    		// Ignores parent and data and returns every database connection profile, or the shared
    		// empty array when the helper returns null.
    		IConnectionProfile[] connections = ConnectionListHelper.getDatabaseConnectionProfiles();
            return (connections != null ? connections : NO_CHILDREN);
        }

    	@Override
		public boolean includeChild(Object child) {
    		return true;
    	}
    };

    public static final ChildrenLoader loadParentConnection = new ChildrenLoader("Parent Connection") {
    	@Override
		public Object[] load(Object parent, ICatalogLoadListener listener, Object data) {
    		// Walks up from the parent to the nearest Database ancestor and returns it as a
    		// one-element array, or the empty array when none exists.
    		Database db = (Database)ObjectListUtility.getAncestorByType(parent, Database.class);
    		return (db != null ? new Object[] { db } : NO_CHILDREN);
		}

		@Override
		public boolean includeChild(Object child) {
			return true;
		}
	};

	public static final ChildrenLoader loadWorkingSetConnections = new ChildrenLoader("Working Set") {
		@Override
		protected List<Object> basicLoad(Object parent, Object data) {
			// Only a ConnectionWorkingSetFolder parent has children here.
			if (!(parent instanceof ConnectionWorkingSetFolder))
				return NO_CHILDREN_LIST;

			ConnectionWorkingSetFolder wsetpf = (ConnectionWorkingSetFolder)parent;
			// The folder's parent is cast to WorkingSetVirtualFolder without a check, so a folder
			// with any other kind of parent throws ClassCastException.
			WorkingSetVirtualFolder wsfolder =  (WorkingSetVirtualFolder)wsetpf.getParent();
			List<IConnectionProfile> lst = wsfolder.getChildren();
			// The profiles are copied into a new list, so the returned list is not the folder's
			// own list.
			return new ArrayList<Object>(lst);
		}

		@Override
		public boolean includeChild(Object child) {
			return true;
		}
	};

    /**
     * The group, role and user loaders all load the database's full authorization-ID list and
     * differ only in includeChild, which keeps the one subtype each needs.
     */
    public static final ChildrenLoader loadDbGroups = new ChildrenLoader("Groups", "core.sql.schema.Group") {
    	@Override
		protected List<Object> basicLoad(Object parent, Object data) {
    			// Returns the database's own authorization-ID list, not a copy.
    			return (parent instanceof Database ? ((Database)parent).getAuthorizationIds() : NO_CHILDREN_LIST);
		}

    	@Override
		public boolean includeChild(Object child) {
    		return (child instanceof Group);
    	}
    };

    public static final ChildrenLoader loadDbRoles = new ChildrenLoader("Roles", "core.sql.schema.Role") {
    	@Override
		protected List<Object> basicLoad(Object parent, Object data) {
    		return (parent instanceof Database ? ((Database)parent).getAuthorizationIds() : NO_CHILDREN_LIST);
		}

    	@Override
		public boolean includeChild(Object child) {
    		return (child instanceof Role);
    	}
	};

    public static final ChildrenLoader loadDbSchemas = new ChildrenLoader("Schemas", "core.sql.schema.Schema") {
    	@Override
		protected List<Object> basicLoad(Object parent, Object data) {
    		// A database with no direct schemas is treated as holding them in its catalogs. The
    		// schemas of every catalog are gathered in catalog order into a new list; two catalogs
    		// holding 3 and 1 schemas give 4.
    		if (parent instanceof Database && ((Database)parent).getSchemas().isEmpty()) {
    			// a database whose schemas are in its catalogs (Derby and other JDBC databases)
    			List<Object> schemas = new ArrayList<Object>();
    			// Each catalog entry is cast to Catalog without a check.
    			for (Object catalog : ((Database)parent).getCatalogs())
    				schemas.addAll(((Catalog)catalog).getSchemas());
    			return schemas;
    		}
    		// Otherwise the database's direct schema list is returned, and any non-database parent
    		// gets the shared empty list.
    		return (parent instanceof Database ? ((Database)parent).getSchemas() : NO_CHILDREN_LIST);
		}

    	@Override
		public boolean includeChild(Object child) {
    		return (child instanceof Schema);
    	}
	};

    public static final ChildrenLoader loadDbUsers = new ChildrenLoader("Users", "core.sql.schema.User") {
    	@Override
		protected List<Object> basicLoad(Object parent, Object data) {
    		return (parent instanceof Database ? ((Database)parent).getAuthorizationIds() : NO_CHILDREN_LIST);
		}

		@Override
		public boolean includeChild(Object child) {
			return (child instanceof User);
		}
	};

    public static final ChildrenLoader loadSchemaSequences = new ChildrenLoader("Sequences", "core.sql.schema.Sequence") {
    	@Override
		protected List<Object> basicLoad(Object parent, Object data) {
    		if (!(parent instanceof Schema))
    			return NO_CHILDREN_LIST;

    		Schema schema = (Schema)parent;
    		// The resolver result wins whenever it is non-null, even if empty. Only a null result
    		// falls back to the schema's own sequence list.
    		List<Object> children = ObjectListUtility.resolveObjects(schema, SQLSchemaPackage.eINSTANCE.getSchema_Sequences(), clientConfig);

			return (children != null ? children : schema.getSequences());
		}

    	@Override
    	public boolean includeChild(Object child) {
    		return (child instanceof Sequence);
    	}
	};

    public static final ChildrenLoader loadSchemaStoredProcedures = new ChildrenLoader("Stored Procedures", "core.sql.routines.Procedure") {
    	@Override
		protected List<Object> basicLoad(Object parent, Object data) {
    		if (!(parent instanceof Schema))
    			return NO_CHILDREN_LIST;

    		Schema schema = (Schema)parent;
    		// Uses the schema's routines feature, which mixes routine kinds. The UDF loader uses
    		// the same feature, and includeChild separates them by type.
    		List<Object> children = ObjectListUtility.resolveObjects(schema, SQLSchemaPackage.eINSTANCE.getSchema_Routines(), clientConfig);

			// The fallback is the schema's procedure list rather than all routines.
			return (children != null ? children : schema.getProcedures());
    	}

    	@Override
    	public boolean includeChild(Object child) {
    		// A Procedure is accepted only when isFederated does not report true.
    		return ((child instanceof Procedure)&&(!isFederated(child)));
    	}
	};

	/* Checks reflectively whether the object reports itself as federated via an isFederated() method */
	public static boolean isFederated(Object sp){
		// Looks up a public no-argument isFederated method on the runtime class, including
		// inherited ones, and invokes it. The answer is true only when the call returns Boolean
		// true. A missing method, access failure, exception thrown by the method or non-Boolean
		// result all give false. A null argument is not guarded: getClass throws
		// NullPointerException, which none of the catch blocks handle.
		try {
			Class<?> spclass = sp.getClass();
			// getMethod signals a missing method by throwing NoSuchMethodException, which is
			// caught below and gives false.
			Method isfederatedMethod = spclass.getMethod("isFederated");
			if(isfederatedMethod == null) return false;
			Object isfederatedObj = isfederatedMethod.invoke(sp);
			if(isfederatedObj instanceof Boolean){
				// A Boolean false result falls through to false, and a Boolean true result gives
				// true.
				if((Boolean)isfederatedObj) return true;
				else return false;
			}
		} catch (NoSuchMethodException e) {
			return false;
		} catch (IllegalAccessException e) {
			return false;
		} catch (InvocationTargetException e) {
			return false;
		}
		return false;
	}

    public static final ChildrenLoader loadSchemaTables = new ChildrenLoader("Tables", "core.sql.tables.BaseTable") {
    	@Override
		protected List<Object> basicLoad(Object parent, Object data) {
    		// Reads the schema's table list directly rather than through the resolver used by
    		// getTables.
    		return (parent instanceof Schema ? ((Schema)parent).getTables() : NO_CHILDREN_LIST);
		}

    	@Override
		public boolean includeChild(Object child) {
	    	// Views are also Tables, so they are excluded here and kept to the view loaders.
	    	return ((child instanceof Table) && !(child instanceof ViewTable));
	    }
	};

    public static final ChildrenLoader loadSchemaTriggers = new ChildrenLoader("Triggers", "core.sql.tables.Trigger") {
    	// Holds the schema of the most recent basicLoad call, and includeChild compares against
    	// it. basicLoad must therefore run before includeChild, and the value is shared by every
    	// use of this static loader.
    	private Schema schema;
    	@Override
		protected List<Object> basicLoad(Object parent, Object data) {
    		if (!(parent instanceof Schema))
    			return NO_CHILDREN_LIST;

    		schema = (Schema)parent;
    		// Returns the schema's trigger list and records the schema for includeChild.
    		return schema.getTriggers();
		}

    	@Override
		public boolean includeChild(Object child) {
    		// Compares by identity, so only triggers whose schema is the exact object last loaded
    		// are accepted.
    		return ((child instanceof Trigger) && ((Trigger)child).getSchema() == schema);
    	}
	};

    public static final ChildrenLoader loadSchemaViews = new ChildrenLoader("Views", "core.sql.tables.ViewTable") {
    	@Override
		protected List<Object> basicLoad(Object parent, Object data) {
    		// Loads all tables through the shared getTables helper, and includeChild keeps only
    		// the views among them.
    		return getTables(parent);
    	}

    	@Override
		public boolean includeChild(Object child) {
    		return (child instanceof ViewTable);
    	}
    };

    /**
     * Lists objects found by impact analysis of the table within its database. includeChild keeps
     * the views among them.
     */
    public static final ChildrenLoader loadTableViews = new ChildrenLoader("Views", "core.sql.tables.ViewTable") {
    	@Override
		protected List<Object> basicLoad(Object parent, Object data) {
    		if (!(parent instanceof Table))
    			return NO_CHILDREN_LIST;

    		Table table = (Table)parent;

    		ImpactAnalysis analysis = new ImpactAnalysis();
			// The table must have a schema, because its database is reached through
			// getSchema().getDatabase().
			EObject[] impacts = analysis.getImpactedObjects(table, table.getSchema().getDatabase());
            List <Object> children = new ArrayList <Object> ();
            // The impacted objects are copied into a new list in the order the analysis returns
            // them.
            children.addAll(Arrays.asList(impacts));
            return children;
	    }

    	@Override
		public boolean includeChild(Object child) {
    		return (child instanceof ViewTable);
    	}
    };

    /**
     * Same impact-analysis approach as loadTableViews, but the parent is a view, so it lists the
     * views found for that view.
     */
    public static final ChildrenLoader loadViewViews = new ChildrenLoader("Views", "core.sql.tables.ViewTable") {
    	@Override
		protected List<Object> basicLoad(Object parent, Object data) {
    		if (!(parent instanceof ViewTable))
    			return NO_CHILDREN_LIST;

    		ViewTable view = (ViewTable)parent;
    		ImpactAnalysis analysis = new ImpactAnalysis();
			// The view must have a schema for its database to be reached.
			EObject[] impacts = analysis.getImpactedObjects(view, view.getSchema().getDatabase());
            List <Object> children = new ArrayList <Object> ();
            children.addAll(Arrays.asList(impacts));
            return children;

	    }

    	@Override
		public boolean includeChild(Object child) {
    		return (child instanceof ViewTable);
    	}
    };

    /**
     * Lists the target ends of the trigger's dependencies. includeChild keeps the views among
     * those targets.
     */
    public static final ChildrenLoader loadTriggerViews = new ChildrenLoader("Views", "core.sql.tables.ViewTable") {
    	@Override
		protected List<Object> basicLoad(Object parent, Object data) {
    		if (!(parent instanceof Trigger))
    			return NO_CHILDREN_LIST;

    		Trigger trigger = (Trigger)parent;
			List<Object> children = new ArrayList<Object> ();
			EList<?> dependencies = trigger.getDependencies();
			if (dependencies != null) {
                Iterator<?> itr = dependencies.iterator();
                while (itr.hasNext()) {
                    // Every dependency entry is cast to Dependency without a check.
                    Dependency impactor = (Dependency) itr.next();
                    Object target = impactor.getTargetEnd();
                    // Dependencies with no target end are skipped.
                    if (target != null) {
                        children.add(target);
                    }
                }
            }
            return children;

	    }

    	@Override
		public boolean includeChild(Object child) {
    		return (child instanceof ViewTable);
    	}
    };

    /**
     * Reads the same routines feature as the stored-procedure loader, but falls back to the
     * schema's UDF list, and includeChild keeps UserDefinedFunctions.
     */
    public static final ChildrenLoader loadSchemaUDFs = new ChildrenLoader("UDFs", "core.sql.routines.Function") {
    	@Override
		protected List<Object> basicLoad(Object parent, Object data) {
    		if (!(parent instanceof Schema))
    			return NO_CHILDREN_LIST;

    		Schema schema = (Schema)parent;
    		List<Object> children = ObjectListUtility.resolveObjects(schema, SQLSchemaPackage.eINSTANCE.getSchema_Routines(), clientConfig);

			return (children != null ? children : schema.getUDFs());
    	}

    	@Override
    	public boolean includeChild(Object child) {
    		return (child instanceof UserDefinedFunction);
    	}
	};

    /**
     * Combines two sources for a table: the target ends of its dependencies come first, then the
     * objects found by impact analysis. An object reached both ways appears twice.
     */
    public static final ChildrenLoader loadTableUDFs = new ChildrenLoader("UDFs", "core.sql.routines.Function") {
    	@Override
		protected List<Object> basicLoad(Object parent, Object data) {
    		if (!(parent instanceof Table))
    			return NO_CHILDREN_LIST;

    		Table table = (Table)parent;
    		ImpactAnalysis analysis = new ImpactAnalysis();
            List <Object> children = new ArrayList <Object> ();
			// The table must have a schema for its database to be reached.
			EObject[] impacts = analysis.getImpactedObjects((Table)table, table.getSchema().getDatabase());
			EList<?> dependencies = table.getDependencies();
			if (dependencies != null) {
                Iterator<?> itr = dependencies.iterator();
                while (itr.hasNext()) {
                    Dependency impactor = (Dependency) itr.next();
                    Object target = impactor.getTargetEnd();
                    if (target != null) {
                        children.add(target);
                    }
                }
            }
            // Impacted objects are appended after all dependency targets.
            children.addAll(Arrays.asList(impacts));
            return children;
	    }

    	@Override
		public boolean includeChild(Object child) {
    		return (child instanceof UserDefinedFunction);
    	}
    };

    /**
     * Same dependency walk as loadTriggerViews, but includeChild keeps UserDefinedFunctions among
     * the targets.
     */
    public static final ChildrenLoader loadTriggerUDFs = new ChildrenLoader("UDFs", "core.sql.routines.Function") {
    	@Override
		protected List<Object> basicLoad(Object parent, Object data) {
    		if (!(parent instanceof Trigger))
    			return NO_CHILDREN_LIST;

    		Trigger trigger = (Trigger)parent;
			List<Object> children = new ArrayList<Object> ();
			EList<?> dependencies = trigger.getDependencies();
			if (dependencies != null) {
                Iterator<?> itr = dependencies.iterator();
                while (itr.hasNext()) {
                    Dependency impactor = (Dependency) itr.next();
                    Object target = impactor.getTargetEnd();
                    if (target != null) {
                        children.add(target);
                    }
                }
            }
            return children;

	    }

    	@Override
		public boolean includeChild(Object child) {
    		return (child instanceof UserDefinedFunction);
    	}
    };

    public static final ChildrenLoader loadSchemaUserDefinedTypes = new ChildrenLoader("User Defined Types", "core.sql.datatypes.UserDefinedType") {
    	@Override
		protected List<Object> basicLoad(Object parent, Object data) {
    		if (!(parent instanceof Schema))
    			return NO_CHILDREN_LIST;

    		Schema schema = (Schema)parent;
    		List<Object> children = ObjectListUtility.resolveObjects(schema, SQLSchemaPackage.eINSTANCE.getSchema_UserDefinedTypes(), clientConfig);

			// A non-null resolver result is used as is, and only null falls back to the schema's
			// own type list.
			return (children != null ? children : schema.getUserDefinedTypes());
    	}

    	@Override
    	public boolean includeChild(Object child) {
    		return (child instanceof UserDefinedType);
    	}
	};

    /**
     * Collects the data type of each column. A type shared by several columns appears once per
     * column, and includeChild accepts only UserDefinedType, so built-in types in the list fail
     * it.
     */
    public static final ChildrenLoader loadTableUserDefinedTypes = new ChildrenLoader("User Defined Types", "core.sql.datatypes.UserDefinedType") {
    	@Override
		protected List<Object> basicLoad(Object parent, Object data) {
    		if (!(parent instanceof Table))
    			return NO_CHILDREN_LIST;

    		List<Object> children = new ArrayList<Object>();
    		Table table = (Table)parent;
    		EList<?> columns = table.getColumns();

			// A null or empty column list gives an empty new list.
			if ((columns != null) && (columns.size() != 0)) {
				for (Object obj : columns) {
					Column col = (Column)obj;
					DataType dataType = col.getDataType();
					// Columns without a data type contribute nothing.
					if (dataType  != null) {
						children.add(dataType);
					}
				}
			}
    		return children;
	    }

    	@Override
		public boolean includeChild(Object child) {
    		return (child instanceof UserDefinedType);
    	}
    };

    public static final ChildrenLoader loadTableColumns = new ChildrenLoader("Columns", "core.sql.tables.Column") {
    	@Override
		protected List<Object> basicLoad(Object parent, Object data) {
    		if (!(parent instanceof Table)) {
    			return NO_CHILDREN_LIST;
    		}
    		//Redirect the children to the new object of the CP object, if there's an active change plan
    		Table table = (Table)parent;
    		// The change plan looked up is the active one that has this table as its after object.
    		ChangePlan changePlan = ChangePlanService.getActiveChangePlanByAfterObject(table);
    		// ChangePlanUtility.getTargetObject picks the table whose columns are listed, given
    		// the table and that plan. A null result gives the shared empty list.
    		Table targetTable = (Table) ChangePlanUtility.getTargetObject(table, changePlan);
    		return (targetTable != null) ? targetTable.getColumns() : NO_CHILDREN_LIST;
		}

    	@Override
		public boolean includeChild(Object child) {
    		return (child instanceof Column);
    	}
	};

    public static final ChildrenLoader loadTableConstraints = new ChildrenLoader("Constraints", "core.sql.constraints.Constraint") {
    	@Override
		protected List<Object> basicLoad(Object parent, Object data) {
    		// Only a BaseTable has constraints here, so other Table kinds such as views get none.
    		if (!(parent instanceof BaseTable))
    			return NO_CHILDREN_LIST;

    		BaseTable table = (BaseTable)parent;
    		List<Object> children = ObjectListUtility.resolveObjects(table, SQLTablesPackage.eINSTANCE.getBaseTable_Constraints(), clientConfig);

			// A non-null resolver result is used even if empty; only null falls back to the
			// table's constraint list.
			return (children != null ? children : table.getConstraints());
    	}

    	@Override
		public boolean includeChild(Object child) {
    		return (child instanceof Constraint);
    	}
	};

    public static final ChildrenLoader loadSchemaIndexes = new ChildrenLoader("Schema Indexes", "core.sql.constraints.Index") {
    	@Override
		protected List<Object> basicLoad(Object parent, Object data) {
    		// Reads the schema's index list directly, without the resolver.
    		return (parent instanceof Schema ? ((Schema)parent).getIndices() : NO_CHILDREN_LIST);
		}

    	@Override
		public boolean includeChild(Object child) {
    		return (child instanceof Index);
    	}
	};

    public static final ChildrenLoader loadTableIndexes = new ChildrenLoader("Table Indexes", "core.sql.constraints.Index") {
    	@Override
		protected List<Object> basicLoad(Object parent, Object data) {
    		if (!(parent instanceof Table))
    			return NO_CHILDREN_LIST;

    		Table table = (Table)parent;
    		// The resolver is asked for the table's index feature, with getIndex as the fallback
    		// when it returns null.
    		List<Object> children = ObjectListUtility.resolveObjects(table, SQLTablesPackage.eINSTANCE.getTable_Index(), clientConfig);

			return (children != null ? children : table.getIndex());
    	}

    	@Override
		public boolean includeChild(Object child) {
    		return (child instanceof Index);
    	}
	};
	
    public static final ChildrenLoader loadTablespaceIndexes = new ChildrenLoader("Table Indexes", "core.sql.constraints.Index") {
    	@Override
		protected List<Object> basicLoad(Object parent, Object data) {
    		// Only an LUWTableSpace parent has children. They are the objects impact analysis
    		// finds for it in its database, and includeChild keeps the indexes among them.
    		if (parent instanceof LUWTableSpace) {
    			LUWTableSpace ts = (LUWTableSpace)parent;
    			ImpactAnalysis analysis = new ImpactAnalysis();
    			EObject[] impacts = analysis.getImpactedObjects(ts, ts.getDatabase());
                List <Object> children = new ArrayList <Object> ();
                // The impacted objects are copied into a new list.
                children.addAll(Arrays.asList(impacts));
                return children;
    		}
    		return NO_CHILDREN_LIST;
		}

    	@Override
		public boolean includeChild(Object child) {
    		return (child instanceof Index);
    	}
	};


    public static final ChildrenLoader loadTableTriggers = new ChildrenLoader("Triggers", "core.sql.tables.Trigger") {
    	@Override
		protected List<Object> basicLoad(Object parent, Object data) {
    		if (!(parent instanceof Table))
    			return NO_CHILDREN_LIST;

    		Table table = (Table)parent;
    		List<Object> children = ObjectListUtility.resolveObjects(table, SQLTablesPackage.eINSTANCE.getTable_Triggers(), clientConfig);

			// A non-null resolver result is used as is; only null falls back to the table's
			// trigger list.
			return (children != null ? children : table.getTriggers());
    	}

    	@Override
		public boolean includeChild(Object child) {
    		return (child instanceof Trigger);
    	}
	};
    /**
     * Shared table lookup for a schema. It asks the resolver for the schema's tables and falls
     * back to getTables only when the resolver returns null. A non-schema parent gets the shared
     * empty list.
     */
    protected static List<Object> getTables(Object parent) {
    	if (!(parent instanceof Schema))
    		return NO_CHILDREN_LIST;

    	Schema schema = (Schema)parent;
    	List<Object> children = ObjectListUtility.resolveObjects(schema, SQLSchemaPackage.eINSTANCE.getSchema_Tables(), clientConfig);

    	return (children != null ? children : schema.getTables());
    }

	/**
	 * These constants hold the same text as the group strings passed to the permission, mask and
	 * package loaders below.
	 */
	protected static final String DB2GroupID_DB2PERMISSION = "core.db2.DB2Permission";
	public static final String DB2GroupID_DB2MASK = "core.db2.DB2Mask";
	public static final String DB2GroupID_DB2PACKAGE = "core.db2.DB2Package";

	public static final ChildrenLoader loadTablePermissions = new ChildrenLoader("Permissions", "core.db2.DB2Permission") {
		@Override
		protected List<Object> basicLoad(Object parent, Object data) {
			// DB2Table is tested before DB2MaterializedQueryTable, and each returns its own
			// permission list. Any other parent gets the shared empty list.
			if (parent instanceof DB2Table)
				return ((DB2Table)parent).getPermissions();
			if (parent instanceof DB2MaterializedQueryTable)
				return ((DB2MaterializedQueryTable)parent).getPermissions();

			return NO_CHILDREN_LIST;
		}

    	@Override
		public boolean includeChild(Object child) {
    		return (child instanceof DB2Permission);
    	}
	};

    public static final ChildrenLoader loadTableMasks = new ChildrenLoader("Masks", "core.db2.DB2Mask") {
    	@Override
		protected List<Object> basicLoad(Object parent, Object data) {
			// Tests the same two parent types in the same order as the permission loader,
			// returning their mask lists.
			if (parent instanceof DB2Table)
				return ((DB2Table)parent).getMasks();
			if (parent instanceof DB2MaterializedQueryTable)
				return ((DB2MaterializedQueryTable)parent).getMasks();

			return NO_CHILDREN_LIST;
		}

    	@Override
		public boolean includeChild(Object child) {
    		return (child instanceof DB2Mask);
    	}
	};

    public static final ChildrenLoader loadTablePackages = new ChildrenLoader("Packages", "core.db2.DB2Package") {
    	@Override
		protected List<Object> basicLoad(Object parent, Object data) {
    		// Lists the objects ObjectListUtility finds impacted by the table in its database,
    		// which requires the table to have a schema. includeChild keeps the DB2Package
    		// instances.
    		if (parent instanceof Table) {
    			Table table = (Table)parent;
    			List<Object> children = ObjectListUtility.getImpactedObjects(table, table.getSchema().getDatabase());
    			return children;
    		}
    		return NO_CHILDREN_LIST;
		}

    	@Override
    	public boolean includeChild(Object child) {
    		return (child instanceof DB2Package);
    	}
    };
}
