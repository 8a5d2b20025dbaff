package com.ibm.datatools.sqlxeditor.util;

import com.ibm.datatools.sqlxeditor.SQLXEditorDocumentSetupParticipant;
import com.ibm.datatools.sqlxeditor.sql.SQLXPartitionScanner;
import com.ibm.db.parsers.util.DatabaseTypeAndVersion;
import com.ibm.db.parsers.util.XQueryRecognizer;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.Document;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.ITypedRegion;

/**
 * This is the preeminent class that parses statements to find variable and 
 * and parameter markers. 
 *
 */
public class ParseSQLForVariables
{
	// counter for host var occurance number
	private int hostPosition			= 0;
	// counter for statement occurance number
	private int statementCount			= 0;
	// String containg the statement being parsed
	private String statementString	= "";	
	// String containing string used as host var delimiter
	private String delimiter		= ":";
	// List containing all the host variables found in a statement
	private List<SQLXVariable> hostVars		= new ArrayList<SQLXVariable>();
	// The current connection profile
	private IConnectionProfile connProfile = null;

	/**
	 * This is the constructor for the class
	 * @param inDelimiter	String containing string used as host var delimiter
	 */
	public ParseSQLForVariables(String inDelimiter)
	{
		// A null delimiter leaves the default ":" in place.
		setHostVarDelimiter(inDelimiter);
	}
	
	/**
	 * This is the constructor for the class
	 */
	public ParseSQLForVariables()
	{
		
	}
	
	/**
	 * This method sets the host variable delimiter
	 * @param hostVarDelimiter	String containing string used as host var delimiter
	 * null hostVarDelimiter value will set it to ":" by default.
	 */
	private void setHostVarDelimiter(String hostVarDelimiter)
	{
		// Every non-letter character is escaped for use inside the regular expression, so "?" is
		// stored as "\?". The stored delimiter is the escaped form, not the text as typed.
		if (hostVarDelimiter != null)
			// parsing of statement will need the delimiter in a form  suitable for a regular expression
			delimiter = addEscapeChars(hostVarDelimiter);
	}

	/**
	 * This is the method that is used to accept a statement for parsing
	 * @param stmtString The statement to be parsed
	 */
	public void addStmt(String stmtString)
	{
		// The occurrence counter restarts for each statement while the statement counter keeps
		// growing, so a position is identified by (statement, occurrence). The hostVars list is
		// not cleared, so variables from every added statement accumulate in it.
		statementString = stmtString;
		hostPosition = 0;
		statementCount++;
		return;
	}
	
	/**
	 * This method controls the parsing of the statement
	 */
	public void visit()
	{
		if (statementString != null)
			findVariables(statementString);
		return;
	}
	
	/**
	 * This method returns a list of all the host variables found in the statement
	 * that has been parsed
	 * @return
	 */
	public List<SQLXVariable> getHostVars()
	{
		return hostVars;
	}
	
	/**
	 * Parses a statement for possible variable names.
	 * This should work for all DBMS.
	 * 
	 * I'm not sure at this point all the mechanisms for delimiting
	 * parameters.  I've seen quotes, but that might often have too
	 * much junk in between the parameters for us to pick them up.
	 */
	private void findVariables(String statementString)
	{
		if (statementString == null)
			return;
		
		// A statement recognised as XQuery yields no variables at all.
		XQueryRecognizer xqueryRec = new XQueryRecognizer(statementString);
		// Do not try to validate a statement that is an XQuery
		if(xqueryRec.getIsXQuery())
			return;
		
		// The statement is partitioned with the editor's own setup and scanner so that literals,
		// delimited identifiers and comments can be skipped below.
		IDocument doc = new Document(statementString);
		SQLXEditorDocumentSetupParticipant setupParticipant = new SQLXEditorDocumentSetupParticipant();
		setupParticipant.setup(doc);
		ITypedRegion[] regions = SQLXPartitionScanner.getDocumentRegions(doc);
		
		for (int i = 0; i < regions.length; i++)
		{
			ITypedRegion region = regions[i];
			int regionOffset = region.getOffset();
			int regionLength = region.getLength();
			String stmtPart = "";
			try
			{
				stmtPart = doc.get(regionOffset, regionLength);
			}
			catch(BadLocationException ble)
			{
			}
			
			// literals, delimited identifiers and comments cannot contain variables
			if (region.getType().equals("__sql_quoted_literal__") ||
					region.getType().equals("__sql_delimited_identifier__") ||
					region.getType().equals("__sql_comment__") ||
					region.getType().equals("__sql_multiline_comment__") ) 
			{
				continue;
			}
			
			// Group 1 is a single preceding separator or operator character. Group 2 is one of:
			// "?N.name", "?N", a delimiter-prefixed name with optional dotted parts, or a bare
			// "?". Because a preceding character is required, a marker at the very start of a
			// region does not match. For example "a=:x.y" matches "=:x.y", with group 2 being
			// ":x.y".
			String variableRegEx = "(\\(|=| |,|>|<|\\+|\\-|\\*|\\/)" +
				"(\\?\\p{Digit}+\\.[a-zA-Z\\$](\\p{Alnum}|_)*|\\?\\p{Digit}+|" +
				delimiter + "(\\p{L}|\\$)(\\p{Alnum}|_|-|\\p{L})*(\\.(\\p{L}|\\$)(\\p{Alnum}|_|-|\\p{L})*)*|\\?)";
			Pattern pattern =Pattern.compile(variableRegEx,Pattern.CASE_INSENSITIVE);
			Matcher matcher = pattern.matcher(stmtPart);
			
			while(matcher.find())
			{
				// The +1 skips the separator in group 1, and regionOffset makes the position
				// relative to the whole statement. For example, a region at offset 10 with a match
				// at 4 gives a varStart of 15.
				int varStart = matcher.start() + 1 + regionOffset;
				
				// extract just the host variable's name
				String variableName = matcher.group(2);
				// Named variables: occurrences with the same name share one SQLXVariable, which
				// collects one position per occurrence.
				if (variableName.startsWith(delimiter))
				{	
					// if the host variable is an oracle pseudo column, throw the variable out.
					if (isOraclePseudoColumn(variableName))
						continue;
					// create a util variable
					SQLXVariable varUtil	= new SQLXVariable(0, variableName);
					// increment the host variable count
					hostPosition++;
					// create a variable position
					SQLXVariablePosition varPos	= new SQLXVariablePosition(statementCount, 
														  hostPosition, 
														  varStart);
					// assume that the variable is not already in the list
					boolean match = false;
					
					// Names are compared case-sensitively. hostPosition has already been
					// incremented, so it counts occurrences, not distinct names.
					for(int j = 0; j < hostVars.size(); j++)
					{   
						// get a host variable variable
						SQLXVariable tempVar	= (SQLXVariable)hostVars.get(j);
						// get the variable variable name
						String tempName			= tempVar.getName();
						// check to see if the current variable is already in the list
						if (tempName.equals(variableName))
						{
							match = true;
							tempVar.addToCount(varPos);
						}
					}
					// if the current variable is not in the list, then add it
					if (!match)
					{
						varUtil.addToCount(varPos);
						hostVars.add(varUtil);
					}
				}
				// if the host variable uses parameter markers and not variable names...
				else
				{
					// Each bare "?" becomes its own entry, created with 1 instead of 0, and is
					// never merged. Numbered markers such as "?1" are merged by name, like named
					// variables.
					String parmName = variableName;
					// if the parameter marker does not have a numeric suffix...
					if (parmName.equals("?"))
					{
						// create a util variable
						SQLXVariable varUtil	= new SQLXVariable(1, variableName);
						// increment the host variable count
						hostPosition++;
						// create a variable position
						SQLXVariablePosition varPos	= new SQLXVariablePosition(statementCount, 
															  hostPosition, 
															  varStart);
						varUtil.addToCount(varPos);
						hostVars.add(varUtil);
					}
					// if the parameter marker does have a numeric suffix...
					else
					{
						// if the host variable is an oracle pseudo column, throw the variable out.
						if (isOraclePseudoColumn(variableName))
							continue;
						// create a util variable
						SQLXVariable varUtil	= new SQLXVariable(0, variableName);
						// increment the host variable count
						hostPosition++;
						// create a variable position
						SQLXVariablePosition varPos	= new SQLXVariablePosition(statementCount, 
															  hostPosition, 
															  varStart);
						// assume that the variable is not already in the list
						boolean match = false;
						
						for(int j = 0; j < hostVars.size(); j++)
						{   
							// get a host variable variable
							SQLXVariable tempVar	= (SQLXVariable)hostVars.get(j);
							// get the variable variable name
							String tempName			= tempVar.getName();
							// check to see if the current variable is already in the list
							if (tempName.equals(variableName))
							{
								match = true;
								tempVar.addToCount(varPos);
							}
						}
						// if the current variable is not in the list, then add it
						if (!match)
						{
							varUtil.addToCount(varPos);
							hostVars.add(varUtil);
						}
					}
				}
			}
		}
	}
	
	/**
	 * A utility that adds an escape in front of each non-letter character
	 * of the passed in string.
	 * @param inHost The string to add the escape characters
	 * @return
	 */
	private String addEscapeChars(String inHost)
	{
		// Returns null for null input. Digits and punctuation are escaped as well; for example "#"
		// becomes "\#", while "ab" is unchanged.
		String returnString = null;
		
		if (inHost != null)
		{
			String tempChar		= "";
			int fullLength		= inHost.length();
			StringBuffer tempString	= new StringBuffer();
			
			for (int i = 0; i < fullLength; i++)
			{
				tempChar = inHost.substring(i, i + 1);
				
				if(!Character.isLetter(tempChar.charAt(0)))
				{
					tempString.append("\\" + tempChar);
				}
				else
				{
					tempString.append(tempChar);
				}
			}

			if (tempString.length() > 0)
				returnString = new String(tempString.toString());
		}
		
		return returnString;
	}
	
	/**
	 * This method sets the connection profile
	 * @param inProfile	The connection profile
	 */
	public void setConnectionProfile(IConnectionProfile inProfile)
	{
		connProfile = inProfile;
	}

	/**
	 * This method returns the DB Definition based on the Connection Profile passed in.
	 * @return
	 */
	public DatabaseDefinition getDBDef(IConnectionProfile connProfile)
	{
		return SQLXDBUtils.getDatabaseDefinition(connProfile);
	}
	
	/**
	 * This method determines whether the host variable passed in should be treated as an Oracle
	 * pseudo column.  If the variable is an Oracle pseudo column, it is left out of the list
	 * of variables found.
	 * @param varName	The variable name to examine
	 * @return			Whether or not the variable is an Oracle pseudo
	 */
	private boolean isOraclePseudoColumn(String varName)
	{
		// True only when a profile is set, the database is Oracle or DB2 LUW 9.7 or later, and the
		// name starts with ":NEW." or ":OLD." in any case. A version of 10 or above always
		// qualifies; version 9 needs a release of 7 or above, so 9.5 does not qualify. Without a
		// profile the result is always false.
		boolean isOracle = false;
		String upperVarName = varName.toUpperCase();
		
		// if the connection profile exists...
		if (connProfile != null)
		{
			// get the DataBase definition
			String product		= getDBDef(connProfile).getProduct();
			String version		= getDBDef(connProfile).getVersion();
			DatabaseTypeAndVersion dbTypeVer = new DatabaseTypeAndVersion(product, version);
			
			// if the profile DB is an Oracle DB or DB2 LUW 9.7 or later...
			if ((dbTypeVer.isOracle() || 
					(dbTypeVer.isDB2_UDB() && ((dbTypeVer.getVersion() >= 10 
														|| ((dbTypeVer.getVersion() >= 9) 
															&& (dbTypeVer.getRelease() >= 7))))))
				// if the variable starts with ":NEW." or ":OLD."...
				&& (upperVarName.startsWith(":NEW.") || upperVarName.startsWith(":OLD.")) )
			{
				// remember that the variable is an Oracle pseudo column
				isOracle = true;
			}
		}
		return isOracle;
	}
}
