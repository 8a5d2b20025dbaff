package com.ibm.datamodels.multidimensional;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>DisplayType</b></em>'.
 * @generated
 */
public enum DisplayType implements Enumerator {
	VALUE(0, "VALUE", "VALUE"),
	LINK(1, "LINK", "LINK"),
	PICTURE(2, "PICTURE", "PICTURE");

	public static final int VALUE_VALUE = 0;

	public static final int LINK_VALUE = 1;

	public static final int PICTURE_VALUE = 2;

	private static final DisplayType[] VALUES_ARRAY =
		new DisplayType[] {
			VALUE,
			LINK,
			PICTURE,
		};

	public static final List<DisplayType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static DisplayType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			DisplayType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static DisplayType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			DisplayType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static DisplayType get(int value) {
		switch (value) {
			case VALUE_VALUE: return VALUE;
			case LINK_VALUE: return LINK;
			case PICTURE_VALUE: return PICTURE;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private DisplayType(int value, String name, String literal) {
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

} //DisplayType
