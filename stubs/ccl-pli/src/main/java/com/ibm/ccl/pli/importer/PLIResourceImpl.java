// Stand-in for the PL/I include file importer of the maker's PL/I data model (not served): an include file
// as a resource whose contents are its declarations (PLIElement), read by PLIIncludeReader.
package com.ibm.ccl.pli.importer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Map;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.impl.ResourceImpl;

public class PLIResourceImpl extends ResourceImpl {

	public PLIResourceImpl(URI uri) {
		super(uri);
	}

	protected void doLoad(InputStream in, Map options) throws IOException {
		for (Object e : new PLIIncludeReader().read(new InputStreamReader(in)))
			getContents().add((EObject) e);
	}
}
