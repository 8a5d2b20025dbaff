/*
 * Command stack that first finds the workspace files holding the objects a command affects or
 * returns. If any of those files is read-only, it asks the workspace to validate the edit on the
 * UI thread and runs the command only when that isn't cancelled. Cancellable compound commands
 * that report cancellation are reverted right after execute, undo or redo by the opposite
 * operation. saveIsDone also notifies listeners.
 */
package com.ibm.datatools.metadata.mapping.ui.internal;

import com.ibm.datatools.metadata.mapping.edit.command.CancellableMappingCompoundCommand;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EventObject;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.common.command.BasicCommandStack;
import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CommandStackListener;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.widgets.Display;

public class ValidatingBasicCommandStack extends BasicCommandStack
{

	/**
	 * Carries the file list in and the status out, because validateEdit is run through
	 * Display.syncExec, which takes a Runnable.
	 */
	private class ValidateEditRunnable implements Runnable {

		private IStatus fStatus;

		private IFile[] fAffectedResources;

		public ValidateEditRunnable(IFile[] affectedResources) {
			fAffectedResources = affectedResources;
		}

		public void run() {
			fStatus = ResourcesPlugin.getWorkspace().validateEdit(fAffectedResources, Display.getDefault().getActiveShell());
		}

		public IStatus getStatus() {
			return fStatus;
		}
	}

	public void execute(Command command) {

		IFile[] affectedResources = collectAffectedResources(command);

		boolean doValidate = false;
		for (int i = 0; i < affectedResources.length; i++) {
			if (affectedResources[i].isReadOnly()) {
				doValidate = true;
				break;
			}
		}

		if (doValidate) {
			ValidateEditRunnable runnable = new ValidateEditRunnable(affectedResources);
			// syncExec blocks until the runnable has run on the UI thread, so the status is
			// already set when it is read next.
			Display.getDefault().syncExec(runnable);
			IStatus status = runnable.getStatus();
			// A null status or one of CANCEL severity skips the command entirely, so it never
			// reaches the stack.
			if (status != null && status.getSeverity() != IStatus.CANCEL)
				super.execute(command);
		} else
		{
			super.execute(command);
			// A cancellable compound that reports cancellation is undone at once, so its partial
			// changes are rolled back.
			if (command instanceof CancellableMappingCompoundCommand )
			{ 
				if ( ((CancellableMappingCompoundCommand)command).wasCancelled() )
					super.undo();
			}
		}
	}

	public void undo()
	{
		super.undo();
		// If the command just undone reports cancellation, it is redone at once, so the undo has
		// no net effect.
		if (mostRecentCommand instanceof CancellableMappingCompoundCommand )
		{ 
			if ( ((CancellableMappingCompoundCommand)mostRecentCommand).wasCancelled() )
				super.redo();
		}
	}
	
	public void redo()
	{
		super.redo();
		// Likewise a redone command that reports cancellation is undone again straight away.
		if (mostRecentCommand instanceof CancellableMappingCompoundCommand )
		{ 
			if ( ((CancellableMappingCompoundCommand)mostRecentCommand).wasCancelled() )
				super.undo();
		}
	}

	public void saveIsDone()
	{
		super.saveIsDone();
		// Listeners are told after the save point moves, so views that read the save state can
		// refresh.
		notifyListeners();
	}

	@SuppressWarnings("unchecked")
	private IFile[] collectAffectedResources(Command command) {
		List objects = new ArrayList();
		if (command != null) {
			Collection affectedObjects = null;
			try {
				affectedObjects = command.getAffectedObjects();
			} catch (NullPointerException e) {
				// some commands fail to report affected objects; treat as none
			}
			if (affectedObjects != null) {
				objects.addAll(affectedObjects);
			}
			Collection resultingObjects = command.getResult();
			if (resultingObjects != null) {
				objects.addAll(resultingObjects);
			}
		}
		Set result = new HashSet();
		for (Iterator iter = objects.iterator(); iter.hasNext();) {
			Object obj = iter.next();
			if (obj instanceof EObject) {
				if (((EObject) obj).eResource() == null)
					continue;
				URI uri = ((EObject) obj).eResource().getURI();

				String uriString = uri.toFileString();
				// For example platform:/resource/p/a.msl becomes resource/p/a.msl here and p/a.msl
				// below, a workspace-relative path.
				if (uri.toString().startsWith("platform:/")) {
					uriString = uri.toString().substring("platform:/".length());
				}
				// toFileString gives null for URIs that are not file URIs, and such objects are
				// skipped unless they were platform URIs.
				if (uriString == null)
					continue;
				if (uriString.startsWith("resource/")) {
					uriString = uriString.substring("resource/".length());
				}
				IResource resource = ResourcesPlugin.getWorkspace().getRoot().findMember(uriString);
				if (resource instanceof IFile) {
					if (resource.exists()) {
						result.add((IFile) resource);
					}
				}
			}

		}
		return (IFile[]) result.toArray(new IFile[result.size()]);

	}

	/**
	 * Each listener gets a fresh event with this stack as its source.
	 */
	protected void notifyListeners() {
		for (CommandStackListener listener : this.listeners) {
			listener.commandStackChanged(new EventObject(this));
		}
	}



}
