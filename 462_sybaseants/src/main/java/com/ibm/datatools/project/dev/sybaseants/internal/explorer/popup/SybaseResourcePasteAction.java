/*
 * Abstract base for paste actions whose enablement is decided in updateSelection. The action is
 * enabled only when exactly one folder is selected, the subclass accepts that folder, and the
 * folder's parent project has the database development nature. The clipboard must then hold either
 * resources whose extensions are all accepted, or a local selection whose objects are all
 * accepted. Subclasses supply run and the three predicates, and they read the clipboard the same
 * way in run.
 */
package com.ibm.datatools.project.dev.sybaseants.internal.explorer.popup;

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
 * Standard action for pasting a copied resource into the selected container.
 */
public abstract class SybaseResourcePasteAction extends SelectionListenerAction {

	/**
	 * Same id as the workbench paste action, which lets the edit actions provider remove the
	 * standard menu item by this id.
	 */
	public static final String ID= "org.eclipse.ui.PasteAction"; //$NON-NLS-1$

	/**
	 * The clipboard holding the resources or objects to paste.
	 */
	protected Clipboard clipboard;
	
	/**
	 * Holds the last local-selection contents read from the clipboard; a UI-thread runnable writes
	 * it, and both updateSelection and subclass run use it.
	 */
	protected Object source;

	/**
	 * Creates a paste resource action for the given shell and clipboard.
	 *
	 * @param shell the shell for any dialogs
	 * @param clipboard the clipboard for getting resources to paste
	 */
	public SybaseResourcePasteAction(Shell shell, Clipboard clipboard) {
		super(RoutineResourceLoader.PasteAction_title);
		Assert.isNotNull(shell);
		Assert.isNotNull(clipboard);
		this.clipboard = clipboard;
		setToolTipText(RoutineResourceLoader.PasteAction_title); 
		setId(ID);
	}

	public abstract void run();
	
	/* (non-Javadoc)
	 * Method declared on SelectionListenerAction.
	 */
	@SuppressWarnings("rawtypes")
	protected boolean updateSelection(IStructuredSelection selection) {
		// The superclass check must pass first.
		if (!super.updateSelection(selection))
			return false;
		// Exactly one element must be selected; for example, two selected folders disable the
		// action.
		if (selection.size() != 1)
			return false;
		IVirtual virtualFolder = null;
		IProject targetProject = null;
		if (isSelectionSupported(selection)) {
			virtualFolder = (IVirtual) selection.getFirstElement();
			// If the parent is not a project node, targetProject stays null and the method returns
			// false.
			if (((IVirtual)virtualFolder.getParent()) instanceof IDatabaseDevelopmentProject) {
				IDatabaseDevelopmentProject projNode = (IDatabaseDevelopmentProject) ((IVirtual)virtualFolder.getParent());
				targetProject = projNode.getProject();
			}
			try {
				if(targetProject != null && targetProject.hasNature("com.ibm.datatools.project.dev.DatabaseDevelopmentNature")) { //$NON-NLS-1$
					
					ResourceTransfer resTransfer = ResourceTransfer.getInstance();
					IResource[] resourceData = (IResource[])clipboard.getContents(resTransfer);
					IResource res;
					// A null or empty resource array falls through to the local-selection check.
					if(resourceData != null && resourceData.length >  0 ) {
						// A single unsupported resource disables the whole paste.
						for(IResource res1 : resourceData) {
							res = (IResource)res1;
							if(!isExtensionSupported(res))
								return false;
						}
						return true;
					}else {
						// Cleared so that contents from an earlier read cannot count if the
						// clipboard now holds no local selection.
						source = null;
						Display.getDefault().syncExec(new Runnable() {
							public void run() {
								source = clipboard.getContents(LocalSelectionTransfer.getTransfer());	
							}
						});
						// An empty structured selection returns true, because the loop body never
						// runs.
						if (source instanceof IStructuredSelection) {
							Object o = null;
							for (Iterator iter = ((IStructuredSelection)source).iterator(); iter.hasNext();) {
								o = iter.next();
								if (!isSourceSupported(o))
									return false;
							}
							return true;
						} 
						return false;
					}
				}
			} catch (CoreException e1) {
				return false;
			}
		}
		return false;
	}

	protected abstract boolean isExtensionSupported(IResource res);

	protected abstract boolean isSelectionSupported(IStructuredSelection selection);

	protected abstract boolean isSourceSupported(Object obj);
	
	/**
	 * Disposes the clipboard that was passed into the constructor and clears the reference.
	 */
	public void dispose() {
		if (clipboard!= null) {
			clipboard.dispose();
			clipboard = null;
		}
	}
}
