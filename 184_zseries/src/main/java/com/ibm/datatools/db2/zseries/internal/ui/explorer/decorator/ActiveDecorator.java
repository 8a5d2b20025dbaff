/*
 * Lightweight label decorator that marks active version 9 catalog procedures by appending a
 * parenthesised active label. Callers can force a redraw of chosen elements through
 * refreshDecoration, which posts the label-change notice to the UI thread so it can be invoked
 * from any thread.
 */
package com.ibm.datatools.db2.zseries.internal.ui.explorer.decorator;

import com.ibm.datatools.db2.zseries.catalog.ZSeriesCatalogProcedureV9;
import com.ibm.datatools.db2.zseries.internal.ui.util.ResourceLoader;

import org.eclipse.jface.viewers.IDecoration;
import org.eclipse.jface.viewers.ILightweightLabelDecorator;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.LabelProviderChangedEvent;
import org.eclipse.swt.widgets.Display;

/**
 *
 *         Decorator for active stored procedures
 */

public class ActiveDecorator extends LabelProvider implements
		ILightweightLabelDecorator
{
	
    /*
     * (non-Javadoc)
     * @see org.eclipse.jface.viewers.ILightweightLabelDecorator#decorate(java.lang.Object,
     *      org.eclipse.jface.viewers.IDecoration)
     */
    public void decorate(Object element, IDecoration decoration) {
        // Null inputs and any element that is not a version 9 catalog procedure are left
        // undecorated.
        if(element != null && decoration != null)
        {
            if (element instanceof ZSeriesCatalogProcedureV9) {
                ZSeriesCatalogProcedureV9 p = (ZSeriesCatalogProcedureV9) element;
                if (p.isActive()) {
                    StringBuffer mark = new StringBuffer();
                    // Builds " (" + ACTIVE_STRING + ")", so the suffix is separated from the name
                    // by one space.
                    mark.append(' ').append('(').append(ResourceLoader.ACTIVE_STRING)
                              .append(')');
                    decoration.addSuffix(mark.toString());
                }
            }
        }
    }

    /**
     * @param elements The elements that need to decorate again.
     */
    public void refreshDecoration(Object[] elements) {
        final LabelProviderChangedEvent event = new LabelProviderChangedEvent(this,
                elements);
        fireLabelChangedEvent(event);
    }

    /**
     * asyncExec queues the notification on the display thread and returns at once, so listeners
     * run after this call returns and cannot be assumed to have run yet.
     */
    protected void fireLabelChangedEvent(final LabelProviderChangedEvent event) {
        // notify listeners asynchronously in the UI thread
        Display.getDefault().asyncExec(new Runnable() {
            public void run() {
                fireLabelProviderChanged(event);
            }
        });
    }
}
