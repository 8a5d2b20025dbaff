package com.ibm.db.models.db2.luw;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>FileSystemCachingType</b></em>'.
 * @generated
 */
public final class FileSystemCachingType extends AbstractEnumerator {
	public static final int NONE = 0;

	public static final int FILE_CACHING = 1;

	public static final int NO_FILE_CACHING = 2;

	public static final FileSystemCachingType NONE_LITERAL = new FileSystemCachingType(NONE, "NONE", "NONE");

	public static final FileSystemCachingType FILE_CACHING_LITERAL = new FileSystemCachingType(FILE_CACHING, "FILE_CACHING", "FILE_CACHING");

	public static final FileSystemCachingType NO_FILE_CACHING_LITERAL = new FileSystemCachingType(NO_FILE_CACHING, "NO_FILE_CACHING", "NO_FILE_CACHING");

	private static final FileSystemCachingType[] VALUES_ARRAY =
		new FileSystemCachingType[] {
			NONE_LITERAL,
			FILE_CACHING_LITERAL,
			NO_FILE_CACHING_LITERAL,
		};

	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static FileSystemCachingType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			FileSystemCachingType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static FileSystemCachingType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			FileSystemCachingType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static FileSystemCachingType get(int value) {
		switch (value) {
			case NONE: return NONE_LITERAL;
			case FILE_CACHING: return FILE_CACHING_LITERAL;
			case NO_FILE_CACHING: return NO_FILE_CACHING_LITERAL;
		}
		return null;
	}

	private FileSystemCachingType(int value, String name, String literal) {
		super(value, name, literal);
	}

} //FileSystemCachingType
