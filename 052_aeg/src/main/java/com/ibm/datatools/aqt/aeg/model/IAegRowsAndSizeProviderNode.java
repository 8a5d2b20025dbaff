package com.ibm.datatools.aqt.aeg.model;

/**
 * AEG model interface describing a node with row and size information
 * 
 */
public interface IAegRowsAndSizeProviderNode extends IAegNode {
	/**
	 * @return Number of rows produced
	 */
	double getRowCount();
	/**
	 * @return Number of bytes produced
	 */
	double getSize();
}
