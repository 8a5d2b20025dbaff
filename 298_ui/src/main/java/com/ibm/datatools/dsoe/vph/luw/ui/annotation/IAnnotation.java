package com.ibm.datatools.dsoe.vph.luw.ui.annotation;

/**
 * A mark the annotation model keeps for a viewer, found by its type.
 */
public interface IAnnotation
{
	public String getType();
}
