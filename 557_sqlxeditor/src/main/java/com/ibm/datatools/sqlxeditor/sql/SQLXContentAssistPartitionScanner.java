package com.ibm.datatools.sqlxeditor.sql;

import com.ibm.datatools.sqlxeditor.util.CaseControlledMultiLineRule;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.text.rules.EndOfLineRule;
import org.eclipse.jface.text.rules.IPredicateRule;
import org.eclipse.jface.text.rules.IToken;
import org.eclipse.jface.text.rules.MultiLineRule;
import org.eclipse.jface.text.rules.RuleBasedPartitionScanner;
import org.eclipse.jface.text.rules.Token;

    /**
     * This is the SQL//extended version of contentAssistPartitionScanner.
     */
public class SQLXContentAssistPartitionScanner extends RuleBasedPartitionScanner
{
    	
    /**
     * Partitioning id under which the content assist partitioner is registered on a document;
     * getPartition looks partitions up by this same id, so both must stay in step.
     */
    public final static String ID = "_sqlContentAssistPartitioner"; //$NON-NLS-1$
    /**
     * Creates the default partition scanner.
     */
    public SQLXContentAssistPartitionScanner()
    {
        super();
               
        // Raw list because the rules are copied into an IPredicateRule array below; every rule
        // added here must be a predicate rule.
        List rules = new ArrayList();
        Token token = null;
        
        //comment
        token = new Token("__sql_comment__"); //$NON-NLS-1$
        // Comment rules are added before the statement rules so that a keyword such as "select"
        // inside a comment does not start a statement partition.
        rules.add(new EndOfLineRule("--", token)); //$NON-NLS-1$
        
    	token= new Token("__sql_multiline_comment__"); //$NON-NLS-1$
    	rules.add(new MultiLineRule("/*", "*/", token)); //$NON-NLS-1$ //$NON-NLS-2$
    	
        //quoted literal
    	token= new Token("__sql_quoted_literal__"); //$NON-NLS-1$
    	// Quoted literals come before the statement rules, so a semicolon inside a literal is
    	// consumed by the literal rather than ending a statement early.
    	rules.add(new MultiLineRule("'", "'", token)); //$NON-NLS-1$ //$NON-NLS-2$
    		
    	//delimited identifier
		IToken ctoken= new Token("__sql_delimited_identifier__"); //$NON-NLS-1$
		rules.add(new MultiLineRule("\"", "\"", ctoken)); //$NON-NLS-1$ //$NON-NLS-2$
		
		//select statements
		token= new Token("__sql_select_statement__"); //$NON-NLS-1$
		// A statement partition runs from its keyword to the next ";". A statement with no
		// terminating semicolon relies on the multi-line rule's end-of-input handling.
		rules.add(new CaseControlledMultiLineRule("select", ";", token)); //$NON-NLS-1$ //$NON-NLS-2$
		
		//select statements
		token= new Token("__sql_select_statement__"); //$NON-NLS-1$
		// A WITH statement gets the same select token, so content assist treats a common table
		// expression as a select.
		rules.add(new CaseControlledMultiLineRule("with", ";", token)); //$NON-NLS-1$ //$NON-NLS-2$
		
		//insert statements
        token = new Token("__sql_insert_statement__"); //$NON-NLS-1$
        rules.add(new CaseControlledMultiLineRule("insert", ";", token)); //$NON-NLS-1$
        //update statements
        token = new Token("__sql_update_statement__"); //$NON-NLS-1$
        rules.add(new CaseControlledMultiLineRule("update", ";", token)); //$NON-NLS-1$
        //delete statements
        token = new Token("__sql_delete_statement__"); //$NON-NLS-1$
        rules.add(new CaseControlledMultiLineRule("delete", ";", token)); //$NON-NLS-1$
        //create statements
        token = new Token("__sql_create_statement__"); //$NON-NLS-1$
        // CREATE is the only rule configured for inner blocks, because trigger bodies contain
        // semicolons between DECLARE/BEGIN and END that must not end the partition.
        CaseControlledMultiLineRule caseControlledMultiLineRule = new CaseControlledMultiLineRule("create", ";", token); //$NON-NLS-1$
        String[] includeTriggerBlockCommands = {"trigger"}; //$NON-NLS-1$
        caseControlledMultiLineRule.setIncludeInnerBlockCommands(includeTriggerBlockCommands); 
        String[] blockStartTags = {"declare", "begin"}; //$NON-NLS-1$ //$NON-NLS-2$
        caseControlledMultiLineRule.setInnerBlocksStartSequence(blockStartTags);
        // End tags pair by index with the start tags: "declare" and "begin" are both closed by
        // "end". Keep the two arrays the same length.
        String[] blockEndTags = {"end", "end"}; //$NON-NLS-1$ //$NON-NLS-2$
        caseControlledMultiLineRule.setInnerBlocksEndSequence(blockEndTags);
        rules.add(caseControlledMultiLineRule);
        //drop statements
        token = new Token("__sql_drop_statement__"); //$NON-NLS-1$
        rules.add(new CaseControlledMultiLineRule("drop", ";", token)); //$NON-NLS-1$
        //alter statements
        token = new Token("__sql_alter_statement__"); //$NON-NLS-1$
        rules.add(new CaseControlledMultiLineRule("alter", ";", token)); //$NON-NLS-1$
        //grant statements
        token = new Token("__sql_grant_statement__"); //$NON-NLS-1$
        rules.add(new CaseControlledMultiLineRule("grant", ";", token)); //$NON-NLS-1$
        //revoke statements
        token = new Token("__sql_revoke_statement__"); //$NON-NLS-1$
        rules.add(new CaseControlledMultiLineRule("revoke", ";", token)); //$NON-NLS-1$
        //commit statements
        token = new Token("__sql_commit_statement__"); //$NON-NLS-1$
        rules.add(new CaseControlledMultiLineRule("commit", ";", token)); //$NON-NLS-1$
        //rollback statements
        token = new Token("__sql_rollback_statement__"); //$NON-NLS-1$
        rules.add(new CaseControlledMultiLineRule("rollback", ";", token)); //$NON-NLS-1$
        //set statements
        token = new Token("__sql_set_statement__"); //$NON-NLS-1$
        rules.add(new CaseControlledMultiLineRule("set", ";", token)); //$NON-NLS-1$
        //call statements
        token = new Token("__sql_call_statement__"); //$NON-NLS-1$
        rules.add(new CaseControlledMultiLineRule("call", ";", token)); //$NON-NLS-1$
        
        IPredicateRule[] result= new IPredicateRule[rules.size()];
        rules.toArray(result);
        // The partitioner tries these rules in list order at each position, so earlier rules take
        // precedence when more than one could match.
        setPredicateRules(result);
        
    }
    
	/**
	 * Every token type created in the constructor must appear here, or FastPartitioner will not
	 * recognise it as a legal content type. The order of this list has no effect on matching.
	 */
	public static String[] getPartitionTypes() {
	    
		// A new array is built on each call, so callers may modify it without affecting other
		// callers.
		String[] types= new String[] {
	    	"__sql_comment__", //$NON-NLS-1$
	    	"__sql_multiline_comment__", //$NON-NLS-1$
	        "__sql_delimited_identifier__", //$NON-NLS-1$
	        "__sql_quoted_literal__", //$NON-NLS-1$
	        "__sql_select_statement__", //$NON-NLS-1$
	        "__sql_insert_statement__", //$NON-NLS-1$
	        "__sql_update_statement__", //$NON-NLS-1$
	        "__sql_delete_statement__", //$NON-NLS-1$
	        "__sql_call_statement__", //$NON-NLS-1$
	        "__sql_create_statement__", //$NON-NLS-1$
	        "__sql_drop_statement__", //$NON-NLS-1$
	        "__sql_alter_statement__", //$NON-NLS-1$
	        "__sql_grant_statement__", //$NON-NLS-1$
	        "__sql_revoke_statement__", //$NON-NLS-1$
	        "__sql_commit_statement__", //$NON-NLS-1$
	        "__sql_rollback_statement__", //$NON-NLS-1$
	        "__sql_set_statement__" //$NON-NLS-1$
	        
	    };
	    return types;
	}
}
