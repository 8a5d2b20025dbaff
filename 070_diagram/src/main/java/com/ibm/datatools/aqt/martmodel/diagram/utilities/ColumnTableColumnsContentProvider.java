package com.ibm.datatools.aqt.martmodel.diagram.utilities;

import com.ibm.datatools.aqt.martmodel.Column;
import com.ibm.datatools.aqt.martmodel.PKColumn;
import com.ibm.datatools.aqt.martmodel.Table;
import com.ibm.datatools.aqt.martmodel.utilities.martsize.TableSizeInfo;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Provides information on columns of a table in a Mart model, suitable for display in a table
 */
public class ColumnTableColumnsContentProvider implements IStructuredContentProvider {

	private Table table = null;

	/**
	 * Constructor for ColumnTableColumnsContentProvider.
	 */
	public ColumnTableColumnsContentProvider() {
		super();
	}

	/**
	 * Called when the input is changed
	 * @param v original Viewer
	 * @param oldInput old input
	 * @param newInput new input
	 */
	public void inputChanged(Viewer v, Object oldInput, Object newInput) {
		// the new input should be a table
		if (newInput instanceof Table) {
			// Non-Table input leaves the previous table in place; getElements needs a table to
			// have been set, or it fails on null.
			table = (Table) newInput;
		}
	}

	/**
	 * Clean content
	 */
	public void dispose() {
	}

	/**
	 * Fills the table with info on the columns
	 * @param arg arg
	 * @return Object[][] matrix with one row per column
	 */
	public Object[] getElements(Object arg) {

		Object str = "";
		// One row per model column with 7 cells: name, primary key, type, precision, scale,
		// not-null, estimated size.
		Object[][] columnsInfo = new Object[table.getColumn().size()][7];
		for (int j = 0; j < table.getColumn().size(); j++) {
			Column c = table.getColumn().get(j);
			// A null column leaves its whole row of null cells, which the label provider shows as
			// N/A.
			for (int i = 0; i < 7 && c != null; i++) {
				switch (i) {
					case 0:
						str = c.getName() + ""; //$NON-NLS-1$
						break;
					case 1:
						if (c instanceof PKColumn) {
							str = Messages.ColumnTableColumnsContentProvider_Yes;
						} else {
							str = Messages.ColumnTableColumnsContentProvider_No;
						}
						break;
					case 2:
						str = c.getDataType() + ""; //$NON-NLS-1$
						break;
					case 3:
						str = c.getPrecision() + ""; //$NON-NLS-1$
						break;
					case 4:
						str = c.getScale() + ""; //$NON-NLS-1$
						break;
					case 5:
						// The cell answers "not null", so a nullable column shows No.
						if (!c.isNullable()) {
							str = Messages.ColumnTableColumnsContentProvider_Yes;
						} else {
							str = Messages.ColumnTableColumnsContentProvider_No;
						}
						break;

					case 6:
						// add the size info - value in bytes of the column
						// NaN signals that no size estimate is available

						final TableSizeInfo estimatedSizeAndExplication = table.getEstimatedSize();
						if (estimatedSizeAndExplication != null) {
							str = estimatedSizeAndExplication.getSizeInfoForColumn(c);
						} else {
							// A Double NaN is kept instead of a string so the label provider
							// formats it through the size conversion.
							str = Double.NaN;
						}
						break;

				}
				// Text equal to the "null" message, for example an unset precision concatenated to
				// "null", is shown as a dash.
				if (str.equals(Messages.ColumnTableColumnsContentProvider_null)) {
					str = Messages.ColumnTableColumnsContentProvider_Dash;
				}
				columnsInfo[j][i] = str;
			}
		}
		return columnsInfo;
	}

}
