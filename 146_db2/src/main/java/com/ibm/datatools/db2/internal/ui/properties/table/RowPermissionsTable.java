package com.ibm.datatools.db2.internal.ui.properties.table;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeTransactionalCommand;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.db2.internal.ui.util.DB2UIUtility;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;
import com.ibm.db.models.db2.DB2MaterializedQueryTable;
import com.ibm.db.models.db2.DB2ModelPackage;
import com.ibm.db.models.db2.DB2Permission;
import com.ibm.db.models.db2.DB2Table;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.CheckboxCellEditor;
import org.eclipse.jface.viewers.ComboBoxCellEditor;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Table of row permissions for a specific table.
 */
public class RowPermissionsTable extends AbstractFGACTable
{
	//Constants for the column indexes
	protected static final Integer PERMISSION_ICON_COLUMN_INDEX = Integer.valueOf( 0 );
	/**
	 * Column indexes must stay in step with the order of getColumnNames() and getCellEditors();
	 * cell editing finds a column by matching its label at the same index.
	 */
	protected static final Integer PERMISSION_SCHEMA_COLUMN_INDEX = Integer.valueOf( 1 );
	protected static final Integer PERMISSION_NAME_COLUMN_INDEX = Integer.valueOf( 2 );
	protected static final Integer PERMISSION_CORRELATION_COLUMN_INDEX = Integer.valueOf( 3 );
	protected static final Integer PERMISSION_ENABLED_COLUMN_INDEX = Integer.valueOf( 4 );

    /**
     * Creates the columns of the table.
     * 
     * @param table the table
     * @param tableViewer the table viewer
     * @param tableLayout the table layout
     */
	protected void createColumns(final Table table, final TableViewer tableViewer, TableLayout tableLayout) {
		// Labels come from getColumnNames() so the header text matches the property strings that
		// canModify, getValue and modify compare against.
		String[] columnNames = getColumnNames();

		// The icon column shows the same change marker that getColumnImage draws, and has no
		// editor, so it cannot be edited.
		createColumn( table, tableViewer, tableLayout, columnNames[0], m_resourceLoader.queryImage( "com/ibm/datatools/modeler/properties/util/icons/delta.gif" ), 5, null );
		createColumn( table, tableViewer, tableLayout, columnNames[1], null, 20, new ComboBoxCellEditor( m_table, getSchemas(), SWT.READ_ONLY ) );
    	createColumn( table, tableViewer, tableLayout, columnNames[2], null, 40, new TextCellEditor( m_table ) );
    	createColumn( table, tableViewer, tableLayout, columnNames[3], null, 25, new TextCellEditor( m_table ) );
    	// Widths 5, 20, 40, 25 and 10 add up to 100, so they act as percentage weights of the
    	// table width.
    	createColumn( table, tableViewer, tableLayout, columnNames[4], null, 10, new CheckboxCellEditor( m_table ) );
	}
	
	/**
	 * Creates a new table
	 * @param parent the parent Composite
	 * @param factory the TabbedPropertySheetWidgetFactory reference
	 * @param attachedControl Control employing this table
	 * @param resourceLoader m_resourceLoader
	 */
	public RowPermissionsTable( Composite parent, TabbedPropertySheetWidgetFactory factory, Control attachedControl, ResourceLoader resourceLoader )
	{
		super( parent, factory, attachedControl, resourceLoader );
		// Cached once so canModify, getValue and modify compare each property against the same
		// labels that headed the columns.
		m_columnNames = getColumnNames();
	}
	
	/**
	 * Gets the names of the table's columns.
	 * 
	 * @return the column names
	 */
	protected String[] getColumnNames()
	{
		String[] columnNames = new String[5];
		columnNames[0] = "";
		// Index 0 stays empty because the icon column has no header text; canModify relies on that
		// label to refuse edits there.
		columnNames[1] = com.ibm.datatools.db2.internal.ui.util.ResourceLoader.FGAC_SCHEMA_COLUMN_LABEL;
		columnNames[2] = com.ibm.datatools.db2.internal.ui.util.ResourceLoader.FGAC_NAME_COLUMN_LABEL;
		columnNames[3] = com.ibm.datatools.db2.internal.ui.util.ResourceLoader.FGAC_CORRELATION_COLUMN_LABEL;
		columnNames[4] = com.ibm.datatools.db2.internal.ui.util.ResourceLoader.FGAC_ENABLED_COLUMN_LABEL;
		
		return columnNames;
	}
	
    /**
     * Sets the object so that the data can be retrieved from the database.
     * 
     * @param obj the object to retrieve the data of
     * @param readOnly flag to indicate if the table is read-only
     */
    public void update( SQLObject obj, boolean readOnly )
    {
    	// Objects on which FGAC is not supported are ignored, leaving the previous input and
    	// read-only state in place.
    	if ( obj != null && DB2UIUtility.isFGACSupported( obj ) )
    	{
			m_sqlObject = obj;
			m_readOnly = readOnly;
			// Editors are rebuilt before the new input is set so the schema combo lists the
			// choices for this object.
			updateCellEditors();
			m_tableViewer.setInput( obj );
			// The cursor is only shown when a row is already selected; otherwise it stays hidden
			// and is just redrawn.
			if ( m_table.getSelectionCount() > 0 )
			{
				m_cursor.setVisible( true );
			}
			m_cursor.redraw();
    	}
    }
 	
    /**
     * Gets the image to display in the column.
     * 
     * @param obj the object being displayed
     * @param columnIndex the columns index to return the icon of
     * @return the image to display
     */
    public Image getColumnImage( Object obj, int columnIndex )
	{
    	Image image = null;
    	
		if ( obj != null && obj instanceof DB2Permission )
		{
			DB2Permission permission = ( DB2Permission ) obj;
			if ( PERMISSION_ICON_COLUMN_INDEX.equals( columnIndex ) )
			{
				// Objects that are not catalog objects count as new, so they always get the change
				// marker, as do catalog objects that were modified.
				if ( !( permission instanceof ICatalogObject ) || isObjectModified( permission ) )
	            {
					image = m_resourceLoader.queryImage( "com/ibm/datatools/modeler/properties/util/icons/delta.gif" );
	            }
			}
			else if ( PERMISSION_ENABLED_COLUMN_INDEX.equals( columnIndex ) )
			{
				// The enabled state is drawn as a checkbox image rather than text; getColumnText
				// leaves this column blank.
				boolean isEnabled = permission.isEnable();
				
				if ( isEnabled )
				{
					image = m_resourceLoader.queryImage( "com/ibm/datatools/modeler/properties/util/icons/checkboxselected.gif" );
				}
				else
				{
					image = m_resourceLoader.queryImage( "com/ibm/datatools/modeler/properties/util/icons/checkboxcleared.gif" );
				}
			}
		}
		
		return image;
	}
	
    /**
     * Gets the text to display in the column.
     * 
     * @param obj the object being displayed
     * @param columnIndex the columns index to return the text for
     * @return the text to be displayed in the column
     */
    public String getColumnText( Object obj, int columnIndex )
	{
    	String label = "";
    	
        if ( obj != null && obj instanceof DB2Permission )
        {
        	DB2Permission permission = ( DB2Permission ) obj;
        	
            // The icon and enabled columns fall through and keep the empty label, since both are
            // shown as images.
            if ( PERMISSION_SCHEMA_COLUMN_INDEX.equals( columnIndex ) )
            {
                if ( permission.getSchema() != null )
                {
                	label = permission.getSchema().getName();
                }
            }
            else if ( PERMISSION_NAME_COLUMN_INDEX.equals( columnIndex ) )
            {
            	label = permission.getName();
            }
            else if ( PERMISSION_CORRELATION_COLUMN_INDEX.equals( columnIndex ) )
            {
            	// A null correlation name is returned as is and is not turned into an empty
            	// string.
            	label = permission.getCorrelationName();
            }
        }

        return label;
	}

    /**
     * Called when the TableViewer is asked for it's elements.
     * 
     * @param obj the object being displayed
     * @return the objects to be displayed in the table
     */
	public Object[] getElements( Object obj )
	{
		ArrayList elements = new ArrayList();

		if ( obj != null && obj instanceof DB2Table )
		{
	        DB2Table table = ( DB2Table ) obj;
	        // Each branch copies the permissions into a new list, so the array handed to the
	        // viewer is never the model's own list.
	        if ( table.getPermissions() != null && !table.getPermissions().isEmpty() )
	        {
	            elements.addAll( table.getPermissions() );
	        }
		}
		else if ( obj != null && obj instanceof DB2MaterializedQueryTable )
		{
			DB2MaterializedQueryTable table = ( DB2MaterializedQueryTable ) obj;
	        if ( table.getPermissions() != null && !table.getPermissions().isEmpty() )
	        {
	            elements.addAll( table.getPermissions() );
	        }
		}

        return elements.toArray();
	}
	
	/**
	 * Creates the CellEditors for each column.
	 * 
	 * @return an array of CellEditors
	 */
	protected CellEditor[] getCellEditors()
    {
        List cellEditors = new ArrayList();
        
        cellEditors.add( null );
    	// Schema combo values are indexes into getSchemas(); getValue and modify convert between
    	// index and Schema.
    	cellEditors.add( new ComboBoxCellEditor( m_table, getSchemas(), SWT.READ_ONLY ) );
    	cellEditors.add( new TextCellEditor( m_table ) );
    	cellEditors.add( new TextCellEditor( m_table ) );
    	cellEditors.add( new CheckboxCellEditor( m_table ) );
        
        return ( CellEditor[] ) cellEditors.toArray( new CellEditor[ cellEditors.size() ] );
    }
	
	/**
	 * Checks if the column can be modified.
	 * 
	 * @param element the element to modify
	 * @param property the column to modify
	 * @return true if the column can be modified. Otherwise return false.
	 */
	public boolean canModify( Object element, String property )
	{
		boolean canModify = false;
		
		// Every column except the icon column can be edited, and only when the table is not
		// read-only.
		if ( !m_readOnly && element != null && element instanceof DB2Permission && !property.equals( m_columnNames[PERMISSION_ICON_COLUMN_INDEX.intValue()] ) )
		{
			canModify = true;
		}
		
		return canModify;
	}
	
    /**
     * Gets the value to display in the cell.
     * 
     * @param element the element of the cell
     * @param property the column to get the value for
     * @return the value
     */
	public Object getValue( Object element, String property )
	{
		Object value = null;
		
		if ( element != null && element instanceof DB2Permission )
        {
        	DB2Permission permission = ( DB2Permission ) element;
        	
        	if ( property.equals( m_columnNames[PERMISSION_SCHEMA_COLUMN_INDEX.intValue()] ) )
            {
                // The combo editor works with an index, so the schema is converted to its position
                // in the schema list.
                value = getSchemaIndex( permission.getSchema() );
            }
        	else if ( property.equals( m_columnNames[PERMISSION_NAME_COLUMN_INDEX.intValue()] ) )
        	{
        		value = permission.getName();
        	}
        	else if ( property.equals( m_columnNames[PERMISSION_CORRELATION_COLUMN_INDEX.intValue()] ) )
        	{
        		value = permission.getCorrelationName() == null ? "" : permission.getCorrelationName();
        	}
        	else if ( property.equals( m_columnNames[PERMISSION_ENABLED_COLUMN_INDEX.intValue()] ) )
        	{
        		value = Boolean.valueOf( permission.isEnable() );
        	}
        }
		
        return value;
	}
	
	/**
	 * Performs the update.
	 * 
	 * @param element the element to change
	 * @param property the column to change
	 * @param value the cell's new value
	 */
	public void modify( Object element, String property, Object value )
	{
		if ( element == null )
        {
            return;
        }

		// Here the element is the TableItem and not the permission, unlike in canModify and
		// getValue.
		Object object = ( ( TableItem ) element ).getData();

		if ( object != null && object instanceof DB2Permission )
		{
            DB2Permission permission = ( DB2Permission ) object;
    		DataToolsCompositeTransactionalCommand cmd = new DataToolsCompositeTransactionalCommand( com.ibm.datatools.db2.internal.ui.util.ResourceLoader.FGAC_MODIFY_PERMISSION );
    		if ( property.equals( m_columnNames[PERMISSION_SCHEMA_COLUMN_INDEX.intValue()] ) )
        	{
    			Schema schema = permission.getSchema();
    			
        		// The combo hands back an Integer index, so it is turned into a schema before
        		// comparing, and a set command is only added when the schema changes.
    			Schema newSchema = getSchemaByIndex( ( Integer ) value );
        		if ( newSchema != schema )
        		{
	        		cmd.add( CommandFactory.INSTANCE.createSetCommand(com.ibm.datatools.db2.internal.ui.util.ResourceLoader.FGAC_MODIFY_PERMISSION, permission, DB2ModelPackage.eINSTANCE.getDB2Permission_Schema(), newSchema ) );
        		}
        	}
        	else if ( property.equals( m_columnNames[PERMISSION_NAME_COLUMN_INDEX.intValue()] ) )
        	{
        		String name = permission.getName();
        		
        		// An empty or null name is ignored, so a permission cannot be left without a name.
        		if ( value != null && !( ( String ) value ).equals( "" ) && ( name == null || !name.equals( value ) ) )
        		{
        			cmd.add( CommandFactory.INSTANCE.createSetCommand(com.ibm.datatools.db2.internal.ui.util.ResourceLoader.FGAC_MODIFY_PERMISSION, permission, EcorePackage.eINSTANCE.getENamedElement_Name(), value ) );
        		}
        	}
        	else if ( property.equals( m_columnNames[PERMISSION_CORRELATION_COLUMN_INDEX.intValue()] ) )
        	{
        		String correlationName = permission.getCorrelationName();
        		
        		// A null current correlation name is treated as empty, so a correlation name can be
        		// set for the first time from this cell.
        		if ( value != null && !value.equals( correlationName == null ? "" : correlationName ) )
        		{
        			cmd.add( CommandFactory.INSTANCE.createSetCommand(com.ibm.datatools.db2.internal.ui.util.ResourceLoader.FGAC_MODIFY_PERMISSION, permission, DB2ModelPackage.eINSTANCE.getDB2Permission_CorrelationName(), value ) );
        		}
        	}
        	else if ( property.equals( m_columnNames[PERMISSION_ENABLED_COLUMN_INDEX.intValue()] ) )
        	{
        		boolean isEnabled = permission.isEnable();
        		
        		// The value comes from the checkbox editor; a Boolean is compared with the
        		// autoboxed current state.
        		if ( !value.equals( isEnabled ) )
        		{
        			cmd.add( CommandFactory.INSTANCE.createSetCommand(com.ibm.datatools.db2.internal.ui.util.ResourceLoader.FGAC_MODIFY_PERMISSION, permission, DB2ModelPackage.eINSTANCE.getDB2Permission_Enable(), value ) );
        		}
        	}
        	
        	// The marker annotation is only added when a real change was made, so unchanged edits
        	// leave the model untouched and add nothing to undo.
        	if ( !cmd.isEmpty() )
            {
            	EAnnotation annotation = EcoreFactory.eINSTANCE.createEAnnotation();
            	annotation.setSource( "com.ibm.datatools.core.db2.luw.ui" );
            	annotation.getDetails().put("FGAC_OBJECT_MODIFIED", "TRUE" );
            	// Composing the annotation into the same command makes undo remove the change and
            	// its modified marker together.
            	cmd.compose( CommandFactory.INSTANCE.createAddCommand(com.ibm.datatools.db2.internal.ui.util.ResourceLoader.FGAC_MODIFY_PERMISSION, permission, EcorePackage.eINSTANCE.getEModelElement_EAnnotations(), annotation ) );
            	
            	DataToolsPlugin.getDefault().getCommandManager().execute( cmd );
            }
        	
			// Runs even when nothing changed, so the cell goes back to the model value after an
			// ignored edit.
			m_tableViewer.refresh();
		}
	}
}
