/*
 * LUW variant of the index rule that, unlike the base rule, stores the source index's fill factor
 * as PCTFREE on the index record.
 */
package com.ibm.datatools.om.transformation.sourcetointermediate.rules;

import com.ibm.datatools.om.transformation.intermodel.IndexProperties;

public class LUWIndexRule extends IndexRule {

	private static LUWIndexRule _INSTANCE = null;

	protected LUWIndexRule() {

	}

	public static LUWIndexRule getInstance_2() {
		if (_INSTANCE == null) {
			_INSTANCE = new LUWIndexRule();
		}
		return _INSTANCE;
	}

	@Override
	protected void setUniqueIndex(boolean unique, IndexProperties model) {
		model.setUniqueIndex(unique);
	}
	
	@Override
	protected void setPCTFree(int value){
		IndexProperties LUWIndexProp = (IndexProperties) getProperties();
		LUWIndexProp.setPCTFree(value);
		
	}

	/**
	 * Hides IndexRule.getInstance so calls through this class return the LUW singleton.
	 */
	public static IndexRule getInstance() {
		return getInstance_2();
	}
}
