/*
 * Builds one shared transform that accepts SequenceProperties sources and applies the sequence
 * rule from the target factory; SQLObjectInterModelTransform adds this instance as one of its
 * children. getInstance creates and initializes it once and registers a CleanupManager cleaner
 * that resets the field so a later call rebuilds it.
 */
package com.ibm.datatools.om.transformation.intermediatetotarget.transforms;

import com.ibm.datatools.om.transformation.factories.AbstractTargetFactory;
import com.ibm.datatools.om.transformation.intermodel.SequenceProperties;
import com.ibm.datatools.om.transformation.lib.CleanupManager;
import com.ibm.datatools.om.transformation.lib.ICleaner;
import com.ibm.xtools.transform.core.AbstractRule;
import com.ibm.xtools.transform.core.ITransformContext;
import com.ibm.xtools.transform.core.Transform;

public class SequencePropertiesTransform extends Transform {

    private static SequencePropertiesTransform INSTANCE = null;

    private SequencePropertiesTransform() {
        super();
    }

    public static Transform getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new SequencePropertiesTransform();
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
        Object transformObject = context.getSource();
        // A null source fails instanceof and yields false.
        boolean isCanAccept = transformObject instanceof SequenceProperties;
        return isCanAccept;
    }

    /**
     * Public, but getInstance already calls it; every extra call adds the sequence rule element
     * again.
     */
    public void initialize() {
        AbstractTargetFactory transFactory = AbstractTargetFactory.getInstance_2();
        // generate sequence rule
        AbstractRule sequenceRule = transFactory.getSequenceRule();
        this.add(sequenceRule);
    }

}
