/*
 * Holds the state behind the HADR setup task: primary and standby database models, client reroute
 * parameters, backup and restore options, objects to copy, and validity flags that the pages set.
 * Each flag setter stores the value and calls updated(). isValid passes only when all six flags
 * hold on a non-partitioned instance. generateCommands asks CommandGenerator for command groups in
 * a fixed order and joins them into one script. Before execution, prepareForExecution decides
 * whether a backup image or user objects must go to the standby host. If so, FileTransfer builds a
 * background Job and stores it with setPrepareJob without scheduling it.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.hadr;

import com.ibm.datatools.adm.db2.luw.ui.internal.hadr.command.ACRParams;
import com.ibm.datatools.adm.db2.luw.ui.internal.hadr.command.BackupAndRestoreOptions;
import com.ibm.datatools.adm.db2.luw.ui.internal.hadr.command.CommandGenerator;
import com.ibm.datatools.adm.db2.luw.ui.internal.hadr.command.CopyObjects;
import com.ibm.datatools.adm.db2.luw.ui.internal.hadr.command.PrimaryDb;
import com.ibm.datatools.adm.db2.luw.ui.internal.hadr.command.StandbyDb;
import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.util.model.PartitionedInstance;
import com.ibm.datatools.adm.ui.internal.editor.MessagesSection;
import com.ibm.datatools.adm.ui.internal.editor.dialogs.FileSystemService;
import com.ibm.datatools.changecmd.db2.luw.Activator;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.swt.widgets.Display;

/**
 * This class defines the input required by the setup hadr task assistant.
 * 
 */
public class HadrTAInput extends HadrInput {
    public static String copyright() {
        return "Licensed Materials - Property of IBM 5724-X85 \u00a9 Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
    }

    /**
     * Built from the selected object's database in the constructor; replaced by setPrimaryDb or
     * resetPrimaryDb.
     */
    private PrimaryDb primaryDb = null;
    /**
     * Created with the primary database's name, so the standby starts out with the same database
     * name.
     */
    private StandbyDb standbyDb = null;
    /**
     * Created eagerly, so it is non-null even if the constructor's try block fails.
     */
    private ACRParams acrParams = new ACRParams();
    /**
     * Filled by prepareForExecution from the standby's selected copy objects and read by the
     * transfer job's run method.
     */
    private CopyObjects[] copyObjectsArray = null;

    private BackupAndRestoreOptions backupAndRestoreOptions = null;
    
    /**
     * Defaults to true, so generateCommands adds the start-HADR commands unless a page clears it.
     */
    private boolean startHadr = true;
    private boolean stopHadr = false;
    /**
     * Four flags start false and two start true: the pages must set the profiles, standby page and
     * service name before isValid can pass.
     */
    private boolean validPrimaryProfile = false;
    private boolean validStandbyProfile = false;
    private boolean isStandbyPgValid = false;
    private boolean isCopyValid = true;
    private boolean isServiceNameSet = false;
    private boolean isRerouteValid = true;
    /**
     * Indent constant exposed for the HADR pages' layouts.
     */
    public static final int DEFAULT_HORIZONTAL_INDENT = 5;

    public HadrTAInput(Object selectedObj, String helpContributor) {
        super(selectedObj, helpContributor);
        try { 
            // getDb comes from HadrInput and resolves the database for the selected object given
            // to super.
            this.primaryDb = new PrimaryDb(getDb());
            this.standbyDb = new StandbyDb(primaryDb.getDbName());
            backupAndRestoreOptions = new BackupAndRestoreOptions();
        } catch (Exception ex) {
            // A failure is logged, not thrown, so construction goes on and still sets taName and
            // instanceModel.
            Activator.getDefault().writeLog(Status.ERROR, 0, ex.getMessage(), ex);
        }
        taName = IAManager.HADR_TANAME;
        // The partition model is built from the primary's connection profile; isValid uses it to
        // refuse partitioned instances.
        instanceModel = new PartitionedInstance(primaryDb.getConnProfile());
    }

    /**
     * generates the commands to perform the hadr setup
     * 
     * @return commands
     */
    public String[] generateCommands() {
        // Groups are appended in execution order: comments, primary configuration, connect to
        // standby, restore, standby configuration, optional start, and a final connect back to the
        // primary.
        List<String> commandList = new ArrayList<String>();

        commandList.addAll(CommandGenerator.generatecomment(standbyDb, backupAndRestoreOptions));

        commandList.addAll(CommandGenerator.generatePrimaryDbConfig(primaryDb, standbyDb, acrParams));

        commandList.addAll(CommandGenerator.generateConnectStatement(standbyDb));

        commandList.addAll(CommandGenerator.generateRestoreCommand(standbyDb, backupAndRestoreOptions));

        commandList.addAll(CommandGenerator.generateStandbyDbConfig(primaryDb, standbyDb, acrParams));

        if (startHadr) {
            // HADR is started on the standby before the primary, and only when startHadr is set.
            commandList.addAll(CommandGenerator.generateStartHadrOnStandby(standbyDb, false));

            commandList.addAll(CommandGenerator.generateStartHadrOnPrimary(primaryDb, true));
        }

        // Ends the script connected to the primary database.
        commandList.addAll(CommandGenerator.generateConnecttoStatement(primaryDb));

        // An empty list gives an empty array, but every run adds the fixed groups around the
        // optional start.
        return (String[]) commandList.toArray(new String[0]);
    }

    /**
     * @see com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput#isValid()
     */
    public boolean isValid() {
        //the input is never valid for a partitioned instance
        boolean valid = false;

        // A partitioned instance makes the input invalid whatever the flags say; with all six
        // flags true on a partitioned instance the result is still false.
        if (!instanceModel.isPartitioned()) {
            if (validPrimaryProfile && validStandbyProfile && isStandbyPgValid && isCopyValid && isServiceNameSet && isRerouteValid) {
                valid = true;
            }
        }

        return valid;
    }

    /**
     * checks for existing copy objects and backup image on the standby database, and start file transfer if needed
     */
    public boolean prepareForExecution() {

        boolean retVal = true;
        // Clears any job from an earlier run, so a null prepare job afterwards means no transfer
        // was set up.
        setPrepareJob(null);

        boolean copyBackupImage = !standbyDb.isUseExistingStandbyDb(); // the backup image is only needed when no existing standby database is used
        copyObjectsArray = getStandbyDb().getSelectedCopyObjects();
        // True only for a non-null array with at least one entry.
        boolean copyObjects = copyObjectsArray != null && copyObjectsArray.length >= 1;

        try {
            if (copyBackupImage){
                // An image already present on the standby system needs no copy.
                copyBackupImage = !getBackupAndRestoreOptions().isImageOnStandbySystem();
            }

            // Example: using an existing standby with no copy objects skips the transfer, leaves
            // the job null and returns true.
            if (copyBackupImage || copyObjects) {
                FileTransfer(copyBackupImage, copyObjects);

                // FileTransfer leaves the job null when host access fails, after it has shown the
                // error dialog, so the caller is told to stop.
                if (getPrepareJob() == null) {
                    retVal = false;
                }

            }

        } catch (Exception ex) {
            // Failures while the transfer is being set up are logged and reported as false instead
            // of thrown.
            Activator.getDefault().writeLog(Status.ERROR, 0, ex.getMessage(), ex);
            retVal = false;
        }

        return retVal;
    }

    /**
     * start a file transfer job to move the backup image file to th standby machine when creating standby database by use a backup image from primary database, or
     * move user objects to the standby machine if there are any user objects selected
     * 
     * @throws Exception
     */
    public void FileTransfer(boolean copyBackupImage, boolean copyObjects) throws Exception {
        // The image file name is read once, before the job runs, and is reused for the job title
        // and, unless empty, the transfer target.
        final String fileName = getBackupAndRestoreOptions().getBackupImageFile();
        // Copies into final locals so the anonymous Job can read them.
        final boolean transferBackupImage = copyBackupImage;
        final boolean transferObjects = copyObjects;

        final IConnectionProfile stdbyProfile = standbyDb.getConnProfile();
        // The primary-side service is built with both profiles and does the copies from primary to
        // standby.
        final FileSystemService fssPrimary = new FileSystemService(primaryDb.getConnProfile(), standbyDb.getConnProfile());
        // The standby-side service is used only to check and create target directories on the
        // standby.
        final FileSystemService fssStandby = new FileSystemService(standbyDb.getConnProfile());
        // Both access checks run at once on the calling thread, before any job exists.
        boolean primaryHasSSH = fssPrimary.checkAccess(primaryDb.getConnProfile(), new NullProgressMonitor());
        boolean standbyHasSSH = fssStandby.checkAccess(standbyDb.getConnProfile(), new NullProgressMonitor());
        // Both hosts must pass, or an error dialog is shown and no job is stored.
        if (primaryHasSSH && standbyHasSSH)  {    
            // Captured here so the job thread can post progress messages to the page.
            final MessagesSection ms = getTa().getTaPage().getMessagesSection();
            
            // The job title always carries the image file name, even when only user objects are
            // copied.
            final Job job = new Job(IAManager.HadrTAInput_FileTransferMonitor_Title + fileName) {
                protected IStatus run(final IProgressMonitor monitor) {
                    IStatus jobStatus = Status.OK_STATUS;

                    try {
                    
                        // The job runs off the UI thread, so each message or dialog goes through
                        // this display's asyncExec and only while the display is not disposed.
                        Display display = ms.getSection().getDisplay();
                        
                        if (display.isDisposed() == false) {
                            final Runnable runnable = new Runnable() {
                                public void run() {
                                    ms.addMessage(com.ibm.datatools.adm.ui.internal.i18n.IAManager.DB_EDITOR_MESSAGES_SECTION_RUNNING + " " + IAManager.HadrTAInput_FileTransferMonitor_Title + fileName);
                                }
                            };

                            display.asyncExec(runnable);
                        }
                                         
                                            
                            
                        if (transferBackupImage) {
                            String sourceImagePath = fileName;
                            // A null restore path skips the directory check but is still passed
                            // when the copy target is computed.
                            String restorePath = getBackupAndRestoreOptions().getRestoreDbPath();
                            // When the captured name is empty, the source path is read again; the
                            // check below tests the path that is used.
                            if (fileName == null || fileName.length() == 0) {
                                sourceImagePath = getBackupAndRestoreOptions().getBackupImageFile();
                            }
                            // An empty image path fails the job before any directory is created.
                            if (sourceImagePath == null || sourceImagePath.length() == 0) {
                                throw new Exception(com.ibm.datatools.adm.ui.internal.i18n.IAManager.AbstractPropertySection_6);
                            }
                            if (restorePath != null && !checkTargetDirectory(fssStandby, stdbyProfile, restorePath)) {
                                throw new Exception(IAManager.FAIL_CREATE + " : " + restorePath);
                            }
                            // The target path is derived from the restore path and the source
                            // image path.
                            if (!(fssPrimary.copy(sourceImagePath, getBackupAndRestoreOptions().getRestoreDbPathForFileTransfer(restorePath, sourceImagePath), monitor))) {
                                throw new Exception(com.ibm.datatools.adm.ui.internal.i18n.IAManager.AbstractPropertySection_6);
                            }      
                        }
                        if (transferObjects) {
                            
                            // Each object's standby directory is checked or created before that
                            // object is copied.
                            for (int i = 0; i < copyObjectsArray.length; i++) {
                                if (!checkTargetDirectory(fssStandby, stdbyProfile, copyObjectsArray[i].getStandbyDirectory())) {
                                    throw new Exception(IAManager.FAIL_CREATE + " : " + copyObjectsArray[i].getStandbyDirectory());
                                }
                                // A failed copy of one object stops the loop and fails the job.
                                if (!fssPrimary.copy(copyObjectsArray[i].getPrimaryFile(), copyObjectsArray[i].getTargetFilePath(), monitor)) {
                                    throw new Exception(com.ibm.datatools.adm.ui.internal.i18n.IAManager.AbstractPropertySection_6);
                                }
                            }
                        }
                        // Cancellation is checked only after all copies finish. The
                        // OperationCanceledException thrown here is caught below and reported as
                        // cancelled.
                        if (monitor.isCanceled()) {
                            monitor.done();
                            jobStatus = Status.CANCEL_STATUS;
                            throw new OperationCanceledException();
                        }

                        monitor.done();
                        
                        if (display.isDisposed() == false) {
                            final Runnable runnable = new Runnable() {
                                public void run() {
                                    ms.addMessage(com.ibm.datatools.adm.ui.internal.i18n.IAManager.DB_EDITOR_MESSAGES_SECTION_SUCCEEDED);
                                }
                            };

                            display.asyncExec(runnable);
                        }
                        // Success reports OK both through done and through the return value.
                        done(Status.OK_STATUS);
                    } catch (Exception ex) {
                        // Every failure, cancellation included, ends the job with CANCEL_STATUS,
                        // while the dialog shows an ERROR status with the exception's message.
                        jobStatus = Status.CANCEL_STATUS;
                        // A null localized message becomes an empty string, so the Status always
                        // gets a text.
                        String message = ex.getLocalizedMessage() == null ? "" : ex.getLocalizedMessage(); //$NON-NLS-1$
                        final Status finalStatus = new Status(IStatus.ERROR, "com.ibm.datatools.adm.db2.luw.ui", 0, message, null); //$NON-NLS-1$

                        Display display = ms.getSection().getDisplay();
                        // When the display is already disposed, a failure gets no dialog and no
                        // message.
                        if (display.isDisposed() == false) {
                            final Runnable runnable = new Runnable() {
                                public void run() {
                                    ErrorDialog
                                            .openError(
                                                    getTa().getEditorSite().getShell(),
                                                    IAManager.HadrTAInput_3,
                                                    IAManager.HadrTAInput_FileTransferMonitor_Title + "  " + IAManager.QuiesceDatabaseAction_Error + " \n" + IAManager.HadrTAInput_5 + "\n", finalStatus); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                                }
                            };

                            display.asyncExec(runnable);

                            
                            // Picks the cancelled or failed message line for the messages section.
                            if (ex instanceof org.eclipse.core.runtime.OperationCanceledException) {
                                display.asyncExec(new Runnable() {
                                    public void run() {
                                        ms.addMessage(com.ibm.datatools.adm.ui.internal.i18n.IAManager.DB_EDITOR_MESSAGES_SECTION_CANCELLED);
                                    }
                                });
                            } else {
                                display.asyncExec(new Runnable() {
                                    public void run() {
                                        ms.addMessage(com.ibm.datatools.adm.ui.internal.i18n.IAManager.DB_EDITOR_MESSAGES_SECTION_FAILED);
                                    }
                                });
                            }
                        }

                        done(jobStatus);
                    }

                    return jobStatus;
                }

            };

            setPrepareJob(job);
        }else {
            // Names each host that failed the access check after the localized lead text.
            StringBuffer message = new StringBuffer(IAManager.HADR_FILE_TRANSFER_SSH_UNAVAILABLE);
            if (!primaryHasSSH){
                message.append(" ");
                message.append(primaryDb.getHostName());
            }
            // The standby host is added only when it differs from the primary host. If both share
            // host h1 and both fail, the message names h1 once.
            if (!standbyHasSSH && !standbyDb.getHostName().equals(primaryDb.getHostName()) ){
                message.append(" ");
                message.append(standbyDb.getHostName());            
            }
            
            final Status finalStatus = new Status(IStatus.ERROR, "com.ibm.datatools.adm.db2.luw.ui", 0, message.toString(), null); //$NON-NLS-1$
            {
                final Runnable runnable = new Runnable() {
                    public void run() {
                        ErrorDialog
                                .openError(
                                        getTa().getEditorSite().getShell(),
                                        IAManager.HadrTAInput_3,
                                        IAManager.HadrTAInput_FileTransferMonitor_Title + "  " + IAManager.QuiesceDatabaseAction_Error + " \n" + IAManager.HadrTAInput_5 + "\n", finalStatus); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                    }
                };

                // Runs directly instead of through asyncExec, so the dialog opens at once and this
                // method must be called on the UI thread.
                runnable.run();

            }
            
        }        
                
    }

    /**
     * @return Returns the primary databasse
     */
    public PrimaryDb getPrimaryDb() {
        return this.primaryDb;
    }

    /**
     * @param hadrPrimaryDb
     *            The hadrPrimaryDb to set.
     */
    public void setPrimaryDb(final PrimaryDb hadrPrimaryDb) {
        // Replacing the primary does not rebuild the standby, the instance model or the flags.
        this.primaryDb = hadrPrimaryDb;
    }

    /**
     * @return Returns the standbyDb.
     */
    public StandbyDb getStandbyDb() {
        return this.standbyDb;
    }

    /**
     * @param hadrStandbyDb
     *            The standbyDb to set.
     */
    public void setStandbyDb(final StandbyDb hadrStandbyDb) {
        this.standbyDb = hadrStandbyDb;
    }

    /**
     * @return Returns the automatic client reroute parameters.
     */
    public ACRParams getACRParams() {
        return this.acrParams;
    }

    /**
     * @param hadrACRParams
     *            The ACR params to set.
     */
    public void setACRParams(final ACRParams hadrACRParams) {
        this.acrParams = hadrACRParams;
    }

    /**
     * @return Returns the startHadr.
     */
    public boolean isStartHadr() {
        return this.startHadr;
    }

    /**
     * @param startHadr
     *            The startHadr to set.
     */
    public void setStartHadr(final boolean startHadr) {
        this.startHadr = startHadr;
    }
    
    /**
     * @return Returns the stopHadr.
     */
    public boolean isStopHadr() {
        return this.stopHadr;
    }

    /**
     * @param stopHadr
     *            The stopHadr to set.
     */
    public void setStopHadr(final boolean stopHadr) {
        this.stopHadr = stopHadr;
    }    

    /**
     * @return the backAndRestoreOptions
     */
    public BackupAndRestoreOptions getBackupAndRestoreOptions() {
        return backupAndRestoreOptions;
    }

    /**
     * @param backAndRestoreOptions the backAndRestoreOptions to set
     */
    public void setBackAndRestoreOptions(BackupAndRestoreOptions  backAndRestoreOptions) {
        this.backupAndRestoreOptions = backAndRestoreOptions;
        // Unlike the database and reroute setters, this setter also calls updated().
        this.updated();
    }    

    /**
     * @return validPrimaryProfile
     */
    public boolean getValidPrimaryProfile() {
        return this.validPrimaryProfile;
    }

    /**
     * Each validity setter stores its flag and then calls updated(); isValid reads these flags.
     */
    public void setValidPrimaryProfile(boolean f) {
        this.validPrimaryProfile = f;
        this.updated();
    }

    /**
     * @return validStandbyProfile
     */
    public boolean getValidStandbyProfile() {
        return this.validStandbyProfile;
    }

    public void setValidStandbyProfile(boolean f) {
        this.validStandbyProfile = f;
        this.updated();
    }
    
    /**
     * @return isStandbyPgValid 
     */
    public boolean getIsStandbyPgValid() {
        return this.isStandbyPgValid;
    }

    public void setIsStandbyPgValid(boolean f) {
        this.isStandbyPgValid = f;
        this.updated();
    }

    /* 
     * @return isCopyValid 
     */
    public boolean getIsCopyValid() {
        return this.isCopyValid;
    }

    public void setIsCopyValid(boolean f) {
        this.isCopyValid = f;
        this.updated();
    }
    
    /**
     * @return isServiceNameSet
     */
    public boolean getIsServiceNameSet() {
        return this.isServiceNameSet;
    }

    public void setIsServiceNameSet(boolean f) {
        this.isServiceNameSet = f;
        this.updated();
    }    
    
    /**
     * @return isRerouteValid
     */
    public boolean getIsRerouteValid() {
        return this.isRerouteValid;
    }

    public void setIsRerouteValid(boolean f) {
        this.isRerouteValid = f;
        this.updated();
    }    
            
    /**
     * @param db the database to set
     */
    public void setDb(Database db) {
        // Sets only the inherited db field; primaryDb keeps the database it was built from.
        this.db = db;
    }    
    /**
     * @param selection object whose root database becomes the primary database
     */    
    public void resetPrimaryDb(Object selection) {
        // The selection must be an EObject whose containment root is a Database, or the casts
        // throw ClassCastException; the standby keeps its existing database name.
        this.primaryDb = new PrimaryDb((Database)containment.getRootElement((EObject) selection));
    }
    
    /**
     * Returns false when the directory is still missing after createDirectories or when any call
     * throws. Both cases are logged.
     */
    private boolean checkTargetDirectory(FileSystemService fss, IConnectionProfile cp, String loc) {
        try {
            if (fss.checkAccess(cp, new NullProgressMonitor()) || fss.isLocal(cp)) {
                if (!fss.exists(cp, loc, new NullProgressMonitor())) {
                    fss.createDirectories(loc, new NullProgressMonitor());
                    if (!fss.exists(cp, loc, new NullProgressMonitor())) {
                        //could not create directory
                        Activator.getDefault().writeLog(IStatus.ERROR, 0, IAManager.FAIL_CREATE + " " + loc);
                        return false;
                    }

                }
            }
        } catch (Exception ex) {
            Activator.getDefault().writeLog(Status.ERROR, 0, ex.getMessage(), ex);
            return false;
        }
        return true;
    }
    
    public String getToolTipText() {
        // String.valueOf turns a null title into the text null; a database named SAMPLE gives the
        // HADR title, a space and SAMPLE.
        return new StringBuffer(String.valueOf(IAManager.HADR_TITLE)).append(" ").append(getName()).toString(); //$NON-NLS-1$
    }
    
}
