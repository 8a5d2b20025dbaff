/*
 * Prepares the plug-in's runtime settings when the bundle starts. start resolves the bundle's
 * install folder as a file path, derives a demo folder from its parent, and creates a
 * per-workspace state folder; it passes these to DSOEConstants.initialize. After that, copyViews
 * and initCapacities read DSOEConstants paths, so they must run after initialize. The shared
 * instance is set in start and cleared in stop, so getDefault returns null outside that span.
 */
package com.ibm.datatools.dsoe.resource;

import com.ibm.datatools.dsoe.common.DSOEConstants;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.util.Enumeration;
import java.util.Properties;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;

import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

/**
 * The activator class controls the plug-in life cycle
 */
public class ResourceActivator extends Plugin {

	// The plug-in ID
	public static final String PLUGIN_ID = "com.ibm.datatools.dsoe.resource";

	// The shared instance
	private static ResourceActivator plugin;

	
	//if it is for service user?
	public boolean service = false;
	/**
	 * The constructor
	 */
	public ResourceActivator() {
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.core.runtime.Plugin#start(BundleContext)
	 */
	public void start(BundleContext context) throws Exception {
		super.start(context);
		plugin = this;
		String root = "";

		Bundle bundle = this.getBundle();
		if (bundle != null) {
			URL url = bundle.getEntry("/");
			if (url != null) {
				// a file URL also where the bundle is a jar (its files extracted), so the Input files read by path
				root = FileLocator.toFileURL(url).getFile();
			}
		}
		// note in DSOEConstants whether the DSOE plugins are running in the Optim Query Tuner product environment
		DSOEConstants.isOQTProduct = this.isOQTProduct(context);

		// Example: "/C:/x/plugins/res/" becomes "C:/x/plugins/res/", a usable Windows path.
		if (System.getProperty("os.name").startsWith("Windows")) {
			int i;
			// skip the leading slashes
			for (i = 0; i < root.length() && root.charAt(i) == '/'; ++i) {
			}
			root = root.substring(i);
		}
		String demo_path = root;

		if (System.getProperty("os.name").startsWith("Windows")) {
			// In a replaceAll replacement a backslash escapes the next character, so the doubled
			// separator writes a single backslash on Windows.
			demo_path = demo_path.replaceAll("/", File.separator + File.separator);
		} else {
			demo_path = demo_path.replaceAll("/", File.separator);
		}
		// Example on Windows: "C:\x\plugins\res\" loses its trailing separator, then the cut below
		// keeps the parent "C:\x\plugins". The demo folder "com.ibm.datatools.dsoe.tutorial.ui" is
		// expected beside this bundle.
		if (demo_path.endsWith(File.separator)) {
			demo_path = demo_path.substring(0, demo_path.lastIndexOf(File.separator));
		}
		int index = demo_path.lastIndexOf(File.separator);
		// With no separator, or only one at position 0, the path is left whole.
		if (index > 0) {
			demo_path = demo_path.substring(0, index);
		}

		if (System.getProperty("os.name").startsWith("Windows")) {
			root = root.replaceAll("/", File.separator + File.separator);
		} else {
			root = File.separator + root.replaceAll("/", File.separator);
		}

		Properties props = new Properties();

		props.setProperty("CONFIG_PATH_READONLY", root);

		// The state folder lives under the workspace's .metadata/.plugins/<plugin id>/ and ends
		// with a separator so names can be appended directly.
		String WORKSPACE_PATH = ResourcesPlugin.getWorkspace().getRoot().getLocation().toFile().getAbsolutePath()
				+ File.separator + ".metadata" + File.separator + ".plugins" + File.separator
				+ "com.ibm.datatools.dsoe.resource" + File.separator;

		File file = new File(WORKSPACE_PATH);
		if (!file.exists())
			file.mkdirs();
		props.setProperty("WORKSPACE_PATH", WORKSPACE_PATH);

		demo_path += File.separator + "com.ibm.datatools.dsoe.tutorial.ui" + File.separator;
		props.setProperty("DEMO_PATH", demo_path);

		DSOEConstants.initialize(props);

		copyViews();
		
		 initCapacities();
	}

	private boolean isOQTProduct(BundleContext context) {
        boolean isOQTProduct = false;
        
        // Any installed bundle with this symbolic name counts, whether or not it is active.
        for (Bundle bundle : context.getBundles()) {
            if (bundle.getSymbolicName().equals("com.ibm.datatools.dsoe.product")) {                   
                isOQTProduct = true;
                break;
            }
        }
        return isOQTProduct;
    }

	private void copyViews() {
		File file = new File(DSOEConstants.INPUT_PATH + "views");
		// An existing views folder means an earlier start already copied it, so the copy happens
		// once per workspace.
		if (file.exists()) {
			return;
		}
		// The copy runs on its own thread so start() does not wait for it; the files go to a
		// temporary folder that is renamed to views only once the whole copy has completed.
		Thread t = new Thread() {
			public void run() {
				try {
					// A views.tmp left by an interrupted run is reused: mkdirs does nothing and
					// each file is overwritten.
					String tmp = DSOEConstants.INPUT_PATH + "views.tmp";
					copyDirectiory(tmp, DSOEConstants.CONFIG_PATH_READONLY + "Input" + File.separator
							+ "views");
					if (!(new File(tmp)).renameTo(new File(DSOEConstants.INPUT_PATH + "views"))) {
						throw new IOException("Cannot rename " + tmp);
					}
				} catch (IOException e) {
					// Failures are only printed; start has already returned and views stays
					// absent, so the next start tries again.
					e.printStackTrace();
				}
			}

			public void copyDirectiory(String to, String from) throws IOException {
				(new File(to)).mkdirs();
				File[] file = (new File(from)).listFiles();
				// listFiles returns null when the source is not a readable directory: nothing to copy.
				if (file == null) {
					return;
				}
				// Entries that are neither plain files nor directories are skipped; directories
				// recurse with both paths extended by the same name.
				for (int i = 0; i < file.length; i++) {
					if (file[i].isFile()) {
						FileInputStream input = new FileInputStream(file[i]);
						FileOutputStream output = new FileOutputStream(to + File.separator + (file[i].getName()));
						byte[] b = new byte[5120];
						int len;
						while ((len = input.read(b)) != -1) {
							output.write(b, 0, len);
						}
						output.flush();
						output.close();
						input.close();
					}
					if (file[i].isDirectory()) {
						copyDirectiory(to + File.separator + (file[i].getName()), from + File.separator + (file[i].getName()));
					}
				}
			}
		};
		t.start();
	}
	
	private void initCapacities() {
		String BASE_PROP_FILE = DSOEConstants.CONFIG_PATH_READONLY + "configure"+ File.separator + "initialize";
		String SUFFIX = ".properties";

		String propFile = BASE_PROP_FILE + SUFFIX;

		ResourceBundle rb = null;
		try {
			File file = new File(propFile);
			// Without the file every DSOEConstants capacity keeps its default.
			if(!file.exists()){
				return;
			}
			FileInputStream is = new FileInputStream(file);			
			try {
				rb = new PropertyResourceBundle(is);
			} finally {
				is.close();
			}
			if (null != rb) {
				Enumeration e = rb.getKeys();
				String key, value;
				while (e.hasMoreElements()) {
					key = (String) e.nextElement();
					value = rb.getString(key);			
					// Keys here match case-sensitively. VPH_PARTIALHINT only ever switches the
					// flag on, and because the chain below is separate, it is also stored in
					// factoryCapacities.
					if (key.equals("VPH_PARTIALHINT") && (value.equalsIgnoreCase("Y"))) {
						DSOEConstants.VPH_PARTIALHINT = true;
					}
					// OSC is not stored in factoryCapacities; only the value INTERNAL changes
					// OSC_EXTERNAL.
					if(key.equals("OSC")){
						if(value.equalsIgnoreCase("INTERNAL")){
							DSOEConstants.OSC_EXTERNAL = false;
						}
					}else if(key.equals("AGGRESSIVE_FREQ_AND_HIS_COLLECTING")){
						if(value.equalsIgnoreCase("Y")){
							DSOEConstants.SA_AGGRESSIVE_FREQ_AND_HIS_COLLECTING = true;
						}else{
							DSOEConstants.SA_AGGRESSIVE_FREQ_AND_HIS_COLLECTING = false;
						}
					} else {
						DSOEConstants.factoryCapacities.put(key, value);
					}
					// These two keys match case-insensitively and are stored in factoryCapacities
					// too. If both are present, service ends with whichever is seen last, and
					// getKeys does not promise the file's order.
					if("IMPORT_MODE".equalsIgnoreCase(key)){
						if("SERVICE".equalsIgnoreCase(value)){
							service = true;
						}
					}
					if("DELETE_HISTORY_DATA".equalsIgnoreCase(key)){
						if("N".equalsIgnoreCase(value)){
							service = false;
						}
					}
						
				}
			}else{
				System.out.println("No Resource");
			}
		} catch (IOException e) {
			System.out.println("Error open file named" + propFile);
		}
	}
	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.core.runtime.Plugin#stop(BundleContext)
	 */
	public void stop(BundleContext context) throws Exception {
		// Cleared before the superclass stops, so getDefault returns null from here on.
		plugin = null;
		super.stop(context);
	}

	/**
	 * Returns the shared instance
	 * 
	 * @return the shared instance
	 */
	public static ResourceActivator getDefault() {
		return plugin;
	}

}
