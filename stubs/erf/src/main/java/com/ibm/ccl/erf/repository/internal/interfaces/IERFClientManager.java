// Stands in for the client manager of another product's report framework (com.ibm.ccl.erf.repository, not
// served): the repository's clients by id.
package com.ibm.ccl.erf.repository.internal.interfaces;

public interface IERFClientManager {

	/** The client of an id, made on first use. */
	IERFClient getClient(String id);
}
