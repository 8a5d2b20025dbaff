package com.ibm.datatools.oracle.ui.properties.index;

import org.eclipse.jface.viewers.ICellModifier;

/**
 * Cell modifier of the join conditions table: its editors are read only, so a cell can be
 * focused and its text (the inner or outer join column) selected, but a condition is never
 * changed in place (the join condition dialog does that).
 */
public class JoinConditionsCellModifier implements ICellModifier {

	private JoinConditionsLabelProvider labelProvider = new JoinConditionsLabelProvider();

	public boolean canModify(Object element, String property) {
		return true;
	}

	public Object getValue(Object element, String property) {
		for (int i = 0; i < JoinConditionsList.COLUMN_LABELS.length; i++) {
			if (JoinConditionsList.COLUMN_LABELS[i].equals(property)) {
				return labelProvider.getColumnText(element, i);
			}
		}
		return ""; //$NON-NLS-1$
	}

	public void modify(Object element, String property, Object value) {
	}
}
