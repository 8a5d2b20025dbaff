/*
 * Handles a DropTableNode line by discarding what the plan parser holds under the line's numeric
 * ID: the node registered with that internal ID and the temp tables kept for it. Callers run the
 * static matches on the line, pass the resulting matcher to setMatcher and then call parseNode.
 * parseNode returns null on every path, so no tree node is produced.
 */
package com.ibm.datatools.aqt.aeg.plan.parser;

import com.ibm.datatools.aqt.aeg.model.AegNode;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DropTableNodeParser extends AbstractPlanNodeParser implements IPlanNodeParser {
	
	private static final Pattern cPattern;
	private Matcher mMatcher;
	
	static {
		// The pattern has no ^ anchor, but matches() requires the whole line to fit, and group 4
		// is the ID.
		cPattern = Pattern.compile("\\s*(\\d+)\\[(\\d+)\\]:\\s*(spu|dbs)\\s*DropTableNode\\s*(\\d+).*");
	}

	public DropTableNodeParser(PlanParser pp) {
		super(pp);
	}

	public DropTableNodeParser setMatcher(Matcher matcher) {
		mMatcher = matcher;
		return this;
	}
	
	@Override
	public AegNode parseNode() {
		
		if (mMatcher == null) {
			return null;
		}
	
		// From the line in main, group 4 is "1006219352", which is parsed here as a long.
		long interId = Long.parseLong(mMatcher.group(4));
		
		// remove the node information 
		if (pp.getNodeWithInternalID(interId) != null)
			pp.removeNodeWithInternalID(interId);
		
		// DROP the temp table of the subQuery
		if (pp.getTempTablesWithId(interId) != null)
			pp.removeTempTablesWithId(interId);
		
		return null;
	}

	/**
	 * Only a full match is returned, so the group calls in parseNode work on a matcher that has
	 * already matched; otherwise the result is null.
	 */
	public static Matcher matches(String line) {
		Matcher matcher = cPattern.matcher(line);
		if (matcher.matches()) {
			return matcher;
		}
		return null;
	}

	public static void main(String[] args) {
		String line = "         5[07]: spu DropTableNode 1006219352";
		System.out.println(DropTableNodeParser.matches(line));
	}
}
