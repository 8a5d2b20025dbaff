/*
 * Pastes clipboard content into a PL/SQL functions folder in one of two ways. When the clipboard
 * holds workspace resources, run loads each one as a DB2 user-defined function and hands the list
 * to a DropRoutineHandler, with the folder's parent project as the target. Otherwise it reads the
 * local selection transfer and passes its Routine elements to an Oracle or a DB2 drop handler,
 * chosen by the type of the first element. Whether the action is enabled is decided by the base
 * class's updateSelection, which calls back into the isSelectionSupported, isExtensionSupported
 * and isSourceSupported checks defined here.
 */
package com.ibm.datatools.project.dev.plsql.oracle.internal.explorer.popup;

import com.ibm.datatools.oracle.catalog.OracleCatalogFunction;
import com.ibm.datatools.project.dev.node.IDatabaseDevelopmentProject;
import com.ibm.datatools.project.dev.node.IVirtual;
import com.ibm.datatools.project.dev.plsql.oracle.folders.PLSQLFunctionsFolder;
import com.ibm.datatools.project.dev.plsql.oracle.internal.explorer.providers.dnd.DB2UDFDropHandler;
import com.ibm.datatools.project.dev.plsql.oracle.internal.explorer.providers.dnd.OracleUDFDropHandler;
import com.ibm.datatools.project.dev.routines.internal.explorer.providers.dnd.DropRoutineHandler;
import com.ibm.datatools.project.dev.routines.util.RoutinePersistence;
import com.ibm.db.models.db2.DB2UserDefinedFunction;
import com.ibm.db.models.db2.luw.LUWModuleFunction;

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
 * Action to paste PL/SQL Function resources from clipboard to project.
 * </p>
 * 
 */
public class FunctionPasteAction extends OracleResourcePasteAction {

	/**
	 * The constructor
	 * 
	 * @param shell
	 *            Shell of workbench.
	 * @param clipboard
	 *            Clipboard to paste the resources stored in it.
	 */
	public FunctionPasteAction(Shell shell, Clipboard clipboard) {
		super(shell, clipboard);
	}

	public void run() {
		ResourceTransfer resTransfer = ResourceTransfer.getInstance();
		IResource[] resourceData = (IResource[]) clipboard.getContents(resTransfer);
		// When the action is enabled, updateSelection has accepted this as a single functions
		// folder, which run later casts to IVirtual.
		Object target = ((IStructuredSelection) getStructuredSelection()).getFirstElement();
		Assert.isNotNull(target);

		List<Routine> functions = new ArrayList<Routine>();
		if (resourceData != null && resourceData.length > 0) {
			// add resources
			for (IResource res : resourceData) {
				// Each clipboard resource is read from its file as a persisted DB2 user-defined
				// function model.
				DB2UserDefinedFunction func = (DB2UserDefinedFunction) RoutinePersistence
						.loadDB2UserDefinedFunction((IFile) res);
				functions.add(func);
			}
			if (!functions.isEmpty()) {
				// The copy goes to the project that owns the folder, not to the folder itself,
				// because the target passed on is the folder's parent.
				IDatabaseDevelopmentProject proj = (IDatabaseDevelopmentProject) ((IVirtual) target)
						.getParent();
				DropRoutineHandler drophandler = new DropRoutineHandler();
				drophandler.run(DND.DROP_COPY, new StructuredSelection(functions), proj);
			}
			// Returning here means the local selection transfer is not read whenever resource data
			// is present, which is the same precedence updateSelection uses.
			return;
		}

		// The clipboard is read on the display thread; the result lands in the inherited source
		// field, which updateSelection also writes.
		Display.getDefault().syncExec(new Runnable() {
			public void run() {
				source = clipboard.getContents(LocalSelectionTransfer.getTransfer());
			}
		});
		if (source instanceof IStructuredSelection) {
			for (Iterator<?> i = ((IStructuredSelection) source).iterator(); i.hasNext();) {
				Object obj = i.next();
				// Elements that are not Routines are skipped without notice.
				if (obj instanceof Routine) {
					functions.add((Routine) obj);
				}
			}
		}
		if (!functions.isEmpty()) {
			// Only the first element picks the handler: if it is an OracleCatalogFunction, the
			// whole list goes to OracleUDFDropHandler. If it is neither type, nothing is pasted.
			if (functions.get(0) instanceof OracleCatalogFunction) {
				OracleUDFDropHandler drophandler = new OracleUDFDropHandler();
				drophandler.run(DND.DROP_COPY, new StructuredSelection(functions), target);
			} else if (functions.get(0) instanceof DB2UserDefinedFunction) {
				DB2UDFDropHandler drophandler = new DB2UDFDropHandler();
				drophandler.run(DND.DROP_COPY, new StructuredSelection(functions), target);
			}
		}
	}

	/**
	 * Oracle catalog functions and DB2 user-defined functions qualify, but LUW module functions do
	 * not, so one of them on the clipboard disables the action.
	 */
	protected boolean isSourceSupported(Object source) {
		if (source instanceof OracleCatalogFunction) {
			return true;
		} else if (source instanceof DB2UserDefinedFunction
				&& !(source instanceof LUWModuleFunction)) {
			return true;
		}
		return false;
	}

	protected boolean isSelectionSupported(IStructuredSelection selection) {
		// A null selection, or a first element that is not a PLSQLFunctionsFolder, yields false.
		if (selection != null && selection.getFirstElement() instanceof PLSQLFunctionsFolder) {
			return true;
		}
		return false;

	}

	protected boolean isExtensionSupported(IResource res) {
		// The comparison is case-sensitive, and a resource with no extension gives null and so
		// false.
		return "udfxmi".equals(res.getFileExtension());
	}

}
