/*
 * Lays out the property-sheet grid for Adabas columns. The overridden hooks give the base
 * AbstractColumnTable twelve header texts, a label provider, a cell modifier and an editor count,
 * and createColumns then builds the SWT columns. The index constants tie these parts together:
 * each one is both the position of a header in setColumnNames and the slot in the inherited
 * editors array. Level, name and data type come from inherited helpers, and the nine Adabas
 * columns are built here, each with its own text editor.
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

public class AdabasColumnTable extends AbstractColumnTable {
	
	/**
	 * Reassigned for every Adabas column, so after createColumns it holds only the time-format
	 * editor; each column's own editor lives in the editors array.
	 */
	private TextCellEditor adabasEditor = null;	
	/**
	 * Each index must equal the position of the matching header in setColumnNames, because
	 * createColumns reads columnNames by these values; for example FIELDNAME_COLUMN_INDEX 3 picks
	 * the fourth entry, the Adabas field name text.
	 */
	protected static final int LEVEL_INDEX = 0;
	protected static final int NAME_COLUMN_INDEX = 1;
	protected static final int DATATYPE_COLUMN_INDEX = 2;
	protected static final int FIELDNAME_COLUMN_INDEX = 3;
	protected static final int ADABASTYPE_COLUMN_INDEX = 4;
	protected static final int FDTOPTION_COLUMN_INDEX = 5;
	protected static final int REDEFINES_COLUMN_INDEX = 6;
	protected static final int REDOFFSET_COLUMN_INDEX = 7;
	protected static final int DATEFIELD_COLUMN_INDEX = 8;
	protected static final int DATEFORMAT_COLUMN_INDEX = 9;
	protected static final int TIMEFIELD_COLUMN_INDEX = 10;
	protected static final int TIMEFORMAT_COLUMN_INDEX = 11;
	/**
	 * One more than the highest index, 11, so that editors[TIMEFORMAT_COLUMN_INDEX] stays in
	 * range.
	 */
	private static final int NUM_EDITORS = 12;
	
	public AdabasColumnTable(Composite parent, TabbedPropertySheetWidgetFactory widgetFactory, Control attachedControl) {
		super(parent, widgetFactory, attachedControl);
	}


	@Override
	protected String[] setColumnNames() {
		// This order is the on-screen column order and must match the index constants above.
		return new String[] { Messages.COL_LEVEL, ResourceLoader.COL_NAME_TEXT, 
				ResourceLoader.COL_DATATYPE_TEXT, Messages.COL_ADABASFIELDNAME_TEXT, Messages.COL_ADABASTYPE_TEXT, Messages.COL_ADABASFDTOPTION_TEXT , 
				Messages.COL_ADABASREDEFINES_TEXT, Messages.COL_ADABASREDOFFSET_TEXT, Messages.COL_ADABASDATEFIELD_TEXT, Messages.COL_ADABASDATEFORMAT_TEXT,
				Messages.COL_ADABASTIMEFIELD_TEXT, Messages.COL_ADABASTIMEFORMAT_TEXT };
	}

	@Override
	protected void setLabelProvider(TableViewer columnTableViewer) {
		columnTableViewer.setLabelProvider(new AdabasColumnLabelProvider(this));
	}
	
	protected void setCellModifier(TableViewer columnTableViewer) {
		columnTableViewer.setCellModifier(new AdabasColumnCellModifier(this));
	}

	protected int setNumEditors() {
		return NUM_EDITORS;
	}

	/**
	 * Columns are created in ascending index order because SWT inserts a TableColumn only at an
	 * index no greater than the current column count; when index 3 is created, indexes 0 to 2
	 * already exist. The inherited columnNames and editors arrays must be filled before this runs.
	 */
	protected void createColumns(Table columnTable) {
		createLevel(columnTable, LEVEL_INDEX);
		createName(columnTable, NAME_COLUMN_INDEX);
		createDataType(columnTable, DATATYPE_COLUMN_INDEX);

		TableColumn tableColumn = new TableColumn(columnTable, SWT.LEFT, FIELDNAME_COLUMN_INDEX);
		tableColumn.setText(columnNames[FIELDNAME_COLUMN_INDEX]);
		tableColumn.setWidth(80);
		adabasEditor = new TextCellEditor(columnTable);
		editors[FIELDNAME_COLUMN_INDEX] = adabasEditor;
		
		tableColumn = new TableColumn(columnTable, SWT.LEFT, ADABASTYPE_COLUMN_INDEX);
		tableColumn.setText(columnNames[ADABASTYPE_COLUMN_INDEX]);
		tableColumn.setWidth(80);
		adabasEditor = new TextCellEditor(columnTable);
		editors[ADABASTYPE_COLUMN_INDEX] = adabasEditor;
		
		tableColumn = new TableColumn(columnTable, SWT.LEFT, FDTOPTION_COLUMN_INDEX);
		tableColumn.setText(columnNames[FDTOPTION_COLUMN_INDEX]);
		tableColumn.setWidth(80);
		adabasEditor = new TextCellEditor(columnTable);
		editors[FDTOPTION_COLUMN_INDEX] = adabasEditor;
		
		
		tableColumn = new TableColumn(columnTable, SWT.LEFT, REDEFINES_COLUMN_INDEX);
		tableColumn.setText(columnNames[REDEFINES_COLUMN_INDEX]);
		tableColumn.setWidth(70);
		adabasEditor = new TextCellEditor(columnTable);
		editors[REDEFINES_COLUMN_INDEX] = adabasEditor;
		
		// The redefine offset column is the only right-aligned one and, at 100 pixels, the widest.
		tableColumn = new TableColumn(columnTable, SWT.RIGHT, REDOFFSET_COLUMN_INDEX);
		tableColumn.setText(columnNames[REDOFFSET_COLUMN_INDEX]);
		tableColumn.setWidth(100);
		adabasEditor = new TextCellEditor(columnTable);
		editors[REDOFFSET_COLUMN_INDEX] = adabasEditor;
		
		tableColumn = new TableColumn(columnTable, SWT.LEFT, DATEFIELD_COLUMN_INDEX);
		tableColumn.setText(columnNames[DATEFIELD_COLUMN_INDEX]);
		tableColumn.setWidth(70);
		adabasEditor = new TextCellEditor(columnTable);
		editors[DATEFIELD_COLUMN_INDEX] = adabasEditor;
		
		tableColumn = new TableColumn(columnTable, SWT.LEFT, DATEFORMAT_COLUMN_INDEX);
		tableColumn.setText(columnNames[DATEFORMAT_COLUMN_INDEX]);
		tableColumn.setWidth(80);
		adabasEditor = new TextCellEditor(columnTable);
		editors[DATEFORMAT_COLUMN_INDEX] = adabasEditor;
		
		tableColumn = new TableColumn(columnTable, SWT.LEFT, TIMEFIELD_COLUMN_INDEX);
		tableColumn.setText(columnNames[TIMEFIELD_COLUMN_INDEX]);
		tableColumn.setWidth(70);
		adabasEditor = new TextCellEditor(columnTable);
		editors[TIMEFIELD_COLUMN_INDEX] = adabasEditor;
		
		tableColumn = new TableColumn(columnTable, SWT.LEFT, TIMEFORMAT_COLUMN_INDEX);
		tableColumn.setText(columnNames[TIMEFORMAT_COLUMN_INDEX]);
		tableColumn.setWidth(80);
		adabasEditor = new TextCellEditor(columnTable);
		editors[TIMEFORMAT_COLUMN_INDEX] = adabasEditor;
	}

}
