/*
 * Runs one SQL query over a JDBC connection and caches the whole result in memory, one Vector per
 * column, so values can be read by row and column index after the statement is closed. execute()
 * creates a statement and reads the column names and types from the metadata. It maps each type to
 * a Java class, then copies rows into the column vectors up to an optional row limit. Row and
 * column counts are recomputed from the cached vectors after every load or clear. On an
 * SQLException the message and code are recorded, the cache is emptied and the exception is
 * rethrown.
 */
package com.ibm.datatools.attributesexplorer.utils;

import java.sql.Date;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Vector;

public class Query implements java.io.Serializable
{
	/**
	 * Sentinel for "no row limit"; extractData turns it into Integer.MAX_VALUE before reading
	 * rows.
	 */
	public final static int NO_LIMIT = Integer.MIN_VALUE;

	/**
	 * Column-major storage: index i holds every value of column i in row order, so all vectors
	 * have the same length after a load.
	 */
	private Vector fResultData[] = new Vector[0];
	private String fColumnNames[] = new String[0];
	private Class fColumnClasses[] = new Class[0];
	
	/**
	 * Read only by extractData; 0 or any negative value other than NO_LIMIT loads no rows, because
	 * the test rowCount < limit fails at once.
	 */
	private int	fMaximumRows	= NO_LIMIT;
	private int	fColumnCount	= 0;
	private int	fRowCount		= 0;

	/**
	 * Written only when execute fails and not reset on a later success, so it can still hold an
	 * earlier error.
	 */
	private String fErrorMessage = "";
	private int fErrorCode = 0;
	
	private java.sql.Connection fConnection = null;
	private String fSql = "";

	public Query(java.sql.Connection connection)
	{
		super();
		this.fConnection = connection;
	}
	
	public String getSql()
	{
		return fSql;
	}
	
	public void setSql(String sql)
	{
		this.fSql = sql;
	}
	
	public void setConnection(java.sql.Connection connection)
	{
		this.fConnection = connection;
	}
	
	public void setErrorMessage(String errMsg)
	{
		this.fErrorMessage = errMsg;
	}

	public String getErrorMessage()
	{
		return this.fErrorMessage;
	}
	
	public void setErrorCode(int errCode)
	{
		this.fErrorCode = errCode;
	}

	public int getErrorCode()
	{
		return this.fErrorCode;
	}
	
	public String[] getColumnNames() {return fColumnNames;}

	public String getColumnName(int columnIndex) {return fColumnNames[columnIndex];}

	public Vector[] getResultData() { return fResultData; }

	public Class[] getColumnClasses() {return this.fColumnClasses;}

	public Class getColumnClass(int columnIndex) {return this.fColumnClasses[columnIndex];}
	
	public int getColumnCount() {return this.fColumnCount;}

	public void setMaximumRows( int max ) 
	{ 
		this.fMaximumRows = max; 
	}
	
	public int getMaximumRows() { return this.fMaximumRows; }

	public int getRowCount() {return this.fRowCount;}

	/**
	 * The column index picks the Vector and the row index picks the element; indices outside the
	 * loaded data throw ArrayIndexOutOfBoundsException.
	 */
	public Object getValueAt(int rowIndex, int columnIndex) 
	{
		return fResultData [ columnIndex ].elementAt( rowIndex );
	}

    private void setRowCount() 
    {
        // The row count is read from the first column only, which is valid because extractData
        // adds exactly one element to every column for each row.
        this.fRowCount = (fResultData.length == 0) ? 0 : fResultData[0].size();
    }
    
    private void setColumnCount() 
    {
       this.fColumnCount = fResultData.length;
    }

	/**
	 * fResultData is replaced before the counts are refreshed because both counts are derived from
	 * it; afterwards both counts are 0.
	 */
	private void clearData()
	{
        fResultData = new Vector [ 0 ];
		fColumnNames = new String [ 0 ];
		fColumnClasses = new Class [ 0 ];	
		setRowCount();
		setColumnCount();
	}

	/**
	 * The statement is closed in finally on success and on failure, and closing it also closes its
	 * result set under JDBC. An error while closing is ignored, so it cannot replace the query's
	 * own exception.
	 */
	public void execute() throws SQLException
	{
		java.sql.Statement stmt = null;
		try
		{
			stmt = this.fConnection.createStatement();
			java.sql.ResultSet results = stmt.executeQuery(fSql);
			// Order matters: extractData sizes its vectors from fColumnNames and picks a getter
			// for each column from fColumnClasses, so the metadata must be read first.
			extractColumnInfo(results);
			extractData(results);
		}
		catch( java.sql.SQLException sqlx )
		{
			setErrorMessage(sqlx.getMessage());
			setErrorCode(sqlx.getErrorCode());
			// Drops any partly loaded result so callers never see a mix of old and new columns.
			clearData();			
			throw sqlx;
		}
		finally
		{
			if ( stmt != null )
			{
				try { stmt.close(); } catch ( SQLException closex ) { }
			}
		}		
	}
	
	/**
	 * JDBC numbers columns from 1, so array slot col describes result column col+1.
	 */
	private void extractColumnInfo( java.sql.ResultSet results ) throws java.sql.SQLException 
	{
		java.sql.ResultSetMetaData metaData = results.getMetaData();		
		int columns = metaData.getColumnCount();
	
		fColumnNames = new String[columns];
		fColumnClasses = new Class[columns];		
	
		for ( int col=0; col < columns; col++)
		{
			fColumnNames[col] = metaData.getColumnName( col+1 );
			fColumnClasses[col] = classFromSQLType( metaData.getColumnType(col+1) );
		}
	}

	/**
	 * Maps a java.sql.Types code to the class used to store that column's values. Unlisted types
	 * such as BLOB or ARRAY give null, and extractData then stores null for every value in that
	 * column. NUMERIC and DECIMAL become Double, so digits beyond double precision are lost.
	 */
	private Class classFromSQLType(int sqlType)
	{
		Class c = null;
	
		switch ( sqlType )
		{
			case Types.BIT :	 
				 c = Boolean.class;
				 break;
			case Types.TINYINT :
				c = Byte.class;
				break;
			case Types.BIGINT :	 
				c = Long.class;
				break;
			case Types.LONGVARBINARY :	
			case Types.VARBINARY :	
			case Types.BINARY :	
				c = byte[].class;
				break;
			  case Types.LONGVARCHAR :	 	
			  case Types.CHAR :		   
			  case Types.VARCHAR :		  
				c = String.class;
				break;
			case Types.NUMERIC :	
			case Types.DECIMAL :	
			case Types.FLOAT :	 
			case Types.DOUBLE :	 
				 c = Double.class;
				 break;
			case Types.INTEGER :	
				c = Integer.class;
				break;
			case Types.SMALLINT :	
				c = Short.class;
				break;
			case Types.REAL :	
				 c = Float.class;
				 break;
			case Types.DATE :	
				c = Date.class;
				break;
			case Types.TIME :	
				c = Time.class;
				break;
			case Types.TIMESTAMP :	
				c = Timestamp.class;
				break;
		
			default:
				break;
		}
		return c;
	}

	private void extractData( java.sql.ResultSet results ) throws SQLException 
	{
		int columns = fColumnNames.length;
	
		// Prepare containers for incoming data.
		this.fResultData = new Vector[columns];
		for ( int col=0; col < columns; col++ )
		{
			this.fResultData[col] = new Vector();
		}
	
		// Example: with fMaximumRows = 2, two rows are stored; with NO_LIMIT the only bound is the
		// end of the result set.
		int maximumRowCount = (this.fMaximumRows == NO_LIMIT) ? java.lang.Integer.MAX_VALUE : this.fMaximumRows;
		java.util.Vector tempVector = null;
		java.lang.Class tempClass= null;
		int rowCount = 0;

		// next() is evaluated before the limit check, so the cursor moves one row past the last
		// stored row. With a limit of 2, the third call to next() succeeds, then 2 < 2 fails and
		// the loop ends.
		while ( results.next() && rowCount < maximumRowCount )
		{
			rowCount++;		
			for (int col=0; col < columns; col++)
			{
				int columnNumber = col + 1;
	        				
				tempVector = fResultData[col]; 
				tempClass = fColumnClasses[col];
	        				
				if ( tempClass == Boolean.class   )
				{
					// The primitive getters return false or 0 for SQL NULL, so nulls in boolean
					// and numeric columns are stored as zero values. The Date, Time, Timestamp,
					// String and byte[] branches store null instead.
					tempVector.addElement( new Boolean( results.getBoolean( columnNumber ) ) );
				}
				else if ( tempClass == Byte.class    )
				{
					tempVector.addElement( new Byte( results.getByte( columnNumber ) ) );
				}
				else if ( tempClass == Short.class   )
				{
					tempVector.addElement( new Short( results.getShort( columnNumber ) ) );
				}
				else if ( tempClass == Integer.class )
				{
					tempVector.addElement( new Integer( results.getInt( columnNumber ) ) );
				}
				else if ( tempClass == Long.class    )
				{
					tempVector.addElement( new Long( results.getLong( columnNumber ) ) );
				}
				else if ( tempClass == Float.class   )
				{
					tempVector.addElement( new Float( results.getFloat( columnNumber ) ) );
				}
				else if ( tempClass == Double.class  )
				{
					tempVector.addElement( new Double( results.getDouble( columnNumber ) ) );
				}
				else if ( tempClass == Date.class    )
				{
					tempVector.addElement( results.getDate( columnNumber ) );
				}
				else if ( tempClass == Time.class    )
				{
					tempVector.addElement( results.getTime( columnNumber ) );
				}
				else if ( tempClass == Timestamp.class )
				{
					tempVector.addElement( results.getTimestamp( columnNumber ) );
				}
				else if ( tempClass == String.class )
				{
					tempVector.addElement( results.getString( columnNumber ) );
				}
				else if ( tempClass == byte[].class  )
				{
					tempVector.addElement( results.getBytes( columnNumber ) );
				}
				else 
				{
					// Locators, Blobs, Array and references to SQLData objects are not handled.
					tempVector.addElement( null );
				}
			}
		}		
		// Both counts are derived from the freshly filled vectors, so they reflect exactly the
		// rows stored.
		setColumnCount();
		setRowCount();
	}
}
