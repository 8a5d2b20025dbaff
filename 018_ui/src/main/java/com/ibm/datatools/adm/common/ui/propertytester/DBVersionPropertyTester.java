package com.ibm.datatools.adm.common.ui.propertytester;

import com.ibm.datatools.common.util.DB2VersionUtility;

import org.eclipse.core.expressions.PropertyTester;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EObject;

/**
 * Answers vendor and version tests for connection profiles and SQL model objects.
 */
public class DBVersionPropertyTester extends PropertyTester {

	private static final String INVALID_VERSIONS = "invalidVersions"; //$NON-NLS-1$
	private static final String MAX_VERSION = "maximumVersion"; //$NON-NLS-1$
	private static final String MIN_VERSION = "minimumVersion"; //$NON-NLS-1$
	private static final String DB_VERSIONS = "versions"; //$NON-NLS-1$
	private static final String DB_VERSION = "version"; //$NON-NLS-1$
	private static final String DB_VENDOR = "product"; //$NON-NLS-1$

	
  public DBVersionPropertyTester() {
	}

  /**
   * @param receiver could be an IConnectionProfile or an instance of a 
   *        model artifact such as a table, column, alias, etc...
   *        
   * @param property can be one of the following:
   *        "product" - Compare the database vendor with the expected value
   *        "version" - Compare the database version with the expected value
   *        "versions" - Check whether the database version is supported by the expected versions
   *        "minimumVersion" - Check the database version against a minimum version
   *        "maximumVersion" - Check the database version against a maximum version
   *        "invalidVersions" - Check that the database version is not supported by the expected versions
   *        
   * @param expectedValue the vendor, version or versions to compare with
   *        
   * @return true if the filter passes the test.        
   */
	public boolean test(Object receiver, String property, Object[] args,
			Object expectedValue) {
		
		// Any other receiver type fails every property rather than throwing.
		if (receiver == null ||
			(!(receiver instanceof IConnectionProfile) &&
			 !(receiver instanceof SQLObject))) {
			return false;
		}
		
		String dbVendor = null;
		String dbVersion = null;
		
		if (receiver instanceof IConnectionProfile) {
			IConnectionProfile cp = (IConnectionProfile) receiver;
			// A profile with no vendor or version property leaves these null, which the comparisons
			// below must allow for.
			dbVendor = cp.getBaseProperties().getProperty("org.eclipse.datatools.connectivity.db.vendor"); //$NON-NLS-1$
			dbVersion = cp.getBaseProperties().getProperty("org.eclipse.datatools.connectivity.db.version"); //$NON-NLS-1$
		} else {
			// A model object counts only if a Database can be found for it; with none, every
			// property is false.
			Database database = DB2VersionUtility.getDatabase((EObject)receiver);
			if (database == null) {
				return false;
			}
			dbVendor = database.getVendor();
			dbVersion = database.getVersion();
		}
		
		// expectedValue must not be null, because toString() is called whatever the property.
		String expectedValueStr = expectedValue.toString();
		
		if (DB_VENDOR.equals(property)) { // product
			// Compares against the raw expectedValue object rather than its string, so only a
			// String argument can match.
			return dbVendor != null && dbVendor.equals(expectedValue);
		} else if (DB_VERSION.equals(property)) { // version
			return dbVersion != null && dbVersion.equals(expectedValueStr);
		} else if (DB_VERSIONS.equals(property)) { // versions support
			return DB2VersionUtility.isVersionSupport(dbVersion, expectedValueStr);
		} else if (MIN_VERSION.equals(property)) { // min version support
			return DB2VersionUtility.isAtLeast(dbVersion, expectedValueStr);
		} else if (MAX_VERSION.equals(property)) {// max version
			return DB2VersionUtility.isAtMost(dbVersion, expectedValueStr);
		} else if (INVALID_VERSIONS.equals(property)) { // versions not supported
			// The exact negation of "versions", so an unparsable or missing version handled there
			// yields the opposite answer here.
			return !DB2VersionUtility.isVersionSupport(dbVersion, expectedValueStr);
		}
				
		// An unrecognised property name is treated as a failed test.
		return false;
	
	}

}
