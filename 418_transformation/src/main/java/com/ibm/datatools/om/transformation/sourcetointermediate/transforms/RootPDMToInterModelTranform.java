package com.ibm.datatools.om.transformation.sourcetointermediate.transforms;

import com.ibm.datatools.om.transformation.factories.AbstractSourceFactory;
import com.ibm.xtools.transform.core.AbstractContentExtractor;
import com.ibm.xtools.transform.core.ITransformContext;
import com.ibm.xtools.transform.core.ListContentExtractor;
import com.ibm.xtools.transform.core.Transform;

import java.util.ArrayList;
import java.util.List;

/**
 * Root of the source to intermediate pass: each selected object (a schema or the objects in it)
 * gives its tables, views, routines, sequences, synonyms and array types to their transforms,
 * which put the intermediate properties in the result.
 */
public class RootPDMToInterModelTranform extends Transform {

	/**
	 * Needs the source factory initialised (AbstractSourceFactory.intialize).
	 */
	public RootPDMToInterModelTranform() {
		addElements();
	}

	private void addElements() {
		AbstractSourceFactory srcFactory = AbstractSourceFactory.getInstance_2();
		// The transform each selected object runs through: one extractor per object kind.
		Transform objectTransform = new Transform("pdm.transform.modelobject"); //$NON-NLS-1$
		addKind(objectTransform, srcFactory.getTableExtractor(), TableTransform.getInstance());
		addKind(objectTransform, srcFactory.getViewExtractor(), ViewTransform.getInstance());
		addKind(objectTransform, srcFactory.getRoutineExtractor(), RoutineTransform.getInstance());
		addKind(objectTransform, srcFactory.getSequenceExtractor(), SequenceTransform.getInstance());
		addKind(objectTransform, srcFactory.getSynonymExtractor(), SynonymTransform.getInstance());
		Transform arrayTransform = new Transform("pdm.transform.arraytype"); //$NON-NLS-1$
		arrayTransform.add(srcFactory.getArrayTypeRule());
		addKind(objectTransform, srcFactory.getArrayDatatypeExtractor(), arrayTransform);

		ListContentExtractor sqlObjectExtractor = srcFactory.createContentExtractor();
		sqlObjectExtractor.setId("pdm.extractor.modelobject"); //$NON-NLS-1$
		sqlObjectExtractor.setTransform(objectTransform);
		add(sqlObjectExtractor);
	}

	private static void addKind(Transform objectTransform, AbstractContentExtractor extractor, Transform transform) {
		extractor.setTransform(transform);
		objectTransform.add(extractor);
	}

	/**
	 * Installs fresh empty result and temporary result lists on the context before running the
	 * children, so each execution starts empty.
	 */
	public void execute(ITransformContext context) throws Exception {
		List<Object> resultList = new ArrayList<Object>();
		context.setPropertyValue("CONTEXT_TRANSFORMATION_RESULT", resultList); //$NON-NLS-1$
		List<Object> tmpResultList = new ArrayList<Object>();
		context.setPropertyValue("TRANSFORMATION_TEMP_RESULT", tmpResultList); //$NON-NLS-1$
		super.execute(context);
	}
}
