package com.ibm.datatools.metadata.mapping.scenario.rdb.properties;

/**
 * Encapsulation of object for MSLMapping Annotation key-value pair
 * 
 *
 */
public class DocumentationAnnotationObject {
	
	/**
	 * Key for annotation value for documentation
	 */
	public static final String DOCUMENTATION_KEY = "msl_mapping_documentation"; //$NON-NLS-1$
	
	/**
	 * Whether the annotation is associated with documentation
	 * @param key the EMAP Key
	 * @return <code>true</code> if the Annotation is associated with Documentation
	 */
	public static boolean isDocumentationAnnotation( String key )
	{
		// A null key is never a documentation key; other keys are compared after trimming
		// surrounding whitespace.
		if( key == null ) return false;
		if( key.trim().equals( DOCUMENTATION_KEY ) )
			return true;
		return false;
	}
}
