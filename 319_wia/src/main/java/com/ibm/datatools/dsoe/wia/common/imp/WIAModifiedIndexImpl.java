/*
 * Describes a recommendation that alters an existing index. The old keys are read through the
 * linked WIAExistingIndexImpl, and the DDL statements are kept in a list of their own. When that
 * list is empty, getDDL falls back to whatever the parent class builds.
 */
package com.ibm.datatools.dsoe.wia.common.imp;

import com.ibm.datatools.dsoe.wia.common.WIAExistingIndex;
import com.ibm.datatools.dsoe.wia.common.WIAKey;
import com.ibm.datatools.dsoe.wia.common.WIAModifiedIndex;

import java.util.ArrayList;
import java.util.List;

/**
 * An existing index altered into a recommended one: it keeps the existing index's name and holds
 * its old keys.
 */
public class WIAModifiedIndexImpl extends AbstractRcommendatation implements WIAModifiedIndex {
	private WIAExistingIndexImpl relatedExistingIndex;

	private List<String> ddls = new ArrayList<String>();

	protected String getNameSuffix() {
		return ".[Modified]";
	}

	public WIAExistingIndex getRelatedExistingIndex() {
		return relatedExistingIndex;
	}

	public void setRelatedExistingIndex(WIAExistingIndexImpl relatedExistingIndex) {
		this.relatedExistingIndex = relatedExistingIndex;
	}

	public List<WIAKey> getOldKeys() {
		// With no linked existing index an empty new list comes back, so callers never get null;
		// otherwise the existing index's own list is returned.
		return relatedExistingIndex == null ? new ArrayList<WIAKey>() : relatedExistingIndex.getKeys();
	}

	public List<WIAKey> getOldIncludeKeys() {
		return relatedExistingIndex == null ? new ArrayList<WIAKey>() : relatedExistingIndex.getIncludeKeys();
	}

	public String[] getDDLs() {
		return ddls.toArray(new String[ddls.size()]);
	}

	/**
	 * Replaces rather than appends, because the old statements are cleared first; a null array
	 * throws at the loop.
	 */
	public void setDDLs(String[] statements) {
		ddls.clear();
		for (String ddl : statements) {
			ddls.add(ddl);
		}
	}

	/** The statements joined, one a line. */
	public String getDDL() {
		StringBuilder sb = new StringBuilder();
		for (String ddl : ddls) {
			if (sb.length() > 0) {
				sb.append("\n");
			}
			sb.append(ddl);
		}
		// For example, statements {"A","B"} give "A\nB", and no statements give super.getDDL().
		return sb.length() == 0 ? super.getDDL() : sb.toString();
	}
}
