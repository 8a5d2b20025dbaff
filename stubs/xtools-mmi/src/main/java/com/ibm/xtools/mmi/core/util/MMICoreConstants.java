// Stand-in for com.ibm.xtools.mmi.core.util.MMICoreConstants of the model mapping core (another product, not
// served): the URI of the resource that holds the mapped (visualisation) models. A resource set makes it on
// demand: it is kept in memory only (nothing is read or written).
package com.ibm.xtools.mmi.core.util;

import java.io.IOException;
import java.util.Map;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceImpl;

public final class MMICoreConstants {

	public static final String MMI_SCHEME = "mmi"; //$NON-NLS-1$

	public static final URI MMI_RESOURCE_URI = URI.createURI(MMI_SCHEME + ":/resource/mmi.uml"); //$NON-NLS-1$

	static {
		Resource.Factory.Registry.INSTANCE.getProtocolToFactoryMap().put(MMI_SCHEME, new Resource.Factory() {
			public Resource createResource(URI uri) {
				return new ResourceImpl(uri) {
					public void load(Map<?, ?> options) throws IOException {
						isLoaded = true;
					}

					public void save(Map<?, ?> options) throws IOException {
						// mapped models are not saved
					}
				};
			}
		});
	}

	private MMICoreConstants() {
	}
}
