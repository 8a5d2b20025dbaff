/*
 * A lightweight label decorator puts a change overlay on the top-right corner of CAC tables and
 * views whose data-capture type is CHANGES. Any other element, or any other capture value, is left
 * undecorated. refreshDecoration posts a label-changed event for an element on the UI thread, so
 * viewers decorate it again.
 */
package com.ibm.datatools.db2.cac.ui.decorators;

import com.ibm.datatools.db2.cac.internal.ui.util.ResourceLoader;
import com.ibm.db.models.db2.DataCaptureType;
import com.ibm.db.models.db2.cac.CACTable;
import com.ibm.db.models.db2.cac.CACView;

import org.eclipse.jface.viewers.IDecoration;
import org.eclipse.jface.viewers.ILightweightLabelDecorator;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.LabelProviderChangedEvent;
import org.eclipse.swt.widgets.Display;

public class ChangeDecoration extends LabelProvider implements 
		ILightweightLabelDecorator {
	
	@Override
	public void decorate(Object element, IDecoration decoration) {
		
		if (element instanceof CACTable) {
			CACTable cacTable = (CACTable) element;
			
			// Only the CHANGES literal adds the overlay; the enum literals are compared by
			// identity.
			if ( cacTable.getDataCapture() == DataCaptureType.CHANGES_LITERAL){
				decoration.addOverlay(ResourceLoader.INSTANCE.getImageDescriptor("change_decorator.gif"), IDecoration.TOP_RIGHT); //$NON-NLS-1$
			}
		}
		
		else if (element instanceof CACView) {
			CACView cacTable = (CACView) element;
			if ( cacTable.getDataCapture() == DataCaptureType.CHANGES_LITERAL){
				decoration.addOverlay(ResourceLoader.INSTANCE.getImageDescriptor("change_decorator.gif"), IDecoration.TOP_RIGHT); //$NON-NLS-1$
			}
		}
		
	
		

	}
	
	/**
	 * Add a label provider changed event to the display thread's exec queue
	 * @param event
	 */
	protected void fireLabelChangedEvent( final LabelProviderChangedEvent event ) {
		// asyncExec lets callers on any thread request a refresh, but listeners are notified later
		// on the display thread, not before this method returns.
		Display.getDefault().asyncExec( new Runnable() {
			public void run() {
				ChangeDecoration.this.fireLabelProviderChanged( event );
			}
		});
	}
	
	/**
	 * Fire a Label Provider Changed event after a change to the model occurs
	 * @param element
	 */
	public void refreshDecoration(Object element){
		// The event names one element, so only that element's label is recomputed.
		fireLabelChangedEvent( new LabelProviderChangedEvent(this, element));
	}

}
