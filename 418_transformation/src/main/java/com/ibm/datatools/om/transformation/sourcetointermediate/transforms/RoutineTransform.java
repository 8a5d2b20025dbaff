/*
 * Builds the one shared transform for routine source objects. On first request it is created,
 * filled with the factory's function, procedure and package rules plus two extractors, and
 * registered for cleanup. Whether a source is accepted is left to a TransformUtil check on the
 * context source. Both extractors hand their content to the same RoutineSourceTransform instance,
 * so routine source text and package bodies go through one transform. After the cleanup manager
 * runs the registered cleaner, the next getInstance call builds and initializes a fresh instance.
 */
package com.ibm.datatools.om.transformation.sourcetointermediate.transforms;

import com.ibm.datatools.om.transformation.factories.AbstractSourceFactory;
import com.ibm.datatools.om.transformation.lib.CleanupManager;
import com.ibm.datatools.om.transformation.lib.ICleaner;
import com.ibm.datatools.om.transformation.lib.TransformUtil;
import com.ibm.xtools.transform.core.AbstractContentExtractor;
import com.ibm.xtools.transform.core.AbstractRule;
import com.ibm.xtools.transform.core.ITransformContext;
import com.ibm.xtools.transform.core.Transform;

public class RoutineTransform extends Transform{
	
	private static RoutineTransform INSTANCE;
	
	private RoutineTransform(){		
		
	}

	/**
	 * Creates the instance lazily and initializes it before returning, so callers never get it
	 * without its rules and extractors; the cleaner only clears the static reference.
	 */
	public static Transform getInstance(){
		if (INSTANCE == null){
			INSTANCE = new RoutineTransform();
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
		Object transformObject = context.getSource();
		boolean isCanAccept = 
				TransformUtil.isCanAcceptRoutine(transformObject);
		return isCanAccept;
	}

	public void initialize() {
		AbstractSourceFactory srcFactory = AbstractSourceFactory.getInstance_2();
		
		//get UDF rule and add to transform
		AbstractRule rule = srcFactory.getUDFRule();
		add(rule);
		
		//get procedure rule and add to transform
		AbstractRule procRule = srcFactory.getProcedureRule();
		add(procRule);
		
		//get package rule and add to transform
		AbstractRule pkgRule = srcFactory.getPackageRule();
		add(pkgRule);
		
		//set extractor for source
		AbstractContentExtractor routineSourceExtractor =
				srcFactory.getRoutineSourceExtractor();
		Transform routineSrcTransform = RoutineSourceTransform.getInstance();
		routineSourceExtractor.setTransform(routineSrcTransform);
		add(routineSourceExtractor);
		
		//set extractor for package body, handled by the routine source transform
		AbstractContentExtractor pkgBodyExtractor = srcFactory.getPackageBodyExtractor();
		pkgBodyExtractor.setTransform(routineSrcTransform);
		
		add(pkgBodyExtractor);
		
		
	}

}
