package com.ibm.datatools.dsoe.ui;

import com.ibm.datatools.dsoe.apg.AccessPlanGraphGenerator;
import com.ibm.datatools.dsoe.apg.AccessPlanGraphInfo;
import com.ibm.datatools.dsoe.apg.util.DataUtil;
import com.ibm.datatools.dsoe.common.IExplainInfo;
import com.ibm.datatools.dsoe.common.DSOECommon;
import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.DerbyConnectionUtils;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLManager;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.preferences.ui.PrefConfiguration;
import com.ibm.datatools.dsoe.preferences.ui.PrefConstants;
import com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin;
import com.ibm.datatools.dsoe.resource.ResourceActivator;
import com.ibm.datatools.dsoe.ui.project.ProjectChangeListener;
import com.ibm.datatools.dsoe.ui.project.ProjectManager;
import com.ibm.datatools.dsoe.ui.util.FontPropertyChangeListener;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.wcc.TaskTimer;
import com.ibm.datatools.dsoe.ui.wf.common.DefaultSQLIDReader;
import com.ibm.datatools.dsoe.ui.wf.common.RefreshLicenseListener;
import com.ibm.datatools.quick.launch.ui.Activator;
import com.ibm.db2zos.osc.sc.apg.ui.PopupAPEUtility;
import java.util.HashMap;

import java.util.MissingResourceException;
import java.util.Properties;
import java.util.ResourceBundle;

import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Preferences;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.IProfileListener;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IPartListener2;
import org.eclipse.ui.IPerspectiveDescriptor;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPartReference;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PerspectiveAdapter;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.internal.Workbench;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The main plugin class to be used in the desktop.
 */
public class DSOEPlugin extends AbstractUIPlugin {

	/**
	 * the plugin id
	 */
	public static final String PLUGIN_ID = "com.ibm.datatools.dsoe.ui";

	public static final boolean DELETE_HISTORY_DATA = false;

	// The shared instance.
	private static DSOEPlugin plugin;

	public static boolean saved = false;

	// Resource bundle.
	private ResourceBundle resourceBundle;

	IResourceChangeListener projectChangeListener = new ProjectChangeListener();

	IProfileListener profileListener = new ProfileListener();
	
	private TaskTimer timer;
	
	private Properties connectProps;
	
	/**
	 * The constructor.
	 */
	public DSOEPlugin() {
		super();
	}

	/**
	 * This method is called upon plug-in activation
	 */
    public void start(BundleContext context) throws Exception {
    	
    	// The shared instance is set right after super.start, so getDefault works for the steps
    	// that follow.
    	super.start(context);
        plugin = this;
        // register project listener
        IWorkspace workspace = ResourcesPlugin.getWorkspace();
        workspace.addResourceChangeListener(projectChangeListener);
        
        // Activate the resource activator
        ResourceActivator.getDefault();

        // the graphs the access plan explorer's window shows of an explain information
        PopupAPEUtility.setGraphSource(DSOEPlugin::getGraphXML);
        
        try {
			// A DSOEException here skips storing the trace file name and the access plan graph
			// initialization, but start continues.
			Tracer.init(PrefConfiguration.getLogTraceConfiguration());
			PrefUIPlugin.getDefault().getPreferenceStore().setValue("TRACE_CURRENT_FILE", Tracer.getMainTraceFilename());	
			
			new AccessPlanGraphGenerator().initialize(PrefConfiguration.getAPGConfiguration());
 			
		} catch (DSOEException e) {
			if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
				GUIUtil.exceptionLogTrace(e, DSOEPlugin.class.getName(),
						"start(BundleContext context)", "Fail to initialize processors");
		}
		// connection validity check
		connectProps = PrefConfiguration.getConnectionChkConfiguration();
		if (connectProps != null) {
			// The validity check is enabled only when the button property is exactly "true". The
			// interval is parsed with Integer.parseInt, so a non-numeric value throws
			// NumberFormatException out of start.
			if (connectProps.getProperty(PrefConstants.PKEY_LOGTRACE_PAGE_CHCK_CONNECTION_BTN).equals("true"))
				ConnectionFactory.enableCheckConnectionValidity(Integer.parseInt(connectProps.getProperty(PrefConstants.PKEY_LOGTRACE_PAGE_CHCK_CONNECTION_VALUE)));
			else
				ConnectionFactory.disableCheckConnectionValidity();
		}
		
		// The preference is copied into a global flag once, at startup.
		DSOEConstants.ENABLE_SWTICH_SQLID = PrefUIPlugin.getDefault().getPreferenceStore().getBoolean(
				PrefConstants.PKEY_GENERAL_ENABLE_SWTICH_SQLID);
 		
 		
 		// Each initializer catches its own DSOEException, so LUW initialization still runs when
 		// z/OS fails.
 		AdvisorInitializer4ZOS.initialize();
 		
 		AdvisorInitializer4LUW.initialize();
 		
 		// The timer thread started here is interrupted and cancelled in stop().
 		timer = new TaskTimer();
 		timer.start();
 
 		// This forces the register to be built now, reading the tutorial database extensions once
 		// at startup.
 		DatabaseRegister.getDatabaseRegister();
 		
		// add the license listener
		RefreshManager.getInstance().AddListener(null, new RefreshLicenseListener());
		
		DSOECommon.initMigration(PrefConfiguration.getMigrationConfiguration());
		// Register profile listener to ProfileManager
		ProfileManager.getInstance().addProfileListener(this.profileListener);

		/**
		 * Clear the internal project.
		 */		
		ProjectManager.clearInternalProject();
		
		// Add font property change listener
		JFaceResources.getFontRegistry().addListener(FontPropertyChangeListener.getInstance());
		
		// Add perspective listener
		this.addPerspectiveListener();
		
		// remove the derby database first, if it exists
		DerbyConnectionUtils.deletePreviousDb();
		
		//add default sqlid reader
		ConnectionFactory.defaultValueReader = new DefaultSQLIDReader();
		
	}
    
    /***
     * Attach the perspective listener, in order to registry the page part listener.
     */
	private void addPerspectiveListener(){
		
		// avoid NPE if there is no workbench
		if(  Workbench.getInstance() == null)
			return;
        // The listener is attached only to the window that is active at start. Windows opened
        // later get none.
        final IWorkbenchWindow active = PlatformUI.getWorkbench(). getActiveWorkbenchWindow();
		if (active != null)
    	{  
			active.addPerspectiveListener(new PerspectiveAdapter()
				{
	                // The part listener is added only when the quick launch editor opens in the QT
	                // perspective. It removes itself when that editor closes.
	                public void perspectiveChanged(IWorkbenchPage page, IPerspectiveDescriptor perspective,
	                		IWorkbenchPartReference partRef, String changeId)
	                {
	                	// "editorOpen" signal in the QT perspective and part id equals "com.ibm.datatools.quick.launch.ui.editor.QuickLaunchEditor"
	                    if(perspective.getId().equals(QTPerspective.ID) && partRef.getId().equals("com.ibm.datatools.quick.launch.ui.editor.QuickLaunchEditor") && changeId.equals("editorOpen"))
	                    {
	                    	//add editor listener for 'close' event
	                    	active.getActivePage().addPartListener(partListener);
	                    }
	               }			
			});
    	}     		
	}
	
	//open a guidance message dialog
	protected void triggerMessageDialog()
	{
		// asyncExec opens the dialog later on the UI thread, outside the part-close callback.
		PlatformUI.getWorkbench().getDisplay().asyncExec(new Runnable()
		{
			public void run()
			{
				Preferences prefs = Activator.getDefault().getPluginPreferences();
				// The dialog shows while this preference is false. The user's choice is written
				// back, so choosing not to be prompted suppresses later dialogs.
				boolean bPrompt = prefs.getBoolean("com.ibm.datatools.quick.launch.ui.onClose.information");
				if(!bPrompt)
				{
					GuideMessageDialog dialog = new GuideMessageDialog();
					dialog.open();
					//set the preference vaue
					prefs.setValue("com.ibm.datatools.quick.launch.ui.onClose.information", dialog.isNotPromptNextTime());
				}
			}
		});
		
	}	 
	
	/***
	 * 
	 * close part listener for the quick tune editor
	 *
	 */
	private IPartListener2 partListener = new IPartListener2()
	{
		private boolean isPartReferencingMe (IWorkbenchPartReference partRef) {
	        return ("com.ibm.datatools.quick.launch.ui.editor.QuickLaunchEditor".equals(partRef.getId()));
	      }

		//only close event matters
		public void partActivated(IWorkbenchPartReference partRef) {
		}

		public void partBroughtToTop(IWorkbenchPartReference partRef) {
		}

		// Every part except the quick launch editor is ignored. With no active window or page, no
		// dialog is shown and the listener stays registered.
		public void partClosed(IWorkbenchPartReference partRef) {
	        if (!isPartReferencingMe(partRef)) {
	          return;
	        }
	        IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
	        IWorkbenchPage page = null;

	        if (window == null)
	          return;
	        if ((page = window.getActivePage()) == null) {
	          return;
	        }
	        // trigger the message dialog
			triggerMessageDialog();
	        //remove listener one done
	        page.removePartListener(this);
		}

		public void partDeactivated(IWorkbenchPartReference partRef) {
		}

		public void partHidden(IWorkbenchPartReference partRef) {
		}

		public void partInputChanged(IWorkbenchPartReference partRef) {
		}

		public void partOpened(IWorkbenchPartReference partRef) {
		}

		public void partVisible(IWorkbenchPartReference partRef) {
		}
	};	
	
	/**
	 * This method is called when the plug-in is stopped
	 */
    public void stop(BundleContext context) throws Exception {
		// getDefault returns null from here on.
		plugin = null;

		// remove project listener
		IWorkspace workspace = ResourcesPlugin.getWorkspace();
		workspace.removeResourceChangeListener(projectChangeListener);
		
		// Unregister profile listener from ProfileManager 
		ProfileManager.getInstance().removeProfileListener(this.profileListener);

		/**
		 * Clear the internal project when DSOE shuts down.
		 */	
		ProjectManager.clearInternalProject();
		
		// clear the derby database
		DerbyConnectionUtils.shutdown();
		// reset the counter registry
		Tracer.reset();
		// The thread is interrupted only if alive, and a SecurityException is ignored.
		// cancelThread runs either way.
		if(timer.isAlive())
		{
			try{
	 			timer.interrupt();
			}catch (SecurityException e) {}
		}
		timer.cancelThread();
 		try {
 			// Display.getCurrent is null off the UI thread. That exception, like any dispose
 			// failure, is swallowed.
 			Display.getCurrent().dispose();	
 		} catch (Exception e) {

		}

		/**
		 * Remove font property change listener
		 */	
		JFaceResources.getFontRegistry().removeListener(FontPropertyChangeListener.getInstance());
		// The superclass is stopped last, after this plugin's own cleanup.
		super.stop(context);
 	}

	/**
	 * Returns the shared instance.
	 */
	public static DSOEPlugin getDefault() {
		return plugin;
	}

	/**
	 * Returns the string from the plugin's resource bundle, or 'key' if not
	 * found.
	 */
	public static String getResourceString(String key) {
		ResourceBundle bundle = DSOEPlugin.getDefault().getResourceBundle();
		try {
			return (bundle != null) ? bundle.getString(key) : key;
		} catch (MissingResourceException e) {
			return key;
		}
	}

	/**
	 * Returns the plugin's resource bundle,
	 */
	public ResourceBundle getResourceBundle() {
		// The bundle is loaded lazily and cached. If it is missing, the field stays null and
		// loading is retried on the next call.
		try {
			if (resourceBundle == null)
				resourceBundle = ResourceBundle
						.getBundle("com.ibm.datatools.dsoe.ui.messages");
		} catch (MissingResourceException x) {
			resourceBundle = null;
		}
		return resourceBundle;
	}

	/**
	 * Writes a status entry to the plugin log.
	 */
	public static void writeLog(int a_severity, int a_code, String a_message,
			Throwable a_exception) {

		// A null message is replaced by an empty string before the Status is built.
		if (a_message == null) {
			a_message = "";
		}

		getDefault().getLog().log(
				new Status(a_severity, getDefault().getBundle()
						.getSymbolicName(), a_code, a_message, a_exception));
	}

	/**
	 * Writes the exception to the plugin log.
	 */
	public static void writeLog(Throwable a_exception) {
		// This is logged at INFO severity with code 0, using the exception's toString as the
		// message.
		writeLog(IStatus.INFO, 0, a_exception.toString(), a_exception);
	}

    /** the access plan graph (XML) of an explain information, made by the generator; null when none */
    private static String getGraphXML(Object explainInfo) {
        if (!(explainInfo instanceof IExplainInfo)) {
            return null;
        }
        IExplainInfo info = (IExplainInfo) explainInfo;
        SQL sql = SQLManager.create(info.getSqlText(), new HashMap<String, Object>());
        sql.addInfo(info);
        try {
            new AccessPlanGraphGenerator().process(null, sql, new Properties());
        } catch (DSOEException e) {
            return null;
        }
        Object graph = DataUtil.getAccessPlanGrpahInfo(sql);
        return graph instanceof AccessPlanGraphInfo ? ((AccessPlanGraphInfo) graph).getXMLFile() : null;
    }
}
