/*
 * Decides whether the add-index popup entry applies. The first selected edit part is resolved to
 * its semantic element, and if that is a table, the database definition for its vendor and version
 * is asked whether that kind of table can have indexes.
 */
package com.ibm.datatools.diagram.er.internal.ui.policies;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.internal.core.util.ModelHelper;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.DerivedTable;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.modelbase.sql.tables.ViewTable;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.common.ui.services.action.contributionitem.IPopupMenuContributionPolicy;
import org.eclipse.gmf.runtime.diagram.ui.editparts.GraphicalEditPart;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;

public class ERDiagramAddIndexPopupMenuContributionPolicy implements IPopupMenuContributionPolicy {
	
	public boolean appliesTo(ISelection selection, IConfigurationElement configuration) {
		
		if (selection instanceof StructuredSelection){
			// Only the first selected element is checked, and any others are ignored.
			Object obj = ((StructuredSelection)selection).getFirstElement();
			
			if (obj instanceof GraphicalEditPart) {
				GraphicalEditPart ep = (GraphicalEditPart)obj;
				EObject eObj = ep.resolveSemanticElement();
				
				if (eObj instanceof Table){
					
					// The database reached from the table's schema supplies the vendor and version
					// used to look up the definition.
					Database db = ((Table)eObj).getSchema().getDatabase();
					DatabaseDefinition dbDef = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(db.getVendor(), db.getVersion());
					
					// Base tables go through ModelHelper, views use the view-index flag and
					// derived tables use the MQT-index flag. Any other Table subtype falls through
					// to false.
					if (eObj instanceof BaseTable){
						return ModelHelper.supportsIndex(dbDef);
					} else if (eObj instanceof ViewTable){
						return dbDef.supportsViewIndex();
					} else if (eObj instanceof DerivedTable){
						return dbDef.supportsMQTIndex();
					}
				}				
			}
		}
		
		return false;
	}

}
