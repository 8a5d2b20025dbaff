package com.ibm.datatools.cac.repl.ui.views;

import com.ibm.datatools.cac.repl.ui.util.Messages;
import com.ibm.datatools.cac.server.repl.impl.Subscription;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * The rows of the latency table of a subscription: end-to-end, capture, network and apply
 * latency (the label provider shows each one's current, highest and average value). No rows
 * without a subscription.
 */
public class LatencyContentProvider implements IStructuredContentProvider {

	public Object[] getElements(Object inputElement) {
		if (inputElement instanceof Subscription) {
			return new Object[] { Messages.LATENCY_END2END, Messages.LATENCY_CAPTURE, Messages.LATENCY_NETWORK,
					Messages.LATENCY_APPLY };
		}
		return new Object[0];
	}

	public void dispose() {
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}
}
