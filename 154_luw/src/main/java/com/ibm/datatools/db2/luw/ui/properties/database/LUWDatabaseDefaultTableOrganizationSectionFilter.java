/*
 * Shows the default table organization section only for an LUW database model object whose
 * version, read as a float, is above 10.1.
 */
package com.ibm.datatools.db2.luw.ui.properties.database;

import com.ibm.datatools.internal.core.util.ModelHelper;
import com.ibm.datatools.modeler.properties.common.DataToolsFilter;
import com.ibm.db.models.db2.luw.LUWPackage;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.ecore.EObject;

public class LUWDatabaseDefaultTableOrganizationSectionFilter extends DataToolsFilter {
	public boolean select(Object toTest) {
		EObject element = this.getObject(toTest);
		if (element != null && LUWPackage.eINSTANCE.getLUWDatabase().isSuperTypeOf(element.eClass())) {
			// The test is strictly greater: a version read as 10.1 is rejected and one read as
			// 10.5 passes.
			if (ModelHelper.getVersionAsFloat(((Database)element).getVersion()) > 10.1f) {
				return true;
			}
		}
		return false;
	}
}
