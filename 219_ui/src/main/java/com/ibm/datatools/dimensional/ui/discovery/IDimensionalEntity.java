package com.ibm.datatools.dimensional.ui.discovery;

import org.eclipse.emf.ecore.EClass;

/**
 * Provides hints relevant to the classification of a dimensional entity.
 */
public interface IDimensionalEntity {
    /**
     * Clients are passed a reference to this entity model object, and this method will return a
     * suggestion for how the entity should be classified. <b>Note</b> there is not yet a convention
     * to represent that the entity cannot be classified (perhaps because a higher-thinking client
     * is already aware of the fact).
     * @param overrideUser
     *            if true, user-supplied indicators are ignored
     * 
     * @return a sub-interface of {@link DimensionalObject} that represents the suggested type, or
     *         null if no suggestion is available
     * @see DimensionalPackage.Literals#FACT
     * @see DimensionalPackage.Literals#BRIDGE
     * @see DimensionalPackage.Literals#DIMENSION
     * @see DimensionalPackage.Literals#OUTRIGGER
     */
    public EClass suggestClassification(boolean overrideUser);
}
