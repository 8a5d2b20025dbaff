package com.ibm.datatools.modeler.properties.index;

import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;

import java.util.ListIterator;
import java.util.Vector;

import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * A AbstractGUIElement holding the index fill factor control.
 * @see IndexFillFactor
 */
public class IndexPCTFreePage extends AbstractGUIElement implements Listener {

    /**
     * The controls that update() and handleEvent() forward to.
     */
    private Vector dependentControls = new Vector();
    
    /** 
     * A list of all GUI elements that are also dependent on a particular
     * IndexType.
     */
    private Vector typeDependentControls = new Vector();
    
    private boolean m_isReadOnly = false;

    /**
     * A detail page for the index fill factor.
     * @param composite the parent control.
     * @param page to provide access to the widget factory.
     */
    public IndexPCTFreePage(Composite composite, TabbedPropertySheetPage page){

        TabbedPropertySheetWidgetFactory factory = page.getWidgetFactory();
        /* add GUI elements to the typeDependentControls collection.
         * The elements are then all added to the dependent controls collection
         * which is updated when this element is updated */
        typeDependentControls.add(new IndexFillFactor(composite, factory, null));
        // Copied once at construction. Anything added to typeDependentControls later is not
        // updated.
        dependentControls.addAll(typeDependentControls);
    }

    /**
     * Wraps the object in an event to trigger the control update.
     * @see AbstractGUIElement#update(SQLObject, boolean)
     */
    public void update(SQLObject sqlObject, boolean isReadOnly){
        // Stored before handleEvent runs, because handleEvent reads m_isReadOnly rather than
        // taking it as a parameter.
        this.m_isReadOnly = isReadOnly;
                
        Event e = new Event();
        e.data = sqlObject;
        handleEvent(e);
    }
    
    /**
     * Using the event's data (Index) update each of the
     * dependentControls (currently a single control).
     * @see Listener#handleEvent(Event)
     */
    public void handleEvent(Event event){

        // event.data is cast to Index for every control. A non-Index SQLObject passed to update()
        // fails with a ClassCastException here.
        for(ListIterator controls = this.dependentControls.listIterator(); 
            controls.hasNext();){
            ((AbstractGUIElement)controls.next()).update(
                    (Index)event.data, m_isReadOnly);
        }
    }


}
