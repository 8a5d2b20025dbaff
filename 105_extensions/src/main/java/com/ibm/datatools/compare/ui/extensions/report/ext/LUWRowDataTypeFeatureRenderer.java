/*
 * Renders the fields of a row data type as text for the compare report by delegating to the DDL
 * builder of the database that contains the type. The database is taken as the root of the type's
 * containment tree. Its definition must supply a CoreDdlGenerator with a non-null DdlBuilder, and
 * if any of these lookups fails the result is null.
 */
package com.ibm.datatools.compare.ui.extensions.report.ext;

import com.ibm.datatools.compare.IFeatureRenderer;
import com.ibm.datatools.internal.core.util.CoreDdlGenerator;
import com.ibm.datatools.internal.core.util.DdlBuilder;

import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.rte.DDLGenerator;
import org.eclipse.datatools.connectivity.sqm.internal.core.definition.DatabaseDefinitionRegistryImpl;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Custom pretty print LUW Row Data Type for the fields descendant node.
 */
public class LUWRowDataTypeFeatureRenderer implements IFeatureRenderer {

	public LUWRowDataTypeFeatureRenderer() {
		super();
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.compare.IFeatureRenderer#getValue(org.eclipse.emf.ecore.EObject, org.eclipse.emf.ecore.EStructuralFeature, java.lang.Object)
	 */
	@Override
	public String getValue(EObject data, EStructuralFeature feature,
			Object value) {
		// Only the fields feature is rendered. The passed value is not used, so the text is built
		// from the data object itself.
		if("fields".equals(feature.getName()))
			return getFields(data, feature, value);
		return null;
	}

	private String getFields(EObject data, EStructuralFeature feature,
			Object value) {
		// The data must be a DataType; any other object makes this cast throw a
		// ClassCastException.
		DataType  datatype = (DataType)data;
		EObject root = ContainmentServiceImpl.INSTANCE.getRootElement(datatype);
		if (root instanceof Database){
			DatabaseDefinition def = DatabaseDefinitionRegistryImpl.INSTANCE.getDefinition((Database)root);
			if (def != null){
				DDLGenerator ddlGenerator = def.getDDLGenerator();
				if (ddlGenerator instanceof CoreDdlGenerator){
					DdlBuilder ddlBuilder = ((CoreDdlGenerator)ddlGenerator).getDdlBuilder();
					if(ddlBuilder != null){
						return ddlBuilder.getRowDataTypeFields(datatype);
					}
				}
				// A definition without a usable DDL builder gives null, the same result as a type
				// whose root is not a Database.
				return null;
			}
		}
		return null;
	}
}
