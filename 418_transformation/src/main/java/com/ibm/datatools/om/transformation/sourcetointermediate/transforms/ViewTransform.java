/*
 * Builds the single transform for views, accepting whatever TransformUtil's view check allows and
 * applying the factory's view rule. Like the table transform, it attaches a column extractor bound
 * to ColumnTransform and a trigger extractor bound to the shared TriggerTransform instance, but it
 * has no constraint or index extractors. The instance lives in a static field until the cleanup
 * manager runs its cleaner, after which getInstance builds a new one.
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

public class ViewTransform extends Transform{

	private static ViewTransform INSTANCE;

	private  ViewTransform(){

	}

	public static Transform getInstance(){
		if (INSTANCE == null){
			INSTANCE = new ViewTransform();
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
				TransformUtil.isCanAcceptView(transformObject);
		return isCanAccept;
	}

	public void initialize() {
		AbstractSourceFactory srcFactory = AbstractSourceFactory.getInstance_2();

		//get view rule and add to transform
		AbstractRule viewRule = srcFactory.getViewRule();
		add(viewRule);

		//set extractor for columns
		AbstractContentExtractor tblColumnExtractor =
				srcFactory.getColumnExtractor();
		Transform tblColumnTransform = ColumnTransform.getInstance();
		tblColumnExtractor.setTransform(tblColumnTransform);
		add(tblColumnExtractor);
		
		//set extractor for triggers
		AbstractContentExtractor triggerExtractor =
				srcFactory.getTriggerExtractor();
		// This returns the cached trigger transform if one exists, so triggers of views and tables
		// are handled by the same instance.
		Transform triggerTransform = TriggerTransform.getInstance();
		triggerExtractor.setTransform(triggerTransform);
		add(triggerExtractor);


	}
}
