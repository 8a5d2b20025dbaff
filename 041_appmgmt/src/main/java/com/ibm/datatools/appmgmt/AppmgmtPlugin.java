package com.ibm.datatools.appmgmt;

import com.ibm.datatools.appmgmt.common.all.config.TraceMethodParser;
import com.ibm.datatools.appmgmt.common.all.repository.RepositoryConfiguration;
import com.ibm.datatools.appmgmt.explain.BackgroundExplainBatchSettings;
import com.ibm.datatools.appmgmt.explain.BackgroundExplainSettings;
import com.ibm.datatools.appmgmt.metadata.datatransfer.DataManager;
import com.ibm.datatools.appmgmt.metadata.datatransfer.OPMDataManager;
import com.ibm.datatools.appmgmt.repository.MetadataLoaderImpl;
import com.ibm.datatools.appmgmt.common.all.api.ManagerFactory;
import com.ibm.datatools.appmgmt.common.all.api.RepositorySetupManager;
import com.ibm.datatools.appmgmt.common.all.metadata.RepositoryUtility;
import com.ibm.datatools.appmgmt.common.all.metadata.loader.RepositorySetupException;
import com.ibm.datatools.appmgmt.common.all.metadata.loader.dataAccess.DataAccessFactory;
import com.ibm.datatools.appmgmt.common.all.util.Filter;
import com.ibm.datatools.appmgmt.common.all.util.StreamUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.net.URL;
import java.sql.Connection;
import java.text.DateFormat;
import java.util.Date;
import java.util.Properties;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.BundleContext;

/**
 * The activator class controls the plug-in life cycle
 */
public class AppmgmtPlugin extends Plugin {

	/**
	 * Holds the most recent instance; set by the constructor, so getInstance and the static log
	 * helpers return null or fail until the framework has built the activator.
	 */
	private static AppmgmtPlugin PluginInstance;
	public static AppmgmtPlugin getInstance(){
		return PluginInstance;
	}
	
	public AppmgmtPlugin()
	{
		PluginInstance = this;
	}
	
	/**
	 * Startup order matters: the log is opened first so later steps can write to it, and the
	 * repository type is fixed before any connection is made.
	 */
	public void start(BundleContext context) throws Exception
	{
		super.start(context);	
		// the repository's scripts (held by the common plug-in) and its data in this plug-in's state location
		RepositoryConfiguration configuration = RepositoryConfiguration.getInstance();
		configuration.setSetupScriptURL(RepositoryConfiguration.class.getResource("repositorySetup.sql"));
		configuration.setDropScriptURL(RepositoryConfiguration.class.getResource("repositoryDrop.sql"));
		configuration.setDataDirectory(getStateLocation().toString());
		
		// open up log cache for application management plugin
		initLog();
		writeWelcomeLogMsg();

		//  Force a class from the common plugin to load.
		forceCommonPluginToLoad();
		//  Pass the app mgmt messages on to the common plugin.
		initializeCommonPluginMsgs();
		
		// Write metadata setup version to app mgmt log on startup
		writeMetadataVersion();
		
		//  Redirect the Derby log to a file in the plugin state location.
		System.getProperties().setProperty(DerbyLogFile, getStateLocation().toString() + "/appmgmt_derby.log");
		
		//		Need to make sure profiler filter file exists
		initializeProfiler(context);

		// Need to make sure background explain config file exists.
		initializeBackgroundExplain(context);

		// Initialize trace method file if it is outdated or missing
		validateTraceMethodFile(context);
		
		// Store off the connection name; if it is null a Derby repository
		// is used, otherwise a DB2 repository.
		connectionName = getRepositoryConnectionName(context);
		// A missing or unreadable connection file yields null, which selects Derby; any content at
		// all selects DB2.
		if (connectionName == null)
	        DataAccessFactory.setDbType(DataAccessFactory.DBType.Derby);
		else
	        DataAccessFactory.setDbType(DataAccessFactory.DBType.DB2);
		
	    // Only RepositorySetupException is caught here; an SQLException from connecting or
	    // dropping old objects propagates and fails start.
	    try {
	   
	    	// Remove downlevel tables and views, then create the repository if it is downlevel.
	    	Connection con = Utility.getDefaultConnection("IBMPDQ");
	    	// Old views and tables are dropped before createRepository so the downlevel check does
	    	// not see them.
	    	RepairRepository.removeUnusedDownlevelTablesAndViews(con, "IBMPDQ");
	    	
	    	RepositorySetupManager rsm = ManagerFactory.getRepositorySetupManager(con);
			rsm.createRepository("IBMPDQ", false);
			con.commit();
		} catch (RepositorySetupException e) {
			e.printStackTrace();
			//  Rather than throw an exception, write an error message to the log.
			String logMsg = "Error creating metadata repository.  Remove database and restart the product.";
			writeLog(IStatus.ERROR, 1, logMsg, e);
		}
		
	    //  Initialize the saved data managers.
	    File savedDataDirectory = getSavedDataDirectory();
	    // Runs even when repository creation failed, so saved data stays usable.
	    DataManager.getInstance().initialize(savedDataDirectory);
	    File opmSavedDataDirectory = getOPMSavedDataDirectory();
        OPMDataManager.getInstance().initialize(opmSavedDataDirectory);
	}

    private void forceCommonPluginToLoad()
    {
		// Creating an instance is enough to make the class loader resolve the common plugin.
		new TraceMethodParser();
    }

    /**
     * Copies every public String field of this plugin's ResourceLoader into the common plugin's
     * message table; throws if reflection access is denied.
     */
    private void initializeCommonPluginMsgs() throws IllegalAccessException
    {
		Properties msgs = ResourceLoader.GetAllMsgs();
		com.ibm.datatools.appmgmt.common.all.ResourceLoader.InitilaizeMessages(msgs);
    }
    
    public void setConnectionName(String name)
    {
    	connectionName = name;
    }
    
	/**
	 * Validate backgroundExplain.properties exists in plugin stateLocation
	 */
	private void initializeBackgroundExplain(BundleContext context){
		InputStream inSource = null;
		OutputStream os = null;
		// Kept so the default settings can be reread later by getDefaultBackgroundExplainSettings.
		backgroundExplainDefaultSettingsURL = context.getBundle().getEntry(BackgroundExplainNameInBundle);	
		try
		{
			File file = getStateLocation().append(BackgroundExplainName).toFile();
			// An existing file holds user changes and is never overwritten.
			if (!file.exists())
			{
				inSource = backgroundExplainDefaultSettingsURL.openStream();
				os = new FileOutputStream(file);
				StreamUtils.copyStream(inSource, os);
			}
		}
		catch( Exception ex)
		{
			//  Need to add better error handling here.
			//  Fail silently for now.
			ex.printStackTrace();
		}
		finally
		{
			if( inSource != null)
			{
				try
				{
					inSource.close();
				} catch( IOException ex){ 
					//  Cannot close input stream.
					ex.printStackTrace();
				}
			}
			if( os != null)
			{
				try
				{
					os.close();
				} catch( IOException ex){ 
					//  Cannot close output stream.
					ex.printStackTrace();
				}
			}
		}
		
		// The same streams are reused from the first block; they were closed but not reset, so the
		// finally below may close them a second time.
		backgroundExplainBatchDefaultSettingsURL = context.getBundle().getEntry(BackgroundExplainBatchNameInBundle);	
		try
		{
			File file = getStateLocation().append(BackgroundExplainBatchName).toFile();
			if (!file.exists())
			{
				inSource = backgroundExplainBatchDefaultSettingsURL.openStream();
				os = new FileOutputStream(file);
				StreamUtils.copyStream(inSource, os);
			}
		}
		catch( Exception ex)
		{
			//  Need to add better error handling here.
			//  Fail silently for now.
			ex.printStackTrace();
		}
		finally
		{
			if( inSource != null)
			{
				try
				{
					inSource.close();
				} catch( IOException ex){ 
					//  Cannot close input stream.
					ex.printStackTrace();
				}
			}
			if( os != null)
			{
				try
				{
					os.close();
				} catch( IOException ex){ 
					//  Cannot close output stream.
					ex.printStackTrace();
				}
			}
		}
		
		// Batch settings are loaded eagerly at startup, unlike the global settings, which load on
		// first request.
		FileInputStream fis = null;
		try
		{
			fis = new FileInputStream(getStateLocation().append(BackgroundExplainBatchName).toFile());
			backgroundExplainBatchSettings = BackgroundExplainBatchSettings.loadFrom(fis);
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		finally
		{
			if (fis != null)
				try {
					fis.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
		}
	}
	
	public BackgroundExplainBatchSettings getBackgroundExplainBatchSettings()
	{
		return backgroundExplainBatchSettings;
	}
	
	/**
	 * The field is replaced before the file is written, so after a failed write memory and disk
	 * disagree.
	 */
	public void setBackgroundExplainBatchSettings(BackgroundExplainBatchSettings settings) throws IllegalStateException, IOException
	{
		this.backgroundExplainBatchSettings = settings;
		FileOutputStream os = null;
		try
		{
			os = new FileOutputStream(getStateLocation().append(BackgroundExplainBatchName).toFile());
			backgroundExplainBatchSettings.saveTo(os);		
		}
		finally
		{
			if(os != null)
				os.close();
		}
	}	
	/**
	 * Shuts down the utilities and closes the log file.
	 * @throws Exception 
	 */
	public void stop(BundleContext context) throws Exception {
		Utility.shutdown();
		closeLogFile();
		super.stop(context);
	}
	
	private String getRepositoryConnectionName(BundleContext context)
	{
		InputStream io = null;
		try
		{
			File file = getStateLocation().append(RepositoryConnectionName).toFile();
				if (!file.exists())
				{
					// If we get here then we need to use Derby
					connectionName = null;
					return null;
				}
				io = new FileInputStream(file);
			ByteArrayOutputStream os = new ByteArrayOutputStream();
			StreamUtils.copyStream(io, os);
			// The whole file is the name, including any trailing newline or spaces.
			return os.toString("UTF-8");
		}
		catch( Exception ex)
		{
			//  Neeed to add better error handling here.
			//  Fail silently for now.
			ex.printStackTrace();
		}
		finally
		{
			if( io != null)
			{
				try
				{
					io.close();
				} catch( IOException ex){ 
					//  Cannot close input stream.
					ex.printStackTrace();
				}
			}
		}
		return null;
	}
	
	/**
	 * Makes sure the profiler filter file exists and loads the stack trace filter from it.
	 */
	private void initializeProfiler(BundleContext context){
		InputStream io = null;
		try
		{
			File file = getStateLocation().append(ProfilerFilterName).toFile();
			if (!file.exists())
			{
				initializeFile(context, ProfileFilterNameInBundle, file);
			}
			io = new FileInputStream(file);
			Filter packageNameFilter = Filter.loadFrom(io);
			MetadataLoaderImpl.setStackTraceFilter(packageNameFilter);
		}
		catch( Exception ex)
		{
			//  Need to add better error handling here.
			//  Fail silently for now.
			ex.printStackTrace();
		}
		finally
		{
			if( io != null)
			{
				try
				{
					io.close();
				} catch( IOException ex){ 
					//  Cannot close input stream.
					ex.printStackTrace();
				}
			}
		}
	}

	/**
	 * Replaces the on-disk trace file when it is missing or its config version differs from the
	 * bundled one, ignoring case; user edits are lost on a version change.
	 */
	private void validateTraceMethodFile(BundleContext context){
		InputStream inSource = null;
		InputStream inDest = null;
		try
		{
			File file = getMethodTraceFile();
			if (!file.exists())
			{
				initializeFile(context, TraceMethodNameInBundle, file);
			}
			else
			{
				URL base = context.getBundle().getEntry(TraceMethodNameInBundle);
				inSource = base.openStream();
				String strVersionInBundle = Utility.getXMLFileVersion(inSource, "config");
				
				inDest = new FileInputStream(file);
				String strVersionOnDisk  = Utility.getXMLFileVersion(inDest, "config");
				if(!strVersionInBundle.equalsIgnoreCase(strVersionOnDisk))
				{
					initializeFile(context, TraceMethodNameInBundle, file);
				}
			}
		}
		catch( Exception ex)
		{
			//  Need to add better error handling here.
			//  Fail silently for now.
			ex.printStackTrace();
		}
		finally
		{
			if( inSource != null)
			{
				try
				{
					inSource.close();
				} catch( IOException ex){ 
					//  Cannot close input stream.
					ex.printStackTrace();
				}
			}
			if( inDest != null)
			{
				try
				{
					inDest.close();
				} catch( IOException ex){ 
					//  Cannot close input stream.
					ex.printStackTrace();
				}
			}
		}
	}
	
	/**
	 * Read the source file and writes into the target file.
	 * 
	 * @param contextSource
	 * @param entryName
	 * @param fTarget
	 */

	private void initializeFile(BundleContext contextSource, String entryName, File fTarget){
		InputStream inSource = null;
		OutputStream os = null;
		try
		{
			
			URL base = contextSource.getBundle().getEntry(entryName);
			inSource = base.openStream();
			os = new FileOutputStream(fTarget);
			StreamUtils.copyStream(inSource, os);
		}
		catch( Exception ex)
		{
			//  Need to add better error handling here.
			//  Fail silently for now.
			ex.printStackTrace();
		}
		finally
		{
			if( inSource != null)
			{
				try
				{
					inSource.close();
				} catch( IOException ex){ 
					//  Cannot close input stream.
					ex.printStackTrace();
				}
			}
			if( os != null)
			{
				try
				{
					os.close();
				} catch( IOException ex){ 
					//  Cannot close output stream.
					ex.printStackTrace();
				}
			}
		}

	}
	
	public File getMethodTraceFile()
	{
		return getStateLocation().append(TraceMethodName).toFile();
	}
	
	public File getSavedDataDirectory()
	{
		return getStateLocation().append(SavedDataDirectoryName).toFile();
	}

    public File getOPMSavedDataDirectory()
    {
        return getStateLocation().append(OPMSavedDataDirectoryName).toFile();
    }

    public String getConnectionName()
    {
        return connectionName;
    }
    
	private static final String ProfilerFilterName = "ProfilerFilter.ini";
	private static final String ProfileFilterNameInBundle = "config/ProfilerFilter.ini";
	private static final String RepositoryConnectionName = "RepositoryConnectionName.ini";
	private static final String DerbyLogFile = "derby.stream.error.file";
	private static final String TraceMethodName = "traceMethods.xml";
	private static final String TraceMethodNameInBundle = "config/traceMethods.xml";
	private static final String SavedDataDirectoryName = "savedData";

	private static final String OPMSavedDataDirectoryName = "OPMsavedData";
	
	public static final String BackgroundExplainName = "backgroundExplain.properties";
	private static final String BackgroundExplainNameInBundle = "config/backgroundExplain.properties";
	private BackgroundExplainSettings backgroundExplainSettings;
	private URL backgroundExplainDefaultSettingsURL;
	
	public static final String BackgroundExplainBatchName = "backgroundExplainBatch.properties";
	private static final String BackgroundExplainBatchNameInBundle = "config/backgroundExplainBatch.properties";
	private URL backgroundExplainBatchDefaultSettingsURL;
	private BackgroundExplainBatchSettings backgroundExplainBatchSettings;
	
    private PrintStream logWriter = null;
    private File logFile = null;
    private static final String LogFileName = "appmgmt.log";
    private String connectionName;    
	
	/**
	 * Loads lazily once and caches; a failed load throws and leaves the cache null, so the next
	 * call retries.
	 */
	public synchronized BackgroundExplainSettings getBackgroundExplainGlobalSettings() throws IOException
	{
		if (backgroundExplainSettings == null)
		{
			File file = getStateLocation().append(BackgroundExplainName).toFile();
			InputStream is = null;
			try
			{
				is = new FileInputStream(file);
				backgroundExplainSettings = BackgroundExplainSettings.loadFrom(is);
			}
			finally
			{
				if (is != null)
					is.close();
			}
		}
		return backgroundExplainSettings;
	}
	
	public void setBackgroundExplainSettings(BackgroundExplainSettings settings) throws IOException
	{
		this.backgroundExplainSettings = settings;
		File file = getStateLocation().append(BackgroundExplainName).toFile();
		// Opening the stream truncates the file before saveTo writes, so a failed save leaves it
		// empty.
		FileOutputStream os = new FileOutputStream(file);
		try
		{
			backgroundExplainSettings.saveTo(os);
		}
		finally
		{
			os.close();
		}
	}
	
	/**
	 * Reads a fresh copy from the bundle each call; fails if startup never set the URL.
	 */
	public BackgroundExplainSettings getDefaultBackgroundExplainSettings() throws IOException
	{
		InputStream is = null;
		try
		{
			is = backgroundExplainDefaultSettingsURL.openStream();
			BackgroundExplainSettings settings = BackgroundExplainSettings.loadFrom(is);
			return settings;
		}
		finally
		{
			if (is != null)
				is.close();
		}
	}
	
	public BackgroundExplainBatchSettings getDefaultBackgroundExplainBatchSettings() throws IOException
	{
		InputStream is = null;
		try
		{
			is = backgroundExplainBatchDefaultSettingsURL.openStream();
			BackgroundExplainBatchSettings settings = BackgroundExplainBatchSettings.loadFrom(is);
			return settings;
		}
		finally
		{
			if (is != null)
				is.close();
		}
	}	

	/**
	 * Goes to the platform log, not to appmgmt.log.
	 */
	public static void writeLog(int severity, int errorCode, String logMsg, Throwable e)
	{
		AppmgmtPlugin.getInstance().getLog().log(new Status(severity, AppmgmtPlugin.getInstance().getBundle().getSymbolicName(), errorCode, logMsg, e));
	}

    private void initLog()
    {
        // please note get a working state location during start up. The method
        // accesses some Eclipse framework objects.
        String logFileName = getStateLocation().toString() + "/" + LogFileName;
        logFile = new File(logFileName);
        // Each start begins a new log; the previous session's log is deleted.
        if (logFile.exists())
            logFile.delete();
        try
        {
            // If this fails logWriter stays null and writeAppmgmtLog quietly drops all messages.
            logWriter = new PrintStream(logFile);
        }
        catch (FileNotFoundException e)
        {
            e.printStackTrace();
        }
    }

    private void closeLogFile()
    {
        if (logWriter != null)
        {
            logWriter.close();
            logWriter = null;
        }
    }

	
	/**
	 * Writes a welcome message to the log. The message contains the
	 * Java class path.
	 */
	private void writeWelcomeLogMsg()
	{
		StringBuilder sb = new StringBuilder();
		sb.append("Appmgmt plugin started, ");
		sb.append(".   Classpath = ");
		sb.append(System.getProperty("java.class.path"));
		
		writeAppmgmtLog( sb.toString(), null );
	}
	
	/**
	 * Writes information about the metadata setup to the app mgmt log
	 */
	private void writeMetadataVersion()
	{
		StringBuilder sb = new StringBuilder();
		try {
			int[] setupVersion = RepositoryUtility.getSetupVersion();
			
			// The three parts are joined with no separator, so versions 1,12,3 and 11,2,3 both
			// print "1123".
			sb.append("" + setupVersion[0] + setupVersion[1] + setupVersion[2]);

			
		} catch (IOException e) {
			sb.append(" Cannot get setup version " + e);
		} catch (RepositorySetupException e) {
			sb.append(" Cannot get setup version " + e);
		}
		
		writeAppmgmtLog( sb.toString(), null );
	}
	
	/**
	 * Write the information to app mgmt log, prefixed with the date and time
	 * 
	 * @param message
	 *            Information to be logged
	 * @param exception
	 *            Optional exception that is written to the log.
	 */
	public static synchronized void writeAppmgmtLog(String message, Throwable exception)
	{
		if (PluginInstance.logWriter != null)
		{
			Date d = new Date();
			DateFormat df = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.LONG);
			String strDate = df.format(d);
			PluginInstance.logWriter.print(strDate);
			
			if (message != null)
			{
				PluginInstance.logWriter.print(" ");
				PluginInstance.logWriter.print(message);
			}
			
			if (exception != null)
			{
				PluginInstance.logWriter.print(" ");
				exception.printStackTrace(PluginInstance.logWriter);
			}
			
			PluginInstance.logWriter.println();
			
			// Flushed after every entry so the file is complete even if the process ends without
			// stop.
			PluginInstance.logWriter.flush();
		}
	}
	
	
	public File getLogFile()
	{
		return logFile;
	}

}
