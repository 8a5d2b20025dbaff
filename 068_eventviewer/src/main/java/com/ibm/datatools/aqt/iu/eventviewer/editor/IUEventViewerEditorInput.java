/*
 * Identifies the event viewer editor opened for one accelerator, supplying its title, icon and
 * tooltip. Two inputs count as equal when the accelerator name and the connection profile name
 * both match, so the workbench can reuse an open editor for the same accelerator instead of
 * opening a second one. The input reports that it does not exist and offers no persistable form,
 * so it is not restored across sessions.
 */
package com.ibm.datatools.aqt.iu.eventviewer.editor;

import com.ibm.datatools.aqt.dse.AbstractAccelerator;
import com.ibm.datatools.aqt.iu.eventviewer.Messages;
import com.ibm.datatools.aqt.utilities.ImageProvider;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.osgi.util.NLS;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IPersistableElement;

public class IUEventViewerEditorInput implements IEditorInput {
	private static final String COPYRIGHT =
    "*************************************************************\n" + //$NON-NLS-1$
    "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
    "5697-DA7\n" + //$NON-NLS-1$
    "(C) Copyright IBM Corp. 2010, 2017.\n" + //$NON-NLS-1$
    "US Government Users Restricted Rights -\n" + //$NON-NLS-1$
    "Use, duplication or disclosure restricted by GSA ADP Schedule\n" + //$NON-NLS-1$
    "Contract with IBM Corporation\n" + //$NON-NLS-1$
    "*************************************************************";  //$NON-NLS-1$

	/**
	 * Id to pass together with this input when opening the editor.
	 */
	public static final String EDITOR_ID = "com.ibm.datatools.aqt.iu.eventviewer.editor"; //$NON-NLS-1$

	private final AbstractAccelerator mAccelerator;

	public IUEventViewerEditorInput(AbstractAccelerator acc) {
		mAccelerator = acc;
	}


	/* (non-Javadoc)
	 * @see org.eclipse.ui.IEditorInput#exists()
	 */
	@Override
	public boolean exists() {
		// Returning false keeps the input out of the workbench's recently opened list, since it
		// has no persisted form to reopen from.
		return false;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.IEditorInput#getImageDescriptor()
	 */
	@Override
	public ImageDescriptor getImageDescriptor() {
		return ImageProvider.getImageDescriptor("Accelerators-16"); //$NON-NLS-1$
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.IEditorInput#getName()
	 */
	@Override
	public String getName() {
		return NLS.bind(Messages.AccelName_Events, mAccelerator.getName());
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.IEditorInput#getPersistable()
	 */
	@Override
	public IPersistableElement getPersistable() {
		return null;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.IEditorInput#getToolTipText()
	 */
	@Override
	public String getToolTipText() {
		String profileName;
		try {
			// Reaching the profile through the parent chain may throw at runtime; in that case the
			// tooltip shows the Unknown text instead.
			profileName = mAccelerator.getParent().getProfile().getName();
		} catch (RuntimeException e) {
			profileName = Messages.Unknown;
		}
		return NLS.bind(Messages.Replication_Events_AccelName_ConProfile, mAccelerator.getName(), profileName);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.core.runtime.IAdaptable#getAdapter(java.lang.Class)
	 */
	@Override
	public Object getAdapter(Class adapter) {
		return null;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) { return true; }
		if (!(obj instanceof IUEventViewerEditorInput)) { return false; }
		IUEventViewerEditorInput in = (IUEventViewerEditorInput) obj;
		// Accelerator names are compared first; a RuntimeException while reaching either profile
		// makes the two inputs unequal.
		if (!mAccelerator.getName().equals(in.mAccelerator.getName())) { return false; }
		try {
			if (!mAccelerator.getParent().getProfile().getName().equals(in.mAccelerator.getParent().getProfile().getName())) { return false; }
		} catch (RuntimeException e) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// Hashes only the accelerator name, which stays consistent with equals because equal
		// inputs always share that name.
		return mAccelerator.getName().hashCode();
	}


	public AbstractAccelerator getAccelerator() {
		return mAccelerator;
	}
}
