/*
 * Interactive command-line SQL runner over a JDBC driver loaded by class name. main turns the
 * first argument into a "jdbc:cac:" URL, takes an optional user id and password, and collects
 * -DNAME=VALUE options into the shared defaultProperties; doMain applies them through
 * parseProperties, opens a one-connection pool, then reads standard input, joining lines until one
 * holds a semicolon and passing that statement to doExecute. doExecute either handles a SET, .SET,
 * HELP, .HELP, .API or quit command, or prepares the SQL on the current pooled connection, records
 * it in that connection's statement cache and runs it through executeSQL. connectionID and
 * statementID are 1-based positions in the pool and in the statement cache, with 0 meaning none.
 */
package com.ibm.cac.cacjdbctest;

import com.ibm.cac.jdbc.cacversion;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.sql.DatabaseMetaData;
import java.sql.Driver;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

public class Cacsamp
{
   /**
    * Counts empty, comment and continuation lines as they are consumed; a line that ends a
    * statement is not counted, and the value appears only in error messages.
    */
   private int         nooflines = 0;

   // Connection options
   private boolean     autoCommitFlag = true;
   /**
    * Option names are matched in uppercase, both against -D option names, which
    * getOptionPropertyName uppercases, and as prefixes of SET and .SET argument tokens.
    */
   public static final String  propertyAutoCommit = "AUTOCOMMIT";

   /**
    * When true, a failing statement is rethrown out of doMain and ends the session; when false,
    * the error is printed and reading continues.
    */
   private boolean     stopOnErrorFlag = false;
   public static final String  propertyStopOnError = "STOPONERROR";

   /**
    * When false, each statement's PreparedStatement is closed and the cache cleared right after it
    * runs, so statementID drops back to 0.
    */
   private boolean     statementCacheFlag = false;
   public static final String  propertyStatementCache = "STATEMENTCACHE";

   /**
    * Decides whether doPrintSQLException appends the exception message after the error code and
    * SQLSTATE.
    */
   private boolean     sqlMessageFlag = true;
   public static final String  propertySqlMessage = "SQLMESSAGE";

   private String                     url;
   private String                     userID;
   private String                     password;
   /**
    * 1-based index into connectionPool; 0 means no current connection, for which
    * getPooledConnection returns null.
    */
   private int connectionID;
   /**
    * Set to the statement cache size right after CreateStatement, so it names the newest cached
    * entry as a 1-based position.
    */
   private int statementID;

   /**
    * Holds CacTestPooledConnection elements; only PoolConnections grows or shrinks it, and callers
    * then set connectionID to the new size.
    */
   private Vector                connectionPool = new Vector();
   /**
    * Taken once from the first pooled connection after startup.
    */
   private Driver                driver;

   /**
    * Static because main fills it before any instance exists; it is read once, by parseProperties
    * at the start of doMain.
    */
   private static Properties defaultProperties = new Properties();

   private static final String sampleVersion       = "0.17";
   private static final String driverName          = "com.ibm.cac.jdbc.Driver";
   private static final String prompt              = "SQLTest> ";


   //--------------------------------------------------------------------------------------------------------------------
   // CONSTRUCTOR
   //--------------------------------------------------------------------------------------------------------------------
   public Cacsamp(String url, String name, String pass)
   {
      // Only stores the URL and credentials; no connection is opened until doMain calls
      // PoolConnections, which passes these to each new pooled connection.
      this.url = url;
      userID = name;
      password = pass;
   }

   //--------------------------------------------------------------------------------------------------------------------
   // MAIN
   //--------------------------------------------------------------------------------------------------------------------
   public static void main(String args[])
      throws Exception
   {
      // Initialization : load the driver in memory
      try
      {
         // Loading the class by name lets the JDBC driver register itself; a failure is reported
         // and rethrown, so no connection is attempted.
         Class.forName(driverName);
      }
      catch (Exception e)
      {
         System.out.println("Class Load error(" + driverName + "):" + e.toString());
         throw e;
      }

      // Empty strings are what reach the connection when the user id or password is omitted.
      String userid = "";
      String passwd = "";
      String dsn = "";

      // check command line arguments
      if (args.length == 0)
      {
         // Without a data source argument the usage text is printed and the process exits with
         // status 1.
         doShowUsage();
         System.exit(1);
      }

      // For example, the argument "tcp/host/port" yields the URL "jdbc:cac:tcp/host/port".
      dsn = "jdbc:cac:" + args[0];

      // process all options
      // Option items are in format: -DPROPERTY=VALUE, they are stored
      // into defaultProperties.  At the end, when the main parsing routine
      // is called, the defaultProperties are used to set connection 
      // options default values.

      for (int n = 1; n < args.length; n++)
      {
         // Position decides the meaning of a non-option argument: with args {dsn,
         // "-DAUTOCOMMIT=OFF", "x"}, n=1 is an option and n=2 makes "x" the password, not the user
         // id; a non-option at position 3 or later throws.
         if (isOptionProperty(args[n]) == true)
         {
            // Both name and value are uppercased, so "-Dautocommit=off" is stored as
            // AUTOCOMMIT=OFF.
            defaultProperties.put(getOptionPropertyName(args[n]), getOptionPropertyValue(args[n]));
         }
         else if (n == 1)   // userid
         {
            userid = args[1];
         }
         else if (n == 2)   // password
         {
            passwd = args[2];
         }
         else
         {
            throw new Exception("Invalid option (" + n + "):" + args[n]);
         }
      }

      (new Cacsamp(dsn, userid, passwd)).doMain();
   }

   //--------------------------------------------------------------------------------------------------------------------
   //
   //--------------------------------------------------------------------------------------------------------------------
   protected void doMain()
      throws Exception
   {
      // Must run before PoolConnections so the first connection is opened with the AUTOCOMMIT
      // option from the command line; an invalid ON/OFF value throws here, before any connection.
      parseProperties(defaultProperties);

      // lets start ! connect to database
      LineNumberReader keyb = null;
      
      try
      {
         keyb = new LineNumberReader(new BufferedReader(new InputStreamReader(System.in)));

         // open connection
         PoolConnections(1);
         // The pool now holds one connection, so connectionID becomes 1 and getPooledConnection(1)
         // returns element 0.
         setConnectionID(connectionPool.size());
         driver = getPooledConnection(getConnectionID()).getDriver();
      }
      catch (Exception e)
      {
         // A connection failure is printed and rethrown, ending the program before any input is
         // read.
         System.out.println("Error Connecting:" + e.toString());
         throw e;
      }

      // execute sql statements
      try
      {
         // The prompt is printed once here and again only after each executed statement, not after
         // continuation lines.
         System.out.print(prompt);
         System.out.flush();

         boolean  quit = false;
         String   line = null;
         // buffer gathers the lines of one statement until a line with a semicolon arrives;
         // firstInBuffer stays true while the statement is still on its first line and decides how
         // it is echoed.
         StringBuffer buffer = new StringBuffer();
         boolean  firstInBuffer = true;
         while (!quit)
         {
            String next;
            // A null line means end of input; the loop ends at once, without the
            // PoolConnections(0) step that the quit command performs.
            line = keyb.readLine();
            if (line == null)
            {
               // end of the file
               quit = true;
               break;
            }

            // Empty lines are skipped before isComment is called, because isComment reads the
            // first character and needs a non-empty line.
            if (0 == line.length())
            {
               // empty line
               ++nooflines;
               continue;
            }

            // Comments are recognized only in the first column; an indented "--" line is treated
            // as statement text.
            if (isComment(line))
            {
               // echo comment line
               ++nooflines;
               System.out.println(line);
               System.out.flush();
               continue;
            }

            // see if one statement is separated in multiple lines
            // if so, we need to combine the multiple lines into one
            // single line.
            int semicolon = line.lastIndexOf(';');
            // lastIndexOf finds a semicolon anywhere in the line, so any semicolon, even inside a
            // quoted value or trailing text, marks the line as the end of a statement.
            if (semicolon != -1)
            {
               String lastPart = new String(line.substring(semicolon + 1, line.length()));
               for (int i = 0; i < lastPart.length(); ++i)
                  if (lastPart.charAt(i) == '-')
                  {
                     break;
                  }
               // The final line of a multi-line statement is echoed here, matching the echo of its
               // earlier lines in the continuation branch below.
               if (firstInBuffer == false)
               {
                  System.out.println(line);
                  System.out.flush();
               }
            }

            // A line without a semicolon is either the quit command or a continuation of the
            // statement being gathered.
            if (-1 == semicolon)
            {
               // check if this line represents the end of the stream
               if (0 == buffer.length() && isExit(line))
               {
                  // Quit is recognized only when nothing is buffered; isExit accepts any line
                  // whose first non-blank character is Q, or that starts with .Q. All pooled
                  // connections are closed and connectionID becomes 0.
                  try
                  {
                     PoolConnections(0);
                     setConnectionID(connectionPool.size());
                  }
                  catch (Exception e)
                  {
                     // A failure while closing connections is printed, and the session still ends.
                     e.printStackTrace();
                     System.out.println(e.toString());
                  }
                  quit = true;
               }
               else
               {
                  // Continuation lines are echoed and appended as they are, with no separator
                  // added, so any space between the joined lines must be part of the line text
                  // itself.
                  System.out.println(line);
                  System.out.flush();

                  buffer.append(line);
                  firstInBuffer = false;
                  ++nooflines;
               }
            }
            else
            {
               // The line with the semicolon is appended too, so the statement text keeps its
               // semicolon; doExecute removes it only from its copy used for command matching.
               buffer.append(line);

               StringTokenizer tokenizer = null;
               int index_cntr = 0;

               // OK. now we have a line that contains a whole statement.
               // The last char of this statement could be : (;)
               // All leading whitespaces are removed.

               for (int i = 0; i < buffer.length(); ++i, ++index_cntr)
               {
                  // Counts leading spaces and tabs; index_cntr moves with i, so for "  \tSELECT"
                  // the loop stops at 3 and the statement starts at "SELECT".
                  if (buffer.charAt(i) != ' ' && buffer.charAt(i) != '\t')
                  {
                     break;
                  }
               }

               next = new String(buffer.substring(index_cntr));
               tokenizer = new StringTokenizer(next);

               // echo executing statement
               if (firstInBuffer == true)
               {
                  // A one-line statement is echoed in full; a multi-line one was already echoed
                  // line by line, so only its first token is shown, as in "Executing Statement
                  // <SELECT ...>".
                  System.out.println("Executing Statement <" + next + ">");
               }
               else
               {
                  if (tokenizer.hasMoreTokens())
                  {
                     String token = tokenizer.nextToken();
                     System.out.println("Executing Statement <" + token + " ...>");
                  }
                  else
                  {
                     System.out.println("Executing Statement <" + next + " ...>");
                  }
               }

               // Check the first token now to make sure that there
               // is a command

               if (!new StringTokenizer(next).hasMoreTokens())
               {
                  // This exception is thrown outside the try below, so it leaves doMain whatever
                  // STOPONERROR is set to.
                  String str = "Syntax Error at line <" + nooflines + "> <" + line + ">";
                  System.out.println(str);
                  throw new Exception(str);
               }

               // Check for END/QUIT
               try
               {
                  // doExecute returns true only for the quit command; SQL errors are printed
                  // through doPrintSQLException, other errors with a stack trace, and either is
                  // rethrown only when STOPONERROR is ON.
                  quit = doExecute(next);
               }
               catch (SQLException s)
               {
                  doPrintSQLException(s);
                  if (stopOnErrorFlag == true)
                  {
                     throw s;
                  }
               }
               catch (Exception ex)
               {
                  ex.printStackTrace();
                  System.out.println("Error at line number <" + nooflines
                           + ">\nexecuting <" + next + ">:\n" + ex.toString());
                  if ( stopOnErrorFlag == true )
                  {
                     throw ex;
                  }
               }

               // No prompt is printed once quit has been requested.
               if ( quit == false )
               {
                  System.out.print(prompt);
                  System.out.flush();
               }

               // reset the buffer
               buffer = new StringBuffer();
               // The buffer is reset after a successful statement and after one whose error was
               // swallowed, so the next line always starts a new statement.
               firstInBuffer = true;
            }
         }
      }
      catch (IOException e)
      {
         // A read failure on standard input is reported and rethrown, ending the session.
         System.out.println("IO Error " + e.toString());
         throw e;
      }
   }

   //--------------------------------------------------------------------------------------------------------------------
   // EXECUTE SQL STATEMENT
   // INPUT:
   //    sql        - SQL statement
   // RETURN VALUES:
   //    return     - true if we have to stop/exit from the app
   //--------------------------------------------------------------------------------------------------------------------
   protected boolean doExecute(String sql)
      throws Exception
   {
      boolean done = false;
      // Commands are matched on an uppercased, trimmed copy with the last semicolon removed, such
      // as "set autocommit off;" becoming "SET AUTOCOMMIT OFF"; the SQL handed to the database is
      // still the original sql text.
      String trimmedSQL = removeLastSemicolon(sql.toUpperCase().trim());
      StringTokenizer tokenizer = new StringTokenizer(trimmedSQL);
      String token = null;

      // check command liked by SET
      if (tokenizer.hasMoreTokens())
      {
         token = tokenizer.nextToken().trim();
      }
      else
      {
         throw new Exception("Syntax Error: No token");
      }

      // Matching is by prefix, so "SETX" is also taken as SET and "HELPME" as HELP; ".SET" needs
      // its own test because "SET" is not a prefix of it.
      if (0 == token.indexOf("SET"))
      {
         doSetCommands(tokenizer);
      }
      else if (0 == token.indexOf(".SET"))
      {
         doSetExtendedCommands(tokenizer);
      }
      else if (0 == token.indexOf("HELP"))
      {
         doHelp();
      }
      else if (0 == token.indexOf(".HELP"))
      {
         doHelpExtended();
      }
      else if (0 == token.indexOf(".API"))
      {
         // .API reparses the original text so the API name and its arguments keep their case,
         // since doApiCall matches the name case-sensitively; the first token, ".API" itself, is
         // skipped.
         String api_call = removeLastSemicolon(sql);
         tokenizer = new StringTokenizer(api_call);

         // advance one token
         tokenizer.nextToken();
         doApiCall(tokenizer);
      }
      else if (isExit(token))
      {
         done = true;
      }
      else
      {
         // else is the sql statement

         int category = CacTestCachedStatement.Category(sql);
         // The category from CacTestCachedStatement.Category decides below whether a
         // PreparedStatement is created and how executeSQL runs the statement.
         PreparedStatement s;

         // COMMIT (2) and ROLLBACK (3) need no PreparedStatement
         if (2 != category && 3 != category)
         {
            // Requires a current connection: with connectionID 0, getPooledConnection returns
            // null.
            s = getPooledConnection(getConnectionID()).getConnection().prepareStatement(sql);
         }
         else
         {
            s = null;
         }

         // The cache entry keeps the category, the text and the PreparedStatement, which is null
         // for COMMIT and ROLLBACK.
         getPooledConnection(getConnectionID()).CreateStatement(category, sql, s);

         // The new entry is taken to be the last in the cache, so its 1-based position equals the
         // cache size.
         setStatementID(getPooledConnection(getConnectionID()).getStatementCacheSize());

         if (statementCacheFlag == true)
         {
            // With caching ON, the printed number is the statement ID under which the entry stays
            // in the cache.
            System.out.println("Statement Cached <" + getStatementID() + ">");
         }

         // execute sql statement
         executeSQL(getConnectionID(), getStatementID());

         // Only the newest statement's PreparedStatement is closed here, since with caching OFF
         // the cache holds just that one entry before being cleared.
         if (statementCacheFlag == false)
         {                          // if statement cache is not on
            PreparedStatement p = getPooledConnection(getConnectionID()).getStatementCache(getStatementID())
               .getPreparedStatement();
            if (p != null)
            {
               p.close();
            }
            getPooledConnection(getConnectionID()).ClearSatementCache();
            setStatementID(0);
         }
      }
      return done;
   }


   //--------------------------------------------------------------------------------------------------------------------
   // SET COMMANDS
   //    SET [AUTOCOMMIT ON|OFF | STOPONERROR ON|OFF]
   //        [ENV]
   //--------------------------------------------------------------------------------------------------------------------
   protected void doSetCommands(StringTokenizer tokenizer)
      throws SQLException, Exception
   {
      String token;

      // Tokens here come from the uppercased command text and are matched by prefix; SET with no
      // argument prints the settings through doShow.
      if (tokenizer.hasMoreTokens())
      {
         token = tokenizer.nextToken();
         if (token.indexOf(propertyAutoCommit) == 0)
         {
            parseSetAutoCommit(tokenizer);
         }
         else if (token.indexOf(propertyStopOnError) == 0)
         {
            // Plain SET also accepts STOPONERROR, parsed the same way as under .SET.
            parseSetStopOnError(tokenizer);
         }
         else if (token.indexOf("ENV") == 0)
         {
            showSystemProperties();
         }
         else
         {
            throw new Exception("Syntax Error: Invalid SET argument");
         }
      }
      else
      {
         // show all SET options
         doShow();
      }
   }

   //--------------------------------------------------------------------------------------------------------------------
   // SET EXTENDED COMMANDS
   //    SET [AUTOCOMMIT ON/OFF]
   //--------------------------------------------------------------------------------------------------------------------
   protected void doSetExtendedCommands(StringTokenizer tokenizer)
      throws SQLException, Exception
   {
      String token;

      // Accepts every SET argument and adds STATEMENTCACHE, SQLMESSAGE and CONNECTIONPOOL; .SET
      // alone prints the extended settings.
      if (tokenizer.hasMoreTokens())
      {
         token = tokenizer.nextToken();
         if (token.indexOf(propertyAutoCommit) == 0)
         {
            parseSetAutoCommit(tokenizer);
         }
         else if (token.indexOf(propertyStopOnError) == 0)
         {
            parseSetStopOnError(tokenizer);
         }
         else if (token.indexOf(propertyStatementCache) == 0)
         {
            if (tokenizer.hasMoreTokens())
            {
               String value = tokenizer.nextToken();
               // Strips any semicolon still attached to the value before it is parsed as ON or
               // OFF.
               int semicolon = value.lastIndexOf(';');
               if (semicolon != -1)
               {
                  value = value.substring(0, semicolon);
               }
               statementCacheFlag = toBoolValue(statementCacheFlag, value);
               System.out.println("StatementCache is " + toOnOffValue(statementCacheFlag));
               if (statementCacheFlag == false)
               {
                  // Turning caching off closes every cached PreparedStatement: i runs from size-1
                  // down to 0 and entry i+1 is read, so for a size of 3 positions 3, 2 and 1 are
                  // visited; null entries from COMMIT or ROLLBACK are skipped.
                  for (int i = getPooledConnection(getConnectionID()).getStatementCacheSize() - 1;
                       i >= 0; --i)
                  {
                     PreparedStatement p = getPooledConnection(getConnectionID()).getStatementCache(i + 1)
                        .getPreparedStatement();
                     if (p != null)
                     {
                        p.close();
                     }
                  }
                  getPooledConnection(getConnectionID()).ClearSatementCache();
                  setStatementID(0);
               }
            }
            else
            {
               throw new Exception("Syntax Error: .SET STATEMENTCACHE");
            }
         }
         else if (token.indexOf(propertySqlMessage) == 0)
         {
            if (tokenizer.hasMoreTokens())
            {
               String value = tokenizer.nextToken();
               int semicolon = value.lastIndexOf(';');
               if (semicolon != -1)
               {
                  value = value.substring(0, semicolon);
               }
               sqlMessageFlag = toBoolValue(sqlMessageFlag, value);
               System.out.println("SQLMessage is " + toOnOffValue(sqlMessageFlag));
            }
            else
            {
               throw new Exception("Syntax Error: SET SQLMESSAGE");
            }
         }
         else if (token.indexOf("CONNECTIONPOOL") == 0)
         {
            if (tokenizer.hasMoreTokens())
            {
               String value = tokenizer.nextToken();
               // Cuts the value at its first semicolon; Integer.parseInt throws
               // NumberFormatException for non-numeric text such as "TWO", and PoolConnections
               // rejects negatives.
               int semicolon = value.indexOf(';');
               if (semicolon >= 0)
               {
                  value = value.substring(0, semicolon);
               }
               PoolConnections(Integer.parseInt(value));
               // After a resize the newest connection becomes current: a pool of 3 gives
               // connectionID 3, and a pool of 0 gives 0.
               setConnectionID(connectionPool.size());
            }
            else
            {
               throw new Exception("Syntax Error: .SET CONNECTIONPOOL");
            }

         }
         else if (token.indexOf("ENV") == 0)
         {
            showSystemProperties();
         }
         else
         {
            throw new Exception("Syntax Error: Invalid .SET argument");
         }
      }
      else
      {
         // show all SET options
         doShowExtended();
      }
   }

   protected void PoolConnections(int no)
      throws Exception
   {
      int i;

      // A negative size is rejected before the pool is touched; an unchanged size only prints a
      // message.
      if (no < 0)
      {
         throw new NumberFormatException("Number must be possitive");
      }

      if (connectionPool.size() == no)
      {
         System.out.println("Pool Size is set to " + no);
         return;
      }

      if (connectionPool.size() < no)
      {
         // New connections are opened with the current autoCommitFlag; growing from 1 to 3 adds
         // two, at positions 2 and 3.
         for (i = connectionPool.size(); i < no; ++i)
         {
            CacTestPooledConnection con = new CacTestPooledConnection(url,userID,password);
            con.getConnection().setAutoCommit(autoCommitFlag);
            connectionPool.addElement(con);
         }
      }
      else
      {
         // close each surplus connection before dropping it from the pool
         for (i = connectionPool.size(); i > no; --i)
         {
            // i counts down from the size to no+1; getPooledConnection(i) is 1-based, so the
            // element at i-1 is closed and then removed. From 3 to 1, indexes 2 and then 1 are
            // removed.
            CacTestPooledConnection c = getPooledConnection(i);
            if (!c.getConnection().isClosed())
            {
               c.getConnection().close();
            }
            connectionPool.remove(i - 1);
         }
      }
   }

   public CacTestPooledConnection getPooledConnection(int index)
   {
      CacTestPooledConnection c = null;
      // An index of 0 or below yields null; an index above the pool size makes Vector.elementAt
      // throw ArrayIndexOutOfBoundsException.
      if (index > 0)
         c = (CacTestPooledConnection)connectionPool.elementAt(index - 1);
      return c;
   }

   protected void executeSQL(int connectionID, int statementID)
      throws SQLException
   {
      int                updateCount  = 0;
      
      // Reads the cache entry at the given 1-based position on the given connection; the category
      // stored there selects the branch below.
      CacTestCachedStatement statement    = getPooledConnection(connectionID).getStatementCache(statementID);
               
      // categories: 2 = COMMIT, 3 = ROLLBACK, 4 = not supported
      if (statement.getCategory() == 2)
      {
         getPooledConnection(connectionID).getConnection().commit();
         System.out.println("Transaction Committed");
      }
      else if (statement.getCategory() == 3)
      {
         // The message is printed before rollback is called, so it appears even when the rollback
         // throws.
         System.out.println("Transaction Rolled Back");
         getPooledConnection(connectionID).getConnection().rollback();
      }
      else if (statement.getCategory() == 4)
      {
         System.out.println( "Not supported yet" );
      }
      else
      {
         // execute returns true when the first result is a ResultSet; otherwise the update count
         // is read instead.
         if (statement.getPreparedStatement().execute())
         {
            listResultSet(statement.getPreparedStatement().getResultSet());
         }
         else
         {
            updateCount = statement.getPreparedStatement().getUpdateCount();
            System.out.println("Rows Affected =  <" + updateCount + ">");

            // No commit is issued here: the message only reflects that in auto-commit mode the
            // connection commits each statement itself.
            if (autoCommitFlag == true)
            {
               System.out.println("Transaction Committed");
               System.out.flush();
            }
         }
      }
   }

   protected int listResultSet(ResultSet result)
      throws SQLException
   {
      ResultSetMetaData metaData;
      int rows = 0;
      int i, j;
      metaData = result.getMetaData();
      // Prints one header line of column names, each followed by " | ".
      for (i = 1; i <= metaData.getColumnCount(); ++i)
      {
         System.out.print(metaData.getColumnName(i)); 
         System.out.print(" | ");
      }
      System.out.println("");

      while (result.next())
      {
         ++rows;
         for (j = 1; j <= metaData.getColumnCount(); ++j)
         {
            // getObject is read first so that wasNull reports on this column; only then is the
            // value read again as a string for printing.
            result.getObject(j);
            if (!result.wasNull())
            {
               System.out.print(result.getString(j));
            }
            else
            {
               System.out.print("NULL");
            }

            System.out.print(" | ");
         }
         System.out.println(" ");
      }
      System.out.println("\nTotal Number Of Records <" + rows + ">");
      // The result set is closed here after all rows are printed, and the row count is returned.
      result.close();

      return rows;
   }


   //--------------------------------------------------------------------------------------------------------------------
   // MISC
   //--------------------------------------------------------------------------------------------------------------------

   // see if the input is to quit from tty
   protected boolean isExit(String arg)
   {
      boolean quit = false;

      // Trimming and uppercasing let " quit" and ".q" both match; any word starting with Q, such
      // as QUIT, counts as the quit command.
      String buf = arg.toUpperCase().trim();
      if ((0 == buf.indexOf("Q")) || (0 == buf.indexOf(".Q")))
      {
         quit = true;
      }

      return quit;
   }

   private void doPrintSQLException(SQLException s)
   {
      System.out.print("Error Code=" + s.getErrorCode() + ", SQLSTATE=" + s.getSQLState());
      if (sqlMessageFlag == true)
      {
         System.out.println(", Message=" + s.getMessage());
      }
      else
      {
         System.out.println();
      }
   }

   // comment line has an * or -- in the beginning, tell if a line is a comment line
   protected boolean isComment(String line)
   {
      boolean ret = false;

      // Requires a non-empty line; the length check guards the second-character read, so a lone
      // "-" is not a comment.
      if (line.charAt(0) == '*' || (line.length() > 1 && line.charAt(0) == '-' && line.charAt(1) == '-'))
      {
         ret = true;
      }

      return ret;
   }

   public void doShow()
   {
      // The only setting shown by plain SET with no argument.
      System.out.println("   Autocommit      : " + toOnOffValue(autoCommitFlag));
   }

   public void doShowExtended()
   {
      // The extended listing starts with the plain SET output, then adds the remaining flags, the
      // pool size and both current IDs.
      doShow();
      System.out.println("   StopOnError     : " + toOnOffValue(stopOnErrorFlag));
      System.out.println("   StatementCache  : " + toOnOffValue(statementCacheFlag));
      System.out.println("   SQLMessage      : " + toOnOffValue(sqlMessageFlag));
      System.out.println("   # of Connections: " + connectionPool.size());
      System.out.println("   ConnectionID    : " + getConnectionID());
      System.out.println("   StatementID     : " + getStatementID());
   }

   public static void doHelp()
   {
      System.out.println("Syntax:");
      System.out.println(">>----+-------------------------------------------------+--><");
      System.out.println("      |---sql-statement-------------------------+---;---|");
      System.out.println("      |--- SET ---+-----------------------------|       |");
      System.out.println("      |           +--- AUTOCMMIT ---+--- ON ----|       |");
      System.out.println("      |           |                 '--- OFF ---|       |");
      System.out.println("      |           '--- ENV ---------------------|       |");
      System.out.println("      |                                         |       |");
      System.out.println("      |--- QUIT --------------------------------|       |");
      System.out.println("      |--- HELP --------------------------------'       |");
      System.out.println("      '---comment---------------------------------------'");
      System.out.println("");
      System.out.println("    A comment line begins with either * or --.");
      System.out.println("");
   }

   public static void doHelpExtended()
   {
      // Prints the basic syntax diagram first, then the .SET and .HELP forms.
      doHelp();
      System.out.println("   .SET STOPONERROR ON|OFF");
      System.out.println("   .SET STATEMENTCACHE ON|OFF");
      System.out.println("   .SET SQLMESSAGE ON|OFF");
      System.out.println("   .SET CONNECTIONPOOL number");
      System.out.println("   .SET");
      System.out.println("   .SET ENV");
      System.out.println("   .HELP");
   }

   public static void doShowUsage()
   {
      System.out.println("Usage:");
      System.out.println(">>--+-dsn:tcp/host/port----+--+---------------+--+----------------------+--><");
      System.out.println("    '-dsn:tcp/host/port:cp-'  |--id--+--------|  |-- -DAUTOCOMMIT=ON ---|");
      System.out.println("                                     '--pass--'  |-- -DAUTOCOMMIT=OFF --'");
      System.out.println("");
      // The method exits the process itself with status 1, so callers never run past it.
      System.exit(1);
      return;
   }

   public static void showSystemProperties()
   {
      String key;
      String value;
      System.out.println("   -- listing system properties --");
      // Lists every JVM system property as key=value, then the sample version and the version
      // output of cacversion from the driver package.
      Enumeration keys = System.getProperties().propertyNames();
      while (keys.hasMoreElements())
      {
         key = (String)keys.nextElement();
         value = System.getProperties().getProperty(key);
         System.out.println(key + "=" + value);
      }
      System.out.println("   -- listing client properties --");
      System.out.println("   Program version : " + sampleVersion);
      System.out.print("   ");
      cacversion.main(null);
   }


   //--------------------------------------------------------------------------------------------------------------------
   // Sample DA/api call
   //--------------------------------------------------------------------------------------------------------------------
   protected void doApiCall(StringTokenizer tokenizer)
      throws Exception
   {
      String apiName = null;
      Vector vector = new Vector();

      // get the api name
      if (tokenizer.hasMoreTokens())
      {
         // The first remaining token is the API name; every later token is one argument, split on
         // whitespace.
         apiName = tokenizer.nextToken();
      }
      else
      {
         throw new Exception("Specify api name");
      }

      while (tokenizer.hasMoreTokens())
      {
         String token = tokenizer.nextToken().trim();

         // if token starts with \' or \", need to remove them
         if (token.length() > 0 && token.charAt(0) == token.charAt(token.length() - 1))
         {
            if (token.charAt(0) == '\"' || token.charAt(0) == '\'')
            {
               token = token.substring(1, token.length() - 1);
            }
         }
         vector.add(token);
      }

      CacTestPooledConnection connection = getPooledConnection(getConnectionID());
      CacTestCachedStatement statement = null;
      // With no current connection, connection stays null and the cache lookup is skipped.
      if (null != connection)
      {
         statement = connection.getStatementCache(getStatementID());
      }

      apiName = apiName.trim();
      // The name match is case-sensitive, which is why doExecute passes the original text for
      // .API.
      if (apiName.equals("getPrimaryKeys") == true)
      {
         doApiGetPrimaryKeys(connection, statement, vector);
      }
      else
      {
         System.out.println(apiName + " not supported");
      }
   }

   private void doApiGetPrimaryKeys(CacTestPooledConnection connection, CacTestCachedStatement statement, Vector v)
      throws Exception
   {
      // Exactly three arguments are required, taken as catalog, schema and table, as in ".API
      // getPrimaryKeys CAT SCH T1"; they are passed as given strings and the primary-key rows are
      // printed by listResultSet.
      if (v.size() == 3)
      {
         String catalog = (String)v.elementAt(0);
         String schema = (String)v.elementAt(1);
         String table = (String)v.elementAt(2);

         DatabaseMetaData metadata = connection.getConnection().getMetaData();
         ResultSet rs = metadata.getPrimaryKeys(catalog, schema, table);

         listResultSet(rs);
      }
      else
      {
         throw new Exception("getPrimaryKeys requires 3 parameters");
      }
   }

   public int getConnectionID()
   {
      return connectionID;
   }

   public void setConnectionID(int connectionID)
   {
      this.connectionID = connectionID;
   }

   public int getStatementID()
   {
      return statementID;
   }

   public void setStatementID(int statementID)
   {
      this.statementID = statementID;
   }

   private void parseSetAutoCommit(StringTokenizer tokenizer)
      throws Exception
   {
      if (tokenizer.hasMoreTokens())
      {
         String value = tokenizer.nextToken();
         int semicolon = value.lastIndexOf(';');
         if (semicolon != -1)
         {
            value = value.substring(0, semicolon);
         }
         autoCommitFlag = toBoolValue(autoCommitFlag, value);
         System.out.println("Autocommit is " + toOnOffValue(autoCommitFlag));

         // turn auto-commit ON/OFF to current database connection
         if (getConnectionID() != 0)
         {
            // Only the current connection is switched; other pooled connections keep their
            // setting, while later ones opened by PoolConnections use the new flag.
            getPooledConnection(getConnectionID()).getConnection().setAutoCommit(autoCommitFlag);
         }
      }
      else
      {
         throw new Exception("Syntax Error: SET AUTOCOMMIT");
      }
   }

   private void parseSetStopOnError(StringTokenizer tokenizer)
      throws Exception
   {
      if (tokenizer.hasMoreTokens())
      {
         String value = tokenizer.nextToken();
         int semicolon = value.lastIndexOf(';');
         if (semicolon != -1)
         {
            value = value.substring(0, semicolon);
         }
         stopOnErrorFlag = toBoolValue(stopOnErrorFlag, value);
         System.out.println("StopOnError is " + toOnOffValue(stopOnErrorFlag));
      }
      else
      {
         throw new Exception("Syntax Error: SET STOPONERROR");
      }
   }


   //--------------------------------------------------------------------------------------------------------------------
   // Arguments Parsing Routines
   //--------------------------------------------------------------------------------------------------------------------

   // Check if arg is in this format: -DPropertyName=Value
   public static boolean isOptionProperty(String arg)
   {
      boolean rc = false;
      // Only the "-D" prefix is checked; the "=" that the name and value getters need is not
      // verified here.
      if (arg.indexOf("-D") == 0)
      {
         rc = true;
      }
      return rc;
   }

   public static String getOptionPropertyName(String arg)
   {
      // Takes the text between "-D" and the first "="; without "=", indexOf returns -1 and
      // substring throws StringIndexOutOfBoundsException.
      return arg.substring(2, arg.indexOf("=")).toUpperCase();
   }

   public static String getOptionPropertyValue(String arg)
   {
      // Everything after the first "=" is the value, so "-DX=A=B" gives "A=B".
      return arg.substring(arg.indexOf("=") + 1).toUpperCase();
   }

   // obtain a readable string of a boolean value
   private String toOnOffValue(boolean value)
   {
      return (value == true) ? "ON" : "OFF";
   }

   // get boolean value of a readable string, it could be:
   //                                ON
   //                               OFF

   private boolean toBoolValue(boolean org, String str)
      throws Exception
   {
      // A null string returns the old value unchanged, which lets parseProperties keep the default
      // for an absent property; " off " becomes false, and any text other than ON or OFF throws.
      if (str != null)
      {
         str = str.trim().toUpperCase();

         if ( str.equals("ON") == true )
         {
            org = true;
         }
         else if ( str.equals("OFF") == true )
         {
            org = false;
         }
         else
         {
            throw new Exception("Invalid option value " + str);
         }
      }
      return org;
   }

   private String removeLastSemicolon(String str)
   {
      int semicolon = str.lastIndexOf(';');
      // Drops everything from the last semicolon to the end, so "SELECT 1; -- x" becomes "SELECT
      // 1".
      return (semicolon != -1) ? str.substring(0, semicolon) : str;
   }

   protected void parseProperties(Properties prop)
      throws Exception
   {
      String value;
      // Each flag is updated only when its property is present; unknown property names stored by
      // main are ignored here.
      value = prop.getProperty(propertyAutoCommit);
      autoCommitFlag = toBoolValue(autoCommitFlag, value);

      value = prop.getProperty(propertyStopOnError);
      stopOnErrorFlag = toBoolValue(stopOnErrorFlag, value);

      value = prop.getProperty(propertyStatementCache);
      statementCacheFlag = toBoolValue(statementCacheFlag, value);

      value = prop.getProperty(propertySqlMessage);
      sqlMessageFlag = toBoolValue(sqlMessageFlag, value);
   }
};
