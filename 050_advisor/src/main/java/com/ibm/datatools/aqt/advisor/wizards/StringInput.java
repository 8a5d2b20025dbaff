/*
 * Makes a StringStorage openable as an editor input. The name and the tooltip both come from the
 * storage's name. There is no image, and the input can't be persisted.
 */
package com.ibm.datatools.aqt.advisor.wizards;

import org.eclipse.core.resources.IStorage;
import org.eclipse.core.runtime.PlatformObject;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IPersistableElement;
import org.eclipse.ui.IStorageEditorInput;

/**
 * The editor input of a text storage (a report opened in the text editor).
 */
public class StringInput extends PlatformObject implements IStorageEditorInput {

	private final StringStorage storage;

	public StringInput(StringStorage storage) {
		this.storage = storage;
	}

	public IStorage getStorage() {
		return storage;
	}

	/**
	 * Always true, because the content lives in the storage object rather than in a file that
	 * could vanish.
	 */
	public boolean exists() {
		return true;
	}

	public ImageDescriptor getImageDescriptor() {
		return null;
	}

	public String getName() {
		return storage.getName();
	}

	/**
	 * With no persistable element, the editor can't be restored with this input later.
	 */
	public IPersistableElement getPersistable() {
		return null;
	}

	public String getToolTipText() {
		return storage.getName();
	}
}
