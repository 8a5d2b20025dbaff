package com.ibm.datatools.dsoe.wia;

/**
 * Why a candidate index lost: not chosen by the optimizer, over the disk space or the index
 * count of its table, too little benefit or performance gain, consolidated into another, too long
 * a key; NONE when it did not lose.
 */
public enum IndexLostReason {
	NOT_SELECT, DISK_SPACE, TABLE_CONSTRAINT, BENEFIT, PERFORMANCE_GAIN, OTHER, NONE, CONSOLIDATED, KEY_LENGTH;

	/** The reason of that name; NONE for an empty or unknown text. */
	public static IndexLostReason parse(String name) {
		if (name != null) {
			for (IndexLostReason r : values()) {
				if (r.name().equals(name.trim()))
					return r;
			}
		}
		return NONE;
	}
}
