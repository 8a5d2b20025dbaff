package com.ibm.datatools.data.extensions;

import org.eclipse.core.runtime.Status;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

public class Activator extends AbstractUIPlugin {
	
	public static final String PLUGIN_ID = "com.ibm.datatools.data.extensions";
	public static final int MAX_DISPLAY_LENGTH = 60;
	
	//The shared instance
	private static Activator plugin;
	private String myTempDir = null;
	
	/**
	 * The constructor
	 */
	public Activator() {
	}

	/**
	 * Sets the shared instance only after the superclass has started, so getDefault returns null
	 * until then.
	 */
	public void start(BundleContext context) throws Exception {
		super.start(context);
		plugin = this;
	}

	public void stop(BundleContext context) throws Exception {
		// Clears the shared instance before the superclass stops, so callers see null rather than
		// a stopping plugin.
		plugin = null;
		super.stop(context);
	}

	/**
	 * Returns the shared instance
	 *
	 * @return the shared instance
	 */
	public static Activator getDefault() {
		return plugin;
	}
	
	/**
	 * call the logging function to log an error
	 * @param severity
	 * @param code
	 * @param message
	 * @param e
	 */
	public void writeLog(int severity,int code,String message,Throwable e){
		// A null message is logged as an empty string instead.
		if(message==null){
			message="";
		}
		this.getLog().log(
				new Status(severity, this.getBundle().getSymbolicName(), code,message, e));
	}
	/**
	 * get your temp folder name
	 * @return
	 */
	public String getTempDir(){
		// Computed once on first call and cached; the directory itself is not created here.
		if(myTempDir==null){
			myTempDir=this.getStateLocation().append("temp").toOSString();
		}
		return myTempDir;
	}
	
	public String getEncoding(){
		return "UTF-8";
	}
}
