package com.ibm.datatools.dsoe.apa.luw;

import com.ibm.datatools.dsoe.apa.common.APASupportedDataServer;
import com.ibm.datatools.dsoe.apa.common.AccessPathAnalysisRule;

/**
 * An LUW access path rule: it also names the analyzer that applies it and the data servers it
 * supports.
 */
public interface AccessPathLUWAnalysisRule extends AccessPathAnalysisRule
{
    public APARuleLUWAnalyzer getAnalyzer() throws InstantiationException, IllegalAccessException,
            ClassNotFoundException;

    public boolean isSupportedDataServer(APASupportedDataServer server);

    public APASupportedDataServer[] getSupportedDataServer();
}
