/*
 * Parses the text of a CREATE or REPLACE TRIGGER statement by matching an anchored regular
 * expression against the front of whatsLeft and replacing whatsLeft with what follows. The
 * constructor runs the whole parse, so a built object already holds the update column names,
 * correlation names, WHEN condition and action body. Any syntax mismatch surfaces as
 * TeradataDdlParseException from the constructor. The handle methods must run in the order
 * parseTriggerSql calls them, because each expects its clause at the start of the remaining text.
 * Identifier patterns come from the database definition's name validator.
 */
package com.ibm.datatools.teradata.ddl;

import com.ibm.datatools.teradata.util.rules.ITeradataNameValidator;
import com.ibm.datatools.teradata.util.rules.ReservedWordChecker;
import com.ibm.datatools.teradata.util.rules.TeradataNameValidator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;

public class ParsedTrigger
{
	private DatabaseDefinition dbDef;
	private ReservedWordChecker reservedWordChecker;
	
	public ParsedTrigger(DatabaseDefinition databaseDefinition, String triggerSql)
	throws TeradataDdlParseException
	{
		dbDef = databaseDefinition;
		reservedWordChecker = ReservedWordChecker.getReservedWordChecker(dbDef);
		ITeradataNameValidator nameValidator = TeradataNameValidator.getNameValidator(dbDef);
		// getIdentifier reads group 1 as the name and group 3 as the remainder of these patterns,
		// so they must share the three-group layout of the patterns below; both must be set before
		// parseTriggerSql runs.
		identifierPattern = nameValidator.getCapturingUnquotedNamePattern();
		quotedIdentifierPattern = nameValidator.getCapturingQuotedNamePattern();
		parseTriggerSql( triggerSql );
	}
	
	/**
	 * After a successful parse this has exactly one entry, because handleActionStatements adds at
	 * most one and throws when it added none.
	 */
	public List getActionStatements()
	{
		return java.util.Collections.unmodifiableList(actionStatements);
	}

	/**
	 * Empty unless the trigger is UPDATE OF a column list; names keep their written order, and
	 * quoted names are already dequoted.
	 */
	public List getUpdateColumnNames()
	{
		return Collections.unmodifiableList(updateColumnNames);
	}

	/**
	 * Correlation names are null when REFERENCING does not name them; if the same kind is named
	 * twice, the later name wins.
	 */
	public String getNewRow()
	{
		return newRow;
	}
	public String getNewTable()
	{
		return newTable;
	}
	public String getOldRow()
	{
		return oldRow;
	}
	public String getOldTable()
	{
		return oldTable;
	}
	/**
	 * Null without a WHEN clause; otherwise the trimmed text inside the outer WHEN parentheses.
	 */
	public String getSearchCondition()
	{
		return searchCondition;
	}

	/**
	 * After the trim and the appended ';', whatsLeft ends in ';' and has no trailing whitespace;
	 * handleWhen's length arithmetic depends on that.
	 */
	private void parseTriggerSql(String triggerSql)
	throws TeradataDdlParseException
	{
		whatsLeft = triggerSql.trim();
		if( ! whatsLeft.endsWith(";")) //$NON-NLS-1$
		{
			whatsLeft = whatsLeft + ";"; //$NON-NLS-1$
		}
		// Ability, order, referencing, granularity and WHEN are skipped silently when absent; the
		// other steps throw when their clause is missing.
		handleProlog();
		handleTriggerName();
		handleAbility();
		handleActionTime();
		handleActionType();
		handleSubjectTableName();
		handleOrder();
		handleCorrelationNames();
		handleGranularity();
		handleWhen();
		handleActionStatements();
	}
	private void handleProlog()
	throws TeradataDdlParseException
	{
		Matcher matcher = PROLOG_PATTERN.matcher(whatsLeft);
		if(matcher.matches())
			whatsLeft = matcher.group(WHATS_LEFT_GROUP);
		else
			throw new TeradataDdlParseException("not a Trigger");
	}
	/**
	 * The trigger name, optionally qualified as a.b, is consumed but not stored.
	 */
	private void handleTriggerName()
	throws TeradataDdlParseException
	{
		getIdentifier();
		Matcher matcher = DOT_PATTERN.matcher(whatsLeft);
		if(matcher.matches())
		{
			whatsLeft = matcher.group(WHATS_LEFT_GROUP);
			getIdentifier();
		}
	}
	/**
	 * An unquoted name is tried first and rejected if it is a reserved word; a double-quoted name
	 * may be a reserved word. Throws when neither form starts whatsLeft.
	 */
	private String getIdentifier()
	throws TeradataDdlParseException
	{
		Matcher identifermatcher = identifierPattern.matcher(whatsLeft);
		Matcher quoteMatcher = quotedIdentifierPattern.matcher(whatsLeft);
		if( identifermatcher.matches() )
		{
			String result = identifermatcher.group(SEARCHED_FOR_GROUP);
			if( reservedWordChecker.isReservedWord(result) )
				throw new TeradataDdlParseException("not an identifier");
			whatsLeft = identifermatcher.group(WHATS_LEFT_GROUP);
			return result;
		}
		else if( quoteMatcher.matches() )
		{
			String result = quoteMatcher.group(SEARCHED_FOR_GROUP);
			whatsLeft = quoteMatcher.group(WHATS_LEFT_GROUP);
			return dequoteIdentifier(result);
		}
		throw new TeradataDdlParseException("not an identifier");
	}
	/**
	 * Drops the first and last characters and collapses doubled quotes, so "a""b" (six characters
	 * with its outer quotes) becomes a"b.
	 */
	private String dequoteIdentifier(String quotedIdentifier)
	{
		String result = quotedIdentifier.substring(1, quotedIdentifier.length()-1);
		result = result.replaceAll(TWO_QUOTES, QUOTE);
		return result;
	}
	
	private void handleAbility()
	throws TeradataDdlParseException
	{
		Matcher matcher = ABILITY_PATTERN.matcher(whatsLeft);
		if(matcher.matches())
		{
			whatsLeft = matcher.group(WHATS_LEFT_GROUP);
		}
	}
	private void handleActionTime()
	throws TeradataDdlParseException
	{
		Matcher matcher = ACTION_TIME_PATTERN.matcher(whatsLeft);
		if(matcher.matches())
			whatsLeft = matcher.group(WHATS_LEFT_GROUP);
		else
			throw new TeradataDdlParseException("expected BEFORE or AFTER");
	}
	/**
	 * Each keyword needs whitespace after it, so INSERTS does not count as INSERT. Only UPDATE may
	 * take an OF column list, and ON is required after any of them.
	 */
	private void handleActionType()
	throws TeradataDdlParseException
	{
		Matcher matcher = INSERT_PATTERN.matcher(whatsLeft);
		if(matcher.matches())
			whatsLeft = matcher.group(WHATS_LEFT_GROUP);
		else 
		{
			matcher = DELETE_PATTERN.matcher(whatsLeft);
			if(matcher.matches())
				whatsLeft = matcher.group(WHATS_LEFT_GROUP);
			else 
			{
				matcher = UPDATE_PATTERN.matcher(whatsLeft);
				if(matcher.matches())
				{
					whatsLeft = matcher.group(WHATS_LEFT_GROUP);
					handleUpdateColumns();
				}
				else
				{
					throw new TeradataDdlParseException("expected INSERT, DELETE or UPDATE");
				}
			}
		}
		matcher = ON_PATTERN.matcher(whatsLeft);
		if(matcher.matches())
			whatsLeft = matcher.group(WHATS_LEFT_GROUP);
		else
			throw new TeradataDdlParseException("expected ON");
	}	
	/**
	 * OF is optional; after it come one or more comma-separated names, optionally in parentheses,
	 * and an opening parenthesis requires a closing one after the last name.
	 */
	private void handleUpdateColumns()
	throws TeradataDdlParseException
	{
		Matcher matcher = OF_PATTERN.matcher(whatsLeft);
		if(matcher.matches())
		{
			whatsLeft = matcher.group(WHATS_LEFT_GROUP);
			matcher = OPEN_PAREN_PATTERN.matcher(whatsLeft);
			boolean containedInParens = false;
			if(matcher.matches())
			{
				whatsLeft = matcher.group(WHATS_LEFT_GROUP);
				containedInParens = true;
			}
			addRequiredColumnName();
			if(containedInParens)
			{
				Matcher closeParenMatcher = CLOSE_PAREN_PATTERN.matcher(whatsLeft);
				if(!closeParenMatcher.matches())
					throw new TeradataDdlParseException("Expected closing parenthesis");
				whatsLeft = closeParenMatcher.group(WHATS_LEFT_GROUP);
			}
		}
	}
	/**
	 * Recurses once per comma, so OF (a, b, c) adds a, b, c in that order; a trailing comma makes
	 * getIdentifier throw.
	 */
	private void addRequiredColumnName()
	throws TeradataDdlParseException
	{
		String columnName = getIdentifier();
		updateColumnNames.add(columnName);
		Matcher matcher = COMMA_PATTERN.matcher(whatsLeft);
		if(matcher.matches())
		{
			whatsLeft = matcher.group(WHATS_LEFT_GROUP);
			addRequiredColumnName();
		}
	}
	/**
	 * The subject table name, optionally qualified, is consumed but not stored.
	 */
	private void handleSubjectTableName()
	throws TeradataDdlParseException
	{
		getIdentifier();
		Matcher matcher = DOT_PATTERN.matcher(whatsLeft);
		if(matcher.matches())
		{
			whatsLeft = matcher.group(WHATS_LEFT_GROUP);
			getIdentifier();
		}
	}
	private void handleOrder()
	throws TeradataDdlParseException
	{
		Matcher matcher = ORDER_PATTERN.matcher(whatsLeft);
		if (matcher.matches())
			whatsLeft = matcher.group(WHATS_LEFT_GROUP);
	}
	/**
	 * REFERENCING is optional, but once present at least one correlation name must follow it.
	 */
	private void handleCorrelationNames()
	throws TeradataDdlParseException
	{
		Matcher referencingMatcher = REFERENCING_PATTERN.matcher(whatsLeft);
		if (referencingMatcher.matches())
		{
			whatsLeft = referencingMatcher.group(WHATS_LEFT_GROUP);
			boolean stillLooking = true;
			boolean foundOne = false;
			foundOne = stillLooking(foundOne, stillLooking, referencingMatcher);
			if( ! foundOne )
				throw new TeradataDdlParseException("REFERENCING clause had no correlation names defined");
		}
	}
	// Consumes the correlation names and returns whether any was found
	private boolean stillLooking(boolean foundOne, boolean stillLooking, Matcher referencingMatcher) 
	throws TeradataDdlParseException
	{
		whatsLeft = referencingMatcher.group(WHATS_LEFT_GROUP);
		// Each pass consumes one correlation clause; the loop ends at the first text that fits
		// none of the four forms. Table forms are tested first because the row patterns make ROW
		// and AS optional: NEW TABLE AS t would otherwise match as NEW, and TABLE would then be
		// read as the name.
		while(stillLooking)
		{
			Matcher newTableMatcher = NEW_TABLE_PATTERN.matcher(whatsLeft);
			Matcher oldTableMatcher = OLD_TABLE_PATTERN.matcher(whatsLeft);
			Matcher newRowMatcher = NEW_ROW_PATTERN.matcher(whatsLeft);
			Matcher oldRowMatcher = OLD_ROW_PATTERN.matcher(whatsLeft);
			if(newTableMatcher.matches())
			{
				whatsLeft = newTableMatcher.group(WHATS_LEFT_GROUP);
				newTable = getIdentifier();
				foundOne = true;
				continue;
			}
			if(oldTableMatcher.matches())
			{
				whatsLeft = oldTableMatcher.group(WHATS_LEFT_GROUP);
				oldTable = getIdentifier();
				foundOne = true;
				continue;
			}
			if(newRowMatcher.matches())
			{
				whatsLeft = newRowMatcher.group(WHATS_LEFT_GROUP);
				newRow = getIdentifier();
				foundOne = true;
				continue;
			}
			if(oldRowMatcher.matches())
			{
				whatsLeft = oldRowMatcher.group(WHATS_LEFT_GROUP);
				oldRow = getIdentifier();
				foundOne = true;
				continue;
			}
			stillLooking = false;
		}
		return foundOne;
	}
	private void handleGranularity()
	throws TeradataDdlParseException
	{
		Matcher matcher = FOR_EACH_PATTERN.matcher(whatsLeft);
		if (matcher.matches())
			whatsLeft = matcher.group(WHATS_LEFT_GROUP);
	}
	/**
	 * WHEN is optional; when present, the condition runs to the parenthesis that closes the one
	 * matched with WHEN.
	 */
	private void handleWhen()
	throws TeradataDdlParseException
	{
		Matcher matcher = WHEN_PAREN_PATTERN.matcher(whatsLeft);
		if (matcher.matches())
		{
			whatsLeft = matcher.group(WHATS_LEFT_GROUP);
			String saveWhatsLeft = whatsLeft;
			// Depth starts at 1 because WHEN_PAREN_PATTERN already consumed the opening
			// parenthesis. Quoted literals come back as single tokens, so parentheses inside '...'
			// leave the depth unchanged. With unbalanced input the text runs out and getNextToken
			// throws.
			int parenLevel = 1;
			while( parenLevel > 0)
			{
				String nextToken = getNextToken();
				if( OPEN_PAREN.equals(nextToken) )
					parenLevel++;
				else if( CLOSE_PAREN.equals(nextToken) )
					parenLevel--;
				else
					continue;
			}
			// whatsLeft only loses characters from its front, so the length difference is what the
			// loop consumed. Example: with a > (1)) INSERT ...; left after WHEN (, the depth goes
			// 1, 2, 1, 0. The consumed a > (1)) minus its last ')' gives a > (1).
			int length = saveWhatsLeft.length() - whatsLeft.length();
			searchCondition = saveWhatsLeft.substring(0, length).trim();
			searchCondition = searchCondition.substring(0,searchCondition.length()-1).trim();
		}
	}
	/**
	 * BEGIN ATOMIC ( is tested first, since with a space after ATOMIC it also fits
	 * BEGIN_ATOMIC_PATTERN; the plain form comes last. Each greedy (.*) runs to the last END,
	 * ')END' or ')', so nested ones stay inside the body, which is stored whole as one string.
	 */
	private void handleActionStatements()
	throws TeradataDdlParseException
	{
		Matcher beginAtomicWithParenMatcher = BEGIN_ATOMIC_PAREN_PATTERN.matcher(whatsLeft);
		Matcher beginAtomicMatcher = BEGIN_ATOMIC_PATTERN.matcher(whatsLeft);
		Matcher openParenMatcher = OPEN_PAREN_PATTERN.matcher(whatsLeft);
		if (beginAtomicWithParenMatcher.matches())
		{
			whatsLeft = beginAtomicWithParenMatcher.group(WHATS_LEFT_GROUP);
			Matcher closeParenEndMatcher = CLOSE_PAREN_END_PATTERN.matcher(whatsLeft);
			if(closeParenEndMatcher.matches())
			{
				whatsLeft = closeParenEndMatcher.group(WHATS_LEFT_GROUP);
				actionStatements.add(closeParenEndMatcher.group(SEARCHED_FOR_GROUP).trim());
			}
		}
		else if (beginAtomicMatcher.matches())
		{
			whatsLeft = beginAtomicMatcher.group(WHATS_LEFT_GROUP);
			// For INSERT INTO t VALUES (1); END; the body stored is INSERT INTO t VALUES (1); and
			// ';' remains.
			Matcher endMatcher = END_PATTERN.matcher(whatsLeft);
			if (endMatcher.matches())
			{
				whatsLeft = endMatcher.group(WHATS_LEFT_GROUP);
				actionStatements.add(endMatcher.group(SEARCHED_FOR_GROUP).trim());
			}
		}
		else if (openParenMatcher.matches())
		{
			whatsLeft = openParenMatcher.group(WHATS_LEFT_GROUP);
			// For INSERT INTO t VALUES (1)); the last ')' closes the body, giving INSERT INTO t
			// VALUES (1).
			Matcher closeParenAndRestMatcher = CLOSE_PAREN_AND_REST_PATTERN.matcher(whatsLeft);
			if (closeParenAndRestMatcher.matches())
			{
				whatsLeft = closeParenAndRestMatcher.group(WHATS_LEFT_GROUP);
				actionStatements.add(closeParenAndRestMatcher.group(SEARCHED_FOR_GROUP).trim());
			}
		}
		else
		{
			// Keeps everything up to the last ';', the semicolon included.
			Matcher restOfStatementMatcher = REST_OF_STATEMENT_PATTERN.matcher(whatsLeft);
			if (restOfStatementMatcher.matches())
			{
				whatsLeft = restOfStatementMatcher.group(WHATS_LEFT_GROUP);
				actionStatements.add(restOfStatementMatcher.group(SEARCHED_FOR_GROUP).trim());
			}
		}
		// Also reached when a BEGIN ATOMIC or parenthesised body lacks its END or ')', since those
		// branches then add nothing.
		if( actionStatements.size() == 0 )
			throw new TeradataDdlParseException("No action statements");
	}
	
	/**
	 * Returns an unquoted identifier (reserved words are not rejected here, unlike getIdentifier),
	 * or a single-quoted literal. Otherwise it returns one character and trims whitespace from
	 * what remains.
	 */
	private String getNextToken()
	throws TeradataDdlParseException
	{
		if (whatsLeft.length() == 0)
			throw new TeradataDdlParseException("no tokens left in the SQL");
		Matcher identifierMatcher = identifierPattern.matcher(whatsLeft);
		if( identifierMatcher.matches() )
		{
			whatsLeft = identifierMatcher.group(WHATS_LEFT_GROUP);
			return identifierMatcher.group(SEARCHED_FOR_GROUP);
		}
		Matcher quotedLiteralMatcher = QUOTED_LITERAL_PATTERN.matcher(whatsLeft);
		if( quotedLiteralMatcher.matches() )
		{
			whatsLeft = quotedLiteralMatcher.group(WHATS_LEFT_GROUP);
			return quotedLiteralMatcher.group(SEARCHED_FOR_GROUP);
		}
		String token = whatsLeft.substring(0,1);
		whatsLeft = whatsLeft.substring(1).trim();
		return token;
	}

	private ArrayList actionStatements = new ArrayList();
  	private ArrayList updateColumnNames = new ArrayList();
  	private String newRow;
  	private String oldRow;
  	private String newTable;
  	private String oldTable;
  	private String searchCondition;
  	/**
  	 * The unparsed tail of the SQL; every handler reads its front and stores back what follows the
  	 * part it consumed.
  	 */
  	private String whatsLeft;
  	private Pattern identifierPattern;
  	private Pattern quotedIdentifierPattern;
  	/**
  	 * Most patterns below capture the clause in group 1, the whitespace after it in group 2 and
  	 * the rest in group 3. The END, CLOSE_PAREN and REST patterns instead capture the body in
  	 * group 1 and the terminator in group 2. \A with matches() pins the match to the start, and
  	 * DOTALL lets it span line breaks.
  	 */
  	private static final int SEARCHED_FOR_GROUP = 1;
  	private static final int WHITE_SPACE_GROUP = 2;
  	private static final int WHATS_LEFT_GROUP = 3;
  	private static final Pattern PROLOG_PATTERN = Pattern.compile("\\A((?:replace|create)\\s+trigger)(\\s*)(.*)", Pattern.CASE_INSENSITIVE|Pattern.MULTILINE|Pattern.DOTALL );
  	private static final Pattern DOT_PATTERN = Pattern.compile("\\A(\\.)(\\s*)(.*)", Pattern.CASE_INSENSITIVE|Pattern.MULTILINE|Pattern.DOTALL );
  	private static final Pattern ABILITY_PATTERN = Pattern.compile("\\A(enabled|disabled)(\\s*)(.*)", Pattern.CASE_INSENSITIVE|Pattern.MULTILINE|Pattern.DOTALL );
  	private static final Pattern ACTION_TIME_PATTERN = Pattern.compile("\\A(before|after)(\\s*)(.*)", Pattern.CASE_INSENSITIVE|Pattern.MULTILINE|Pattern.DOTALL );
  	private static final Pattern INSERT_PATTERN = Pattern.compile("\\A(insert)(\\s+)(.*)", Pattern.CASE_INSENSITIVE|Pattern.MULTILINE|Pattern.DOTALL );
  	private static final Pattern DELETE_PATTERN = Pattern.compile("\\A(delete)(\\s+)(.*)", Pattern.CASE_INSENSITIVE|Pattern.MULTILINE|Pattern.DOTALL );
  	private static final Pattern UPDATE_PATTERN = Pattern.compile("\\A(update)(\\s+)(.*)", Pattern.CASE_INSENSITIVE|Pattern.MULTILINE|Pattern.DOTALL );
  	private static final Pattern OF_PATTERN = Pattern.compile("\\A(of)(\\s*)(.*)", Pattern.CASE_INSENSITIVE|Pattern.MULTILINE|Pattern.DOTALL );
  	private static final Pattern ON_PATTERN = Pattern.compile("\\A(on)(\\s*)(.*)", Pattern.CASE_INSENSITIVE|Pattern.MULTILINE|Pattern.DOTALL );
  	private static final Pattern OPEN_PAREN_PATTERN = Pattern.compile("\\A(\\()(\\s*)(.*)", Pattern.CASE_INSENSITIVE|Pattern.MULTILINE|Pattern.DOTALL );
  	private static final Pattern CLOSE_PAREN_PATTERN = Pattern.compile("\\A(\\))(\\s*)(.*)", Pattern.CASE_INSENSITIVE|Pattern.MULTILINE|Pattern.DOTALL );
  	private static final Pattern COMMA_PATTERN = Pattern.compile("\\A(,)(\\s*)(.*)", Pattern.CASE_INSENSITIVE|Pattern.MULTILINE|Pattern.DOTALL );
  	private static final Pattern ORDER_PATTERN = Pattern.compile("\\A(order\\s+[0-9]+)(\\s*)(.*)", Pattern.CASE_INSENSITIVE|Pattern.MULTILINE|Pattern.DOTALL );
  	private static final Pattern REFERENCING_PATTERN = Pattern.compile("\\A(referencing)(\\s+)(.*)", Pattern.CASE_INSENSITIVE|Pattern.MULTILINE|Pattern.DOTALL );
  	/**
  	 * ROW and AS are optional, so OLD o, OLD AS o, OLD ROW o and OLD ROW AS o all match.
  	 */
  	private static final Pattern OLD_ROW_PATTERN = Pattern.compile("\\A(old(?:\\s+row|)(?:\\s+as|))(\\s*)(.*)", Pattern.CASE_INSENSITIVE|Pattern.MULTILINE|Pattern.DOTALL );
  	private static final Pattern NEW_ROW_PATTERN = Pattern.compile("\\A(new(?:\\s+row|)(?:\\s+as|))(\\s*)(.*)", Pattern.CASE_INSENSITIVE|Pattern.MULTILINE|Pattern.DOTALL );
  	private static final Pattern OLD_TABLE_PATTERN = Pattern.compile("\\A((?:old\\s+table|old_table)(?:\\s+as|))(\\s*)(.*)", Pattern.CASE_INSENSITIVE|Pattern.MULTILINE|Pattern.DOTALL );
  	private static final Pattern NEW_TABLE_PATTERN = Pattern.compile("\\A((?:new\\s+table|new_table)(?:\\s+as|))(\\s*)(.*)", Pattern.CASE_INSENSITIVE|Pattern.MULTILINE|Pattern.DOTALL );
  	private static final Pattern FOR_EACH_PATTERN = Pattern.compile("\\A(for\\s+each\\s+(?:row|statement))(\\s*)(.*)", Pattern.CASE_INSENSITIVE|Pattern.MULTILINE|Pattern.DOTALL );
  	private static final Pattern WHEN_PAREN_PATTERN = Pattern.compile("\\A(when\\s*\\()(\\s*)(.*)", Pattern.CASE_INSENSITIVE|Pattern.MULTILINE|Pattern.DOTALL );
  	/**
  	 * A literal may contain doubled quotes, as in 'it''s', but no line break.
  	 */
  	private static final Pattern QUOTED_LITERAL_PATTERN = Pattern.compile("\\A('(?:[^'\\r\\n]|'')*')(\\s*)(.*)", Pattern.CASE_INSENSITIVE|Pattern.MULTILINE|Pattern.DOTALL );
  	private static final Pattern BEGIN_ATOMIC_PATTERN = Pattern.compile("\\A(begin\\s+atomic)(\\s+)(.*)", Pattern.CASE_INSENSITIVE|Pattern.MULTILINE|Pattern.DOTALL );
  	private static final Pattern BEGIN_ATOMIC_PAREN_PATTERN = Pattern.compile("\\A(begin\\s+atomic\\s*\\()(\\s*)(.*)", Pattern.CASE_INSENSITIVE|Pattern.MULTILINE|Pattern.DOTALL );
  	private static final Pattern END_PATTERN = Pattern.compile("\\A(.*)(end)(.*)", Pattern.CASE_INSENSITIVE|Pattern.MULTILINE|Pattern.DOTALL );
  	private static final Pattern CLOSE_PAREN_END_PATTERN = Pattern.compile("\\A(.*)(\\)\\s*end)(.*)", Pattern.CASE_INSENSITIVE|Pattern.MULTILINE|Pattern.DOTALL );
  	private static final Pattern CLOSE_PAREN_AND_REST_PATTERN = Pattern.compile("\\A(.*)(\\))(.*)", Pattern.CASE_INSENSITIVE|Pattern.MULTILINE|Pattern.DOTALL );
  	private static final Pattern REST_OF_STATEMENT_PATTERN = Pattern.compile("\\A(.*;)(\\s*(?:;|))(.*)", Pattern.CASE_INSENSITIVE|Pattern.MULTILINE|Pattern.DOTALL );
  	private static final String QUOTE = "\""; //$NON-NLS-1$
	private static final String TWO_QUOTES	= "\"\""; //$NON-NLS-1$
	private static final String OPEN_PAREN = "(";
	private static final String CLOSE_PAREN = ")";

}
