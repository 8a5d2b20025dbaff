/*
 * Keeps problem-marker state on EMF model objects, grouped by the workspace resource they belong
 * to. Each new adapter attaches itself to its target's adapter list and joins a static map from
 * resource to adapter list, and callers can store a severity on it. flush undoes both links for
 * adapters matching a type and drops the resource key once its list is empty. Model change
 * notifications are ignored.
 */
package com.ibm.datatools.validation.ui.views;

import com.ibm.datatools.validation.ui.command.IProblemMarker;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import org.eclipse.core.resources.IResource;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.ecore.EObject;

public class ProblemMarkerAdapter implements Adapter {
    /**
     * Shared by all instances. Keys are resources and values are lists of adapters built for that
     * resource, in creation order.
     */
    private static final Map instances = new HashMap();
    private final EObject target;
    private final String markerType;

    /**
     * Constructor for ProblemMarkerAdapter.
     */
    public ProblemMarkerAdapter(final IResource resource,
                                final EObject target,
                                final String markerType) {
        this.markerType = markerType;
        this.target = target;
        // The adapter is now reachable from the model object as well as from the map, and flush is
        // what removes both links.
        target.eAdapters().add(this);

        List adapters = (List) instances.get(resource);
        if (adapters == null) {
            adapters = new LinkedList();
            instances.put(resource, adapters);
        }

        adapters.add(this);
    }

    public static void flush(IResource resource, String type) {
    	List adapters = (List) instances.get(resource);
        if (adapters != null) {
            ListIterator iter = adapters.listIterator();

            while (iter.hasNext()) {
                ProblemMarkerAdapter next = (ProblemMarkerAdapter) iter.next();

                // Passing IProblemMarker.class matches every adapter, so the whole list is
                // cleared. A marker type string matches only adapters built with an equal type.
                if (next.isAdapterForType(type)) {
                    ((EObject) next.getTarget()).eAdapters().remove(next);
                    // Removing through the iterator keeps the loop valid while the list shrinks.
                    iter.remove();
                }
            }

            if (adapters.isEmpty()) {
                instances.remove(resource);
            }
        }
    }
    
    
    /* (non-Javadoc)
     * @see org.eclipse.emf.common.notify.Adapter#notifyChanged(org.eclipse.emf.common.notify.Notification)
     */
    public void notifyChanged(Notification notification) {
        // Not interested.
    }

    /* (non-Javadoc)
     * @see org.eclipse.emf.common.notify.Adapter#getTarget()
     */
    public Notifier getTarget() {
        return target;
    }

    /* (non-Javadoc)
     * @see org.eclipse.emf.common.notify.Adapter#setTarget(org.eclipse.emf.common.notify.Notifier)
     */
    public void setTarget(Notifier newTarget) {
        // The target is fixed at construction; changes are ignored.
    }

    /* (non-Javadoc)
     * @see org.eclipse.emf.common.notify.Adapter#isAdapterForType(java.lang.Object)
     */
    public boolean isAdapterForType(Object type) {
        return type == IProblemMarker.class || markerType.equals(type);
    }

    /**
     * The constructor does not set this, so it stays 0 until setSeverity is called.
     */
    private int severity;

    public int getSeverity() {
        return severity;
    }

    public void setSeverity(int severity) {
        this.severity = severity;
    }

}
