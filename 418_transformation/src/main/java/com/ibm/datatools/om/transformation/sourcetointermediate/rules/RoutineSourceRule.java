package com.ibm.datatools.om.transformation.sourcetointermediate.rules;

import com.ibm.datatools.om.transformation.factories.AbstractSourceFactory;
import com.ibm.datatools.om.transformation.intermodel.AbstractRoutineProperties;
import com.ibm.datatools.om.transformation.intermodel.RoutineSourceProperties;
import com.ibm.datatools.om.transformation.lib.TransformUtil;
import com.ibm.xtools.transform.core.ITransformContext;

import org.eclipse.datatools.modelbase.sql.routines.impl.SourceImpl;

/**
 * 
 * This rule creates object for RoutineSourceProperties
 *
 */
public class RoutineSourceRule extends AbstractSQLObjectRule {

    /** The one and only instance of this class */
    private static RoutineSourceRule _INSTANCE = null;

    /**
     * Constructor
     */
    protected RoutineSourceRule() {
    }

    /**
     * Singleton access method
     *
     * @return singleton instance
     */
    public static RoutineSourceRule getInstance() {
        // Lazy creation with no synchronization; two threads calling at once could each build an
        // instance. Callers are expected to run on one thread.
        if (_INSTANCE == null) {
            _INSTANCE = new RoutineSourceRule();
        }
        return _INSTANCE;
    }

    @Override
    protected Object createModel(ITransformContext context) throws Exception {
        // The factory decides which concrete properties class is built, so the model type varies
        // with the factory in use.
        AbstractSourceFactory sourceFactory = AbstractSourceFactory.getInstance_2();
        Object model = sourceFactory.createRoutineSourceModel();

        return model;
    }

    @Override
    protected void updateModel(ITransformContext context) {

        // Returns the object built by createModel; the cast further down assumes it is a
        // RoutineSourceProperties.
        Object resultObject = getProperties();

        // set the new function/procedure intermediate object in the target container,
        AbstractRoutineProperties trgtContainer = (AbstractRoutineProperties) context.getTargetContainer();
        // The source is attached to the routine container before its body is filled in, so the
        // container holds the same object that setBody later updates.
        trgtContainer.setSource(resultObject);

        // copy the source properties
        RoutineSourceProperties model = (RoutineSourceProperties) resultObject;
        // Assumes the source is a SourceImpl; any other Source implementation fails here with a
        // ClassCastException.
        SourceImpl procSource = (SourceImpl) context.getSource();

        setBody(procSource.getBody(), model);
        setLanguageType(model);
    }

    /**
     * Set the language for the source
     * @param model The model to set the language information
     */
    public void setLanguageType(RoutineSourceProperties model) {
    }

    @Override
    public boolean canAccept(ITransformContext context) {
        Object object = context.getSource();
        // Package bodies are rejected so that the package body rule handles them instead of this
        // one.
        boolean isCanAccept = !TransformUtil.isCanAcceptPackageBody(object);
        return isCanAccept;

    }
}
