package com.ibm.datatools.aqt.martmodel.util;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.xmi.impl.XMLResourceImpl;

public class MartResourceImpl extends XMLResourceImpl {
	/**
	 * UUIDs are on unless setUseUUIDs is called; because XMLResourceImpl asks useUUIDs() when
	 * objects are attached, the flag should be set before any content is added.
	 */
	private boolean useUUIDs = true;

	public void setUseUUIDs(boolean useUUIDs) {
		this.useUUIDs = useUUIDs;
	}

	/**
	 * Creates an instance of the resource.
	 * 
	 * @param uri
	 *            the URI of the new resource.
	 */
	public MartResourceImpl(URI uri) {
		super(uri);
	}

	@Override
	protected boolean useUUIDs() {
		return useUUIDs;
	}
}
