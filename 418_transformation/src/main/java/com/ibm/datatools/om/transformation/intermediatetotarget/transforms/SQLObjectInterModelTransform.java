/*
 * Groups the per-kind transforms under one shared transform that accepts any
 * AbstractSQLObjectProperties source; RootInterModelToPDMTranform binds it to its model-object
 * extractor. Its elements are the table, view, routine, sequence, array and synonym transforms,
 * each obtained from its own getInstance. The shown children each test for their own properties
 * type in canAccept. getInstance creates it once and registers a CleanupManager cleaner that
 * clears the field.
 */
package com.ibm.datatools.om.transformation.intermediatetotarget.transforms;

import com.ibm.datatools.om.transformation.intermodel.AbstractSQLObjectProperties;
import com.ibm.datatools.om.transformation.lib.CleanupManager;
import com.ibm.datatools.om.transformation.lib.ICleaner;
import com.ibm.xtools.transform.core.ITransformContext;
import com.ibm.xtools.transform.core.Transform;

public class SQLObjectInterModelTransform extends Transform {

    private static SQLObjectInterModelTransform INSTANCE = null;

    private SQLObjectInterModelTransform() {
        super();
    }

    public static Transform getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new SQLObjectInterModelTransform();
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
        boolean isCanAccept = transformObject instanceof AbstractSQLObjectProperties;
        return isCanAccept;
    }

    /**
     * No rule is added here, only child transforms. Fetching them builds each missing singleton
     * and its nested ones, such as the routine source and package body transforms under the
     * routine transform.
     */
    private void initialize() {
        // generate table rule
        Transform tableTransform = TablePropertiesTransform.getInstance();
        this.add(tableTransform);
        // generate view rule
        Transform viewTranform = ViewPropertiesTransform.getInstance();
        this.add(viewTranform);
        // generate routine rule
        Transform routineTranform = RoutinePropertiesTransform.getInstance();
        this.add(routineTranform);

        // generate sequence rule
        Transform sequenceTransform = SequencePropertiesTransform.getInstance();
        this.add(sequenceTransform);
        // generate array rule
        Transform arrayTransform = ArrayPropertiesTransform.getInstance();
        this.add(arrayTransform);

        // generate synonym rule
        Transform synonymTranform = SynonymPropertiesTransform.getInstance();
        this.add(synonymTranform);
    }

}
