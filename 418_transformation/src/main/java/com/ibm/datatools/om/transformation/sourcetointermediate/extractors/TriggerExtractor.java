package com.ibm.datatools.om.transformation.sourcetointermediate.extractors;

import com.ibm.datatools.om.common.OMOptionsInfo;
import com.ibm.xtools.transform.core.AbstractContentExtractor;
import com.ibm.xtools.transform.core.ITransformContext;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.modelbase.sql.tables.Trigger;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Content extractor for triggers; it runs only when the options ask for contained database objects
 * to be copied.
 */
public class TriggerExtractor extends AbstractContentExtractor {

	private static TriggerExtractor _INSTANCE = null;

	protected TriggerExtractor() {
		// cannot instantiate this class
	}

	public static TriggerExtractor getInstance() {
		if (_INSTANCE == null) {
			_INSTANCE = new TriggerExtractor();
		}
		return _INSTANCE;
	}

	/**
	 * returns the triggers owned by the source, or a list holding the source if it has no
	 * triggers feature.
	 */
	public Collection execute(ITransformContext context) throws Exception {
		Object srcModel = context.getSource();
		SQLObject sqlObject = (SQLObject) srcModel;
		List<?> srcTrigger = null;
		// As in the other extractors, a source with no "triggers" feature is wrapped in a list, so a
		// Trigger source gives a list holding itself.
		EStructuralFeature feature = sqlObject.eClass().getEStructuralFeature("triggers");
		if (feature != null) {
			// The live trigger list of a table is returned, so changes to it act on the source
			// model.
			srcTrigger = (List<?>) sqlObject.eGet(feature);
		} else {
			srcTrigger = Collections.singletonList(sqlObject);
		}
		return srcTrigger;
	}

	public boolean canAccept(ITransformContext context) {
		Object object = context.getSource();
		// The options are read from the parent context under "OMOPTIONSINFO"; if that property is
		// missing, the call on the next line throws.
		OMOptionsInfo omOptionsInfo = (OMOptionsInfo) context.getParentContext().getPropertyValue(
				"OMOPTIONSINFO");
		// Tables and triggers are rejected when the copy-contained-objects option is off.
		boolean isCanAccept = ((object instanceof Table) || (object instanceof Trigger)) && omOptionsInfo.isCopyContainedDatabaseObj();
		return isCanAccept;
	}

}
