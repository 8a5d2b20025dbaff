/*
 * Pastes copied function files into the project that holds the selected Sybase functions folder.
 * Three checks decide when the paste applies: the first selected element must be a
 * SybaseFunctionsFolder, each file must end in udfsql or udfxmi, and no model object is ever taken
 * as a source. run then loads each file on the clipboard as a function and hands them all to a
 * DropRoutineHandler as a copy operation on that project.
 */
package com.ibm.datatools.project.dev.sybaseants.internal.explorer.popup;

import com.ibm.datatools.project.dev.node.IDatabaseDevelopmentProject;
import com.ibm.datatools.project.dev.node.IVirtual;
import com.ibm.datatools.project.dev.routines.internal.explorer.providers.dnd.DropRoutineHandler;
import com.ibm.datatools.project.dev.routines.util.RoutinePersistence;
import com.ibm.datatools.project.dev.sybaseants.folders.SybaseFunctionsFolder;
import com.ibm.db.models.db2.DB2UserDefinedFunction;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.part.ResourceTransfer;

/**
 * Pastes copied function files (.udfsql, .udfxmi) into a Sybase functions folder: the functions are copied into the
 * folder's project as the routine drop copies them (written after ProcedurePasteAction; there is no Sybase catalog
 * function to paste from a local selection).
 */
public class FunctionPasteAction extends SybaseResourcePasteAction {

	/**
	 * The shell and clipboard go to the superclass; run reads the inherited clipboard field.
	 */
	public FunctionPasteAction(Shell shell, Clipboard clipboard) {
		super(shell, clipboard);
	}

	@Override
	public void run() {
		// The clipboard gives null when nothing was put there through a resource transfer.
		IResource[] resourceData = (IResource[]) clipboard.getContents(ResourceTransfer.getInstance());
		Object target = ((IStructuredSelection) getStructuredSelection()).getFirstElement();
		// The assertion comes before the empty-clipboard check, so a paste with nothing selected
		// fails even when the clipboard is empty.
		Assert.isNotNull(target);
		if (resourceData == null || resourceData.length == 0) {
			return;
		}
		List<DB2UserDefinedFunction> functions = new ArrayList<DB2UserDefinedFunction>();
		// Each copied resource is cast to a file and loaded as a function, in clipboard order.
		for (IResource res : resourceData) {
			functions.add(RoutinePersistence.loadDB2UserDefinedFunction((IFile) res));
		}
		// The selected folder is taken as an IVirtual node whose parent is the project the
		// functions go into.
		IDatabaseDevelopmentProject proj = (IDatabaseDevelopmentProject) ((IVirtual) target).getParent();
		new DropRoutineHandler().run(DND.DROP_COPY, new StructuredSelection(functions), proj);
	}

	@Override
	protected boolean isSourceSupported(Object obj) {
		// Only files are pasted here; model objects on the clipboard are never accepted.
		return false;
	}

	@Override
	protected boolean isSelectionSupported(IStructuredSelection selection) {
		// Only the first selected element counts, and a null selection is refused rather than
		// failing.
		return selection != null && selection.getFirstElement() instanceof SybaseFunctionsFolder;
	}

	@Override
	protected boolean isExtensionSupported(IResource res) {
		// The comparison is case-sensitive: F1.udfsql passes, but F1.UDFSQL does not, and neither
		// does a file with no extension (null).
		return "udfsql".equals(res.getFileExtension()) || "udfxmi".equals(res.getFileExtension()); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
