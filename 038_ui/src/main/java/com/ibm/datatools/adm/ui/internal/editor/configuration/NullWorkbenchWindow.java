/*
 * Stands in wherever an IWorkbenchWindow is required but no real window exists, by answering every
 * call with an inert result. Listener registration, page activation and run are empty, so
 * registered listeners are never called and the runnable passed to run never executes. Getters
 * return null, false or an empty array. The one exception is the part service, a NullPartService
 * instance created with each window and returned on every call. Callers must therefore handle null
 * pages, shell, workbench and services.
 */
package com.ibm.datatools.adm.ui.internal.editor.configuration;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.dynamichelpers.IExtensionTracker;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IPageListener;
import org.eclipse.ui.IPartService;
import org.eclipse.ui.IPerspectiveListener;
import org.eclipse.ui.ISelectionService;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.WorkbenchException;

/**
 * This is a "null" workbench window implementation
 * 
 */
public class NullWorkbenchWindow implements IWorkbenchWindow
{
    /**
     * Returns the copyright
     *
     * @return
     */
    public static String copyright()
    {
        return "Licensed Materials - Property of Example Corp. 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
    }

    /**
     * Constructor
     * 
     */
    public NullWorkbenchWindow()
    {
        // The only state is the partService field, which is initialized at its declaration, so the
        // constructor has nothing to set up.
        super();
    }

    /**
     * @see org.eclipse.ui.IWorkbenchWindow#addPageListener(org.eclipse.ui.IPageListener)
     */
    public void addPageListener(IPageListener listener)
    {
    }

    /**
     * @see org.eclipse.ui.IWorkbenchWindow#addPerspectiveListener(org.eclipse.ui.IPerspectiveListener)
     */
    public void addPerspectiveListener(IPerspectiveListener listener)
    {
    }

    /**
     * @see org.eclipse.ui.IWorkbenchWindow#close()
     */
    public boolean close()
    {
        // Reports success without tearing anything down, and isClosing still answers false
        // afterwards.
        return true;
    }

    /**
     * @see org.eclipse.ui.IWorkbenchWindow#getActivePage()
     */
    public IWorkbenchPage getActivePage()
    {
        // There is never an active page, so callers must null-check before using the result.
        return null;
    }

    /**
     * @see org.eclipse.ui.IWorkbenchWindow#getPages()
     */
    public IWorkbenchPage[] getPages()
    {
        // Returns an empty array rather than null, so callers can loop over pages without a null
        // check, consistent with there being no active page.
        return new IWorkbenchPage[0];
    }

    /**
     * @see org.eclipse.ui.IWorkbenchWindow#getPartService()
     */
    public IPartService getPartService()
    {
        // Returns the same instance on every call, so listeners added through it stay with this
        // window.
        return partService;
    }

    /**
     * @see org.eclipse.ui.IWorkbenchWindow#getSelectionService()
     */
    public ISelectionService getSelectionService()
    {
        return null;
    }

    /**
     * @see org.eclipse.ui.IWorkbenchWindow#getShell()
     */
    public Shell getShell()
    {
        // Callers that parent a dialog on this shell get null and must handle that.
        return null;
    }

    /**
     * @see org.eclipse.ui.IWorkbenchWindow#getWorkbench()
     */
    public IWorkbench getWorkbench()
    {
        // No workbench is reachable from this window.
        return null;
    }

    /**
     * @see org.eclipse.ui.IWorkbenchWindow#isApplicationMenu(java.lang.String)
     */
    public boolean isApplicationMenu(String menuID)
    {
        // Any menu id, including null, is answered with false.
        return false;
    }

    /**
     * @see org.eclipse.ui.IPageService#openPage(org.eclipse.core.runtime.IAdaptable)
     */
    public IWorkbenchPage openPage(IAdaptable input) throws WorkbenchException
    {
        // Returns null without throwing the declared WorkbenchException, so a failed open cannot
        // be told apart from a successful one by exception.
        return null;
    }

    /**
     * @see org.eclipse.ui.IWorkbenchWindow#openPage(java.lang.String, org.eclipse.core.runtime.IAdaptable)
     */
    public IWorkbenchPage openPage(String perspectiveId, IAdaptable input) throws WorkbenchException
    {
        // Same as the one-argument form: the perspective id is ignored and null is returned.
        return null;
    }

    /**
     * @see org.eclipse.ui.IPageService#removePageListener(org.eclipse.ui.IPageListener)
     */
    public void removePageListener(IPageListener listener)
    {
    }

    /**
     * @see org.eclipse.ui.IWorkbenchWindow#removePerspectiveListener(org.eclipse.ui.IPerspectiveListener)
     */
    public void removePerspectiveListener(IPerspectiveListener listener)
    {
    }

    /**
     * @see org.eclipse.ui.IWorkbenchWindow#setActivePage(org.eclipse.ui.IWorkbenchPage)
     */
    public void setActivePage(IWorkbenchPage iworkbenchpage)
    {
    }

    /**
     * @see org.eclipse.ui.IRunnableContext#run(boolean, boolean, org.eclipse.jface.operation.IRunnableWithProgress)
     */
    public void run(boolean fork, boolean cancelable, IRunnableWithProgress runnable) throws InvocationTargetException,
        InterruptedException
    {
    }

	/**
	 * Returns null, so extension tracking is not available through this window.
	 */
	public IExtensionTracker getExtensionTracker() {

		return null;
	}
	
	/**
	 * Created when each window is constructed, before the constructor body runs, so getPartService
	 * never sees null.
	 */
	private IPartService partService = new NullPartService();
	/**
	 * @see org.eclipse.ui.IWorkbenchWindow#getService(java.lang.Class)
	 */
	public Object getService(Class api) {
		// Returns null for any service type, which matches hasService answering false.
		return null;
	}
	/**
	 * @see org.eclipse.ui.IWorkbenchWindow#hasService(java.lang.Class)
	 */
	public boolean hasService(Class api) {
		return false;
	}

	/**
	 * The stand-in window never closes.
	 */
	public boolean isClosing() {
		// Does not depend on whether close has been called.
		return false;
	}
}
