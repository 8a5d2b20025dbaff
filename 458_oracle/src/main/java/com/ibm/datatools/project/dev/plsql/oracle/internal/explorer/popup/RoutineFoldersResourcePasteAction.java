package com.ibm.datatools.project.dev.plsql.oracle.internal.explorer.popup;

import com.ibm.datatools.oracle.catalog.OracleCatalogFunction;
import com.ibm.datatools.oracle.catalog.OracleCatalogProcedure;
import com.ibm.datatools.project.dev.node.IDatabaseDevelopmentProject;
import com.ibm.datatools.project.dev.node.IVirtual;
import com.ibm.datatools.project.dev.plsql.oracle.internal.explorer.providers.dnd.OracleProcedureDropHandler;
import com.ibm.datatools.project.dev.plsql.oracle.internal.explorer.providers.dnd.OracleUDFDropHandler;
import com.ibm.datatools.project.dev.routines.folders.SPFolder;
import com.ibm.datatools.project.dev.routines.folders.UDFFolder;
import com.ibm.datatools.project.dev.routines.internal.explorer.popup.ResourcePasteAction;
import com.ibm.datatools.project.dev.routines.util.RoutineResourceLoader;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.part.ResourceTransfer;
import org.eclipse.jface.util.LocalSelectionTransfer;

/**
 * <p>
 * Handles pasting Oracle catalog procedures and functions into routine folders, and delegates
 * all other cases to ResourcePasteAction.
 * </p>
 * 
 */
public class RoutineFoldersResourcePasteAction extends ResourcePasteAction {

	public static final String ID = "org.eclipse.ui.PasteAction"; //$NON-NLS-1$

	/**
	 * Kept separately from the superclass so this class can read the clipboard itself; dispose
	 * below disposes it.
	 */
	private Clipboard clipboard;

	private Object source;

	// Check if we want to delegate the work during update or run
	private boolean delegateWork;

	public RoutineFoldersResourcePasteAction(Shell shell, Clipboard clipboard) {
		super(shell, clipboard);
		Assert.isNotNull(shell);
		Assert.isNotNull(clipboard);
		this.clipboard = clipboard;
		delegateWork = false;
		setToolTipText(RoutineResourceLoader.PasteAction_title);
		setId(ID);
	}

	/**
	 * The decision made by the last updateSelection decides who performs the paste, so run must
	 * follow an update for the same selection and clipboard.
	 */
	@Override
	public void run() {
		// if work was delegated then delegate it for the run as well
		if (delegateWork) {
			super.run();
			return;
		}
		ResourceTransfer resTransfer = ResourceTransfer.getInstance();
		IResource[] resourceData = (IResource[]) clipboard.getContents(resTransfer);
		Object target = ((IStructuredSelection) getStructuredSelection()).getFirstElement();
		Assert.isNotNull(target);

		// Only the local selection transfer is handled here
		if (resourceData != null && resourceData.length > 0) {
			return;
		}
		
		Display.getDefault().syncExec(new Runnable() {
			public void run() {
				source = clipboard.getContents(LocalSelectionTransfer.getTransfer());
			}
		});
		// Procedures and functions are split by type, so a mixed selection is pasted with two
		// handlers into the same target.
		if (source instanceof IStructuredSelection) {
			List<OracleCatalogProcedure> procedures = new ArrayList<OracleCatalogProcedure>();
			List<OracleCatalogFunction> functions = new ArrayList<OracleCatalogFunction>();
			for (Iterator<?> i = ((IStructuredSelection) source).iterator(); i.hasNext();) {
				Object obj = i.next();
				if (obj instanceof OracleCatalogProcedure) {
					procedures.add((OracleCatalogProcedure) obj);
				} else if (obj instanceof OracleCatalogFunction) {
					functions.add((OracleCatalogFunction) obj);
				}
			}
			if (!procedures.isEmpty()) {
				OracleProcedureDropHandler drophandler = new OracleProcedureDropHandler();
				drophandler.run(DND.DROP_COPY, new StructuredSelection(procedures), target);
			}
			if (!functions.isEmpty()) {
				OracleUDFDropHandler drophandler = new OracleUDFDropHandler();
				drophandler.run(DND.DROP_COPY, new StructuredSelection(functions), target);
			}
			return;
		}
	}

	/**
	 * Handles the update itself only when the selection is a virtual folder of a database
	 * development project and every element of the local clipboard selection can be dropped into
	 * that folder. Otherwise the update is delegated to the superclass, except on a
	 * CoreException, which disables the action.
	 */
	protected boolean updateSelection(final IStructuredSelection selection) {

		// Returned without touching delegateWork, so the flag keeps its value from the previous
		// update.
		if (selection.size() != 1) {
			return false;
		}

		IVirtual virtualFolder = null;

		IProject targetProject = null;
		if (selection.getFirstElement() instanceof IVirtual) {
			virtualFolder = (IVirtual) selection.getFirstElement();
			if (virtualFolder.getParent() instanceof IDatabaseDevelopmentProject) {
				IDatabaseDevelopmentProject projNode = (IDatabaseDevelopmentProject) virtualFolder
						.getParent();
				targetProject = projNode.getProject();
			}

			try {
				if (targetProject == null
						|| !targetProject.hasNature("com.ibm.datatools.project.dev.DatabaseDevelopmentNature")) {
					// Virtual folders outside a database development project fall back to the
					// superclass.
					return delegateUpdate(selection);
				}
			} catch (CoreException e) {
				// A CoreException disables the action without delegating, and delegateWork keeps
				// its previous value.
				return false;
			}

		} else {
			return delegateUpdate(selection);
		}

		source = null;
		Display.getDefault().syncExec(new Runnable() {
			public void run() {
				source = clipboard.getContents(LocalSelectionTransfer.getTransfer());
			}
		});
		// Make sure every element on the clipboard can be dropped into the folder
		if (source instanceof IStructuredSelection) {
			for (Iterator<?> iter = ((IStructuredSelection) source).iterator(); iter.hasNext();) {
				Object o = iter.next();
				// One element that does not fit the folder hands the whole paste to the
				// superclass; procedures fit only SPFolder and functions only UDFFolder.
				if (!canBeDroppedInto(o, virtualFolder)) {
					return delegateUpdate(selection);
				}
			}
		} else {
			return delegateUpdate(selection);
		}

		// An empty local selection is also handled here, and run then pastes nothing.
		return reclaimWork();

	}

	private boolean canBeDroppedInto(Object source, Object target) {
		if (source instanceof OracleCatalogProcedure && target instanceof SPFolder) {
			return true;
		} else if (source instanceof OracleCatalogFunction && target instanceof UDFFolder) {
			return true;
		}
		return false;
	}

	/**
	 * The flag is set before the superclass decides, so run delegates even when the superclass
	 * disables the action.
	 */
	private boolean delegateUpdate(final IStructuredSelection selection) {
		delegateWork = true;
		return super.updateSelection(selection);
	}

	/**
	 * Takes the work back from the superclass.
	 * 
	 * @return always <code>true</code>
	 */
	private boolean reclaimWork() {
		delegateWork = false;
		return true;
	}

	/**
	 * Disposes the tracked clipboard.
	 */
	public void dispose() {
		if (clipboard != null) {
			clipboard.dispose();
			clipboard = null;
		}
	}

}
