package com.ibm.datatools.aqt.informixadvisor.model;

/**
 * A column named in a join predicate of a query (by its name as the query writes it); two columns are
 * the same when their names are, in any case.
 */
public class Column {

	private final String name;

	public Column(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public boolean equals(Object obj) {
		return obj instanceof Column && name != null && name.equalsIgnoreCase(((Column) obj).name);
	}

	public int hashCode() {
		return name == null ? 0 : name.toLowerCase().hashCode();
	}

	public String toString() {
		return name;
	}
}
