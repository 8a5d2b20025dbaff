package com.ibm.datatools.dsoe.dbconfig.ui.actions;

import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.window.ApplicationWindow;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * Keeps the menus of the active workbench window in step with the tuning views: updateMenu
 * updates the menu bar's items (the enablement of their actions) after a run, a task or a status
 * changed; as the paint listener of those views it does so when they are drawn. One instance.
 */
public class MenuControler implements PaintListener
{
	private static final MenuControler instance = new MenuControler();

	private MenuControler()
	{
	}

	public static MenuControler getMCInstance()
	{
		return instance;
	}

	public void paintControl(PaintEvent e)
	{
		updateMenu();
	}

	/** Updates the active window's menu bar; nothing without a running workbench or window. */
	public void updateMenu()
	{
		if (!PlatformUI.isWorkbenchRunning())
			return;
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		if (window instanceof ApplicationWindow)
		{
			MenuManager menuBar = ((ApplicationWindow) window).getMenuBarManager();
			if (menuBar != null)
				menuBar.updateAll(true);
		}
	}
}
