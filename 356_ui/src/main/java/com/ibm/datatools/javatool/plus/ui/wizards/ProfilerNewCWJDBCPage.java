/*
 * Subclasses the parent JDBC wizard page and overrides only its DBMS check, adding a static SQL
 * test after the parent's own validation.
 */
package com.ibm.datatools.javatool.plus.ui.wizards;

import com.ibm.datatools.javatool.plus.ui.PlusResourceLoader;
import com.ibm.datatools.javatool.ui.util.ModelHelper;
import com.ibm.datatools.javatool.ui.wizards.DataNewCWJDBCPage;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;

public class ProfilerNewCWJDBCPage extends DataNewCWJDBCPage {

	public ProfilerNewCWJDBCPage(String pageName) {
		super(pageName);
	}

	protected boolean validateDbms() {
		// The parent's check runs first, and a failure there returns false at once without further
		// tests.
		if (super.validateDbms()) {
			DatabaseDefinition dbDef = null;
			if (dbDef != null) {
				boolean staticSupportedDB = ModelHelper.isStaticSQLSupportedDB(dbDef);	
				if (!staticSupportedDB) {
					setErrorMessage(PlusResourceLoader.Profiler_StaticSQL_NotSupported_DBConnection);
				}
				return staticSupportedDB;
			} else {
				// With no database definition there is nothing to test, so the parent's acceptance
				// stands.
				return true;
			}
		} else {
			return false;
		}
	}
}
