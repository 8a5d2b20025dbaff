package com.ibm.datatools.aqt.martmodel.diagram.utilities;

import com.ibm.datatools.aqt.martmodel.Column;
import com.ibm.datatools.aqt.martmodel.Reference;
import com.ibm.datatools.aqt.martmodel.ReferenceColumnType;
import com.ibm.datatools.aqt.martmodel.Table;

import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * This class is the content provider for the reference details table view
 */
public class ReferenceDetailsTableContentProvider implements
		IStructuredContentProvider {

	/**
	 * Stays null until a Reference arrives as input, and getElements needs it set before it is
	 * called.
	 */
	private Reference reference = null;
	private boolean isParent = false;

	/**
	 * This class is the constructor for the content provider used for the
	 * reference details table. If isParent true this class will provide the
	 * parent side columns of the reference, false dependent.
	 *
	 * @param isParentSide
	 */
	public ReferenceDetailsTableContentProvider(boolean isParentSide) {
		// Is true if we are providing parent side columns, false if dependent
		isParent = isParentSide;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see org.eclipse.jface.viewers.IContentProvider#dispose()
	 */
	@Override
	public void dispose() {
		;
	}

	/**
	 * (non-Javadoc)
	 *
	 * @see org.eclipse.jface.viewers.IContentProvider#inputChanged(org.eclipse.jface.viewers.Viewer,
	 *      java.lang.Object, java.lang.Object)
	 */
	@Override
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		// Input of any other type is ignored and the last Reference is kept.
		if (newInput instanceof Reference) {
			reference = (Reference) newInput;
		}
	}

	/**
	 * Get the elements for the label provider.
	 *
	 * returns : the elements for the label provider as a 2d array
	 *
	 * @see org.eclipse.jface.viewers.IStructuredContentProvider#getElements(java.lang.Object)
	 */
	@Override
	public Object[] getElements(Object inputElement) {
		// Each row holds two cells, the column name and its data type; when there are no columns a
		// single row with a message and a blank is returned.
		String[][] returnelements = null;
		EList<ReferenceColumnType> columns = null;
		Table creationTable;
		String dataType = "-";//$NON-NLS-1$

		// if we are providing the parent side columns get them, else the
		// dependent columns
		if (isParent) {
			columns = reference.getParentColumn();
			creationTable = reference.getParent();
		} else {
			columns = reference.getDependentColumn();
			creationTable = reference.getDependent();
		}

		if (columns != null
				&& columns.size() != 0) {
			// create enough lines for number of columns
			returnelements = (new String[columns.size()][2]);

			// When the creation table is null the rows stay allocated but every cell is null.
			if( columns != null && creationTable != null ){
				// Fills in all of the columns
				for (int i = 0; i < columns.size(); i++) {
					for (int j = 0; j < 2; j++) {
						// Fills in all of the labels in that column
						switch (j) {
						case 0:
							// column name is set here
							if (columns.get(i) != null) {
								dataType = ((ReferenceColumnType) columns
										.get(i)).getName() + "";//$NON-NLS-1$
							}
							break;
						case 1:
							// datatype name is set here
							dataType = "-";//$NON-NLS-1$
							// The data type is found by matching names with the table's columns,
							// and the first match with a non-null type wins; with no match the
							// cell shows a dash.
							if (creationTable.getColumn() != null) {
								for (int k = 0; k < creationTable.getColumn()
										.size(); k++) {
									if ((creationTable.getColumn().get(k) != null)
											&& (columns.get(i) != null)
											&& (((Column) creationTable
													.getColumn().get(k))
													.getName()
													.equals(((ReferenceColumnType) columns
															.get(i)).getName()))
											&& (((Column) creationTable
													.getColumn().get(k))
													.getDataType() != null)) {
										dataType = ((Column) creationTable
												.getColumn().get(k))
												.getDataType().getName()
												+ "";//$NON-NLS-1$
										break;
									}
								}
							}
							break;
						}
						// The string concatenation above turns a null name into "null", which is
						// shown as a dash instead.
						if (dataType.equals("null")) { //$NON-NLS-1$
							dataType = "-";//$NON-NLS-1$
						}
						returnelements[i][j] = dataType;
					}
				}
			}

		}
		else {
			returnelements = new String[][]{{Messages.ReferenceDetailsTableContentProvider_MissingColumn, " "}};//$NON-NLS-1$
		}

		// return the rows
		return returnelements;
	}

}
