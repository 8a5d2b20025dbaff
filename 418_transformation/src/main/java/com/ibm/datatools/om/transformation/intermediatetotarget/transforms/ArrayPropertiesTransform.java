/*
 * Builds one shared transform that accepts only ArrayProperties sources and applies the array type
 * rule from the target factory. getInstance creates it lazily and fills it through initialize. It
 * also registers a cleaner with CleanupManager whose destroy drops the instance, so the next call
 * builds a new one.
 */
package com.ibm.datatools.om.transformation.intermediatetotarget.transforms;

import com.ibm.datatools.om.transformation.factories.AbstractTargetFactory;
import com.ibm.datatools.om.transformation.intermodel.ArrayProperties;
import com.ibm.datatools.om.transformation.lib.CleanupManager;
import com.ibm.datatools.om.transformation.lib.ICleaner;
import com.ibm.xtools.transform.core.AbstractRule;
import com.ibm.xtools.transform.core.ITransformContext;
import com.ibm.xtools.transform.core.Transform;

public class ArrayPropertiesTransform extends Transform {

    private static ArrayPropertiesTransform INSTANCE = null;

    private ArrayPropertiesTransform() {
        super();
    }

    public static Transform getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new ArrayPropertiesTransform();
            // INSTANCE is set before initialize runs, so a getInstance call made while initialize
            // is still running gets this same object.
            INSTANCE.initialize();
            // register a cleaner that resets the singleton
            ICleaner transformCleaner = new ICleaner() {
                public void destroy() {
                    INSTANCE = null;
                }
            };
            // Registered only when a new instance is built, so each built instance gets exactly
            // one cleaner.
            CleanupManager.getInstance().register(transformCleaner);
        }
        return INSTANCE;
    }

    public boolean canAccept(ITransformContext context) {
        Object contextObject = context.getSource();
        boolean isCanAccept = contextObject instanceof ArrayProperties;
        return isCanAccept;
    }

    private void initialize() {
        AbstractTargetFactory transFactory = AbstractTargetFactory.getInstance_2();
        // generate array type rule
        AbstractRule dataTypeRule = transFactory.getArrayTypeRule();
        this.add(dataTypeRule);
    }

}
