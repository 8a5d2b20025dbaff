/*
 * Builds a string matrix for a table viewer, one row per relationship of the input Table: first
 * the references where it is dependent, then those where it is parent. Each row has five cells:
 * join cardinality, role, the other table, execution time and join condition. inputChanged keeps
 * the Table that getElements later reads, so the viewer input must be a Table before elements are
 * requested. The argument of getElements is ignored.
 */
package com.ibm.datatools.aqt.martmodel.diagram.utilities;

import com.ibm.datatools.aqt.martmodel.ParentCardinality;
import com.ibm.datatools.aqt.martmodel.Reference;
import com.ibm.datatools.aqt.martmodel.ReferenceColumnType;
import com.ibm.datatools.aqt.martmodel.Table;

import java.util.LinkedList;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Class for displaying relationships in a table
 */
public class ColumnTableRelationshipsContentProvider implements IStructuredContentProvider {

	/**
	 * Stays null until a Table input arrives, and getElements dereferences it without a check.
	 */
	private Table table = null;

	/**
	 * Constructor
	 */
	public ColumnTableRelationshipsContentProvider() {
		super();
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.IContentProvider#inputChanged(org.eclipse.jface.viewers.Viewer, java.lang.Object, java.lang.Object)
	 */
	public void inputChanged(Viewer v, Object oldInput, Object newInput) {
		if (newInput instanceof Table) {
			table = (Table) newInput;
		}
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.IContentProvider#dispose()
	 */
	public void dispose() {
	}

	/**
	 * extract the relevant info on all relationships of a table
	 * @param arg0 parameter
	 * @return String matrix
	 */
	public Object[] getElements(Object arg0) {

		String str = ""; //$NON-NLS-1$

		EList<Reference> childRelations = table.getReferencesDependent();
		EList<Reference> parentRelations = table.getReferencesParent();
		// Order matters here. An index j below childRelations.size() marks a row where this table
		// is the child. For example, 2 dependent and 1 parent reference make rows 0 and 1 child
		// rows and row 2 a parent row.
		List<Reference> allRelations = new LinkedList<Reference>();
		allRelations.addAll(childRelations);
		allRelations.addAll(parentRelations);

		String[][] relationshipsInfo = new String[allRelations.size()][5];

		for (int j = 0; j < allRelations.size(); j++) {
			Reference r = allRelations.get(j);
			for (int i = 0; i < 5; i++) {
				switch (i) {
					case 0: {
						// N maps to the N:M join label and _1 to the 1:N label; any other
						// cardinality shows a plain dash.
						if (r.getParentCardinality() == ParentCardinality.N) {
							str = MartModelConstants.JOIN_N_M;
						} else if (r.getParentCardinality() == ParentCardinality._1) {
							str = MartModelConstants.JOIN_1_N;
						} else {
							str = "-"; //$NON-NLS-1$
						}
						break;
					}
					case 1: {
						if (j < childRelations.size()) {
							str = MartModelConstants.ROLE_CHILD;
						} else {
							str = MartModelConstants.ROLE_PARENT;
						}
						break;
					}
					case 2: {
						// Child rows name the parent table and parent rows the dependent table,
						// each qualified by that table's schema.
						if (r.getParent() != null && r.getDependent() != null) {
							if (j < childRelations.size()) {
								str = r.getParent().getSchema() + "." + r.getParentTableName(); //$NON-NLS-1$
							} else {
								str = r.getDependent().getSchema() + "." + r.getDependentTableName(); //$NON-NLS-1$
							}
						} else {
							str = ""; //$NON-NLS-1$
						}
						break;
					}
					case 3:
						if (r.isIsRuntimeJoin()) {
							str = MartModelConstants.EXECUTION_RUNTIME + ""; //$NON-NLS-1$
						} else {
							str = MartModelConstants.EXECUTION_LOADTIME + ""; //$NON-NLS-1$
						}
						break;
					case 4:
						// Columns are paired by position, and str is empty on entry because of the
						// reset below, so += builds the condition. Two pairs give "P.a = D.x
						// AND\nP.b = D.y"; unequal counts give the error message instead.
						if (r.getParentColumn().size() == r.getDependentColumn().size()) {
							for (int k = 0; k < r.getParentColumn().size(); k++) {
								ReferenceColumnType parent = r.getParentColumn().get(k);
								ReferenceColumnType dep = r.getDependentColumn().get(k);
								str += r.getParentTableName() + "." + parent.getName() + " = " + r.getDependentTableName() //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$

										+ "." + dep.getName(); //$NON-NLS-1$
								if (k < r.getParentColumn().size() - 1) {
									str += " AND\n"; //$NON-NLS-1$
								}
							}
						} else {
							str = Messages.ColumnTableRelationshipsContentProvider_Error;
						}
						break;
				}
				if (str.equals(Messages.ColumnTableRelationshipsContentProvider_null)) {
					str = Messages.ColumnTableRelationshipsContentProvider_dash;
				}
				relationshipsInfo[j][i] = str;
				// This reset is needed because case 4 appends to str rather than assigning it.
				str = ""; //$NON-NLS-1$
			}
		}
		return relationshipsInfo;
	}
}
