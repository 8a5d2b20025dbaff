// Stand-in for org.eclipse.gmf.runtime.common.ui.services.parser.ParserOptions of the graphical modelling
// runtime (not served): options of how a parser shows an element, one bit each, combined into int flags.
// The runtime's own options take the low bits; applications add theirs on the high bits.
package org.eclipse.gmf.runtime.common.ui.services.parser;

public final class ParserOptions {

	public static final ParserOptions NONE = new ParserOptions(0);

	public static final ParserOptions SHOW_ALIAS = new ParserOptions(1 << 0);

	public static final ParserOptions SHOW_PARENT_NAME = new ParserOptions(1 << 1);

	private int value;

	public ParserOptions() {
		this(0);
	}

	public ParserOptions(int value) {
		this.value = value;
	}

	/** Adds the option's bits to these options. */
	public void set(ParserOptions option) {
		value |= option.value;
	}

	public boolean isSet(ParserOptions option) {
		return isSet(value, option);
	}

	public int intValue() {
		return value;
	}

	/** Whether all the option's bits are in the flags. */
	public static boolean isSet(int flags, ParserOptions option) {
		return option.value != 0 && (flags & option.value) == option.value;
	}
}
