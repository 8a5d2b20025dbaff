package com.ibm.datatools.om.transformation.factories;

/**
 * The LUW common factory: an LUW table holds its regular table space in "regularDataTableSpace".
 */
public class LUWCommonFactory extends CommonFactory {

	private static LUWCommonFactory _INSTANCE = null;

	protected LUWCommonFactory() {
	}

	/**
	 * The shared instance, typed as the base common factory.
	 */
	public static CommonFactory getInstance_2() {
		if (_INSTANCE == null)
			_INSTANCE = new LUWCommonFactory();
		return _INSTANCE;
	}

	@Override
	public String getRegularTableSpaceFeatureName() {
		return "regularDataTableSpace"; //$NON-NLS-1$
	}
}
