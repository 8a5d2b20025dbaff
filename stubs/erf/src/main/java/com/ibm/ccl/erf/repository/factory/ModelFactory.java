// Stands in for com.ibm.ccl.erf.repository.factory.ModelFactory of another product's report framework (not
// served).
package com.ibm.ccl.erf.repository.factory;

import com.ibm.ccl.erf.repository.internal.impl.ERFRepository;
import com.ibm.ccl.erf.repository.internal.interfaces.IERFModel;

public class ModelFactory {

	/** The one repository of the session, which is also its report model. */
	static final ERFRepository REPOSITORY = new ERFRepository();

	private static final ModelFactory INSTANCE = new ModelFactory();

	public static ModelFactory getInstance() {
		return INSTANCE;
	}

	public IERFModel getDefaultModel() {
		return REPOSITORY;
	}
}
