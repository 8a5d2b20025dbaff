package com.ibm.datatools.dsoe.vph.core.model.customization;

/**
 * This class is used to specify a listener for the hint customization model change event.
 * 
 *
 */
public interface IHintCustomizationModelChangeListener
{
	/**
	 * Called in turn for each registered listener while the model holds its listener-list lock.
	 */
	public void modelChanged();
}
