// Stand-in for the COBOL importer of another product's COBOL data model (not served): makes copybook
// resources; its plugin.xml registers it for the copybook file extensions (cpy and CPY, cbl, cob, ccp, copy).
package com.ibm.etools.cobol.importer;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceFactoryImpl;

public class CopybookResourceFactoryImpl extends ResourceFactoryImpl {
	public static final String[] EXTENSIONS = { "cpy", "CPY", "cbl", "cob", "ccp", "copy" };

	public Resource createResource(URI uri) {
		return new CopybookResourceImpl(uri);
	}

	/** Registers the factory for the copybook extensions where no plug-in registry does. */
	public static void register() {
		for (String e : EXTENSIONS)
			Resource.Factory.Registry.INSTANCE.getExtensionToFactoryMap().putIfAbsent(e, new CopybookResourceFactoryImpl());
	}
}
