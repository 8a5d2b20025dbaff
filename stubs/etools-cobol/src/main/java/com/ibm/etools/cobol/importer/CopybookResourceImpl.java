// Stand-in for the COBOL importer of another product's COBOL data model (not served): a copybook file as
// a resource whose contents are its top data items (COBOLElement), read by CopybookReader.
package com.ibm.etools.cobol.importer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Map;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.impl.ResourceImpl;

public class CopybookResourceImpl extends ResourceImpl {

	public CopybookResourceImpl(URI uri) {
		super(uri);
	}

	protected void doLoad(InputStream in, Map options) throws IOException {
		for (Object e : new CopybookReader().read(new InputStreamReader(in)))
			getContents().add((EObject) e);
	}
}
