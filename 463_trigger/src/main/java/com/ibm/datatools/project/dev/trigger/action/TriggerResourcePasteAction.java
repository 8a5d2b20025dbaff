/*
 * Pastes DB2 triggers into a trigger folder from either of two clipboard formats. updateSelection
 * enables the action only when exactly one trigger folder is selected whose parent project has the
 * database development nature, and the clipboard holds either triggersql files or a local
 * selection made up only of DB2Trigger objects. run reads the same formats in the same order,
 * resources first and the local selection only when there are none, and passes the triggers to a
 * TriggerDropHandler as a copy drop. The source field carries the local-selection contents out of
 * the syncExec runnables into the calling method.
 */
package com.ibm.datatools.project.dev.trigger.action;

import com.ibm.datatools.project.dev.node.IDatabaseDevelopmentProject;
import com.ibm.datatools.project.dev.node.IVirtual;
import com.ibm.datatools.project.dev.routines.folders.TriggerFolder;
import com.ibm.datatools.project.dev.routines.internal.explorer.popup.ResourcePasteAction;
import com.ibm.datatools.project.dev.routines.util.RoutinePersistence;
import com.ibm.datatools.project.dev.routines.util.RoutineResourceLoader;
import com.ibm.datatools.project.dev.trigger.dnd.TriggerDropHandler;
import com.ibm.db.models.db2.DB2Trigger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IFile;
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
 * Standard paste action for pasting sets of resources from the clipboard to
 * the selected resource in the workbench.
 */
public class TriggerResourcePasteAction extends ResourcePasteAction {

	/** This id is the same as the base class paste action id. */
	public static final String ID = "org.eclipse.ui.PasteAction";
	
	/**
	 * This is the same clipboard object passed to the superclass; run and updateSelection read
	 * from it, and dispose releases it.
	 */
	protected Clipboard clipboard;
	/**
	 * This is a field because the anonymous runnables cannot assign a local variable; it holds the
	 * most recent local-selection read.
	 */
	protected Object source;
	/**
	 * The constructor.
	 * 
	 * @param shell
	 *            the shell for any dialogs and wizards
	 * @param clipboard
	 *            the clipboard
	 */
	public TriggerResourcePasteAction(Shell shell, Clipboard clipboard) {
		super(shell,clipboard);
		
		// The checks run after the superclass constructor; a null argument makes Assert throw an
		// AssertionFailedException.
		Assert.isNotNull(shell);
		Assert.isNotNull(clipboard);
		this.clipboard = clipboard;
		setToolTipText(RoutineResourceLoader.PasteAction_title);
		setId(ID);
	}
	

	
	public void run() {
		ResourceTransfer resTransfer = ResourceTransfer.getInstance();
		// The result is null when the clipboard holds no data in the resource format.
		IResource[] resourceData = (IResource[])clipboard.getContents(resTransfer);
		
		// updateSelection allows only a single TriggerFolder, so run treats this target as an
		// IVirtual folder.
		Object target = getStructuredSelection().getFirstElement();//paste destination
		
		Assert.isNotNull(target);
		
		List<DB2Trigger> triggers = new ArrayList<DB2Trigger>();
		
		// In the resource branch each file is loaded as a DB2Trigger and dropped onto the folder's
		// parent project node. It then returns without looking at the local-selection format.
		if (resourceData != null && resourceData.length > 0) {
			for (IResource res : resourceData) {
				// Every resource is cast to IFile. updateSelection only enables the action when
				// every resource has the triggersql extension.
				DB2Trigger proc = RoutinePersistence.loadDB2Trigger((IFile)res);
				triggers.add(proc);
			}
			
			if (!triggers.isEmpty()) {
	
				IDatabaseDevelopmentProject proj = (IDatabaseDevelopmentProject) ((IVirtual)target).getParent();
				TriggerDropHandler drophandler = new TriggerDropHandler();

				drophandler.run(DND.DROP_COPY, new StructuredSelection(triggers), proj);
			}
			return;
		}	    

			// The local transfer is read on the display thread. Non-trigger elements are skipped
			// and the drop target is the folder itself, so for a selection of trigger A and a
			// table only A is pasted.
			Display.getDefault().syncExec(new Runnable() {
				public void run() {
					source = clipboard.getContents(LocalSelectionTransfer.getTransfer());
				}
			});
			
			if (source instanceof IStructuredSelection) {
				
				for (Iterator<?> iter = ((IStructuredSelection) source).iterator(); iter.hasNext();) {
					Object obj = iter.next();
					if (obj instanceof DB2Trigger)
						triggers.add((DB2Trigger)obj);
				}
			}
			if (!triggers.isEmpty() && triggers.get(0) instanceof DB2Trigger) {
				System.out.println("Paste called");

				TriggerDropHandler drophandler = new TriggerDropHandler();
				drophandler.run(DND.DROP_COPY, new StructuredSelection(triggers), target);
			}
			return;

		}
	
	/**
	 * Only DB2Trigger objects are accepted from a local-selection clipboard.
	 */
	protected boolean isSourceSupported(Object obj) {
		if (obj instanceof DB2Trigger){ 
			return true;
		}
		return false;
	}
	
	/**
	 * Only the first element is tested, and a null selection gives false.
	 */
	protected boolean isSelectionSupported(
			IStructuredSelection selection) {
		if (selection != null && (selection.getFirstElement() instanceof TriggerFolder)) {
			return true;
		}
		return false;
	}

	/**
	 * The comparison is case-sensitive, so "TRIGGERSQL" is rejected, and a file with no extension
	 * returns null here and is rejected too.
	 */
	protected boolean isExtensionSupported(IResource res) {
		return "triggersql".equals(res.getFileExtension()); //$NON-NLS-1$
	}	
	@SuppressWarnings("unchecked")
	protected boolean updateSelection(IStructuredSelection selection) {
				
		// The superclass check runs first, and only then are the single-target and folder rules
		// applied.
		if (!super.updateSelection(selection)) {
			return false;
		}
		
		// target should be single for paste
		if (selection.size() != 1) {
			return false;
		}
			
		IVirtual  virtualFolder = null;
		IProject targetProject = null;

		if(isSelectionSupported(selection)) {
			virtualFolder = (IVirtual)selection.getFirstElement();
			if(virtualFolder.getParent() instanceof IDatabaseDevelopmentProject) {
				IDatabaseDevelopmentProject projNode = (IDatabaseDevelopmentProject)virtualFolder.getParent();
				targetProject = projNode.getProject();
			}					
			try{
				// The target is refused when the folder's parent is not a project node, when the
				// project lacks the nature, or when the nature lookup throws.
				if(targetProject==null || !targetProject.hasNature("com.ibm.datatools.project.dev.DatabaseDevelopmentNature")){
					return false;
				}
			}catch(CoreException e){
				return false;
			}

		}
		else{
			return false;
		}
		
		//see if the clipboard contains the pasteable data
		ResourceTransfer resTransfer = ResourceTransfer.getInstance();
		// Resources are checked before the local selection, the same order that run uses.
		IResource[] resourceData = (IResource[])clipboard.getContents(resTransfer);
		
		// Every clipboard resource must be a trigger file. A single non-triggersql file disables paste
		// for the whole set.
		if (resourceData != null && resourceData.length > 0) {
			for (IResource res : resourceData) {
				if (!isExtensionSupported(res)) {
					return false;
				}
			}
			return true;
		}
		else{
			source = null;
			Display.getDefault().syncExec(new Runnable() {
				public void run() {
					source = clipboard.getContents(LocalSelectionTransfer.getTransfer());
				}
			});
			
			// Every element must be a DB2Trigger. An empty local selection skips the loop and
			// enables paste, while non-selection contents fall through to false.
			if (source instanceof IStructuredSelection) {
				for (Iterator iter = ((IStructuredSelection) source).iterator(); iter.hasNext();) {
					Object o = iter.next();
					if (!isSourceSupported(o))
						return false;
				}
				return true;
			}
		}
		
		return false;
	}
	
	/**
	 * Disposes the clipboard.
	 */
	public void dispose() {
		// Only the clipboard is released here.
		if (clipboard != null) {
			clipboard.dispose();
			clipboard = null;
		}
	}
}
