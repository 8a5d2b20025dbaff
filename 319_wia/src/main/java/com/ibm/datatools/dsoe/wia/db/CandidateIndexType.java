package com.ibm.datatools.dsoe.wia.db;

/**
 * Where an index the advisor considers comes from; stored in the advisor tables by its letter.
 */
public final class CandidateIndexType {
	public static final CandidateIndexType EXISTING_INDEX = new CandidateIndexType("E");

	public static final CandidateIndexType IGNORED_EXISTING_INDEX = new CandidateIndexType("I");

	public static final CandidateIndexType BASIC_INDEX = new CandidateIndexType("B");

	public static final CandidateIndexType NORMAL_CANDIDATE_INDEX = new CandidateIndexType("N");

	public static final CandidateIndexType EXPANDED_CANDIDATE_INDEX = new CandidateIndexType("X");

	public static final CandidateIndexType DELETED_INDEX = new CandidateIndexType("D");

	private static final CandidateIndexType[] ALL = { EXISTING_INDEX, IGNORED_EXISTING_INDEX, BASIC_INDEX,
			NORMAL_CANDIDATE_INDEX, EXPANDED_CANDIDATE_INDEX, DELETED_INDEX };

	private final String type;

	private CandidateIndexType(String type) {
		this.type = type;
	}

	public String toString() {
		return type;
	}

	/** The type of that letter, or null for another text. */
	public static CandidateIndexType parse(String type) {
		if (type != null) {
			for (CandidateIndexType t : ALL) {
				if (t.type.equals(type.trim())) {
					return t;
				}
			}
		}
		return null;
	}
}
