package com.ibm.datatools.deployment.provider.batch.ui;

import com.ibm.datatools.deployment.manager.core.DeploymentManagerActivator;
import com.ibm.datatools.deployment.manager.core.model.IDeployArtifact;
import com.ibm.datatools.deployment.manager.core.model.IDeploymentGroup;
import com.ibm.datatools.deployment.manager.core.util.DeploymentManagerUtil;
import com.ibm.datatools.deployment.manager.ui.wizard.DeploymentGroupExportWizard;
import com.ibm.datatools.deployment.provider.batch.BatchDeployProviderReourceLoader;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.SelectionProviderAction;

/**
 * Export for Batch Deploy: the selected deployment groups are written to a folder with the files of
 * their artifacts, each under its workspace path, so that the folder is the base folder a batch
 * deployment (the deployment manager's BatchDeploy) resolves the groups' artifact references in.
 */
public class ExportForBatchDeployAction extends SelectionProviderAction {

	public ExportForBatchDeployAction(String text, ISelectionProvider provider) {
		super(provider, text);
	}

	public void selectionChanged(IStructuredSelection selection) {
		setEnabled(!getGroups(selection).isEmpty());
	}

	public void run() {
		Shell shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
		List<IDeploymentGroup> groups = getGroups(getStructuredSelection());

		// a group is deployed artifact by artifact by the provider of each: one no provider takes can't be batch deployed
		List<String> unsupported = new ArrayList<String>();
		for (IDeploymentGroup group : new ArrayList<IDeploymentGroup>(groups)) {
			for (IDeployArtifact artifact : group.getArtifacts()) {
				if (DeploymentManagerActivator.getDefault().getDeployProvider(artifact) == null) {
					unsupported.add(group.getName());
					groups.remove(group);
					break;
				}
			}
		}
		if (!unsupported.isEmpty()) {
			MessageDialog.openWarning(shell, BatchDeployProviderReourceLoader.ExportForBatchDeployAction_UNSUPPORTED_GROUPS_TITLE,
					NLS.bind(BatchDeployProviderReourceLoader.ExportForBatchDeployAction_UNSUPPORTED_GROUPS_DESCRIPTION, String.join(", ", unsupported)));
		}
		if (groups.isEmpty()) {
			return;
		}

		StringBuilder invalid = new StringBuilder();
		for (IDeploymentGroup group : groups) {
			for (IDeployArtifact artifact : DeploymentManagerUtil.calculateInvalidArtifactReferences(group)) {
				invalid.append(artifact.getFilePath()).append('\n');
			}
		}
		if (invalid.length() > 0 && !MessageDialog.openQuestion(shell,
				BatchDeployProviderReourceLoader.BatchDeployExportWizard_INVALID_ARTIFACT_REFERENCES_TITLE,
				NLS.bind(BatchDeployProviderReourceLoader.BatchDeployExportWizard_INVALID_ARTIFACT_REFERENCES_MESSAGE, invalid.toString().trim()))) {
			return;
		}

		DirectoryDialog dialog = new DirectoryDialog(shell);
		dialog.setText(BatchDeployProviderReourceLoader.BatchDeployExportWizard_TITLE);
		dialog.setMessage(BatchDeployProviderReourceLoader.BatchDeployExportWizard_PAGE_DESCRIPTION);
		String folder = dialog.open();
		if (folder == null) {
			return;
		}
		try {
			export(groups, new File(folder), path -> {
				IResource resource = ResourcesPlugin.getWorkspace().getRoot().findMember(new Path(path));
				return resource == null || !resource.exists() || resource.getLocation() == null ? null : resource.getLocation().toFile();
			});
		} catch (IOException e) {
			MessageDialog.openError(shell, BatchDeployProviderReourceLoader.BatchDeployExportWizard_TITLE,
					NLS.bind(BatchDeployProviderReourceLoader.BatchDeployExportWizard_ERROR_COPYING_FILE, e.getMessage()));
		}
	}

	/**
	 * Writes each group to folder/NAME.deploygroup and copies the file of each of its artifacts that
	 * locate finds (by its workspace path) to the same path under the folder; the others are left out.
	 * 
	 * @throws IOException naming the artifact path whose file could not be copied
	 */
	public static void export(List<IDeploymentGroup> groups, File folder, Function<String, File> locate) throws IOException {
		// the group files as the deployment manager's Export writes them
		if (!DeploymentGroupExportWizard.export(groups, folder.getPath())) {
			throw new IOException(folder.getPath());
		}
		for (IDeploymentGroup group : groups) {
			for (IDeployArtifact artifact : group.getArtifacts()) {
				File source = locate.apply(artifact.getFilePath());
				if (source == null || !source.isFile()) {
					continue;
				}
				File target = new File(folder, artifact.getFilePath());
				try {
					target.getParentFile().mkdirs();
					Files.copy(source.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
				} catch (IOException e) {
					throw new IOException(artifact.getFilePath(), e);
				}
			}
		}
	}

	private static List<IDeploymentGroup> getGroups(IStructuredSelection selection) {
		List<IDeploymentGroup> groups = new ArrayList<IDeploymentGroup>();
		if (selection != null) {
			for (Object element : selection.toList()) {
				if (element instanceof IDeploymentGroup) {
					groups.add((IDeploymentGroup) element);
				}
			}
		}
		return groups;
	}
}
