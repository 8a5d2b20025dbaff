package com.ibm.datatools.server.routines.properties;

import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;

import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * <p>
 * Implements a simple combobox element for a routine property page.
 * 
 * @see com.ibm.datatools.modeler.properties.common.AbstractGUIElement
 */
public abstract class PropertyTabComboBoxElement extends AbstractGUIElement {

    /** Reference to the label that displays the text associated with the property tab */
    protected CLabel m_propertyLabel = null;

    /** Reference to the combo box control bound to the property */
    protected CCombo m_propertyComboBox;

    /** Reference to the routine that is bounded to this GUI element */
    protected Routine m_routine = null;

    /** Reference to the listener that is registered to handle property change events. */
    protected Listener m_propertyChangedHandler = null;

    /**
     * <p>
     * Construct a new simple combo element and register the element as the same event handler used to handle changes
     * to the property value.
     * 
     * @param composite The parent composite.
     * @param factory The tabbed property sheet widget factory.
     * @param attachedControl the control to attach to.
     */
    public PropertyTabComboBoxElement(Composite composite, TabbedPropertySheetWidgetFactory factory,
            Control attachedControl) {
        // create combobox
        m_propertyComboBox = new CCombo(composite, SWT.NONE);

        //attached to the specified attachTo control.
        FormData tempData = new FormData();
        // With a preceding control, the combo takes that control's left and right edges and sits 4
        // pixels below it, so the elements form one aligned column.
        if (attachedControl != null) {
            tempData.left = new FormAttachment(attachedControl, 0, SWT.LEFT);
            tempData.right = new FormAttachment(attachedControl, 0, SWT.RIGHT);
            tempData.top = new FormAttachment(attachedControl, 4, SWT.BOTTOM);
        } else {
            // The first element has nothing above it, so it is placed at the top of the parent,
            // offset by the shared label width, and stretched to the parent's right edge.
            tempData.left = new FormAttachment(0, PropertyTabTextElement.MY_LABEL_WIDTH);
            // right edge as percentage of the parent
            tempData.right = new FormAttachment(100, 0);
            tempData.top = new FormAttachment(0, 0);
        }
        m_propertyComboBox.setLayoutData(tempData);

        // create Label and attach to combo box
        m_propertyLabel = factory.createCLabel(composite, ""); //$NON-NLS-1$

        // attach Label to combo box on the left
        final FormData textLabelData = new FormData();
        textLabelData.left = new FormAttachment(0, 0);
        // The label ends 5 pixels before the combo and is vertically centred on it.
        textLabelData.right = new FormAttachment(m_propertyComboBox, -5);
        textLabelData.top = new FormAttachment(m_propertyComboBox, 0, SWT.CENTER);
        m_propertyLabel.setLayoutData(textLabelData);

        // Change the label and button text selection mechanism. Every time the user selects an option, the property is
        // set immediately after the event is handled.
        m_propertyChangedHandler = new Listener() {

            // The combo itself is passed as the widget, so subclasses get the source without
            // reading it from the event.
            public void handleEvent(Event event) {
                onSelectionChanged(m_propertyComboBox, event);
            }
        };

        // add listeners
        m_propertyComboBox.addListener(SWT.Selection, m_propertyChangedHandler);
        // Selection fires when an item is picked, and DefaultSelection fires when Enter is
        // pressed, so both paths go through the same handler.
        m_propertyComboBox.addListener(SWT.DefaultSelection, m_propertyChangedHandler);
    }

    /**
     * <p>
     * Callback for handling when the value for the property is changed.
     * 
     * @param widget The widget that initiated the change.
     * @param event The event object describing the event.
     */
    protected abstract void onSelectionChanged(final Object widget, final Event event);

    /**
     * Get the attached widget for this property editor.
     * 
     * @return The widget.
     */
    @Override
    public Control getAttachedControl() {
        // Elements added after this one attach below the combo box.
        return m_propertyComboBox;
    }

    /**
     * Remove all items from the combo box.
     */
    public void clearControls() {
        // This only empties the item list; the label and the bound routine stay as they are.
        m_propertyComboBox.removeAll();
    }

    /**
     * <p>
     * Set the menu label text.
     * 
     * @param labelStr The label string.
     */
    protected void setLabel(String labelStr) {
        // The label starts empty in the constructor, so subclasses call this to show text.
        m_propertyLabel.setText(labelStr);
    }
}
