/*
 * Gives callers the tables an advisor holds, as a list of WTSATable.
 */
package com.ibm.datatools.dsoe.wtsa.luw;

import java.util.List;

public interface WTSAAdvisor
{
    public List<WTSATable> getTables();
}
