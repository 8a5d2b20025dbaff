package com.ibm.datatools.dse.ui.internal.content.flatfolders;

/**
 * Marker interface for flat folder types.
 */
public interface IFlatFolder {

}
