package com.ibm.datatools.routines.dbservices.makers;

import com.ibm.datatools.routines.dbservices.DbServicesMessages;
import com.ibm.datatools.routines.dbservices.DbservicesPlugin;
import com.ibm.datatools.routines.dbservices.util.BuildUtilities;
import com.ibm.db.models.db2.DB2Routine;

import java.io.File;

import org.eclipse.osgi.util.NLS;

/**
 * Used to manage the work directory needed during the build phase.
 */
public class WorkingDirectory {

    /**
     * Fully qualified pathname of working directory
     */
    protected String buildPath;

    /**
     * Valid subdirectory name of work directory
     */
    protected String tmpDirName;

    /**
     * Saved reference to associated builder object
     */
    protected Builder myBuilder;

    /**
     * Routine associate with this build
     */
    protected DB2Routine myRtn;

    /**
     * Action associate with this build - default is build
     */
    protected String myAction;

    /**
     * Creates the work directory for the given routine and builder
     */
    public WorkingDirectory(DB2Routine routine, Builder builder) throws Exception {
        // Each instance creates its own work directory at construction, with the action defaulting
        // to "BUILD".
        myRtn = routine;
        myAction = "BUILD";
        myBuilder = builder;
        setupWorkDirectory();
    }

    /**
     * Creates the work directory for the given build object and builder
     */
    protected WorkingDirectory(Object bldObj, Builder builder) throws Exception {
        myAction = "BUILD";
        // A build object that is not a DB2Routine leaves myRtn null.
        if (bldObj instanceof DB2Routine) {
            myRtn = (DB2Routine) bldObj;
        }
        myBuilder = builder;
        setupWorkDirectory();
    }

    public void setAction(String action) {
        myAction = action;
    }

    /**
     * Create and setup a valid work directory
     * 
     * @return true once the work directory is ready
     */
    private boolean setupWorkDirectory() throws Exception {
        // Each call picks a new subdirectory name with the "bld" prefix.
        tmpDirName = BuildUtilities.getUniqueTmpName("bld");
        String rootDirPathName = myBuilder.getWorkDirectoryRoot();
        // A null root, or one starting with '.', is replaced by the plugin root directory.
        if (rootDirPathName == null || rootDirPathName.charAt(0) == '.') {
            rootDirPathName = DbservicesPlugin.getRootDir();
        }
        // A separator is added only when missing. For example, "/work" with "bld1" gives
        // "/work/bld1".
        if (File.separatorChar != rootDirPathName.charAt(rootDirPathName.length() - 1)) {
            rootDirPathName += File.separatorChar;
        }
        buildPath = rootDirPathName + tmpDirName;

        File aFile = new File(buildPath);
        // The mkdirs result is not checked here; cleanPath below decides whether setup failed.
        if (!aFile.exists()) {
            // try to create the path
            aFile.mkdirs();
        }
        // The message is preset to "" so the exception never carries null when cleanPath leaves it
        // unset.
        String[] msg = new String[] { "" };
        if (!BuildUtilities.cleanPath(buildPath, msg)) {
            throw new BuildException(msg[0]);
        }
        return true ;
    }

    /**
     * Removes all files and subdirectories from the work directory
     */
    protected void removeWorkDirectory() throws Exception {
        // A partial delete still throws, naming the path.
        if (!BuildUtilities.deleteTree(buildPath)) {
            throw new BuildException(NLS.bind(DbServicesMessages.MSG_ERROR_123, new String[] { buildPath }));
        }

    }

    /**
     * Removes all files and subdirectories from the work directory if cleanUp
     * flag is true
     * 
     * @param cleanUp
     *            whether to remove the work directory
     * @throws Exception
     */
    protected void removeWorkDirectory(boolean cleanUp) throws Exception {
        // When cleanUp is false, the directory is left in place.
        if (cleanUp) {
            removeWorkDirectory();
        }
    }

    /**
     * Gets the buildPath attribute of the WorkingDirectory object
     * 
     * @return The buildPath value
     */
    public String getBuildPath() {
        return buildPath;
    }
}
