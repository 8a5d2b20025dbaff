package com.ibm.datatools.om.transformation.factories;

/**
 * Knowledge shared by the source and target sides of one product: the name of the table feature
 * that holds a table's regular table space. This generic form serves products without product
 * specific tables; the LUW, Oracle and z/OS forms name their own feature.
 */
public class CommonFactory {

	private static CommonFactory _INSTANCE = null;

	protected CommonFactory() {
	}

	public static CommonFactory getInstance() {
		if (_INSTANCE == null)
			_INSTANCE = new CommonFactory();
		return _INSTANCE;
	}

	/**
	 * The name of the table feature holding its regular table space.
	 */
	public String getRegularTableSpaceFeatureName() {
		return "tableSpace"; //$NON-NLS-1$
	}
}
