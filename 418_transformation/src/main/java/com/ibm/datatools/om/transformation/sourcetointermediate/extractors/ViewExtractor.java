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
 * Content extractor for views, returning the items of a "tables" feature or the source alone.
 */
public class ViewExtractor extends AbstractContentExtractor {

	private static ViewExtractor _INSTANCE = null;

	protected ViewExtractor() {
		// cannot instantiate this class
	}

	public static ViewExtractor getInstance() {
		if (_INSTANCE == null) {
			_INSTANCE = new ViewExtractor();
		}
		return _INSTANCE;
	}

	/**
	 * if the source is Schema, we need get the view owned by schema. if the
	 * source is not schema, we just put it into the extracted list.
	 */
	public Collection<?> execute(ITransformContext context) throws Exception {
		Object srcModel = context.getSource();
		SQLObject sqlObject = (SQLObject) srcModel;
		List<?> srcViews = null;
		// Views are reached through the "tables" feature, so a schema gives all of its tables, not
		// only its views.
		EStructuralFeature feature = sqlObject.eClass().getEStructuralFeature("tables");
		if (feature != null) {
			srcViews = (List<?>) sqlObject.eGet(feature);
		} else {
			srcViews = new ArrayList<SQLObject>();
			((List<SQLObject>) srcViews).add(sqlObject);
		}
		return srcViews;
	}

	public boolean canAccept(ITransformContext context) {
		Object object = context.getSource();
		// A view itself (as TransformUtil decides) or a schema, whose views execute lists.
		boolean isCanAccept = TransformUtil.isCanAcceptView(object) || (object instanceof Schema);
		return isCanAccept;
	}

}
