/*
 * Provides one shared transform that accepts intermediate TriggerProperties objects and runs the
 * trigger rule from the target factory on them. getInstance builds and initializes it on first
 * use. It also registers a cleaner with CleanupManager whose destroy drops the cached instance, so
 * the next call builds a fresh one.
 */
package com.ibm.datatools.om.transformation.intermediatetotarget.transforms;

import com.ibm.datatools.om.transformation.factories.AbstractTargetFactory;
import com.ibm.datatools.om.transformation.intermodel.TriggerProperties;
import com.ibm.datatools.om.transformation.lib.CleanupManager;
import com.ibm.datatools.om.transformation.lib.ICleaner;
import com.ibm.xtools.transform.core.AbstractRule;
import com.ibm.xtools.transform.core.ITransformContext;
import com.ibm.xtools.transform.core.Transform;

public class TriggerPropertiesTransform extends Transform {
	private static TriggerPropertiesTransform INSTANCE;

	private TriggerPropertiesTransform() {
	}

	public static Transform getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new TriggerPropertiesTransform();
			INSTANCE.initialize();

			// Clearing INSTANCE here is what lets a later getInstance rebuild the transform and
			// fetch the trigger rule from the factory again.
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
		boolean isCanAccept = transformObject instanceof TriggerProperties;
		return isCanAccept;
	}

	public void initialize() {
		AbstractTargetFactory transFactory = AbstractTargetFactory.getInstance_2();
		AbstractRule triggerRule = transFactory.getTriggerRule();
		add(triggerRule);
	}

}
