package com.ibm.datatools.dsoe.vph.core;

/**
 * This class is the callback interface used to communicate with VPH clients.
 * 
 *
 */
public interface IVPHCallback
{
	 /**
     * Sets the flag indicate whether the explain is finished.
     */
    public void setExplainFinished(boolean finished);
}
