package com.ibm.datatools.javatool.plus.ui.nodes;

/**
 * A leaf of the outline tree that only shows a message, where a node has nothing to list.
 */
public class EmptyNode {

	private String message;

	public EmptyNode(String message) {
		this.message = message;
	}

	public String getMessage() {
		return message;
	}
}
