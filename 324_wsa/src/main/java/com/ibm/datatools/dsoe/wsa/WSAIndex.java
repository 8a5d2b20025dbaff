package com.ibm.datatools.dsoe.wsa;

import com.ibm.datatools.dsoe.explain.zos.constants.IndexExtensionType;
import com.ibm.datatools.dsoe.wsa.generate.WSAKeyTargets;
import com.ibm.datatools.dsoe.wsa.generate.WSAKeys;

import java.sql.Timestamp;

/**
 * The statistics of one index of a table the workload uses: its keys (or key targets of an
 * index on expression), key target groups, first and full key cardinality, data repetition
 * factor, and whether they are missing, conflicting or obsolete.
 */
public interface WSAIndex {

	String getCreator();

	String getName();

	IndexExtensionType getExtensionType();

	/** The key column names as one text. */
	String getKeys();

	WSAKeys getTheKeys();

	WSAKeyTargets getKeyTargets();

	WSAKeyTargetGroups getKeyTargetGroups();

	double getFirstKeyCard();

	double getFullKeyCard();

	double getDRF();

	Timestamp getStatsTime();

	boolean getMissing();

	boolean isCardMissing();

	boolean isDRFMissing();

	boolean getConflicting();

	boolean getObsolete();

	boolean getConflictTolerant();

	WSATable getTable();

	boolean isProblematic();

	boolean isExcludeNullKeys();
}
