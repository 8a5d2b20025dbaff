package com.ibm.datatools.modeler.properties.constraint;

import com.ibm.datatools.modeler.properties.common.AbstractColumnContentProvider;

import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.constraints.ReferenceConstraint;

/**
 * The rows of a key list: the member columns of the key constraint (or of the index) that is the
 * viewer's input, in their order.
 */
public class KeyColumnContentProvider extends AbstractColumnContentProvider {

	public Object[] getElements(Object inputElement) {
		if (inputElement instanceof ReferenceConstraint)
			return ((ReferenceConstraint) inputElement).getMembers().toArray();
		if (inputElement instanceof Index)
			return ((Index) inputElement).getMembers().toArray();
		return new Object[0];
	}
}
