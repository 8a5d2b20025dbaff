/*
 * Narrows the inherited object tree so that only logical packages can be expanded.
 */
package com.ibm.datatools.compare.ui.extensions.filter.wizards;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

public class ObjectSelectionContentProvider extends
		com.ibm.datatools.core.internal.ui.objectexplorer.ObjectSelectionContentProvider {

	@Override
	protected boolean isExpandable(SQLObject parentElement) {
		// Compares the instance class name of the element's EClass.
		return "com.ibm.db.models.logical.Package"
				.equals(parentElement.eClass().getInstanceClassName());
	}
}
