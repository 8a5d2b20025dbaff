package com.ibm.db.models.db2.luw;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>LUWHadoopFileFormatType</b></em>'.
 * @generated
 */
public final class LUWHadoopFileFormatType extends AbstractEnumerator {
	public static final int TEXTFILE = 0;

	public static final int SEQUENCEFILE = 1;

	public static final int BINARY_SEQUENCEFILE = 2;

	public static final int TEXT_SEQUENCEFILE = 3;

	public static final int RCFILE = 4;

	public static final int ORC = 5;

	public static final int PARQUETFILE = 6;

	public static final int CUSTOM = 7;

	public static final LUWHadoopFileFormatType TEXTFILE_LITERAL = new LUWHadoopFileFormatType(TEXTFILE, "TEXTFILE", "TEXTFILE");

	public static final LUWHadoopFileFormatType SEQUENCEFILE_LITERAL = new LUWHadoopFileFormatType(SEQUENCEFILE, "SEQUENCEFILE", "SEQUENCEFILE");

	public static final LUWHadoopFileFormatType BINARY_SEQUENCEFILE_LITERAL = new LUWHadoopFileFormatType(BINARY_SEQUENCEFILE, "BINARY_SEQUENCEFILE", "BINARY_SEQUENCEFILE");

	public static final LUWHadoopFileFormatType TEXT_SEQUENCEFILE_LITERAL = new LUWHadoopFileFormatType(TEXT_SEQUENCEFILE, "TEXT_SEQUENCEFILE", "TEXT_SEQUENCEFILE");

	public static final LUWHadoopFileFormatType RCFILE_LITERAL = new LUWHadoopFileFormatType(RCFILE, "RCFILE", "RCFILE");

	public static final LUWHadoopFileFormatType ORC_LITERAL = new LUWHadoopFileFormatType(ORC, "ORC", "ORC");

	public static final LUWHadoopFileFormatType PARQUETFILE_LITERAL = new LUWHadoopFileFormatType(PARQUETFILE, "PARQUETFILE", "PARQUETFILE");

	public static final LUWHadoopFileFormatType CUSTOM_LITERAL = new LUWHadoopFileFormatType(CUSTOM, "CUSTOM", "CUSTOM");

	private static final LUWHadoopFileFormatType[] VALUES_ARRAY =
		new LUWHadoopFileFormatType[] {
			TEXTFILE_LITERAL,
			SEQUENCEFILE_LITERAL,
			BINARY_SEQUENCEFILE_LITERAL,
			TEXT_SEQUENCEFILE_LITERAL,
			RCFILE_LITERAL,
			ORC_LITERAL,
			PARQUETFILE_LITERAL,
			CUSTOM_LITERAL,
		};

	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static LUWHadoopFileFormatType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWHadoopFileFormatType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static LUWHadoopFileFormatType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWHadoopFileFormatType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static LUWHadoopFileFormatType get(int value) {
		switch (value) {
			case TEXTFILE: return TEXTFILE_LITERAL;
			case SEQUENCEFILE: return SEQUENCEFILE_LITERAL;
			case BINARY_SEQUENCEFILE: return BINARY_SEQUENCEFILE_LITERAL;
			case TEXT_SEQUENCEFILE: return TEXT_SEQUENCEFILE_LITERAL;
			case RCFILE: return RCFILE_LITERAL;
			case ORC: return ORC_LITERAL;
			case PARQUETFILE: return PARQUETFILE_LITERAL;
			case CUSTOM: return CUSTOM_LITERAL;
		}
		return null;
	}

	private LUWHadoopFileFormatType(int value, String name, String literal) {
		super(value, name, literal);
	}

} //LUWHadoopFileFormatType
