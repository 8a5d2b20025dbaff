/*
 * Gives the text of each cell of the change details table, and no images. The column index is
 * checked against the fields first. Then, column by column, the row's SQL object, user change or
 * change risk is looked up through ChangePlanTreeViewerUtility, and anything missing yields the
 * empty string instead of null.
 */
package com.ibm.datatools.uom.widgets.viewer.changeplan;

import com.ibm.datatools.ddl.service.change.ChangeRisk;
import com.ibm.datatools.ddl.service.changeplan.UserChange;
import com.ibm.datatools.uom.widgets.viewer.AbstractField;

import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Labels of the change details tree table, column by column: schema, object name, the change (a user change's
 * action), its impacts (how many risks it has on other objects), the review column (its check box only) and the
 * validation (the risk's text).
 */
public class ChangeDetailLabelProvider extends LabelProvider implements ITableLabelProvider {

	/**
	 * Index 4 has no constant, so its cell is always empty: through the guard below when its field
	 * is checkable, and through the default case otherwise.
	 */
	private static final int SCHEMA = 0, NAME = 1, CHANGE = 2, IMPACTS = 3, VALIDATE = 5;

	private final AbstractField[] fields;

	public ChangeDetailLabelProvider(AbstractField[] fields) {
		this.fields = fields;
	}

	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}

	public String getColumnText(Object element, int columnIndex) {
		// An index outside the fields, or a checkable column, is empty before any lookup is made;
		// with six fields, index 6 or -1 gives the empty string.
		if (columnIndex < 0 || columnIndex >= fields.length || fields[columnIndex].isCheckable())
			return ChangePlanTreeViewerUtility.EMPTY_STRING;
		SQLObject object = ChangePlanTreeViewerUtility.getSQLObjectByObject(element);
		switch (columnIndex) {
		case SCHEMA:
			SQLObject schema = ChangePlanTreeViewerUtility.getSchemaBySQLObject(object);
			return schema == null ? ChangePlanTreeViewerUtility.EMPTY_STRING : schema.getName();
		case NAME:
			return object == null ? ChangePlanTreeViewerUtility.EMPTY_STRING : object.getName();
		case CHANGE:
			if (element instanceof TargetUserChange) {
				UserChange change = ((TargetUserChange) element).getUserChange();
				return change == null || change.getAction() == null ? ChangePlanTreeViewerUtility.EMPTY_STRING
						: change.getAction().toString();
			}
			return ChangePlanTreeViewerUtility.EMPTY_STRING;
		case IMPACTS:
			if (element instanceof TargetUserChange) {
				List<ChangeRisk> risks = ((TargetUserChange) element).getImpactedChangeRisks();
				// A TargetUserChange with a null risk list shows "0", and one with three risks
				// shows "3"; any other row shows nothing in this column.
				return String.valueOf(risks == null ? 0 : risks.size());
			}
			return ChangePlanTreeViewerUtility.EMPTY_STRING;
		case VALIDATE:
			ChangeRisk risk = ChangePlanTreeViewerUtility.getChangeRiskByObject(element);
			return risk == null ? ChangePlanTreeViewerUtility.EMPTY_STRING : risk.getLiteral();
		default:
			return ChangePlanTreeViewerUtility.EMPTY_STRING;
		}
	}
}
