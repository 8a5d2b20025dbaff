/*
 * Builds one shared transform that accepts SynonymProperties sources and applies the synonym rule
 * from the target factory; SQLObjectInterModelTransform adds this instance as one of its children.
 * getInstance creates and initializes it once and registers a CleanupManager cleaner that resets
 * the field so a later call rebuilds it.
 */
package com.ibm.datatools.om.transformation.intermediatetotarget.transforms;

import com.ibm.datatools.om.transformation.factories.AbstractTargetFactory;
import com.ibm.datatools.om.transformation.intermodel.SynonymProperties;
import com.ibm.datatools.om.transformation.lib.CleanupManager;
import com.ibm.datatools.om.transformation.lib.ICleaner;
import com.ibm.xtools.transform.core.AbstractRule;
import com.ibm.xtools.transform.core.ITransformContext;
import com.ibm.xtools.transform.core.Transform;

public class SynonymPropertiesTransform extends Transform {

    private static SynonymPropertiesTransform INSTANCE = null;

    private SynonymPropertiesTransform() {
        super();
    }

    public static Transform getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new SynonymPropertiesTransform();
            INSTANCE.initialize();
            // register a cleaner that resets the singleton
            ICleaner transformCleaner = new ICleaner() {
                public void destroy() {
                    INSTANCE = null;
                }
            };
            // Registered once per built instance; after destroy clears the field, the next
            // getInstance registers a new cleaner.
            CleanupManager.getInstance().register(transformCleaner);
        }
        return INSTANCE;
    }

    public boolean canAccept(ITransformContext context) {
        Object transformObject = context.getSource();
        boolean isCanAccept = transformObject instanceof SynonymProperties;
        return isCanAccept;
    }

    /**
     * Public, though getInstance already calls it; each extra call on the singleton adds a further
     * synonym rule element.
     */
    public void initialize() {
        AbstractTargetFactory transFactory = AbstractTargetFactory.getInstance_2();
        // generate synonym rule
        AbstractRule synonymRule = transFactory.getSynonymRule();
        this.add(synonymRule);
    }

}
