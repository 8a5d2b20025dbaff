package com.ibm.datatools.dsoe.vph.core.model;

import com.ibm.datatools.dsoe.vph.core.Messages;

/**
 * How the plan of a statement is shown: as its join graph, its join sequence, or both.
 */
public enum GraphPresentationType
{
	ALL_TYPES("0", "All"), //$NON-NLS-1$ //$NON-NLS-2$
	JOIN_GRAPH("1", Messages.JOIN_GRAPH_TYPE_NAME), //$NON-NLS-1$
	JOIN_SEQUENCE_GRAPH("2", Messages.JOIN_SEQUENCE_GRAPH_TYPE_NAME); //$NON-NLS-1$

	private final String type;

	private final String name;

	private GraphPresentationType(String type, String name)
	{
		this.type = type;
		this.name = name;
	}

	/** The text the saved XML holds. */
	public String getType()
	{
		return type;
	}

	public String getName()
	{
		return name;
	}

	/** The constant of a saved type text; ALL_TYPES for any other text. */
	public static GraphPresentationType toType(String type)
	{
		for (GraphPresentationType t : values())
			if (t.type.equals(type == null ? null : type.trim()))
				return t;
		return ALL_TYPES;
	}
}
