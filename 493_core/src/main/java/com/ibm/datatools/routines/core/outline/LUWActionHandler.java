/*
 * Builds a routine outline from the grammar actions that an SQL parser reports while it parses a
 * DB2 LUW routine. Identifiers are collected on a stack and given types and lengths. They are then
 * turned into the routine name, parameters, block-local variables or a FOR block's name, while
 * other actions open and close nested blocks. Embedded SQL is captured through a stack of action
 * markers: an opener pushes a persistent marker and sets inQueryScope, and a later statement-end
 * action pops back to that opener and records the token range as an SQLReference. All of this
 * state is kept between callbacks, so results depend on the order in which the parser delivers
 * actions.
 */
package com.ibm.datatools.routines.core.outline;

import com.ibm.db.parsers.sql.parser.ISQLParseActionHandler;
import com.ibm.db.parsers.sql.parser.ISQLParser;

import java.util.Iterator;
import java.util.Stack;

import lpg.runtime.IPrsStream;

public class LUWActionHandler implements ISQLParseActionHandler {
	
	private static boolean debugAction = false;
	private static boolean debug = false;
	
	/**
	 * Token indices of a range to cut out of the next recorded SQL text; start comes from action
	 * 2210 and end from 2211, and both ends are dropped.
	 */
	public static class Exclude{
		public int start;
		public int end;
	}
	private Exclude exclude = null;
	
	/**
	 * Set by action 1182 and consumed by the next 2175 or 2181, which then neither closes nor
	 * marks a statement.
	 */
	private boolean ignore = false;
	/**
	 * Block that receives local variables; endBlock moves it to the block the outline holds before
	 * it.
	 */
	private Block currentBlock;
	
	/**
	 * In this file it is only read for debug printing of action names.
	 */
	public static LUWActionCodeLookup lookup = new LUWActionCodeLookup();
	/**
	 * Names pushed by action 2324 together with their start offsets; they stay here until an
	 * action consumes them or a scope-closing action prunes them by offset.
	 */
	private Stack<Identifier> identifiers = new Stack<Identifier>();
	/**
	 * Markers from which statement boundaries are worked out; persistent ones are openers and
	 * limits, and at most one non-persistent marker sits on top of them.
	 */
	private Stack<ActionMarker> clauses = new Stack<ActionMarker>();
	private RoutineOutline routineOutline;
	
	/**
	 * True from an opener action until the statement end that records its SQL.
	 */
	private boolean inQueryScope = false;
	/**
	 * Set when a FOR block begins and copied onto the SQL reference that a 2201 opener produces.
	 */
	private int statementLineStart;
	private int statementLineEnd;
	private int statementColEnd;
	/**
	 * Last SQLReference added, kept so that a 2201 close or action 3906 can fill in its start
	 * position; set back to null once filled.
	 */
	private SQLReference referenceAdded;
	
	private StringBuffer errorMessage = new StringBuffer();
	
	public LUWActionHandler(RoutineOutline routineOutline) {
		super();	
		this.routineOutline = routineOutline;
	}

	/**
	 * Returns the collected error message text, empty when nothing has been recorded.
	 */
	public String getMessage() {
		return errorMessage.toString();
	}
	
	/**
	 * Dispatches on the action code; nearly every branch reads right-hand token 1 of the reduced
	 * rule and turns it into text, line, column or offset through the parser's token stream.
	 */
	@Override
	public void handleParseAction(ISQLParser controller, int actionCode, int subcode) {
		IPrsStream prsStream = controller.getIPrsStream();
		
		if(debugAction)
		{
			System.err.println( "actionID:" + actionCode );
			System.err.println( " subcodeID:" + subcode );
			System.err.println( "action:" + lookup.getAction(actionCode) );
			if(subcode != 0)System.err.println( "subcode:" + lookup.getAction(actionCode) );
			int t = controller.getRhsTokenIndex(1);
			int l = prsStream.getLine(t);
			int c = prsStream.getColumn(t) ;
			System.err.println( "line: " + l );
			System.err.println( "col: " + c );
			System.err.println();	
		}
		switch (actionCode) {
		case 1182:
			// the next statement end is skipped
			ignore = true;
			break;
		// The first token's text becomes the type of every identifier still on the stack; with a
		// and b pending and token INTEGER, both get INTEGER.
		case 561:
		case 692:
		case 693:
		case 694:
		case 695:
		case 696:
		case 697:
		case 698:
		case 699:
		case 700:
		case 701:
		case 702:
		case 703:
		case 704:
		case 705:
		case 706:
		case 707:
		case 708:
		case 709:
		case 710:
		case 711:
		case 1448:
		case 1451:
		case 1452:
		case 1453:
		case 1454:
		case 1455:
		case 1456:
			{
				int tokenIndex = controller.getRhsTokenIndex(1);
				String type = prsStream.getTokenText(tokenIndex);
				applyType(type);
			}
			break;
	                
		// Six tokens are joined without spaces, so tokens DECIMAL ( 10 , 2 ) would give
		// DECIMAL(10,2).
		case 1449:
		case 1457:
			{
				String type = "" +
				prsStream.getTokenText(controller.getRhsTokenIndex(1)) +
				prsStream.getTokenText(controller.getRhsTokenIndex(2)) +
				prsStream.getTokenText(controller.getRhsTokenIndex(3)) +
				prsStream.getTokenText(controller.getRhsTokenIndex(4)) +
				prsStream.getTokenText(controller.getRhsTokenIndex(5)) +
				prsStream.getTokenText(controller.getRhsTokenIndex(6));
				applyType(type);
			}
			break;
			

		case 1450:
			{
				String type = "" +
				prsStream.getTokenText(controller.getRhsTokenIndex(1)) +
				prsStream.getTokenText(controller.getRhsTokenIndex(2)) +
				prsStream.getTokenText(controller.getRhsTokenIndex(3)) +
				prsStream.getTokenText(controller.getRhsTokenIndex(4)) +
				prsStream.getTokenText(controller.getRhsTokenIndex(5)) +
				prsStream.getTokenText(controller.getRhsTokenIndex(6));
				applyType(type);
			}
			break;	             
		
		case 2049:
			{
				int tokenIndex = controller.getRhsTokenIndex(1);
				prsStream.getTokenText(tokenIndex);
			}
			break;
			
		case 2068:
			addParameters();
			break;
		// Pops the latest identifier as the routine name; an empty stack throws
		// EmptyStackException.
		case 2120:
			{
				Identifier id = identifiers.pop();
				routineOutline.setName(id.getText());
			}
			break;
			
		// The length text is set on every pending identifier, in the same way as a type.
		case 1810:
			{
				int tokenIndex = controller.getRhsTokenIndex(1);
				String length = prsStream.getTokenText(tokenIndex);
				applyLength(length);
			}
			break;
		// endBlock does not check the kind it is given; it just steps back one block.
		case 2219:
			endBlock(Block.BlockType.LOOP);
			break;
		case 2407:
			break;
		case 2151:
			{
				int i0 = controller.getRhsTokenIndex(1);
				beginBlock(Block.BlockType.COMPOUND, prsStream.getStartOffset(i0), prsStream.getLine(i0) , prsStream.getColumn(i0));
			}
			break;
		case 2157:
			endBlock(Block.BlockType.COMPOUND);
			break;
		// Closes a statement when an opener is active; otherwise the end is pushed as an ordinary
		// marker.
		case 2181:
		case 2175:
			if (ignore) {
				ignore = false;
				break;
			}
			// Set when a cast placeholder is popped; only then does a 2405 marker count as the
			// opener.
			boolean isCast = false;
			if(inQueryScope){
				ActionMarker marker = null;
				int resetIndex = controller.getRhsTokenIndex(1);
				// The end position is that of the terminating token.
				statementLineEnd = prsStream.getLine(resetIndex);
				statementColEnd = prsStream.getColumn(resetIndex);
				// By default the text stops one token before the terminator; a popped 1534 marker
				// moves the end to the token before it, so a marker at token 40 ends the text at
				// 39.
				resetIndex = controller.getRhsTokenIndex(1) -1;
				// pop markers until the one that opened this statement
				do{
					marker = clauses.pop();
					if(marker.actionId == 1534){
						resetIndex = marker.tokIdx -1;
					}
					if(marker.actionId == 2265 ){
						isCast = true;
					}
				}while(marker.actionId != 2160
					&& marker.actionId != 1088
					&& marker.actionId != 1087
					&& marker.actionId != 1081
					&& marker.actionId != 2201
					&& !(isCast && marker.actionId == 2405)
					&& !clauses.empty());
				// If the stack has been emptied without finding an opener, no SQL is recorded and inQueryScope is left set.
				if(marker.actionId != 2160
					&& marker.actionId != 1088
					&& marker.actionId != 1087
					&& marker.actionId != 1081
					&& marker.actionId != 2201
					&& !(isCast && marker.actionId == 2405)){
					break;
				}
				// A 1088 opener's own token is left out, so its text starts one token later.
				int tokenIndex = marker.tokIdx;
				if(marker.actionId == 1088)tokenIndex++;
				// Failures are stored on the outline rather than stopping the parse, and
				// inQueryScope is still cleared afterwards.
				try{
					addSQL(tokenIndex,resetIndex,prsStream);
					// Gives the reference the line recorded at FOR begin and drops referenceAdded,
					// so a later 3906 cannot overwrite it.
					if(marker.actionId == 2201){
						referenceAdded.setStatementLineStart(statementLineStart);
						referenceAdded = null;
					}
				}catch(Throwable t){
					routineOutline.addThrowable(t);
				}
				inQueryScope = false;
			} else {
				ActionMarker marker = new ActionMarker();
				marker.actionId = actionCode;
				marker.tokIdx = controller.getRhsTokenIndex(1);
				clauses.push(marker);
			}	
			break;
		case 2210:
			{
				int line = controller.getRhsTokenIndex(1);
				if(debug){
					System.err.println("exclude into");
					System.err.println("Line:" + prsStream.getLine(line));
					System.err.println("Col :" + prsStream.getColumn(line));
				}
				
				// tokens from here to the end of the exclusion are left out of the SQL text
				exclude = new Exclude();
				exclude.start = line;
			}
			break;
		// Relies on an exclusion already opened by 2210; with none, exclude is null here.
		case 2211:
			{
				int resetIndex = controller.getRhsTokenIndex(1);
				exclude.end = resetIndex; 
			}
			break;
		// Persistent boundary marker that does not itself open query scope.
		case 2201:
			{ //reserve place holder
				ActionMarker marker = new ActionMarker();
				marker.actionId = actionCode;
				marker.tokIdx = controller.getRhsTokenIndex(1);
				marker.persistent = true;
				clauses.push(marker);
			}
			break;
		case 2265:
			{//Place holder for Cast
				ActionMarker marker = new ActionMarker();
				marker.actionId = actionCode;
				marker.tokIdx = controller.getRhsTokenIndex(1);
				marker.persistent = true;
				clauses.push(marker);
			}
			break;
			
		// Drops any pending exclusion so it cannot affect a later statement.
		case 2196:
			exclude = null;
			break;
		// The offset is stored so that scope-closing actions can prune identifiers by position.
		case 2324:
			{
				int t0 = controller.getRhsTokenIndex(1);
				Identifier identifier = new Identifier(prsStream.getTokenText(t0));
				identifier.setOffset(prsStream.getStartOffset(t0));
				identifiers.push(identifier);
				if(debug)System.err.println("Identifier " + prsStream.getTokenText(t0));
			}
			break;
			
		// The marker starts at the token after the first "for" found at or after token 1, and
		// query scope opens.
		case 1081:
		case 1087:
			{ //reserve place holder
				ActionMarker marker = new ActionMarker();
				marker.actionId = actionCode;
				marker.tokIdx = lookForBegin(controller.getRhsTokenIndex(1), prsStream);
				marker.persistent = true;
				clauses.push(marker);
				inQueryScope = true;
			}
			break;
		case 2160:
		case 1088:
			{ //reserve place holder
				ActionMarker marker = new ActionMarker();
				marker.actionId = actionCode;
				marker.tokIdx = controller.getRhsTokenIndex(1);
				marker.persistent = true;
				clauses.push(marker);
				inQueryScope = true;
			}
			break;
			
		case 2236:
			endBlock(Block.BlockType.REPEAT);
			break;
		case 2237:
			{
				int i0 = controller.getRhsTokenIndex(1);
				beginBlock(Block.BlockType.REPEAT, prsStream.getStartOffset(i0),prsStream.getLine(i0) , prsStream.getColumn(i0));
			}
			break;
		case 1534:
			{ //reserve place holder
				ActionMarker marker = new ActionMarker();
				marker.actionId = actionCode;
				marker.tokIdx = controller.getRhsTokenIndex(1);
				marker.persistent = true;
				clauses.push(marker);
			}
			break;
		// Discards every marker, openers included.
		case 2256:
			clauses.clear();
			break;
			
		// Moves all pending identifiers into the current block and empties the stack.
		case 2266:
			addLocalVariables();
			if(debug){
				System.err.println("local variables");
				currentBlock.toString();
			}
			break;
		// The top identifier is popped unconditionally, then every identifier at or after this
		// construct's start; with offsets 10, 25, 40 and a start at 20, 40 and 25 go and 10 stays.
		case 794:
		case 2214:
		case 2706:
		case 2966:
			{
				int t0 = controller.getRhsTokenIndex(1);
				int offset = prsStream.getStartOffset(t0);
				
				identifiers.pop();
				
				//Pop Identifiers in Scope
				while(!identifiers.empty() && identifiers.peek().getOffset() >= offset){
					identifiers.pop();
				}
				
			}
			break;
		case 2220:
			{
				int i0 = controller.getRhsTokenIndex(1);
				beginBlock(Block.BlockType.LOOP, prsStream.getStartOffset(i0), prsStream.getLine(i0) , prsStream.getColumn(i0));
			}
			break;
		case 2198:
			endBlock(Block.BlockType.FOR);
			break;
		// Records the FOR line for a later 2201 reference and uses the latest identifier as the
		// block name.
		case 2199:
			{
				int i0 = controller.getRhsTokenIndex(1);
		        statementLineStart = prsStream.getLine(i0);
				Identifier identifier = identifiers.pop();
				beginBlock(Block.BlockType.FOR, identifier.getText(), prsStream.getStartOffset(i0), prsStream.getLine(i0) , prsStream.getColumn(i0));
			}
			break;
		// Persistent opener that ends a statement only after a cast placeholder has been popped.
		case 2405:
			{
			ActionMarker marker = new ActionMarker();
			marker.actionId = actionCode;
			marker.tokIdx = controller.getRhsTokenIndex(1);
			marker.persistent = true;
			clauses.push(marker);	
			inQueryScope = true;		
			}
			break;

		// Fills the start line and column of the latest reference, if it has not been cleared yet.
		case 3906:
			{
				int tokenIndex = controller.getRhsTokenIndex(1);
				int viewLineStart = prsStream.getLine(tokenIndex);
				int viewColStart = prsStream.getColumn(tokenIndex);
				if(referenceAdded != null){
					referenceAdded.setStatementLineStart(viewLineStart);
					referenceAdded.setStatementColumnStart(viewColStart);
					referenceAdded = null;
				} 
			}
			break;
		// Keeps at most one non-persistent marker on top: a later or equal token replaces it, an
		// earlier one is ignored; top at 12, token 15 replaces it, token 8 is dropped.
		default:
			boolean pushMarker = true;
			int t0 = controller.getRhsTokenIndex(1);
			ActionMarker topMarker = null;
			if(clauses.size() > 0){
				topMarker = clauses.peek();
			}
			if(topMarker == null || topMarker.persistent){
				// a new marker is pushed on top
			}else{

				if(topMarker.tokIdx <= t0){
					//just replace the marker with this new token
					clauses.pop();
					topMarker = new ActionMarker();
					topMarker.actionId = actionCode;
					topMarker.tokIdx = t0;
					clauses.push(topMarker);
					pushMarker = false;
				}else{
					// ignore this marker
					pushMarker = false;
				}
			}
			if(pushMarker){
				topMarker = new ActionMarker();
				topMarker.actionId = actionCode;
				topMarker.tokIdx = t0;
				clauses.push(topMarker);
			}
			
			
		}
	}
	
	/**
	 * Scans forward from tokenIDx for a token reading "for", ignoring case, and returns the index
	 * after it; a "for" must follow, since there is no stop condition.
	 */
	private int lookForBegin(int tokenIDx, IPrsStream prsStream) {
		String text = prsStream.getTokenText(tokenIDx);
		int index = tokenIDx;
		while(!text.equalsIgnoreCase("for"))
		{
			index++;
			text = prsStream.getTokenText(index);
		}
		index++;
		return index;
	}

	/**
	 * Overwrites the type of every stacked identifier, so a later type wins over an earlier one.
	 */
	private void applyType(String type) {
		for(Iterator<Identifier> i = identifiers.iterator();i.hasNext();){
			Identifier identifier = i.next();
			identifier.setType(type);
		}
	}
	
	private void applyLength(String length) {
		for(Iterator<Identifier> i = identifiers.iterator();i.hasNext();){
			Identifier identifier = i.next();
			identifier.setLength(length);
		}
	}

	/**
	 * Adds identifiers in stack order from bottom to top, then clears the stack.
	 */
	private void addLocalVariables() {
		for(Iterator<Identifier> i = identifiers.iterator();i.hasNext();){
			Identifier identifier = i.next();
			currentBlock.addVariable(identifier);
		}
		identifiers.clear();
	}

	/**
	 * Adds every pending identifier in push order, with an empty type when none was set, then
	 * clears the stack.
	 */
	private void addParameters(){
		for(Iterator<Identifier> i = identifiers.iterator();i.hasNext();){
			Identifier identifier = i.next();
			String type = identifier.getType();
			if(type != null){
				if(debug)System.err.println("parameter " + identifier.getText() + "  type:" + type);
				routineOutline.addParameter(identifier.getText(), type);
			}else{
				if(debug)System.err.println("parameter " + identifier.getText());
				routineOutline.addParameter(identifier.getText(),"");
			}
		}	
		identifiers.clear();
	}

	/**
	 * With "INTEGER" this returns "CAST ( ?  AS INTEGER)"; with null or an empty string it returns
	 * a bare "?".
	 */
	protected String makeCast(String type) {
		if(type != null && type.length() > 0){
			return "CAST ( ?  AS " + type + ")";
		}else{
			return "?";
		}
	}

	/**
	 * The position comes from the header token and the length runs from the header's start to the
	 * footer's end; the text is added to the outline and kept in referenceAdded.
	 */
	private void addSQL(int header, int footer, IPrsStream prsStream) throws Throwable {
		int line = prsStream.getLine(header);
		int column = prsStream.getColumn(header);
		int offset = prsStream.getStartOffset(header);
		int length = prsStream.getEndOffset(footer) - offset;
		String sqltext = null;
		if(exclude != null){
			// With header 10, exclusion 14 to 17 and footer 22, tokens 10 to 13 and 18 to 22 are
			// joined with one space.
			sqltext = prsStream.toString(header,exclude.start -1) + " " + prsStream.toString(exclude.end +1,footer);
			exclude = null;
		}else{
			sqltext = prsStream.toString(header, footer);
		}
		
		sqltext = sqltext.trim();
		// Text starting with CAST is prefixed so that it reads as a VALUES statement.
		if(prsStream.getTokenText(header).equalsIgnoreCase("CAST")){
			sqltext = "VALUES "+ sqltext;
		}
		SQLReference sql = new SQLReference(sqltext,line,column, offset, offset+length );
		sql.setStatementLineEnd(statementLineEnd);
		sql.setStatementColumnEnd(statementColEnd);
		routineOutline.addSQLReplaceVar(sql);
		referenceAdded =  sql;
	}
	
	
	
	private void beginBlock(Block.BlockType type, int offset, int line, int col){
		beginBlock(type,null,offset, line, col);
	}
	
	/**
	 * The new block is registered with the outline and becomes the current block.
	 */
	private void beginBlock(Block.BlockType type,String name,int offset, int line, int col){
		currentBlock = new Block(type,offset);
		currentBlock.setName(name);
		routineOutline.push(currentBlock);
		currentBlock.setLine(line);
		currentBlock.setCol(col);
	}
	
	private void endBlock(Block.BlockType type){
		currentBlock = routineOutline.getBlockBefore(currentBlock);
	}


	@Override
	public void reset() {
		
	}

}
