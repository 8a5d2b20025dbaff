// Stand-in for com.ibm.nex.model.oim.distributed.AlwaysNeverPromptChoice of the test data management distributed model (served by no registry).
package com.ibm.nex.model.oim.distributed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>AlwaysNeverPromptChoice</b></em>'.
 * @generated
 */
public enum AlwaysNeverPromptChoice implements Enumerator {
	ALWAYS(0, "ALWAYS", "ALWAYS"),
	NEVER(1, "NEVER", "NEVER"),
	PROMPT(2, "PROMPT", "PROMPT");

	public static final int ALWAYS_VALUE = 0;

	public static final int NEVER_VALUE = 1;

	public static final int PROMPT_VALUE = 2;

	private static final AlwaysNeverPromptChoice[] VALUES_ARRAY =
		new AlwaysNeverPromptChoice[] {
			ALWAYS,
			NEVER,
			PROMPT,
		};

	public static final List<AlwaysNeverPromptChoice> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static AlwaysNeverPromptChoice get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			AlwaysNeverPromptChoice result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static AlwaysNeverPromptChoice getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			AlwaysNeverPromptChoice result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static AlwaysNeverPromptChoice get(int value) {
		switch (value) {
			case ALWAYS_VALUE: return ALWAYS;
			case NEVER_VALUE: return NEVER;
			case PROMPT_VALUE: return PROMPT;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private AlwaysNeverPromptChoice(int value, String name, String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	public int getValue() {
	  return value;
	}

	public String getName() {
	  return name;
	}

	public String getLiteral() {
	  return literal;
	}

	@Override
	public String toString() {
		return literal;
	}

} //AlwaysNeverPromptChoice
