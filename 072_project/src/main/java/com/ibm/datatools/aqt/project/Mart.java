/*
 * Wraps a mart folder together with its accelerator project. Its name is the folder's name, it
 * adapts to that folder as IFolder, IContainer or IResource, and equality and hash come from the
 * folder alone.
 */
package com.ibm.datatools.aqt.project;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.PlatformObject;

/**
 * A mart folder of an accelerator project.
 */
public class Mart extends PlatformObject implements IMart {

	private final IFolder folder;

	private final IAcceleratorProject parentProject;

	public Mart(IFolder folder, IAcceleratorProject parentProject) {
		this.folder = folder;
		this.parentProject = parentProject;
	}

	public String getMartName() {
		return folder.getName();
	}

	public IAcceleratorProject getParentProject() {
		return parentProject;
	}

	public Object getAdapter(Class adapter) {
		if (adapter == IFolder.class || adapter == IContainer.class || adapter == IResource.class) {
			return folder;
		}
		return super.getAdapter(adapter);
	}

	public boolean equals(Object obj) {
		// The parent project is ignored here, so two Mart objects for the same folder are equal
		// whichever project wrapper made them.
		return obj instanceof Mart && ((Mart) obj).folder.equals(folder);
	}

	public int hashCode() {
		return folder.hashCode();
	}

	public String toString() {
		return getMartName();
	}
}
