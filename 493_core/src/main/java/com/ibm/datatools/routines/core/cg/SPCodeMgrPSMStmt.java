package com.ibm.datatools.routines.core.cg;

import com.ibm.datatools.routines.core.RoutinesCoreMessages;

/**
 * This class contains utilities to support the PSM generators.
 */
public class SPCodeMgrPSMStmt {
 	
 	private static final int SIMPLE = 0;
 	private static final int SEARCHED = 1;
 	private static final String LABEL = "lp";
 	
 	/**
 	 * Placeholder text for an expression.
 	 */
 	private static String expression = null; 

 	/**
 	 * Placeholder text for a search condition.
 	 */
 	private static String searchCondition = null; 

 	/**
 	 * Placeholder text for a single SQL procedure statement.
 	 */
 	private static String sqlProcedureStmt = null; 
 	
 	
 	/**
 	 * Placeholder text for a list of SQL procedure statements.
 	 */
 	private static String sqlProcedureStmts = null; 	
 	 	
	/**
	 * Constructor.
	 */
	public SPCodeMgrPSMStmt() {
		super();
	}

 	/**
 	 * Generates IF.
 	 * 
 	 * @param aSpaceIn the indentation of the statement.
 	 * 
 	 **/
 	public static String getIf(int aSpaceIn)  {
 		
 		StringBuffer sb = new StringBuffer(128);
 		String indent = spaceIn(aSpaceIn);
 		// The placeholders are built on first use and then cached in static fields shared by all
 		// callers.
 		if (searchCondition == null) 
 		  setSearchCondition();
 		if (sqlProcedureStmt == null)
 		  setSqlProcedureStmt();
 		// The statement placeholder already ends in ";\n", so each keyword after it starts on a
 		// new line after the indent.
 		sb.append("IF ")
 		  .append(searchCondition)	 
 		  .append("\n")                  
 		  .append(indent)
 		  .append(tabIn(1))   
 		  .append("THEN ")
 		  .append(sqlProcedureStmt)
 		  .append(indent)
 		  .append("ELSEIF ")
 		  .append(searchCondition)
  		  .append("\n")                  
 		  .append(indent)
 		  .append(tabIn(1))    		  
 		  .append("THEN ")
 		  .append(sqlProcedureStmt)
 		  .append(indent)
 		  .append("ELSE ")
 		  .append(sqlProcedureStmt)
  		  .append(indent)
 		  .append("END IF;");//The ";" is not needed and just used for formatting.
 		         
 		return sb.toString();
 	}

 	/**
 	 * Generates WHILE.
 	 * 
 	 * @param aSpaceIn the indentation of the statement.
 	 * 
 	 **/
 	public static String getWhile(int aSpaceIn)  {
 		
 		StringBuffer sb = new StringBuffer(128);
 		String indent = spaceIn(aSpaceIn);
 		if (searchCondition == null) 
 		  setSearchCondition();
 		if (sqlProcedureStmts == null)
 		  setSqlProcedureStmts();		  
 		// Only the first line takes no indent; the caller is expected to place it at the right
 		// column.
 		sb.append("WHILE ")
 		  .append(searchCondition)	 
 		 .append(" DO\n")                  
 		  .append(indent)
 		  .append(tabIn(1))	 
 		  .append(sqlProcedureStmts)
 		  .append(indent)
 		  .append("END WHILE;");//The ";" is not needed
 		         
 		return sb.toString();
 	}

 	/**
 	 * Generates LOOP.
 	 * 
 	 * @param aSpaceIn the indentation of the statement.
 	 * @param aSPText original SP text to find the label.
 	 * 
 	 **/
 	public static String getLoop(int aSpaceIn, String aSPText)  {
 		
 		StringBuffer sb = new StringBuffer(128);
 		String indent = spaceIn(aSpaceIn);
 		// The label is chosen so that it does not already appear in the procedure text, for
 		// example "lp1" if the text has no "lp1".
 		String uniqueLabel = getUniqueLabel( aSPText );

 		if (sqlProcedureStmts == null)
 		  setSqlProcedureStmts();		  
 		// LOOP has no condition, so only the statement list placeholder is needed.
 		sb.append(uniqueLabel)
 		  .append(": LOOP\n")                  
 		  .append(indent)
 		  .append(tabIn(1))	 
 		  .append(sqlProcedureStmts)
 		  .append(indent)
 		  .append("END LOOP ")
 		  .append(uniqueLabel)//open and close loops must match.
 		  .append(";");
 		         
 		return sb.toString();
 	}	

 	/**
 	 * Generates REPEAT.
 	 * 
 	 * @param aSpaceIn the indentation of the statement.
 	 * @param aSPText original SP text to find the label.
 	 * 
 	 **/
 	public static String getRepeat(int aSpaceIn, String aSPText)  {
 		
 		StringBuffer sb = new StringBuffer(128);
 		String indent = spaceIn(aSpaceIn);
 		String uniqueLabel = getUniqueLabel( aSPText );

 		if (searchCondition == null) 
 		  setSearchCondition();
 		if (sqlProcedureStmts == null)
 		  setSqlProcedureStmts();		  
 		// The same label opens and closes the block, so both uses must come from one call.
 		sb.append(uniqueLabel)
 		  .append(": REPEAT\n")                  
 		  .append(indent)
 		  .append(tabIn(1))	 
 		  .append(sqlProcedureStmts)
 		  .append(indent)
 		  .append("UNTIL ")
 		  .append(searchCondition)
 		  .append("\n")                  
 		  .append(indent)
 		  .append("END REPEAT ")
 		  .append(uniqueLabel)//open and close loops must match.
 		  .append(";");
 		         
 		return sb.toString();
 	}	
 	
 	/**
 	 * Generates a searched CASE statement.
 	 * 
 	 * @param aSpaceIn the indentation of the statement.
 	 * 
 	 **/
 	public static String getCaseSearched(int aSpaceIn)  {
 		
 		if (searchCondition == null) 
 		  setSearchCondition();
 		if (sqlProcedureStmt == null)
 		  setSqlProcedureStmt();
 		       
 		// The placeholders must be set before getCase, which reads the static fields without
 		// checking them.
 		return getCase(aSpaceIn, SEARCHED).toString();
 	}
 	
 	/**
 	 * Generates a simple CASE statement.
 	 * 
 	 * @param aSpaceIn the indentation of the statement.
 	 * 
 	 **/
 	public static String getCaseSimple(int aSpaceIn)  {
 		
 		if (expression == null) 
 		  setExpression();
 		if (sqlProcedureStmt == null)
 		  setSqlProcedureStmt();
 		       
 		// In the simple form the expression placeholder ends in "\n" and stands in for every WHEN
 		// value.
 		return getCase(aSpaceIn, SIMPLE).toString();
 	}
 		
 	private static StringBuffer getCase(int aSpaceIn, int aType) {
 		StringBuffer sb = new StringBuffer(128);
 		String indent = spaceIn(aSpaceIn);

 		// In the searched form CASE takes no operand and each WHEN takes a search condition with
 		// its own newline.
 		sb.append("CASE ")
 		  .append(aType == SEARCHED ? "\n" : expression)
 		  .append(indent)
  		  .append(tabIn(1))
 		  .append("WHEN ")
 		  .append(aType == SEARCHED ? searchCondition + "\n" : expression)
 		  .append(indent)
  		  .append(tabIn(2))
 		  .append("THEN ")
 		  .append(sqlProcedureStmt)
  		  .append(indent)
  		  .append(tabIn(1))
 		  .append("WHEN ")
 		  .append(aType == SEARCHED ? searchCondition + "\n" : expression)
 		  .append(indent)
  		  .append(tabIn(2))
 		  .append("THEN ")
 		  .append(sqlProcedureStmt)
  		  .append(indent)
  		  .append(tabIn(1))
 		  .append("ELSE ")
 		  .append(sqlProcedureStmt)
  		  .append(indent)
 		  .append("END CASE;");//The ";" is not needed and just used for formatting.
 		  
		return sb;
 	}
 	
 	
	/**
 	 * Returns an unique label for LOOP.
 	 * 
 	 * @param aSPText original SP text.
 	 **/	
	private static String getUniqueLabel(String aSPText) {
		
		String lbl = null;
		// Tries lp1 to lp299. This is a substring test, so "lp1" counts as taken if "lp10" or
		// "lp1x" appears anywhere.
		for (int i = 1; i < 300; i++){
			lbl = LABEL + i;
			if  (aSPText.indexOf(lbl) != -1)
				continue;
			else
				return lbl;
		}
		// Returned only when all 299 labels are taken, and it is not checked against the text.
		return "lpXXY";
		
	}
 	
 	/**
	 * Sets the placeholder text for a search condition.
 	 */
 	private static void setSearchCondition() {
 		searchCondition = "<" + RoutinesCoreMessages.CODE_GEN_PSM_SEARCH_CONDITION + ">";
 	}
 	
 	/**
	 * Sets the placeholder text for a single SQL procedure statement.
 	 * The ";" is not needed and just used for formatting.
 	 */
 	private static void setSqlProcedureStmt() {
 		sqlProcedureStmt = "<" + RoutinesCoreMessages.CODE_GEN_PSM_SQL_PROCEDURE_STATEMENT + ">;\n";
 	}

 	/**
	 * Sets the placeholder text for a list of SQL procedure statements.
 	 * The ";" is not needed and just used for formatting.
 	 */
 	private static void setSqlProcedureStmts() {
 		sqlProcedureStmts = "<" + RoutinesCoreMessages.CODE_GEN_PSM_SQL_PROCEDURE_STATEMENTS + ">;\n";
 	}

 	/**
	 * Sets the placeholder text for an expression.
 	 */
 	private static void setExpression() {
 		expression = "<" + RoutinesCoreMessages.CODE_GEN_PSM_EXPRESSION + ">\n";
 	}
 	
	/**
	 * A tab as four spaces.
	 */
	private static String tabIn(int aTab) {
		// value is always 4, so the else branch never runs; tabIn(2) gives eight spaces.
		int value = 4;
		String tab;
		if (value >= 0) {
			StringBuffer sb = new StringBuffer();
			for (int i = 0; i < value * aTab; i++)
				sb.append(" ");
			tab = sb.toString();
		} else
			tab = "    ";
		return tab;
	}
	
	/**
	 * Returns a string of aSpaceIn - 1 spaces (none if aSpaceIn is not positive). 
	 * 
	 * @param aSpaceIn the indentation of the statement.
	 */
	private static String spaceIn(int aSpaceIn) {
			StringBuffer sb = new StringBuffer();
			// An indent of n gives n-1 spaces, for example 5 gives 4; 0 or a negative value gives
			// none.
			int spaceInCount = (aSpaceIn > 0) ? aSpaceIn - 1 : 0;
			for (int i = 0; i < spaceInCount; i++)
				sb.append(" ");
			return sb.toString();
	}
}
