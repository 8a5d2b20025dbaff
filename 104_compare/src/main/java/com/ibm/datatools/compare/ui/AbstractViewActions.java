package com.ibm.datatools.compare.ui;

import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.ui.part.ViewPart;

/**
 * The actions part of a view showing a structured viewer: the subclass makes its actions and fills the
 * view's pull-down menu, tool bar and the viewer's context menu with them; this base keeps the view and
 * its viewer and gives the viewer its context menu, registered with the view's site.
 */
public abstract class AbstractViewActions {

	protected final ViewPart viewPart;

	protected final StructuredViewer viewer;

	public AbstractViewActions(ViewPart viewPart, StructuredViewer viewer) {
		this.viewPart = viewPart;
		this.viewer = viewer;
	}

	/** Makes the actions; called before they are contributed. */
	public abstract void makeActions();

	/** Adds the actions to the view's pull-down menu and tool bar. */
	public abstract void contributeToActionBars();

	/** Runs an action when an element of the viewer is double-clicked. */
	public abstract void hookDoubleClickAction();

	/** Enables the actions for the object the viewer shows. */
	public abstract void enableActions(Object obj);

	/** Fills the viewer's context menu each time it is about to show. */
	protected abstract void fillContextMenu(IMenuManager manager);

	/** Gives the viewer a context menu filled by {@link #fillContextMenu}, and registers it with the view's site. */
	public void hookContextMenu() {
		MenuManager menuManager = new MenuManager();
		menuManager.setRemoveAllWhenShown(true);
		menuManager.addMenuListener(new IMenuListener() {
			public void menuAboutToShow(IMenuManager manager) {
				fillContextMenu(manager);
			}
		});
		Menu menu = menuManager.createContextMenu(viewer.getControl());
		viewer.getControl().setMenu(menu);
		viewPart.getSite().registerContextMenu(menuManager, viewer);
	}
}
