/*
 * Supplies default values for this plugin's preferences: the code generation and SQL validation
 * options, the Java perspective prompt setting, and a default mapping from JDBC type names to Java
 * type names. The defaults are written with setDefault into the preferences of the running
 * DataCorePlugin. They therefore apply only where no explicit value has been stored, and the
 * plugin must already be constructed when this runs.
 */
package com.ibm.datatools.javatool.core;

import com.ibm.datatools.javatool.core.util.CoreUtils;

import java.util.ArrayList;

import org.eclipse.core.runtime.Preferences;
import org.eclipse.core.runtime.preferences.AbstractPreferenceInitializer;

public class DataPreferenceInitializer extends AbstractPreferenceInitializer {

	public void initializeDefaultPreferences() {
		Preferences preferences = DataCorePlugin.getDefault().getPluginPreferences();
		preferences.setDefault(DataCorePluginConstants.GENERATE_PUBLIC_FIELDS, false);
		preferences.setDefault(DataCorePluginConstants.ALWAYS_QUALIFY_COLNAME, false);
		preferences.setDefault(DataCorePluginConstants.USE_CAMELCASE, false);
		preferences.setDefault(DataCorePluginConstants.GENERATE_METHODINTERFACE_SUFFIX, "Data");
		preferences.setDefault(DataCorePluginConstants.PDQ_JAR_RUNTIME_LOCATION, "");
		preferences.setDefault(DataCorePluginConstants.TRANSFORM_CODEGEN, DataCorePlugin.DEFAULT_TRANSFORM_CODEGEN);
		preferences.setDefault(DataCorePluginConstants.ADD_VIEWS_TO_JAVA, true);
		// Stores the int code 0, which is SQL_SEVERITY_ERROR; WARNING is 1 and IGNORE is 2.
		preferences.setDefault(DataCorePluginConstants.SQL_ERROR_SEVERITY, DataCorePluginConstants.SQL_SEVERITY_ERROR);
		preferences.setDefault(DataCorePluginConstants.VALIDATE_SQL_SEMANTICS, true);
		preferences.setDefault(DataCorePluginConstants.VALIDATE_SQLERRORS_AGAINST_DATABASE, false);
		// the statements generated for a table: every kind
		preferences.setDefault("genAllSQLStmts", true); //$NON-NLS-1$
	  preferences.setDefault(DataCorePluginConstants.JAVAPERSPECTIVE_CHANGE_SETTING, DataCorePluginConstants.JAVAPERSPECTIVE_CHANGE_PROMPT);


		//java types ... jdbctype;class

		ArrayList<String[]> typeSet = new ArrayList<String[]>();
		// Each entry pairs a JDBC type name with a Java type name, in this order, and 25 pairs are
		// built. Several JDBC types share one Java type: CHAR, VARCHAR, LONGVARCHAR, CLOB and
		// DB2TYPE_XML all map to String.
		typeSet.add(new String[]{DataCorePluginConstants.JAVA_TYPE_BOOLEAN,"boolean"});
		typeSet.add(new String[]{DataCorePluginConstants.JAVA_TYPE_BIT,"boolean"});
		typeSet.add(new String[]{DataCorePluginConstants.JAVA_TYPE_TINYINT,"short"});
		typeSet.add(new String[]{DataCorePluginConstants.JAVA_TYPE_SMALLINT,"short"});
		typeSet.add(new String[]{DataCorePluginConstants.JAVA_TYPE_INTEGER,"int"});
		typeSet.add(new String[]{DataCorePluginConstants.JAVA_TYPE_BIGINT,"long"});
		// FLOAT maps to double while REAL maps to float, so a FLOAT column and a DOUBLE column get
		// the same Java type.
		typeSet.add(new String[]{DataCorePluginConstants.JAVA_TYPE_FLOAT,"double"});
		typeSet.add(new String[]{DataCorePluginConstants.JAVA_TYPE_REAL,"float"});
		typeSet.add(new String[]{DataCorePluginConstants.JAVA_TYPE_DOUBLE,"double"});
		typeSet.add(new String[]{DataCorePluginConstants.JAVA_TYPE_NUMERIC,"BigDecimal"});
		typeSet.add(new String[]{DataCorePluginConstants.JAVA_TYPE_DECIMAL,"BigDecimal"});
		typeSet.add(new String[]{DataCorePluginConstants.JAVA_TYPE_CHAR,"String"});
		typeSet.add(new String[]{DataCorePluginConstants.JAVA_TYPE_VARCHAR,"String"});
		typeSet.add(new String[]{DataCorePluginConstants.JAVA_TYPE_LONGVARCHAR,"String"});
		typeSet.add(new String[]{DataCorePluginConstants.JAVA_TYPE_DATE,"Date"});
		typeSet.add(new String[]{DataCorePluginConstants.JAVA_TYPE_TIME,"Time"});
		typeSet.add(new String[]{DataCorePluginConstants.JAVA_TYPE_TIMESTAMP,"Timestamp"});
		typeSet.add(new String[]{DataCorePluginConstants.JAVA_TYPE_BINARY,"byte[]"});
		typeSet.add(new String[]{DataCorePluginConstants.JAVA_TYPE_VARBINARY,"byte[]"});
		typeSet.add(new String[]{DataCorePluginConstants.JAVA_TYPE_LONGVARBINARY,"byte[]"});
		typeSet.add(new String[]{DataCorePluginConstants.JAVA_TYPE_BLOB,"byte[]"});
		typeSet.add(new String[]{DataCorePluginConstants.JAVA_TYPE_CLOB,"String"});
		typeSet.add(new String[]{DataCorePluginConstants.JAVA_TYPE_DATALINK,"Object"});
		typeSet.add(new String[]{DataCorePluginConstants.JAVA_TYPE_DB2TYPE_XML,"String"});
		typeSet.add(new String[]{DataCorePluginConstants.JAVA_TYPE_OBJECT,"Object"});

		  // CoreUtils turns the list into one string because setDefault accepts only simple
		  // values; that string becomes the default for JAVA_TYPES.
		  String typeSets = CoreUtils.getFlatTypeMappingPreferences(typeSet);
		  preferences.setDefault(DataCorePluginConstants.JAVA_TYPES, typeSets);
	}
}
