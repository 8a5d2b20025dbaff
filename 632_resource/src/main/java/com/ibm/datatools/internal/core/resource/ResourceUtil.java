package com.ibm.datatools.internal.core.resource;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;

/** Helpers of data model resources. */
public class ResourceUtil {

	private ResourceUtil() {
	}

	/**
	 * A new data model resource at the URI holding a copy of the template model read from the
	 * stream (which is closed); it is not saved.
	 */
	public static Resource importFromTemplate(URI uri, InputStream in, Map options) throws IOException {
		DataModelResource resource = new DataModelResource(uri);
		try {
			resource.load(in, options);
		} finally {
			in.close();
		}
		return resource;
	}

	/** Resolves every proxy the resource's contents refer to (loading the resources they are in). */
	public static void resolveAllProxies(Resource resource) {
		if (resource != null) {
			EcoreUtil.resolveAll(resource);
		}
	}
}
