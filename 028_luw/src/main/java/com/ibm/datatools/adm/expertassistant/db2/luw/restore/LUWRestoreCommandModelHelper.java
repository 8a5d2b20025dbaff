/*
 * Sets up the restore command model and hands most of the work to a
 * LUWRestoreCommandModelHelperAdapter, which is created on first use and then reused.
 * createAdminCommand lets the generic helper build the command, then attaches a change notifier
 * that carries two repairers. Static helpers load and create backup images through the adapter
 * class. validateDirectory checks a path through a file system service. The string constants are
 * single-letter codes grouped by what they describe.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.restore;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandAttributes;
import com.ibm.datatools.adm.command.models.admincommands.util.AdminCommandModelChangeNotifier;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWBackupImage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.util.LUWRestoreCommandRepairer;
import com.ibm.datatools.adm.expertassistant.db2.luw.Activator;
import com.ibm.datatools.adm.expertassistant.db2.luw.generic.model.helper.LUWGenericCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.helper.restore.LUWRestoreCommandModelHelperAdapter;
import com.ibm.datatools.core.connection.information.IConnectionDescriptor;
import com.ibm.datatools.adm.ui.internal.editor.dialogs.FileSystemService;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.jface.viewers.IStructuredSelection;

/**
 * Initializes and sets up the restore command model.
 */ 
public class LUWRestoreCommandModelHelper extends LUWGenericCommandModelHelper {
    // Shared model helper that most of the model work is delegated to.
    LUWRestoreCommandModelHelperAdapter sharedModelHelper;

    /**
     * Creates the adapter lazily. Every delegating override below goes through this getter, so
     * they all share one adapter instance.
     */
    public LUWRestoreCommandModelHelperAdapter getSharedModelHelper() {
        if (sharedModelHelper == null)
            sharedModelHelper = createSharedModelHelper();

        return sharedModelHelper;
    }

    private LUWRestoreCommandModelHelperAdapter createSharedModelHelper() {
        // The adapter receives whatever adminCommand holds at the first call, so that call should
        // come after the command field is set.
        return new LUWRestoreCommandModelHelperAdapter(adminCommand, this);
    }

    @Override
    protected void initializeModelWithInstanceAndDatabaseProperties() {
        // Instance and database defaults are filled in by the adapter, not by this class.
        getSharedModelHelper().initializeModelWithInstanceAndDatabaseProperties();
    }

    public static void loadBackupImages(LUWRestoreCommand restoreCommandModel) {
        // Static pass-through; no helper instance or command field is involved.
        LUWRestoreCommandModelHelperAdapter.loadBackupImages(restoreCommandModel);
    }

    public static LUWBackupImage createBackupImage(String startTime, String mediaType, String location,
            String objectType, int numberOfTableSpaces, String tableSpaceNames, String operation,
            String operationType, int partitionNumber) {
        return LUWRestoreCommandModelHelperAdapter.createBackupImage(startTime, mediaType, location, objectType,
                numberOfTableSpaces, tableSpaceNames, operation, operationType, partitionNumber);
    }

    @Override
    protected void addSelectedObjectsToAdminCommand() {
        getSharedModelHelper().addSelectedObjectsToAdminCommand();
    }

    @Override
    public AdminCommand createAdminCommand(IStructuredSelection selection) {
        // The generic helper builds the command, and the notifier set below is attached to the
        // command it returns.
        AdminCommand restoreCommand = super.createAdminCommand(selection);

        // Register the model repairers that react to model changes
        AdminCommandModelChangeNotifier modelChangeNotifier = new AdminCommandModelChangeNotifier();
        // Observers are added in this order: the generic restore repairer first, then the expert
        // assistant repairer bound to this command.
        modelChangeNotifier.addModelChangeObserver(new LUWRestoreCommandRepairer());
        modelChangeNotifier.addModelChangeObserver(new LUWRestoreExpertAssistantCommandRepairer((LUWRestoreCommand)restoreCommand));
        // Replaces any notifier the command already had; getAdminCommand in this class sets none.
        restoreCommand.setModelChangeNotifier(modelChangeNotifier);

        return restoreCommand;
    }

    @Override
    protected AdminCommand getAdminCommand() {
        return LUWRestoreCommandFactory.eINSTANCE.createLUWRestoreCommand();
    }

    @Override
    protected AdminCommandAttributes getAdminCommandAttributes() {
        return LUWRestoreCommandFactory.eINSTANCE.createLUWRestoreCommandAttributes();
    }

    @Override
    protected String getAdminCommandDescription()
    {
        return getSharedModelHelper().getAdminCommandDescription();
    }

    @Override
    protected String getAdminCommandName() {
        return getSharedModelHelper().getAdminCommandName();
    }

    @Override
    protected String getAdminCommandTitle() {
        return getSharedModelHelper().getAdminCommandTitle();
    }

    /**
     * The letters repeat across groups: D is both DISK_DEVICE and DATABASE_OBJECT_TYPE, and F is
     * both SNAPSHOT_DEVICE and FULL_OFFLINE_BACKUP. A code therefore only has meaning together
     * with the field it came from.
     */
    public static final String DISK_DEVICE = "D"; //$NON-NLS-1$
    public static final String TAPE_DEVICE = "T"; //$NON-NLS-1$
    public static final String TSM_DEVICE  = "A"; //$NON-NLS-1$
    public static final String XBSA_DEVICE = "X"; //$NON-NLS-1$
    public static final String VENDOR_DEVICE = "O"; //$NON-NLS-1$
    public static final String SNAPSHOT_DEVICE = "F"; //$NON-NLS-1$
    
    public static final String DATABASE_OBJECT_TYPE = "D"; //$NON-NLS-1$
    public static final String TABLE_SPACE_OBJECT_TYPE = "P"; //$NON-NLS-1$
    
    /**
     * Backup kinds come in offline and online pairs for full, incremental and delta backups.
     */
    public static final String FULL_OFFLINE_BACKUP = "F"; //$NON-NLS-1$
    public static final String FULL_ONLINE_BACKUP = "N"; //$NON-NLS-1$
    public static final String INCREMENTAL_OFFLINE_BACKUP = "I"; //$NON-NLS-1$
    public static final String INCREMENTAL_ONLINE_BACKUP = "O"; //$NON-NLS-1$
    public static final String DELTA_OFFLINE_BACKUP = "D"; //$NON-NLS-1$
    public static final String DELTA_ONLINE_BACKUP = "E"; //$NON-NLS-1$
    
    public static final String BACKUP_CREATED_BY_BACKUP_COMMAND = "B"; //$NON-NLS-1$
    public static final String BACKUP_CREATED_BY_MERGE_BACKUP_TOOL = "M"; //$NON-NLS-1$

    /**
     * Returns true only when the path is non-blank, a service is given, the access check passes,
     * the path exists and it is a directory. Every other outcome returns false, including an
     * exception. Example: an existing file path passes exists but fails isDirectory, which gives
     * false.
     */
    public static boolean validateDirectory(FileSystemService fileSystemService, IConnectionDescriptor connectionDescriptor, String directoryPath) {
        // Blank paths are rejected before any file system call is made.
        if (directoryPath == null || directoryPath.trim().isEmpty())
        {
            return false;
        }
        
        try     
        {
            // No progress is reported, and nothing here cancels the calls.
            NullProgressMonitor progressMonitor = new NullProgressMonitor();
            if (fileSystemService != null)
            {
                // Access is checked first, so exists and isDirectory are called only once the
                // connection can be used.
                if (fileSystemService.checkAccess(connectionDescriptor, progressMonitor))
                {
                    if (fileSystemService.exists(connectionDescriptor, directoryPath, progressMonitor))
                    {
                        return fileSystemService.isDirectory(connectionDescriptor, directoryPath, progressMonitor);
                    }
                }
            }
            
            // No file system service, no access or the path does not exist
            return false;
        } catch (Exception ex) {
            // The file system service calls above may throw an exception
            // if there is a problem accessing the file system
            Activator.getDefault().log(IStatus.ERROR, 0,
                    new StringBuilder("Failed to access file system due to: ").append(ex.getMessage()).toString(), ex); //$NON-NLS-1$
            // The failure is logged with the exception message and reported to the caller as an
            // invalid directory instead of being rethrown.
            return false;
        }
    }   

    public static String copyright() {
        return "Licensed Materials - Property of IBM 5724-L29 \ufffd Copyright IBM Corp. 2005, 2013. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
    }
}
