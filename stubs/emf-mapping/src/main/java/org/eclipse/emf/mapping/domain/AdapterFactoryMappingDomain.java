// Stand-in for org.eclipse.emf.mapping.domain.AdapterFactoryMappingDomain of the EMF mapping framework (not
// served): an adapter factory editing domain for a mapping root, with the adapter factory of the mapping model
// and the one of the mapped (input and output) models.
package org.eclipse.emf.mapping.domain;

import org.eclipse.emf.common.command.CommandStack;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.mapping.MappingRoot;

public class AdapterFactoryMappingDomain extends AdapterFactoryEditingDomain implements MappingDomain {

	protected AdapterFactory domainAdapterFactory;

	protected MappingRoot mappingRoot;

	public AdapterFactoryMappingDomain(AdapterFactory mappingAdapterFactory, AdapterFactory domainAdapterFactory,
			CommandStack commandStack) {
		super(mappingAdapterFactory, commandStack);
		this.domainAdapterFactory = domainAdapterFactory;
	}

	public AdapterFactory getDomainAdapterFactory() {
		return domainAdapterFactory;
	}

	public MappingRoot getMappingRoot() {
		return mappingRoot;
	}

	public void setMappingRoot(MappingRoot mappingRoot) {
		this.mappingRoot = mappingRoot;
	}
}
