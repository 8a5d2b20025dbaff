/*
 * Lays out the property-sheet grid for IDMS columns. The overridden hooks give the base
 * AbstractColumnTable twelve header texts, an IDMS label provider, an IDMS cell modifier and an
 * editor count, and createColumns builds the SWT columns. The element, calc-key and record columns
 * are built here with their own text editors, and the rest come from inherited helpers. The index
 * constants link header order, column position and editor slot.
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

public class IDMSColumnTable extends AbstractColumnTable {
	
	/**
	 * Ends up holding the record column's editor, because it is first set for the calc-key column
	 * and then replaced.
	 */
	private TextCellEditor recordEditor = null;
	private TextCellEditor elementEditor = null;
	/**
	 * Each value must match the header's position in setColumnNames; for example
	 * IDMSRECORD_COLUMN_INDEX 4 selects the fifth header, the IDMS record text.
	 */
	protected static final int LEVEL_INDEX = 0;
	protected static final int NAME_COLUMN_INDEX = 1;
	protected static final int IDMSELEMENT_COLUMN_INDEX = 2;
	protected static final int IDMSCALCKEY_COLUMN_INDEX = 3;
	protected static final int IDMSRECORD_COLUMN_INDEX = 4;
	protected static final int DATATYPE_COLUMN_INDEX = 5;	
	protected static final int NATIVE_OFFSET_COLUMN_INDEX = 6;
	protected static final int NATIVE_LENGTH_COLUMN_INDEX = 7;
	protected static final int OCCURS_DEPENDING_INDEX = 8;
	protected static final int MAX_OCCURS_INDEX = 9;
	protected static final int NATIVE_DATATYPE_COLUMN_INDEX = 10;
	protected static final int COMMENT_COLUMN_INDEX = 11;
	/**
	 * One more than the highest index, 11, so every editors slot used in createColumns is in
	 * range.
	 */
	protected static final int NUEDITORS = 12;
	
	public IDMSColumnTable(Composite parent, TabbedPropertySheetWidgetFactory widgetFactory, Control attachedControl) {
		super(parent, widgetFactory, attachedControl);
	}


	@Override
	protected String[] setColumnNames() {
		return new String[] { Messages.COL_LEVEL, ResourceLoader.COL_NAME_TEXT, Messages.COL_IDMSELEMENT_TEXT, 
				Messages.COL_IDMSCALCKEY_TEXT, Messages.COL_IDMSRECORD_TEXT, ResourceLoader.COL_DATATYPE_TEXT, Messages.COL_FIELDOFFSET_TEXT, 
				Messages.COL_FIELDLENGTH_TEXT, Messages.COL_OCCURS_DEPENDING_ON, Messages.COL_MAX_OCCURS, Messages.COL_NATIVEDATATYPE_TEXT, ResourceLoader.COL_COMMENT_TEXT };
	}

	@Override
	protected void setLabelProvider(TableViewer columnTableViewer) {
		columnTableViewer.setLabelProvider(new IDMSColumnLabelProvider(this));
	}
	
	protected void setCellModifier(TableViewer columnTableViewer) {
		columnTableViewer.setCellModifier(new IDMSColumnCellModifier(this));
	}

	protected int setNumEditors() {
		return NUEDITORS;
	}

	/**
	 * Columns go in ascending index order because SWT rejects an insertion index above the current
	 * column count; when the element column is added at 2, level and name already hold 0 and 1.
	 * The inherited columnNames and editors arrays must be filled first.
	 */
	protected void createColumns(Table columnTable) {
		createLevel(columnTable, LEVEL_INDEX);
		createName(columnTable, NAME_COLUMN_INDEX);
		
		TableColumn tableColumn = new TableColumn(columnTable, SWT.LEFT, IDMSELEMENT_COLUMN_INDEX);
		tableColumn.setText(columnNames[IDMSELEMENT_COLUMN_INDEX]);
		tableColumn.setWidth(120);
		elementEditor = new TextCellEditor(columnTable);
		editors[IDMSELEMENT_COLUMN_INDEX] = elementEditor;
		
		tableColumn = new TableColumn(columnTable, SWT.LEFT, IDMSCALCKEY_COLUMN_INDEX);
		tableColumn.setText(columnNames[IDMSCALCKEY_COLUMN_INDEX]);
		tableColumn.setWidth(80);
		// The calc-key column gets a text editor, but whether it can be edited is decided by the
		// base cell modifier.
		recordEditor = new TextCellEditor(columnTable);
		editors[IDMSCALCKEY_COLUMN_INDEX] = recordEditor;	
				
		tableColumn = new TableColumn(columnTable, SWT.LEFT, IDMSRECORD_COLUMN_INDEX);
		tableColumn.setText(columnNames[IDMSRECORD_COLUMN_INDEX]);
		tableColumn.setWidth(100);
		recordEditor = new TextCellEditor(columnTable);
		editors[IDMSRECORD_COLUMN_INDEX] = recordEditor;
		
		createDataType(columnTable, DATATYPE_COLUMN_INDEX);
		createOffset(columnTable, NATIVE_OFFSET_COLUMN_INDEX);
		createLength(columnTable, NATIVE_LENGTH_COLUMN_INDEX);
		createDependingOn(columnTable, OCCURS_DEPENDING_INDEX);
		createMaxOccurs(columnTable, MAX_OCCURS_INDEX);
		createClassicDataType(columnTable, NATIVE_DATATYPE_COLUMN_INDEX);
		createComment(columnTable, COMMENT_COLUMN_INDEX);
		
	}
	

}
