/*
 * Reads a properties file and a procedure source file, opens a JDBC connection and calls the
 * stored procedure named by the buildName property with thirteen parameters, printing any result
 * set it returns. main checks the arguments, loads the properties (a missing key becomes an empty
 * string), reads the source from the properties file's directory, loads the driver class,
 * connects, delegates to callBuildUtility and closes the connection in a finally block.
 * printResultSet turns rows into space-separated text with long binary and long character columns
 * cut short, and formatMsg writes an exception's message and any chained SQL exceptions to
 * standard error.
 */
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Properties;

public class BuildUtilityBridge {

    /**
     * Keys looked up in the properties file; each value is passed to the procedure call as a
     * string, or as an empty string when the key is absent.
     */
    public final static String BUILD_NAME              = "buildName";
    public final static String BUILD_FUNCTION          = "buildFunction";   
    public final static String PROC_NAME               = "procedureName";
    public final static String PROC_FILE               = "procedureFile";
    public final static String BIND_OPTS               = "bindOptions";   
    public final static String COMPILE_OPTS            = "compileOptions"; 
    public final static String PRECOMPILE_OPTS         = "precompileOptions";
    public final static String PRELINK_OPTS            = "prelinkOptions";
    public final static String LINK_OPTS               = "linkOptions";
    public final static String BUILD_OWNER             = "buildOwner";
    public final static String DB_URL                 = "databaseURL";
    public final static String DRIVER_CLASS           = "driverClass";

    /**
     * Byte limits for how much of a long binary (20) or long character (5120) column value is read
     * and shown per row.
     */
    private static final int BLOB_MAX_COLWIDTH = 20;
    private static final int CLOB_MAX_COLWIDTH = 5120;
    /**
     * Appended directly after the message text with no separating space, followed by the vendor
     * error code.
     */
    private static final String MSG_ERROR_CODE = "SQLCODE:";
    

    public static void main(final String[] args) throws Exception
    {
        // Exactly three arguments are required: properties file, user and password.
        if (args.length != 3) {
            System.out.println("Invalid arguments specified.\nUsage: java BuildUtilityBridge procedure.properties db_user db_password");
            return;
        }
        File propFile = new File(args[0]);
        if (!propFile.exists()) {
            System.out.println("Invalid properties file specified. File not found: " + propFile.getAbsolutePath());
            return;
        }
        Properties props = new Properties();
        FileInputStream propIn = new FileInputStream(propFile);
        try {
            props.load(propIn);
        } finally {
            propIn.close();
        }
        
        String userid = args[1];
        String pw = args[2];
        // get the procedure source file specified in the properties file
        String procFileName = getPropertyStringValue(props, PROC_FILE);
        // The source path is resolved against the properties file's directory; if args[0] has no
        // parent directory, getParentFile is null and the name resolves against the working
        // directory.
        File procSourceFile = new File(propFile.getParentFile(), procFileName);        
        // The length check matters because an empty name makes procSourceFile the parent directory
        // itself, which would pass the exists test.
        if (procFileName.length() == 0 || !procSourceFile.exists()) {
            System.out.println("Invalid procedure source file specified. File not found: " + procSourceFile.getAbsolutePath());
            return;
        }
        String procSource = readSourceFromFile(procSourceFile);
                
        Class.forName(getPropertyStringValue(props, DRIVER_CLASS));
        Connection con = DriverManager.getConnection(getPropertyStringValue(props, DB_URL),
                      userid,
                      pw);
        try {
        
        callBuildUtility(con,
                         getPropertyStringValue(props, BUILD_NAME),
                         getPropertyStringValue(props, BUILD_FUNCTION),
                         getPropertyStringValue(props, PROC_NAME),
                         procSource,
                         getPropertyStringValue(props, BIND_OPTS),
                         getPropertyStringValue(props, COMPILE_OPTS),
                         getPropertyStringValue(props, PRECOMPILE_OPTS),
                         getPropertyStringValue(props, PRELINK_OPTS),
                         getPropertyStringValue(props, LINK_OPTS),
                         getPropertyStringValue(props, BUILD_OWNER));
        } finally {
            con.close();
        }
        
    }
    
    /**
     * Joins the lines with the platform line separator, appending one after every line, so the
     * result always ends with a separator even when the file does not; characters are decoded with
     * the platform default charset.
     */
    private static String readSourceFromFile(File source) throws IOException {
        BufferedReader brSource = new BufferedReader(new FileReader(source));
        try {
        String line = null;
        StringBuffer sbSource = new StringBuffer();
        String nl = System.getProperty("line.separator");
        while ((line = brSource.readLine()) != null) {
            sbSource.append(line);
            sbSource.append(nl);
        }
        return sbSource.toString();
        } finally {
            brSource.close();
        }
    }
    
    public static void callBuildUtility(Connection con,
                                 String buildName,
                                 String buildFunc,
                                 String procName,
                                 String procSource,
                                 String bindOpts,
                                 String compOpts,
                                 String precompOpts,
                                 String prelinkOpts,
                                 String linkOpts,
                                 String owner) throws SQLException {
        
        // buildName is placed directly into the SQL text as the procedure name and is also sent
        // again as parameter 12.
        CallableStatement cstmt = con.prepareCall("CALL " + buildName
                                                  +"(?,?,?,?,?,?,?,?,?,?,?,?,?)");
        try {
        cstmt.setString(1, buildFunc);
        cstmt.setString(2, procName);
        cstmt.setString(3, procSource);
        cstmt.setString(4, bindOpts);
        cstmt.setString(5, compOpts);
        cstmt.setString(6, precompOpts);
        cstmt.setString(7, prelinkOpts);
        cstmt.setString(8, linkOpts);
        // Parameters 9 and 10 are always sent as empty strings.
        cstmt.setString(9, "");
        cstmt.setString(10, "");
        cstmt.setString(11, owner);
        cstmt.setString(12, buildName);
        // Parameter 13 must be registered as an output before execute, or the call cannot bind it.
        cstmt.registerOutParameter(13, Types.VARCHAR);    
        // now let's run the build utility stored procedure.
        if( cstmt.execute() )
        {
            ResultSet rs = cstmt.getResultSet();
            System.out.println(printResultSet(rs, false));
            // execute returns true only when the first result is a result set; only that first set
            // is printed, and getMoreResults moves past it, closing it.
            cstmt.getMoreResults();
        }
        } finally {
            cstmt.close();
        }
    }
    
    /**
     * Turns an absent key into an empty string so callers never receive null.
     */
    private static String getPropertyStringValue(Properties props, String propName) {
        String propValue = props.getProperty(propName);
        if (propValue == null) {
            propValue = "";
        }
        return propValue;
    }
    
    /**
     * Returns the rows as text, each value followed by a space and each row ending in a newline,
     * preceded by two blank lines; with no rows it returns " \n" when insertBlank is set,
     * otherwise an empty string.
     */
    public static String printResultSet(ResultSet rs, boolean insertBlank)
    { 
        StringBuffer sb = new StringBuffer();
        int i = 0;
        int cnt = 0;
        String val = null;
        int colWidth = 0 ;
        // maxColWidth is true and colWidth is 0 throughout, so every width and read limit below
        // comes from the display size or the LOB constants.
        boolean maxColWidth = true;
        // Starting at -1, the pre-decrement below yields -2, -3 and so on, so it does not reach
        // zero for any realistic row count and all rows are printed.
        int maxRows = -1 ;
        
        // if no rows, display a blank returned message
        String rs1 = insertBlank ? " \n" : sb.toString();
        try {
        	boolean anymore = rs.next();
            if (anymore == false) {
                return rs1;
            }

            // get the metadata and column width
            ResultSetMetaData rsmetadata = rs.getMetaData();
            int columns = rsmetadata.getColumnCount();
            int[] colWidths = new int[columns];
            
            for (i = 1; i <= columns; i++)
            {
                int width = rsmetadata.getColumnDisplaySize(i);
                if (rsmetadata.getColumnType(i) == Types.LONGVARBINARY) {
                    colWidths[i-1] = BLOB_MAX_COLWIDTH; // binary LOB width is limited to 20 chars
                } else if (rsmetadata.getColumnType(i) == Types.LONGVARCHAR) {
                    if (maxColWidth)
                        width = CLOB_MAX_COLWIDTH; // character LOB width is limited to 5120 chars
                    else
                        width = (colWidth < CLOB_MAX_COLWIDTH ? colWidth : CLOB_MAX_COLWIDTH);
                    colWidths[i-1] = width;                                        
                } else {
                    if (maxColWidth)
                        colWidths[i-1] = width; // Unlimited or max display size
                    else
                        colWidths[i-1] = (width < colWidth ? width : colWidth);
                }
            }

            sb.append("\n");
            sb.append("\n");

            // output data to the buffer
            
            do 
            {
                // cnt counts printed rows and decides the blank result at the end.
                cnt++;
                int bufLength;
                
                for (i = 1; i <= columns; i++) 
                {
                    int ct = rsmetadata.getColumnType(i);
                    if ((ct == Types.LONGVARBINARY) || (ct == Types.LONGVARCHAR)) // handling lob columns
                    {
                        InputStream in = null;
                        byte[] buf = null;
                        val = null;
                        int displaySize = CLOB_MAX_COLWIDTH;
                        
                        // get binary data if Blob column, get character data if Clob column
                        if (ct == Types.LONGVARBINARY) {
                            in = rs.getBinaryStream(i);
                            displaySize = BLOB_MAX_COLWIDTH;
                        } else
                            in = rs.getAsciiStream(i);
                        
                        // retrieve those actually will be displayed
                        if (in != null) {                                
                            // The LOB is read up to count bytes; available() is not taken as its
                            // length.
                            int count = (maxColWidth ? displaySize : colWidth);
                            byte[] data = new byte[count];
                            bufLength = 0;
                            int n;
                            // read may return fewer bytes than asked, so the loop keeps reading
                            // until count bytes are in data or the stream ends.
                            while (bufLength < count && (n = in.read(data, bufLength, count - bufLength)) != -1) {
                                bufLength += n;
                            }
                            if (bufLength >= 0) {
                                String omittedStr = "";
                                // A 12-byte binary value gives bufLength 12 < 20 and is shown
                                // whole; one of 20 or more bytes fills data, so only the first 17
                                // bytes are kept and "..." appended, keeping the shown text at 20
                                // characters.
                                if (bufLength < count) { // LOB data length is less than count
                                    buf = new byte[bufLength];
                                }
                                else { // LOB data length is at least count
                                    buf = new byte[count-3];
                                    omittedStr = "...";
                                }
                                // copy the Lob data read from the input stream to buffer
                                 System.arraycopy(data, 0, buf, 0, buf.length);
                                 // Bytes are decoded with the platform default charset.
                                 val = new String(buf) + omittedStr;                                
                            }
                        }                            
                    }
                    else 
                    {
                        val = rs.getString(i);
                    }
                    // A null value, including a LOB column whose stream is null, is appended as
                    // the text "null".
                    sb.append(val + " ");
                    
                }
                sb.append("\n");
                // maxRows is not 0 after decrementing from -1, so this branch simply advances to
                // the next row.
                if (--maxRows == 0) {
                    // row limit reached: skip the remaining rows
                    while (anymore) {
                        anymore = rs.next();
                    }
                } else {
                    anymore = rs.next();
                }
           } while (anymore);
        }
        catch (Exception e)
        {	
            // On any failure the message goes to standard error and the rows built so far are
            // still returned.
            formatMsg(e , true) ;            
            e.printStackTrace();
        }

        
        // Recomputed so the blank marker is used only when no row was printed and insertBlank is
        // set.
        rs1 = ((cnt == 0) && insertBlank) ? " \n" : sb.toString() ;
        return rs1;
    }

    /**
     * Prints to standard error the exception message, or toString when the message is null or
     * empty, plus, for SQLExceptions, the error code and every chained exception's message.
     */
    public static void formatMsg(Exception e, boolean prefix)
    {
        String message = e.getMessage();
        StringBuffer msg = new StringBuffer();
        
        if ((message != null) && (message.length() > 0)) 
            msg.append(message) ;
        else
            msg.append(e.toString()) ;
        String exp = null ;		            
        if ( e instanceof SQLException)
        {
            exp =  e.getClass().getName() ;	
            // The error code is added only when an SQLState is present, for this exception and for
            // each chained one.
            if (((SQLException)e).getSQLState() != null)
            {
                msg.append(MSG_ERROR_CODE).append(((SQLException)e).getErrorCode()) ;    
            }
            SQLException sqle =((SQLException)e).getNextException() ;
            while (sqle!= null)
            {
                msg.append("\n").append(sqle.getMessage()) ;
                if (sqle.getSQLState() != null)
                {
                    msg.append(MSG_ERROR_CODE).append(sqle.getErrorCode());     
                }
                sqle = sqle.getNextException() ;		    
            }
        }else if ( e instanceof NullPointerException) {
             // Only NullPointerExceptions get their stack trace printed here.
             e.printStackTrace() ;
        }
            
        // With prefix set, a line holding the exception class name is placed before the message,
        // which happens only for SQLExceptions since only they set exp.
        if (prefix) {
            if ((exp != null) && (exp.length() > 0)) {
                msg.insert(0, exp+"\n");
            }
        }
        else {
              if ((exp ==null) || (exp.length() == 0))
               exp = e.getClass().getName();
        }
        System.err.println(msg.toString());
     }

}
