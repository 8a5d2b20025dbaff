package com.ibm.datatools.metadata.mapping.engine.joinpaths;

/**
 * A column of a join table, by its name (or the column object).
 */
public class DefaultJoinColumn implements JoinColumn
{
	private final Object column;
	private final JoinTable table;

	public DefaultJoinColumn(Object column, JoinTable table)
	{
		this.column = column;
		this.table = table;
	}

	public JoinTable getTable()
	{
		return table;
	}

	public Object getColumn()
	{
		return column;
	}

	public boolean isTableColumn()
	{
		return table != null;
	}

	public boolean equals(Object o)
	{
		if (!(o instanceof JoinColumn))
			return false;
		JoinColumn other = (JoinColumn) o;
		return (table == null ? other.getTable() == null : table.equals(other.getTable()))
			&& String.valueOf(column).equals(String.valueOf(other.getColumn()));
	}

	public int hashCode()
	{
		return String.valueOf(column).hashCode();
	}

	/** The table's alias (or name) and the column, e.g. "E.DEPTNO". */
	public String toString()
	{
		if (table == null)
			return String.valueOf(column);
		String t = (table.getAlias() != null && table.getAlias().length() != 0) ? table.getAlias() : table.getName();
		return t + "." + column;
	}
}
