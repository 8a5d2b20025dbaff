package com.ibm.datatools.cac.models.server.cacserver;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>BeforeImageType</b></em>'.
 * @generated
 */
public final class BeforeImageType extends AbstractEnumerator {
	public static final int SEND_B4_IMAGE_ON = 0;

	public static final int SEND_B4_IMAGE_OFF = 1;

	public static final BeforeImageType SEND_B4_IMAGE_ON_LITERAL = new BeforeImageType(SEND_B4_IMAGE_ON, "SEND_B4_IMAGE_ON", "SEND_B4_IMAGE_ON");

	public static final BeforeImageType SEND_B4_IMAGE_OFF_LITERAL = new BeforeImageType(SEND_B4_IMAGE_OFF, "SEND_B4_IMAGE_OFF", "SEND_B4_IMAGE_OFF");

	private static final BeforeImageType[] VALUES_ARRAY =
		new BeforeImageType[] {
			SEND_B4_IMAGE_ON_LITERAL,
			SEND_B4_IMAGE_OFF_LITERAL,
		};

	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static BeforeImageType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			BeforeImageType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static BeforeImageType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			BeforeImageType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static BeforeImageType get(int value) {
		switch (value) {
			case SEND_B4_IMAGE_ON: return SEND_B4_IMAGE_ON_LITERAL;
			case SEND_B4_IMAGE_OFF: return SEND_B4_IMAGE_OFF_LITERAL;
		}
		return null;
	}

	private BeforeImageType(int value, String name, String literal) {
		super(value, name, literal);
	}

} //BeforeImageType
