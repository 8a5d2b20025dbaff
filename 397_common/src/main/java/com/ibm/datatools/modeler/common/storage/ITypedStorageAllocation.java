package com.ibm.datatools.modeler.common.storage;

/**
 * Hands out and takes back integer storage slots.
 */
public interface ITypedStorageAllocation {
    
	/**
	 * Requests a unique storage indice.
	 */
	public int requestIndice();
	
    /**
     * Releases the specified storage indice.
     */
	public void releaseIndice(int indice);

}
