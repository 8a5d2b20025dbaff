/*
 * Turns a DeleteNode plan line into a delete node and takes the top stacked node as its child.
 * When that child is an insert node and the node peeked next is a table scan, the scan becomes the
 * insert's child. The parser is a lazily created synchronized singleton, and its only state is the
 * compiled pattern.
 */
package com.ibm.datatools.aqt.aeg.plan.parser;

import com.ibm.datatools.aqt.aeg.model.AegDeleteNode;
import com.ibm.datatools.aqt.aeg.model.AegInsertNode;
import com.ibm.datatools.aqt.aeg.model.AegNode;
import com.ibm.datatools.aqt.aeg.model.AegTBScanNode;
import com.ibm.datatools.aqt.aeg.model.Where;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DeleteNodeParser {

	private static final String PATTERN_STR = "^\\s*(\\d+)\\[(\\d{1,2})\\]:\\s+(spu|dbs)\\s+DeleteNode.*$";
	private final Pattern mPattern;

	private static DeleteNodeParser cSingleton = null;

	private DeleteNodeParser() {
		mPattern = Pattern.compile(PATTERN_STR);
	}

	public static synchronized DeleteNodeParser getParser() {
		if (cSingleton == null) {
			cSingleton = new DeleteNodeParser();
		}
		return cSingleton;
	}

	public AegDeleteNode parseNode(PlanParser pp) {
		String line = pp.getCurrentLine();
		Matcher matcher = mPattern.matcher(line);
		// A null result tells the caller that this line is not a DeleteNode line.
		if (!matcher.matches()) {
			return null;
		}
		if (matcher.groupCount() != 3) {
			System.err.println(matcher.groupCount());
		}
		
		AegDeleteNode delNode = new AegDeleteNode();
		String snippetNumber = matcher.group(1);
		String nodeNumberInSnippet = matcher.group(2);
		String location = matcher.group(3);

		// snippet number and node number.
		int nzNodeNo = Integer.parseInt(snippetNumber + nodeNumberInSnippet);
		delNode.setNzNodeNo(nzNodeNo);
		delNode.setSnippetNumber(Integer.parseInt(snippetNumber));
		// Any location other than spu, which here can only be dbs, maps to the coordinator.
		Where where = "spu".equals(location) ? Where.WORKER : Where.COORDINATOR;
		delNode.setWhere(where);
		

		AegNode childNode = pp.peekNode();
		// With nothing stacked, the delete node is returned without a child.
		if (childNode == null) {
			return delNode;
		}

		pp.removeNodes(childNode);
		delNode.setChild(childNode);

		if (!(childNode instanceof AegInsertNode)) {
			return delNode;
		}
		// The stack is peeked again only after the child has been handed to removeNodes, and only
		// a table scan found there is attached under the insert.
		AegNode subChild = pp.peekNode();
		if (!(subChild instanceof AegTBScanNode)) {
			return delNode;
		}

		AegInsertNode insertNode = (AegInsertNode) childNode;
		pp.removeNodes(subChild);
		insertNode.setChild(subChild);
		
		return delNode;
	}

}
