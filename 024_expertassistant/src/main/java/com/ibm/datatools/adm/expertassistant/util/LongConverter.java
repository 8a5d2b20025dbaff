package com.ibm.datatools.adm.expertassistant.util;

/**
 * Converts a value to a Long: a Long as it is, anything else from its text, the default when it
 * has none.
 */
public class LongConverter implements ValueConverter<Long> {

	long defaultValue;

	public LongConverter() {
		this(0L);
	}

	public LongConverter(long defaultValue) {
		this.defaultValue = defaultValue;
	}

	public Long convert(Object value) {
		try {
			if (value instanceof Long) return (Long) value;
			return Long.valueOf(value.toString());
		} catch (Throwable t) {
			return defaultValue;
		}
	}
}
