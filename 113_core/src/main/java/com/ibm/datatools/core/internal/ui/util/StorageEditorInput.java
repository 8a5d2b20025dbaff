/*
 * Lets an editor open a file that lies outside the workspace. The name and tooltip come from the
 * file, existence is checked on disk at each call, and every getStorage call wraps the file in a
 * new Storage.
 */
package com.ibm.datatools.core.internal.ui.util;

import java.io.File;

import org.eclipse.core.resources.IStorage;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IPersistableElement;
import org.eclipse.ui.IStorageEditorInput;

/**
 * Editor input for a file outside the workspace, read through {@link Storage}.
 */
class StorageEditorInput implements IStorageEditorInput {
	private File file;

	public StorageEditorInput(File file) {
		this.file = file;
	}

	public IStorage getStorage() {
		return new Storage(file);
	}

	public boolean exists() {
		return file.exists();
	}

	public ImageDescriptor getImageDescriptor() {
		return null;
	}

	public String getName() {
		return file.getName();
	}

	/**
	 * Null means the input is not saved for restoring on restart.
	 */
	public IPersistableElement getPersistable() {
		return null;
	}

	public String getToolTipText() {
		return file.getAbsolutePath();
	}

	public <T> T getAdapter(Class<T> adapter) {
		return null;
	}
}
