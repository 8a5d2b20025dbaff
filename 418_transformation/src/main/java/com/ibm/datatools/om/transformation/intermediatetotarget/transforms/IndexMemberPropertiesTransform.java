/*
 * Builds one shared transform that accepts IndexMemberProperties sources and applies the index
 * member rule from the target factory; IndexPropertiesTransform binds this instance to its index
 * member extractor. getInstance creates and initializes it once and registers a CleanupManager
 * cleaner that clears the field.
 */
package com.ibm.datatools.om.transformation.intermediatetotarget.transforms;

import com.ibm.datatools.om.transformation.factories.AbstractTargetFactory;
import com.ibm.datatools.om.transformation.intermodel.IndexMemberProperties;
import com.ibm.datatools.om.transformation.lib.CleanupManager;
import com.ibm.datatools.om.transformation.lib.ICleaner;
import com.ibm.xtools.transform.core.AbstractRule;
import com.ibm.xtools.transform.core.ITransformContext;
import com.ibm.xtools.transform.core.Transform;

public class IndexMemberPropertiesTransform extends Transform {

    private static IndexMemberPropertiesTransform INSTANCE = null;

    private IndexMemberPropertiesTransform() {
        super();
    }

    public static Transform getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new IndexMemberPropertiesTransform();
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
        // A null source fails instanceof, so it gives false.
        boolean isCanAccept = transformObject instanceof IndexMemberProperties;
        return isCanAccept;
    }

    /**
     * Public, yet getInstance already calls it once; each further call on the singleton adds
     * another index member rule element.
     */
    public void initialize() {
        AbstractTargetFactory transFactory = AbstractTargetFactory.getInstance_2();
        // generate index member rule
        AbstractRule indexRule = transFactory.getIndexMemberRule();
        this.add(indexRule);
    }

}
