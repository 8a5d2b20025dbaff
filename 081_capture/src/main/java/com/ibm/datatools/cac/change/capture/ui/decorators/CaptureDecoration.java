/*
 * Adds a suffix of the form " [owner.name]" to tree labels of change-capture objects, built from
 * the trimmed source owner and source name. It also lets callers ask for one element to be
 * relabelled through refreshDecoration, which posts the label-change event onto the UI thread.
 */
package com.ibm.datatools.cac.change.capture.ui.decorators;

import com.ibm.datatools.cac.change.capture.internal.ui.util.ResourceLoader;
import com.ibm.db.models.db2.cac.CACChangeCapture;

import org.eclipse.jface.viewers.IDecoration;
import org.eclipse.jface.viewers.ILightweightLabelDecorator;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.LabelProviderChangedEvent;
import org.eclipse.swt.widgets.Display;

public class CaptureDecoration extends LabelProvider implements
		ILightweightLabelDecorator {

	protected static final ResourceLoader rLoader = ResourceLoader.INSTANCE;

	public CaptureDecoration() {
	}

	public void decorate(Object element, IDecoration decoration) {

		// The cast assumes every decorated element is a CACChangeCapture; any other type throws
		// ClassCastException.
		CACChangeCapture captureObj = (CACChangeCapture) element;
		decoration.addSuffix(" [" + captureObj.getSourceOwner().trim() + "." + captureObj.getSourceName().trim() + "]");
	}

	protected void fireLabelChangedEvent(final LabelProviderChangedEvent event) {
		// asyncExec queues the event on the display thread, so refreshDecoration can be called
		// from any thread and returns before listeners run.
		Display.getDefault().asyncExec(new Runnable() {
			public void run() {
				fireLabelProviderChanged(event);
			}
		});
	}

	public void refreshDecoration(Object element) {
		fireLabelChangedEvent(new LabelProviderChangedEvent(this, element));
	}
}
