/*
 * Holds one index key column's id and name, plus a descending flag set whenever keyDesc is
 * non-null; getCreateName wraps the name in double quotes.
 */
package com.ibm.datatools.dsoe.common.admin;

class IdxKeyVO {
	private String id;
	private String name;
	private boolean desc = false;

	IdxKeyVO(String id, String name, String keyDesc) {
		this.id = id;
		this.name = name;
		if (keyDesc != null)
			this.desc = true;
	}

	String getID() {
		return this.id;
	}

	String getName() {
		return this.name;
	}

	boolean isDesc() {
		return desc;
	}

	String getCreateName() {
		return new StringBuilder("\"").append(name).append("\"").toString();
	}
}
