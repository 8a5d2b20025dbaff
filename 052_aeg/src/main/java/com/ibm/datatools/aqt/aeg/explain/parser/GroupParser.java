/*
 * Recognises "Merge Group" and "Group" node lines and builds a group-by node with its placement
 * and merge flag. The text between the first pair of braces becomes the grouping columns. Deeper
 * lines go to the inherited estimate handling.
 */
package com.ibm.datatools.aqt.aeg.explain.parser;

import com.ibm.datatools.aqt.aeg.CopyRight;
import com.ibm.datatools.aqt.aeg.model.AegGroupByNode;
import com.ibm.datatools.aqt.aeg.model.Where;

public class GroupParser extends AegNodeWithEstParser<AegGroupByNode> {
	private static final String COPYRIGHT = CopyRight.MESSAGE;

	private static GroupParser cSingleton = null;

	private GroupParser() {
	}

	public static GroupParser getIt() {
		if (cSingleton == null) {
			cSingleton = new GroupParser();
		}
		return cSingleton;
	}

	@Override
	protected AegGroupByNode accept(final String pLine,
			ParserContext pPContext) {
		AegGroupByNode zResult = null;
		boolean zIsMerge = true;
		// Both labels are tested at the position right after the first space, so "Merge Group"
		// never matches the plain "Group" test.
		Where zWhere = super.isAegNodeType(pLine, "Merge Group");
		if (zWhere == null) {
			zWhere = super.isAegNodeType(pLine, "Group");
			zIsMerge = false;
		}
		if (zWhere == null) {
			return null;
		}

		zResult = new AegGroupByNode();
		zResult.setWhere(zWhere);
		zResult.setIsMerge(zIsMerge);

		int zStart = pLine.indexOf('{');
        if (zStart >= 0) {
            int zEnd = pLine.indexOf('}', zStart + 1);
            // At least one character must lie between the braces, so "{}" leaves the grouping
            // columns unset.
            if (zEnd > (zStart + 1)) {
                zResult.setGroupingColumns(pLine.substring(zStart + 1, zEnd));
            }
        }
		return zResult;
	}

}
