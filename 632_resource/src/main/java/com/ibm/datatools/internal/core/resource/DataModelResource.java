package com.ibm.datatools.internal.core.resource;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;

/**
 * The XMI resource of the data model files (physical .dbm, logical .ldm, naming .ndm ...).
 * Objects keep their XMI ids (UUIDs), so references between model files survive edits, and the
 * files are written in UTF-8.
 */
public class DataModelResource extends XMIResourceImpl {

	public DataModelResource() {
		super();
		initOptions();
	}

	public DataModelResource(URI uri) {
		super(uri);
		initOptions();
	}

	private void initOptions() {
		getDefaultSaveOptions().put(XMLResource.OPTION_ENCODING, "UTF-8"); //$NON-NLS-1$
		getDefaultLoadOptions().put(XMLResource.OPTION_DEFER_IDREF_RESOLUTION, Boolean.TRUE);
	}

	protected boolean useUUIDs() {
		return true;
	}
}
