package com.ibm.datatools.server.routines.properties;

import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.util.AccessibilityUtils;
import com.ibm.datatools.server.routines.util.ServerRoutinesMessages;

import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * <p>
 * Implements a simple text based element for a routine property page. It captures when the user leaves the text
 * field so that subclasses can persist the entered value.
 * 
 * @see com.ibm.datatools.modeler.properties.common.AbstractGUIElement
 */
public abstract class PropertyTabTextElement extends AbstractGUIElement {

    /**
     * defining a static label width
     */
    public static int MY_LABEL_WIDTH;
    static {
        // using 8 as the average width for the label text
        MY_LABEL_WIDTH = ServerRoutinesMessages.PRECOMPILE_OPTIONS_LABEL_TEXT.length() * 8;
    }

    /** Reference to the text control bound to the property */
    protected Text m_propertyNameText = null;

    /** Reference to the routine that is bounded to this GUI element */
    protected Routine m_routine = null;

    /** Reference to the listener that is registered to handle property change events. */
    protected Listener m_propertyNameTextListener = null;

    /** Reference to the label that displays the text associated with the property tab */
    protected CLabel m_propertyNameLabel = null;

    /**
     * <p>
     * 
     * Construct a new simple text element and register the element as the same event handler used to handle changes to
     * the property value.
     * 
     * @param composite The parent composite.
     * @param factory The widget factory that can be used to create widgets.
     * @param attachedControl The control to attach to.
     */
    public PropertyTabTextElement(Composite composite, TabbedPropertySheetWidgetFactory factory,
            Control attachedControl) {
        // create Text
        m_propertyNameText = factory.createText(composite, ""); //$NON-NLS-1$

        //attached to the specified attachTo control.
        FormData tempData = new FormData();
        // A preceding control gives this text field its left and right edges, and the field sits 4
        // pixels below it.
        if (attachedControl != null) {
            tempData.left = new FormAttachment(attachedControl, 0, SWT.LEFT);
            tempData.right = new FormAttachment(attachedControl, 0, SWT.RIGHT);
            tempData.top = new FormAttachment(attachedControl, 4, SWT.BOTTOM);
        } else {
            // use MY_LABEL_WIDTH as average width of the label
            if (110 > MY_LABEL_WIDTH)
                MY_LABEL_WIDTH = 110;
            // The offset is at least 110 pixels. The estimate is the precompile label length times
            // 8, so a 10 character label gives 80, which is raised to 110. The raised value is
            // written back to the shared static, so elements built afterwards see it too.
            tempData.left = new FormAttachment(0, MY_LABEL_WIDTH);
            // right edge as percentage of the parent
            tempData.right = new FormAttachment(100, 0);
            tempData.top = new FormAttachment(0, 0);
        }
        m_propertyNameText.setLayoutData(tempData);

        // create Label and attach text
        m_propertyNameLabel = factory.createCLabel(composite, ""); //$NON-NLS-1$

        // attach Label to text box on the left
        final FormData textLabelData = new FormData();
        textLabelData.left = new FormAttachment(0, 0);
        // The label ends 5 pixels before the text field and is vertically centred on it.
        textLabelData.right = new FormAttachment(m_propertyNameText, -5);
        textLabelData.top = new FormAttachment(m_propertyNameText, 0, SWT.CENTER);
        m_propertyNameLabel.setLayoutData(textLabelData);

        // Links the label to the text field so assistive tools announce the field by its label.
        AccessibilityUtils.associateLabelAndText(m_propertyNameLabel,m_propertyNameText);

        // Change the label and text text selection mechanism. Every time the user selects an option
        // or changes text, the property is
        // set immediately after the event is handled.
        m_propertyNameTextListener = new Listener() {

            public void handleEvent(Event event) {
                onLeaveText(event);
            }
        };

        // add listeners
        m_propertyNameText.addListener(SWT.FocusOut, m_propertyNameTextListener);
        // Edits are committed on focus loss or on Enter, not on each keystroke.
        m_propertyNameText.addListener(SWT.DefaultSelection, m_propertyNameTextListener);
        // The field starts read-only. Subclasses decide whether it is editable when they bind a
        // routine.
        m_propertyNameText.setEditable(false);
    }

    /**
     * <p>
     * Callback for handling when the value for the property is changed.
     * 
     * @param event The event object describing the event.
     */
    protected abstract void onLeaveText(final Event event);

    /**
     * <p>
     * Get the attached widget for this property editor.
     * 
     * @return The widget.
     */
    @Override
    public Control getAttachedControl() {
        // Elements added after this one attach below this text field.
        return m_propertyNameText;
    }

}
