package com.ibm.datatools.routines.core.model;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.common.util.ReuseStringBuffer;
import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.internal.core.util.ModelHelper;
import com.ibm.datatools.project.dev.node.IVirtual;
import com.ibm.datatools.project.dev.routines.folders.SPFolder;
import com.ibm.datatools.project.dev.routines.folders.TriggerFolder;
import com.ibm.datatools.project.dev.routines.folders.UDFFolder;
import com.ibm.datatools.project.dev.routines.inodes.IRoutineNode;
import com.ibm.datatools.project.dev.routines.util.DatabaseResolver;
import com.ibm.datatools.project.dev.routines.util.RoutinePersistence;
import com.ibm.datatools.project.dev.routines.util.RoutineProjectHelper;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routines.core.RoutinesCorePlugin;
import com.ibm.datatools.routines.core.util.JavaSPHelper;
import com.ibm.datatools.routines.core.util.SQLAttribute;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.db.models.db2.DB2ExtendedOptions;
import com.ibm.db.models.db2.DB2Jar;
import com.ibm.db.models.db2.DB2JavaOptions;
import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2ProcedureDeploy;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2RoutineExtension;
import com.ibm.db.models.db2.DB2Schema;
import com.ibm.db.models.db2.DB2Source;
import com.ibm.db.models.db2.DB2Trigger;
import com.ibm.db.models.db2.DB2UserDefinedFunction;
import com.ibm.db.models.db2.luw.LUWArrayDataType;
import com.ibm.db.models.db2.luw.LUWFactory;
import com.ibm.db.models.db2.luw.LUWModule;
import com.ibm.db.models.db2.luw.LUWModuleFunction;
import com.ibm.db.models.db2.luw.LUWModuleProcedure;
import com.ibm.db.models.db2.luw.LUWRowDataType;
import com.ibm.db.models.db2.routine.extensions.DB2RoutineRun;
import com.ibm.db.models.db2.zSeries.ZSeriesArrayDataType;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.dbdefinition.PredefinedDataTypeDefinition;
import org.eclipse.datatools.modelbase.sql.datatypes.AttributeDefinition;
import org.eclipse.datatools.modelbase.sql.datatypes.CharacterSet;
import org.eclipse.datatools.modelbase.sql.datatypes.CharacterStringDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.DistinctUserDefinedType;
import org.eclipse.datatools.modelbase.sql.datatypes.IntegerDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.StructuredUserDefinedType;
import org.eclipse.datatools.modelbase.sql.datatypes.UserDefinedType;
import org.eclipse.datatools.modelbase.sql.datatypes.XMLDataType;
import org.eclipse.datatools.modelbase.sql.routines.Function;
import org.eclipse.datatools.modelbase.sql.routines.Method;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;
import org.eclipse.datatools.modelbase.sql.routines.ParameterMode;
import org.eclipse.datatools.modelbase.sql.routines.Procedure;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.routines.RoutineResultTable;
import org.eclipse.datatools.modelbase.sql.routines.SQLRoutinesFactory;
import org.eclipse.datatools.modelbase.sql.routines.Source;
import org.eclipse.datatools.modelbase.sql.routines.UserDefinedFunction;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.schema.TypedElement;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;

@SuppressWarnings("unchecked")
public class ModelUtil{

	// Storage for Current Schema Names for a given ConnectionInfo
	protected static WeakHashMap<ConnectionInfo, String> ciCurrentSchemaName__ = null;

	// Storage for isDefaultUser for a given ConnectionInfo
	protected static WeakHashMap<ConnectionInfo, Boolean> ciIsDefaultUser__ = null;

	// Storage for isSQLIDChanged for a given ConnectionInfo
	protected static WeakHashMap<ConnectionInfo, Boolean> ciIsSQLIDChanged__ = null;

	// Storage for delimiters for a given database.
	protected static WeakHashMap<Database, String> databaseDelimiters__ = null;

	// Storage for delimiters for a given ConnectionInfo
	protected static WeakHashMap<ConnectionInfo, String> ciDelimiters__ = null;

	// Storage for source types for tracking sqlj.
	protected static WeakHashMap<Source, Boolean> sourceIsSQLJ__ = null;

	// Storage for original routine names
	protected static WeakHashMap<Routine, String> routineOriginalName__ = null;

	// Storage for original specific names
	protected static WeakHashMap<Routine, String> routineOriginalSpecificName__ = null;

	// Storage for original signature
	protected static WeakHashMap<Routine, String> routineOrigParmSig__ = null;

	// Storage for original schema name
	protected static WeakHashMap<Routine, String> routineOrigSchemaName__ = null;

	// Storage for original java procedure's name
	protected static WeakHashMap<DB2JavaOptions, String> db2JavaProcedureOriginalJarName__ = null;

	// Storage for original java procedure's jar's schema name
	protected static WeakHashMap<DB2JavaOptions, String> db2JavaProcedureOriginalJarSchemaName__ = null;

	// WeakHashMap used to map the original structured type reference to the
	// copied structured type instance when making copies of structured type
	// definitions.
	protected static WeakHashMap<DataType, DataType> structuredTypeCopies__ = null;

	// Default delimiter
	protected final static String DATABASE_DELIMITER_DEFAULT__ = "\"";

	public static DB2RoutineRun getDB2RoutineRun(DB2Routine aRoutine) {
		return ModelFactory.getInstance().createDB2RoutineRun(aRoutine);
	}

	// Get the current schema for a given database
	public static String getCurrentSchemaName(ConnectionInfo ci) {
		final String result;
		if (ciCurrentSchemaName__ == null)
			result = null;
		else {
			final Object obj = ciCurrentSchemaName__.get(ci);
			if (obj != null)
				result = (String) obj;
			else
				result = null;
		}

		return result;
	}

	// set the Default User attribute for a given database
	public static void setDefaultUser(ConnectionInfo ci, boolean isDefaultUser) {
		if (ciIsDefaultUser__ == null)
			ciIsDefaultUser__ = new WeakHashMap();
		ciIsDefaultUser__.put(ci, new Boolean(isDefaultUser));
	}

	// Return the Default User attribute for a given database
	public static boolean isDefaultUser(ConnectionInfo ci) {
		final boolean result;
		if (ciIsDefaultUser__ == null)
			result = false;
		else {
			final Object obj = ciIsDefaultUser__.get(ci);
			if (obj != null)
				result = ((Boolean) obj).booleanValue();
			else
				result = false;
		}

		return result;
	}

	// set the SQLID Changed attribute for a given database
	public static void setSQLIDChanged(ConnectionInfo ci, boolean isSQLIDChanged) {
		if (ciIsSQLIDChanged__ == null)
			ciIsSQLIDChanged__ = new WeakHashMap();
		ciIsSQLIDChanged__.put(ci, new Boolean(isSQLIDChanged));
	}

	// Return the SQLID Changed attribute for a given database
	public static boolean isSQLIDChanged(ConnectionInfo ci) {
		final boolean result;
		if (ciIsSQLIDChanged__ == null)
			result = false;
		else {
			final Object obj = ciIsSQLIDChanged__.get(ci);
			if (obj != null)
				result = ((Boolean) obj).booleanValue();
			else
				result = false;
		}

		return result;
	}

	/**
	 * Return the delimiter for a given database
	 * 
	 * @param aDatabase
	 *            Database whose delimiter will be returned.
	 * @return String - delimiter. Returns the default delimiter string of
	 *         DATABASE_DELIMITER_DEFAULT__ by default.
	 */
	public static String getDelimiter(Database aDatabase) {
		final String result;
		if (databaseDelimiters__ == null)
			result = DATABASE_DELIMITER_DEFAULT__;
		else {
			final String obj = (String) databaseDelimiters__.get(aDatabase);
			if (obj != null)
				result = obj;
			else
				result = DATABASE_DELIMITER_DEFAULT__;
		}

		return result;
	}

	/**
	 * Sets the delimiter for a given database
	 * 
	 * @param aDatabase
	 *            Database whose delimiter will be set.
	 * @param delimiter
	 *            Delimiter to be used.
	 */
	public static void setDelimiter(Database aDatabase, String delimiter) {
		if (databaseDelimiters__ == null)
			databaseDelimiters__ = new WeakHashMap();

		databaseDelimiters__.put(aDatabase, delimiter);
	}

	/**
	 * Return the delimiter for a given ConnectionInfo
	 * 
	 * @param ci
	 *            ConnectionInfo whose delimiter will be returned.
	 * @return String - delimiter. Returns the default delimiter string of
	 *         DATABASE_DELIMITER_DEFAULT__ by default.
	 */
	public static String getDelimiter(ConnectionInfo ci) {
		final String result;
		if (ciDelimiters__ == null)
			result = DATABASE_DELIMITER_DEFAULT__;
		else {
			final String obj = (String) ciDelimiters__.get(ci);
			if (obj != null)
				result = obj;
			else
				result = DATABASE_DELIMITER_DEFAULT__;
		}

		return result;
	}

	/**
	 * Sets the delimiter for a given database
	 * 
	 * @param ci
	 *            ConnectionInfo whose delimiter will be set.
	 * @param delimiter
	 *            String - Delimiter to be used.
	 */
	public static void setDelimiter(ConnectionInfo ci, String delimiter) {
		if (ciDelimiters__ == null)
			ciDelimiters__ = new WeakHashMap();

		ciDelimiters__.put(ci, delimiter);
	}

	public static boolean isSQLJ(DB2Source aSource) {
		final String fileName = aSource.getFileName();
		if ((fileName != null)
				&& (fileName.endsWith(".sqlj") || fileName.endsWith(".SQLJ")))
			return true;
		else
			return false;
	}

	/**
	 * Sets the SQLJ attribute for a given Source
	 * 
	 * @param aSource
	 *            Source object to set.
	 * @param isSQLJ
	 *            Set if the source is associated with an SQLJ routine.
	 */
	public static void setSQLJ(Source aSource, boolean isSQLJ) {
		if (sourceIsSQLJ__ == null)
			sourceIsSQLJ__ = new WeakHashMap();
		sourceIsSQLJ__.put(aSource, new Boolean(isSQLJ));
	}

	/**
	 * Return the SQLJ attribute for a given Source
	 * 
	 * @param aSource
	 *            Source object to query for routine type
	 * @return boolean - true for SQLJ source, false for non-SQLJ.
	 */
	public static boolean isSQLJ(Source aSource) {
		final boolean result;
		if (sourceIsSQLJ__ == null)
			result = false;
		else {
			final Object obj = sourceIsSQLJ__.get(aSource);
			if (obj != null)
				result = ((Boolean) obj).booleanValue();
			else
				result = false;
		}

		return result;
	}

	public static String getTitleBarUniqueIdentifier(Routine routine,
			ConnectionInfo info) {
		return getTitleBarUniqueIdentifier(routine,
				info == null ? null : info.getConnectionProfile());
	}

	public static String getTitleBarUniqueIdentifier(Routine routine,
			IConnectionProfile profile) {
		String name = null;

		if (routine.getSchema() != null
				&& routine.getSchema().getDatabase() != null) {
			name = routine.getSchema().getDatabase().getName() + ".";
		}

		if (name == null) {
			name = getSchemaQualifiedName(routine, profile);
		} else {
			name = name + getSchemaQualifiedName(routine, profile);
		}

		return name;
	}

	protected static String getSchemaQualifiedName(Routine routine,
			ConnectionInfo info) {
		return getSchemaQualifiedName(routine,
				info == null ? null : info.getConnectionProfile());
	}

	public static String getSchemaQualifiedName(Routine routine,
			IConnectionProfile profile) {
		final StringBuffer sb = new StringBuffer();
		final Schema s = routine.getSchema();

		if (profile == null) {
			profile = ProjectHelper.getConnectionProfile(ProjectHelper
					.getProject(routine));
		}

		final DatabaseDefinition dbDef = ConnectionProfileUtility
				.getDatabaseDefinition(profile);
		if (s != null)
			sb.append(SQLIdentifier.toSQLFormat(s.getName(), dbDef))
					.append('.');
		sb.append(SQLIdentifier.toSQLFormat(routine.getName(), dbDef));
		return sb.toString();
	}

	public static String getTitleBarUniqueIdentifier(DB2Jar jar) {
		String name = null;

		if (jar.getSchema() != null && jar.getSchema().getDatabase() != null) {
			name = jar.getSchema().getDatabase().getName() + ".";
		}

		if (name == null) {
			name = getSchemaQualifiedName(jar);
		} else {
			name = name + getSchemaQualifiedName(jar);
		}

		return name;
	}

	protected static String getSchemaQualifiedName(DB2Jar jar) {
		StringBuffer sb = new StringBuffer();
		Schema s = jar.getSchema();

		if (s != null) {
			sb.append(s.getName()).append(".");
		}
		sb.append(jar.getName());

		return sb.toString();
	}

	public static String getOriginalName(Routine routine) {
		final String name;
		if (routineOriginalName__ == null)
			name = routine.getName();
		else {
			final Object obj = routineOriginalName__.get(routine);
			if (obj != null)
				name = (String) obj;
			else
				name = routine.getName();
		}

		return name;
	}

	public static void setOriginalName(Routine routine) {
		if (routineOriginalName__ == null)
			routineOriginalName__ = new WeakHashMap();

		routineOriginalName__.put(routine, routine.getName());
	}

	public static String getOriginalSpecificName(Routine routine) {
		final String name;
		if (routineOriginalSpecificName__ == null)
			name = routine.getSpecificName();
		else {
			final Object obj = routineOriginalSpecificName__.get(routine);
			if (obj != null)
				name = (String) obj;
			else
				name = routine.getSpecificName();
		}

		return name;
	}

	public static void setOriginalSpecificName(Routine routine) {
		if (routineOriginalSpecificName__ == null)
			routineOriginalSpecificName__ = new WeakHashMap();

		routineOriginalSpecificName__.put(routine, routine.getSpecificName());
	}

	public static String getOriginalParmSignature(Routine routine) {
		String parmSignature = null;
		if (routineOrigParmSig__ == null)
			parmSignature = null;
		else {
			final Object obj = routineOrigParmSig__.get(routine);
			if (obj != null)
				parmSignature = (String) obj;
			else
				parmSignature = null;
		}

		return parmSignature;
	}

	public static void setOriginalParmSignature(Routine routine, String sig) {
		if (routineOrigParmSig__ == null)
			routineOrigParmSig__ = new WeakHashMap();

		routineOrigParmSig__.put(routine, sig);
	}

	public static String getOriginalSchemaName(Routine routine) {
		String schemaName = null;
		if (routineOrigSchemaName__ == null)
			schemaName = null;
		else {
			final Object obj = routineOrigSchemaName__.get(routine);
			if (obj != null)
				schemaName = (String) obj;
			else
				schemaName = null;
		}

		return schemaName;
	}

	public static void setOriginalSchemaName(Routine routine) {
		if (routineOrigSchemaName__ == null)
			routineOrigSchemaName__ = new WeakHashMap();

		routineOrigSchemaName__.put(routine, routine.getSchema().getName());
	}

	public static String getOriginalJarSchemaName(DB2JavaOptions proc) {
		String jarSchemaName = null;
		if (db2JavaProcedureOriginalJarSchemaName__ == null)
			jarSchemaName = null;
		else {
			final Object obj = db2JavaProcedureOriginalJarSchemaName__
					.get(proc);
			if (obj != null)
				jarSchemaName = (String) obj;
			else
				jarSchemaName = null;
		}

		return jarSchemaName;
	}

	public static void setOriginalJarSchemaName(DB2JavaOptions proc) {
		if (db2JavaProcedureOriginalJarSchemaName__ == null)
			db2JavaProcedureOriginalJarSchemaName__ = new WeakHashMap();

		db2JavaProcedureOriginalJarSchemaName__.put(proc, proc.getJar()
				.getSchema().getName());
	}

	public static String getOriginalJarName(DB2JavaOptions proc) {
		String jarName = null;
		if (db2JavaProcedureOriginalJarName__ == null)
			jarName = null;
		else {
			final Object obj = db2JavaProcedureOriginalJarName__.get(proc);
			if (obj != null)
				jarName = (String) obj;
			else
				jarName = null;
		}

		return jarName;
	}

	public static void setOriginalJarName(DB2JavaOptions proc) {
		if (db2JavaProcedureOriginalJarName__ == null)
			db2JavaProcedureOriginalJarName__ = new WeakHashMap();

		db2JavaProcedureOriginalJarName__.put(proc, proc.getJar().getName());
	}

	public static Routine findRoutine(Database db, String routineName) {
		Iterator i = db.getSchemas().iterator();
		Routine routine;
		while (i.hasNext()) {
			routine = findRoutine((Schema) i.next(), routineName);
			if (routine != null) {
				return routine;
			}
		}

		return null;
	}

	public static Routine findRoutine(Schema schema, String routineName) {
		Routine routine;
		Iterator<Routine> it = schema.getRoutines().iterator();

		while (it.hasNext()) {
			routine = it.next();
			if (routineName.equals(routine.getName())) {
				return routine;
			}
		}

		return null;
	}

	// Performs a uniqueness test for a given routine
	public static boolean isUnique(Routine aRoutine) {
		// Get the schema
		boolean isUnique = true;
		Database database = null;

		final Schema s = aRoutine.getSchema();
		if (s != null) {
			database = s.getDatabase();
			if (database != null)
				// The Routine has a Schema and the Schema has a database
				// Then determine if it is unique.
				isUnique = isUnique(database, aRoutine);
		}

		return isUnique;
	}

	/**
	 * Determine the uniqueness of a given routine object within the specified
	 * database.
	 * 
	 * @param database
	 *            Database to search
	 * @param routine
	 *            Routine to test for uniqueness.
	 * @return boolean - true if the routine is unique in the specified
	 *         database.
	 */
	public static boolean isUnique(Database database, Routine routine) {
		if (findRoutine(database, routine) == null)
			return true;
		else
			return false;
	}

	/**
	 * Find the specified routine in the catalog tree. Note that this method
	 * will return null if the routine cannot be found in the catalog. Also note
	 * that this method will return the first match found.
	 * 
	 * @param database
	 *            Database where the search will be performed.
	 * @param routine
	 *            Routine to search for.
	 * @return Routine - routine object if found in the database. Null
	 *         otherwise.
	 */
	public static Routine findRoutine(Database database, Routine routine) {
		// Assume we won't find the routine.
		Routine r = null;

		ConnectionInfo conInfo = null;
		if (database instanceof ICatalogObject)
			conInfo = DatabaseResolver.determineConnectionInfo(database);
		else
			conInfo = DatabaseResolver.determineConnectionInfo(routine);

		if (database != null) {

			List list;

			// First, determine if the routine has a schema.
			Schema schema = null;
			if (routine.getSchema() != null)
				schema = findSchema(database, routine.getSchema().getName());

			if (routine instanceof Procedure)
				list = getStoredProcedures(database, schema);
			else if (routine instanceof Function)
				list = getFunctions(database, schema);
			else
				list = getRoutines(routine.getClass(), database, schema);

			r = findRoutine(list, routine, conInfo);
		}

		return r;
	}

	public static Routine findRoutine(List<Routine> routineList, Routine routine) {
		IProject project = ProjectHelper.getProject(routine);
		IConnectionProfile profile = ProjectHelper
				.getConnectionProfile(project);

		return findRoutine(routineList, routine, profile);
	}

	/**
	 * Find the specified routine in a supplied routine List. Note that this
	 * method will return null if the routine cannot be found in the list.
	 * 
	 * @param routineList
	 *            routine list in which the search is to take place.
	 * @param routine
	 *            Routine to search for.
	 * @return Routine - routine object if found in the routineList. Null
	 *         otherwise.
	 */
	public static Routine findRoutine(List<Routine> routineList, Routine routine,
			ConnectionInfo conInfo) {
		return findRoutine(routineList, routine,
				conInfo.getConnectionProfile());
	}

	/**
	 * Find the specified routine in a supplied routine List. Note that this
	 * method will return null if the routine cannot be found in the list.
	 * 
	 * @param routineList
	 *            routine list in which the search is to take place.
	 * @param routine
	 *            Routine to search for.
	 * @return Routine - routine object if found in the routineList. Null
	 *         otherwise.
	 */
	public static Routine findRoutine(List<Routine> routineList,
			Routine routine, IConnectionProfile profile) {
		// Assume we won't find the routine.
		Routine r = null;

		// Assume the routine isn't a match until proven otherwise.
		boolean same = false;

		// Compare the full names of both routines. Once we find a match,
		// compare the parameters.
		DatabaseDefinition dbdef = ConnectionProfileUtility
				.getDatabaseDefinition(profile);
		// The delimiter comes from the profile's database definition, so names built below and
		// compared with SQLIdentifier.equals must be formatted against the same definition.
		char delim = SQLIdentifier.getDelimiter(dbdef);
		DB2Version db2Version = DB2Version.getSharedInstance(profile);
		// The buffer is shared across both name builds and the loop; it must be returned through
		// freeBuffer before the method exits, which is why the search breaks out of the loop
		// instead of returning early.
		ReuseStringBuffer sb = ReuseStringBuffer.getBuffer(128);
		String routineFullName;

		// A versioned procedure's full name is schema.name:version, or name:version when the
		// schema is implicit or absent. For example, schema S, routine P and version V1 give
		// S.P:V1 in SQL format.
		if (routine instanceof DB2Procedure
				&& ((DB2Procedure) routine).getVersion() != null
				&& ((DB2Procedure) routine).getVersion().length() > 0) {
			String versionID = ((DB2Procedure) routine).getVersion();
			if (!(((DB2Routine) routine).isImplicitSchema())
					&& routine.getSchema() != null) {
				sb
						.append(
								SQLIdentifier.toSQLFormat(routine.getSchema()
										.getName(), dbdef)).append('.').append(
								SQLIdentifier.toSQLFormat(
										routine.getName(), dbdef)).append(':')
						.append(versionID);
				routineFullName = sb.toString();
			} else {
				sb.append(
						SQLIdentifier.toSQLFormat(routine.getName(), dbdef))
						.append(':').append(versionID);
				routineFullName = sb.toString();
			}
		} else if (routine instanceof DB2UserDefinedFunction
				&& ((DB2UserDefinedFunction) routine).getVersion() != null
				&& ((DB2UserDefinedFunction) routine).getVersion().length() > 0) {
			String versionID = ((DB2UserDefinedFunction) routine).getVersion();
			if (!(((DB2Routine) routine).isImplicitSchema())
					&& routine.getSchema() != null) {
				sb
						.append(
								SQLIdentifier.toSQLFormat(routine.getSchema()
										.getName(), dbdef)).append('.').append(
								SQLIdentifier.toSQLFormat(
										routine.getName(), dbdef));
			} else
				sb.append(SQLIdentifier.toSQLFormat(routine.getName(), dbdef));

			// If version is specified, append version to the name
			if (versionID != null && !(versionID.equals(""))) {
				sb.append(':').append(versionID);
			}
			routineFullName = sb.toString();
		} else if ((routine instanceof DB2Routine
				&& ((DB2Routine) routine).isImplicitSchema())
				|| routine.getSchema() == null) {
			routineFullName = SQLIdentifier.toSQLFormat(routine.getName(),
					dbdef);
		} else {
			sb.append(
					SQLIdentifier.toSQLFormat(routine.getSchema().getName(),
							dbdef)).append('.').append(
					SQLIdentifier.toSQLFormat(routine.getName(), dbdef));
			routineFullName = sb.toString();
		}

		// Each candidate's name is built with the same rules as the target's, so a
		// schema-qualified target can only match a schema-qualified candidate, apart from the IDS
		// and Sybase branch below.
		Iterator<Routine> iter = routineList.iterator();
		while (iter.hasNext()) {
			r = (Routine) iter.next();
			// The return value is unused; the call only reads the source before the candidate is
			// examined.
			r.getSource();
			String compareRoutineFullName;

			// The buffer still holds the previous name, so it is cleared before each candidate is
			// built.
			sb.setLength(0);

			if (r instanceof DB2Procedure
					&& ((DB2Procedure) r).getVersion() != null
					&& ((DB2Procedure) r).getVersion().length() > 0) {
				String versionID = ((DB2Procedure) r).getVersion();
				if (!(((DB2Routine) r).isImplicitSchema())
						&& r.getSchema() != null) {
					sb.append(
							SQLIdentifier.toSQLFormat(r.getSchema().getName(),
									dbdef)).append('.').append(
							SQLIdentifier.toSQLFormat(r.getName(), dbdef))
							.append(':').append(versionID);
					compareRoutineFullName = sb.toString();
				} else {
					sb.append(SQLIdentifier.toSQLFormat(r.getName(), dbdef))
							.append(':').append(versionID);
					compareRoutineFullName = sb.toString();
				}
			} else if (r instanceof DB2UserDefinedFunction
					&& Utility.isNonInlineFunction(
							(DB2UserDefinedFunction) r, profile)) {
				String versionID = ((DB2UserDefinedFunction) r).getVersion();
				if (!((DB2Routine) r).isImplicitSchema() && r.getSchema() != null)
					sb
							.append(
									SQLIdentifier.toSQLFormat(r.getSchema()
											.getName(), dbdef)).append('.')
							.append(
									SQLIdentifier.toSQLFormat(r.getName(),
											dbdef));
				else
					sb.append(SQLIdentifier.toSQLFormat(r.getName(), dbdef));
				if (versionID != null && (!versionID.equals("")))
					sb.append(':').append(versionID);
				compareRoutineFullName = sb.toString();
			} else if ((r instanceof DB2Routine
					&& ((DB2Routine) r).isImplicitSchema())
					|| r.getSchema() == null) {
				compareRoutineFullName = SQLIdentifier
						.toSQLFormat(r.getName(), dbdef);
			} else if (r != null && r instanceof Routine
					&& (db2Version.isIDS() || db2Version.isSybase())) {
				// IDS & Sybase Procedures may be found by Name or SchemaName.ProcName
				if (routineFullName.indexOf(".") != -1) {
					sb.append(
							SQLIdentifier.toSQLFormat(r.getSchema().getName(), dbdef)).append('.')
							.append(SQLIdentifier.toSQLFormat(r.getName(), dbdef));
					compareRoutineFullName = sb.toString();
				} else {
					compareRoutineFullName = SQLIdentifier
					.toSQLFormat(r.getName(), dbdef);
					// A quoted Sybase name loses its first and last characters and is upper-cased,
					// so it compares equal to a bare upper-case target name.
					if (db2Version.isSybase() && compareRoutineFullName.indexOf("\"") >= 0) {
						// Strip the quotes from a quoted Sybase name
						compareRoutineFullName = compareRoutineFullName.substring(1, compareRoutineFullName.length()-1).toUpperCase();
					}
				}
			} else {
				sb
						.append(
								SQLIdentifier.toSQLFormat(r.getSchema()
										.getName(), dbdef)).append('.').append(
								SQLIdentifier.toSQLFormat(r.getName(), dbdef));
				compareRoutineFullName = sb.toString();
			}

			boolean nameMatch = SQLIdentifier.equals(routineFullName,
					compareRoutineFullName, delim);

			// The routine itself only counts as a match when it is a catalog
			// trigger wrapper.
			if (nameMatch
					&& // See if the routine names match.
					((r != routine)
							|| // See if this is the same object
					(routine.getClass().getName().indexOf("LUWCatalogTriggerToRoutineWrapper") != -1)
					|| (routine.getClass().getName().indexOf("ZSeriesCatalogTriggerToRoutineWrapper") != -1))) {

				// On z/OS a name match is enough for procedures.
				if (routine instanceof Procedure && db2Version.isDB390()) {
					same = true;
					break;
				}

				// Routine names match. Now make sure there are the same number
				// of parameters.
				if (routine.getParameters().size() == r.getParameters().size()) {
					// They have the same number of parameters. Now compare
					// parameter types.
					// If it's a procedure, we're done searching.
					if (routine instanceof Procedure) {
						same = true;
						break;
					}

					// Yes, this is a function. Compare parameter types.
					same = true;
					for (int i = 0; i < r.getParameters().size(); i++) {
						Parameter parm1 = (Parameter) routine.getParameters()
								.get(i);
						Parameter parm2 = (Parameter) r.getParameters().get(i);
						if (parm1 != null && parm2 != null) {
							DataType mt1 = parm1.getDataType();
							DataType mt2 = parm2.getDataType();
							if (mt1 != null && mt2 != null) {
								if (!mt1.getName().equals(mt2.getName())) {
									same = false;
									break;
								}
							} else if ((mt1 != null && mt2 == null)
									|| (mt1 == null && mt2 != null)) {
								same = false;
								break;
							} else { // 30th parameter could be null, so exit
										// loop
										// if both parms are null and we're
										// running against 390.
								if (i == 29 && db2Version.isDB390()) {
									break;
								}
							}
						} else if ((parm1 == null && parm2 != null)
								|| (parm1 != null && parm2 == null)) {
							same = false;
							break;
						}
					}

					// If they look good to this point, compare return data
					// types if they aren't null.
					if (same) {
						if (db2Version.isDB400()
								&& ((Function) routine).getReturnScalar() != null) {
							DataType mt1 = ((Function) routine).getReturnScalar()
									.getDataType();
							DataType mt2 = ((Function) r).getReturnScalar()
									.getDataType();
							if (((mt1 == null) && (mt2 != null))
									|| ((mt2 == null) && (mt1 != null))) {
								same = false;
							} else if (mt1 != null && mt2 != null) {
								String dtName1 = mt1.getName();
								String dtName2 = mt2.getName();
								if (dtName1 != null && dtName2 != null
										&& !dtName1.equals(dtName2))
									same = false;
							}
						}

						if (same)
							break;
					}
				}
			}

			// Didn't find the routine.
			r = null;
		}

		ReuseStringBuffer.freeBuffer(sb);

		if (same)
			return r;
		else
			return null;

	}

	public static boolean isUniqueInProject(Routine routine, IProject project) {
		Routine rtnFound = findRoutineInProject(routine, project);

		if (rtnFound != null)
			return false;
		else
			return true;
	}

	/**
	 * Determine the uniqueness of a given routine object within the specified
	 * project.
	 * 
	 * @param projectName
	 *            Database Project where the search will be performed.
	 * @param routine
	 *            Routine to search for.
	 * @param conInfo
	 *            Associated connection info.
 	 * @return boolean - If unique, return true; otherwise, false.
	 */
	public static boolean isUniqueInProject(Routine routine,
			String projectName, ConnectionInfo conInfo) {
		// Assume we won't find the routine.
		Routine r = null;

		// See what's in the project folder...
		r = findRoutineInProject(routine, projectName, conInfo);
		if (r == null)
			return true;
		else
			return false;

	}

	/**
	 * Determine the uniqueness of a given routine object within the specified
	 * project.
	 * 
	 * @param routine
	 *            Routine to test for uniqueness.
	 * @param projectName
	 *            Database Project to search
	 * @param profile
	 *            Associated connection profile.
	 * @return boolean - true if the routine is unique in the specified
	 *         project.
	 */
	public static boolean isUniqueInProject(Routine routine, String projectName,
			IConnectionProfile profile) {
		Routine rtnFound = findRoutineInProject(routine, projectName, profile);

		if (rtnFound != null)
			return false;
		else
			return true;
	}

	/**
	 * Find the specified routine in the specified project. Note that this
	 * method will return null if the routine cannot be found in the project.
	 * Also note that this method will return the first match found.
	 * 
	 * @param project
	 *            Database Project where the search will be performed.
	 * @param routine
	 *            Routine to search for.
	 */
	public static Routine findRoutineInProject(Routine routine, IProject project) {
		IConnectionProfile profile = ProjectHelper
				.getConnectionProfile(project);

		return findRoutineInProject(routine, project.getName(), profile);
	}

	/**
	 * Find the specified routine in the specified project. Note that this
	 * method will return null if the routine cannot be found in the project.
	 * Also note that this method will return the first match found.
	 * 
	 * @param projectName
	 *            Database Project where the search will be performed.
	 * @param routine
	 *            Routine to search for.
	 * @param conInfo
	 *            Associated connection info.
	 */
	public static Routine findRoutineInProject(Routine routine,
			String projectName, ConnectionInfo conInfo) {
		return findRoutineInProject(routine, projectName, conInfo == null ? null
				: conInfo.getConnectionProfile());
	}

	/**
	 * Find the specified routine in the specified project. Note that this
	 * method will return null if the routine cannot be found in the project.
	 * Also note that this method will return the first match found.
	 * 
	 * @param projectName
	 *            Database Project where the search will be performed.
	 * @param routine
	 *            Routine to search for.
	 * @param profile
	 *            Associated connection profile.
	 */
	public static Routine findRoutineInProject(Routine routine,
			String projectName, IConnectionProfile profile) {
		IProject iProject = null;
		IVirtual folder = null;
		ArrayList<IResource> routines = null;
		ArrayList<Routine> listOfRoutines = new ArrayList<Routine>();
		Routine result = null;

		// Check if project exists. If not, then we don't have a routine.
		if (ProjectHelper.getProjectNode(projectName) != null) {
			// Get a ptr to the specified project.
			iProject = ProjectHelper.getProjectNode(projectName)
					.getProject();

			// See what's in the project folder...
			if (routine instanceof DB2Procedure) {
				if (routine.getClass().getName().indexOf("LUWCatalogTriggerToRoutineWrapper") != -1) {
					folder = ProjectHelper.getFolder(iProject, TriggerFolder.class);
					routines = RoutineProjectHelper.getRoutineWarppers(iProject,
							DB2Trigger.class);
				} else {
					folder = ProjectHelper.getFolder(iProject, SPFolder.class);
					routines = RoutineProjectHelper.getRoutines(iProject,
							DB2Procedure.class);
				}
			} else if (routine instanceof DB2UserDefinedFunction) {
				folder = ProjectHelper.getFolder(iProject, UDFFolder.class);
				routines = RoutineProjectHelper.getRoutines(iProject,
						DB2UserDefinedFunction.class);
			}

			// The folder's child nodes are used when the folder has any; otherwise the routine
			// files are loaded from disk. routines stays null for routine types other than
			// procedures and functions, so that path would throw if reached with no usable folder.
			if (null != folder && folder.getChildren().size() != 0) {
				Iterator itFolder = folder.getChildren().iterator();
				while (itFolder.hasNext()) {
					Object oRoutine = itFolder.next();
					if (oRoutine instanceof IRoutineNode) {
						listOfRoutines.add(((IRoutineNode) oRoutine).getRoutine());
					}
				}
			} else {
				Iterator<IResource> itRoutines = routines.iterator();
				IFile ifile;
				DB2Routine loadedRoutine;
				while (itRoutines.hasNext()) {
					Object resource = itRoutines.next();
					if (resource instanceof IResource) {
						// Every IResource returned here is cast to IFile, so the helper is
						// expected to return only files.
						ifile = (IFile) resource;
						loadedRoutine = RoutinePersistence
								.loadDB2Routine(ifile);
						if (null != loadedRoutine) {
							listOfRoutines.add(loadedRoutine);
						}
					}
				}
			}

			// The profile falls back to the routine's own project, not the project being searched.
			if (profile == null)
				profile = ProjectHelper.getConnectionProfile(ProjectHelper
						.getProject(routine));

			result = findRoutine(listOfRoutines, routine, profile);
		}
		return result;
	}

	public static Schema findSchema(Database database, String aSchemaName) {
		Schema schema = null;
		if (database != null && aSchemaName != null) {
			// Get conInfo from database.
			ConnectionInfo conInfo = DatabaseResolver
					.determineConnectionInfo(database);
			schema = findSchema(conInfo, database, aSchemaName);
		}
		return schema;
	}

	public static Schema findSchema(ConnectionInfo conInfo, Database database,
			String aSchemaName) {
		// Assume we don't find the schema.
		Schema schema = null;

		if (database != null && aSchemaName != null) {
			// Only the first character of the database delimiter string is used; the default
			// delimiter is a double quote.
			char delim = getDelimiter(database).charAt(0);

			Iterator<Schema> iterS = database.getSchemas().iterator();
			while (iterS.hasNext()) {
				schema = iterS.next();
				if (SQLIdentifier.equals(SQLIdentifier.toSQLFormat(
						aSchemaName, conInfo), SQLIdentifier.toSQLFormat(schema
						.getName(), conInfo), delim))
					return schema;
				else
					schema = null;
			}
		}

		return schema;
	}

	/**
	 * Utility method which, given the correct jar information, locates the
	 * jar with the same name in the jar's schema in the catalog.
	 * 
	 * @param ci connect info
	 * @param jar reference jar.  This is the jar to find in the current catalog.
	 * @param implicitSchemaName schema name to use if the jar has no schema.
	 * @return DB2Jar matching jar in schema if found, null if not.
	 */
	public static DB2Jar findJar(ConnectionInfo ci, DB2Jar jar,
			String implicitSchemaName) {
		DB2Jar foundJar = null;
		Database db = null;
		String schemaName = null;
		// Online, the shared database is searched; offline, the cached one.
		if (!ConnectionProfileUtility.isWorkingOffline(ci.getConnectionProfile()))
			db = ci.getSharedDatabase();
		else
			db = ci.getCachedDatabase();

		if (jar.getSchema() == null) {
			schemaName = implicitSchemaName;
		} else {
			schemaName = jar.getSchema().getName();
		}
		
		Schema schema = findSchema(db, schemaName);
		if (schema != null && schema instanceof DB2Schema) {
			DB2Schema db2Schema = (DB2Schema) schema;
			Iterator<DB2Jar> jarIter = db2Schema.getJars().iterator();
			DB2Jar jarInSchema;
			String sqlSchemaJarName;
			while (jarIter.hasNext()) {
				jarInSchema = jarIter.next();
				// Only the catalog jar's name is put into SQL format; the reference jar's name is
				// passed to SQLIdentifier.equals as it is.
				sqlSchemaJarName = SQLIdentifier.toSQLFormat(jarInSchema.getName(), ci);
				if (SQLIdentifier.equals(jar.getName(), sqlSchemaJarName, ci)) {
					foundJar = jarInSchema;
					break;
				}
			}
		}
		
		return foundJar;
	}
	
	/**
	 * Find the specified jar in a supplied jar List.
	 * Note that this method will return null if the jar
	 * cannot be found in the list.
	 *  
	 * @param jarList jar list in which the search is to take place.
	 * @param searchJar Jar to search for.
	 * @return DB2Jar - jar object if found in the jarList.  Null otherwise.
	 */
	public static DB2Jar findJar(List<DB2Jar> jarList, DB2Jar searchJar,
			ConnectionInfo conInfo) {
		// Assume we won't find the jar.
		DB2Jar jar = null;

		// Assume the jar isn't a match until proven otherwise.
		boolean same = false;
		
		char delim = getDelimiter(conInfo).charAt(0);
		String jarFullName;
		if (searchJar.getSchema() == null)
			jarFullName = SQLIdentifier.toSQLFormat(searchJar.getName(), conInfo);
		else
			jarFullName = SQLIdentifier.getQualifiedName(searchJar.getSchema().getName(), searchJar.getName(), conInfo);

		Iterator<DB2Jar> iter = jarList.iterator();
		while (iter.hasNext()) {
			jar = (DB2Jar) iter.next();
			String compareJarFullName;
			if (jar.getSchema() == null)
				compareJarFullName = SQLIdentifier.toSQLFormat(jar.getName(), conInfo);
			else
				compareJarFullName = SQLIdentifier.getQualifiedName(jar.getSchema().getName(), jar.getName(), conInfo);

			boolean nameMatch = SQLIdentifier.equals(jarFullName, compareJarFullName, delim);

			if (nameMatch) {
				same = true;
				break;
			}

			// Didn't find the jar.
			jar = null;
		}

		if (same)
			return jar;
		else
			return null;
	}

	/**
	 * Find the specified jar in a supplied jar List.
	 * Note that this method will return null if the jar
	 * cannot be found in the list.
	 *  
	 * @param jarList jar list in which the search is to take place.
	 * @param jarName Jar name to search for.
	 * @param schemaName The schema name associated with the jar.
	 * @return DB2Jar - jar object if found in the jarList.  Null otherwise.
	 */
	public static DB2Jar findJar(List<DB2Jar> jarList, String jarName, String schemaName,
			ConnectionInfo conInfo) {
		// Assume we won't find the jar.
		DB2Jar jar = null;

		// Assume the jar isn't a match until proven otherwise.
		boolean same = false;
		
		char delim = getDelimiter(conInfo).charAt(0);
		String jarFullName;
		if (schemaName == null)
			jarFullName = SQLIdentifier.toSQLFormat(jarName, conInfo);
		else
			jarFullName = SQLIdentifier.getQualifiedName(schemaName, jarName, conInfo);

		Iterator<DB2Jar> iter = jarList.iterator();
		while (iter.hasNext()) {
			jar = (DB2Jar) iter.next();
			String compareJarFullName;
			if (jar.getSchema() == null)
				compareJarFullName = SQLIdentifier.toSQLFormat(jar.getName(), conInfo);
			else
				compareJarFullName = SQLIdentifier.getQualifiedName(jar.getSchema().getName(), jar.getName(), conInfo);

			boolean nameMatch = SQLIdentifier.equals(jarFullName, compareJarFullName, delim);

			if (nameMatch) {
				same = true;
				break;
			}

			// Didn't find the jar.
			jar = null;
		}

		if (same)
			return jar;
		else
			return null;
	}

	/**
	 * Find the specified jar in the specified schema within the specifed
	 * database.
	 * 
	 * @param database
	 *            Database to search
	 * @param jarSchemaName
	 *            Jar schema name
	 * @param jarID
	 *            Jar name
	 * @return DB2Jar - the jar object of the appropriate jar name is found.
	 *         Otherwise, this method returns null.
	 */
	public static DB2Jar findJar(ConnectionInfo conInfo, Database database, String jarSchemaName,
			String jarID) {
		DB2Jar jar = null;

		if (database != null && jarID != null) {
			char delim = SQLIdentifier.getDelimiter(conInfo);
			final Schema foundSchema = findSchema(conInfo, database, jarSchemaName);

			if (foundSchema instanceof DB2Schema) {
				// Now search the jars for the one in question.
				final Iterator<DB2Jar> jarIter = ((DB2Schema) foundSchema)
						.getJars().iterator();

				while (jarIter.hasNext()) {
					jar = (DB2Jar) jarIter.next();
					if (SQLIdentifier
							.equals(SQLIdentifier.toSQLFormat(jarID, conInfo),
									SQLIdentifier.toSQLFormat(jar.getName(),
											conInfo), delim)) {
						return jar;
					} else
						jar = null;
				}
			}
		}

		return jar;
	}

	public static DB2Jar findJar(Database database, String jarSchemaName,
			String jarID) {
		DB2Jar jar = null;

		if (database != null && jarID != null) {
			ConnectionInfo conInfo = DatabaseResolver.determineConnectionInfo(database);
			jar = findJar(conInfo, database, jarSchemaName, jarID);
		}

		return jar;
	}

	/**
	 * Return a list of all stored procedures in the database, or in the given
	 * schema if one is supplied.
	 * 
	 * @param database
	 *            Database object to search.
	 * @return List - list of stored procedures
	 */
	public static List<Routine> getStoredProcedures(Database database, Schema aSchema) {
		return getRoutines(Procedure.class, database, aSchema);
	}

	/**
	 * Return a list of all functions in the database, or in the given schema
	 * if one is supplied.
	 * 
	 * @param database
	 *            Database object to search.
	 * @return List - list of functions.
	 */
	public static List<Routine> getFunctions(Database database, Schema schema) {
		return getRoutines(Function.class, database, schema);
	}

	// Get a list of routines for a given database and optional schema
	@SuppressWarnings("rawtypes") 
	private static List<Routine> getRoutines(Class aClass, Database database, Schema aSchema) {
		List<Routine> routineList = new ArrayList<Routine>();
		final List schemaList;
		Schema schema;
		if (aSchema == null)
			schemaList = database.getSchemas();
		else {
			schemaList = new ArrayList<Schema>();
			schemaList.add(aSchema);
		}

		for (Iterator iterS = schemaList.iterator(); iterS.hasNext();) {
			schema = (Schema) iterS.next();

			for (Iterator iterR = schema.getRoutines().iterator(); iterR
					.hasNext();) {
				Routine r = (Routine) iterR.next();
				Class c = r.getClass();
				if (aClass == null)
					routineList.add(r);
				else if (aClass.isAssignableFrom(c))
					routineList.add(r);
			}
		}

		return routineList;
	}

	public static DB2Jar getCopy(DB2Jar srcJar, DB2Jar existingJar) {
		final DB2Jar newJar;
		// With no existing jar this is a deep EMF copy; otherwise only the EAttributes that are
		// set are copied onto the existing jar, and its references are left alone.
		if (existingJar == null) {
			newJar = (DB2Jar) EcoreUtil.copy(srcJar);
		} else {
			newJar = existingJar;
			copyAttributes(srcJar, newJar);
		}

		return newJar;
	}

	public static Procedure getCopy(Procedure srcProc, Procedure existingProc) {
		final Procedure newProc;
		if (existingProc == null) {
			newProc = (Procedure) EcoreUtil.copy(srcProc);
		} else {
			newProc = existingProc;
			copyAttributes(srcProc, newProc);
			// The result set is cleared again further down, so this clear is repeated for the
			// existing-procedure path.
			newProc.getResultSet().clear();
		}

		// Source and parameters are copied in every case, which replaces whatever the existing
		// procedure held.
		copyRoutineSourceAndParameters(srcProc, newProc);

		if (srcProc instanceof DB2Routine && newProc instanceof DB2Routine)
			copyExtendedOptions((DB2Routine) srcProc, (DB2Routine) newProc);

		// Result tables are rebuilt from the source so that the copy shares no RoutineResultTable
		// instances with the original.
		newProc.getResultSet().clear();
		for (Iterator<RoutineResultTable> iter = srcProc.getResultSet().iterator(); iter.hasNext();) {
			RoutineResultTable rrt = getCopy((RoutineResultTable) iter.next());
			newProc.getResultSet().add(rrt);
		}

		return newProc;
	}

	public static Function getCopy(Function aFunc) {
		return getCopy(aFunc, null);
	}

	public static Function getCopy(Function aFunc, Function existingFunc) {
		final Function newFunc;

		if (existingFunc == null) {
			newFunc = (Function) EcoreUtil.copy(aFunc);
			// A module function gets its own module copy, placed under a new DB2Schema that
			// carries only the source schema's name, so the copy keeps no link to the original
			// schema tree. This assumes the source function has a schema.
			if (aFunc instanceof LUWModuleFunction)
				{
				LUWModule module  = (LUWModule)EcoreUtil.copy(((LUWModuleFunction)aFunc).getModule());
				((LUWModuleFunction)newFunc).setModule(module);
				DB2Schema schema = DB2ModelFactory.eINSTANCE.createDB2Schema();
				schema.setName(aFunc.getSchema().getName());
				module.setOwningSchema(schema);
				}
				
		} else {
			newFunc = existingFunc;
			copyAttributes(aFunc, newFunc);
		}

		copyRoutineSourceAndParameters(aFunc, newFunc);

		RoutineResultTable rrt = aFunc.getReturnTable();
		if (rrt != null) {
			RoutineResultTable newRrt = getCopy(rrt);
			newFunc.setReturnTable(newRrt);
		} else
			newFunc.setReturnTable(null);

		Parameter newParm;
		// The return scalar and return cast are always replaced, and become null when the source
		// has none.
		Parameter parm = aFunc.getReturnScalar();
		newParm = null;
		if (parm != null)
			newParm = (Parameter) EcoreUtil.copy(parm);

		newFunc.setReturnScalar(newParm);

		parm = aFunc.getReturnCast();
		newParm = null;
		if (parm != null)
			newParm = (Parameter) EcoreUtil.copy(parm);
		newFunc.setReturnCast(newParm);
		
		compRoutineModuleAnnotation(aFunc, newFunc);
		
		return newFunc;
	}

	public static DB2ExtendedOptions getCopy(DB2ExtendedOptions extendedOptions) {

		DB2ExtendedOptions newExtOpts = null;

		newExtOpts = (DB2ExtendedOptions) EcoreUtil.copy(extendedOptions);

		return newExtOpts;
	}

	public static Method getCopy(Method aMethod) {
		final Method newMethod;

		newMethod = (Method) EcoreUtil.copy(aMethod);

		copyRoutineSourceAndParameters(aMethod, newMethod);

		return newMethod;
	}

	public static DB2UserDefinedFunction getCopy(DB2UserDefinedFunction aFun) {
		DB2UserDefinedFunction newFun = DB2ModelFactory.eINSTANCE
				.createDB2UserDefinedFunction();
		getCopy(aFun, newFun);
		copyExtendedOptions(aFun, newFun);
		copyRoutineExtensions(aFun, newFun);

		return newFun;
	}

	public static UserDefinedFunction getCopy(UserDefinedFunction aFun) {
		if (aFun instanceof DB2UserDefinedFunction)
			return getCopy((DB2UserDefinedFunction) aFun);

		UserDefinedFunction newFun = SQLRoutinesFactory.eINSTANCE
				.createUserDefinedFunction();
		getCopy(aFun, newFun);

		return newFun;
	}

	/**
	 * The module and its name-only owning schema are set before the generic procedure copy runs.
	 * The generic copy fills in attributes, source, parameters, extended options and result sets.
	 */
	public static DB2Procedure getCopy(LUWModuleProcedure aProc) {
		DB2Procedure newProc = LUWFactory.eINSTANCE
				.createLUWModuleProcedure();
	
		LUWModule module  = (LUWModule)EcoreUtil.copy(aProc.getModule());
		((LUWModuleProcedure)newProc).setModule(module);
		// The new schema holds only the name, so the copy does not point back into the original
		// model's schema tree.
		DB2Schema schema = DB2ModelFactory.eINSTANCE.createDB2Schema();
		schema.setName(aProc.getSchema().getName());
		module.setOwningSchema(schema);
		
		getCopy(aProc, newProc);

		DB2JavaOptions javaOptions = aProc.getJavaOptions();
		DB2JavaOptions newJavaOptions = null;
		if (javaOptions != null) {
			newJavaOptions = (DB2JavaOptions) EcoreUtil.copy(javaOptions);
			newProc.setJavaOptions(newJavaOptions);

			DB2Jar jar = javaOptions.getJar();
			if (jar != null) {
				DB2Jar newJar = (DB2Jar) EcoreUtil.copy(jar);
				newJavaOptions.setJar(newJar);
				DB2Schema jarSchema = jar.getSchema();
				if (jarSchema != null) {
					// The jar copy gets a fresh schema built by name only, so it is detached from
					// the source jar's schema.
					DB2Schema newJarSchema = ModelFactory.getInstance()
							.createSchema(jarSchema.getName());
					newJar.setSchema(newJarSchema);
				}
			}
		}

		IntegerDataType idt = aProc.getReturn();
		IntegerDataType newIdt = null;
		if (idt != null)
			newIdt = (IntegerDataType) EcoreUtil.copy(idt);
		newProc.setReturn(newIdt);

		DB2ProcedureDeploy deploy = aProc.getDeploy();
		DB2ProcedureDeploy newDeploy = null;
		if (deploy != null) {
			newDeploy = (DB2ProcedureDeploy) EcoreUtil.copy(deploy);
		}
		newProc.setDeploy(newDeploy);

		copyRoutineExtensions(aProc, newProc);
		// Source and parameters are copied a second time here; the generic procedure copy above
		// has already done this once.
		copyRoutineSourceAndParameters(aProc, newProc);

		return newProc;
	}

	public static DB2Procedure getCopy(DB2Procedure aProc) {
		if (aProc instanceof LUWModuleProcedure)
			return getCopy((LUWModuleProcedure) aProc);

		// Catalog trigger wrapper classes are returned as they are, not copied, so a caller that
		// edits the result edits the original.
		if (aProc.getClass().getName().indexOf("LUWCatalogTriggerToRoutineWrapper") != -1
				|| aProc.getClass().getName().indexOf("ZSeriesCatalogTriggerToRoutineWrapper") != -1)
			return aProc;

		DB2Procedure newProc = DB2ModelFactory.eINSTANCE
				.createDB2Procedure();

		getCopy(aProc, newProc);
		DB2JavaOptions javaOptions = aProc.getJavaOptions();
		DB2JavaOptions newJavaOptions = null;
		if (javaOptions != null) {
			newJavaOptions = (DB2JavaOptions) EcoreUtil.copy(javaOptions);
			newProc.setJavaOptions(newJavaOptions);

			DB2Jar jar = javaOptions.getJar();
			if (jar != null) {
				DB2Jar newJar = (DB2Jar) EcoreUtil.copy(jar);
				newJavaOptions.setJar(newJar);
				DB2Schema jarSchema = jar.getSchema();
				if (jarSchema != null) {
					DB2Schema newJarSchema = ModelFactory.getInstance()
							.createSchema(jarSchema.getName());
					newJar.setSchema(newJarSchema);
				}
			}
		}

		IntegerDataType idt = aProc.getReturn();
		IntegerDataType newIdt = null;
		if (idt != null)
			newIdt = (IntegerDataType) EcoreUtil.copy(idt);
		newProc.setReturn(newIdt);

		DB2ProcedureDeploy deploy = aProc.getDeploy();
		DB2ProcedureDeploy newDeploy = null;
		if (deploy != null) {
			newDeploy = (DB2ProcedureDeploy) EcoreUtil.copy(deploy);
		}
		newProc.setDeploy(newDeploy);

		copyRoutineExtensions(aProc, newProc);

		compRoutineModuleAnnotation(aProc, newProc);
		
		return newProc;
	}

	private static void compRoutineModuleAnnotation(Routine oldRoutine,
			Routine newRoutine) {
		// Only the moduleName detail of the moduleOptions annotation is carried over; any other
		// details on the annotation are dropped.
		EAnnotation moduleAnnotation = oldRoutine.getEAnnotation("moduleOptions");
		if (moduleAnnotation!=null) {
			String moduleName = oldRoutine.getEAnnotationDetail(moduleAnnotation, "moduleName");
			moduleAnnotation = newRoutine.addEAnnotation("moduleOptions");
			newRoutine.addEAnnotationDetail(moduleAnnotation, "moduleName", moduleName);
		}
	}

	public static Procedure getCopy(Procedure aProc) {
		if (aProc instanceof DB2Procedure)
			return getCopy((DB2Procedure) aProc);

		Procedure newProc = SQLRoutinesFactory.eINSTANCE.createProcedure();
		getCopy(aProc, newProc);
		return newProc;
	}

	public static void copyExtendedOptions(DB2Routine srcRoutine,
			DB2Routine destRoutine) {
		DB2ExtendedOptions newExtOpts;
		// The destination's extended options are replaced, not merged.
		destRoutine.getExtendedOptions().clear();
		for (Iterator<DB2ExtendedOptions> extOptsIter = srcRoutine.getExtendedOptions()
				.iterator(); extOptsIter.hasNext();) {
			newExtOpts = (DB2ExtendedOptions) EcoreUtil
					.copy((DB2ExtendedOptions) extOptsIter.next());
			destRoutine.getExtendedOptions().add(newExtOpts);
		}
	}

	/**
	 * Unlike copyExtendedOptions, this adds to the destination's existing extensions without
	 * clearing them first, so calling it twice duplicates entries.
	 */
	protected static void copyRoutineExtensions(DB2Routine srcRoutine,
			DB2Routine destRoutine) {
		DB2RoutineExtension newRtnExtOpts;
		for (Iterator<DB2RoutineExtension> rtnExtsIter = srcRoutine.getRoutineExtensions()
				.iterator(); rtnExtsIter.hasNext();) {
			newRtnExtOpts = (DB2RoutineExtension) EcoreUtil
					.copy((DB2RoutineExtension) rtnExtsIter.next());
			destRoutine.getRoutineExtensions().add(newRtnExtOpts);
		}
	}

	/**
	 * The source object and each parameter are deep-copied, and the destination's parameter list
	 * is cleared first.
	 */
	protected static void copyRoutineSourceAndParameters(Routine src, Routine dest) {
		// Copy the source object
		Source newSrc = (Source) EcoreUtil.copy(src.getSource());
		dest.setSource(newSrc);

		// Copy parameter objects
		dest.getParameters().clear();
		for (Iterator<Parameter> iter = src.getParameters().iterator(); iter.hasNext();) {
			Parameter currentParm = (Parameter) iter.next();
			Parameter newParm = (Parameter) EcoreUtil.copy(currentParm);
			// A parameter whose data type cannot be copied keeps the same referenced user-defined
			// type instance as the original, because the UserDefinedType overload returns its
			// argument.
			DataType copiedDT = getCopy(currentParm.getDataType());
			if (copiedDT != null) {
				newParm.setDataType(copiedDT);
				dest.getParameters().add(newParm);
			} else {
				UserDefinedType udt = getCopy(currentParm.getReferencedType());
				newParm.setReferencedType(udt);

				dest.getParameters().add(newParm);
			}
		}
	}

	private static UserDefinedType getCopy(UserDefinedType srcType) {
		// Returns the original type instance; no copy is made.
		return srcType;

	}

	public static DB2Jar createJarCopy(DB2Jar jarToCopy) {
		final DB2Jar copiedJar;

		copiedJar = getCopy(jarToCopy, null);

		if (jarToCopy.getSchema() != null) {
			final DB2Schema newJarSchema = ModelFactory.getInstance()
			.createSchema(jarToCopy.getSchema().getName());

			copiedJar.setSchema(newJarSchema);
		}

		return copiedJar;
	}

	public static RoutineResultTable getCopy(RoutineResultTable srcResultTable) {
		RoutineResultTable newTable = null;

		if (srcResultTable != null) {
			// The columns that EcoreUtil.copy placed in the copied table are replaced by the
			// copies made below.
			newTable = (RoutineResultTable) EcoreUtil.copy(srcResultTable);
			List<Column> csList = srcResultTable.getColumns();
			List<Column> ctList = newTable.getColumns();
			ctList.clear();

			for (Iterator<Column> iter = csList.iterator(); iter.hasNext();) {
				Column cS = (Column) iter.next();
				Column cT = (Column) EcoreUtil.copy(cS);

				// The copied column's data type is replaced only when the copy left it null.
				if (cT.getDataType() == null) {
					cT.setDataType(getCopy(cS.getDataType()));

				}
				ctList.add(cT);
			}
		} else {
			return newTable;
		}

		return newTable;
	}

	public static TypedElement getCopy(TypedElement srcTE) {
		TypedElement newTE = (TypedElement) EcoreUtil.copy(srcTE);

		if (srcTE.getDataType() != null) {
			DataType dt = getCopy(srcTE.getDataType());
			newTE.setDataType(dt);
		}

		return newTE;
	}

	/**
	 * Returns null for null input and for data type kinds that are not handled here.
	 */
	public static DataType getCopy(DataType srcDataType) {
		DataType o = null;

		if (srcDataType != null) {
			if (srcDataType instanceof PredefinedDataType) {
				o = (PredefinedDataType) EcoreUtil.copy(srcDataType);

				if (srcDataType instanceof CharacterStringDataType) {
					o = copyCharacterSet((CharacterStringDataType) srcDataType, (CharacterStringDataType) o);
				}
			} else if (srcDataType instanceof DistinctUserDefinedType) {
				DistinctUserDefinedType newdt = (DistinctUserDefinedType) EcoreUtil
						.copy((DistinctUserDefinedType) srcDataType);
				// A distinct type's schema is deep-copied, so the copy does not point at the
				// original schema.
				if (((DistinctUserDefinedType) srcDataType).getSchema() != null) {
					newdt.setSchema((Schema) EcoreUtil
							.copy(((DistinctUserDefinedType) srcDataType)
									.getSchema()));
				}

				PredefinedDataType pdt = ((DistinctUserDefinedType) srcDataType)
						.getPredefinedRepresentation();

				if (pdt != null) {
					PredefinedDataType pdtCopy = (PredefinedDataType) EcoreUtil
							.copy(pdt);
					if (pdt instanceof CharacterStringDataType) {
						pdtCopy = copyCharacterSet((CharacterStringDataType) pdt, (CharacterStringDataType) pdtCopy);
					}

					newdt.setPredefinedRepresentation(pdtCopy);
				}
				o = newdt;
			} 
			else if (srcDataType instanceof StructuredUserDefinedType) {
				// The map is keyed weakly by the source type. Once a type has been copied, any
				// later request for it returns the original instance instead of a new copy, and
				// this holds for the rest of the process, not just within one copy. This stops
				// reference cycles, but it also means a second copy of the same type is never made
				// while the key is still reachable.
				if (structuredTypeCopies__ == null)
					structuredTypeCopies__ = new WeakHashMap();
				else if (structuredTypeCopies__.containsKey(srcDataType))
					// We found the type reference in the weakermap.
					// Avoid going around the bend again.
					return srcDataType;
				
				StructuredUserDefinedType oldST = (StructuredUserDefinedType) srcDataType;
				StructuredUserDefinedType newST = (StructuredUserDefinedType) EcoreUtil
						.copy(oldST);
				o = newST;
				
				// The new StructuredUserDefinedType must be copied to the
				// weakHashMap so that cycles don't occur when copying
				// types which are directly or indirectly referenced from
				// attributes or methods in the type.
				structuredTypeCopies__.put(srcDataType, newST);

				// The attributes and methods that EcoreUtil.copy placed in the copied type are
				// replaced by the copies made below.
				newST.getAttributes().clear();
				newST.getMethods().clear();
				for (Iterator<AttributeDefinition> iter = oldST.getAttributes().iterator(); iter.hasNext();) {
					AttributeDefinition ad = (AttributeDefinition) EcoreUtil.copy((AttributeDefinition) iter.next());
					newST.getAttributes().add(ad);
				}

				for (Iterator<Method> iter = oldST.getMethods().iterator(); iter.hasNext();) {
					Method meth = (Method) EcoreUtil.copy((Method) iter.next());
					newST.getMethods().add(meth);
				}

			}
		}

		return o;
	}

	protected static CharacterStringDataType copyCharacterSet(
			CharacterStringDataType srcDataType,
			CharacterStringDataType newType) {
		// This check always passes for a non-null source, because the parameter is already
		// declared as a CharacterStringDataType.
		if (srcDataType instanceof CharacterStringDataType) {
			CharacterSet cs = ((CharacterStringDataType) srcDataType)
					.getCharacterSet();
			if (cs != null) { // The character set may not be set.
				// Implies using defaults.
				CharacterSet csCopy = (CharacterSet) EcoreUtil.copy(cs);
				newType.setCharacterSet(csCopy);
			}
		}
		return newType;
	}

	/**
	 * Only attributes that are set are copied; unset attributes on the destination keep their
	 * values, and references are never touched.
	 */
	protected static void copyAttributes(EObject src, EObject dest) {
		Iterator<EAttribute> attrIter;
		List<EAttribute> attrList;

		// Copy all the attributes from the reference object
		attrList = src.eClass().getEAllAttributes();
		if (attrList != null) {
			for (attrIter = attrList.iterator(); attrIter.hasNext();) {
				EAttribute refAttr = (EAttribute) attrIter.next();

				// If the currently-referenced attribute is set, copy it to the
				// new object.
				if (src.eIsSet(refAttr))
					dest.eSet(refAttr, src.eGet(refAttr));
			}
		}

	}



	/**
	 * Returns 1111, the java.sql.Types value for OTHER, when no connection info is available;
	 * otherwise the type is resolved against the connection's database definition.
	 */
	public static int getJdbcEnumType(ConnectionInfo ci, DataType dt) {
		// Defaults to OTHER if connection info is null.
		if (ci == null) {
			return 1111;
		}

		return ParameterUtil.getJDBCEnumType(ci.getDatabaseDefinition(), dt);
	}

	public static int getJdbcEnumType(IConnectionProfile profile, DataType dt) {
		DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition(profile);
		int jdbcType = ParameterUtil.getJDBCEnumType(dbDef, dt);
		return jdbcType;
	}

	public static boolean isBuiltInType(ConnectionInfo ci, String aType) {
		PredefinedDataTypeDefinition typeDef = ci.getDatabaseDefinition()
		.getPredefinedDataTypeDefinition(aType);

		if (typeDef != null)
			return true;
		else
			return false;
	}

	/*
	 * Utility routine which acts similarly to a method in the ParameterUtil
	 * class. However, this method returns the signature in a form which can be
	 * used to construct the rows of a result set.
	 */
	public static String getTableColumnTypeSig(Table aTbl, boolean includeName, 
			boolean longForm, int maxColumnNameLength, int maxColumns) {
		StringBuffer sb = new StringBuffer();
		List<Column> colList = aTbl.getColumns();
		List<String> colNames = null;

		if (colList != null) {
			if (includeName) {
				int attempts;
				String columnName;
				int maxSuffixLength, currentIndex;
				
				HashSet<String> columnNameSet = new HashSet<String>(colList.size());
				colNames = new ArrayList<String>(colList.size());
				
				// The suffix is allowed as many digits as maxColumnNameLength has; for example,
				// 128 allows a 3-digit suffix.
				maxSuffixLength  = Integer.toString(maxColumnNameLength).length();
				for (int i = 0; i < colList.size(); i++) {
					attempts = 0;

					Column col = (Column) colList.get(i);
					columnName = col.getName();
					currentIndex = 0;
					sb.append(columnName);
					
					// Duplicate names get a numeric suffix, for example ID, ID1, ID2. A name too
					// long to take a suffix is cut by the suffix length, and currentIndex still
					// advances on each retry, up to maxColumns attempts.
					while (columnNameSet.contains(sb.toString()) && attempts < maxColumns) {
						sb.delete(0, sb.length());
						currentIndex++;
						if (columnName.length() < (maxColumnNameLength - maxSuffixLength))
						{
							sb.append(columnName).append(currentIndex);
						}
						else
							sb.append(columnName.substring(0, columnName.length() - maxSuffixLength)).append(currentIndex);
						
						attempts++;
					}
					
					// If the maximum number of column name generation attempts
					// was reached, write an error to the log.
					if ( attempts == maxColumns )
					{
						Exception e = new Exception("The maximum number of column name generation attempts has been exceeded.");
						
						// Write an error message to the log
						RoutinesCorePlugin.getDefault().writeLog(
								IStatus.ERROR,0, e.getMessage(),e);					
					}
					
					columnNameSet.add(sb.toString());
					colNames.add(i, sb.toString());
					sb.delete(0, sb.length());
				}
				
			}
			sb.delete(0, sb.length());
			for (int i = 0; i < colList.size(); i++) {
				if (sb.length() > 0)
					sb.append(',');
				
				Column col = (Column) colList.get(i);
				// Column types must be distinct or predefined; any other kind of type fails the
				// cast.
				if (includeName)
					sb.append((String) colNames.get(i)).append(' ');

				String str = null;
				if (col.getDataType() instanceof DistinctUserDefinedType) {
					DistinctUserDefinedType dt = (DistinctUserDefinedType) col
							.getDataType();
					str = dt.getName();
				} else if (longForm)
					str = ParameterUtil
							.getDDLTypeString((PredefinedDataType) col
									.getDataType());
				else
					str = ((PredefinedDataType) col.getDataType()).getName();
				sb.append(str);
			}
		}

		return sb.toString();
	}

	public static String getQualifiedName(Schema schema) {
		if (ModelHelper.getDatabase(schema) == null)
			return schema.toString();

		return ModelHelper.getDatabase(schema).getName() + "."
				+ schema.toString();
	}

	public static String getDefaultSchema(ConnectionInfo ci) {
		return getDefaultSchema(ci.getConnectionProfile());
	}

	/**
	 * Returns the profile's user ID converted to an auth ID. When no profile or user ID is
	 * available, the result is an empty string; the user.name lookup does not change the return
	 * value.
	 */
	public static String getDefaultSchema(IConnectionProfile profile) {
		String name = null;

		if (profile != null) {
			DatabaseDefinition dbdef = ConnectionProfileUtility
					.getDatabaseDefinition(profile);
			name = ConnectionProfileUtility.getUID(profile);

			if (name != null)
				return SQLIdentifier.convertAuthID(name, dbdef);
		}
		if (name == null)
			name = System.getProperty("user.name");

		return "";
	}

	public static boolean isDB2ZSeries(ConnectionInfo ci) {
		return ("DB2 UDB zSeries".equals(ci.getDatabaseDefinition().getProduct()));
	}

	public static boolean isDB2ISeries(ConnectionInfo ci) {
		return ("DB2 UDB iSeries".equals(ci.getDatabaseDefinition().getProduct()));
	}

	public static boolean isDB2LUW(ConnectionInfo ci) {
		return ("DB2 UDB".equals(ci.getDatabaseDefinition().getProduct()));
	}

	public static String getUniqueName(ConnectionInfo aCon, Routine aRoutine,
			String aLangName) {
		final String baseName;
		if (aRoutine instanceof Procedure)
			baseName = "PROCEDURE";
		else if (aRoutine instanceof UserDefinedFunction)
			baseName = "FUNCTION";
		else
			baseName = "METHOD";

		final String uniqueName = getUniqueName(aCon, aRoutine.getSchema()
				.getName(), baseName);
		aRoutine.setName(uniqueName);
		return uniqueName;
	}

	public static String getUniqueName(ConnectionInfo aCon, String aSchemaName,
			String aBaseName) {
		HashSet<String> nameSet = new HashSet<String>();
		Iterator<Routine> iter = getRoutines(aCon).iterator();

		while (iter.hasNext()) {
			Routine r = (Routine) iter.next();
			nameSet
					.add(SQLIdentifier.getQualifiedName(r.getSchema().getName(),
							r.getName(), aCon));
		}

		String rName;
		int i = 1;

		do {
			// Numbering starts at 1, for example PROCEDURE1, and goes up until the
			// schema-qualified name is not used by any routine the connection can see.
			rName = aBaseName + Integer.toString(i++);
		} while (nameSet
				.contains(SQLIdentifier.getQualifiedName(aSchemaName, rName,
						aCon)));

		return rName;
	}

	private static List<Routine> getRoutines(ConnectionInfo ci, Class<? extends Routine> aClass,
			Schema aSchema) {
		List<Routine> routineList = new ArrayList<Routine>();
		final List<Schema> schemaList;
		Schema schema;
		if (aSchema == null) {
			Database db = null;

			// This is the same choice made in findJar: online reads the shared
			// database here, offline the cached one. A null database yields an empty list.
			if (!ConnectionProfileUtility.isWorkingOffline(ci.getConnectionProfile()))
				db = ci.getSharedDatabase();
			else
				db = ci.getCachedDatabase();

			if (db == null) {
				schemaList = new ArrayList<Schema>();
			} else
				schemaList = db.getSchemas();
		} else {
			schemaList = new ArrayList<Schema>();
			schemaList.add(aSchema);
		}

		for (Iterator<Schema> iterS = schemaList.iterator(); iterS.hasNext();) {
			schema = iterS.next();

			for (Iterator<Routine> iterR = schema.getRoutines().iterator(); iterR
					.hasNext();) {
				Routine r = iterR.next();
				Class<? extends Routine> c = r.getClass();
				if (aClass == null)
					routineList.add(r);
				else if (aClass.isAssignableFrom(c))
					routineList.add(r);
			}
		}

		return routineList;
	}

	public static List<Routine> getRoutines(ConnectionInfo ci) {

		return getRoutines(ci, null, null);
	}
	
	public static String getProductName(ConnectionInfo ci) {
		return (ci.getDatabaseDefinition().getProduct());
	}

	public static String getProductName(IConnectionProfile profile) {
		DatabaseDefinition dbdef = ConnectionProfileUtility
				.getDatabaseDefinition(profile);
		return (dbdef.getProduct());
	}

	/*
	 * Utility routine which acts similarly to a method in the ParameterUtil
	 * class. However, this method returns the signature in a more readable
	 * format.
	 */
	public static String getParameterSignature(Routine aRoutine,
			boolean includeName, boolean includeMode) {
		return getParameterSignature(aRoutine, includeName, includeMode, ',');
	}
	
	/*
	 * Utility routine which acts similarly to a method in the ParameterUtil
	 * class. However, this method returns the signature in a more readable
	 * format.
	 */
	public static String getParameterSignature(Routine aRoutine,
			boolean includeName, boolean includeMode, 
			DatabaseDefinition dbDef, DatabaseDefinition typeDBDef) {
		return getParameterSignature(aRoutine, includeName, includeMode, ',', 
						dbDef, typeDBDef);
	}

	/*
	 * Utility routine which acts similarly to a method in the ParameterUtil
	 * class. However, this method returns the signature in a more readable
	 * format.
	 */
	public static String getParameterSignature(Routine aRoutine,
			boolean includeName, boolean includeMode, char aSeparator) {
		return getParameterSignature(aRoutine, includeName, includeMode, aSeparator, 
				null, null);
	}
	
	/*
	 * Utility routine which acts similarly to a method in the ParameterUtil
	 * class. However, this method returns the signature in a more readable
	 * format.
	 */
	public static String getParameterSignature(Routine aRoutine,
			boolean includeName, boolean includeMode, char aSeparator,
			DatabaseDefinition dbDef, DatabaseDefinition typeDBDef) {
		StringBuffer sb = new StringBuffer();
		boolean isSP = aRoutine instanceof Procedure;
		boolean firstTime = true;
		if (aRoutine.getParameters() != null) {
			for (Iterator<Parameter> iter = aRoutine.getParameters().iterator(); iter
					.hasNext();) {
				Parameter parm = (Parameter) iter.next();

				if (firstTime)
					firstTime = false;
				else
					sb.append(aSeparator).append(' ');
				if (isSP && includeMode) {
					final ParameterMode mode = parm.getMode();
					// The mode is written only for procedures, and only when includeMode is set.
					sb.append(mode.getName()).append(' ');
				}

				if (includeName)
					sb.append(parm.getName()).append(' ');

				if (parm.getDataType() != null) {
					final String name;
					
					if (dbDef != null) {
						if (typeDBDef == null)
							typeDBDef = dbDef;
						
						String language = RoutineProjectHelper.getRoutineLocalLanguage(aRoutine);
						// The object type passed to ParameterUtil is 5 for procedures and 7 for
						// anything else.
						int objType = isSP ? 5 : 7;
						
						if (parm.getDataType() instanceof XMLDataType)
							name = ParameterUtil.getDDLTypeString(parm, dbDef, typeDBDef, language, objType);
						else if (parm.getDataType() instanceof PredefinedDataType)
							name = ParameterUtil.getDDLTypeString((PredefinedDataType) parm
									.getDataType(), parm.isLocator(), dbDef, typeDBDef, language, objType);
						else if (parm.getDataType() instanceof DistinctUserDefinedType)
							name = ParameterUtil.getDDLTypeString((DistinctUserDefinedType) parm
									.getDataType(), parm.isLocator(), dbDef, typeDBDef, language, objType);
						else
							// Just use the name if we don't know what to do with it
							name = parm.getDataType().getName();
						
					} else if (parm.getDataType() instanceof XMLDataType)
						name = ParameterUtil.getDDLTypeString(parm);
					else if (LUWArrayDataType.class
							.isAssignableFrom(parm.getDataType().getClass())
							|| LUWRowDataType.class
									.isAssignableFrom(parm.getDataType()
											.getClass())
							|| ZSeriesArrayDataType.class
									.isAssignableFrom(parm.getDataType()
											.getClass()))
						name = parm.getDataType().getName();
					else if (parm.getDataType() instanceof PredefinedDataType)
						name = ParameterUtil.getDDLTypeString(
								(PredefinedDataType) parm.getDataType(), parm
										.isLocator());
					else
						name = ParameterUtil.getDDLTypeString(
								(DistinctUserDefinedType) parm.getDataType(),
								parm.isLocator());

					sb.append(name);
				}
			}
		}

		return sb.toString();
	}
	/**
	 * Update the DB2Routine's schema only.
	 * 
	 * @param aRoutine
	 *            The routine to update the schema.
	 * @param aSchemaName
	 *            The routine's new schema name.
	 */
	public static void updateRoutineSchema(DB2Routine aRoutine, String aSchemaName) {
		if (aRoutine != null) {
			IProject project;
			IConnectionProfile profile = null;
			project = ProjectHelper.getProject(aRoutine);
			if (project != null) {
				profile = ProjectHelper.getConnectionProfile(project);
			}
			updateRoutineSchema(aRoutine, aSchemaName, profile);
		}
	}
	
	/**
	 * Update the DB2Routine's schema only.
	 * 
	 * @param aRoutine
	 *            The routine to update the schema.
	 * @param aSchemaName
	 *            The routine's new schema name.
	 */
	public static void updateRoutineSchema(DB2Routine aRoutine, String aSchemaName,
			IConnectionProfile profile) {
		if (aRoutine != null) {
			Schema associatedSchema = aRoutine.getSchema();
			String sName = null;
			DatabaseDefinition dbDef = null;

			if (profile != null)
				dbDef = ConnectionProfileUtility
						.getDatabaseDefinition(profile);

			if (dbDef == null) {
				// Try and determine the database definition.
				final ConnectionInfo connectionInfo = DatabaseResolver
						.determineConnectionInfo(aRoutine);
				if (connectionInfo != null) {
					dbDef = connectionInfo.getDatabaseDefinition();
				}
			}

			// If we don't have a database definition, just forget it.
			if (dbDef == null)
				return;

			
			// A blank name counts as no name, so the routine is then removed from its current
			// schema.
			if (aSchemaName != null && aSchemaName.trim().length() > 0)
				sName = aSchemaName;
			String sqlName = SQLIdentifier.toSQLFormat(sName, dbDef);

			if (sName != null && sName.trim().length() > 0) {
				// We've got a schema name.
				if (associatedSchema != null) {
					String sqlAssocName = SQLIdentifier.toSQLFormat(associatedSchema.getName(), dbDef);

					// The routine has an associated schema, yes? Compare
					// the name of the associated schema to the name we want.
					if (!SQLIdentifier.equals(sqlAssocName, sqlName, dbDef)) {
						// The names DON'T match. Remove the routine from the 
						// existing schema's list of routines, then append it 
						// to the specified new schema.
						associatedSchema.getRoutines().remove(aRoutine);
						// The routine is moved only when the new name differs in SQL-format
						// comparison, so a name that differs only in how it is formatted leaves
						// the schema as it is.
						ModelFactory.getInstance().createSchema(aRoutine, sName);
					}
				}
				else { // There's no currently-associated schema. Create one here.
					ModelFactory.getInstance().createSchema(aRoutine, sName);
				}
			} else {
				// The routine has no schema.
				// If one exists, remove the routine from it. Also remove it 
				// from that schemas routine collection.
				if (associatedSchema != null)
					associatedSchema.getRoutines().remove(aRoutine);
			}
		}
	}
	

	public static String externalName(DB2Procedure aRoutine) {
		// Get the connectinfo.
		ConnectionInfo conInfo = DatabaseResolver
				.determineConnectionInfo(aRoutine);

		return externalName(aRoutine, conInfo);
	}

	public static String externalName(DB2Procedure aRoutine,
			ConnectionInfo conInfo) {
		return externalName(aRoutine, conInfo.getConnectionProfile());
	}

	public static String externalName(DB2Procedure aRoutine,
			IConnectionProfile profile) {
		// Any exception, including a routine with no Java options, makes this return null.
		try {

			ReuseStringBuffer sb = ReuseStringBuffer.getBuffer();

			// Get the class and method names
			String className = aRoutine.getJavaOptions().getClassName();
			String methodName = aRoutine.getJavaOptions().getMethodName();

			SQLAttribute attribute = new SQLAttribute(aRoutine, profile);

			// Attribute 4 is the parameter style
			String parameterStyle = (String) attribute
					.getAttributeValue(4);

			DB2Version version = DB2Version.getSharedInstance(profile);

			if (parameterStyle != null
					&& parameterStyle.equalsIgnoreCase("JAVA")) {
				// Under the JAVA parameter style the name is
				// [jarSchema.]jar:[package.]Class.method. Other styles give Class!method.
				boolean is390V6 = version.isDB390() && version.isExactly(6);
				boolean is390V7andAbove = version.isDB390()
						&& version.isAtLeast(7);
				boolean isIBMCloudscape = version.isDerby();

				// Get the Jar info. This is where the class will be found.
				DB2Jar jar = aRoutine.getJavaOptions().getJar();

				// Verify the jar isn't null. If it is, then just use the
				// existing external name.
				if (jar != null) {
					DB2Schema jarSchema = jar.getSchema();
					String jSchema = (jarSchema == null) ? "" : jarSchema
							.getName();
					String jarID = jar.getName();
					String packageName = null;

					if (aRoutine.getSource() != null
							&& aRoutine.getSource() instanceof DB2Source)
						packageName = ((DB2Source) aRoutine.getSource())
								.getPackageName();

					if (packageName == null)
						packageName = JavaSPHelper
								.getPackageNameFromExternalName(aRoutine
										.getExternalName());

					if (!isIBMCloudscape) {
						// Strip trailing blanks and double quotes from the jar
						// schema, then handle a leading double quote depending
						// on the server version.
						if (jSchema != null && jSchema.length() > 0) {
							char js;
							int j = jSchema.length() - 1;
							js = jSchema.charAt(j);

							// Trailing blanks and quotes are trimmed, with j ending on the last
							// character kept. A schema made up only of blanks and quotes would
							// index past its start.
							while (js == ' ' || js == '\"') {
								j--;
								js = jSchema.charAt(j);
							}
							// When the schema starts with a quote: DB390 version 6 drops the
							// schema, DB390 version 7 and later strips the quote, and other
							// servers re-close the quote.
							if (jSchema.charAt(0) == '\"')
								if (is390V6)
									jSchema = null;
								else if (is390V7andAbove) {
									jSchema = jSchema.substring(1, j + 1);
								} else {
									jSchema = jSchema.substring(0, j + 1)
											+ "\"";
								}
							else {
								jSchema = jSchema.substring(0, j + 1);
							}

							if (jSchema != null && jSchema.length() > 0)
								sb.append(jSchema).append('.');
						}

						// Make sure that the jar name is not null or empty.
						// If it is, provide a default.
						if (jarID == null || jarID.length() == 0) {
							// A missing jar name, class name or method name is filled in and
							// written back to the routine, so this method changes the model it
							// reads.
							jarID = Utility.getNewName();
							aRoutine.getJavaOptions().getJar().setName(jarID);
						}

						// Add the jar name to the external name.
						// If it's 390 v6, then no jar schema or jar name are
						// allowed.
						if (jarID != null && jarID.length() > 0
								&& (!is390V6)) {
							sb.append(jarID).append(':');
						}
					}

					if (packageName != null && packageName.length() > 0) {
						sb.append(packageName).append('.');
					}

					if (className == null || className.length() == 0) {
						className = Utility.sqlToJava(aRoutine.getName(), true);
						aRoutine.getJavaOptions().setClassName(className);
					}

					sb.append(className).append('.');

					if (methodName == null || methodName.length() == 0) {
						methodName = Utility.sqlToJava(aRoutine.getName(),
								false);
						aRoutine.getJavaOptions().setMethodName(methodName);
					}

					sb.append(methodName);
				} else {
					// Leave the existing external name as it is.
					String myExternalName = aRoutine.getExternalName();
					if (myExternalName != null) {
						sb.append(myExternalName.trim());
					}
				}
			} else {
				if (className == null || className.length() == 0) {
					className = Utility.sqlToJava(aRoutine.getName(), true);
					aRoutine.getJavaOptions().setClassName(className);
				}
				sb.append(className).append('!');

				if (methodName == null || methodName.length() == 0) {
					methodName = Utility.sqlToJava(aRoutine.getName(), false);
					aRoutine.getJavaOptions().setMethodName(methodName);
				}
				sb.append(methodName);
			}

			String result = ReuseStringBuffer.toString(sb);
			
			return result;
		} catch (Exception e) {
			return null;

		}
	}

	/**
	 * Creates a Java path of the form (key,value)(key,value)... from a list of
	 * keys and values.
	 * 
	 * @param pathElements
	 *            array of string elements. The elements must be passed in what
	 *            will become the key, value, key value, etc. order within the
	 *            java path structure.
	 * @throws Exception
	 *             This routine will throw an exception if an odd number of path
	 *             elements is passed into it.
	 */
	public static String createJavaPath(String[] pathElements) throws Exception {
		// An odd count is rejected, because each pair produces one "(key,value)" group. For
		// example, {a,b,c,d} gives (a,b)(c,d).
		if ((pathElements.length % 2) != 0) {
			throw new Exception(
					"Internal Error: path element list must have an even number of elements");
		}

		// Expected StringBuffer size == 1000
		final StringBuffer sb = new StringBuffer(1000);
		for (int i = 0; i < pathElements.length; i++) {
			if (i % 2 == 0) {
				sb.append("(");
				sb.append(pathElements[i]);
				sb.append(",");
			} else {
				sb.append(pathElements[i]);
				sb.append(")");
			}
		}

		return sb.toString();
	}

	public static Routine getCopy(Routine aRoutine) {
		if (aRoutine instanceof Procedure)
			return getCopy((Procedure) aRoutine);
		else if (aRoutine instanceof Function)
			return getCopy((Function) aRoutine);

		// Routines other than procedures and functions are not copied.
		return null;
	}

}
