package com.ibm.datatools.aqt.aeg.model;

/**
 * AEG model interface describing node with 1 child
 * 
 */
public interface IAegNodeW1c extends IAegNode {
	/**
	 * A single-child shortcut, without the index that getChild(int) takes.
	 */
	IAegNode getChild();
}
