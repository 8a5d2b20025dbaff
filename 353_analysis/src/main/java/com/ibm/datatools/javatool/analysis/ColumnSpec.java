/*
 * Identifies a result-set column by its name, lowercased, plus at most one defining object: a
 * query ResultColumn or a table Column. The public constructors each take one of these sources,
 * and the private constructor keeps the other fields null. equals picks its test from what each
 * side holds. Two result columns must match in name and source. Two table columns defer to
 * Column.equals. A result column never equals a table column, and any other pairing compares names
 * alone.
 */
package com.ibm.datatools.javatool.analysis;

import java.util.List;

import org.eclipse.datatools.modelbase.sql.query.ResultColumn;
import org.eclipse.datatools.modelbase.sql.query.TableExpression;
import org.eclipse.datatools.modelbase.sql.query.TableInDatabase;
import org.eclipse.datatools.modelbase.sql.query.helper.StatementHelper;
import org.eclipse.datatools.modelbase.sql.query.util.SQLQuerySourceInfo;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;

/**
 * Capture the essential information needed to track the origin
 * of a result set column: the name of the column and (optionally) the
 * {@link ResultColumn} or {@link Column} that defines it. 
 *
 */
public class ColumnSpec
{
	private final ResultColumn rc;
	private final Column column;
	private final String name;
	
	/**
	 * The check runs only when assertions are enabled; otherwise the value passes through
	 * unchanged, and a null name then fails at toLowerCase in the private constructor.
	 */
	private static <T> T assertNonNull(T o) {
		assert o != null;
		return o;
	}
	
	private static String extractResultColumnName(ResultColumn rc)
	{
		// Unaliased result columns take the name of their value expression, or its SQL text
		// when that expression has no name.
		return (rc.getName() != null) ? rc.getName()
			   : (rc.getValueExpr().getName() != null) ? rc.getValueExpr().getName()
				 : rc.getValueExpr().getSQL();
	}
	
	public ColumnSpec(ResultColumn rc)
	{
		this(assertNonNull(rc), null, extractResultColumnName(rc));
	}
	
	public ColumnSpec(Column column)
	{
		this(null, assertNonNull(column), column.getName());
	}
	
	public ColumnSpec(String name)
	{
		this(null, null, assertNonNull(name));
	}

	private ColumnSpec(ResultColumn rc, Column column, String name)
	{
		assert(name != null);
		assert(rc == null || column == null);
		this.rc = rc;
		this.column = column;
		// Lowercasing makes names case-insensitive, so "EMP_ID" and "emp_id" compare and hash
		// alike.
		this.name = name.toLowerCase();
	}

	public String toString()
	{
		return (rc != null) ? rc.toString()
			   : (column != null) ? column.toString()
				 : name;
	}
	
	public String name()
	{
		return this.name;
	}

	public boolean equals(Object o)
	{
		if (o == this)
			return true;
		else if (o == null || !o.getClass().equals(getClass()))
			return false;
		
		ColumnSpec c = (ColumnSpec)o;
		if (rc != null && c.rc != null)
		{
			if (name.equals(c.name) && equal(rc, c.rc))
				return true;
			else
				return false;
		}
		else if ((rc != null && c.column != null) ||
				 (column != null && c.rc != null))
		{
			return false;
		}
		else if (column != null && c.column != null)
		{
			return column.equals(c.column);
		}
		else
		{
			return name.equals(c.name);
		}
	}

	/**
	 * Only the name feeds the hash, so specs that differ only in their defining object share a
	 * bucket.
	 */
	public int hashCode() 
	{
		return this.name.hashCode();
	}

	/**
	 * Two result columns match when their source snippets agree ignoring case and their spans
	 * start and end at the same offsets. Their selects must also list table expressions of the
	 * same classes in the same order.
	 */
	private static boolean equal(ResultColumn a, ResultColumn b)
	{
		SQLQuerySourceInfo sa = a.getSourceInfo();
		SQLQuerySourceInfo sb = b.getSourceInfo();
		if (!sa.getSourceSnippet().equalsIgnoreCase(sb.getSourceSnippet()))
			return false;
		else if (sa.getSpanStartOffset() != sb.getSpanStartOffset())
			return false;
		else if (sa.getSpanEndOffset() != sb.getSpanEndOffset())
			return false;
		
		List<TableExpression> la = StatementHelper.getTableExpressionsInQuerySelect(a.getQuerySelect());
		List<TableExpression> lb = StatementHelper.getTableExpressionsInQuerySelect(b.getQuerySelect());
		
		if (la.size() != lb.size())
			return false;
		
		for (int i = 0; i < la.size(); i++)
		{
			TableExpression ea = la.get(i);
			TableExpression eb = lb.get(i);
			// Expressions that are not database tables are compared by class alone.
			if (!ea.getClass().equals(eb.getClass()))
				return false;
			else if (ea instanceof TableInDatabase && eb instanceof TableInDatabase)
			{
				Table ta = ((TableInDatabase)ea).getDatabaseTable();
				Table tb = ((TableInDatabase)eb).getDatabaseTable();
				
				if (!ta.equals(tb))
					return false;
			}
		}
		
		return true;
	}
}
