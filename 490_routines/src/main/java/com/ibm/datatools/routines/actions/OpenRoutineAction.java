package com.ibm.datatools.routines.actions;

import com.ibm.datatools.project.dev.routines.inodes.IRoutineNode;
import com.ibm.datatools.routines.RoutinesPlugin;
import com.ibm.db.models.db2.DB2Routine;

import java.util.Iterator;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.IWorkbenchPart;

/**
 * Open on routines of a development project: each selected routine opens through the opener
 * registered for its language (extension point routineOpener: opener elements with language and
 * class), else in the routine editor (OpenRoutine). Written from its subclasses (the PL/SQL open
 * actions) and callers (the new routine version wizard).
 */
public class OpenRoutineAction extends Action implements IObjectActionDelegate {

	protected DB2Routine routine;
	protected IStructuredSelection selection;

	public OpenRoutineAction() {
	}

	public void setActivePart(IAction action, IWorkbenchPart targetPart) {
	}

	public void selectionChanged(IAction action, ISelection sel) {
		selection = sel instanceof IStructuredSelection ? (IStructuredSelection) sel : null;
	}

	public void run() {
		run(this);
	}

	/** Opens each routine node of the selection. */
	public void run(IAction action) {
		if (selection == null) {
			return;
		}
		for (Iterator iter = selection.iterator(); iter.hasNext();) {
			Object obj = iter.next();
			if (obj instanceof IRoutineNode && ((IRoutineNode) obj).getRoutine() instanceof DB2Routine) {
				routine = (DB2Routine) ((IRoutineNode) obj).getRoutine();
				IOpenRoutine opener = getOpener(routine);
				opener.setRoutine(routine);
				opener.run();
			}
		}
	}

	/** The opener registered for the routine's language (the case ignored), else OpenRoutine. */
	public static IOpenRoutine getOpener(Routine routine) {
		String language = routine.getLanguage();
		if (Platform.getExtensionRegistry() != null) {
			IConfigurationElement[] configs = Platform.getExtensionRegistry().getConfigurationElementsFor(
					"com.ibm.datatools.routines", "routineOpener"); //$NON-NLS-1$ //$NON-NLS-2$
			for (int i = 0; i < configs.length; i++) {
				if ("opener".equals(configs[i].getName()) && configs[i].getAttribute("language") != null //$NON-NLS-1$ //$NON-NLS-2$
						&& configs[i].getAttribute("language").equalsIgnoreCase(language)) { //$NON-NLS-1$
					try {
						return (IOpenRoutine) configs[i].createExecutableExtension("class"); //$NON-NLS-1$
					} catch (CoreException e) {
						RoutinesPlugin.getDefault().writeLog(IStatus.ERROR, 0, e.getMessage(), e);
					}
				}
			}
		}
		return new OpenRoutine();
	}
}
