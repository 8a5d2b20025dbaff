/*
 * Decides whether the add-trigger popup entry applies. The first selected edit part is resolved to
 * its semantic table, and the definition for that table's database vendor and version is asked
 * whether triggers are supported.
 */
package com.ibm.datatools.diagram.er.internal.ui.policies;

import com.ibm.datatools.core.DataToolsPlugin;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.modelbase.sql.tables.ViewTable;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.common.ui.services.action.contributionitem.IPopupMenuContributionPolicy;
import org.eclipse.gmf.runtime.diagram.ui.editparts.GraphicalEditPart;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;

public class ERDiagramAddTriggerPopupMenuContributionPolicy implements IPopupMenuContributionPolicy {

	public boolean appliesTo(ISelection selection, IConfigurationElement configuration) {
		
		if (selection instanceof StructuredSelection){
			Object obj = ((StructuredSelection)selection).getFirstElement();
			
			if (obj instanceof GraphicalEditPart) {
				GraphicalEditPart ep = (GraphicalEditPart)obj;
				EObject eObj = ep.resolveSemanticElement();
				
				if (eObj instanceof Table){
					
					Database db = ((Table)eObj).getSchema().getDatabase();
					DatabaseDefinition dbDef = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(db.getVendor(), db.getVersion());
					
					// Only base tables and views can give true, and any other Table subtype, such
					// as a derived table, ends at false.
					if (eObj instanceof BaseTable){
						return dbDef.supportsTriggers();
					} else if (eObj instanceof ViewTable){
						return dbDef.supportsViewTriggers();
					}
				}				
			}
		}
		
		// This is reached when the selection is not structured, the first element is not a
		// graphical edit part, or the element is not a handled table.
		return false;
	}
	
}
