// Stands in for JET's IJETBundleManager (org.eclipse.jet.transform): the transforms known to the platform.
package org.eclipse.jet.transform;

public interface IJETBundleManager {

	/** The transform of the id, or null when no plug-in declares it. */
	IJETBundleDescriptor getDescriptor(String id);
}
