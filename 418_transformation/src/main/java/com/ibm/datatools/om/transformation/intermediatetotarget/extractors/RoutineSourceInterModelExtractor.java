/*
 * Hands the transform it is set on the source part of a routine. canAccept admits only routine
 * properties, and execute wraps that routine's source in a list for the transform to run over.
 */
package com.ibm.datatools.om.transformation.intermediatetotarget.extractors;

import com.ibm.datatools.om.transformation.intermodel.AbstractRoutineProperties;
import com.ibm.datatools.om.transformation.intermodel.RoutineSourceProperties;
import com.ibm.xtools.transform.core.AbstractContentExtractor;
import com.ibm.xtools.transform.core.ITransformContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Content extractor for the source (body) properties of a routine's properties.
 */
public class RoutineSourceInterModelExtractor extends AbstractContentExtractor {

	private static RoutineSourceInterModelExtractor _INSTANCE = null;

	protected RoutineSourceInterModelExtractor() {
	}

	public static RoutineSourceInterModelExtractor getInstance() {
		if (_INSTANCE == null) {
			_INSTANCE = new RoutineSourceInterModelExtractor();
		}
		return _INSTANCE;
	}

	public Collection<?> execute(ITransformContext context) throws Exception {
		AbstractRoutineProperties routine = (AbstractRoutineProperties) context.getSource();
		// A new list on each call, holding one element at most; a routine without source gives an
		// empty list, so nothing is transformed for it.
		List<RoutineSourceProperties> sources = new ArrayList<RoutineSourceProperties>();
		if (routine.getSource() != null) {
			sources.add(routine.getSource());
		}
		return sources;
	}

	public boolean canAccept(ITransformContext context) {
		return context.getSource() instanceof AbstractRoutineProperties;
	}
}
