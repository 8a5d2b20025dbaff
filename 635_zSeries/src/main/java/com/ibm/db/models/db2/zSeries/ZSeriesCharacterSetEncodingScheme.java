package com.ibm.db.models.db2.zSeries;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>ZSeriesCharacterSetEncodingScheme</b></em>'.
 * @generated
 */
public final class ZSeriesCharacterSetEncodingScheme extends AbstractEnumerator {
	public static final int DEFAULT = 0;

	public static final int ASCII = 1;

	public static final int EBCDIC = 2;

	public static final int UNICODE = 3;

	public static final ZSeriesCharacterSetEncodingScheme DEFAULT_LITERAL = new ZSeriesCharacterSetEncodingScheme(DEFAULT, "DEFAULT", "DEFAULT");

	public static final ZSeriesCharacterSetEncodingScheme ASCII_LITERAL = new ZSeriesCharacterSetEncodingScheme(ASCII, "ASCII", "ASCII");

	public static final ZSeriesCharacterSetEncodingScheme EBCDIC_LITERAL = new ZSeriesCharacterSetEncodingScheme(EBCDIC, "EBCDIC", "EBCDIC");

	public static final ZSeriesCharacterSetEncodingScheme UNICODE_LITERAL = new ZSeriesCharacterSetEncodingScheme(UNICODE, "UNICODE", "UNICODE");

	private static final ZSeriesCharacterSetEncodingScheme[] VALUES_ARRAY =
		new ZSeriesCharacterSetEncodingScheme[] {
			DEFAULT_LITERAL,
			ASCII_LITERAL,
			EBCDIC_LITERAL,
			UNICODE_LITERAL,
		};

	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static ZSeriesCharacterSetEncodingScheme get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ZSeriesCharacterSetEncodingScheme result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static ZSeriesCharacterSetEncodingScheme getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ZSeriesCharacterSetEncodingScheme result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static ZSeriesCharacterSetEncodingScheme get(int value) {
		switch (value) {
			case DEFAULT: return DEFAULT_LITERAL;
			case ASCII: return ASCII_LITERAL;
			case EBCDIC: return EBCDIC_LITERAL;
			case UNICODE: return UNICODE_LITERAL;
		}
		return null;
	}

	private ZSeriesCharacterSetEncodingScheme(int value, String name, String literal) {
		super(value, name, literal);
	}

} //ZSeriesCharacterSetEncodingScheme
