/*
 * Chooses the GMF view class used to build diagram, connector and shape views on a dimensional
 * physical ER diagram. The constructor fills three lookup tables once: diagram views keyed by
 * notation name, connectors by relationship kind, and shapes by either a semantic hint string or a
 * model EClass, so one map serves both kinds of key. Edge and node requests are answered only when
 * the container's diagram is a data diagram of the dimensional physical kind; otherwise they get
 * null. Tables placed directly on the diagram are classified by their dimensional role through
 * getSQLObjectViewClass.
 */
package com.ibm.datatools.dimensional.diagram.physical.ui.providers;

import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.datatools.datanotation.DataDiagramKind;
import com.ibm.datatools.datanotation.DataDiagramNotation;
import com.ibm.datatools.datanotation.DatanotationPackage;
import com.ibm.datatools.diagram.internal.er.util.ERType;
import com.ibm.datatools.diagram.internal.er.views.CopyrightNoteView;
import com.ibm.datatools.diagram.internal.er.views.ERDiagramNoteView;
import com.ibm.datatools.diagram.internal.er.views.ERDiagramView;
import com.ibm.datatools.diagram.internal.er.views.ERNameView;
import com.ibm.datatools.diagram.internal.er.views.compartments.ERColumnListCompartmentView;
import com.ibm.datatools.diagram.internal.er.views.compartments.ERColumnTextCompartmentView;
import com.ibm.datatools.diagram.internal.er.views.compartments.ERIndexListCompartmentView;
import com.ibm.datatools.diagram.internal.er.views.compartments.ERKeyListCompartmentView;
import com.ibm.datatools.diagram.internal.er.views.compartments.ERTextCompartmentView;
import com.ibm.datatools.diagram.internal.er.views.compartments.ERTriggerListCompartmentView;
import com.ibm.datatools.diagram.internal.er.views.relationships.ERChildRIView;
import com.ibm.datatools.diagram.internal.er.views.relationships.ERChildRoleNameView;
import com.ibm.datatools.diagram.internal.er.views.relationships.ERForeignKeyNameLabelView;
import com.ibm.datatools.diagram.internal.er.views.relationships.ERParentRoleNameView;
import com.ibm.datatools.dimensional.diagram.physical.ui.views.DimensionalBaseTableView;
import com.ibm.datatools.dimensional.diagram.physical.ui.views.DimensionalERIdentifyingConnectorView;
import com.ibm.datatools.dimensional.diagram.physical.ui.views.DimensionalERNonIdentifyingConnectorView;
import com.ibm.datatools.dimensional.diagram.physical.ui.views.DimensionalERViewRelationshipConnectorView;
import com.ibm.datatools.dimensional.diagram.physical.ui.views.DimensionalERViewTableView;
import com.ibm.datatools.dimensional.diagram.utils.DimensionalTypeUtils;
import com.ibm.datatools.dimensional.diagram.views.HierarchyListCompartmentView;
import com.ibm.datatools.dimensional.diagram.views.HierarchyTextViewProvider;
import com.ibm.db.models.dimensional.DimensionalPackage;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.schema.Dependency;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.modelbase.sql.tables.ViewTable;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.gmf.runtime.diagram.core.providers.AbstractViewProvider;
import org.eclipse.gmf.runtime.diagram.ui.view.factories.TextShapeViewFactory;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;
import org.eclipse.gmf.runtime.notation.View;

public class DimensionalERViewProvider extends AbstractViewProvider {

	/**
	 * Runs after the field initializers, so diagramMap already exists here, while connectorMap and
	 * nodeMap are created below; both IE crow's foot and IDEF1X notations share one diagram view
	 * class.
	 */
	public DimensionalERViewProvider() {
		diagramMap.put(DataDiagramNotation.IE_CROW_FOOT_LITERAL.getName(),
				ERDiagramView.class);
		diagramMap.put(DataDiagramNotation.IDEF1X_LITERAL.getName(),
				ERDiagramView.class);

		connectorMap = new HashMap();
		connectorMap.put("Identifying",
				DimensionalERIdentifyingConnectorView.class);
		connectorMap.put(
				"NonIdentifying",
				DimensionalERNonIdentifyingConnectorView.class);
		connectorMap
				.put("ViewRelationship",
						DimensionalERViewRelationshipConnectorView.class);

		// String keys are looked up by semantic hint in getNodeViewClass, while EClass keys are
		// looked up from an ERType's EClass or by getSQLObjectViewClass.
		nodeMap = new HashMap();
		nodeMap.put("ER.Hierarchy", HierarchyTextViewProvider.class);
		nodeMap.put("ER.Hierarchy.Compartment",
				HierarchyListCompartmentView.class);
		nodeMap.put("Column", ERColumnTextCompartmentView.class);
		nodeMap.put("Index", ERTextCompartmentView.class);
		nodeMap.put("Key", ERColumnTextCompartmentView.class);
		nodeMap.put("Trigger", ERTextCompartmentView.class);
		nodeMap.put("FKRelationshipName", ERTextCompartmentView.class);
		nodeMap.put("TableName", ERTextCompartmentView.class);
		nodeMap.put("ChildRiName", ERTextCompartmentView.class);
		nodeMap.put("ChildRoleName", ERTextCompartmentView.class);
		nodeMap.put("ParentRoleName", ERTextCompartmentView.class);
		nodeMap.put("note.copyright", CopyrightNoteView.class);
		nodeMap.put("ForeignKey.Name.Label",
				ERForeignKeyNameLabelView.class);
		nodeMap.put("Child.ReferentialIntegrity", ERChildRIView.class);
		nodeMap.put("Child.RoleName",
				ERChildRoleNameView.class);
		nodeMap.put("Parent.RoleName",
				ERParentRoleNameView.class);
		nodeMap.put("ie.diagram.name", TextShapeViewFactory.class);

		nodeMap.put("Column.Compartment", ERColumnListCompartmentView.class);
		nodeMap.put("Key.Compartment", ERKeyListCompartmentView.class);
		nodeMap.put("Index.Compartment", ERIndexListCompartmentView.class);
		nodeMap
				.put("Trigger.Compartment", ERTriggerListCompartmentView.class);
		// Tables are registered under both their EClass and their ER type's EClass name string, so
		// either kind of lookup reaches the same view.
		nodeMap.put(SQLTablesPackage.eINSTANCE.getBaseTable(),
				DimensionalBaseTableView.class);
		nodeMap.put(SQLTablesPackage.eINSTANCE.getViewTable(),
				DimensionalERViewTableView.class);
		nodeMap
				.put(ERType.BASE_TABLE.getEClassName(), DimensionalBaseTableView.class);
		nodeMap.put(ERType.VIEW_TABLE.getEClassName(), DimensionalERViewTableView.class);

		nodeMap.put(DatanotationPackage.eINSTANCE.getDataDiagram(),
				ERDiagramNoteView.class);

		nodeMap.put(SQLSchemaPackage.eINSTANCE.getSQLObject(),
				ERNameView.class);

		// Add Dimensional Views to the Map of views 
		nodeMap.put(DimensionalPackage.eINSTANCE.getFact(), DimensionalBaseTableView.class);
		// All four dimensional roles map to DimensionalBaseTableView, so the role found by
		// getSQLObjectViewClass changes the shape class only if these entries differ.
		nodeMap.put(DimensionalPackage.eINSTANCE.getBridge(), DimensionalBaseTableView.class);
		nodeMap.put(DimensionalPackage.eINSTANCE.getDimension(), DimensionalBaseTableView.class);
		nodeMap.put(DimensionalPackage.eINSTANCE.getOutrigger(), DimensionalBaseTableView.class);
	}

	/**
	 * Initialized at declaration so the constructor can fill it; the other two maps stay null
	 * until the constructor assigns them.
	 */
	private Map diagramMap = new HashMap();

	private Map connectorMap;

	private Map nodeMap;

	/**
	 * Maps a table on the diagram to its shape class. Base tables are tested for fact, dimension,
	 * bridge and outrigger in that order, so a table matching several roles takes the first; a
	 * plain base table gets the generic base-table view. View tables get the view-table view, any
	 * other Table gets ERNameView through the SQLObject key, and a non-table SQL object gives
	 * null.
	 */
	private Class getSQLObjectViewClass(SQLObject semanticAdapter) {
		if (semanticAdapter instanceof BaseTable) {
			if (DimensionalTypeUtils.isFacts((BaseTable) semanticAdapter)) {
				return (Class) nodeMap.get(DimensionalPackage.eINSTANCE.getFact());
			} else if (DimensionalTypeUtils
					.isDimension((BaseTable) semanticAdapter)) {
				return (Class) nodeMap.get(DimensionalPackage.eINSTANCE.getDimension());
			} else if (DimensionalTypeUtils
					.isBridge((BaseTable) semanticAdapter)) {
				return (Class) nodeMap.get(DimensionalPackage.eINSTANCE.getBridge());
			} else if (DimensionalTypeUtils
					.isOutrigger((BaseTable) semanticAdapter)) {
				return (Class) nodeMap.get(DimensionalPackage.eINSTANCE.getOutrigger());
			} else {
				return (Class) nodeMap.get(SQLTablesPackage.eINSTANCE
						.getBaseTable());
			}
		} else if (semanticAdapter instanceof ViewTable) {
			return (Class) nodeMap
					.get(SQLTablesPackage.eINSTANCE.getViewTable());
		} else if (semanticAdapter instanceof Table) {
			return (Class) nodeMap.get(SQLSchemaPackage.eINSTANCE
					.getSQLObject());
		}
		return null;
	}

	/**
	 * Looks up by notation name only; the semantic adapter is ignored, and a kind string other
	 * than the two registered notations yields null.
	 */
	protected Class getDiagramViewClass(IAdaptable semanticAdapter,
			String diagramKind) {
		return (Class) diagramMap.get(diagramKind);
	}

	/**
	 * Picks the connector view for a relationship; the semantic hint is not consulted.
	 */
	protected Class getEdgeViewClass(IAdaptable semanticAdapter,
			View containerView, String semanticHint) {

		if (DatanotationPackage.eINSTANCE.getDataDiagram().isSuperTypeOf(
				containerView.getDiagram().eClass())) {

			// Since the enclosing test already holds, only the dimensional physical kind
			// comparison decides whether this provider answers.
			if (!(DatanotationPackage.eINSTANCE.getDataDiagram().isSuperTypeOf(
					containerView.getDiagram().eClass()))
					|| ((DataDiagram) containerView.getDiagram()).getKind() == DataDiagramKind.DIMENSIONAL_PHYSICAL_LITERAL) {

				if (semanticAdapter != null) {

					// try to get the class of the relationship connector
					Object fk = semanticAdapter.getAdapter(ForeignKey.class);
					// A foreign key is tried first; if it carries no modeling-relationship
					// annotation, the dependency and ERType checks below still run.
					if (fk != null) {
						// ForeignKey relationship
						ForeignKey foreignKey = (ForeignKey) fk;
						EAnnotation ea = foreignKey
								.getEAnnotation(RDBCorePlugin.FK_MODELING_RELATIONSHIP);
						if (ea != null) {

							// get identifying flag
							Boolean isIdentifying = new Boolean(
									(String) ea
											.getDetails()
											.get(
													RDBCorePlugin.FK_IS_IDENTIFYING_RELATIONSHIP));

							// Boolean(String) is true only for the text "true" in any case, so a
							// missing or other detail value, for example null, selects the
							// non-identifying connector.
							if (isIdentifying == true) {
								return (Class) connectorMap
										.get("Identifying");
							} else {
								return (Class) connectorMap
										.get("NonIdentifying");
							}

						}
					}

					//DEPENDENCY
					fk = semanticAdapter.getAdapter(Dependency.class);
					// Any semantic element that adapts to a Dependency is drawn with the view
					// relationship connector.
					if (fk != null) {
						return (Class) connectorMap
								.get("ViewRelationship");
					}

					// Identify the edge parts
					IElementType type = (IElementType) semanticAdapter.getAdapter(ERType.class);
					// This path covers adapters that carry only an element type; the three
					// non-identifying variants share one connector view, and any other type falls
					// through to null.
					if (type != null) {
						if (type == ERType.IDENTIFYING) {
							return (Class) connectorMap
									.get("Identifying");
						} else if (type == ERType.NON_IDENTIFYING_MANDATORY
								|| type == ERType.NON_IDENTIFYING_ONE_TO_ONE
								|| type == ERType.NON_IDENTIFYING_OPTIONAL) {
							return (Class) connectorMap
									.get("NonIdentifying");
						} else if (type == ERType.VIEW_RELATIONSHIP) {
							return (Class) connectorMap
									.get("ViewRelationship");
						}
					}
				}
				return null;
			}
		}
		return null;
	}

	/**
	 * A non-empty semantic hint wins, except that the "Dimensional.ER.Tables" hint for an SQL
	 * object on the diagram itself is classified by getSQLObjectViewClass; with no hint, an SQL
	 * object at diagram level is classified the same way, then an ERType is looked up by its
	 * EClass, then a data diagram gets the diagram note view.
	 */
	protected Class getNodeViewClass(IAdaptable semanticAdapter,
			View containerView, String semanticHint) {
		
		
		if (DatanotationPackage.eINSTANCE.getDataDiagram().isSuperTypeOf(
				containerView.getDiagram().eClass())) {

			if (!(DatanotationPackage.eINSTANCE.getDataDiagram().isSuperTypeOf(
					containerView.getDiagram().eClass()))
					|| ((DataDiagram) containerView.getDiagram()).getKind() == DataDiagramKind.DIMENSIONAL_PHYSICAL_LITERAL) {

				if (semanticHint != null && semanticHint.length() > 0) {
					if ("Dimensional.ER.Tables".equals(semanticHint)) {
						if (semanticAdapter != null) {
							Object sqlObject = semanticAdapter
									.getAdapter(SQLObject.class);
							// The container must be the diagram view itself (its EClass equals
							// DataDiagram), so tables nested inside another view are not
							// classified here.
							if (sqlObject != null
									&& DatanotationPackage.eINSTANCE
											.getDataDiagram().equals(
													containerView.eClass())) {
								return getSQLObjectViewClass((SQLObject) sqlObject);
							}
						}
					}
					// Hints absent from nodeMap, including "Dimensional.ER.Tables" when the table
					// test above fails, give null.
					return (Class) nodeMap.get(semanticHint);
				} else if (semanticAdapter != null) {
					Object sqlObject = semanticAdapter
							.getAdapter(SQLObject.class);
					if (sqlObject != null
							&& DatanotationPackage.eINSTANCE.getDataDiagram()
									.equals(containerView.eClass())) {
						return getSQLObjectViewClass((SQLObject) sqlObject);
					}
					// Also reached for an SQL object whose container is not the diagram, so such
					// an object is resolved only if it also adapts to an ERType.
					Object type = semanticAdapter.getAdapter(ERType.class);
					if (type != null) {
						return (Class) nodeMap.get(((IElementType) type)
								.getEClass());
					} else {
						Object dd = semanticAdapter
								.getAdapter(DataDiagram.class);
						if (dd != null) {
							return ERDiagramNoteView.class;
						}
					}
				}
				return null;
			}
		}
		return null;
	}
}
