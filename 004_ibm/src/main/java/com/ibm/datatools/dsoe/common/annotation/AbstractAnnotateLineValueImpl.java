package com.ibm.datatools.dsoe.common.annotation;

/**
 * Base of the annotated lines of a formatted statement of each database kind; a line gives its
 * comments as its annotations.
 */
public abstract class AbstractAnnotateLineValueImpl implements AnnotateLineValueCommon {

	public String getComments() {
		return getAnnotations();
	}
}
