package com.ibm.datatools.adm.ui.internal.editor.configuration;

import org.eclipse.ui.IPartListener;
import org.eclipse.ui.IPartListener2;
import org.eclipse.ui.IPartService;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchPartReference;

/**
 * Part service of the stand-in window that hosts a task assistant's property page: no part is
 * active, and only the last part listener added is kept, for the section to notify.
 */
public class NullPartService implements IPartService {

	/** The listener the hosted page added, or null. */
	public IPartListener listener;

	public void addPartListener(IPartListener l) {
		listener = l;
	}

	public void addPartListener(IPartListener2 l) {
	}

	public IWorkbenchPart getActivePart() {
		return null;
	}

	public IWorkbenchPartReference getActivePartReference() {
		return null;
	}

	public void removePartListener(IPartListener l) {
		if (listener == l) {
			listener = null;
		}
	}

	public void removePartListener(IPartListener2 l) {
	}
}
