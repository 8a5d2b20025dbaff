/*
 * XPath function that calls the public no-argument getValue method, through reflection, on each
 * EMF object node in its first argument. It treats the string that comes back as an EMF URI and
 * resolves it. Each URI is resolved in its own new ResourceSetImpl, so no loaded resource is
 * shared between nodes. Any failure is printed and ends the whole loop.
 */
package com.ibm.datatools.publish.core.functions;

import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.BasicEObjectImpl;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.jet.xpath.NodeSet;
import org.eclipse.jet.xpath.XPathFunction;
import org.eclipse.jet.xpath.XPathUtil;

public class GetReferenceXMIID implements XPathFunction {
	/**
	 * Loads the objects referenced by the "getValue" URI of each node in a
	 * fresh resource set. Always returns null.
	 * 
	 * @param arguments
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public Object evaluate(List args) {

		Object result = null;
		try {
			String contextString = XPathUtil.xpathString(args.get(0));
			int argsSize = args.size();
			NodeSet ns = (NodeSet) args.get(0);
			Iterator it = ns.iterator();
			while (it.hasNext()) {
				Object fileNameObj = it.next();
				if (fileNameObj instanceof BasicEObjectImpl) {
					Class c = fileNameObj.getClass();

					// getMethod finds only public methods; a node class without a public getValue
					// throws NoSuchMethodException, which is caught below.
					Method method = c.getMethod("getValue", new Class[] {});
					if (method == null) {
						break;
					}
					Object fileNameValue = method.invoke(fileNameObj,
							new Object[] {});
					ResourceSet resourceSet = new ResourceSetImpl();
					// The returned value must be a String, and passing true asks createURI to
					// escape characters that a URI does not allow.
					URI uri = URI.createURI((String) fileNameValue, true);
					// With loadOnDemand set to true, the resource holding the object is loaded if
					// it is not already in the set.
					EObject eObject = resourceSet.getEObject(uri, true);
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

}
