// Stand-in for the PL/I include file importer of the maker's PL/I data model (not served): makes include
// file resources; its plugin.xml registers it for the PL/I include extensions (pli, pl1, inc).
package com.ibm.ccl.pli.importer;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceFactoryImpl;

public class PLIResourceFactoryImpl extends ResourceFactoryImpl {
	public static final String[] EXTENSIONS = { "pli", "pl1", "inc" };

	public Resource createResource(URI uri) {
		return new PLIResourceImpl(uri);
	}

	/** Registers the factory for the include extensions where no plug-in registry does. */
	public static void register() {
		for (String e : EXTENSIONS)
			Resource.Factory.Registry.INSTANCE.getExtensionToFactoryMap().putIfAbsent(e, new PLIResourceFactoryImpl());
	}
}
