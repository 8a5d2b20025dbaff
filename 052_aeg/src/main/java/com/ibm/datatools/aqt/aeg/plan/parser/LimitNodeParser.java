/*
 * Reads forward from the current line, and for each cost line found it registers a LimitNode
 * holding the formatted rows and size along with the current top stacked node. Reading stops at
 * the next snippet header that is not a LimitNode, or when getNextLine yields null. Every path
 * returns null, so this parser records data and produces no tree node.
 */
package com.ibm.datatools.aqt.aeg.plan.parser;

import com.ibm.datatools.aqt.aeg.model.AegNode;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LimitNodeParser extends AbstractPlanNodeParser implements IPlanNodeParser {

	public LimitNodeParser(PlanParser pp) {
		super(pp);
	}

	@Override
	public AegNode parseNode() {
		
		String line = pp.getCurrentLine();
		while (line != null) {
			/*
			 * 4[00]: spu Distribution Node with 'output of subquery'
			 * 1[00]: dbs LimitNode
			 *    Base cost: 1.00000, Predicate weight: 0.00000
			 *    Predict rows=     1, size=        48 bytes, width=    48
			 */
			if (Pattern.matches("^\\s*(\\d+)\\[(\\d{1,2})\\]:\\s(spu|dbs).*$", line) && !Pattern.matches(".*LimitNode.*", line)) {
				return null;
			}
			
			Matcher matcher = BASIC_COST_LINE.matcher(line);
			if (matcher.find()) {
				String rowsStr = matcher.group(3);
				String byteSizeStr = matcher.group(5);
				LimitNode limitNode = new LimitNode(PlanUtilities.getFormattedRows(rowsStr), 
						PlanUtilities.getFormattedSizeInBytes(byteSizeStr), pp.peekNode());
				pp.registerLimitNode(limitNode);
				line = pp.getNextLine();
			} else {
				line = pp.getNextLine();
			}	
		}
				
		return null;
	}

}
