package com.ibm.datatools.om.transformation.factories;

/**
 * The z/OS common factory: a z/OS table holds its table space in the "tableSpace" feature, the
 * generic name.
 */
public class ZOSCommonFactory extends CommonFactory {

	private static ZOSCommonFactory _INSTANCE = null;

	protected ZOSCommonFactory() {
	}

	public static ZOSCommonFactory getInstance() {
		if (_INSTANCE == null)
			_INSTANCE = new ZOSCommonFactory();
		return _INSTANCE;
	}
}
