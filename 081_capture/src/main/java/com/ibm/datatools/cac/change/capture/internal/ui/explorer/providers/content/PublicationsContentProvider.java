/*
 * Lists, for a publication queue given as input, the publications of that queue's database that
 * send over it. Any other input, or a queue with no database, yields an empty array.
 */
package com.ibm.datatools.cac.change.capture.internal.ui.explorer.providers.content;

import com.ibm.db.models.db2.cac.CACChangeCapture;
import com.ibm.db.models.db2.cac.CACDatabase;
import com.ibm.db.models.db2.cac.CACPubQueue;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * The publications of a publication queue (those of its database that send over it), for the
 * queue's Publications property table.
 */
public class PublicationsContentProvider implements IStructuredContentProvider {

	public Object[] getElements(Object inputElement) {
		List result = new ArrayList();
		if (inputElement instanceof CACPubQueue) {
			CACPubQueue queue = (CACPubQueue) inputElement;
			CACDatabase database = queue.getDatabase();
			if (database != null) {
				for (Iterator it = database.getPublications().iterator(); it.hasNext();) {
					CACChangeCapture pub = (CACChangeCapture) it.next();
					// A publication matches when it holds this very queue object, or a queue whose
					// send queue name is non-null and equal to this one's, so copies of the queue
					// still count.
					if (pub.getSendQueue() == queue || (pub.getSendQueue() != null
							&& queue.getSendQ() != null && queue.getSendQ().equals(pub.getSendQueue().getSendQ()))) {
						result.add(pub);
					}
				}
			}
		}
		return result.toArray();
	}

	public void dispose() {
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}
}
