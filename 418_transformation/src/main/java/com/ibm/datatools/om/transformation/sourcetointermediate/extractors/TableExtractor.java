/*
 * Supplies tables from a persistent table or a schema. execute reads the "tables" feature by name
 * from the source's EClass. When the feature is present, as for a schema, the owned tables list is
 * returned. Otherwise the source is wrapped in a new one-element list. canAccept limits sources to
 * PersistentTable or Schema.
 */
package com.ibm.datatools.om.transformation.sourcetointermediate.extractors;

import com.ibm.xtools.transform.core.AbstractContentExtractor;
import com.ibm.xtools.transform.core.ITransformContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.emf.ecore.EStructuralFeature;

public class TableExtractor extends AbstractContentExtractor {

	private static TableExtractor _INSTANCE = null;

	protected TableExtractor() {
		// cannot instantiate this class
	}

	public static TableExtractor getInstance() {
		if (_INSTANCE == null) {
			_INSTANCE = new TableExtractor();
		}
		return _INSTANCE;
	}

	/**
	 * if the source is Schema, we need get the table owned by schema.if the
	 * source is not schema, we just put it into the extracted list.
	 */
	public Collection<?> execute(ITransformContext context) throws Exception {
		Object srcModel = context.getSource();
		// The cast throws ClassCastException for a source that is not an SQLObject, so canAccept
		// must have admitted the source first.
		SQLObject sqlObject = (SQLObject) srcModel;
		List<?> srcTables = null;
		EStructuralFeature feature = sqlObject.eClass().getEStructuralFeature("tables");
		if (feature != null) {
			srcTables = (List<?>) sqlObject.eGet(feature);
		} else {
			srcTables = new ArrayList<SQLObject>();
			((List<SQLObject>) srcTables).add(sqlObject);
		}
		return srcTables;
	}

	public boolean canAccept(ITransformContext context) {
		Object object = context.getSource();
		boolean isCanAccept = (object instanceof PersistentTable) || (object instanceof Schema);
		return isCanAccept;
	}

}
