package com.ibm.datatools.dsoe.vph.luw.ui.annotation;

import org.eclipse.swt.widgets.TreeItem;

/**
 * A problem of the hint customization, drawn in the problem ruler beside the summary tree: lines
 * from the item the problem is reported on (source) to the rules it concerns (targets). The colours
 * are colour texts (#RRGGBB or an SWT colour name) read by UIConstants.genColor.
 */
public class ProblemAnnotation implements IAnnotation
{
	public static final String TYPE = "PROBLEM"; //$NON-NLS-1$

	private final TreeItem source;

	private final TreeItem[] targets;

	private String outputStreamColor = "#C00000"; //$NON-NLS-1$

	private String inputStreamColor = "#C00000"; //$NON-NLS-1$

	public ProblemAnnotation(TreeItem source, TreeItem[] targets)
	{
		this.source = source;
		this.targets = targets;
	}

	public String getType()
	{
		return TYPE;
	}

	public TreeItem getSource()
	{
		return source;
	}

	public TreeItem[] getTargets()
	{
		return targets;
	}

	/**
	 * The colour of the lines leaving the source.
	 */
	public String getOutputStreamColor()
	{
		return outputStreamColor;
	}

	public void setOutputStreamColor(String color)
	{
		this.outputStreamColor = color;
	}

	/**
	 * The colour of the lines reaching the targets.
	 */
	public String getInputStreamColor()
	{
		return inputStreamColor;
	}

	public void setInputStreamColor(String color)
	{
		this.inputStreamColor = color;
	}
}
