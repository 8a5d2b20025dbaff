/*
 * Runs the setup HADR copy-object step as a background Eclipse job: the job calls fileTransfer,
 * which first checks SSH access to both the primary and standby hosts, then copies each copy
 * object from its primary file path into its standby directory. Files already on the standby are
 * skipped unless overwrite is set. The job maps the outcome onto executionStatus (0 success, 4
 * failure or exception, 8 cancel). Failures show an error dialog on the UI thread through
 * Display.syncExec, because the job does not run on that thread.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.setuphadr;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCopyObject;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.script.operation.ExpertAssistantScriptJobOperation;
import com.ibm.datatools.core.connection.information.IConnectionDescriptor;
import com.ibm.datatools.core.connection.information.IConnectionInformationService;
import com.ibm.dbtools.common.ConnectionService;
import com.ibm.datatools.adm.ui.internal.editor.dialogs.FileSystemService;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.swt.widgets.Display;

/**
 * Command operation for file transfer command of setup HADR by SSH
 */
public class LUWSetupHADRCopyObjectsScriptJobOperation extends ExpertAssistantScriptJobOperation 
{
	/**
	 * Initialized handle for Files transfer command by SSH over an SSH connection
	 * 
	 * @param operation Name of the operation
	 */
	public LUWSetupHADRCopyObjectsScriptJobOperation(
        String operation
    ) 
    {
		super(operation);
	}

    /**
     * Creates operation job
     * @param adminCommand Admin command to be executed
     * @return The created job
     */
	protected Job createJob(
        final AdminCommand adminCommand
    )
    {
		Job job = new Job(IAManager.SETUP_HADR_FILE_TRANSFER_SCRIPT_NAME) 
        {
			protected IStatus run(
                IProgressMonitor monitor
            ) 
            {
				// Only the full-success path reaches the final return of this value; every other
				// path returns early.
				IStatus jobStatus = Status.OK_STATUS;
                
                try {
                    boolean hasSucceeded = fileTransfer(adminCommand, monitor);

                    // Cancellation is checked after fileTransfer returns, so it wins over the copy
                    // result: a cancelled run that also reported false still yields 8, not 4.
                    if (monitor.isCanceled())
                    {
                        executionStatus = 8;
                        monitor.done();
                        done(Status.CANCEL_STATUS);
                        
                        return Status.CANCEL_STATUS;
                    }
                    // A failed transfer is signalled only through executionStatus 4; the job
                    // itself still finishes with OK because the error dialog was already shown.
                    if (!hasSucceeded)
                    {
                        executionStatus =  4;
                        monitor.done();
                        done(Status.OK_STATUS);
                        
                        return Status.OK_STATUS;
                    }
                    
                    executionStatus = 0;
                    monitor.done();
                    done(Status.OK_STATUS);
                } catch (Exception e) {
                    // Any exception escaping fileTransfer is treated as a failure, for example a
                    // ClassCastException from the command casts, which sit outside its own try
                    // block.
                    executionStatus =  4;
                    monitor.done();
                    done(Status.OK_STATUS);
                    return Status.OK_STATUS;
                }

				return jobStatus;
			}
		};

		return job;
	}
	
    /**
     * Transfer copy object files to Standby path
     * @param adminCommand The admin command object
     * @param monitor Progress monitor
     * @return True if succeeded to transfer files else false
     */
	private boolean fileTransfer(AdminCommand adminCommand, IProgressMonitor monitor)
    {
		boolean hasSucceeded = true;
		LUWSetupHADRCommand setupHADRCommand = (LUWSetupHADRCommand)adminCommand;
		
		LUWSetupHADRCommandAttributes setupHadrCommandAttributes = (LUWSetupHADRCommandAttributes)ExpertAssistantUtilities.getAdminCommandAttributes(setupHADRCommand);
		IConnectionProfile primaryConnectionProfile = (IConnectionProfile) setupHadrCommandAttributes.getPrimaryConnectionProfile();
		IConnectionDescriptor primaryconnectionDescriptor = IConnectionInformationService.INSTANCE.getConnectionInformation(primaryConnectionProfile); 
        IConnectionProfile standbyConnectionProfile = (IConnectionProfile) setupHadrCommandAttributes.getStandbyConnectionProfile();
		IConnectionDescriptor standbyConnectionDescriptor = IConnectionInformationService.INSTANCE.getConnectionInformation(standbyConnectionProfile);
		
		try
        {
            // The primary service is built with both descriptors and performs the
            // primary-to-standby copy; the standby service is only used for the existence check.
            FileSystemService primaryFileSystemService = new FileSystemService(primaryconnectionDescriptor, standbyConnectionDescriptor);
            FileSystemService standbyFileSystemService = new FileSystemService(standbyConnectionDescriptor);

            // Both checks get throwaway monitors, so they report no progress to the job's monitor
            // and cannot be cancelled from it.
            boolean primaryHasSSH = primaryFileSystemService.checkAccess(primaryconnectionDescriptor, new NullProgressMonitor());
            boolean standbyHasSSH = standbyFileSystemService.checkAccess(standbyConnectionDescriptor, new NullProgressMonitor());

            // Make sure the primary and standby has SSH access
            if(primaryHasSSH && standbyHasSSH){
    			// Copies are attempted in list order.
    			LUWSetupHADRCopyObject[] copyObjectsArray = setupHADRCommand.getCopyObjects().toArray(new LUWSetupHADRCopyObject[0]);
    			NullProgressMonitor nullProgressMonitor = new NullProgressMonitor();
    			boolean overWriteCopyObject = setupHADRCommand.isOverwriteCopyObject();
    			boolean isWindows = false;
    			String primaryHostOsName = ConnectionService.getDataServerOS(primaryConnectionProfile);
    			
    			//Compare OS type , if primary host OS is windows use '\' instead of '/' as file path separator.
    			if(primaryHostOsName.toUpperCase().contains("WINDOWS") || primaryHostOsName.toUpperCase().contains("WIN")){
    				isWindows = true;
    			}
    			
    			// Check whether the file already exists on the standby host before copying. if the file already exists, overWriteCopyObject value will lead the behavior
    			for(int i=0; i<copyObjectsArray.length; i++){
    				String libraryName = getLibraryName(copyObjectsArray[i].getPrimaryFileName(),isWindows);
    				// No separator is inserted, so the standby directory must already end with
    				// one: "/home/db2/" + "lib.so" gives "/home/db2/lib.so".
    				String targetPath = copyObjectsArray[i].getStandbyDirectoryLocation()+libraryName;
    				
    				// When overwrite is true the condition short-circuits, so the standby is never
    				// queried for existence.
    				if (overWriteCopyObject || !standbyFileSystemService.exists(standbyConnectionDescriptor, targetPath, nullProgressMonitor))
    				{					
    					monitor.setTaskName("Copying " + libraryName + " to " + copyObjectsArray[i].getStandbyDirectoryLocation());
    					// The job's real monitor goes to copy, so a user cancellation can reach
    					// the copy in progress and is then picked up by the job's cancel check.
    					hasSucceeded = primaryFileSystemService.copy(copyObjectsArray[i].getPrimaryFileName(),targetPath, monitor);
    				
    					if (!hasSucceeded) {
    						return hasSucceeded;
    					}
    				}
    		
    			}
    		
            }
            else { // Cannot access to SSH in either one of hosts
                // Each host without SSH access is appended after a space; with both down the text
                // is the base message, then the primary host name, then the standby host name.
                StringBuffer message = new StringBuffer(IAManager.FILE_TRANSFER_SSH_UNAVAILABLE);
    			if (!primaryHasSSH) {               
                    message.append(" ");
    				message.append(setupHADRCommand.getPrimaryHostName());
                }
    			if (!standbyHasSSH) {              
                    message.append(" ");
    				message.append(setupHADRCommand.getStandbyHostName());
                }
    			// syncExec blocks the job thread until the dialog runnable finishes, so the job
    			// does not complete while the error is being shown.
    			Display.getDefault().syncExec(new Runnable() {
    				public void run(){            	              		
                        IStatus status = new Status(IStatus.ERROR, "com.ibm.datatools.adm.expertassistant.db2.luw", 0, message.toString(), null);
                        ErrorDialog.openError(Display.getDefault().getActiveShell(),
                          IAManager.FILE_TRANSFER_FAILED,
                          IAManager.FILE_TRANSFER_MONITOR_TITLE + "  " +IAManager.FILE_TRANSFER_ERROR +" \n"+IAManager.FILE_TRANSFER_ABORT+"\n", 
                          status);                                
    			      }
                });	
    			return false;
            }

		
		}
		catch(Exception exception) 
        {
			// A missing localized message becomes an empty string so the dialog's Status always
			// gets non-null text.
			String message = exception.getLocalizedMessage() == null ? "" : exception.getLocalizedMessage();
            
			Display.getDefault().syncExec(new Runnable() 
            {
				public void run()
                {            	              		
                    IStatus status = new Status(IStatus.ERROR, "com.ibm.datatools.adm.expertassistant.db2.luw", 0, message.toString(), null);
                    ErrorDialog.openError(Display.getDefault().getActiveShell(),
                      IAManager.FILE_TRANSFER_FAILED,
                      IAManager.FILE_TRANSFER_MONITOR_TITLE + "  " +IAManager.FILE_TRANSFER_ERROR +" \n"+IAManager.FILE_TRANSFER_ABORT+"\n", 
                      status);                                
				}
                          
			});	
			// This catch also covers exceptions thrown by checkAccess, exists, copy or the OS
			// lookup, turning them into a false result after the dialog.
			hasSucceeded = false;
		}
		return hasSucceeded;
	}

	/**
	 * Returns the last path segment, splitting on the primary host's separator.
	 */
	private String getLibraryName(String path, boolean isWindows){		
		// An empty path is returned as is.
		if (path.isEmpty()){
			return path;
		}else{
			String seperator = "/";
			if(isWindows){
				 seperator = "\\";
			}
			// lastIndexOf gives -1 when no separator is present, so the index becomes 0 and the
			// whole path is returned; "C:\lib\x.dll" on Windows gives 6 + 1 = 7, leaving "x.dll".
			int index = path.toString().lastIndexOf(seperator) + 1;		
			return (path.substring(index));
		}

	}
}
