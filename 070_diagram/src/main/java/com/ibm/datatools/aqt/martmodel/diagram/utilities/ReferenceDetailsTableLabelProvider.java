package com.ibm.datatools.aqt.martmodel.diagram.utilities;

/**
 * Labels of the table of a reference's column pairs (rows of column name and data type): each row is an array of the cells' texts, as its content provider
 * builds it; the cells are shown as the relationships table shows its rows.
 */
public class ReferenceDetailsTableLabelProvider extends ColumnTableRelationshipsLabelProvider {
}
