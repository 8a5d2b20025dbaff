/*
 * Narrows the shared object-explorer content provider: isExpandable answers true only for SQL
 * objects whose EMF instance class name equals the one given string.
 */
package com.ibm.datatools.compare.ui.extensions.filter.wizards;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

public class ObjectSelectionContentProvider extends com.ibm.datatools.core.internal.ui.objectexplorer.ObjectSelectionContentProvider {

	protected boolean isExpandable(SQLObject parentElement) {
		return "com.ibm.db.models.logical.Package".equals(parentElement.eClass().getInstanceClassName());
	}
}
