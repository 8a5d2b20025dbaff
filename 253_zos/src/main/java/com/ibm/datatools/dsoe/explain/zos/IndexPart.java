/*
 * Statistics for one index part, matching the figures Index reports for the whole index.
 */
package com.ibm.datatools.dsoe.explain.zos;

import java.sql.Timestamp;

public interface IndexPart {

	int getNo();

	int getLeafPages();

	int getLevels();

	double getFirstKeyCard();

	double getFullKeyCard();

	double getClusterRatio();

	double getDRF();

	Timestamp getStatsTime();

}
