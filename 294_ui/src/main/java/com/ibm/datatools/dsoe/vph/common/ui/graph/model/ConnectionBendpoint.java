package com.ibm.datatools.dsoe.vph.common.ui.graph.model;

import org.eclipse.draw2d.geometry.Dimension;

/**
 * <p>
 * A bend point of a graph connection, kept as its offsets from the source and from the target
 * (the edit parts turn it into a draw2d RelativeBendpoint).
 * </p>
 */
public class ConnectionBendpoint
{
	private Dimension firstRelativeDimension;

	private Dimension secondRelativeDimension;

	public ConnectionBendpoint(Dimension firstRelativeDimension, Dimension secondRelativeDimension)
	{
		this.firstRelativeDimension = firstRelativeDimension;
		this.secondRelativeDimension = secondRelativeDimension;
	}

	public Dimension getFirstRelativeDimension()
	{
		return firstRelativeDimension;
	}

	public Dimension getSecondRelativeDimension()
	{
		return secondRelativeDimension;
	}
}
