/*
 * Adapts the data editor's default column accessor to values wrapped in ColumnData. Reads and
 * deserialization wrap raw values, while writes, labels and serialization unwrap them. SQL
 * fragments for VALUES, SET and WHERE clauses come from a database-specific ISQLGen. initialize
 * must run before any other method because it sets sqlCol and sqlGen. Each fragment method and its
 * matching write method must agree on how many parameters get bound from the start index.
 */
package com.ibm.datatools.xml.validate;

import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.xml.validate.sql.ISQLGen;
import com.ibm.datatools.xml.validate.sql.LUWSQLGen;
import com.ibm.datatools.xml.validate.sql.ZSeriesSQLGen;

import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.sqltools.data.internal.core.DataCorePlugin;
import org.eclipse.datatools.sqltools.data.internal.core.common.DefaultColumnDataAccessor;
import org.eclipse.datatools.sqltools.data.internal.core.common.data.DataDeserializer;
import org.eclipse.datatools.sqltools.data.internal.core.common.data.DataSerializer;
import org.eclipse.datatools.sqltools.data.internal.core.common.data.PreparedStatementWriter;
import org.eclipse.datatools.sqltools.data.internal.core.common.data.ResultSetReader;

public class ColumnDataAccessor extends DefaultColumnDataAccessor {
	
	protected DatabaseDefinition dbDef;
	
	/**
	 * Stays null until initialize picks the z/OS or LUW generator.
	 */
	protected ISQLGen sqlGen;
	
    public void initialize(Column sqlCol) {
    	this.sqlCol = sqlCol;
		
		// z/OS databases need their own SQL generator
		DB2Version db2Version = new DB2Version(((ICatalogObject) sqlCol.getTable()).getConnection());
		// The cast requires the column's table to be a catalog object with a live connection,
		// otherwise it throws ClassCastException.
		if (db2Version.isDB390())
			sqlGen = new ZSeriesSQLGen();
		else
			sqlGen = new LUWSQLGen();
    }
    
    /**
     * Reports a value as a snippet only when a BLOB or CLOB value's length exactly equals
     * lobLimit, which is the length read produces when it truncates. With lobLimit 1000, a
     * 1000-character CLOB gives true and a 999-character one gives false. The method accepts
     * either a ColumnData or a raw value.
     */
    public boolean isSnippet(Object val, int type){
    	
    	if(val == null)
    		return false;
    	
    	Object colValue;
    	
    	if(!(val instanceof ColumnData))
    		colValue = val;
    	else
    		colValue = ((ColumnData)val).getColValue();
    	
    	if(colValue == null)
    		return false;
    	
    	if(type == Types.BLOB)
    	{
    		// BLOB values must be byte[] and CLOB values must be String here, or the cast throws.
    		if(((byte[]) colValue).length == lobLimit)
    			return true;
    		
    		return false;
    	
    	}
    	else if(type == Types.CLOB)
    	{
    		if(((String) colValue).length() == lobLimit)
    			return true;
    		
    		return false;
    	}
    	
		return false;
    }

    /**
     * Wraps whatever ResultSetReader returns. It passes lobLimit as the length cap when a snippet
     * is requested and -1 otherwise.
     */
    public Object read(ResultSet rs, int col, int type, boolean snippet) throws SQLException, IOException {
    	
    	ColumnData colData = new ColumnData();
    	
    	colData.setColValue(ResultSetReader.read(rs, col, snippet ? lobLimit : -1));
    	
    	return colData;
    }
    
    /**
     * A null value yields a bare placeholder. Any other value must be a ColumnData, whose options
     * the generator turns into the input clause.
     */
    public String getValuesExpr(Object val)
    {
    	if(val == null)
    		return "?";
    	
    	ColumnData cd = (ColumnData) val;
    	
    	return sqlGen.getCharacterInputClause(cd, sqlCol);
   }
        
    /**
     * INSERT and UPDATE both delegate to writeArgument, so a value is bound the same way in either
     * statement.
     */
    public String[] writeValuesExprArgs(PreparedStatement pst, int start, Object val, int type) throws SQLException, IOException
    {
    	return writeArgument(pst, start, val, type);
    }
    
    public String getSetAss(Object val)
    {
    	if(val == null)
    		return getQuotedColumnName() + "=?";
    	
    	return getQuotedColumnName() + "=" + sqlGen.getCharacterInputClause((ColumnData) val, sqlCol);
    	
    }
    
    public String[] writeSetAssArgs(PreparedStatement pst, int start, Object val, int type) throws SQLException, IOException {
    	
    	return writeArgument(pst, start, val, type);
    	
    }


    
    /**
     * Returns one label for each parameter it binds. A null value is bound as SQL NULL and
     * labelled through serialize, which returns null for it.
     */
    public String[] writeArgument(PreparedStatement pst, int start, Object val, int type) throws SQLException, IOException
    {
    	if(val == null)
    	{
    		PreparedStatementWriter.write(pst, start, type, val);
    		return new String[]{argString(getLabel(val, type), type)};
    	}
    	else
    	{
    		// validated or whitespace-preserving input is not bound as a parameter
    		if(((ColumnData)val).isDoValidation() || ((ColumnData)val).isPreserveWhitespace())
    			return new String[]{};
    		else
    		{
    			// Only the unwrapped column value is bound; the ColumnData option flags do not
    			// reach JDBC.
    			PreparedStatementWriter.write(pst, start, type, ((ColumnData)val).getColValue());
        		return new String[]{argString(getLabel(val, type), type)};
    		}
    	}
    	
    }
    
    /**
     * Null, whether passed as the argument or held inside the ColumnData, becomes "is null"
     * because an equality test against NULL never matches. Otherwise the generator's condition is
     * appended to the quoted column name.
     */
    public String getWhereCond(Object val) {
    	if(val == null)
    		return (getQuotedColumnName() + " is null");
    	else
    	{
    		if(((ColumnData) val).getColValue() == null)
    			return (getQuotedColumnName() + " is null");
    		
    		return getQuotedColumnName() + sqlGen.getNonXMLWhereCond(val, sqlCol);
    	}
    }
    
    /**
     * Binds nothing in the two null cases, which matches the placeholder-free "is null" text from
     * getWhereCond. Other values go through SetWherePreparedStatementWriter, so CLOBs are matched
     * by prefix.
     */
    public String[] writeWhereCondArgs(PreparedStatement pst, int start, Object val, int type) throws SQLException, IOException {
    	if(val == null)
    		return new String[]{};
    	else
    	{
    		if(((ColumnData) val).getColValue() == null)
    			return new String[]{};
    		
			SetWherePreparedStatementWriter.write(pst, start, type, ((ColumnData)val).getColValue());
        	return new String[]{argString(getLabel(val, type), type)};
    	}
    }
    
    /**
     * Takes the database from the schema's catalog when one exists, otherwise from the schema
     * itself, so the name is quoted by that database's rules.
     */
    public String getSelectExpr() {
    	Database db;
    	
		if(sqlCol.getTable().getSchema().getCatalog() != null){
			db = sqlCol.getTable().getSchema().getCatalog().getDatabase();
		}
		else
			db = sqlCol.getTable().getSchema().getDatabase();
		
		return DataCorePlugin.quoteIdentifier(db, sqlCol.getName());
    }

    public String getLabel(Object val, int type)
    {
    	return serialize(val, type);
    }
    
    /**
     * Unwraps the column value before serializing it, and returns null for a null argument.
     */
    public String serialize(Object val, int type)
    {
    	if(val == null)
    		return null;
    	
    	Object o = ((ColumnData)val).getColValue();

    	return DataSerializer.serialize(o, type);
    }
    
    /**
     * The returned ColumnData keeps the constructor defaults, for example validation off, apart
     * from the deserialized value.
     */
    public Object deserialize(String val, int type)
    {
    	ColumnData cd = new ColumnData();
    	
    	cd.setColValue(DataDeserializer.deserialize(val, type));
    	
    	return cd;
    }
}
