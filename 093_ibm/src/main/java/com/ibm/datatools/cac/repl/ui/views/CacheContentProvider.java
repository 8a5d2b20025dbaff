package com.ibm.datatools.cac.repl.ui.views;

import com.ibm.datatools.cac.repl.ui.util.Messages;
import com.ibm.datatools.cac.server.repl.impl.Subscription;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * The rows of the cache table of a subscription (the label provider shows each for the capture
 * and the apply cache): status, current depth, block and resume thresholds, flow control state,
 * pacing blocks and resumes, the multiple cache block and minimum thresholds. No rows without a
 * subscription.
 */
public class CacheContentProvider implements IStructuredContentProvider {

	public Object[] getElements(Object inputElement) {
		if (inputElement instanceof Subscription) {
			return new Object[] { Messages.STATUS_COLUMN, Messages.CACHE_CURRENTDEPTH, Messages.CACHE_BLOCKTHRESHOLD,
					Messages.CACHE_RESUMETHRESHOLD, Messages.CACHE_FLOWSTATE, Messages.CACHE_PACINGBLOCKS,
					Messages.CACHE_PACINGRESUMES, Messages.CACHE_MULTICACHEBLOCK, Messages.CACHE_MULTICACHEMIN };
		}
		return new Object[0];
	}

	public void dispose() {
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}
}
