package com.ibm.datatools.dsoe.sca.sp.logging;

import com.ibm.datatools.dsoe.sca.sp.da.SCAConst;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Properties;
import java.util.logging.FileHandler;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;

/**
 * SPLogger provides a common interface to log debug/error/trace messages
 * for sca module. Messages go to an external ISPLogger if one is set,
 * otherwise to a java.util.logging file logger.
 * Clients are supposed to call the static methods defined in this class directly.
 */
public class SPLogger
{	

	/**
	 * When non-null, every static log method forwards here and the file logger is never touched.
	 */
	public static ISPLogger staticlogger = null;	

	/**
	 * Creating an instance is one way to set up the file logger before the first log call.
	 */
	public SPLogger() throws Exception	{
		if (logger == null)
			initialize();
	}

	/* Interface of an external logger that receives all log calls once set
	 through setLogger. */
	public static interface ISPLogger
	{
		/**
		 * Log the entry of a method.
		 * 
		 * @param strSourceClass
		 *            the class name that the method locates in
		 * @param strSourceMethod
		 *            the method name
		 * @param aobjParams
		 *            the parameters of the method
		 */
		public void entryLog(String strSourceClass, String strSourceMethod,
				Object[] aobjParams);

		/**
		 * Log the exit of a method.
		 * 
		 * @param strSourceClass
		 *            the class name that the method locates in
		 * @param strSourceMethod
		 *            the method name
		 * @param objResult
		 *            the return value of the method.
		 */
		public void exitLog(String strSourceClass, String strSourceMethod,
				Object objResult);

		/**
		 * Log the warning message.
		 * 
		 * @param strSourceClass
		 *            the class name that the method locates in
		 * @param strSourceMethod
		 *            the method name
		 * @param objInfo
		 *            the information to be printed.
		 */
		public void warningLog(String strSourceClass, String strSourceMethod,
				String objInfo);

		/**
		 * Log the info message
		 * 
		 * @param strSourceClass
		 *            the class name that the method locates in
		 * @param strSourceMethod
		 *            the method name
		 * @param objInfo
		 *            the information to be printed.
		 */
		public void infoLog(String strSourceClass, String strSourceMethod,
				String objInfo);

		/**
		 * Log the exception in the logging file.
		 * 
		 * @param strSourceClass
		 *            the class name that the method locates in
		 * @param strSourceMethod
		 *            the method name
		 * @param t
		 *            the exception to be logged.
		 */
		public void exceptionLog(String strSourceClass, String strSourceMethod,
				Throwable t);

		/**
		 * Log the entry of method with trace level.
		 * 
		 * @param strSourceClass
		 *            the class name that the method locates in
		 * @param strSourceMethod
		 *            the method name
		 * @param aobjParams
		 *            the parameters of the method
		 */
		public void entryTrace(String strSourceClass, String strSourceMethod,
				Object[] aobjParams);

		/**
		 * Log the exit of method with trace level.
		 * 
		 * @param strSourceClass
		 *            the class name that the method locates in
		 * @param strSourceMethod
		 *            the method name
		 * @param objResult
		 *            the result of the method
		 */
		public void exitTrace(String strSourceClass, String strSourceMethod,
				Object objResult);

		/**
		 * Log the debugging message with trace level.
		 * 
		 * @param strSourceClass
		 *            the class name that the method locates in
		 * @param strSourceMethod
		 *            the method name
		 * @param strMessage
		 *            the message to log
		 */
		public void infoTrace(String strSourceClass, String strSourceMethod,
				String strMessage);
	}

	/**
	 * Passing null returns logging to the java.util.logging file logger.
	 */
	public static void setLogger(ISPLogger externalLogger) { staticlogger =externalLogger;}

	/**
	 * Returns the path after "SASP_LOG_PATH=" on the first line of the file only, trimmed; an
	 * empty or null argument, a missing file, or a read error gives null.
	 */
	private static String getLogPath(final String propPath, final String propFile) {
		if (propPath==null || propFile==null ||
				propPath.equals("")||propFile.equals(""))
			return null;
		FileReader fileReader = null;
		BufferedReader bufferedReader = null;
		String result = null;
		try{
			fileReader = new FileReader(propPath+File.separator+propFile);
			bufferedReader = new BufferedReader(fileReader);
			String firstLine = bufferedReader.readLine();
			// A first line of "SASP_LOG_PATH= /var/log " gives "/var/log"; any other first line
			// gives null.
			if (firstLine!=null && firstLine.startsWith(SASP_LOG_PATH))
				result = firstLine.substring(SASP_LOG_PATH.length()).trim();
		}catch (FileNotFoundException ffe){
		}catch (IOException ioe){
		}finally{
			try{
				if (bufferedReader!=null) bufferedReader.close();
				if (fileReader!=null) fileReader.close();
			} catch (IOException e) {
				// a failed close discards the result
				return null;
			}
		}
		return result;
	}

	/**
	 * Sets up the "sca" file logger. A SASP_LOG_PATH first line chooses the directory, but then
	 * the properties are never loaded, so every LOG_* setting keeps its default.
	 */
	private static synchronized void initialize()
	{	
		if (logger != null) return;
		Properties props = new Properties();
		String strLogPath = null;
		String propFile="osclog.configuration";
		String propPath=System.getProperty("user.dir")+File.separator +"tmp" + File.separator+"java";
		String inPath=getLogPath(propPath,propFile);
		if (inPath!=null && !inPath.equals("")) // SASP_LOG_PATH from the first line of tmp/java/osclog.configuration
			strLogPath=inPath;
		else
		{
			File file = null;
			try {
				file = new File(System.getProperty("user.dir") + File.separator + "tmp" + File.separator+"java" +File.separator 
						+ "osclog.configuration");
				// The same file is read as a properties file only when it has no SASP_LOG_PATH
				// first line.
				FileInputStream in = new FileInputStream(file);
				try {
					props.load(in);
				} finally {
					in.close();
				}
			} // produce this file for logging if it does not exist 
			catch(FileNotFoundException fe) {
				// Creates an empty configuration file so later runs find it; this run still uses
				// every default.
				File file_dir =  file.getParentFile();
				if( !file_dir.exists() ){
					file_dir.mkdirs();
				}
				if( !file.exists() ){
					try {
						file.createNewFile();
					}
					catch(IOException ie) {
						ie.printStackTrace();
					}
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			// Without LOG_PATH the log goes into the tmp/java directory under user.dir.
			strLogPath=props.getProperty("LOG_PATH",file.getParentFile().getAbsolutePath());
		}
		// A non-numeric LOG_NUM or LOG_SIZE throws NumberFormatException out of initialize.
		int nNum = Integer.valueOf(props.getProperty("LOG_NUM", "5"));		
		int nSize = Integer.valueOf(props.getProperty("LOG_SIZE", "5000000"));
		// An unknown LOG_LEVEL name makes Level.parse throw IllegalArgumentException.
		Level sparse = Level.parse(props.getProperty("LOG_LEVEL", "FINE"));
		boolean append = true;
		debugMode = Boolean.valueOf(props.getProperty("DEBUG_MODE", "false"));
		String logFileName = null;
		// With the defaults this is "<dir>/sca%g.log", rotating over 5 files of about 5,000,000
		// bytes each, where %g is the generation number.
		logFileName = strLogPath + File.separator + LOG_FILE_NAME + "%g.log";
		FileHandler fh = null;
		try
		{
			// This block configures the logger with handler and formatter
			try{
				fh = new FileHandler(logFileName, nSize, nNum, append);
			}catch(java.io.IOException ee)
			{
				try{
					// If the sca%g.log file cannot be opened, a name built from the current
					// database server and member is tried in the same directory.
					logFileName=strLogPath + File.separator + getLogName();
					fh = new FileHandler(logFileName, nSize, nNum, append);
				}catch(java.io.IOException eee)
				{
					eee.printStackTrace();
					// Giving up here leaves logger null, so each later log call retries initialize
					// and then throws NullPointerException.
					return;
				}catch(SQLException sqle){
					System.out.println(sqle.getMessage());
					sqle.printStackTrace();
					return;
				}
			}
			fh.setFormatter(new SimpleFormatter());
			logger = Logger.getLogger("sca");
			logger.addHandler(fh);
			logger.setLevel(sparse);
			// Keeps records out of the parent handlers, such as the console.
			logger.setUseParentHandlers(false);
		}catch(SecurityException e)
		{
			e.printStackTrace();
		}
	}

	public static boolean isDebug()
	{	
		return debugMode;
	}

	public static void entryLog(String strSourceClass, String strSourceMethod, Object[] aobjParams)
	{	
		if(staticlogger != null)
		{
			staticlogger.entryLog(strSourceClass, strSourceMethod, aobjParams);
			return;
		}
		// Lazy set-up; initialize is synchronized and re-checks, so only one handler is added.
		if (logger == null) initialize();
		// ENTER is written as the message text; a parameter array lets a formatter fill {0}-style
		// placeholders.
		if (aobjParams == null)
			logger.logp(Level.INFO, strSourceClass, strSourceMethod, ENTER);
		else
			logger.logp(Level.INFO, strSourceClass, strSourceMethod, ENTER, aobjParams);
	}

	public static void exitLog(String strSourceClass, String strSourceMethod, Object objResult)
	{	
		if(staticlogger != null)
		{
			staticlogger.exitLog(strSourceClass, strSourceMethod, objResult);
			return;
		}
		if (logger == null) initialize();
		if (objResult == null)
			logger.logp(Level.INFO, strSourceClass, strSourceMethod, EXIT);
		else
			logger.logp(Level.INFO, strSourceClass, strSourceMethod, EXIT, objResult);
	}

	public static void warningLog(String strSourceClass, String strSourceMethod, String objInfo)
	{	
		if(staticlogger != null)
		{
			staticlogger.warningLog(strSourceClass, strSourceMethod, objInfo);
			return;
		}
		if (logger == null) initialize();
		logger.logp(Level.WARNING, strSourceClass, strSourceMethod, objInfo);
	}

	public static void infoLog(String strSourceClass, String strSourceMethod, String objInfo)
	{	
		if(staticlogger != null)
		{
			staticlogger.infoLog(strSourceClass, strSourceMethod, objInfo);
			return;
		}
		if (logger == null) initialize();
		logger.logp(Level.INFO, strSourceClass, strSourceMethod, objInfo);
	}

	public static void exceptionLog(String strSourceClass, String strSourceMethod, Throwable t)
	{	
		if(staticlogger != null)
		{
			staticlogger.exceptionLog(strSourceClass, strSourceMethod, t);
			return;
		}
		if (logger == null) initialize();
		// The throwable is attached to the record, so the formatter prints its stack trace.
		logger.logp(Level.SEVERE, strSourceClass, strSourceMethod, EXCEPTION, t);
	}

	public static void entryTrace(String strSourceClass, String strSourceMethod, Object[] aobjParams)
	{	
		if(staticlogger != null)
		{
			staticlogger.entryTrace(strSourceClass, strSourceMethod, aobjParams);
			return;
		}
		if (logger == null) initialize();
		// The trace methods log at FINE, which the default LOG_LEVEL of FINE lets through.
		if (aobjParams == null)
			logger.logp(Level.FINE, strSourceClass, strSourceMethod, ENTER);
		else
			logger.logp(Level.FINE, strSourceClass, strSourceMethod, ENTER, aobjParams);
	}

	public static void exitTrace(String strSourceClass, String strSourceMethod, Object objResult)
	{	
		if(staticlogger != null)
		{
			staticlogger.exitTrace(strSourceClass, strSourceMethod, objResult);
			return;
		}
		if (logger == null) initialize();
		if (objResult == null)
			logger.logp(Level.FINE, strSourceClass, strSourceMethod, EXIT);
		else
			logger.logp(Level.FINE, strSourceClass, strSourceMethod, EXIT, objResult);
	}

	public static void infoTrace(String strSourceClass, String strSourceMethod, String objInfo)
	{	
		if(staticlogger != null)
		{
			staticlogger.infoTrace(strSourceClass, strSourceMethod, objInfo);
			return;
		}
		if (logger == null) initialize();
		logger.logp(Level.FINE, strSourceClass, strSourceMethod, objInfo);
	}

	/**
	 * Builds a log file pattern from CURRENT SERVER and CURRENT MEMBER, for example
	 * "DB2A_1%g.log", or just "DB2A%g.log" when the member is empty.
	 */
	private static String getLogName() throws SQLException{
		Connection con=null;
		ResultSet rs=null;
		try{
			con = DriverManager.getConnection(SCAConst.existing_conn);
			if (con==null) {
				System.out.println("DriverManager.getConnection fail!");
				throw new SQLException("DriverManager.getConnection fail!");
			}
			Statement s = con.createStatement();
			if (s==null) {
				System.out.println("con.createStatement fail!");
				throw new SQLException("con.createStatement fail!");
			}
			s.execute("SELECT CURRENT SERVER AS SERVER, CURRENT MEMBER AS MEMBER FROM SYSIBM.SYSDUMMY1");

			rs = s.getResultSet();
			if (rs==null) {
				System.out.println("s.getResultSet null");
				throw new SQLException("s.getResultSet null");
			}
			String server=null;
			String member=null;
			String ret=null;
			// With no row, both values stay null and become empty, giving "%g.log".
			if (rs.next()) {
				server=rs.getString("SERVER");
				member=rs.getString("MEMBER");
			}
			server=validateString(server);
			member=validateString(member);
			if (member.isEmpty())
				ret=server;
			else
				ret=server+"_"+member;
			ret=ret.trim();
			// Caps the base name at 230 characters before the suffix is added.
			if (ret.length()>230) ret=ret.substring(0, 230);
			ret+="%g.log";
			return ret;
		}finally{
			if (rs!=null)
				rs.close();
			if (con!=null)
				con.close();
		}
	}

	/**
	 * Maps null to "" so the concatenation below never reads "null".
	 */
	private static String validateString(String obj){
		if (obj==null) return "";
		return obj.trim();
	}
	private static Logger logger = null; 
	private static boolean debugMode=false;
	private static String ENTER = "ENTER";
	private static String EXIT = "EXIT";
	private static String EXCEPTION = "EXCEPTION";
	private static String SASP_LOG_PATH="SASP_LOG_PATH=";
	private static String LOG_FILE_NAME ="sca";

}
