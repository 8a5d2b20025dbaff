package com.ibm.datatools.routines.ui.model;

import com.ibm.datatools.routines.editors.RoutineStorage;

import org.eclipse.core.resources.IStorage;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IPersistableElement;
import org.eclipse.ui.IStorageEditorInput;

/**
 * Editor input of a routine that is not a workspace file (a routine of a connection, or a Java routine
 * without a project): its source body as read-only storage, with the connection profile it comes from.
 */
public class RoutineInput implements IStorageEditorInput {

	private final Routine routine;
	private final IConnectionProfile profile;

	public RoutineInput(Routine routine, IConnectionProfile profile) {
		this.routine = routine;
		this.profile = profile;
	}

	public Routine getRoutine() {
		return routine;
	}

	/**
	 * @return the connection profile of the routine (null when not known)
	 */
	public IConnectionProfile getProfile() {
		return profile;
	}

	public IStorage getStorage() {
		String body = routine.getSource() == null ? null : routine.getSource().getBody();
		return new RoutineStorage(body == null ? "" : body); //$NON-NLS-1$
	}

	public boolean exists() {
		return false;
	}

	public ImageDescriptor getImageDescriptor() {
		return null;
	}

	public String getName() {
		return routine.getName();
	}

	public IPersistableElement getPersistable() {
		return null;
	}

	public String getToolTipText() {
		return routine.getSchema() == null ? routine.getName() : routine.getSchema().getName() + "." + routine.getName(); //$NON-NLS-1$
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public Object getAdapter(Class adapter) {
		return null;
	}
}
