package com.ibm.datatools.compare.ui.extensions.report.ext;

import com.ibm.datatools.compare.IFeatureRenderer;
import com.ibm.datatools.internal.core.util.CoreDdlGenerator;
import com.ibm.datatools.internal.core.util.DdlBuilder;
import com.ibm.datatools.internal.core.util.ModelHelper;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.rte.DDLGenerator;
import org.eclipse.datatools.connectivity.sqm.internal.core.definition.DatabaseDefinitionRegistryImpl;
import org.eclipse.datatools.modelbase.sql.datatypes.DistinctUserDefinedType;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Renders the predefined type underlying a distinct user-defined type, formatted for the database
 * that contains the type's schema.
 */
public class DistinctUserDefinedTypeFeatureRenderer implements IFeatureRenderer {

	public DistinctUserDefinedTypeFeatureRenderer() {
		super();
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.compare.IFeatureRenderer#getValue(org.eclipse.emf.ecore.EObject, org.eclipse.emf.ecore.EStructuralFeature, java.lang.Object)
	 */
	@Override
	public String getValue(EObject data, EStructuralFeature feature,
			Object value) {
		
		// data must be a DistinctUserDefinedType or the cast fails.
		if("predefinedRepresentation".equals(feature.getName()))
			return getPredefinedRepresentation((DistinctUserDefinedType)data, feature, value);
		
		return null;
	}
	
	/**
	 * Formatted name of the underlying predefined type, followed by any
	 * type character set such as
	 * 		 CHAR(1) FOR BIT DATA
	 * 		 VARGRAPHIC(2400) CCSID GRAPHIC
	 * 
	 * @param data
	 * @param feature
	 * @param value
	 * @return
	 */
	private String getPredefinedRepresentation(
			DistinctUserDefinedType data, EStructuralFeature feature,
			Object value) {
		if(null == data) {
			return null;
		}
		StringBuffer buf = new StringBuffer();
		// The name of the distinct type itself is left out, only the underlying type is shown
		
		DistinctUserDefinedType dudt = data;
		DatabaseDefinition dbdef = getDatabaseDefinition(dudt);
		// Without a database definition the result is an empty string, not null.
		if(null != dbdef)
		{
			PredefinedDataType dataType = null;
			// A passed-in value takes precedence and must be a PredefinedDataType.
			if ( value != null ) {
				dataType = (PredefinedDataType)value;
			}
			else {
				dataType = dudt.getPredefinedRepresentation();
			}
			String dataTypeString = dbdef.getPredefinedDataTypeFormattedName(dataType);
			buf.append(dataTypeString);
			
			// Add any type character set where necessary.
			// Not found on base abstract DatabaseDefinition interface but is on CoreDdlGenerator.
			DDLGenerator ddlGenerator = dbdef.getDDLGenerator();
			// The character set suffix is available only from a CoreDdlGenerator's builder. Other
			// generators give just the formatted type name.
			if(ddlGenerator instanceof CoreDdlGenerator){
				DdlBuilder ddlBuilder =        ((CoreDdlGenerator)ddlGenerator).getDdlBuilder();
				if(null != ddlBuilder){
					// Appended with no separator, so any space between the type name and the
					// suffix comes from the builder's string.
					buf.append(ddlBuilder.getPredefinedTypeCharacterSetString(dataType));
				}
			}
		}
		return buf.toString();
	}

	/**
	 * Database definition of the database containing the type's schema.
	 * 
	 * @param dudt
	 * @return
	 */
	private DatabaseDefinition getDatabaseDefinition(DistinctUserDefinedType dudt) {
		// The definition is found through the type's schema and that schema's database. The caller
		// treats a null result as nothing to render.
		Schema schema = dudt.getSchema();
		Database database = ModelHelper.getDatabase(schema);
		DatabaseDefinition databaseDefinition = DatabaseDefinitionRegistryImpl.INSTANCE.getDefinition(database);
		return databaseDefinition;
	}
}
