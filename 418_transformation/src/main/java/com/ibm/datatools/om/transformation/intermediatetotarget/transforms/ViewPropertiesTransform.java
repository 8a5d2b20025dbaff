/*
 * Provides one shared transform for intermediate ViewProperties objects. It runs the factory's
 * view rule, then hands the view's columns and triggers to the shared column and trigger
 * transforms through content extractors. The instance is created lazily in getInstance and
 * forgotten when CleanupManager calls the registered cleaner.
 */
package com.ibm.datatools.om.transformation.intermediatetotarget.transforms;

import com.ibm.datatools.om.transformation.factories.AbstractTargetFactory;
import com.ibm.datatools.om.transformation.intermodel.ViewProperties;
import com.ibm.datatools.om.transformation.lib.CleanupManager;
import com.ibm.datatools.om.transformation.lib.ICleaner;
import com.ibm.xtools.transform.core.AbstractContentExtractor;
import com.ibm.xtools.transform.core.AbstractRule;
import com.ibm.xtools.transform.core.ITransformContext;
import com.ibm.xtools.transform.core.Transform;

public class ViewPropertiesTransform extends Transform {

	private static ViewPropertiesTransform INSTANCE;

	private ViewPropertiesTransform() {
	}

	public static Transform getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new ViewPropertiesTransform();
			INSTANCE.initialize();

			ICleaner transformCleaner = new ICleaner() {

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
		boolean isCanAccept = transformObject instanceof ViewProperties;
		return isCanAccept;
	}

	public void initialize() {
		AbstractTargetFactory transFactory = AbstractTargetFactory.getInstance_2();
		AbstractRule viewRule = transFactory.getViewRule();
		add(viewRule);

		// Binding the shared column transform to this extractor sends each element it extracts
		// through that transform; calling getInstance here builds the column transform if it is
		// not cached yet.
		AbstractContentExtractor columnExtractor = transFactory.getColumnExtractor();
		Transform columnTransform = ColumnPropertiesTransform.getInstance();
		columnExtractor.setTransform(columnTransform);
		add(columnExtractor);

		// Same pattern for triggers; the bound trigger transform accepts only TriggerProperties
		// sources.
		AbstractContentExtractor triggerExtractor = transFactory.getTriggerExtractor();
		Transform triggerTransform = TriggerPropertiesTransform.getInstance();
		triggerExtractor.setTransform(triggerTransform);
		add(triggerExtractor);
	}
}
