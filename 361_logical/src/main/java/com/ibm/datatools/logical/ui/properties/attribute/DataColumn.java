/*
 * Groups an attribute's data type editor with eight dependent field elements stacked below it.
 * update() stores the attribute and the read-only flag, clears every control and refreshes only
 * the data type field. The dependent fields are refreshed when the data type field fires a
 * DatatypeChangeEvent through the listener given at construction, using the object carried by that
 * event. All controls are built in the constructor, before any call to update or clearControls.
 */
package com.ibm.datatools.logical.ui.properties.attribute;

import com.ibm.datatools.modeler.properties.column.DatatypeChangeEvent;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.db.models.logical.Attribute;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class DataColumn extends AbstractGUIElement
{
    private Attribute       attribute       = null;
    private DatatypeField m_dataType ;
    private boolean                 m_isReadOnly     = false ;
    
    protected Button m_computedColumn = null ;
    protected AbstractGUIElement[] m_dependentElements ;
    /**
     * Must equal the number of fields that AddElements creates, which is eight; adding a field
     * without raising it makes the next assignment throw ArrayIndexOutOfBoundsException.
     */
    private static final int NUM_DEPENDENT_ELEMENTS = 8 ;

    public DataColumn(Composite parent,
            TabbedPropertySheetWidgetFactory widgetFactory, Control previousElement)
    {
        AddElements(parent, widgetFactory, previousElement) ;
    }
    
    /**
     * Lays out a chain in which each element is attached to the control of the one before it,
     * starting from the data type field.
     */
    protected void AddElements(Composite parent,
            TabbedPropertySheetWidgetFactory widgetFactory, Control previousElement)
    {
        m_dataType = new DatatypeField(
                parent,
                widgetFactory,
                previousElement,
                new Listener()
                {
                    public void handleEvent(Event event)
                    {
                        onDataTypeChanged(event);
                    }
                }
               ) ;
        m_dependentElements = new AbstractGUIElement[NUM_DEPENDENT_ELEMENTS] ;
        
        // Add dependent elements to array.
        //
        int dependentIndex = 0;
        // attachedIndex stays one behind dependentIndex. When ScaleField is created, slot 1 is
        // filled while slot 0 (LengthPrecisionField) supplies its anchor, and both counters then
        // advance.
        int attachedIndex  = 0;
        
        // The first dependent field is anchored to the data type field, not to an array slot.
        m_dependentElements[dependentIndex++] = new LengthPrecisionField(
                                    parent, widgetFactory, m_dataType.getAttachedControl()) ;
        m_dependentElements[dependentIndex++] = new ScaleField(
                                    parent, widgetFactory, 
                                    m_dependentElements[attachedIndex++].getAttachedControl()) ;
        
        m_dependentElements[dependentIndex++] = new DefaultValueField(
                                    parent, widgetFactory, 
                                    m_dependentElements[attachedIndex++].getAttachedControl()) ;

        m_dependentElements[dependentIndex++] = new DatatypeQualifierField(
                                    parent, widgetFactory, 
                                    m_dependentElements[attachedIndex++].getAttachedControl()) ;

        m_dependentElements[dependentIndex++] = new PrimaryKeyField(
                                    parent, widgetFactory, 
                                    m_dependentElements[attachedIndex++].getAttachedControl()) ;
                                    
        m_dependentElements[dependentIndex++] = new RequiredField(

                                    parent, widgetFactory, 
                                    m_dependentElements[attachedIndex++].getAttachedControl()) ;
                                    
        m_dependentElements[dependentIndex++] = new SurrogateKeyField(
                                    parent, widgetFactory, 
                                    m_dependentElements[attachedIndex++].getAttachedControl()) ;

        // Fills the last slot, index 7, and ends with dependentIndex at 8 and attachedIndex at 7.
        m_dependentElements[dependentIndex++] = new DerivedField(
                                    parent, widgetFactory, 
                                    m_dependentElements[attachedIndex++].getAttachedControl()) ;

    }

    /**
     * Clears the data type field and then each non-null dependent field.
     */
    public void clearControls()
    {
        if(m_dataType!=null)
            m_dataType.clearControls();
        
        int numDependents = m_dependentElements.length ;

        int curDependent ;
        for (curDependent = 0; curDependent < numDependents; curDependent++)
        {
            if(m_dependentElements[curDependent]!=null)
               m_dependentElements[curDependent].clearControls();
        }
    }
    
    /**
     * A non-Attribute object fails the cast; a null one only clears the controls and stores the
     * flag.
     */
    public void update(SQLObject sqlObj, boolean isReadOnly)
    {
        attribute = (Attribute) sqlObj;
        clearControls();
        if(attribute != null)
            m_dataType.update(attribute, isReadOnly);
        
        m_isReadOnly = isReadOnly;
    }

    public Control getAttachedControl()
    {
        return m_computedColumn;
    }
    
    /**
     * Events that are not DatatypeChangeEvents are ignored. Dependent fields are updated with the
     * event's object, not the stored attribute, and with the flag saved by the last update.
     */
    public void onDataTypeChanged(Event event)
    {
        // A datatype has been selected!  
        //
        if (event instanceof DatatypeChangeEvent)
        {
            SQLObject theObj = ((DatatypeChangeEvent) event).getObject();
            int numDependents = m_dependentElements.length ;
            int curDependent ; 
            for (curDependent = 0; curDependent < numDependents; curDependent++)
            {
                if(m_dependentElements[curDependent]!=null)
                   m_dependentElements[curDependent].update(theObj,m_isReadOnly);
           }
        }
    }
    
    public void onDomainChanged(Event e)
    {
        
    }
    
    /**
     * Refreshes the data type field from the stored attribute and read-only flag.
     */
    public void onComputedColumnCheckedChanged(Object sqlObject, Event e)
    {
        m_dataType.update(attribute, m_isReadOnly);
    }
}
