package com.ibm.datatools.dsoe.wia.common;

import java.util.List;

/**
 * An existing index the advisor recommends to alter into the recommended one.
 */
public interface WIAModifiedIndex extends CommonRecommendation {
	public WIAExistingIndex getRelatedExistingIndex();

	public List<WIAKey> getOldKeys();

	public List<WIAKey> getOldIncludeKeys();

	/** The statements that make the change, in order. */
	public String[] getDDLs();
}
