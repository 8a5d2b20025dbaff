/*
 * Builds one shared transform that applies the routine source rule from the target factory to
 * RoutineSourceProperties sources; RoutinePropertiesTransform binds this instance to its routine
 * source extractor. getInstance creates and initializes it once and registers a CleanupManager
 * cleaner that clears the field so the next call rebuilds it.
 */
package com.ibm.datatools.om.transformation.intermediatetotarget.transforms;

import com.ibm.datatools.om.transformation.factories.AbstractTargetFactory;
import com.ibm.datatools.om.transformation.intermodel.RoutineSourceProperties;
import com.ibm.datatools.om.transformation.lib.CleanupManager;
import com.ibm.datatools.om.transformation.lib.ICleaner;
import com.ibm.xtools.transform.core.AbstractRule;
import com.ibm.xtools.transform.core.ITransformContext;
import com.ibm.xtools.transform.core.Transform;

public class RoutineSourcePropertiesTransform extends Transform {

    private static RoutineSourcePropertiesTransform INSTANCE = null;

    private RoutineSourcePropertiesTransform() {
        super();
    }

    public static Transform getInstance() {
        // Creation happens only while the field is null, which is the case on first use and after
        // the cleaner's destroy has run.
        if (INSTANCE == null) {
            INSTANCE = new RoutineSourcePropertiesTransform();
            INSTANCE.initialize();
            // register a cleaner that resets the singleton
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
        Object contextObject = context.getSource();
        boolean isCanAccept = contextObject instanceof RoutineSourceProperties;
        return isCanAccept;
    }

    private void initialize() {
        AbstractTargetFactory transFactory = AbstractTargetFactory.getInstance_2();
        // generate routine source rule
        AbstractRule sourceRule = transFactory.getRoutineSourceRule();
        this.add(sourceRule);
    }

}
