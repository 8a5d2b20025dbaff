package com.ibm.datatools.dsoe.ui.util;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.navigator.CommonNavigator;

/**
 * Finds, shows and activates the tuning views of the active workbench page. A view shown by its ID
 * is remembered under it until it is disposed (unregistViewPartbyID).
 */
public class ViewUtil
{
	private static final String CLASS_NAME = ViewUtil.class.getName();

	/**
	 * The project navigator the tuning projects are shown in.
	 */
	private static final String PROJECT_NAVIGATOR_ID = "org.eclipse.ui.navigator.ProjectExplorer";

	private static final Map<String, IViewPart> id2view = new HashMap<String, IViewPart>();

	private static IWorkbenchPage getActivePage()
	{
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		return window == null ? null : window.getActivePage();
	}

	/**
	 * Shows (opening it if needed) the view of the given ID and remembers it; null when it cannot
	 * be shown.
	 */
	public static IViewPart showViewPartbyID(String id)
	{
		IWorkbenchPage page = getActivePage();
		if (page == null)
			return null;
		try
		{
			IViewPart view = page.showView(id);
			id2view.put(id, view);
			return view;
		}
		catch (PartInitException e)
		{
			if (GUIUtil.isTraceEnabled())
				GUIUtil.exceptionTraceOnly(e, CLASS_NAME, "showViewPartbyID", "Failed to show the view " + id);
			return null;
		}
	}

	/**
	 * The view remembered under the ID, else the open view of that ID in the active page, or null.
	 */
	public static IViewPart getViewPartbyID(String id)
	{
		IViewPart view = id2view.get(id);
		if (view == null)
		{
			IWorkbenchPage page = getActivePage();
			if (page != null)
				view = page.findView(id);
		}
		return view;
	}

	/**
	 * The open view of the active page whose title is the given name, or null.
	 */
	public static IViewPart getViewPartbyName(String name)
	{
		IWorkbenchPage page = getActivePage();
		if (page == null || name == null)
			return null;
		for (IViewReference reference : page.getViewReferences())
		{
			if (name.equals(reference.getPartName()))
				return reference.getView(false);
		}
		return null;
	}

	/**
	 * Forgets the view remembered under the ID (when it is disposed).
	 */
	public static void unregistViewPartbyID(String id)
	{
		id2view.remove(id);
	}

	/**
	 * Brings the view to the front and gives it the focus.
	 */
	public static void activeView(IViewPart view)
	{
		IWorkbenchPage page = getActivePage();
		if (page != null && view != null)
			page.activate(view);
	}

	/**
	 * Refreshes the project navigator, when it is open.
	 */
	public static void refreshProjectNav()
	{
		IViewPart view = getViewPartbyID(PROJECT_NAVIGATOR_ID);
		if (view instanceof CommonNavigator)
			((CommonNavigator) view).getCommonViewer().refresh();
	}
}
