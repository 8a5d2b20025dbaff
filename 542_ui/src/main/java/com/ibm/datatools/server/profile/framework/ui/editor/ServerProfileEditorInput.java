/*
 * Identifies a server profile to the workbench by its name alone, so an open editor can be
 * matched, titled and restored across sessions. The name is captured and validated once in the
 * constructor. getProfile resolves it through ServerProfileManager on every call, so it returns
 * whatever profile the manager holds under that name at that moment. Equality and hash code rest
 * on the name, so two inputs for the same profile name match. Persistence goes through
 * ServerProfileEditorInputFactory, which writes the name into the memento and later rebuilds an
 * input from it.
 */
package com.ibm.datatools.server.profile.framework.ui.editor;

import com.ibm.datatools.server.profile.framework.core.ServerProfileManager;
import com.ibm.datatools.server.profile.framework.core.model.IServerProfile;
import com.ibm.datatools.server.profile.framework.ui.Activator;

import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.IPersistableElement;

public class ServerProfileEditorInput implements IEditorInput, IPersistableElement {

	/**
	 * @param profile
	 * @throws IllegalArgumentException if the profile is null or the profile name is null or empty
	 */
	public ServerProfileEditorInput(IServerProfile profile)
	throws IllegalArgumentException {
		if (profile == null) {
			throw new IllegalArgumentException(
					"The profile is null." //$NON-NLS-1$
			);
		}

		this.profileName = profile.getName();	
		// A name of only whitespace, such as "  ", trims to empty and is rejected, so every
		// constructed input carries a non-blank name.
		if (profileName == null || profileName.trim().isEmpty()) {
			throw new IllegalArgumentException(
					"The profile name is null or empty." //$NON-NLS-1$
			);
		}						
	}
	
	public IServerProfile getProfile() {
		return ServerProfileManager.getInstance().getProfile(profileName);
	}
	
	/**
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		}
		if (obj instanceof ServerProfileEditorInput == false) {
			return false;
		}
		ServerProfileEditorInput otherEditorInput = (ServerProfileEditorInput) obj;
		// Two inputs built from different profile objects with the same name compare equal; names
		// are compared case-sensitively.
		if (otherEditorInput.getName().equals(getName()))
			return true;
		return false;
	}
	
	/**
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		int result = 1;
		// Uses only the name, matching equals; for a name whose hashCode is h the result is 109 +
		// h, wrapping on int overflow.
		result = 109 * result + getName().hashCode();
		return result;
	}

	/**
	 * @see org.eclipse.ui.IEditorInput#exists()
	 */
	public boolean exists() {
		return true;
	}

	/**
	 * @see org.eclipse.ui.IEditorInput#getImageDescriptor()
	 */
	public ImageDescriptor getImageDescriptor() {
		return Activator.getDefault().getImageDescriptor(
				"server_profile.gif" //$NON-NLS-1$
		);
	}

	/**
	 * @see org.eclipse.ui.IEditorInput#getName()
	 */
	public String getName() {
		return profileName;
	}

	/**
	 * @see org.eclipse.ui.IEditorInput#getToolTipText()
	 */
	public String getToolTipText() {
		return profileName;
	}
	
	/**
	 * @see org.eclipse.core.runtime.IAdaptable#getAdapter(java.lang.Class)
	 */
	public Object getAdapter(Class adapter) {
		// Defers to the platform adapter manager, so the adapters returned are those registered
		// for this type.
		return Platform.getAdapterManager().getAdapter(this, adapter);
	}

	/**
	 * @see org.eclipse.ui.IPersistableElement#getPersistable()
	 */
	public IPersistableElement getPersistable() {
		return this;
	}

	/**
	 * @see org.eclipse.ui.IPersistableElement#getFactoryId()
	 */
	public String getFactoryId() {
		return ServerProfileEditorInputFactory.getFactoryId();
	}
	
	/**
	 * @see org.eclipse.ui.IPersistableElement#saveState(org.eclipse.ui.IMemento)
	 */
	public void saveState(IMemento memento) {
		// Only the name is stored; restoring needs a profile with that name in the manager,
		// otherwise the factory returns null.
		ServerProfileEditorInputFactory.saveState(memento, this);
	}

	protected String profileName;
}
