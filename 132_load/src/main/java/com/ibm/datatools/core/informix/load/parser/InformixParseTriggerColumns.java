package com.ibm.datatools.core.informix.load.parser;

import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Parse out the column name(s) from an update-able trigger. getTriggerColunName() returns
 * null when there are no more columns.
 */
public class InformixParseTriggerColumns {

	private StringTokenizer tokenizer = null;
	
	public InformixParseTriggerColumns()
	{
		super();
	}
	
	/**
	 * Returns true only when "UPDATE OF" is preceded by whitespace. The tokenizer splits on commas
	 * everything after OF, including any trailing trigger text.
	 */
	public boolean Parse(String TriggerBody)
	{
		boolean rc = false;
		
		String regex = ".*[\\s]+?UPDATE[\\s]+?OF(.*)";
		Pattern pattern = null;
	    pattern = Pattern.compile(regex, Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
      	Matcher matcher = pattern.matcher(TriggerBody);
      	if (matcher.matches())
      	{
      		rc = true;
      		
      		String m = matcher.group(1);
      		tokenizer = new StringTokenizer(m, ",");
      	}
      	
		return rc;
	}
	
	/**
	 * Each call uses up one comma-separated token. Only its first whitespace-separated word is
	 * returned, e.g. " c1 BEFORE" gives "c1".
	 */
	public String getTriggerColunName()
	{
		String sColName = null;
		
		if (tokenizer != null && tokenizer.hasMoreTokens())
		{
			StringTokenizer tmp_tokenizer = new StringTokenizer(tokenizer.nextToken());
			if (tmp_tokenizer.hasMoreTokens())
				sColName = tmp_tokenizer.nextToken().trim();
		}
		
		return sColName;
	}

}
