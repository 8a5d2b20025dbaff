/*
 * Keeps a key-column list compartment in step with a table's primary and foreign keys. On
 * activation it picks up the diagram's formatting style and registers adapters on the primary key
 * and each foreign key, so their changes arrive in handleNotificationEvent. Constraint additions
 * and removals keep those registrations current, and member changes re-sort the views and give
 * foreign-key columns the style's foreign-key font color.
 */
package com.ibm.datatools.diagram.internal.er.editpolicies.listcompartments;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.datanotation.DataDiagramFormattingStyle;
import com.ibm.datatools.diagram.core.UiPlugin;
import com.ibm.datatools.diagram.internal.er.editparts.EditPartAdapter;

import java.util.Iterator;

import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey;
import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsPackage;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.EditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.GraphicalEditPart;
import org.eclipse.gmf.runtime.draw2d.ui.figures.FigureUtilities;
import org.eclipse.gmf.runtime.notation.FontStyle;
import org.eclipse.gmf.runtime.notation.NotationPackage;
import org.eclipse.jface.preference.PreferenceConverter;
import org.eclipse.swt.graphics.RGB;

public abstract class ERKeyColumnListCompartmentEditPolicy extends AbstractListCompartmentEditPolicy {

    private DataDiagramFormattingStyle formattingStyle;

    protected void doActivate() {
        super.doActivate();

        //Registering to the key changes.
        initializeFormattingStyle();
        // The cast requires the semantic element to be a Table; only base tables have keys to
        // watch.
        Table table = (Table) resolveSemanticElement();
        if (table instanceof BaseTable) {
            PrimaryKey primaryKey = ((BaseTable) table).getPrimaryKey();
            if (primaryKey != null) {
                EditPartAdapter.registerAdapter(this, primaryKey);
            }

            Iterator itr = ((BaseTable) table).getForeignKeys().iterator();
            while (itr.hasNext()) {
                EditPartAdapter.registerAdapter(this, (ForeignKey) itr.next());
            }
        }    
    }
  
    protected void initializeFormattingStyle(){
        // The first DataDiagramFormattingStyle among the diagram's styles is kept; if none exists
        // the field stays null and foreign-key recoloring is skipped.
        EList list = host().getNotationView().getDiagram().getStyles();
        Iterator itr = list.iterator();
        while (itr.hasNext()) {
            Object next = itr.next();
            if (next instanceof DataDiagramFormattingStyle) {
                formattingStyle = (DataDiagramFormattingStyle) next;
                break;
            }
        }          
    }
    
    public void handleNotificationEvent(Notification notification) {
        if (notification != null) {
            Object feature = notification.getFeature();
            
            if (feature == SQLTablesPackage.eINSTANCE.getBaseTable_Constraints()) {
                // EMF event type 3 is ADD: the new constraint is registered so its own member
                // changes are heard.
                if (notification.getEventType() == 3) {
                    repositionSemanticViews();   
                    EditPartAdapter.registerAdapter(this, (EObject) notification.getNewValue());
                }
                else if (notification.getEventType() == 4) { 
                    // Type 4 is REMOVE: the adapter on the removed constraint is cleaned up.
                    EditPartAdapter.cleanUpEditPartAdapter(this, (EObject) notification.getOldValue());
                }    
                // Each child is refreshed too, so every column view redraws after the set of
                // constraints changed.
                refresh();             
                Iterator itr = host().getChildren().iterator();
                while (itr.hasNext()) {
                    EditPart editPart = (EditPart) itr.next();
                    editPart.refresh();
                }    
            }
            else if (feature == SQLConstraintsPackage.eINSTANCE.getReferenceConstraint_Members()) {
                // A key's member list changed: views are re-sorted first, then the compartment and
                // each column are refreshed.
                repositionSemanticViews();
                refresh();
                Iterator itrChildren = host().getChildren().iterator();
                while (itrChildren.hasNext()) {               
                   final GraphicalEditPart editPart = (GraphicalEditPart) itrChildren.next();
                   
			    	EObject column = editPart.resolveSemanticElement();
				        	
		    		if(column!=null&&column instanceof Column){
			    		if(((Column)column).isPartOfForeignKey()){
					        // The color change runs through the plugin's command manager. It
					        // applies only when a formatting style exists and the column's font
					        // color still equals the "Appearance.fontColor" preference, so a color
					        // set by hand is kept.
					        DataToolsPlugin.getDefault().getCommandManager().runCommand(new Runnable() {
				        		public void run() {
								    FontStyle fontStyle = (FontStyle)editPart.getNotationView().getStyle(NotationPackage.eINSTANCE.getFontStyle());						    			
								    RGB color = PreferenceConverter.getColor(UiPlugin.getDefault().getPreferenceStore(),"Appearance.fontColor");						    			
								    if(formattingStyle != null && fontStyle.getFontColor() == FigureUtilities.RGBToInteger(color).intValue()){
							        	editPart.setStructuralFeatureValue(NotationPackage.eINSTANCE.getFontStyle_FontColor(), new Integer(formattingStyle.getFkColor()));
						        	}
				        		}
				        	});    							        	
			    		}
		    		}
		    		// Children whose semantic element cannot be resolved are not refreshed.
		    		if(column!=null){
		    			editPart.refresh();
		    		}
                }
            }
        }    
    }
}
