package com.ibm.datatools.dsoe.vph.zos.model.internal.graph.v12;

/**
 * Represents node type in the join sequence graph
 * 
 */
public class NodeType {
	String type;

	/**
	 * The constructor containing the node type string
	 * 
	 * @param type
	 *            the node type string.
	 */
	private NodeType(String type) {
		this.type = type;
	}

	/**
	 * The toString function.
	 * 
	 * @return The toString result of the type.
	 */
	public String toString() {
		return type;
	}

	/**
	 * The constant JOIN type instance
	 */
	public static NodeType JOIN = new NodeType("JOIN");

	/**
	 * The constant TABLE type instance
	 */
	public static NodeType TABLE = new NodeType("TABLE");

	/**
	 * Get the node type instance from a string
	 * 
	 * @param type
	 *            the type string
	 * @return node type instance
	 */
	public static NodeType getType(String type) {
		// A lookup is an exact, case-sensitive match on the constant's text; anything else,
		// including null, gives null.
		if (type == null) {
			return null;
		}
		if (TABLE.toString().equals(type))
			return TABLE;
		else if (JOIN.toString().equals(type))
			return JOIN;
		else
			return null;
	}
}
