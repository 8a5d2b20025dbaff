/*
 * Exports a project's captured metadata to a repository connection or a file from a workbench
 * object action. selectionChanged records the first selected project and enables the action only
 * when metadataFileExists finds a .pdqxml or .xml file directly in its pureQueryFolder. run
 * repeats that check, opens TransferMetadataDialog, copies the chosen runtime group values into
 * MetadataProperties and schedules a Job. The job hands these to transfer, which gets a handler
 * from TransferMetadataHandler and runs it on the selected project; a connection is committed on
 * success, rolled back on failure and closed either way.
 */
package com.ibm.datatools.javatool.repmgmt.explorer.actions;

import com.ibm.datatools.javatool.plus.ui.PlusResourceLoader;
import com.ibm.datatools.javatool.repmgmt.RepMgmtPlugin;
import com.ibm.datatools.javatool.repmgmt.transferMetadata.MetadataProperties;
import com.ibm.datatools.javatool.repmgmt.transferMetadata.TransferMetadataDialog;
import com.ibm.datatools.javatool.repmgmt.transferMetadata.TransferMetadataHandler;
import com.ibm.datatools.javatool.repmgmt.utils.Helper;

import java.sql.Connection;
import java.util.Iterator;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.IWorkbenchPart;

/**
 * 
 * Export metadata to a file or to a data source.
 * 
 * 
 */
public class TransferMetadataAction extends Action implements
		IObjectActionDelegate {

	/**
	 * Property name to indicate the metadata options if the data will be
	 * exported with metadata
	 */
	public static final String EXPORT_METADATA_OPTION = "EXPORT_METADATA_OPTION"; //$NON-NLS-1$

	/**
	 * Replaced by selectionChanged only when the first selected element is a project; any other
	 * selection keeps the previous one.
	 */
	private IProject selectedProject;

	private Connection connection;

	public TransferMetadataAction() {
		super("Export Metadata"); //$NON-NLS-1$
	}

	public void setActivePart(IAction action, IWorkbenchPart targetPart) {
	}

	public void run(final IAction action) {
		// Repeats the enablement check so the dialog does not open once the project has lost its
		// metadata file.
		if (metadataFileExists()) {
			TransferMetadataDialog dialog = new TransferMetadataDialog(Display
					.getCurrent().getActiveShell());
			dialog.create();
			int rc = dialog.open();
			// 0 is JFace's Window.OK code; cancelling or closing the dialog ends the action here.
			if (rc == 0) {
				final boolean transferToConnection = dialog
						.isTransferToConnection();
				if (transferToConnection) {
					connection = Helper.getConnectionToRepository(dialog
							.getConnection());
				}
				// A null connection or a null file path skips scheduling the job altogether.
				final Object transferObject = transferToConnection ? connection
						: dialog.getFilePath();
				if (transferObject != null) {

					final MetadataProperties props = new MetadataProperties();
					props.put("RuntimeGroupName", dialog //$NON-NLS-1$
							.getRuntimeGroupName());
					props.put("RuntimeGroupVersion", dialog //$NON-NLS-1$
							.getRuntimeGroupVersion());
					props.put(
							"RuntimeGroupVersionExists", //$NON-NLS-1$
							dialog.isVersionExists());
					props.put(
							"RuntimeGroupVersionIsActive", //$NON-NLS-1$
							dialog.isVersionActive());
					// Final copy for the anonymous job; it is null for a file export, which keeps
					// the rollback and close below off that path.
					final Connection jobConnection = transferToConnection ? connection
							: null;

					Job job = new Job(
							PlusResourceLoader.Transfer_Metadata_Dialog_Title) {
						protected IStatus run(IProgressMonitor monitor) {
							try {
								monitor
										.beginTask(
												PlusResourceLoader.Transfer_Metadata_In_Progress,
												-1);
								transfer(transferToConnection, transferObject,
										props);
								if (transferToConnection) {
									// Reached only when transfer returns normally; a throw goes to
									// the rollback instead.
									jobConnection.commit();
								}
							} catch (Exception ex) {
								// Only a connection export has a connection of its own here, which
								// is then rolled back and closed.
								if (jobConnection != null) {
									try {
										jobConnection.rollback();
									} catch (Exception ignore) {
									}
								}
								// Failures are only logged; the job still returns OK_STATUS below.
								RepMgmtPlugin
										.writeLog(
												IStatus.ERROR,
												0,
												"###Error..TransferMetadataAction():run()", ex); //$NON-NLS-1$
							} finally {
								monitor.done();
								if (jobConnection != null) {
									try {
										jobConnection.close();
									} catch (Exception ignore) {
									}
								}
							}
							return Status.OK_STATUS;
						}
					};
					job.setUser(true);
					job.schedule();
				}
			}
		}
	}

	/**
	 * Export metadata to a data source or a file
	 * 
	 * @param transferToConnection
	 * @param nameOrConnection
	 * @param props
	 * @throws Exception
	 */
	private void transfer(boolean transferToConnection, Object nameOrConnection,
			MetadataProperties props) throws Exception {
		TransferMetadataHandler handler = null;
		if (transferToConnection) {
			handler = TransferMetadataHandler
					.getHandler(nameOrConnection);
		} else {
			handler = TransferMetadataHandler
					.getHandler(nameOrConnection);
		}
		// A null handler makes the transfer do nothing.
		if (handler != null) {
			handler.setMetadataProperties(props);
			handler.transfer(selectedProject);
		}
	}

	/**
	 * Determine if metadata file exists
	 */
	private boolean metadataFileExists() {
		boolean metadataFileExists = false;
		if (selectedProject != null && selectedProject.isAccessible()) {
			IFolder pureQueryFolder = selectedProject
					.getFolder("pureQueryFolder"); //$NON-NLS-1$
			if (pureQueryFolder.exists()) {
				try {
					// members(false) lists direct children only, so files in subfolders are not
					// seen.
					IResource[] resources = pureQueryFolder.members(false); // flat
																			// structure
					if (resources != null) {
						for (IResource resource : resources) {
							if (resource instanceof IFile) {
								IFile file = (IFile) resource;
								if (file.exists()) {
									String fileExtension = file
											.getFileExtension();
									// Case-sensitive and null-safe: a file without an extension
									// gives null, which equals neither string; capture.pdqxml
									// matches, capture.PDQXML does not.
									if ("pdqxml".equals(fileExtension) //$NON-NLS-1$
											|| "xml".equals(fileExtension)) { //$NON-NLS-1$
										metadataFileExists = true;
										break;
									}
								}
							}
						}
					}
				} catch (CoreException e) {
					// A listing failure is logged and treated as no metadata file, which disables
					// the action.
					RepMgmtPlugin
							.writeLog(IStatus.ERROR, 0,
									"###Error..TransferMetdataAction():run()", e); //$NON-NLS-1$
				}
			}
		}
		return metadataFileExists;
	}

	/**
	 * Returns the first element of a structured selection, or null for a null, empty or
	 * unstructured one.
	 */
	protected Object getSelection(ISelection selection) {
		if (selection == null) {
			return null;
		}
		Object result = null;
		if (selection instanceof IStructuredSelection) {
			IStructuredSelection es = (IStructuredSelection) selection;
			for (Iterator<?> i = es.iterator(); i.hasNext();) {
				result = i.next();
				break;
			}
		}
		return result;
	}

	public void selectionChanged(IAction action, ISelection selection) {
		Object selectedObj = getSelection(selection);
		if (selectedObj != null && selectedObj instanceof IProject) {
			this.selectedProject = (IProject) selectedObj;
		}
		// Recomputed on every change, even when a non-project selection keeps the old project.
		action.setEnabled(metadataFileExists());
	}

}
