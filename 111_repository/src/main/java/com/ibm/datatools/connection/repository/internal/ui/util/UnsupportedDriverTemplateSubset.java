/*
 * Lists twelve DB2 driver template ids, the Kerberos and LDAP variants in plain and JDBC 4.0 form
 * for zSeries, iSeries and LUW, each mapped to a display label. A template counts as supported
 * exactly when it is not in this map, and getTemplateType returns the label for a listed template
 * and null for any other. A static initializer builds the map, and each public method rebuilds it
 * first if the field is null.
 */
package com.ibm.datatools.connection.repository.internal.ui.util;

import java.util.HashMap;
import java.util.Map;

public class UnsupportedDriverTemplateSubset {

	/**
	 * Keys are driver template ids and values are display labels; the map is static, so every
	 * caller shares one copy.
	 */
	private static Map<String, String> unsupportedTemplates;

	private static final String zseriesKerberosTemplate = "com.ibm.datatools.db2.zseries.kerberosDriverTemplate";
	private static final String zseriesJDBC4KerberosTemplate = "com.ibm.datatools.db2.zseries.jdbc4.kerberosDriverTemplate";
	private static final String zseriesLDAPTemplate = "com.ibm.datatools.db2.zseries.ldapDriverTemplate";
	private static final String zseriesJDBC4LDAPTemplate = "com.ibm.datatools.db2.zseries.jdbc4.ldapDriverTemplate";

	private static final String iseriesKerberosTemplate = "com.ibm.datatools.db2.iseries.kerberosDriverTemplate";
	private static final String iseriesJDBC4KerberosTemplate = "com.ibm.datatools.db2.iseries.jdbc4.kerberosDriverTemplate";
	private static final String iseriesLDAPTemplate = "com.ibm.datatools.db2.iseries.ldapDriverTemplate";
	private static final String iseriesJDBC4LDAPTemplate = "com.ibm.datatools.db2.iseries.jdbc4.ldapDriverTemplate";

	private static final String luwKerberosTemplate = "com.ibm.datatools.db2.luw.kerberosDriverTemplate";
	private static final String luwJDBC4KerberosTemplate = "com.ibm.datatools.db2.luw.jdbc4.kerberosDriverTemplate";
	private static final String luwLDAPTemplate = "com.ibm.datatools.db2.luw.ldapDriverTemplate";
	private static final String luwJDBC4LDAPTemplate = "com.ibm.datatools.db2.luw.jdbc4.ldapDriverTemplate";
	
	private static final String zseriesKerberos = "ZSeries Kerberos";
	private static final String zseriesJDBC4Kerberos = "ZSeries JDBC 4.0 Kerberos";
	private static final String zseriesLDAP = "ZSeries LDAP";
	private static final String zseriesJDBC4LDAP = "ZSeries JDBC 4.0 LDAP";

	private static final String iseriesKerberos = "ISeries Kerberos";
	private static final String iseriesJDBC4Kerberos = "ISeries JDBC 4.0 Kerberos";
	private static final String iseriesLDAP = "ISeries LDAP";
	private static final String iseriesJDBC4LDAP = "ISeries JDBC 4.0 LDAP";

	private static final String luwKerberos = "LUW Kerberos";
	private static final String luwJDBC4Kerberos = "LUW JDBC 4.0 Kerberos";
	private static final String luwLDAP = "LUW LDAP";
	private static final String luwJDBC4LDAP = "LUW JDBC 4.0 LDAP";

	
	static{
		// Runs once when the class is initialized, so the map is filled before any public method
		// can run.
		initializeUnsupportedTemplatesList();
	}
	
	/**
	 * Creates a new map and replaces the field with it; the twelve keys are distinct, so the map
	 * ends up with exactly twelve entries.
	 */
	private static void initializeUnsupportedTemplatesList() {

		unsupportedTemplates = new HashMap<String, String>();
		unsupportedTemplates.put(zseriesKerberosTemplate, zseriesKerberos);
		unsupportedTemplates.put(zseriesJDBC4KerberosTemplate,
				zseriesJDBC4Kerberos);
		unsupportedTemplates.put(zseriesLDAPTemplate, zseriesLDAP);
		unsupportedTemplates.put(zseriesJDBC4LDAPTemplate, zseriesJDBC4LDAP);

		unsupportedTemplates.put(iseriesKerberosTemplate, iseriesKerberos);
		unsupportedTemplates.put(iseriesJDBC4KerberosTemplate,
				iseriesJDBC4Kerberos);
		unsupportedTemplates.put(iseriesLDAPTemplate, iseriesLDAP);
		unsupportedTemplates.put(iseriesJDBC4LDAPTemplate, iseriesJDBC4LDAP);

		unsupportedTemplates.put(luwKerberosTemplate, luwKerberos);
		unsupportedTemplates.put(luwJDBC4KerberosTemplate, luwJDBC4Kerberos);
		unsupportedTemplates.put(luwLDAPTemplate, luwLDAP);
		unsupportedTemplates.put(luwJDBC4LDAPTemplate, luwJDBC4LDAP);
	}
	
	/**
	 * Returns false only for the twelve listed ids; any other id, including null, returns true.
	 * For example, "com.ibm.datatools.db2.luw.ldapDriverTemplate" gives false.
	 */
	public static boolean isDriverTemplatedSupported(String templateId){
		ensureListExists();
		return (!unsupportedTemplates.containsKey(templateId));
	}
	
	/**
	 * For example, "com.ibm.datatools.db2.luw.jdbc4.kerberosDriverTemplate" gives "LUW JDBC 4.0
	 * Kerberos"; an unlisted id gives null.
	 */
	public static String getTemplateType(String templateId){
		ensureListExists();
		return (String)unsupportedTemplates.get(templateId);
	}
	
	/**
	 * Rebuilds the map only when the field is null; after the static initializer has run, this
	 * does nothing.
	 */
	private static void ensureListExists(){
		if(unsupportedTemplates==null)
			initializeUnsupportedTemplatesList();
	}
}
