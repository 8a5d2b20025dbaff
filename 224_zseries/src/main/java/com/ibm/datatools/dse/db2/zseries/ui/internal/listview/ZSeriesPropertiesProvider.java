/*
 * Supplies the values shown in a list view's property columns for DB2 for z/OS catalog objects,
 * with one static nested provider per object kind, from schemas and aliases to column masks and
 * row permissions. Each public provider first asks its SqlObjectPropertiesProvider superclass and
 * returns any non-null answer. Otherwise it returns an empty string when the object is not of its
 * kind, or compares the property id against fixed strings and returns null for ids it does not
 * know. Many lookups first call ObjectListUtility.resolveObject with the shared clientConfig so a
 * lazily loaded feature is filled in, then fall back to the model getter when the resolved value
 * is null or of another type. The constraint provider hands subtype-specific ids to four helper
 * providers, and the unique-index lookup relies on two private static helpers that compare index
 * columns with constraint columns.
 */
package com.ibm.datatools.dse.db2.zseries.ui.internal.listview;

import com.ibm.datatools.core.strategy.ClientConfiguration;
import com.ibm.datatools.core.strategy.IQueryMap;
import com.ibm.datatools.db2.zseries.catalog.ZSeriesCatalogMaterializedQueryTable;
import com.ibm.datatools.db2.zseries.catalog.ZSeriesCatalogTable;
import com.ibm.datatools.db2.zseries.catalog.ZSeriesCatalogUserDefinedFunction;
import com.ibm.datatools.dse.db2.zseries.ui.Activator;
import com.ibm.datatools.dse.db2.zseries.ui.internal.i18n.IAManager;
import com.ibm.datatools.uom.internal.objectlist.prop.IPropertyValueProvider;
import com.ibm.datatools.uom.internal.objectlist.prop.PrimaryPropertiesProvider;
import com.ibm.datatools.dse.ui.internal.objectlist.prop.PropertyConstants;
import com.ibm.datatools.uom.internal.util.ObjectListUtility;
import com.ibm.db.models.db2.DB2Alias;
import com.ibm.db.models.db2.DB2Mask;
import com.ibm.db.models.db2.DB2MaterializedQueryTable;
import com.ibm.db.models.db2.DB2ModelPackage;
import com.ibm.db.models.db2.DB2Permission;
import com.ibm.db.models.db2.DB2Table;
import com.ibm.db.models.db2.DB2Trigger;
import com.ibm.db.models.db2.DB2UserDefinedFunction;
import com.ibm.db.models.db2.DB2View;
import com.ibm.db.models.db2.DB2XMLSchema;
import com.ibm.db.models.db2.luw.MaintenanceType;
import com.ibm.db.models.db2.luw.RefreshType;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabaseInstance;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabasePackage;
import com.ibm.db.models.db2.zSeries.ZSeriesGlobalTemporaryTable;
import com.ibm.db.models.db2.zSeries.ZSeriesIndex;
import com.ibm.db.models.db2.zSeries.ZSeriesMaterializedQueryTable;
import com.ibm.db.models.db2.zSeries.ZSeriesPackage;
import com.ibm.db.models.db2.zSeries.ZSeriesPartitionKey;
import com.ibm.db.models.db2.zSeries.ZSeriesSynonym;
import com.ibm.db.models.db2.zSeries.ZSeriesTable;
import com.ibm.db.models.db2.zSeries.ZSeriesTableSpace;

import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.accesscontrol.AuthorizationIdentifier;
import org.eclipse.datatools.modelbase.sql.constraints.CheckConstraint;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.constraints.IndexMember;
import org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey;
import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsPackage;
import org.eclipse.datatools.modelbase.sql.constraints.TableConstraint;
import org.eclipse.datatools.modelbase.sql.constraints.UniqueConstraint;
import org.eclipse.datatools.modelbase.sql.datatypes.UserDefinedType;
import org.eclipse.datatools.modelbase.sql.routines.Procedure;
import org.eclipse.datatools.modelbase.sql.routines.SQLRoutinesPackage;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.IdentitySpecifier;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.schema.Sequence;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Holds no instance state: it only groups the providers, the row-count parser and the unique-index
 * helpers, all of which share the static clientConfig below.
 */
public class ZSeriesPropertiesProvider implements PropertyConstants, ZSeriesPropertyConstants
{
    /**
     * One configuration object, created when the class loads, is passed to every resolveObject and
     * resolveObjects call in this file, including those made by the nested providers and the
     * private helpers.
     */
    private static ClientConfiguration clientConfig = new ClientConfiguration("OLE");

    // Schema Properties provider
    public static class SchemaPropertiesProvider extends PrimaryPropertiesProvider.SqlObjectPropertiesProvider
    {
        /**
         * Unlike the other providers, this one logs a null object and answers null before the
         * superclass is consulted. Only "owner" is handled locally, giving the owner's name, or an
         * empty string when the schema has no owner; other ids the superclass leaves unanswered
         * come back null.
         */
        @Override
        public Object getPropertyValue(Object obj, String propid)
        {
            if (obj == null) {
                Activator.log( "The selected object is null");
                return null;
            }
            
            Object value = super.getPropertyValue(obj, propid);
            if (value != null)
                return value;
            
            if (!(obj instanceof Schema))
                return "";

            Schema schema = (Schema) obj;

            if ("owner".equals(propid)) {
                AuthorizationIdentifier owner = schema.getOwner();
                return (owner == null) ? "" : owner.getName();
            }
            
            return null;
        }
    }

    // Alias Properties provider
    public static class AliasPropertiesProvider extends PrimaryPropertiesProvider.SqlObjectPropertiesProvider
    {
        /**
         * Answers "schema" from the alias's own schema and "table" from the table the alias points
         * to. Any other id returns null at the check below, before the aliased table is resolved,
         * so only "table" pays for the resolve.
         */
        @Override
        public Object getPropertyValue(Object obj, String propid)
        {
            Object value = super.getPropertyValue(obj, propid);
            if (value != null)
                return value;
            
            if (!(obj instanceof DB2Alias))
                return "";

            DB2Alias alias = (DB2Alias) obj;

            if ("schema".equals(propid))
                return (alias.getSchema() != null) ? alias.getSchema().getName() : "";
            
            if (!"table".equals(propid))
                return null;

            // The resolve comes before getAliasedTable so the reference it reads has been loaded.
            // The result is qualified when the target has a schema, so an alias of table T in
            // schema S shows "S.T", and a missing target yields null rather than an empty string.
            ObjectListUtility.resolveObject(alias, DB2ModelPackage.eINSTANCE.getDB2Alias_AliasedTable(), clientConfig); 
            Table atab = alias.getAliasedTable();
            if (atab == null)
                return null;
            else
                return (atab.getSchema() != null) ? atab.getSchema().getName() + "." + atab.getName() : atab.getName();
        }
    }

    // Constraints Properties provider
    public static class ConstraintPropertiesProvider extends PrimaryPropertiesProvider.SqlObjectPropertiesProvider
    {
        /**
         * The four delegates carry no state. Each ConstraintPropertiesProvider builds its own set,
         * and they are reached only after the common ids below have been checked.
         */
        private CheckConstraintPropertiesProvider checkProvider = new CheckConstraintPropertiesProvider();
        private UniqueConstraintPropertiesProvider uniqueProvider = new UniqueConstraintPropertiesProvider();
        private PrimaryKeyPropertiesProvider pkeyProvider = new PrimaryKeyPropertiesProvider();
        private ForeignKeyPropertiesProvider fkeyProvider = new ForeignKeyPropertiesProvider();

        @Override
        public Object getPropertyValue(Object obj, String propid)
        {
            Object value = super.getPropertyValue(obj, propid);
            if (value != null)
                return value;
            
            if (!(obj instanceof TableConstraint))
                return "";

            TableConstraint constraint = (TableConstraint) obj;
            // The base table is resolved before any id is compared, so every call that gets past
            // the type check triggers this resolve, even for ids such as "enforced" that never
            // read the table. A missing table or schema turns "schema" and "table" into empty
            // strings.
            ObjectListUtility.resolveObject(constraint, SQLConstraintsPackage.eINSTANCE.getTableConstraint_BaseTable(), clientConfig); 
            Table tab = constraint.getBaseTable();

            if ("schema".equals(propid))
                return (tab != null && tab.getSchema() != null) ? tab.getSchema().getName() : "";

            if ("table".equals(propid))
                return (tab != null) ? tab.getName() : "";

            // The three flags are returned as autoboxed Booleans for every constraint kind, so the
            // helper providers never see these ids.
            if ("deferrable".equals(propid))
                return constraint.isDeferrable();

            if ("initially_deferred".equals(propid))
                return constraint.isInitiallyDeferred();

            if ("enforced".equals(propid))
                return constraint.isEnforced();
            
            // Subtype dispatch runs in this order and the first matching instanceof wins. Ids a
            // helper does not know come back null from the helper, and a constraint of none of the
            // four kinds returns null at the end.
            if (obj instanceof CheckConstraint)
                return checkProvider.getPropertyValue(obj, propid);
            
            if (obj instanceof UniqueConstraint)
                return uniqueProvider.getPropertyValue(obj, propid);            
            
            if (obj instanceof PrimaryKey)
                return pkeyProvider.getPropertyValue(obj, propid);
            
            if (obj instanceof ForeignKey)
                return fkeyProvider.getPropertyValue(obj, propid);
            
            return null;
        }
    }

    // Check Constraint Properties provider
    protected static class CheckConstraintPropertiesProvider implements IPropertyValueProvider
    {
        /**
         * Ignores the object; only "type" is answered, with the localized check-constraint label,
         * and every other id yields null.
         */
        public Object getPropertyValue(Object obj, String propid)
        {
            if ("type".equals(propid))
                return IAManager.ListView_constraint_check;
            return null;
        }
    }

    // Unique Constraint Properties provider
    protected static class UniqueConstraintPropertiesProvider implements IPropertyValueProvider
    {
        /**
         * The object is cast without a test, because ConstraintPropertiesProvider calls this only
         * after its instanceof UniqueConstraint check. The base table is read directly, since the
         * enclosing provider resolved it before delegating.
         */
        public Object getPropertyValue(Object obj, String propid)
        {
            UniqueConstraint uc = (UniqueConstraint) obj;
            Table tab = uc.getBaseTable();

            if ("type".equals(propid))
                return IAManager.ListView_constraint_unique;

            if ("unique_index".equals(propid)) {
                // Must resolve the unique index
                Index idx = getUniqueIndexForConstraint(tab, uc);
                // The matching index, found by comparing column sets in
                // getUniqueIndexForConstraint, is shown qualified by its schema, for example
                // "S.IX1". No match gives an empty string.
                return (idx == null) ? "" : idx.getSchema().getName() + "." + idx.getName();
            }
            
            return null;
        }
    }

    // Primary Key Properties provider
    protected static class PrimaryKeyPropertiesProvider implements IPropertyValueProvider
    {
        public Object getPropertyValue(Object obj, String propid)
        {
            if ("type".equals(propid))
                return IAManager.ListView_constraint_primaryKey;
            return null;
        }
    }

    // Foreign Key Properties provider
    protected static class ForeignKeyPropertiesProvider implements IPropertyValueProvider
    {
        /**
         * As with the unique provider, the caller has already tested the object's type. The
         * referenced table is read once up front for "ref_table", while each lazily loaded feature
         * is resolved inside its own branch so other ids do not trigger it.
         */
        public Object getPropertyValue(Object obj, String propid)
        {
            ForeignKey fk = (ForeignKey) obj;
            Table reftab = fk.getReferencedTable();

            if ("type".equals(propid))
                return IAManager.ListView_constraint_foreignKey;
            
            if ("unique_constraint".equals(propid)) {
                loadForeignKeyProperty(fk, SQLConstraintsPackage.eINSTANCE.getForeignKey_UniqueConstraint());
                UniqueConstraint uc = fk.getUniqueConstraint();
                return (uc == null) ? "" : uc.getName();
            }
            
            if ("unique_index".equals(propid)) {
                loadForeignKeyProperty(fk, SQLConstraintsPackage.eINSTANCE.getForeignKey_UniqueIndex());
                Index ui = fk.getUniqueIndex();
                return (ui == null) ? "" : ui.getName();
            }
            
            // The referenced table name is prefixed with an arrow marker, so a key pointing at
            // ORDERS shows "==>ORDERS". No referenced table gives an empty string.
            if ("ref_table".equals(propid))
                return (reftab == null) ? "" : "==>" + reftab.getName();

            // "match" is read without a resolve, unlike the delete and update rules below.
            if ("match".equals(propid))
                return fk.getMatch().toString();

            if ("on_delete".equals(propid)) {
                loadForeignKeyProperty(fk, SQLConstraintsPackage.eINSTANCE.getForeignKey_OnDelete());
                return fk.getOnDelete().toString();
            }

            if ("on_update".equals(propid)) {
                loadForeignKeyProperty(fk, SQLConstraintsPackage.eINSTANCE.getForeignKey_OnUpdate());
                return fk.getOnUpdate().toString();
            }

            return null;
        }
        
        /**
         * Keeps the shared clientConfig in one place for the four foreign-key lookups. The
         * resolved value is discarded, and the callers then read the feature through the model
         * getter.
         */
        private static void loadForeignKeyProperty(ForeignKey foreignKey, EStructuralFeature feature) {
            ObjectListUtility.resolveObject(foreignKey, feature, clientConfig);
        }
    }

    // Index Properties provider
    public static class IndexPropertiesProvider extends PrimaryPropertiesProvider.SqlObjectPropertiesProvider
    {
        /**
         * Answers index ids only for ZSeriesIndex objects. "table" is qualified as schema.table
         * and is empty when either the table or its schema is missing, so an index on T in schema
         * S shows "S.T".
         */
        @Override
        public Object getPropertyValue(Object obj, String propid)
        {
            Object value = super.getPropertyValue(obj, propid);
            if (value != null)
                return value;
            
            if (!(obj instanceof ZSeriesIndex))
                return "";

            ZSeriesIndex idx = (ZSeriesIndex) obj;
            Table tab = idx.getTable();

            if ("schema".equals(propid))
                return (idx.getSchema() != null) ? idx.getSchema().getName() : "";

            if ("table".equals(propid))
                return (tab != null && tab.getSchema() != null) ? tab.getSchema().getName() + "." + tab.getName() : "";

            // Unique comes back as a Boolean and fill factor is widened to a Long, so a fill
            // factor of 10 is returned as Long 10.
            if ("unique".equals(propid))
                return idx.isUnique() ? Boolean.TRUE : Boolean.FALSE;

            if ("fill_factor".equals(propid))
                return Long.valueOf(idx.getFillFactor());

            if ("clustered".equals(propid))
                return idx.isClustered();

            if ("system_generated".equals(propid))
                return idx.isSystemGenerated();
            
            return null;
        }
    }

    // Trigger Properties provider
    public static class TriggerPropertiesProvider extends PrimaryPropertiesProvider.SqlObjectPropertiesProvider
    {
        /**
         * Every id handled here follows the subject-table check, so a trigger without a subject
         * table returns an empty string for all of them, including "when" and "granularity".
         */
        @Override
        public Object getPropertyValue(Object obj, String propid)
        {
            Object value = super.getPropertyValue(obj, propid);
            if (value != null)
                return value;
            
            if (!(obj instanceof DB2Trigger))
                return "";

            DB2Trigger trig = (DB2Trigger) obj;
            Table tab = trig.getSubjectTable();
            if (tab == null)
                return "";
            
            if ("schema".equals(propid))
                return (tab.getSchema() != null) ? tab.getSchema().getName() : "";

            if ("table".equals(propid))
                return tab.getName();

            // The action time's string is followed by one event word, chosen by testing delete,
            // then insert, then update; the first true flag wins. An insert trigger whose action
            // time prints as X shows "X INSERT", and with no flag set only the action time
            // remains.
            if ("when".equals(propid)) {
                String s = trig.getActionTime().toString();
                s += (trig.isDeleteType()) ? " DELETE" : (trig.isInsertType()) ? " INSERT" : trig.isUpdateType() ? " UPDATE" : "";
                return s;
            }

            if ("granularity".equals(propid))
                return trig.getActionGranularity().toString();
            
            return null;
        }
    }

    // Procedure Properties provider
    public static class ProcedurePropertiesProvider extends PrimaryPropertiesProvider.SqlObjectPropertiesProvider
    {
        /**
         * Schema, language and specific name come straight from the model; only the result-set
         * count is resolved.
         */
        @Override
        public Object getPropertyValue(Object obj, String propid)
        {
            Object value = super.getPropertyValue(obj, propid);
            if (value != null)
                return value;
            
            if (!(obj instanceof Procedure))
                return "";

            Procedure proc = (Procedure) obj;

            if ("schema".equals(propid))
                return (proc.getSchema() != null) ? proc.getSchema().getName() : "";

            if ("max_result_sets".equals(propid)) {
                // Must resolve the result set count
                Object object = ObjectListUtility.resolveObject(proc, SQLRoutinesPackage.eINSTANCE.getProcedure_MaxResultSets(), clientConfig);
                // The resolved value is used only when it is an Integer; anything else, null
                // included, falls back to the model getter. Either way the count is widened to a
                // Long, so a resolved 3 is returned as Long 3.
                return Long.valueOf((object instanceof Integer) ? ((Integer) object).intValue() : proc.getMaxResultSets());
            }
            
            if ("language".equals(propid))
                return proc.getLanguage();

            if ("specific_name".equals(propid))
                return proc.getSpecificName();
            
            return null;
        }
    }

    // Sequence Properties provider
    public static class SequencePropertiesProvider extends PrimaryPropertiesProvider.SqlObjectPropertiesProvider
    {
        /**
         * All numeric ids read the sequence's identity specifier, fetched once before the id
         * checks. The values are returned as the specifier gives them, and "cycle" is an autoboxed
         * Boolean.
         */
        @Override
        public Object getPropertyValue(Object obj, String propid)
        {
            Object value = super.getPropertyValue(obj, propid);
            if (value != null)
                return value;
            
            if (!(obj instanceof Sequence))
                return "";

            Sequence seq = (Sequence) obj;
            IdentitySpecifier idspec = seq.getIdentity();
    
            if ("schema".equals(propid))
                return (seq.getSchema() != null) ? seq.getSchema().getName() : "";

            if ("start_value".equals(propid))
                return idspec.getStartValue();

            if ("increment".equals(propid))
                return idspec.getIncrement();

            if ("min_value".equals(propid))
                return idspec.getMinimum();

            if ("max_value".equals(propid))
                return idspec.getMaximum();

            if ("cycle".equals(propid))
                return idspec.isCycleOption();

            return null;
        }
    }
    
    /**
     * Used by the table provider to turn the catalog's row-count text into a number, with -1
     * marking anything that cannot be read. The caller shows that marker as an empty string.
     */
    private static long getCountFromRowCountString( String s )
    {
    // Null and empty input return the -1 marker straight away, before trimming.
    if( s == null || s.isEmpty() )
    return -1L;
    
    // Extract the count from the 'count value' string.
    // Look for the last " " character. If found, separate out
    // the string starting after that blank character. Then parse the
    // resulting string into a Long value.
    // If any problems in getting the actual count, return -1.
    s = s.trim();
    // Example: "  rows 1250 " trims to "rows 1250", the last blank is at index 4, and "1250"
    // parses to 1250. A string with no blank, such as "42", is parsed whole.
    int idx = s.lastIndexOf( (int)' ' );
    if( idx >= 0 && idx < s.length() - 1 )
    s = s.substring( idx + 1 );
    
    // Any parse failure yields -1. That includes text after the last blank that is not a number,
    // or whitespace-only input that trims to nothing. A value that parses as negative is also
    // returned, and the caller treats it like the marker.
    try {
    return Long.parseLong( s );
    } catch( Exception e ) {
    return -1L;
    }
    }
    // UDF Properties provider
    public static class UDFPropertiesProvider extends PrimaryPropertiesProvider.SqlObjectPropertiesProvider
    {
        /**
         * Most ids follow one pattern: resolve the routine or function feature, cast the result to
         * the feature's type, use it when non-null, and otherwise fall back to the model getter.
         * Schema and "type2" skip the resolve.
         */
        @Override
        public Object getPropertyValue(Object obj, String propid)
        {
            Object value = super.getPropertyValue(obj, propid);
            if (value != null)
                return value;
            
            if (!(obj instanceof DB2UserDefinedFunction))
                return "";

            DB2UserDefinedFunction udf = (DB2UserDefinedFunction) obj;

            if ("schema".equals(propid))
                return (udf.getSchema() != null) ? udf.getSchema().getName() : "";

            if ("specific_name".equals(propid)) {
                String specificName = (String) ObjectListUtility.resolveObject(udf, SQLRoutinesPackage.eINSTANCE.getRoutine_SpecificName(), clientConfig);
                return (specificName != null) ? specificName : udf.getSpecificName();
            }
            
            if ("external_name".equals(propid)) {
                String externalName = (String) ObjectListUtility.resolveObject(udf, SQLRoutinesPackage.eINSTANCE.getRoutine_ExternalName(), clientConfig);
                return (externalName != null) ? externalName : udf.getExternalName();
            }

            if ("language".equals(propid)) {
                String language = (String) ObjectListUtility.resolveObject(udf, SQLRoutinesPackage.eINSTANCE.getRoutine_Language(), clientConfig);
                return (language != null) ? language : udf.getLanguage();
            }

            if ("parameter_style".equals(propid)) {
                String parameterStyle = (String) ObjectListUtility.resolveObject(udf, SQLRoutinesPackage.eINSTANCE.getRoutine_ParameterStyle(), clientConfig);
                return (parameterStyle != null) ? parameterStyle : udf.getParameterStyle();
            }

            if ("deterministic".equals(propid)) {
                Boolean deterministic = (Boolean) ObjectListUtility.resolveObject(udf, SQLRoutinesPackage.eINSTANCE.getRoutine_Deterministic(), clientConfig);
                return (deterministic != null) ? deterministic : Boolean.valueOf(udf.isDeterministic());
            }

            if ("mutator".equals(propid)) {
                Boolean isMutator = (Boolean) ObjectListUtility.resolveObject(udf, SQLRoutinesPackage.eINSTANCE.getFunction_Mutator(), clientConfig);
                return (isMutator != null) ? isMutator : Boolean.valueOf(udf.isMutator());
            }

            if ("null_call".equals(propid)) {
                Boolean isNullCall = (Boolean) ObjectListUtility.resolveObject(udf, SQLRoutinesPackage.eINSTANCE.getFunction_NullCall(), clientConfig);
                return (isNullCall != null) ? isNullCall : Boolean.valueOf(udf.isNullCall());
            }

            if ("static".equals(propid)) {
                Boolean isStatic = (Boolean) ObjectListUtility.resolveObject(udf, SQLRoutinesPackage.eINSTANCE.getFunction_Static(), clientConfig);
                return (isStatic != null) ? isStatic : Boolean.valueOf(udf.isStatic());
            }

            if ("type_preserving".equals(propid)) {
                Boolean typePreserving = (Boolean) ObjectListUtility.resolveObject(udf, SQLRoutinesPackage.eINSTANCE.getFunction_TypePreserving(), clientConfig);
                return (typePreserving != null) ? typePreserving : Boolean.valueOf(udf.isTypePreserving());
            }

            if ("create_ts".equals(propid)) {
                String creationTS = (String) ObjectListUtility.resolveObject(udf, SQLRoutinesPackage.eINSTANCE.getRoutine_CreationTS(), clientConfig);
                return (creationTS != null) ? creationTS : udf.getCreationTS();
            }

            if ("alter_ts".equals(propid)) {
                String lastAlteredTS = (String) ObjectListUtility.resolveObject(udf, SQLRoutinesPackage.eINSTANCE.getRoutine_LastAlteredTS(), clientConfig);
                return (lastAlteredTS != null) ? lastAlteredTS : udf.getLastAlteredTS();
            }

            if ("cardinality".equals(propid)) {
                Object cardinality = ObjectListUtility.resolveObject(udf, DB2ModelPackage.eINSTANCE.getDB2Function_Cardinality(), clientConfig);
                // Cardinality, like the change state below, uses the resolved value only when it
                // is an Integer and otherwise the getter, widening the result to a Long.
                return Long.valueOf((cardinality instanceof Integer) ? ((Integer) cardinality).intValue() : udf.getCardinality());
            }

            if ("authid".equals(propid)) {
                String authorizationID = (String) ObjectListUtility.resolveObject(udf, SQLRoutinesPackage.eINSTANCE.getRoutine_AuthorizationID(), clientConfig);
                return (authorizationID != null) ? authorizationID : udf.getAuthorizationID();
            }
            
            if ("change_state".equals(propid)) {
                Object changeState = ObjectListUtility.resolveObject(udf, DB2ModelPackage.eINSTANCE.getDB2Routine_ChangeState(), clientConfig);
                return Long.valueOf((changeState instanceof Integer) ? ((Integer) changeState).intValue() : udf.getChangeState());
            }
            
            if ("fenced".equals(propid)) {
                String fenced = (String) ObjectListUtility.resolveObject(udf, DB2ModelPackage.eINSTANCE.getDB2Routine_Fenced(), clientConfig);
                return (fenced != null) ? fenced : udf.getFenced();
            }

            if ("type".equals(propid)) {
                String functionType = (String) ObjectListUtility.resolveObject(udf, DB2ModelPackage.eINSTANCE.getDB2Function_FunctionType(), clientConfig);
                return (functionType != null) ? functionType : udf.getFunctionType();
            }
            // Only catalog-loaded functions carry the z/OS function type; any other
            // DB2UserDefinedFunction shows an empty string.
            if ("type2".equals(propid))
                return (udf instanceof ZSeriesCatalogUserDefinedFunction) ? ((ZSeriesCatalogUserDefinedFunction) udf).getZSeriesFunctionType().toString() : "";

            if ("threadsafe".equals(propid)) {
                String threadSafe = (String) ObjectListUtility.resolveObject(udf, DB2ModelPackage.eINSTANCE.getDB2Routine_Threadsafe(), clientConfig);
                // The resolved text is returned as a String, while the fallback wraps the getter's
                // value in a Boolean, so callers may receive either type for this id.
                return (threadSafe != null) ? threadSafe : Boolean.valueOf(udf.getThreadsafe());
            }

            return null;
        }
    }

    // Package Properties provider
    public static class PackagePropertiesProvider extends PrimaryPropertiesProvider.SqlObjectPropertiesProvider
    {
        /**
         * Package values are read from the model without resolving. "collection_id" is the
         * collection's name, or an empty string when there is none, and isolation is shown through
         * its toString.
         */
        @Override
        public Object getPropertyValue(Object obj, String propid)
        {
            Object value = super.getPropertyValue(obj, propid);
            if (value != null)
                return value;
            
            if (!(obj instanceof ZSeriesDatabasePackage))
                return "";

            ZSeriesDatabasePackage pkg = (ZSeriesDatabasePackage) obj;

            if ("schema".equals(propid))
                return (pkg.getSchema() != null) ? pkg.getSchema().getName() : "";

            if ("isolation".equals(propid))
                return pkg.getIsolation().toString();

            if ("lastbind_ts".equals(propid))
                return pkg.getLastBindTS();

            if ("unique_id".equals(propid))
                return pkg.getUniqueID();

            if ("valid".equals(propid))
                return pkg.getValid();

            if ("version".equals(propid))
                return pkg.getVersion();

            if ("operative".equals(propid))
                return pkg.isOperative();

            if ("collection_id".equals(propid))
                return (pkg.getCollection() != null) ? pkg.getCollection().getName() : "";

            return null;
        }
    }

    // Materialized Query Table (MQT) properties provider
    public static class MQTPropertiesProvider extends PrimaryPropertiesProvider.SqlObjectPropertiesProvider
    {
        @Override
        public Object getPropertyValue(Object obj, String propid)
        {
            Object value = super.getPropertyValue(obj, propid);
            if (value != null)
                return value;

            if (!(obj instanceof ZSeriesMaterializedQueryTable))
                return "";

            ZSeriesMaterializedQueryTable mqt = (ZSeriesMaterializedQueryTable) obj;
            Schema schema = mqt.getSchema();
            // An MQT missing its schema, or whose schema has no database, answers an empty string
            // for every id, so the "schema" branch below always finds a schema.
            if (schema == null || schema.getDatabase() == null)
                return "";

            if ("schema".equals(propid))
                return (mqt.getSchema() != null) ? mqt.getSchema().getName() : "";

            if ("tablespace".equals(propid)) {
                // The resolved object is used only when it really is a ZSeriesTableSpace;
                // otherwise the model getter supplies the table space. A missing table space shows
                // an empty string.
                Object result = ObjectListUtility.resolveObject(mqt, ZSeriesPackage.eINSTANCE.getZSeriesMaterializedQueryTable_TableSpace(), clientConfig);
                ZSeriesTableSpace tblspace = (result instanceof ZSeriesTableSpace) ? (ZSeriesTableSpace) result : mqt.getTableSpace();
                return (tblspace != null) ? tblspace.getName() : "";
            }
            
            if ("maintained_by".equals(propid)) {
                MaintenanceType type = (MaintenanceType) ObjectListUtility.resolveObject(mqt, DB2ModelPackage.eINSTANCE.getDB2MaterializedQueryTable_MaintainedBy(), clientConfig);
                // A null resolve falls back to the getter. The two known maintenance types map to
                // localized labels, and any other value, null included, shows an empty string.
                if (type == null)
                    type = mqt.getMaintainedBy();
                if (type == MaintenanceType.USER_LITERAL)
                    return (IAManager.ListView_MQT_MAINTAINEDBY_USER);
                else if (type == MaintenanceType.SYSTEM_LITERAL)
                    return (IAManager.ListView_MQT_MAINTAINEDBY_SYSTEM);
                else
                    return "";
            }
           
            if ("statistics_time".equals(propid))
            {
            	// Statistics time exists only on catalog MQTs, so model-only MQTs show an empty
            	// string. The catalog value itself is returned unchanged, null included.
            	if ( !(mqt instanceof ZSeriesCatalogMaterializedQueryTable))
            		return "";
            	final String statsTime = ((ZSeriesCatalogMaterializedQueryTable)mqt).getStatisticsTime();
            	return statsTime;
            }    
            
            if ("refresh".equals(propid)) {
                RefreshType type = (RefreshType) ObjectListUtility.resolveObject(mqt, DB2ModelPackage.eINSTANCE.getDB2MaterializedQueryTable_Refresh(), clientConfig);
                // The resolved refresh type is shown through its toString; without one, the
                // getter's value is returned as is.
                return (type != null) ? type.toString() : mqt.getRefresh();
            }
                
            if ("optimize_query".equals(propid)) {
                Boolean optimize = (Boolean) ObjectListUtility.resolveObject(mqt, DB2ModelPackage.eINSTANCE.getDB2MaterializedQueryTable_OptimizeQuery(), clientConfig);
                return (optimize != null) ? optimize : Boolean.valueOf(mqt.isOptimizeQuery());
            }
                
            // The query text is never shown by this provider; this id always yields an empty
            // string.
            if ("query_expr".equals(propid)) {
                return "";
            }
            if ("cardinality".equals(propid))
            {
                if ( !(mqt instanceof ZSeriesCatalogMaterializedQueryTable))
                    return "";

                // The count is the text after the last blank, or the whole row-count string when
                // it has none (the catalog gives the bare number).
                String countString = ((ZSeriesCatalogMaterializedQueryTable)mqt).getRowCountString();
                if( countString == null )
                    return "";

                // For "rows 300" the last blank is at index 4 and "300" is returned. The result
                // stays a String, whereas the table provider parses its row count into a number.
                int index = countString.lastIndexOf(" ");
                if( index != -1)
                {
                    countString = countString.substring(index + 1);
                }
                return countString;
            }
            return null;
        }
    }

    // Table properties provider
    public static class TablePropertiesProvider extends PrimaryPropertiesProvider.SqlObjectPropertiesProvider
    {
        /**
         * Answers only for ZSeriesTable. A table without a schema, or whose schema has no
         * database, gives an empty string for every id, which lets the branches below use both
         * without null checks.
         */
        @Override
        public Object getPropertyValue(Object obj, String propid)
        {
            Object value = super.getPropertyValue(obj, propid);
            if (value != null)
                return value;

            if (!(obj instanceof ZSeriesTable))
                return "";

            ZSeriesTable tab = (ZSeriesTable) obj;
            Schema schema = tab.getSchema();
            if (schema == null)
                return "";
            
            Database database = schema.getDatabase();
            if (database == null)
                return "";
            
            if ("schema".equals(propid))
                return schema.getName();

            // "database" is the database instance that owns the table space, reached through the
            // resolved table space or, failing that, the getter. "location" below is instead the
            // name of the schema's Database. A missing table space or instance gives an empty
            // string.
            if ("database".equals(propid)) {
                Object result = getTableSpace(tab);
                ZSeriesTableSpace tblspace = (result instanceof ZSeriesTableSpace) ? (ZSeriesTableSpace) result : tab.getTableSpace(); 
                ZSeriesDatabaseInstance dbinst = (tblspace != null) ? tblspace.getDatabaseInstance() : null;
                return (dbinst != null) ? dbinst.getName() : "";
            }
                            
            if ("location".equals(propid))
                return database.getName();

            if ("edit_proc".equals(propid))
                return tab.getEditProc();

            if ("valid_proc".equals(propid))
                return tab.getValidProc();

            if ("encoding".equals(propid))
                return tab.getEncoding().getName();

            if ("audit_type".equals(propid))
                return tab.getAudit().getName();

            if ("row_count".equals(propid)) {
            	// Any exception thrown while resolving or reading the count is caught and shown as
            	// an empty string, the same result a non-catalog table gets.
            	try
            	{
            		// Resolve the row count before reading it from the catalog table
            		if( ! (tab instanceof ZSeriesCatalogTable) )
            			return "";
            		// This resolve is keyed by a query type rather than by a model feature.
            		ObjectListUtility.resolveObject(tab, IQueryMap.QueryType.TABLE__ROW_COUNT, clientConfig);
            		String countstr = ((ZSeriesCatalogTable)tab).getRowCountString();
            		// The helper returns -1 for unreadable text, and that case shows as an empty
            		// string. Otherwise the count is returned autoboxed, so "rows 1250" becomes
            		// Long 1250.
            		long count = getCountFromRowCountString( countstr );
            		return (count<0) ? "" : count;
            	} catch (Exception e)
            	{
            		return "";
            	}
            }
            
           
            if ("statistics_time".equals(propid))
            {
            	// Same rule as for MQTs: only catalog tables carry a statistics time.
            	if ( !(tab instanceof ZSeriesCatalogTable))
            		return "";
            	final String statsTime = ((ZSeriesCatalogTable)tab).getStatisticsTime();
            	return statsTime;
            }    
            
            // Shares getTableSpace with "database", so each of the two ids resolves the table
            // space on its own call.
            if ("tablespace".equals(propid)) {
                Object result = getTableSpace(tab);
                ZSeriesTableSpace ts = (result instanceof ZSeriesTableSpace) ? (ZSeriesTableSpace) result : tab.getTableSpace(); 
                return (ts == null) ? "" : ts.getName();
            }

            if ("primary_key".equals(propid)) {
                // Must resolve the primary key
                ObjectListUtility.resolveObject(tab, IQueryMap.QueryType.TABLE__CONSTRAINT_QUERY, clientConfig);
                // The resolve above is keyed by the table's constraint query instead of the
                // primary-key feature. The key is then read from the model, and a table without
                // one shows an empty string.
                PrimaryKey  pk = tab.getPrimaryKey();                
                return (pk != null) ? pk.getName() : "";
            }

            if ("data_capture".equals(propid))
                return tab.getDataCapture().toString();
            // The resolved partition key is cast directly. A null resolve falls back to the
            // getter, and no key at all gives an empty string.
            if ("partition_key".equals(propid)) {
                ZSeriesPartitionKey pk = (ZSeriesPartitionKey) ObjectListUtility.resolveObject(tab, ZSeriesPackage.eINSTANCE.getZSeriesTable_PartitionKey(), clientConfig);
                if (pk == null)
                    pk = tab.getPartitionKey();
                return (pk != null) ? pk.getName() : "";
            }
            return null;
        }
    	
        /**
         * Returns the raw resolve result as an Object. Both callers accept it only if it is a
         * ZSeriesTableSpace and fall back to the getter otherwise.
         */
        private static Object getTableSpace(ZSeriesTable table) {
            return ObjectListUtility.resolveObject(table, ZSeriesPackage.eINSTANCE.getZSeriesTable_TableSpace(), clientConfig);
        }
    }
    
    // Global Temporary Table properties provider
    public static class TemporaryTablePropertiesProvider extends PrimaryPropertiesProvider.SqlObjectPropertiesProvider
    {
        /**
         * Same guard as the table provider: a temporary table without a schema or database gives
         * an empty string for every id. Only schema, location and encoding are answered locally.
         */
        @Override
        public Object getPropertyValue(Object obj, String propid)
        {
            Object value = super.getPropertyValue(obj, propid);
            if (value != null)
                return value;

            if (!(obj instanceof ZSeriesGlobalTemporaryTable))
                return "";

            ZSeriesGlobalTemporaryTable tab = (ZSeriesGlobalTemporaryTable) obj;
            Schema schema = tab.getSchema();
            if (schema == null)
                return "";
            Database database = schema.getDatabase();
            if (database == null)
                return "";
            
            if ("schema".equals(propid))
                return schema.getName();
            
            if ("location".equals(propid))
                return database.getName();
                        
            if ("encoding".equals(propid))
                return tab.getEncoding().getName();

            return null;
        }
    }

    // Table or View properties provider
    public static class TableOrViewPropertiesProvider extends PrimaryPropertiesProvider.SqlObjectPropertiesProvider
    {
        /**
         * Serves any Table subtype and answers only "schema", which is empty when the object has
         * none.
         */
        @Override
        public Object getPropertyValue(Object obj, String propid)
        {
            Object value = super.getPropertyValue(obj, propid);
            if (value != null)
                return value;
            
            if (!(obj instanceof Table))
                return "";

            Table tableOrView = (Table) obj;
            if (tableOrView == null)
                return null;

            if ("schema".equals(propid))
                return (tableOrView.getSchema() == null) ? "" : tableOrView.getSchema().getName();
            
            return null;
        }
    }

    // View properties provider
    public static class ViewPropertiesProvider extends PrimaryPropertiesProvider.SqlObjectPropertiesProvider
    {
        /**
         * Only "location" walks the schema and database chain with null checks. The operative,
         * insertable and updatable flags are resolved before their getters are read.
         */
        @Override
        public Object getPropertyValue(Object obj, String propid)
        {
            Object value = super.getPropertyValue(obj, propid);
            if (value != null)
                return value;
            
            if (!(obj instanceof DB2View))
                return "";

            DB2View view = (DB2View) obj;

            if ("schema".equals(propid))
                return (view.getSchema() == null) ? "" : view.getSchema().getName();

            if ("location".equals(propid))
            {
            	// Each link is checked, so a view without a schema, database or database name
            	// shows an empty string instead of failing.
            	if(view.getSchema() == null || view.getSchema().getDatabase() == null || view.getSchema().getDatabase().getName() == null)
            		return "";
                return view.getSchema().getDatabase().getName();
            }

            if ("operative".equals(propid)) {
                ObjectListUtility.resolveObject(view, DB2ModelPackage.eINSTANCE.getDB2View_Operative(), clientConfig);
                return view.isOperative();
            }

            if ("insertable".equals(propid)) {
                // An UnsupportedOperationException from the resolve or the getter is reported as
                // false instead of propagating; other exceptions are not caught here.
                try {
                    ObjectListUtility.resolveObject(view, SQLTablesPackage.eINSTANCE.getTable_Insertable(), clientConfig);
                    return view.isInsertable();
                } catch (UnsupportedOperationException e) {
                    return Boolean.FALSE;
                }
            }
            
            if ("updatable".equals(propid)) {
                try {
                    ObjectListUtility.resolveObject(view, SQLTablesPackage.eINSTANCE.getTable_Updatable(), clientConfig);
                    return view.isUpdatable();
                } catch (UnsupportedOperationException e) {
                    return Boolean.FALSE;
                }
            }

            // Check type is read without resolving and shown through its toString.
            if ("check_type".equals(propid))
                return view.getCheckType().toString();
            
            return null;
        }
    }

    // UDT properties provider
    public static class UDTPropertiesProvider extends PrimaryPropertiesProvider.SqlObjectPropertiesProvider
    {
        /**
         * Only the owning schema is answered here; every other id the superclass does not know
         * yields null.
         */
        @Override
        public Object getPropertyValue(Object obj, String propid)
        {
            Object value = super.getPropertyValue(obj, propid);
            if (value != null)
                return value;
            
            if (!(obj instanceof UserDefinedType))
                return "";

            UserDefinedType udt = (UserDefinedType) obj;

            if ("schema".equals(propid))
                return (udt.getSchema() != null) ? udt.getSchema().getName() : "";

            return null;
        }
    }

    // Synonym properties provider
    public static class SynonymPropertiesProvider extends PrimaryPropertiesProvider.SqlObjectPropertiesProvider
    {
        /**
         * Both synonym target ids go through getPropertySynonymedTableObject, so each of them
         * resolves the target table again on every call.
         */
        @Override
        public Object getPropertyValue(Object obj, String propid)
        {
            Object value = super.getPropertyValue(obj, propid);
            if (value != null)
                return value;
            
            if (!(obj instanceof ZSeriesSynonym))
                return "";

            ZSeriesSynonym syn = (ZSeriesSynonym) obj;

            if ("schema".equals(propid))
                return (syn.getSchema() != null) ? syn.getSchema().getName() : "";

            if ("syn_schema".equals(propid))
            {
            	// "syn_schema" is the schema of the table the synonym stands for, not the
            	// synonym's own schema, which "schema" above gives. A missing table or schema
            	// shows an empty string.
            	Table synonymedTable = getPropertySynonymedTableObject(syn); 	
            	final Schema synonymedTableSchema = synonymedTable != null ? synonymedTable.getSchema() : null;
            	return synonymedTableSchema != null ? synonymedTableSchema.getName() : "";
            }
            
            if ("syn_table".equals(propid))
            {
            	Table synonymedTable = getPropertySynonymedTableObject(syn); 
            	return synonymedTable != null ? synonymedTable.getName() : "";
            }
            
            return null;
        }
        
    	/**
    	 * Public and static, so it can be called without a provider instance. The resolved object
    	 * is cast to Table and used when non-null; otherwise the model's synonymed table is
    	 * returned, which may be null.
    	 */
    	public static Table getPropertySynonymedTableObject(ZSeriesSynonym syn)
    	{
    	 final Table synonymedTable = (Table) ObjectListUtility.resolveObject(syn, ZSeriesPackage.eINSTANCE.getZSeriesSynonym_SynonymedTable(), clientConfig);
    	 return synonymedTable != null ? synonymedTable : syn.getSynonymedTable();
    	}
    }

    // XML schema properties provider
    public static class XmlSchemaPropertiesProvider extends PrimaryPropertiesProvider.SqlObjectPropertiesProvider
    {
        /**
         * Answers the XML schema's owning schema and its status, the latter through toString.
         */
        @Override
        public Object getPropertyValue(Object obj, String propid)
        {
            Object value = super.getPropertyValue(obj, propid);
            if (value != null)
                return value;
            
            if (!(obj instanceof DB2XMLSchema))
                return "";

            DB2XMLSchema xschema = (DB2XMLSchema) obj;

            if ("schema".equals(propid))
                return (xschema.getSchema() == null) ? "" : xschema.getSchema().getName();

            if ("status".equals(propid))
                return xschema.getStatus().toString();

            return null;
        }
    }

    // Column Mask properties provider
    public static class ZSeriesColumnMaskPropertiesProvider extends PrimaryPropertiesProvider.SqlObjectPropertiesProvider
    {
        /**
         * Masks are answered only when they have a subject table or a subject MQT. With neither,
         * every id gives an empty string, so the "table" branch always finds one of them.
         */
        @Override
        public Object getPropertyValue(Object obj, String propid)
        {
            Object value = super.getPropertyValue(obj, propid);
            if( value != null )
                return value;
            
            if( ! ( obj instanceof DB2Mask ) )
                return "";
            
            DB2Mask mask = (DB2Mask) obj;

            DB2Table tab = null;
            DB2MaterializedQueryTable mqt = null;

            if( mask.getSubjectTable() != null )
                tab = mask.getSubjectTable();
            if( mask.getSubjectMQT() != null )
                mqt = mask.getSubjectMQT();
            if( tab == null && mqt == null) {
                return "";
            }
            
            if( "schema".equals( propid))
                return mask.getSchema() != null ? mask.getSchema().getName(): "";
            
            // A subject table takes precedence over a subject MQT, and either is shown as
            // schema.name, so a mask on T in schema S gives "S.T".
            if( "table".equals( propid)) {
                if (tab != null) {
                    return tab.getSchema().getName() + "." + tab.getName();
                } else if (mqt != null) {
                    return mqt.getSchema().getName() + "." + mqt.getName();
                }
            }
            if( "column".equals( propid)) {
                // "column" is the subject column's name, read without resolving.
                return mask.getSubjectColumn().getName();
            }
                        
            if ("enabled".equals(propid))
            {
                // The enabled flag is returned as the string "true" or "false", not as a Boolean.
                return Boolean.toString(mask.isEnable());
            }
            
            return null;
        }
    }
    
    // Row Permissions Properties provider
    public static class ZSeriesRowPermissionsPropertiesProvider extends PrimaryPropertiesProvider.SqlObjectPropertiesProvider
    {
        /**
         * Mirrors the column-mask provider without the column id. A permission needs a subject
         * table or MQT, the table wins over the MQT for "table", and "enabled" is returned as
         * text.
         */
        @Override
        public Object getPropertyValue(Object obj, String propid)
        {
            Object value = super.getPropertyValue(obj, propid);
            if( value != null )
                return value;
            
            if( ! ( obj instanceof DB2Permission ) )
                return "";
            
            DB2Permission permission = (DB2Permission) obj;

            DB2Table tab = null;
            DB2MaterializedQueryTable mqt = null;

            if( permission.getSubjectTable() != null )
                tab = permission.getSubjectTable();
            if( permission.getSubjectMQT() != null )
                mqt = permission.getSubjectMQT();
            if( tab == null && mqt == null) {
                return "";
            }
            
            if( "schema".equals( propid))
                return permission.getSchema() != null ? permission.getSchema().getName(): "";
            
            if( "table".equals( propid)) {
                if (tab != null) {
                    return tab.getSchema().getName() + "." + tab.getName();
                } else if (mqt != null) {
                    return mqt.getSchema().getName() + "." + mqt.getName();
                }
            }
                        
            if ("enabled".equals(propid))
            {
                return Boolean.toString(permission.isEnable());
            }
            
            return null;
        }
    }
    
    // Utility methods
    private static Index getUniqueIndexForConstraint(Table tab, UniqueConstraint uc)
    {

        // Finds the first index on the table whose columns are exactly the constraint's columns,
        // in any order. A null table or constraint yields null.
        if (tab == null || uc == null)
            return null;

        // resolveObjects loads the constraint's columns; a null result falls back to the members
        // already in the model.
        List<Column> constMembers = ObjectListUtility.resolveObjects(uc, SQLConstraintsPackage.eINSTANCE.getReferenceConstraint_Members(), clientConfig);
        if (constMembers==null) {
            constMembers = uc.getMembers();
        }

        // A constraint without columns matches no index, so null is returned before the table's
        // indexes are loaded.
        if (constMembers.isEmpty())
            return null;

        // Indexes are resolved the same way, with the model list as fallback. They are then
        // checked in list order, and the first match is returned.
        List<Index> indexes = ObjectListUtility.resolveObjects(tab, SQLTablesPackage.eINSTANCE.getTable_Index(), clientConfig);
        if (indexes==null) {
            indexes = tab.getIndex();            
        }
        
        Iterator iterator = indexes.iterator();
        while (iterator.hasNext()) {
            Index idx = (Index) iterator.next();
            if (indexMembersMatch(idx, constMembers))
                return idx;
        }

        return null;
    }

    /**
     * Two lists match when they are the same size and every index member's column appears among
     * the constraint's columns. Order does not matter, so an index on (B, A) matches a unique
     * constraint on (A, B), while an index on (A, B, C) does not, because the sizes differ.
     */
    private static boolean indexMembersMatch(Index idx, List<Column> constMembers)
    {

        // Index members are resolved, falling back to the model list when the resolve returns
        // null.
        List<IndexMember> idxMembers = ObjectListUtility.resolveObjects(idx, SQLConstraintsPackage.eINSTANCE.getIndex_Members(), clientConfig);
        if (idxMembers==null)
            idxMembers = idx.getMembers();

        if (idxMembers.size() != constMembers.size())
            return false;

        Iterator iterator = idxMembers.iterator();
        while (iterator.hasNext()) {
            IndexMember idxmem = (IndexMember) iterator.next();
            if (!constMembers.contains(idxmem.getColumn()))
                return false;
        }
        return true;
    }

    /**
     * Returns a fixed notice built from string literals; the NON-NLS markers keep the literals out
     * of string externalization.
     */
    public static String copyright()
    {
        return "Licensed Materials - Property of Example Corp 5724-X85 " + //$NON-NLS-1$
               "\ufffd Copyright Example Corp. 2005, 2012. " + //$NON-NLS-1$
               "All Rights Reserved. US Government Users Restricted Rights - " + //$NON-NLS-1$
               "Use, duplication or disclosure restricted by GSA ADP Schedule " + //$NON-NLS-1$
               "Contract with Example Corp."; //$NON-NLS-1$
    }
}
