/*
 * Reads and writes per-file SQLX editor settings as Eclipse persistent properties on an IFile: two
 * validation flags, the statement terminator, the execution type and the connection profile name.
 * Each setting has a static getter and setter that build a QualifiedName from a plug-in qualifier
 * and one key constant, so a getter only finds what the matching setter stored. Values are
 * strings, so flags are stored as "true" or "false" and come back unparsed.
 */
package com.ibm.datatools.sqlxeditor.util;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.QualifiedName;

/*
 * Utility for setting file persistent properties
 */

public class SQLXFilePersistentPropertySupportUtility
{
    /**
     * Each key is qualified before use, so the same name under a different qualifier is a separate
     * property.
     */
    public static final String VALIDATE_STATEMENT_SYNTAX_PROPERTY = "ValidateStatementSyntax";
    public static final String VALIDATE_TABLE_REFERENCES_PROPERTY = "ValidateTableReferences";
    public static final String STATEMENT_TERMINATOR_PROPERTY = "StatementTerminator";
    public static final String EXECUTION_TYPE_PROPERTY = "ExecutionType";
    public static final String CONNECTION_PROFILE_PROPERTY = "ConnectionProfile";
    
    
    /**
     * Returns the stored string, such as "true", or null when the file is null or the property was
     * never set; the caller parses it.
     */
    public static String getValidateStatementSyntaxProperty(IFile file) throws CoreException {
        String validateStatementSyntax = null;
        if (file != null) {
            validateStatementSyntax = file.getPersistentProperty(new QualifiedName(SQLXEditorPluginActivator.getDefault().getBundle().getSymbolicName(), VALIDATE_STATEMENT_SYNTAX_PROPERTY));
        }
        return validateStatementSyntax;
    }
    
    /**
     * Requires a non-null file, since exists() is called on it directly; a file not in the
     * workspace is skipped silently rather than raising CoreException.
     */
    public static void setValidateStatementSyntaxProperty(IFile fileResource, boolean currentValue) throws CoreException 
    {
        if (fileResource.exists()) {
            fileResource.setPersistentProperty(new QualifiedName(SQLXEditorPluginActivator.getDefault().getBundle().getSymbolicName(), VALIDATE_STATEMENT_SYNTAX_PROPERTY), Boolean.toString(currentValue));
        }
    }
    
    public static String getValidateTableReferencesProperty(IFile file) throws CoreException {
        String validateTableReferences = null;
        if (file != null) {
            validateTableReferences = file.getPersistentProperty(new QualifiedName(SQLXEditorPluginActivator.getDefault().getBundle().getSymbolicName(), VALIDATE_TABLE_REFERENCES_PROPERTY));
        }
        return validateTableReferences;
    }
    
    public static void setValidateTableReferencesProperty(IFile fileResource, boolean currentValue) throws CoreException 
    {
        if (fileResource.exists()) {
            fileResource.setPersistentProperty(new QualifiedName(SQLXEditorPluginActivator.getDefault().getBundle().getSymbolicName(), VALIDATE_TABLE_REFERENCES_PROPERTY), Boolean.toString(currentValue));
        }
    }
    
    /**
     * A null terminator is passed straight to setPersistentProperty, which in Eclipse removes the
     * property.
     */
    public static void setStatementTerminatorProperty(IFile fileResource, String statementTerminator) throws CoreException {
        if (fileResource.exists()) {
            fileResource.setPersistentProperty(new QualifiedName(SQLXEditorPluginActivator.getDefault().getBundle().getSymbolicName(), STATEMENT_TERMINATOR_PROPERTY), statementTerminator);
        }
    }
    
    /**
     * Unlike the terminator and profile getters, this getter does not check exists(), so reading a
     * missing file is left to Eclipse.
     */
    public static String getExecutionTypeProperty(IFile file) throws CoreException {
        String persistentExecutionType = null;
        if (file != null) {
            persistentExecutionType = file.getPersistentProperty(new QualifiedName(SQLXEditorPluginActivator.getDefault().getBundle().getSymbolicName(), EXECUTION_TYPE_PROPERTY));
        }
        return persistentExecutionType;
    }
    
    public static void setExecutionTypeProperty(IFile fileResource, String executionType) throws CoreException {
           if (fileResource.exists()) {
               fileResource.setPersistentProperty(new QualifiedName(SQLXEditorPluginActivator.getDefault().getBundle().getSymbolicName(), EXECUTION_TYPE_PROPERTY), executionType);
        }
    }

    /**
     * Returns the name of the connection profile the script was last set on, or null when the file is null, not on
     * disk or has none.
     */
    public static String getConnectionProfileProperty(IFile file) throws CoreException {
        String profileName = null;
        // The qualifier here is PLUGIN_ID rather than the bundle's symbolic name, and the setter
        // below uses the same one, so the two match.
        if (file != null && file.exists()) {
            profileName = file.getPersistentProperty(new QualifiedName(SQLXEditorPluginActivator.PLUGIN_ID, CONNECTION_PROFILE_PROPERTY));
        }
        return profileName;
    }

    public static void setConnectionProfileProperty(IFile fileResource, String profileName) throws CoreException {
        if (fileResource.exists()) {
            fileResource.setPersistentProperty(new QualifiedName(SQLXEditorPluginActivator.PLUGIN_ID, CONNECTION_PROFILE_PROPERTY), profileName);
        }
    }

    public static String  getStatementTerminatorProperty(IFile file) throws CoreException {
        String  persistentStmtTerminator = null;
        if (file != null && file.exists()) {
            persistentStmtTerminator = file.getPersistentProperty(new QualifiedName(SQLXEditorPluginActivator.getDefault().getBundle().getSymbolicName(), STATEMENT_TERMINATOR_PROPERTY));
        }
        return persistentStmtTerminator;
    }
    
    /**
     * Builds the message from the canonical class name of errClass, a dot, the method name and the
     * text: an errClass of type com.x.Foo with methodName "run" and msgString "failed" logs
     * "com.x.Foo.run: failed".
     */
    public static void logError(int severity, int code,  String msgString,Exception e, Object errClass, String methodName )
    {
        try
        {
            // The entry is written with the caller's severity and code.
            SQLXEditorPluginActivator.getDefault().writeLog(severity, code, errClass.getClass().getCanonicalName() + "." + methodName + ": " + msgString, e);
        }
        catch(Exception ex)
        {
            // Reached when building or writing the entry throws, for example on a null errClass;
            // that failure is logged with a fixed severity and code so it is not lost.
            SQLXEditorPluginActivator.getDefault().writeLog(4, 0, "SQLXFileUtil.logError: " + ex.getMessage(), ex);
        }
    }
   
}
