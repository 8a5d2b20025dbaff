/*
 * Renders the "attributes" feature of a StructuredUserDefinedType as a parenthesised,
 * comma-separated list, where each entry is the text that DdlBuilder.getAttrString gives for that
 * attribute in the type's schema. It finds the database definition through the type's schema and
 * database. It uses that definition's DDL generator only when it is a CoreDdlGenerator that
 * supplies a builder. Other features give null.
 */
package com.ibm.datatools.compare.ui.extensions.report.ext;

import com.ibm.datatools.compare.IFeatureRenderer;
import com.ibm.datatools.internal.core.util.CoreDdlGenerator;
import com.ibm.datatools.internal.core.util.DdlBuilder;
import com.ibm.datatools.internal.core.util.ModelHelper;

import java.util.Iterator;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.rte.DDLGenerator;
import org.eclipse.datatools.connectivity.sqm.internal.core.definition.DatabaseDefinitionRegistryImpl;
import org.eclipse.datatools.modelbase.sql.datatypes.AttributeDefinition;
import org.eclipse.datatools.modelbase.sql.datatypes.StructuredUserDefinedType;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

public class StructuredUserDefinedTypeFeatureRenderer implements IFeatureRenderer {
	public StructuredUserDefinedTypeFeatureRenderer() {}
	public String getValue(EObject data, EStructuralFeature feature, Object list) {
		if ("attributes".equals(feature.getName()))
			return getUDTAttributes((StructuredUserDefinedType)data, feature, list);
		else 
			return null;
	}
	private String getUDTAttributes(StructuredUserDefinedType sudt, EStructuralFeature feature, Object list) {
		StringBuffer buf = new StringBuffer();
		DatabaseDefinition dbdef = getDatabaseDefinition(sudt);
		DDLGenerator ddlGenerator = dbdef.getDDLGenerator();
		DdlBuilder ddlBuilder = null;
		String result = "";
		// With any other generator, a missing builder or an empty attribute list, the buffer stays
		// empty and the result is "" rather than null.
		if (ddlGenerator instanceof CoreDdlGenerator) {
			ddlBuilder = ((CoreDdlGenerator)ddlGenerator).getDdlBuilder();
			if (ddlBuilder != null) {
				EList attrs = null;
				// A supplied list takes precedence over the type's own attributes.
				if (list != null)
					attrs = (EList)list;
				else
					attrs = sudt.getAttributes();
				if (!attrs.isEmpty()) {
					// One pair of parentheses wraps the whole list, unlike routine parameters,
					// where each entry gets its own; attributes a1 and a2 give "(a1, a2)".
					buf.append("(");
					Iterator it = attrs.iterator();
					while (it.hasNext()) {
						AttributeDefinition attr = (AttributeDefinition)it.next();
						buf.append(ddlBuilder.getAttrString(attr, sudt.getSchema()));
						if (it.hasNext())
							buf.append(", ");
					}
					buf.append(")");
				}
			}
		}
		result = buf.toString();
		return result; 
	}
	private DatabaseDefinition getDatabaseDefinition(StructuredUserDefinedType type) {
		Schema schema = type.getSchema();
		Database database = ModelHelper.getDatabase(schema);
		DatabaseDefinition databaseDefinition = DatabaseDefinitionRegistryImpl.INSTANCE.getDefinition(database);
		return databaseDefinition;
	}
}
