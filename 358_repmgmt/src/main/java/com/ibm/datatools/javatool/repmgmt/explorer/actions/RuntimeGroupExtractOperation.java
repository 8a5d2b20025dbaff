package com.ibm.datatools.javatool.repmgmt.explorer.actions;

import com.ibm.datatools.javatool.repmgmt.RepMgmtPlugin;
import com.ibm.datatools.javatool.repmgmt.ResourceLoader;
import com.ibm.datatools.javatool.repmgmt.explorer.RepositoryExplorerLinkHelper;
import com.ibm.datatools.javatool.repmgmt.model.RuntimeGroupVersionNode;
import com.ibm.datatools.javatool.repmgmt.model.RuntimeGroupWorkingCopy;
import com.ibm.datatools.javatool.repmgmt.utils.Helper;
import com.ibm.datatools.javatool.repmgmt.utils.RuntimeGroupWCHelper;
import com.ibm.datatools.repmgmt.RepositoryManager;
import com.ibm.datatools.repmgmt.model.RepositoryConnectionProfile;
import com.ibm.pdq.runtime.internal.repository.api.exception.RepositoryConnectionClosedException;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.actions.WorkspaceModifyOperation;

/**
 * <p>
 * Operation that extracts an existing runtime group from the performance
 * repository.
 * </p>
 * 
 */
public class RuntimeGroupExtractOperation extends WorkspaceModifyOperation implements IRunnableWithProgress {

	protected RuntimeGroupVersionNode runtimeGroupVersionNode;

	/**
	 * True reopens an existing working copy and false removes it and extracts again. This is
	 * ignored when editable is false.
	 */
	protected boolean useExistingWorkingCopy = true;

	protected RuntimeGroupWorkingCopy runtimeGroupWorkingCopy;

	/**
	 * When true, incremental captures are added, but only to a newly created working copy.
	 */
	protected boolean extractIncrementalCaptures = true;

	/**
	 * False selects the read-only path. View contents are rebuilt every time and opened as a view
	 * instead of in the editor.
	 */
	protected boolean editable = true;

	public RuntimeGroupExtractOperation(RuntimeGroupVersionNode runtimeGroupVersionNode,
			boolean useExistingWorkingCopy, boolean extractIncrementalCaptures) {
		this.runtimeGroupVersionNode = runtimeGroupVersionNode;
		this.useExistingWorkingCopy = useExistingWorkingCopy;
		this.extractIncrementalCaptures = extractIncrementalCaptures;
		this.editable = true;
	}

	/**
	 * Constructor for extracting the runtime group to a read-only view.
	 * 
	 * @param runtimeGroupVersionNode
	 *            Connected RuntimeGroupVersionNode containing contents.
	 */
	public RuntimeGroupExtractOperation(RuntimeGroupVersionNode runtimeGroupVersionNode) {
		// The read-only form never reuses contents and never extracts incremental captures.
		this.runtimeGroupVersionNode = runtimeGroupVersionNode;
		this.useExistingWorkingCopy = false;
		this.extractIncrementalCaptures = false;
		this.editable = false;
	}

	@Override
	public void execute(IProgressMonitor monitor) throws InterruptedException, CoreException {
		// WorkspaceModifyOperation runs this as one workspace operation. A CoreException thrown
		// here reaches callers of ProgressMonitorDialog.run wrapped in InvocationTargetException.
		try {
			createWorkingCopy();

			// A null copy means there is nothing to open, and no error is raised.
			if (runtimeGroupWorkingCopy != null)
				openEditor();
		} catch (Exception e) {
			RepMgmtPlugin.writeLog(e);
			String msg = e.getMessage();
			if (e instanceof RepositoryConnectionClosedException) {
				msg = ResourceLoader.ConnectionClosed;
			}
			// CoreException takes its message from the status. Callers therefore read "Could not
			// extract the runtime group from the repository.", a blank line, then msg.
			throw new CoreException(new Status(IStatus.ERROR, "com.ibm.datatools.javatool.repmgmt", 0,
					"Could not extract the runtime group from the repository.\n\n" + msg, e)); //$NON-NLS-1$
		}
	}

	/**
	 * Creates working copy by extracting the runtime group contents
	 * 
	 * @throws Exception
	 */
	protected void createWorkingCopy() throws Exception {
		if (editable) {
			// Determine if a working copy exists from within the OPR for this
			// runtime group
			runtimeGroupWorkingCopy = RuntimeGroupWCHelper.findRuntimeGroupWorkingCopy(runtimeGroupVersionNode);

			// If there is an existing working copy for this runtime group
			// and the user wants to just open the existing working copy, do
			// nothing
			// since the user will be going to the editor.

			// If there is an existing working copy for this runtime group and
			// the user wants to re-extract, then remove the existing
			// working copy.
			if ((runtimeGroupWorkingCopy != null) && (useExistingWorkingCopy == false)) {
				// The old copy is removed before the new one is created, so the two never exist
				// together.
				RuntimeGroupWCHelper.removeRuntimeGroupWorkingCopy(runtimeGroupWorkingCopy);
				// Set to null and pass logic below
				runtimeGroupWorkingCopy = null;
			}

			// If a working copy does not exist, then create one.
			if (runtimeGroupWorkingCopy == null) {
				IProject runtimeGroupWorkingCopyProject = Helper.createRuntimeGroupWorkingCopyProject();

				runtimeGroupWorkingCopy = Helper.createRuntimeGroupWorkingCopy(runtimeGroupWorkingCopyProject,
						runtimeGroupVersionNode);

				// If we just created the runtime group, then also create
				// Incremental Captures for the Repositories that already exist
				// within the current
				// project
				if ((runtimeGroupWorkingCopy != null) && (extractIncrementalCaptures == true)) {
					// For each of the repositories that support incremental
					// captures...
					List<RepositoryConnectionProfile> repsForICs = new ArrayList<RepositoryConnectionProfile>();

					// Names without a known connection profile are skipped. An empty array still
					// leads to the call below with an empty list.
					String reps[] = RuntimeGroupWCHelper.getDefaultRepositoriesForIC(runtimeGroupWorkingCopy);
					for (int i = 0; i < reps.length; i++) {
						RepositoryConnectionProfile repProfile = RepositoryManager.getInstance()
								.getRepositoryConnectionProfile(reps[i]);
						if (repProfile != null)
							repsForICs.add(repProfile);
					}

					RuntimeGroupWCHelper.addIncrementalCapturesToRuntimeGroupWorkingCopy(runtimeGroupWorkingCopy,
							repsForICs, new ArrayList<>());
				}
			} else {
				// A reused copy is re-pointed to this node. The statement after the if links the
				// node back, so each refers to the other.
				runtimeGroupWorkingCopy.setRuntimeGroupVersionNode(runtimeGroupVersionNode);
			}

			// Make sure nodes are associated
			runtimeGroupVersionNode.setRuntimeGroupWorkingCopy(runtimeGroupWorkingCopy);
		} else {
			runtimeGroupWorkingCopy = runtimeGroupVersionNode.getViewContents();
			if (runtimeGroupWorkingCopy != null) {
				// An editor still showing the previous view contents is closed without saving
				// before those contents are replaced.
				IEditorPart part = RepositoryExplorerLinkHelper.isOpenInEditor(runtimeGroupWorkingCopy);
				if (part != null)
					part.getSite().getPage().closeEditor(part, false);
			}
			IProject runtimeGroupWorkingCopyProject = Helper.createViewRuntimeGroupProject();

			// On this path contents are always rebuilt from the repository and never reused.
			runtimeGroupWorkingCopy = Helper.createViewRuntimeGroupContents(runtimeGroupWorkingCopyProject,
					runtimeGroupVersionNode);
			runtimeGroupVersionNode.setViewContents(runtimeGroupWorkingCopy);

		}
	}

	/**
	 * Opens the editor for the runtime group working copy.
	 */
	protected void openEditor() {
		if (editable)
			RuntimeGroupWCHelper.openWorkingCopy(runtimeGroupWorkingCopy);
		else
			RuntimeGroupWCHelper.openViewContents(runtimeGroupWorkingCopy);
	}

}
