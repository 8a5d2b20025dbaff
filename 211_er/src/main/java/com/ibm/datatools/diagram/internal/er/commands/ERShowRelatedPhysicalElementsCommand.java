package com.ibm.datatools.diagram.internal.er.commands;

import com.ibm.datatools.core.dependency.DependencyImpactAnalyst;
import com.ibm.datatools.core.dependency.DependencyImpactDescription;
import com.ibm.datatools.diagram.internal.core.util.RelationshipDiagramHelper;
import com.ibm.datatools.diagram.internal.er.util.ERType;

import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.schema.Dependency;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.ViewTable;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.common.ui.dialogs.ExpansionType;
import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramEditPart;
import org.eclipse.gmf.runtime.diagram.ui.requests.ShowRelatedElementsRequest;

/**
 * 
 * @see                  <br/>
 *                       ERShowRelatedElementsCommand<br/>
 *                       This command supports follow add element
 *                       function<br/>
 *                       <br/>
 *                       1. Add table associated to selected table
 *                       through base relationship or foreign
 *                       key<br/>
 *                       2. Add table based on the specific
 *                       relationship type: Identify, mandatory
 *                       one to many, one to one, zero to many
 * @see com
 *      .ibm.datatools.diagram.internal.er.commands.AbstractERShowRelatedElementsCommand
 */
public class ERShowRelatedPhysicalElementsCommand extends ERShowRelatedElementsCommand {
	private RelationshipDiagramHelper helper = new RelationshipDiagramHelper();
	public ERShowRelatedPhysicalElementsCommand(DiagramEditPart diagramEP,
			List selectedEditParts, List typesToAdd,
			ExpansionType expansionType, boolean dialog,
			ShowRelatedElementsRequest request) {
		super(diagramEP, selectedEditParts, typesToAdd, expansionType, dialog,
				request);
	}
	
	/**
	 * A type filter applies only when exactly one type is given; zero or several types yield null,
	 * which matches none of the specific types below.
	 */
	private ERType getElementType(){
		if(typesToAdd.size() != 1){
			return null;
		}
		return (ERType)this.typesToAdd.get(0);
	}
	
	/**
	 * Get all view relationship defined in the selected view (outgoing), and add the related tables into diagram
	 * @param shape
	 * @param view
	 * @param traverseChild
	 */
	private void addOugoingViewRelationship(IAdaptable shape, ViewTable view, boolean traverseChild){
		// Outgoing view dependencies are followed only when their target is a base table; other
		// targets are skipped.
		Iterator dependencys = view.getDependencies().iterator();
    	while(dependencys.hasNext()){
    		Dependency depend = (Dependency)dependencys.next();
    		if(depend.getTargetEnd() instanceof BaseTable){
    			addConnector(shape, depend.getTargetEnd(), depend, traverseChild);
    		}
    	}
	}
	
	/**
	 * Get all view relationship define in view table (outgoing), and add view table into diagram
	 * @param shape
	 * @param view
	 * @param base
	 * @param traverseChild
	 */
	private void addOutgoingViewRelationship(IAdaptable shape, ViewTable view, BaseTable base, boolean traverseChild){
		Iterator dependencys = view.getDependencies().iterator();
		while(dependencys.hasNext()){
    		Dependency depend = (Dependency)dependencys.next();
    		// Only the first dependency of the view that targets this table is connected; the loop
    		// stops there, so one connector per view.
    		if(base.equals(depend.getTargetEnd())){
    			addConnector(view, shape, depend, traverseChild);
    			break;
    		}
    	}
	}
	
	/**
	 * Get all direct relationship from selected table (incoming), and add related view table into diagram.
	 * @param shape
	 * @param base. selected table.
	 * @param traverseChild
	 */
	private void addIncomingViewRelationship(IAdaptable shape, BaseTable base, boolean traverseChild){
		// Views that depend on the table are found through impact analysis, because the table
		// itself holds no link back to them.
		DependencyImpactDescription[] des = DependencyImpactAnalyst.getInstance().getDirectImpacted(base);
		for (int i=0, n=des.length; i<n; i++) {
			 DependencyImpactDescription dep = des[i];
			 EObject obj = dep.getTarget();
			 if (obj instanceof ViewTable) {
				 ViewTable view = (ViewTable)obj;
				 addOutgoingViewRelationship(shape, view, base, traverseChild);
			 }
		}
	}
	
	
	/**
	 * Both multiplicities must match exactly; equals is called on the expected values, so a
	 * missing annotation detail gives false rather than an exception.
	 */
	private boolean matchType(EAnnotation eAnnotation, String source, String target){
		String sourceMultiplicity = (String) eAnnotation.getDetails().get(
    			RDBCorePlugin.FK_CHILD_MULTIPLICITY);
    	String targetMultiplicity = (String) eAnnotation.getDetails().get(
    			RDBCorePlugin.FK_PARENT_MULTIPLICITY);
    	if(source.equals(sourceMultiplicity) && target.equals(targetMultiplicity)){
    		return true;
    	}
    	return false;
	}
	
	/**
	 * Match relationship type
	 * @param eAnnotation
	 * @param type
	 * @return
	 */
	private boolean matchType(EAnnotation eAnnotation, ERType type){
		if(type == ERType.IDENTIFYING){
	    	String isIdentifying = (String) eAnnotation.getDetails().get(
	    			RDBCorePlugin.FK_IS_IDENTIFYING_RELATIONSHIP);
	    	// Any value other than "true", ignoring case, including a missing one, counts as
	    	// non-identifying.
	    	return new Boolean(isIdentifying);
		}else if(type == ERType.NON_IDENTIFYING_MANDATORY){
			// Mandatory means a parent multiplicity of ONE with a child side of MANY or
			// ONE_TO_MANY.
			if(!matchType(eAnnotation, RDBCorePlugin.MANY, RDBCorePlugin.ONE)){
				if(!matchType(eAnnotation, RDBCorePlugin.ONE_TO_MANY, RDBCorePlugin.ONE)){
					return false;
				}
			}
			return true;
		}else if(type == ERType.NON_IDENTIFYING_ONE_TO_ONE){
			// One to one means a parent multiplicity of ONE with a child side of ZERO_TO_ONE or
			// ONE.
			if(!matchType(eAnnotation, RDBCorePlugin.ZERO_TO_ONE, RDBCorePlugin.ONE)){
				if(!matchType(eAnnotation, RDBCorePlugin.ONE, RDBCorePlugin.ONE)){
					return false;
				}
			}
			return true;
		}else if(type == ERType.NON_IDENTIFYING_OPTIONAL){
			// Optional means a parent multiplicity of ZERO_TO_ONE with any of the four child
			// multiplicities tested here.
			if(!matchType(eAnnotation, RDBCorePlugin.MANY, RDBCorePlugin.ZERO_TO_ONE)){
				if(!matchType(eAnnotation, RDBCorePlugin.ONE_TO_MANY, RDBCorePlugin.ZERO_TO_ONE)){
					if(!matchType(eAnnotation, RDBCorePlugin.ZERO_TO_ONE, RDBCorePlugin.ZERO_TO_ONE)){
						if(!matchType(eAnnotation, RDBCorePlugin.ONE, RDBCorePlugin.ZERO_TO_ONE)){
							return false;
						}
					}
				}
			}
			return true;
		}else if(type == ERType.ALL){
			String isIdentifying = (String) eAnnotation.getDetails().get(
	    			RDBCorePlugin.FK_IS_IDENTIFYING_RELATIONSHIP);
			// ALL accepts any foreign key whose identifying flag is "true" or "false"; a missing
			// flag reads as non-identifying, as for the IDENTIFYING type.
			if(isIdentifying == null || isIdentifying.equalsIgnoreCase("true") || isIdentifying.equalsIgnoreCase("false")){
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Match relationship type
	 * @param foreignKey
	 * @param type
	 * @return
	 */
	private boolean matchType(ForeignKey foreignKey, ERType type){
		EAnnotation eAnnotation = foreignKey.getEAnnotation(RDBCorePlugin.FK_MODELING_RELATIONSHIP);
		// Foreign keys without the modeling relationship annotation never match any type, ALL
		// included.
		if(eAnnotation != null){
			return matchType(eAnnotation, type);
		}
		return false;
	}
	
	/**
	 * Add incoming foreign key relationship through selected table, and add related base table into diagram.
	 * @param shape
	 * @param base
	 * @param type
	 * @param traverseChild
	 */
	private void addIncomingFKRelationship(IAdaptable shape, BaseTable base, ERType type, boolean traverseChild){
		Iterator iterator = base.getForeignKeys().iterator();
    	while (iterator.hasNext()) {
    		ForeignKey fk = (ForeignKey) iterator.next();
    		if(matchType(fk, type)){
    			// The table's own foreign keys point at parents, so the connector runs from the
    			// parent back to the selected shape.
    			addConnector(helper.getTarget(fk), shape, fk, traverseChild);
    		}
    	}
	}
	
	/**
	 * Add related table, which define in related table through foreign key relationship. Related connection will be added as well.
	 * @param shape
	 * @param base
	 * @param related
	 * @param type
	 * @param traverseChild
	 */
	private void addIncomingFKRelationshipFromTarget(IAdaptable shape, BaseTable base, BaseTable related, ERType type, boolean traverseChild){
		Iterator iterator = related.getForeignKeys().iterator();
    	while (iterator.hasNext()) {
    		ForeignKey fk = (ForeignKey) iterator.next();
    		// Only foreign keys of the related table that point at the selected table are
    		// connected; its other keys are ignored.
    		if(base.equals(helper.getTarget(fk))){
    			if(matchType(fk, type)){
    				addConnector(shape, related, fk, traverseChild);
    			}
    		}
    	}
	}
	
	/**
	 * Add outgoing foreign key relationship to selected table, and add related base table into diagram.
	 * @param shape
	 * @param base
	 * @param type
	 * @param traverseChild
	 */
	private void addOutgoingFKRelationship(IAdaptable shape, BaseTable base, ERType type, boolean traverseChild){
		// Child tables are found through impact analysis, then their foreign keys are matched back
		// to this table.
		DependencyImpactDescription[] des = DependencyImpactAnalyst.getInstance().getDirectImpacted(base);
		for (int i=0, n=des.length; i<n; i++) {
			 DependencyImpactDescription dep = des[i];
			 EObject obj = dep.getTarget();
			 if (obj instanceof BaseTable) {
				 BaseTable table = (BaseTable)obj; 
				 addIncomingFKRelationshipFromTarget(shape, base, table, type, traverseChild);
			 }
		}
	}
	
	
	@Override
	protected void addIncomingElements(IAdaptable shape,
			EObject selectedElement, boolean traverseChild) {
		ERType type = getElementType();
        if (selectedElement instanceof BaseTable) {
            BaseTable base = (BaseTable) selectedElement;
            // For VIEW_RELATIONSHIP only views are added; ALL adds views and then goes on to
            // foreign keys.
            if(type == ERType.VIEW_RELATIONSHIP || type == ERType.ALL){
            	addIncomingViewRelationship(shape, base, traverseChild);
            	if(type != ERType.ALL){
            		return;
            	}
            }
            addIncomingFKRelationship(shape, base, type, traverseChild);
        }
	}

	@Override
	protected void addOutgoingElements(IAdaptable shape,
			EObject selectedElement, boolean traverseChild) {
		ERType type = getElementType();
        if (selectedElement instanceof BaseTable) {
            addOutgoingFKRelationship(shape, (BaseTable)selectedElement, type, traverseChild);
        }else if(selectedElement instanceof ViewTable){
        	// For a view, the type filter is not applied; all dependencies on base tables are
        	// followed.
        	addOugoingViewRelationship(shape, (ViewTable)selectedElement, traverseChild);
        }
        
	}
}
