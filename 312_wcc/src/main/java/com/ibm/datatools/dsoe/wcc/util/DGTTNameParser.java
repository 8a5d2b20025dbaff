package com.ibm.datatools.dsoe.wcc.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DGTTNameParser {
	
	private String ddl;
	private String tableName;
	private boolean isMatch;
	
	public DGTTNameParser(String ddl){
		this.ddl=ddl;
	}
	
	public void parseDDL(){
		//check if ddl is null
		if (ddl == null)
			return;	
		//trim right and left
		ddl=ddl.trim();		
		//cut before table name
		ddl = cutLeftByPattern("DECLARE\\s+GLOBAL\\s+TEMPORARY\\s+TABLE\\s+",Pattern.CASE_INSENSITIVE);
	}
	
	public void parseTableName(){
		//check if ddl is null
		if (ddl == null)
			return;	
		//trim right and left
		ddl=ddl.trim();	
		//parse ddl
		parseDDL();
		if(!isMatch){			
			return;
		}
		//cut before keyword "SESSION"
		ddl = cutLeftByPattern("SESSION\\s*\\.\\s*",Pattern.CASE_INSENSITIVE);
		// Falls back to a quoted SESSION qualifier. This pattern is case-sensitive.
		if(!isMatch){
			//cut before keyword "\"SESSION\""
			ddl = cutLeftByPattern("\\\"+SESSION\\\"+(\\s)*\\.(\\s)*");
		}
		//cut before white space
		ddl = cutLeftByPattern("[^\\.^\\s\\(\"]+(\\s+|\\()");
		if(isMatch){
			return;
		}
		//cut before qualifier
		ddl = cutLeftByPattern("\"([^\\\\\"]*(\\\\\"|\"\"))*[^\\\\\"]*\\\"(\\s+|\\()");
	}
	
	protected String cutLeftByPattern(String patternStr) {
		return cutLeftByPattern(patternStr,0);
	}

	/**
	 * Only a match starting at position 0 consumes text. The table name becomes the match minus
	 * its last character and surrounding whitespace, and the rest of the DDL is kept. If the pattern is not found at all,
	 * isMatch is false, as for a match further on.
	 */
	protected String cutLeftByPattern(String patternStr, int parms) {

		Pattern pattern = Pattern.compile(patternStr, parms);
		Matcher matcher = pattern.matcher(ddl);
		if (matcher.find()) {
			if (matcher.start() == 0) {
				isMatch=true;
				tableName=ddl.substring(0, matcher.end() - 1).trim();
				ddl = ddl.substring(matcher.end());				
			} else
				isMatch=false;
		} else
			isMatch=false;
		return ddl;
	}
	
	public String getTableName(){
		return  tableName;
	}
	
	public boolean isMatch(){
		return isMatch;
	}
	
}
