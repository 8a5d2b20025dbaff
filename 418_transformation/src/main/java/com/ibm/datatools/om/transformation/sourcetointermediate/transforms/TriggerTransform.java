/*
 * Keeps one lazily created transform that accepts Trigger sources and applies the factory's
 * trigger rule to them. Table and view transforms obtain this same instance for their trigger
 * extractors while it is cached. The cleaner registered on creation clears the static field, so
 * the next request builds a new instance.
 */
package com.ibm.datatools.om.transformation.sourcetointermediate.transforms;

import com.ibm.datatools.om.transformation.factories.AbstractSourceFactory;
import com.ibm.datatools.om.transformation.lib.CleanupManager;
import com.ibm.datatools.om.transformation.lib.ICleaner;
import com.ibm.xtools.transform.core.AbstractRule;
import com.ibm.xtools.transform.core.ITransformContext;
import com.ibm.xtools.transform.core.Transform;

import org.eclipse.datatools.modelbase.sql.tables.Trigger;

public class TriggerTransform extends Transform{
	private static TriggerTransform INSTANCE;
	
	private TriggerTransform(){
		
	}
	
	public static Transform getInstance(){
		if (INSTANCE == null){
			INSTANCE = new TriggerTransform();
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
		// A null source fails the instanceof test and is refused.
		boolean isCanAccept =
				(contextObject instanceof Trigger);
		return isCanAccept;
	}

	private void initialize() {
		AbstractSourceFactory srcFactory = AbstractSourceFactory.getInstance_2();
		
		AbstractRule triggerRule = srcFactory.getTriggerRule();
		add(triggerRule);

	}

}
