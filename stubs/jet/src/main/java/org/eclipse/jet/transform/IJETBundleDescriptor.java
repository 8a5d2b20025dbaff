// Stands in for JET's IJETBundleDescriptor (org.eclipse.jet.transform): a transform as its plug-in declares it.
package org.eclipse.jet.transform;

public interface IJETBundleDescriptor {

	/** The transform's id: the id of the plug-in declaring it. */
	String getId();

	String getStartTemplate();

	String getTemplateLoaderClass();
}
