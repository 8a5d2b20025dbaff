package com.ibm.datatools.dsoe.parse.zos.dataType;

/**
 * 
 * There will be one class defined for each type of information in annotation block. The type of
 * information is annotation name which is annotation type plus specific name separated by space.
 * 
 */
public class AnnotationName extends FormatDataType
{
	/**
	 * Each constant's text is an annotation type and a specific name joined by one space, so "COL
	 * CARDF" is type COL with name CARDF.
	 */
	public static final AnnotationName COL_CARDF = new AnnotationName("COL CARDF");

	public static final AnnotationName COL_GROUP_CARDF = new AnnotationName("COL GROUP CARDF");

	public static final AnnotationName LHS_COLCARDF = new AnnotationName("LHS COLCARDF");

	public static final AnnotationName RHS_COLCARDF = new AnnotationName("RHS COLCARDF");

	public static final AnnotationName COL_HIGH2KEY = new AnnotationName("COL HIGH2KEY");

	public static final AnnotationName COL_LOW2KEY = new AnnotationName("COL LOW2KEY");

	public static final AnnotationName PREDICATE_FF = new AnnotationName("PREDICATE FF");

	public static final AnnotationName TABLE_CARDF = new AnnotationName("TABLE CARDF");

	public static final AnnotationName TABLE_NPAGES = new AnnotationName("TABLE NPAGES");

	public static final AnnotationName TABLE_QUALIFIED_ROWS = new AnnotationName(
			"TABLE QUALIFIED ROWS");

	public static final AnnotationName MAX_FREQ = new AnnotationName("MAX FREQ");

	/**
	 * Private so the constants below are the only instances, which lets callers compare annotation
	 * names by reference.
	 */
	private AnnotationName(String type)
	{
		// The full spaced text is kept as is and returned by toString.
		super(type);
	}
}
