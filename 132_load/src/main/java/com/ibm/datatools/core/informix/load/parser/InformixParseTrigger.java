/*
 * Splits an Informix trigger action body into BEFORE, FOR EACH ROW and AFTER clauses, then pulls
 * each clause's optional WHEN condition and its parenthesised statement list out into fields.
 * Parse cuts clauses off the end of the body in the order AFTER, FOR EACH ROW, BEFORE, and passes
 * each found clause to parseTriggerAction. parseTriggerAction uses findMatchingSet to locate
 * balanced parentheses. The getters should be called after Parse, and return an empty string for
 * anything not found.
 */
package com.ibm.datatools.core.informix.load.parser;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class InformixParseTrigger {

	/**
	 * Tells parseTriggerAction which set of WHEN and statement fields to fill.
	 */
	private enum InformixTriggeraActionType {BEFORE_ACTION, FOR_EACH_ACTION, AFTER_ACTION};
	
	/**
	 * Raw clause text, from its keyword up to the start of the next clause or the end of the body.
	 */
	private String sBeforeAction = null;
	private String sForEachAction = null;
	private String sAfterAction = null;

	/**
	 * Text inside the clause's statement parentheses, trimmed.
	 */
	private String sBeforeActionStmts = null;
	private String sForEachActionStmts = null;
	private String sAfterActionStmts = null;

	/**
	 * Condition text between the WHEN parentheses, stored untrimmed.
	 */
	private String sBeforeWhen = null;
	private String sForEachWhen = null;
	private String sAfterWhen = null;
	
	public InformixParseTrigger()
	{
		super();
	}
	
	/**
	 * Each getter maps an unset field to an empty string, so callers never receive null.
	 */
	public String getBeforeWhen()
	{
		if (sBeforeWhen == null)
			return "";
		return sBeforeWhen;
	}
	
	public String getForEachWhen()
	{
		if (sForEachWhen == null)
			return "";
		return sForEachWhen;		
	}
	
	public String getAfterWhen()
	{
		if (sAfterWhen == null)
			return "";
		return sAfterWhen;		
	}
	
	public String getBeforeActionStmts()
	{
		if (sBeforeActionStmts == null)
			return "";
		return sBeforeActionStmts;
	}
	
	public String getForEachActionStmts()
	{
		if (sForEachActionStmts == null)
			return "";
		return sForEachActionStmts;		
	}
	
	public String getAfterActionStmts()
	{
		if (sAfterActionStmts == null)
			return "";
		return sAfterActionStmts;		
	}

	public void Parse(String body)
	{
		int offset = 0;
		String s = null;
		String newBody = body;

	    String regex = null;
	    
	    // parse AFTER action first, in case we find some text in the action part that might look like 
	    // BEFORE or FOR EACH ROW
	    regex = "(.*)[\\s]*?AFTER[\\s]+?(.*)";
	  	// The greedy first group makes the last AFTER followed by whitespace win, and the offset
	  	// lands on the keyword itself; cutting the body there hides that clause from the later
	  	// searches.
	  	if ((offset = getTriggerActionStatementOffset(newBody, regex)) >= 0)
		{
	  		sAfterAction = newBody.substring(offset);
		    s = newBody.substring(0,offset);
	  		newBody = s;
		}
	    
	  	// need to do this so that we don't find FOR EACH ROW before BEFORE when BEFORE is null
	    regex = "(.*)[\\s]*?FOR[\\s]+?EACH[\\s]+?ROW[\\s]+?(.*)";
	  	if ((offset = getTriggerActionStatementOffset(newBody, regex)) >= 0)
		{
	  		sForEachAction = newBody.substring(offset);
		    s = newBody.substring(0,offset);
	  		newBody = s;
		}

	    // This pattern has one group, so a match means the remaining text starts with BEFORE, and
	    // the offset is 0.
	    regex = "[\\s]*?BEFORE[\\s]+?(.*)";
	  	if ((offset = getTriggerActionStatementOffset(newBody, regex)) >= 0)
		{
	  		sBeforeAction = newBody.substring(offset);
		}
	    
	  	// got each of the 3 raw action clauses, so now parse those clauses below
	  	if (sBeforeAction != null)
	  		parseTriggerAction(sBeforeAction, InformixTriggeraActionType.BEFORE_ACTION);
	  	if (sForEachAction != null)
	  		parseTriggerAction(sForEachAction, InformixTriggeraActionType.FOR_EACH_ACTION);
	  	if (sAfterAction != null)
	  		parseTriggerAction(sAfterAction, InformixTriggeraActionType.AFTER_ACTION);
	  	
	}

	private int getTriggerActionStatementOffset(String body, String regex)
	{
		Pattern pattern = null;

		int offset = -1;
		
		pattern =  Pattern.compile(regex, Pattern.CASE_INSENSITIVE | Pattern.DOTALL);			
		Matcher matcher = pattern.matcher(body);
		// matches() must cover the whole string, so -1 means the keyword was not found.
		if (matcher.matches())
		{
			int gc = matcher.groupCount();
			// With two groups, the length of group 1 is the keyword's index; the single-group
			// BEFORE pattern gives 0 instead.
			if (gc == 2)
			{
				String s1 = matcher.group(1);
	    		offset = s1.length();
			}
		    else
		    	offset = 0;
		}
		return offset;
	}
	
	private void parseTriggerAction(String actionClause, InformixTriggeraActionType ActionType)
	{
		String actionStmts = null;
		
	    String regex = "([^(]*)[\\s]*?WHEN[\\s]*?\\u0028(.*)";
	    Pattern pattern = Pattern.compile(regex, Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
	    
	    Matcher matcher = pattern.matcher(actionClause);
	    // Because group 1 excludes '(', WHEN must come before any parenthesis, so the first '('
	    // opens the condition.
	    if (matcher.matches())
	    {
	    	int whenPos = findMatchingSet(actionClause);
	    	if (whenPos >= 0)
	    	{
	    		String whenClause = actionClause.substring(actionClause.indexOf("(")+1, whenPos);
	    		if (ActionType == InformixTriggeraActionType.BEFORE_ACTION)
	    			sBeforeWhen = whenClause;
	    		if (ActionType == InformixTriggeraActionType.FOR_EACH_ACTION)
	    			sForEachWhen = whenClause;
	    		if (ActionType == InformixTriggeraActionType.AFTER_ACTION)
	    			sAfterWhen = whenClause;
	    			
	    		// After the condition's closing parenthesis, the next balanced group holds the
	    		// statements, e.g. " (UPDATE t SET a=1)".
	    		String ab = actionClause.substring(whenPos+1);
	    		int actionPos = findMatchingSet(ab);
	    		actionStmts = ab.substring(ab.indexOf("(")+1, actionPos);
	    	}	 
	    }
	    else
	    {
	    	// no WHEN clause: take the statements from the outer () after the action keyword
	    	if (ActionType == InformixTriggeraActionType.BEFORE_ACTION)
	    		regex = "[\\s]*?BEFORE[\\s]+?(.*)";
	    	if (ActionType == InformixTriggeraActionType.FOR_EACH_ACTION)
	    		regex = "[\\s]*?FOR[\\s]+?EACH[\\s]+?ROW[\\s]+?(.*)";
	    	if (ActionType == InformixTriggeraActionType.AFTER_ACTION)
	    		regex = "[\\s]*?AFTER[\\s]+?(.*)";
	    	
	    	Pattern pattern2 = null;

	    	pattern2 =  Pattern.compile(regex, Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
			Matcher matcher2 = pattern2.matcher(actionClause);
			if (matcher2.matches())
			{
				// Group 1 drops the keyword; the first balanced parenthesised group in the rest is
				// the statement list.
				String ab = matcher2.group(1);
	    		int actionPos = findMatchingSet(ab);
	    		actionStmts = ab.substring(ab.indexOf("(")+1, actionPos);
			}
	    }
	    	
    	if (ActionType == InformixTriggeraActionType.BEFORE_ACTION)
    		sBeforeActionStmts = actionStmts.trim();
    	if (ActionType == InformixTriggeraActionType.FOR_EACH_ACTION)
    		sForEachActionStmts = actionStmts.trim();
    	if (ActionType == InformixTriggeraActionType.AFTER_ACTION)
    		sAfterActionStmts = actionStmts.trim();	    

	}
	    	
	/**
	 * Returns the index of the ')' that closes the first '(' in body, skipping nested pairs.
	 */
	private int findMatchingSet(String body)
	{
		int pos = -1;
		
		// this is the number of (), 0 means that we have a match
		int matches = 0;
		
		for (int i=0; i < body.length(); i++)
		{
			if (body.charAt(i) == '(')
			{
				matches++;
			}
			else if  (body.charAt(i) == ')')
			{
				matches--;				
				// The depth returns to zero only at the partner of the first '('; "(a(b)) (c)"
				// gives 5.
				if (matches == 0)
				{
					pos = i;
					break;
				}
			}
		}
		
		// Stays -1 when there is no '(' or the first group never closes.
		return pos;
	}

}
