package com.ibm.datatools.logical.ui.properties.groupAttribute;

import com.ibm.datatools.modeler.properties.column.DatatypeChangeEvent;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.db.models.logical.GroupAttribute;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * DataColumn holds the data type field of a group attribute together with the fields that
 * depend on the selected data type.
 * 
 */
public class DataColumn extends AbstractGUIElement {

    /**
     * Number of dependent elements this group manages.
     */
    private static final int NUM_DEPENDENT_ELEMENTS = 7;

    private GroupAttribute groupAttribute = null;

    private DatatypeField m_dataType;

    private boolean m_isReadOnly = false;

    protected Button m_computedColumn = null;

    /**
     * All dependent elements that this class is managing.
     */
    protected AbstractGUIElement[] m_dependentElements;

    /**
     * Full constructor.
     * 
     * @param composite
     *            The enclosing composite (This implied that composite has a GridLayout with no
     *            columns or rows, so that when the GUI elements are created via this class, they
     *            are aligned properly with the rest of the GUI elements).
     * @param attachedControl
     *            The control inside of composite to which the first control of this object should
     *            be attached. (See getAttachedControl).
     */
    public DataColumn(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl) {
        AddElements(composite, factory, attachedControl);
    }

    /**
     * Creates all elements and adds them to the specified <code>composite</code> in specified
     * location.
     * 
     * @param composite
     *            Composite
     * @param factory
     *            TabbedPropertySheetWidgetFactory
     * @param attachedControl
     *            Control
     */
    protected void AddElements(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl) {

        m_dataType = new DatatypeField(composite, factory, attachedControl, new Listener() {

            public void handleEvent(Event event) {
                onDataTypeChanged(event);
            }
        });

        // Only four of the slots are filled below. The rest stay null, so every loop over this
        // array must skip null entries.
        m_dependentElements = new AbstractGUIElement[NUM_DEPENDENT_ELEMENTS];
        int dependentIndex = 0;
        // attachedIndex trails dependentIndex by one, so each field attaches below the field
        // created just before it. Length/Precision attaches to the data type field, Scale to slot
        // 0, Default Value to slot 1, and Derived to slot 2.
        int attachedIndex = 0;

        // Add the Length/Precision field
        m_dependentElements[dependentIndex++] = new LengthPrecisionField(composite, factory, m_dataType.getAttachedControl());

        // Add the Scale field
        m_dependentElements[dependentIndex++] = new ScaleField(composite, factory, m_dependentElements[attachedIndex++].getAttachedControl());

        // Add the Default Value field
        m_dependentElements[dependentIndex++] = new DefaultValueField(composite, factory, m_dependentElements[attachedIndex++].getAttachedControl());

        // Add the Derived Column field
        m_dependentElements[dependentIndex++] = new DerivedField(composite, factory, m_dependentElements[attachedIndex++].getAttachedControl());

    }

    @Override
    public void clearControls() {
        if (m_dataType != null)
            m_dataType.clearControls();
        int numDependents = m_dependentElements.length;
        for (int curDependent = 0; curDependent < numDependents; curDependent++) {
            if (m_dependentElements[curDependent] != null)
                m_dependentElements[curDependent].clearControls();
        }

    }

    /**
     * @see com.ibm.datatools.modeler.properties.common.IPropertyElement#update(SQLObject, boolean)
     */
    @Override
    public void update(SQLObject obj, boolean readOnly) {

        // A non-null object that is not a GroupAttribute throws ClassCastException here. Null only
        // clears the controls.
        groupAttribute = (GroupAttribute) obj;

        clearControls();

        // During this call the data type field reports back through onDataTypeChanged. That method
        // passes m_isReadOnly to the dependents, and the flag is assigned below.
        if (groupAttribute != null)
            m_dataType.update(groupAttribute, readOnly);

        m_isReadOnly = readOnly;

    }

    @Override
    public Control getAttachedControl() {
        return m_computedColumn;
    }

    /**
     * Passes the changed object on to all dependent elements.
     */
    public void onDataTypeChanged(Event event) {
        // Only a DatatypeChangeEvent carries the object. Any other event is ignored.
        if (event instanceof DatatypeChangeEvent) {
            SQLObject theObj = ((DatatypeChangeEvent) event).getObject();
            int numDependents = m_dependentElements.length;
            for (int curDependent = 0; curDependent < numDependents; curDependent++) {
                if (m_dependentElements[curDependent] != null) {
                    m_dependentElements[curDependent].update(theObj, this.m_isReadOnly);
                }
            }
        }
    }

    /**
     * onComputedColumnCheckedChanged.
     */
    public void onComputedColumnCheckedChanged(Object obj, Event event) {
        // Refresh the data type field
        m_dataType.update(groupAttribute, m_isReadOnly);
    }

    /**
     * onDomainChanged.
     */
    public void onDomainChanged(Event event) {

    }
}
