/*
 * Chooses the edit part class for each notation view of a dimensional physical data diagram. The
 * constructor fills lookup maps keyed by view type strings, plus a shape map that mixes EClass
 * keys with one string key. getNodeEditPartClass tries list compartments, then text compartments,
 * then labels, then shapes, in that order. getEdgeEditPartClass picks a relationship edit part
 * from the semantic element. Views whose element is missing get DefaultCompartmentEditPart for
 * compartments and list items, and elements without a container are treated as disconnected.
 */
package com.ibm.datatools.dimensional.diagram.physical.ui.providers;

import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.datatools.datanotation.DataDiagramKind;
import com.ibm.datatools.datanotation.DatanotationPackage;
import com.ibm.datatools.diagram.internal.er.editparts.CopyrightNoteEditPart;
import com.ibm.datatools.diagram.internal.er.editparts.ERNameEditPart;
import com.ibm.datatools.diagram.internal.er.editparts.diagram.ERDiagramNameEditPart;
import com.ibm.datatools.diagram.internal.er.editparts.diagram.ERDiagramNoteEditPart;
import com.ibm.datatools.diagram.internal.er.editparts.listcompartments.ERColumnListCompartmentEditPart;
import com.ibm.datatools.diagram.internal.er.editparts.listcompartments.ERIndexListCompartmentEditPart;
import com.ibm.datatools.diagram.internal.er.editparts.listcompartments.ERKeyListCompartmentEditPart;
import com.ibm.datatools.diagram.internal.er.editparts.listcompartments.ERTriggerListCompartmentEditPart;
import com.ibm.datatools.diagram.internal.er.editparts.relationships.ERChildRoleLabelEditPart;
import com.ibm.datatools.diagram.internal.er.editparts.relationships.ERForeignKeyLabelEditPart;
import com.ibm.datatools.diagram.internal.er.editparts.relationships.ERForeignKeyRelationshipEditPart;
import com.ibm.datatools.diagram.internal.er.editparts.relationships.ERParentRoleLabelEditPart;
import com.ibm.datatools.diagram.internal.er.editparts.relationships.ERRILabelEditPart;
import com.ibm.datatools.diagram.internal.er.editparts.relationships.ERViewRelationshipEditPart;
import com.ibm.datatools.diagram.internal.er.editparts.textitems.ERIndexListItemEditPart;
import com.ibm.datatools.diagram.internal.er.editparts.textitems.ERTableNameCompartmentEditPart;
import com.ibm.datatools.diagram.internal.er.editparts.textitems.ERTriggerListItemEditPart;
import com.ibm.datatools.diagram.internal.er.editparts.textitems.relationships.ERFKRINameEditPart;
import com.ibm.datatools.diagram.internal.er.editparts.textitems.relationships.ERFKRelationshipNameCompartmentEditPart;
import com.ibm.datatools.diagram.internal.er.editparts.textitems.relationships.ERFKRoleNameEditPart;
import com.ibm.datatools.dimensional.diagram.physical.ui.editparts.DimensionalERBaseTableEditPart;
import com.ibm.datatools.dimensional.diagram.physical.ui.editparts.DimensionalERViewTableEditPart;
import com.ibm.datatools.dimensional.diagram.physical.ui.editparts.compartments.HierarchyERListCompartmentEditPart;
import com.ibm.datatools.dimensional.diagram.physical.ui.editparts.textitems.DimensionalERKeyListItemEditPart;
import com.ibm.datatools.dimensional.diagram.physical.ui.editparts.textitems.DimensionalERTableNameEditPart;
import com.ibm.datatools.dimensional.diagram.physical.ui.editparts.textitems.DimensionalMeasureListItemEditPart;
import com.ibm.datatools.dimensional.diagram.physical.ui.editparts.textitems.HierarchyERListItemEditPart;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.schema.Dependency;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.diagram.core.util.ViewUtil;
import org.eclipse.gmf.runtime.diagram.ui.internal.editparts.DefaultCompartmentEditPart;
import org.eclipse.gmf.runtime.diagram.ui.services.editpart.AbstractEditPartProvider;
import org.eclipse.gmf.runtime.notation.View;

/**
 * 
 * DimensionalEREditPartProvider is basically the same as an ER edit part provider, but with Cube support.
 */
public class DimensionalEREditPartProvider extends AbstractEditPartProvider {
    
    public DimensionalEREditPartProvider() {
		// textCompartmentMap is created by its field initializer, which runs before this
		// constructor body, so it can be filled here even though it is declared further down; the
		// other three maps have no initializer and are created below before use.
		textCompartmentMap.put("ie.diagram.name", ERDiagramNameEditPart.class);
		textCompartmentMap.put("TableName", DimensionalERTableNameEditPart.class);
		// ER.Hierarchy is the same hint that HierarchyERListCompartmentCanonicalEditPolicy passes
		// as its factory hint, so hierarchy rows in that compartment resolve to
		// HierarchyERListItemEditPart.
		textCompartmentMap.put("ER.Hierarchy", HierarchyERListItemEditPart.class);
		
		textCompartmentMap.put(
				"FKRelationshipName", ERFKRelationshipNameCompartmentEditPart.class);
		textCompartmentMap.put("ChildRiName", ERFKRINameEditPart.class);
		textCompartmentMap.put("ChildRoleName",
				ERFKRoleNameEditPart.class);
		textCompartmentMap.put("ParentRoleName",
				ERFKRoleNameEditPart.class);
		
		textCompartmentMap.put("Key", DimensionalERKeyListItemEditPart.class);
		// Column rows use the dimensional measure list item edit part rather than a plain column
		// item.
		textCompartmentMap.put("Column", DimensionalMeasureListItemEditPart.class);
		textCompartmentMap.put("Index", ERIndexListItemEditPart.class);
		textCompartmentMap.put("Trigger", ERTriggerListItemEditPart.class);
		
		labelMap = new HashMap();
		labelMap.put("ForeignKey.Name.Label", ERForeignKeyLabelEditPart.class);
		labelMap.put(
				"Child.ReferentialIntegrity", ERRILabelEditPart.class);
		labelMap.put("Child.RoleName",
				ERChildRoleLabelEditPart.class);
		labelMap.put("Parent.RoleName",
				ERParentRoleLabelEditPart.class);

		listCompartmentMap = new HashMap();
		listCompartmentMap.put("Key.Compartment",
				ERKeyListCompartmentEditPart.class);
		listCompartmentMap.put("Column.Compartment",
				ERColumnListCompartmentEditPart.class);
		listCompartmentMap.put("Index.Compartment",
				ERIndexListCompartmentEditPart.class);
		listCompartmentMap.put("Trigger.Compartment",
				ERTriggerListCompartmentEditPart.class);
		// The hierarchy compartment is the only list compartment with a dimensional edit part; the
		// other four reuse the ER compartments.
		listCompartmentMap.put("ER.Hierarchy.Compartment",
				HierarchyERListCompartmentEditPart.class);
		
		shapeMap = new HashMap();
		// Table shapes are keyed by EClass, not by view type; getNodeEditPartClass reads these
		// entries by EClass, and only for tables that have a container.
		shapeMap.put(SQLTablesPackage.eINSTANCE.getBaseTable(), 
	    		DimensionalERBaseTableEditPart.class);
		shapeMap.put(SQLTablesPackage.eINSTANCE.getViewTable(), 
				DimensionalERViewTableEditPart.class);
		shapeMap.put(SQLSchemaPackage.eINSTANCE.getSQLObject(),
				ERNameEditPart.class);
		shapeMap.put("note.copyright", CopyrightNoteEditPart.class);
    }

	/**
	 * Fetched once when the class is initialized; a null container from it is what both lookup
	 * methods treat as a disconnected element.
	 */
	private static final ContainmentService containment = 
        RDBCorePlugin.getDefault().getContainmentService();

	/**
	 * Get an Edge edit part that corresponds to the given view's type.
	 * 
	 * @param view for which to find the edit part class
	 * @return the resolved EditPart class for the View
	 */
	protected Class getEdgeEditPartClass(View view) {
		EObject eObject = ViewUtil.resolveSemanticElement(view);
		if (eObject != null) {
			// A resolved element with no container yields no edge, while a null element skips this
			// test and falls through to the final null.
			if (containment.getContainer(eObject) == null) {
				// it is disconnected, don't find a compartment
				return null;
			}
		}
		// Foreign keys draw as ER relationships and dependencies as view relationships; any other
		// element, for example a column, gives null.
		if (eObject != null && eObject instanceof ForeignKey) {
		    return ERForeignKeyRelationshipEditPart.class;
		} else if (eObject != null && eObject instanceof Dependency) {
		    //Database Design SQLModeler view table
		    return ERViewRelationshipEditPart.class;
		}
		return null;
	}

	private Map textCompartmentMap = new HashMap();
	private Map labelMap;
	private Map listCompartmentMap;
	private Map shapeMap;

	/**
	 * Get a Node (Shape or List Compartment or Text Compartment)
	 * edit part that corresponds to the given view's type.
	 * 
	 * @param view for which to find the edit part class
	 * @return the resolved EditPart class for the View
	 */
	protected Class getNodeEditPartClass(View view) {
		// only do edit parts for this diagram kind
		if (!DatanotationPackage.eINSTANCE.getDataDiagram().isSuperTypeOf(
				view.getDiagram().eClass())
				|| (DatanotationPackage.eINSTANCE.getDataDiagram().isSuperTypeOf(
						view.getDiagram().eClass()) && ((DataDiagram) view
						.getDiagram()).getKind() != DataDiagramKind.DIMENSIONAL_PHYSICAL_LITERAL)) {
			// Null unless the view's diagram is a DataDiagram of kind
			// DIMENSIONAL_PHYSICAL_LITERAL, so other diagrams and other data diagram kinds get no
			// node edit part from this provider.
			return null;
		}
		EObject eObject = ViewUtil.resolveSemanticElement(view);
		Class returnedClass = null;
		String type = view.getType();

		//try list compartment
		returnedClass = (Class) listCompartmentMap.get(type);		
		if (returnedClass != null) {
			// A list compartment whose view no longer resolves to a semantic element still gets a
			// generic compartment; for example, a Key.Compartment view with a null element yields
			// DefaultCompartmentEditPart.
			if (eObject == null) {
				// disconnected, get default
				return DefaultCompartmentEditPart.class;
			} else {
				return returnedClass;
			}
		}

		// try text compartment
		returnedClass = (Class) textCompartmentMap.get(type);
		if (returnedClass != null) {
			// Item and table name edit parts fall back to the default compartment when the element
			// is null, and item edit parts also fall back when the element resolves to a table.
			// For example, a Column view whose element is a Table yields
			// DefaultCompartmentEditPart, while a TableName view on a Table keeps
			// DimensionalERTableNameEditPart.
			if (eObject == null
					&& (returnedClass == DimensionalERKeyListItemEditPart.class
							|| returnedClass == DimensionalMeasureListItemEditPart.class
							|| returnedClass == ERIndexListItemEditPart.class
							|| returnedClass == ERTriggerListItemEditPart.class 
							|| returnedClass == ERTableNameCompartmentEditPart.class
							|| returnedClass == DimensionalERTableNameEditPart.class
							|| returnedClass == HierarchyERListItemEditPart.class)) {
				// disconnected, get default
				return DefaultCompartmentEditPart.class;
			} else if (eObject != null
					&& SQLTablesPackage.eINSTANCE.getTable().isSuperTypeOf(eObject.eClass())
					&& (returnedClass == DimensionalERKeyListItemEditPart.class
							|| returnedClass == DimensionalMeasureListItemEditPart.class
							|| returnedClass == ERIndexListItemEditPart.class
							|| returnedClass == ERTriggerListItemEditPart.class
							|| returnedClass == HierarchyERListItemEditPart.class)) {
				// list item resolved to a table, get default
				return DefaultCompartmentEditPart.class;
			} else {
				// Other text types, such as the diagram name and the relationship names, are
				// returned whether or not their element resolves.
				return returnedClass;
			}
		}
		//label check (for relationships)
		returnedClass = (Class) labelMap.get(type);
		if (returnedClass != null) {
			// Relationship labels are returned without checking the semantic element.
			return returnedClass;
		}

		if (eObject == null
				|| !SQLTablesPackage.eINSTANCE.getTable().isSuperTypeOf(eObject.eClass())) {
			if (shapeMap.get(type) != null) {
				return (Class) shapeMap.get(type);
			} else {
				if (ViewUtil.resolveSemanticElement(view) instanceof DataDiagram) {
					return ERDiagramNoteEditPart.class;
				}
			}
		} else if (containment.getContainer(eObject) != null) {
			// Only tables with a container reach here; base tables and view tables get their
			// dimensional shapes, and any other table kind gets the entry stored under the
			// SQLObject EClass, ERNameEditPart.
			if (SQLTablesPackage.eINSTANCE.getBaseTable().isSuperTypeOf(eObject.eClass())) {
				return (Class) shapeMap.get(SQLTablesPackage.eINSTANCE.getBaseTable());
			} else if (SQLTablesPackage.eINSTANCE.getViewTable().isSuperTypeOf(
					eObject.eClass())) {
				return (Class) shapeMap.get(SQLTablesPackage.eINSTANCE.getViewTable());
			} else if (SQLTablesPackage.eINSTANCE.getTable().isSuperTypeOf(eObject.eClass())) { 
				return (Class) shapeMap.get(SQLSchemaPackage.eINSTANCE.getSQLObject());
			} else {
				return null;
			}
		}
		// Reached for tables with no container and for unmatched non-table views, which get no
		// edit part class from this provider.
		return null;
	}
}
