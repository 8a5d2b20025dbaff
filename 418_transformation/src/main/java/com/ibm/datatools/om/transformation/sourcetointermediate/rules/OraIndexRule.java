/*
 * Oracle variant of the index rule that stores the source index's fill factor as PCTFREE on the
 * index record, which the base rule skips.
 */
package com.ibm.datatools.om.transformation.sourcetointermediate.rules;

import com.ibm.datatools.om.transformation.intermodel.IndexProperties;

public class OraIndexRule extends IndexRule{

	private static OraIndexRule _INSTANCE = null;

	protected OraIndexRule(){
		
	}
	public static OraIndexRule getInstance_2() {
		if (_INSTANCE == null){
			_INSTANCE = new OraIndexRule();
		}
		return _INSTANCE;
	}
	
	@Override
	protected void setUniqueIndex(boolean unique, IndexProperties model){
		model.setUniqueIndex(unique);
	}
	
	@Override
	protected void setPCTFree(int value){
		IndexProperties OraIndexProp = (IndexProperties) getProperties();
		OraIndexProp.setPCTFree(value);
	}

	/**
	 * Hides IndexRule.getInstance so calls through this class return the Oracle singleton.
	 */
	public static IndexRule getInstance() {
		return getInstance_2();
	}
	

}
