package com.ibm.datatools.aqt.aeg.model;

/**
 * AEG model interface describing node with 2 children
 * 
 */
public interface IAegNodeW2c extends IAegNode {
	/**
	 * This gives two children named access instead of access by index.
	 */
	IAegNode getLeftChild();
	IAegNode getRightChild();
}
