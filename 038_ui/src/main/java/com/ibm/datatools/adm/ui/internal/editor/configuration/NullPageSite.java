package com.ibm.datatools.adm.ui.internal.editor.configuration;

import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.part.IPageSite;

/**
 * Page site of the property page hosted in a task assistant: everything is handed on to the
 * stand-in view site of the hosting part; context menus are not registered.
 */
public class NullPageSite implements IPageSite {

	private final NullViewSite site;

	public NullPageSite(NullViewSite site) {
		this.site = site;
	}

	public void registerContextMenu(String menuId, MenuManager menuManager, ISelectionProvider selectionProvider) {
	}

	public IActionBars getActionBars() {
		return site.getActionBars();
	}

	public IWorkbenchPage getPage() {
		return site.getPage();
	}

	public ISelectionProvider getSelectionProvider() {
		return site.getSelectionProvider();
	}

	public Shell getShell() {
		return site.getShell();
	}

	public IWorkbenchWindow getWorkbenchWindow() {
		return site.getWorkbenchWindow();
	}

	public void setSelectionProvider(ISelectionProvider provider) {
		site.setSelectionProvider(provider);
	}

	@SuppressWarnings("unchecked")
	public <T> T getAdapter(Class<T> adapter) {
		return (T) site.getAdapter(adapter);
	}

	@SuppressWarnings("unchecked")
	public <T> T getService(Class<T> api) {
		return (T) site.getService(api);
	}

	public boolean hasService(Class<?> api) {
		return site.hasService(api);
	}
}
