package com.ibm.datatools.routines.core.outline;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import lpg.runtime.IPrsStream;

import com.ibm.db.parsers.sql.db2.common.DB2RoutineReducer;
import com.ibm.db.parsers.sql.parser.ISQLParseActionHandler;
import com.ibm.db.parsers.sql.parser.ISQLParser;

/**
 * Builds the parts of a DB2 for z/OS routine's outline that its statements are read against, from
 * the rules the z/OS parse controller reduces (see DB2RoutineReducer): the routine's name, its
 * parameters with their types, its blocks (compound statements, FOR, LOOP, WHILE and REPEAT) with
 * their local variables, and the INTO targets of its statements. The blocks and INTO targets are
 * saved while the routine is parsed and put in the outline by handleSavedSQL, before the outline
 * reads the routine's statements (RoutineExtractor).
 */
public class ZOSActionHandler implements ISQLParseActionHandler {

	private final RoutineOutline routineOutline;
	private final Stack<Identifier> identifiers = new Stack<Identifier>();
	private final Stack<Block> open = new Stack<Block>();
	private final List<Block> savedBlocks = new ArrayList<Block>();
	private final List<int[]> savedIntos = new ArrayList<int[]>();
	private int intoStart = -1;

	public ZOSActionHandler(RoutineOutline routineOutline) {
		this.routineOutline = routineOutline;
	}

	public void handleParseAction(ISQLParser parser, int actionID, int subcodeID) {
		IPrsStream prsStream = parser.getIPrsStream();
		int t0 = parser.getRhsTokenIndex(1);
		switch (actionID) {
		case DB2RoutineReducer.IDENTIFIER: {
			Identifier identifier = new Identifier(prsStream.getTokenText(t0));
			identifier.setOffset(prsStream.getStartOffset(t0));
			identifiers.push(identifier);
			break;
		}
		case DB2RoutineReducer.ROUTINE_NAME:
			if (!identifiers.isEmpty()) {
				routineOutline.setName(identifiers.pop().getText());
			}
			break;
		case DB2RoutineReducer.TYPE:
			applyType(prsStream.getTokenText(t0));
			break;
		case DB2RoutineReducer.TYPE_WITH_SCALE: {
			StringBuilder type = new StringBuilder();
			for (int i = 1; i <= 6; i++) {
				type.append(prsStream.getTokenText(parser.getRhsTokenIndex(i)));
			}
			applyType(type.toString());
			break;
		}
		case DB2RoutineReducer.LENGTH:
			for (Identifier identifier : identifiers) {
				identifier.setLength(prsStream.getTokenText(t0));
			}
			break;
		case DB2RoutineReducer.PARAMETER:
			for (Identifier identifier : identifiers) {
				routineOutline.addParameter(identifier.getText(), identifier.getType());
			}
			identifiers.clear();
			break;
		case DB2RoutineReducer.LOCAL_VARIABLES:
			if (!open.isEmpty()) {
				for (Identifier identifier : identifiers) {
					open.peek().addVariable(identifier);
				}
			}
			identifiers.clear();
			break;
		case DB2RoutineReducer.COMPOUND_BEGIN:
			begin(Block.BlockType.COMPOUND, null, prsStream, t0);
			break;
		case DB2RoutineReducer.FOR_BEGIN:
			begin(Block.BlockType.FOR, identifiers.isEmpty() ? null : identifiers.pop().getText(), prsStream, t0);
			break;
		case DB2RoutineReducer.LOOP_BEGIN:
			begin("WHILE".equalsIgnoreCase(prsStream.getTokenText(t0)) ? Block.BlockType.WHILE : Block.BlockType.LOOP, null, //$NON-NLS-1$
					prsStream, t0);
			break;
		case DB2RoutineReducer.REPEAT_BEGIN:
			begin(Block.BlockType.REPEAT, null, prsStream, t0);
			break;
		case DB2RoutineReducer.COMPOUND_END:
		case DB2RoutineReducer.FOR_END:
		case DB2RoutineReducer.LOOP_END:
		case DB2RoutineReducer.REPEAT_END:
			if (!open.isEmpty()) {
				open.pop();
			}
			break;
		case DB2RoutineReducer.INTO_START:
			intoStart = prsStream.getStartOffset(t0);
			break;
		case DB2RoutineReducer.INTO_END:
			if (intoStart >= 0) {
				savedIntos.add(new int[] { intoStart, prsStream.getEndOffset(t0) });
				intoStart = -1;
			}
			break;
		default:
			break;
		}
	}

	private void applyType(String type) {
		for (Identifier identifier : identifiers) {
			identifier.setType(type);
		}
	}

	private void begin(Block.BlockType type, String name, IPrsStream prsStream, int token) {
		Block block = new Block(type, prsStream.getStartOffset(token));
		block.setName(name);
		block.setLine(prsStream.getLine(token));
		block.setCol(prsStream.getColumn(token));
		savedBlocks.add(block);
		open.push(block);
	}

	/** Puts the blocks and INTO targets saved while the routine was parsed in the outline. */
	public void handleSavedSQL() {
		for (Block block : savedBlocks) {
			routineOutline.push(block);
		}
		for (int[] into : savedIntos) {
			routineOutline.addIntoFrag(into[0], into[1]);
		}
		reset();
	}

	public void reset() {
		identifiers.clear();
		open.clear();
		savedBlocks.clear();
		savedIntos.clear();
		intoStart = -1;
	}
}
