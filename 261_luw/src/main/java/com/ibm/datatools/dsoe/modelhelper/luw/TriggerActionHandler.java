/*
 * Follows the parse actions a SQL parser reports for a trigger statement and records the trigger's
 * base table and its OLD/NEW transition names. Each call to handleParseAction first stores
 * identifier token texts on a stack. It then hands the action to the handler for the clause
 * expected after currentState. A handler that sees one of its action codes moves the state one
 * step on and pops identifiers into the table or transition fields. Callers read those fields
 * through the getters after parsing ends.
 */
package com.ibm.datatools.dsoe.modelhelper.luw;

import com.ibm.db.parsers.sql.parser.ISQLParseActionHandler;
import com.ibm.db.parsers.sql.parser.ISQLParser;

import java.util.Stack;

import lpg.runtime.IPrsStream;

public class TriggerActionHandler implements ISQLParseActionHandler
{
	String name;
	String time = null;
	String transitionList = null;
	/**
	 * Identifier texts, pushed by action 1978 in any state and popped newest first by
	 * getIdentifier; handlers go by its depth, so entries left unpopped change how later names are
	 * read.
	 */
	Stack<String> identifiers = new Stack<String>();
	boolean startRecording = true;
	int bodyStart = 0;
	/**
	 * Highest first right-hand token index among actions that reach the state dispatch while
	 * startRecording is set; actions 1978, 3341 and 1615 return before this update.
	 */
	int longestIndex = 0;

	/**
	 * These names start as empty strings and keep them when no matching clause is seen, so the
	 * getters then return "" rather than null.
	 */
	private String schemaName = "";
	private String tabName = "";

	private String transitionNamePlaceHolder = "";
	private String newTransitionVariableName = "";
	private String oldTransitionVariableName = "";
	private String newTransitionTableName = "";
	private String oldTransitionTableName = "";

	@SuppressWarnings("unused")
	private enum crt_sqlpl_trig_states
	{
		nowhere,
		create_verb,
		trigger_name,
		trigger_time,
		triggering_action,
		table_name,
		opt_trigger_ref,
		trig_granularity,
		opt_db2sql,
		trigd_action
	};

	/**
	 * Names the last clause matched; the dispatch calls the handler of the clause after it, so the
	 * state only moves forward one step at a time.
	 */
	private crt_sqlpl_trig_states currentState = crt_sqlpl_trig_states.nowhere;

	public void handleParseAction(ISQLParser parser, int actionID, int subcodeID)
	{
		if (actionID == 1978)
		{
			String identifier = identifier(parser);
			identifiers.push(identifier);
			return;
		}
		if (actionID == 3341)
		{
			IPrsStream tStr = parser.getIPrsStream();
			int tokIdx = parser.getRhsTokenIndex(1);

			tStr.getLine(tokIdx);
			tStr.getColumn(tokIdx);

			bodyStart = tokIdx;
			return;
		}

		// Prints the tokens from bodyStart (0 until action 3341 sets it) up to this rule's first
		// token; unlike the actions above, this one does not return and also goes on to the state
		// dispatch.
		if (actionID == 2825)
		{
			IPrsStream tStr = parser.getIPrsStream();

			System.err.println(tStr.toString(bodyStart, parser.getRhsTokenIndex(1)));
		}

		if (actionID == 1615)
		{
			startRecording = true;
			return;
		}

		if (startRecording)
		{
			int index = parser.getRhsTokenIndex(1);
			if (index > longestIndex)
			{
				longestIndex = index;
			}
		}

		// A handler that does not know the action code returns false and leaves the state as it
		// is, so unrelated actions pass by until a matching one arrives.
		switch (currentState)
		{
			case nowhere:
				create_verb(parser, actionID);
				break;

			case create_verb:
				trigger_name(parser, actionID);
				break;

			case trigger_name:
				trigger_time(parser, actionID);
				break;

			case trigger_time:
				triggering_action(parser, actionID);
				break;

			case triggering_action:
				table_name(parser, actionID);
				break;
			case table_name:
				opt_trigger_ref(parser, actionID);
				break;
			case opt_trigger_ref:
				trig_granularity(parser, actionID);
				break;

			case trig_granularity:
				opt_db2sql(parser, actionID);
				break;
			case opt_db2sql:
				trigd_action(parser, actionID);
				break;

			default:
				break;
		}
	}

	private boolean create_verb(ISQLParser parser, int actionCode)
	{
		if (actionCode == 1540)
		{
			currentState = crt_sqlpl_trig_states.create_verb;
			return true;
		}
		return false;
	}

	/**
	 * The popped trigger-name parts are discarded: 3004 pops one entry and 3005 pops two, which
	 * clears them off the stack so table_name later counts only the table's parts.
	 */
	private boolean trigger_name(ISQLParser parser, int actionCode)
	{
		if (actionCode == 3004)
		{
			getIdentifier();
			currentState = crt_sqlpl_trig_states.trigger_name;
			return true;
		}
		else if (actionCode == 3005)
		{
			getIdentifier();
			getIdentifier();
			currentState = crt_sqlpl_trig_states.trigger_name;
			return true;
		}
		return false;
	}

	private boolean trigger_time(ISQLParser parser, int actionCode)
	{
		// Until time is set, every action goes to time_keywd and the state stays trigger_name;
		// once BEFORE, AFTER or INSTEAD_OF is recorded, 3006 or 3007 moves the state on.
		if (time == null)
		{
			time_keywd(parser, actionCode);
			return true;
		}
		else if (actionCode == 3006)
		{
			currentState = crt_sqlpl_trig_states.trigger_time;
			return true;
		}
		else if (actionCode == 3007)
		{
			currentState = crt_sqlpl_trig_states.trigger_time;
			return true;
		}
		return false;
	}

	private boolean time_keywd(ISQLParser parser, int actionCode)
	{
		if (actionCode == 2964)
		{
			time = "BEFORE";
			return true;
		}
		else if (actionCode == 2963)
		{
			time = "AFTER";
			return true;
		}
		else if (actionCode == 2965)
		{
			time = "INSTEAD_OF";
			return true;
		}
		return false;
	}

	private boolean triggering_action(ISQLParser parser, int actionCode)
	{
		switch (actionCode)
		{
			case 3000:
				currentState = crt_sqlpl_trig_states.triggering_action;
				break;

			case 3001:
				currentState = crt_sqlpl_trig_states.triggering_action;
				break;

			case 3002:
				currentState = crt_sqlpl_trig_states.triggering_action;
				break;

			case 3003:
				currentState = crt_sqlpl_trig_states.triggering_action;
				break;
			default:
				return false;
		}
		return true;
	}

	private boolean table_name(ISQLParser parser, int actionCode)
	{
		// Decides by stack depth, not by action code, so leftover identifiers change how the name
		// is read: with one entry only tabName is set and schemaName stays empty.
		if (identifiers.size() == 1)
		{
			String tableName = getIdentifier();
			tabName = tableName;
			System.err.println("tableName = " + tableName);

			currentState = crt_sqlpl_trig_states.table_name;
			return true;
		}
		else if (identifiers.size() == 2)
		{
			// The top of the stack is the last part pushed: if S then T were pushed, tableName is
			// T and tableSchema is S.
			String tableName = getIdentifier();
			String tableSchema = getIdentifier();

			schemaName = tableSchema;
			tabName = tableName;

			System.err.println("tableName = " + tableSchema + "." + tableName);
			currentState = crt_sqlpl_trig_states.table_name;
			return true;
		}
		else if (identifiers.size() == 3)
		{
			String tableName = getIdentifier();
			String tableSchema = getIdentifier();
			// The third pop is only printed; schemaName and tabName are set as in the two-part
			// case.
			String locationName = getIdentifier();

			schemaName = tableSchema;
			tabName = tableName;

			System.err.println("tableName = " + locationName + tableSchema + "." + tableName);
			currentState = crt_sqlpl_trig_states.table_name;
			return true;
		}
		return false;
	}

	private boolean opt_trigger_ref(ISQLParser parser, int actionCode)
	{
		// Transition clauses are handled while the state stays table_name, so any number of them
		// can come before action 2315 moves it to opt_trigger_ref.
		if (transition_list(parser, actionCode))
			return true;
		else if (actionCode == 2315)
		{
			currentState = crt_sqlpl_trig_states.opt_trigger_ref;
			return true;
		}
		else
		{
			return false;
		}
	}

	private boolean transition_list(ISQLParser parser, int actionCode)
	{
		if (transition(parser, actionCode))
			return true;
		else if (actionCode == 2986)
			return true;
		else if (actionCode == 2987)
			return true;
		return false;
	}

	private boolean transition(ISQLParser parser, int actionCode)
	{
		// as_clause runs first so action 1267 can store the name in transitionNamePlaceHolder
		// before actions 3343 to 3346 copy it. A keyword action that came first would copy the
		// earlier placeholder instead, which is empty at the start.
		if (as_clause(parser, actionCode))
		{
			return true;
		}

		switch (actionCode)
		{
			case 3343:
				oldTransitionVariableName = transitionNamePlaceHolder;
				System.out.println("OLD");
				break;
			case 3344:
				newTransitionVariableName = transitionNamePlaceHolder;
				System.out.println("NEW");
				break;
			case 3345:
				oldTransitionTableName = transitionNamePlaceHolder;
				System.out.println("OLD_TABLE");
				break;
			case 3346:
				newTransitionTableName = transitionNamePlaceHolder;
				System.out.println("NEW_TABLE");
				break;
			case 3347:
			case 3348:
				break;
			default:
				return false;
		}
		return true;
	}

	private boolean opt_db2sql(ISQLParser parser, int actionID)
	{
		if (actionID == 3334)
		{
			currentState = crt_sqlpl_trig_states.opt_db2sql;
			return true;
		}
		else if (actionID == 3335)
		{
			currentState = crt_sqlpl_trig_states.opt_db2sql;
			return true;
		}

		return false;
	}

	private boolean opt_row(ISQLParser parser, int actionCode)
	{
		return true;
	}

	private boolean as_clause(ISQLParser parser, int actionCode)
	{
		// With an empty stack, 1267 and 1268 fall through to transition's switch, match no case
		// there and make it return false.
		if (identifiers.isEmpty())
		{
			return false;
		}
		// 1268 pops the name and drops it, while 1267 below keeps it as the placeholder for the
		// next transition keyword action.
		if (actionCode == 1268)
		{
			String identifier = getIdentifier();
			System.err.println("identifier = " + identifier);
			return true;
		}
		else if (actionCode == 1267)
		{
			String identifier = getIdentifier();
			transitionNamePlaceHolder = identifier;
			System.err.println("identifier = " + identifier);
			return true;
		}
		return false;
	}

	private boolean trig_granularity(ISQLParser parser, int actionID)
	{
		if (actionID == 3008)
		{
			currentState = crt_sqlpl_trig_states.trig_granularity;
			return true;
		}

		if (actionID == 3009)
		{
			currentState = crt_sqlpl_trig_states.trig_granularity;
			return true;
		}
		return false;
	}

	/**
	 * Never changes the state and always returns true, so after opt_db2sql every further action
	 * ends up here.
	 */
	private boolean trigd_action(ISQLParser parser, int actionID)
	{
		opt_ctopt_list(parser, actionID);

		opt_trigger_when(parser, actionID);

		return true;
	}

	private boolean opt_trigger_when(ISQLParser parser, int actionID)
	{
		if (actionID == 2316)
			return true;
		if (actionID == 435)
			return true;
		return false;
	}

	private boolean opt_ctopt_list(ISQLParser parser, int actionID)
	{
		ctopt_list(parser, actionID);
		return true;
	}

	private boolean ctopt_list(ISQLParser parser, int actionID)
	{
		ctopt(parser, actionID);

		if (actionID == 3339)
			return true;

		if (actionID == 3340)
			return true;

		return false;
	}

	private boolean ctopt(ISQLParser parser, int actionID)
	{
		return true;
	}

	/*
	 * Returns the text of the first token of the current rule.
	 */
	private String identifier(ISQLParser parser)
	{
		IPrsStream tStr = parser.getIPrsStream();
		int tokIdx = parser.getRhsTokenIndex(1);

		tStr.getLine(tokIdx);
		tStr.getColumn(tokIdx);

		String identifier = tStr.getTokenText(tokIdx);
		return identifier;
	}

	/**
	 * Returns null on an empty stack instead of throwing, so a handler that pops more than was
	 * pushed gets null names.
	 */
	private String getIdentifier()
	{
		if (!identifiers.isEmpty())
			return identifiers.pop();
		return null;
	}

	public void reset()
	{
	}

	public String getTabName()
	{
		return tabName;
	}

	public void setTabName(String tabName)
	{
		this.tabName = tabName;
	}

	public String getSchemaName()
	{
		return schemaName;
	}

	public void setSchemaName(String schemaName)
	{
		this.schemaName = schemaName;
	}

	public String getNewTransitionVariableName()
	{
		return newTransitionVariableName;
	}

	public void setNewTransitionVariableName(String newTransitionVariableName)
	{
		this.newTransitionVariableName = newTransitionVariableName;
	}

	public String getOldTransitionVariableName()
	{
		return oldTransitionVariableName;
	}

	public void setOldTransitionVariableName(String oldTransitionVariableName)
	{
		this.oldTransitionVariableName = oldTransitionVariableName;
	}

	public String getNewTransitionTableName()
	{
		return newTransitionTableName;
	}

	public void setNewTransitionTableName(String newTransitionTableName)
	{
		this.newTransitionTableName = newTransitionTableName;
	}

	public String getOldTransitionTableName()
	{
		return oldTransitionTableName;
	}

	public void setOldTransitionTableName(String oldTransitionTableName)
	{
		this.oldTransitionTableName = oldTransitionTableName;
	}

}
