package com.ibm.datatools.db2.cac.ui.wizards.connection;

import org.eclipse.datatools.connectivity.internal.ui.wizards.CPWizardNode;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

/**
 * Filter for connection types to only allow the Classic provider to appear in
 * the selection list when we're configuring a new system.
 */
public class ClassicConnectionTypeFilter extends ViewerFilter {

	/**
	 * Never read or changed here; select does not depend on it.
	 */
	boolean firstOne = true;

	/**
	 * Determines whether or not this connection type string should appear in
	 * our connection list, which when chosen, will serve to begin our process
	 * of creating a connection to the Classic System profiles.
	 */
	public boolean select(Viewer viewer, Object parentElement, Object element) {
		/*
		 * Only allow Classic stuff to be seen.
		 */
		if (element instanceof CPWizardNode) {
			CPWizardNode node = (CPWizardNode) element;
			// Matching is by exact, case-sensitive provider name. Elements that are not wizard
			// nodes, or whose provider has any other name, are filtered out.
			if (node.getProvider().getName()
					.equals("DB2 Classic Integration"))
				return true;
		}
		return false;
	}

}
