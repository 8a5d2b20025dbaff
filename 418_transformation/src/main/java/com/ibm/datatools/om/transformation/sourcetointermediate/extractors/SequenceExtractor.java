/*
 * Supplies sequences to the transform through a single shared extractor instance. execute looks up
 * a "sequences" feature on the source's EClass by name. If the feature is found, it returns that
 * feature's list, as for an object that owns sequences. Otherwise it returns a new one-element
 * list holding the source. canAccept admits only Sequence objects, so a Sequence without that
 * feature comes back wrapped in a list.
 */
package com.ibm.datatools.om.transformation.sourcetointermediate.extractors;

import com.ibm.xtools.transform.core.AbstractContentExtractor;
import com.ibm.xtools.transform.core.AbstractTransform;
import com.ibm.xtools.transform.core.ITransformContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Sequence;
import org.eclipse.emf.ecore.EStructuralFeature;

public class SequenceExtractor extends AbstractContentExtractor {

	private static SequenceExtractor _INSTANCE = null;

	public static SequenceExtractor getInstance() {
		if (_INSTANCE == null) {
			_INSTANCE = new SequenceExtractor();
		}
		return _INSTANCE;
	}

	/**
	 * Both constructors are private, so getInstance is the only way to obtain an extractor. The
	 * (id, transform) form passes those two values straight to the superclass.
	 */
	private SequenceExtractor() {
		super();
	}

	private SequenceExtractor(String id, AbstractTransform transform) {
		super(id, transform);
	}

	/**
	 * if the source is Schema, we need get the sequence owned by schema. if the
	 * source is not schema, we just put it into the extracted list.
	 */
	public Collection<?> execute(ITransformContext context) throws Exception {
		Object srcModel = context.getSource();
		SQLObject sqlObject = (SQLObject) srcModel;
		List<?> srcSequence = null;
		EStructuralFeature feature = sqlObject.eClass().getEStructuralFeature("sequences");
		if (feature != null) {
			srcSequence = (List<?>) sqlObject.eGet(feature);
		} else {
			srcSequence = new ArrayList<SQLObject>();
			((List<SQLObject>) srcSequence).add(sqlObject);
		}
		return srcSequence;
	}

	public boolean canAccept(ITransformContext context) {
		Object object = context.getSource();
		boolean isCanAccept = object instanceof Sequence;
		return isCanAccept;
	}

}
