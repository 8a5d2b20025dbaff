// Stand-in for org.eclipse.emf.mapping.domain.AdapterFactoryMappingDomain of the EMF mapping framework (not
// served): an adapter factory editing domain for a mapping root, on the adapter factory of the mapping model (the
// one of the mapped models, which the constructor takes, is read by nothing here).
package org.eclipse.emf.mapping.domain;

import org.eclipse.emf.common.command.CommandStack;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.mapping.MappingRoot;

public class AdapterFactoryMappingDomain extends AdapterFactoryEditingDomain implements MappingDomain {

	protected MappingRoot mappingRoot;

	public AdapterFactoryMappingDomain(AdapterFactory mappingAdapterFactory, AdapterFactory domainAdapterFactory,
			CommandStack commandStack) {
		super(mappingAdapterFactory, commandStack);
	}

	public MappingRoot getMappingRoot() {
		return mappingRoot;
	}

	public void setMappingRoot(MappingRoot mappingRoot) {
		this.mappingRoot = mappingRoot;
	}
}
