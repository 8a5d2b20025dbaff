package com.ibm.datatools.javatool.ui.compiler;

import org.eclipse.jface.text.source.Annotation;

/**
 * The Annotation specific to SQL code, of type {@link #SQLANNOTATION}.
 */
public class SQLAnnotation extends Annotation {

	public static final String SQLANNOTATION = "com.ibm.datatools.javatool.ui.sql";

	public SQLAnnotation(boolean isPersistent) {
		// The type passed here is null, so getType supplies it instead.
		super(null, isPersistent, null);
	}

	/**
	 * @see org.eclipse.jface.text.source.Annotation#getType()
	 */

	public String getType() {
		// Always reports the fixed SQL type, so every instance is treated alike.
		return SQLANNOTATION;
	}

}
