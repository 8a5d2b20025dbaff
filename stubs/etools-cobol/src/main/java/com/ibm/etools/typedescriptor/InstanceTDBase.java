// Stand-in for com.ibm.etools.typedescriptor.InstanceTDBase of another product's type descriptors (not served): the
// storage of a data item, its size in bytes and, for a repeating item, its array descriptors.
package com.ibm.etools.typedescriptor;

import java.util.ArrayList;
import java.util.List;

public class InstanceTDBase {
	private String size;

	private String offset;

	private final List arrayDescr = new ArrayList();

	public String getSize() {
		return size;
	}

	public void setSize(String size) {
		this.size = size;
	}

	/** The offset of the item's storage from the start of its record, in bytes. */
	public String getOffset() {
		return offset;
	}

	public void setOffset(String offset) {
		this.offset = offset;
	}

	/** The array descriptors (ArrayTD) of a repeating item, outermost first; empty for a single item. */
	public List getArrayDescr() {
		return arrayDescr;
	}
}
