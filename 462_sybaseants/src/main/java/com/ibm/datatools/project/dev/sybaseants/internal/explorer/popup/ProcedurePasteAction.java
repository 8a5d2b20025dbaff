/*
 * Pastes into a Sybase procedures folder from one of two clipboard formats. If the clipboard holds
 * resources, each file is loaded as a DB2 procedure and the list is copied through
 * DropRoutineHandler into the folder's parent project. Otherwise the local selection transfer is
 * read, its Routine objects are collected, and they go through SybaseProcedureDropHandler with the
 * folder itself as the target. The predicate overrides make the inherited updateSelection enable
 * the action only for a procedures folder, for .spxmi or .spsql files, or for Sybase catalog
 * procedures.
 */
package com.ibm.datatools.project.dev.sybaseants.internal.explorer.popup;

import com.ibm.datatools.project.dev.node.IDatabaseDevelopmentProject;
import com.ibm.datatools.project.dev.node.IVirtual;
import com.ibm.datatools.project.dev.routines.internal.explorer.providers.dnd.DropRoutineHandler;
import com.ibm.datatools.project.dev.routines.util.RoutinePersistence;
import com.ibm.datatools.project.dev.sybaseants.folders.SybaseProceduresFolder;
import com.ibm.datatools.project.dev.sybaseants.internal.explorer.providers.dnd.SybaseProcedureDropHandler;
import com.ibm.datatools.sybase.catalog.SybaseCatalogProcedure;
import com.ibm.db.models.db2.DB2Procedure;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.Assert;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.part.ResourceTransfer;
import org.eclipse.jface.util.LocalSelectionTransfer;

/**
 * Pastes into a Sybase procedures folder. Sources are procedure files (.spsql, .spxmi) from a project or Sybase
 * catalog procedures from a local selection.
 */
public class ProcedurePasteAction extends SybaseResourcePasteAction {

	// Paste action for routines.  Supports simple paste from another location and/or profile,
	// or from another DatabaseDevelopmentProject
	public ProcedurePasteAction(Shell shell, Clipboard clipboard) {
		super(shell, clipboard);
	}

	@Override
	public void run() {
		// Resource transfer is checked first, so the local selection is read only when no
		// resources are present.
		ResourceTransfer resTransfer = ResourceTransfer.getInstance();
		IResource[] resourceData = (IResource[])clipboard.getContents(resTransfer);
		// The target is the single selected procedures folder, which updateSelection required
		// before enabling the action.
		Object target = ((IStructuredSelection)getStructuredSelection()).getFirstElement();
		Assert.isNotNull(target);
		List<Routine> procedures = new ArrayList<Routine>();
		IResource res;
		if(resourceData != null && resourceData.length >  0 ) {
			for(IResource res1 : resourceData) {
				res = (IResource)res1;
				// The IFile cast relies on updateSelection, which enables the action only when
				// every resource has a procedure file extension.
				DB2Procedure proc = RoutinePersistence.loadDB2Procedure((IFile)res);
				procedures.add(proc);
			}
			if (!procedures.isEmpty()) {
				// The folder's parent is cast to a project node; updateSelection enables the
				// action only when that parent is a database development project.
				IDatabaseDevelopmentProject proj = (IDatabaseDevelopmentProject) ((IVirtual) target).getParent();
				DropRoutineHandler drophandler = new DropRoutineHandler();
				// The copy goes to the project node, not to the folder.
				drophandler.run(DND.DROP_COPY, new StructuredSelection(procedures), proj);
			}
		}else {
			// Reads the clipboard on the UI thread and stores the result in the inherited source
			// field.
			Display.getDefault().syncExec(new Runnable() {
				public void run() {
					source = clipboard.getContents(LocalSelectionTransfer.getTransfer());	
				}
			});
			if (source instanceof IStructuredSelection) {
				for (Iterator<?> iter = ((IStructuredSelection)source).iterator(); iter.hasNext();) {
					Object o = iter.next();
					// Entries that are not Routine objects are skipped.
					if (o instanceof Routine) {
						procedures.add((Routine)o);
					}
				}
			} 
			// Only the first element's type is checked; if it is a catalog procedure, the whole
			// list is passed on with the folder as the drop target.
			if (!procedures.isEmpty() && procedures.get(0) instanceof SybaseCatalogProcedure) {
				System.out.println("Paste called"); //$NON-NLS-1$
				SybaseProcedureDropHandler drophandler = new SybaseProcedureDropHandler();
				drophandler.run(DND.DROP_COPY, new StructuredSelection(procedures), target);
			}
		}
	}

	/**
	 * Local-selection paste is enabled only when every object is a SybaseCatalogProcedure.
	 */
	@Override
	protected boolean isSourceSupported(Object obj) {
		if (obj instanceof SybaseCatalogProcedure)
			return true;	
		return false;
	}

	/**
	 * Requires the first selected element to be a procedures folder.
	 */
	@Override
	protected boolean isSelectionSupported(IStructuredSelection selection) {
		if (selection != null && selection.getFirstElement() instanceof SybaseProceduresFolder)
			return true;		
		return false;
	}

	/**
	 * The comparison is case-sensitive, so "SPSQL" does not match, and a resource with no
	 * extension yields false.
	 */
	@Override
	protected boolean isExtensionSupported(IResource res) {
		return "spxmi".equals(res.getFileExtension()) || "spsql".equals(res.getFileExtension()); //$NON-NLS-1$ //$NON-NLS-2$
	}
	
}
