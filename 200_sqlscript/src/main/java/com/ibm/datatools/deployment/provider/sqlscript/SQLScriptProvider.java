package com.ibm.datatools.deployment.provider.sqlscript;

import com.ibm.datatools.deployment.manager.core.model.IDeployArtifact;
import com.ibm.datatools.deployment.provider.sqlscript.model.ISQLScriptArtifact;
import com.ibm.datatools.server.profile.framework.core.model.IServerProfile;
import com.ibm.datatools.server.profile.framework.core.model.IServerProfileNature;
import com.ibm.datatools.server.profile.framework.core.model.ServerProfileFrameworkFactory;
import com.ibm.datatools.server.profile.framework.core.provider.IFrameworkProvider;
import com.ibm.datatools.server.profile.framework.ui.factories.DBConnectionPropertiesFactory;

import java.io.File;
import java.io.FileInputStream;

import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.ProfileManager;

/**
 * The SQLScriptProvider class provides data about the SQL Artifact type and/or implements a mechanism
 * for deploying artifacts of this type. 
 */
public class SQLScriptProvider implements IFrameworkProvider {


    /**
     * Completes the artifact drop by adding a DB connection nature to the server profile.
     * 
     * @param profile
     *            The ServerProfile to which the artifacts will be deployed.
     */
    public static void completeArtifactDrop(IServerProfile profile) {

        // Nature Drop
        // Check if DB connection nature exists
        if (profile.getNatureById("com.ibm.datatools.server.profile.framework.core.dbconnection.nature") == null) {
            // Only reached when the profile has no nature with this id, so repeated drops never
            // add a second DB connection nature.
            IServerProfileNature sqlScriptNature = ServerProfileFrameworkFactory.eINSTANCE.createIServerProfileNature();
            sqlScriptNature.setName("DB Connection");
            sqlScriptNature.setNatureId("com.ibm.datatools.server.profile.framework.core.dbconnection.nature");

            // Copies the connection properties of the connection profile named by this server
            // profile into the new nature.
            sqlScriptNature.getProperties().putAll(DBConnectionPropertiesFactory.getINSTANCE().getProperties(ProfileManager.getInstance().getProfileByName(profile.getConnectionProfileName())));

            profile.getNatures().add(sqlScriptNature);
        }
    }


    /**
     * Initializes the server profile by completing the artifact drop.
     * 
     * @param profile
     *            The ServerProfile to which the artifacts will be deployed.
     * @return Status.OK_STATUS
     */
    public IStatus initialize(IServerProfile profile) {
        // Always reports OK; any failure inside the artifact drop surfaces as an exception, not as
        // a status.
        completeArtifactDrop(profile);
        return Status.OK_STATUS;
    }


    /**
     * Support is a case-sensitive substring test on the file path, so a path containing ".sql",
     * ".ddl" or ".db2" anywhere qualifies.
     */
    public static boolean isArtifactSupported(IDeployArtifact artifact) {
        boolean isSupported = false;
        if (artifact.getFilePath().contains(".sql") ||
                artifact.getFilePath().contains(".ddl") ||
                artifact.getFilePath().contains(".db2"))
            isSupported = true;

        return isSupported;
    }


    /**
     * Reads the artifact's workspace file into a single string.
     * 
     * @param baseFolderLocation
     * @param art
     * @param includeNewlines
     *            if true, lines are joined with the line separator, otherwise with a space
     * @return the file contents
     */
    public static String readFileContentsToString(String baseFolderLocation, ISQLScriptArtifact art, boolean includeNewlines) {
        StringBuffer strBuf = new StringBuffer();
        java.io.InputStream iStream = null;
        // The artifact path is resolved against the workspace root; baseFolderLocation plays no
        // part here.
        File artifactFile = new File(ResourcesPlugin.getWorkspace().getRoot().findMember(art.getFilePath()).getLocationURI());
        try {
            iStream = new FileInputStream(artifactFile);
            if (iStream != null) {
                // No charset is given, so the platform default encoding decodes the file.
                java.io.InputStreamReader isr = new java.io.InputStreamReader(iStream);
                java.io.BufferedReader in = new java.io.BufferedReader(isr);

                String tmpStr = "";
                while (tmpStr != null) {
                    tmpStr = in.readLine();
                    if (tmpStr != null) {
                        strBuf.append(tmpStr);
                        // Every line, the last included, gets a separator: "a" and "b" read with
                        // includeNewlines false give "a b ". An empty file gives "".
                        if (includeNewlines == true)
                            strBuf.append(System.getProperty("line.separator"));
                        else
                            strBuf.append(" ");
                    }
                }
                if (in != null)
                    in.close();
                if (isr != null)
                    isr.close();
            }
        }
        catch (java.io.IOException e) {
            // A read error is printed and rethrown unchecked, so the caller never gets partial
            // contents.
            e.printStackTrace();
            throw new RuntimeException(e);
        }
        finally {
            if (iStream != null) {
                try {
                    iStream.close();
                }
                catch (java.io.IOException e) {}
            }
        }

        return strBuf.toString();
    }
}
