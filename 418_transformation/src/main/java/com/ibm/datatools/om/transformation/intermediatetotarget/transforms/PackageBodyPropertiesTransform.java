/*
 * Builds one shared transform that applies the package body rule from the target factory to
 * RoutineSourceProperties sources; RoutinePropertiesTransform feeds it through its package body
 * extractor. getInstance creates and initializes it once and registers a CleanupManager cleaner
 * that clears the field for rebuilding.
 */
package com.ibm.datatools.om.transformation.intermediatetotarget.transforms;

import com.ibm.datatools.om.transformation.factories.AbstractTargetFactory;
import com.ibm.datatools.om.transformation.intermodel.RoutineSourceProperties;
import com.ibm.datatools.om.transformation.lib.CleanupManager;
import com.ibm.datatools.om.transformation.lib.ICleaner;
import com.ibm.xtools.transform.core.AbstractRule;
import com.ibm.xtools.transform.core.ITransformContext;
import com.ibm.xtools.transform.core.Transform;

public class PackageBodyPropertiesTransform extends Transform {

    private static PackageBodyPropertiesTransform INSTANCE = null;

    private PackageBodyPropertiesTransform() {
        super();
    }

    public static Transform getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new PackageBodyPropertiesTransform();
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
        // RoutineSourcePropertiesTransform accepts the same type. The two differ only in the rule
        // each adds and in the extractor each is bound to in RoutinePropertiesTransform.
        boolean isCanAccept = contextObject instanceof RoutineSourceProperties;
        return isCanAccept;
    }

    private void initialize() {
        AbstractTargetFactory transFactory = AbstractTargetFactory.getInstance_2();
        // generate package body rule
        AbstractRule pkgBodySrcRule = transFactory.getPackageBodyRule();
        this.add(pkgBodySrcRule);
    }

}
