/*
 * Presents one z/OS schema as a DB2 schema model whose contents are read from the catalog when
 * first needed. Each public getter checks its own loaded flag, runs the matching private loader
 * once, and then returns the list held by the superclass. Loaders set their flag before querying,
 * add rows with change notification suspended, and print SQL errors, so a failed read leaves a
 * partial list until refresh clears the loaded lists and flags. Tables, views, aliases, synonyms
 * and auxiliary tables also go into a name cache. getTable and the static findTable use that cache
 * to resolve a creator and name across schemas of the same database for triggers, synonyms and the
 * table code.
 */
package com.ibm.datatools.db2.zseries.catalog;

import com.ibm.datatools.db2.zseries.util.ZSeriesUtil;
import com.ibm.datatools.internal.core.util.CatalogLoadUtil;
import com.ibm.db.models.db2.DB2Package;
import com.ibm.db.models.db2.impl.DB2SchemaImpl;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabasePackage;
import com.ibm.db.models.db2.zSeries.ZSeriesFactory;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionFilter;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.schema.Sequence;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.modelbase.sql.tables.Trigger;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * A z/OS schema read from the catalog: its tables, views, aliases and materialized query tables
 * (SYSIBM.SYSTABLES by CREATOR), synonyms (SYSSYNONYMS), routines (SYSROUTINES), distinct types
 * (SYSDATATYPES), sequences (SYSSEQUENCES), triggers (SYSTRIGGERS), packages of the collection of
 * its name (SYSPACKAGE) and XML schemas (XSROBJECTS). Each list is read when first asked for.
 */
public class ZSeriesCatalogSchema extends DB2SchemaImpl implements ICatalogObject {

	/**
	 * One flag per lazily read list. Each is set at the start of its loader and cleared only by
	 * refresh, so a list is queried at most once between refreshes, even when the query fails.
	 */
	private boolean tablesLoaded = false;
	private boolean routinesLoaded = false;
	private boolean udtLoaded = false;
	private boolean sequencesLoaded = false;
	private boolean triggersLoaded = false;
	private boolean packagesLoaded = false;
	private boolean xsrLoaded = false;
	/**
	 * Maps a trimmed object name to the Table read for it, filled by loadTables alongside the
	 * tables list. A later row with the same name replaces an earlier one, so a synonym named like
	 * a table replaces that table here.
	 */
	private HashMap cachedTables = new HashMap();

	/**
	 * Clears only lists that were actually read, so a refresh itself runs no catalog query. The
	 * name cache is cleared with the tables because it holds the same objects. The next getter
	 * call then reads its list again.
	 */
	public synchronized void refresh() {
		if (tablesLoaded) {
			tablesLoaded = false;
			super.getTables().clear();
			cachedTables.clear();
		}
		if (routinesLoaded) {
			routinesLoaded = false;
			super.getRoutines().clear();
		}
		if (udtLoaded) {
			udtLoaded = false;
			super.getUserDefinedTypes().clear();
		}
		if (sequencesLoaded) {
			sequencesLoaded = false;
			super.getSequences().clear();
		}
		if (triggersLoaded) {
			triggersLoaded = false;
			super.getTriggers().clear();
		}
		if (packagesLoaded) {
			packagesLoaded = false;
			super.getPackages().clear();
		}
		if (xsrLoaded) {
			xsrLoaded = false;
			super.getXsrObjects().clear();
		}
		RefreshManager.getInstance().referesh(this);
	}

	public boolean isSystemObject() {
		return false;
	}

	public Connection getConnection() {
		return ((ZSeriesCatalogDatabase) getCatalogDatabase()).getConnection();
	}

	public Database getCatalogDatabase() {
		return getDatabase();
	}

	/**
	 * Synchronized like loadTables, so a concurrent caller waits for the load to finish instead of
	 * seeing the list while it is being filled.
	 */
	public synchronized EList getTables() {
		if (!tablesLoaded)
			loadTables();
		return super.getTables();
	}

	/**
	 * Makes sure the cache is filled first, then looks the name up exactly as given. A name that
	 * is absent, or not trimmed the same way, gives null.
	 */
	public synchronized Table getTable(String tableName) {
		if (!tablesLoaded)
			getTables();
		return (Table) cachedTables.get(tableName);
	}

	/**
	 * This check is not synchronized, but loadRoutines repeats it under the lock, so two callers
	 * still read the catalog only once.
	 */
	public EList getRoutines() {
		if (!routinesLoaded)
			loadRoutines();
		return super.getRoutines();
	}

	public EList getUserDefinedTypes() {
		if (!udtLoaded)
			loadUserDefinedTypes();
		return super.getUserDefinedTypes();
	}

	public EList getSequences() {
		if (!sequencesLoaded)
			loadSequences();
		return super.getSequences();
	}

	public EList getTriggers() {
		if (!triggersLoaded)
			loadTriggers();
		return super.getTriggers();
	}

	public EList getPackages() {
		if (!packagesLoaded)
			loadPackages();
		return super.getPackages();
	}

	public EList getXsrObjects() {
		if (!xsrLoaded)
			loadXsrObjects();
		return super.getXsrObjects();
	}

	/**
	 * Loads the named list before asking the superclass, so a feature counts as set by what the
	 * catalog holds rather than by an unread empty list. Packages and XML schemas are not loaded
	 * here.
	 */
	public boolean eIsSet(EStructuralFeature eFeature) {
		if (eFeature == SQLSchemaPackage.eINSTANCE.getSchema_Tables())
			getTables();
		else if (eFeature == SQLSchemaPackage.eINSTANCE.getSchema_Routines())
			getRoutines();
		else if (eFeature == SQLSchemaPackage.eINSTANCE.getSchema_UserDefinedTypes())
			getUserDefinedTypes();
		else if (eFeature == SQLSchemaPackage.eINSTANCE.getSchema_Sequences())
			getSequences();
		else if (eFeature == SQLSchemaPackage.eINSTANCE.getSchema_Triggers())
			getTriggers();
		return super.eIsSet(eFeature);
	}

	/**
	 * The package of this collection with that name and consistency token; null when there is
	 * none.
	 */
	public DB2Package getDB2Package(String collectionName, String packageName, String conToken) {
		// Reading the packages loads them if needed. collectionName must not be null, while a null
		// conToken matches a package of any consistency token.
		for (Iterator iter = getPackages().iterator(); iter.hasNext();) {
			ZSeriesDatabasePackage aPackage = (ZSeriesDatabasePackage) iter.next();
			if (aPackage.getName().equals(packageName) && aPackage.getCollection() != null && collectionName.equals(aPackage.getCollection().getName())
					&& (conToken == null || conToken.equals(aPackage.getUniqueID())))
				return aPackage;
		}
		return null;
	}

	/**
	 * When the connection filters by owner, the condition that the owner column is one of them,
	 * with a parameter marker for each; else nothing.
	 */
	private String ownerClause(List<String> owners, String column) {
		// Example: owners [A, B] with column OWNER give " AND OWNER IN (?, ?)". No owners give an
		// empty string, so the query is unchanged.
		if (owners.isEmpty())
			return ""; //$NON-NLS-1$
		StringBuilder clause = new StringBuilder(" AND ").append(column).append(" IN ("); //$NON-NLS-1$ //$NON-NLS-2$
		for (int i = 0; i < owners.size(); i++)
			clause.append(i == 0 ? "?" : ", ?"); //$NON-NLS-1$ //$NON-NLS-2$
		return clause.append(')').toString();
	}

	/** Binds the schema name and then the owners. */
	private PreparedStatement prepare(String query, List<String> owners) throws SQLException {
		// Marker 1 is always the schema name and markers 2 onward are the owners in list order, so
		// the owner markers must be the query's next markers after the schema marker. Example:
		// owners [A, B] bind A to marker 2 and B to marker 3.
		PreparedStatement s = getConnection().prepareStatement(query);
		s.setString(1, getName());
		for (int i = 0; i < owners.size(); i++)
			s.setString(i + 2, owners.get(i));
		return s;
	}

	private String filterClause(String key, String column) {
		// When the connection has a filter for this schema and key, it becomes a predicate on the
		// given column appended with AND. Without a filter the query is unchanged.
		ConnectionFilter filter = ZSeriesCatalogDatabase.getConnectionFilter(getCatalogDatabase(), getName(), key);
		return filter == null ? "" : " AND " + CatalogLoadUtil.getFilterString(filter.getPredicate(), column); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * Turns notification off only for the add and then restores the previous state. Loading rows
	 * therefore announces no changes, and a state that was already off stays off.
	 */
	private void add(EList list, Object object) {
		boolean deliver = eDeliver();
		eSetDeliver(false);
		list.add(object);
		eSetDeliver(deliver);
	}

	/**
	 * Checks the flag again under the lock, since the getters check it unlocked. Because the flag
	 * is set before any query, a call that reenters during this load (for example getTable from
	 * the storage provider) returns at once instead of reading twice.
	 */
	private synchronized void loadTables() {
		if (tablesLoaded)
			return;
		tablesLoaded = true;
		EList tableList = super.getTables();
		ZSeriesCatalogDatabase database = (ZSeriesCatalogDatabase) getCatalogDatabase();
		// 0x8, 0x100 and 0x200 together leave the tables out
		int options = database.getLoadOptions();
		// Example: options 0x108 give 0x108 & 0x308 = 0x108, so tables still load. Only when all
		// three bits are set does the list stay empty, though it is still flagged as loaded.
		if ((options & 0x308) == 0x308)
			return;
		PreparedStatement s = null;
		ResultSet r = null;
		try {
			// the owner column came with version 9; before it, the creator is the owner
			List<String> owners = database.getOwners();
			// The query is the base condition, then the table filter, then the owner condition.
			// The schema name is bound as CREATOR and the owners after it. View, alias and
			// materialized query rows get their own classes, and every other listed TYPE becomes a
			// table, marked as an archive for 'R'.
			s = prepare(
					"SELECT NAME, TYPE, REMARKS, LABEL FROM SYSIBM.SYSTABLES WHERE CREATOR = ? AND TYPE IN ('T', 'V', 'A', 'M', 'G', 'R', 'H')" //$NON-NLS-1$
							+ filterClause(ConnectionFilter.TABLE_FILTER, "NAME") //$NON-NLS-1$
							+ ownerClause(owners, ZSeriesUtil.getDatabaseVersion(database) < 9 ? "CREATOR" : "OWNER"), owners); //$NON-NLS-1$ //$NON-NLS-2$
			r = s.executeQuery();
			while (r.next()) {
				String type = r.getString("TYPE").trim(); //$NON-NLS-1$
				Table table;
				if ("V".equals(type)) //$NON-NLS-1$
					table = new ZSeriesCatalogView();
				else if ("A".equals(type)) //$NON-NLS-1$
					table = new ZSeriesCatalogAlias();
				else if ("M".equals(type)) //$NON-NLS-1$
					table = new ZSeriesCatalogMaterializedQueryTable();
				else
					table = new ZSeriesCatalogTable("R".equals(type)); //$NON-NLS-1$
				table.setName(r.getString("NAME").trim()); //$NON-NLS-1$
				table.setDescription(r.getString("REMARKS")); //$NON-NLS-1$
				table.setLabel(ZSeriesCatalogDatabase.trim(r.getString("LABEL"))); //$NON-NLS-1$
				add(tableList, table);
				cachedTables.put(table.getName(), table);
			}
			CatalogLoadUtil.safeClose(s, r);

			// Synonyms are read by the schema name alone, with no filter or owner condition, and
			// go into the same list and cache as the tables.
			s = getConnection().prepareStatement("SELECT NAME, TBCREATOR, TBNAME FROM SYSIBM.SYSSYNONYMS WHERE CREATOR = ?"); //$NON-NLS-1$
			s.setString(1, getName());
			r = s.executeQuery();
			while (r.next()) {
				ZSeriesCatalogSynonym synonym = new ZSeriesCatalogSynonym();
				synonym.setName(r.getString("NAME").trim()); //$NON-NLS-1$
				synonym.setTarget(r.getString("TBCREATOR").trim(), r.getString("TBNAME").trim()); //$NON-NLS-1$ //$NON-NLS-2$
				add(tableList, synonym);
				cachedTables.put(synonym.getName(), synonym);
			}
			CatalogLoadUtil.safeClose(s, r);

			// When a storage provider is registered, it returns the auxiliary tables of this
			// schema, read with notification off. This loop only puts them into the name cache; it
			// does not add them to the tables list.
			ZSeriesStorageProvider provider = ZSeriesCatalogDatabase.getCatalogStorageProvider();
			if (provider != null) {
				boolean deliver = eDeliver();
				eSetDeliver(false);
				Collection auxTables = provider.getAuxiliaryTable(this);
				eSetDeliver(deliver);
				for (Iterator iter = auxTables.iterator(); iter.hasNext();) {
					Table table = (Table) iter.next();
					cachedTables.put(table.getName(), table);
				}
			}
		} catch (SQLException e) {
			// A failed query keeps the rows already added and leaves the flag set, so the schema
			// shows a partial list until refresh.
			e.printStackTrace();
		} finally {
			CatalogLoadUtil.safeClose(s, r);
		}
	}

	private synchronized void loadRoutines() {
		if (routinesLoaded)
			return;
		routinesLoaded = true;
		EList routineList = super.getRoutines();
		// Catalogs of version 9 or later have VERSION and ACTIVE, so those columns are selected
		// and read only then. In that case procedures become the V9 class, which keeps ACTIVE.
		boolean v9 = ZSeriesUtil.getDatabaseVersion(getCatalogDatabase()) >= 9;
		String query = "SELECT NAME, ROUTINETYPE, SPECIFICNAME, LANGUAGE, PARAMETER_STYLE, EXTERNAL_NAME, REMARKS, FUNCTION_TYPE, PARALLEL, COLLID, RESULT_SETS" //$NON-NLS-1$
				+ (v9 ? ", VERSION, ACTIVE" : "") //$NON-NLS-1$ //$NON-NLS-2$
				+ " FROM SYSIBM.SYSROUTINES WHERE SCHEMA = ? AND ROUTINETYPE IN ('P', 'F')"; //$NON-NLS-1$
		List<String> owners = ((ZSeriesCatalogDatabase) getCatalogDatabase()).getOwners();
		PreparedStatement s = null;
		ResultSet r = null;
		try {
			// Routines are limited by owner but not by any connection filter.
			s = prepare(query + ownerClause(owners, "OWNER"), owners); //$NON-NLS-1$
			r = s.executeQuery();
			while (r.next()) {
				Routine routine;
				// ROUTINETYPE is compared untrimmed. The query admits only 'P' and 'F', so every
				// row that is not 'P' is treated as a function.
				if ("P".equals(r.getString("ROUTINETYPE"))) { //$NON-NLS-1$ //$NON-NLS-2$
					ZSeriesCatalogProcedure procedure = v9 ? new ZSeriesCatalogProcedureV9() : new ZSeriesCatalogProcedure();
					procedure.setMaxResultSets(r.getInt("RESULT_SETS")); //$NON-NLS-1$
					procedure.setCollection(ZSeriesCatalogDatabase.trim(r.getString("COLLID"))); //$NON-NLS-1$
					if (v9) {
						procedure.setVersion(ZSeriesCatalogDatabase.trim(r.getString("VERSION"))); //$NON-NLS-1$
						((ZSeriesCatalogProcedureV9) procedure).setActive("Y".equals(ZSeriesCatalogDatabase.trim(r.getString("ACTIVE")))); //$NON-NLS-1$ //$NON-NLS-2$
					}
					routine = procedure;
				} else {
					ZSeriesCatalogUserDefinedFunction function = new ZSeriesCatalogUserDefinedFunction();
					function.setFunctionType(ZSeriesCatalogDatabase.trim(r.getString("FUNCTION_TYPE"))); //$NON-NLS-1$
					// A function allows parallel unless PARALLEL is 'N'; any other value allows
					// it.
					function.setAllowParallel(!"N".equals(ZSeriesCatalogDatabase.trim(r.getString("PARALLEL")))); //$NON-NLS-1$ //$NON-NLS-2$
					if (v9) {
						function.setVersion(ZSeriesCatalogDatabase.trim(r.getString("VERSION"))); //$NON-NLS-1$
						function.setActive("Y".equals(ZSeriesCatalogDatabase.trim(r.getString("ACTIVE")))); //$NON-NLS-1$ //$NON-NLS-2$
					}
					routine = function;
				}
				routine.setName(r.getString("NAME").trim()); //$NON-NLS-1$
				routine.setSpecificName(ZSeriesCatalogDatabase.trim(r.getString("SPECIFICNAME"))); //$NON-NLS-1$
				routine.setLanguage(ZSeriesCatalogDatabase.trim(r.getString("LANGUAGE"))); //$NON-NLS-1$
				// Catalog codes D, G, N and J map to their style names. Any other code leaves the
				// parameter style unset.
				String parameterStyle = ZSeriesCatalogDatabase.trim(r.getString("PARAMETER_STYLE")); //$NON-NLS-1$
				if ("D".equals(parameterStyle)) //$NON-NLS-1$
					routine.setParameterStyle("DB2SQL"); //$NON-NLS-1$
				else if ("G".equals(parameterStyle)) //$NON-NLS-1$
					routine.setParameterStyle("GENERAL"); //$NON-NLS-1$
				else if ("N".equals(parameterStyle)) //$NON-NLS-1$
					routine.setParameterStyle("GENERAL WITH NULLS"); //$NON-NLS-1$
				else if ("J".equals(parameterStyle)) //$NON-NLS-1$
					routine.setParameterStyle("JAVA"); //$NON-NLS-1$
				String externalName = ZSeriesCatalogDatabase.trim(r.getString("EXTERNAL_NAME")); //$NON-NLS-1$
				// An empty external name is not stored, so the routine keeps its default.
				if (externalName != null && externalName.length() > 0)
					routine.setExternalName(externalName);
				routine.setDescription(r.getString("REMARKS")); //$NON-NLS-1$
				add(routineList, routine);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			CatalogLoadUtil.safeClose(s, r);
		}
	}

	/**
	 * Distinct types are filtered by the connection's type filter on NAME. Source type, length and
	 * scale are given to each type after it has been added to the list.
	 */
	private synchronized void loadUserDefinedTypes() {
		if (udtLoaded)
			return;
		udtLoaded = true;
		EList udtList = super.getUserDefinedTypes();
		PreparedStatement s = null;
		ResultSet r = null;
		try {
			s = getConnection().prepareStatement(
					"SELECT NAME, SOURCETYPE, LENGTH, SCALE, REMARKS FROM SYSIBM.SYSDATATYPES WHERE SCHEMA = ?" //$NON-NLS-1$
							+ filterClause(ConnectionFilter.USER_DEFINED_TYPE_FILTER, "NAME")); //$NON-NLS-1$
			s.setString(1, getName());
			r = s.executeQuery();
			while (r.next()) {
				ZSeriesCatalogDistinctUserDefinedType udt = new ZSeriesCatalogDistinctUserDefinedType();
				udt.setName(r.getString("NAME").trim()); //$NON-NLS-1$
				udt.setDescription(r.getString("REMARKS")); //$NON-NLS-1$
				add(udtList, udt);
				udt.setSource(r.getString("SOURCETYPE").trim(), r.getInt("LENGTH"), r.getInt("SCALE")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			}
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			CatalogLoadUtil.safeClose(s, r);
		}
	}

	/**
	 * Only rows of SEQTYPE 'S' become sequences, filtered by the sequence filter on NAME.
	 */
	private synchronized void loadSequences() {
		if (sequencesLoaded)
			return;
		sequencesLoaded = true;
		EList sequenceList = super.getSequences();
		PreparedStatement s = null;
		ResultSet r = null;
		try {
			s = getConnection().prepareStatement(
					"SELECT NAME, REMARKS FROM SYSIBM.SYSSEQUENCES WHERE SCHEMA = ? AND SEQTYPE = 'S'" //$NON-NLS-1$
							+ filterClause(ConnectionFilter.SEQUENCE_FILTER, "NAME")); //$NON-NLS-1$
			s.setString(1, getName());
			r = s.executeQuery();
			while (r.next()) {
				Sequence sequence = SQLSchemaFactory.eINSTANCE.createSequence();
				sequence.setName(r.getString("NAME").trim()); //$NON-NLS-1$
				sequence.setDescription(r.getString("REMARKS")); //$NON-NLS-1$
				add(sequenceList, sequence);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			CatalogLoadUtil.safeClose(s, r);
		}
	}

	/**
	 * Triggers are read by schema with no filter. Each trigger keeps the raw TRIGTIME, TRIGEVENT
	 * and GRANULARITY values.
	 */
	private synchronized void loadTriggers() {
		if (triggersLoaded)
			return;
		triggersLoaded = true;
		EList triggerList = super.getTriggers();
		PreparedStatement s = null;
		ResultSet r = null;
		try {
			s = getConnection().prepareStatement(
					"SELECT NAME, TBOWNER, TBNAME, TRIGTIME, TRIGEVENT, GRANULARITY, REMARKS FROM SYSIBM.SYSTRIGGERS WHERE SCHEMA = ?"); //$NON-NLS-1$
			s.setString(1, getName());
			r = s.executeQuery();
			while (r.next()) {
				ZSeriesCatalogTrigger trigger = new ZSeriesCatalogTrigger();
				trigger.setName(r.getString("NAME").trim()); //$NON-NLS-1$
				trigger.setDescription(r.getString("REMARKS")); //$NON-NLS-1$
				trigger.setCatalogValues(r.getString("TRIGTIME"), r.getString("TRIGEVENT"), r.getString("GRANULARITY")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				add(triggerList, trigger);
				// The subject table is found by its owner and name, which can load the tables of
				// this or another schema. When no such table is cached, the trigger is kept
				// without a subject table.
				Table table = findTable(this, r.getString("TBOWNER").trim(), r.getString("TBNAME").trim()); //$NON-NLS-1$ //$NON-NLS-2$
				if (table != null)
					trigger.setSubjectTable(table);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			CatalogLoadUtil.safeClose(s, r);
		}
	}

	/**
	 * Packages belong to the collection named like this schema, so COLLID is bound to the schema
	 * name and each package records this schema as its collection.
	 */
	private synchronized void loadPackages() {
		if (packagesLoaded)
			return;
		packagesLoaded = true;
		EList packageList = super.getPackages();
		PreparedStatement s = null;
		ResultSet r = null;
		try {
			s = getConnection().prepareStatement(
					"SELECT NAME, VERSION, CONTOKEN, OWNER, REMARKS, VALID, OPERATIVE FROM SYSIBM.SYSPACKAGE WHERE COLLID = ?"); //$NON-NLS-1$
			s.setString(1, getName());
			r = s.executeQuery();
			while (r.next()) {
				ZSeriesDatabasePackage aPackage = ZSeriesFactory.eINSTANCE.createZSeriesDatabasePackage();
				aPackage.setName(r.getString("NAME").trim()); //$NON-NLS-1$
				aPackage.setCollection(this);
				aPackage.setVersion(ZSeriesCatalogDatabase.trim(r.getString("VERSION"))); //$NON-NLS-1$
				aPackage.setUniqueID(ZSeriesCatalogDatabase.trim(r.getString("CONTOKEN"))); //$NON-NLS-1$
				aPackage.setDescription(r.getString("REMARKS")); //$NON-NLS-1$
				aPackage.setValid(r.getString("VALID")); //$NON-NLS-1$
				// OPERATIVE is compared untrimmed, so only an exact 'Y' marks the package
				// operative.
				aPackage.setOperative("Y".equals(r.getString("OPERATIVE"))); //$NON-NLS-1$ //$NON-NLS-2$
				add(packageList, aPackage);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			CatalogLoadUtil.safeClose(s, r);
		}
	}

	private synchronized void loadXsrObjects() {
		if (xsrLoaded)
			return;
		xsrLoaded = true;
		EList xsrList = super.getXsrObjects();
		PreparedStatement s = null;
		ResultSet r = null;
		try {
			s = getConnection().prepareStatement(
					"SELECT XSROBJECTNAME, XSROBJECTID, STATUS, REMARKS FROM SYSIBM.XSROBJECTS WHERE XSROBJECTSCHEMA = ?"); //$NON-NLS-1$
			s.setString(1, getName());
			r = s.executeQuery();
			while (r.next()) {
				ZSeriesCatalogXmlSchema xmlSchema = new ZSeriesCatalogXmlSchema();
				xmlSchema.setName(r.getString("XSROBJECTNAME").trim()); //$NON-NLS-1$
				// XSROBJECTID is read as a long.
				xmlSchema.setObjectId(r.getLong("XSROBJECTID")); //$NON-NLS-1$
				xmlSchema.setStatus(ZSeriesCatalogDatabase.trim(r.getString("STATUS"))); //$NON-NLS-1$
				xmlSchema.setDescription(r.getString("REMARKS")); //$NON-NLS-1$
				add(xsrList, xmlSchema);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			CatalogLoadUtil.safeClose(s, r);
		}
	}

	/**
	 * The table of that creator and name in the catalog database; null when there is none.
	 */
	static Table findTable(ZSeriesCatalogSchema from, String creator, String name) {
		// Uses this schema when the creator is its own name, otherwise asks the database for the
		// schema of that name. A missing schema or table gives null. Example: creator SALES looked
		// up from schema HR searches schema SALES, loading its tables if they have not been read
		// yet.
		ZSeriesCatalogSchema schema = from.getName().equals(creator) ? from
				: (ZSeriesCatalogSchema) ((ZSeriesCatalogDatabase) from.getCatalogDatabase()).getSchema(creator);
		return schema == null ? null : schema.getTable(name);
	}
}
