/*
 * Adapts SQL model objects to the dimensional extension attached to them. getAdapter fetches the
 * object's extensions from DimensionalHelper and returns the first one that is an instance of the
 * requested type. Fact, Dimension, Outrigger and Bridge are looked up only for tables and
 * entities. Measure and DegenerateDimension are looked up only for columns and attributes. Every
 * other combination gives null.
 */
package com.ibm.datatools.dimensional.ui.model;

import com.ibm.db.models.dimensional.Bridge;
import com.ibm.db.models.dimensional.DegenerateDimension;
import com.ibm.db.models.dimensional.Dimension;
import com.ibm.db.models.dimensional.Fact;
import com.ibm.db.models.dimensional.Measure;
import com.ibm.db.models.dimensional.Outrigger;
import com.ibm.db.models.dimensional.util.DimensionalHelper;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;

import java.util.List;

import org.eclipse.core.runtime.IAdapterFactory;
import org.eclipse.datatools.modelbase.sql.schema.ObjectExtension;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;

@SuppressWarnings("rawtypes")
public class DimensionalAdapterFactory implements IAdapterFactory {

	/**
	 * Types this factory reports to the platform through getAdapterList.
	 */
	private static final Class[] ADAPTER_LIST = new Class[] { Dimension.class, Fact.class, Outrigger.class, Bridge.class, Measure.class, DimensionalModel.class, DegenerateDimension.class };

	public Object getAdapter(Object adaptableObject, Class adapterType) {
		// table-level extensions for tables/entities, column-level extensions for columns/attributes
		if (adaptableObject instanceof SQLObject) {
			SQLObject sqlObject = (SQLObject) adaptableObject;
			List<ObjectExtension> extensions = DimensionalHelper.getDimensionalObjects(sqlObject);
			if (adapterType == Fact.class || adapterType == Dimension.class || adapterType == Outrigger.class || adapterType == Bridge.class) {
				// For example, asking a Column for Fact returns null here, even if the column
				// carries extensions.
				if (sqlObject instanceof Table || sqlObject instanceof Entity) {
					for (ObjectExtension extension : extensions) {
						// The first matching extension wins. If none match, the loop ends and
						// control falls to the final return null.
						if (adapterType.isInstance(extension)) {
							return extension;
						}
					}
				} else {
					return null;
				}
			} else if (adapterType == Measure.class || adapterType == DegenerateDimension.class) {
				if (sqlObject instanceof Column || sqlObject instanceof Attribute) {
					for (ObjectExtension extension : extensions) {
						if (adapterType.isInstance(extension)) {
							return extension;
						}
					}
				} else {
					return null;
				}
			} else {
				return null;
			}
		}
		return null;
	}

	public Class[] getAdapterList() {
		return ADAPTER_LIST;
	}

}
