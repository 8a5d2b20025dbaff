/*
 * Reads, binds and displays the values of one table column when SQL is built with positional
 * parameters: value lists, SET assignments and WHERE conditions. initialize must receive the
 * column before any method that builds SQL, because those methods dereference sqlCol. Each text
 * method (getValuesExpr, getSetAss, getWhereCond) returns SQL with "?" placeholders. Its matching
 * write method binds the value at the given index and returns a short display label for it. LOB
 * reads are capped by a preference value, and isSnippet uses that same cap to detect cut-off
 * values.
 */
package com.ibm.datatools.db2.cac;

import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

import org.eclipse.datatools.sqltools.data.internal.core.DataCorePlugin;
import org.eclipse.datatools.sqltools.data.internal.core.common.IColumnDataAccessor;
import org.eclipse.datatools.sqltools.data.internal.core.common.data.DataDeserializer;
import org.eclipse.datatools.sqltools.data.internal.core.common.data.DataSerializer;
import org.eclipse.datatools.sqltools.data.internal.core.common.data.PreparedStatementWriter;
import org.eclipse.datatools.sqltools.data.internal.core.common.data.ResultSetReader;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.modelbase.sql.tables.Column;

/**
 * Generic column data accessor.
 */
public class ColumnDataAccessor implements IColumnDataAccessor
{
	/**
	 * Set by initialize and null until then.
	 */
	protected Column sqlCol;
	
	/** Max of how much of lob data to get. -1 implies return unlimited amount */
	protected int lobLimit =
		RDBCorePlugin.getDefault().getPluginPreferences().getInt(
			"OUTPUT_PREFERENCE_MAX_LOB_LENGTH"); //$NON-NLS-1$
	
	/** Constructor */
	public ColumnDataAccessor()
	{
		// A zero or negative preference means no cap. Mapping it to -1 lets read pass it as
		// unlimited, and no real length can ever equal it in isSnippet.
		if (lobLimit <= 0)
			lobLimit = -1;
	}

	public void initialize(Column sqlCol)
	{
		this.sqlCol = sqlCol;
	}

	public String getSelectExpr()
	{
		String unquoted = sqlCol.getName();
		// Quoting here uses the table's connection, while getQuotedColumnName uses the schema's
		// database.
		return DataCorePlugin.quoteIdentifier(((ICatalogObject)sqlCol.getTable()).getConnection(), unquoted);
	}

	public Object read(ResultSet rs, int col, int type, boolean isLOB)
		throws SQLException, IOException
	{
		// LOB values are limited to lobLimit; other values are read in full
		return ResultSetReader.read(rs, col, isLOB ? lobLimit : -1);
	}

	public boolean isSnippet(Object data, int type)
	{
		if (data == null)
			return false;

		// If the lobLimit is set, then we can tell if the value is a
		// snippet based on the size of the value returned
		if (type == Types.BLOB)
		{
			// A value exactly as long as the cap counts as a snippet. For example, with lobLimit
			// 1000, a 1000-byte BLOB returns true and a 999-byte one returns false.
			if(((byte [])data).length == lobLimit)
				return true;
			else
				return false;
		}
		else if (type == Types.CLOB)
		{
			if(((String)data).length() == lobLimit)
				return true;
			else
				return false;
		}
		else
			return false;
	}
	
	public String getValuesExpr(Object data)
	{
		return "?"; //$NON-NLS-1$
	}
	
	public String[] writeValuesExprArgs(PreparedStatement pstmt, int idx,
		Object data, int type)
		throws SQLException, IOException
	{
		PreparedStatementWriter.write(pstmt, idx, type, data);
		return new String[]
			{ argString(getLabel(data, type),type) };
	}
	
	public String getSetAss(Object data)
	{
		return getQuotedColumnName() + "=?"; //$NON-NLS-1$
	}

	public String[] writeSetAssArgs(PreparedStatement pstmt, int idx,
		Object data, int type)
		throws SQLException, IOException
	{
		PreparedStatementWriter.write(pstmt, idx, type, data);
		return new String[]
			{ argString(getLabel(data, type),type) };
	}
	
	public String getWhereCond(Object data)
	{
		String colName = getQuotedColumnName();

		String ret;
		// A null value gets no placeholder, since "= ?" bound to null matches no row in SQL.
		if (data == null)
			ret = colName + " is null";
		else
			ret = colName + "= ?";

		return ret;
	}
	
	public String[] writeWhereCondArgs(PreparedStatement pstmt, int idx,
		Object data, int type)
		throws SQLException, IOException
	{
		// Nothing is bound for null, which matches the placeholder-free condition from
		// getWhereCond and keeps parameter indexes aligned.
		if (data == null)
			return new String[0];

		PreparedStatementWriter.write(pstmt, idx, type, data);
		return new String[]
			{ argString(getLabel(data, type),type) };
	}

	protected String getQuotedColumnName()
	{
		String unquoted = sqlCol.getName();
		return DataCorePlugin.quoteIdentifier(sqlCol.getTable().getSchema().getDatabase(), unquoted);
	}
	
	protected String argString(String s, int sqlType)
	{
		if (s == null)
			return "null"; //$NON-NLS-1$
		// For example, a 25-character label becomes its first 20 characters plus "...", which is
		// 23 characters before any quoting.
		if (s.length() > 20)
			s = s.substring(0, 20) + "..."; //$NON-NLS-1$
		// Whether to add quotes depends only on the SQL type, not on the label's content.
		if (DataSerializer.needsQuote(sqlType))
			s = "'" + s + "'"; //$NON-NLS-1$ //$NON-NLS-2$
		return s;
	}
	
	public String getLabel(Object data, int type)
	{
		return serialize(data, type);
	}

	public String serialize(Object data, int type)
	{
		return DataSerializer.serialize(data, type);
	}
	
	public Object deserialize(String s, int type)
	{
		return DataDeserializer.deserialize(s, type);
	}

	public boolean supportsInlineEdit()
	{
		return true;
	}
}
