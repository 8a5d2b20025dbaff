// Stand-in for com.ibm.etools.typedescriptor.ArrayTD of another product's type descriptors (not served): one
// dimension of a repeating data item, with the stride between its elements in bytes.
package com.ibm.etools.typedescriptor;

public class ArrayTD {
	private String stride;

	public String getStride() {
		return stride;
	}

	public void setStride(String stride) {
		this.stride = stride;
	}
}
