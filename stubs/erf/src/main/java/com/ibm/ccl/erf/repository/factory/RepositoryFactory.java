// Stands in for com.ibm.ccl.erf.repository.factory.RepositoryFactory of another product's report framework (not
// served).
package com.ibm.ccl.erf.repository.factory;

import com.ibm.ccl.erf.repository.interfaces.IERFRepository;

public class RepositoryFactory {

	private static final RepositoryFactory INSTANCE = new RepositoryFactory();

	public static RepositoryFactory getInstance() {
		return INSTANCE;
	}

	public IERFRepository getDefaultRepository() {
		return ModelFactory.REPOSITORY;
	}
}
