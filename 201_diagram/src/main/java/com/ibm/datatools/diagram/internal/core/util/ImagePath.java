package com.ibm.datatools.diagram.internal.core.util;

/**
 * Constants for icon paths used by the Data Tools Data Diagram plug-in
 *  
 * @see ResourceLoader resource loader for image loading
 */
public class ImagePath {
	
	/**
	 * The icon folder path URL
	 */
	public static final String DIAGRAM_CORE_URL = "platform:/plugin/com.ibm.datatools.diagram.core/icons/";	
	
	/**
	 * The diagram editor icon file path 
	 */
	public static final String DIAGRAM = "diagram.gif";  //$NON-NLS-1$
	
	/**
	 * The ERDiagram editor icon file path 
	 */
	public static final String ERDIAGRAM = "erdiagram.gif";  //$NON-NLS-1$
	
	/**
	 * The quick assist icon file path 
	 */
	public static final String QUICK_ASSIST = "quickassist.gif";  //$NON-NLS-1$
	
	/**
	 * The overview diagram icon file path 
	 */
	public static final String ER_DIAGRAM_OVERVIEW = "erdiagram_overview.gif";  //$NON-NLS-1$

	/**
	 * The alphabetical sort icon file path 
	 */
	public static final String SORT = "sorted_g.gif";  //$NON-NLS-1$
	
	/**
	 * The column filter icon file path 
	 */
	public static final String FILTER = "filtered_g.gif";  //$NON-NLS-1$

	/**
	 * The alphabetical sort and column filter icon file path 
	 */
	public static final String SORTfILTER = "sort_filtered_g.gif";  //$NON-NLS-1$
	
	/**
	 * Data Diagram icon file path 
	 */
	public static final String RDAIMAGE = "rda75_16.gif";  //$NON-NLS-1$
	
	/**
	 * The diagram cross model decorator icon file path
	 */
	public static final String CROSS_MODEL_DECORATOR = "cross_model_reference.gif"; //$NON-NLS-1$
}
