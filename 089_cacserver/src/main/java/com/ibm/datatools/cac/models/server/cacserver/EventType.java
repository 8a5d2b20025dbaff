package com.ibm.datatools.cac.models.server.cacserver;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>EventType</b></em>'.
 * @generated
 */
public final class EventType extends AbstractEnumerator {
	public static final int INFO = 0;

	public static final int WARNING = 1;

	public static final int ERROR = 2;

	public static final EventType INFO_LITERAL = new EventType(INFO, "INFO", "INFO");

	public static final EventType WARNING_LITERAL = new EventType(WARNING, "WARNING", "WARNING");

	public static final EventType ERROR_LITERAL = new EventType(ERROR, "ERROR", "ERROR");

	private static final EventType[] VALUES_ARRAY =
		new EventType[] {
			INFO_LITERAL,
			WARNING_LITERAL,
			ERROR_LITERAL,
		};

	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static EventType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			EventType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static EventType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			EventType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static EventType get(int value) {
		switch (value) {
			case INFO: return INFO_LITERAL;
			case WARNING: return WARNING_LITERAL;
			case ERROR: return ERROR_LITERAL;
		}
		return null;
	}

	private EventType(int value, String name, String literal) {
		super(value, name, literal);
	}

} //EventType
