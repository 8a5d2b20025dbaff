/*
 * Provides one lazily built transform that applies the factory's synonym rule to sources of either
 * imported alias type. It registers a cleaner so the cleanup manager can clear the static
 * instance, after which getInstance rebuilds it.
 */
package com.ibm.datatools.om.transformation.sourcetointermediate.transforms;

import com.ibm.datatools.om.transformation.factories.AbstractSourceFactory;
import com.ibm.datatools.om.transformation.lib.CleanupManager;
import com.ibm.datatools.om.transformation.lib.ICleaner;
import com.ibm.db.models.db2.DB2Alias;
import com.ibm.db.models.oracle.Synonym;
import com.ibm.xtools.transform.core.AbstractRule;
import com.ibm.xtools.transform.core.ITransformContext;
import com.ibm.xtools.transform.core.Transform;

public class SynonymTransform extends Transform{
	
	private static SynonymTransform INSTANCE;
	
	private SynonymTransform(){
		
	}
	
	public static Transform getInstance(){
		if (INSTANCE == null){
			INSTANCE = new SynonymTransform();
			INSTANCE.initialize();
			ICleaner transformCleaner = new ICleaner(){

				public void destroy() {
					INSTANCE = null;
					
				}
				
			}; 
			CleanupManager.getInstance().register(transformCleaner);
		}
		return INSTANCE;
	}


	public boolean canAccept(ITransformContext context) {
		Object contextObject = context.getSource();
		// A source matching neither type, including null, is refused.
		boolean isCanAccept =
				(contextObject instanceof Synonym)||
				(contextObject instanceof DB2Alias);
		return isCanAccept;
	}

	/**
	 * getInstance runs this once, right after construction and before the cleaner is registered.
	 */
	public void initialize() {
		AbstractSourceFactory srcFactory = AbstractSourceFactory.getInstance_2();
		
		AbstractRule synonymRule = srcFactory.getSynonymRule();
		add(synonymRule);

	}

}
