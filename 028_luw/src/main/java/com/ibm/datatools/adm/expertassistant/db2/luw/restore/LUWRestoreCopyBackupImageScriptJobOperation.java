/*
 * Copies DB2 backup image files from the source database server to the restore target server over
 * SSH, as an Eclipse background job. The job from createJob runs fileTransfer and turns its
 * outcome into executionStatus: 0 for success, 4 for failure or an exception, and 8 for
 * cancellation. fileTransfer first checks SSH access on both hosts. It then walks every location
 * of every backup image in the restore command, finds the matching source file by listing the
 * directory and matching the image timestamp, builds the target path, and copies the file. Each
 * failure shows a modal error dialog on the UI thread and stops the whole transfer.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.restore;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupLocation;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWBackupImage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommandAttributes;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.db2.luw.Activator;
import com.ibm.datatools.adm.expertassistant.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.script.operation.ExpertAssistantScriptJobOperation;
import com.ibm.datatools.adm.expertassistant.util.ConnectionProfileUtilities;
import com.ibm.datatools.core.connection.information.IConnectionDescriptor;
import com.ibm.datatools.core.connection.information.IConnectionInformationService;
import com.ibm.datatools.adm.ui.internal.editor.dialogs.FileSystemService;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.swt.widgets.Display;

public class LUWRestoreCopyBackupImageScriptJobOperation extends
		ExpertAssistantScriptJobOperation {

	/**
	 * Supplies the backup images, remote location, database and attributes for every transfer;
	 * fileTransfer reads this field rather than the command passed to createJob.
	 */
	LUWRestoreCommand restoreCommand = null;

	public LUWRestoreCopyBackupImageScriptJobOperation(
			LUWRestoreCommand restoreCommand, String operation) {
		super(operation);
		this.restoreCommand = restoreCommand;
	}

	@Override
	protected Job createJob(AdminCommand adminCommand) {

		Job job = new Job(IAManager.RESTORE_FILE_TRANSFER_SCRIPT_NAME) {

			// The returned job status stays OK on failure, so callers must read executionStatus to
			// tell failure apart from success.
			protected IStatus run(IProgressMonitor monitor) {
				IStatus jobStatus = Status.OK_STATUS;
				try {

					boolean hasSucceeded = fileTransfer(adminCommand, monitor);
					// Cancellation is checked after the transfer returns, so it overrides both the
					// success and the failure result.
					if (monitor.isCanceled()) {
						// The user cancelled the job: record the cancelled
						// execution status and return CANCEL_STATUS.

						executionStatus = 8;
						monitor.done();
						this.done(Status.CANCEL_STATUS);
						return Status.CANCEL_STATUS;

					} else if (!hasSucceeded) {
						executionStatus = 4;
						monitor.done();
						this.done(Status.OK_STATUS);
						return Status.OK_STATUS;

					} else {
						executionStatus = 0;
						monitor.done();
						this.done(Status.OK_STATUS);
						return jobStatus;
					}
				} catch (Exception e) {
					// An exception escaping fileTransfer is handled exactly like a false result.
					executionStatus = 4;
					monitor.done();
					this.done(Status.OK_STATUS);
					return Status.OK_STATUS;
				}
			}
		};
		return job;
	}

	/*
	 * This method is used to transfer the backup image from source to target
	 * using SSH
	 */
	private boolean fileTransfer(AdminCommand adminCommand,
			IProgressMonitor monitor) {
		// Starts true, so a command with no images or locations, or with every file skipped,
		// counts as success.
		boolean hasSucceeded = true;

		LUWRestoreCommand restoreCommand = this.restoreCommand;

		LUWRestoreCommandAttributes restoreCommandAttributes = (LUWRestoreCommandAttributes) ExpertAssistantUtilities
				.getAdminCommandAttributes(restoreCommand);

		ConnectionProfileUtilities connectionProfileUtilities = ExpertAssistantUtilities
				.getAdminCommandModelHelper(restoreCommand)
				.getConnectionProfileUtilities();

		IConnectionDescriptor sourceConnectionDescriptor = connectionProfileUtilities
				.getConnectionDescriptor();

		// The target comes from the command attributes, while the source descriptor comes from the
		// command's own connection profile helper.
		IConnectionProfile targetConnectionProfile = (IConnectionProfile) restoreCommandAttributes
				.getTargetConnectionProfile();

		IConnectionDescriptor targetConnectionDescriptor = IConnectionInformationService.INSTANCE
				.getConnectionInformation(targetConnectionProfile);

		try {

			// The source service is built with both descriptors because it performs the copy to
			// the target; the target service is used only to check whether a file already exists.
			FileSystemService sourceFileSystemService = new FileSystemService(
					sourceConnectionDescriptor, targetConnectionDescriptor);
			FileSystemService targetFileSystemService = new FileSystemService(
					targetConnectionDescriptor);

			// Both hosts must pass this check before any file is listed or copied.
			boolean sourceHasSSH = sourceFileSystemService.checkAccess(
					sourceConnectionDescriptor, new NullProgressMonitor());
			boolean targetHasSSH = targetFileSystemService.checkAccess(
					targetConnectionDescriptor, new NullProgressMonitor());

			/*
			 * If SSH access is available at source and target servers
			 */
			if (sourceHasSSH && targetHasSSH) {

				boolean isWindows = false;
				String targetDatabaseOperatingSystem = targetConnectionDescriptor
						.getDatabaseServerOperatingSystem();
				// The "WIN" test already covers "WINDOWS". The operating system checked is the
				// target's, and the result picks the separator for the target path.
				if (targetDatabaseOperatingSystem.toUpperCase().contains(
						"WINDOWS")
						|| targetDatabaseOperatingSystem.toUpperCase()
								.contains("WIN"))
					isWindows = true;

				String targetDirectoryLocation = restoreCommand
						.getRemoteBackupImageLocation();
				LUWBackupImage[] backupImagesArray = (LUWBackupImage[]) restoreCommand
						.getBackupImages().toArray();
				boolean overWrite = restoreCommandAttributes
						.isOverwriteRemoteBackupImages();
				String databaseName = restoreCommand.getDatabase().getName();
				NullProgressMonitor nullProgressMonitor = new NullProgressMonitor();

				// Images form the outer loop and locations the inner one; the first failure
				// returns at once, leaving files already copied in place.
				for (int i = 0; i < backupImagesArray.length; i++) {
					LUWBackupImage backupImage = backupImagesArray[i];
					Date timeStamp = backupImage.getTimeStamp();
					for (LUWBackupLocation backupImageLocation : backupImage
							.getMedia().getBackupLocations()) {
						String fullSourceBackupImagePath = getSourceBackupImageWithFullPath(
								sourceConnectionDescriptor, databaseName,
								timeStamp, backupImageLocation
										.getBackupLocation());
						// No file in this location matched the timestamp, and the whole transfer
						// is aborted rather than moving on to the next location.
						if (fullSourceBackupImagePath == null
								|| fullSourceBackupImagePath.isEmpty()) {

							final String message = "Cannot access backup image file with timestamp : "
									+ new SimpleDateFormat("yyyyMMddHHmmss")
											.format(timeStamp)
									+ " from backup history location :"
									+ backupImageLocation.getBackupLocation();

							// syncExec blocks this job thread until the dialog runnable finishes
							// on the UI thread.
							Display.getDefault().syncExec(new Runnable() {
								public void run() {
									IStatus status = new Status(
											IStatus.ERROR,
											"com.ibm.datatools.adm.expertassistant.db2.luw",
											0, message.toString(), null);
									ErrorDialog
											.openError(
													Display.getDefault()
															.getActiveShell(),
													IAManager.FILE_TRANSFER_FAILED,
													IAManager.FILE_TRANSFER_MONITOR_TITLE
															+ "  "
															+ IAManager.FILE_TRANSFER_ERROR
															+ " \n"
															+ IAManager.FILE_TRANSFER_ABORT
															+ "\n", status);
								}

							});
							return false;
						}
						String fullTargetBackupImagePath = getTargetBackupImageWithFullPath(
								targetDirectoryLocation,
								fullSourceBackupImagePath, isWindows);
						// With overwrite off, an existing target file is skipped and hasSucceeded
						// keeps its previous value.
						if (!overWrite
								&& targetFileSystemService
										.exists(targetConnectionDescriptor,
												fullTargetBackupImagePath,
												nullProgressMonitor)) {
							continue;
						}
						// Copy the file from source to target
						monitor.setTaskName("Copying "
								+ fullSourceBackupImagePath + " to "
								+ targetDirectoryLocation);
						// hasSucceeded is replaced by each copy result, so the final return
						// reflects the last copy attempted.
						hasSucceeded = sourceFileSystemService.copy(
								fullSourceBackupImagePath,
								fullTargetBackupImagePath, monitor);
						if (!hasSucceeded) {
							return hasSucceeded;
						}
					}
				}
				return hasSucceeded;
			} else {
				// Appends the host name of each server that failed the check; if both fail, both
				// names follow the base message.
				StringBuffer message = new StringBuffer(
						IAManager.FILE_TRANSFER_SSH_UNAVAILABLE);

				if (!sourceHasSSH) {
					message.append(" ");
					message.append(sourceConnectionDescriptor.getHostName());
				}

				if (!targetHasSSH) {
					message.append(" ");
					message.append(targetConnectionDescriptor.getHostName());
				}
				Display.getDefault().syncExec(new Runnable() {

					public void run() {

						IStatus status = new Status(IStatus.ERROR,
								"com.ibm.datatools.adm.expertassistant.db2.luw",
								0, message.toString(), null);
						ErrorDialog
								.openError(
										Display.getDefault().getActiveShell(),
										IAManager.FILE_TRANSFER_FAILED,
										IAManager.FILE_TRANSFER_MONITOR_TITLE
												+ "  "
												+ IAManager.FILE_TRANSFER_ERROR
												+ " \n"
												+ IAManager.FILE_TRANSFER_ABORT
												+ "\n", status);

					}
				});
				return false;
			}
		} catch (final Exception exception) {
			// A null localized message becomes an empty string, so the status detail is never
			// null.
			final String message = exception.getLocalizedMessage() == null ? ""
					: exception.getLocalizedMessage();

			Display.getDefault().syncExec(new Runnable() {

				public void run() {
					IStatus status = new Status(
							IStatus.ERROR,
							"com.ibm.datatools.adm.expertassistant.db2.luw", 0,
							message.toString(), null);

					ErrorDialog
							.openError(
									Display.getDefault().getActiveShell(),
									IAManager.FILE_TRANSFER_FAILED,
									IAManager.FILE_TRANSFER_MONITOR_TITLE
											+ "  "
											+ IAManager.FILE_TRANSFER_ERROR
											+ " \n"
											+ IAManager.FILE_TRANSFER_ABORT
											+ "\n", status);

				}
			});
			// Exceptions from the descriptor lookups above the try block are not caught here and
			// reach the job's own catch instead.
			hasSucceeded = false;

		}
		return hasSucceeded;
	}

	/**
	 * Takes the file name after the last backslash if the source path has any backslash, otherwise
	 * after the last slash, and joins it to the target directory with the target's separator. For
	 * example, "/bk/SAMPLE.0.X.001" with target "/restore" on a non-Windows target gives
	 * "/restore/SAMPLE.0.X.001". A source path with no separator at all is used whole, since
	 * lastIndexOf gives -1 and the substring starts at 0.
	 */
	private String getTargetBackupImageWithFullPath(String targetDirectoryPath,
			String sourceBackupImageWithFullPath, boolean isWindows) {

		String sourceBackupImageFileName = "";
		String separator = "/";
		String targetBackupImageWithFullPath = targetDirectoryPath;
		if (isWindows)
			separator = "\\";

		if (sourceBackupImageWithFullPath.indexOf("\\") != -1) {
			sourceBackupImageFileName = sourceBackupImageWithFullPath
					.substring(sourceBackupImageWithFullPath.lastIndexOf("\\") + 1);
			targetBackupImageWithFullPath = targetDirectoryPath + separator
					+ sourceBackupImageFileName;
		} else {
			sourceBackupImageFileName = sourceBackupImageWithFullPath
					.substring(sourceBackupImageWithFullPath.lastIndexOf("/") + 1);
			targetBackupImageWithFullPath = targetDirectoryPath + separator
					+ sourceBackupImageFileName;
		}

		return targetBackupImageWithFullPath;
	}

	/**
	 * Returns the first listed file whose name contains the timestamp in yyyyMMddHHmmss form, or
	 * an empty string when nothing matches or the listing throws; an empty result is also logged.
	 */
	private String getSourceBackupImageWithFullPath(
			IConnectionDescriptor connectionDescriptor, String databaseName,
			Date timeStamp, String backupImageDirectory) {
		String backupImageWithFullPath = "";
		List<String> backupImagesList = null;
		try {
			FileSystemService sourceFileSystemService = new FileSystemService(
					connectionDescriptor);

			/* List of files that match pattern */
			/* Retry with the upper-case database name if nothing matched. */
			backupImagesList = sourceFileSystemService.getRemoteFiles(
					connectionDescriptor, backupImageDirectory, databaseName
							+ ".*.*", 64,
					new NullProgressMonitor());
			// The upper-case retry runs only when the first listing is empty; a null listing skips
			// both the retry and the match.
			if (backupImagesList != null && backupImagesList.size() == 0) {
				backupImagesList = sourceFileSystemService.getRemoteFiles(
						connectionDescriptor, backupImageDirectory,
						databaseName.toUpperCase() + ".*.*",
						64, new NullProgressMonitor());
			}
			if (backupImagesList != null && backupImagesList.size() > 0) {

				// The match is a plain substring test on the 14-digit timestamp, and the first
				// matching entry wins.
				for (int i = 0; i < backupImagesList.size(); i++) {
					if (backupImagesList.get(i).contains(
							new SimpleDateFormat("yyyyMMddHHmmss")
									.format(timeStamp))) {
						backupImageWithFullPath = backupImagesList.get(i);
						break;
					}
				}
			}
		} catch (Exception exception) {
			// The exception is only logged, so the caller sees an empty path and shows its own
			// dialog.
			Activator.getDefault().log(IStatus.ERROR, 0,
					exception.getMessage(), exception);
		}
		if (backupImageWithFullPath.isEmpty()) {
			Activator.getDefault().log(
					IStatus.ERROR,
					0,
					"Cannot access backup image file with timestamp : "
							+ new SimpleDateFormat("yyyyMMddHHmmss")
									.format(timeStamp)
							+ " from backup history location :"
							+ backupImageDirectory, null);
		}
		return backupImageWithFullPath;
	}
}
