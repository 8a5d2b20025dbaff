package com.ibm.datatools.metadata.ec.metadataAdapters;

/**
 * The description of one column of an {@link ECATResultSetMetaData}: the values a
 * {@link java.sql.ResultSetMetaData} reports for that column. Only the name and the label can be
 * changed after creation (a renamed column keeps its other properties).
 */
public class ColumnMetaData {

	private String name;
	private String className;
	private int displaySize;
	private String label;
	private int type;
	private String typeName;
	private int precision;
	private int scale;
	private String catalogName;
	private String schemaName;
	private String tableName;
	private boolean autoIncrement;
	private boolean caseSensitive;
	private boolean currency;
	private boolean definitelyWritable;
	private int nullable;
	private boolean readOnly;
	private boolean searchable;
	private boolean signed;
	private boolean writable;

	public ColumnMetaData(String name, String className, int displaySize, String label, int type,
			String typeName, int precision, int scale, String catalogName, String schemaName,
			String tableName, boolean autoIncrement, boolean caseSensitive, boolean currency,
			boolean definitelyWritable, int nullable, boolean readOnly, boolean searchable,
			boolean signed, boolean writable) {
		this.name = name;
		this.className = className;
		this.displaySize = displaySize;
		this.label = label;
		this.type = type;
		this.typeName = typeName;
		this.precision = precision;
		this.scale = scale;
		this.catalogName = catalogName;
		this.schemaName = schemaName;
		this.tableName = tableName;
		this.autoIncrement = autoIncrement;
		this.caseSensitive = caseSensitive;
		this.currency = currency;
		this.definitelyWritable = definitelyWritable;
		this.nullable = nullable;
		this.readOnly = readOnly;
		this.searchable = searchable;
		this.signed = signed;
		this.writable = writable;
	}

	/**
	 * Two columns are equivalent when rows of one can be appended to the other: same name (in any
	 * case, as findColumn matches names), same Java class and same SQL type.
	 */
	public boolean isEquivalent(ColumnMetaData other) {
		return other != null
				&& (name == null ? other.name == null : name.equalsIgnoreCase(other.name))
				&& (className == null ? other.className == null : className.equals(other.className))
				&& type == other.type;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getClassName() {
		return className;
	}

	public int getDisplaySize() {
		return displaySize;
	}

	public int getType() {
		return type;
	}

	public String getTypeName() {
		return typeName;
	}

	public int getPrecision() {
		return precision;
	}

	public int getScale() {
		return scale;
	}

	public String getCatalogName() {
		return catalogName;
	}

	public String getSchemaName() {
		return schemaName;
	}

	public String getTableName() {
		return tableName;
	}

	public boolean isAutoIncrement() {
		return autoIncrement;
	}

	public boolean isCaseSensitive() {
		return caseSensitive;
	}

	public boolean isCurrency() {
		return currency;
	}

	public boolean isDefinitelyWritable() {
		return definitelyWritable;
	}

	public int isNullable() {
		return nullable;
	}

	public boolean isReadOnly() {
		return readOnly;
	}

	public boolean isSearchable() {
		return searchable;
	}

	public boolean isSigned() {
		return signed;
	}

	public boolean isWritable() {
		return writable;
	}
}
