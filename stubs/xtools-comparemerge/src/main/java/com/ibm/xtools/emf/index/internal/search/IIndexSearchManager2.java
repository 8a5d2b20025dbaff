// Stand-in for com.ibm.xtools.emf.index.internal.search.IIndexSearchManager2 of another product's model index (not
// served): finds elements by id in the loaded models, and with SEARCH_UNLOADED_RESOURCES in the workspace's model
// files whose extension has an index provider factory registered (indexProviders point).
package com.ibm.xtools.emf.index.internal.search;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

import com.ibm.xtools.emf.index.provider.IIndexProvider;
import com.ibm.xtools.emf.index.provider.ISessionIndexProvider;
import com.ibm.xtools.emf.index.search.IndexContext;
import com.ibm.xtools.emf.index.search.IndexException;
import com.ibm.xtools.emf.index.xmi.providers.XMIIndexProviderFactory;

public interface IIndexSearchManager2 {

	String INDEX_PROVIDERS = "com.ibm.xtools.comparemerge.emf.indexProviders"; //$NON-NLS-1$

	IIndexSearchManager2 INSTANCE = new IIndexSearchManager2() {
		public Collection<EObject> findEObjects(IndexContext context, Set<String> ids, IProgressMonitor monitor)
				throws IndexException {
			Collection<EObject> found = new ArrayList<EObject>();
			for (Iterator<Resource> it = context.getResourceSet().getResources().iterator(); it.hasNext();) {
				Resource resource = it.next();
				for (Iterator<String> i = ids.iterator(); i.hasNext();) {
					EObject object = resource.getEObject(i.next());
					if (object != null) {
						found.add(object);
					}
				}
			}
			if (!found.isEmpty() || !Boolean.TRUE.equals(context.getOptions().get(IndexContext.SEARCH_UNLOADED_RESOURCES))) {
				return found;
			}
			IConfigurationElement[] factories = RegistryFactory.getRegistry().getConfigurationElementsFor(INDEX_PROVIDERS);
			try {
				search(ResourcesPlugin.getWorkspace().getRoot(), factories, context, ids, found, monitor);
			} catch (CoreException e) {
				throw new IndexException(e.getMessage(), e);
			}
			return found;
		}

		private void search(IResource resource, IConfigurationElement[] factories, IndexContext context, Set<String> ids,
				Collection<EObject> found, IProgressMonitor monitor) throws CoreException, IndexException {
			if (monitor != null && monitor.isCanceled()) {
				return;
			}
			if (resource instanceof IFile) {
				for (int i = 0; i < factories.length; i++) {
					String extensions = "," + factories[i].getAttribute("fileExtensions").replace(" ", "") + ","; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
					if (resource.getFileExtension() != null && extensions.contains("," + resource.getFileExtension() + ",")) { //$NON-NLS-1$ //$NON-NLS-2$
						IIndexProvider provider = ((XMIIndexProviderFactory) factories[i].createExecutableExtension("class")) //$NON-NLS-1$
								.createIndexProvider(((IFile) resource).getContentDescription() == null ? null
										: ((IFile) resource).getContentDescription().getContentType());
						if (provider instanceof ISessionIndexProvider) {
							((ISessionIndexProvider) provider).initSessionCache(context);
						}
						found.addAll(provider.findEObjects(context, (IFile) resource, ids));
						if (provider instanceof ISessionIndexProvider) {
							((ISessionIndexProvider) provider).disposeSessionCache();
						}
						break;
					}
				}
				return;
			}
			if (resource instanceof org.eclipse.core.resources.IContainer && resource.isAccessible()) {
				IResource[] members = ((org.eclipse.core.resources.IContainer) resource).members();
				for (int i = 0; i < members.length; i++) {
					search(members[i], factories, context, ids, found, monitor);
				}
			}
		}
	};

	Collection<EObject> findEObjects(IndexContext context, Set<String> ids, IProgressMonitor monitor) throws IndexException;
}
