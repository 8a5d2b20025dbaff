package com.ibm.pdq.tools.internal.repository;

import com.ibm.pdq.runtime.internal.repository.MetadataException;
import com.ibm.pdq.runtime.internal.repository.api.RepositoryVersion;
import com.ibm.pdq.runtime.internal.repository.api.RuntimeGroup;
import com.ibm.pdq.runtime.internal.repository.api.RuntimeGroupManager;
import com.ibm.pdq.runtime.internal.resources.Messages;
import com.ibm.pdq.tools.internal.optionsProcessing.PossibleArgs;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Static utility methods for use by the ActionProcessors. Mostly method shared
 * between ActionProcessors.
 */

public class ManageRepositoryUtility {

    /**
     * Determine if the given runtime group exists.
     * 
     * @param runtimeGroupId
     * @param rgm
     */
    public static boolean runtimeGroupExists(String runtimeGroupId, RuntimeGroupManager rgm) throws MetadataException {
        // Names are matched case-sensitively and any version counts. An empty list from the
        // manager gives false.
        List<RuntimeGroup> rgList = rgm.list();
        for (RuntimeGroup rg : rgList)
            if (rg.getName().equals(runtimeGroupId))
                return true;
        return false;
    }

    /**
     * The name must match exactly, but the version is compared ignoring case, so "V1" and "v1" are
     * the same version.
     */
    public static boolean runtimeGroupVersionExists(String runtimeGroupId, String version, RuntimeGroupManager rgm)
            throws MetadataException {
        List<RuntimeGroup> rgList = rgm.list();
        for (RuntimeGroup rg : rgList)
            if (rg.getName().equals(runtimeGroupId) && rg.getVersion().equalsIgnoreCase(version))
                return true;
        return false;
    }

    /**
     * Lists every version of the group, with the active one suffixed by the active-marker message.
     * Listing errors are not thrown: the message goes to the console and the versions collected so
     * far are returned, possibly an empty list.
     */
    public static List<String> getRuntimeGroupVersions(String runtimeGroupId, RuntimeGroupManager rgm,
            PrintWriter outputConsole) {
        List<String> rgVersions = new ArrayList<String>();
        try {
            List<RuntimeGroup> rgList = rgm.list();
            for (RuntimeGroup rg : rgList)
                if (rg.getName().equals(runtimeGroupId)) {
                    if (rg.isActive())
                        rgVersions.add(rg.getVersion() + " " + Messages.getText("MSG_RUNTIME_GROUP_ACTIVE"));
                    else
                        rgVersions.add(rg.getVersion());
                }
        } catch (MetadataException e) {
            String msg = e.getMessage();
            outputConsole.println(msg);
        }
        return rgVersions;
    }

    /**
     * Add metadata files to the already created runtime group if they aren't null.
     * 
     * When running in an OPM schema just add the capture file as all the other
     * included properties files are not supported.
     * 
     * @param runtimeGroupId
     * @param rgm
     * @param pdqPropFile
     * @param pdqCaptureXmlFile
     * @param bindPropFile
     * @param genPropFile
     * @throws MetadataException
     * 
     */
    public static void addPureQueryData(String runtimeGroupId, String runtimeGroupVersion, String pdqPropFile,
            String pdqCaptureXmlFile, String bindPropFile, String genPropFile, String inputDir,
            RuntimeGroupManager rgm, RepositoryVersion repositoryVersion) throws MetadataException, IOException {

        // The capture file is always stored, even for an OPM repository. The other three members
        // are only stored for newer repositories.
        setData(rgm, runtimeGroupId, runtimeGroupVersion, inputDir, pdqCaptureXmlFile,
                RuntimeGroupManager.MemberType.PDQXML);

        if (!isOPMRepository(repositoryVersion)) {
            setData(rgm, runtimeGroupId, runtimeGroupVersion, inputDir, pdqPropFile,
                    RuntimeGroupManager.MemberType.PdqProps);
            setData(rgm, runtimeGroupId, runtimeGroupVersion, inputDir, bindPropFile,
                    RuntimeGroupManager.MemberType.BindProps);
            setData(rgm, runtimeGroupId, runtimeGroupVersion, inputDir, genPropFile,
                    RuntimeGroupManager.MemberType.GenProps);
        }
    }

    private static void setData(RuntimeGroupManager rgm, String runtimeGroupName, String runtimeGroupVersion,
            String inputDir, String filename, RuntimeGroupManager.MemberType memberType)
            throws IOException, MetadataException {
        // A null filename means that member was not supplied, so it is skipped without error.
        if (filename == null)
            return;
        String path = getInputFilename(inputDir, filename);
        InputStream inputStream = null;
        // The stream is closed in the finally block even when the manager's setData throws.
        try {
            inputStream = new FileInputStream(path);
            rgm.setData(runtimeGroupName, runtimeGroupVersion, inputStream, memberType, path);
        } finally {
            if (inputStream != null)
                inputStream.close();
        }
    }

    /**
     * Joins the directory and file name with exactly one separator. On Unix, "in" + "a.xml" and
     * "in/" + "a.xml" both give "in/a.xml". A null directory leaves the file name as given.
     */
    private static String getInputFilename(String directory, String filename) {
        if (directory == null)
            return filename;
        if (!directory.endsWith(File.separator))
            return directory + File.separator + filename;
        return directory + filename;
    }

    /**
     * Write the ddl statements to a file
     * 
     * @param ddlStatements
     * @param fileWriter
     * @throws IOException
     */
    public static void writeCommandScript(List<String> ddlStatements, Writer fileWriter) throws IOException {
        Iterator<String> scriptStmtIterator = ddlStatements.iterator();
        // Each statement is followed by a blank line. Closing the PrintWriter also closes the
        // caller's writer, so it cannot be reused afterwards.
        PrintWriter pw = new PrintWriter(new BufferedWriter(fileWriter));
        while (scriptStmtIterator.hasNext()) {
            String stmt = scriptStmtIterator.next();
            pw.println(stmt);
            pw.println();
        }
        pw.close();
    }

    /**
     * Walk the exception chain displaying the exception messages.
     */
    public static void displayExceptionMessages(PrintWriter outputConsole, Exception e) {
        Throwable throwable = e;
        while (throwable != null) {
            // The top exception is printed without the "caused by" prefix, and each cause below it
            // gets the prefix.
            if (throwable != e)
                outputConsole.println("caused by, ");
            outputConsole.println(throwable.getClass().getSimpleName() + ": " + throwable.getMessage());
            // A cause that refers to itself ends the walk instead of looping on the same
            // throwable.
            if (throwable.getCause() != throwable)
                throwable = throwable.getCause();
            else
                throwable = null;
        }
    }

    /**
     * Is the given repository version an OPM repository.
     * 
     * @throws MetadataException
     */
    public static boolean isOPMRepository(RepositoryVersion repositoryVersion) throws MetadataException {
        // Any version at or below OPMVersion counts as OPM, including OPMVersion itself.
        boolean isOPM = (repositoryVersion.compareTo(RepositoryVersion.OPMVersion) <= 0);
        return isOPM;
    }

    /**
     * Print a warning that the given option is ignored because it is not
     * supported for an OPM repository.
     */
    public static void validateOptionForOPM(String optionValue, PossibleArgs arg, PrintWriter outputWriter) {
        // A null value means the option was not given, so no warning is printed.
        if (optionValue != null) {
            String msg = Messages.getText("WARN_OPTIONS_IGNORED", arg) + ". "
                    + Messages.getText("MSG_OPTION_NOT_SUPPORTED_FOR_OPM_REPOSITORY");
            outputWriter.println(msg);
        }
    }

    /**
     * If an action is being performed on a active runtimeGroup the active version
     * must be used.
     * 
     * @param runtimeGroupId
     * @param rgm
     * @return the active version, or null if none is found
     */
    public static String getActiveVersion(String runtimeGroupId, RuntimeGroupManager rgm) {
        // Returns the first active version in list order. A listing failure is swallowed, so null
        // means either no active version or the list could not be read.
        try {
            List<RuntimeGroup> rgList = rgm.list();
            Iterator<RuntimeGroup> iterator = rgList.iterator();
            while (iterator.hasNext()) {
                RuntimeGroup rg = iterator.next();
                if (rg.getName().equals(runtimeGroupId))
                    if (rg.isActive())
                        return rg.getVersion();
            }
        } catch (MetadataException e) {
            // Treated as no active version.
        }
        return null;
    }

    /**
     * Is the given runtime group active.
     * 
     * @param runtimeGroupId
     * @param rgm
     * @return true if active
     */
    public static boolean isRuntimeGroupActive(String runtimeGroupId, RuntimeGroupManager rgm) throws MetadataException {
        // Unlike getActiveVersion, a listing failure propagates to the caller here.
        List<RuntimeGroup> rgList = rgm.list();
        for (RuntimeGroup rg : rgList)
            if (rg.getName().equals(runtimeGroupId))
                if (rg.isActive())
                    return true;
        return false;
    }

}
