package com.ibm.datatools.dsoe.modelhelper.luw;

import com.ibm.db.parsers.sql.db2.zos.parser.DB2ZOSParseControllerFactory;
import com.ibm.db.parsers.sql.idupdater.SQLIdUpdater;
import com.ibm.db.parsers.sql.parser.ISQLParseActionHandler;
import com.ibm.db.parsers.sql.parser.ISQLParseController;
import com.ibm.db.parsers.sql.parser.ISQLParseMessageHandler;
import com.ibm.db.parsers.sql.parser.SQLParseMessage;
import com.ibm.db.parsers.sql.parser.SQLParseMessageHandlerDefault;

import java.util.ArrayList;
import java.util.List;

/**
 * This class is used to transform trigger
 *
 */
public class TriggerHelper
{
	
	public static enum IdType {
		  LOCATION,
		  DATABASE,
		  SCHEMA,
		  TABLE,
		  COLUMN,
		  FUNCTION,
		  PERIOD,
		  UNKNOWN,
		  ALL
		}
	
	/**
	 * Replaces identifiers in the given SQL.
	 * 
	 * @param sql trigger ddl
	 *            This parameter should not be null or empty.
	 * @param namePairs set of name pairs: oldName,newName
	 * 
	 * @return the transformed trigger ddl; the sql itself if namePairs is empty; null if sql is null or empty or namePairs is null
	 */
	public static String replace(String sql,
			List<ReplaceInfo> namePairs) {

		if (sql == null || sql.length() == 0||namePairs==null) {
			return null;
		}
		if(namePairs.isEmpty()){
			return sql;
		}

		// Identifier replacement always uses the DB2 for z/OS v10 dialect, whatever SQL is given.
		SQLIdUpdater idUpdater = new SQLIdUpdater("DB2/z v10");
		List<SQLIdUpdater.IDPair> pairs = new ArrayList<SQLIdUpdater.IDPair>();
		for (ReplaceInfo namePair:namePairs) {
			pairs.add(idUpdater.new IDPair(namePair
					.getOldName(), namePair
					.getNewName(), namePair.getIdType()));
		}

		System.err.println();
		for (SQLIdUpdater.IDPair p : pairs) {
			System.err.println("Change " + p.idType + " " + p.fromID + " to " + p.toID);
		}
		// Every pair is handed over in one call, so all replacements happen in a single pass over
		// the SQL.
		String newSql = idUpdater.replaceMultIDs(sql, pairs);

		System.err.println("Old SQL=" + sql);
		System.err.println("New SQL=" + newSql);
		return newSql;
	}

	/**
	 * Translate Trigger DDL into data structure that contains the names of the transition variables: OLD/NEW transition table names, OLD/NEW transition variable names
	 * 
	 * @param triggerDDL
	 * 		  This parameter should not be null or empty
	 * @return NameMapping with the names found; names that were not found stay empty
	 */
	public static NameMapping mapTransitionNames(String triggerDDL) 
	{
		TriggerHelper helper = new TriggerHelper();
		NameMapping namePairs = helper.new NameMapping();

		// ";" ends the statement, so a DDL with a different terminator will not parse as expected.
		ISQLParseController parseController = TriggerHelper.parseControllerInitZOS(";");
		try {
			TriggerHelper.parseSQL(triggerDDL, parseController);
			TriggerActionHandler parseActionHandler = null; 
			// The cast relies on parseControllerInitZOS having installed a TriggerActionHandler.
			parseActionHandler = (TriggerActionHandler) parseController
			.getParseActionHandler();
			namePairs.setNewTransitionVariableName(parseActionHandler.getNewTransitionVariableName());
			namePairs.setOldTransitionVariableName(parseActionHandler.getOldTransitionVariableName());
			namePairs.setNewTransitionTableName(parseActionHandler.getNewTransitionTableName());
			namePairs.setOldTransitionTableName(parseActionHandler.getOldTransitionTableName());
		}
		catch (Exception e) {
			e.printStackTrace();
		}

		return namePairs;
	}

	/**
	 * ParseController initialization for DB2z
	 */
	protected static ISQLParseController parseControllerInitZOS(
			String stmtTerminator) {
		ISQLParseController parseController = null;
		ISQLParseActionHandler parseActionHandler = null;

		parseController = DB2ZOSParseControllerFactory
		.createParseControllerLatestVersion();
		parseActionHandler = new TriggerActionHandler();

		ISQLParseMessageHandler parseMsgHandler = new SQLParseMessageHandlerDefault();
		parseController.setParseMessageHandler(parseMsgHandler);
		parseController.setStatementTerminator(stmtTerminator);
		parseController.setParseActionHandler(parseActionHandler);
		return parseController;
	}

	/**
	 * Call basic parse method.
	 * 
	 * @return the parse result
	 */
	protected static Object parseSQL(String sql,
			ISQLParseController parseController) throws Exception {
		Object parseResult = null;

		try {
			parseResult = parseController.parse(sql);
		}
		catch (Exception e) {
			throw e;
		}

		SQLParseMessageHandlerDefault msgHandler = (SQLParseMessageHandlerDefault) parseController
		.getParseMessageHandler();

		// A parse error is reported only by printing the first message; no exception is thrown,
		// and whatever result the parser gave is still returned, so the names read before the
		// error stay: with ";" as terminator, the body of a compound trigger (BEGIN ATOMIC ...;
		// ... END) always ends the parse with an error after its transition names.
		if ((parseResult == null)
				|| ((msgHandler.getParseMessageList() != null) && (msgHandler
						.getParseMessageList().size() > 0))) {
			String msg = "Parse Error";
			if (msgHandler != null) {
				List<SQLParseMessage> parseMsgList = msgHandler
				.getParseMessageList();

				if (parseMsgList != null && parseMsgList.size() > 0) {
					msg = parseMsgList.get(0).getMessageText();
					System.err.println(msg);
				}
			}

		}

		return parseResult;
	}
	
	
	public class ReplaceInfo{
		private String oldName=null;
		private String newName=null;
		private String replaceType=null;
		private SQLIdUpdater.IdType idType=null;
		public ReplaceInfo(String oldName,String newName,IdType replaceType){
			this.oldName=oldName;
			this.newName=newName;
			this.replaceType=replaceType.toString();
			// The enum names are compared with ==; only TABLE and COLUMN map to a value, any other
			// type leaves idType null, and a null replaceType throws NullPointerException.
			if(replaceType.toString()==IdType.TABLE.toString())
				idType=SQLIdUpdater.IdType.TABLE;
			else if(replaceType.toString()==IdType.COLUMN.toString())
				idType=SQLIdUpdater.IdType.COLUMN;
		}
		public String getOldName() {
			return oldName;
		}
		public void setOldName(String oldName) {
			this.oldName = oldName;
		}
		public String getNewName() {
			return newName;
		}
		public void setNewName(String newName) {
			this.newName = newName;
		}
		public String getReplaceType() {
			return replaceType;
		}
		public void setReplaceType(String replaceType) {
			this.replaceType = replaceType;
		}
		public SQLIdUpdater.IdType getIdType() {
			return idType;
		}
		public void setIdType(SQLIdUpdater.IdType idType) {
			this.idType = idType;
		}
	}
	
	/**
	 * All names start empty, so hasNameMapping can test with equals("") without null checks.
	 */
	public class NameMapping {

		private String baseTableSchema="";
		private String baseTableName="";
		private String newTransitionVariableName="";
		private String oldTransitionVariableName="";
		private String newTransitionTableName="";
		private String oldTransitionTableName="";
		
		public String getBaseTableSchema() {
			return baseTableSchema;
		}
		public void setBaseTableSchema(String baseTableSchema) {
			this.baseTableSchema = baseTableSchema;
		}
		public String getBaseTableName() {
			return baseTableName;
		}
		public void setBaseTableName(String baseTableName) {
			this.baseTableName = baseTableName;
		}
		public String getNewTransitionVariableName() {
			return newTransitionVariableName;
		}
		public void setNewTransitionVariableName(String newTransitionVariableName) {
			this.newTransitionVariableName = newTransitionVariableName;
		}
		public String getOldTransitionVariableName() {
			return oldTransitionVariableName;
		}
		public void setOldTransitionVariableName(String oldTransitionVariableName) {
			this.oldTransitionVariableName = oldTransitionVariableName;
		}
		public String getNewTransitionTableName() {
			return newTransitionTableName;
		}
		public void setNewTransitionTableName(String newTransitionTableName) {
			this.newTransitionTableName = newTransitionTableName;
		}
		public String getOldTransitionTableName() {
			return oldTransitionTableName;
		}
		public void setOldTransitionTableName(String oldTransitionTableName) {
			this.oldTransitionTableName = oldTransitionTableName;
		}
		
		/**
		 * True as soon as any one of the four transition names is not empty; the base table fields
		 * are not checked.
		 */
		public boolean hasNameMapping()
		{
			boolean result = false;
			if (!newTransitionVariableName.equals("") || !oldTransitionVariableName.equals("") || !newTransitionTableName.equals("") || !oldTransitionTableName.equals(""))
				result = true;
			return result;
		}
	}
	
	

}
