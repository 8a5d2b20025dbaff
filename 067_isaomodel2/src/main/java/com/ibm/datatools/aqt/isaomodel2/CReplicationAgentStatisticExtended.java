/*
 * Adds two unsettable long counts, spilled rows and spilled rows applied, to the three base counts
 * of CReplicationAgentStatistic.
 */
package com.ibm.datatools.aqt.isaomodel2;

public interface CReplicationAgentStatisticExtended extends CReplicationAgentStatistic {

	long getSpilledRows();
	void setSpilledRows(long value);
	void unsetSpilledRows();
	boolean isSetSpilledRows();
	
	long getSpilledRowsApplied();
	void setSpilledRowsApplied(long value);
	void unsetSpilledRowsApplied();
	boolean isSetSpilledRowsApplied();
	
}
