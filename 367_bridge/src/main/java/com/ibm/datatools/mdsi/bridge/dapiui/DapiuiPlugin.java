/*
 * Holds the plugin's shared instance and offers helpers used across the bridge: cached icon
 * lookup, logging to the plugin log with an optional error dialog, recursive file listing of
 * workspace containers, and the two metadata transfers. runMetabrokerImport and
 * runMetabrokerExport each create a fresh IDAPIsvr, then set source and target names, titles and
 * numbered parameters. Each then runs the decoder, selects a subset, runs the encoder and releases
 * the server in a finally block. The nested options classes carry wizard choices into those runs.
 * isRDAMBInstalled detects the metabroker by running a Windows registry query and reading its
 * output on a StreamReader thread.
 */
package com.ibm.datatools.mdsi.bridge.dapiui;

import com.ibm.datatools.mdsi.bridge.dapiui.util.resources.DapiUIResources;

import dapigridge.DAPIsvr;
import dapigridge.IDAPIsvr;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.ResourceBundle;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

public class DapiuiPlugin extends AbstractUIPlugin{

	// The plugin instance
	private static DapiuiPlugin plugin;

	// The plugin's resource bundle
	private ResourceBundle resourceBundle;
	
	// The rda import/export constants
	public static final int IMPORT = 0;
	public static final int EXPORT = 1;
	public static final String FILE_PROTOCOL = "file://";
	
	private static final String REGQUERY_UTIL = "reg query ";
    private static final String REGSTR_TOKEN = "REG_SZ";       
    /**
     * Full command run by isRDAMBInstalled; the /v switch asks reg query for the InstallDirectory
     * value only, and its output line names the value type when the value exists.
     */
    private static final String RDA_MB_CMD = REGQUERY_UTIL 
    		+ "\"HKLM\\SOFTWARE\\Ascential Software\\IBM InfoSphere Data Architect Metabroker\\CurrentVersion\" /v InstallDirectory";
    
    // Workspace path property
	public static final String WORKSPACE_PATH = ResourcesPlugin.getWorkspace().getRoot().getLocation().toOSString();

	/**
	 * The constructor
	 */
	public DapiuiPlugin() {
		super();
		// Each construction overwrites the static reference, so getDefault and getPlugin return
		// the most recently created instance and both return null before any exists.
		plugin = this;
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext)
	 */
	public void start(BundleContext context) throws Exception {
		super.start(context);
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
	 */
	public void stop(BundleContext context) throws Exception {
		super.stop(context);
	}

	/**
	 * Returns the shared instance
	 *
	 * @return the shared instance
	 */
	public static DapiuiPlugin getDefault() {
		return plugin;
	}
	
	public static DapiuiPlugin getPlugin(){
		return plugin;
	}

	public ImageDescriptor getImageDescriptor(String textureFile) {
	    
	    // Icons are looked up by base name in the bundle's icons folder, so "export" maps to
	    // /icons/export.gif.
	    return ImageDescriptor.createFromURL(getBundle().getEntry("/icons/" + textureFile + ".gif"));
	}
	
	public Image getImage(String textureFile) 
	{
	    // Images are cached in the plugin's ImageRegistry under the same name: the first request
	    // registers a descriptor and the registry builds the image, and later requests reuse it.
	    // The registry owns these images, so callers should not dispose them.
	    ImageRegistry imgRegistry = getImageRegistry();
	    Image img = imgRegistry.get(textureFile);
	    if (img==null)
	    {
	    	imgRegistry.put(textureFile, getImageDescriptor(textureFile));
	    	img = imgRegistry.get(textureFile);
	    }
	    return img;
	}
	
	public void log(String message) 
	{
	    // Shorthand for an INFO entry with no dialog.
	    log(message, IStatus.INFO, false);
	}

	public void log(String message, int severity, boolean status)  
	{
		// Builds the entry against the static instance, with code OK and no exception attached.
		IStatus myStatus = new Status(severity, plugin.getBundle().getSymbolicName(), IStatus.OK, message, null);
		plugin.getLog().log(myStatus);
		// With status true the entry is also shown in a modal error dialog with no parent shell,
		// so this form must run on the UI thread.
		if (status) {
			ErrorDialog.openError(null, null, null, myStatus);
		}
	}

	/**
	 * Returns the plugin's resource bundle,
	 */
	public ResourceBundle getResourceBundle() {
		return resourceBundle;
	}
	
	/**
	 * Get all the files present in the specified project.
	 * @param project represents an eclipse IProject
	 * @return list of file resources
	 * @throws CoreException
	 */
	public static ArrayList getAllFilesFromProject(IProject project) throws CoreException {
		ArrayList fileList = new ArrayList();
		IResource projectFolder[];
		try {
			// Walks the tree depth first: files are added as they are met, and each folder's files
			// are spliced in where the folder appears, so the list holds only IFile objects. The
			// top level passes flag 1 to members(), while nested folders use the default call.
			projectFolder = project.members(1);
			for(int i=0;i<projectFolder.length;i++){
				if(projectFolder[i] instanceof IFile) fileList.add(projectFolder[i]);
				else if(projectFolder[i] instanceof IFolder) fileList.addAll(getAllFilesFromFolder((IFolder)projectFolder[i]));
			}
		} catch (CoreException ce) {
			// A CoreException from members(), for example for a closed project, reaches the caller
			// unchanged.
			throw ce;
		}
		return fileList;
	}
	
	/**
	 * Get all the files present in the specified folder.
	 * @param folder represents an eclipse IFolder
	 * @return list of file resources
	 * @throws CoreException
	 */
	public static ArrayList getAllFilesFromFolder(IFolder folder) throws CoreException {
		ArrayList fileList = new ArrayList();
		IResource projectFolder[];
		try {
			// Recurses into subfolders; an empty folder adds nothing, and each level of nesting
			// adds one stack frame.
			projectFolder = folder.members();
			for(int i=0;i<projectFolder.length;i++){
				if(projectFolder[i] instanceof IFile) fileList.add(projectFolder[i]);
				else if(projectFolder[i] instanceof IFolder) fileList.addAll(getAllFilesFromFolder((IFolder)projectFolder[i]));
			}
		} catch (CoreException ce) {
			throw ce;
		}
		return fileList;
	}	
	
	/**
	 * Initialize the metadata server
	 * @return an instance of IDAPIsvr
	 * @throws Exception
	 */
	public static IDAPIsvr metabrokerInit() throws Exception 
	{
		String drawProgram = Platform.getLocation() + "com.ibm.datatools.mdsi.bridge.javacombridge\\dapibridge\\c++\\DAPIGuiSvrBridge\\Release\\DAPIGuiSvrBridge.dll";
		// Each call makes a new server object, which the caller releases when done.
		IDAPIsvr myJVM = new dapigridge.DAPIsvr();
		
		return myJVM;
	}
	

	/**
	 * Run the import process for metabroker.
	 * @param options represents the group of import options to be applied
	 * @return the path of the generated xml file
	 * @throws Exception
	 */
	public static String runMetabrokerImport(ImportOptions options) throws Exception 
	{

		// Import reads from the IBMWDIS side into IBMIDA, the reverse of runMetabrokerExport.
		IDAPIsvr myJVM = metabrokerInit();
		IDAPIsvr targetDAPI = myJVM;
		try {
		targetDAPI.setSource ("IBMWDIS");
		targetDAPI.setTarget ("IBMIDA");
		targetDAPI.setMetaBrokerParametersTitle(DapiUIResources._UI_DapiGUI_metabrokers_parameters_title);

		targetDAPI.setStatusTitle(DapiUIResources._UI_DapiGUI_status_title);

		// empty filter
		targetDAPI.setFilterNone();
		
		// The decoder runs with a status screen, parameter prompts and verbose output, logging to
		// decode1.log, so the user is asked for the decoder's parameters.
		String log_filename = "decode1.log";
		boolean bDisplayStatusScreen = true;
		boolean bPromptForParams = true;
		boolean bVerboseMode = true;
		
		// run the decoder with log
		targetDAPI.runDecoder (bDisplayStatusScreen,
								bPromptForParams,
								bVerboseMode,
								log_filename);
		
		// Temporary xml output file
		String tempdir = System.getProperty("java.io.tmpdir");
		if (!tempdir.endsWith(File.separator))
			tempdir = tempdir + File.separator;
		// tmpdir "C:\Temp" or "C:\Temp\" and time 12345 give C:\Temp\rdaTemp_12345.xml. The
		// timestamp keeps names distinct between runs.
		String out_file = tempdir + "rdaTemp_" + Calendar.getInstance().getTimeInMillis() + ".xml";
		// The metabroker takes Y or N text for verbosity, not a boolean.
		String verbose = "N";
		
		if(options.isVerbose())
			verbose = "Y";
		targetDAPI.setTargetParam (1, out_file); // outFileName
		targetDAPI.setTargetParam (2, verbose); // verbose yes/no
		targetDAPI.setTargetParam (3, options.getLogFileLocation()); // logFileName
		targetDAPI.setTargetParam (4, "");	
		
		targetDAPI.selectSubsetUsingTarget (true, true, false);

		bDisplayStatusScreen = true;
		// The encoder uses the parameters set above without prompting, and its verbosity follows
		// the options.
		bPromptForParams = false;
		bVerboseMode = options.isVerbose();
		
		// run the encoder
		targetDAPI.runEncoder (bDisplayStatusScreen,
							   bPromptForParams,
							   bVerboseMode,
							   "" );
		
		// The path is computed before the finally block releases the server; the caller reads the
		// XML that the encoder wrote there.
		return out_file;
		} finally {
		((DAPIsvr) targetDAPI).release();
		}
	}

	/**
	 * Run the export process for metabroker.
	 * @param options represents the group of export options to be applied
	 * @throws Exception
	 */
	public static void runMetabrokerExport(ExportOptions options) throws Exception 
	{
		// Same lifecycle as import with the sides swapped: parameters are set, the decoder reads,
		// the encoder writes, and release runs even when a step throws.
		IDAPIsvr myJVM = metabrokerInit();
		IDAPIsvr sourceDAPI = myJVM;
		try {
		sourceDAPI.setSource ("IBMIDA");
		sourceDAPI.setTarget ("IBMWDIS");
		sourceDAPI.setMetaBrokerParametersTitle(DapiUIResources._UI_DapiGUI_metabrokers_parameters_title);
		sourceDAPI.setStatusTitle(DapiUIResources._UI_DapiGUI_status_title);
		sourceDAPI.setMetaDataSelectionTitle(DapiUIResources._UI_DapiGUI_metadata_selection_title);
		String verbose = "N";
		
		if(options.isVerbose())
			verbose = "Y";
		
		sourceDAPI.setSourceParam (1, options.getLocation());			// INFile
		sourceDAPI.setSourceParam (2, verbose);							// Verbose
		sourceDAPI.setSourceParam (3, options.getLogFileLocation());	// logFileName
		sourceDAPI.setSourceParam (4, "");
		// Parameter 5 points to the launcher in the install folder; an install path of /C:/IDA/
		// yields C:\IDA\eclipse.exe.
		sourceDAPI.setSourceParam (5, processEclipsePlatformURL(Platform.getInstallLocation().getURL()) + "eclipse.exe"); // eclipse.exe
		getDefault().log("Metadata Server Export eclipse.exe Location : " + processEclipsePlatformURL(Platform.getInstallLocation().getURL()) + "eclipse.exe");
		String rsStdinParams = "";
		// Parameter 6 is one command line for the PreDecoder class: each flag is appended with a
		// leading space, and each value is wrapped in double quotes.
		rsStdinParams = "com.ibm.datatools.mdsi.predecoder.PreDecoder"; 
		if(options.isClassified())
		{
			rsStdinParams = rsStdinParams + " -trackDependencies";
		}
		
		if (options.getDbmParams() != null)
		{
			// Each row gives its value in column 1 and its tag in column 2; rows with empty values
			// or other tags add nothing, and reading SWT items needs the display thread. For
			// example, classified with one row db01 tagged HostSystemName gives
			// com.ibm.datatools.mdsi.predecoder.PreDecoder -trackDependencies -dbhost "db01".
			TableItem[] items = options.getDbmParams().getItems();
			for( int i =0; i<items.length; i++)
			{
				String value = items[i].getText(1);
				String tag = items[i].getText(2);
				
				if(value.equals(""))
					continue;
				
				if ( tag.equals("HostSystemName"))
				{
					rsStdinParams = rsStdinParams + " -dbhost " + "\"" + value + "\"";
				}
				else if (tag.equals("DatabasePath"))
				{
					rsStdinParams = rsStdinParams + " -dbpath " + "\"" + value + "\"";
				}
				else if (tag.equals("DBMSServerInstanceName"))
				{
					rsStdinParams = rsStdinParams + " -dbserver " + "\"" + value + "\"";
				}
			}
		}
		sourceDAPI.setSourceParam (6, rsStdinParams);
	
		// Here the decoder takes the parameters set above without prompting.
		boolean bDisplayStatusScreen = true;
		boolean bPromptForParams		= false;
		boolean bVerboseMode			= options.isVerbose();
		// run the decoder
		sourceDAPI.runDecoder(bDisplayStatusScreen, 
							   bPromptForParams,
							   bVerboseMode, "");

		// Subset selection uses visibility and transitive closure but not semantic overlap.
		boolean bVisibility = true;
		boolean bTransitiveClosure			= true;
		boolean bSemanticOverlap 			= false;
		sourceDAPI.selectSubsetUsingSource(bVisibility, bTransitiveClosure, bSemanticOverlap);
		String log_option					= "encode1.log";
		bDisplayStatusScreen = true;
		// The encoder prompts for its own parameters and logs verbosely to encode1.log whatever
		// the options say.
		bPromptForParams		= true;
		bVerboseMode			= true;

		// run the encoder

		sourceDAPI.runEncoder(bDisplayStatusScreen,bPromptForParams, bVerboseMode, log_option);

		} finally {
		((DAPIsvr) sourceDAPI).release();
		}
		
	}

	/**
	 * Converts the path of a platform URL into a Windows style path
	 * without the leading separator.
	 */
	static String processEclipsePlatformURL(URL url)
    {
         // For /C:/eclipse/ the slashes become backslashes, giving \C:\eclipse\, and dropping the
         // first character gives C:\eclipse\; an empty path makes substring throw.
         String u = url.getPath();
         u = u.replace('/', '\\');
         return u.substring(1);
    }
	
	/**
	 * Create a getter/setter class for Options.
	 */
	public static class Options {
		/**
		 * Defaults are empty strings and false, so unset fields pass empty text, not null, to the
		 * metabroker.
		 */
		private String location = "";
		private String logFile_location = "";
		private boolean verboseChecked = false;
		
		public String getLocation() {
			return location;
		}
		public void setLocation(String location) {
			this.location = location;
		}
		public String getLogFileLocation() {
			return logFile_location;
		}
		public void setLogFileLocation(String loglocation) {
			this.logFile_location = loglocation;
		}
		public void setVerbose(boolean checked)
		{
			this.verboseChecked = checked;
		}
		public boolean isVerbose()
		{
			return (verboseChecked);
		}
	}
	
	/**
	 * Create a getter/setter class for ExportOptions.
	 */
	public static class ExportOptions extends Options
	{
		private boolean classified = false;
		/**
		 * Holds the live SWT table from the selection page, which is read during the export run,
		 * so the table must not be disposed before then; null skips the database flags.
		 */
		private Table dbmParams = null;
		
		public void setClassified(boolean classified)
		{
			this.classified = classified;
		}
		
		public boolean isClassified()
		{
			return (classified);
		}
		
		public void setDbmParams(Table dbmParams)
		{
			this.dbmParams = dbmParams;
		}
		
		public Table getDbmParams() {
			return dbmParams;
		}
	}
	
	/**
	 * Create a getter/setter class for ImportOptions.
	 */
	public static class ImportOptions extends Options
	{
		private boolean updateDesc = false;
		private boolean split = false;
		private boolean ignoreCase = false;
		/**
		 * Stays null until setExcludedWords is called.
		 */
		private ArrayList excludedWords = null;
		private String modelName = "";
		public String getModelName() {
			return modelName;
		}
		public void setModelName(String name)
		{
			this.modelName = name;
		}
		public void setExcludedWords(ArrayList rsAbbrExFlds)
		{
			this.excludedWords =  rsAbbrExFlds;
		}
		public void setIgnoreCase(boolean checked) 
		{
			this.ignoreCase = checked;
		}
		public void setSplit(boolean checked)
		{
			this.split = checked;
		}
		public void setUpdateDesc(boolean checked)
		{
			this.updateDesc = checked;
		}
		public ArrayList getExcludedWords()
		{
			return excludedWords;
		}
		public boolean isIgnoreCase()
		{
			return (ignoreCase);
		}
		public boolean isSplit()
		{
			return (split);
		}
		public boolean isUpdateDesc()
		{
			return (updateDesc);
		}
	}
	
	
	/**
	 * Method to run the reg query cmd and checks for the output
	 * @return boolean value, true if RDA-MB is installed. 
	 */
	public static boolean isRDAMBInstalled()
	{
		// Any failure to start or read the command leaves the answer false.
		boolean isRDAMB_installed = false;
		
		// for checking RDA-MB registry
		try
        {
            // Output is drained on a separate thread while waitFor blocks, so a full pipe buffer
            // cannot stall the process.
            Process process = Runtime.getRuntime().exec( RDA_MB_CMD );
           
            StreamReader reader = new StreamReader( process.getInputStream());

            reader.start();
            
            process.waitFor();

            // Joining after waitFor makes sure the reader has consumed all output before it is
            // searched.
            reader.join();

            String result = reader.getResult();
          
            // Any REG_SZ in the output counts as installed; a missing key produces no such line on
            // standard output.
            int p = result.indexOf( REGSTR_TOKEN);
            
            if (p >=0)
            {
            	isRDAMB_installed = true;
            }
        }
        catch( Exception e)
        {
            e.printStackTrace();
        }
        return isRDAMB_installed;
	}
	
	/**
	 * Reads Process outStream
	 */
	static class StreamReader extends Thread
    {
        private InputStream is;

        private StringWriter sw;

        StreamReader( InputStream is)
        {
            this.is = is;
            sw = new StringWriter();
        }

        public void run()
        {
            try
            {
                int c;
                // Bytes are copied one at a time as chars with no charset decoding, so each byte
                // becomes a char from 0 to 255; a read error ends the loop quietly, keeping what
                // was read so far.
                while ((c = is.read()) != -1)

                    sw.write(c);
            }
            catch( IOException e)
            {
            }
        }

        public String getResult()
        {
            // Complete only after the thread finishes; before join it may return partial output.
            return sw.toString();
        }
    }
}
