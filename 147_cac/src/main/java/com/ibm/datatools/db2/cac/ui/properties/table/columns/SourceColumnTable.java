package com.ibm.datatools.db2.cac.ui.properties.table.columns;

import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Table;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Displays the properties of the all the columns of  a Classic source table  
 */
public class SourceColumnTable extends AbstractColumnTable{
	
	/** Classic column level  */
	protected static final int LEVEL_INDEX = 0;
	/** Classic column name */
	protected static final int NAME_COLUMN_INDEX = 1;
	/** Classic column data type  */
	protected static final int DATATYPE_COLUMN_INDEX = 2;
	/** Classic column native offset  */
	protected static final int NATIVE_OFFSET_COLUMN_INDEX = 3;
	/** Classic column native length  */
	protected static final int NATIVE_LENGTH_COLUMN_INDEX = 4;
	/** Flag showing if the occurs is depending on a field */
	protected static final int OCCURS_DEPENDING_INDEX= 5;
	/** Classic column max occurs */
	protected static final int MAX_OCCURS_INDEX = 6;
	/** Classic column native data type   */
	protected static final int NATIVE_DATATYPE_COLUMN_INDEX = 7;
	/** Classic comment  */
	protected static final int COMMENT_COLUMN_INDEX = 8;
	/** Classic number of editors  */
	protected static final int  NUM_EDITORS= 9;
	
	/**
	 * Creates a row consisting of Classic column properties
	 * @param composite  parent composite
	 * @param widgetFactory	factory used to create widgets
	 * @param attachedControl  control the table is placed below
	 */
	public SourceColumnTable(Composite composite, TabbedPropertySheetWidgetFactory widgetFactory, Control attachedControl)
    {
    	super(composite, widgetFactory, attachedControl);   	  
    }
    
	/**
	 * Returns column names
	 */
	@Override
	protected String[] setColumnNames() 
	{
		// Array size and every index below must agree: indices 0 to 8 fill all nine slots, and a
		// new index needs NUM_EDITORS raised or it overflows the array.
		String [] names = new String[NUM_EDITORS];	
        names[LEVEL_INDEX] = Messages.COL_LEVEL;
        names[NAME_COLUMN_INDEX] = ResourceLoader.COL_NAME_TEXT;
        names[DATATYPE_COLUMN_INDEX] = ResourceLoader.COL_DATATYPE_TEXT;
        names[NATIVE_OFFSET_COLUMN_INDEX] = Messages.COL_FIELDOFFSET_TEXT;
        names[NATIVE_LENGTH_COLUMN_INDEX] = Messages.COL_FIELDLENGTH_TEXT;
        names[OCCURS_DEPENDING_INDEX] = Messages.COL_OCCURS_DEPENDING_ON;
        names[MAX_OCCURS_INDEX] = Messages.COL_MAX_OCCURS;
        names[NATIVE_DATATYPE_COLUMN_INDEX] = Messages.COL_NATIVEDATATYPE_TEXT;
        names[COMMENT_COLUMN_INDEX] = ResourceLoader.COL_COMMENT_TEXT;
		return names;
	}

	/**
	 * set label provider
	 */
	@Override
	protected void setLabelProvider(TableViewer columnTableViewer) 
	{
		// The label provider keeps a reference to this table, so it can read the column index
		// constants through it.
		columnTableViewer.setLabelProvider(new SourceColumnLabelProvider(this));	
	}

	/**
	 * Set cell modifier
	 */
	@Override
	protected void setCellModifier(TableViewer columnTableViewer) 
	{	
		columnTableViewer.setCellModifier(new SourceColumnCellModifier(this));		
	}
	
	/**
	 * create columns
	 */
	@Override
	protected void createColumns(Table table) 
	{
		// Columns must be created in index order so each table column lines up with its name slot
		// and with the indices used by the label provider and cell modifier.
		createLevel(table, LEVEL_INDEX);
        createName(table, NAME_COLUMN_INDEX);
        createDataType(table, DATATYPE_COLUMN_INDEX);
        createOffset(table, NATIVE_OFFSET_COLUMN_INDEX);
        createLength(table, NATIVE_LENGTH_COLUMN_INDEX);
        createDependingOn(table, OCCURS_DEPENDING_INDEX);
        createMaxOccurs(table, MAX_OCCURS_INDEX);        
        createClassicDataType(table, NATIVE_DATATYPE_COLUMN_INDEX);
        createComment(table, COMMENT_COLUMN_INDEX);
	}

	/**
	 * returns number of Classic columns
	 */
	@Override
	protected int setNumEditors() 
	{
		// Must equal the number of names and created columns; a smaller value would drop trailing
		// editors, a larger one leaves null slots.
		return NUM_EDITORS;
	}

}
