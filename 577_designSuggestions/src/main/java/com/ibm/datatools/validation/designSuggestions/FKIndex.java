/*
 * Checks that each column of a foreign key is a member of at least one index on that column's
 * table. If any column is not, the key fails with its own name and its base table's name as
 * arguments. Any other target passes.
 */
package com.ibm.datatools.validation.designSuggestions;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.constraints.IndexMember;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.validation.AbstractModelConstraint;
import org.eclipse.emf.validation.IValidationContext;

public class FKIndex extends AbstractModelConstraint {
	private List m_elements = new ArrayList();
	public IStatus validate(IValidationContext ctx) {
		m_elements.clear();
		boolean allIndexed = true;
		EObject target = ctx.getTarget();
		if (target instanceof ForeignKey) {
			ForeignKey fk = (ForeignKey) target;
			Iterator  colItor = fk.getMembers().iterator();
			while (colItor.hasNext()) {
				Column col = (Column) colItor.next();
				// Example: for a key on (A, B), an index on (B, A) covers both columns and passes,
				// while a single index on A leaves B uncovered and fails.
				if(!isColumnIndexed(col))
					allIndexed = false;
			}
			if (!allIndexed){
				return ctx.createFailureStatus(new Object[] { fk.getName(), fk.getBaseTable().getName()  });				
			}
			return ctx.createSuccessStatus();
		}
		return ctx.createSuccessStatus();
	}
	private boolean isColumnIndexed(Column col) {
		Iterator indexItor = col.getTable().getIndex().iterator();
		boolean isColumnIndexed = false;
		while(indexItor.hasNext()) {
			Index index = (Index)indexItor.next();
			Iterator colItor = index.getMembers().iterator();
			while(colItor.hasNext()) {
				Column indexCol = ((IndexMember)colItor.next()).getColumn();
				// The column's position within the index does not matter, and the scan continues
				// after a match.
				if (indexCol.equals(col))
					isColumnIndexed = true;
			}
		}
		return isColumnIndexed;
	}
}
