package com.ibm.datatools.appmgmt.common.all.metadata.datatransfer.export.format;

import com.ibm.datatools.appmgmt.common.all.metadata.datatransfer.export.Column;
import com.ibm.datatools.appmgmt.common.all.metadata.datatransfer.export.Row;
import com.ibm.datatools.appmgmt.common.all.metadata.datatransfer.export.TableReader;
import com.ibm.datatools.appmgmt.common.all.util.Base64;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.SQLException;
import java.sql.Types;

public class CSVTableFormatter implements TableFormatter
{
	/**
	 * Writes a header line of unquoted names, then one CRLF-terminated line per row. Non-null
	 * values are quoted, and nulls are written as the bare word null.
	 */
	@Override
	public void format(TableReader reader, OutputStream os) throws IOException 
	{
		try
		{
			// Write the column names as a header
			writeColumnNames(reader, os);
			
			Row row;
			while((row = reader.next()) != null)
			{
				int numCols  = row.getNumColumns();
				for(int i=1; i<=numCols; i++)
				{
					Column column = row.getColumn(i);
					Object columnValue = column.getValue();
					String encodedField = "";

					if (columnValue == null)
					{
						os.write(nullColumn.getBytes("UTF-8"));
					}
					else
					{
						if (column.getType() == Types.CLOB)
						{
							Clob clob = (Clob)columnValue;
							writeClob(clob, os);
						}
						else
						{
							// If the column is Blob, encode it, otherwise, just write its toString value
							if (column.getType() != Types.BLOB)
							{
								encodedField = encodeField(columnValue.toString());
							}
							else
							{
								Blob blob = (Blob)columnValue;
								// Reads the whole BLOB into memory. The length cast to int limits
								// this to 2 GB.
								encodedField = encodeField(Base64.encode(blob.getBytes(1,(int)blob.length())));
							}

							os.write(encodedField.getBytes("UTF-8"));
						}
					}

					// A separator goes only between fields, never after the last one.
					if (i < numCols)
					{
						os.write(fieldSeparator.getBytes("UTF-8"));
					}
				}
				os.write(crlf.getBytes("UTF-8"));
			}
		}
		catch (Exception e)
		{
			throw new IOException(e);
		}
	}
	/*
	 * Put double quotes around each column, and replace 
	 * any double quotes embedded within each column 
	 * with two double quotes. 
	 */
	private String encodeField(String field)
	{
		// A value of a"b is written as "a""b".
		String encodedField = "\"" + field.replaceAll("\"", "\"\"") + "\"";
		
		return encodedField;
	}
	
	private void writeClob(Clob clob, OutputStream os) throws IOException, SQLException
	{
	    // The writer uses UTF-8, like every other field. It is flushed but not closed, so the
	    // shared stream stays open.
	    OutputStreamWriter writer = new OutputStreamWriter(os, "UTF-8");
	    BufferedReader clobReader = new BufferedReader(clob.getCharacterStream());
	    try
	    {
	    int c;
	    
	    writer.write("\"");   // Start the column with a quote
	    // Quotes are doubled character by character so a large CLOB can be streamed instead of
	    // being built as one string.
	    while((c = clobReader.read()) != -1)
	    {
	    	writer.write(c);
	    	
	    	// Duplicate any quotes to "escape" the embedded quotes, otherwise 
	    	// CSV considers it to be the end of the column 
	    	if (c == '\"')
	    	{
	    		writer.write('\"');
	    	}
	    }
	    writer.write("\""); // End the column with a quote
	    writer.flush();
	    }
	    finally
	    {
	    	clobReader.close();
	    }
	}

	private void writeColumnNames(TableReader reader, OutputStream os) throws IOException, SQLException
	{
		String[]	columnNames = reader.getColumnNames();
		int			numColumns = columnNames.length;
		int			currColumn = 1;
		
		for(String name : columnNames)
		{
			os.write(name.getBytes("UTF-8"));
			if (currColumn++ < numColumns)
			{
				os.write(fieldSeparator.getBytes("UTF-8"));
			}
		}
		os.write(crlf.getBytes("UTF-8"));
	}
	
	/**
	 * These are public mutable statics, so changing them affects every formatter instance.
	 */
	public static String fieldSeparator = ",";
	public static String crlf 			= "\r\n";
	public static String nullColumn     = "null";
}
