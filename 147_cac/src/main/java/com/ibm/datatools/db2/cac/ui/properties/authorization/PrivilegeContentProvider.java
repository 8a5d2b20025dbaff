/*
 * Supplies the rows of a privilege table: the privilege list of a CAC database, procedure, table
 * or view, as an array.
 */
package com.ibm.datatools.db2.cac.ui.properties.authorization;

import com.ibm.db.models.db2.cac.CACDatabase;
import com.ibm.db.models.db2.cac.CACProcedure;
import com.ibm.db.models.db2.cac.CACTable;
import com.ibm.db.models.db2.cac.CACView;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class PrivilegeContentProvider implements IStructuredContentProvider {
	public Object[] getElements(Object inputElement) {
		if (inputElement instanceof CACDatabase)
			return ((CACDatabase) inputElement).getPrivileges()
					.toArray();
		else if (inputElement instanceof CACProcedure)
			return ((CACProcedure) inputElement).getPrivileges()
					.toArray();
		else if (inputElement instanceof CACTable)
			return ((CACTable) inputElement).getPrivileges()
					.toArray();
		else if (inputElement instanceof CACView)
			return ((CACView) inputElement).getPrivileges()
					.toArray();
		// Any other input, including null, yields null rather than an empty array.
		return null;
	}

	public void dispose() {
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}

}
