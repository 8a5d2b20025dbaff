// Stand-in for org.eclipse.gmf.runtime.emf.core.edit.MEditingDomain of the graphical modelling runtime (not
// served): the older model editing domain: a resource set models are loaded into, and runnables run
// against it (unchecked: outside any write transaction).
package org.eclipse.gmf.runtime.emf.core.edit;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;

public class MEditingDomain {

	public static final MEditingDomain INSTANCE = new MEditingDomain();

	private final ResourceSet resourceSet = new ResourceSetImpl();

	protected MEditingDomain() {
	}

	public static MEditingDomain createNewDomain() {
		return new MEditingDomain();
	}

	public ResourceSet getResourceSet() {
		return resourceSet;
	}

	public Object runAsUnchecked(MRunnable runnable) {
		return runnable.run();
	}

	/** The resource of the file path (or URI) given, loaded into this domain's resource set. */
	public Resource loadResource(String path) {
		URI uri = path.indexOf(':') > 1 ? URI.createURI(path) : URI.createFileURI(path);
		return resourceSet.getResource(uri, true);
	}
}
