/*
 * Closed set of three view kinds: the private constructor allows only the constants below, with
 * codes 0, 1 and 2, which toInt returns boxed.
 */
package com.ibm.datatools.dsoe.wsva.luw.constants;

public class WSVAViewType {
	private final int type;

	private WSVAViewType(int type) {
		this.type = type;
	}

	public final Integer toInt() {
		return new Integer(type);
	}

	public static final WSVAViewType VIEW_TYPE_NEW_SV = new WSVAViewType(0);
	public static final WSVAViewType VIEW_TYPE_MERGED_USED_EXISTING_SV = new WSVAViewType(1);
	public static final WSVAViewType VIEW_TYPE_UNMERGED_USED_EXISTING_SV = new WSVAViewType(2);
}
