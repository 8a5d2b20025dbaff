package com.ibm.datatools.dsoe.wia.common;

import java.sql.Date;
import java.sql.Timestamp;

/**
 * An existing index the advisor recommends to drop, as another index replaces it.
 */
public interface WIADropExistingIndex extends CommonRecommendation {
	public WIAExistingIndex getRelatedExistingIndex();

	public CommonIndex getIndexReplacedBy();

	public String getDropDDL();

	public Timestamp getCreationTime();

	public Date getLastUsed();
}
