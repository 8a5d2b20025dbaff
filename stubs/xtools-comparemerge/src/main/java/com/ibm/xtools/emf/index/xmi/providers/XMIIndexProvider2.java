// Stand-in for com.ibm.xtools.emf.index.xmi.providers.XMIIndexProvider2 of another product's model index (not
// served): finds elements of an XMI model file by their ids, the file loaded in a resource set of its own.
package com.ibm.xtools.emf.index.xmi.providers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

import org.eclipse.core.resources.IFile;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;

import com.ibm.xtools.emf.index.provider.IIndexProvider;
import com.ibm.xtools.emf.index.search.IndexContext;
import com.ibm.xtools.emf.index.search.IndexException;

public class XMIIndexProvider2 implements IIndexProvider {

	public Collection<EObject> findEObjects(IndexContext context, IFile file, Set<String> ids) throws IndexException {
		Collection<EObject> found = new ArrayList<EObject>();
		Resource resource = new ResourceSetImpl().createResource(URI.createPlatformResourceURI(file.getFullPath().toString(), true));
		try {
			resource.load(null);
			for (Iterator<String> it = ids.iterator(); it.hasNext();) {
				EObject object = resource.getEObject(it.next());
				if (object != null) {
					found.add(object);
				}
			}
		} catch (Exception e) {
			throw new IndexException(e.getMessage(), e);
		}
		return found;
	}

	public void initSessionCache(IndexContext context) throws IndexException {
	}
}
