package com.ibm.datatools.om.transformation.sourcetointermediate.extractors;

import com.ibm.datatools.om.transformation.lib.TransformUtil;
import com.ibm.xtools.transform.core.AbstractContentExtractor;
import com.ibm.xtools.transform.core.ITransformContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Content extractor handing the transform either the routines held by the source or the source
 * itself, reached through one lazily created shared instance.
 */
public class RoutineExtractor extends AbstractContentExtractor {

	private static RoutineExtractor _INSTANCE = null;

	protected RoutineExtractor() {
		// cannot instantiate this class
	}

	/**
	 * Lazy creation has no locking, so two threads calling first at the same moment can each build
	 * an instance.
	 */
	public static RoutineExtractor getInstance() {
		if (_INSTANCE == null) {
			_INSTANCE = new RoutineExtractor();
		}
		return _INSTANCE;
	}

	/**
	 * if the source is Schema, we need get the routines owned by schema. if the
	 * source is not schema, we just put it into the extracted list.
	 */
	public Collection<?> execute(ITransformContext context) throws Exception {
		Object srcModel = context.getSource();
		SQLObject sqlObject = (SQLObject) srcModel;
		List<?> srcProcs = null;
		// The feature is looked up by name on the model class, so any source type whose class has
		// a "routines" feature is expanded, not only Schema.
		EStructuralFeature feature = sqlObject.eClass().getEStructuralFeature("routines");
		if (feature != null) {
			// The live feature list is returned as it is, so changes to the returned collection
			// act on the source model.
			srcProcs = (List<?>) sqlObject.eGet(feature);
		} else {
			// With no "routines" feature the source is taken as a routine and returned alone in a
			// one-element list.
			srcProcs = new ArrayList<SQLObject>();
			((List<SQLObject>) srcProcs).add(sqlObject);
		}
		return srcProcs;
	}

	public boolean canAccept(ITransformContext context) {
		Object object = context.getSource();
		// Schemas are accepted so that execute can expand them into their routines.
		boolean isCanAccept = TransformUtil.isCanAcceptRoutine(object) || object instanceof Schema;
		return isCanAccept;
	}

}
