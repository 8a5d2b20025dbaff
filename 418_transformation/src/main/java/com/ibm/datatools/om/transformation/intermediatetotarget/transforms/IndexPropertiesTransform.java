/*
 * Builds one shared transform for IndexProperties sources. It applies the index rule, then passes
 * index member content through the factory's index member extractor to the
 * IndexMemberPropertiesTransform singleton. getInstance creates and fills it once, registering a
 * cleaner with CleanupManager that clears the field so a later call rebuilds it.
 */
package com.ibm.datatools.om.transformation.intermediatetotarget.transforms;

import com.ibm.datatools.om.transformation.factories.AbstractTargetFactory;
import com.ibm.datatools.om.transformation.intermodel.IndexProperties;
import com.ibm.datatools.om.transformation.lib.CleanupManager;
import com.ibm.datatools.om.transformation.lib.ICleaner;
import com.ibm.xtools.transform.core.AbstractContentExtractor;
import com.ibm.xtools.transform.core.AbstractRule;
import com.ibm.xtools.transform.core.ITransformContext;
import com.ibm.xtools.transform.core.Transform;

public class IndexPropertiesTransform extends Transform {

    private static IndexPropertiesTransform INSTANCE = null;

    private IndexPropertiesTransform() {
        super();
    }

    public static Transform getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new IndexPropertiesTransform();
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
        boolean isCanAccept = transformObject instanceof IndexProperties;
        return isCanAccept;
    }

    /**
     * Public, though getInstance already runs it; a second call adds the index rule and another
     * extractor again.
     */
    public void initialize() {
        AbstractTargetFactory transFactory = AbstractTargetFactory.getInstance_2();
        // generate index rule
        AbstractRule indexRule = transFactory.getIndexRule();
        this.add(indexRule);
        // generate index member extractor
        AbstractContentExtractor extractor = transFactory.getIndexMemberExtractor();
        // Getting the member transform here also builds that singleton if it is missing, so the
        // whole index chain exists once this method returns.
        Transform indexMemberTransform = IndexMemberPropertiesTransform
                .getInstance();
        extractor.setTransform(indexMemberTransform);
        this.add(extractor);
    }

}
