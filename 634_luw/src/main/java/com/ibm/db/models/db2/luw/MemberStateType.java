package com.ibm.db.models.db2.luw;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>MemberStateType</b></em>'.
 * @generated
 */
public final class MemberStateType extends AbstractEnumerator {
	public static final int STARTED = 0;

	public static final int STOPPED = 1;

	public static final MemberStateType STARTED_LITERAL = new MemberStateType(STARTED, "STARTED", "STARTED");

	public static final MemberStateType STOPPED_LITERAL = new MemberStateType(STOPPED, "STOPPED", "STOPPED");

	private static final MemberStateType[] VALUES_ARRAY =
		new MemberStateType[] {
			STARTED_LITERAL,
			STOPPED_LITERAL,
		};

	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static MemberStateType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			MemberStateType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static MemberStateType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			MemberStateType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static MemberStateType get(int value) {
		switch (value) {
			case STARTED: return STARTED_LITERAL;
			case STOPPED: return STOPPED_LITERAL;
		}
		return null;
	}

	private MemberStateType(int value, String name, String literal) {
		super(value, name, literal);
	}

} //MemberStateType
