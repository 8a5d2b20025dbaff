/*
 * Maps each object pair to the DB2 LUW change class for its kind; the before object comes from the
 * source model and the after object from the target model. For several kinds it picks a
 * version-specific subclass by the database version read from the object. createChange is the
 * entry point: it rejects kinds isSupported does not list, reads the version, dispatches through
 * create and attaches the options when the new change lacks them. Column and module-object changes
 * receive the change of their table or module as parent. newImpactedChange builds a change for an
 * object affected by another change, locating it in both models by its key.
 */
package com.ibm.datatools.ddl.service.change.db2.luw;

import com.ibm.datatools.ddl.service.DDLServicePlugin;
import com.ibm.datatools.ddl.service.change.Change;
import com.ibm.datatools.ddl.service.change.ChangeFactory;
import com.ibm.datatools.ddl.service.change.ChangeMap;
import com.ibm.db.models.db2.DB2Alias;
import com.ibm.db.models.db2.DB2Mask;
import com.ibm.db.models.db2.DB2Package;
import com.ibm.db.models.db2.DB2Permission;
import com.ibm.db.models.db2.DB2XSRObject;
import com.ibm.db.models.db2.luw.LUWArrayDataType;
import com.ibm.db.models.db2.luw.LUWBufferPool;
import com.ibm.db.models.db2.luw.LUWCursorDataType;
import com.ibm.db.models.db2.luw.LUWGlobalVariable;
import com.ibm.db.models.db2.luw.LUWMaterializedQueryTable;
import com.ibm.db.models.db2.luw.LUWModule;
import com.ibm.db.models.db2.luw.LUWModuleArrayDataType;
import com.ibm.db.models.db2.luw.LUWModuleCondition;
import com.ibm.db.models.db2.luw.LUWModuleCursorDataType;
import com.ibm.db.models.db2.luw.LUWModuleDistinctType;
import com.ibm.db.models.db2.luw.LUWModuleFunction;
import com.ibm.db.models.db2.luw.LUWModuleGlobalVariable;
import com.ibm.db.models.db2.luw.LUWModuleObject;
import com.ibm.db.models.db2.luw.LUWModuleProcedure;
import com.ibm.db.models.db2.luw.LUWModuleRowDataType;
import com.ibm.db.models.db2.luw.LUWNickname;
import com.ibm.db.models.db2.luw.LUWPartitionGroup;
import com.ibm.db.models.db2.luw.LUWRowDataType;
import com.ibm.db.models.db2.luw.LUWServer;
import com.ibm.db.models.db2.luw.LUWStorageGroup;
import com.ibm.db.models.db2.luw.LUWTable;
import com.ibm.db.models.db2.luw.LUWTableSpace;
import com.ibm.db.models.db2.luw.LUWUserMapping;
import com.ibm.db.models.db2.luw.LUWWrapper;
import com.ibm.dbtools.cme.sql.internal.util.ModelPrimitives;
import com.ibm.dbtools.sql.pkey.PKey;

import java.util.Map;

import org.eclipse.datatools.modelbase.sql.accesscontrol.AuthorizationIdentifier;
import org.eclipse.datatools.modelbase.sql.accesscontrol.Privilege;
import org.eclipse.datatools.modelbase.sql.accesscontrol.Role;
import org.eclipse.datatools.modelbase.sql.accesscontrol.RoleAuthorization;
import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.constraints.TableConstraint;
import org.eclipse.datatools.modelbase.sql.datatypes.DistinctUserDefinedType;
import org.eclipse.datatools.modelbase.sql.datatypes.StructuredUserDefinedType;
import org.eclipse.datatools.modelbase.sql.routines.Procedure;
import org.eclipse.datatools.modelbase.sql.routines.UserDefinedFunction;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.schema.Sequence;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.modelbase.sql.tables.Trigger;
import org.eclipse.datatools.modelbase.sql.tables.ViewTable;
import org.eclipse.emf.ecore.EObject;

/**
 * The change factory of DB2 LUW: the change class of each kind of object, in the form of the
 * database's version (9.5, 9.7, 10, 10.5); a column's, module object's or nickname column's change
 * is made under the change of its table or module.
 */
public class LUWChangeFactory extends ChangeFactory {

	public LUWChangeFactory(Database source, Database target) {
		super(source, target);
	}

	public LUWChangeFactory(ChangeMap changeMap) {
		super(changeMap);
	}

	/** The LUW factory registered for the database, or null. */
	public static LUWChangeFactory getChangeFactory(Database db) {
		// Null both when no factory is registered for the database and when the registered one
		// belongs to another platform, so callers must check.
		ChangeFactory factory = ChangeFactory.getChangeFactory(db);
		return factory instanceof LUWChangeFactory ? (LUWChangeFactory) factory : null;
	}

	/**
	 * undoEnabled is declared in ChangeFactory, not in this class.
	 */
	public boolean isUndoEnabled() {
		return undoEnabled;
	}

	public void setUndoEnabled(boolean undoEnabled) {
		this.undoEnabled = undoEnabled;
	}

	/**
	 * The change of an object that another change affects: the object as it is in the source
	 * model, and as it is in the target model (found by its key). Null when no change class takes it.
	 */
	public Change newImpactedChange(SQLObject impacted, Change cause) {
		Database source = changeMap.getSourceDatabase();
		Database target = changeMap.getTargetDatabase();
		// The key identifies the object apart from any one model instance, so the same object can
		// be found in both source and target. An object without a key gets no change.
		PKey key = DDLServicePlugin.getPKeyProvider().identify(impacted);
		if (key == null) {
			return null;
		}
		SQLObject before = (SQLObject) key.find(source);
		SQLObject after = (SQLObject) key.find(target);
		// When the object is in neither model, the impacted object itself is used as the before
		// side.
		if (before == null && after == null) {
			before = impacted;
		}
		// Unsupported kinds return null here, where createChange would throw
		// IllegalArgumentException.
		if (!isSupported(before != null ? before : after)) {
			return null;
		}
		// The new change takes over the cause's options, or the defaults when the cause has none.
		return newChange(before, after, cause.getOptions() != null ? cause.getOptions() : Change.getDefaultOptions());
	}

	@Override
	protected Change createChange(SQLObject before, SQLObject after, Map<String, Object> options) {
		// The kind is taken from the before object when there is one, otherwise from the after
		// object.
		SQLObject object = before != null ? before : after;
		if (!isSupported(object)) {
			throw new IllegalArgumentException("No DB2 LUW change for " + object.eClass().getName()); //$NON-NLS-1$
		}
		// The version is compared as a float. A 10.5 database passes the >= 10 checks below, and
		// 9.7 passes the >= 9.7f checks.
		float version = ModelPrimitives.getDatabaseVersionAsFloat(object);
		Change change = create(object, before, after, options, version);
		// Options are set only when the new change has none; constructors that take options, such
		// as those of tables and aliases, may already have set them.
		if (options != null && change.getOptions() == null) {
			change.setOptions(options);
		}
		return change;
	}

	/**
	 * The checks run top to bottom and the first match wins, so a kind that is also an instance of
	 * a kind listed later must be tested before it.
	 */
	private Change create(SQLObject object, SQLObject before, SQLObject after, Map<String, Object> options, float version) {
		if (object instanceof LUWMaterializedQueryTable) {
			return new LUWMQTChange(before, after);
		}
		if (object instanceof LUWTable) {
			// Tables have three tiers: version 10.5 gives LUWTableChangeV10, 9.7 gives
			// LUWTableChange97 and 9.5 gives LUWTableChange.
			if (version >= 10) {
				return new LUWTableChangeV10(before, after, options);
			}
			return version >= 9.7f ? new LUWTableChange97(before, after, options) : new LUWTableChange(before, after, options);
		}
		if (object instanceof LUWNickname) {
			return version >= 9.7f ? new LUWNicknameChange97(before, after) : new LUWNicknameChange(before, after);
		}
		if (object instanceof ViewTable) {
			return new LUWViewChange(before, after);
		}
		if (object instanceof Column) {
			// A column's change hangs under its table's change, obtained through getParentChange
			// with the same options.
			Table table = ((Column) object).getTable();
			Change parent = getParentChange(table, options);
			// Nickname columns use their own change class whatever the version.
			if (table instanceof LUWNickname) {
				return new LUWNicknameColumnChange(parent, before, after);
			}
			return version >= 10 ? new LUWColumnChangeV10(parent, before, after) : new LUWColumnChange(parent, before, after);
		}
		if (object instanceof Index) {
			if (version >= 9.7f) {
				return new LUWIndexChange97(before, after);
			}
			// Indexes have three tiers: >= 9.7 gives LUWIndexChange97, >= 9.5 gives
			// LUWIndexChange95, and anything older gives LUWIndexChange.
			return version >= 9.5f ? new LUWIndexChange95(before, after) : new LUWIndexChange(before, after);
		}
		if (object instanceof TableConstraint) {
			return new LUWConstraintChange(before, after);
		}
		if (object instanceof Trigger) {
			if (version >= 10) {
				return new LUWTriggerChangeV10(before, after);
			}
			return version >= 9.7f ? new LUWTriggerChangeV97(before, after) : new LUWTriggerChange(before, after);
		}
		if (object instanceof DB2Alias) {
			return version >= 9.7f ? new LUWAliasChange97(before, after, options) : new LUWAliasChange(before, after, options);
		}
		if (object instanceof Sequence) {
			return version >= 9.7f ? new LUWSequenceChange97(before, after) : new LUWSequenceChange(before, after);
		}
		// Tested before LUWModule, Procedure, UserDefinedFunction and the data-type kinds, so a
		// module object that is also one of those kinds goes to the module path.
		if (object instanceof LUWModuleObject) {
			return createModuleObjectChange(object, before, after);
		}
		if (object instanceof LUWModule) {
			return new LUWModuleChange(before, after);
		}
		if (object instanceof Procedure) {
			return new LUWProcedureChange(before, after);
		}
		if (object instanceof UserDefinedFunction) {
			return version >= 10 ? new LUWFunctionChangeV10(before, after) : new LUWFunctionChange(before, after);
		}
		if (object instanceof LUWArrayDataType) {
			return version >= 9.7f ? new LUWArrayUserDefinedTypeChange97(before, after) : new LUWArrayUserDefinedTypeChange(before, after);
		}
		if (object instanceof LUWRowDataType) {
			return version >= 9.7f ? new LUWRowUserDefinedTypeChange97(before, after) : new LUWRowUserDefinedTypeChange(before, after);
		}
		if (object instanceof LUWCursorDataType) {
			return version >= 9.7f ? new LUWCursorTypeChange97(before, after) : new LUWCursorTypeChange(before, after);
		}
		if (object instanceof DistinctUserDefinedType) {
			return new LUWDistinctUserDefinedTypeChange(before, after);
		}
		if (object instanceof StructuredUserDefinedType) {
			return new LUWStructuredUserDefinedTypeChange(before, after);
		}
		if (object instanceof LUWGlobalVariable) {
			return version >= 9.7f ? new LUWGlobalVariableChange97(before, after) : new LUWGlobalVariableChange(before, after);
		}
		if (object instanceof DB2Mask) {
			return new LUWMaskChange(before, after);
		}
		if (object instanceof DB2Permission) {
			return new LUWPermissionChange(before, after);
		}
		if (object instanceof Schema) {
			return new LUWSchemaChange(before, after);
		}
		if (object instanceof LUWTableSpace) {
			return new LUWTablespaceChange(before, after);
		}
		if (object instanceof LUWBufferPool) {
			return new LUWBufferpoolChange(before, after);
		}
		if (object instanceof LUWStorageGroup) {
			return new LUWStorageGroupChange(before, after);
		}
		if (object instanceof LUWPartitionGroup) {
			return new LUWPartitionGroupChange(before, after);
		}
		if (object instanceof LUWWrapper) {
			return new LUWWrapperChange(before, after);
		}
		if (object instanceof LUWServer) {
			return new LUWServerChange(before, after);
		}
		if (object instanceof LUWUserMapping) {
			return new LUWUserMappingChange(before, after);
		}
		if (object instanceof DB2Package) {
			return new LUWPackageChange(before, after);
		}
		if (object instanceof DB2XSRObject) {
			return new LUWXMLSchemaChange(before, after);
		}
		if (object instanceof Privilege) {
			return new LUWPrivilegeChange(before, after);
		}
		if (object instanceof RoleAuthorization) {
			return new LUWRoleAuthorizationChange(before, after);
		}
		if (object instanceof Role) {
			return new LUWRoleChange(before, after);
		}
		if (object instanceof AuthorizationIdentifier) {
			return new LUWAuthorizationIdentifierChange(before, after);
		}
		// Any supported object not matched above, such as the Database itself, gets the database
		// change.
		return new LUWDatabaseChange(before, after);
	}

	private Change createModuleObjectChange(SQLObject object, SQLObject before, SQLObject after) {
		// The module's change is reused when the change map already holds one. Otherwise a new one
		// is built from the module as found by its key in the source and target models. A module
		// object with no module gets a null parent.
		LUWModule module = ((LUWModuleObject) object).getModule();
		Change parent = null;
		if (module != null) {
			parent = changeMap.getChangeForObject(module);
			if (parent == null) {
				PKey key = DDLServicePlugin.getPKeyProvider().identify(module);
				parent = newChange((SQLObject) key.find(changeMap.getSourceDatabase()), (SQLObject) key.find(changeMap.getTargetDatabase()));
			}
		}
		if (object instanceof LUWModuleProcedure) {
			return new LUWModuleProcedureChange(parent, before, after);
		}
		if (object instanceof LUWModuleFunction) {
			return new LUWModuleFunctionChange(parent, before, after);
		}
		if (object instanceof LUWModuleGlobalVariable) {
			return new LUWModuleGlobalVariableChange(parent, before, after);
		}
		if (object instanceof LUWModuleCondition) {
			return new LUWModuleConditionChange(parent, before, after);
		}
		if (object instanceof LUWModuleArrayDataType) {
			return new LUWModuleArrayDataTypeChange(parent, before, after);
		}
		if (object instanceof LUWModuleCursorDataType) {
			return new LUWModuleCursorDataTypeChange(parent, before, after);
		}
		if (object instanceof LUWModuleRowDataType) {
			return new LUWModuleRowDataTypeChange(parent, before, after);
		}
		// Any module object that matches none of the kinds above gets the distinct-type change.
		return new LUWModuleDistinctTypeChange(parent, before, after);
	}

	/** The kinds of objects this factory makes changes of. */
	private static boolean isSupported(EObject object) {
		// This list decides both whether createChange throws and whether newImpactedChange returns
		// null. A new kind needs adding here as well as in create. Database is listed so that the
		// last branch of create can be reached.
		return object instanceof Table || object instanceof Column || object instanceof Index
				|| object instanceof TableConstraint || object instanceof Trigger || object instanceof Sequence
				|| object instanceof LUWModuleObject || object instanceof LUWModule || object instanceof Procedure
				|| object instanceof UserDefinedFunction || object instanceof DistinctUserDefinedType
				|| object instanceof StructuredUserDefinedType || object instanceof LUWArrayDataType
				|| object instanceof LUWRowDataType || object instanceof LUWCursorDataType
				|| object instanceof LUWGlobalVariable || object instanceof DB2Mask || object instanceof DB2Permission
				|| object instanceof Schema || object instanceof LUWTableSpace || object instanceof LUWBufferPool
				|| object instanceof LUWStorageGroup || object instanceof LUWPartitionGroup || object instanceof LUWWrapper
				|| object instanceof LUWServer || object instanceof LUWUserMapping || object instanceof DB2Package
				|| object instanceof DB2XSRObject || object instanceof Privilege || object instanceof RoleAuthorization
				|| object instanceof AuthorizationIdentifier || object instanceof Database;
	}
}
