/*
 * Builds one shared transform for ColumnProperties sources. It applies the column rule, then
 * passes data type content through the factory's datatype extractor to the
 * DataTypePropertiesTransform singleton. getInstance creates and fills it once, and a cleaner
 * registered with CleanupManager clears the field so a later call builds it again.
 */
package com.ibm.datatools.om.transformation.intermediatetotarget.transforms;

import com.ibm.datatools.om.transformation.factories.AbstractTargetFactory;
import com.ibm.datatools.om.transformation.intermodel.ColumnProperties;
import com.ibm.datatools.om.transformation.lib.CleanupManager;
import com.ibm.datatools.om.transformation.lib.ICleaner;
import com.ibm.xtools.transform.core.AbstractContentExtractor;
import com.ibm.xtools.transform.core.AbstractRule;
import com.ibm.xtools.transform.core.ITransformContext;
import com.ibm.xtools.transform.core.Transform;

public class ColumnPropertiesTransform extends Transform {

    private static ColumnPropertiesTransform INSTANCE = null;

    private ColumnPropertiesTransform() {
        super();
    }

    public static Transform getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new ColumnPropertiesTransform();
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
        // Only ColumnProperties sources are accepted; a null source fails instanceof and gives
        // false.
        boolean isCanAccept = contextObject instanceof ColumnProperties;
        return isCanAccept;
    }

    private void initialize() {
        AbstractTargetFactory transFactory = AbstractTargetFactory.getInstance_2();
        // generate column rule
        AbstractRule columnRule = transFactory.getColumnRule();
        this.add(columnRule);
        // generate datatype
        AbstractContentExtractor dataTypeExtractor = transFactory
                .getDatatypeExtractor();
        // Building this transform also builds the data type singleton if it does not exist yet.
        // The extractor holds that same instance, so it is shared with any other holder of it.
        Transform dataTypeTransform = DataTypePropertiesTransform.getInstance();
        dataTypeExtractor.setTransform(dataTypeTransform);
        this.add(dataTypeExtractor);
    }

}
