package com.ibm.datatools.dsoe.tam.zos;

import com.ibm.datatools.dsoe.tam.common.TAMInfoSummary;

/**
 * 
 * This will represent statistics summary from the catalog STATS tables: SYSCOLDIST, SYSCOLSTATS.
 * etc. It will be asscoated to TAMStatistics for a TAMTable or TAMColumn.
 */
public interface TAMInfoSummaryZOS extends TAMInfoSummary {
}
