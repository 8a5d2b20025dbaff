/*
 * Builds a broadcast node from the plan parser's current line and takes the node on top of the
 * parser's stack as its child. If that top node is a return node, the return node is popped and
 * its first child is adopted instead of the wrapper. The line's fields then set the snippet number
 * and location. The node is also registered under the link number, so later lines that carry the
 * same number can find it.
 */
package com.ibm.datatools.aqt.aeg.plan.parser;

import com.ibm.datatools.aqt.aeg.model.AegBroadcastNode;
import com.ibm.datatools.aqt.aeg.model.AegNode;
import com.ibm.datatools.aqt.aeg.model.AegReturnNode;
import com.ibm.datatools.aqt.aeg.model.Where;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BroadcastParser extends AbstractPlanNodeParser implements IPlanNodeParser {

	// e.g.:		6[03]: dbs DownloadTableNode broadcast into link 6
	private static final Pattern BROADCAST_PATTERN = Pattern.compile(
			"^\\s*(\\d+)\\[(\\d{1,2})\\]:\\s(dbs|spu)\\sDownloadTableNode\\sbroadcast\\sinto\\slink\\s(\\d+).*$"
	);
	
	public BroadcastParser(PlanParser planParser) {
		super(planParser);
	}

	@Override
	public AegNode parseNode() {
		String line = pp.getCurrentLine();

		AegBroadcastNode broadcastNode = new AegBroadcastNode();
		setNzNodeNo(broadcastNode, line);
		AegNode childNode = pp.peekNode();
		// A return node is unwrapped, so the broadcast hangs directly above the return node's
		// first child.
		if (childNode instanceof AegReturnNode) {
			AegReturnNode returnNode = (AegReturnNode) pp.popNode();
			childNode = returnNode.getChild(0);
			pp.removeNodes(childNode);
			broadcastNode.setChild(childNode);
		} else {
			childNode = pp.peekNode();
			pp.removeNodes(childNode);
			broadcastNode.setChild(childNode);
		}		
		int snippetNumber = 0;
		long idx = 0;
		Matcher BROADCAST_MATCHER = BroadcastParser.BROADCAST_PATTERN.matcher(line);
		// On a line that doesn't match, the node is still returned with its child, but it has no
		// snippet number, location or registration.
		if (BROADCAST_MATCHER.find()) {
			String id = BROADCAST_MATCHER.group(1);
			snippetNumber = Integer.parseInt(id);
			String where = BROADCAST_MATCHER.group(3);
			if ("dbs".equals(where)) {
				broadcastNode.setWhere(Where.COORDINATOR);
			} else if ("spu".equals(where)) {
				broadcastNode.setWhere(Where.WORKER);
			}
			// Parse out the internal ID
			idx = Long.parseLong(BROADCAST_MATCHER.group(4));
			broadcastNode.setSnippetNumber(snippetNumber);
			// Registering under the link number lets lookups by internal ID, such as the one in
			// DropTableNodeParser, reach this node.
			pp.registerNodeWithInternalID(idx, broadcastNode);
		}
		return broadcastNode;
	}

}
