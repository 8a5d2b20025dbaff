package com.ibm.datatools.routines.ui.util;

import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.project.dev.plsql.util.PLSQLRoutinePersistence;
import com.ibm.datatools.project.dev.routines.util.DatabaseResolver;
import com.ibm.datatools.project.dev.routines.util.RoutineModelHelper;
import com.ibm.datatools.project.dev.routines.util.RoutinePersistence;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.datatools.routines.dbservices.db.api.DBAPIResult;
import com.ibm.datatools.routines.dbservices.db.api.DatabaseAPI;
import com.ibm.datatools.routines.dbservices.db.api.DatabaseAPIFactory;
import com.ibm.datatools.routines.dbservices.util.APIUtil;
import com.ibm.datatools.routines.preferences.PreferencesPlugin;
import com.ibm.datatools.routines.preferences.ui.RoutineEditorOptionsPreferencePage;
import com.ibm.datatools.routines.ui.IRoutinesUIConstants;
import com.ibm.datatools.routines.ui.editors.AbstractMultiPageRoutineEditor;
import com.ibm.datatools.routines.ui.i18n.IconManager;
import com.ibm.datatools.routines.ui.i18n.RoutinesMessages;
import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.routines.ui.model.RoutineInput;
import com.ibm.datatools.sqlxeditor.SQLXEditorDocumentSetupParticipant;
import com.ibm.datatools.sqlxeditor.util.SQLXStatementSupport;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2UserDefinedFunction;
import com.ibm.db.models.db2.luw.PLSQLPackage;
import com.ibm.db.models.oracle.OracleExtendedOption;
import com.ibm.db.models.oracle.OraclePackage;
import com.ibm.db.models.oracle.impl.OraclePackageImpl;
import com.ibm.db.parsers.util.ParserManager;
import com.ibm.db.parsers.util.StatementInfo;
import com.ibm.debug.spd.internal.core.SPDUtils;

import java.io.File;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.core.internal.resources.Folder;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Preferences;
import org.eclipse.datatools.connectivity.IConnection;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IManagedConnection;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.text.Document;
import org.eclipse.jface.text.IDocument;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.widgets.Display;

/**
 * Static helpers for the routine editors: resolving specific names and connection profiles,
 * checking project files for duplicate routine names, parsing scripts, and inspecting the routine
 * model.
 */
public class RoutinesUtility {
    /**
     * Returns the specific name of the provided routine, reading the value from the server if possible. If not possible, returns the name
     * from the model instead.
     * 
     * @param routine can be DB2 SP or UDF
     * @return String, a specific name of the routine
     */
    public static String getSpecificName(DB2Routine routine) {
        String specific = null;

        // try getting the specific from the server first...
        ConnectionInfo conInfo = DatabaseResolver.determineConnectionInfo(routine);
        IProject project = ProjectHelper.getProject(routine);

        // Check whether the connection is established..
        if (Utility.reestablishConnection(project, false, true)) {
            Connection con = conInfo.getSharedConnection();
            // A shared connection can be missing even after the project check succeeds, so the
            // profile is asked to connect once; any failure leaves con null and the model fallback
            // below is used.
            if (con == null) {
                try {
                    // connect if needed...
                    IStatus status = conInfo.getConnectionProfile().connect();
                    if (status.isOK()) {
                        con = conInfo.getSharedConnection();
                    }
                }
                catch (Exception e) {
                    // just ignore and handle below:
                }
            }

            // if connection is good, run the reverse process:
            if (con != null) {
                // The signature is taken without lengths so that the lookup matches on the types
                // of the parameters alone.
                String schema = routine.getSchema().getName();
                String name = routine.getName();
                Vector parms = APIUtil.getSignatureWithoutLengths(routine);
                try {
                    DatabaseAPI dbapi = DatabaseAPIFactory.GetInstance(conInfo, con);
                    DBAPIResult result = routine instanceof DB2Procedure
                            ? dbapi.getSpecificSP(schema, name, parms)
                            : dbapi.getSpecificUDF(schema, name, parms);
                    // The server value is written back into the model, so later calls can fall
                    // back to it even when offline.
                    specific = (String) result.getResult();
                    // Set specific name to model
                    routine.setSpecificName(specific);
                }
                catch (Exception apie) {
                    // just log and let's proceed
                    RoutinesUILog.error(null, apie);
                }
                catch (Throwable t) {
                    // also log.
                    RoutinesUILog.error(null, t);
                }
            }
        }

        // if we don't have a specific yet, get what we can from the model.
        if ((specific == null) || (specific.length() == 0)) {
            // The server lookup failed, gave no connection or returned an empty value, so fall
            // back to what the model already holds.
            specific = routine.getSpecificName();
        }
        // if still nothing, settle for the name.
        if ((specific == null) || (specific.length() == 0)) {
            // Neither the server nor the model gave a specific name, so the plain routine name is
            // used and the result is never empty if the routine has a name.
            specific = routine.getName();
        }
        // Format the identifier according to the connection.
        String sqlSpecific = SQLIdentifier.toSQLFormat(specific, conInfo);

        return sqlSpecific;
    }

    /**
     * Show parse warning
     * 
     * @param errMsg The parse warning message.
     */
    public static void showParseWarning(String errMsg) {
        String[] btnLabels = { RoutinesMessages.SQLSTATEMENTPAGE_BTN_PARSEWARNING };
        MessageDialog md = new MessageDialog(Display.getCurrent().getActiveShell(), RoutinesMessages._ERROR_PARSE, null, errMsg,
                MessageDialog.WARNING, btnLabels, 0);
        md.open();
    }

    /**
     * Helper method to parse a SQL script.
     * 
     * @param profile the profile to use in order to set the correct dialect
     * @param sqlScriptText the script to parse.
     * @param stmtTerminator the string to use as statement terminator.
     * 
     * @return List<StatementInfo> (read-only), list of statements.
     */
    public static List<StatementInfo> parseScript(IConnectionProfile profile, String sqlScriptText, String stmtTerminator) {
        ParserManager parserManager = Utility.getParserManager(ConnectionProfileUtility.getDatabaseDefinition(profile));
        // A null terminator keeps whatever terminator the parser manager already has.
        if (stmtTerminator != null) parserManager.setStatementTerminator(stmtTerminator);
        // parse the expanded Script text to look for syntax errors (this parser manager reads its source as a
        // script of statements ended by its terminator: it has no statement format to set)
        parserManager.setSource(sqlScriptText);
        return parserManager.getStatementInfoList();
    }

    /**
     * Determine what is delimiting the source script.
     * 
     * @param sqlScriptText the script to inspect
     * @param profile the connection profile
     * @return the statement terminator of the script
     */
    public static String determineStatementTerminator(String sqlScriptText, IConnectionProfile profile) {

        IDocument doc = new Document(sqlScriptText);

        SQLXEditorDocumentSetupParticipant docSetupParticipant = new SQLXEditorDocumentSetupParticipant();
        // The document has to be set up with the SQLX partitioning before the statement support
        // can find the terminator.
        docSetupParticipant.setup(doc);

        SQLXStatementSupport stmtSupport = new SQLXStatementSupport(doc);
        return stmtSupport.getStatementTerminator();
    }

    /**
     * Utility helper method to tokenize a string by a delimiter.
     * 
     * @param foo String
     * @param token String
     * @return String[] of tokens.
     */
    public static String[] toStringArray(String foo, String token) {
        // A null input yields an empty array rather than an exception.
        if (foo == null) foo = "";
        StringTokenizer st = new StringTokenizer(foo, token);
        String[] values = new String[st.countTokens()];
        for (int i = 0; i < values.length; i++) {
            values[i] = st.nextToken();
        }
        return values;
    }

    /**
     * Is this a bidirectional language locale?
     *
     * @return The system bidirectional support.
     */
    public static boolean isBiDi() {
        Locale locale = Locale.getDefault();
        String lang = locale.getLanguage();
        // The language code is padded with spaces so that only the whole codes "ar" or "iw" match.
        // An empty language code would also match, because the string contains "".
        if (" ar iw ".contains(lang)) //$NON-NLS-1$
            return true;
        return false;
    }

    public static boolean supportsPLSQL(DB2Version db2Version) {
        // Oracle version 10 or later, or a version that is at least 9.7 on Linux, UNIX and
        // Windows, supports PL/SQL; every other version does not.
        if (db2Version.isOracle() && db2Version.isAtLeast(10)) return true;

        if (db2Version.isUNO() && db2Version.isAtLeast(9, 7)) return true;

        return false;
    }

    /**
     * Find a string enclosed in begin and end strings.
     * 
     * @param src String to find from.
     * @param start The starting string.
     * @param end The ending string.
     * @return The String between (not including), or null.
     */
    public static String between(String src, String start, String end) {
        int sindex = src.indexOf(start);
        if (sindex == -1) return null;
        // The search for the end string starts after the start string, so with "a(b)c", "(" and
        // ")" the result is "b". An end string that only occurs before the start string gives
        // null.
        sindex += start.length(); // don't include the starting string.
        int eindex = src.indexOf(end, sindex);
        if (eindex == -1) return null;
        return src.substring(sindex, eindex);
    }

    /**
     * Replace occurrences of a string with another, which may be of zero (0) length.
     * 
     * @param src The base source string.
     * @param from The string to be replaced.
     * @param to The string with which to replace.
     * @return derived String
     */
    public static String replace(String src, String from, String to) {
        // A null source gives an empty string, not null; the later null check on src never fires.
        if (src == null) return ""; // a null source yields an empty string

        int index = -1;

        if ((src == null) || ((index = src.indexOf(from)) == -1)) {
            return src; // return source as is.
        }

        // For example, replacing "ab" with "x" in "abcab" copies "", "x", "c", "x" and then the
        // empty tail, giving "xcx". Matches never overlap, because the scan resumes past each
        // match.
        char[] str = src.toCharArray();
        StringBuffer sb = new StringBuffer(str.length);
        int s = 0;
        int fromLen = from.length();
        // iterate the from string extracting stuff until no more to extract.
        do {
            // append stuff before this index
            sb.append(str, s, index - s);
            // then append to
            sb.append(to);
            // and adjust s to after the end of from.
            s = index + fromLen;
        }
        while ((index = src.indexOf(from, s)) != -1);

        // don't forget the last bit past the last replacement
        sb.append(str, s, str.length - s);

        return sb.toString();
    }

    /**
     * Checks for statement EXTERNAL in SP ddl source
     * 
     * @param source the source to check
     * @return boolean true if external sp
     */
    public static boolean isExternalSPSource(String source) {
        boolean isExternal = false;
        // Whitespace is required on both sides of "EXTERNAL NAME", so the words count only as
        // separate tokens. A match at the very start or end of the source is missed.
        Pattern p = Pattern.compile("((\\s){1}?)EXTERNAL(\\s)NAME((\\s){1}?)", Pattern.CASE_INSENSITIVE); //$NON-NLS-1$ 
        Matcher m = p.matcher(source);
        // Check for EXTERNAL keyword
        isExternal = m.find();

        // Check for FENCED keyword
        p = Pattern.compile("((\\s){1}?)FENCED((\\s){1}?)", Pattern.CASE_INSENSITIVE); //$NON-NLS-1$ 
        m = p.matcher(source);
        // The FENCED check runs only when no EXTERNAL NAME clause was found. Either keyword marks
        // the source as external.
        if (!isExternal && m.find()) {
            isExternal = true;
        }

        return isExternal;
    }

    /**
     * Checks if the given stored package name exists in the Project Explorer view.
     * 
     * @param proj IProject that we are checking against
     * @param name String name of the package we are checking for
     * @return boolean false if there is not another package in the Project Explorer with the name provided, otherwise true.
     */
    public static boolean pkgNameExistsInProject(IProject proj, String name) {
        // handle null case project
        if (proj == null) {
            return false;
        }

        ArrayList<IResource> routines = new ArrayList<IResource>();

        try {
            // Only the top-level members of the project are scanned; files in subfolders are not
            // checked.
            IResource[] all = proj.members(); // gets all members of a project
            for (int i = 0; i < all.length; ++i) {
                String ext = all[i].getFileExtension();
                if ("pkgxmi".equalsIgnoreCase(ext) || "pkgsql".equalsIgnoreCase(ext)) {                 //$NON-NLS-1$ //$NON-NLS-2$
                    routines.add(all[i]);
                }
            }
            for (int i = 0; i < routines.size(); ++i) {
                // Every package file is loaded until a name match is found. Any failure to load or
                // read, including the cast to IFile, ends the check with false.
                Routine r = PLSQLRoutinePersistence.loadPackage((IFile) routines.get(i));
                if (r != null && r.getName().equals(name)) {
                    return true;
                }
            }
            return false;
        }
        catch (Exception e) {
            return false;
        }
    }

    /**
     * Checks if another package file in the project holds a package with the same name as the given one.
     * 
     * @param proj IProject that we are checking against
     * @param routine the package whose name we are checking for
     * @return boolean true if another package file in the project has the same package name, otherwise false.
     */
    public static boolean pkgNameExistsInProject(IProject proj, OraclePackage routine) {
        String name = routine.getName();
        // handle null case project
        if (proj == null) {
            return false;
        }

        ArrayList<IResource> routines = new ArrayList<IResource>();

        try {
            IResource[] all = proj.members(); // gets all members of a project
            for (int i = 0; i < all.length; ++i) {
                String ext = all[i].getFileExtension();
                if ("pkgxmi".equalsIgnoreCase(ext) || "pkgsql".equalsIgnoreCase(ext)) { //$NON-NLS-1$ //$NON-NLS-2$
                    routines.add(all[i]);
                }
            }
            for (int i = 0; i < routines.size(); ++i) {
                Routine r = PLSQLRoutinePersistence.loadPackage((IFile) routines.get(i));

                // The model's own file name and each candidate's file name are compared from the
                // last '/' onward, ignoring case, so that the routine's own file does not count as
                // a duplicate.
                String routFileName = routine.eResource().getURI().path().substring(routine.eResource().getURI().path().lastIndexOf('/'));
                String rFileName = routines.get(i).getLocationURI().toString().substring(routines.get(i).getLocationURI().toString().lastIndexOf('/'));

                if (r != null && r.getName().equals(name) && !(routFileName.equalsIgnoreCase(rFileName))) {
                    return true;
                }
            }
            return false;
        }
        catch (Exception e) {
            return false;
        }
    }

    /**
     * Checks if the given stored procedure name exists in the Project Explorer view.
     * 
     * @param proj IProject that we are checking against
     * @param routine the sp whose name we are checking for
     * @return boolean false if there is not another sp in the Project Explorer with the name provided, otherwise true.
     */
    public static boolean spNameExistsInProject(IProject proj, DB2Routine routine) {
        String name = routine.getName();
        // handle null case project
        if (proj == null) {
            return false;
        }

        ArrayList<IResource> routines = new ArrayList<IResource>();

        try {
            IResource[] all = proj.members(); // gets all members of a project
            for (int i = 0; i < all.length; ++i) {
                String ext = all[i].getFileExtension();
                if ("spxmi".equalsIgnoreCase(ext) || "spsql".equalsIgnoreCase(ext)) { //$NON-NLS-1$ //$NON-NLS-2$
                    routines.add(all[i]);
                }
            }
            for (int i = 0; i < routines.size(); ++i) {
                // The stored procedure files are loaded one at a time. Failing to load or to read
                // a URI makes the whole check return false rather than report a duplicate.
                Routine r = RoutinePersistence.loadDB2Routine((IFile) routines.get(i));

                String routFileName = routine.eResource().getURI().path().substring(routine.eResource().getURI().path().lastIndexOf('/'));
                String rFileName = routines.get(i).getLocationURI().toString().substring(routines.get(i).getLocationURI().toString().lastIndexOf('/'));

                if (r != null && r.getName().equals(name) && !(routFileName.equalsIgnoreCase(rFileName))) {
                    return true;
                }
            }
            return false;
        }
        catch (Exception e) {
            return false;
        }
    }

    /**
     * Checks if the given UDF name exists in the Project Explorer view.
     * 
     * @param proj IProject that we are checking against
     * @param routine the UDF whose name we are checking for
     * @return boolean true if another UDF file in the given project has a UDF with the same name in it otherwise false.
     */
    public static boolean udfNameExistsInProject(IProject proj, DB2Routine routine) {
        String name = routine.getName();
        // handle null case project
        if (proj == null) {
            return false;
        }

        ArrayList<IResource> routines = new ArrayList<IResource>();

        try {
            IResource[] all = proj.members(); // gets all members of a project
            for (int i = 0; i < all.length; ++i) {
                String ext = all[i].getFileExtension();
                if ("udfxmi".equalsIgnoreCase(ext) || "udfsql".equalsIgnoreCase(ext)) { //$NON-NLS-1$ //$NON-NLS-2$
                    routines.add(all[i]);
                }
            }
            for (int i = 0; i < routines.size(); ++i) {
                Routine r = RoutinePersistence.loadDB2Routine((IFile) routines.get(i));
                String routFileName = routine.eResource().getURI().path().substring(routine.eResource().getURI().path().lastIndexOf('/'));
                String rFileName = routines.get(i).getLocationURI().toString().substring(routines.get(i).getLocationURI().toString().lastIndexOf('/'));
                // Only another UDF file with the same name (case-sensitive) counts. The file
                // holding this routine is skipped by comparing file names.
                if (r != null && r.getName().equals(name) && !(routFileName.equalsIgnoreCase(rFileName))) {
                    return true;
                }
            }
            return false;
        }
        catch (Exception e) {
            return false;
        }
    }

    /**
     * Checks if the given UDF name exists in the Project Explorer view.
     * 
     * @param proj IProject that we are checking against
     * @param name String name of the UDF we are checking for
     * @return boolean true if the given project has a UDF with the same name in it otherwise false.
     */
    public static boolean udfNameExistsInProject(IProject proj, String name) {
        // handle null case project
        if (proj == null) {
            return false;
        }

        ArrayList<IResource> routines = new ArrayList<IResource>();

        try {
            IResource[] all = proj.members(); // gets all members of a project
            for (int i = 0; i < all.length; ++i) {
                String ext = all[i].getFileExtension();
                if ("udfxmi".equalsIgnoreCase(ext) || "udfsql".equalsIgnoreCase(ext)) { //$NON-NLS-1$ //$NON-NLS-2$
                    routines.add(all[i]);
                }
            }
            for (int i = 0; i < routines.size(); ++i) {
                Routine r = RoutinePersistence.loadDB2Routine((IFile) routines.get(i));
                // Unlike the overload that takes a routine, this check has no file to exclude, so
                // the routine's own file also counts as a match.
                if (r != null && r.getName().equals(name)) {
                    return true;
                }
            }
            return false;
        }
        catch (Exception e) {
            return false;
        }
    }

    public static Database getDatabase(IConnectionProfile profile) {
        ConnectionInfo connInfo = getConnectionInfo(profile);
        if (connInfo != null) return connInfo.getSharedDatabase();
        return null;
    }

    public static IConnectionProfile getProfile(Routine routine, AbstractMultiPageRoutineEditor feditor) {
        IProject project = ProjectHelper.getProject(routine);
        IProject debugProject = SPDUtils.getDebuggerProject();

        boolean isDebugPro = false;
        if (project != null && debugProject != null) {
            isDebugPro = project.getFullPath().equals(debugProject.getFullPath());
        }

        // Outside the debugger project, and unless the editor was opened on a RoutineInput, the
        // project's profile wins. Otherwise the profile is resolved from the routine and then from
        // the editor.
        if (project != null && (feditor == null || !(feditor.getEditorInput() instanceof RoutineInput)) && !isDebugPro) return ProjectHelper.getConnectionProfile(project);

        ConnectionInfo conn = DatabaseResolver.determineConnectionInfo(routine);
        if (conn != null) return conn.getConnectionProfile();

        // These are the last fallbacks: the editor's own profile, then the RoutineInput profile,
        // then a lookup by the input file. If none applies, the result is null.
        if (feditor != null) {
            if (feditor.getConnectionProfile() != null) {
                return feditor.getConnectionProfile();
            }
            if (feditor.getEditorInput() instanceof RoutineInput) {
                return ((RoutineInput) feditor.getEditorInput()).getProfile();
            }
            else if (feditor.getInputFile() != null) {
                return SPDUtils.getProfileByIResource(feditor.getInputFile());
            }
        }

        return null;
    }

    public static IConnectionProfile getProfile(Routine routine) {
        IProject project = ProjectHelper.getProject(routine);
        IConnectionProfile profile = null;
        if (project != null) {
            // The project's profile is preferred, and the connection resolved from the routine is
            // used only when that is null.
            profile = ProjectHelper.getConnectionProfile(project);
        }
        if (profile == null) {
            ConnectionInfo conn = DatabaseResolver.determineConnectionInfo(routine);
            if (conn != null) {
                profile = conn.getConnectionProfile();
            }
        }
        return profile;
    }

    public static ConnectionInfo getConnectionInfo(IConnectionProfile connectionProfile) {
        // The value is null when the profile has no managed SQM connection or it is not currently
        // connected.
        IManagedConnection m = connectionProfile.getManagedConnection("org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo"); //$NON-NLS-1$ 

        if (m != null) {
            IConnection iconnection = m.getConnection();

            if (iconnection != null) {
                return (ConnectionInfo) iconnection.getRawConnection();
            }
        }

        return null;
    }

    /**
     * Checks if the given stored procedure name exists in the Project Explorer view.
     * 
     * @param proj IProject that we are checking against
     * @param name String name of the sp we are checking for
     * @return boolean false if there is not another sp in the Project Explorer with the name provided, otherwise true.
     */
    public static boolean spNameExistsInProject(IProject proj, String name) {
        // handle null case project
        if (proj == null) {
            return false;
        }

        ArrayList<IResource> routines = new ArrayList<IResource>();

        try {
            IResource[] all = proj.members(); // gets all members of a project
            for (int i = 0; i < all.length; ++i) {
                String ext = all[i].getFileExtension();
                if ("spxmi".equalsIgnoreCase(ext) || "spsql".equalsIgnoreCase(ext)) { //$NON-NLS-1$ //$NON-NLS-2$
                    routines.add(all[i]);
                }
            }
            for (int i = 0; i < routines.size(); ++i) {
                Routine r = RoutinePersistence.loadDB2Routine((IFile) routines.get(i));
                if (r != null && r.getName().equals(name)) {
                    return true;
                }
            }
            return false;
        }
        catch (Exception e) {
            return false;
        }
    }

    /**
     * Checks if the given java SP name exists in the Project Explorer view. It will provide unique file name.
     * 
     * @param proj IProject that we are checking against
     * @param name String name of the sp we are checking for
     * @return a unique file name with .java or .sqlj extension.
     */
    public static String getUniqueJavaSPFileName(IProject proj, String name, boolean isSQLJ, String packageName) {
        String nameWithExt = null;
        // Characters that are not allowed in file names, and dots, which would read as an
        // extension, become '_'.
        name = name.replaceAll("[/?%*:|\"<>.]", "_"); //$NON-NLS-1$ //$NON-NLS-2$ 

        List<String> javaFiles = new ArrayList<String>();
        StringBuffer shortFileName = new StringBuffer();
        StringBuffer packageFolder = new StringBuffer();
        packageFolder.append(File.separator);

        if (packageName == null) packageName = ""; //$NON-NLS-1$
        packageName = packageName.trim();
        //change the dot seperated package name to tokens.
        Vector<String> tokenVector = Utility.getTokens(packageName, "."); //$NON-NLS-1$
        if (tokenVector != null) {
            for (int i = 0; i < tokenVector.size(); i++) {
                packageFolder.append(tokenVector.elementAt(i)).append(File.separator);
            }
        }

        List<IResource> packageLocations = new ArrayList<IResource>();
        shortFileName.append("JavaSource"); //$NON-NLS-1$
        shortFileName.append(packageFolder);
        // The package folder is looked up both under JavaSource and under each child of
        // RoutineJavaSource, and the names of all files found are collected.
        findFolder(proj, shortFileName.toString(), packageLocations);

        shortFileName.setLength(0);
        shortFileName.append("RoutineJavaSource" + File.separator); //$NON-NLS-1$
        try {
            if (proj.getFolder("RoutineJavaSource").exists()) { //$NON-NLS-1$
                IResource[] res;

                res = proj.getFolder("RoutineJavaSource").members(); //$NON-NLS-1$

                for (int i = 0; i < res.length; i++) {

                    findFolder(proj, shortFileName.toString() + res[i].getName() + packageFolder.toString(), packageLocations);
                }
            }
        }
        catch (CoreException e) {
            e.printStackTrace();
        }
        for (IResource res : packageLocations) {

            try {
                IResource[] javaRes = ((Folder) res).members();
                for (IResource js : javaRes) {
                    javaFiles.add(js.getName());
                }
            }
            catch (CoreException e) {
                e.printStackTrace();
            }

        }
        String extension = ""; //$NON-NLS-1$
        if (isSQLJ) {
            extension = ".sqlj"; //$NON-NLS-1$
        }
        else {
            extension = ".java"; //$NON-NLS-1$
        }
        StringBuffer fileName = new StringBuffer(name).append(extension);
        nameWithExt = fileName.toString();
        boolean compareName = true;
        // If the name is taken, numbered names are tried in order. For example, with "Foo.java"
        // and "Foo_1.java" present, the result is "Foo_2.java".
        int i = 1;
        if (javaFiles.size() > 0) {
            while (compareName) {
                if (javaFiles.contains(nameWithExt)) {
                    nameWithExt = new StringBuffer(name).append("_").append(i++).append(extension).toString(); //$NON-NLS-1$
                    compareName = true;
                }
                else {
                    compareName = false;
                    break;
                }
            }
        }
        return nameWithExt.toString();
    }

    /**
     * @param proj
     * @param folderName
     * @param packageLocations
     * 
     *            This method is used to find the folder in the provided project and add it to packageLocations.
     */
    private static void findFolder(IProject proj, String folderName, List<IResource> packageLocations) {

        IResource res;
        if (proj != null) {
            res = proj.findMember(folderName);
            if (res != null) {
                packageLocations.add(res);
            }
        }

    }

    public static Image decorateSyntaxImage(Image image, int level) {
        ImageData imageData = image == null ? null : image.getImageData();
        // Without a base image, the decoration is drawn on a 16 by 16 canvas.
        int width = imageData == null ? 16 : imageData.width;
        int height = imageData == null ? 16 : imageData.height;

        Image statusIamge = null;
        // Any level other than warning gets the error overlay.
        if (level == IRoutinesUIConstants.SYNTAX_LEVEL_ERROR) {
            statusIamge = IconManager.getImage("platform:/plugin/com.ibm.datatools.routines.ui/"+"icons/error_co.gif");//$NON-NLS-1$ //$NON-NLS-2$
        }
        else if (level == IRoutinesUIConstants.SYNTAX_LEVEL_WARNING) {
            statusIamge = IconManager.getImage("platform:/plugin/com.ibm.datatools.routines.ui/"+"icons/warning_co.gif");//$NON-NLS-1$ //$NON-NLS-2$
        }else{
            statusIamge = IconManager.getImage("platform:/plugin/com.ibm.datatools.routines.ui/"+"icons/error_co.gif");//$NON-NLS-1$ //$NON-NLS-2$
        }
        // The caller owns the returned image and must dispose it.
        Image decoratedIamge = new Image(image == null ? Display.getCurrent() : image.getDevice(), width, height);
        GC gc = new GC(decoratedIamge);

        if(image != null)
            gc.drawImage(image, 0, 0);
        // The overlay is drawn at the bottom-left corner of the canvas.
        if (statusIamge != null) gc.drawImage(statusIamge, 0, height - statusIamge.getImageData().height);
        gc.dispose();
        return decoratedIamge;
    }

    public static boolean isPackageRoutine(Routine routine) {
        if ((routine instanceof OraclePackageImpl) || (routine instanceof PLSQLPackage)) {
            return true;
        }
        return false;
    }

    public static String getPackageModuleName(Routine routine) {
        String name = ""; //$NON-NLS-1$
        if (routine instanceof OraclePackageImpl || routine instanceof PLSQLPackage) {
            // The cast assumes that both package kinds are OraclePackageImpl instances; for any
            // other routine the result is an empty string.
            name = ((OraclePackageImpl) routine).getName();
        }
        return name;
    }

    public static boolean isProcedure(Routine routine) {
        return (routine instanceof DB2Procedure);
    }

    public static boolean isUDF(Routine routine) {
        return (routine instanceof DB2UserDefinedFunction);
    }

    public static boolean isPLSQL(Routine aRoutine) {
        String lang = aRoutine.getLanguage();
        // The language is checked first, ignoring case and surrounding spaces; failing that, the
        // dialect of a DB2 procedure or UDF decides.
        if (lang.trim().equalsIgnoreCase("PL/SQL")) { //$NON-NLS-1$
            return true;
        }
        else if ((aRoutine instanceof DB2Procedure && "PLSQL".equalsIgnoreCase(((DB2Procedure) aRoutine).getDialect().getLiteral())) || (aRoutine instanceof DB2UserDefinedFunction && "PLSQL".equalsIgnoreCase(((DB2UserDefinedFunction) aRoutine).getDialect().getLiteral()))) {             //$NON-NLS-1$
            return true;
        }
        return false;
    }

    public static boolean isTrigger(Routine routine) {
        return false;
    }

    public static String getRoutineType(Routine routine) {
        // The type is STORED_PROCEDURE unless the routine is a UDF, a package or a trigger.
        // isTrigger currently always returns false.
        String result = "STORED_PROCEDURE";
        if (isUDF(routine))
            result = "UDF";
        else if (RoutinesUtility.isPackageRoutine(routine))
            result = "PLSQL_PACKAGE";
        else if (isTrigger(routine))
            result = "TRIGGER";

        return result;
    }

    public static boolean isJars(Routine routine) {
        // A true result requires a Java procedure whose Java options name a jar.
        if (routine.getLanguage().equalsIgnoreCase("Java") && routine instanceof DB2Procedure) {
            ((DB2Procedure) routine).getJavaOptions().getJar();
            if (((DB2Procedure) routine).getJavaOptions().getJar() != null)
                return true;
        }
        return false;
    }

    public static boolean isValidateSyntaxSupported() {
        PreferencesPlugin activator = PreferencesPlugin.getDefault();
        Preferences preferences = activator.getPluginPreferences();

        boolean validateSyntaxSetting = preferences.getBoolean(RoutineEditorOptionsPreferencePage.ROUTINE_VALIDATE_SYNTAX_PROPERTY);
        return validateSyntaxSetting;
    }

    public static boolean isValidate390ColumnSupported() {
        PreferencesPlugin activator = PreferencesPlugin.getDefault();
        Preferences preferences = activator.getPluginPreferences();

        boolean validateColumnSetting = preferences.getBoolean(RoutineEditorOptionsPreferencePage.ROUTINE_390_VALIDATE_80COLUMN_PROPERTY);
        return validateColumnSetting;
    }

    /**
     * Checks if the package is built in the server.
     * 
     * @param pkg OraclePackage routine
     * @return boolean true if the package is built in the server otherwise false.
     */
    public static boolean isPackageBuilt(Routine pkg) {

        if (pkg == null || pkg.getSchema() == null) {
            return false;
        }

        boolean result = false;

        @SuppressWarnings("unchecked")
        EObjectContainmentEList<OracleExtendedOption> originalOracleOptions = (EObjectContainmentEList<OracleExtendedOption>) ((OraclePackage) pkg).getExtendedOptions();

        if (originalOracleOptions != null && originalOracleOptions.size() > 0) {
            OracleExtendedOption option = originalOracleOptions.get(0);
            if (option != null && option.isBuilt()) {
                result = true;
            }
        }

        return result;
    }

    /**
     * Checks if the package is debuggable in the server.
     * 
     * @param pkg OraclePackage routine
     * @return boolean true if the package is debuggable in the server otherwise false.
     */
    public static boolean isPackageDebuggable(Routine pkg) {

        if (pkg == null || pkg.getSchema() == null) {
            return false;
        }

        boolean result = false;

        @SuppressWarnings("unchecked")
        EObjectContainmentEList<OracleExtendedOption> originalOracleOptions = (EObjectContainmentEList<OracleExtendedOption>) ((OraclePackage) pkg).getExtendedOptions();

        if (originalOracleOptions != null && originalOracleOptions.size() > 0) {
            OracleExtendedOption option = originalOracleOptions.get(0);
            if (option != null && option.isForDebug()) {
                result = true;
            }

        }

        return result;
    }

    /**
     * Returns the routine key type for a routine
     * 
     * @param rout the routine
     * @return the key type; "-1" for packages
     */
    public static String getRoutineKeyType(Routine rout) {
        String type = SPDUtils.getRoutineType(rout);

        // Packages always get the key type "-1", whatever the SPD type says.
        if (rout instanceof PLSQLPackage || rout instanceof OraclePackage) {
            type = "-1";
        }

        return type;
    }

    /**
     * Returns the routine key type for a IFile
     * 
     * @param iFile the file holding the routine model
     * @return the key type, or null if no routine could be loaded
     */
    public static String getRoutineKeyType(IFile iFile) {
        Routine routine = RoutineModelHelper.getModel(iFile);
        // When no model can be loaded from the file, the result is null instead of a type.
        if (routine == null) return null;
        return getRoutineKeyType(routine);
    }
}
