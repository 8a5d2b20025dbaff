package com.ibm.datatools.aqt.utilities;

/**
 * Told by the accelerator registry when what it knows of an accelerator's memory use changed.
 */
public interface IAcceleratorSizeListener {

	void acceleratorRamUsageChanged(String profileName, String acceleratorName);
}
