package com.ibm.datatools.visualexplain.data.util;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.visualexplain.data.ExplainDataPlugin;
import com.ibm.db2.jcc.sqlj.Binder;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.BatchUpdateException;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.StringTokenizer;
import java.util.Vector;

import org.eclipse.core.runtime.Platform;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.internal.ConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.osgi.framework.Bundle;


/**
 * DataUtil provides miscellaneous functions. The functions can get a unique temporary directory for use by a subcomponent, run System commands, check and replace XML tags in a string, run a SQL batch.
 */
public class DataUtil
{
    
    /**
     * Last id handed out by getUniqueId. It is read and written only under the class lock.
     */
    private static long lastId = 0;

	/** This function returns a temporary directory name for use by a subcomponent. It constructs a temporary directory name using 3 pieces of information:
	 * <UL>
	 * 	<LI> A system's temporary directory name. This can be obtained with getProperty("java.io.tmpdir")
	 * 	<LI> A sub-component or any other string to make the directory name unique and more meaningful
	 * 	<LI> A truly unique Id that is usually gotten from getUniqueId
	 * </UL>
	 * @param subcomp - A sub-component name. 
	 * @return - The temporary directory to be used for storage in the format: "System Temp Dir"/subcomp followed directly by the unique id
	 */
	public static String getTempDir(String subcomp)
	{
    	String tmpDir;
		
     	tmpDir = System.getProperty("java.io.tmpdir");
     	tmpDir = appendFS(tmpDir) + subcomp + getUniqueId();		
		
    	return tmpDir;
	}
	
	/** This function appends the File Separator appropriate for the environment to an input path
	 * @param path - the path
	 * @return - the path with the file separator added on
	 */
	public static String appendFS(String path)
	{
		if(path.endsWith(File.separator))
		{
			return path;
		}
		else
		{
			return path + File.separatorChar;
		}
	}
	
	/** This function returns a truly unique ID with a one millisecond delay. 
	 * @return - A unique ID
	 */
	public static synchronized String getUniqueId()
	{
       	long id = 0;
       	
		// Need to ensure that getUniqueId() does indeed return a unique value
       	// Use System.currentTimeMillis to be sure of 1 millisecond delay
       	do
       	{
	       	// The loop spins until the clock has moved past the last id handed out. Only the last
	       	// value is remembered; the method is synchronized, so two threads cannot get the
	       	// same id.
	       	id = System.currentTimeMillis();
            try
            {
                // The 1 ms sleep makes each call last at least one clock tick, so the next call
                // normally sees a new millisecond.
                Thread.sleep(1);
            }
            catch(Exception xx)
            {}
            
       	} while (DataUtil.lastId == id);
       	
       	DataUtil.lastId = id;
       	
       	// Hex form of the epoch milliseconds, so the id is short and contains no separator
       	// characters.
       	return java.lang.Long.toHexString(id);
	}

	  /**
	   *
	   * Returns a uniquely named temporary file in the provided directory.
	   * If no directory is given, the system temporary directory is used.
	   * The name is made of the directory, the prefix (if any), the
	   * given file name and a unique id.
	   *
	   * @param 	tempdir The directory where the temp file will be stored
	   * @param 	tempfilePrefix A String to add on to the front of the filename
	   * @param 	tempFileSuffix The file name, placed after the prefix
	   * @return 	filename a String to be used as the temporary file name.
	   */
	  public static String getTempFileName(String tempdir, String tempfilePrefix, String tempFileSuffix) 
	  {
	    if(null == tempdir)
	      tempdir = System.getProperty("java.io.tmpdir"); 
	    
	    String tempFileName = null;
	    if(null != tempfilePrefix  && !tempfilePrefix.equals(""))
	    {
	      tempFileName = tempdir + File.separator + tempfilePrefix + tempFileSuffix + getUniqueId();
	    }
	    else
	    {
	      tempFileName = tempdir + File.separator + tempFileSuffix + getUniqueId();
	    }
	      
	    return tempFileName;
	    
	  }	

    // This function runs a system command and waits for it to finish.
    // The output of the process is drained in a separate thread, and the
    // error output is printed, so that the process does not block.
    public static int runSystemCmd(String cmd)
    {
        int exitVal = -1;
        
        try
        {
           Runtime rt = Runtime.getRuntime ();
           
           final Process proc = rt.exec (cmd);
           // The child's stdout is drained and thrown away. If its pipe buffer filled up, the
           // child would block and waitFor would never return.
           Thread inputStream = new Thread() 
           { 
              public void run()
              {
                 try
                 {
                     InputStreamReader isr = new InputStreamReader(proc.getInputStream());
                     BufferedReader br = new BufferedReader(isr);
                     while(br.readLine() != null){
                     }
                 }
                 catch(Exception e)
                 {
                    ExplainDataPlugin.writeLog(1, 0, "Failed to run system command:", e);
                 }
              }
           };

          Thread errorStream = new Thread() 
          { 
             public void run()
             {
                try
                 {
                     InputStreamReader isr = new InputStreamReader(proc.getErrorStream());
                     BufferedReader br = new BufferedReader(isr);
                     String line = null;
                     while((line = br.readLine()) != null){
                         
                         
                         System.out.println("Error Stream : " + line);
                     }
                }
                catch(Exception e)
                {
                   e.printStackTrace ();
                }
              }
           };

          // Both reader threads are started before waitFor, so the pipes are drained while the
          // command runs.
          errorStream.start();
           inputStream.start();
           exitVal = proc.waitFor();
        }
        catch(Throwable t)
        {
             t.printStackTrace();
        }
      
       return exitVal;
    }     
       
    // Replace escaped XML values within a string with the characters they stand for
    // In an XML file the following chars:
    // '>', '<', '"', ''', '&' are replaced with the following escaped values
    // ecaped value   for
    // ------------   ---
    // &gt;		'>'
    // &lt;		'<'
    // &quot;		'"'
    // &apos;		'''
    // &amp;		'&'
    public static String replaceXMLTagsInString(String s)
    {
        String newstr = new String();
        char[] chs = s.toCharArray();
        
        for (int i = 0; i < chs.length; i++)
        {
            Character ch = new Character(chs[i]);
            String ss = ch.toString();
            
            if (ss.equals("&"))
            {
                // Each substring(i) check copies the rest of the string, so a long input full of
                // '&' costs quadratic time. When an escape matches, i is moved to its ';' and the
                // loop's i++ steps past it.
                if (s.substring(i).startsWith("&gt;"))
                {
                    i = i + 3;
                    ss = ">";
                }
                else if (s.substring(i).startsWith("&lt;"))
                {
                    i = i + 3;
                    ss = "<";
                }
                else if (s.substring(i).startsWith("&apos;"))
                {
                    i = i + 5;
                    ss = "'";
                }
                else if (s.substring(i).startsWith("&quot;"))
                {
                    i = i + 5;
                    ss = "\"";
                }
                else if (s.substring(i).startsWith("&amp;"))
                {
                    // The skip is the length of "&amp;" minus one. A '&' that starts none of the
                    // five escapes is copied through unchanged.
                    i = i + 4;
                    ss = "&";
                }
            }

            // String concatenation in a loop makes the whole method quadratic in the input length.
            newstr += ss;
        }
        
        return newstr;
    }
    
    // Replace illegal characters with XML Tags within a string
    // This function is useful because in an XML file the following chars:;
    // '>', '<', '"', ''', '&' need to be replaced with the following escaped values
    // ecaped value   for
    // ------------   ---
    // &gt;		'>'
    // &lt;		'<'
    // &quot;		'"'
    // &apos;		'''
    // &amp;		'&'
    public static String replaceIllegalChar4XML(String s)
    {
        String newstr = new String();
        char[] chs = s.toCharArray();
        
        for (int i = 0; i < chs.length; i++)
        {
            Character ch = new Character(chs[i]);
            String ss = ch.toString();
            
            // '&' becomes "&amp;" as its own character. Escaped output therefore stays reversible
            // through replaceXMLTagsInString.
            if (ss.equals(">"))
                ss = "&gt;";
            else if (ss.equals("<"))
                ss = "&lt;";
           else if (ss.equals("'"))
                ss = "&apos;";              
            else if (ss.equals("\""))
               ss = "&quot;";              
            else if (ss.equals("&"))
               ss = "&amp;";              
            newstr += ss;
        }
        
        return newstr;
    }   
    
    /**
     * execute statements in batch mode
     * Note: Statement is used now
     */
   public static int[] runQueryBatch(Connection con, String[] sqls,
                                             String sqlstate,
                                             boolean commitSQL)
   {
        int[] rc = (int [])null;
        boolean commit = commitSQL;
        Statement stmt = null;
        boolean saveAutoCommit = false;
        
        // An empty or null batch, or a missing or closed connection, returns {-1} rather than
        // null.
        if (sqls == null || sqls.length == 0)
        {
            rc = new int[1];
            rc[0] = -1;
            return rc;
        }
        
        try
        {
            if (con == null || con.isClosed())
            {
                rc = new int[1];
                rc[0] = -1;
                return rc;
            }

            saveAutoCommit = con.getAutoCommit();
            // Auto-commit is turned off only when the driver supports transactions, so the batch
            // can be committed as a single unit.
            if(con.getMetaData().supportsTransactions())
            {
                con.setAutoCommit(false);
            }
            
            stmt = con.createStatement();
            
            for (int i = 0; i < sqls.length; i++)
            {
                 stmt.addBatch(sqls[i]);
            }
            // executeBatch gives one update count per statement, in the order the statements were
            // added.
            rc = stmt.executeBatch();
            
            if (commit == true)
            {
                 // When auto-commit stayed on, the driver has already committed each statement.
                 if (!con.getAutoCommit())
                        con.commit();
            }
                
            if(con.getMetaData().supportsTransactions())
            {
                con.setAutoCommit(saveAutoCommit);
            }
                
            if (stmt != null)
                stmt.close();
       }
       catch(Exception ex)
       {
              ex.printStackTrace();
              
            try
            {
                // After a failure, auto-commit is restored only if it was on at the start, after
                // rolling back the partial batch. A connection that started with it off is left as is.
                if (saveAutoCommit)
                    if (!con.getAutoCommit())
                        if(con.getMetaData().supportsTransactions())
                        {
                            con.rollback();
                            con.setAutoCommit(saveAutoCommit);
                        }
          }
           catch (SQLException sqx)
           {
           }                   
           
            if (ex instanceof BatchUpdateException)
            {
                // For a BatchUpdateException, the counts for the statements that did run are
                // returned. Any other failure returns null.
                rc = ((BatchUpdateException)ex).getUpdateCounts();
                // This assignment changes only the local parameter, so the caller never sees the
                // SQLSTATE.
                sqlstate =(((BatchUpdateException)ex).getSQLState());
                ExplainDataPlugin.writeLog(1, 0, ex.getMessage(), ex);
            }
            
            // A BatchUpdateException is also an SQLException, so this block runs as well and
            // writes a second log entry.
            if (ex instanceof SQLException)
            {
                sqlstate =(((SQLException)ex).getSQLState());
                ExplainDataPlugin.writeLog(1, 0, ex.getMessage(), ex);
            }

            if (stmt != null)
            {
                try
                {
                    stmt.close();
                }
                   catch (SQLException sqlx)
               {
                   }
               }
       }   
        
        return rc;
   } 
   
   public static boolean SPExists(ConnectionInfo coninfo)
   {
       if (coninfo == null)
           return false;

       String sql = "";
       Connection con = (Connection)null;
       boolean foundSP = false;
       PreparedStatement stmt = null;
       ResultSet rs = null;
       boolean alreadyConnected = false;
       
       try
       {
           con = coninfo.getSharedConnection();
           if (con == null || con.isClosed())
           { 
               return foundSP;
           }

           // This is set as soon as a shared connection is found, so the close block in finally is
           // never reached from this method.
           alreadyConnected = true;

           if (coninfo.getDatabaseDefinition().getProduct().equals("DB2 UDB zSeries"))
           {
               sql = " select count(name) from sysibm.sysroutines where name = 'EXPLAIN.SQL' and CREATEDBY = 'SYSPROC' ";
           }
           else if (coninfo.getDatabaseDefinition().getProduct().equals("DB2 UDB"))
           {
               sql = " select count(procname) from syscat.procedures where procschema = 'SYSPROC' and procname = 'EXPLAIN_SQL' ";
           }            
           else if (coninfo.getDatabaseDefinition().getProduct().equals("Informix"))
           {
               sql = " select count(procname) from informix.sysprocedure where  owner = 'informix' and procname = 'explain_sql' ";
           }
               
           // For any product other than the three named above, sql stays empty, prepareStatement
           // fails, and the catch makes the method return false.
           stmt = con.prepareStatement(sql);
          if (stmt.execute() == true)
           {
               rs = stmt.getResultSet();
               if (rs != null)
               {
                   // A count query always gives one row. That is why next() is called without
                   // checking its result.
                   rs.next();                                               
                   if (rs.getInt(1) >= 1)
                       foundSP = true;
               }                                    

               if (stmt != null)
               stmt.close();

               if (rs != null)
               rs.close();
           }
       }   
       catch(Exception ex)
       {
           ex.printStackTrace();
       }
      finally
      {
          try
          {
              if (rs != null)
                  rs.close();
              if (stmt != null)
                  stmt.close();
          }
          catch (SQLException sx)
          {
          }
          try
          {
            if (con != null && !con.isClosed())
            {
            //If query was successful or ended due to an exception, then roll back
            //and close the connection if it was not a shared one
              if (!con.getAutoCommit())
                  con.rollback();
              if (!alreadyConnected)
                  {
                    coninfo.getSharedDatabase();
                    if (coninfo.getSharedConnection() != null)
                    {
                        con.close();
                    }
                  }
            }
         }
          catch (Exception exx)
                {
                  exx.printStackTrace();
                  ExplainDataPlugin.writeLog(1, 0, "Failed to check for VE SP existence", exx);
                }
       }   

        return foundSP;
   }

   public static boolean bindSTPPackage(ConnectionInfo connInfo)
   {
       boolean alreadyConnected = true;
       boolean bound = false;
       Connection con = (Connection)null;
       
       if (connInfo == null)
           return false;

       IConnectionProfile profile = connInfo.getConnectionProfile();
       String url = ConnectionProfileUtility.getURL(profile);
       String[] up = ConnectionProfileUtility.getUidPwd(profile);

           if (url == null)
           return false;

           String user = up[0];
           
            String password = up[1];

           Bundle bundle = (Bundle) null;
           String pathStr = (String)null;
           String sqljPkg = (String)null;
           

           try
           {
               con = connInfo.getSharedConnection();
               if (con == null || con.isClosed())
               {
                   profile = (ConnectionProfile)connInfo.getConnectionProfile();
                   // When there is no usable shared connection, a private connection is opened.
                   // alreadyConnected marks it so that finally closes it.
                   con = (Connection)(profile.createConnection(Connection.class.getName())).getRawConnection();
                   alreadyConnected = false;
               }

               bundle = ExplainDataPlugin.getDefault().getBundle();
               pathStr = Platform.resolve(bundle.getEntry("/")).getPath();
               // On Windows the resolved URL path starts with "/drive:/", so the leading slash is
               // removed.
               if (pathStr.startsWith("/") && (File.separatorChar != '/'))
                     pathStr = pathStr.substring(1);
 
               sqljPkg = pathStr + "com" + File.separator + "ibm" + File.separator +
                             "db2zos" + File.separator + "osc" + File.separator + 
                            "sc" + File.separator + "explain" + File.separator + 
                            "da" + File.separator + "ExplainerStaticSQLExecutorImplV9_SJProfile0.ser";
               // Command-line style arguments for the SQLJ binder. The profile file path must be
               // the last argument.
               String[] properties = new String[9];
                  properties[0] = "-url";
                  properties[1] = url;
                  properties[2] = "-user";
                  properties[3] = user;
                  properties[4] = "-password";
                  properties[5] = password;
                  properties[6] = "-bindoptions";
                  // The connecting user is bound as the package owner.
                  properties[7] =  "ISOLATION CS OWNER " + user + " VALIDATE RUN";
                  properties[8] = sqljPkg;
               
                  Vector<String> vector = new Vector<String>();
                  StringWriter sw = new StringWriter();
                  try
                  {
                       vector.add(sqljPkg);
                       Binder.bindMain(properties,
                                    new PrintWriter(sw),
                                    0,
                            vector);
                       bound = true;
                   }
                   catch (Exception bindEx)
                   {
                       bindEx.printStackTrace();
                       ExplainDataPlugin.writeLog(1, 0, "Failed to bind packages for VE SP: ", bindEx);
                   }      
              }
              catch (Exception exx)
          {
            exx.printStackTrace();
              ExplainDataPlugin.writeLog(1, 0, "Failed to prepare binding packages for VE SP: ", exx);
          }
          finally
          {
            if (!alreadyConnected)
            {
                connInfo.getSharedDatabase();
                if (connInfo.getSharedConnection() != null)
                {
                    try
                    {
                    con.close();
                    }
                    catch (Exception ex)
                    {
                        ExplainDataPlugin.writeLog(1, 0, "Failed to bind packages for VE SP: ", ex);
                    }                   
                }            
            }
          }

           // The result is true when the binder returned without an exception. Details of
           // problems are written to the log.
           return bound;
       
  }

   // These commands write to an input file
   public static void writeFile(String filename, String[] data)
  {
        String file;
        if(filename == null)
            file = System.getProperty("java.io.tmpdir") + File.separator + "DWB_VE_DATA";
        else
            file = filename;

        // Data filename
        PrintWriter outFile = null;
        // Write data to filename
        try
        {
            outFile = new PrintWriter(new BufferedWriter(new FileWriter(file)));
            // A null data array throws, and the catch logs it. The file has already been created
            // empty by then.
            for(int i=0;i<data.length;i++)
            {
                outFile.println(data[i]);
            }
            // On a failure the writer is closed in the catch below.
            outFile.close();
        }
        catch(Exception e)
        {
            e.printStackTrace();
            ExplainDataPlugin.writeLog(1, 0, "Failed to write to file: ", e);
            if (outFile != null)
                outFile.close();
        }
 }
   
   /**
    * Extracts the SQLCODE from the provided message text.  Currently
    * assumes SQLCODE appears as "SQLCODE=" or "SQLCODE:".
    * If it finds "SQLCODE=" anywhere in the message, then whatever
    * comes after it (until it hits a comma, period, semicolon or space) is
    * assumed to be the sqlcode.  This is then converted into an int.
    * If for some reason the conversion fails, then zero is returned.
    * If no sqlcode is found, then zero is returned.
    * 
    * @param message The message to parse
    * @return The sqlcode, if found, otherwise 0 (zero).
    */
   public static int getSQLCode(String message)
   {
      //Default value is zero
      int sqlcode = 0;
       
      final String SQLCODE1 = "SQLCODE=";
      final String SQLCODE2 = "SQLCODE:";      
      
      try
      {
         if(message.contains(SQLCODE1) || message.contains(SQLCODE2))
         {
            //Check for the certain delimiters right away to resolve a few use cases
            StringTokenizer tok = new StringTokenizer(message,";,.");
  
            StringTokenizer sqltok = null;
  
            String token;
  
            while(tok.hasMoreTokens())
            {
               token = tok.nextToken();
               if(token.contains(SQLCODE1))
               {
                  // The text after "SQLCODE=" is split again, this time also on spaces. For
                  // "SQLCODE=-204, SQLSTATE=42704" the result is -204.
                  sqltok = new StringTokenizer(token.substring(token.indexOf(SQLCODE1) + SQLCODE1.length()).trim(),";,. ");
  
                  if(sqltok.hasMoreTokens())
                     sqlcode = new Integer((String)sqltok.nextToken());
  
                  break;
               }
               else if(token.contains(SQLCODE2))
               {
                  sqltok = new StringTokenizer(token.substring(token.indexOf(SQLCODE2) + SQLCODE2.length()).trim(),";,. ");
  
                  // Unlike the "=" form, a missing value here throws NoSuchElementException. The
                  // catch turns that into 0.
                  sqlcode = new Integer((String)sqltok.nextToken());
  
                  break;
               }
            }
         }
      }

      catch (Exception e)
      {
         sqlcode = 0;
      }      
      
      return sqlcode;
   }

   /**
    *  Grabs the sqlstate from the message. Currently
    * assumes SQLSTATE appears as "SQLSTATE=" or "SQLSTATE:".
    * If it finds "SQLSTATE=" anywhere in the message, then whatever
    * comes after it (until it hits a comma, period, semicolon, '<' or space) is
    * assumed to be the sqlstate.
    * The return value is the String sqlstate
    * If for some reason the parsing fails, then the default value
    * "00000" is returned.
    * 
    * @param message The message to parse
    * @return The sqlstate, if found, otherwise "00000".
    */ 
   public static String getSQLState(String message)
   {
      //Default value is "00000"
      String sqlstate = "00000";
       
      final String SQLSTATE1 = "SQLSTATE=";
      final String SQLSTATE2 = "SQLSTATE:";      
      
      try
      {
         if(message.contains(SQLSTATE1) || message.contains(SQLSTATE2))
         {
            //Check for the certain delimiters right away to resolve a few use cases
            StringTokenizer tok = new StringTokenizer(message,";,.<");
  
            StringTokenizer statetok = null;
  
            String token;           
            
            while(tok.hasMoreTokens())
            {
               token = tok.nextToken();
               if(token.contains(SQLSTATE1))
               {
            	   statetok = new StringTokenizer(token.substring(token.indexOf(SQLSTATE1) + SQLSTATE1.length()).trim(),";,.< ");
            	   
            	   if(statetok.hasMoreTokens())
            		   sqlstate = ((String)statetok.nextToken()).trim();
            	   
            	   break;
               }
               else if(token.contains(SQLSTATE2))
               {
            	   statetok = new StringTokenizer(token.substring(token.indexOf(SQLSTATE2) + SQLSTATE2.length()).trim(),";,.< ");
  
            	   
            	   if(statetok.hasMoreTokens())
            		   sqlstate = ((String)statetok.nextToken()).trim();
           	   
            	   break;
               }
            }
         }
      }

      catch (Exception e)
      {
    	  sqlstate = "00000";
      }      
      
      return sqlstate;
   }   

   private static String replaceDbInUrl(String url, String db, String newDb)
   {
       int pos = url.indexOf(db, url.indexOf('/', url.indexOf("//") + 2) + 1);
       if (pos < 0)
           return url;
       return url.substring(0, pos) + newDb + url.substring(pos + db.length());
   }

   public static boolean supportsTransactions(ConnectionInfo coninfo, Connection con)
   {
       if (coninfo == null || con == null)
           return false;

       Connection masterCon = null;
       String sql = "";
       boolean supportsTransactions = true;

       IConnectionProfile profile = coninfo.getConnectionProfile();
       DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition(profile);
       String coninfoDb = ConnectionProfileUtility.getDatabaseName(profile);
       String driverClass = ConnectionProfileUtility.getDriverClass(profile);
       String[] up = ConnectionProfileUtility.getUidPwd(profile);
       String url = ConnectionProfileUtility.getURL(profile);

       try
       { 
           // For Informix with JCC driver the logging mode is read from the sysmaster database
           if (dbDef.getProduct().equals("Informix") && driverClass.equals("com.ibm.db2.jcc.DB2Driver"))
           {
               Class.forName("com.ibm.db2.jcc.DB2Driver").newInstance();
               // Only the database part of the URL, after the host, is replaced with the
               // master database name.
               masterCon = DriverManager.getConnection(replaceDbInUrl(url, coninfoDb, "sysmaster"), up[0], up[1]);
           }
           else
               supportsTransactions = con.getMetaData().supportsTransactions();    
           
           if (masterCon != null) // JCC+Informix case
           {
               if (masterCon != null && !masterCon.isClosed())
               {
                   sql = " select is_logging from informix.sysdatabases where  name = ?";
                   PreparedStatement stmt = masterCon.prepareStatement(sql);
                   stmt.setString(1, coninfoDb);
                   if (stmt.execute() == true)
                   {
                       ResultSet rs = stmt.getResultSet();
                       if (rs != null)
                       {
                           rs.next();                                                
                           // is_logging = 0 means the database does not log, so it cannot support
                           // transactions.
                           if (rs.getInt(1) == 0)
                               supportsTransactions = false;                   
                       }
                       
                       if (stmt != null)
                           stmt.close();
    
                       if (rs != null)
                           rs.close();
                   }
               }   
           }
       }
       catch(Exception ex)
       {
           ex.printStackTrace();
       }
       finally
       {
           try
           {
               if(masterCon != null && !masterCon.isClosed())
               {
                   if (!masterCon.getAutoCommit())
                       masterCon.rollback();

                   // Unlike the shared connection, the sysmaster connection is always private, so
                   // it is always closed here.
                   masterCon.close();
               }
           }
           catch (Exception ex)
           {}
       }
       
       return supportsTransactions;
   }

   public static int getDBVerRelMod_int(ConnectionInfo conInfo)
   {
       int version = DataUtil.getDBVer(conInfo);
       int release = DataUtil.getDBRel(conInfo);
       int mod =  DataUtil.getDBMod(conInfo);
       
       // Packs version, release and fix level into one number. For example, version 9, release 7
       // and mod 4 give 9*1000 + 7*10 + 4 = 9074. A release above 99 would run into the version
       // digits.
       int dbrel = version * 1000 + release * 10 + mod;

       return dbrel;
           
   }
   
   /** getDatabaseVersion returns the product version string of the database connection
    * 
    */
   public static String getDatabaseVersion(ConnectionInfo ci)
   {
        Connection connection = null;
        String productVersion = null;
        boolean ownConnection = false;

        try {
        	if (null == ci)
        		return null;

        	// Create a connection to the database.
       	    connection = ci.getSharedConnection();
            if (connection==null || connection.isClosed())
            {
            	ConnectionProfile profile = (ConnectionProfile)ci.getConnectionProfile();
            	if (null != profile)
            	{
            		connection = (Connection)(profile.createConnection(Connection.class.getName())).getRawConnection();
            		ownConnection = true;
            	}
            }
               
        	if (null != connection)
        	{
        		// Initialize and retrieve the database meta data.
            	DatabaseMetaData databaseMetaData = connection.getMetaData();
        		// Retrieve the database product version.
            	productVersion = databaseMetaData.getDatabaseProductVersion();    	
        	}
        	if (null!= productVersion )
        	{       	
            	if ((productVersion.startsWith("DSN")) ||
            			(productVersion.startsWith("SQL")))
            	{
                    // For DB2 (product versions starting "DSN" or "SQL"), the metadata call may
                    // have opened a unit of work, so it is rolled back. A private connection
                    // opened above is closed in the finally block.
                    connection.rollback();
            	}
        	}
        } catch (SQLException e) {
    		ExplainDataPlugin.writeLog(4, 0, e.getMessage(), e);
        } finally {
            if (ownConnection && connection != null)
            {
                try
                {
                    if (!connection.isClosed())
                    {
                        if (!connection.getAutoCommit())
                            connection.rollback();
                        connection.close();
                    }
                }
                catch (SQLException ex)
                {
                }
            }
        }
        return productVersion;
    }
	
    /** getDBMod(ConnectionInfo) determines the FixPack level of the Database connection
     * @param conInfo
     * @return FixPack Level
     */
	public static int getDBMod(ConnectionInfo conInfo)
	{
		try {
		 String mm = getDatabaseVersion(conInfo);
    	 if ((mm==null) || (mm.equals("")))
     		  return 0;
    	 // Everything from index 7 on is taken as the fix level. For a string such as "SQL09074"
    	 // that is "4". Any parse failure is logged and turns into 0.
    	 return ( new Integer(mm.substring(7)));
		}
		catch (Exception e)
		{
			ExplainDataPlugin.writeLog(4, 0, e.getMessage(), e);
			return 0;
		}
	}
	
    /** getDBRel(ConnectionInfo) determines the Release level of the Database connection
     * @param conInfo
     * @return release Level
     */
	public static int getDBRel(ConnectionInfo conInfo)
	{
		try {
		 String rr = getDatabaseVersion(conInfo);
		 if ((rr==null) || (rr.equals("")))
			 return 0;
		 if((conInfo.getDatabaseDefinition().getProduct()).compareToIgnoreCase("Oracle") == 0)
			 return 0;
    	 // Characters 5 and 6 are taken as the release. For "SQL09074" that is "07", which gives
    	 // 7. Oracle always gets 0 here, because its string does not follow this layout.
    	 return ( new Integer(rr.substring(5,7)));
		}
		catch (Exception e)
		{
			ExplainDataPlugin.writeLog(4, 0, e.getMessage(), e);
			return 0;
		}
	}
	
    /** getDBVer(ConnectionInfo) determines the Version level of the Database connection
     * @param conInfo
     * @return version Level
     */
	public static int getDBVer(ConnectionInfo conInfo)
	{
		try {
		 String vv = getDatabaseVersion(conInfo);
		 if ((vv != null) && !(vv.equals("")) &&
				 (conInfo.getDatabaseDefinition().getProduct()).compareToIgnoreCase("Oracle") != 0)	 
			 return (new Integer (vv.substring(3,5)));
		 	
		 // This is reached only when the string is null or empty, or when the product is Oracle.
		 // An empty string throws on substring(0,6); the catch below turns that into 0.
		 if ((vv == null) || ((vv.substring(0,6)).compareToIgnoreCase("Oracle") != 0))
			 return 0;
		 // For Oracle the version comes from the database definition
		 return(Integer.parseInt(conInfo.getDatabaseDefinition().getVersion()));
		}
		catch (Exception e)
		{
			ExplainDataPlugin.writeLog(4, 0, e.getMessage(), e);
			return 0;
		}
	}

   
   
   public static boolean commonVESupported(ConnectionInfo coninfo, boolean isIDS, boolean isJCC)
    {
          if (coninfo == null)
              return false;

          Connection con = (Connection)null;
          boolean commonVE = false;
          boolean isDB2zOS = false;
          boolean isDB2LUW = false;
          boolean ownCon = false;
          int dbvvrrmm = 0; 
          
          try
          {
             con = coninfo.getSharedConnection();
             if (con == null || con.isClosed())
             {
                   ConnectionProfile profile = (ConnectionProfile)coninfo.getConnectionProfile();
                   con = (Connection)(profile.createConnection(Connection.class.getName())).getRawConnection();
                   ownCon = true;
             }

             if (con != null)
             {
                String prodver = con.getMetaData().getDatabaseProductVersion();
                if (prodver.startsWith("SQL"))
                {
                    isDB2LUW = true;
                }
                else if (prodver.startsWith("DSN"))
                {
                    isDB2zOS = true;
                }
                
                // Except for Informix without JCC, the text from index 3 is read as one number.
                // For "SQL09074" that number is 9074, the same packing that getDBVerRelMod_int
                // builds.
                if (isDB2zOS || isDB2LUW || (isIDS && isJCC))
                    dbvvrrmm = new Integer(prodver.substring(3)).intValue();
                else if (isIDS && !isJCC)
                    dbvvrrmm = new Integer(prodver.substring(0,2)).intValue()*100 + new Integer(prodver.substring(3,5)).intValue();                
                
                // DB2 LUW at 9050 or above is counted as supported. Below 9050 it passes at
                // 9015 or above, or when
                // SPExists finds the procedure.
                if ((isDB2zOS && dbvvrrmm >= 8000) ||
                        (isDB2LUW && (dbvvrrmm >= 9050 || 
                        (dbvvrrmm < 9050 && (dbvvrrmm >= 9015 || SPExists(coninfo)))))    ||          
                        (isIDS && !isJCC && dbvvrrmm >= 1150) ||// Informix 11.50 without JCC                
                        (isJCC  && dbvvrrmm >= 11500) 
                         )
                    commonVE = true;
             }
           }
           catch (Exception ex)
         {
             ex.printStackTrace();
             ExplainDataPlugin.writeLog(1, 0, "Failed to check if common VE is supported: ", ex);
         }
         finally
         {
             try
             {
                 if (ownCon && con != null && !con.isClosed())
                 {
                     if (!con.getAutoCommit())
                         con.rollback();
                     con.close();
                 }
             }
             catch (SQLException sx)
             {
             }
         }

                 return commonVE;
         
    }

}
