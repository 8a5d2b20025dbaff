package com.ibm.datatools.dsoe.tap.ui.annotation;

/**
 * Base of the annotations: the type given by the subclass, by which the model finds them.
 */
public class Annotation implements IAnnotation
{
	private final String type;

	public Annotation(String type)
	{
		this.type = type;
	}

	public String getType()
	{
		return type;
	}
}
