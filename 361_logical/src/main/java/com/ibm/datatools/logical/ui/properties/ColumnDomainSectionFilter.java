/*
 * Shows the column domain section only for objects that unwrap to a Column. The column's project
 * must be found, be accessible and have the database design nature. A missing project, any other
 * object, or a CoreException during the nature check hides the section.
 */
package com.ibm.datatools.logical.ui.properties;

import com.ibm.datatools.logical.ui.LogicalUIPlugin;
import com.ibm.datatools.modeler.properties.common.DataToolsFilter;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.datatools.modelbase.sql.tables.Column;

public class ColumnDomainSectionFilter extends DataToolsFilter {
	public boolean select(Object toTest) {
		toTest = getObject(toTest);

		if (!(toTest instanceof Column))
			return false;

		IProject p = LogicalUIPlugin.getDefault()
				.getProject((Column) toTest);

		try {
			if (p == null)
				return false;
			if (p.isAccessible() && p.hasNature("com.ibm.datatools.core.ui.DatabaseDesignNature")) {
				return true;
			} 
			
		} catch (CoreException e) {
			return false;
		}

		return false;
	}
}
