package com.ibm.datatools.core.re;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Timestamp;
import java.util.Collection;
import java.util.Date;

/**
 * One statistic that a catalog keeps about an object (its row count, page count, a column's
 * frequent values ...): its id, its name and description for display, its value and the catalog
 * table it comes from. A value may itself be a collection of statistics.
 */
public class CatalogStatistics {

	private final String id;
	private final String name;
	private final String description;
	private final Object value;
	private final String source;

	private CatalogStatistics(String id, String name, String description, String source, Object value) {
		this.id = id;
		this.name = name;
		this.description = description;
		this.source = source;
		this.value = value;
	}

	public CatalogStatistics(String id, String name, String description, int value, String source) {
		this(id, name, description, source, Integer.valueOf(value));
	}

	public CatalogStatistics(String id, String name, String description, long value, String source) {
		this(id, name, description, source, Long.valueOf(value));
	}

	public CatalogStatistics(String id, String name, String description, float value, String source) {
		this(id, name, description, source, Float.valueOf(value));
	}

	public CatalogStatistics(String id, String name, String description, double value, String source) {
		this(id, name, description, source, Double.valueOf(value));
	}

	public CatalogStatistics(String id, String name, String description, String value, String source) {
		this(id, name, description, source, (Object) value);
	}

	public CatalogStatistics(String id, String name, String description, BigInteger value, String source) {
		this(id, name, description, source, (Object) value);
	}

	public CatalogStatistics(String id, String name, String description, BigDecimal value, String source) {
		this(id, name, description, source, (Object) value);
	}

	public CatalogStatistics(String id, String name, String description, Timestamp value, String source) {
		this(id, name, description, source, (Object) value);
	}

	public CatalogStatistics(String id, String name, String description, Date value, String source) {
		this(id, name, description, source, (Object) value);
	}

	public CatalogStatistics(String id, String name, String description, Collection value, String source) {
		this(id, name, description, source, (Object) value);
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getDescription() {
		return description;
	}

	/** The catalog table the statistic comes from. */
	public String getSource() {
		return source;
	}

	public Object getValue() {
		return value;
	}

	public int getInt() {
		return value instanceof Number ? ((Number) value).intValue() : Integer.parseInt(String.valueOf(value).trim());
	}

	public long getLong() {
		return value instanceof Number ? ((Number) value).longValue() : Long.parseLong(String.valueOf(value).trim());
	}

	public float getFloat() {
		return value instanceof Number ? ((Number) value).floatValue() : Float.parseFloat(String.valueOf(value).trim());
	}

	public double getDouble() {
		return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(String.valueOf(value).trim());
	}

	public BigInteger getBiginteger() {
		if (value instanceof BigInteger) {
			return (BigInteger) value;
		}
		if (value instanceof BigDecimal) {
			return ((BigDecimal) value).toBigInteger();
		}
		if (value instanceof Number) {
			return BigInteger.valueOf(((Number) value).longValue());
		}
		return new BigInteger(String.valueOf(value).trim());
	}

	public String getString() {
		return value == null ? null : value.toString();
	}

	public Timestamp getTimestamp() {
		if (value instanceof Timestamp) {
			return (Timestamp) value;
		}
		if (value instanceof Date) {
			return new Timestamp(((Date) value).getTime());
		}
		return value == null ? null : Timestamp.valueOf(value.toString());
	}

	public Collection getCollection() {
		return value instanceof Collection ? (Collection) value : null;
	}

	public String toString() {
		return id + '=' + value;
	}
}
