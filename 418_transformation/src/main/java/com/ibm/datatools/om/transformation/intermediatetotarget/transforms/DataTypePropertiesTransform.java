/*
 * Builds one shared transform that accepts DataTypeProperties sources and applies the data type
 * rule from the target factory; ColumnPropertiesTransform binds this instance to its datatype
 * extractor. getInstance creates it lazily, runs initialize, and registers a cleaner with
 * CleanupManager that resets the field so the next call starts over.
 */
package com.ibm.datatools.om.transformation.intermediatetotarget.transforms;

import com.ibm.datatools.om.transformation.factories.AbstractTargetFactory;
import com.ibm.datatools.om.transformation.intermodel.DataTypeProperties;
import com.ibm.datatools.om.transformation.lib.CleanupManager;
import com.ibm.datatools.om.transformation.lib.ICleaner;
import com.ibm.xtools.transform.core.AbstractRule;
import com.ibm.xtools.transform.core.ITransformContext;
import com.ibm.xtools.transform.core.Transform;

public class DataTypePropertiesTransform extends Transform {

    private static DataTypePropertiesTransform INSTANCE = null;

    /**
     * Protected rather than private, so subclasses can call it; getInstance itself always builds
     * this exact class.
     */
    protected DataTypePropertiesTransform() {
        super();
    }

    public static Transform getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new DataTypePropertiesTransform();
            INSTANCE.initialize();
            // register a cleaner that resets the singleton
            ICleaner transformCleaner = new ICleaner() {
                public void destroy() {
                    INSTANCE = null;
                }
            };
            // Each rebuild after a cleanup registers one more cleaner, for the new instance.
            CleanupManager.getInstance().register(transformCleaner);
        }
        return INSTANCE;
    }

    public boolean canAccept(ITransformContext context) {
        Object contextObject = context.getSource();
        boolean isCanAccept = contextObject instanceof DataTypeProperties;
        return isCanAccept;
    }

    private void initialize() {
        AbstractTargetFactory transFactory = AbstractTargetFactory.getInstance_2();
        // generate data type rule
        AbstractRule dataTypeRule = transFactory.getDataTypeRule();
        this.add(dataTypeRule);
    }

}
