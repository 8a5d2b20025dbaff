/*
 * Base class for lightweight label decorators. It refreshes an element's decoration by firing a
 * label-change event on the UI thread, and subclasses supply decorate.
 */
package com.ibm.datatools.db2.luw.federation.internal.ui.explorer.providers.decorators.impl;

import java.util.Map;
import java.util.WeakHashMap;

import org.eclipse.jface.viewers.ILightweightLabelDecorator;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.LabelProviderChangedEvent;
import org.eclipse.swt.widgets.Display;

public abstract class AbstractDecorationService extends LabelProvider
		implements ILightweightLabelDecorator {
	protected Map objectMap = new WeakHashMap();


    public void refreshDecoration(Object element) {
    	fireLabelChangedEvent(new LabelProviderChangedEvent(this, element));
    }
    
    /**
     * Fires the given label provider event to all registered listeners
     * asynchronously on the display thread.
     *
     * @param event the event
     */
    protected void fireLabelChangedEvent(LabelProviderChangedEvent event) {
	    // An event whose only element is null is dropped, so refreshDecoration(null) does nothing.
	    if (event.getElements().length == 1 && event.getElements()[0] == null) {
		    return;
	    }
	    final LabelProviderChangedEvent finalEvent = event;
        // asyncExec queues the notification on the display thread, so any thread can request a
        // refresh. Listeners get the event later, not before this method returns.
        Display.getDefault().asyncExec(new Runnable() {
            public void run() {
            	AbstractDecorationService.this.fireLabelProviderChanged(finalEvent);
            }
        });
    }
}
