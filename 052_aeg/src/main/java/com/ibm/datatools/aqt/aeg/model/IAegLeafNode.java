package com.ibm.datatools.aqt.aeg.model;

/**
 * Marker interface indicating a leaf node
 * 
 */
public interface IAegLeafNode extends IAegNode {

}
