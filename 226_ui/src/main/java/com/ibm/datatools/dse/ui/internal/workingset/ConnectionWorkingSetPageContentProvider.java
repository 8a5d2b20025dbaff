/*
 * Supplies a three-level tree for a JFace viewer: a ProfileManager root expands to one node per
 * distinct host name, each host node to one node per distinct instance label, and each instance
 * node to the connection profiles on that host and instance. Nothing is cached; every level is
 * rebuilt from ProfileManager.getInstance().getProfiles() on each call, so inputChanged and
 * dispose have no state to update or release.
 */
package com.ibm.datatools.dse.ui.internal.workingset;

import com.ibm.datatools.uom.ConnectionService;

import java.util.ArrayList;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

class ConnectionWorkingSetPageContentProvider implements ITreeContentProvider {

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.viewers.ITreeContentProvider#hasChildren(java.lang.Object)
	 */
	public boolean hasChildren(Object element) {
		// Answering hasChildren builds the whole child array, so each check rescans every profile,
		// and for a host node it also derives every instance label.
		Object[] children = getChildren(element);
		if (children.length > 0) {
			return true;
		}
		return false;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.viewers.ITreeContentProvider#getChildren(java.lang.Object)
	 */
	public Object[] getChildren(Object parentElement) {
		// Any other element, including an IConnectionProfile, falls through to this empty array,
		// which makes profiles the leaves of the tree.
		Object[] children = new Object[0];
		if (parentElement instanceof ProfileManager) {
			children = getHostElement(parentElement);
		} else if (parentElement instanceof HostNameElement) {
			children = ((HostNameElement) parentElement).getChildren();
		} else if (parentElement instanceof InstanceNameElement) {
			children = ((InstanceNameElement) parentElement).getChildren();
		}
		return children;
	}

	/**
	 * The argument is only type-checked; the profiles always come from the ProfileManager
	 * singleton, not from the object passed in.
	 */
	public Object[] getHostElement(Object parentElement) {
		ArrayList<HostNameElement> hostList = new ArrayList<HostNameElement>();
		ArrayList<String> hostNameList = new ArrayList<String>();

		if (parentElement instanceof ProfileManager) {
			IConnectionProfile profiles[] = ProfileManager.getInstance().getProfiles();
			if (profiles != null && profiles.length > 0) {
				for (IConnectionProfile profile : profiles) {
					String hostName = ConnectionService.getHostName(profile);
					// A profile with a null or empty host name gets no host node, so it never
					// appears anywhere in this tree.
					if ((hostName != null) && (!hostName.equals(""))) {//$NON-NLS-1$
						// hostNameList removes duplicates with a case-sensitive equals and keeps
						// first-seen order: profiles on "db1", "db2" and "db1" give two nodes, db1
						// then db2.
						if (!hostNameList.contains(hostName)) {
							hostList.add(new HostNameElement(hostName));
							hostNameList.add(hostName);
						}
					}
				}
			}
		}
		return hostList.toArray();
	}

	/**
	 * Returning null means the tree cannot report a parent for any element.
	 */
	public Object getParent(Object element) {
		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.viewers.IContentProvider#dispose()
	 */
	public void dispose() {
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.viewers.IContentProvider#inputChanged(org.eclipse.jface.viewers.Viewer, java.lang.Object, java.lang.Object)
	 */
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.viewers.ITreeContentProvider#getElements(java.lang.Object)
	 */
	public Object[] getElements(Object inputElement) {
		// Top-level elements are the input's children, so the input must be a ProfileManager for
		// host nodes to appear.
		return getChildren(inputElement);
	}
	public static String copyright() {	
		return "Licensed Materials - Property of IBM 5724-X85 © Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$ 
	}
}
