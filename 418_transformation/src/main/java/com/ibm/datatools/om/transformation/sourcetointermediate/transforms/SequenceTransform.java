/*
 * Holds a single lazily built transform that accepts only Sequence sources and runs the factory's
 * sequence rule on them. The instance is dropped when the cleanup manager invokes its registered
 * cleaner, and the next getInstance call rebuilds it.
 */
package com.ibm.datatools.om.transformation.sourcetointermediate.transforms;

import com.ibm.datatools.om.transformation.factories.AbstractSourceFactory;
import com.ibm.datatools.om.transformation.lib.CleanupManager;
import com.ibm.datatools.om.transformation.lib.ICleaner;
import com.ibm.xtools.transform.core.AbstractRule;
import com.ibm.xtools.transform.core.ITransformContext;
import com.ibm.xtools.transform.core.Transform;

import org.eclipse.datatools.modelbase.sql.schema.Sequence;

public class SequenceTransform extends Transform{
	
	private static SequenceTransform INSTANCE;
	
	private SequenceTransform(){
		
	}
	
	public static Transform getInstance(){
		if (INSTANCE == null){
			INSTANCE = new SequenceTransform();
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
		// instanceof yields false for a null source, so a context without a source is refused.
		boolean isCanAccept =
				(contextObject instanceof Sequence);
		return isCanAccept;
	}

	/**
	 * Private and called only from getInstance, so the rule is added once per instance.
	 */
	private void initialize() {
		AbstractSourceFactory srcFactory = AbstractSourceFactory.getInstance_2();
		
		AbstractRule sequenceRule = srcFactory.getSequenceRule();
		add(sequenceRule);

		
	}

}
