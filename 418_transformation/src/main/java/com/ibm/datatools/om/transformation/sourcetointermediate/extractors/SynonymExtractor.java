package com.ibm.datatools.om.transformation.sourcetointermediate.extractors;

import com.ibm.db.models.db2.DB2Alias;
import com.ibm.db.models.oracle.Synonym;
import com.ibm.xtools.transform.core.AbstractContentExtractor;
import com.ibm.xtools.transform.core.ITransformContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Content extractor for synonyms and DB2 aliases, returning the items of a "Synonym" feature or
 * the source alone.
 */
public class SynonymExtractor extends AbstractContentExtractor {

	private static SynonymExtractor _INSTANCE = null;

	protected SynonymExtractor() {
		// cannot instantiate this class
	}

	public static SynonymExtractor getInstance() {
		if (_INSTANCE == null) {
			_INSTANCE = new SynonymExtractor();
		}
		return _INSTANCE;
	}

	/**
	 * if the source is Schema, we need get the synonym owned by schema. if the
	 * source is not schema, we just put it into the extracted list.
	 */
	@SuppressWarnings("unchecked")
	public Collection execute(ITransformContext context) throws Exception {
		Object srcModel = context.getSource();
		SQLObject sqlObject = (SQLObject) srcModel;
		List<?> srcSynonyms = null;
		// The feature name is matched exactly as written, including its capital letter.
		EStructuralFeature feature = sqlObject.eClass().getEStructuralFeature("Synonym");
		if (feature != null) {
			// The live feature list is returned, so changes to it act on the source model.
			srcSynonyms = (List<?>) sqlObject.eGet(feature);
		} else {
			srcSynonyms = new ArrayList<SQLObject>();
			((List<SQLObject>) srcSynonyms).add(sqlObject);
		}
		return srcSynonyms;
	}

	public boolean canAccept(ITransformContext context) {
		Object object = context.getSource();
		// Synonym and DB2Alias are both accepted, so the rules that follow must handle either
		// type.
		boolean isCanAccept = object instanceof Synonym || object instanceof DB2Alias;
		return isCanAccept;
	}

}
