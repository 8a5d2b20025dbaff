/*
 * Supplies label parsers for the dimensional physical ER diagram: hierarchy labels get the
 * dimensional hierarchy parser and every other hint goes to the inherited ER parser lookup.
 * provides admits a parser request only if its hint string is one of the listed ER label kinds, or
 * absent, and its adapted element is an SQL object or a data diagram; getParser then picks by the
 * same hint string.
 */
package com.ibm.datatools.dimensional.diagram.physical.ui.providers;

import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.datatools.diagram.internal.er.providers.ERParserProvider;
import com.ibm.datatools.dimensional.diagram.parsers.HierarchyParser;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.gmf.runtime.common.ui.services.parser.GetParserOperation;
import org.eclipse.gmf.runtime.common.ui.services.parser.IParser;

public class DimensionalERParserProvider extends ERParserProvider {

	@Override
	public IParser getParser(IAdaptable hint) {
		Object type = hint.getAdapter(String.class);
		if(type!=null && type.equals("ER.Hierarchy")){
			return HierarchyParser.INSTANCE;
			
		}else {
			return super.getParser(hint);
		}
	}

	@Override
	public boolean provides(IOperation operation) {
		if (operation instanceof GetParserOperation) {
			IAdaptable hint = ((GetParserOperation) operation).getHint();
			String type = (String) hint.getAdapter(String.class);
			// A null hint string does not reject the request here, so the decision then rests on
			// the adapted element alone.
			if (type != null && (!type.equals("Column")
					&& !type.equals("Key") && !type.equals("Index")
					&& !type.equals("Trigger")
					&& !type.equals("FKRelationshipName")
					&& !type.equals("TableName")
					&& !type.equals("ChildRiName")
					&& !type.equals("ChildRoleName")
					&& !type.equals("ParentRoleName")
					&& !type.equals("ie.diagram.name") && !type.equals("ER.Hierarchy")))
				return false;
			EObject element = (EObject) hint.getAdapter(EObject.class);
			if (element instanceof SQLObject || element instanceof DataDiagram)
				return true;
		}
		return false;
	}
}
