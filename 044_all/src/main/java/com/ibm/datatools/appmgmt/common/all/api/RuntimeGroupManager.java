package com.ibm.datatools.appmgmt.common.all.api;

/**
 * Runtime groups of the repository: a named, versioned group (METADATAGROUP_T) of metadata
 * sources (METADATAGROUPMEMBERS_T), each member of a kind.
 */
public interface RuntimeGroupManager {

	/** The kind of a runtime group member, as its MEMBER_TYPE column holds it ('O' for any other source). */
	public enum MemberType {
		PDQXML('P'), BindProps('B'), GenProps('G'), PdqProps('Q');

		private final char sqlValue;

		private MemberType(char sqlValue) {
			this.sqlValue = sqlValue;
		}

		public char getSqlValue() {
			return sqlValue;
		}
	}
}
