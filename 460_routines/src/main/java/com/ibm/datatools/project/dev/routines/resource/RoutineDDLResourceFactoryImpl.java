/*
 * EMF resource factory that picks the resource class from the URI's file extension by suffix:
 * triggersql gives Trigger2Resource, javaspsql gives JavaRoutine2Resource, and every other
 * extension gives Routine2ResourceImpl.
 */
package com.ibm.datatools.project.dev.routines.resource;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;

public class RoutineDDLResourceFactoryImpl  implements Resource.Factory {
	public RoutineDDLResourceFactoryImpl() {
	}

	public Resource createResource(URI uri) {
		String fileExtension = uri.fileExtension();
		// Suffix tests mean an extension such as "xjavaspsql" is still treated as Java.
		if (fileExtension.endsWith("triggersql")) {
			return new Trigger2Resource(uri);
		}else if (fileExtension.endsWith("javaspsql")) {
			return new JavaRoutine2Resource(uri);
		}else{
			return new Routine2ResourceImpl(uri);
		}
	}
}
