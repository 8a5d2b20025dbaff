package com.ibm.datatools.logical.ui.properties.util;

import com.ibm.datatools.logical.util.NamespaceHelper;
import com.ibm.db.models.logical.Domain;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

/**
 * A filter for the domain tree viewer so only the promoted domain is displayed.
 */
public class DomainTreeViewerFilter extends ViewerFilter {

	/**
	 * Qualified name of the one domain to show; when null, no domain matches and only packages
	 * pass.
	 */
	private String domainQName = null;
	public DomainTreeViewerFilter (String domainQName) {
		this.domainQName = domainQName;
	}
	
	/**
	 * @see org.eclipse.jface.viewers.ViewerFilter#select(org.eclipse.jface.viewers.Viewer, java.lang.Object, java.lang.Object)
	 */
	@Override
	public boolean select(Viewer viewer, Object parentElement, Object element) {
		// Return true for packages so they can be displayed
		if (element instanceof com.ibm.db.models.logical.Package)
			return true;
		
		// For the domains only show the promoted one
		if (element instanceof Domain && NamespaceHelper.getQualifiedName(
				(Domain)element).equals(domainQName))
			return true;
		
		return false;
	}

}
