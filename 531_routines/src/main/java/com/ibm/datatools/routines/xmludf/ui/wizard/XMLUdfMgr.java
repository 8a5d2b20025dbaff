/*
 * Generates SQL that splits an XML document into relational columns through XUDFS shredder
 * functions. It also runs that SQL once against a sample document to preview the first row, saves
 * the column definitions as an XML file, and issues COMMENT ON FUNCTION DDL. The shared xmlInfo
 * field starts as a fresh XMLUdfBuildInfo and is replaced by displaySampleResult and
 * saveColumnDefinitions. getReturnClause, getSelectClause and getXMLParameters read whichever
 * build info the field holds when they are called, so it must be set before the SQL is built. The
 * SELECT text is built by getSelectClause, which gets its XSHREDDER arguments from
 * getXMLParameters and quotes XPath values with escapeQuotes.
 */
package com.ibm.datatools.routines.xmludf.ui.wizard;

import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.core.ui.parameter.RoutineParameter;
import com.ibm.datatools.routines.dbservices.util.XMLUDFHelper;
import com.ibm.datatools.routines.mqudf.DBMgr;
import com.ibm.datatools.routines.mqudf.table.ColumnTableElement;
import com.ibm.datatools.routines.xmludf.NewXMLUDFWizard;
import com.ibm.datatools.routines.xmludf.ui.wizard.dialog.ResultDataDialog;
import com.ibm.datatools.routines.xmludf.ui.wizard.util.XMLUdfUtil;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;

public class XMLUdfMgr 
{
	
	/**
	 * Build info for the UDF being defined; supplies the return columns, document type, XPaths,
	 * XSL flag and connection to every SQL-building method.
	 */
	protected XMLUdfBuildInfo xmlInfo = new XMLUdfBuildInfo();
	
	
	public XMLUdfMgr()
	{
		super();
	}

	/**
	 * Display form of the body: a leading newline, then the SELECT with line breaks, using the
	 * input parameter names rather than a literal document.
	 */
	public StringBuffer getReturnClause()
	{
		StringBuffer sb = new StringBuffer();
		
		
		sb.append('\n').append(getSelectClause(true,null));
		return sb;
	}
	
	
	/**
	 * Builds one cast shredder call per return column, then the FROM clause. With a null xmlDoc
	 * the input parameter names are used; otherwise the document is embedded as a string literal,
	 * as displaySampleResult does.
	 */
	public StringBuffer getSelectClause(boolean forDisplay, String xmlDoc)
	{
		StringBuffer sb = new StringBuffer();
		RoutineParameter parameter;
		
		sb.append(" SELECT ");
		
		
		Vector table = xmlInfo.getReturnTable();
		int num = table.size();
		
		//get doc type
		boolean isVarchar;
		// Document type 1 selects the VARCHAR shredder; any other value uses the CLOB variant,
		// whose result later gets an extra CHAR() before numeric and datetime conversions.
		if(xmlInfo.getXmlDocType() == 1)
			isVarchar = true;
		else
			isVarchar = false;
		
		
		for(int i = 0; i< num; ++i)
		{
			parameter = (RoutineParameter)table.elementAt(i);
			
			
			//get shredder portion
			StringBuffer subStr = new StringBuffer();
			if(isVarchar)
			{
				// T.XROW is the row column of the XSHREDDER table function aliased T in the FROM
				// clause; the relative XPath is quote-escaped so it stays inside the literal.
				subStr.append("XUDFS.XSHREDCOLUMN(T.XROW, '");
				subStr.append(escapeQuotes(parameter.getRelPath()));
				subStr.append("') ");
			}
			else
			{
				subStr.append("XUDFS.XSHREDCOLUMN_CLOB(T.XROW, '");
				subStr.append(escapeQuotes(parameter.getRelPath()));
				subStr.append("') ");
				
			}
			
			// In display form each column starts on its own indented line.
			if(forDisplay)
				sb.append("\n").append("        ");
			
			//depending on the type, cast as
			if(parameter.getDatatype().getSqlTypeName().equalsIgnoreCase("VARCHAR"))
			{
				// Character columns take their length as the second argument, e.g. VARCHAR of
				// length 20 gives "VARCHAR(<shred>,20),".
				sb.append("VARCHAR(");
				sb.append(subStr);
				sb.append(",");
				sb.append(parameter.getLength());
				sb.append("),");
			}
			else if(parameter.getDatatype().getSqlTypeName().equalsIgnoreCase("CHAR") ||
			        parameter.getDatatype().getSqlTypeName().equalsIgnoreCase("CHARACTER"))
			{
				sb.append("CHAR(");
				sb.append(subStr);
				sb.append(",");
				sb.append(parameter.getLength());
				sb.append("),");
			}
			else if(parameter.getDatatype().getSqlTypeName().equalsIgnoreCase("VARGRAPHIC"))
			{
				// Graphic types are reached by converting the shredded value to BLOB and then
				// casting to the declared length.
				sb.append("CAST(BLOB(");
				sb.append(subStr);
				sb.append(") AS VARGRAPHIC(");
				sb.append(parameter.getLength());
				sb.append(") ),");
			}
			else if(parameter.getDatatype().getSqlTypeName().equalsIgnoreCase("GRAPHIC"))
			{
				sb.append("CAST(BLOB(");
				sb.append(subStr);
				sb.append(") AS GRAPHIC(");
				sb.append(parameter.getLength());
				sb.append(") ),");
			}
			else if(parameter.getDatatype().getSqlTypeName().equalsIgnoreCase("INTEGER"))
			{
				// The CLOB shredder result is wrapped in CHAR so INT receives a character string.
				if(isVarchar)
					sb.append("INT(").append(subStr).append("),");
				else
					sb.append("INT(CHAR(").append(subStr).append(") ),");
			}
			else if(parameter.getDatatype().getSqlTypeName().equalsIgnoreCase("SMALLINT"))
			{
				if(isVarchar)
				{
					sb.append("SMALLINT(");
					sb.append(subStr);
					sb.append("),");
				}
				else
				{
					sb.append("SMALLINT(CHAR(");
					sb.append(subStr);
					sb.append(") ),");
				}
			}
			else if(parameter.getDatatype().getSqlTypeName().equalsIgnoreCase("BIGINT"))
			{
				if(isVarchar)
					sb.append("BIGINT(").append(subStr).append("),");
				else
					sb.append("BIGINT(CHAR(").append(subStr).append(") ),");
			}
			else if(parameter.getDatatype().getSqlTypeName().equalsIgnoreCase("DOUBLE"))
			{
				if(isVarchar)
				{
					sb.append("DOUBLE(");
					sb.append(subStr);
					sb.append("),");
				}
				else
				{
					sb.append("DOUBLE(CHAR(");
					sb.append(subStr);
					sb.append(") ),");
				}
			}
			else if(parameter.getDatatype().getSqlTypeName().equalsIgnoreCase("REAL"))
			{
				if(isVarchar)
				{
					// REAL goes through DOUBLE first, e.g. "REAL(DOUBLE(<shred>)),".
					sb.append("REAL(DOUBLE(");
					sb.append(subStr);
					sb.append(")),");
				}
				else
				{
					sb.append("REAL(DOUBLE(CHAR(");
					sb.append(subStr);
					sb.append("))),");
				}
			}
			else if(parameter.getDatatype().getSqlTypeName().equalsIgnoreCase("DECIMAL"))
			{
				if(isVarchar)
					sb.append("DEC(").append(subStr).append(",");
				else
					sb.append("DEC(CHAR(").append(subStr).append("),");
				// DECIMAL(10,2) becomes "DEC(<shred>,10,2)," in the VARCHAR case.
				sb.append(parameter.getPrecision());
				sb.append(",");
				sb.append(parameter.getScale());
				sb.append("),");
			}
			else if(parameter.getDatatype().getSqlTypeName().equalsIgnoreCase("DATE"))
			{
				if(isVarchar)
				{
					sb.append("DATE(");
					sb.append(subStr);
					sb.append("),");
				}
				else
				{
					sb.append("DATE(CHAR(");
					sb.append(subStr);
					sb.append(") ),");
				}
			}
			else if(parameter.getDatatype().getSqlTypeName().equalsIgnoreCase("TIME"))
			{
				if(isVarchar)
				{
					sb.append("TIME(");
					sb.append(subStr);
					sb.append("),");
				}
				else
				{
					sb.append("TIME(CHAR(");
					sb.append(subStr);
					sb.append(") ),");
				}
			}
			else if(parameter.getDatatype().getSqlTypeName().equalsIgnoreCase("TIMESTAMP"))
			{
				if(isVarchar)
				{
					sb.append("TIMESTAMP(");
					sb.append(subStr);
					sb.append("),");
				}
				else
				{
					sb.append("TIMESTAMP(CHAR(");
					sb.append(subStr);
					sb.append(") ),");
				}
			}
			else if(parameter.getDatatype().getSqlTypeName().equalsIgnoreCase("BLOB"))
			{
				// LOB columns carry no length or precision in the cast.
				sb.append("BLOB(");
				sb.append(subStr);
				sb.append("),");
			}
			else if(parameter.getDatatype().getSqlTypeName().equalsIgnoreCase("CLOB"))
			{
				sb.append("CLOB(");
				sb.append(subStr);
				sb.append("),");
			}
		} 
		
		// Every column piece ends in a comma, so the last character becomes a space. With no
		// columns the last character is the space after SELECT, which stays a space.
		sb.setCharAt(sb.length()-1, ' ');
		
		//add FROM sbstring
		if(forDisplay)
			sb.append("\n").append("        ");
		// Three-argument table function call; its rows are exposed as T.XROW for the column
		// shredders above.
		sb.append(" FROM TABLE (XUDFS.XSHREDDER(");
		sb.append(getXMLParameters(xmlDoc, xmlInfo.isXslTransformation()));
		sb.append(") ) AS T");
		return sb;
	}
	
	
	/**
	 * Returns -1 for a missing file name, an unreadable file, a helper-UDF build failure or an SQL
	 * error. Otherwise it returns 0, including when info is null or no row comes back. Result
	 * column i+1 is paired with the i-th element of the column definition page, so both must list
	 * columns in the same order.
	 */
	public int displaySampleResult(XMLUdfBuildInfo info, ConnectionInfo conn, XMLUdfCreateWizard wizard)
	{
		xmlInfo = info;
		if(xmlInfo != null)
		{	
			Vector tableElements;
						
			//separate the return table from the arguments
			tableElements = wizard.getColDefnPage().getTableElements();
			
			Vector sampleData = new Vector(10);
			ColumnTableElement cte;
			
			int num = tableElements.size();
			String temp;
			boolean haveData = false;
			ResultSet rs = null;
			Statement stmt = null;
			StringBuffer sb = new StringBuffer();
			StringBuffer xmlDoc = null;
		
			//try to open the location
			
			String xmlDocName = xmlInfo.getXMLDocFilename();
		
			//check if available to read
			if(xmlDocName == null || xmlDocName.length() ==0 )
			{
				// An empty or null document file name ends the preview before any database work.
				return -1;
			}
			else
			{
				xmlDoc = XMLUdfUtil.readInFile(xmlDocName, true, wizard);			
				if(xmlDoc == null)
				{
					return -1;
				}
			}
			
			//verify shared connection and create the helper UDFs
			if(conn.getSharedConnection() != null)
			{
				// Helper UDFs are built only when a shared connection exists, and any nonzero
				// return code aborts the preview.
				int rc = XMLUDFHelper.buildHelperUdfs(conn.getSharedConnection());
				if(rc != 0)
				{
					return -1;
				}
			}
			
			// construct select stmt
			try
			{
				temp = "";
				
				// The document is adjusted here because getXMLParameters embeds it between single
				// quotes as-is.
				String doc = XMLUdfUtil.stringDelimiterFix(xmlDoc.toString());
				
				//execute stmt
				rs = DBMgr.executeSQL(getSelectClause(false,doc).toString(), conn.getSharedConnection());
				// The statement is kept so the finally block can close it as well as the result
				// set.
				stmt = rs.getStatement();
				
				// get data into Vector for TableElements
				if(rs.next())
				{
					// Only the first result row is shown; each column becomes one element holding
					// one value.
					haveData = true;
					for(int i = 0; i< num ; ++i )
					{
						cte = new ColumnTableElement((RoutineParameter)tableElements.elementAt(i));
						
						//add data
						temp = rs.getString(i+1);
						// SQL NULL is shown as an empty string.
						if(temp != null)
							cte.addValue(temp);
						else
							cte.addValue("");
						sampleData.add (cte);
					}
				}
				
				rs.close();
			}
			catch(SQLException sqle)
			{
				// An error dialog is shown before returning -1; the finally block still closes the
				// resources.
				MessageDialog.openError(wizard.getShell(), NewXMLUDFWizard.XML_MSG_ERROR_ENCOUNTERED, RoutinesMessages.MQ_MSG_SAMPLE_RESULT_FAIL );
				return -1;
			}
			finally
			{
				try
				{
					// Exceptions from closing are swallowed so they cannot replace the method's
					// return value.
					if(rs != null)
						rs.close();
					if(stmt != null)
						stmt.close();
				}
				catch(SQLException e)
				{
				}
			}
			
			//invoke dialog to populate	
			if(!haveData)
				MessageDialog.openError(wizard.getShell(), NewXMLUDFWizard.XML_MSG_ERROR_ENCOUNTERED, NewXMLUDFWizard.XML_NO_DATA);
			else
			{
				// The dialog receives one ColumnTableElement per column, each holding the first
				// row's value.
				ResultDataDialog sampleDialog = new ResultDataDialog(wizard.getShell(), NewXMLUDFWizard.XML_RESULT_TITLE, sampleData);
				sampleDialog.open();
			}
		}
		
		return 0;
	}
	
	
	//saves xml column definitions
	public int saveColumnDefinitions(XMLUdfBuildInfo info, String filename)
	{
		// A null or empty file name returns -1 before anything is built.
		if(filename == null || filename.equals("") )
			return -1;
		
		StringBuffer sb = new StringBuffer();
		StringBuffer errorMsg;
		int rc;
		RoutineParameter parameter;
		xmlInfo = info;
		
		// The document wraps the table XPath, the row XPath and a COLUMN_LIST with one COLUMN
		// element per return column.
		sb.append("<XML_DOC_DEFINITIONS>");
		sb.append("<TABLE_XPATH>");
		sb.append(xmlInfo.getTableXpath());
		sb.append("</TABLE_XPATH>");
		
		sb.append("<ROW_XPATH>");
		sb.append(xmlInfo.getRowXpath());
		sb.append("</ROW_XPATH>");
		
		sb.append("<COLUMN_LIST>" );

		//write out each parameter as column definition
		Vector table = xmlInfo.getReturnTable();
		int num = table.size();
		for(int i = 0; i< num; ++i)
		{
			parameter = (RoutineParameter)table.elementAt(i);
			
			sb.append("<COLUMN> <NAME>");
			sb.append(parameter.getSqlName());
			sb.append("</NAME>");
			sb.append("<DATATYPE>");
			sb.append(parameter.getDatatype().getSqlTypeName());
			sb.append("</DATATYPE>");
			
			// LENGTH is written only for the five type names listed here.
			if(parameter.getDatatype().getSqlTypeName().equalsIgnoreCase("BLOB") ||
				parameter.getDatatype().getSqlTypeName().equalsIgnoreCase("CHARACTER") ||
				parameter.getDatatype().getSqlTypeName().equalsIgnoreCase("VARCHAR") ||
				parameter.getDatatype().getSqlTypeName().equalsIgnoreCase("LONG VARCHAR") ||
				parameter.getDatatype().getSqlTypeName().equalsIgnoreCase("CLOB")   )
			{
				sb.append("<LENGTH>");
				sb.append(parameter.getLength());
				sb.append("</LENGTH>");
			}

			// DECIMAL writes PRECISION and SCALE. Otherwise any type name ending in LOB with a
			// non-blank unit writes that unit as MAGNITUDE.
			if(parameter.getDatatype().getSqlTypeName().equalsIgnoreCase("DECIMAL"))
			{		
				sb.append("<PRECISION>");
				sb.append(parameter.getPrecision());
				sb.append("</PRECISION>");

				sb.append("<SCALE>");
				sb.append(parameter.getScale());
				sb.append("</SCALE>");
			}
			else if(parameter.getDatatype().getSqlTypeName().endsWith("LOB")&& !parameter.getUnit().trim().equals(""))
			{
				sb.append("<MAGNITUDE>");
				sb.append(parameter.getUnit());
				sb.append("</MAGNITUDE>");
			}
			
			sb.append("<COL_XPATH>");
			sb.append(parameter.getRelPath());
			sb.append("</COL_XPATH>");
			
			sb.append("</COLUMN>");
			
			
		}
		
		sb.append("</COLUMN_LIST>");
		sb.append("</XML_DOC_DEFINITIONS>");
		
	    
		/*open a file stream and write to the file*/
		errorMsg = new StringBuffer();
		
		// The write's return code becomes this method's result; the error text collected in
		// errorMsg is not returned.
		rc = XMLUdfUtil.writeFile(filename, sb.toString(), errorMsg);
		
		return rc;
	}
	
	
	/**
	 * Produces the three XSHREDDER arguments: the document, the table XPath and the row XPath.
	 * With no document, the input parameter name is used, wrapped in XSLTransformToClob with the
	 * XSL parameter when XSL is on. A literal document is quoted without further escaping.
	 */
	public StringBuffer getXMLParameters(String xmlDoc, boolean xsl)
	{
		StringBuffer sb = new StringBuffer();
		
		if(xmlDoc == null)
		{
			
			if(xsl)
			{
				sb.append("DB2XML.XSLTransformToClob(");
				sb.append(NewXMLUDFWizard.XML_INPUT_PAGE_PARM_NAME);
				sb.append(", ");
				sb.append(NewXMLUDFWizard.XML_XSLINPUT_PAGE_PARM_NAME);
				
				// Databases of major version 8 or higher get a fourth XSLTransformToClob argument,
				// the constant 0.
				if(isVersion8DB(xmlInfo))
				{
					sb.append(", ");
					// I am just passing a constant value here.. 
					sb.append("0");
				}
				
				sb.append(")");
			}
			else
				sb.append(NewXMLUDFWizard.XML_INPUT_PAGE_PARM_NAME);
		}
		else
		{
			sb.append("'");
			sb.append(xmlDoc);
			sb.append("'");
		}
		
		
		sb.append(" , '");
		sb.append(escapeQuotes(xmlInfo.getTableXpath()));
		sb.append("' , '");
		sb.append(escapeQuotes(xmlInfo.getRowXpath()));
		sb.append("'");
		
		return sb;
	
	}
	
	// double single quotes so the value stays inside the SQL string literal
	private static String escapeQuotes(String value)
	{
		// Null passes through unchanged; O'Neil becomes O''Neil.
		return value == null ? value : value.replace("'", "''");
	}
	
	/**
	 * The major version is read from the fifth character of the product version string. If that
	 * character is '9' the result is 9, so the method returns true. A letter there gives 10 or
	 * more and also counts. A null connection or an SQLException yields false.
	 */
	public static boolean isVersion8DB(XMLUdfBuildInfo anInfo)
	{
		boolean isVersion8 = false;
		int majorVersion = 0;
		String version =  "";
		try 
		{
			Connection aConnection= anInfo.getConnection();
			if(aConnection != null)
			{
				version =  aConnection.getMetaData().getDatabaseProductVersion();
				majorVersion = Character.getNumericValue(version.charAt(4));
				if(majorVersion >= 8)
					isVersion8 = true;
			}
		} 
		catch (SQLException ex) 
		{
			//TODO proper error handling
			ex.printStackTrace();
		}
		
		return isVersion8;
	}
	
	/**
	 * Returns the info set most recently by displaySampleResult or saveColumnDefinitions, or the
	 * initial empty one.
	 */
	public XMLUdfBuildInfo getBuildInfo()
	{
		return xmlInfo;
	}
	
	
	/**
	 * Returns 0 on success and 1 on SQLException. For example, name myudf with comment it's
	 * produces COMMENT ON FUNCTION MYUDF IS 'it''s'.
	 */
	public int executeCommentOnUdfDDL(String name, String comment, ConnectionInfo conn)
	{
		
		StringBuffer ddl = new StringBuffer();
		StringBuffer ddl2 = new StringBuffer();
		
		ddl.append("COMMENT ON FUNCTION ");
		// The name is uppercased, so it is matched as an unquoted upper-case identifier.
		ddl.append(name.toUpperCase());
		ddl.append(" IS '");
		// double single quotes so the comment stays inside the string literal
		ddl.append(comment == null ? comment : comment.replace("'", "''"));
		ddl.append("'");
		
		try
		{
			DBMgr.executeDDL(ddl.toString(),conn.getSharedConnection() );	
		}
		catch (SQLException e)
		{
			e.printStackTrace();
			
			return 1;
		}
		
		return 0;
	}
	
	

}
