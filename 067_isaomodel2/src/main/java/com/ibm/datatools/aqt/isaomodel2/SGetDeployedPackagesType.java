/*
 * Request object that adds an unsettable CGetDeployedPackagesScope to the target list it inherits
 * from SPackageTargetList.
 */
package com.ibm.datatools.aqt.isaomodel2;

public interface SGetDeployedPackagesType extends SPackageTargetList {
	CGetDeployedPackagesScope getScope();
	
	void setScope(CGetDeployedPackagesScope value);
	
	void unsetScope();
	
	boolean isSetScope();

}
