package com.ibm.datatools.dsoe.parse.zos;

import com.ibm.datatools.dsoe.parse.zos.dataType.AnnotationName;

/**
 * Name-keyed annotations attached to parsed SQL objects.
 */
public interface Annotation {

	/**
	 * Get the value of the annotation with the given {@link AnnotationName name}
	 * 
	 * @param name
	 * @return
	 */
	public String getAnnotation(AnnotationName name);

	/**
	 * Add an annotation to the object
	 * 
	 * @param name
	 * @param value
	 */
	public void addAnnotation(AnnotationName name, String value);

	/**
	 * Delete an annotation 
	 * @param name
	 */
	public void deleteAnnotation(AnnotationName name);
}
