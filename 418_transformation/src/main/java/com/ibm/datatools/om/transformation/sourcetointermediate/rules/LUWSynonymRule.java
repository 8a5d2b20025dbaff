/*
 * Maps a DB2Alias source onto a synonym record by recording the aliased table as the synonym's
 * target object.
 */
package com.ibm.datatools.om.transformation.sourcetointermediate.rules;

import com.ibm.datatools.om.transformation.intermodel.SynonymProperties;
import com.ibm.db.models.db2.DB2Alias;
import com.ibm.xtools.transform.core.ITransformContext;

public class LUWSynonymRule extends SynonymRule {

	private static LUWSynonymRule _INSTANCE = null;
	
	protected LUWSynonymRule(){
		
	}
	
	public static LUWSynonymRule getInstance_2(){
		if (_INSTANCE == null){
			_INSTANCE = new LUWSynonymRule();
		}
		return _INSTANCE;
	}
	
	/**
	 * Overrides without calling super, so only the aliased table is copied; the source must be a
	 * DB2Alias or the cast fails.
	 */
	@Override
	protected void updateModel(ITransformContext context){
		SynonymProperties synModel = (SynonymProperties) getProperties();
		DB2Alias srcSynonymObj =  (DB2Alias)context.getSource();
		synModel.setObject(srcSynonymObj.getAliasedTable());
	}

	public static SynonymRule getInstance(){
		return getInstance_2();
	}
}
