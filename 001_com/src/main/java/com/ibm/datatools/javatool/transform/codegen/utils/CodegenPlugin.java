/*
 * Eclipse plug-in class whose start only hands the bundle context to Plugin's own start.
 */
package com.ibm.datatools.javatool.transform.codegen.utils;

import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleContext;

public class CodegenPlugin extends Plugin {
	
	public void start(BundleContext context) throws Exception {
		// Plugin's own start must run, or the plug-in's base setup is skipped.
		super.start(context);
	}

}
