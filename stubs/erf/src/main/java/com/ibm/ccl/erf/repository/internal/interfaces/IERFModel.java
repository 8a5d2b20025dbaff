// Stands in for com.ibm.ccl.erf.repository.internal.interfaces.IERFModel of another product's report framework
// (not served): the report model: its clients.
package com.ibm.ccl.erf.repository.internal.interfaces;

public interface IERFModel {

	IERFClientManager getClientManager();
}
