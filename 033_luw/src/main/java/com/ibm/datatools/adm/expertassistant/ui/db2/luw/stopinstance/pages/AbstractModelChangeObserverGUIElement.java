package com.ibm.datatools.adm.expertassistant.ui.db2.luw.stopinstance.pages;

import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.common.IGUIElement2;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;

/**
 * An extension to AbstractGUIElement, which will act as an observer of model change notification.
 *
 */
public abstract class AbstractModelChangeObserverGUIElement extends AbstractGUIElement implements Adapter, IGUIElement2 {
    
    /**
     * Only the notifier last passed to setTarget is kept; dispose unhooks from that one alone.
     */
    private Notifier modelElement;
    
    /** (non-Javadoc)
     * @see org.eclipse.emf.common.notify.Adapter#getTarget()
     */
    public Notifier getTarget() {
        return this.modelElement;
    }

    /** (non-Javadoc)
     * @see org.eclipse.emf.common.notify.Adapter#setTarget(org.eclipse.emf.common.notify.Notifier)
     */
    public void setTarget(Notifier modelElement) {
        this.modelElement = modelElement;
    }

    /** (non-Javadoc)
     * @see org.eclipse.emf.common.notify.Adapter#isAdapterForType(java.lang.Object)
     */
    public boolean isAdapterForType(Object type) {
        // Always false, so lookups by type through EMF adapter factories never return this
        // element.
        return false;
    }

    /**
     * When the page gets disposed it will unhook this listener from the ICommand.
     *
     */
    public void dispose() {
        // Null when the element was never attached, so dispose before attachment does nothing.
        if(modelElement != null) {
            modelElement.eAdapters().remove(this);
        }
    }
}
