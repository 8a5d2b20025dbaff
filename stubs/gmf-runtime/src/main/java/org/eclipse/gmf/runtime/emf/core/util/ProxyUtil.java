// Stand-in for org.eclipse.gmf.runtime.emf.core.util.ProxyUtil of the graphical modelling runtime
// (not served): resolves proxies.
package org.eclipse.gmf.runtime.emf.core.util;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;

public final class ProxyUtil {

	private ProxyUtil() {
	}

	/** The element a proxy stands for, resolved in the shared resource set; the element itself if no proxy. */
	public static EObject resolve(EObject proxy) {
		if (proxy == null || !proxy.eIsProxy()) {
			return proxy;
		}
		return EcoreUtil.resolve(proxy, ResourceUtil.getResourceSet());
	}
}
