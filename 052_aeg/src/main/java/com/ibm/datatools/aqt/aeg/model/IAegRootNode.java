package com.ibm.datatools.aqt.aeg.model;

/**
 * Marker interface indicating a root node
 * 
 */
public interface IAegRootNode extends IAegNode {

}
