/*
 * Declares accessors for a service: a raw EList of tasks, a CACServer link and a ServiceRecord,
 * which links back through getService.
 */
package com.ibm.datatools.cac.models.server.cacserver;

import org.eclipse.emf.common.util.EList;

public interface Service extends CACObject {
	

	
	public EList getTasks();


	
	public CACServer getServer();

	
	public void setServer(CACServer value);

	
	public ServiceRecord getServiceRecord();

	
	public void setServiceRecord(ServiceRecord value);
}
