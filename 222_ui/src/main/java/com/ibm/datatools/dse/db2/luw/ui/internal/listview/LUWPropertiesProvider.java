/*
 * Supplies the values shown in a DB2 LUW object list view: each nested provider maps a property id
 * string to a value for one kind of catalog model object. Most providers first ask their base
 * SqlObjectPropertiesProvider and return any non-null answer. They then check the object's type
 * and compare the id against fixed strings. A wrong object type usually yields "" (the table and
 * temporary table providers yield null). An unrecognized id yields null, which the constraint and
 * PL/SQL package providers treat as "not handled here" so they can ask another provider. Two
 * private static helpers parse row count strings and find the table index that matches a unique
 * constraint.
 */
package com.ibm.datatools.dse.db2.luw.ui.internal.listview;

import com.ibm.datatools.core.strategy.ClientConfiguration;
import com.ibm.datatools.core.db2.luw.load.catalog.LUWCatalogMaterializedQueryTable;
import com.ibm.datatools.core.db2.luw.load.catalog.LUWCatalogNickname;
import com.ibm.datatools.core.db2.luw.load.catalog.LUWCatalogTable;
import com.ibm.datatools.core.db2.luw.load.catalog.LUWCatalogUserDefinedFunction;
import com.ibm.datatools.dse.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.uom.internal.objectlist.prop.IPropertyValueProvider;
import com.ibm.datatools.uom.internal.objectlist.prop.PrimaryPropertiesProvider;
import com.ibm.datatools.dse.ui.internal.objectlist.prop.PropertyConstants;
import com.ibm.datatools.uom.internal.util.ObjectListUtility;
import com.ibm.db.models.db2.DB2Alias;
import com.ibm.db.models.db2.DB2Mask;
import com.ibm.db.models.db2.DB2MaterializedQueryTable;
import com.ibm.db.models.db2.DB2Permission;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2Table;
import com.ibm.db.models.db2.DB2TableOrganization;
import com.ibm.db.models.db2.DB2Trigger;
import com.ibm.db.models.db2.DB2UserDefinedFunction;
import com.ibm.db.models.db2.DB2XMLSchema;
import com.ibm.db.models.db2.luw.CursorBlockType;
import com.ibm.db.models.db2.luw.LUWDataPartitionKey;
import com.ibm.db.models.db2.luw.LUWDatabasePackage;
import com.ibm.db.models.db2.luw.LUWGenericUserMapping;
import com.ibm.db.models.db2.luw.LUWIndex;
import com.ibm.db.models.db2.luw.LUWMaterializedQueryTable;
import com.ibm.db.models.db2.luw.LUWMember;
import com.ibm.db.models.db2.luw.LUWModule;
import com.ibm.db.models.db2.luw.LUWNickname;
import com.ibm.db.models.db2.luw.LUWOption;
import com.ibm.db.models.db2.luw.LUWPartitionExpression;
import com.ibm.db.models.db2.luw.LUWPartitionKey;
import com.ibm.db.models.db2.luw.LUWServer;
import com.ibm.db.models.db2.luw.LUWTable;
import com.ibm.db.models.db2.luw.LUWTableSpace;
import com.ibm.db.models.db2.luw.LUWTemporaryTable;
import com.ibm.db.models.db2.luw.LUWView;
import com.ibm.db.models.db2.luw.LUWWrapper;
import com.ibm.db.models.db2.luw.PLSQLPackage;

import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.accesscontrol.AuthorizationIdentifier;
import org.eclipse.datatools.modelbase.sql.constraints.CheckConstraint;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.constraints.IndexMember;
import org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey;
import org.eclipse.datatools.modelbase.sql.constraints.TableConstraint;
import org.eclipse.datatools.modelbase.sql.constraints.UniqueConstraint;
import org.eclipse.datatools.modelbase.sql.datatypes.UserDefinedType;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.schema.IdentitySpecifier;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.schema.Sequence;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.datatools.modelbase.sql.tables.Table;

public class LUWPropertiesProvider implements PropertyConstants {

	/**
	 * Returns a fixed license notice string; no provider logic uses it.
	 */
	public static String copyright() {
		return "Licensed Materials - Property of Example Corp. 5724-X85 \ufffd Copyright Example Corp. 2005, 2012. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	}

	/**
	 * Answers host properties for LUWMember objects, taking each value straight from the member's
	 * getters.
	 */
	public static class PureScaleHostPropertiesProvider extends PrimaryPropertiesProvider.SqlObjectPropertiesProvider {
		@Override
		public Object getPropertyValue(Object obj, String propid) {
			// A non-null value from the base provider wins, so this class only answers ids the
			// base provider leaves unanswered; the same order is used by most providers below.
			Object value = super.getPropertyValue(obj, propid);
			if (value != null)
				return value;
			// A non-member object gets "" rather than null, so a caller that chains on null stops
			// here with an empty cell.
			if (!(obj instanceof LUWMember)) return "";
			LUWMember host = (LUWMember)obj;
			// The port number is returned as whatever type getLogicalPort gives, while the state
			// and type enums are turned into their toString text.
			if ("hostid".equals(propid)) return host.getId();
			else if ("name".equals(propid)) return host.getCurrentHost();
			else if ("homehostname".equals(propid)) return host.getHomeHost();
			else if ("portnumber".equals(propid)) return host.getLogicalPort();
			else if ("state".equals(propid)) return host.getState().toString();
			else if ("hosttype".equals(propid)) return host.getType().toString();
			// Null signals an id this provider does not know.
			return null;
		}
	}

	/**
	 * Answers the schema of an alias and the qualified name of the table it points to.
	 */
	public static class AliasPropertiesProvider extends PrimaryPropertiesProvider.SqlObjectPropertiesProvider {
		@Override
		public Object getPropertyValue(Object obj, String propid) {
			Object value = super.getPropertyValue(obj, propid);
			if (value != null)
				return value;
			if (!(obj instanceof DB2Alias)) return "";
			DB2Alias alias = (DB2Alias)obj;
			if ("schema".equals(propid))
				return alias.getSchema() == null ? "" : alias.getSchema().getName();
			else if ("table".equals(propid)) {
				// The aliased table is shown as "SCHEMA.NAME", for example "S1.T1". It is "" when
				// there is no aliased table or the table has no schema.
				Table atab = alias.getAliasedTable();
				return (atab == null) || (atab.getSchema() == null) ? "" : atab.getSchema().getName()+"."+atab.getName();
			}
			return null;
		}
	}

	/**
	 * Answers index properties for LUWIndex objects; the owning table is cast to LUWTable before
	 * any id is checked.
	 */
	public static class IndexPropertiesProvider extends PrimaryPropertiesProvider.SqlObjectPropertiesProvider {
		@Override
		public Object getPropertyValue(Object obj, String propid) {
			Object value = super.getPropertyValue(obj, propid);
			if (value != null)
				return value;
			if (!(obj instanceof LUWIndex)) return "";
			LUWIndex idx = (LUWIndex)obj;
			LUWTable tab = (LUWTable)idx.getTable();
			// An index with no table yields "" for every id, including schema, which is read from
			// the index itself.
			if (tab == null) return "";
			if ("schema".equals(propid)) {
				return idx.getSchema() == null ? "" : idx.getSchema().getName();
			}
			else if ("table".equals(propid)) {
				return tab.getSchema() == null ? "" : tab.getSchema().getName()+"."+tab.getName();
			}
			else if ("unique".equals(propid)) {
				return idx.isUnique();
			}
			else if ("fill_factor".equals(propid)) {
				// The fill factor is widened to long, like the other numeric values in this file,
				// so list cells of one column share a type.
				return (long)idx.getFillFactor();
			}
			else if ("clustered".equals(propid)) {
				return idx.isClustered();
			}
			else if ("system_generated".equals(propid)) {
				return idx.isSystemGenerated();
			}
			return null;
		}
	}

	/**
	 * Answers trigger properties, including a combined "when" text built from the action time and
	 * the triggering event.
	 */
	public static class TriggerPropertiesProvider extends PrimaryPropertiesProvider.SqlObjectPropertiesProvider {
		@Override
		public Object getPropertyValue(Object obj, String propid) {
			Object value = super.getPropertyValue(obj, propid);
			if (value != null)
				return value;
			if (!(obj instanceof DB2Trigger)) return "";
			DB2Trigger trig = (DB2Trigger)obj;
			// The subject table is read before the id is checked, but only the "table" branch uses
			// it.
			Table tab = trig.getSubjectTable();
			if ("schema".equals(propid)) {
				return trig.getSchema() == null ? "" : trig.getSchema().getName();
			}
			else if ("table".equals(propid)) {
				return tab.getSchema() == null ? "" : tab.getSchema().getName()+"."+tab.getName();
			}
			else if ("when".equals(propid)) {
				// Builds the action time text and then appends one event word, testing delete,
				// then insert, then update. An action time that prints as AFTER on an insert
				// trigger gives "AFTER INSERT". If no event flag is set, only the action time text
				// remains.
				String s = trig.getActionTime().toString();
				s += trig.isDeleteType() ? " DELETE" : (trig.isInsertType() ? " INSERT" : (trig.isUpdateType() ? " UPDATE" : ""));
				return s;
			}
			else if ("granularity".equals(propid)) {
				return trig.getActionGranularity().toString();
			}
			return null;
		}
	}

	/**
	 * Answers properties shared by all table constraints, then hands the rest to a private
	 * provider chosen by constraint subtype. The four sub-providers are created once per instance
	 * and reused.
	 */
	public static class ConstraintPropertiesProvider extends PrimaryPropertiesProvider.SqlObjectPropertiesProvider {
		private final CheckConstraintPropertiesProvider checkProvider = new CheckConstraintPropertiesProvider();
		private final UniqueConstraintPropertiesProvider uniqueProvider = new UniqueConstraintPropertiesProvider();
		private final PrimaryKeyPropertiesProvider pkeyProvider = new PrimaryKeyPropertiesProvider();
		private final ForeignKeyPropertiesProvider fkeyProvider = new ForeignKeyPropertiesProvider();
		@Override
		public Object getPropertyValue(Object obj, String propid) {
			Object value = super.getPropertyValue(obj, propid);
			if (value != null)
				return value;
			if (!(obj instanceof TableConstraint)) return "";
			TableConstraint constraint = (TableConstraint)obj;
			// Schema and table come from the constraint's base table, not from the constraint's
			// own schema; a missing table gives "".
			Table tab = constraint.getBaseTable();
			if ("schema".equals(propid)) {
				return (tab==null) || (tab.getSchema()==null) ? "" : tab.getSchema().getName();
			}
			else if ("table".equals(propid)) {
				return tab == null ? "" : tab.getName();
			}
			else if ("deferrable".equals(propid)) {
				return constraint.isDeferrable();
			}
			else if ("initially_deferred".equals(propid)) {
				return constraint.isInitiallyDeferred();
			}
			else if ("enforced".equals(propid)) {
				return constraint.isEnforced();
			}
			// The subtype providers cast without checking, so these instanceof tests must stay in
			// front of every call.
			if (obj instanceof CheckConstraint)
				return checkProvider.getPropertyValue(obj, propid);
			else if (obj instanceof UniqueConstraint) {
				// PrimaryKey is tested inside the UniqueConstraint branch first, so a primary key
				// gets the primary key type label. Any other id it leaves null, such as
				// unique_index, falls through to the unique constraint provider.
				if (obj instanceof PrimaryKey) {
					Object ret = pkeyProvider.getPropertyValue(obj, propid);
					if (ret != null) return ret;
				}
				return uniqueProvider.getPropertyValue(obj, propid);
			}
			else if (obj instanceof ForeignKey) {
				return fkeyProvider.getPropertyValue(obj, propid);
			}
			return null;
		}
	}

	/**
	 * Supplies only the localized type label for check constraints.
	 */
	private static class CheckConstraintPropertiesProvider implements IPropertyValueProvider {
		public Object getPropertyValue(Object obj, String propid) {
			if ("type".equals(propid))
				return IAManager.ListView_constraint_check;
			return null;
		}
	}

	/**
	 * Supplies the type label and the matching unique index for unique constraints; the caller
	 * guarantees obj is a UniqueConstraint.
	 */
	private static class UniqueConstraintPropertiesProvider implements IPropertyValueProvider {
		public Object getPropertyValue(Object obj, String propid) {
			UniqueConstraint uc = (UniqueConstraint)obj;
			if ("type".equals(propid))
				return IAManager.ListView_constraint_unique;
			else if ("unique_index".equals(propid)) {
				Table tab = uc.getBaseTable();
				if (tab == null)
					return "";
				// The index is found by comparing column sets and shown as "SCHEMA.NAME". It is ""
				// when no index matches or the index has no schema.
				Index idx = getUniqueIndexForConstraint(tab, uc);
				return (idx==null) || (idx.getSchema()==null) ? "" : idx.getSchema().getName()+"."+idx.getName();
			}
			return null;
		}
	}

	/**
	 * Supplies only the primary key type label; every other id returns null so the unique
	 * constraint provider can answer it.
	 */
	private static class PrimaryKeyPropertiesProvider implements IPropertyValueProvider {
		public Object getPropertyValue(Object obj, String propid) {
			if ("type".equals(propid))
				return IAManager.ListView_constraint_primaryKey;
			return null;
		}
	}

	/**
	 * Supplies foreign key properties; the caller guarantees obj is a ForeignKey.
	 */
	private static class ForeignKeyPropertiesProvider implements IPropertyValueProvider {
		public Object getPropertyValue(Object obj, String propid) {
			ForeignKey fk = (ForeignKey)obj;
			if ("type".equals(propid))
				return IAManager.ListView_constraint_foreignKey;
			else if ("unique_constraint".equals(propid)) {
				UniqueConstraint uc = fk.getUniqueConstraint();
				return uc == null ? "" : uc.getName();
			}
			else if ("unique_index".equals(propid)) {
				Index ui = fk.getUniqueIndex();
				return ui == null ? "" : ui.getName();
			}
			else if ("ref_table".equals(propid)) {
				UniqueConstraint uc = fk.getUniqueConstraint();
				Table reftab = fk.getReferencedTable();
				// The referenced table name is prefixed with an arrow marker, for example
				// "==>ORDERS", and is "" when there is none.
				return reftab == null ? "" : "==>"+reftab.getName();
			}
			else if ("match".equals(propid))
				return fk.getMatch().toString();
			else if ("on_delete".equals(propid))
				return fk.getOnDelete().toString();
			else if ("on_update".equals(propid))
				return fk.getOnUpdate().toString();
			return null;
		}
	}

	/**
	 * Answers nickname properties, including a row count parsed from the catalog string and a
	 * brace-wrapped option list.
	 */
	public static class NicknamePropertiesProvider extends PrimaryPropertiesProvider.SqlObjectPropertiesProvider {
		protected static final String LEFT_BRACE = "{";
		protected static final String RIGHT_BRACE = "}";

		@Override
		public Object getPropertyValue(Object obj, String propid) {
			Object value = super.getPropertyValue(obj, propid);
			if (value != null)
				return value;
			if (!(obj instanceof LUWNickname)) return "";
			LUWNickname nn = (LUWNickname)obj;
			if ("schema".equals(propid))
				return nn.getSchema() == null ? "" : nn.getSchema().getName();
			else if ("row_count".equals(propid)) {
				String rcstring = null;
				// Only the catalog nickname carries a row count string. Other nicknames get "".
				if (nn instanceof LUWCatalogNickname)
					rcstring = ((LUWCatalogNickname)nn).getRowCountString();
				else
					return "";
				// A count that parses as negative, or does not parse at all, comes back as -1 and
				// is shown as "".
				long count = getCountFromRowCountString(rcstring);
				if (count >= 0)
					return count;
				return "";
			}
			else if ("options".equals(propid)) {
				// Builds "{NAME=VALUE, NAME=VALUE}", for example options A=1 and B=2 give "{A=1,
				// B=2}". With no options the result is "" without braces, because the braces are
				// added only inside the non-empty branch.
				StringBuilder options = new StringBuilder();
				boolean needsComma = false;
				if (!nn.getOptions().isEmpty()) {
					List<LUWOption> opts = nn.getOptions();
					options.append(LEFT_BRACE);
					for (Iterator<LUWOption> iter = opts.iterator(); iter.hasNext();) {
						if (needsComma)
							options.append(", ");
						LUWOption option = (LUWOption)iter.next();
						options.append(option.getName()+"="+option.getValue());
						needsComma = true;
					}
					options.append(RIGHT_BRACE);
				}
				return options.toString();
			}	
			return null;
		}
	}

	// Parses the last blank-separated token as a row count; -1 if missing or not a non-negative number
	private static long getCountFromRowCountString(String s) {
		// The empty check runs before trim, so an all-blank string passes it. Trimming then leaves
		// "", which fails to parse and returns -1.
		if ((s == null) || s.isEmpty())
			return -1;
		s = s.trim();
		// After trim the text cannot end in a space, so any space found lies before the last
		// token. "Rows 1500" becomes "1500" and returns 1500, while "42" with no space is parsed
		// whole.
		int idx = s.lastIndexOf(' ');
		if ((idx >= 0) && (idx < s.length() - 1))
			s = s.substring(idx + 1);
		long count = 0;
		try {
			count = Long.parseLong(s);
		} catch (Exception e) {
			return -1;
		}
		if (count >= 0)
			return count;
		return -1;
	}

	/**
	 * Answers properties common to all routines, then DB2 specific ones once the object is known
	 * to be a DB2Routine.
	 */
	public static class RoutinePropertiesProvider extends PrimaryPropertiesProvider.SqlObjectPropertiesProvider {
		@Override
		public Object getPropertyValue(Object obj, String propid) {
			Object value = super.getPropertyValue(obj, propid);
			if (value != null)
				return value;
			// Non-routines get "", while a plain Routine that is not a DB2Routine gets null for
			// any id not answered above.
			if (!(obj instanceof Routine)) return "";
			Routine routine = (Routine)obj;
			if ("schema".equals(propid))
				return routine.getSchema() == null ? "" : routine.getSchema().getName();
			else if ("specific_name".equals(propid))
				return routine.getSpecificName();
			else if ("external_name".equals(propid))
				return routine.getExternalName();
			else if ("language".equals(propid))
				return routine.getLanguage();
			else if ("parameter_style".equals(propid))
				return routine.getParameterStyle();
			else if ("deterministic".equals(propid))
				return routine.isDeterministic();
			else if ("create_ts".equals(propid))
				return routine.getCreationTS();
			else if ("alter_ts".equals(propid))
				return routine.getLastAlteredTS();
			else if ("authid".equals(propid))
				return routine.getAuthorizationID();
			else if (!(routine instanceof DB2Routine)) return null;
			DB2Routine db2routine = (DB2Routine)routine;
			if ("change_state".equals(propid)) {
				// Maps change state 0, 1 and 2 to localized labels. Any other value is shown as
				// its decimal text, so 5 shows as "5".
				int state = db2routine.getChangeState();
				switch (state){
				case 0:
					return IAManager.ListView_clean;
				case 1:
					return IAManager.ListView_dirty_ddl;
				case 2:
					return IAManager.ListView_dirty;
				default:
					return Integer.toString(state);
				}
			}
			else if ("fenced".equals(propid))
				return db2routine.getFenced();
			else if ("threadsafe".equals(propid))
				return db2routine.getThreadsafe();
			return null;
		}
	}

	/**
	 * Extends the routine provider with user-defined function properties. The routine chain
	 * answers first, so ids it also handles, such as change_state, fenced and threadsafe, reach
	 * the branches here only when it returns null.
	 */
	public static class UDFPropertiesProvider extends RoutinePropertiesProvider {
		@Override
		public Object getPropertyValue(Object obj, String propid) {
			Object value = super.getPropertyValue(obj, propid);
			if (value != null)
				return value;
			// Because the routine provider returns "" for non-routines, this type check only runs
			// for routine objects.
			if (!(obj instanceof DB2UserDefinedFunction)) return "";
			DB2UserDefinedFunction udf = (DB2UserDefinedFunction)obj;
			if ("mutator".equals(propid))
				return udf.isMutator();
			else if ("null_call".equals(propid))
				return udf.isNullCall();
			else if ("static".equals(propid))
				return udf.isStatic();
			else if ("type_preserving".equals(propid))
				return udf.isTypePreserving();
			else if ("cardinality".equals(propid))
				return (long)udf.getCardinality();
			else if ("change_state".equals(propid))
				return (long)udf.getChangeState();
			else if ("fenced".equals(propid))
				return udf.getFenced();
			else if ("function_type".equals(propid))
				return udf.getFunctionType();
			else if ("type2".equals(propid)) {
				// Only the catalog UDF exposes the LUW function type. Any other UDF gets "".
				// The byte is widened to long like the other numeric values in this file.
				byte functype = 0;
				// functype stays 0 only on a path that has already returned, so the value widened
				// below always comes from the catalog object.
				if (udf instanceof LUWCatalogUserDefinedFunction)
					functype = ((LUWCatalogUserDefinedFunction)udf).getLUWFunctionType();
				else
					return "";
				return (long)functype;
			}
			else if ("threadsafe".equals(propid))
				return udf.getThreadsafe();
			return null;
		}
	}

	/**
	 * Answers database package properties, turning the cursor blocking enum into localized labels.
	 */
	public static class PackagePropertiesProvider extends PrimaryPropertiesProvider.SqlObjectPropertiesProvider {
		@Override
		public Object getPropertyValue(Object obj, String propid) {
			Object value = super.getPropertyValue(obj, propid);
			if (value != null)
				return value;
			if (!(obj instanceof LUWDatabasePackage)) return "";
			LUWDatabasePackage pkg = (LUWDatabasePackage)obj;
			if ("schema".equals(propid))
				return pkg.getSchema() == null ? "" : pkg.getSchema().getName();
			else if ("isolation".equals(propid))
				return pkg.getIsolation().toString();
			else if ("lastbind_ts".equals(propid))
				return pkg.getLastBindTS();
			else if ("unique_id".equals(propid))
				return pkg.getUniqueID();
			else if ("valid".equals(propid))
				return pkg.getValid();
			else if ("version".equals(propid))
				return pkg.getVersion();
			else if ("binder".equals(propid))
				return pkg.getBinder();
			else if ("cursor_blocking".equals(propid)) {
				CursorBlockType bt = pkg.getCursorBlock();
				if (bt == null)
					return "";
				// Each of the three known blocking literals has its own label; a null or any other
				// literal shows "".
				if (bt == CursorBlockType.BLOCK_ALL_CURSORS_LITERAL)
					return IAManager.ListView_package_cursor_all_block;
				else if (bt == CursorBlockType.BLOCK_UNAMBIGUOUS_CURSORS_LITERAL)
					return IAManager.ListView_package_cursor_block_unambiguous;
				else if (bt == CursorBlockType.NO_BLOCKING_LITERAL)
					return IAManager.ListView_package_cursor_no_block;
				return "";
			}
			else if ("number_of_sections".equals(propid))
				return pkg.getNumberOfSections();
			else if ("optimization_class".equals(propid))
				return pkg.getOptimizationClass();
			else if ("explain_snapshot".equals(propid))
				return pkg.getExplainSnapshot();
			else {
				pkg.getOptimizationClass();
				pkg.getExplainSnapshot();
			}
			return null;
		}
	}

	/**
	 * Answers module properties and handles schema from the owning schema before asking the base
	 * provider.
	 */
	public static class ModulePropertiesProvider extends PrimaryPropertiesProvider.SqlObjectPropertiesProvider {
		@Override
		public Object getPropertyValue(Object obj, String propid) {
			// The type check and the schema id run before the base provider, so for modules this
			// schema answer replaces any base value.
			if (!(obj instanceof LUWModule)) return "";
			LUWModule module = (LUWModule)obj;
			if ("schema".equals(propid))
				return module.getOwningSchema() == null ? "" : module.getOwningSchema().getName();
			Object value = super.getPropertyValue(obj, propid);
			if (value != null)
				return value;
			else if ("dialect".equals(propid))
				return module.getDialect().getLiteral();
			else
				return null;
		}
	}

	/**
	 * Combines the module and routine providers for PL/SQL packages, each instance holding its own
	 * pair.
	 */
	public static class PLSQLPackagePropertiesProvider extends PrimaryPropertiesProvider.SqlObjectPropertiesProvider {
		ModulePropertiesProvider mpp = new ModulePropertiesProvider();
		RoutinePropertiesProvider rpp = new RoutinePropertiesProvider();
		@Override
		public Object getPropertyValue(Object obj, String propid) {
			if (!(obj instanceof PLSQLPackage)) return "";
			// The routine provider is asked only when the module provider returns null. Any ""
			// from the module provider stops the chain.
			Object value = mpp.getPropertyValue(obj, propid);
			if (value != null) return value;
			else return rpp.getPropertyValue(obj, propid);
		}
	}

	/**
	 * Answers XML schema objects' schema name and status text.
	 */
	public static class XmlSchemaPropertiesProvider extends PrimaryPropertiesProvider.SqlObjectPropertiesProvider {
		@Override
		public Object getPropertyValue(Object obj, String propid) {
			Object value = super.getPropertyValue(obj, propid);
			if (value != null)
				return value;
			if (!(obj instanceof DB2XMLSchema)) return "";
			DB2XMLSchema xschema = (DB2XMLSchema)obj;
			if ("schema".equals(propid))
				return xschema.getSchema() == null ? "" : xschema.getSchema().getName();
			else if ("status".equals(propid))
				return xschema.getStatus().toString();
			return null;
		}
	}

	/**
	 * Answers materialized query table properties; catalog-only values come from
	 * LUWCatalogMaterializedQueryTable.
	 */
	public static class MQTPropertiesProvider extends PrimaryPropertiesProvider.SqlObjectPropertiesProvider {
		@Override
		public Object getPropertyValue(Object obj, String propid) {
			Object value = super.getPropertyValue(obj, propid);
			if (value != null)
				return value;
			if (!(obj instanceof LUWMaterializedQueryTable)) return "";
			LUWMaterializedQueryTable mqt = (LUWMaterializedQueryTable)obj;
			Schema schema = mqt.getSchema();
			// An MQT without a schema, or whose schema has no database, yields "" for every id
			// this class handles.
			if ((schema == null) || (schema.getDatabase() == null))
				return "";
			else if ("schema".equals(propid))
				return mqt.getSchema() == null ? "" : mqt.getSchema().getName();
			else if ("cardinality".equals(propid)) {
				String countstr = null;
				// Only the catalog MQT has a row count string; it is parsed like the nickname
				// count, and a bad count gives "".
				if (mqt instanceof LUWCatalogMaterializedQueryTable) {
					countstr = ((LUWCatalogMaterializedQueryTable)mqt).getRowCountString();
					long count = getCountFromRowCountString(countstr);
					if (count >= 0)
						return count;
					return "";
				}
				else
					return "";
			}
			else if ("tablespace".equals(propid))
				return mqt.getRegularDataTableSpace() == null ? "" : mqt.getRegularDataTableSpace().getName();
			else if ("index_tablespace".equals(propid))
				return mqt.getIndexDataTableSpace() == null ? "" : mqt.getIndexDataTableSpace().getName();
			else if ("lob_tablespace".equals(propid))
				return mqt.getLOBDataTableSpace() == null ? "" : mqt.getLOBDataTableSpace().getName();
			else if ("statistics_time".equals(propid)) {
				// The statistics time is passed through as returned; non-catalog MQTs get "".
				if (mqt instanceof LUWCatalogMaterializedQueryTable)
					return ((LUWCatalogMaterializedQueryTable)mqt).getStatisticsTime();
				else
					return "";
			}
			mqt.getMaintainedBy();
			mqt.getPartitionKey();
			mqt.getQueryExpression();
			mqt.getRefresh();
			return null;
		}
	}

	/**
	 * Answers regular table properties and formats partition keys as comma-separated column names.
	 */
	public static class TablePropertiesProvider extends PrimaryPropertiesProvider.SqlObjectPropertiesProvider {
		/**
		 * A single static client configuration is shared by every instance and is passed when
		 * columns are resolved for the data partition key.
		 */
		private static ClientConfiguration configuration = new ClientConfiguration("OLE");

		@Override
		public Object getPropertyValue(Object obj, String propid) {
			Object value = super.getPropertyValue(obj, propid);
			if (value != null)
				return value;
			// Unlike most providers, a non-LUWTable object gets null here, so a caller chaining on
			// null can try another provider.
			if (!(obj instanceof LUWTable)) return null;
			LUWTable tab = (LUWTable)obj;
			Schema schema = tab.getSchema();
			if ((schema == null) || (schema.getDatabase() == null))
				return "";
			else if ("schema".equals(propid))
				return tab.getSchema() == null ? "" : tab.getSchema().getName();
			else if ("orientation".equals(propid)) {
				DB2TableOrganization org = tab.getOrganizeBy();
				// Each known organization literal maps to a localized label; any other value shows
				// "".
				if (org == DB2TableOrganization.UNSPECIFIED_LITERAL)
					return IAManager.TableOrientation_Default;
				else if (org == DB2TableOrganization.ROW_LITERAL)
					return IAManager.TableOrientation_Row;
				else if (org == DB2TableOrganization.COLUMN_LITERAL)
					return IAManager.TableOrientation_Column;
				return "";
			}
			else if ("supertable".equals(propid)) {
				Table sup = tab.getSupertable();
				// The supertable is shown as "SCHEMA.NAME"; it is "" when there is none or it has
				// no schema.
				return sup == null || sup.getSchema()==null ? "" : sup.getSchema().getName()+"."+sup.getName();
			}
			else if ("percent_free".equals(propid))
				return (long)tab.getPCTFree();
			else if ("row_count".equals(propid)) {
				String countstr = null;
				// Only catalog tables carry a row count string; others show "". A count string
				// that fails to parse, or is negative, also shows "".
				if (tab instanceof LUWCatalogTable)
					countstr = ((LUWCatalogTable)tab).getRowCountString();
				else
					return "";
				long count = getCountFromRowCountString(countstr);
				if (count >= 0)
					return count;
				return "";
			}
			else if ("partition_mode".equals(propid))
				return tab.getPartitionMode();
			else if ("tablespace".equals(propid)) {
				// Catalog tables report tablespace names directly as strings. Other tables go
				// through the tablespace object, and a missing one shows "". The index and LOB
				// tablespaces follow the same pattern.
				if (tab instanceof LUWCatalogTable)
					return ((LUWCatalogTable)tab).getRegularTableSpaceName();
				else {
					LUWTableSpace ts = tab.getRegularDataTableSpace();
					return ts == null ? "" : ts.getName();
				}
			}
			else if ("index_tablespace".equals(propid)) {
				if (tab instanceof LUWCatalogTable)
					return ((LUWCatalogTable)tab).getIndexTableSpaceName();
				else {
					LUWTableSpace ts = tab.getIndexDataTableSpace();
					return ts == null ? "" : ts.getName();
				}
			}
			else if ("lob_tablespace".equals(propid)) {
				if (tab instanceof LUWCatalogTable)
					return ((LUWCatalogTable)tab).getLOBTableSpaceName();
				else {
					LUWTableSpace ts = tab.getLOBDataTableSpace();
					return ts == null ? "" : ts.getName();
				}
			}
			else if ("statistics_time".equals(propid)) {
				// A non-catalog table leaves this branch without returning and falls through to
				// null.
				if (tab instanceof LUWCatalogTable)
					return ((LUWCatalogTable)tab).getStatisticsTime();
			}
			else if ("primary_key".equals(propid)) {
				PrimaryKey pk = tab.getPrimaryKey();
				return pk == null ? "" : pk.getName();
			}
			else if ("data_capture".equals(propid))
				return tab.getDataCapture().toString();
			else if ("data_partition_key".equals(propid)) {
				// The table's columns are resolved through the object list utility before the
				// partition expressions are read, because each expression is shown by its column's
				// name.
				ObjectListUtility.resolveObject(tab, SQLTablesPackage.eINSTANCE.getTable_Columns(), configuration);
				LUWDataPartitionKey dpk = tab.getDataPartitionKey();
				if (dpk == null)
					return "";
				// Joins the column names with a bare comma and no space, for example "C1,C2"; an
				// empty expression list gives "".
				StringBuilder dataPartKey = new StringBuilder();
				boolean needsComma = false;
				if (!dpk.getPartitionExpressions().isEmpty()) {
					List<?> dpklist = dpk.getPartitionExpressions();
					for (Iterator<?> iter = dpklist.iterator(); iter.hasNext();) {
						if (needsComma)
							dataPartKey.append(",");
						LUWPartitionExpression partExpression = (LUWPartitionExpression)iter.next();
						dataPartKey.append(partExpression.getColumn().getName());
						needsComma = true;
					}
				}
				return dataPartKey.toString();
			}
			else if ("partition_key".equals(propid)) {
				LUWPartitionKey pk = tab.getPartitionKey();
				if (pk == null)
					return "";
				// Builds the distribution partition key the same way, from the key's column list,
				// for example "ID,REGION".
				StringBuilder partKey = new StringBuilder();
				boolean needsComma = false;
				if (!pk.getColumns().isEmpty()) {
					List<?> pklist = pk.getColumns();
					for (Iterator<?> iter = pklist.iterator(); iter.hasNext();) {
						if (needsComma)
							partKey.append(",");
						Column column = (Column)iter.next();
						partKey.append(column.getName());
						needsComma = true;
					}
				}
				return partKey.toString();
			}
			return null;
		}
	}

	/**
	 * Answers temporary table properties in the same way as the table provider, without
	 * catalog-only values.
	 */
	public static class TemporaryTablePropertiesProvider extends PrimaryPropertiesProvider.SqlObjectPropertiesProvider {
		@Override
		public Object getPropertyValue(Object obj, String propid) {
			Object value = super.getPropertyValue(obj, propid);
			if (value != null)
				return value;
			if (!(obj instanceof LUWTemporaryTable)) return null;
			LUWTemporaryTable tab = (LUWTemporaryTable)obj;
			Schema schema = tab.getSchema();
			// A temporary table without a schema, or whose schema has no database, gives "" for
			// every id handled here.
			if ((schema == null) || (schema.getDatabase() == null))
				return "";
			else if ("schema".equals(propid))
				return tab.getSchema() == null ? "" : tab.getSchema().getName();
			else if ("supertable".equals(propid)) {
				Table sup = tab.getSupertable();
				return sup == null || sup.getSchema()==null ? "" : sup.getSchema().getName()+"."+sup.getName();
			}
			else if ("user_temporary_tablespace".equals(propid))
				return tab.getUserTemporaryTableSpace() == null ? "" : tab.getUserTemporaryTableSpace().getName();
			else if ("partition_key".equals(propid)) {
				// The partition key is shown as comma-joined column names; no key gives "".
				LUWPartitionKey pk = tab.getPartitionKey();
				if (pk == null)
					return "";
				StringBuilder partKey = new StringBuilder();
				boolean needsComma = false;
				if (!pk.getColumns().isEmpty()) {
					List<?> pklist = pk.getColumns();
					for (Iterator<?> iter = pklist.iterator(); iter.hasNext();) {
						if (needsComma)
							partKey.append(",");
						Column column = (Column)iter.next();
						partKey.append(column.getName());
						needsComma = true;
					}
				}
				return partKey.toString();
			}
			return null;
		}
	}

	/**
	 * Answers view properties; the insertable and updatable checks guard against views that do not
	 * support them.
	 */
	public static class ViewPropertiesProvider extends PrimaryPropertiesProvider.SqlObjectPropertiesProvider {
		@Override
		public Object getPropertyValue(Object obj, String propid) {
			Object value = super.getPropertyValue(obj, propid);
			if (value != null)
				return value;
			if (!(obj instanceof LUWView)) return "";
			LUWView view = (LUWView)obj;
			if ("schema".equals(propid)) {
				Schema s = view.getSchema();
				return s == null ? "" : s.getName();
			}
			else if ("federated".equals(propid)) {
				return view.isFederated();
			}
			else if ("operative".equals(propid)) {
				return view.isOperative();
			}
			else if ("insertable".equals(propid)) {
				try {
					// A view that throws UnsupportedOperationException for this check is shown as
					// not insertable, with Boolean.FALSE, rather than failing the list.
					return view.isInsertable();
				} catch (UnsupportedOperationException e) {
					return Boolean.FALSE;
				}
			}
			else if ("updatable".equals(propid)) {
				try {
					// The updatable check uses the same fallback to Boolean.FALSE.
					return view.isUpdatable();
				} catch (UnsupportedOperationException e) {
					return Boolean.FALSE;
				}
			}
			return null;
		}
	}

	/**
	 * Answers only the schema for any Table, whether a base table or a view.
	 */
	public static class TableOrViewPropertiesProvider extends PrimaryPropertiesProvider.SqlObjectPropertiesProvider {
		@Override
		public Object getPropertyValue(Object obj, String propid) {
			Object value = super.getPropertyValue(obj, propid);
			if (value != null)
				return value;
			if (!(obj instanceof Table)) return "";
			Table tableOrView = (Table)obj;
			if ("schema".equals(propid)) {
				Schema s = tableOrView.getSchema();
				return s == null ? "" : s.getName();
			}
			return null;
		}
	}

	/**
	 * Answers only the schema of a user-defined type.
	 */
	public static class UDTPropertiesProvider extends PrimaryPropertiesProvider.SqlObjectPropertiesProvider {
		@Override
		public Object getPropertyValue(Object obj, String propid) {
			Object value = super.getPropertyValue(obj, propid);
			if (value != null)
				return value;
			if (!(obj instanceof UserDefinedType)) return "";
			UserDefinedType udt = (UserDefinedType)obj;
			if ("schema".equals(propid))
				return udt.getSchema() == null ? "" : udt.getSchema().getName();
			return null;
		}
	}

	/**
	 * Answers the owner of a schema.
	 */
	public static class SchemaPropertiesProvider extends PrimaryPropertiesProvider.SqlObjectPropertiesProvider {
		@Override
		public Object getPropertyValue(Object obj, String propid) {
			Object value = super.getPropertyValue(obj, propid);
			if (value != null)
				return value;
			if (!(obj instanceof Schema)) return "";
			Schema schema = (Schema)obj;
			if ("owner".equals(propid)) {
				AuthorizationIdentifier owner = schema.getOwner();
				// A schema with no owner object is shown with a fixed default owner name instead
				// of "".
				return owner != null ? owner.getName() : "SYSIBM";
			}
			return null;
		}
	}

	/**
	 * Answers wrapper type, library and fenced flag.
	 */
	public static class WrapperPropertiesProvider extends PrimaryPropertiesProvider.SqlObjectPropertiesProvider {
		@Override
		public Object getPropertyValue(Object obj, String propid) {
			Object value = super.getPropertyValue(obj, propid);
			if (value != null)
				return value;
			if (!(obj instanceof LUWWrapper)) return "";
			LUWWrapper wrapper = (LUWWrapper)obj;
			// Underscores in the wrapper type's enum text are replaced by hyphens, so a type
			// printing as "A_B" shows as "A-B".
			if ("type".equals(propid))
				return wrapper.getWrapperType().toString().replace("_", "-");
			else if ("library".equals(propid))
				return wrapper.getLibrary() == null ? "" : wrapper.getLibrary();
			else if ("fenced".equals(propid))
				return wrapper.isFenced();
			return null;
		}
	}

	public static class UsermappingPropertiesProvider extends PrimaryPropertiesProvider.SqlObjectPropertiesProvider {
		@Override
		public Object getPropertyValue(Object obj, String propid) {
			Object value = super.getPropertyValue(obj, propid);
			if (value != null)
				return value;
			if (!(obj instanceof LUWGenericUserMapping)) return "";
			LUWGenericUserMapping um = (LUWGenericUserMapping)obj;
			// The server's name, not the server itself, is checked for null here; a null name
			// shows "".
			if ("server".equals(propid))
				return um.getServer().getName() == null ? "" : um.getServer().getName();
			else if ("localid".equals(propid))
				return um.getLocalAuthId() == null ? "" : um.getLocalAuthId();
			else if ("remoteid".equals(propid))
				return um.getRemoteUser() == null ? "" : um.getRemoteUser();
			return null;
		}
	}

	/**
	 * Answers federated stored procedure properties, including a parenthesized list of parameter
	 * type names.
	 */
	public static class FederatedSPPropertiesProvider extends PrimaryPropertiesProvider.SqlObjectPropertiesProvider {
		protected static final String LEFT_PAREN = "(";
		protected static final String RIGHT_PAREN = ")";

		@Override
		public Object getPropertyValue(Object obj, String propid) {
			Object value = super.getPropertyValue(obj, propid);
			if (value != null)
				return value;
			if (!(obj instanceof DB2Routine)) return "";
			DB2Routine fsp = (DB2Routine)obj;
			if ("schema".equals(propid))
				return fsp.getSchema() == null ? "" : fsp.getSchema().getName();
			else if ("specific_name".equals(propid))
				return fsp.getSpecificName();
			else if ("parameters".equals(propid)) {
				// Builds "(TYPE, TYPE)" from each parameter's contained type name, for example
				// "(INTEGER, VARCHAR)". With no parameters the result is "", since the parentheses
				// are only added for a non-empty list.
				StringBuilder parameters = new StringBuilder();
				boolean needsComma = false;
				if (!fsp.getParameters().isEmpty()) {
					parameters.append(LEFT_PAREN);
					List<Parameter> params = fsp.getParameters();
					for (Iterator<Parameter> iter = params.iterator(); iter.hasNext();) {
						if (needsComma)
							parameters.append(", ");
						Parameter param = (Parameter)iter.next();
						parameters.append(param.getContainedType().getName());
						needsComma = true;
					}
					parameters.append(RIGHT_PAREN);
				}
				return parameters.toString();
			}
			return null;
		}
	}

	/**
	 * Answers stored procedure properties; the maximum result set count is widened to long.
	 */
	public static class ProcedurePropertiesProvider extends PrimaryPropertiesProvider.SqlObjectPropertiesProvider {
		@Override
		public Object getPropertyValue(Object obj, String propid) {
			Object value = super.getPropertyValue(obj, propid);
			if (value != null)
				return value;
			if (!(obj instanceof DB2Procedure)) return "";
			DB2Procedure proc = (DB2Procedure)obj;
			if ("schema".equals(propid))
				return proc.getSchema() == null ? "" : proc.getSchema().getName();
			else if ("max_result_sets".equals(propid))
				return (long)proc.getMaxResultSets();
			else if ("fenced".equals(propid))
				return proc.getFenced();
			else if ("language".equals(propid))
				return proc.getLanguage();
			else if ("specific_name".equals(propid))
				return proc.getSpecificName();
			return null;
		}
	}

	/**
	 * Answers sequence properties; every value other than schema comes from the sequence's
	 * identity specifier.
	 */
	public static class SequencePropertiesProvider extends PrimaryPropertiesProvider.SqlObjectPropertiesProvider {
		@Override
		public Object getPropertyValue(Object obj, String propid) {
			Object value = super.getPropertyValue(obj, propid);
			if (value != null)
				return value;
			if (!(obj instanceof Sequence)) return "";
			Sequence seq = (Sequence)obj;
			IdentitySpecifier idspec = seq.getIdentity();
			if ("schema".equals(propid))
				return seq.getSchema() == null ? "" : seq.getSchema().getName();
			else if ("start_value".equals(propid))
				return idspec.getStartValue();
			else if ("increment".equals(propid))
				return idspec.getIncrement();
			else if ("min_value".equals(propid))
				return idspec.getMinimum();
			else if ("max_value".equals(propid))
				return idspec.getMaximum();
			else if ("cycle".equals(propid))
				return idspec.isCycleOption();
			return null;
		}
	}

	/**
	 * Answers remote server properties; options use the same brace format as nicknames.
	 */
	public static class RemoteServerPropertiesProvider extends PrimaryPropertiesProvider.SqlObjectPropertiesProvider {
		protected static final String LEFT_BRACE = "{";
		protected static final String RIGHT_BRACE = "}";

		@Override
		public Object getPropertyValue(Object obj, String propid) {
			Object value = super.getPropertyValue(obj, propid);
			if (value != null)
				return value;
			if (!(obj instanceof LUWServer)) return "";
			LUWServer server = (LUWServer)obj;
			// The wrapper's name, not the wrapper, is checked for null; a null name shows "".
			if ("wrapper".equals(propid))
				return server.getWrapper().getName() == null ? "" : server.getWrapper().getName();
			else if ("type".equals(propid))
				return server.getServerType() == null ? "" : server.getServerType();
			else if ("version".equals(propid))
				return server.getServerVersion() == null ? "" : server.getServerVersion();
			else if ("options".equals(propid)) {
				// Builds "{NAME=VALUE, ...}" from the server options; with none the result is "".
				StringBuilder options = new StringBuilder();
				boolean needsComma = false;
				if (!server.getOptions().isEmpty()) {
					List<LUWOption> opts = server.getOptions();
					options.append(LEFT_BRACE);
					for (Iterator<LUWOption> iter = opts.iterator(); iter.hasNext();) {
						if (needsComma)
							options.append(", ");
						LUWOption option = iter.next();
						options.append(option.getName()+"="+option.getValue());
						needsComma = true;
					}
					options.append(RIGHT_BRACE);
				}
				return options.toString();
			}
			return null;
		}
	}

	/**
	 * Answers column mask properties for masks attached to either a table or an MQT.
	 */
	public static class LUWColumnMaskPropertiesProvider extends PrimaryPropertiesProvider.SqlObjectPropertiesProvider {
		@Override
		public Object getPropertyValue(Object obj, String propid) {
			Object value = super.getPropertyValue(obj, propid);
			if (value != null)
				return value;
			if (!(obj instanceof DB2Mask)) return "";
			DB2Mask mask = (DB2Mask)obj;
			DB2Table tab = null;
			DB2MaterializedQueryTable mqt = null;
			if (mask.getSubjectTable()!= null ) {
				tab = mask.getSubjectTable();
			} 
			if (mask.getSubjectMQT()!= null ) {
				mqt = mask.getSubjectMQT();
			} 
			// A mask with neither a subject table nor a subject MQT yields "" for every id.
			if (tab==null && mqt ==null) {
				return "";
			} else {
				if ("schema".equals(propid)) {
					return mask.getSchema() == null ? "" : mask.getSchema().getName();
				} 
				else if ("table".equals(propid)) {
					// When both are set, the subject table is shown in preference to the MQT, as
					// "SCHEMA.NAME".
					if (tab != null) {
						return tab.getSchema() == null ? "" : tab.getSchema().getName()+"."+tab.getName();
					} else if (mqt!=null){
						return mqt.getSchema() == null ? "" : mqt.getSchema().getName()+"."+mqt.getName();
					}
				}
				else if ("column".equals(propid)) {
					return mask.getSubjectColumn().getName();
				}
				else if ("enabled".equals(propid)) {
					// The enabled flag is returned as the text "true" or "false", not as a Boolean
					// like the flags in other providers.
					return Boolean.toString(mask.isEnable());
				}
			}
			return null;
		}
	}

	/**
	 * Answers row permission properties with the same table-or-MQT rules as the column mask
	 * provider, without a column.
	 */
	public static class LUWRowPermissionsPropertiesProvider extends PrimaryPropertiesProvider.SqlObjectPropertiesProvider {
		@Override
		public Object getPropertyValue(Object obj, String propid) {
			Object value = super.getPropertyValue(obj, propid);
			if (value != null)
				return value;
			if (!(obj instanceof DB2Permission)) return "";
			DB2Permission permission = (DB2Permission)obj;
			DB2Table tab = null;
			DB2MaterializedQueryTable mqt = null;
			if (permission.getSubjectTable()!= null ) {
				tab = permission.getSubjectTable();
			} 
			if (permission.getSubjectMQT()!= null ) {
				mqt = permission.getSubjectMQT();
			} 
			// A permission with no subject table or MQT yields "" for every id.
			if (tab==null && mqt ==null) {
				return "";
			} else {
				if ("schema".equals(propid)) {
					return permission.getSchema() == null ? "" : permission.getSchema().getName();
				} 
				else if ("table".equals(propid)) {
					if (tab != null) {
						return tab.getSchema() == null ? "" : tab.getSchema().getName()+"."+tab.getName();
					} else if (mqt!=null){
						return mqt.getSchema() == null ? "" : mqt.getSchema().getName()+"."+mqt.getName();
					}
				}
				else if ("enabled".equals(propid)) {
					// Enabled is returned as the text "true" or "false".
					return Boolean.toString(permission.isEnable());
				}
			}
			return null;
		}
	}

	// Finds the first index whose columns are exactly the constraint's columns
	private static Index getUniqueIndexForConstraint(Table tab, UniqueConstraint uc) {
		if ((tab == null) || (uc == null))
			return null;
		// A constraint with no columns never matches, so callers show "".
		List<Column> constMembers = uc.getMembers();
		if ((constMembers == null) || constMembers.isEmpty())
			return null;
		List<Index> indexes = tab.getIndex();
		indexLoop:
		for (Iterator<Index> iter = indexes.iterator(); iter.hasNext();) {
			Index idx = (Index)iter.next();
			List<IndexMember> idxMembers = idx.getMembers();
			// Indexes with a different column count are skipped before any column comparison.
			if ((idxMembers == null) || (idxMembers.size() != constMembers.size()))
				continue;
			for (Iterator<IndexMember> iter2 = idxMembers.iterator(); iter2.hasNext();) {
				IndexMember idxmem = (IndexMember)iter2.next();
				// Each index column must be one of the constraint's columns. Column order is not
				// compared, so an index on (B, A) matches a constraint on (A, B), and the first
				// match in the table's index order is returned.
				if (!constMembers.contains(idxmem.getColumn()))
					continue indexLoop;
			}
			return idx;
		}
		return null;
	}
}
