package com.ibm.datatools.dsoe.ui.wcc.lazy;

/**
 * 
 * @see LazyWorkloadInfo
 * 
 *
 */
public interface ILazyWorkloadInfoLoader {
	
    /**
     * 
     * load information.
     * 
     * @return true if new information is loaded.
     */
	public boolean loadInfo(Object updatingObject, LazyWorkloadInfo lazyInfo);
}
