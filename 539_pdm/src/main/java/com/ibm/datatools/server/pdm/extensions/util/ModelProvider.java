package com.ibm.datatools.server.pdm.extensions.util;

import com.ibm.datatools.server.pdm.internal.extensions.util.ConnectionProfileHelper;

import java.util.HashSet;
import java.util.Set;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * Gives the physical data model associated with a connection profile (the profile's
 * workspace-references property names the model file) and keeps track of which of these models
 * are open in an editor.
 */
public class ModelProvider {

	/**
	 * The associated model could not be loaded.
	 */
	public static class ModelOpenException extends Exception {
		private static final long serialVersionUID = 1L;

		public ModelOpenException(String message, Throwable cause) {
			super(message, cause);
		}
	}

	private static ModelProvider instance = null;

	private final Set<String> openModels = new HashSet<String>();

	private ModelProvider() {
	}

	public static synchronized ModelProvider getInstance() {
		if (instance == null) {
			instance = new ModelProvider();
		}
		return instance;
	}

	public boolean isModelAssociated(IConnectionProfile profile) {
		String path = ConnectionProfileHelper.getInstance().getAssociatedModelPath(profile);
		return path != null && path.trim().length() > 0;
	}

	/**
	 * The associated model's resource, loaded if need be; null when the profile has no model.
	 */
	public Resource getModelResource(IConnectionProfile profile) throws ModelOpenException {
		if (!isModelAssociated(profile)) return null;
		String path = ConnectionProfileHelper.getInstance().getAssociatedModelPath(profile);
		Resource resource;
		try {
			resource = ConnectionProfileHelper.getInstance().openAssociatedModel(path);
		} catch (RuntimeException e) {
			throw new ModelOpenException(path, e);
		}
		if (resource == null || !resource.isLoaded()) {
			throw new ModelOpenException(path, null);
		}
		return resource;
	}

	/**
	 * The root database of the associated model; null when the profile has no model.
	 */
	public Database getModelRootDatabase(IConnectionProfile profile) throws ModelOpenException {
		return ModelUtility.getInstance().getDatabase(getModelResource(profile));
	}

	public synchronized void notifyModelOpened(String path) {
		if (path != null) openModels.add(path.trim());
	}

	public synchronized void notifyModelClosed(String path) {
		if (path != null) openModels.remove(path.trim());
	}

	public synchronized boolean isModelOpen(String path) {
		return path != null && openModels.contains(path.trim());
	}
}
