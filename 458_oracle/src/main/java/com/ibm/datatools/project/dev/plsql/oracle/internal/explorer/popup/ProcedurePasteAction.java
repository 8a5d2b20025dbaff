/*
 * Pastes clipboard content into a PL/SQL procedures folder. Workspace resources on the clipboard
 * are loaded as DB2 procedures and copied into the folder's parent project through a
 * DropRoutineHandler. If there are no resources, the Routine elements of the local selection
 * transfer go to an Oracle or a DB2 procedure drop handler, chosen by the first element's type.
 * Enablement is decided by the base class's updateSelection, using the folder, source and
 * extension checks given here.
 */
package com.ibm.datatools.project.dev.plsql.oracle.internal.explorer.popup;

import com.ibm.datatools.oracle.catalog.OracleCatalogProcedure;
import com.ibm.datatools.project.dev.node.IDatabaseDevelopmentProject;
import com.ibm.datatools.project.dev.node.IVirtual;
import com.ibm.datatools.project.dev.plsql.oracle.folders.PLSQLProceduresFolder;
import com.ibm.datatools.project.dev.plsql.oracle.internal.explorer.providers.dnd.DB2ProcedureDropHandler;
import com.ibm.datatools.project.dev.plsql.oracle.internal.explorer.providers.dnd.OracleProcedureDropHandler;
import com.ibm.datatools.project.dev.routines.internal.explorer.providers.dnd.DropRoutineHandler;
import com.ibm.datatools.project.dev.routines.util.RoutinePersistence;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.luw.LUWModuleProcedure;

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
 * <p>
 * Action to paste PL/SQL Procedure resources from clipboard to project.
 * </p>
 * 
 */
public class ProcedurePasteAction extends OracleResourcePasteAction {

	/**
	 * The constructor
	 * 
	 * @param shell
	 *            Shell of workbench.
	 * @param clipboard
	 *            Clipboard to paste the resources stored in it.
	 */
	public ProcedurePasteAction(Shell shell, Clipboard clipboard) {
		super(shell, clipboard);
	}

	public void run() {
		ResourceTransfer resTransfer = ResourceTransfer.getInstance();
		IResource[] resourceData = (IResource[]) clipboard.getContents(resTransfer);
		// The selected element is expected to be the single procedures folder that updateSelection
		// accepted; run later casts it to IVirtual to find its project.
		Object target = ((IStructuredSelection) getStructuredSelection()).getFirstElement();
		Assert.isNotNull(target);

		List<Routine> procedures = new ArrayList<Routine>();
		if (resourceData != null && resourceData.length > 0) {
			// add resources
			for (IResource res : resourceData) {
				// Each resource is loaded from its file as a persisted DB2 procedure model.
				DB2Procedure proc = (DB2Procedure) RoutinePersistence.loadDB2Procedure((IFile) res);
				procedures.add(proc);
			}
			if (!procedures.isEmpty()) {
				// Resource-based pastes target the owning project node rather than the folder.
				IDatabaseDevelopmentProject proj = (IDatabaseDevelopmentProject) ((IVirtual) target)
						.getParent();
				DropRoutineHandler drophandler = new DropRoutineHandler();
				drophandler.run(DND.DROP_COPY, new StructuredSelection(procedures), proj);
			}
			// Resource data wins, so the local selection transfer is ignored whenever resources
			// were on the clipboard.
			return;
		}

		// The read runs on the display thread and stores its result in the inherited source field,
		// which is shared with updateSelection.
		Display.getDefault().syncExec(new Runnable() {
			public void run() {
				source = clipboard.getContents(LocalSelectionTransfer.getTransfer());
			}
		});
		if (source instanceof IStructuredSelection) {
			for (Iterator<?> i = ((IStructuredSelection) source).iterator(); i.hasNext();) {
				Object obj = i.next();
				// Non-Routine elements are left out of the paste without notice.
				if (obj instanceof Routine) {
					procedures.add((Routine) obj);
				}
			}
		}
		if (!procedures.isEmpty()) {
			// The first element's type decides for the whole list: for example, an
			// OracleCatalogProcedure first sends every element to OracleProcedureDropHandler. Any
			// other first type pastes nothing.
			if (procedures.get(0) instanceof OracleCatalogProcedure) {
				OracleProcedureDropHandler drophandler = new OracleProcedureDropHandler();
				drophandler.run(DND.DROP_COPY, new StructuredSelection(procedures), target);
			} else if (procedures.get(0) instanceof DB2Procedure) {
				DB2ProcedureDropHandler drophandler = new DB2ProcedureDropHandler();
				drophandler.run(DND.DROP_COPY, new StructuredSelection(procedures), target);
			}
		}
	}

	protected boolean isSelectionSupported(IStructuredSelection selection) {
		// Only a PLSQLProceduresFolder enables the action; a null selection gives false.
		if (selection != null && selection.getFirstElement() instanceof PLSQLProceduresFolder) {
			return true;
		}
		return false;

	}

	protected boolean isSourceSupported(Object source) {
		// Oracle catalog procedures and DB2 procedures are accepted, except LUW module procedures,
		// which disable the paste.
		if (source instanceof OracleCatalogProcedure) {
			return true;
		} else if (source instanceof DB2Procedure && !(source instanceof LUWModuleProcedure)) {
			return true;
		}
		return false;
	}

	protected boolean isExtensionSupported(IResource res) {
		// Only files whose extension is exactly spxmi qualify; a missing extension yields null and
		// so false.
		return "spxmi".equals(res.getFileExtension());
	}

}
