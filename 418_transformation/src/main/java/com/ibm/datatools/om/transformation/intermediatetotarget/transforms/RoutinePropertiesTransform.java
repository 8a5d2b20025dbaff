/*
 * Builds one shared transform for any AbstractRoutineProperties source, adding the procedure, UDF
 * and package rules plus two extractors. One extractor passes routine source content to
 * RoutineSourcePropertiesTransform; the other passes package body content to
 * PackageBodyPropertiesTransform. getInstance creates and initializes it once and registers a
 * CleanupManager cleaner that clears the field so a later call rebuilds it.
 */
package com.ibm.datatools.om.transformation.intermediatetotarget.transforms;

import com.ibm.datatools.om.transformation.factories.AbstractTargetFactory;
import com.ibm.datatools.om.transformation.intermodel.AbstractRoutineProperties;
import com.ibm.datatools.om.transformation.lib.CleanupManager;
import com.ibm.datatools.om.transformation.lib.ICleaner;
import com.ibm.xtools.transform.core.AbstractContentExtractor;
import com.ibm.xtools.transform.core.AbstractRule;
import com.ibm.xtools.transform.core.ITransformContext;
import com.ibm.xtools.transform.core.Transform;

public class RoutinePropertiesTransform extends Transform {

    private static RoutinePropertiesTransform INSTANCE = null;

    private RoutinePropertiesTransform() {
        super();
    }

    public static Transform getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new RoutinePropertiesTransform();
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
        // The test is against the abstract base type, so every subclass of
        // AbstractRoutineProperties is accepted; a null source gives false.
        boolean isCanAccept = contextObject instanceof AbstractRoutineProperties;
        return isCanAccept;
    }

    private void initialize() {
        AbstractTargetFactory transFactory = AbstractTargetFactory.getInstance_2();
        // generate procedure
        AbstractRule procRule = transFactory.getProcedureRule();
        // This method does not choose between procedure, UDF and package; all three rules are
        // added alike, whatever the routine kind.
        this.add(procRule);
        // generate UDF
        AbstractRule UDFrule = transFactory.getUDFRule();
        this.add(UDFrule);
        // generate package
        AbstractRule pkgRule = transFactory.getPackageRule();
        this.add(pkgRule);
        // generate source extractor
        AbstractContentExtractor extractor = transFactory.getRoutineSourceExtractor();
        // Both target transforms accept RoutineSourceProperties, so each is bound to its own
        // extractor. Swapping these two setTransform calls would apply the other rule to the
        // extracted content.
        Transform sourceTransform = RoutineSourcePropertiesTransform.getInstance();
        extractor.setTransform(sourceTransform);
        this.add(extractor);
        // generate package body extractor
        AbstractContentExtractor pkgBodyExtrctr = transFactory.getPackageBodyExtractor();
        Transform pksBodyTransform = PackageBodyPropertiesTransform.getInstance();
        pkgBodyExtrctr.setTransform(pksBodyTransform);
        this.add(pkgBodyExtrctr);
    }

}
