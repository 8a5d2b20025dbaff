/*
 * Holds an index's intermediate description: its member list plus PCTFREE, uniqueness and
 * system-generated settings.
 */
package com.ibm.datatools.om.transformation.intermodel;

import java.util.ArrayList;
import java.util.List;

public class IndexProperties extends AbstractSQLObjectProperties {

	public IndexProperties() {
		super();
		initialize();
	}

	/**
	 * The member list is created empty at construction, so getIndexMembers returns a list that
	 * callers add members to directly, rather than null, unless the key is removed.
	 */
	private void initialize() {
		properties.put(SQLObjectKeys.INDEX_MEMBERS, new ArrayList<IndexMemberProperties>());
	}

	public List<IndexMemberProperties> getIndexMembers() {
		@SuppressWarnings("unchecked")
		List<IndexMemberProperties> columns = (List<IndexMemberProperties>) properties.get(SQLObjectKeys.INDEX_MEMBERS);
		return columns;
	}
	
	public void setPCTFree(int pctFree) {
		properties.put(SQLObjectKeys.PCTFREE, pctFree);
	}

	public void setUniqueIndex(boolean unique) {
		properties.put(SQLObjectKeys.UNIQUE, unique);
	}
	
	public void setSystemGenerated(boolean isSystemGenerated) {
		properties.put(SQLObjectKeys.SYSTEM_GENERATED, isSystemGenerated);
	}
}
