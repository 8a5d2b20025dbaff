/*
 * Holds the advisor's flags and usage data for an index the database already has, on top of what
 * AbstractIndex keeps for any index. Callers fill it through setters and read it back. No field is
 * derived from another, so each flag changes only when its own setter is called. The statements
 * that used the index before the advisor's changes gather in a set that keeps the order they were
 * added and ignores equal duplicates.
 */
package com.ibm.datatools.dsoe.wia.common.imp;

import com.ibm.datatools.dsoe.wia.common.WIAExistingIndex;
import com.ibm.datatools.dsoe.wia.common.WIAStatement;

import java.sql.Date;
import java.sql.Timestamp;
import java.util.Collection;
import java.util.LinkedHashSet;

/**
 * An index the database already has: whether the advisor keeps using it, disables it or drops it.
 */
public class WIAExistingIndexImpl extends AbstractIndex implements WIAExistingIndex {
	private boolean disabled;

	private boolean foreignKeyIndex;

	private boolean recommended;

	private boolean originalUsed;

	private Timestamp creationTime;

	private Date lastUsed;

	/**
	 * Starts true, so an index for which nothing sets this counts as indexing null keys;
	 * excludeNullKeys is a separate flag with its own false default and is not kept in step with
	 * it.
	 */
	private boolean nullKeysIndexed = true;

	private boolean excludeNullKeys;

	/**
	 * Returned live by getOrignalRelevantStatements, so callers add to this set directly; no
	 * setter replaces it.
	 */
	private Collection<WIAStatement> orignalRelevantStatements = new LinkedHashSet<WIAStatement>();

	public boolean isDisabled() {
		return disabled;
	}

	public void setDisabled(boolean disabled) {
		this.disabled = disabled;
	}

	public boolean isForeignKeyIndex() {
		return foreignKeyIndex;
	}

	public void setForeignKeyIndex(boolean foreignKeyIndex) {
		this.foreignKeyIndex = foreignKeyIndex;
	}

	public boolean isRecommended() {
		return recommended;
	}

	public void setRecommended(boolean recommended) {
		this.recommended = recommended;
	}

	/** Whether the statements used the index before the advisor's changes. */
	public boolean isOriginalUsed() {
		return originalUsed;
	}

	public void setOriginalUsed(boolean originalUsed) {
		this.originalUsed = originalUsed;
	}

	public Timestamp getCreationTime() {
		return creationTime;
	}

	public void setCreationTime(Timestamp creationTime) {
		this.creationTime = creationTime;
	}

	public Date getLastUsed() {
		return lastUsed;
	}

	public void setLastUsed(Date lastUsed) {
		this.lastUsed = lastUsed;
	}

	public boolean isNullKeysIndexed() {
		return nullKeysIndexed;
	}

	public void setNullKeysIndexed(boolean nullKeysIndexed) {
		this.nullKeysIndexed = nullKeysIndexed;
	}

	public boolean isExcludeNullKeys() {
		return excludeNullKeys;
	}

	public void setExcludeNullKeys(boolean excludeNullKeys) {
		this.excludeNullKeys = excludeNullKeys;
	}

	/** The statements that used the index before the advisor's changes. */
	public Collection<WIAStatement> getOrignalRelevantStatements() {
		return orignalRelevantStatements;
	}
}
