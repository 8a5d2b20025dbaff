// Stand-in for com.ibm.etools.typedescriptor.SimpleInstanceTD of another product's COBOL data model (not served): the storage of an
// elementary item, with its storage type.
package com.ibm.etools.typedescriptor;

public class SimpleInstanceTD extends InstanceTDBase {
	private SimpleTD sharedType;

	public SimpleTD getSharedType() {
		return sharedType;
	}

	public void setSharedType(SimpleTD sharedType) {
		this.sharedType = sharedType;
	}
}
