package com.ibm.datatools.internal.core.resource;

import org.eclipse.datatools.enablement.ibm.util.ModelVersion;
import org.eclipse.emf.common.util.URI;

/**
 * Told the model version of each data model file that is loaded. Listeners are contributed at the
 * extension point <code>com.ibm.datatools.internal.core.resource.modelVersionListeners</code>.
 */
public interface IModelVersionListener {

	/**
	 * @param mv the file's version: one of the known versions, {@link ModelVersion#VALID_PATTERN}
	 *            for a version URI of the right form that is not known here (a newer one),
	 *            {@link ModelVersion#UNKNOWN} where the file has none of the right form
	 * @param resourceURI the file
	 * @param mvStr the version URI as the file has it (null where the file has none)
	 */
	void loadedModelVersion(ModelVersion mv, URI resourceURI, String mvStr) throws IllegalArgumentException;
}
