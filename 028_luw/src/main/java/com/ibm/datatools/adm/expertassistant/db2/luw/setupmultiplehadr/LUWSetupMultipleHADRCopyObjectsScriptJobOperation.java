package com.ibm.datatools.adm.expertassistant.db2.luw.setupmultiplehadr;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.LUWSetupMultipleHADRCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.LUWSetupMultipleHADRCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.LUWSetupMultipleHADRCopyObject;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.LUWSetupMultipleHADRLoadObject;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.LUWSetupMultipleHADRPrimaryDatabase;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.LUWSetupMultipleHADRStandbyDatabase;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.db2.luw.util.LUWExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.script.operation.ExpertAssistantScriptJobOperation;
import com.ibm.datatools.core.connection.information.IConnectionDescriptor;
import com.ibm.datatools.core.connection.information.IConnectionInformationService;
import com.ibm.datatools.adm.ui.internal.editor.dialogs.FileSystemService;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.swt.widgets.Display;

public class LUWSetupMultipleHADRCopyObjectsScriptJobOperation extends
		ExpertAssistantScriptJobOperation {

	/**
	 * Constructor
	 * 
	 * @param operationDescription
	 */
	public LUWSetupMultipleHADRCopyObjectsScriptJobOperation(
			String operationDescription) {
		super(operationDescription);
	}

	@Override
	protected Job createJob(final AdminCommand adminCommand) {
		/*
		 * Job that copies the selected objects to the standby hosts
		 */
		Job job = new Job(IAManager.SETUP_HADR_FILE_TRANSFER_SCRIPT_NAME) {
			protected IStatus run(IProgressMonitor monitor) {
				IStatus jobStatus = Status.OK_STATUS;
				try {
					boolean hasSucceeded = fileTransfer(adminCommand, monitor);
					// Cancellation is checked after the transfer returns, so a cancel still
					// reports code 8 even when the copy itself succeeded.
					if (monitor.isCanceled()) {

						// Set canceled code
						executionStatus = 8;

						// Mark as done and notify operation of
						// command canceled
						monitor.done();
						done(Status.CANCEL_STATUS);
						return Status.CANCEL_STATUS;

					} else if (!hasSucceeded) {
						// File transfer failed
						executionStatus = 4;

						// Mark as done and notify operation of
						// failure
						monitor.done();
						// A failed transfer still ends the job with OK; the failure is carried
						// only by execution status 4.
						done(Status.OK_STATUS);
						return Status.OK_STATUS;
					}

					// set status to success
					executionStatus = 0;

					// notify monitor that we are done
					monitor.done();

					// notify operation we are finished
					done(Status.OK_STATUS);
					return jobStatus;

				} catch (Exception e) {
					// Any exception from the transfer is reported the same way as a failed copy:
					// code 4 with an OK job status.
					executionStatus = 4;

					// Mark as done and notify operation of failure
					monitor.done();
					done(Status.OK_STATUS);
					return Status.OK_STATUS;
				}
			}
		};

		return job;
	}
	
	/*
	 * Do a file transfer of the objects specified
	 */
	protected boolean fileTransfer(AdminCommand adminCommand, IProgressMonitor monitor)
	{
		// initially there is no error
		boolean hasSucceeded = true;
		
		// get the setup HADR command object cast to correct type  
		LUWSetupMultipleHADRCommand setupHADRCommand = (LUWSetupMultipleHADRCommand) adminCommand;
		
		// get the attributes object from the adminCommand
		LUWSetupMultipleHADRCommandAttributes setupHADRCommandAttributes = (LUWSetupMultipleHADRCommandAttributes) ExpertAssistantUtilities
				.getAdminCommandAttributes(setupHADRCommand);

		// get the connection profile for the primary
		IConnectionProfile primaryConnectionProfile = (IConnectionProfile) setupHADRCommandAttributes
				.getPrimaryConnectionProfile();
		IConnectionDescriptor primaryconnectionDescriptor = IConnectionInformationService.INSTANCE
				.getConnectionInformation(primaryConnectionProfile);		
	
		// get list of the connection profiles for the standby databases
		EList<Object> standbyConnectionProfiles = setupHADRCommandAttributes
				.getStandbyConnectionProfiles();

		// get the primary database entry	
		LUWSetupMultipleHADRPrimaryDatabase primaryDatabase = setupHADRCommand
				.getPrimaryDatabase();
				
		// Standby databases and standby connection profiles are matched by position k, so both
		// lists must share the same order and the profile list must be at least as long.
		for( int k = 0; k < setupHADRCommand.getStandbyDatabases().size(); k++ ) {			
			
			final LUWSetupMultipleHADRStandbyDatabase standbyDatabase = (LUWSetupMultipleHADRStandbyDatabase)setupHADRCommand.getStandbyDatabases().get(k);
					
			//the connection profile for this standby
			IConnectionProfile standbyConnectionProfile = (IConnectionProfile) standbyConnectionProfiles.get(k);

			// A standby with no connection profile is skipped without error and does not change
			// the result.
			if (standbyConnectionProfile != null) {			
				IConnectionDescriptor standbyConnectionDescriptor = IConnectionInformationService.INSTANCE
				.getConnectionInformation(standbyConnectionProfile);
				
				try {
		 
					FileSystemService fss = new FileSystemService(primaryconnectionDescriptor, standbyConnectionDescriptor);
		
					// do a test that shows we have SSH access for the primary
					boolean primaryHasSSH = fss.checkAccess( primaryconnectionDescriptor, new NullProgressMonitor());
		
					FileSystemService standbyfss = new FileSystemService(standbyConnectionDescriptor);
					
					// do a test that shows we have SSH access for the standby
					boolean standbyHasSSH = standbyfss.checkAccess( standbyConnectionDescriptor, new NullProgressMonitor());
		
					// Both hosts must pass the access check; if either fails, nothing is copied
					// for this standby and the whole transfer stops.
					if( primaryHasSSH && standbyHasSSH ) {
							
						// get list of valid library objects
						LUWSetupMultipleHADRCopyObject[] copyObjectsArray = 
							primaryDatabase.getCopyObjects().toArray(new LUWSetupMultipleHADRCopyObject[0]);
						
						NullProgressMonitor nullProgressMonitor = new NullProgressMonitor();
						
						boolean overWriteCopyObject = setupHADRCommand.isOverwriteCopyObject();
		
						boolean isWindows = LUWExpertAssistantUtilities.isWindows(primaryConnectionProfile);
						
						// stop at the first copy that fails
						for(int index = 0; index < copyObjectsArray.length; index++) {
						
							String libraryName = getLibraryName(copyObjectsArray[index].getPrimaryFileName(), isWindows);
							
							EList<LUWSetupMultipleHADRLoadObject> loadObjects = copyObjectsArray[index].getStandbyObjects();
							
							// Each copy object keeps one load object per standby, in the same
							// order as the standby list, so index k picks this standby's entry; a
							// shorter list throws and ends up in the catch below.
							LUWSetupMultipleHADRLoadObject loadObject = loadObjects.get(k);
							
							if( loadObject.isSelected() ) { 
								// The directory location is joined to the file name as is, so it
								// must already end with a separator; for example "/opt/lib/" plus
								// "udf.so" gives "/opt/lib/udf.so".
								String targetPath = new StringBuilder().append(loadObject.getStandbyDirectoryLocation()).append(libraryName).toString();
								// When overwrite is off, a file already present at the target is
								// left alone and counts as success.
								if( overWriteCopyObject || !standbyfss.exists(standbyConnectionDescriptor, targetPath, nullProgressMonitor)) {
									monitor.setTaskName(new StringBuilder().append("Copying ").append(libraryName).append(" to ").append(loadObject.getStandbyDirectoryLocation()).toString());
									// The first failed copy returns false at once, so later
									// objects and later standbys are not copied.
									if(!fss.copy( copyObjectsArray[index].getPrimaryFileName(), targetPath, monitor)) {
										return false;
									}

								}				
							}
						}
					}
					else {
						// set up message to be written
						StringBuffer message = new StringBuffer(IAManager.FILE_TRANSFER_SSH_UNAVAILABLE);
						// The message names each host that failed the check, so it can list the
						// primary, the standby or both.
						if( !primaryHasSSH) {
							message.append(" ");
							message.append(primaryDatabase.getHostName());
						}
						if( !standbyHasSSH) {
							message.append(" ");
							message.append(standbyDatabase.getHostName());
						}
						
						// The dialog must open on the UI thread; syncExec blocks this job until
						// the user closes it.
						Display.getDefault().syncExec(
								new Runnable() {
									public void run() {
										IStatus status = new Status(
												Status.ERROR, "com.ibm.datatools.adm.expertassistant.db2.luw",
												0, message.toString(), null);
										ErrorDialog
												.openError(
														Display.getDefault()
																.getActiveShell(),
														IAManager.FILE_TRANSFER_FAILED,
														new StringBuilder()
																.append(
																		IAManager.FILE_TRANSFER_MONITOR_TITLE)
																.append(
																		"  ")
																.append(
																		IAManager.FILE_TRANSFER_ERROR)
																.append(" \n")
																.append(
																		IAManager.FILE_TRANSFER_ABORT)
																.append("\n")
																.toString(),
														status);
									}
								});

						hasSucceeded = false;
						return hasSucceeded;
					}
					
				} catch (final Exception e) {
					// set up error message
					final String message = (e.getLocalizedMessage() == null ? ""
							: e.getLocalizedMessage());
					// An exception ends work for this standby only, and the loop moves on to the
					// next standby; the method still returns false.
					Display.getDefault().syncExec(
							new Runnable() {
								public void run() {
									IStatus status = new Status(
											Status.ERROR, "com.ibm.datatools.adm.expertassistant.db2.luw",
											0, message.toString(), null);
									ErrorDialog
											.openError(
													Display.getDefault()
															.getActiveShell(),
													IAManager.FILE_TRANSFER_FAILED,
													new StringBuilder()
															.append(
																	IAManager.FILE_TRANSFER_MONITOR_TITLE)
															.append("  ")
															.append(
																	IAManager.FILE_TRANSFER_ERROR)
															.append(" \n")
															.append(
																	IAManager.FILE_TRANSFER_ABORT)
															.append("\n")
															.toString(),
													status);
								}
							});
					// A later standby that copies successfully does not set this back to true, so the
					// result reflects every standby.
					hasSucceeded = false;
				}
			}
		}
		return hasSucceeded;
	}
	
	/**
	 * utility method to get the file name part of a path
	 * @param	path the full path name
	 * @param	isWindows true if Windows
	 * @return  String the basic library name
	 */
	private String getLibraryName(String path, boolean isWindows) {
		// An empty path is returned unchanged, so the target path is then just the directory
		// location.
		if( path.isEmpty() ) {
			return path;
		}
		String seperator = "/";
		// The separator follows the primary's platform only, because the source path comes from
		// the primary.
		if( isWindows ) 
		{
			seperator = "\\";
		}
		// When no separator is found, lastIndexOf gives -1, so the index becomes 0 and the whole
		// path is returned; for example "a/b/lib.so" gives index 4 and returns "lib.so".
		int index = path.toString().lastIndexOf(seperator) + 1;
		return path.substring(index);	
	}
	

/**
 * This method returns the copyright for this library.
 * @return the copyright.
 */
public static String copyright()
	{
		return "Licensed Materials - Property of IBM 5724-L29 " + //$NON-NLS-1$
			"\ufffd Copyright IBM Corp. 2005, 2013. All Rights Reserved. " + //$NON-NLS-1$
			"US Government Users Restricted " + //$NON-NLS-1$
			"Rights - Use, duplication or disclosure restricted by GSA " + //$NON-NLS-1$
			"ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	}
}
