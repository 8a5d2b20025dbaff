// Stand-in for the export file resource of the test data management product (served by no registry): the
// objects of one export are saved to, and loaded from, the file as XMI of the stand-in export model.
package com.ibm.nex.resource.oef.impl;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;

public class OEFResourceImpl extends XMIResourceImpl {

	public OEFResourceImpl(URI uri) {
		super(uri);
	}
}
