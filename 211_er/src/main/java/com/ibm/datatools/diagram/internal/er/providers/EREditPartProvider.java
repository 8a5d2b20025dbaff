/*
 * Maps GMF notation views, mostly on physical data diagrams, to the edit part classes that draw
 * them. The constructor fills five lookup tables. Most are keyed by view type strings, and the
 * shape table by SQL model EClasses. getNodeEditPartClass and getEdgeEditPartClass then pick a
 * class from the view's type and its resolved semantic element, and return null when nothing
 * applies. Node lookups try list compartments, then text items, then labels, then table shapes, so
 * a type found in an earlier table wins. Compartments and item text whose element cannot be
 * resolved fall back to DefaultCompartmentEditPart.
 */
package com.ibm.datatools.diagram.internal.er.providers;

import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.datatools.datanotation.DataDiagramKind;
import com.ibm.datatools.datanotation.DatanotationPackage;
import com.ibm.datatools.diagram.internal.er.editparts.CopyrightNoteEditPart;
import com.ibm.datatools.diagram.internal.er.editparts.ERNameEditPart;
import com.ibm.datatools.diagram.internal.er.editparts.diagram.ERDiagramNameEditPart;
import com.ibm.datatools.diagram.internal.er.editparts.diagram.ERDiagramNoteAttachmentEditPart;
import com.ibm.datatools.diagram.internal.er.editparts.diagram.ERDiagramNoteEditPart;
import com.ibm.datatools.diagram.internal.er.editparts.listcompartments.ERColumnListCompartmentEditPart;
import com.ibm.datatools.diagram.internal.er.editparts.listcompartments.ERIndexListCompartmentEditPart;
import com.ibm.datatools.diagram.internal.er.editparts.listcompartments.ERKeyListCompartmentEditPart;
import com.ibm.datatools.diagram.internal.er.editparts.listcompartments.ERTriggerListCompartmentEditPart;
import com.ibm.datatools.diagram.internal.er.editparts.relationships.ERChildRoleLabelEditPart;
import com.ibm.datatools.diagram.internal.er.editparts.relationships.ERForeignKeyLabelEditPart;
import com.ibm.datatools.diagram.internal.er.editparts.relationships.ERForeignKeyRelationshipEditPart;
import com.ibm.datatools.diagram.internal.er.editparts.relationships.ERNullElementTypeRelationshipEditPart;
import com.ibm.datatools.diagram.internal.er.editparts.relationships.ERParentRoleLabelEditPart;
import com.ibm.datatools.diagram.internal.er.editparts.relationships.ERRILabelEditPart;
import com.ibm.datatools.diagram.internal.er.editparts.relationships.ERViewRelationshipEditPart;
import com.ibm.datatools.diagram.internal.er.editparts.tables.ERBaseTableEditPart;
import com.ibm.datatools.diagram.internal.er.editparts.tables.ERDerivedTableEditPart;
import com.ibm.datatools.diagram.internal.er.editparts.tables.ERViewTableEditPart;
import com.ibm.datatools.diagram.internal.er.editparts.textitems.ERColumnListItemEditPart;
import com.ibm.datatools.diagram.internal.er.editparts.textitems.ERIndexListItemEditPart;
import com.ibm.datatools.diagram.internal.er.editparts.textitems.ERKeyListItemEditPart;
import com.ibm.datatools.diagram.internal.er.editparts.textitems.ERTableNameCompartmentEditPart;
import com.ibm.datatools.diagram.internal.er.editparts.textitems.ERTriggerListItemEditPart;
import com.ibm.datatools.diagram.internal.er.editparts.textitems.relationships.ERFKRINameEditPart;
import com.ibm.datatools.diagram.internal.er.editparts.textitems.relationships.ERFKRelationshipNameCompartmentEditPart;
import com.ibm.datatools.diagram.internal.er.editparts.textitems.relationships.ERFKRoleNameEditPart;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.schema.Dependency;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.diagram.core.util.ViewType;
import org.eclipse.gmf.runtime.diagram.core.util.ViewUtil;
import org.eclipse.gmf.runtime.diagram.ui.internal.editparts.DefaultCompartmentEditPart;
import org.eclipse.gmf.runtime.diagram.ui.services.editpart.AbstractEditPartProvider;
import org.eclipse.gmf.runtime.notation.View;

/** 
 * This class provides EditParts for ER Models
 */
public class EREditPartProvider extends AbstractEditPartProvider
{

	/**
	 * Shared by all instances and fetched once when the class loads. Both lookup methods ask it
	 * for an element's container, and they give tables and relationships an ER edit part only when
	 * that container is non-null.
	 */
	private static final ContainmentService containment = RDBCorePlugin
			.getDefault().getContainmentService();

	/**
	 * Keyed by view type. The table-name and item entries here become DefaultCompartmentEditPart
	 * when the view's element is null.
	 */
	private Map textCompartmentMap = new HashMap(); //EditPart map
    
	/**
	 * Connection label view types. They are consulted only after both compartment maps and are
	 * returned without looking at the semantic element.
	 */
	private Map labelMap;
	private Map listCompartmentMap;//Class Map
	private Map shapeMap;
	/**
	 * Only consulted for edges whose element is null or has no container.
	 */
	private Map connectionMap;
	/**
	 * label map implementation
	 * 
	 * create mappings from view type to edit class objects that are required by
	 * this editparts provider
	 */
	public EREditPartProvider()
	{

		super();
        textCompartmentMap.put("ie.diagram.name", ERDiagramNameEditPart.class); 
		textCompartmentMap.put("TableName",
				ERTableNameCompartmentEditPart.class); 


		textCompartmentMap.put("FKRelationshipName",
				ERFKRelationshipNameCompartmentEditPart.class);
		// Link Labels epparts
		textCompartmentMap.put("ChildRiName", ERFKRINameEditPart.class);
		// Both role name view types share one edit part class.
		textCompartmentMap.put("ChildRoleName", ERFKRoleNameEditPart.class);
		textCompartmentMap.put("ParentRoleName", ERFKRoleNameEditPart.class);

		// table Text Edit Parts
		textCompartmentMap.put("Key", ERKeyListItemEditPart.class); 
		textCompartmentMap.put("Column", ERColumnListItemEditPart.class);
		textCompartmentMap.put("Index", ERIndexListItemEditPart.class);
		
		textCompartmentMap.put("Trigger", ERTriggerListItemEditPart.class);

		labelMap = new HashMap();
		labelMap.put("ForeignKey.Name.Label", ERForeignKeyLabelEditPart.class); //$NON-NLS-1$
		labelMap.put("Child.ReferentialIntegrity", ERRILabelEditPart.class); //$NON-NLS-1$
		labelMap.put("Child.RoleName", ERChildRoleLabelEditPart.class); //$NON-NLS-1$
		labelMap.put("Parent.RoleName", ERParentRoleLabelEditPart.class); //$NON-NLS-1$

		
		listCompartmentMap = new HashMap();
		// Keys end in .Compartment, so they never clash with item keys such as Column. A
		// compartment view and the item views inside it therefore map to different classes.
		listCompartmentMap.put("Key.Compartment", ERKeyListCompartmentEditPart.class); 
		listCompartmentMap.put("Column.Compartment", ERColumnListCompartmentEditPart.class); 
		listCompartmentMap.put("Index.Compartment", ERIndexListCompartmentEditPart.class); 
		listCompartmentMap.put("Trigger.Compartment", ERTriggerListCompartmentEditPart.class);
		
		shapeMap = new HashMap();
		shapeMap.put(SQLTablesPackage.eINSTANCE.getBaseTable(),
				ERBaseTableEditPart.class);
		shapeMap.put(SQLTablesPackage.eINSTANCE.getViewTable(),
				ERViewTableEditPart.class);
		// Reached only for contained tables that fail the base, view and derived checks, which are
		// then drawn with ERNameEditPart.
		shapeMap.put(SQLSchemaPackage.eINSTANCE.getSQLObject(),
				ERNameEditPart.class);
		// Looked up by view type string before any diagram-kind check, so this applies on any
		// diagram.
		shapeMap.put("note.copyright", CopyrightNoteEditPart.class);
		shapeMap.put(SQLTablesPackage.eINSTANCE.getDerivedTable(),
				ERDerivedTableEditPart.class);
		connectionMap = new HashMap();
		connectionMap.put(ViewType.NOTEATTACHMENT,
				ERDiagramNoteAttachmentEditPart.class);
		// Returned only when the view has no semantic element at all.
		connectionMap.put("NullElementRelationship",
				ERNullElementTypeRelationshipEditPart.class);


	}

	/**
	 * This method provides to get EditPart of a connection by the view.
	 * There are four types of the connection which are supported in the RM diagram. 
	 * The foreign key between 2 tables, the foreign key between a table and a view, 
	 * the null element relationship between a relationship and a data structure, 
	 * and the data note attachment between a compartment shape and a data note.
	 */
	protected Class getEdgeEditPartClass(View view)
	{
		// May be null, which sends the lookup into the element-free branch below.
		EObject eObject = ViewUtil.resolveSemanticElement(view);


		// A null or uncontained element cannot be drawn as a model relationship, so only the two
		// element-free connection kinds are served here.
		if (eObject == null
				|| (eObject != null && containment.getContainer(eObject) == null))
		{
			//connection support semantic null
			if (eObject == null && "NullElementRelationship".equals(view.getType()))
			{
				// If the element exists but has no container, this case does not match and the
				// method returns null.
				return (Class) connectionMap.get(view.getType());
			}
			// Note attachments are served whether or not their element resolved.
			if (ViewType.NOTEATTACHMENT.equals(view.getType()))
			{
				return (Class) connectionMap.get(view.getType());
			}
			return null;
		}

		// Contained foreign keys get the foreign key relationship part and contained dependencies
		// the view relationship part. Any other contained element gets no edge class.
		if (eObject != null && eObject instanceof ForeignKey)
		{
			return ERForeignKeyRelationshipEditPart.class;
		}
		if (eObject != null && eObject instanceof Dependency)
		{
			return ERViewRelationshipEditPart.class;
		}
		return null;

	}

	/**
	 * This method provides to get the EditPart class of a node by the view. 
	 * There are four types of nodes which this editpart provides. The tables, 
	 * the view table, the data node, and the diagram data node.
	 */
	protected Class getNodeEditPartClass(View view)
	{
		if ("note.copyright".equals(view.getType()))
		{
			return (Class) shapeMap.get(view.getType());
		}

		// Every other node needs a DataDiagram of the physical kind. Non-data diagrams and data
		// diagrams of any other kind get null.
		if (!(DatanotationPackage.eINSTANCE.getDataDiagram().isSuperTypeOf(
				view.getDiagram().eClass())))
			return null;
		else if ((DatanotationPackage.eINSTANCE.getDataDiagram().isSuperTypeOf(
				view.getDiagram().eClass()))
				&& ((DataDiagram) view.getDiagram()).getKind() != DataDiagramKind.PHYSICAL_LITERAL)
			return null;

		EObject eObject = ViewUtil.resolveSemanticElement(view);

		Class returnedClass = null;

		String type = view.getType();
		// List compartments are tried before item text. For example, type Column.Compartment
		// yields DefaultCompartmentEditPart with a null element and
		// ERColumnListCompartmentEditPart with a resolved one.
		if ((returnedClass = (Class) listCompartmentMap.get(type)) != null)
		{
			if (eObject == null)
				return DefaultCompartmentEditPart.class;
			else
				return returnedClass;
		}

		if ((returnedClass = (Class) textCompartmentMap.get(type)) != null)
		{
			// Item and table-name views with a null element fall back to the default compartment.
			// Diagram name, relationship name and role name views keep their class even with no
			// element.
			if (eObject == null
					&& (returnedClass == ERKeyListItemEditPart.class
							|| returnedClass == ERColumnListItemEditPart.class 
							|| returnedClass == ERIndexListItemEditPart.class
							|| returnedClass == ERTriggerListItemEditPart.class || returnedClass == ERTableNameCompartmentEditPart.class))
				return DefaultCompartmentEditPart.class;

			// An item view whose element resolves to a whole table also falls back. For example, a
			// Column view resolving to a BaseTable yields DefaultCompartmentEditPart, while a
			// TableName view resolving to the same table keeps its own class.
			if (eObject != null
					&& SQLTablesPackage.eINSTANCE.getTable().isSuperTypeOf(
							eObject.eClass())
							&& (returnedClass == ERKeyListItemEditPart.class
									|| returnedClass == ERColumnListItemEditPart.class 
									|| returnedClass == ERIndexListItemEditPart.class ||
									returnedClass == ERTriggerListItemEditPart.class
								)
								)
				return DefaultCompartmentEditPart.class;
			return returnedClass;

		}

		// Labels are returned whatever their element is.
		if ((returnedClass = (Class) labelMap.get(type)) != null)
		{
			return returnedClass;
		}

		// Table shapes need a contained table. A table with no container matches none of the inner
		// branches and ends at the final null.
		if (eObject != null
				&& SQLTablesPackage.eINSTANCE.getTable().isSuperTypeOf(
						eObject.eClass()))
		{
			if (containment.getContainer(eObject) != null)
			{
				// Tried in the order base, view, derived, then any table. A table that passes an
				// earlier check never reaches the later ones, so a view that also passes the
				// derived check still gets the view edit part.
				if (SQLTablesPackage.eINSTANCE.getBaseTable().isSuperTypeOf(
						eObject.eClass()))
				{
					return (Class) shapeMap.get(SQLTablesPackage.eINSTANCE
							.getBaseTable());
				} else if (SQLTablesPackage.eINSTANCE.getViewTable()
						.isSuperTypeOf(eObject.eClass()))
				{
					return (Class) shapeMap.get(SQLTablesPackage.eINSTANCE
							.getViewTable());
				} else if (SQLTablesPackage.eINSTANCE.getDerivedTable()
						.isSuperTypeOf(eObject.eClass()))
				{
					return (Class) shapeMap.get(SQLTablesPackage.eINSTANCE
							.getDerivedTable());
				} else if (SQLTablesPackage.eINSTANCE.getTable().isSuperTypeOf(
						eObject.eClass()))
				{
					// Any other table kind uses the generic name edit part stored under the
					// SQLObject key.
					return (Class) shapeMap.get(SQLSchemaPackage.eINSTANCE
							.getSQLObject());
				}
			}
		} else
		{
			//check data node, since "type" could be null
			if (shapeMap.get(type) != null)
			{
				// Looked up by the view type string. Since the EClass keys never equal a string,
				// only string-keyed entries can match here.
				return (Class) shapeMap.get(type);
			} else if (ViewUtil.resolveSemanticElement(view) instanceof DataDiagram)
			{
				// A node whose element is the diagram itself is drawn as a diagram note.
				return ERDiagramNoteEditPart.class;
			}

		}
		
		// Any view not matched above gets no class, including a table without a container.
		return null;
	}

}
