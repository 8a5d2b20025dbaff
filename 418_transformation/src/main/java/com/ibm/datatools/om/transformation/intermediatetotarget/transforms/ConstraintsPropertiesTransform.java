/*
 * Builds one shared transform for ContraintsProperties sources with two elements. The first is an
 * extractor that passes the referenced table content to the transform from
 * TablePropertiesTransform.getInstance; the second is the constraints rule from the target
 * factory. getInstance creates and initializes it once and registers a cleaner with CleanupManager
 * that clears the field for rebuilding.
 */
package com.ibm.datatools.om.transformation.intermediatetotarget.transforms;

import com.ibm.datatools.om.transformation.factories.AbstractTargetFactory;
import com.ibm.datatools.om.transformation.intermodel.ContraintsProperties;
import com.ibm.datatools.om.transformation.lib.CleanupManager;
import com.ibm.datatools.om.transformation.lib.ICleaner;
import com.ibm.xtools.transform.core.AbstractContentExtractor;
import com.ibm.xtools.transform.core.AbstractRule;
import com.ibm.xtools.transform.core.ITransformContext;
import com.ibm.xtools.transform.core.Transform;

public class ConstraintsPropertiesTransform extends Transform {

    private static ConstraintsPropertiesTransform INSTANCE = null;

    private ConstraintsPropertiesTransform() {
        super();
    }

    public static Transform getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new ConstraintsPropertiesTransform();
            // The field already holds the new object while initialize runs, so a nested
            // getInstance call made during it gets this instance rather than creating a second
            // one.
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
        boolean isCanAccept = contextObject instanceof ContraintsProperties;
        return isCanAccept;
    }

    private void initialize() {
        AbstractTargetFactory transFactory = AbstractTargetFactory.getInstance_2();
        // generate ref table
        AbstractContentExtractor tableExtractor = transFactory.getRefTableExtractor();
        Transform tableTransform = TablePropertiesTransform.getInstance();
        tableExtractor.setTransform(tableTransform);
        this.add(tableExtractor);

        // generate constraint rule
        AbstractRule constraintsRule = transFactory.getConstraintsRule();
        this.add(constraintsRule);
    }

}
