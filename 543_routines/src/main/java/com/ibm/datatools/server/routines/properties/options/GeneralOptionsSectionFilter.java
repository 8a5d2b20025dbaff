package com.ibm.datatools.server.routines.properties.options;

import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.modeler.properties.common.DataToolsFilter;

import java.lang.reflect.Method;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.ecore.EObject;

/**
 * Filter for deciding when to show the General Options Section
 */
public class GeneralOptionsSectionFilter extends DataToolsFilter {

	public boolean select(Object toTest) {
		EObject input = getObject(toTest);
		if (input != null && input instanceof Routine) {
			Routine r = (Routine)input;

			// Routines in packages do not display general tab
			try {
				// Any routine class that has a public getPackageBody method is treated as a
				// package member; if the method is missing, the exception is ignored.
				Method packageMethod = r.getClass().getMethod("getPackageBody", null);
				if (packageMethod != null) {
					return false;
				}
			} catch (Exception e) {
				// not a routine in a package
			}

			// Federated stored routines may have a routineBody attribute,
			// so the property page is hidden for them.
			if (r.eClass().getName().equals("FederatedProcedure")) {
				// Matched by EClass name only, so any class named FederatedProcedure is excluded
				// whatever its package.
				return false;
			}
			
			// Hide the section for routines on Cloudscape databases
			Database db = SQLObjectUtilities.getDatabase(r);
			DatabaseDefinition def = RDBCorePlugin.getDefault()
					.getDatabaseDefinitionRegistry().getDefinition(db);
			
			// Non-routines, package routines, federated procedures and Cloudscape routines all
			// fall through to false.
			if (!DB2Version.isDBCloudscape(def)) {
				return true;
			}
		}
		return false;
	}

}
