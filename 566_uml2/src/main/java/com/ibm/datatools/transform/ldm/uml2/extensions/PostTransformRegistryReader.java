/*
 * Collects the objects contributed to the post-transform provider extension point by instantiating
 * each contributed configuration element's class attribute. One shared reader is handed out by
 * getInstance.
 */
package com.ibm.datatools.transform.ldm.uml2.extensions;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

public class PostTransformRegistryReader {
	/**
	 * Created lazily by getInstance; the synchronized accessor keeps two concurrent first calls
	 * from building two readers.
	 */
	private static PostTransformRegistryReader myInstance;
	public static final String POST_TRANSFORM_PROVIDER = "com.ibm.datatools.transform.ldm.uml2.postTransformProvider"; //$NON-NLS-1$
	public static final String POST_TRANSFORM_PROVIDER_CLASS = "class";  //$NON-NLS-1$
	
	/**
	 * Private so that getInstance is the only way to obtain a reader.
	 */
	private PostTransformRegistryReader() {
	}
	
	/**
	 * @return an instance of PostTransformRegistryReader
	 */
	public synchronized static PostTransformRegistryReader getInstance() {
		if (null == myInstance) {
			myInstance = new PostTransformRegistryReader();
		}
		return myInstance;
	}
	
	/**
	 * Using Infrastructure, extracts PostTransform extension points from
	 * plugin.xml files excecutable extensions
	 * 
	 *  
	 */
	public List<Object> getPostTransformExecutable() {
		List<Object> postTransformExecutables = new ArrayList<Object>();

		IExtensionRegistry extensionRegistry = Platform.getExtensionRegistry();
		IExtensionPoint extensionPoint = extensionRegistry.getExtensionPoint(POST_TRANSFORM_PROVIDER);
		// When the extension point is not registered, the method returns an empty list rather than
		// null.
		if (null != extensionPoint) {
			IExtension[] extensions = extensionPoint.getExtensions();
			for (int extIndex = 0; extIndex < extensions.length; ++extIndex) {
				IExtension extension = (IExtension) extensions[extIndex];
				IConfigurationElement[] configElements = extension.getConfigurationElements();
				for (int elemIndex = 0; elemIndex < configElements.length; ++ elemIndex) {
					// A CoreException while creating one element skips only that element; the rest
					// are still collected.
					try {
						// Each call creates new instances, so repeated calls return new provider
						// objects every time.
						Object obj = configElements[elemIndex].createExecutableExtension(POST_TRANSFORM_PROVIDER_CLASS);
						postTransformExecutables.add(obj);
					} catch (CoreException e) {
						// If anything goes wrong, we cannot create the extension. 
						continue;
					}
				}
			}
		}
		return postTransformExecutables;
	}

}
