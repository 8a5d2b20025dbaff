/*
 * Static helpers for the APG UI: loading resource bundles, converting rectangles between AWT and
 * Draw2D, finding a parent shell, reading and writing properties files, showing an OK/Cancel
 * question dialog, adding spacer labels to grid layouts and building help resource paths. Both
 * properties methods build the same directory, DSOEConstants.INSTALL_PATH plus "configure", so a
 * file written by savePropertiesToConfiguration is the one loadPropertiesFromConfiguration reads
 * back. The public static isOSC flag is shared state that getHelpResource reads to choose the help
 * plug-in. Logging and tracing go through InputConst and run only when it reports them enabled.
 */
package com.ibm.datatools.dsoe.apg.zos.ui.util;

import com.ibm.datatools.dsoe.apg.zos.APGProperties;
import com.ibm.datatools.dsoe.apg.zos.InputConst;
import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.common.exception.DSOEException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Enumeration;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.ResourceBundle;

import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

/**
 * APG UI util.
 * 
 *
 */
public class APGUtil {

	/**
	 * The class name.
	 */
	private static String className = APGUtil.class.getName();
	
	/**
	 * The flag to check the tool is for OSC or OE.
	 * This flag is initialized to false originally, which means the initial tool is for OE.
	 */
    public static boolean isOSC = false;
	
	/**
	 * Retrieves ResourceBundle based on baseName and locale.
	 * 	 
	 * @param baseName
	 * @param locale
	 * @return
	 */
	public static ResourceBundle getBundle(String baseName, Locale locale){
        // Used only as the method label passed to the InputConst log and trace calls.
        final String methodName = "public static ResourceBundle getBundle(String baseName, Locale locale)";
		try{
			// The entry is logged when either logging or tracing is on, but the argument values
			// below are written only under tracing.
			if(InputConst.isLogEnabled() || InputConst.isTraceEnabled()) InputConst.entryLogTrace(className, methodName,
					"Gets the resource bundle object with given name and local.");
			if(InputConst.isTraceEnabled()){				
				InputConst.infoTraceOnly(className, methodName, 
						new StringBuilder().append("beseName:").append(baseName).append(" local:").append(locale).toString());	
			}
			// ResourceBundle.getBundle falls back from the given locale to more general ones and
			// then to the base bundle; it throws MissingResourceException only when none exists.
			ResourceBundle res = ResourceBundle.getBundle(baseName, locale);
			return res;
		}catch(MissingResourceException e){
			if(InputConst.isLogEnabled() || InputConst.isTraceEnabled()) InputConst.errorLogTrace(className, methodName,
					new StringBuilder().append("Missing resources bundle for base name: ").append(baseName).append(
					" locale: ").append(locale.toString()).toString());
			// Callers get null rather than an exception when the bundle is missing, so they must
			// check the result.
			return null;
		}
	}

	/**
	 * Converts the report rectangle to Draw2D rectangle.
     *
	 * @param r
	 * @return
	 */
	public static Rectangle toDraw2DRectangle(java.awt.Rectangle r) {
		// A null rectangle maps to null instead of a zero rectangle.
		if (r == null) {
			return null;
		}
		// Both rectangle types hold x, y, width and height as ints, so the copy is exact with no
		// rounding.
		return new Rectangle(r.x, r.y, r.width, r.height);
	}

	/**
	 * Converts the draw2d Rectangle to java.awt.Rectangle
	 * 
	 * @param r
	 * @return
	 */
	public static java.awt.Rectangle toJava2DRectangle(Rectangle r) {
		if (r == null) {
			return null;
		}
		// Same field-for-field copy as toDraw2DRectangle, in the other direction.
		return new java.awt.Rectangle(r.x, r.y, r.width, r.height);

	}

	/**
	 * Gets the current active shell.
	 * 
	 * @return the current active shell
	 */
	public static Shell getDefaultShell() {
		// Shell sources are tried in order, and each later one is tried only when the earlier ones
		// gave null.
		Shell shell = null;
		try {
			shell = PlatformUI.getWorkbench().getDisplay().getActiveShell();
			if(shell == null){
				// Display.getCurrent returns null off the UI thread; the NullPointerException that
				// follows, like any failure in the workbench calls, is swallowed by the catch
				// below.
				shell = Display.getCurrent().getActiveShell();
			}
			if(shell == null){
				shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
			}
		} catch (Exception e1) {
		}
		if(shell == null){
			// When every source fails, a new top-level Shell is created so the result is never
			// null.
			return new Shell();
		}
		return shell;
	}
	
	/**
	 * Clones the inputted properties and returns it.
	 * 
	 * @param targetProperties The inputted properties
	 * @return
	 */
	private static Properties getClonedProperties(Properties targetProperties){
		// A null input gives null, which loadPropertiesFromConfiguration passes back to its caller
		// when its defaults are null.
		if(targetProperties == null){
			return null;  
		}
		Properties properties = new Properties();
		// Hashtable.keys lists only this table's own entries, so a defaults chain inside the
		// source Properties is not copied.
		Enumeration keys = targetProperties.keys();
		while(keys.hasMoreElements()){
			Object key = keys.nextElement();
			// Keys and values are shared rather than copied, but the new table is separate, so
			// puts and removes on the result leave the source untouched.
			properties.put(key, targetProperties.get(key));
		}
		return properties;
	}
	
	/**
	 * Stores the given properties into the configuration file with the given properties file name.
	 * 
	 * @param props The given properties need to be stored.
	 * @param propertyFileName The given properties file name. Such as edgeColor.properties .
	 * @throws DSOEException
	 */
	public static void savePropertiesToConfiguration(Properties props, String propertyFileName) throws DSOEException{
		final String methodName = "public void savePropertiesToConfiguration( ... )";
		if(InputConst.isLogEnabled() || InputConst.isTraceEnabled()) InputConst.entryLogTrace(className, methodName,
				"Began to store the properties into the configuration file.");
		try{
			// A null properties object is not an error; nothing is written and no exception is
			// thrown.
			if(props == null){
				if(InputConst.isTraceEnabled()){
					InputConst.infoTraceOnly(className, methodName, 
							"The inputted properties is null.");
				}
				return;
			}
			
			String filePath = new StringBuilder().append(DSOEConstants.INSTALL_PATH).append(File.separator).append("configure").toString();
			File directory = new File(filePath);
			if(!directory.exists()){
				if(InputConst.isTraceEnabled()){
					InputConst.infoTraceOnly(className, methodName, 
							new StringBuilder().append("The dirctory for ").append(propertyFileName).append(" dosn't exit and create it.").toString());
				}
				// mkdirs also creates missing parent directories; a false result becomes a
				// RuntimeException, which the catch below wraps like any other failure.
				boolean success = directory.mkdirs();
				if(!success){
					throw new RuntimeException("Failed to create configuration directory.");
				}
			}
			
			// Opening the stream creates the file or truncates an existing one, so the stored
			// entries replace all earlier content.
			FileOutputStream nodeColorFS = new FileOutputStream(new StringBuilder().append(DSOEConstants.INSTALL_PATH).append(
					File.separator).append("configure").append(File.separator).append(propertyFileName).toString());
			try {
				props.store(nodeColorFS, "");
			} finally {
				// Closing in finally releases the file handle even when store throws.
				nodeColorFS.close();
			}
			
			if(InputConst.isLogEnabled() || InputConst.isTraceEnabled()) InputConst.entryLogTrace(className, methodName,
					"Stores the node color into the property file successfully.");
		}catch(Exception e){
			if(InputConst.isLogEnabled() || InputConst.isTraceEnabled()) InputConst.exceptionLogTrace(e, className, methodName, e.getMessage());
			// Every failure, including I/O errors, reaches the caller as a DSOEException with the
			// original exception as its cause.
			throw new DSOEException(e);
		}
	}
	
	/**
	 * Loads graph properties, includes node label properties and node color properties。
     * 
	 * @param defaultProperties The default properties which will be used if can't load the inputted property file. 
	 * @param propertyFileName The inputted property file name.
	 * @return
	 */
    public static Properties loadPropertiesFromConfiguration(final Properties defaultProperties, String propertyFileName) {
        final String methodName = "private Properties loadNodeLabelProperties()";
        if (InputConst.isLogEnabled() || InputConst.isTraceEnabled()) InputConst.entryLogTrace(className, methodName,
                "Began to load the label properties.");
        // The result is either the file's contents or a copy of defaultProperties; when
        // defaultProperties is null, each fallback path returns null.
        try {
            // Check the "configure" directory.
            String filePath = new StringBuilder().append(DSOEConstants.INSTALL_PATH).append(File.separator).append("configure").toString();
            File directory = new File(filePath);
            if (!directory.exists()) {
                if (InputConst.isTraceEnabled()) {
                    InputConst.infoTraceOnly(className, methodName, new StringBuilder()
                            .append("The dirctory for ").append(propertyFileName).append(" dosn't exit and create it.").toString());
                }
                boolean success = directory.mkdirs();
                // When the directory cannot be created, no file is written and a copy of the
                // defaults is returned.
                if (!success) { return getClonedProperties(defaultProperties); }
            }
            // Check the property file. 
            String fileName = new StringBuilder().append(filePath).append(File.separator).append(propertyFileName).toString();
            File properFile = new File(fileName);
            // On first use, the defaults are written to a new file so later loads and edits have a
            // file to work with.
            if (!properFile.exists()) {
                if (InputConst.isLogEnabled() || InputConst.isTraceEnabled()) InputConst.exitLogTrace(className, methodName,
                        "The property file doesn't exist and creat a default one.");
                FileOutputStream out = new FileOutputStream(properFile);
                try {
                    // A null defaultProperties throws NullPointerException here, which the catch
                    // below turns into a null result.
                    defaultProperties.store(out, "");
                } finally {
                    out.close();
                }
                // A copy is returned so callers can change the result without changing the
                // defaults object they passed in.
                return getClonedProperties(defaultProperties);
            }
            FileInputStream in = new FileInputStream(properFile);
            Properties properties = new Properties();
            try {
                // The loaded file fully replaces the defaults: if the defaults hold keys a and b
                // but the file holds only a, the result has no b.
                properties.load(in);
            } finally {
                in.close();
            }
            if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
            InputConst.exitLogTrace(className, methodName, "The property file exist and load it successfully.");
            return properties;
            
        } catch (Throwable e) {
            // Throwable is caught, so Errors as well as I/O failures are logged and fall back to a
            // copy of the defaults.
            if (InputConst.isLogEnabled() || InputConst.isTraceEnabled()) InputConst.exceptionLogTrace(e, className, methodName, e.getMessage());
            return getClonedProperties(defaultProperties);
        }
    }
	
	/**
	 * Shows the confirm alert. Returns the index of the pressed button.
	 * 
	 * @param title
	 * @param msg
	 * @return
	 */
	public static int ConfirmAlert(String title, String msg, APGProperties apgProps) {
		// Button labels come from the "OK" and "CANCEL" keys of APGProperties' strings, so index 0
		// is OK and index 1 is Cancel.
		String[] buttonText = {apgProps.getSTStrings().getString("OK"), 
				apgProps.getSTStrings().getString("CANCEL") };
		// The default button index 1 makes Cancel the default, and open returns the index of the
		// pressed button.
		MessageDialog messageBox = new MessageDialog(getDefaultShell(), title, 
				null, msg, MessageDialog.QUESTION, buttonText, 1);
		return messageBox.open();
	}
	
    public static void createSpacer(Composite parent)
    {
            createSpacer(parent, 1, 1);
    }
    
    public static void createSpacer(Composite parent, int colspan)
	{
		createSpacer(parent, colspan, 1);
	}
    
    /**
     * The row span comes before the parent so this signature differs from createSpacer(Composite,
     * int), which takes a column span.
     */
    public static void createSpacer(int rowspan, Composite parent){
    	createSpacer(parent, 1, rowspan);
    }
	
    public static void createSpacer(Composite parent, int colspan, int rowspan)
	{
		// The spacer is an empty label whose GridData assumes the parent uses a GridLayout.
		Label spacer = new Label(parent, SWT.NONE);
		GridData data = new GridData();
		data.horizontalAlignment = GridData.FILL;
		data.horizontalSpan = colspan;
		// A 10-pixel height hint sets the vertical gap the spacer adds.
		data.heightHint = 10;
		data.verticalAlignment = SWT.BEGINNING;
		data.verticalSpan = rowspan;
		spacer.setLayoutData(data);
	}
    
    public static String getHelpResource(String fileName){
    	String pluginName = isOSC ? 
    			"com.ibm.datatools.dsoe.ui.doc.osc_help" : "com.ibm.datatools.dsoe.ui.doc.oe_help";
    	// For example, getHelpResource("index.html") with isOSC false returns
    	// "/com.ibm.datatools.dsoe.ui.doc.oe_help/index.html".
    	return new StringBuilder("/").append(pluginName).append("/").append( fileName).toString();
    }
}
