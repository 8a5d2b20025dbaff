package com.ibm.dbtools.changecmd;

/**
 * Builds a change list (e.g. by walking parsed statements).
 */
public interface ChangeListBuilder {

	ChangeList getChangeList();

	void setChangeList(ChangeList changeList);
}
