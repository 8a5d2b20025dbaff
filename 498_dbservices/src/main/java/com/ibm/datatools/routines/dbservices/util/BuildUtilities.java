package com.ibm.datatools.routines.dbservices.util;

import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.common.util.RoutineUtilities;
import com.ibm.datatools.project.dev.routines.util.RoutineProjectHelper;
import com.ibm.datatools.routines.core.model.ModelUtil;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.datatools.routines.dbservices.DbServicesMessages;
import com.ibm.db.models.db2.DB2ExtendedOptions;
import com.ibm.db.models.db2.DB2Jar;
import com.ibm.db.models.db2.DB2JavaOptions;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2Source;
import com.ibm.db.models.db2.zSeries.ZSeriesRoutineExtOptions;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Properties;
import java.util.SortedSet;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IPath;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.routines.Source;
import org.eclipse.osgi.util.NLS;

/**
 * This class is a bucket for methods that aren't exclusively related to only
 * one other class. As such, the methods (and changes to them) may be used
 * elsewhere.
 */
public class BuildUtilities {
	
	/**
	 * Copy the text from the input file to the output file.
	 * 
	 * @param outfile The name of the file to be created
	 * @param infile The name of the file that has the text
	 * 
	 * @return outfile The name of the file that was filled
	 */
    public static String copyFile (String outfile, String infile) throws IOException {
	// Copies line by line with println, so line endings become the platform separator and the
	// output always ends with one. Reading uses the platform default charset.
	BufferedReader buffIn = new BufferedReader(
	      new InputStreamReader(new FileInputStream(infile)));
	PrintStream out = null;
	try {
	out = new PrintStream(
		new FileOutputStream(outfile));
	
	String line;
	
	while ((line = buffIn.readLine()) != null) {
	    // write line to the output file
	    out.println(line);
            
	}
	}
	finally {
	buffIn.close();
	if (out != null)
	    out.close();
	}

        return outfile;
    } 

    /**
     * Get and return the source text for a file.
     * 
     * @param filename The name of the file containing the source text
     * 
     * @return sourceBody The source text
     */
    public static String getSource(String filename) throws IOException {
        // Each line is re-terminated with '\n', so CRLF input comes back with LF only and a final
        // newline is always added. An empty file yields "".
        BufferedReader buffIn = new BufferedReader(
                new InputStreamReader(new FileInputStream(filename)));
        StringBuffer buffer = new StringBuffer();
        String line;
        
        while ((line = buffIn.readLine()) != null) {
            buffer.append(line).append('\n');
        }
        buffIn.close();
        
        return buffer.toString();
    }
    
    /**
     * Get and return the source text for a routine.
     * 
     * @param aRoutine The routine being processed
     * 
     * @return sourceBody The source text
     */
    public static String getSource(Routine aRoutine) throws IOException, Exception {
    	return getSource(null, aRoutine);
    }
    
    /**
     * project may be null (the one-argument overload passes null); it is used only to resolve a
     * relative file name.
     */
    public static String getSource(IProject project, Routine aRoutine) throws IOException, Exception {
        boolean bSuccess = false;
        String sourceBody = null;

        if (aRoutine.getSource() != null) {
        	Source source = aRoutine.getSource();
        	
        	// First check the filename for the source.
        	String fileName = null;
        	
        	if(source instanceof DB2Source) {
        		fileName = ((DB2Source)source).getFileName();
        	}
            // A relative file name is resolved against the routine's project location, e.g.
            // "src/P1.java" becomes the project path plus File.separator plus "src/P1.java".
            if (fileName != null && !new File(fileName).isAbsolute()) {
                IPath projectLoc = project != null ? project.getLocation() : Utility.getSUBuilderProjectLoc((DB2Routine) aRoutine);
                fileName = projectLoc.toOSString() + File.separator + fileName;
            }
            
        	// A file name takes precedence over the inline body. The body is used only when no
        	// file name is set and the body is non-empty.
        	if (fileName != null) {
                sourceBody = getSource(fileName);
                bSuccess = true;
            }
            
            // If we can't get it from there, use the source.
            else if (source.getBody() != null && source.getBody().length() > 0) {
                sourceBody = source.getBody();
                bSuccess = true;
            }
        }

        // With neither a file name nor a non-empty body, the call fails with MSG_ERROR_122 instead
        // of returning null.
        if (bSuccess) 
            return sourceBody;
        else {
            String[] subs = {"BuildUtilities.getSource(DB2Routine)",
                    "Failed to get source, possible model error."};
            throw new Exception(NLS.bind(DbServicesMessages.MSG_ERROR_122, subs));
        }
    }
    
    /**
     * Read a binary file into memory and return the data as a byte array.  This is
     * used to get the bytes to put into a blob for doing a replace/install of a JAR -
     * part of SQLJ.
     *   
     * @param sourceFilename path to the local JAR file
     * 
     * @return byte array containing the JAR data for use in a Blob (bytes) or null if 
     *    no such file could be found
     */
    /**
     * The contents of a jar installed on the server (SYSIBM.SYSJAROBJECTS by schema and jar ID);
     * null when the server holds no such jar.
     */
    public static Blob getJarContentsFromServer(DB2Version version, Connection con, String jarSchema, String jarId)
            throws SQLException {
        PreparedStatement stmt = con.prepareStatement(
                "SELECT JAR_DATA FROM SYSIBM.SYSJAROBJECTS WHERE JARSCHEMA = ? AND JAR_ID = ?"); //$NON-NLS-1$
        try {
            stmt.setString(1, jarSchema);
            stmt.setString(2, jarId);
            ResultSet rs = stmt.executeQuery();
            try {
                if (!rs.next()) {
                    return null;
                }
                byte[] data = rs.getBytes(1);
                return data == null ? null : new javax.sql.rowset.serial.SerialBlob(data);
            } finally {
                rs.close();
            }
        } finally {
            stmt.close();
        }
    }

    public static byte[] getBinarySource(String sourceFilename) throws IOException, Exception {

    	File f = new File(sourceFilename);
    	// A missing file returns null rather than throwing.
    	if (!f.exists()) {
    		return null;
    	}
    	else {
    		// set up a byte array big enough for the binary file.
    		int size = (int) f.length();
    		FileInputStream fileIn = null;
    		// The length is cast to int, so the file must be shorter than Integer.MAX_VALUE bytes
    		// to fit one array.
    		byte[] buff = new byte[size];
    		
    		// read the data from the file.
    		try {
    			fileIn = new FileInputStream(sourceFilename);
    			fileIn.read(buff);
    		}
    		finally {
    			if (fileIn != null) {
    				fileIn.close();
    			}
    		}
    		
    		return buff;
    	}
    }

    /**
     * Convert a normal file name to a URL as required by JDBC for the sqlj.***jar
     * procedures. Note that the URL format is platform dependent.
     * 
     * @param sourceName fully qualified path name
     * 
     * @return url The converted URL
     */
    public static String convertToUrl(String sourceName) {
        String url = "file:";

        if (!Utility.isUnix())
            url = url + "///";

        for(int index = 0; index < sourceName.length(); index++) {
            char ch = sourceName.charAt(index);

            if (ch == ':')
                url = url + '|';
            else if (File.separator.charAt(0) == '\\' &&
                    ch == File.separator.charAt(0))
                url = url + '/';
            else
                url = url + ch;
        }

        return url;
    }

    /**
     * Get the path name of a file, a Name like A:\PATH\filename.ext. The path
     * name is 'A:\PATH'. Note that no ending '\' is included.
     * 
     * @param sourceName like A:\PATH\filename.ext
     * 
     * @return The path name, like A:\PATH
     */
    public static String getPathName(String sourceName) {
        // A name without File.separator gives pos -1, and substring then throws
        // StringIndexOutOfBoundsException, so callers must pass a path.
        int pos = sourceName.lastIndexOf(File.separator);
        return sourceName.substring(0, pos);
    }

    /**
     * Get file name plus extension of a file, a Name like A:\PATH\filename.ext.
     * The file name is 'filename.ext'
     * 
     * @param sourceName like A:\PATH\filename.ext
     * 
     * @return The file name, like filename.ext
     */
    public static String getFileName(String sourceName) {
        // Without a separator pos is -1 and the whole name is returned.
        int pos = sourceName.lastIndexOf(File.separator);
        return sourceName.substring(pos + 1);
    }
    
    /**
     * Remove the extension of a file.
     * 
     * @param sourceName A file name like A:\PATH\filename.ext
     * 
     * @return The file name: A:\PATH\filename
     */
    public static String getFileNameWithoutExtension(String sourceName) {
        // find out the file type
        int pos = sourceName.lastIndexOf('.'); 
        // The last dot anywhere in the path is used, so "C:\v1.2\readme" gives "C:\v1". A name
        // with no dot comes back unchanged.
        String ns = sourceName;
        
        if (pos > -1) {
            // drop the file type, since the name given might be without
            // any file type as suffix
            ns = sourceName.substring(0, pos);
        }
        
        return ns;
    }
    
    /**
     * Empty a directory.
     * 
     * @param fpath The path of the directory to be cleaned
     */
    public static boolean cleanPath(String fpath, String [] errmsg) {
        String aFileName;
        String [] filesInDir;

        File genDir = new File(fpath);

        // A missing directory counts as success. Only plain files are deleted; subdirectories and
        // their contents stay. The first failed delete stores its message in errmsg[0] (so errmsg
        // needs at least one slot) and returns false, and earlier deletions are not undone.
        if (genDir.exists()) {
	        // remove preexisting files
			filesInDir = genDir.list();
			
			for (int count = 0; count < filesInDir.length; count++) {
			    aFileName = filesInDir[count];
			    File aFile = new File(genDir.getPath() + File.separator + aFileName);
			
			    // do not do delete the files in the subdirectory, for a safe 
			    // purpose of only clean up the previously generated files.
			    if (!aFile.isDirectory()) { 
			        if (! aFile.delete()) {
						String subs[] = new String[1];
						subs[0] = genDir.getPath() + File.separator + aFileName;
			            errmsg[0] = NLS.bind(DbServicesMessages.MSG_ERROR_64, subs);
			            return false;
					}
			    }
			}
        }

		return true;
    }
    /**
     * Empty a directory.
     * 
     * @param fpath The path of the directory to be cleaned
     * @param deleteDir: if the fpath directory itself is to be deleted
     */
    public static boolean cleanPath(String fpath, boolean deleteDir, String [] errmsg) {
        
        if (cleanPath(fpath, errmsg)) {
            if (deleteDir) {
                File genDir = new File(fpath);
                // File.delete removes only an empty directory. A directory that still holds
                // subdirectories, which cleanPath keeps, fails here and sets errmsg[0].
                if (genDir.exists() && !genDir.delete()) {
                	String[] subs = {genDir.getPath()};
                	errmsg[0] = NLS.bind(DbServicesMessages.MSG_ERROR_64, subs);
                    return false;
                }
            }
        } else { 
            return false;
        }
        
        return true;
    }
    /**
     * Delete a directory and all its contents
     * 
     * @param fpath The path of the directory to be deleted
     * 
     * @return true if all were able to be deleted
     */
    public static boolean deleteTree(String fpath) {
        String aFileName;
        String [] filesInDir;

        File genDir = new File(fpath);

        // Deletes depth-first, removing files and subtrees before the directory itself. The first
        // failure returns false, with whatever was already removed gone. A missing path returns
        // true.
        if (genDir.exists()) {
        	filesInDir = genDir.list();

            for (int count = 0; count < filesInDir.length; count++) {
                aFileName = filesInDir[count];
                File aFile = new File(genDir.getPath() + File.separator + aFileName);

                if (!aFile.isDirectory()) { 
                	if (! aFile.delete()) {
                		String []  subs = new String[1];
                		subs[0] = genDir.getPath() + File.separator + aFileName;
						return false;
                	}
                } else {
                	if (!deleteTree(genDir.getPath() + File.separator + aFileName)){
                		return false;
                	}
                }
            }
            //Finally delete the directory
            if(!genDir.delete()) {
                String[] subs = {genDir.getPath()};
                return false;
            }
        }
        return true;
    }    
    
    /**
     * Add the eye catcher text to the user's source in the source builder pages.
     * 
     * @param sourcename Path and name of the file containing the source text
     * @param db2package Name of the package for this user's routine.
     * 
     * @return The new text of the source file
     */
    public static String prepareSourceWithEyeCatcher(String sourcename,
            String db2package) throws IOException {
        // Need to get the source itself and wrap it
        // with the prolog & epilog
        String source = getSource(sourcename);
        StringBuffer source1 = new StringBuffer(768);

        // endsWith is case-sensitive, so only a lower-case ".java" name gets the JDBC marker;
        // every other name gets the SQLJ marker.
        if (sourcename.endsWith(".java")) {
        	source1.append("/*<JDBC>*/");
        }
        else {
        	source1.append("/*<SQLJ>*/");

            if (db2package != null && db2package.length() > 0) {
            	source1.append("/*<PACKAGE>");
            	source1.append("PACKAGE USING ");
            	source1.append(db2package);
            	source1.append("</PACKAGE>*/");
            }
        }
        source1.append(getSource(sourcename));
        
        return source1.toString();
    }
    
    /**
     * Get the filename from the sqlstate message.
     */
    public static String getDiagFileName(SQLException se) {
        String filename = null;
        
        // Get the errorcode message from reason and parse it out
        if (se.getClass().getName().equals("COM.ibm.db2.jdbc.DB2Exception")) {
            String message = null;
            
            Class db2Exception = DbUtil.getDB2ExceptionClass();
            Class[] methodParms = new Class[] {};
            Object[] values = new Object[] {};
            
            try {
                // method: public String getErrmc()
                Method getErrmc = db2Exception.getMethod("getErrmc", methodParms);
                message = (String) getErrmc.invoke(se, values);
            }
            catch (Exception exp) {
            	// A reflection failure is only printed; message stays null and null is returned.
            	exp.printStackTrace();
            }
            
            if (message == null || message.length() == 0)
                return filename;
            
            // The file name follows the first delimiter.
            int firstdelim = message.indexOf((char)255);
            if (firstdelim == -1)
                return filename;

            // Get the 2nd delimiter -- this is file name.
            int seconddelim = message.indexOf((char)255, firstdelim + 1);
            if (seconddelim == -1)
                filename = message.substring(firstdelim + 1);
            else
                filename = message.substring(firstdelim + 1, seconddelim);
        }
        
        return filename;
    }

    /**
     * Get the error messages from the LOAD step of the HPJ build.
     */
    public static String getErrorMessages(
            Connection con,
            String procschema,
            String filename)
    throws Exception {
        String filecontents = null;
        
        // A null or empty filename returns null without calling the database.
        if (filename != null && filename.length() != 0) {
            CallableStatement stmt = null;
            
            try {
                String sql = "Call db2udp!get_error_messages(?, ?, ?) ";
                stmt = con.prepareCall(sql);
                // Parameter 3 is used as INOUT: it is registered as LONGVARCHAR output and given a
                // placeholder input, then read back as the file contents.
                stmt.registerOutParameter(3, Types.LONGVARCHAR);
                stmt.setString(1, procschema);
                stmt.setString(2, filename);
                stmt.setString(3, "dummy");
                stmt.execute();
                filecontents = stmt.getString(3);
            }
            catch (Exception e) {
                throw e;
            }
            finally {
                if (stmt != null)
                    stmt.close();
            }
        }
        
        return filecontents;
    }
    
    /**
     * Check if the target jarid exists in can extender catalog.
     * 
     * @param con The DB connection being used to check this JAR
     * @param jarschema The name of the schema associated with the JAR
     * @param jarid It's technicall the JAR_ID column of the cat table.
     * 
     * @return boolean True = JAR exists, false = JAR doesn't exist
     */
    public static boolean jarexist(
    			DB2Version dbver,
                Connection con,
                String jarschema,
                String jarid,
                String catname
                )
    throws Exception {
        String myjarschema = jarschema;
        String myjarid = jarid;
        
        // Handle the case where jarschema is embedded into jarid.
        if (myjarschema == null || myjarschema.trim().length() == 0) {
            myjarschema = Utility.getIdentifierPart(jarid, 0);
            myjarid = Utility.getIdentifierPart(jarid, 1);
        }

        PreparedStatement checkstmt = null;
        ResultSet checkrs = null;
        
        try {
            StringBuffer buf = new StringBuffer(120);
        	String checksql;
            
            // Check the jarid.
            if (dbver != null && 
            		(dbver.isIBMCloudscape() || dbver.isDerby())) {
            	
            	buf.append("select SYS.SYSSCHEMAS.SCHEMANAME, SYS.SYSFILES.filename from ");
            	buf.append("SYS.SYSFILES, SYS.SYSSCHEMAS");
            	buf.append(" where SYS.SYSSCHEMAS.SCHEMAID = SYS.SYSFILES.SCHEMAID AND");
            	buf.append(" SYS.SYSSCHEMAS.SCHEMANAME = ?");
            	buf.append(" and SYS.SYSFILES.filename = ?");
            	checksql = buf.toString();
            } else {
                buf.append("select jarschema, jar_id from ");
                // catname is pasted into the SQL text rather than bound, so it has to be a table
                // name. The shorter overloads pass sysibm.sysjarobjects.
                buf.append(catname);
                buf.append(" where jarschema = ?");
                buf.append(" and jar_id = ?");
                checksql = buf.toString();
            }
            
            checkstmt = con.prepareStatement(checksql);
            checkstmt.setString(1, myjarschema);
            checkstmt.setString(2, myjarid);
            checkrs = checkstmt.executeQuery();
            // Any matching row means the jar exists. The result set is closed before the statement
            // in finally.
            boolean jaridExists = checkrs.next();
            return jaridExists;
        }
        catch (Exception e) {
            throw e;
        }
        finally {
            if (checkrs != null)
                checkrs.close();
            if (checkstmt != null)
                checkstmt.close();
        }
    }
    
    /**
     * Check if the target jarid exists in can extender catalog.
     * 
     * @param con The DB connection being used to check this JAR
     * @param jarschema The name of the schema associated with the JAR
     * @param jarid It's technicall the JAR_ID column of the cat table.
     * 
     * @return boolean True = JAR exists, false = JAR doesn't exist
     */
    public static boolean jarexist(
            Connection con,
            String jarschema,
            String jarid)
    throws Exception {
        return jarexist(null, con, jarschema, jarid, "sysibm.sysjarobjects");
    }
    
    /**
     * Check if the target jarid exists in can extender catalog.
     * 
     * @param con The DB connection being used to check this JAR
     * @param jarschema The name of the schema associated with the JAR
     * @param jarid It's technicall the JAR_ID column of the cat table.
     * 
     * @return boolean True = JAR exists, false = JAR doesn't exist
     */
    public static boolean jarexist(
    		DB2Version dbver,
            Connection con,
            String jarschema,
            String jarid)
    throws Exception {
        return jarexist(dbver, con, jarschema, jarid, "sysibm.sysjarobjects");
    }
    
    /**
     * Get a count of how many routines (SPs, UDTs & UDFs) are associated with
     * the delivered JAR.
     * 
     * @param con The DB connection being used to check this JAR
     * @param jarschema The name of the schema associated with the JAR
     * @param jarid It's technicall the JAR_ID column of the cat table.
     * 
     * @return The number of routines associated with the JAR
     */
    public static int getContainingJarRoutineCount(
    			DB2Version dbver,
                Connection con,
                String jarschema,
                String jarid)
    throws Exception {
        String myjarschema = jarschema;
        String myjarid = jarid;
        int routineRefCount = 0;
        
        // Handle the case where jarschema is embedded into jarid.
        if (myjarschema == null || myjarschema.trim().length() == 0) {
            myjarschema = Utility.getIdentifierPart(jarid, 0);
            myjarid = Utility.getIdentifierPart(jarid, 1);
        }

        PreparedStatement checkstmt = null;
        ResultSet checkrs = null;
        
        try {
            StringBuffer buf = new StringBuffer(120);
        	String checksql = null;
            
            if (dbver != null && 
            		(dbver.isIBMCloudscape() || dbver.isDerby())) {
            	//CS & Derby don't support jars
            } else {
	            // Get # of routines associated with the jar.
	            buf.append("select count(name) ");
	            buf.append("from sysibm.sysroutines ");
	            buf.append(" where jarschema = ?");
	            buf.append(" and jar_id = ?");
	            checksql = buf.toString();
            }
            
            if (checksql == null)
                return routineRefCount;
            
            checkstmt = con.prepareStatement(checksql);
            checkstmt.setString(1, myjarschema);
            checkstmt.setString(2, myjarid);
            checkrs = checkstmt.executeQuery();
            
            // A count query returns one row; the initial 0 stays only if none comes back.
            if (checkrs.next()) {
                routineRefCount = checkrs.getInt(1);
            }
        }
        catch (Exception e) {
            throw e;
        }
        finally {
            if (checkrs != null)
                checkrs.close();
            if (checkstmt != null)
                checkstmt.close();
        }
        
        return routineRefCount;
    }
    
    /**
     * Invoke the sqlj.install_jar helper stored procedure (Java SP) which installs
     * the specified JAR.
     * 
     * @param con The DB connection being used to install this JAR
     * @param url The location of the JAR
     * @param jarid The identification of the JAR binder (schema + JAR name).
     */
    public static void callInstallJar(Connection con,
                                       String url,
                                       String jarid)
    throws Exception {
        CallableStatement stmt = null;
        
        try {
            String sql = "Call sqlj.install_jar(?, ?, ?) ";
            stmt = con.prepareCall(sql);
            stmt.setString(1, url);
            stmt.setString(2, jarid);
            stmt.setInt(3, 0);
            stmt.execute();
        }
        catch (Exception e) {
            throw e;
        }
        finally {
            if (stmt != null)
                stmt.close();
        }
    }
    
    private static void callDB2InstallJar(Connection con,
            Blob jarBlob,
            String jarid,
            String sql) throws Exception {
    	CallableStatement stmt = null;
    	
    	try {
    		stmt = con.prepareCall(sql);
    		stmt.setBlob(1, jarBlob);
    		stmt.setString(2, jarid);
    		stmt.setInt(3, 0);
    		stmt.execute();
    	}
    	catch (Exception e) {
    		throw e;
    	}
    	finally {
    		if (stmt != null)
    			stmt.close();
    	}
    }    
    
    /**
     * Invoke the sqlj.db2_install_jar helper stored procedure (Java SP) which installs
     * the specified JAR.
     * 
     * @param con The DB connection being used to install this JAR
     * @param jarBlob The location of the JAR
     * @param jarid The identification of the JAR binder (schema + JAR name).
     */
    public static void callDB2InstallJar(Connection con, Blob jarBlob, String jarid)
    throws Exception {
        String sql = "Call sqlj.db2_install_jar(?, ?, ?) ";
        
        // Install binds the blob first, then the jar id, then a fixed third argument.
        callDB2InstallJar(con, jarBlob, jarid, sql);
    }
    
    /**
     * Invoke the sqlj.db2_install_jar helper stored procedure (Java SP) which installs
     * the specified JAR.
     * 
     * @param con The DB connection being used to install this JAR
     * @param jarBlob The location of the JAR
     * @param jarid The identification of the JAR binder (schema + JAR name).
     */
    public static void callDB2InstallJar(Connection con, Blob jarBlob, String jarid,
                                         int thisIsForZOS)
    throws Exception {
        String sql = "Call SQLJ.DB2_INSTALL_JAR(?, ?, ?) ";
        
        // thisIsForZOS is never read; this overload only selects the upper-case statement text.
        callDB2InstallJar(con, jarBlob, jarid, sql);
    }
    
    private static void callDB2UpdateJar(Connection con,
            Clob javaClob,
            String jarid,
            String classid,
            String sql) throws SQLException {
        CallableStatement stmt = null;
        
        try {
            stmt = con.prepareCall(sql);
            // The update procedures take the jar id and class id first and the content third. This
            // is the reverse of install and replace, which put the content first.
            stmt.setString(1, jarid);
            stmt.setString(2, classid);
            stmt.setClob(3, javaClob);
            stmt.execute();
        }
        catch (SQLException e) {
            throw e;
        }
        finally {
            if (stmt != null)
                stmt.close();
        }
    }
    
    private static void callDB2UpdateJar(Connection con,
            Blob javaBlob,
            String jarid,
            String classid,
            String sql) throws SQLException {
        CallableStatement stmt = null;
        
        try {
            stmt = con.prepareCall(sql);
            stmt.setString(1, jarid);
            stmt.setString(2, classid);
            stmt.setBlob(3, javaBlob);
            stmt.execute();
        }
        catch (SQLException e) {
            throw e;
        }
        finally {
            if (stmt != null)
                stmt.close();
        }
    }
    
    /**
     * Update the specified class source text with this new text (the sp version of this
     * method.
     * 
     * @param con The DB connection being used to install this JAR
     * @param javaClob The replacement text for the Java SP.
     * @param jarid The fully qualified JAR name.
     * @param classid The class name ID (fully qualified).
     */
    public static void callDB2UpdateJar(Connection con,
                                        Clob javaClob,
                                        String jarid,
                                        String classid)
    throws SQLException {
    	
    	String sql = "Call sqlj.db2_updatejarinfo(?, ?, ?) ";
    	
    	callDB2UpdateJar(con, javaClob, jarid, classid, sql);
    }

    /**
     * Replace the Java code in the database for the target JAR / Class
     * 
     * @param con      A valid DB connection
     * @param javaBlob The Java blob to store
     * @param jarid    Name of the target JAR
     * @param classid  Name of the target class
     */
    public static void callDB2UpdateJar(Connection con,
                                        Blob javaBlob,
                                        String jarid,
                                        String classid)
    throws SQLException {
    	
    	String sql = "Call sqlj.db2_updatejarinfo(?, ?, ?) ";
    	
    	callDB2UpdateJar(con, javaBlob, jarid, classid, sql);
    }
    
    /**
     * @param con
     * @param javaClob
     * @param jarid
     * @param classid
     * @param packageName
     * @param collid
     * @param bindopt
     * @throws SQLException
     */
    public static void callDB2UpdateJar(Connection con,
                                         Clob javaClob,
                                         String jarid,
                                         String classid,
                                         String packageName,
                                         String collid,
                                         String bindopt)
    throws SQLException {
        CallableStatement stmt = null;
        String sql = "Call SQLJ.DB2_UPDATEJARINFO(?, ?, ?, ?, ?, ?) ";
        
        try {
            stmt = con.prepareCall(sql);
            stmt.setString(1, jarid);
            stmt.setString(2, classid);
            stmt.setClob(3, javaClob);
            stmt.setString(4, packageName);
            stmt.setString(5, collid);
            stmt.setString(6, bindopt);
            // There is no catch here: an SQLException propagates after the statement is closed in
            // finally.
            stmt.execute();
        }
        finally {
            if (stmt != null)
                stmt.close();
        }
    }

    /**
     * Reinstall one jar file using the given replace statement.
     * 
     * @param con    the connection 
     * @param jarBlob the java blob to be replaced
     * @param jarid  the target jar name.
     * @param sql    the call statement to use
     * @throws Exception
     */
    private static void callDB2ReplaceJar(Connection con, Blob jarBlob, String jarid, String sql)
    throws Exception {
        CallableStatement stmt = null;

        try {
            stmt = con.prepareCall(sql);
            stmt.setBlob(1, jarBlob);
            stmt.setString(2, jarid);
            stmt.execute();
        }
        catch (Exception e) {
            throw e;
        }
        finally {
            if (stmt != null)
                stmt.close();
        }
    }
    
    /**
     * Reinstall one jar file. Call stored procedure sqlj.db2_replace_jar.
     * 
     * @param con         the connection 
     * @param jarBlob     The java blob to be replaced
     * @param aJarId      the target jar name.
     * @throws Exception
     */
    public static void callDB2ReplaceJar(Connection con, Blob jarBlob, String aJarId)
    throws Exception {
        String sql = "Call sqlj.db2_replace_jar(?, ?) ";
        
        callDB2ReplaceJar(con, jarBlob, aJarId, sql);
    }
    
    /**
     * Reinstall one jar file. Call stored procedure SQLJ.DB2_REPLACE_JAR.
     * 
     * @param con         the connection 
     * @param jarBlob     The java blob to be replaced
     * @param aJarId      the target jar name.
     * @param thisIsForZOS  
     * @throws Exception
     */
    public static void callDB2ReplaceJar(Connection con, Blob jarBlob, String aJarId, int thisIsForZOS)
    throws Exception {
        String sql = "Call SQLJ.DB2_REPLACE_JAR(?, ?) ";
        
        // As with install, thisIsForZOS only selects the upper-case statement text.
        callDB2ReplaceJar(con, jarBlob, aJarId, sql);
    }
    
    /**
     * Remove the jar from the current schema. Call stored procedure SQLJ.DB2_REMOVE_JAR.
     * 
     * @param con         The valid connection
     * @param jarName     The JAR name of the java blob to be removed
     * @throws SQLException
     */
    public static void callDB2RemoveJar(Connection con, String jarName)
    	throws SQLException {
    	
    	CallableStatement stmt = null;
        
        try {
            String sql = "Call SQLJ.DB2_REMOVE_JAR(?, ?) ";
            stmt = con.prepareCall(sql);
            stmt.setString(1, jarName);
            stmt.setInt(2, 0);
            stmt.execute();
        }
        finally {
            if (stmt != null)
                stmt.close();
        }
    } 
    
    /**
     * Set the java path of a jar. Call stored procedure SQLJ.ALTER_JAVA_PATH.
     * 
     * @param con         The valid connection
     * @param aJarName    The JAR name of the java blob to modify
     * @param javaPath    The new java path value.
     * @throws SQLException
     */
    public static void callAlterJavaPath(Connection con, String aJarName, String javaPath)
    	throws SQLException {

    	CallableStatement stmt = null;
        
        try {
        	// A null javaPath is sent as an empty string, never as null.
        	String normalizedJavaPathValue = javaPath == null ? "" : javaPath;
            String sql = "Call SQLJ.ALTER_JAVA_PATH (?, ?) ";
            stmt = con.prepareCall(sql);
            stmt.setString(1, aJarName);
            stmt.setString(2, normalizedJavaPathValue);
            stmt.execute();
        }
        catch (SQLException e) {
            throw e;
        }
        finally {
            if (stmt != null)
                stmt.close();
        }
    }    
    
    /**
     * Call sqlj.sqlj_profile stored procedure to regenerate all of the 
     * profile files in a JAR file.
     * 
     * @param con        a valid connection
     * @param aJar       the JAR file, in a Blob format
     * @param sqljParms  sqlj parameters
     * @param javacParms javac parameters
     * @param db2ProfcParms db2profc parameters
     * 
     * @return the JAR url and the error message.
     */
    public static String[] callSqljProfile(Connection con,
                                           Blob aJar,
                                           String sqljParms,
                                           String javacParms,
                                           String db2ProfcParms)
    throws Exception {
        String aJarUrl = null;
        String errorMsg = null;
        CallableStatement stmt = null;
        
        try {
            String sql = "Call sqlj.sqlj_profile(?, ?, ?, ?, ?, ?) ";
            stmt = con.prepareCall(sql);
            stmt.setBlob(1, aJar);
            stmt.setString(2, sqljParms);
            stmt.setString(3, javacParms);
            stmt.setString(4, db2ProfcParms);
            // Parameters 5 and 6 are OUT only and receive the jar URL and the error message.
            stmt.registerOutParameter(5, Types.VARCHAR);  // url
            stmt.registerOutParameter(6, Types.VARCHAR);  // errmsg
            
            stmt.execute();
            
            aJarUrl  = stmt.getString(5);
            errorMsg = stmt.getString(6);
        }
        catch (Exception e) {
            throw e;
        }
        finally {
            if (stmt != null)
                stmt.close();
        }
        
        // Returned as {url, error message}, in that order.
        return new String[] {aJarUrl, errorMsg};
    }

    /**
     * Drop the delivered JAR.
     * 
     * @param con The DB connection being used to install this JAR
     * @param jarid The identification of the JAR binder (schema + JAR name).
     */
    public static void callRemoveJar(Connection con,
                                     String jarid)
    throws SQLException {
        CallableStatement stmt = null;
        
        try {
            String sql = "Call sqlj.remove_jar(?, ?) ";
            stmt = con.prepareCall(sql);
            stmt.setString(1, jarid);
            stmt.setInt(2, 0);
            stmt.execute();
        }
        catch (SQLException e) {
            throw e;
        }
        finally {
            if (stmt != null)
                stmt.close();
        }
    }
    
    /**
     * Invoke the sqlj.replace_jar helper stored procedure (Java SP) which re-installs
     * the specified JAR.
     * 
     * @param con The DB connection being used to install this JAR
     * @param url The location of the JAR
     * @param jarid The identification of the JAR binder (schema + JAR name).
     */
    public static void callReplaceJar(Connection con,
                                       String url,
                                       String jarid)
    throws Exception {
        CallableStatement stmt = null;
        
        try {
            String sql = "Call sqlj.replace_jar(?, ?) ";
            stmt = con.prepareCall(sql);
            stmt.setString(1, url);
            stmt.setString(2, jarid);
            stmt.execute();
        }
        catch (Exception e) {
            throw e;
        }
        finally {
            if (stmt != null)
                stmt.close();
        }
    }
    
    /**
     * Invoke the sqlj.Refresh_Classes Stored Procedure -- this is done after
     * a JAR is deployed so that the classes get recognized for use.
     * 
     * @param con The DB connection being used for this procedure
     */
    public static void callRefreshClasses(Connection con)
    throws Exception {
        CallableStatement stmt = null;
        
        try {
            String sql = "Call sqlj.Refresh_Classes() ";
            stmt = con.prepareCall(sql);
            stmt.execute();
        }
        catch (Exception e) {
            throw e;
        }
        finally {
            if (stmt != null)
                stmt.close();
        }
    }
    
    /**
     * Call the SQLJ.UPDATEJARINFO sp to overwrite the contents for a single
     * routine in the JAR with the new text.  This is only needed for non-SQLJ
     * routines.
     * 
     * CONTRACT FOR USAGE: The class being replace MUST ALREADY EXIST in the
     * JAR and MUST NOT be compiled or profiled!
     * 
     * @param con The DB connection
     * @param url The URL text for the JAR file (SP's source)
     * @param jarid The name of the target JAR (replace this information)
     * @param classid The name of the class (used to locate the class within the JAR)
     */
    public static void callUpdateJar(Connection con,
                                      String url,
                                      String jarid,
                                      String classid)
    throws SQLException {
        CallableStatement stmt = null;
        
        try {
            String sql = "Call sqlj.updatejarinfo(?, ?, ?) ";
            stmt = con.prepareCall(sql);
            stmt.setString(1, jarid);
            stmt.setString(2, classid);
            // The URL is the third argument, after jar id and class id, whereas callInstallJar and
            // callReplaceJar pass the URL first.
            stmt.setString(3, url);
            stmt.execute();
        }
        catch (SQLException e) {
            throw e;
        }
        finally {
            if (stmt != null)
                stmt.close();
        }
    }
    
    /**
     * Invoke the PSM RTS build process.  This is the "edit build", which is not
     * designed to put up any error specific messages.
     *        
     * @param con The DB connection being used for this call.
     * @param props The information needed to run the RTS builder procedure
     */
    public static String callPSMBuilder(Connection con, Properties props)
    throws SQLException {
        CallableStatement stmt = null;
        ResultSet rs = null;

        String buildName = null;
        boolean bSchemaQ = false;
        
        String buildSchema = props.getProperty("buildschema");
        
        // A non-blank build schema qualifies the procedure name: schema "S1" and name "BLD" give
        // "CALL S1.BLD(...)". A blank schema leaves the name unqualified.
        if (buildSchema != null && !buildSchema.trim().equals("")) {
            buildName  = buildSchema + "." + props.getProperty("buildname");
            bSchemaQ = true;
        }
        else
            buildName  = props.getProperty("buildname");
        
        // The builder takes 13 parameters: 1 the action, 2 the qualified routine name, 3 to 10
        // empty strings, 11 the build schema or "", 12 the build name, and 13 an OUT message
        // string.
        String sql = "CALL " + buildName + "(?,?,?,?,?,?,?,?,?,?,?,?,?)";

        boolean moreResultSet = false;
        String outString = null;
        StringBuffer outBuf = new StringBuffer();
        
        String schemaName = props.getProperty("schema");
        String spName = props.getProperty("name");
        
        try {
            // Create the connnect and fill in the input Params
            stmt = con.prepareCall(sql);

            // notes:  register OUT params before IN params.
            stmt.registerOutParameter(13, Types.VARCHAR); 
            stmt.setString(1, props.getProperty("action"));
            // The routine name is schema "." name; a missing property appears as the text "null".
            stmt.setString(2, schemaName + "." + spName);
            stmt.setString(3, "");
            stmt.setString(4, "");
            stmt.setString(5, "");
            stmt.setString(6, "");
            stmt.setString(7, "");
            stmt.setString(8, "");
            stmt.setString(9, "");
            stmt.setString(10, "");
            
            if (bSchemaQ) {
            	stmt.setString(11, props.getProperty("buildschema"));
            }
            else {
            	stmt.setString(11, "");
            }

            stmt.setString(12, props.getProperty("buildname"));
            
            moreResultSet = stmt.execute();

            // The OUT value is read right after execute, before the result sets are walked.
            outString = stmt.getString(13);
            
            while (moreResultSet) {
                rs = stmt.getResultSet();
                outBuf.append("\n").append(printResultSet(rs)).append("\n");
                
                moreResultSet = stmt.getMoreResults();
            }        
            // All result sets are joined into props under "mesgs", replacing any earlier value.
            // The OUT string is the return value.
            props.put("mesgs", outBuf.toString());
            
            return outString;
        }
        catch (SQLException e) {
            throw e;
        }
        finally {
            // Clean up the connections & stament objects
            if (rs != null)
                rs.close();
            if (stmt != null)
                stmt.close();
        }
    }

    /**
     * Invoke the JavaSpRtsBuilder procedure to handle various Need jar tasks,
     * e.g. creasting, replacing, delivering, etc.
     * 
     * @param con The DB Connection to be used for this build call
     * @param db2Version Version of the DB
     * @param sp The stored procedure being processed
     * @param props The input/output parms to be used to make the call
     * 
     * @return The value of the output parameter of the build procedure
     */
    public static int callJSPBuilder(Connection con,
            int db2Version,
            DB2Procedure sp,
            Properties props)
    throws SQLException {
        CallableStatement stmt = null;

        String buildName = null;
        boolean bSchemaQ = false;
        
        // Get the default buildSchema from the deployment pane, if it 
        // is not specified, then use default value. It is passed from 
        // the deployment wizard.
        String buildSchema = props.getProperty("buildschema");
        
        if (buildSchema != null && !buildSchema.trim().equals("")) {
            buildName  = buildSchema + "." + props.getProperty("buildname");
            bSchemaQ = true;
        }
        else
            buildName  = props.getProperty("buildname");
        
        // The builder takes 14 parameters. The 14th is INOUT: it is registered as INTEGER, sent as
        // 1, and its returned value is what this method returns.
        String sql = "CALL " + buildName + "(?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        
        boolean moreResultSet = false;
        int numProfile = 0;
        int outputVar = 0; 

        StringBuffer outBuf = new StringBuffer();
        // The jar content comes from props under "jarfile" and must be a byte[], or the cast
        // throws ClassCastException.
        byte buf[] = (byte[]) props.get("jarfile");
        
        // numserfiles counts only when it is an Integer; a missing or other value sends 0 as
        // parameter 13.
        Object obj = props.get("numserfiles");
        if (obj != null && obj instanceof Integer) {
            numProfile = ((Integer)obj).intValue();
        }
        
        // only verbose responses for zOS --- won't harm if not
        if (BuildUtilities.isVerbose(sp))
            outputVar = 1;

        ResultSet rs = null;
        try {
            // Create the connnect and fill in the input Params
            stmt = con.prepareCall(sql);

             // notes: register OUT params before IN params.
            
             stmt.registerOutParameter(14, Types.INTEGER); 
             stmt.setString(1, props.getProperty("action"));
             
             if (bSchemaQ) {
                     stmt.setString(2, props.getProperty("buildschema"));
             }
             else {
                 // Without a build schema, parameter 2 is a single blank, whereas callPSMBuilder
                 // sends an empty string.
                 stmt.setString(2, " ");
             }
             
             // A missing jarschema becomes "" before db2Equivalent, so null is never bound for
             // parameter 3.
             String jarSchema = props.getProperty("jarschema");
             if (jarSchema == null) {
            	 jarSchema = "";
             }
             
             jarSchema = Utility.db2Equivalent(jarSchema);
             
             stmt.setString(3, jarSchema);               
             stmt.setString(4, props.getProperty("jarname")); 
             stmt.setString(5, props.getProperty("source", ""));
             
             stmt.setBytes(6, buf);
             
             // At this point we always need compileOpts for compiler options
             // for example debug option
             stmt.setString(7, BuildUtilities.getCompileOpts(sp));

             // bindOpts for bindoption
             stmt.setString(8, BuildUtilities.getBindOpts(sp));
             
             // A routine without a schema sends "" as parameter 9.
             String schemaName = APIUtil.getSchemaNameWithDefault(sp, "");
             stmt.setString(9, schemaName);
             
             String procName = sp.getName();
             stmt.setString(10, procName);
             
             stmt.setString(11, BuildUtilities.getClassName((DB2Procedure)sp));  
             stmt.setString(12, BuildUtilities.getPackageName((DB2Procedure)sp)); 
             stmt.setInt(13, numProfile);
             stmt.setInt(14, 1);     // Verbose

             moreResultSet = stmt.execute();
             outputVar = stmt.getInt(14);
             
             while (moreResultSet) {
                 rs = stmt.getResultSet();
                 
                 // forJavaSP = true
                 outBuf.append("\n").append(printResultSet(rs, true)).append("\n");
                  
                 moreResultSet = stmt.getMoreResults();
             }
             
             // Set the message text for the calling dialog to analyze
             props.put("mesgs", outBuf.toString());
             
             // The caller reads the joined result sets from props under "mesgs", which this call
             // overwrites.
             return outputVar;
        }
        finally {
            // Clean up the connections & stament objects
            if (rs != null)
                rs.close();
            if (stmt != null)
                stmt.close();
        }
    }
    
    /**
     * Does nothing.
     * 
     * @param con The DB connection
     * @param query The query
     */
    public static void executeQuery(Connection con, String query) 
    throws SQLException {
    }
    
    /**
     * Create a tmp name.
     */
    public static String getUniqueTmpName() {
        StringBuffer buff = new StringBuffer();
        // The suffix is the current time in milliseconds, so two calls within the same millisecond
        // return the same name.
        buff.append("tmp").append((new Long((new Date()).getTime())).toString());
        return buff.toString();
    }
    
    /**
     * Create a temp name using the input name as part of it.
     */
    public static String getUniqueTmpName(String in) {
        StringBuffer buff = new StringBuffer();
        buff.append(in).append((new Long((new Date()).getTime())).toString());
        return buff.toString();
    }
    
    /**
     * Get the results from the SQL result set and build a String output.
     * 
     * @param rs The JDBC result set (after a stmt.execute()) 
     * @return The String containing the output from the procedure execution
     */
    public static String printResultSet(ResultSet rs) {
        return printResultSet(rs, false);
    }

    /**
     * Get the results from the SQL result set and build a String output.
     * 
     * @param rs The JDBC result set (after a stmt.execute()) 
     * @param forJavaSP True if for Java SP (if no data, message msut be returned to satisfy code)
     * @return The String containing the output from the procedure execution
     */    
    public static String printResultSet(ResultSet rs, boolean forJavaSP) {
        StringBuffer outBuf = new StringBuffer();

        int count = 0;
        boolean allColWidth = false;
        int colWidth = 0;
        boolean leftIndent = false;
        int maxRowNum = -1;
        
        try {
        	leftIndent = true;
            allColWidth = true;

            
            // With no rows, Java SP callers get " \n" instead of an empty string, so their
            // collected output is never empty.
            boolean more = rs.next();
            
            // No need to continue
            if (!more)
                return forJavaSP ? " \n" : outBuf.toString();
            
                ResultSetMetaData md = rs.getMetaData();
                int colSize = md.getColumnCount();
                int colSizes [] = new int [colSize];
                
                // Determine the column widths for displaying results
                for (int i = 1; i <= colSize; i++) {
                    int colDispWidth = md.getColumnDisplaySize(i);
                    int theColWidth = 0;

                    // VARBINARY columns are sized at most 20 wide and LONGVARCHAR at most 5120;
                    // every other column uses the driver's display size.
                    if (md.getColumnType(i) == Types.VARBINARY)
                        theColWidth = 20; // Binary, just display first 20 chars.
                    else if (md.getColumnType(i) == Types.LONGVARCHAR) {
                        if (allColWidth)
                            theColWidth = 5120;     // force the width to 5K
                        else
                            theColWidth = colWidth < 5120 ? colWidth : 5120;
                    }
                    else {
                        if (allColWidth)
                            theColWidth = colDispWidth;
                        else
                            theColWidth = colDispWidth < colWidth ? colDispWidth : colWidth;
                    }
                    
                    colSizes [i - 1] = theColWidth;
                }
                
                outBuf.append("\n");
                // Column labels are not printed.
                for (int i = 1; i <= colSize; i++) {
                }
                outBuf.append("\n");
                
                int jdbcType = 0;
                
                // Get the rows from the rs.
                while (more)
                {
                    count++;
                    
                    for (int i = 1; i <= colSize; i++)
                    {
                        String strToOutput = null;
                        
                        jdbcType = md.getColumnType(i);
                        
                        // Find the column's alignment (e.g. right vs left)                      
                        boolean outputIndent = leftIndent;
                        // Numeric column types get the opposite alignment flag from text columns.
                        switch(jdbcType) {
                        case Types.BIGINT:
                        case Types.DECIMAL:
                        case Types.DOUBLE:
                        case Types.FLOAT:
                        case Types.INTEGER:
                        case Types.NUMERIC:
                        case Types.REAL:
                        case Types.SMALLINT:
                        case Types.TINYINT:
                            outputIndent = !leftIndent;
                            break;
                        }
                        
                        // Get the actual text for display from this column of the row
                        if (jdbcType == Types.VARBINARY || jdbcType == Types.LONGVARCHAR) {
                            InputStream stream = null;
                            int maxLength;

                            if (jdbcType == Types.VARBINARY) {
                                stream = rs.getBinaryStream(i);
                                maxLength = 20;
                            }
                            else {
                                stream = rs.getAsciiStream(i);
                                maxLength = 5120;
                            }
                            
                            if (stream != null) {
                                // The length comes from available(), the bytes readable without
                                // blocking. When it reports 0, or the stream is null, the text
                                // handed to fixedLengthString stays null.
                                int availLen = stream.available();
                                
                                if (availLen > 0) {
                                    byte[] data;
                                    String moreStuff;
                                    int maxDisplayLength = allColWidth ? maxLength : colWidth;
                                    
                                    if (availLen < maxDisplayLength) {
                                        data = new byte[availLen];
                                        moreStuff = "";
                                    }
                                    else 
                                    {
                                        // Long values are cut to three less than the limit and
                                        // "..." is appended, so the shown text never exceeds the
                                        // limit. A 5000-byte LONGVARCHAR stays whole, while 6000
                                        // bytes show as 5117 bytes plus "..." (5120 characters). A
                                        // 25-byte VARBINARY shows 17 bytes plus "...".
                                        data = new byte[maxDisplayLength - 3];
                                        moreStuff = "...";
                                    }

                                    // Get the text in the length that we want it, add on "..." for 
                                    // strings that are "bigger than this".
                                    stream.read(data);
                                    strToOutput = new String(data) + moreStuff;
                                }
                            }
                        }
                        else
                            strToOutput = rs.getString(i);
                        
                        outBuf.append(Utility.fixedLengthString(strToOutput, colSizes[i-1], outputIndent)).append(" ");
                    }
                    outBuf.append("\n");
                    
                    if (--maxRowNum == 0) {
                        // loop through remaining rows to free stream resources
                        while (more)
                            more = rs.next();
                    }
                    else {
                        more = rs.next();
                    }
                }
        }
        catch (Exception ex) {
        	// Any failure ends the listing, but the rows formatted so far are still returned.
        	Utility.formatMsg(ex, true);
            ex.printStackTrace();
        }

        // The same " \n" rule applies when a failure came before the first row was formatted.
        return (count == 0 && forJavaSP) ? " \n" : outBuf.toString();
    }
    
    /**
     * Get the required Class Path from the JDK
     * @param javaHome
     * @param sqljTranslatorPath
     * @return result
     */
    public static String getRequiredClassPath(String javaHome,
	    String sqljTranslatorPath)
    {
	StringBuffer buf = new StringBuffer();

	String sep = System.getProperty("file.separator");
	String pathsep = System.getProperty("path.separator");
	
	// The current directory "." always comes first.
	buf.append('.').append(pathsep);

	if (javaHome != null && javaHome.length()>0){
	    StringBuffer buf2 = new StringBuffer(120);
	    buf2.append(javaHome);
	    if (!javaHome.endsWith(sep))
	    buf2.append(sep);
	    buf2.append("lib").append(sep).append("classes.zip");
        
	    String classeszip = buf2.toString();
  
	    // classes.zip is added only if it exists under javaHome/lib.
	    if (new File(classeszip).exists()) {
		buf.append(classeszip);
		buf.append(pathsep);
	    }
	}

	if (sqljTranslatorPath != null && sqljTranslatorPath.length()>0)
	    buf.append(sqljTranslatorPath);
	
	// Only a trailing ';' is removed. Example: javaHome C:\jdk with classes.zip present and no
	// translator path gives ".;C:\jdk\lib\classes.zip;", trimmed to ".;C:\jdk\lib\classes.zip".
	int last = buf.length()-1;
	
	// to eliminate the ending semicolon
	if (last > 0 && buf.charAt(last) == ';') { 
	    buf.setLength(last);
	}
	
	return buf.toString();
    }    
    
    /**
	 * Convert a java.lang.String[] into a Path string, separated by ';' - the
	 * path separator.
	 * 
	 * @param arrstr
	 *            The java.lang.String[]
	 * @return The Path string, separated by ';' represents the string array.
	 */
    public static String toPath(String[] arrstr) {
	// for example, C:\MyJar.jar;C:\Jdk\lib\classes.zip
	String pathsep = System.getProperty("path.separator");
	StringBuffer buf = new StringBuffer();
	int len = arrstr.length;

	for (int index = 0; index < len; index++) {
	    // Null entries are skipped, but a separator follows every entry that is not last by index.
	    // So {"a.jar", null} gives "a.jar;" where the separator is ';', while {"a.jar", "b.jar"}
	    // gives "a.jar;b.jar".
	    if (arrstr[index] != null) {
		buf.append(arrstr[index]);
		if (index < len - 1) {
		    buf.append(pathsep);
		}
	    }
	}	
	return buf.toString();
    }
    
    /**
     * This class is used to contain the break-up of the compiler options.
     */
    public static class CompilerOpts {
    	/**
    	 * tokens holds Strings in input order. hasClassPath is set when one of them equals
    	 * "-classpath".
    	 */
    	public ArrayList tokens = new ArrayList(10);
			public boolean hasClassPath;
    }
        
    /**
     * Get the position of the next token to process. For example, if the string is
     * -NOWARN/NOWARNINGS -VERBOSE/NOVERBOSE -DEPRECATION/NODEPRECATION -classpath path1;path2,
     * the tokens are NOWARN, NOWARNINGS, VERBOSE, NOVERBOSE, DEPRECATION, NODEPRECATION,
     * classpath, path1, path2, which are seperated by either '-', ';', or ' '.
     * 
     * @param str The string to process
     * @param current The starting posn on this string to process
     * @param ch The token delimiter
     */
    public static int getNextPosition(String str, int current, char ch) {
    	// Returns the index of the next ch that lies outside double quotes, or str.length() when
    	// there is none. A null or empty str returns current unchanged, and if current already
    	// sits on ch, current itself is returned. Example: for -a "x-y" -b with current 1 and ch
    	// '-', the quoted dash at 5 is skipped and 9 is returned.
    	int n = current;
    	
    	if (str == null || str.length() == 0)
    	    return n;
    	
    	// If the token is between the quote marks, then we don't process it -- skip
    	// until the quote end is found.
    	while (n >= 0 && n < str.length()) {
    		// An opening quote skips ahead to its closing quote. An unmatched quote consumes the
    		// rest of the string, so the result is then str.length().
    		if (str.charAt(n) == '"') {
    			n++;
    			while (n < str.length() && str.charAt(n) != '"')
    				n++;
    		}
    		
    		// We have a token to return.
    		if (n < str.length() && str.charAt(n) == ch)
    			break;
    		
    		if (n < str.length())
    			n++;
    	}
    	
    	return n;
    }
    
    /**
     * Parse out a single compiler option word into the discrete substrings that
     * are used to put into each compiler token's node.  Note that there can be
     * from 1 to n strings return by this method.
     * 
     * @param str The string to process
     * @param cur int[] whose first element is the position to continue from; it is
     *            updated on return from this method
     * @param delimiter The option delimiter
     * 
     * @return The discrete options for use by caller
     */
    public static ArrayList parseOptionWord(String str, int[] cur, char delimiter) {
        // Each call takes the free text before the next '-' as one token (the arguments of the
        // previous option). It then takes the option word from that '-' up to the next blank
        // outside quotes. The cursor therefore always moves forward. Example: for "-nowarn
        // -classpath a;b", successive calls give ["-nowarn"], then ["-classpath"] (the lone blank
        // between them trims away to nothing), then ["a;b"], leaving cur[0] at 22. A ';' is never
        // a split point, so a path list stays one token.
        int pos = cur[0];
    	int optStart = getNextPosition(str, pos, delimiter);
    	ArrayList list = new ArrayList(2);
    	
    	if (pos < optStart) {
            String chunk = str.substring(pos, optStart).trim(); // take care of new line characters
            if (chunk.length() > 0)
                list.add(chunk);
    	}
    	pos = optStart;
            
    	if (optStart < str.length()) {
            // Find the end of the option
            int optEnd = getNextPosition(str, optStart, ' ');
            String word = str.substring(optStart, optEnd);
            // Any spelling of -CLASSPATH is stored in lower case, because OptsTokenizer detects it
            // with an exact equals on "-classpath".
            if (word.equalsIgnoreCase("-CLASSPATH")) {
                list.add("-classpath");
            }
            else {
                list.add(word);
            }
            
            pos = optEnd;
    	}
    	    
        // Done with processing this option word.
        cur[0] = pos;   
        
        return list;
    }

	/**
	 * Break the input string into tokens so that later each one can be
	 * inserted into the newly built Compiler COMMAND string for the rebuild
	 * of this file's contents.
	 * 
	 * For example the string passed in may have something like:
	 *    -NOWARN -nolink -VERBOSE -classpath ThisIsTheMainSourceFile.java
	 * 
	 * @param optstr The option string that needs to be "tokenized"
	 * 
	 * @return CompilerOpts The class that holds the tokens & if there is a -CLASSPATH
	 */
	public static CompilerOpts OptsTokenizer(String optstr) {
		CompilerOpts copts = new CompilerOpts();
		int cursor[] = new int[1];
		String str = optstr.trim();
		int end = str.length();

		// parseOptionWord always advances cursor[0], so this loop ends once the trimmed string is
		// used up. A null optstr throws NullPointerException at the trim.
		while (cursor[0] < end) {
			// An option word could have only one token or several tokens.
			ArrayList strs = parseOptionWord(str, cursor, '-');
			// Once a -classpath token has been seen, later words are not scanned again. All tokens
			// are still appended in input order.
			if (!copts.hasClassPath) {
				for (int ind=0; ind<strs.size(); ind++) {
					String next = (String)strs.get(ind);
					if (next.equals("-classpath"))
						copts.hasClassPath = true;
				}
			}
			
			copts.tokens.addAll(strs);
		}
		
		return copts;
	}

	/**
	 * Insert the required classpath in front of the compiler's classpath option.
	 * 
	 * @param optstr The compiler's option string
	 * @param javaHome The location fo the Java HOME
	 * 
	 * @param sqljTranslatorPath The location of the SQLJ translator
	 * @return The newly prepared compiler options
	 */
	public static String insertRequiredClassPath(String optstr, String javaHome,
		String sqljTranslatorPath) {
	
	//    insert the required classpath into the compiler's classpath,
	//    e.g. java home, sqlj package, etc.
	StringBuffer buf = new StringBuffer();
	boolean isunix = Utility.isUnix();
	
	// Outside Unix the required path is wrapped in double quotes. The caller's options follow
	// after a path separator, e.g. "\".;C:\jdk\lib\classes.zip\";-g".
	if(!isunix)
	    buf.append('"');
	
	buf.append(BuildUtilities.getRequiredClassPath(javaHome, sqljTranslatorPath));
	
	if(!isunix)
	    buf.append('"');
	
	if(optstr != null && optstr.length() > 0){
	    String pathsep = System.getProperty("path.separator");
	    buf.append(pathsep);
	    buf.append(optstr);
	}

	return buf.toString();
    }

    /**
	 * Append a set of required jars into the option string.
	 * 
	 * @param optstr
	 *            Original compiler option.
	 * @param jars
	 *            The path to local Jar files.
	 * @return The compiler option with specified jar appended.
	 */
    public static String insertRequiredJars(String optstr, String[] jars) {
	// With no jars, optstr is returned as is, even when it is null.
	if(jars == null || jars.length == 0){
	    return optstr;
	}
	StringBuffer buf = new StringBuffer();
	boolean isunix = Utility.isUnix();
	
	if(!isunix)
	    buf.append('"');
	
	buf.append(BuildUtilities.toPath(jars));
	
	if(!isunix)
	    buf.append('"');
	
	if(optstr != null && optstr.length() != 0){
	    String pathsep = System.getProperty("path.separator");
	    buf.append(pathsep);
	    buf.append(optstr);
	}
	
	return buf.toString();
    }

    public static String insertClasspathFragmentForJar(String existingClasspathString, IProject project, DB2Jar jar, SortedSet notFoundSet) {
        if(existingClasspathString == null){
        	return null;
        }
        String newClasspath = existingClasspathString;
        // The classpath is expected to end in a quoted section, and the jar files are inserted
        // just before its last double quote. Only the text up to that quote is kept, and the
        // closing quote is added back at the end. Without any quote, the string is returned
        // unchanged.
        int index = existingClasspathString.lastIndexOf('"');
        if(index > -1){
        	StringBuffer sb = new StringBuffer();
        	sb.append(existingClasspathString.substring(0, index));
        	boolean firstJarAdded = false;
        	// obtain the java path from the jar object and parse it...
        	if(jar != null) {
        		String javaPath = jar.getPath();
			if(javaPath != null) {
	        		String[] parsedPath = RoutineUtilities.parseJavaPath(javaPath);
	        		List classpathElementList = new ArrayList(parsedPath.length/2);
	        		// we are only interested in the jar ID elements and have to ignore the names...
	        		String pathSeparator = System.getProperty("path.separator");
	        		// parseJavaPath yields alternating entries, and only the odd indexes (1, 3,
	        		// ...) hold jar identifiers. Each one is split into schema (part 0) and name
	        		// (part 1) for the project lookup.
	        		for ( int i = 1 ; i < parsedPath.length ; i += 2 ) {
	        			Object[] foundResourceAndJar = RoutineProjectHelper.findJar(project, Utility.getIdentifierPart(parsedPath[i], 0), Utility.getIdentifierPart(parsedPath[i], 1));
	        			// check if there is an entity for the specified jar
	        			if(foundResourceAndJar[1] != null) {
	        				String fileName = ((DB2Jar)foundResourceAndJar[1]).getFileName();
	        				// A file is added once, even when several path entries resolve to the
	        				// same jar file.
	        				if(classpathElementList.contains(fileName)) {
	        					continue;
	        				} else {
	        					// A separator is written before the first added jar and after
	        					// every jar; the last one is removed below. Example: "\"a.jar\""
	        					// with x.jar and y.jar found becomes "\"a.jar;x.jar;y.jar\"" where
	        					// the path separator is ';'.
	        					if(!firstJarAdded) {
	        						sb.append(pathSeparator);
	        						firstJarAdded = true;
	        					}
	        					classpathElementList.add(fileName);
	        					sb.append(fileName).append(pathSeparator);
	        				}
	        			} else {
	        				// Identifiers with no matching jar in the project are collected for
	        				// the caller, so notFoundSet must be non-null whenever one can be
	        				// missing.
	        				notFoundSet.add(parsedPath[i]);
	        			}
	        		}
	        		// remove the last path separator...
	        		if(classpathElementList.size() > 0) {
		        		sb.deleteCharAt(sb.length() -1);
	        		}
	        		newClasspath = sb.append('"').toString();
			}
        	}
        }
        return newClasspath;
    }

    /**
	 * Insert given Jars (as classpath elements) into the compiler's option.
	 * 
	 * @param optstr
	 * @param jars
	 * 
	 * @return The compiler's option with the new libs in it.
	 */
	public static String insertJars(String optstr, String[] jars) {
		String optword = "-classpath";
		
		// The match on "-classpath" is case-sensitive and uses the first occurrence. Without it,
		// or without jars, optstr comes back unchanged; a null optstr throws NullPointerException.
		int index = optstr.indexOf(optword);
		if (index == -1)
			// cannot find it
			return optstr;
		
		if (jars == null || jars.length == 0) {
			return optstr;
		}

		StringBuffer buf = new StringBuffer();
		
		// The quoted jars go right after the option word, then a separator and everything that
		// followed it. Example: "-g -classpath x.jar" with {"a.jar"} gives "-g -classpath
		// \"a.jar\";x.jar".
		buf.append(optstr.substring(0, index + optword.length())).append(' ');
		
		buf.append('"').append(toPath(jars)).append('"');
		
		String pathsep = System.getProperty("path.separator");
		String remain = optstr.substring(index + optword.length()).trim();
		
		if (remain != null && remain.length() != 0) {
			buf.append(pathsep);
			buf.append(remain);
		}
		
		return buf.toString();
	}

	/**
	 * Insert given path into the classpath of compiler's option.
	 * 
	 * @param option
	 *            OLD -classpath elements
	 * @param jccPath
	 *            NEW path to be inserted into the -classpath element.
	 * @return The compiler's option with jccPath in it.
	 */
	public static String insertJCCPath(String option, String jccPath) {
	    if((option == null) || (jccPath == null)){
		return option;
	    }
	    
	    option = option.trim();
	    int optlen = option.length();
	    // A trimmed option ending in '"' is treated as a quoted classpath, and jccPath goes inside
	    // the closing quote: "\"a.jar\"" plus j.jar gives "\"a.jar;j.jar\"". Otherwise the path is
	    // added as a new quoted element after a separator, or alone when option is empty.
	    int index = option.lastIndexOf('"');
	    
	    // There are classpath settings exist
	    if (optlen > 0 && index == optlen - 1){
	        // REMOVE THE CLOSING ", THEN APPEND THE NEW PATH, RE-ADD THEN RETURN
    		StringBuffer sb = new StringBuffer(option.substring(0, index));
    		sb.append(System.getProperty("path.separator")).append(jccPath).append('"');
    		
    		return sb.toString();
	    }
	    else { // There is no existing classpath setting
    		StringBuffer sb = new StringBuffer();
    		if (optlen > 0)
    			sb.append(option).append(System.getProperty("path.separator"));
    		sb.append('"').append(jccPath).append('"');
    		
    		return sb.toString();
	    }
    }
	
    /**
     * Expands all "classpath" types of entries in a build file
     * 
     * @param in the input String that may have $classpath in it.
     * @return the expanded (replaced) $classpath in the input string.
     */
    public static String expandClassPath(String in){
    	
    	String expanded = null;
    	String classpath = System.getProperty("java.class.path");
    	
    	// On Unix only "$CLASSPATH" is expanded; elsewhere "%classpath%" and then "%CLASSPATH%"
    	// are. Each form is replaced once, with the JVM's java.class.path.
    	if (Utility.isUnix()){
    	    expanded = change(in, "$CLASSPATH", classpath);
    	}
    	else{
    	    String pass1 = BuildUtilities.change(in, "%classpath%", classpath);
    	    expanded = BuildUtilities.change(pass1, "%CLASSPATH%", classpath);
    	}
    	
    	return expanded;
    }
    
    /**
     * Does a simple string replace of the first occurrence.  This is used for
     * the special $classpath, %classpath% replacement.
     * 
     * @param in The input String to that may have the old String in it.
     * @param oldstr The old string to replace if found
     * @param repstr The new string to use as the replacement
     * 
     * @return The changed input String
     */
    public static String change(String in, String oldstr, String repstr){
    	
    	// An empty pattern leaves the input unchanged.
    	if(oldstr.length() == 0){
    		return in;
    	}
    	else if(oldstr.length() == 1 && repstr.length() == 1){
    		return in.replace(oldstr.charAt(0), repstr.charAt(0));
    	}
    	else{
    		StringBuffer newString = new StringBuffer();
    		int index = in.indexOf(oldstr);
    		if (index == -1)
    			return in;
    		newString.append(in.substring(0, index));
    		newString.append(repstr);
    		newString.append(in.substring(index + oldstr.length()));
    		return newString.toString();
    	}
    }
    
    /**
     *  Determines if the source for the stored procedure is SQLJ or
     *  Java.
     *
     *  @return					true is SQLJ; false if Java
     */
    public static boolean isSQLJ(DB2Routine sp) {
    	boolean sqlj = false;
    	
    	Source source = sp.getSource();
        
        // A source that is not a DB2Source always counts as Java.
        if (source instanceof DB2Source && 
        		ModelUtil.isSQLJ((DB2Source)source)) {
            sqlj = true;
        }
        
        return sqlj;
    }
    
    public static boolean isForDebug(DB2Routine sp) {
    	//TODO Handle if no extended options or more than one.
    	return ((DB2ExtendedOptions)sp.getExtendedOptions().iterator().next()).isForDebug();
    }
    
    public static boolean isVerbose(DB2Routine sp) {
    	boolean value = false;
    	
    	//TODO Handle if no extended options or more than one.
    	DB2ExtendedOptions opt = (DB2ExtendedOptions)sp.getExtendedOptions().iterator().next();    	
    	// Only zSeries options carry the verbose flag.
    	if (opt instanceof ZSeriesRoutineExtOptions)
    	
    	    value = ((ZSeriesRoutineExtOptions)opt).isVerbose();

    	return value;
    }
    
    public static String getHpjCompileOpts(DB2Routine sp) {
    	return " ";
    }
 
    public static String getBindOpts(DB2Routine sp) {
    	// Only the first extended option is consulted; with none, iterator().next() throws
    	// NoSuchElementException.
    	String bindOpts = ((DB2ExtendedOptions)sp.getExtendedOptions().iterator().next()).getBindOpts();
    	// Only null falls back to the fixed default; an empty string is passed through.
    	if(bindOpts != null)
    		return bindOpts;
    	else return "PACKAGE(DSNJDBC) ACT(REP)";
    }
 
    public static String getCompileOpts(DB2Routine sp) {
    	String result = ((DB2ExtendedOptions)sp.getExtendedOptions().iterator().next()).getCompileOpts();
    	// Null becomes "", so callJSPBuilder never binds null compile options.
    	if(result == null) result  = "";
    	return result;
    }

    public static String getClassName(DB2Procedure sp) {
    	String className = null;
    	
    	className = sp.getJavaOptions().getClassName();
    	
        return className;
    }
 
    public static String getPackageName(DB2Routine sp) {
        String packageName = null;
        Source source = sp.getSource();
        
        if (source instanceof DB2Source) {
            packageName = ((DB2Source)source).getPackageName();
        }
        
        
        // This is a free form field - convert dots to slashes if there are any.
        if (packageName != null) {
            // Example: "com.x.sp" becomes "com/x/sp".
            packageName = packageName.replace('.','/');
            return packageName;
        }
        else {
            // Return "" if we haven't got anything to return.
            return "";
        }
    }

    public static String getBuildUtilityName(Routine sp) {
        String buildUtilName = null;
    	if(sp instanceof DB2Routine)
    	{
	        DB2ExtendedOptions extOpt = (DB2ExtendedOptions)((DB2Routine)sp).getExtendedOptions().iterator().next();
	        // Only zSeries options carry a build schema and name. Other options, and routines that
	        // are not DB2Routine, give null. A non-blank schema qualifies the name as in
	        // callPSMBuilder.
	        if (extOpt instanceof ZSeriesRoutineExtOptions)
	        {
	            String buildSchema = ((ZSeriesRoutineExtOptions)extOpt).getBuildSchema();
	            String buildName = ((ZSeriesRoutineExtOptions)extOpt).getBuildName();
	            if (buildSchema != null && !buildSchema.trim().equals("")) {
	            	buildUtilName = buildSchema + "." + buildName;
	            }
	            else {
	            	buildUtilName = buildName;
	            }
	        }
    	}
        return buildUtilName;
    }
    
    public static String[] getJarNameForQuery(DB2Procedure myRtn)
    {
    	//Values needed are schema and jarid
    	DB2JavaOptions javasp = myRtn.getJavaOptions();
    	String myjarschema = null;
    	DB2Jar jar = javasp.getJar();
    	
    	// The jar's own schema takes precedence over the routine's. If the chosen name is null or
    	// empty, the jar name is split into schema (part 0) and id (part 1).
    	if (jar.getSchema() != null)
    	    myjarschema = ((DB2Jar)jar).getSchema().getName();
    	else
    	    myjarschema = myRtn.getSchema().getName();
    	
    	String myjarid = ((DB2Jar)jar).getName();
    	
    	if (myjarschema == null || myjarschema.equals(""))
		{
			myjarschema = Utility.getIdentifierPart(myjarid,0);
			myjarid = Utility.getIdentifierPart(myjarid,1);
		}

    	return new String []{myjarschema, myjarid};
    }
    
    public static String createDefaultSQLJPackage()
    throws IOException {
    	
    	  String LibName = "QUSRSYS";
    	  
    	  double aRandom = Math.random();
    	  // The name is "SER" plus the four characters that follow "0." in a random double's text,
    	  // e.g. 0.123456 gives QUSRSYS/SER1234.
    	  String serName = "SER" + Double.toString(aRandom).substring(2, 6);
    	  String sqljPackage = LibName + "/" + serName;
    	  
    	  return sqljPackage;
    }
    
    /**
     * This method is to create a BLOB object using a file as input. This is because in some version of 
     * DB2 for zOS, parameters to Java SP in type Blob do not work with File object, or source path.
     * 
     * @param aFileName
     * @return
     * @throws IOException
     */
    public static Blob convertFile2Blob(String aFileName) 
    throws IOException
    {
    	  byte[] byteArr = convertFile2Bytes(aFileName);
    	  DCBlob aBlob = new DCBlob(byteArr);
    	  
    	  return aBlob;
    }
    
    /**
     * This method is to create a BLOB object using a String as input. This is because in some version of 
     * DB2 for zOS, parameters to Java SP in type Blob do not work with String object
     * 
     * @param aString
     * @return
     * @throws IOException
     */
    public static Blob convertString2Blob(String aString) 
    throws IOException
    {
    	  // getBytes uses the platform default charset.
    	  byte[] byteArr = aString.getBytes();
    	  DCBlob aBlob = new DCBlob(byteArr);
    	  
    	  return aBlob;
    }    

    /**
     * Read the contents of a file into a byte array.
     * 
     * @param aFileName
     * @return
     * @throws IOException
     */
    public static byte[] convertFile2Bytes(String aFileName) 
    			  throws IOException {
    	  File jarUrl = new File(aFileName);
    	  byte[] urlByte = (byte[]) null;
    	  FileInputStream inputStream = null;
    	  
    	  try {
    		  inputStream = new FileInputStream(aFileName);
    	      BufferedInputStream bis = new BufferedInputStream(inputStream);
    	      // The buffer size comes from available(), taken once before the single read.
    	      int blobLength = bis.available();
    	      urlByte = new byte[blobLength];
    	      bis.read(urlByte);
    	      bis.close();
    	  }
    	  finally {
    		  if (inputStream != null) {
    			  inputStream.close();
    		  }
    	  }
    	  
    	  return urlByte;
    }    
    
    /**
     * This method is to create a CLOB object using a stored procedure's source code as input. 
     * This is because in some version of DB2 for zOS, parameters to Java SP in type Clob do 
     * not work with String object.
     * 
     * @param source
     * @return
     */
    public static Clob convertSource2Clob(String source) {
        DCStringClob aClob = new DCStringClob(source);
        
        return aClob;
    }
    
    /**
     * Update the stored procedure source code in the JAR using the
     * sqlj.db2_updatejarinfo SP, passing the source as a binary stream.
     * 
     * @param con - the valid connection
     * @param javaSource - the source code of the procedure as a byte[]
     * @param jarid - the JAR file on the server that holds this java source
     * @param classid - the name of the procedure
     * @throws SQLException
     */
    public static void callDB2UpdateJar(Connection con,
    									byte[] javaSource,
    									String jarid,
    									String classid)
    throws SQLException {
    	String sql = "Call sqlj.db2_updatejarinfo(?, ?, ?) ";
    	CallableStatement stmt = null;
        
        try {
        	stmt = con.prepareCall(sql);
			int numBytes = javaSource.length;
			stmt.setString(1, jarid);
			stmt.setString(2, classid);
			InputStream byteStream = new ByteArrayInputStream(javaSource);
			// The stream length is the array length, so the whole array is sent. A null javaSource
			// throws NullPointerException before any parameter is bound, and the statement is
			// still closed.
			stmt.setBinaryStream(3, byteStream, numBytes);			
            stmt.execute();
        }
        catch (SQLException e) {
            throw e;
        }
        finally {
            if (stmt != null)
                stmt.close();
        }
    }
}
