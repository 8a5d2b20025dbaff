/*
 * Builds the source part of a target routine during the intermediate-to-target transformation.
 * createModel asks the target factory for a routine source object, and setAdditionalProperties
 * attaches it to the routine held as the context's target container. It then looks up the matching
 * source routine to carry its schema across, and walks the intermediate model's keys to apply
 * per-key properties. One lazily created instance is shared through getInstance.
 */
package com.ibm.datatools.om.transformation.intermediatetotarget.rules;

import com.ibm.datatools.om.common.OMOptionsInfo;
import com.ibm.datatools.om.common.util.OMUtil;
import com.ibm.datatools.om.transformation.factories.AbstractTargetFactory;
import com.ibm.datatools.om.transformation.intermodel.RoutineSourceProperties;
import com.ibm.datatools.om.transformation.intermodel.SQLObjectKeys;
import com.ibm.xtools.transform.core.ITransformContext;

import java.util.Iterator;
import java.util.Set;

import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.routines.impl.SourceImpl;
import org.eclipse.datatools.modelbase.sql.schema.Schema;

public class RoutineSourceInterModelRule extends AbstractSourceInterModelRule {
    
    /**
     * Shared instance, created on the first getInstance call and reused after that.
     */
    private static RoutineSourceInterModelRule _INSTANCE = null;

    protected RoutineSourceInterModelRule() {
        super();
    }

    public static RoutineSourceInterModelRule getInstance() {
        if (_INSTANCE == null) {
            _INSTANCE = new RoutineSourceInterModelRule();
        }
        return _INSTANCE;
    }

    @Override
    protected Object createModel(ITransformContext context) throws Exception {
        AbstractTargetFactory targetFactory = AbstractTargetFactory.getInstance_2();
        Object targetModelObj = targetFactory.createRoutineSourceModel();
        return targetModelObj;
    }

    @Override
    protected void setAdditionalProperties(ITransformContext context) {
        Object result = getTargetModel();
        SourceImpl targetModel = (SourceImpl)result;
        Object targetContainer = context.getTargetContainer();
        Routine targetContainerModel = (Routine)targetContainer;
        // Links the new source object into its owning routine before the schema is resolved for
        // that routine.
        targetContainerModel.setSource(targetModel);
  
        // Migration options are read from the parent context under the "OMOPTIONSINFO" key; they
        // supply the source object tree searched below.
        OMOptionsInfo omOptionsInfo = (OMOptionsInfo)context.getParentContext().getPropertyValue("OMOPTIONSINFO");
        // Finds, among all routines in the source tree, the one that corresponds to this target
        // routine, so its schema can be reused.
        Routine srcRoutine = (Routine)OMUtil.findTargetFromSource(targetContainerModel, omOptionsInfo.getSrcSQLObjectTree().getAll_routines());
        Schema srcSchema = OMUtil.getSchema(srcRoutine);
        OMUtil.setSchemaForRoutines(targetContainerModel, srcSchema, omOptionsInfo, true, false);
        RoutineSourceProperties intermodel = (RoutineSourceProperties)getIntermediateModel();
        Set<Object> keys = intermodel.getKeys();
        Iterator iterator = keys.iterator();
        while (iterator.hasNext()) {
            Object objectKeys = iterator.next();
            SQLObjectKeys key = (SQLObjectKeys)objectKeys;
            Object value = intermodel.get(key);
            // Only LANGUAGE_TYPE is handled here; every other key falls through and is ignored.
            switch (key) {
                case LANGUAGE_TYPE: 
                setLanguageType(value, targetModel);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void setBody(Object value, SourceImpl targetModel) {
        // The value is cast to String, so a non-String body throws ClassCastException.
        targetModel.setBody((String)value);
    }

    public void setLanguageType(Object value, SourceImpl targetModel) {}
}
