package com.ibm.datatools.dsoe.wapc.ui.result.model;

/**
 * A row of the comparison result tables that may be annotated: the label providers show its
 * annotated column in bold red.
 */
public interface IAnnotation
{
	public boolean isAnnotated();
}
