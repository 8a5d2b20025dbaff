package com.ibm.datatools.core.internal.ui.modelexplorer.providers.decorators.impl;

import java.util.Map;
import java.util.WeakHashMap;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.viewers.ILightweightLabelDecorator;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.LabelProviderChangedEvent;
import org.eclipse.swt.widgets.Display;

/**
 * Abstract implementation of the IDecorationService interface.  This decoration service will
 * handle execution of the ILabel event on the display thread.  
 * @see IDecorationService
 * 
 * 
 */
public abstract class AbstractDecorationService extends LabelProvider implements
		ILightweightLabelDecorator {
	
	/**
	 * The map of sqlObjects -> problem markers
	 */
	protected Map objectMap = new WeakHashMap();

    /**
     * The overload is chosen at compile time from the argument's static type. All four variants
     * fire the same kind of event.
     */
    public void refreshDecoration(SQLObject element) {
    	fireLabelChangedEvent(new LabelProviderChangedEvent(this, element));
    }

    public void refreshDecoration(SQLObject[] elements) {
    	fireLabelChangedEvent(new LabelProviderChangedEvent(this, elements));
    }


	public void refreshDecoration(Object element) {
		fireLabelChangedEvent(new LabelProviderChangedEvent(this, element));	
	}

	public void refreshDecoration(Object[] elements) {
		fireLabelChangedEvent(new LabelProviderChangedEvent(this, elements));
	}
	
	/**
	 * Convenience method to run the event on the UI thread.  This is necessary
	 * to avoid the badAccessThread exceptions which can happen.
	 * 
	 * @param event
	 *            the event to fire
	 */
	protected void fireLabelChangedEvent(final LabelProviderChangedEvent event) {
		// An event whose only element is null is dropped here instead of being posted to the UI
		// thread.
		if (event.getElements().length == 1 && event.getElements()[0] == null) return;
		// asyncExec returns at once. Listeners run later on the UI thread, so labels are not yet
		// updated when this method returns.
		Display.getDefault().asyncExec(new Runnable(){
			public void run() {
				fireLabelProviderChanged(event);
			}
		});
	}
}
