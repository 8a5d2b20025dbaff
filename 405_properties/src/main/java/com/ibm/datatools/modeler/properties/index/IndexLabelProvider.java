/*
 * Names the object shown: a member by its column, any SQL object by its name.
 */
package com.ibm.datatools.modeler.properties.index;

import org.eclipse.datatools.modelbase.sql.constraints.IndexMember;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.viewers.LabelProvider;

/** Labels of an index's column choices and members: the column's name. */
public class IndexLabelProvider extends LabelProvider {

	public String getText(Object element) {
		if (element instanceof IndexMember)
			element = ((IndexMember) element).getColumn();
		if (element instanceof SQLObject)
			return ((SQLObject) element).getName() == null ? "" : ((SQLObject) element).getName(); //$NON-NLS-1$
		return super.getText(element);
	}
}
