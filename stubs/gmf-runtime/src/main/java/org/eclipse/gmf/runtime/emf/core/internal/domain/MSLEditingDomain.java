// Stand-in for org.eclipse.gmf.runtime.emf.core.internal.domain.MSLEditingDomain of the graphical modelling runtime
// (not served): a transactional editing domain over a given resource set, labelling its elements through the
// registered item providers.
package org.eclipse.gmf.runtime.emf.core.internal.domain;

import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.emf.transaction.impl.TransactionalEditingDomainImpl;

public class MSLEditingDomain extends TransactionalEditingDomainImpl {

	public MSLEditingDomain(ResourceSet resourceSet) {
		super(new ComposedAdapterFactory(ComposedAdapterFactory.Descriptor.Registry.INSTANCE), resourceSet);
	}
}
