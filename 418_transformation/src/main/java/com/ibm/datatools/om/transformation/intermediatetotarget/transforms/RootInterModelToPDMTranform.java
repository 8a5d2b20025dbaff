/*
 * Top-level transform that runs one list content extractor. The extractor is made by
 * AbstractTransformationFactory, tagged with a fixed id, and sends model objects to the
 * SQLObjectInterModelTransform singleton. Each execute first stores two fresh empty SQLObject
 * lists in the context, one for the final result and one for temporary results, and only then runs
 * the inherited execution.
 */
package com.ibm.datatools.om.transformation.intermediatetotarget.transforms;

import com.ibm.datatools.om.transformation.factories.AbstractTransformationFactory;
import com.ibm.xtools.transform.core.ITransformContext;
import com.ibm.xtools.transform.core.ITransformationDescriptor;
import com.ibm.xtools.transform.core.ListContentExtractor;
import com.ibm.xtools.transform.core.Transform;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

public class RootInterModelToPDMTranform extends Transform {
    /**
     * This constructor passes the descriptor to the superclass and adds the
     * extractor.
     */
    public RootInterModelToPDMTranform(ITransformationDescriptor descriptor) {
        super(descriptor);
        addElements();
    }

    /**
     * This no-argument constructor also wires the model-object extractor.
     */
    public RootInterModelToPDMTranform() {
        // Relies on the implicit no-argument superclass constructor; the extractor is added just
        // as in the descriptor form.
        addElements();
    }

    private void addElements() {
        Transform sqlModelTransform = SQLObjectInterModelTransform.getInstance();
        AbstractTransformationFactory factory = AbstractTransformationFactory.getInstance();
        ListContentExtractor sqlObjectExtractor = factory.createContentExtractor();
        sqlObjectExtractor.setId("pdm.extractor.modelobject"); //$NON-NLS-1$
        sqlObjectExtractor.setTransform(sqlModelTransform);
        add(sqlObjectExtractor);
    }

    public void execute(ITransformContext context) throws Exception {
        // initialize result property
        List<SQLObject> resultList = new ArrayList<SQLObject>();
        // Set before super.execute so both lists exist throughout execution. Each run replaces any
        // lists from an earlier run with empty ones.
        context.setPropertyValue("CONTEXT_TRANSFORMATION_RESULT", resultList); //$NON-NLS-1$
        // initialize temporary result property
        List<SQLObject> tmpResultList = new ArrayList<SQLObject>();
        context.setPropertyValue("TRANSFORMATION_TEMP_RESULT", tmpResultList); //$NON-NLS-1$

        super.execute(context);
    }
}
