package com.ibm.datatools.server.profile.framework.ui.editor;

import com.ibm.datatools.server.profile.framework.core.ServerProfileManager;
import com.ibm.datatools.server.profile.framework.core.model.IServerProfile;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.ui.IElementFactory;
import org.eclipse.ui.IMemento;

public class ServerProfileEditorInputFactory implements IElementFactory {

	/**
	 * Creates a server profile editor input from the Memento.
	 * @param memento the memento containing the server profile name of the
	 * editor input to be created.
	 * @see IElementFactory#createElement(IMemento)
	 * @return the created editor input.
	 */
	public IAdaptable createElement(IMemento memento) {
		// The key must match the one written by saveState.
		String serverProfileName = memento.getString(SERVER_PROFILE_NAME);
		if (serverProfileName == null) {
			// A memento without a name cannot be restored; null tells the workbench no input could
			// be created.
			return null;
		}
		final IServerProfile serverProfile = ServerProfileManager.getInstance().getProfile(serverProfileName);
		if (serverProfile != null) {
			return new ServerProfileEditorInput(serverProfile);
		}
		// The profile was saved by name but is no longer known to the manager, so nothing is
		// restored.
		return null;
	}
	
	/**
	 * @return the factory id
	 */
	public static String getFactoryId() {
		return FACTORY_ID;
	}
	
	/**
	 * Saves the editor input state.
	 * @param memento
	 * @param serverProfileEditorInput
	 */
	public static void saveState(IMemento memento, 
			ServerProfileEditorInput serverProfileEditorInput) {
		
		String serverProfileName = serverProfileEditorInput.getName();
		memento.putString(SERVER_PROFILE_NAME, serverProfileName);
	}
	
	/**
	 * Must equal the id under which this factory is registered, or saved editors cannot be
	 * restored.
	 */
	private static final String FACTORY_ID = 
		"com.ibm.datatools.server.profile.framework.ui.editor." + //$NON-NLS-1$
		"ServerProfileEditorInputFactory";  //$NON-NLS-1$
	private static final String SERVER_PROFILE_NAME = "serverProfileName"; //$NON-NLS-1$
}
