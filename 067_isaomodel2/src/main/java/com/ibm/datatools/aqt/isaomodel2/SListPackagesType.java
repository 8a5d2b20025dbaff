/*
 * Request object that adds two strings, an accelerator install prefix and a host package
 * directory, to the targets inherited from SPackageTargetList.
 */
package com.ibm.datatools.aqt.isaomodel2;

public interface SListPackagesType extends SPackageTargetList {
	String getAcceleratorInstallPrefix();

	void setAcceleratorInstallPrefix(String value);

	String getHostPackageDirectory();

	void setHostPackageDirectory(String value);

}
