// Stand-in for com.ibm.xtools.uml.msl.internal.util.UML2LibraryDescriptor of the UML modeller core (another
// product, not served): a model library deployed with the product and registered with the resource manager.
package com.ibm.xtools.uml.msl.internal.util;

import org.eclipse.uml2.uml.Package;

public abstract class UML2LibraryDescriptor {

	/** The library, loaded when first asked for. */
	public abstract Package getLibrary();

	/** The name of the library. */
	public String getName() {
		Package library = getLibrary();
		return library == null ? null : library.getName();
	}
}
