package com.ibm.datatools.routines.core.util;

import com.ibm.datatools.routines.core.RoutinesCoreMessages;

import java.io.File;
import java.io.IOException;
import java.util.Locale;
import java.util.Vector;

import org.eclipse.osgi.util.NLS;

public class FragmentsGenerator {
    
    /**
     * path where fragment files should be.
     */
    protected static String settingsDirectory = "";
    
    /**
     * The locale used when writing the fragment files.
     */
    protected static Locale preferredLocale = null;
    
    /**
     * The encoding mapped to the preferred locale.
     */
    protected static String encoding;
    
    
    static {
       // Falls back to Locale.US when no preferred language is set, so encoding is always derived
       // from a non-null locale.
       preferredLocale = AssistManager.getPreferredLanguage();
       if (preferredLocale == null) {
          preferredLocale = Locale.US;
       }
       encoding = Utility.getXMLEncoding(preferredLocale);
    }  
    
    

    /**
     * Write a file using the API that translates the encoding.
     */
    protected static void writeFile(String theText, File theFile) {
        
        // Write failures are swallowed, so callers cannot tell whether a fragment file was
        // created.
        try {
            Utility.writeFile(theText, theFile, preferredLocale);
        } catch (IOException ex) {
            // do not report any errors
        }
         
    }
    
    

    /**
     * Create default SQL and Java code fragment files if they don't exist.
     * 
     * @param workDir directory where fragments files should go.
     */
    public static void createDefaultCodeFragmentFiles(String workDir) {
        // Sets the shared static directory that every following file path is built from, so the
        // directory is global to all callers.
        settingsDirectory = workDir;
        createDefaultCodeFragmentFiles(false);
    }
    
    
    

    /**
     * Create default SQL and Java code fragment files if they don't exist, or overwrite them if force is set.
     */
    public static void createDefaultCodeFragmentFiles(boolean force) {
        
        // Fifteen files are created: eight stored procedure files (four SQL, four Java), then four
        // scalar UDF and four table UDF files, all SQL. Each description has the file name bound
        // into its message.
        createDefaultCodeFragmentFile("SP_SQL_HDR.FRAGMENT",
                NLS.bind(RoutinesCoreMessages.HEADER_FRAGMENT_FILECMT, new String[] {"SP_SQL_HDR.FRAGMENT"}), "SQL", force);
        createDefaultCodeFragmentFile("SP_SQL_VAR.FRAGMENT",
                NLS.bind(RoutinesCoreMessages.VAR_FRAGMENT_FILECMT, new String[] {"SP_SQL_VAR.FRAGMENT"}), "SQL", force);
        createDefaultCodeFragmentFile("SP_SQL_EXC.FRAGMENT",
                NLS.bind(RoutinesCoreMessages.EXC_FRAGMENT_FILECMT, new String[] {"SP_SQL_EXC.FRAGMENT"}), "SQL", force);
        createDefaultCodeFragmentFile("SP_SQL_PRERET.FRAGMENT",
                NLS.bind(RoutinesCoreMessages.PRE_RETURN_FRAGMENT_FILECMT, new String[] {"SP_SQL_PRERET.FRAGMENT"}), "SQL", force);
        createDefaultCodeFragmentFile("SP_JAVA_HDR.FRAGMENT",
                NLS.bind(RoutinesCoreMessages.HEADER_FRAGMENT_FILECMT, new String[] {"SP_JAVA_HDR.FRAGMENT"}), "Java", force);
        createDefaultCodeFragmentFile("SP_JAVA_IMPORT.FRAGMENT",
                NLS.bind(RoutinesCoreMessages.IMPORT_FRAGMENT_FILECMT, new String[] {"SP_JAVA_IMPORT.FRAGMENT"}), "Java", force);
        createDefaultCodeFragmentFile("SP_JAVA_MBR.FRAGMENT",
                NLS.bind(RoutinesCoreMessages.MBRDATA_FRAGMENT_FILECMT, new String[] {"SP_JAVA_MBR.FRAGMENT"}), "Java", force);
        createDefaultCodeFragmentFile("SP_JAVA_MTHD.FRAGMENT",
                NLS.bind(RoutinesCoreMessages.METHODS_FRAGMENT_FILECMT, new String[] {"SP_JAVA_MTHD.FRAGMENT"}), "Java", force);
        
        createDefaultCodeFragmentFile("UDFSCA_SQL_HDR.FRAGMENT",
                NLS.bind(RoutinesCoreMessages.HEADER_FRAGMENT_FILECMT, new String[] {"UDFSCA_SQL_HDR.FRAGMENT"}), "SQL", force);
        createDefaultCodeFragmentFile("UDFSCA_SQL_VAR.FRAGMENT",
                NLS.bind(RoutinesCoreMessages.VAR_FRAGMENT_FILECMT, new String[] {"UDFSCA_SQL_VAR.FRAGMENT"}), "SQL", force);
        createDefaultCodeFragmentFile("UDFSCA_SQL_EXC.FRAGMENT",
                NLS.bind(RoutinesCoreMessages.EXC_FRAGMENT_FILECMT, new String[] {"UDFSCA_SQL_EXC.FRAGMENT"}), "SQL", force);
        createDefaultCodeFragmentFile("UDFSCA_SQL_PRERET.FRAGMENT",
                NLS.bind(RoutinesCoreMessages.PRE_RETURN_FRAGMENT_FILECMT, new String[] {"UDFSCA_SQL_PRERET.FRAGMENT"}), "SQL", force);

        createDefaultCodeFragmentFile("UDFTBL_SQL_HDR.FRAGMENT",
                NLS.bind(RoutinesCoreMessages.HEADER_FRAGMENT_FILECMT, new String[] {"UDFTBL_SQL_HDR.FRAGMENT"}), "SQL", force);
        createDefaultCodeFragmentFile("UDFTBL_SQL_VAR.FRAGMENT",
                NLS.bind(RoutinesCoreMessages.VAR_FRAGMENT_FILECMT, new String[] {"UDFTBL_SQL_VAR.FRAGMENT"}), "SQL", force);
        createDefaultCodeFragmentFile("UDFTBL_SQL_EXC.FRAGMENT",
                NLS.bind(RoutinesCoreMessages.EXC_FRAGMENT_FILECMT, new String[] {"UDFTBL_SQL_EXC.FRAGMENT"}), "SQL", force);
        createDefaultCodeFragmentFile("UDFTBL_SQL_PRERET.FRAGMENT",
                NLS.bind(RoutinesCoreMessages.PRE_RETURN_FRAGMENT_FILECMT, new String[] {"UDFTBL_SQL_PRERET.FRAGMENT"}), "SQL", force);
        
    }
    
    

    /**
     * Method to create a file to contain a particular code fragment.
     */
    protected static void createDefaultCodeFragmentFile(String fileName, String desc, String language, boolean force) {
        
        // Language is matched case-insensitively; any other value writes nothing.
        if (!(language.equalsIgnoreCase("SQL")) && !(language.equalsIgnoreCase("Java"))) {
            // only SQL and Java are handled
            return;
        }
        StringBuffer sb = new StringBuffer();
        sb.append(settingsDirectory).append(File.separator).append(fileName);
        File fragmentFile = new File(sb.toString());
        Vector dataForFile = new Vector(3);
        // A file that already exists is kept unless force is true.
        if (fragmentFile.exists() && !force)
        {
            return; // if file already exists, don't overwrite it
        }   
        sb.setLength(0); // reset stringbuffer
        // The separator is 72 dashes, so the SQL header is dash line, "-- desc", dash line.
        for (int i=0; i<72; i++) {
            sb.append("-");
        }
        String separator = sb.toString();
        sb.setLength(0); // reset stringbuffer 
        if (language.equalsIgnoreCase("SQL")) { // format for when language is SQL
            sb.append(separator).append("\n").append("-- ").append(desc).append("\n").append(separator).append("\n");
        } else if (language.equalsIgnoreCase("Java")) { // format for when language is Java
            sb.append("/**").append("\n").append(" * ").append(desc).append("\n").append(" */\n");
        }
        writeFile(sb.toString(), fragmentFile);
    }
}
