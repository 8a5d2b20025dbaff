package com.ibm.datatools.compare.internal.ui;

import org.eclipse.ui.IPartListener;
import org.eclipse.ui.IPartListener2;
import org.eclipse.ui.IPartService;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchPartReference;

/**
 * Part service of the stand-in workbench window that hosts a property page in the compare editor:
 * it has no active part and keeps only the last part listener added, which the compare viewer
 * notifies itself when it shows another object.
 */
public class NullPartService implements IPartService {

	/** the listener the hosted page added, or null */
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
