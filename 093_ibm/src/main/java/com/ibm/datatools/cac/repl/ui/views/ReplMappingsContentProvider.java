/*
 * Supplies the mappings view with a flat list of replication mappings for one Subscription: the
 * source side's SRMs first, then those target-side TRMs that have no SRM. Elements have no
 * children and no parent, so the tree shows a single level.
 */
package com.ibm.datatools.cac.repl.ui.views;

import com.ibm.datatools.cac.models.server.cacserver.TRM;
import com.ibm.datatools.cac.server.repl.impl.Subscription;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Content provider for the ReplMappingsView.
 */
public class ReplMappingsContentProvider implements ITreeContentProvider {
	
	public Object[] getElements(Object inputElement) {

		List rmList = new ArrayList();
		
		// Any input that is not a Subscription, including the null input the view sets when
		// nothing is selected, yields null rather than an empty array.
		if (inputElement instanceof Subscription) {
			Subscription sub = (Subscription) inputElement;
			
			// Either side of a subscription may be missing, and each side is skipped when its
			// getter returns null.
			if (sub.getSourceSub() != null) {
				for (Iterator i = sub.getSourceSub().getSRMs().iterator(); i.hasNext(); ) {
					rmList.add(i.next());
				}
			}
			
			if (sub.getTargetSub() != null) {
				for (Iterator i = sub.getTargetSub().getTRMs().iterator(); i.hasNext(); ) {
					// Only target mappings without a source mapping are added here;
					// the others are already reached through their source mapping.
					TRM tRM = (TRM) i.next();
					if (tRM.getSRM() == null) {
						rmList.add(tRM);
					}
				}
			}
			return rmList.toArray();
		}
		return null;
	}

	/**
	 * The mappings are listed flat, so no element has children to expand.
	 */
	public Object[] getChildren(Object parentElement) {
		return null;
	}

	public Object getParent(Object element) {
		return null;
	}

	public boolean hasChildren(Object element) {
		return false;
	}

	public void dispose() {
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}
}
