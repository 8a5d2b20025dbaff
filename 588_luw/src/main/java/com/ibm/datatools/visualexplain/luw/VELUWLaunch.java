/*
 * Starts Visual Explain for DB2 LUW statements, either inside the workbench through one shared
 * ShowVELUWFrame or as a separate Java process running LUWVEMain. The connection-based launch
 * checks the DB2 client level and the default JRE, shows a progress indicator, kills any earlier
 * child through closeVE, resolves or catalogs a DB2 alias and node for the connection, then builds
 * a classpath from the plugin's lib folder and starts the child on a background thread. Statements
 * first pass through cleanup, which strips comments and turns host variables into parameter
 * markers. Child stdout and stderr lines go into shared static vectors through reader threads, and
 * a failing exit code is reported to the SQL results view.
 */
package com.ibm.datatools.visualexplain.luw;

import com.ibm.datatools.visualexplain.v9.luw.LUWVEV9Progress;
import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.externalservices.ClientUtil;
import com.ibm.datatools.visualexplain.VisualExplainPlugin;
import com.ibm.datatools.visualexplain.core.util.IVEDispatcher;
import com.ibm.datatools.visualexplain.nls.VisualExplainMessages;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.sql.Connection;
import java.sql.Timestamp;
import java.text.CharacterIterator;
import java.text.StringCharacterIterator;
import java.util.Properties;
import java.util.Random;
import java.util.StringTokenizer;
import java.util.Vector;

import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.sqltools.result.OperationCommand;
import org.eclipse.datatools.sqltools.result.ResultsViewAPI;
import org.eclipse.jdt.launching.IVMInstall;
import org.eclipse.jdt.launching.JavaRuntime;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.MessageBox;
import org.osgi.framework.Bundle;

/**
 * Class to start Visual Explain for LUW in a separate Java process.
 */
public class VELUWLaunch implements IVEDispatcher
{
   /**
    * Single frame reused by every in-process launch; created on first use by the private launch.
    */
   protected static ShowVELUWFrame showVE;

   /**
    * Child Visual Explain process started most recently; closeVE destroys it and resets this to
    * null so the next launch replaces it.
    */
   protected static Process proc2 = null;

   /**
    * Alias, statement and node of the latest process launch, kept in statics and copied into
    * finals before the launcher thread reads them.
    */
   protected static String myAlias;

   protected static String myStmt;

   protected static String myNode;

   /**
    * Install directory of the default JRE; the launcher thread appends a separator once, so later
    * launches reuse the adjusted value.
    */
   protected static String jrePath = "";

   protected static Thread progressThread = null;

   /**
    * Child stderr and stdout lines, shared statically and cleared at the start of each process
    * launch before the reader threads fill them.
    */
   private static Vector<String> errvec = new Vector<String>();

   private static Vector<String> outvec = new Vector<String>();

   /**
    * Set by closeVE when it destroys a child, so that child's exit code of 1 is not reported;
    * reset after every awaited exit.
    */
   private static boolean bProcKilled = false;

   public VELUWLaunch()
   {
   }

   /**
    * In-process path: the statement is cleaned with double quotes escaped, then handed to the
    * shared frame.
    */
   public VELUWLaunch( String aliasName, String param, String myNode )
   {
      param = cleanup(param, true);
      launch(aliasName, param, myNode);
   }

   /**
    * Process path: runs the full connection-based launch below.
    */
   public VELUWLaunch( ConnectionInfo con, String statement )
   {
      launch(con, statement);
   }

   public void launch(ConnectionInfo con, String statement)
   {
      final ConnectionInfo conInfo = con;
      // Only a version 8 client at release 2 or later passes; for example version 8 release 1, or
      // any version 9 client, gets the message and nothing starts.
      if ((ClientUtil.getDB2ClientVersion() == 8 && ClientUtil.getDB2ClientRelease() < 2)
            || ( ClientUtil.getDB2ClientVersion() != 8) ) {
         MessageBox messageBox = new MessageBox(VisualExplainPlugin.getDefault()
               .getWorkbench().getDisplay().getActiveShell(),
               SWT.ICON_INFORMATION);
         messageBox.setText(VisualExplainMessages.VE_TITLE);
         messageBox.setMessage(VisualExplainMessages.VE_CLIENT_NOT_VALID + " V8.2");
         messageBox.open();
         return;
      }

      IVMInstall vmInstall = JavaRuntime.getDefaultVMInstall();
      // A missing default VM leaves jrePath null, which stops the launch with an error box.
      jrePath = vmInstall != null ? vmInstall.getInstallLocation().getAbsolutePath() : null;
      if ( jrePath == null ) {
         MessageBox messageBox = new MessageBox(VisualExplainPlugin.getDefault()
               .getWorkbench().getDisplay().getActiveShell(),
               SWT.ICON_ERROR);
         messageBox.setText(VisualExplainMessages.VE_TITLE);
         messageBox.setMessage ( "JRE path is not set properly in Preferences." );
         messageBox.open();
         return;
      }

      // The progress indicator runs on its own thread so this method can go on to resolve the
      // alias.
      progressThread = new Thread( new Runnable(){
         public void run()
         {
            LUWVEV9Progress.createProgressIndicator();
         }
      });

      progressThread.start();

      try
      {
         // Ends any running Visual Explain child before starting another.
         closeVE();
         AliasInfo aliasInfo = getAliasInfo(con);
         // A null result means the alias could not be found or catalogued; the finally block still
         // stops the progress indicator.
         if ( aliasInfo == null )
            return;
         // Two forms are kept: plainStmt, unescaped, for the argument array on non-Windows
         // systems, and the escaped form, wrapped in quotes inside the single Windows command
         // string.
         final String plainStmt = "-a " + cleanup(statement, false);
         statement = cleanup(statement, true);  
         myAlias = aliasInfo.getAlias();
         myStmt = "-a " + statement;
         myNode = aliasInfo.getNode();
         final String alias = myAlias, stmt = myStmt, node = myNode;
         try
         {
            new Thread(new Runnable()
            {
               public void run()
               {
                  try
                  {
                     Bundle bundle = VisualExplainPlugin.getDefault().getBundle();
                     String pathStr = Platform.resolve(bundle.getEntry("/")).getPath();
                     // The resolved bundle URL path starts with a slash even for a drive path such
                     // as /C:/..., so the slash is dropped where the file separator is not '/'.
                     if ( pathStr.startsWith("/") && '/' != File.separatorChar )
                        pathStr = pathStr.substring(1);
        
                     if ( !jrePath.endsWith( File.separator ) )
                        jrePath += File.separator;
        
                     String libPath = pathStr + "lib";
                     // The Windows command line quotes every classpath entry and the statement so
                     // paths and SQL containing spaces stay single arguments; the java launcher is
                     // expected under jre/bin in the JRE install directory.
                     String javaCmd = "\"" + jrePath + "jre" + File.separator + "bin" 
                        + File.separator + "java\"" + " -cp " + "\"" + libPath
                        + File.separator + "db2java.zip\"" + File.pathSeparator 
                        + "\"" + libPath + File.separator + "Common.jar\"" + File.pathSeparator 
                        + "\"" + libPath + File.separator + "db2dgraph.jar\"" + File.pathSeparator
                        + "\"" + libPath + File.separator + "db2cmn.jar\"" + File.pathSeparator 
                        + "\"" + libPath + File.separator + "db2jdbcext.jar\"" + File.pathSeparator 
                        + "\"" + libPath + File.separator + "db2explain.jar\"" + File.pathSeparator  
                        + "\"" + pathStr + "visualexplain.jar\"" + " " + "com.ibm.datatools.visualexplain.luw.LUWVEMain" + 
                        " " + alias + " " + "\"" + stmt + "\" ";
                     if ( node != null ) {
                        javaCmd += node;     
                     }
                     final Process proc;
                     // Windows gets one command string; other systems get an argument array, which
                     // needs no quoting or escaping.
                     if (System.getProperty("os.name").startsWith("Windows") )
                     {
                        proc = Runtime.getRuntime().exec(javaCmd);
                     }
                     else
                     {
                        Vector<String> cmdList = new Vector<String>();
                        cmdList.add(jrePath + "jre" + File.separator + "bin" + File.separator + "java");
                        cmdList.add("-cp");
                        cmdList.add(libPath + File.separator + "db2java.zip" + File.pathSeparator
                              + libPath + File.separator + "Common.jar" + File.pathSeparator
                              + libPath + File.separator + "db2dgraph.jar" + File.pathSeparator
                              + libPath + File.separator + "db2cmn.jar" + File.pathSeparator
                              + libPath + File.separator + "db2jdbcext.jar" + File.pathSeparator
                              + libPath + File.separator + "db2explain.jar" + File.pathSeparator
                              + pathStr + "visualexplain.jar");
                        cmdList.add("com.ibm.datatools.visualexplain.luw.LUWVEMain");
                        cmdList.add(alias);
                        cmdList.add(plainStmt);
                        if ( node != null ) {
                           cmdList.add(node);
                        }
                        String[] cmd = cmdList.toArray(new String[cmdList.size()]);
                        proc = Runtime.getRuntime().exec(cmd);
                     }

                     // Published statically so closeVE can destroy this child from a later launch.
                     proc2 = proc;
                     outvec.clear();
                     errvec.clear();
                     int rc = 0;
                     // Both streams are drained on their own threads so the child cannot block on
                     // a full pipe, and the joins below wait until every line is collected.
                     Thread t1 = new Thread(){
                        public void run() 
                        {
                           try {           
                              getProcessOutput(proc, outvec);
                           } catch (Exception e) {
                              e.printStackTrace();
                           }
                        }
                     };
                     Thread t2 = new Thread() {
                        public void run() {
                           try {
                              getProcessErrors(proc, errvec);
                           } catch (Exception e) {
                              e.printStackTrace();
                           }
                        }
                     };
                     t1.start();
                     t2.start();

                     boolean keepTrying = true;
                     try
                     {
                        // exitValue succeeds only if the child has already ended; otherwise it
                        // throws IllegalThreadStateException and the waitFor loop below takes
                        // over.
                        rc = proc.exitValue();
                        t1.join();
                        t2.join();
                        // A destroyed child may end with code 1 without being reported, while a
                        // child that was not destroyed is reported for any positive code.
                        if ((rc > 1 && bProcKilled) || (rc > 0 && !bProcKilled ))
                        {           
                           processJobOutput ( conInfo, rc );
                        }  
                        bProcKilled = false;
                        keepTrying = false;
                     }
                     catch( IllegalThreadStateException e )
                     {
                        rc = 0;
                     }
                     while ( keepTrying )
                     {
                        try
                        {            
                           rc = proc.waitFor ();
                           t1.join();
                           t2.join();
                           if ((rc > 1 && bProcKilled) || (rc > 0 && !bProcKilled ))
                           {
                              processJobOutput ( conInfo, rc );            
                           }  
                           bProcKilled = false;
                           keepTrying = false;
                        }
                        catch( InterruptedException e )
                        {
                           // An interrupted wait pauses half a second and waits on the same
                           // process again.
                           try{
                              Thread.sleep(500);
                           }
                           catch( Exception e2 )
                           {}
                        }
                     }    
                  }
                  catch( Exception ee )
                  {
                     ee.printStackTrace();
                     VisualExplainPlugin.getPlugin().writeLog(Status.ERROR, 0, ee.getMessage(), ee);

                  }
               }
            }).start();
         }
         catch( Exception e )
         {
            e.printStackTrace();
            VisualExplainPlugin.getPlugin().writeLog(Status.ERROR, 0, e.getMessage(), e);
         }
      }
      finally 
      {
         // Runs once the launcher thread has been started, not when the child exits, so the
         // progress indicator covers only alias resolution and process start.
         new Thread(new Runnable(){
            public void run()
            {
               LUWVEV9Progress.stopIt();
            }
         }).start();
      }
   }

   /**
    * The JDBC-connection dispatcher forms take no action for LUW.
    */
   public void launch(Connection con, String sql, String schema, boolean spTrace,
         Properties regProps, String tracePath)
   {

   }

   public void launch(String sqlStmt, Connection con, String sqlid, int queryno)
   {

   }

   /**
    * Always returns null.
    */
   public String getXMLData()
   {

      return null;
   }

   /**
    * Returns "" for null or empty input; otherwise strips comments, maps host variables to '?',
    * optionally escapes double quotes, and trims the result.
    */
   public static String cleanup(String statement, boolean escapeDoubleQuotes)
   {
      if (statement != null && !statement.equals(""))
      {
         StringBuffer ret = new StringBuffer();

         // check sql or xquery statement.
         boolean SQL = true;
         StringBuffer noComments = new StringBuffer();
         StringTokenizer token = new StringTokenizer(statement);
         String currentToken = "";
         int idx = 0;
         
         // The statement is XQuery when its first token is "xquery", or when it opens with an XML
         // comment and the first token after the first "-->" is "xquery".
         if( token.hasMoreTokens() ) {
            currentToken = token.nextToken();
            if ( currentToken.equalsIgnoreCase("xquery") )
            {
               SQL = false;
            } else 
               if (  currentToken.startsWith( "<!--" ) ) {
                  idx = statement.indexOf("-->");
                  if ( idx != -1 ) {
                     token = new StringTokenizer ( statement.substring(idx + "-->".length()));
                     if ( token.hasMoreTokens() )
                     {
                        if ( token.nextToken().equalsIgnoreCase("xquery") )
                           SQL = false;                   
                     }
                  }
            }   
         }
         
         if (SQL)
            // strip one line -- comments if input is SQL statement
         {
            if( statement.indexOf("--") != -1 )
            {
               // Tokenizing on newlines skips empty lines; each kept line is trimmed and joined
               // with a leading space, so "select 1 -- x\nfrom t" becomes " select 1  from t".
               StringTokenizer stk = new StringTokenizer(statement, "\n");
         
               while (stk.hasMoreTokens())
               {
                  String currentLine = stk.nextToken().trim();        
                  if (!currentLine.startsWith("--"))
                  {
                     idx = currentLine.indexOf("--");
                     if ( idx != -1 ) {
                        noComments.append (" " + currentLine.substring( 0, idx ) ); 
                     }
                     else   
                        noComments.append (" " + currentLine);
                  }
         
               }
            }
            else 
               noComments.append(statement);
         }   
         else {
            // strip XML comments if input is XQuery statement
            if ( statement.indexOf("<!--") != -1 ) {
               StringTokenizer stk = new StringTokenizer ( statement, "\n" );
               idx = 0;
               // Tracks whether an unclosed XML comment is open, so lines inside a multi-line
               // comment are dropped until one containing "-->" appears.
               boolean firstcomment = false;
               while (stk.hasMoreTokens())
               {
                  String current = stk.nextToken().trim();
                  if ( current.startsWith("<!--") ) {
                     firstcomment = true; 
                     idx = current.indexOf("-->");
                     if ( idx != -1 ) {
                        //get rid of the Matched <!-- -->.
                        noComments.append( " " + current.substring( idx + "-->".length() ));
                        firstcomment = false;
                     }
                  } else {
                        idx = current.indexOf("<!--");
                        if ( idx != -1 ) {
                           firstcomment = true; 
                           noComments.append( " " + current.substring(0,idx) );
                           idx = current.indexOf("-->");
                           if ( idx != -1 ) {
                             //get rid of the Matched <!-- -->.
                             noComments.append( " " + current.substring( idx + "-->".length() ));
                             firstcomment = false;
                           }
                        } else {
                           // Only the text after "-->" survives on the line that closes a
                           // multi-line comment.
                           if( current.indexOf("-->") != -1 ) {
                              firstcomment = false;
                              noComments.append( " " + current.substring(current.indexOf("-->") + "-->".length()));
                           } else 
                              if( !firstcomment) {
                                 noComments.append(" " + current);
                              }
                        }
                  }
               }
            } 
            else 
               noComments.append(statement);
         }
         
         StringBuffer built = new StringBuffer();         
         String tmpStr = noComments.toString();

         CharacterIterator iterator = new StringCharacterIterator(tmpStr);
         char character = iterator.first();
         // Quote state is tracked only for SQL, so a colon inside a string literal or quoted
         // identifier is left as it is.
         boolean firstSingle = false;
         boolean firstDouble = false;

         while (character != CharacterIterator.DONE)
         {
            switch (character)
            {               
               case '\'':
                  if (SQL)
                  {
                     if (firstSingle)
                        firstSingle = false;
                     else
                        firstSingle = true;
                  }
                  built.append(character);
            
                  break; 
               case '"':
                  if (SQL)
                  {
                     if (firstDouble)
                        firstDouble = false;
                     else
                        firstDouble = true;
                  }

                  // With escaping on, "T" is emitted as \"T\" so the statement can sit inside the
                  // quoted Windows command argument.
                  if (escapeDoubleQuotes)
                     built.append("\\\"");
                  else
                     built.append(character);
                  break;

               // Outside quotes in SQL, a host variable runs from the colon up to whitespace, ',',
               // ')' or the end; for example "where c = :hv and" becomes "where c = ? and".
               case ':':
                  if (firstSingle || firstDouble || !SQL)
                  {
                     built.append(character);
 
                  } else {
                     // replace the host variable with a parameter marker
                     built.append("?");
                     character = iterator.next();
                     while (character != CharacterIterator.DONE && !Character.isWhitespace(character)
                           && character != ',' && character != ')')
                        character = iterator.next();
                     // Steps back one character so the terminator after the variable name is
                     // handled by the next pass of the loop.
                     iterator.previous();
                  }

                  break;               
                              
               default:
                  built.append(character);
                  break;
            }

            character = iterator.next();
         }
         ret = built;

         if (ret != null)
            return ret.toString().trim();
         else 
            return "";
      }
      else
         return "";
   }

   private void launch(String aliasName, String param, String myNode)
   {
      // The first call creates the shared frame; later calls only reset its alias, statement and
      // node before running it.
      if (showVE == null)
         showVE = new ShowVELUWFrame(aliasName, param, myNode);
      else
         showVE.setValue(aliasName, param, myNode);

      showVE.execute();
   }

   /**
    * Returns null when the connection is null, the URL cannot be parsed, or a needed alias cannot
    * be catalogued.
    */
   protected AliasInfo getAliasInfo ( ConnectionInfo myCon )
   {
      if (myCon == null)
         return null;

      String myAlias = null;
      String myNode = null;
      
      IConnectionProfile profile = myCon.getConnectionProfile();

      String dbName = ConnectionProfileUtility.getDatabaseName(profile);
      String url = ConnectionProfileUtility.getURL(profile);

      // A URL without "//" is taken as the prefix plus an alias; the nine-character prefix is
      // skipped, so "jdbc:db2:SAMPLE" yields alias "SAMPLE" with no node.
      if (url.indexOf("//") == -1)
      {
         if (url.length() > 9)
         {
            return new AliasInfo(url.substring(9), myNode);
         } 
         else 
            return null;
      }

      StringTokenizer st = new StringTokenizer(url, "//");

      if (!st.hasMoreTokens())
         return null;

      st.nextToken();

      if (!st.hasMoreTokens())
         return null;

      StringTokenizer st1 = new StringTokenizer(st.nextToken("/"), ":");

      if (!st1.hasMoreTokens())
         return null;

      String hostName = st1.nextToken();

      if (!st1.hasMoreTokens())
         return null;

      String portNum = st1.nextToken();
      ClientUtil.cleanAliases();

      myAlias = ClientUtil.findAlias(hostName, portNum, dbName);
      // A random number from 0 to 9999 names both the temporary node and alias, for example 1234
      // gives node n1234 and alias a1234.
      if (myAlias == null)
      {
         // no cataloged alias yet: catalog a temporary node and alias
         int randInt = (int) (new Random().nextDouble() * 10000);
         myNode = "n" + randInt;
         myAlias = "a" + randInt;
         String cmd1 = "";
         String cmd2 = "";
         if ( System.getProperty("os.name").startsWith("Windows") )
         {
            cmd1 = "db2cmd -c -w -i db2 catalog tcpip node " + myNode + " remote " + hostName + " server " + portNum;
            cmd2 = "db2cmd -c -w -i db2 catalog database " + dbName + " as " + myAlias + " at node " + myNode;    
         }
         else
         {
            cmd1 = "db2 catalog tcpip node " + myNode + " remote " + hostName + " server " + portNum;
            cmd2 = "db2 catalog database " + dbName + " as " + myAlias + " at node " + myNode;    
         }

         try
         {
            Process proc1 = Runtime.getRuntime().exec(cmd1);
            // Each catalog command's output is drained before waitFor, and a nonzero exit ends the
            // chain with a logged error and a null alias.
            ShowVELUWFrame.drain(proc1);
            if ( proc1.waitFor () != 0 )
               throw new Exception ( VisualExplainMessages.VE_LUW_CREATE_NODE_FAILED );
            // This local proc2 hides the static field, so catalogued-alias commands never touch
            // the tracked Visual Explain child.
            Process proc2 = Runtime.getRuntime().exec(cmd2);
            ShowVELUWFrame.drain(proc2);
            if ( proc2.waitFor () != 0 )
               throw new Exception ( VisualExplainMessages.VE_LUW_CREATE_ALIAS_FAILED );
         } catch( Exception e ) {
            VisualExplainPlugin.getPlugin().writeLog(Status.ERROR, 0, e.getMessage(), e);
            myAlias = null;
         }
      }

      if (myAlias == null ) {
         // When a temporary node was created but the alias failed, the node is uncatalogued;
         // failures there are ignored since null is returned either way.
         if ( myNode != null ) {
            String cmd1 = System.getProperty("os.name").startsWith("Windows")
                  ? "db2cmd -c -w -i db2 uncatalog node " + myNode
                  : "db2 uncatalog node " + myNode;
            try
            {
               Process proc1 = Runtime.getRuntime().exec(cmd1);
               ShowVELUWFrame.drain(proc1);
               if ( proc1.waitFor () != 0 )
                  throw new Exception ( VisualExplainMessages.VE_LUW_CLEANUP_NODE_FAILED );
            } catch( Exception e ) {
               // at this point, we cannot do anything anymore.
            }           
         }
         return null;
      }
      return new AliasInfo(myAlias,myNode);
   }

   /**
    * Stops a visible progress indicator and destroys the current child, setting bProcKilled so
    * that child's exit code of 1 is not reported.
    */
   public static void closeVE()
   {
      if ( LUWVEV9Progress.progressIndicator != null)
         if ( LUWVEV9Progress.progressIndicator.isVisible() )
            LUWVEV9Progress.stopIt();

      if (proc2 != null )
      {      
         proc2.destroy();
         bProcKilled = true;
         proc2 = null;
      }
   }

   /**
    * Returns the default VM's display name, or null when no default VM is configured.
    */
   public static String getDefaultVMInstallName ()
   {     
      IVMInstall install = JavaRuntime.getDefaultVMInstall();
      if ( install != null )
         return  install.getName();
      else
         return null;            
   }

   /**
    * Alias and node pair; node is null when an existing alias was found or the URL held no "//".
    */
   class AliasInfo
   {

      private String alias;

      private String node;
      
      public AliasInfo(String alias, String node)
      {
         this.alias = alias;
         this.node = node;
      }
      
      public String getAlias()
      {
         return alias;
      }

      public String getNode()
      {
         return node;
      }
   }

   /**
    * Reads stdout lines into vec until end of stream; any read error simply ends the loop, and the
    * reader is closed afterwards.
    */
   private void getProcessOutput ( Process process, Vector<String> vec ) 
   {   
      BufferedReader br = null; 
      br = new BufferedReader( new InputStreamReader (process.getInputStream ()));
      boolean moreLines = true;
      String inline = null;
      try {      

         while ( moreLines ){
            inline = br.readLine();
            if ( inline == null )
               moreLines = false;
            else       
               vec.add(inline);
         }
      } 
      catch ( Exception e ) {
         moreLines = false;
      }
      try
      {
         if ( br != null )
            br.close();
      }
      catch( IOException ioe )
      {      
      }
   }

   /**
    * Same as getProcessOutput but reads the child's stderr.
    */
   private void getProcessErrors ( Process process, Vector<String> vec )
   {
      BufferedReader br = null; 
      br = new BufferedReader( new InputStreamReader (process.getErrorStream ()));
      boolean moreLines = true;
      String inline = null;
      try {
         while ( moreLines ){
            inline = br.readLine();
            if ( inline == null )
               moreLines = false;
            else       
               vec.add(inline);
         }                     

      } 
      catch ( Exception e ) {
         moreLines = false;
      }  
      try
      {
         if ( br != null )
            br.close();
      }
      catch( IOException ioe )
      {
      }
   }

   private static void processJobOutput( ConnectionInfo conInfo, int rc)
   {      
      // Outside Windows, exit codes 129 and 137 are 128 plus the signal number, so a child ended
      // by a signal produces no report.
      if ( !System.getProperty("os.name").startsWith("Windows") &&     //If not Windows
           ( rc == 129 || rc == 137 ) ) //if ended by SIGHUP or SIGKILL
      {
         return;
      }

      // First message line, for example "<timestamp> <finished text> RC = 2".
      String outputStr = new Timestamp(System.currentTimeMillis())
            + " "  + VisualExplainMessages.VE_LAUNCH_FINISHED 
            + " RC = " + rc + "\n";

      ResultsViewAPI ovapi = ResultsViewAPI.getInstance();

      IConnectionProfile profile = conInfo.getConnectionProfile();
      String dbName = ConnectionProfileUtility.getDatabaseName(profile);

      OperationCommand ovcmd = new OperationCommand(
            1,
            VisualExplainMessages.VE_TITLE,
            VisualExplainMessages.VE_TITLE, profile.getName(),
            dbName);

      ovapi.appendPlainMessage(ovcmd, outputStr);

      // On a positive code the status becomes 6 and stderr lines are shown; without stderr the
      // status becomes 4 and stdout lines are shown.
      if (rc > 0)
      { 
         ovapi.updateStatus( ovcmd, 6 );
         if (VELUWLaunch.errvec.size() > 0)
         {
            outputStr = VELUWLaunch.errvec.toString();
         } 
         else 
         {
            ovapi.updateStatus( ovcmd, 4 );
            if (VELUWLaunch.outvec.size() > 0) 
            {
               outputStr = VELUWLaunch.outvec.toString();
            }
         }
      } 
      else 
      {  
         // For other codes the status becomes 3, then 4 if stderr has lines, which are shown in
         // place of stdout.
         ovapi.updateStatus( ovcmd, 3 );

         if (VELUWLaunch.errvec.size() > 0)
         {            
            ovapi.updateStatus( ovcmd, 4 );
            outputStr = VELUWLaunch.errvec.toString();
         } 
         else 
         {            
            if (VELUWLaunch.outvec.size() > 0) 
            {
               outputStr = VELUWLaunch.outvec.toString();
            }
         }
      }
             
      // Vector.toString renders lines as "[a, b]"; with both vectors empty the first message line
      // is appended a second time.
      ovapi.appendPlainMessage(ovcmd, outputStr);    
   }
   
   /**
    * Builds a text trace: "cause message" on the first line, then one "at Class.method ( line)"
    * line per stack frame; a missing cause prints as "null".
    */
   public static String getStackString(Exception e)
   {
     StackTraceElement[] st = e.getStackTrace();
     StringBuffer stackstr = new StringBuffer(); 
     String msg = e.getCause() + " " + e.getMessage() + "\n";
     stackstr.append ( msg );
     for (int i = 0; i < st.length; i++)
     {
       stackstr.append("at " + st[i].getClassName() + "." 
                       + st[i].getMethodName() + " (" 
                       + " " + st[i].getLineNumber() + ")" + "\n");
     }
     return stackstr.toString();        
   }
}
