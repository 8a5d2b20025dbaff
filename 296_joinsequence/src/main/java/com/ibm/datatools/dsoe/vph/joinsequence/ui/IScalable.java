package com.ibm.datatools.dsoe.vph.joinsequence.ui;

/**
 * Implemented by figures that provide their own scale.
 */
public interface IScalable {
	
	/**
	 * The scale this figure uses.
	 */
	double getScale();

}
