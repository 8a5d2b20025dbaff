/*
 * Represents dropping an existing index. setRelatedExistingIndex copies its identity and keys, and
 * getDDL falls back to a generated DROP INDEX statement.
 */
package com.ibm.datatools.dsoe.wia.common.imp;

import com.ibm.datatools.dsoe.wia.common.CommonIndex;
import com.ibm.datatools.dsoe.wia.common.WIADropExistingIndex;
import com.ibm.datatools.dsoe.wia.common.WIAExistingIndex;

import java.sql.Date;
import java.sql.Timestamp;

/**
 * The drop of an existing index that another index replaces. It takes the name, table and keys of
 * the existing index.
 */
public class WIADropExistingIndexImpl extends AbstractRcommendatation implements WIADropExistingIndex {
	private WIAExistingIndexImpl relatedExistingIndex;

	private CommonIndex indexReplacedBy;

	/**
	 * The suffix keeps the drop of A.IX1 distinct, as "A.IX1.[Drop]", from the existing index's
	 * full name.
	 */
	protected String getNameSuffix() {
		return ".[Drop]";
	}

	public WIAExistingIndex getRelatedExistingIndex() {
		return relatedExistingIndex;
	}

	public void setRelatedExistingIndex(WIAExistingIndexImpl eix) {
		this.relatedExistingIndex = eix;
		// A null argument keeps whatever was copied from an earlier index.
		if (eix != null) {
			setCreator(eix.getCreator());
			setName(eix.getName());
			setTable(eix.getTable());
			setUnique(eix.isUnique());
			setIndexType(eix.getIndexType());
			setSizeInMB(eix.getSizeInMB());
			setPageSize(eix.getPageSize());
			// Clearing before the addAll lets a second call replace the keys rather than append to
			// them.
			getKeys().clear();
			getKeys().addAll(eix.getKeys());
			getIncludeKeys().clear();
			getIncludeKeys().addAll(eix.getIncludeKeys());
		}
	}

	public CommonIndex getIndexReplacedBy() {
		return indexReplacedBy;
	}

	public void setIndexReplacedBy(CommonIndex indexReplacedBy) {
		this.indexReplacedBy = indexReplacedBy;
	}

	public String getDropDDL() {
		return new StringBuilder().append("DROP INDEX ").append(getCreator()).append(".").append(getName()).toString();
	}

	/**
	 * With no DDL set, creator A and name IX1 give "DROP INDEX A.IX1".
	 */
	public String getDDL() {
		return super.getDDL() == null ? getDropDDL() : super.getDDL();
	}

	/**
	 * Both times come from the related existing index; without one they are null.
	 */
	public Timestamp getCreationTime() {
		return relatedExistingIndex == null ? null : relatedExistingIndex.getCreationTime();
	}

	public Date getLastUsed() {
		return relatedExistingIndex == null ? null : relatedExistingIndex.getLastUsed();
	}
}
