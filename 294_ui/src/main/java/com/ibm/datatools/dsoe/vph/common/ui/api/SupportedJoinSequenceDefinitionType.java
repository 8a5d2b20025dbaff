/*
 * Fixed set of join sequence definition styles in the typesafe-enum style, each pairing a stable
 * key with a localized display label.
 */
package com.ibm.datatools.dsoe.vph.common.ui.api;

import com.ibm.datatools.dsoe.vph.common.ui.Messages;

public class SupportedJoinSequenceDefinitionType {
	private String type = null;
	private String name = null;

	private SupportedJoinSequenceDefinitionType(String type, String name) {
		this.type = type;
		this.name = name;
	}

	/**
	 * Returns the localized label, so anything that renders this object through toString shows the
	 * message text rather than the key.
	 */
	public String toString() {
		return name;
	}

	public String getType() {
		return type;
	}

	/**
	 * Looks up by key with a linear scan over ALL_TYPES. An unknown or null key matches nothing
	 * and yields null; toType("LINE_STYLE_JOIN_ORDER_DEFINITION") returns that constant.
	 */
	public static SupportedJoinSequenceDefinitionType toType(String type) {
		for (int i = 0; i < ALL_TYPES.length; i++) {
			if (ALL_TYPES[i].getType().equals(type))
				return ALL_TYPES[i];
		}
		return null;
	}

	public static final SupportedJoinSequenceDefinitionType BUSH_OR_LEFT_DEEP_TREE_DEFINITION = new SupportedJoinSequenceDefinitionType(
			"BUSH_OR_LEFT_DEEP_TREE_DEFINITION", Messages.VPH_BUSHY_TREE_EDIT);

	public static final SupportedJoinSequenceDefinitionType LINE_STYLE_JOIN_ORDER_DEFINITION = new SupportedJoinSequenceDefinitionType(
			"LINE_STYLE_JOIN_ORDER_DEFINITION", Messages.VPH_LIST_STYLE_JOIN_ORDER_DEF);

	/**
	 * Must stay declared after the constants it lists: static fields initialize in textual order,
	 * so an earlier array would hold nulls and toType would throw on them.
	 */
	public static final SupportedJoinSequenceDefinitionType[] ALL_TYPES = new SupportedJoinSequenceDefinitionType[] {
			BUSH_OR_LEFT_DEEP_TREE_DEFINITION, LINE_STYLE_JOIN_ORDER_DEFINITION };
}
