package com.ibm.datatools.logical.ui.properties.inversionEntry;

import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;

import java.util.ListIterator;
import java.util.Vector;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * This groups dependent property elements and passes each update, or an event's object, on to
 * every one of them.
 */
public class InversionEntries extends AbstractGUIElement implements Listener {

    private Vector dependentControls = new Vector();
    private Vector typeDependentControls = new Vector();
    private boolean isReadOnly = false;

    /**
     * Constructor that creates the inversion entry member list
     * 
     * @param parent - the composite parent
     * @param factory - the factory to use to create the controls
     * @param attachToMe - the control to attach to
     * @param invEntryDetails - the invEntry Detail panel
     */
    public InversionEntries(Composite parent,
            TabbedPropertySheetWidgetFactory factory, Control attachToMe,
            InversionEntryDetails invEntryDetails) {
        super();

        // typeDependentControls is still empty here, so getControl returns null and the member
        // list gets no control to attach to.
        typeDependentControls.add(new InversionEntryMemberList(parent,
                factory, getControl(typeDependentControls, 0)));
      
        // update and handleEvent iterate this list, so only elements added here are refreshed.
        dependentControls.addAll(typeDependentControls);
    }

    /**
     * Get the control at the given index in the list.
     * 
     * @param v -
     *            the list to scan
     * @param index -
     *            the index of the entry to get
     * @return Control - the requested control
     */
    private Control getControl(Vector v, int index) {
        // This returns the attached control of the element at index, or null when the index is
        // past the end.
        ListIterator li = v.listIterator();
        while (li.hasNext()) {
            if (li.nextIndex() == index) {
                return ((AbstractGUIElement) li.next()).getAttachedControl();
            }
            li.next();
        }
        return null;
    }

    /**
     * @see com.ibm.datatools.modeler.properties.common.AbstractGUIElement#update(org.eclipse.datatools.modelbase.sql.schema.SQLObject,
     *      boolean)
     */
    public void update(SQLObject sqlObject, boolean readOnly) {
        // The flag is kept so handleEvent, which gets no flag of its own, refreshes with the last
        // one given.
        isReadOnly = readOnly;
        Event newEvent = new Event();
        newEvent.data = sqlObject;
        ListIterator li;
        li = dependentControls.listIterator();
        while (li.hasNext()) {
            ((AbstractGUIElement) li.next()).update(
                    (SQLObject) newEvent.data, readOnly);
        }
    }

    /**
     * Update all dependent controls with the object carried by the event.
     */
    public void handleEvent(Event event) {
        ListIterator li;

        // event.data must be an SQLObject or null.
        li = dependentControls.listIterator();
        while (li.hasNext()) {
            ((AbstractGUIElement) li.next()).update((SQLObject) event.data, isReadOnly);
        }

    }
}
