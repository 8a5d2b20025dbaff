package com.ibm.datatools.aqt.martmodel.listeners;

import com.ibm.datatools.aqt.martmodel.Mart;

/**
 * A listener for Mart size changes
 */
public interface MartSizeListener {
    /**
     * Called when the size of a mart has changed.
     * @param concernedMart the mart whose size changed
     * @param newSize the new mart size
     */
    void handleMartSizeChanged(Mart concernedMart, double newSize);

}
