package com.ibm.datatools.server.routines.properties;

import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.util.AccessibilityUtils;

import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * <p>
 * Implements a simple check box based element for a routine property page.
 * 
 * @see com.ibm.datatools.modeler.properties.common.AbstractGUIElement
 */
public abstract class PropertyTabButtonElement extends AbstractGUIElement {

    /** Reference to the check box control bound to the property */
    protected Button m_propertyNameButton;

    /** Reference to the routine that is bound to this GUI element */
    protected Routine m_routine;

    /** Reference to the listener that is registered to handle property change events. */
    protected Listener m_propertyNameListener;

    /** Reference to the label that displays the text associated with the property tab */
    protected CLabel m_propertyNameLabel;

    /**
     * <p>
     * Construct a new simple button element and register the element as the same event handler used to handle changes
     * to the property value.
     * 
     * @param composite The composite.
     * @param factory The factory.
     * @param attachTo the control attached to.
     */
    public PropertyTabButtonElement(final Composite composite, final TabbedPropertySheetWidgetFactory factory,
            final Control attachTo) {
        // create check box attached to the specified attachTo
        m_propertyNameButton = new Button(composite, SWT.CHECK);
        // The check box is offset from the parent's left edge by the shared label width and sits 5
        // pixels below the control it follows, so it lines up with the text and combo elements.
        FormData tempLayout = new FormData();
        tempLayout.left = new FormAttachment(0, PropertyTabTextElement.MY_LABEL_WIDTH);
        tempLayout.top = new FormAttachment(attachTo, 5);
        m_propertyNameButton.setLayoutData(tempLayout);

        // create Label and attach button
        m_propertyNameLabel = factory.createCLabel(composite, ""); //$NON-NLS-1$

        // attach Label to button on the left
        final FormData textLabelData = new FormData();
        textLabelData.left = new FormAttachment(0, 0);
        // The label fills from the left edge up to 5 pixels short of the check box and is
        // vertically centred on it, so the label text stays beside the box.
        textLabelData.right = new FormAttachment(m_propertyNameButton, -5);
        textLabelData.top = new FormAttachment(m_propertyNameButton, 0, SWT.CENTER);
        m_propertyNameLabel.setLayoutData(textLabelData);

        // Links the label to the check box so assistive tools read the label text as the check box
        // name.
        AccessibilityUtils.associateLabelandCheckBox(m_propertyNameLabel, m_propertyNameButton);
        // One listener instance is kept in a field so the same object can be registered for
        // several event types, and also removed and re-added later.
        m_propertyNameListener = new Listener() {

            public void handleEvent(Event event) {
                onSelectionChanged(event);
            }
        };

        // add listeners
        m_propertyNameButton.addListener(SWT.FocusOut, m_propertyNameListener);
        // Changes are reported on focus loss and on default selection, not on plain SWT.Selection,
        // so toggling the box alone does not call onSelectionChanged until one of these events
        // fires.
        m_propertyNameButton.addListener(SWT.DefaultSelection, m_propertyNameListener);
    }

    /**
     * <p>
     * Callback for handling the property selection changed event of the button widget.
     * 
     * @param event The event object describing the event.
     */
    protected abstract void onSelectionChanged(final Event event);

    /**
     * <p>
     * Get the attached widget for button control.
     * 
     * @return The widget.
     */
    @Override
    public Control getAttachedControl() {
        // Following elements attach below this check box, so it is the control that must be
        // returned here.
        return m_propertyNameButton;
    }

}
