/*
 * Maps an Oracle Synonym source onto a synonym record by recording the object the synonym points
 * at.
 */
package com.ibm.datatools.om.transformation.sourcetointermediate.rules;

import com.ibm.datatools.om.transformation.intermodel.SynonymProperties;
import com.ibm.db.models.oracle.Synonym;
import com.ibm.xtools.transform.core.ITransformContext;

public class OraSynonymRule extends SynonymRule {

	private static OraSynonymRule _INSTANCE = null;
	
	protected OraSynonymRule(){
		
	}
	
	public static OraSynonymRule getInstance_2(){
		if (_INSTANCE == null){
			_INSTANCE = new OraSynonymRule();
		}
		return _INSTANCE;
	}
	
	/**
	 * Overrides without calling super, so only the referenced object is copied; the source must be
	 * an Oracle Synonym or the cast fails.
	 */
	@Override
	protected void updateModel(ITransformContext context){
		SynonymProperties synModel = (SynonymProperties) getProperties();
		Synonym srcSynonymObj =  (Synonym)context.getSource();
		synModel.setObject(srcSynonymObj.getObject());
	}

	public static SynonymRule getInstance(){
		return getInstance_2();
	}
}
