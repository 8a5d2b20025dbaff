/*
 * Wraps one runtime group working copy as an editor input. Two inputs are equal only when they
 * hold the very same working copy object, so looking the input up among open editors finds an
 * editor already opened on it. The input returns null from getPersistable, so the workbench does
 * not save it for restoring later.
 */
package com.ibm.datatools.javatool.repmgmt.editor;

import com.ibm.datatools.javatool.repmgmt.model.RuntimeGroupWorkingCopy;

import org.eclipse.core.resources.IProject;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IPersistableElement;

/** The input of an editor of a runtime group working copy: equal for the same working copy, so it opens once. */
public class RuntimeGroupWorkingCopyEditorInput implements IEditorInput {

	private final RuntimeGroupWorkingCopy runtimeGroupWorkingCopy;

	public RuntimeGroupWorkingCopyEditorInput(RuntimeGroupWorkingCopy runtimeGroupWorkingCopy) {
		this.runtimeGroupWorkingCopy = runtimeGroupWorkingCopy;
	}

	public RuntimeGroupWorkingCopy getRuntimeGroupWorkingCopy() {
		return runtimeGroupWorkingCopy;
	}

	public boolean exists() {
		// The input exists as long as the working copy's project exists.
		return runtimeGroupWorkingCopy.getProject().exists();
	}

	public ImageDescriptor getImageDescriptor() {
		return null;
	}

	/** Group and version ("G (V)"). */
	public String getName() {
		return runtimeGroupWorkingCopy.getRuntimeGroupName() + " (" + runtimeGroupWorkingCopy.getVersion() + ")"; //$NON-NLS-1$ //$NON-NLS-2$
	}

	public IPersistableElement getPersistable() {
		return null;
	}

	public String getToolTipText() {
		return runtimeGroupWorkingCopy.getFullyQualifiedRuntimeGroupWorkingCopyName();
	}

	public <T> T getAdapter(Class<T> adapter) {
		// IProject is the only adapter; every other type gets null.
		if (adapter == IProject.class)
			return adapter.cast(runtimeGroupWorkingCopy.getProject());
		return null;
	}

	@Override
	public boolean equals(Object o) {
		// Identity is used, not the name. Two different working copies with the same group and
		// version both show "G (V)" yet are different inputs.
		return o instanceof RuntimeGroupWorkingCopyEditorInput
				&& ((RuntimeGroupWorkingCopyEditorInput) o).runtimeGroupWorkingCopy == runtimeGroupWorkingCopy;
	}

	@Override
	public int hashCode() {
		// The hash comes from the working copy's identity, which keeps it consistent with equals.
		return System.identityHashCode(runtimeGroupWorkingCopy);
	}
}
