package com.ibm.datatools.project.dev.trigger.dnd;

import com.ibm.datatools.project.dev.node.IDatabaseDevelopmentProject;
import com.ibm.datatools.project.dev.node.IVirtual;
import com.ibm.datatools.project.dev.routines.util.RoutinePersistence;
import com.ibm.datatools.project.dev.routines.util.RoutineProjectHelper;
import com.ibm.datatools.project.dev.routines.util.RoutineResourceLoader;
import com.ibm.db.models.db2.DB2Trigger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.jface.viewers.IStructuredSelection;

/**
 * Copies triggers (of another project, or pasted) into a data development project, given the project or its
 * Triggers folder: each a copy of its own in a trigger file of the project; a trigger whose name the project holds
 * already takes a new name of that stem (NAME_TRIGGERn).
 */
public class TriggerDropHandler {

	public boolean run(int aCurrentOperation, Object source, Object target) {
		final IProject project = getProject(target);
		if (project == null || !(source instanceof IStructuredSelection)) {
			return false;
		}
		final List<DB2Trigger> triggers = new ArrayList<DB2Trigger>();
		for (Iterator<?> it = ((IStructuredSelection) source).iterator(); it.hasNext();) {
			Object o = it.next();
			if (o instanceof DB2Trigger) {
				triggers.add((DB2Trigger) o);
			}
		}
		if (triggers.isEmpty()) {
			return false;
		}
		Job job = new Job(RoutineResourceLoader.DATATOOLS_PROJECT_DEV_EXPLORER_DND) {
			protected IStatus run(IProgressMonitor monitor) {
				copyInto(triggers, project);
				return Status.OK_STATUS;
			}
		};
		job.setRule(ResourcesPlugin.getWorkspace().getRoot());
		job.setUser(true);
		job.schedule();
		return true;
	}

	/** Saves a copy of each trigger in the project, renamed where the project has a trigger of its name. */
	public static void copyInto(List<DB2Trigger> triggers, IProject project) {
		for (DB2Trigger trigger : triggers) {
			DB2Trigger copy = (DB2Trigger) EcoreUtil.copy(trigger);
			if (hasTrigger(project, copy.getName())) {
				copy.setName(RoutineProjectHelper.getUniqueTriggerNameInUnexpandedFolder(project, copy.getName()));
			}
			RoutinePersistence.save(copy, project, true);
		}
	}

	private static boolean hasTrigger(IProject project, String name) {
		for (IResource res : RoutineProjectHelper.getTriggers(project, DB2Trigger.class)) {
			if (res instanceof IFile) {
				DB2Trigger t = RoutinePersistence.loadDB2Trigger((IFile) res);
				if (t != null && t.getName() != null && t.getName().equalsIgnoreCase(name)) {
					return true;
				}
			}
		}
		return false;
	}

	private static IProject getProject(Object target) {
		if (target instanceof IDatabaseDevelopmentProject) {
			return ((IDatabaseDevelopmentProject) target).getProject();
		}
		if (target instanceof IVirtual && ((IVirtual) target).getParent() instanceof IDatabaseDevelopmentProject) {
			return ((IDatabaseDevelopmentProject) ((IVirtual) target).getParent()).getProject();
		}
		return null;
	}
}
