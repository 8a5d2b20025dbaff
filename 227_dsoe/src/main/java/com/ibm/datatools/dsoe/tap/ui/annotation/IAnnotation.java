package com.ibm.datatools.dsoe.tap.ui.annotation;

/**
 * A mark an annotation model keeps for an annotated viewer, found by its type.
 */
public interface IAnnotation
{
	public String getType();
}
