/*
 * Builds the column section of the property sheet: a computed-column check box on top, a data type
 * control below it, and a chain of dependent controls stacked under that, each one attached below
 * the one before it. Updates flow downward: update or doUpdate loads the column into the check box
 * and data type control, and change events from the data type and interval qualifier controls are
 * fanned out to the dependents. The read-only flag from the last update is kept in m_readOnly, so
 * the event handlers refresh the dependents under the same editability as the last load.
 */
package com.ibm.datatools.modeler.properties.column;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.internal.core.util.ModelHelper;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.common.PropertyUtil;
import com.ibm.datatools.modeler.properties.sequence.SequenceProperties;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.DerivedTable;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class DataColumn extends AbstractGUIElement 
{
	/**
	 * Array size; AddElements fills all eight slots (precision through interval qualifier), so
	 * adding a dependent means raising this count.
	 */
	private static final int NUM_DEPENDENT_ELEMENTS = 8;

	private Column m_column = null;
	private Datatype m_dataType;
	/**
	 * Slot of the DefaultValue element in m_dependentElements; set to 2 in AddElements and used to
	 * relabel it when the computed flag changes.
	 */
	private int m_defaultValueIndex = -1;
	protected Button m_computedColumn = null;
    protected AbstractGUIElement[] m_dependentElements;
    protected IntervalQualifier m_intervalQualifier;

	public DataColumn( Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl )
	{
		AddGeneratedElement(composite, factory, attachedControl);
		AddElements(composite, factory, attachedControl);
	}
	
	protected void AddGeneratedElement( Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl )
	{
        // The check box starts disabled; doUpdate enables it only when PropertyUtil reports that
        // computed expressions are supported for the column.
        m_computedColumn = factory.createButton( composite, "", SWT.FLAT | SWT.CHECK );
		m_computedColumn.setSize( new Point( 140, 21 ));
		m_computedColumn.setEnabled( false );
        FormData data = new FormData();
        data.left = new FormAttachment( 0, 0 );
        data.top = new FormAttachment( 0, 0 );
        m_computedColumn.setLayoutData( data );
        m_computedColumn.setText( ResourceLoader.COMPUTED_COLUMN_TEXT );
        m_computedColumn.addListener(SWT.Selection, new Listener()
        {
        	public void handleEvent(Event event)
            {
           		onComputedColumnCheckedChanged(m_computedColumn, event);                                                               
            }
        });	
	}
	
	protected void AddElements( Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl )
	{
		// The data type control is laid out relative to the check box, and its listener routes
		// data type changes to onDataTypeChanged.
		m_dataType = new Datatype( composite, factory, m_computedColumn, new Listener()
		{
			public void handleEvent( Event event )
			{
				onDataTypeChanged( event );
			}
		} );
		
		
		m_dependentElements = new AbstractGUIElement[NUM_DEPENDENT_ELEMENTS];
		// curID is the next free slot and prevID trails it by one, so each new element attaches to
		// the control of the element created just before it; for example Scale (slot 1) attaches
		// to Precision (slot 0).
		int curID = 0;
		int prevID = 0;
		
		m_dependentElements[curID++] = new Precision( composite, factory, m_dataType.getAttachedControl() );		
		m_dependentElements[curID++] = new Scale( composite, factory, m_dependentElements[prevID++].getAttachedControl() );
		
		m_defaultValueIndex = curID;
		m_dependentElements[curID++] = new DefaultValue( composite, factory, m_dependentElements[prevID++].getAttachedControl() );
		m_dependentElements[curID++] = new PrimaryKey( composite, factory, m_dependentElements[prevID++].getAttachedControl() );
		m_dependentElements[curID++] = new NotNull( composite, factory, m_dependentElements[prevID++].getAttachedControl() );
		m_dependentElements[curID++] = new Identity( composite, factory, m_dependentElements[prevID++].getAttachedControl() );
		// The sequence controls start hidden and are handed to the Identity element in slot 5.
		m_dependentElements[curID++] = new SequenceProperties( composite, factory, m_dependentElements[prevID++].getAttachedControl() );((SequenceProperties)m_dependentElements[curID-1]).showControls(false);
		((Identity)m_dependentElements[5]).setSequenceProperties(((SequenceProperties)m_dependentElements[curID-1]));
		
		// prevID is 6 here, so the interval qualifier is laid out below the sequence controls and
		// becomes slot 7, the last one.
		m_intervalQualifier = new IntervalQualifier( composite, factory, m_dependentElements[prevID++].getAttachedControl(), new Listener()
		{
			public void handleEvent( Event event )
			{
				onIntervalQualifierChanged( event );
			}
		} );
		m_dependentElements[curID++] = m_intervalQualifier;
	}


	@Override
	public void clearControls()
	{
        if (m_dataType != null)
        {
        	m_dataType.clearControls();
        }

        int numDependents = m_dependentElements.length;
        for (int curDependent = 0; curDependent < numDependents; ++curDependent)
        {
            if (m_dependentElements[curDependent] != null)
            {
                m_dependentElements[curDependent].clearControls();
            }
        }
	}

	public void doUpdate( SQLObject obj, boolean readOnly  )
	{
        // Updates can still arrive after the sheet's widgets are gone; touching a disposed widget
        // would fail, so nothing is done.
        if (m_computedColumn.isDisposed())  //widget already disposed
        {
            return;
        }
        
        m_column = (Column) obj;
        m_readOnly = readOnly;

		// Controls are cleared before loading, so a null object leaves everything blank.
		clearControls();
        if (m_column != null)
        {
        	// The box is checked exactly when the column has a generate expression.
        	m_computedColumn.setSelection(m_column.getGenerateExpression() != null );

        	m_computedColumn.setEnabled(PropertyUtil.querySupportsComputedExpression( m_column ));
            m_dataType.update(m_column, readOnly);
        }
	}
	
    @Override
    public void update(SQLObject obj, boolean readOnly) 
    {
    	// For a column of a derived table, the database definition for its vendor and version
    	// decides whether the data type may change; if not, the whole section is forced read-only.
    	Table colTable = obj != null ? ((Column)obj).getTable() : null;
    	if( colTable != null && colTable instanceof DerivedTable )
    	{
    		Database db = colTable.getSchema().getDatabase();
    		DatabaseDefinition dbDef = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(db.getVendor(), db.getVersion());
    		if( !ModelHelper.supportsColumnDatatypeChange(dbDef, (DerivedTable)colTable) )
    		{
    			readOnly = true; //make it readonly
    		}
    	}
    	this.doUpdate(obj, readOnly);
    	// The superclass update runs only when doUpdate enabled the check box, that is, when
    	// computed expressions are supported.
    	boolean enabled = m_computedColumn.getEnabled(); 
        if (enabled)
        {
            super.update(obj, readOnly);
        }
    }
    
    @Override
    public void update (SQLObject obj, boolean readOnly, boolean isDefaultValue)
    {
        // Unlike the two-argument update, this one skips the derived-table check and always calls
        // the superclass.
        this.doUpdate(obj, readOnly);
        super.update(obj, readOnly, isDefaultValue);
    }

    @Override
    public Control getAttachedControl()
    {
        return m_computedColumn;
    }
    
    @Override
    public void EnableControls( boolean enable )
    {
        // Only the check box is toggled; the data type and dependent controls are left as they
        // are.
        m_computedColumn.setEnabled( enable );
    }
	
	public void onDataTypeChanged( Event event )
	{
		if( event instanceof DatatypeChangeEvent )
		{
			SQLObject theObj = ((DatatypeChangeEvent)event).getObject();
			boolean selectedDatatype = ((DatatypeChangeEvent)event).isSelectedDatatype();
	        int numDependents = m_dependentElements.length;
	        for (int curDependent = 0; curDependent < numDependents; ++curDependent)
	        {
	            if (m_dependentElements[curDependent] != null)
	            {
	            	// Precision and Scale get the three-argument update carrying whether a data
	            	// type was selected; every other dependent gets the plain update.
	            	if((m_dependentElements[curDependent] instanceof Precision || m_dependentElements[curDependent] instanceof Scale) && (m_intervalQualifier != null))
	            		m_dependentElements[curDependent].update(theObj, m_readOnly, selectedDatatype);
	            	else
	            		m_dependentElements[curDependent].update(theObj, m_readOnly);
	            }
	        }
		}
	}

	public void onIntervalQualifierChanged( Event event )
	{
		// Events of any other type are ignored.
		if( event instanceof IntervalQualifierChangeEvent )
		{
			SQLObject theObj = ((IntervalQualifierChangeEvent)event).getObject();
	        int numDependents = m_dependentElements.length;
	        for (int curDependent = 0; curDependent < numDependents; ++curDependent)
	        {
	            if (m_dependentElements[curDependent] != null)
	            {
	            	// Only Precision and Scale are refreshed, always with true as the third
	            	// argument; the other dependents are left untouched.
	            	if( m_dependentElements[curDependent] instanceof Precision && (m_intervalQualifier != null))
	            		m_dependentElements[curDependent].update(theObj, m_readOnly, true);
	            	else if( m_dependentElements[curDependent] instanceof Scale && (m_intervalQualifier != null))
	            		m_dependentElements[curDependent].update(theObj, m_readOnly, true);
	            }
	        }
		}
	}

	
	public void onComputedColumnCheckedChanged( Object obj, Event event )
	{
        ICommand cmd;
        
        // The new check box state decides both the command and the DefaultValue label: checked
        // gives a generated column with the generate-expression label, unchecked restores the
        // default value label.
        if (m_computedColumn.getSelection())
        {
            cmd = CommandFactory.INSTANCE.createSetGeneratedColumnCommand(ResourceLoader.GENERATED_CHANGE, m_column, true );
            ((DefaultValue)m_dependentElements[m_defaultValueIndex]).setLabel( ResourceLoader.GENERATE_EXPRESSION_LABEL_TEXT );
        }
        else
        {
            cmd = CommandFactory.INSTANCE.createSetGeneratedColumnCommand(ResourceLoader.GENERATED_CHANGE, m_column, false );
            ((DefaultValue)m_dependentElements[m_defaultValueIndex]).setLabel( ResourceLoader.DEFAULT_VALUE_LABEL_TEXT  );
        }
        DataToolsPlugin.getDefault().getCommandManager().execute( cmd );
		// The data type control is reloaded after the command runs so it shows the column's
		// changed state.
		m_dataType.update( m_column, m_readOnly );
	}

	public void onDomainChanged(Event event)
	{
		if (event instanceof DomainChangeEvent )
		{
            // The column comes from the event, not from m_column.
            Column theColumn = ((DomainChangeEvent)event).getColumn();
        	m_dataType.update(theColumn, m_readOnly);
		}
	}
}
