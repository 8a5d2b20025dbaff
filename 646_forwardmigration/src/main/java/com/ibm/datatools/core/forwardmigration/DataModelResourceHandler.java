package com.ibm.datatools.core.forwardmigration;

import org.eclipse.emf.ecore.xmi.XMLResource;

/**
 * Brings a data model file saved by an older version up to the current model after it is loaded.
 * Handlers are contributed at the extension point
 * <code>com.ibm.datatools.core.forwardmigration.dataModelResourceHandlers</code>; the data model
 * resource runs each of them once its contents are read.
 */
public interface DataModelResourceHandler {

	/**
	 * Called after the resource's contents are loaded; a handler reads the resource's model
	 * version and migrates only what is older than its own change.
	 */
	void postLoad(XMLResource resource);
}
