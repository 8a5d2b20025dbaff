/*
 * Holds the shared enablement logic and state for pasting routines into PL/SQL folders of a
 * database development project. updateSelection accepts a single supported folder whose parent
 * project has the database development nature, and then checks the clipboard. If the clipboard has
 * resource data, every resource must pass isExtensionSupported; otherwise every element of the
 * local selection transfer must pass isSourceSupported. Subclasses supply those checks and run,
 * which reads the same clipboard and the protected source field.
 */
package com.ibm.datatools.project.dev.plsql.oracle.internal.explorer.popup;

import com.ibm.datatools.project.dev.node.IDatabaseDevelopmentProject;
import com.ibm.datatools.project.dev.node.IVirtual;
import com.ibm.datatools.project.dev.routines.util.RoutineResourceLoader;

import java.util.Iterator;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.actions.SelectionListenerAction;
import org.eclipse.ui.part.ResourceTransfer;
import org.eclipse.jface.util.LocalSelectionTransfer;

/**
 * <p>
 * Base action to paste Oracle PL/SQL resources from clipboard to project.
 * </p>
 * 
 */
public abstract class OracleResourcePasteAction extends SelectionListenerAction {

	/**
	 * Set as the action id in the constructor and inherited unchanged by subclasses.
	 */
	public static final String ID = "org.eclipse.ui.PasteAction"; //$NON-NLS-1$

	/**
	 * Owned by this action: dispose releases it and sets the field to null, so the action must not
	 * be updated or run after dispose.
	 */
	protected Clipboard clipboard;

	/**
	 * Holds the latest local-selection contents read on the display thread; both updateSelection
	 * and the subclass run methods overwrite it.
	 */
	protected Object source;

	/**
	 * The constructor.
	 * 
	 * @param shell
	 *            the shell
	 * @param clipboard
	 *            the clipboard being tracked, and from which paste retrieves the resources
	 */
	public OracleResourcePasteAction(Shell shell, Clipboard clipboard) {
		super(RoutineResourceLoader.PasteAction_title);
		// A null shell or clipboard fails the assertion; the shell itself is not kept.
		Assert.isNotNull(shell);
		Assert.isNotNull(clipboard);
		this.clipboard = clipboard;
		setToolTipText(RoutineResourceLoader.PasteAction_title);
		setId(ID);
	}

	protected abstract boolean isSelectionSupported(IStructuredSelection selection);

	/*
	 * (non-Javadoc) Method declared on SelectionListenerAction.
	 */
	protected boolean updateSelection(final IStructuredSelection selection) {
		// The superclass check runs first, so a selection it rejects disables the action before
		// the clipboard is touched.
		if (!super.updateSelection(selection)) {
			return false;
		}
		// Paste targets exactly one folder; an empty or multi-element selection is refused.
		if (selection.size() != 1) {
			return false;
		}

		IVirtual virtualFolder = null;

		IProject targetProject = null;
		if (isSelectionSupported(selection)) {
			virtualFolder = (IVirtual) selection.getFirstElement();
			// A folder that is not directly under a project node leaves targetProject null, which
			// the check below turns into false.
			if (virtualFolder.getParent() instanceof IDatabaseDevelopmentProject) {
				IDatabaseDevelopmentProject projNode = (IDatabaseDevelopmentProject) virtualFolder
						.getParent();
				targetProject = projNode.getProject();
			}

			try {
				// hasNature throws CoreException for a closed or missing project; that case is
				// treated as unsupported.
				if (targetProject == null
						|| !targetProject.hasNature("com.ibm.datatools.project.dev.DatabaseDevelopmentNature")) {
					return false;
				}
			} catch (CoreException e) {
				return false;
			}

			ResourceTransfer resTransfer = ResourceTransfer.getInstance();
			IResource[] resourceData = (IResource[]) clipboard.getContents(resTransfer);
			// Resource data takes precedence: when it is present, the local selection transfer is
			// not examined.
			if (resourceData != null && resourceData.length > 0) {
				// Make sure the clipboards contains only supported resources
				for (IResource res : resourceData) {
					// One unsupported file disables the whole paste; for example, an spxmi file
					// mixed into a functions paste fails.
					if (!isExtensionSupported(res)) {
						return false;
					}
				}
				return true;
			}

			// Cleared first so that a value from an earlier call cannot pass the instanceof test
			// below.
			source = null;
			// syncExec blocks until the clipboard has been read on the UI thread, so source is set
			// before it is checked.
			Display.getDefault().syncExec(new Runnable() {
				public void run() {
					source = clipboard.getContents(LocalSelectionTransfer.getTransfer());
				}
			});
			// Make sure the clipboards contains only supported resources
			if (source instanceof IStructuredSelection) {
				for (Iterator<?> iter = ((IStructuredSelection) source).iterator(); iter.hasNext();) {
					Object o = iter.next();
					if (!isSourceSupported(o)) {
						return false;
					}
				}
				// An empty local selection also reaches this point and enables the action.
				return true;
			}
		} else {
			return false;
		}
		// Reached when the clipboard holds neither resource data nor a structured local selection.
		return false;
	}

	protected abstract boolean isSourceSupported(Object source);

	protected abstract boolean isExtensionSupported(IResource resource);

	public abstract void run();

	/**
	 * Disposes the tracked clipboard.
	 */
	public void dispose() {
		// The null check makes repeated dispose calls harmless.
		if (clipboard != null) {
			clipboard.dispose();
			clipboard = null;
		}
	}

}
