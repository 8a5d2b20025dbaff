package com.ibm.datatools.dsoe.wia.common;

/**
 * The ordering of an index key: ascending, descending, random, or an include column (kept in the
 * index leaf, not ordered). Stored in the advisor tables by its one-letter short form.
 */
public final class WIAKeyOrder {
	public static final WIAKeyOrder ASC = new WIAKeyOrder("ASC", "A");

	public static final WIAKeyOrder DESC = new WIAKeyOrder("DESC", "D");

	public static final WIAKeyOrder RANDOM = new WIAKeyOrder("RANDOM", "R");

	public static final WIAKeyOrder INCLUDE = new WIAKeyOrder("INCLUDE", "I");

	private static final WIAKeyOrder[] ALL = { ASC, DESC, RANDOM, INCLUDE };

	private final String name;

	private final String shortName;

	private WIAKeyOrder(String name, String shortName) {
		this.name = name;
		this.shortName = shortName;
	}

	public String toString() {
		return name;
	}

	public String toShortString() {
		return shortName;
	}

	/** The ordering named by its short or full form (any case), or null for another text. */
	public static WIAKeyOrder parse(String order) {
		if (order == null) {
			return null;
		}
		String text = order.trim();
		for (WIAKeyOrder o : ALL) {
			if (o.shortName.equalsIgnoreCase(text) || o.name.equalsIgnoreCase(text)) {
				return o;
			}
		}
		return null;
	}

	public static WIAKeyOrder valueOf(String order) {
		return parse(order);
	}
}
