package com.ibm.datatools.dsws.tooling.ui.actions;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;

/**
 * Superclass of all DSWS actions The document selection listened to is the active view. Subclasses
 * must implement the run() method
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class AbstractDSWSAction extends Action implements ISelectionChangedListener,
        IViewActionDelegate {

    /** Last selection change event send to this action, can be null */
    private SelectionChangedEvent event = null;

    /** Selection provider to which this action will listen */
    private ISelectionProvider selectionProvider = null;

    /**
     * Default constructor, used to initialize action:
     */
    public AbstractDSWSAction() {
        super();
    }

    /**
     * initializes an action
     * 
     * @param view view containing selectionprovider
     * @see org.eclipse.ui.IViewActionDelegate
     */
    public void init(IViewPart view) {
        // Stores the view's selection provider so dispose() can later detach this listener; the
        // view site must already supply one, since the next line dereferences it without a null
        // check.
        setSelectionProvider(view.getSite().getSelectionProvider());
        getSelectionProvider().addSelectionChangedListener(this);
    }

    /**
     * Implemented to satisfy SelectionChangedListener interface,stores the new selection event
     * 
     * @param event selection changed event
     * @see org.eclipse.jface.viewers.ISelectionChangedListener
     */
    public void selectionChanged(SelectionChangedEvent event) {
        // action is attached to a tableviewer in a view
        setEvent(event);
    }

    /**
     * This method is called in any case, be it as action attached to an actionbarfactory, plugin
     * action or otherwise.
     * 
     * @param action the action proxy that handles the presentation portion of the plugin
     * @param selection ISelection
     * @see org.eclipse.ui.IActionDelegate
     */
    public void selectionChanged(IAction action, ISelection selection) {
        // action is attached to a PluginAction
        // in this case we don't have any intuitive event, so reverse engineer one
        selectionChanged(new SelectionChangedEvent(getSelectionProvider(), selection));
    }

    /**
     * Returns the last posted Selection Changed Event, or null if this method hasn't been
     * "listening" to changes from a Selection Provider.
     * 
     * @return the selection changed event
     */
    public SelectionChangedEvent getEvent() {
        return event;
    }

    /**
     * Store a SelectionChangedEvent - used whenever selection changes
     * 
     * @param event
     */
    private void setEvent(SelectionChangedEvent event) {
        this.event = event;
    }

    /**
     * Returns all selected objects from the associated event, always as an array, be it empty.
     * 
     * @return object[]
     */
    public Object[] getSelectedObjects() {
        // wait until initialisation done, avoids nullpointer
        Object[] objs = new Object[] {};
        // Before any selection event has arrived the event is null, so callers get an empty array
        // rather than null.
        if (getEvent() != null && getEvent().getSelection() != null) {
            // For successful operation the view must be structured !!!
            // i.e. a tree- or tableviewer
            TreeSelection selection = (TreeSelection) getEvent().getSelection();
            objs = selection.toArray();
        }
        return objs;
    }

    /**
     * Returns the ISelection object that describes the selection, null if there is no selection
     * 
     * @return ISelection
     */
    public ISelection getSelection() {
        // Null both before the first event and when the event itself carries no selection.
        return (getEvent() != null) ? getEvent().getSelection() : null;
    }

    /**
     * Returns a List of objects for which the selection should be handled by the action
     * 
     * @param type
     * @return List
     */
    public List getMultipleSelection(Class type) {
        // Returns an empty list when the selection is not structured, but the event field is read
        // directly, so calling this before any selection event throws NullPointerException.
        List linkedList = new LinkedList();
        if (event.getSelection() instanceof IStructuredSelection) {
            Iterator i = ((IStructuredSelection) event.getSelection()).iterator();
            while (i.hasNext()) {
                Object nextSelected = i.next();
                // Adaptable elements are added as whatever getAdapter returns for the type, which
                // may be null, so callers can receive null entries.
                if (nextSelected instanceof IAdaptable) {
                    linkedList.add(((IAdaptable) nextSelected).getAdapter(type));
                } else if (type.isAssignableFrom(nextSelected.getClass())) {
                    // Non-adaptable elements are kept only when they are instances of the
                    // requested type and are otherwise dropped silently.
                    linkedList.add(nextSelected);
                }
            }
        }
        return linkedList;
    }

    /**
     * This method is called to run an action either based on the test within the action or, in the
     * plugin action case, on the results of a call to selectionChanged(IAction action).
     * 
     * @param action
     * @see org.eclipse.ui.IActionDelegate
     */
    public abstract void run(IAction action);

    public void dispose() {
        // The provider is null when init was never called, for example when selection only arrives
        // through the IAction path.
        if (getSelectionProvider() != null) {
            getSelectionProvider().removeSelectionChangedListener(this);
        }
    }

    /**
     * @return Returns the selectionProvider.
     */
    private ISelectionProvider getSelectionProvider() {
        return selectionProvider;
    }

    /**
     * @param selectionProvider The selectionProvider to set.
     */
    private void setSelectionProvider(ISelectionProvider selectionProvider) {
        this.selectionProvider = selectionProvider;
    }

}
