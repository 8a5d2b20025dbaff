/*
 * Finds a schema definition file bundled with the plug-in and reads it into a sorted static map of
 * field names to descriptions, using the instance stored by the constructor. The first description
 * lookup writes an empty server definition to the plug-in's state folder, then loads the bundled
 * schema as XMI. Lookups need that instance set and not yet cleared by stop.
 */
package com.ibm.datatools.cac.console.definition;

import com.ibm.datatools.cac.models.server.definition.ServerDefinition.SchemaField;
import com.ibm.datatools.cac.models.server.definition.ServerDefinition.ServerDefinition;
import com.ibm.datatools.cac.models.server.definition.ServerDefinition.ServerDefinitionFactory;

import java.io.IOException;
import java.net.URL;
import java.util.Iterator;
import java.util.TreeMap;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

public class Activator extends Plugin {
	public static final String PLUGIN_ID = "com.ibm.datatools.cac.console.definition"; //$NON-NLS-1$
	
	// The shared instance
	private static Activator plugin;
	/**
	 * Maps field name to description; null until the first lookup, and set back to null when the
	 * loaded schema has no content.
	 */
	private static TreeMap fields = null;
	
	
	/**
	 * The constructor
	 */
	public Activator() {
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
	
	private static String getDefinitionPath() {
		String filePath = "";
		Bundle bundle = getDefault().getBundle();
	
		// FileLocator substitutes a locale folder for $nl$; a null URL means no such file exists,
		// and the empty path is returned.
		URL url = FileLocator.find(bundle, new Path("$nl$/runtime/ClassicIntegration_V9/ClassicIntegration_V9_Schema.xmi"), null); //$NON-NLS-1$
		if (url == null)
			return filePath;
		try {
			// Joins the resolved bundle root path with the found URL's path to form a file system
			// path; on failure the empty string is returned.
			filePath = new StringBuffer(FileLocator.resolve(bundle.getEntry("/")).getPath()).append(url.getPath()).toString(); //$NON-NLS-1$
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		return filePath;
	}
	
	private static String getDummyPath() {
		IPath path = getDefault().getStateLocation();
		path = path.append("/dummy.xmi");
		return path.toString();
	}
	
    private static void loadDefinition() {
    	ServerDefinition schemaDef = ServerDefinitionFactory.eINSTANCE.createServerDefinition();
    	// Saves an empty definition as dummy.xmi in the plug-in's state location before the real
    	// schema is read.
    	Resource resource =  new XMIResourceImpl(URI.createFileURI(getDummyPath()));
    	resource.getContents().add(schemaDef);
    	try {
			resource.save(null);
		} catch (IOException e) {
			e.printStackTrace();
		}
    	resource = new XMIResourceImpl(URI.createFileURI(getDefinitionPath()));
    	try {
			// A failed load is only printed, leaving the resource empty so the check below clears
			// the map.
			resource.load(null);
		} catch (IOException e) {
			e.printStackTrace();
		}
    	
		EList contents = resource.getContents();
		if (contents.isEmpty()) {
			fields = null;
			return;
		}
    	// Only the first root object is read.
    	ServerDefinition serverDef = (ServerDefinition)contents.get(0);
    	
        Iterator iterator = serverDef.getSchemaFields().iterator();
        while (iterator.hasNext()) {
        	SchemaField field = (SchemaField)iterator.next();
        	// Duplicate names keep the last description seen.
        	fields.put(field.getName(), field.getDescription());
        }
    }
    
	public static String getDescription(String fieldName) {
		String desc = ""; //$NON-NLS-1$
		// The map is created before loading; a load that finds no schema content clears it again,
		// so a reload is tried on later calls.
		if (fields == null) {
			fields = new TreeMap();
			loadDefinition();
		}
		// Example: "ADDRESS.CITY" becomes "ADDRESS"; a dot at index 0 leaves the name unchanged.
		int dotIndex = fieldName.indexOf('.');
		if (dotIndex > 0) {
			fieldName = fieldName.substring(0, dotIndex);
		}
		
		Object value = fields == null ? null : fields.get(fieldName);
		if (value != null) {
			desc = (String)value;
		}
		else {
			// Unknown names, or a failed load, return the trimmed name itself.
			desc = fieldName;
		}
		return desc;
	}
}
