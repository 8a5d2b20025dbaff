/*
 * Parses routine source for a DB2 platform, fills a RoutineOutline, and returns formatted error
 * text or null. For the z/OS v10 type a shared ParserManager parses against a DDL definition;
 * errors are formatted and returned, and otherwise statement infos are added and
 * RoutineSQLExtractorHelper extracts SQL from the source. Any other type goes through a DB2 LUW
 * parse controller, with LUWActionHandler building the outline and MessageHandler collecting
 * messages into a buffer that decides the return value.
 */
package com.ibm.datatools.routines.core.outline;

import com.ibm.db.models.sql.db2.util.DDLModelHelperProvider;
import com.ibm.db.models.sql.db2.util.DDLModelHelperProviderFactory;
import com.ibm.db.models.sql.db2.util.RoutineHelper;
import com.ibm.db.parsers.sql.db2.luw.parser.v98.DB2LUWv98ParseController;
import com.ibm.db.parsers.sql.parser.ISQLParseActionHandler;
import com.ibm.db.parsers.sql.parser.ISQLParseController;
import com.ibm.db.parsers.sql.parser.ISQLParseMessageHandler;
import com.ibm.db.parsers.util.DatabaseTypeAndVersion;
import com.ibm.db.parsers.util.ParseError;
import com.ibm.db.parsers.util.ParseResult;
import com.ibm.db.parsers.util.ParserManager;
import com.ibm.db.parsers.util.ParserManagerFactory;
import com.ibm.db.parsers.util.StatementInfo;

import java.util.List;

public class RoutineExtractor {
	
	public static final String defaultStatementTerminator = "!";
    public static final DatabaseTypeAndVersion luw9xDbType = new DatabaseTypeAndVersion("DB2 UDB", "V9.8");
    public static final DatabaseTypeAndVersion zos10DbType = new DatabaseTypeAndVersion("DB2 UDB zSeries", "V10 (New-Function Mode)");                          

	private ParserManager manager;
	private DatabaseTypeAndVersion dbTypeVersion;
	
	/**
	 * Sets the factory's default type only when one is given; parse calls equals on the stored
	 * type, so it needs a non-null value.
	 */
	public RoutineExtractor(DatabaseTypeAndVersion dbTypeVersion){
		
		ParserManagerFactory factory = ParserManagerFactory.getInstance();
		if ( dbTypeVersion != null )
		  factory.setDefaultDatabaseTypeAndVersion( dbTypeVersion );
	    manager = ParserManagerFactory.getInstance().getParserManager();
	    this.dbTypeVersion = dbTypeVersion;
	}
	

	
	public String parse(String source, String statementTerminator,RoutineOutline routineOutline) throws Exception{
		routineOutline.setPlatform(dbTypeVersion);
		
		// Only a value equal to zos10DbType takes this branch; every other value, luw9xDbType
		// included, goes to the LUW parser.
		if(dbTypeVersion.equals(zos10DbType)){
			// zOS v10: parse with the DDL model and report syntax errors if any are generated
			manager.setStatementTerminator(statementTerminator);
			manager.setDatabaseDefinition( Util.getZosV10DbDefinition() );
			manager.setMaxErrorCount( 20 );
			manager.setErrorRecoveryCount( -1 ); 
			manager.parse( source );
			DDLModelHelperProvider zosDDLModelHelperProvider = null;
			DDLModelHelperProviderFactory.getInstance();
			zosDDLModelHelperProvider = DDLModelHelperProviderFactory.getModelHelperProvider( Util.getZosV10DbDefinition() ); 
			RoutineHelper zosProcedureHelper = zosDDLModelHelperProvider.getRoutineHelper();
			
			// Errors are numbered from 1, so two errors are labelled [1] and [2].
			if ( manager.getErrorList().size() != 0 )
			{
				int count = 1;
				
				StringBuffer errorMessage = new StringBuffer();
				errorMessage.append("\n[ERROR] [PARSER] [SYNTAX] syntax error ... \n[SOURCE FILE] ");
				
			    List<ParseError> parseError =  manager.getErrorList();
			    for (ParseError err: parseError)
			    {
			    	errorMessage.append("["+count+++"]\n"+ ErrorFormatter.getFormattedSyntaxError(source, err, statementTerminator)+"\n");
			    	
			    }
			    return errorMessage.toString();				
			}
		    
			ParseResult parseResult = manager.getParseResult();
			Object resultProc = parseResult.getSemanticModel();
			
			zosProcedureHelper.getFirstProcedure( resultProc );				
			zosProcedureHelper.getFirstStatementInfoList( resultProc );				
			List<StatementInfo> statements = zosProcedureHelper.getFirstStatementInfoList( resultProc );
			
			RoutineSQLExtractorHelper zosSQLHelper = null;
			String platformTag = "DB2/z v10";
			// Extracts the SQL from the whole source into the outline, separately from the DDL
			// model.
			zosSQLHelper = new RoutineSQLExtractorHelper( platformTag,routineOutline );
			zosSQLHelper.parseSQL( source );
			
			// Statements are added to the outline in list order.
			for (StatementInfo statementInfo : statements) {
				routineOutline.addStatement(statementInfo);
			}
			return null;
		}else{
			ISQLParseController controller = new DB2LUWv98ParseController();
			ISQLParseActionHandler actionHandler = new LUWActionHandler(routineOutline);
			StringBuffer errorMessage = new StringBuffer();
			controller.setParseMessageHandler(new MessageHandler(source,errorMessage));
			controller.setParseActionHandler(actionHandler);
			// The Java literal is one backslash; the statementTerminator argument is not used on
			// this path.
			controller.setStatementTerminator("\\");

			controller.parse(source);
			// A non-empty buffer means MessageHandler reported at least one message during the
			// parse.
			if(errorMessage.length() > 0)return errorMessage.toString();
		}
		return null;
	}
    
    /**
     * Appends each parse message to a buffer shared with parse and does nothing else.
     */
    public static class MessageHandler implements ISQLParseMessageHandler {
    	
    	private String sql;
    	private StringBuffer errorMessage;
    	
    	public MessageHandler(String sql,StringBuffer errorMessage) {
			this.sql = sql;
			this.errorMessage = errorMessage;
		}

		public void clearMessages() {
			
		}

		@Override
		public void handleParseMessage(int parseEvent, String parseMessage,
				String terminator, int startOffSet, int endOffSet,
				int startCol, int endCol, int startLine, int endLine) {
			
			// Each entry repeats the whole source, then the message and the offending text;
			// endOffSet is inclusive, so offsets 5 and 9 quote five characters.
			errorMessage.append(sql + System.getProperty("line.separator")
				+ parseMessage + ": {" +
				sql.substring(startOffSet, endOffSet + 1) +
				"} at offset [" + startOffSet + ":" + endOffSet + "]\n");
			
		}

	}

}
