// Stand-in for com.ibm.xtools.mmi.core.util.MMICoreConstants of the model mapping core (another product, not
// served): the URI of the resource that holds the mapped (visualisation) models. A resource set makes it on
// demand: an XMI resource (its elements may be given ids), kept in memory only (nothing is read or written); a mapped
// element is referred to by its source element's URI (its reference's "uri" property, encoded; empty for a reference
// without one), '$', then its kind and the reference of its source element, which the mapping service resolves again
// when a diagram read from disk asks for it.
package com.ibm.xtools.mmi.core.util;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Objects;

import com.ibm.xtools.mmi.core.ITarget;
import com.ibm.xtools.mmi.core.ref.StructuredReference;
import com.ibm.xtools.mmi.core.services.map.ModelMappingService;
import com.ibm.xtools.mmi.core.services.ref.StructuredReferenceService;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.eclipse.emf.transaction.util.TransactionUtil;
import org.eclipse.uml2.uml.UMLPackage;

public final class MMICoreConstants {

	public static final String MMI_SCHEME = "mmi"; //$NON-NLS-1$

	public static final URI MMI_RESOURCE_URI = URI.createURI(MMI_SCHEME + ":/resource/mmi.uml"); //$NON-NLS-1$

	static {
		Resource.Factory.Registry.INSTANCE.getProtocolToFactoryMap().put(MMI_SCHEME, new ResourceFactory());
	}

	/** Makes the resource of the mapped models; declared for the mmi protocol in plugin.xml too. */
	public static final class ResourceFactory implements Resource.Factory {
		public Resource createResource(URI uri) {
			return new XMIResourceImpl(uri) {
				public void load(Map<?, ?> options) throws IOException {
					isLoaded = true;
				}

				public void save(Map<?, ?> options) throws IOException {
					// mapped models are not saved
				}

				public String getURIFragment(EObject eObject) {
					StructuredReference reference = eObject instanceof ITarget ? ((ITarget) eObject).getStructuredReference() : null;
					return reference == null ? super.getURIFragment(eObject) : URLEncoder.encode(Objects.toString(reference.getProperty("uri"), ""), //$NON-NLS-1$
							StandardCharsets.UTF_8) + '$' + eObject.eClass().getName() + ';' + reference.toFragment();
				}

				public EObject getEObject(String uriFragment) {
					uriFragment = uriFragment.substring(uriFragment.lastIndexOf('$') + 1);
					int kindEnd = uriFragment.indexOf(';');
					EClassifier kind = kindEnd < 0 ? null : UMLPackage.eINSTANCE.getEClassifier(uriFragment.substring(0, kindEnd));
					return !(kind instanceof EClass) ? super.getEObject(uriFragment) : ModelMappingService.getInstance().resolve(
							TransactionUtil.getEditingDomain(this), StructuredReferenceService.fromFragment(uriFragment.substring(kindEnd + 1)), (EClass) kind);
				}
			};
		}
	}

	private MMICoreConstants() {
	}
}
