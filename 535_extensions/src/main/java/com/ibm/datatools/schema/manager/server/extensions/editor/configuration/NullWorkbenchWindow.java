/*
 * Implements IWorkbenchWindow as an inert window. Every query returns null, an empty array or
 * false, and close returns true. The one exception is getPartService, which hands back a
 * NullPartService created with the object. Listener registration, setActivePage and run do
 * nothing, so no state changes and no callback or runnable is ever invoked.
 */
package com.ibm.datatools.schema.manager.server.extensions.editor.configuration;

import com.ibm.datatools.compare.internal.ui.NullPartService;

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

public class NullWorkbenchWindow implements IWorkbenchWindow {

	/**
	 * Reports a successful close without releasing or notifying anything, since there is nothing
	 * open to tear down.
	 */
	public boolean close() {
		return true;
	}

	public IWorkbenchPage getActivePage() {
		return null;
	}

	public IWorkbenchPage[] getPages() {
		// Returns a zero-length array instead of null, so a caller looping over the pages simply
		// does no iterations.
		return new IWorkbenchPage[0];
	}

	public IPartService getPartService() {
		return partService;
	}

	/**
	 * Created once per window object, so every getPartService call on the same window returns the
	 * same NullPartService.
	 */
	private IPartService partService = new NullPartService();

	public ISelectionService getSelectionService() {
		return null;
	}

	public Shell getShell() {
		return null;
	}

	public IWorkbench getWorkbench() {
		return null;
	}

	public boolean isApplicationMenu(String menuId) {
		return false;
	}

	public IWorkbenchPage openPage(String perspectiveId, IAdaptable input)
			throws WorkbenchException {
		return null;
	}

	public IWorkbenchPage openPage(IAdaptable input) throws WorkbenchException {
		return null;
	}

	public void setActivePage(IWorkbenchPage page) {
	}

	public void addPageListener(IPageListener listener) {
	}

	public void addPerspectiveListener(IPerspectiveListener listener) {
	}

	public void removePageListener(IPageListener listener) {
	}

	public void removePerspectiveListener(IPerspectiveListener listener) {
	}

	/**
	 * The runnable is never executed, so no progress work happens and neither declared exception
	 * is ever thrown.
	 */
	public void run(boolean fork, boolean cancelable,
			IRunnableWithProgress runnable) throws InvocationTargetException,
			InterruptedException {
	}

	public IExtensionTracker getExtensionTracker() {
		return null;
	}

	public Object getService(Class api) {
		return null;
	}

	/**
	 * Kept consistent with getService, which returns null for every api class.
	 */
	public boolean hasService(Class api) {
		return false;
	}

	/** The stand-in window is never closing. */
	public boolean isClosing() {
		return false;
	}
}
