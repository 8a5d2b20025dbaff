/*
 * Lays out the property-sheet grid for IMS columns. The overridden hooks give the base
 * AbstractColumnTable twelve header texts, an IMS label provider, an IMS cell modifier and an
 * editor count, and createColumns builds the SWT columns. The field, field type and segment
 * columns are built here, each 100 pixels wide with its own text editor, and the rest come from
 * inherited helpers. The index constants link header order, column position and editor slot.
 */
package com.ibm.datatools.db2.cac.ui.properties.table.columns;

import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class IMSColumnTable extends AbstractColumnTable {
	
	/**
	 * Reassigned for each of the three IMS columns, so it ends up holding the segment editor; the
	 * field and field type editors also pass through it.
	 */
	private TextCellEditor segmentEditor = null;
	/**
	 * Each value must match the header's position in setColumnNames; for example
	 * IMSSEGMENT_COLUMN_INDEX 4 selects the fifth header, the IMS segment text.
	 */
	protected static final int LEVEL_INDEX = 0;
	protected static final int NAME_COLUMN_INDEX = 1;
	protected static final int FIELD_COLUMN_INDEX = 2;
	protected static final int FIELDTYPE_COLUMN_INDEX = 3;
	protected static final int IMSSEGMENT_COLUMN_INDEX = 4;
	protected static final int DATATYPE_COLUMN_INDEX = 5;	
	protected static final int NATIVE_OFFSET_COLUMN_INDEX = 6;
	protected static final int NATIVE_LENGTH_COLUMN_INDEX = 7;
	protected static final int OCCURS_DEPENDING_INDEX = 8;
	protected static final int MAX_OCCURS_INDEX = 9;
	protected static final int NATIVE_DATATYPE_COLUMN_INDEX = 10;
	protected static final int COMMENT_COLUMN_INDEX = 11;
	/**
	 * One more than the highest index, 11, so every editors slot used below is in range.
	 */
	protected static final int NUM_EDITORS = 12;
	
	public IMSColumnTable(Composite parent, TabbedPropertySheetWidgetFactory widgetFactory, Control attachedControl) {
		super(parent, widgetFactory, attachedControl);
	}


	@Override
	protected String[] setColumnNames() {
		return new String[] { Messages.COL_LEVEL, ResourceLoader.COL_NAME_TEXT, Messages.COL_IMSFIELD_TEXT, 
				Messages.COL_IMSFIELDTYPE_TEXT, Messages.COL_IMSSEGMENT_TEXT, ResourceLoader.COL_DATATYPE_TEXT, Messages.COL_FIELDOFFSET_TEXT, 
				Messages.COL_FIELDLENGTH_TEXT, Messages.COL_OCCURS_DEPENDING_ON, Messages.COL_MAX_OCCURS, Messages.COL_NATIVEDATATYPE_TEXT, ResourceLoader.COL_COMMENT_TEXT };
	}

	@Override
	protected void setLabelProvider(TableViewer columnTableViewer) {
		columnTableViewer.setLabelProvider(new IMSColumnLabelProvider(this));
	}
	
	protected void setCellModifier(TableViewer columnTableViewer) {
		columnTableViewer.setCellModifier(new IMSColumnCellModifier(this));
	}

	protected int setNumEditors() {
		return NUM_EDITORS;
	}

	/**
	 * Columns are added in ascending index order because SWT refuses an insertion index above the
	 * current column count; the field column at 2 follows level and name at 0 and 1. The inherited
	 * columnNames and editors arrays must be filled first.
	 */
	protected void createColumns(Table columnTable) {
		createLevel(columnTable, LEVEL_INDEX);
		createName(columnTable, NAME_COLUMN_INDEX);					
		
		TableColumn tableColumn = new TableColumn(columnTable, SWT.LEFT, FIELD_COLUMN_INDEX);
		tableColumn.setText(columnNames[FIELD_COLUMN_INDEX]);
		tableColumn.setWidth(100);
		segmentEditor = new TextCellEditor(columnTable);
		editors[FIELD_COLUMN_INDEX] = segmentEditor;
		
		tableColumn = new TableColumn(columnTable, SWT.LEFT, FIELDTYPE_COLUMN_INDEX);
		tableColumn.setText(columnNames[FIELDTYPE_COLUMN_INDEX]);
		tableColumn.setWidth(100);
		segmentEditor = new TextCellEditor(columnTable);
		editors[FIELDTYPE_COLUMN_INDEX] = segmentEditor;
		
		// The segment column gets an editor, but IMSColumnCellModifier.canModify refuses it
		// whenever the table itself allows edits.
		tableColumn = new TableColumn(columnTable, SWT.LEFT, IMSSEGMENT_COLUMN_INDEX);
		tableColumn.setText(columnNames[IMSSEGMENT_COLUMN_INDEX]);
		tableColumn.setWidth(100);
		segmentEditor = new TextCellEditor(columnTable);
		editors[IMSSEGMENT_COLUMN_INDEX] = segmentEditor;
		
		createDataType(columnTable, DATATYPE_COLUMN_INDEX);
		createOffset(columnTable, NATIVE_OFFSET_COLUMN_INDEX);
		createLength(columnTable, NATIVE_LENGTH_COLUMN_INDEX);
		createDependingOn(columnTable, OCCURS_DEPENDING_INDEX);
		createMaxOccurs(columnTable, MAX_OCCURS_INDEX);
		createClassicDataType(columnTable, NATIVE_DATATYPE_COLUMN_INDEX);
		createComment(columnTable, COMMENT_COLUMN_INDEX);
	}
}
