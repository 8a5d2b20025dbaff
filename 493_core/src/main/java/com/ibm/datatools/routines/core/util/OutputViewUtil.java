package com.ibm.datatools.routines.core.util;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.project.dev.routines.util.DatabaseResolver;
import com.ibm.datatools.routines.core.model.ModelTracker;
import com.ibm.datatools.routines.core.model.ModelUtil;
import com.ibm.datatools.routines.core.model.ParameterValue;
import com.ibm.db.models.db2.DB2Function;
import com.ibm.db.models.db2.DB2Jar;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.luw.LUWModuleObject;
import com.ibm.db.models.oracle.OraclePackageElement;

import java.sql.Types;
import java.util.Iterator;
import java.util.Vector;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.common.util.EList;

/**
 * Builds the rows and ids that output views show for routine parameters and use to key stored
 * routine settings.
 */
public class OutputViewUtil {

	/**
	 * Flag stored in column 3 of each parameter row; "0" leaves the value untouched in the
	 * display.
	 */
	protected static final String DONT_TRUNCATE_DISPLAY = "0"; //$NON-NLS-1$
	/**
	 * "1" marks binary parameter values, whose display may be cut short.
	 */
	protected static final String TRUNCATE_DISPLAY = "1"; //$NON-NLS-1$
	protected static final String NULL_DISPLAY = ResultsViewUtil.NULL_DISPLAY_STRING;

	/**
	 * Collects the parameter's (name, value, empty column, truncate flag) of this routine unit
	 *
	 * @return A vector list containing arrays of parameter's (name, value, empty column, truncate flag)
	 */
	public static Vector<String[]> buildParameters(EList<Parameter> parms) {

		// Each row is {name, input value, empty third column, truncate flag}, one per parameter in
		// list order.
		Vector<String[]> ovparms = new Vector<String[]>(parms.size());
		// Any exception is rethrown, so the caller never gets a partial list as if it were whole.
		try {

			Iterator<Parameter> iter = parms.iterator();

			while (iter.hasNext()) {
				Parameter rlParameter = iter.next();

				ParameterValue parameterValue = ModelTracker.getParmValue(rlParameter);
				String[] aParm = new String[4];
				aParm[0] = rlParameter.getName();				
				aParm[1] = parameterValue.getInString();

				aParm[2] = "";
				// Connection info is looked up per parameter, so each one maps its type against
				// its own routine's database.
				ConnectionInfo info = DatabaseResolver.determineConnectionInfo(rlParameter.getRoutine());
				int type = ModelUtil.getJdbcEnumType(info, rlParameter.getDataType());
				// Only BLOB, LONGVARBINARY and VARBINARY are flagged for truncation; other types
				// get "0".
				if (type == Types.BLOB || type == Types.LONGVARBINARY || type == Types.VARBINARY) {
					aParm[3] = TRUNCATE_DISPLAY;
				} else {
					aParm[3] = DONT_TRUNCATE_DISPLAY;
				}
				ovparms.add(aParm);
			}

		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		return ovparms;
	}
	/**
	 * Utility method to get a unique identification for the given <code>
	 * Routine</code>. This id is meant to used when storing preferences
	 * without the need to create individual QueryLabels
	 * @param routine
	 * @param info Contains the database definition to use for parameter signature (if <code>null<code/> default definition used) -- may be null
	 * @return
	 */
	public static String getUniqueId(Routine routine, ConnectionInfo info) {
		// A null info becomes a null profile, which in turn picks the default database definition.
		return getUniqueId(routine, info == null ? null : info.getConnectionProfile());
	}

	/**
	 * Utility method to get a unique identification for the given <code>
	 * Routine</code>. This id is meant to used when storing preferences
	 * without the need to create individual QueryLabels
	 * @param routine
	 * @param profile Contains the database definition to use for parameter signature (if <code>null<code/> default definition used) -- may be null
	 * @return
	 */
	public static String getUniqueId(Routine routine, IConnectionProfile profile) {

		com.ibm.datatools.common.util.ReuseStringBuffer id = com.ibm.datatools.common.util.ReuseStringBuffer.getBuffer();
		DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition(profile);


		// Module and package members are qualified by three parts, schema, container and routine
		// name, so same-named members of different containers get different ids.
		if (routine instanceof LUWModuleObject) {
			// luw package procedure or function
			Schema schema = null;
			String schemaName = null;
			LUWModuleObject lmp = (LUWModuleObject)routine;
			schema = lmp.getModule().getOwningSchema();
			// A missing schema leaves a null first part for getQualifiedName.
			if (schema != null) {
				schemaName = schema.getName();
			}
			String pkgName = lmp.getModule().getName();
			String name = routine.getName();
			id.append(SQLIdentifier.getQualifiedName(new String[] { schemaName, pkgName, name }, dbDef));
		} else if (routine instanceof OraclePackageElement) {
			OraclePackageElement element = (OraclePackageElement)routine;
			Schema schema = element.getPackage().getSchema();
			String schemaName = null;
			if (schema != null) {
				schemaName = schema.getName();
			}
			String name = routine.getName();

			String pkgName = element.getPackage().getName();
			id.append(SQLIdentifier.getQualifiedName(new String[] { schemaName, pkgName, name }, dbDef));
		} else {
			// Plain routines use the schema-qualified name only.
			id.append(ModelUtil.getSchemaQualifiedName(routine, profile));
		}
		// The parameter signature tells overloads apart; an empty or null signature adds no
		// parentheses.
		String signature = ModelUtil.getParameterSignature(routine, false, false, dbDef, dbDef);
		if (signature != null && signature.length() > 0) {
			id.append('(').append(signature).append(')');
		}
			
			
		// Returns the text and hands the shared buffer back for reuse, so id must not be used
		// after this.
		return com.ibm.datatools.common.util.ReuseStringBuffer.toString(id);
	}
	
	
	
	/**
	 * Like getUniqueId(...), but for DB2 procedures and functions the version
	 * is appended after the qualified name. Other routines are handled by
	 * getUniqueId(...).
	 * 
	 * @param routine
	 * @param profile
	 * @return
	 */
	public static String getUniqueIdWithVersion(Routine routine, IConnectionProfile profile) {
		
		// only DB2 procedures and functions carry a version
		if(routine instanceof DB2Procedure || routine instanceof DB2Function) {
			
			// Id layout is qualified name, then ":version" if present, then "(signature)", for
			// example S.P:V1(INTEGER).
			com.ibm.datatools.common.util.ReuseStringBuffer id = com.ibm.datatools.common.util.ReuseStringBuffer.getBuffer();
			
			id.append(ModelUtil.getSchemaQualifiedName(routine, profile));
			
			// if routine is version capable, append the version
			DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition(profile);
			String version = getVersion(routine);
			if(version != null) {
				id.append(":" + version);
			}
			
			
			String signature = ModelUtil.getParameterSignature(routine, false, false, dbDef, dbDef);
			if (signature != null && signature.length() > 0) {
				id.append('(').append(signature).append(')');
			}
			
			return com.ibm.datatools.common.util.ReuseStringBuffer.toString(id);
		}
		else {
			// Non-DB2 routines get the same id as getUniqueId with no version part.
			return getUniqueId(routine, profile);
		}
	}
	// get the version if the procedure/function is version capable, otherwise return null;
	public static String getVersion(Routine routine) {
		
		String version = null;
		
		if(routine instanceof DB2Procedure) {
			version = ((DB2Procedure)routine).getVersion();
		}
		else if(routine instanceof DB2Function) {
			version = ((DB2Function)routine).getVersion();
		}
		
		return version;
		
	}
	
	public static String getUniqueId(DB2Jar jar) {
		return ModelUtil.getTitleBarUniqueIdentifier(jar);
	}
}
