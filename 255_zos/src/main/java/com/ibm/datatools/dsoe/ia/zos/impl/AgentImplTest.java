package com.ibm.datatools.dsoe.ia.zos.impl;

/**
 * Test helper that creates IndexAnalysisInfoImpl instances.
 */
public class AgentImplTest
{

    /**
     * Creates the info object directly, bypassing WIAObjectFactory.
     */
    public static IndexAnalysisInfoImpl getIxAnalysisInfo()
    {
      return new IndexAnalysisInfoImpl();         
    }
}
