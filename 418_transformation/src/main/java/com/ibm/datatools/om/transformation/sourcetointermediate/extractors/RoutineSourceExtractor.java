/*
 * Extracts the Source object of a routine so the transform can handle the routine's body as its
 * own element. canAccept admits only what TransformUtil.isCanAcceptRoutine approves. execute then
 * reads the EMF "source" feature by name and returns a list holding that one value.
 */
package com.ibm.datatools.om.transformation.sourcetointermediate.extractors;

import com.ibm.datatools.om.transformation.lib.TransformUtil;
import com.ibm.xtools.transform.core.AbstractContentExtractor;
import com.ibm.xtools.transform.core.ITransformContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.routines.Source;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EStructuralFeature;

public class RoutineSourceExtractor extends AbstractContentExtractor {

	private static RoutineSourceExtractor _INSTANCE = null;

	protected RoutineSourceExtractor() {
		// cannot instantiate this class
	}

	/**
	 * Creates the single instance on the first call and returns that same instance afterwards.
	 */
	public static RoutineSourceExtractor getInstance() {
		if (_INSTANCE == null) {
			_INSTANCE = new RoutineSourceExtractor();
		}
		return _INSTANCE;
	}

	/**
	 * execute the method. It will extract the source object of the routine.
	 */
	public Collection<?> execute(ITransformContext context) throws Exception {
		SQLObject sqlObject = (SQLObject) context.getSource();
		List<Source> list = new ArrayList<Source>();
		Source source = null;
		EStructuralFeature feature = sqlObject.eClass().getEStructuralFeature("source");
		// Without a "source" feature on the EClass the list stays empty, so nothing is extracted.
		// When the feature exists its value is added as is, even if it is null.
		if (feature != null) {
			source = (Source) sqlObject.eGet(feature);
			list.add(source);// get source object
		}
		return list;
	}

	public boolean canAccept(ITransformContext context) {
		Object object = context.getSource();
		boolean isCanAccept = TransformUtil.isCanAcceptRoutine(object);
		return isCanAccept;
	}

}
