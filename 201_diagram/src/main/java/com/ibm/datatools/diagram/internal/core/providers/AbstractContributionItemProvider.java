/*
 * Maps four menu ids to this plug-in's own menu managers, so a menu declared with one of those ids
 * is filled with add-data, sorting, connections or filtering entries; any other id falls back to
 * the GMF default.
 */
package com.ibm.datatools.diagram.internal.core.providers;

import com.ibm.datatools.diagram.internal.core.commands.AddDataMenuManager;
import com.ibm.datatools.diagram.internal.core.commands.FilteringMenuManager;
import com.ibm.datatools.diagram.internal.core.commands.SortingMenuManager;
import com.ibm.datatools.diagram.internal.core.popups.menus.ConnectionsMenuManager;

import org.eclipse.gmf.runtime.common.ui.util.IWorkbenchPartDescriptor;
import org.eclipse.gmf.runtime.diagram.ui.providers.DiagramContributionItemProvider;
import org.eclipse.jface.action.IMenuManager;

/**
 * Contribution item provider for Data Tools diagrams.
 */
public class AbstractContributionItemProvider extends DiagramContributionItemProvider {
	
	/* (non-Javadoc)
	 * @see org.eclipse.gmf.runtime.diagram.ui.providers.DiagramContributionItemProvider#createMenuManager(java.lang.String, org.eclipse.gmf.runtime.common.ui.util.IWorkbenchPartDescriptor)
	 */
	protected IMenuManager createMenuManager(String menuId, IWorkbenchPartDescriptor descriptor) {
		// The id match is exact and case-sensitive, and a null menuId throws here before the
		// default is reached.
		if(menuId.equals("AddDataMenu")) //$NON-NLS-1$
			return new AddDataMenuManager();
		else if(menuId.equals("Sorting")) //$NON-NLS-1$
			return new SortingMenuManager();
		else if(menuId.equals("Connections")) //$NON-NLS-1$
			return new ConnectionsMenuManager();
		else if(menuId.equals("Filtering")) //$NON-NLS-1$
			return new FilteringMenuManager();
		// Any id not matched above gets whatever menu manager the base provider creates.
		return super.createMenuManager(menuId, descriptor);
	}
	
}
