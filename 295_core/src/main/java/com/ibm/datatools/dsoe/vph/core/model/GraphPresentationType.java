package com.ibm.datatools.dsoe.vph.core.model;

import com.ibm.datatools.dsoe.vph.core.Messages;

/**
 * How the plan of a statement is shown: as its join graph, its join sequence, or both.
 */
public enum GraphPresentationType
{
	JOIN_GRAPH("1", Messages.JOIN_GRAPH_TYPE_NAME), //$NON-NLS-1$
	JOIN_SEQUENCE_GRAPH("2", Messages.JOIN_SEQUENCE_GRAPH_TYPE_NAME); //$NON-NLS-1$

	/** Every type, in the order the graphs are shown when the adaptor gives none. */
	public static final GraphPresentationType[] ALL_TYPES = { JOIN_GRAPH, JOIN_SEQUENCE_GRAPH };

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

	/** The menu shows a type by its name. */
	public String toString()
	{
		return name;
	}

	/** The constant of a saved type text; the join graph (the default presentation) for any other text. */
	public static GraphPresentationType toType(String type)
	{
		for (GraphPresentationType t : values())
			if (t.type.equals(type == null ? null : type.trim()))
				return t;
		return JOIN_GRAPH;
	}
}
