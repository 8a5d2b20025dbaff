package com.ibm.datatools.om.transformation.factories;

/**
 * The Oracle common factory: an Oracle table holds its table space in "tablespace".
 */
public class OraCommonFactory extends CommonFactory {

	private static OraCommonFactory _INSTANCE = null;

	protected OraCommonFactory() {
	}

	/**
	 * The shared instance, typed as the base common factory.
	 */
	public static CommonFactory getInstance_2() {
		if (_INSTANCE == null)
			_INSTANCE = new OraCommonFactory();
		return _INSTANCE;
	}

	@Override
	public String getRegularTableSpaceFeatureName() {
		return "tablespace"; //$NON-NLS-1$
	}
}
