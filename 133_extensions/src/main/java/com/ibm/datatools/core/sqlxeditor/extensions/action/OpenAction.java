/*
 * Adds an Open action and, when exactly one file is selected, an Open With submenu to the open
 * group of a navigator context menu. init must run first, because it stores the viewer's workbench
 * site and builds the OpenFileAction from that site's page. fillContextMenu then passes the
 * current selection to the action. Both entries are added only when every element passes the check
 * in areResourcesClosed.
 */
package com.ibm.datatools.core.sqlxeditor.extensions.action;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers.AbstractCommandAwareActionProvider;

import java.util.Iterator;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IActionFilter;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.actions.OpenFileAction;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;
import org.eclipse.ui.navigator.ICommonMenuConstants;
import org.eclipse.ui.navigator.ICommonViewerWorkbenchSite;

/**
 * Action provider that adds the Open and Open With entries to the
 * navigator context menu.
 */
public class OpenAction extends AbstractCommandAwareActionProvider {

	/**
	 * Built once in init and reused on every menu fill; it is null before init and after dispose.
	 */
	private OpenFileAction openFileAction;
		
	private static final String OPEN_WITH = "Open With"; //$NON-NLS-1$
	
	public static final String OPEN_WITH_ID = "org.eclipse.ui.OpenWithSubMenu"; //$NON-NLS-1$

	private ICommonViewerWorkbenchSite viewSite;


   public OpenAction() {
  	 super();
   }


   public void dispose() {
      super.dispose();
      this.openFileAction = null;
      this.viewSite = null;
   }

   

	/**
	 * Returns true for an empty selection and for elements that are not IActionFilter. Each
	 * IActionFilter element is asked testAttribute with a null name and the value "false", and the
	 * first false answer returns false at once.
	 */
	private boolean areResourcesClosed(IStructuredSelection selection)
	{
		boolean isClosed = true;
		Iterator iterator = selection.iterator();

		while (iterator.hasNext())
		{
			Object element = iterator.next();
			if (element instanceof IActionFilter) {
				isClosed = ((IActionFilter)element).testAttribute(element, null, "false"); //$NON-NLS-1$
			}

			if (!isClosed) {
				return false;
			}
		}

		return true;
	}	

	private void makeActions(ICommonViewerWorkbenchSite site) {
		
		this.openFileAction = new OpenFileAction(site.getPage());
		
	}
	
	
	private void fillOpenWithMenu(IMenuManager aMenuManager, IStructuredSelection aSelection)
	{
		// The element counts only if it is an IFile itself or adapts to one.
		if (aSelection.size() != 1)
			return;

		Object elem = aSelection.getFirstElement();
		if (elem instanceof IAdaptable)
			elem = ((IAdaptable) elem).getAdapter(IFile.class);
		if (!(elem instanceof IFile))
			return;

		IMenuManager submenu = new MenuManager(OPEN_WITH, OPEN_WITH_ID);
		submenu.add(new OpenWithMenu2(viewSite.getPage(), (IFile) elem));
		aMenuManager.appendToGroup(ICommonMenuConstants.GROUP_OPEN, submenu);
	}
	
	public void init(ICommonActionExtensionSite aConfig) {
		super.init(aConfig);
		// The site is cast to ICommonViewerWorkbenchSite both here and for makeActions, so a site
		// of any other type throws ClassCastException.
		viewSite = (ICommonViewerWorkbenchSite) aConfig.getViewSite();
		makeActions((ICommonViewerWorkbenchSite)aConfig.getViewSite());
	}

	
	public void fillActionBars(IActionBars theActionBars) {
	}

	public void fillContextMenu(IMenuManager menuManager) {
		// Gives the OpenFileAction the selection so it can set its own enabled state and targets
		// before it is shown.
		openFileAction.selectionChanged((IStructuredSelection)getContext().getSelection());
		if (areResourcesClosed((IStructuredSelection)getContext().getSelection()))
		{
			menuManager.appendToGroup(ICommonMenuConstants.GROUP_OPEN, openFileAction);

			fillOpenWithMenu(menuManager, (IStructuredSelection)getContext().getSelection());
		}
	}

	public void restoreState(IMemento aMemento) {
	}

	public void saveState(IMemento aMemento) {
	}

}
