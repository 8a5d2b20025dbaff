package com.ibm.datatools.routines.mqudf;

import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.RoutinesPlugin;
import com.ibm.datatools.routines.core.model.ParameterUtil;
import com.ibm.datatools.routines.core.ui.parameter.RoutineParameter;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.datatools.routines.mqudf.table.ColumnTableElement;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.MessageFormat;
import java.util.Vector;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.wizard.ProgressMonitorPart;
import org.eclipse.swt.layout.GridLayout;

public class MQUDFMgr {
	/** UDF information currently being processed */
	private MQUDFBuildInfo mqInfo;

	/** Wizard currently being used */
	private MQUDFWizard wizard;

	/** Successful return code for runBuild() */
	protected static final int SUCCESS = 0;
	
	/** Run canceled return code for runBuild() */
	protected static final int CANCEL = -1;
	
	/** Error return code for runBuild() */
	protected static final int ERROR = 8;

	// Define names of data types here for easy access. Note: these are in lower case.
	public static final String SMALLINT = "smallint";  //$NON-NLS-1$
	public static final String INT = "int";  //$NON-NLS-1$
	public static final String BIGINT = "bigint";  //$NON-NLS-1$
	public static final String INTEGER = "integer";  //$NON-NLS-1$
	public static final String DEC = "dec";  //$NON-NLS-1$
	public static final String DECIMAL = "decimal";  //$NON-NLS-1$
	public static final String NUM = "num";  //$NON-NLS-1$
	public static final String NUMERIC = "numeric";  //$NON-NLS-1$
	public static final String REAL = "real";  //$NON-NLS-1$
	public static final String DOUBLE = "double";  //$NON-NLS-1$
	public static final String DOUBLE_PRECISION = "double precision";  //$NON-NLS-1$
	public static final String FLOAT = "float";  //$NON-NLS-1$
	public static final String CHAR = "char";  //$NON-NLS-1$
	public static final String CHARACTER = "character";  //$NON-NLS-1$
	public static final String VARCHAR = "varchar";  //$NON-NLS-1$
	public static final String CHAR_VARYING = "char varying";  //$NON-NLS-1$
	public static final String CHARACTER_VARYING = "character varying";  //$NON-NLS-1$
	public static final String LONG_VARCHAR = "long varchar";  //$NON-NLS-1$
	public static final String CLOB = "clob";  //$NON-NLS-1$
	public static final String GRAPHIC = "graphic";  //$NON-NLS-1$
	public static final String VARGRAPHIC = "vargraphic";  //$NON-NLS-1$
	public static final String LONG_VARGRAPHIC = "long vargraphic";  //$NON-NLS-1$
	public static final String DBCLOB = "dbclob";  //$NON-NLS-1$
	public static final String DATE = "date";  //$NON-NLS-1$
	public static final String TIME = "time";  //$NON-NLS-1$
	public static final String TIMESTAMP = "timestamp";  //$NON-NLS-1$
	public static final String BLOB = "blob";  //$NON-NLS-1$
	public static final String DATALINK = "datalink";  //$NON-NLS-1$
    
	/**
	 * Constructor for MQUDFMgr.
	 */
	public MQUDFMgr(MQUDFWizard w) {
		wizard = w;
	}

	/**
	 * This method executes DROP and CREATE FUNCTION statements for the receiver and reader UDFs.
	 * 
	 * @param info - UDF build information
	 * @return - SUCCESS or ERROR as appropriate
     */
    private int buildUDFs(MQUDFBuildInfo info, StringBuffer msg, StringBuffer errMsg) {
		int rc = SUCCESS;
        // The build info is stored in a field because the helpers called below (getSelectClause,
        // getMQParameters, getDBConnection) read mqInfo rather than taking it as a parameter.
        mqInfo = info;
        String schemaName;
        String funcName;
		String rcErrorString;	
		Object[] args;

		// Build Receive UDF
		if (mqInfo.isBuildReceiveUDF()) 
		{
			// Drop existing UDF, if user requested
			if (mqInfo.isDeletePrevious()) 
			{
				schemaName = SQLIdentifier.toSQLFormat(mqInfo.getSchemaName(), mqInfo.getConInfo());
				funcName = SQLIdentifier.toSQLFormat(mqInfo.getReceiveUdfName(), mqInfo.getConInfo());
				// The identifiers are put in SQL format for the DROP, while the later catalog
				// query binds the raw names as parameters.
				rcErrorString = dropUDF(getDBConnection(msg), schemaName+"."+funcName, mqInfo); //$NON-NLS-1$
				
				if (rcErrorString != null) // Drop was unsuccessful
				{
					rc = ERROR;
					args = new Object[] {mqInfo.getReceiveUdfName()};	
					errMsg.append(MessageFormat.format(RoutinesMessages.MQ_MSG_UDF_VAR_FAIL, args))
					.append('\n')
					.append('\n').append(RoutinesMessages.MQ_MSG_ERROR_FOUND).append('\n').append(rcErrorString);
					// A failed drop ends the build at once; no CREATE is attempted, and the
					// receive UDF is not created either.
					return rc;
				}
			}

			// Build Receive UDF, if drop was successful or not requested
			mqInfo.setName(mqInfo.getReceiveUdfName());
			StringBuffer receiveUdf = getDDLBodyForDisplay(mqInfo);
			receiveUdf.append(getReturnClause(true,false));
			rc = executeDDL(mqInfo.getSchemaName()+"."+mqInfo.getReceiveUdfName(),receiveUdf.toString(), msg, errMsg,//$NON-NLS-1$
					RoutinesMessages.MQ_MSG_UDF_VAR_SUCC, 
					RoutinesMessages.MQ_MSG_UDF_VAR_FAIL);
							
			if (rc == SUCCESS) // UDF created successfully
			{
				// Add comment to UDF
				String cmt = mqInfo.getReceiveUdfCmt();
				if (valid(cmt))
				{
					String cmtDDL = getCommentOnUdfDDL(mqInfo.getSchemaName(), mqInfo.getReceiveUdfName(), cmt, mqInfo.getConInfo());
					// A failed comment is not reported: null error text and a null status message
					// leave both buffers unchanged, and rc is not updated.
					executeDDL(mqInfo.getSchemaName()+"."+mqInfo.getReceiveUdfName(),cmtDDL, msg, null, null, null); //$NON-NLS-1$
				}
				
				// Find specific name of created function
				try {
					// PARM_COUNT = 0 selects the zero-parameter function created above, since
					// other functions may share the same schema and name.
					String sql = "SELECT SPECIFICNAME FROM SYSCAT.FUNCTIONS WHERE FUNCSCHEMA = ?" //$NON-NLS-1$
                    + " AND FUNCNAME = ? AND PARM_COUNT = 0"; //$NON-NLS-1$
					PreparedStatement statement = getDBConnection(msg).prepareStatement(sql);
					try {
					statement.setString(1, mqInfo.getSchemaName());
					statement.setString(2, mqInfo.getReceiveUdfName());
					
					ResultSet rs = statement.executeQuery();

					// Only the first matching row is used; if no row is found the specific name is
					// left unchanged.
					if (rs != null && rs.next())
					{
						mqInfo.setReceiveUdfSpecificName((String) rs.getObject(1)); 
					}
					if(statement!=null)
					statement.close();
					if(rs!=null)
					rs.close();
					}
					finally {
						statement.close();
					}

				}
				catch (SQLException e) {
					// A failed lookup of the specific name is only logged and does not change the
					// return code.
					RoutinesPlugin.getDefault().writeLog(IStatus.ERROR, 0, RoutinesMessages.MQ_MSG_ERROR_FOUND, e);
				}
				
			}
		}

		// Build Read UDF 
		if (rc == SUCCESS && mqInfo.isBuildReadUDF()) 
		{
			// Drop existing UDF, if user requested
			if (mqInfo.isDeletePrevious()) 
			{
				schemaName = SQLIdentifier.toSQLFormat(mqInfo.getSchemaName(), mqInfo.getConInfo());
				funcName = SQLIdentifier.toSQLFormat(mqInfo.getReadUdfName(), mqInfo.getConInfo());
				rcErrorString = dropUDF(getDBConnection(msg), schemaName+"."+funcName, mqInfo); //$NON-NLS-1$
				
				// If drop was unsuccessful, do not continue
				if (rcErrorString != null) 
				{
					rc = ERROR;
					args = new Object[] {mqInfo.getReadUdfName()};	
					errMsg.append(MessageFormat.format(RoutinesMessages.MQ_MSG_UDF_VAR_FAIL, args))
					.append('\n')
					.append('\n').append(RoutinesMessages.MQ_MSG_ERROR_FOUND).append('\n').append(rcErrorString);
					return rc;
				}
			}

			// Drop was successful or not requested; Build Read UDF
			mqInfo.setName(mqInfo.getReadUdfName());
			StringBuffer readUdf = getDDLBodyForDisplay(mqInfo);
			readUdf.append(getReturnClause(true,true));
			rc = executeDDL(mqInfo.getSchemaName()+"."+mqInfo.getReadUdfName(),readUdf.toString(),msg,errMsg, //$NON-NLS-1$
					RoutinesMessages.MQ_MSG_UDF_VAR_SUCC,RoutinesMessages.MQ_MSG_UDF_VAR_FAIL);
				
			if (rc == SUCCESS) // UDF created successfully
			{
				// Add comment to UDF
				String cmt = mqInfo.getReadUdfCmt();
				if (valid(cmt))
				{
					String cmtDDL = getCommentOnUdfDDL(mqInfo.getSchemaName(),mqInfo.getReadUdfName(), cmt, mqInfo.getConInfo());
					executeDDL(mqInfo.getSchemaName()+"."+mqInfo.getReadUdfName(),cmtDDL, msg, null, null, null); //$NON-NLS-1$
				}

				// Find specific name of created function
				try {
					String sql = "SELECT SPECIFICNAME FROM SYSCAT.FUNCTIONS WHERE FUNCSCHEMA = ?" //$NON-NLS-1$
					+ " AND FUNCNAME = ? AND PARM_COUNT = 0"; //$NON-NLS-1$
					PreparedStatement statement = getDBConnection(msg).prepareStatement(sql);
					try {
					statement.setString(1, mqInfo.getSchemaName());
					statement.setString(2, mqInfo.getReadUdfName());
						
					ResultSet rs = statement.executeQuery();
					if (rs.next())
					{
						mqInfo.setReadUdfSpecificName((String) rs.getObject(1)); 
					}

					if(statement!=null)
					statement.close();
					if(rs!=null)
					rs.close();
					}
					finally {
						statement.close();
					}

				}
				catch (SQLException e) {
					RoutinesPlugin.getDefault().writeLog(IStatus.ERROR, 0, RoutinesMessages.MQ_MSG_ERROR_FOUND, e);
				}
			}
			else // Creation of read UDF not successful; report the receive UDF as failed as well
			{
				// The receive UDF may already have been created here, but the whole unit of work
				// is rolled back in runBuild, so it is reported as failed too.
				if (mqInfo.isBuildReceiveUDF())
				prepend(errMsg,mqInfo.getReceiveUdfName(), RoutinesMessages.MQ_MSG_UDF_VAR_FAIL);
			}
		}
		return rc;
	} // END buildUDFs

	/**
	 * This method performs the actual creation of the UDF or view.
	 * @param name Qualified name of the UDF or view
	 * @param ddl The DDL to execute
	 * @param oneArgMsg Message (for successful build) that takes one argument
	 * @param errorText Text prefixed to DB error message
	 * @return rc Return code (SUCCESS or ERROR)
	 */
	private int executeDDL(String name, String ddl, StringBuffer statusMsg, StringBuffer errorMsg, String oneArgMsg, String errorText) {
		int rc = SUCCESS;

		// Create UDF or view
		try {
			// The connection is fetched through getDBConnection; if it is null the DDL is not run
			// on a valid connection.
			DBMgr.executeDDL(ddl, getDBConnection(errorMsg));
		} catch (SQLException e) {
			// A null errorText means a failure is silently counted as ERROR and nothing is added
			// to the message.
			if (errorText != null)
			{
				Object args[] = {name};

				errorMsg.append(MessageFormat.format(errorText, args))
				.append('\n').append('\n')
				.append(RoutinesMessages.MQ_MSG_ERROR_FOUND)
				.append('\n').append(e.getMessage());		
			}

			rc = ERROR;
		}
		
		if ((rc == SUCCESS) && (oneArgMsg != null))
		{
			// Successive success messages are separated by a blank line; the first has no leading
			// separator.
			if (statusMsg.length() != 0)
			statusMsg.append('\n').append('\n');
			Object args[] = {name}; 	

			statusMsg.append(MessageFormat.format(oneArgMsg, args));
		}

		return rc;
	}	// END executeDDL
		
	private int buildViews(MQUDFBuildInfo info, StringBuffer msg, StringBuffer errMsg) {
		int rc = SUCCESS;
        mqInfo = info;
		String schemaName = mqInfo.getSchemaName();

		// Create Receive View
		if (mqInfo.isBuildReceiveUDF()) 
		{
			String name = mqInfo.getReceiveViewName();
			// A null or empty view name skips that view without an error.
			if ((name != null) && !name.equals(""))	 //$NON-NLS-1$
			{
				// Build the DDL for the view
				String receiveView = getCreateViewDDL(schemaName, name, mqInfo.getReceiveUdfName(), mqInfo.getConInfo());

				rc = executeDDL(schemaName+"."+name,receiveView, msg, errMsg,//$NON-NLS-1$
				RoutinesMessages.MQ_VIEW_VAR_SUCC, RoutinesMessages.MQ_VIEW_VAR_FAIL);

				// A failed receive view also reports the receive UDF as failed, since the rollback
				// in runBuild undoes it.
				if (rc == SUCCESS)
				{
					// Add comment to view
					String cmt = mqInfo.getReceiveViewComment();
					if (valid(cmt))
					{
						String cmtDDL = getCommentOnViewDDL(schemaName, name, cmt, mqInfo.getConInfo());
						executeDDL(schemaName+"."+name,cmtDDL.toString(), msg, null, null, null); //$NON-NLS-1$
					}
				}
				else
				prepend(errMsg,mqInfo.getReceiveUdfName(),RoutinesMessages.MQ_MSG_UDF_VAR_FAIL);
			}
		}

		// Create Read View
		if (rc == SUCCESS && mqInfo.isBuildReadUDF()) 
		{
			String name = mqInfo.getReadViewName();
			if ((name != null) && !name.equals(""))	 //$NON-NLS-1$
			{
				// Build the DDL for the view
				String readView = getCreateViewDDL(schemaName, name, mqInfo.getReadUdfName(), mqInfo.getConInfo());
				
				rc = executeDDL(schemaName+"."+name,readView, msg, errMsg,//$NON-NLS-1$
				RoutinesMessages.MQ_VIEW_VAR_SUCC, RoutinesMessages.MQ_VIEW_VAR_FAIL);

				if (rc == SUCCESS)
				{
					// Add comment to view
					String cmt = mqInfo.getReadViewComment();
					if (valid(cmt))
					{
						String cmtDDL = getCommentOnViewDDL(schemaName, name, cmt, mqInfo.getConInfo());
						executeDDL(schemaName+"."+name,cmtDDL, msg, null, null, null); //$NON-NLS-1$
					}
				}
				else
				{
					// Prepended in reverse order, so the buffer reads receive UDF, read UDF,
					// receive view, and then the database error.
					if (mqInfo.isBuildReceiveUDF() && valid(mqInfo.getReceiveViewName()))
					{
						prepend(errMsg,mqInfo.getReceiveViewName(), RoutinesMessages.MQ_VIEW_VAR_FAIL);
					}
					
					prepend(errMsg,mqInfo.getReadUdfName(), RoutinesMessages.MQ_MSG_UDF_VAR_FAIL);
					
					if (mqInfo.isBuildReceiveUDF())
					prepend(errMsg,mqInfo.getReceiveUdfName(), RoutinesMessages.MQ_MSG_UDF_VAR_FAIL);
				}
			}
		}
		
		return rc;
	} // END buildViews

	/**
	 * This method returns true if the string contains data.
	 * @param str String to be processed.
	 * @return true if the string contains data, false otherwise.
	 */
	private boolean valid(String str)
	{
		if (str == null)	
			return false;

		// Whitespace-only comments count as absent, so no COMMENT ON statement is issued for them.
		if (str.trim().length() == 0)	
			return false;
		
		return true;
	} // END valid

	/**
	 * This method returns the DDL needed to create the selected UDFs (not executed).
	 * @param info UDF being processed
	 * @return String to create the UDFs
	 */
	public String getUdfCreateStmtsForDisplay(MQUDFBuildInfo info)
	{
			mqInfo = info;
		StringBuffer displayStmt = new StringBuffer();

		if (mqInfo.isBuildReceiveUDF())
			displayStmt.append(getReceiveUdfddlForDisplay(mqInfo));

		if (mqInfo.isBuildReadUDF())
		{
			if (displayStmt.length() != 0)
				displayStmt.append("\n").append("\n"); //$NON-NLS-1$ //$NON-NLS-2$

			displayStmt.append(getReadUdfddlForDisplay(mqInfo));
		}

		return displayStmt.toString();
	}

	/**
	 * This method returns the DDL needed to create the Receive UDF for display (not executed).
	 * @return String containing the created UDF
	 */
	public String getReceiveUdfddlForDisplay(MQUDFBuildInfo info)
	{
			mqInfo = info;
		StringBuffer displayStmt = new StringBuffer();
		mqInfo.setName(mqInfo.getReceiveUdfName());
		displayStmt.append(getDDLBodyForDisplay(mqInfo));
		displayStmt.append(getReturnClause(true,false));
		
		return displayStmt.toString();
	} // END getReceiveUdfddlForDisplay
	
	/**
	 * This method returns the DDL needed to create the Read UDF for display (not executed).
	 * @return String containing the created UDF
	 */
	public String getReadUdfddlForDisplay(MQUDFBuildInfo info)
	{
			mqInfo = info;
		StringBuffer displayStmt = new StringBuffer();
		mqInfo.setName(mqInfo.getReadUdfName());

		// displayStmt is always empty here, so no separator is ever added.
		if (displayStmt.length() != 0)
			displayStmt.append("\n").append("\n"); //$NON-NLS-1$ //$NON-NLS-2$
	
		displayStmt.append(getDDLBodyForDisplay(mqInfo));
		displayStmt.append(getReturnClause(true,true));
		
		return displayStmt.toString();
	} // END getReadUdfddlForDisplay
	
	/**
	 * This method returns the DDL needed to create the Receive UDF (not executed).
	 * @return String containing the created UDF
	 */
	public String getReceiveUdfddl(MQUDFBuildInfo info)
	{
			mqInfo = info;
		mqInfo.setName(mqInfo.getReceiveUdfName());

		StringBuffer sb = new StringBuffer();
		sb.append(getDDLBodyForDisplay(mqInfo)).append(getReturnClause(true, false));
		
		return sb.toString();
	} // END getReceiveUdfddl
	
	/**
	 * This method returns the DDL needed to create the Read UDF (not executed).
	 * @return String containing the created UDF
	 */
	public String getReadUdfddl(MQUDFBuildInfo info)
	{
			mqInfo = info;
		mqInfo.setName(mqInfo.getReadUdfName());
		
		StringBuffer sb = new StringBuffer();
		sb.append(getDDLBodyForDisplay(mqInfo)).append(getReturnClause(true, true));
		
		return sb.toString();
	} // END getReadUdfddl
	
	/**
	 * This method constructs a DDL statement to create a view on a UDF.
	 * @param schemaName Schema name
	 * @param name Name of the view
	 * @param udfName Name of UDF view is to use
	 * @param conInfo Connection information
	 * @return String containing DDL to create the view
	 */
	protected String getCreateViewDDL(String schemaName, String name, String udfName, ConnectionInfo conInfo) {
        StringBuffer cv = new StringBuffer();

		cv.append("CREATE VIEW ");	
		// The schema is formatted with the connection info of mqInfo, while the object name uses
		// the conInfo argument.
		cv.append(SQLIdentifier.toSQLFormat(schemaName, mqInfo.getConInfo()));	
		cv.append("."); //$NON-NLS-1$
		cv.append(SQLIdentifier.toSQLFormat(name, conInfo));
		// The UDF takes no arguments and is called as a table function, aliased T.
		cv.append(" AS SELECT * FROM TABLE ("); //$NON-NLS-1$
		cv.append(SQLIdentifier.toSQLFormat(schemaName, mqInfo.getConInfo()));	
		cv.append("."); //$NON-NLS-1$
		cv.append(SQLIdentifier.toSQLFormat(udfName, conInfo));
		cv.append("() ) AS T"); //$NON-NLS-1$

		return cv.toString();
	}

	/**
	 * This method constructs a DDL statement to add a comment to a view.
	 * @param schemaName Schema name
	 * @param name Name of the view
	 * @param comment Comment to be added to the view
	 * @param conInfo Connection information
	 * @return String containing DDL to create the comment
	*/
	private String getCommentOnViewDDL(String schemaName, String name, String comment, ConnectionInfo conInfo) {
        StringBuffer co = new StringBuffer();
		co.append("COMMENT ON TABLE ");	
		co.append(SQLIdentifier.toSQLFormat(schemaName, mqInfo.getConInfo()));	
		co.append("."); //$NON-NLS-1$
		co.append(SQLIdentifier.toSQLFormat(name, conInfo));
		co.append(" IS '"); //$NON-NLS-1$
		// Single quotes are doubled so the comment stays one SQL string literal, e.g. it's becomes
		// 'it''s'.
		co.append(comment.replace("'", "''")); //$NON-NLS-1$ //$NON-NLS-2$
		co.append("'");	//$NON-NLS-1$

		return co.toString();
	} // END getCommentOnViewDDL


	/**
	 * This method constructs a DDL statement to add a comment to a UDF.
	 * @param schemaName Schema name
	 * @param name Name of the UDF
	 * @param comment Comment to be added to the UDF
	 * @param conInfo Connection information
	 * @return String containing DDL to create the comment
	 */
	private String getCommentOnUdfDDL(String schemaName, String name, String comment, ConnectionInfo conInfo) {
		StringBuffer co = new StringBuffer();
		co.append("COMMENT ON FUNCTION ");	//$NON-NLS-1$
		co.append(SQLIdentifier.toSQLFormat(schemaName, mqInfo.getConInfo()));	
		co.append("."); //$NON-NLS-1$
		co.append(SQLIdentifier.toSQLFormat(name, conInfo));
		co.append(" IS '");	 //$NON-NLS-1$
		co.append(comment.replace("'", "''")); //$NON-NLS-1$ //$NON-NLS-2$
		co.append("'"); //$NON-NLS-1$

		return co.toString();
	} // END getCommentOnUdfDDL

	/**
	 * This method constructs the SQL statement for the "RETURN SELECT" portion of the UDF.
	 * @param forDisplay True if the SQL statement should be formatted for display.
	 * For example, the statement created for display includes indentation and line breaks.
	 * @param readUdf True if the UDF being processed is the read UDF, false if it is the receive UDF
	 * @return StringBuffer containing the SQL statement
	 */
	private StringBuffer getReturnClause(boolean forDisplay, boolean readUdf) {
		StringBuffer sb = new StringBuffer();

		// The display form puts RETURN on its own indented line; both forms produce the same SQL
		// tokens.
		if (forDisplay)
			sb.append('\n').append("    RETURN ").append(getSelectClause(forDisplay, readUdf)); //$NON-NLS-1$
		else
			sb.append(" RETURN ").append(getSelectClause(forDisplay, readUdf)); //$NON-NLS-1$

		return sb;
	} // END getReturnClause

	/** 
	 * This method constructs the SQL for the SELECT part of building the UDF.
	 * @param forDisplay True if the SQL statement should be formatted for display
	 * @param forRead True if constructing the statement for a Read UDF, false if Receive
	 * @return StringBuffer containing the SQL statement
	 */
	private StringBuffer getSelectClause(boolean forDisplay, boolean forRead) {

		boolean delimited = false;
		String  del       = null;
		RoutineParameter parameter; // Element in return table
		StringBuffer subStr;		// Contains elements of the substr or getcol functions
		StringBuffer sb = new StringBuffer(500);

		// If this is a delimited message, get the delimiter character
		if (mqInfo.getColumnDesc() == 0)
		{
			del = mqInfo.getDelimiterChar().trim();
			delimited = true;
		}

		sb.append(" SELECT "); //$NON-NLS-1$

		Vector table = mqInfo.getReturnTable();

		int num = table.size();	// Number of columns	
		// GETCOL column numbers count only non-metadata columns, because metadata columns skip the
		// increment below; with columns A (metadata), B, C, B reads field 1 and C reads field 2.
		int colnum = 1; // Start GETCOL at 1, first column of delimited message

		for (int i = 0; i < num; i++) 
		{
			parameter = (RoutineParameter) table.elementAt(i);

			subStr = new StringBuffer();

			// Columns flagged as metadata are selected by name only
			if (parameter.getMetadata())
			{
				if (forDisplay)
					sb.append("\n").append("        "); //$NON-NLS-1$ //$NON-NLS-2$

				sb.append(" "); //$NON-NLS-1$
				sb.append(parameter.getSqlName());
				sb.append(",");	//$NON-NLS-1$
				continue; 
			}
			
			// Build substr() or getcol() string 	
			if (delimited)	// Message is delimited
			{
				subStr.append("DB2MQ.GETCOL(T.MSG,'"); //$NON-NLS-1$
				subStr.append(del);
				subStr.append("',"); //$NON-NLS-1$
				subStr.append(colnum);
				subStr.append(")"); //$NON-NLS-1$
				colnum++; // Move to next column
			}
			else  		// Message is fixed length
			{	
				subStr.append("SUBSTR(T.MSG,"); //$NON-NLS-1$
				subStr.append(parameter.getMqStartPosition());
				subStr.append(","); //$NON-NLS-1$
				subStr.append(parameter.getMqLength());
				subStr.append(")"); //$NON-NLS-1$
			}

			// Build SQL for element in return table
			if (forDisplay)
				sb.append("\n").append("        "); //$NON-NLS-1$ //$NON-NLS-2$

			// Handle strings
			if (parameter.getDatatype().getSqlTypeName().equalsIgnoreCase(VARCHAR))
			{	// VARCHAR
				sb.append("VARCHAR("); //$NON-NLS-1$
				sb.append(subStr);
				sb.append(","); //$NON-NLS-1$
				sb.append(parameter.getLength());
				sb.append("),"); //$NON-NLS-1$
			}
			else
			if (parameter.getDatatype().getSqlTypeName().equalsIgnoreCase(CHAR) ||
			parameter.getDatatype().getSqlTypeName().equalsIgnoreCase(CHARACTER))
			{	// CHARACTER
				sb.append("CHAR("); //$NON-NLS-1$
				sb.append(subStr);
				sb.append(",");	//$NON-NLS-1$
				sb.append(parameter.getLength());
				sb.append("),");	//$NON-NLS-1$
			}
			else
			if (parameter.getDatatype().getSqlTypeName().equalsIgnoreCase(VARGRAPHIC))
			{	// VARGRAPHIC
				sb.append("VARGRAPHIC("); //$NON-NLS-1$
				sb.append(subStr);
				sb.append(",");	//$NON-NLS-1$
				sb.append(parameter.getLength());
				sb.append("),");	//$NON-NLS-1$
			}
			else
			if (parameter.getDatatype().getSqlTypeName().equalsIgnoreCase(GRAPHIC))
			{	// GRAPHIC
				sb.append("GRAPHIC("); //$NON-NLS-1$
				sb.append(subStr);
				sb.append(",");	//$NON-NLS-1$
				sb.append(parameter.getLength());
				sb.append("),");	//$NON-NLS-1$
			}
			else
			if (parameter.getDatatype().getSqlTypeName().equalsIgnoreCase(INTEGER))
			{	// INT
				sb.append("INT(");	//$NON-NLS-1$
				sb.append(subStr);
				sb.append("),");	//$NON-NLS-1$
			}
			else
			if (parameter.getDatatype().getSqlTypeName().equalsIgnoreCase(SMALLINT))
			{	// SMALLINT
				sb.append("SMALLINT(");	//$NON-NLS-1$
				sb.append(subStr);
				sb.append("),");	//$NON-NLS-1$
			}
			else
			if (parameter.getDatatype().getSqlTypeName().equalsIgnoreCase(BIGINT))
			{	// BIGINT
				sb.append("BIGINT(");	//$NON-NLS-1$
				sb.append(subStr);
				sb.append("),");	//$NON-NLS-1$
			}
			else
			if (parameter.getDatatype().getSqlTypeName().equalsIgnoreCase(DOUBLE))
			{	// DOUBLE
				sb.append("DOUBLE(");	//$NON-NLS-1$
				sb.append(subStr);
				sb.append("),");	//$NON-NLS-1$
			}
			else
			if (parameter.getDatatype().getSqlTypeName().equalsIgnoreCase(REAL))
			{	// REAL
				// REAL is reached through DOUBLE rather than by a direct conversion of the message
				// text.
				sb.append("REAL(DOUBLE(");	//$NON-NLS-1$
				sb.append(subStr);
				sb.append(")),"); //$NON-NLS-1$
			}
			else
			if (parameter.getDatatype().getSqlTypeName().equalsIgnoreCase(DECIMAL))
			{	// DEC
				sb.append("DEC(");	//$NON-NLS-1$
				sb.append(subStr);
				sb.append(",");	//$NON-NLS-1$
				sb.append(parameter.getPrecision());
				sb.append(",");	//$NON-NLS-1$
				sb.append(parameter.getScale());
				sb.append("),");	//$NON-NLS-1$
			}
			else
			if (parameter.getDatatype().getSqlTypeName().equalsIgnoreCase(DATE))
			{	// DATE
				sb.append("DATE(");	//$NON-NLS-1$
				sb.append(subStr);
				sb.append("),");	//$NON-NLS-1$
			}
			else
			if (parameter.getDatatype().getSqlTypeName().equalsIgnoreCase(TIME))
			{	// TIME
				sb.append("TIME(");	//$NON-NLS-1$
				sb.append(subStr);
				sb.append("),");	//$NON-NLS-1$
			}
			else
			if (parameter.getDatatype().getSqlTypeName().equalsIgnoreCase(TIMESTAMP))
			{	// TIMESTAMP
				sb.append("TIMESTAMP(");	//$NON-NLS-1$
				sb.append(subStr);
				sb.append("),");	//$NON-NLS-1$
			}
			else
			if (parameter.getDatatype().getSqlTypeName().equalsIgnoreCase(BLOB))
			{	// BLOB
				sb.append("BLOB(");	//$NON-NLS-1$
				sb.append(subStr);
				sb.append("),");	//$NON-NLS-1$
			}
			else
			if (parameter.getDatatype().getSqlTypeName().equalsIgnoreCase(CLOB))
			{	// CLOB
				sb.append("CLOB(");	//$NON-NLS-1$
				sb.append(subStr);
				sb.append("),");	//$NON-NLS-1$
			}
		}

		// Replace comma following last column with space
		sb.setCharAt(sb.length()-1,' ');	
					
		sb.append(" FROM TABLE ("); //$NON-NLS-1$
		if (forRead)
			sb.append("DB2MQ.MQREADALL");	//$NON-NLS-1$
		else
			sb.append("DB2MQ.MQRECEIVEALL"); //$NON-NLS-1$

		sb.append(getMQParameters());

		sb.append(") AS T"); //$NON-NLS-1$

		return sb;
	} // END getSelectClause

	/**
	 * This method displays the next sample message from the queue. This is performed
	 * by executing a read of the MQ queue. The retrieved message is placed in a dialog
	 * for display.
	 * 
	 * @param info - UDF information currently being processed
	 */
	public void displaySampleMessage(MQUDFBuildInfo info)
	{
			mqInfo = info;
		if (mqInfo == null)
			return;
	
		// Create select statement to get sample message from queue
        StringBuffer msg = new StringBuffer();
		StringBuffer sb = new StringBuffer();
		String sampleMsg = null;
		Connection  connection = getDBConnection(msg);

		if (connection == null)
			return;

		sb.append("SELECT T.MSG FROM TABLE (DB2MQ.MQREADALL("); //$NON-NLS-1$
		// When the default MQ source is used, only the row limit of 1 is passed.
		if (!mqInfo.isDefaultMQSource()) 
		{
			sb.append("\'").append(mqInfo.getServicePtName().toUpperCase()).append("\'"); //$NON-NLS-1$ //$NON-NLS-2$
			String policy = mqInfo.getPolicyName().toUpperCase();
			if ((policy != null) && (policy.length() > 0))
			{
				sb.append(", \'"); //$NON-NLS-1$
				sb.append(policy);
				sb.append("\'"); //$NON-NLS-1$
			}
			// A comma separates the service point or policy from the row limit.
			sb.append(","); //$NON-NLS-1$
		}
							
		// A limit of 1 reads one message; MQREADALL reads without removing it from the queue.
		sb.append("1) ) as T"); //$NON-NLS-1$
				
		// Get message
		try {					
			ResultSet  rs = DBMgr.executeSQL(sb.toString(), connection);
			if (rs == null)
				return;
			
			if (rs.next()) 
			{
				sampleMsg = rs.getString(1);
			}

			rs.close();
		}
		catch (SQLException e)
		{
			MessageDialog.openError( 
				wizard.getShell(), RoutinesMessages.MQ_UDF_ERROR_TITLE,
				RoutinesMessages.MQ_SHOW_SAMPLE_FAIL + "\n\n"
				+ RoutinesMessages.MQ_MSG_ERROR_FOUND
				+ "\n"
				+ e.getMessage());

			// There is an error. Ensure we don't have an uncommitted connection
			DBMgr.executeRollback(connection, msg);

			return;	
		}

		// Don't leave uncommitted work on the connection
		DBMgr.executeCommit(connection, msg);

		// An empty queue is shown as the not-found message rather than an empty dialog.
		if (sampleMsg == null)
			sampleMsg = RoutinesMessages.MQ_MSG_NOT_FOUND;	
		
		// Display message
		CustomMessageDialog mDialog = new CustomMessageDialog(wizard.getShell(), RoutinesMessages.MQ_MESSAGE_TITLE, sampleMsg);
		mDialog.open();
	} // END displaySampleMessage

	/**
	 * This method displays the resulting column values from the queue. 
	 * The column names are obtained from the wizard.
	 * 
	 * @param info - UDF information currently being processed
	 */
	public void displaySampleResult(MQUDFBuildInfo info)
	{
			mqInfo = info;
		if (mqInfo == null)
			return;

		Vector tableElements = wizard.getColumnPage().getTableElements();
		Vector outputTableElements = new Vector();
		int num = tableElements.size();
		boolean haveData = false;
		ResultSet rs  = null;
		ColumnTableElement cte;
        StringBuffer errorMsg = new StringBuffer();			
		Connection  connection = getDBConnection(errorMsg);

		if (connection == null)
			return;

		// Read one message off the queue
		try {
			// This uses getSelectClause with forRead set, so the sample comes from MQREADALL with
			// the configured row limit, and the message is not consumed.
			rs = DBMgr.executeSQL(getSelectClause(false,true).toString(), connection);
		
			// Only the first row is used
			if (rs.next())
			{	
				haveData = true; // A row has been retrieved

				// Result columns are matched to the column page entries by position, so both lists
				// must be in the same order.
				for( int i = 0; i < num; i++) 
				{
					cte = new ColumnTableElement((RoutineParameter)tableElements.elementAt(i));
					cte.addValue(rs.getString(i+1));
					outputTableElements.add(cte);
				}
			}
				
			rs.close();	
		}
		catch (SQLException e)
		{
			MessageDialog.openError(wizard.getShell(), 
				RoutinesMessages.MQ_UDF_ERROR_TITLE,
				RoutinesMessages.MQ_SAMPLE_RESULT_FAIL + "\n\n"
				+ RoutinesMessages.MQ_MSG_ERROR_FOUND
				+ "\n"
				+ e.getMessage());
				
			DBMgr.executeRollback(connection, errorMsg);

			return;	
		}

		if (!haveData)
			MessageDialog.openInformation(wizard.getShell(), RoutinesMessages.MQ_RESULT_TITLE, RoutinesMessages.MQ_MSG_NOT_FOUND);
		else
		{
			// Display the resulting data
			CustomMessageDialog sampleDialog = new CustomMessageDialog(wizard.getShell(), RoutinesMessages.MQ_RESULT_TITLE, outputTableElements);
			sampleDialog.open();
		}
				
		// Don't leave uncommitted work on the connection
		DBMgr.executeCommit(connection, errorMsg);

	} // END displaySampleResult

	/**
	 * This method reads the next row in the result set and creates a Vector containing 
	 * a Vector representing each column in the tuple returned. This second level Vector contains
	 * the column name, the DB2 data type and the value read.
	 * @param rs Result set from which to read the data
	 * @param info User Defined Function information
	 * @return Vector of sampleData
	 */
	protected Vector readData(ResultSet rs, MQUDFBuildInfo info) {
			mqInfo = info;
        Vector sampleData = new Vector(10);
		Vector innerData;
		RoutineParameter col;
		Vector cols = mqInfo.getReturnTable();
		int num = cols.size();
		boolean exists = true;

		try {
		// Only a single row is read; if there is none, an empty Vector is returned. The result set
		// is closed either way, except when an exception is thrown.
		exists = rs.next();
		if (exists) {
 		for( int i = 0; i < num; i++) 
		{
   			col = (RoutineParameter)cols.elementAt(i);
			
            // Create Vector to contain the column name, type and value
			innerData = new Vector(3);
			innerData.addElement(col.getSqlName());
			innerData.addElement(col.getDatatype().getSqlTypeName());
			innerData.addElement(rs.getString(i+1));	
			sampleData.addElement(innerData);
		}
		}
		rs.close();
		} catch(SQLException e) {
         	RoutinesPlugin.getDefault().writeLog(IStatus.ERROR, 0, RoutinesMessages.MQ_MSG_ERROR_FOUND, e);
			MessageDialog.openError(wizard.getShell(), RoutinesMessages.MQ_UDF_ERROR_TITLE, e.toString());
		}

		return sampleData;
	} // readData

	/**
	 * This method creates the column definition file for a delimited or fixed message format.
	 * @param filename Name to be used for the file
	 */
	private void saveColumnDefinitions(MQUDFBuildInfo info, String filename, StringBuffer msg) {
		// Return if filename not specified
		if (filename == null || filename.equals(""))
			return;

		StringBuffer sb = new StringBuffer();
		mqInfo = info;
	
		boolean fixed = false;
		
		sb.append("<MESSAGE_FORMAT>"); //$NON-NLS-1$

		// This uses the same column description rule as getSelectClause: 0 means delimited,
		// anything else fixed.
		if (mqInfo.getColumnDesc() == 0) // Delimited
		{
			sb.append("DELIMITED").append("</MESSAGE_FORMAT>") //$NON-NLS-1$ //$NON-NLS-2$
				.append("<DELIMITER>").append(mqInfo.getDelimiterChar().trim()).append("</DELIMITER>"); //$NON-NLS-1$ //$NON-NLS-2$
			
		}
		else // Fixed
		{
			fixed = true;
			sb.append("FIXED").append("</MESSAGE_FORMAT>"); //$NON-NLS-1$ //$NON-NLS-2$
		}

		sb.append("<COLUMN_LIST>"); //$NON-NLS-1$
	
		// Write out columns from wizard 
		Vector table = wizard.getColumnPage().getTableElements();
		int num = table.size();	
		RoutineParameter parameter; 

		for (int i = 0; i < num; i++) 
		{
			parameter = (RoutineParameter) table.elementAt(i);
			
			sb.append("<COLUMN> <NAME>").append(parameter.getSqlName()).append("</NAME>"); //$NON-NLS-1$ //$NON-NLS-2$
			sb.append("<DATATYPE>").append(parameter.getDatatype().getSqlTypeName()).append("</DATATYPE>"); //$NON-NLS-1$ //$NON-NLS-2$

			// The names compared here are in upper case and include CHARACTER but not CHAR,
			// whereas getSelectClause matches type names case-insensitively against the lower-case
			// constants.
			if (parameter.getDatatype().getSqlTypeName().equalsIgnoreCase("BLOB") || //$NON-NLS-1$
				parameter.getDatatype().getSqlTypeName().equalsIgnoreCase("CHARACTER") || //$NON-NLS-1$
				parameter.getDatatype().getSqlTypeName().equalsIgnoreCase("VARCHAR") || //$NON-NLS-1$
				parameter.getDatatype().getSqlTypeName().equalsIgnoreCase("LONG VARCHAR") || //$NON-NLS-1$
				parameter.getDatatype().getSqlTypeName().equalsIgnoreCase("CLOB")) //$NON-NLS-1$
			{
				sb.append("<LENGTH>").append(parameter.getLength()).append("</LENGTH>"); //$NON-NLS-1$ //$NON-NLS-2$
			}			

			// Determine values required that relate to data types
			if (parameter.getDatatype().getSqlTypeName().equalsIgnoreCase("DECIMAL")) 
			{ 
				sb.append("<PRECISION>").append(parameter.getPrecision()).append("</PRECISION>"); //$NON-NLS-1$ //$NON-NLS-2$
				sb.append("<SCALE>").append(parameter.getScale()).append("</SCALE>"); //$NON-NLS-1$ //$NON-NLS-2$
			}
			else		
			if (parameter.getDatatype().getSqlTypeName().endsWith("LOB")) //$NON-NLS-1$
			{ 
				if (!parameter.getUnit().trim().equals(""))	//$NON-NLS-1$
					sb.append("<MAGNITUDE>").append(parameter.getUnit()).append("</MAGNITUDE>"); //$NON-NLS-1$ //$NON-NLS-2$
			}

			if (fixed)
			{
				sb.append("<START>").append(parameter.getMqStartPosition()).append("</START>"); //$NON-NLS-1$ //$NON-NLS-2$
				sb.append("<DATALEN>").append(parameter.getMqLength()).append("</DATALEN>"); //$NON-NLS-1$ //$NON-NLS-2$
			}

			sb.append("<METADATA>"); //$NON-NLS-1$
			// METADATA is always written as FALSE, whatever the flag on the column.
			sb.append("FALSE"); //$NON-NLS-1$
			sb.append("</METADATA>"); //$NON-NLS-1$

			sb.append("</COLUMN>"); //$NON-NLS-1$
		}
				
		sb.append("</COLUMN_LIST>"); //$NON-NLS-1$

		// Create the file
        StringBuffer errorMsg = new StringBuffer();
		Object[] args = {filename};

		int rc = writeFile(filename, sb.toString(), errorMsg);
		
		// A failed file write is reported as a warning in the status text; it does not change the
		// build return code, so the committed DDL stays in place.
		if (rc == ERROR)
		{
		msg.append('\n').append('\n').append(RoutinesMessages.MQ_UDF_WARNING_TITLE)
				.append(" - ").append(//$NON-NLS-1$
				MessageFormat.format(RoutinesMessages.MQ_MSG_SAVE_COLDEF_FAIL, args));
				
			return;
		}
		
		if (rc == SUCCESS)
		{
			msg.append('\n').append('\n').append(MessageFormat.format(RoutinesMessages.MQ_MSG_SAVE_COLDEF_SUCC, args));
		}
					
	} // END saveColumnDefinitions

	/**
	 * This method writes the provided string to the specified file. 
	 * @param filename Name to use for the file
	 * @param msg Message string to be written
	 * @param status Variable to contain status message
	 * @return int Return code
	 */
	private int writeFile(String filename, String msg, StringBuffer status)
	{
		File oFile = new File(filename);
		BufferedWriter writer = null;
			
		try {
			writer = new BufferedWriter(new FileWriter(oFile));
			
			try {
			writer.write(msg);
			}
			finally {
			// The writer is closed whether or not the write succeeds.
			writer.close();
			}
		} 
		catch (IOException e) {
         	RoutinesPlugin.getDefault().writeLog(IStatus.ERROR, 0, RoutinesMessages.MQ_MSG_ERROR_FOUND, e);
		status.append(e.getMessage());
			return ERROR;
		} 
        
		// Refresh the project to include the changes we made to the project folder 

		IProject proj = mqInfo.getProject();
	
		IWorkspaceRoot workspaceRoot = ResourcesPlugin.getWorkspace().getRoot();
		// The project folder is refreshed one level deep so the written file appears in the
		// workspace; this assumes the file is written directly inside the project folder.
		Path p = new Path(proj.getLocation().toString() +"/"); //$NON-NLS-1$
		IResource folder = workspaceRoot.getContainerForLocation(p);
		try {							
			folder.refreshLocal(IResource.DEPTH_ONE, new ProgressMonitorPart(wizard.getShell(), new GridLayout()));
		}
		catch (CoreException cex)
		{									
			RoutinesPlugin.getDefault().writeLog(IStatus.ERROR, 0, RoutinesMessages.MQ_MSG_ERROR_FOUND, cex);
		status.append(cex.getMessage());	
			return ERROR;
		}

		return SUCCESS;	
	}	

	/**
	 * This method builds the argument list for the MQ table functions.
	 * @return StringBuffer String buffer containing the service point and policy name if used,
	 * and the row limit if requested
	 */
	private StringBuffer getMQParameters() {
        StringBuffer sb = new StringBuffer();
		boolean haveParm = false;

		sb.append("("); //$NON-NLS-1$
		if (!mqInfo.isDefaultMQSource())
		{
			// Service point and policy names are upper-cased and quoted as string literals; the
			// row limit follows as a bare number, after a comma only if a service point came
			// first. For example, service point SP1 with no policy and a limit of 5 gives
			// "('SP1',5)".
			sb.append("'").append(mqInfo.getServicePtName().toUpperCase()).append("'"); //$NON-NLS-1$ //$NON-NLS-2$
			// getPolicyName() is dereferenced before its null check, so the check only guards the
			// length test.
			String policy = mqInfo.getPolicyName().toUpperCase();
			if ((policy != null) && (policy.length() > 0))
			{
				sb.append(", '"); //$NON-NLS-1$
				sb.append(policy);
				sb.append("'"); //$NON-NLS-1$
			}
			haveParm = true;
		}

		if (mqInfo.isLimitNumrowsReturned())
		{
			if (haveParm)
			{
				sb.append(","); //$NON-NLS-1$
				sb.append(mqInfo.getNumRowsReturn());
			}
			else
			{
				sb.append(mqInfo.getNumRowsReturn());
			}
		}
	
		sb.append(")"); //$NON-NLS-1$

		return sb;			
	} // END getMQParameters

	/**
	 * This method returns the active connection for this project.
	 * @return Connection Current database connection, or null if DB2MQ is not available
	 */
	private Connection getDBConnection(StringBuffer errorMsg) {
		
		// The connection is cached on the build info; once MQ support has been confirmed it is
		// returned without querying the catalog again, even if it is null.
		Connection  con = mqInfo.getConnection();

		// No connection; reestablish it
		if (con == null)
		{
			IProject proj = mqInfo.getProject();
			// Only reached when no connection is cached; the shared connection of the project is
			// then stored for later calls.
			boolean ok = Utility.reestablishConnection(proj, false, true);

			if (ok)
			{
				// Get connection
				ConnectionInfo conInfo = ProjectHelper.getConnectionInfo(proj);
				con = conInfo.getSharedConnection();  
				mqInfo.setConnection(con);
			}
			if (con == null)
				return null;
		}

		// Check for proper MQ support
		if (mqInfo.isConnSupportsMQ())
			return con;

		// Check the connection DB2MQ supported
		boolean supportsMQ = dbSupportsMQ(con);
		
		if (supportsMQ)
		{	
	 		mqInfo.setConnSupportsMQ(true);
			return con;
		}

		return null;
	} // END getDBConnection

	/**
	 * This method prepends a message to the errMsg StringBuffer.
	 * @param errmsg StringBuffer to contain the error information
	 * @param arg Argument to be used in creation of the formatted message
	 * @param errtext Text of message into which the argument value is to be inserted
	 * @return StringBuffer with error information
	*/
	private StringBuffer prepend(StringBuffer errmsg, String arg, String errtext) {
		if (errtext != null)
		{
		Object[] args = {arg};
        StringBuffer sb = new StringBuffer();
			sb.append(MessageFormat.format(errtext, args))
			.append('\n').append('\n');
			
			// Inserted at position 0 so that earlier failures listed here appear above the
			// database error text already in the buffer.
			errmsg.insert(0,sb);
		}
		
		return errmsg;
	}

	/**
	 * Main processing method to build the UDFs and views based on user selection using the wizard.
	 * @param info - UDF build information
	 * @return - SUCCESS if build was completed without error, ERROR otherwise	
	 */
	public int runBuild(MQUDFBuildInfo info) {
		mqInfo = info;
		int rc = SUCCESS;
		StringBuffer errMsg = new StringBuffer();
		StringBuffer statusMsg = new StringBuffer();

		if (mqInfo == null)
			return rc;

		// Check for a good connection and whether DB2MQ is available
		if (getDBConnection(errMsg) == null)
			return ERROR;

		// Build the UDFs
		rc = buildUDFs(mqInfo,statusMsg, errMsg);

		if (rc == SUCCESS)
		{
			// Build views if selected
			if (mqInfo.isBuildView())
			{ 
				rc = buildViews(mqInfo,statusMsg,errMsg);
			}

			// Save column definitions if selected
			if (rc == SUCCESS && mqInfo.isSaveColDefinitions()) 
			{
				saveColumnDefinitions(mqInfo, mqInfo.getColFormatFilename(), statusMsg);
			}
		}
	
		// Execute commit or rollback
		if (rc == SUCCESS)
		{
			// A failed commit or rollback turns the result into ERROR, so the user sees an error
			// even when every statement succeeded.
			if (!DBMgr.executeCommit(getDBConnection(errMsg), errMsg))
				rc = ERROR;
		}
		else
		{
			if (!DBMgr.executeRollback(getDBConnection(errMsg), errMsg))
				rc = ERROR;
		}
		
		// Turn auto commit off
		DBMgr.executeSetAutoCommit(getDBConnection(errMsg), false);

		// Report
		if (rc == CANCEL)
		{
			MessageDialog.openWarning( 
				wizard.getShell(),
				RoutinesMessages.MQ_UDF_WARNING_TITLE,
				errMsg.toString() + "\n\n" + statusMsg.toString());
		}
		else
		if (rc == ERROR) 
		{
			MessageDialog.openError( 
				wizard.getShell(),
				RoutinesMessages.MQ_UDF_ERROR_TITLE,
				errMsg.toString());
		}
	 	else
		if (rc == SUCCESS)
		{
			MessageDialog.openInformation(
				wizard.getShell(),
				RoutinesMessages.MQ_UDF_INFO_TITLE,
				statusMsg.toString());
		}
		
		return rc;
	} // END runBuild

	/**
	 * This method issues the SQL to drop a function.
	 * 
	 * @param con Connection to use
	 * @param name Qualified name of the function to be dropped
	 * @param info UDF information
	 * @return String with drop error message or null if function dropped successfully
	 * or if an error was returned that is acceptable.
	 */
	protected String dropUDF(Connection con, String name, MQUDFBuildInfo info) {
		mqInfo = info;
		if (con != null)
			{
			StringBuffer ddl = new StringBuffer(100);
		
			ddl.append("DROP FUNCTION ");       //$NON-NLS-1$
			// The empty parameter list matches the signature generated by getDDLBodyForDisplay,
			// which always creates these functions with no parameters.
			ddl.append(name).append("()");		//$NON-NLS-1$
	
			try {	
				DBMgr.executeDDL(ddl.toString(), con);		
			}
			catch (SQLException e)
			{
				// Suppress error while dropping function that doesn't exist
				if (!e.getSQLState().trim().equals("42883"))	
					return e.getMessage();
			}

		}
			
		return null;
	} // END dropUDF

	/**
	 * This method returns the DDL statement for creating UDF with the additional formatting required
	 * for display. The return clause must then be added.
	 *
	 * @return DDL statement (in a form appropriate for display to the user)
	 */
	public StringBuffer getDDLBodyForDisplay(MQUDFBuildInfo info)
	{
		mqInfo = info;
        	StringBuffer sb = new StringBuffer();
		sb.append("CREATE FUNCTION ").append(SQLIdentifier.toSQLFormat(mqInfo.getSchemaName(), mqInfo.getConInfo())).append(".") //$NON-NLS-1$ //$NON-NLS-2$
			.append(SQLIdentifier.toSQLFormat(mqInfo.getName(),mqInfo.getConInfo())).append("()")
			.append('\n').append("    RETURNS TABLE ").append(getReturnTableDefinition(true)); //$NON-NLS-1$
		sb.append('\n').append("    LANGUAGE SQL");   //$NON-NLS-1$	
		sb.append('\n').append("    NOT DETERMINISTIC");   //$NON-NLS-1$	
		sb.append('\n').append("    EXTERNAL ACTION");   //$NON-NLS-1$	
		sb.append('\n').append("    READS SQL DATA");  //$NON-NLS-1$	

		return sb;
	} // END getDDLBodyForDisplay

	/*
	 * This method provides the return table parameter.
	 * 
	 * @param forDisplay True if the SQL statement should be formatted for display
	 * For example, the statement created for display includes line breaks and indentation.
	 */
	private StringBuffer getReturnTableDefinition(boolean forDisplay) {
        StringBuffer sb = new StringBuffer();
		StringBuffer next = new StringBuffer();
		next.append(","); //$NON-NLS-1$
		
		if (forDisplay)
		{
			next.append("\n").append("                          "); //$NON-NLS-1$ //$NON-NLS-2$
		}
		sb.append(" ( ");  //$NON-NLS-1$
		RoutineParameter col;
		Vector table = mqInfo.getReturnTable();
		int num = table.size(); 
		
		// All columns but the last are followed by the separator; the last column is written after
		// the loop without one, so an empty table yields " (  ) ".
		for( int i = 0; i < num-1; i++) 
		{
			col = (RoutineParameter) table.elementAt(i);

			sb.append(col.getSqlName());
			sb.append(" ").append(col.getDatatype().getSqlTypeName()); //$NON-NLS-1$

			// Types that require a length
			if (col.getDatatype().isLengthRequired())
			{
				sb.append("("); //$NON-NLS-1$
		
				// Length and multiplier are separate parms in the String array
				if (col.getDatatype().isMagnitudeRequired())
				{	
					// For magnitude types the length and its unit come back as two elements, e.g.
					// a length of 2 with unit K is written as "2K".
					String[] multi = ParameterUtil.getLengthWithMultipler(col.getRDBMemberType());
					sb.append(multi[0]);
					sb.append(multi[1]);
				}
				else // No multiplier needed
					sb.append(col.getLength());
			
				sb.append(")"); //$NON-NLS-1$
			}
			else
			if (col.getDatatype().isPrecisionRequired() && col.getDatatype().isScaleRequired())
			{	// Get precision and scale
				sb.append("(");			 //$NON-NLS-1$
				// Precision and scale are written as "(p, s)", e.g. precision 10 and scale 2 give
				// "(10, 2)".
				sb.append(""+col.getPrecision()+", "+col.getScale());//$NON-NLS-1$ //$NON-NLS-2$
				sb.append(")");			 //$NON-NLS-1$
			}

			sb.append(next);
		}

		if (num != 0)
		{
			col = (RoutineParameter) table.elementAt(num-1);		

			sb.append(col.getSqlName());
			sb.append(" ").append(col.getDatatype().getSqlTypeName()); //$NON-NLS-1$

			// Types that require a length
			if (col.getDatatype().isLengthRequired())
			{
				sb.append("("); //$NON-NLS-1$
			
				// Length and multiplier are separate parms in the String array
				if (col.getDatatype().isMagnitudeRequired())
				{	
					String[] multi = ParameterUtil.getLengthWithMultipler(col.getRDBMemberType());
					sb.append(multi[0]);
					sb.append(multi[1]);
				}
				else // No multiplier needed
					sb.append(col.getLength());
			
				sb.append(")"); //$NON-NLS-1$
			}
			else
			if (col.getDatatype().isPrecisionRequired() && col.getDatatype().isScaleRequired())
			{	// Get precision and scale
				sb.append("(");			 //$NON-NLS-1$
				sb.append(""+col.getPrecision()+", "+col.getScale());//$NON-NLS-1$ //$NON-NLS-2$
				sb.append(")");			 //$NON-NLS-1$
			}
		}

		sb.append(" ) "); //$NON-NLS-1$
	
		return sb;
	} // END getReturnTableDefinition


	/**
	 * This method issues a command to the specified database and returns the results. The
	 * command is to verify that MQ support (DB2MQ) has been included on the database.
	 * 
	 * @param con Connection of the database to query
	 * @return boolean True if MQ support found, false otherwise
	 */
	private boolean dbSupportsMQ(Connection  con) {
		String ddl = "SELECT SCHEMANAME FROM SYSCAT.SCHEMATA WHERE SCHEMANAME='DB2MQ'"; //$NON-NLS-1$
		boolean ok = false;

		try {
			Statement statement = con.createStatement();
			try {
    		ResultSet rs = statement.executeQuery(ddl);
			if (rs.next())
			 	ok = true;
			
			rs.close();
			}
			finally {
				statement.close();
			}
        }
      	catch (SQLException e) {
			RoutinesPlugin.getDefault().writeLog(IStatus.ERROR, 0, RoutinesMessages.MQ_MSG_ERROR_FOUND, e);
			MessageDialog.openError( 
				wizard.getShell(), 
				RoutinesMessages.MQ_UDF_ERROR_TITLE,
				RoutinesMessages.MQ_MSG_ERROR_FOUND + "\n" + e.getMessage()); //$NON-NLS-1$
			return false;
		}

		if (!ok)
		{
			MessageDialog.openError( 
				wizard.getShell(), 
				RoutinesMessages.MQ_UDF_ERROR_TITLE,
				RoutinesMessages.MQ_DB_PAGE_NO_MQFUNCTIONS);
		}
			
		return ok;
	} // END dbSupportsMQ

} // END class
