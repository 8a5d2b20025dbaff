package com.ibm.datatools.diagram.internal.er.providers;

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
import com.ibm.datatools.diagram.internal.er.views.compartments.ERIndexTextCompartmentView;
import com.ibm.datatools.diagram.internal.er.views.compartments.ERKeyListCompartmentView;
import com.ibm.datatools.diagram.internal.er.views.compartments.ERTableNameTextCompartmentView;
import com.ibm.datatools.diagram.internal.er.views.compartments.ERTextCompartmentView;
import com.ibm.datatools.diagram.internal.er.views.compartments.ERTriggerListCompartmentView;
import com.ibm.datatools.diagram.internal.er.views.compartments.ERTriggerTextCompartmentView;
import com.ibm.datatools.diagram.internal.er.views.relationships.ERChildRIView;
import com.ibm.datatools.diagram.internal.er.views.relationships.ERChildRoleNameView;
import com.ibm.datatools.diagram.internal.er.views.relationships.ERForeignKeyNameLabelView;
import com.ibm.datatools.diagram.internal.er.views.relationships.ERIdentifyingConnectorView;
import com.ibm.datatools.diagram.internal.er.views.relationships.ERNonIdentifyingConnectorView;
import com.ibm.datatools.diagram.internal.er.views.relationships.ERNoteAttachmentView;
import com.ibm.datatools.diagram.internal.er.views.relationships.ERNullElementRelationshipConnectorView;
import com.ibm.datatools.diagram.internal.er.views.relationships.ERParentRoleNameView;
import com.ibm.datatools.diagram.internal.er.views.relationships.ERViewRelationshipConnectorView;
import com.ibm.datatools.diagram.internal.er.views.tables.ERBaseTableView;
import com.ibm.datatools.diagram.internal.er.views.tables.ERDerivedTableView;
import com.ibm.datatools.diagram.internal.er.views.tables.ERViewTableView;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.schema.Dependency;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.DerivedTable;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.modelbase.sql.tables.ViewTable;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.gmf.runtime.diagram.core.providers.AbstractViewProvider;
import org.eclipse.gmf.runtime.diagram.core.util.ViewType;
import org.eclipse.gmf.runtime.diagram.ui.view.factories.TextShapeViewFactory;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;
import org.eclipse.gmf.runtime.emf.type.core.NullElementType;
import org.eclipse.gmf.runtime.notation.View;

public class ERViewProvider extends AbstractViewProvider {

	/**
	 * Keyed by notation name string and read by getDiagramViewClass with the diagram kind string;
	 * both notations share one view class, and any other kind string yields null.
	 */
	protected Map diagramMap = new HashMap();
    /**
     * Holds only string keys and is read only by getEdgeViewClass.
     */
    private Map connectorMap;
    /**
     * Mixes String keys, matched by semantic hints, with EClass keys, matched by model type; a
     * hint lookup only finds string entries and an EClass lookup only finds EClass entries.
     */
    private Map nodeMap; 
    
    /**
     * Constructor.
     */
    public ERViewProvider() {
        diagramMap.put(DataDiagramNotation.IE_CROW_FOOT_LITERAL.getName(), ERDiagramView.class);
        diagramMap.put(DataDiagramNotation.IDEF1X_LITERAL.getName(), ERDiagramView.class);

        // Connectors
        connectorMap = new HashMap();
        connectorMap.put("Identifying", ERIdentifyingConnectorView.class);
        connectorMap.put("NonIdentifying", ERNonIdentifyingConnectorView.class);
        connectorMap.put("ViewRelationship", ERViewRelationshipConnectorView.class);
        connectorMap.put("NullElementRelationship", ERNullElementRelationshipConnectorView.class);
        connectorMap.put(ViewType.NOTEATTACHMENT, ERNoteAttachmentView.class);
        
        // Nodes
        nodeMap = new HashMap();
        
        // Columns
        nodeMap.put("Column", ERColumnTextCompartmentView.class);
        nodeMap.put("Index", ERIndexTextCompartmentView.class);
        // Key entries reuse the column text compartment view, so a key item is built the same way
        // as a column item.
        nodeMap.put("Key", ERColumnTextCompartmentView.class);
        nodeMap.put("Trigger", ERTriggerTextCompartmentView.class);
        
        // Relationships
        nodeMap.put("FKRelationshipName", ERTextCompartmentView.class);
        nodeMap.put("TableName", ERTableNameTextCompartmentView.class);

        nodeMap.put("ChildRiName", ERTextCompartmentView.class);
        nodeMap.put("ChildRoleName", ERTextCompartmentView.class);
        nodeMap.put("ParentRoleName", ERTextCompartmentView.class);

        // Notes
        nodeMap.put("note.copyright", CopyrightNoteView.class);
        
        nodeMap.put("ForeignKey.Name.Label", ERForeignKeyNameLabelView.class);
        nodeMap.put("Child.ReferentialIntegrity", ERChildRIView.class);
        nodeMap.put("Child.RoleName", ERChildRoleNameView.class);
        nodeMap.put("Parent.RoleName", ERParentRoleNameView.class);
        
        // diagram name text shape
        nodeMap.put("ie.diagram.name", TextShapeViewFactory.class);
        
        nodeMap.put("Column.Compartment", ERColumnListCompartmentView.class);
        nodeMap.put("Key.Compartment", ERKeyListCompartmentView.class);
        nodeMap.put("Index.Compartment", ERIndexListCompartmentView.class);
        nodeMap.put("Trigger.Compartment", ERTriggerListCompartmentView.class);
        
        // Elements
        nodeMap.put(SQLTablesPackage.eINSTANCE.getBaseTable(), ERBaseTableView.class);
        nodeMap.put(SQLTablesPackage.eINSTANCE.getViewTable(), ERViewTableView.class);
        nodeMap.put(SQLTablesPackage.eINSTANCE.getDerivedTable(), ERDerivedTableView.class);
        // These class-name strings make the table views reachable through the hint lookup in
        // getNodeViewClass, in addition to the EClass keys above.
        nodeMap.put(ERType.BASE_TABLE.getEClassName(), ERBaseTableView.class);
        nodeMap.put(ERType.VIEW_TABLE.getEClassName(), ERViewTableView.class);
        nodeMap.put(DatanotationPackage.eINSTANCE.getDataDiagram(), ERDiagramNoteView.class); 

        // This entry serves as the fallback view for tables that match none of the more specific
        // table types in getSQLObjectViewClass.
        nodeMap.put(SQLSchemaPackage.eINSTANCE.getSQLObject(), ERNameView.class);
    }

	/**
	 * Tests the runtime type in a fixed order: BaseTable, ViewTable and DerivedTable each get
	 * their own view, any other Table gets ERNameView through the SQLObject key, and an object
	 * that is not a Table yields null, so no node is created.
	 */
	private Class getSQLObjectViewClass(SQLObject semanticAdapter) {
		if (semanticAdapter instanceof BaseTable) {
			return (Class) nodeMap.get(SQLTablesPackage.eINSTANCE.getBaseTable());
		} else if(semanticAdapter instanceof ViewTable) {
			return (Class) nodeMap.get(SQLTablesPackage.eINSTANCE.getViewTable());
		} else if(semanticAdapter instanceof DerivedTable) {
			return (Class) nodeMap.get(SQLTablesPackage.eINSTANCE.getDerivedTable());
		} else if(semanticAdapter instanceof Table) {
			return (Class) nodeMap.get(SQLSchemaPackage.eINSTANCE.getSQLObject());
		}
		
		return null;
	}
    
    /**
     * The semantic adapter is ignored; for example, the IE crow-foot notation name maps to
     * ERDiagramView.
     */
    protected Class getDiagramViewClass(IAdaptable semanticAdapter, String diagramKind) {
		return (Class) diagramMap.get(diagramKind);
	}
       
    protected Class getEdgeViewClass(IAdaptable semanticAdapter, 
    								View containerView, String semanticHint) {
		
        // Passes only when the diagram's class is DataDiagram or a subtype and its kind is
        // PHYSICAL_LITERAL; the cast to DataDiagram is reached only after that supertype test
        // holds. Every other diagram gets null, note attachments included.
        if ((DatanotationPackage.eINSTANCE.getDataDiagram().isSuperTypeOf(containerView.getDiagram().eClass())
                && !DatanotationPackage.eINSTANCE.getDataDiagram().isSuperTypeOf(containerView.getDiagram()
                        .eClass()))
                || (DatanotationPackage.eINSTANCE.getDataDiagram().isSuperTypeOf(containerView.getDiagram()
                        .eClass()) && ((DataDiagram) containerView.getDiagram()).getKind() == DataDiagramKind.PHYSICAL_LITERAL)) {

            // Adapters are tried in a fixed order (ForeignKey, Dependency, NullElementType,
            // ERType) and the first non-null one decides, so an adapter answering for several
            // types is drawn by the earliest match.
            if (semanticAdapter != null) {
    			// try to get ForeignKey from semantic adapter
    			Object object = semanticAdapter.getAdapter(ForeignKey.class);
    			if (object != null) {
    			    ForeignKey fk = (ForeignKey)object;
    			    // make sure this is a relational relationship -- not inheritance relationship
                    EAnnotation annotation = fk.getEAnnotation(RDBCorePlugin.FK_MODELING_RELATIONSHIP);
                    if (annotation != null) {
                        // Boolean(String) is true only for "true", ignoring case; a missing detail
                        // gives null and therefore false. For example, "TRUE" yields the
                        // identifying connector, while "yes" or no entry falls through to
                        // non-identifying.
                        Boolean isIdentifying = new Boolean((String)annotation.getDetails().get(RDBCorePlugin.FK_IS_IDENTIFYING_RELATIONSHIP));
                        if (isIdentifying.booleanValue()) {
                            return (Class) connectorMap.get("Identifying");
                        } 
                    }
                    // a foreign key with no modeling annotation (reverse engineered or added as a
                    // data object) is non-identifying
                    return (Class) connectorMap.get("NonIdentifying");
    			}
    			// try dependency
    			object = semanticAdapter.getAdapter(Dependency.class);
    			if (object != null) {
    				return (Class) connectorMap.get("ViewRelationship");
    			} 
    			
    			// try a syntactic connector. (like a foreign key with no matching primary)
    			object = semanticAdapter.getAdapter(NullElementType.class);
    			if (object != null) {
    				return (Class) connectorMap.get("NullElementRelationship");
    			}

    			// try to get a syntactic relationship (logical) represented by an ElementType
                final IElementType type = (IElementType) semanticAdapter.getAdapter(ERType.class);
                // The three non-identifying variants share one connector class; any other ERType
                // value falls through to the note-attachment check.
                if (type != null) {
                    if (type == ERType.IDENTIFYING) {
                        return (Class) connectorMap.get("Identifying");
                    } else if(type == ERType.NON_IDENTIFYING_MANDATORY ||
                            type == ERType.NON_IDENTIFYING_ONE_TO_ONE ||
                            type == ERType.NON_IDENTIFYING_OPTIONAL) {
                        return (Class) connectorMap.get("NonIdentifying");
                    } else if(type == ERType.VIEW_RELATIONSHIP) {
                        return (Class) connectorMap.get("ViewRelationship");
                    }
                }
    		}

            // This check is reached both when the semantic adapter is null and when none of its
            // adapters matched.
            if (semanticHint != null && semanticHint.equals(ViewType.NOTEATTACHMENT)) {
                return (Class) connectorMap.get(ViewType.NOTEATTACHMENT);
            }
        }
        
        return null;
    }
    
    protected Class getNodeViewClass(IAdaptable semanticAdapter, 
    								View containerView, String semanticHint) {
    	// copyright notice has no semantic adapter, resolve it by hint before any other check
        if ("note.copyright".equals(semanticHint)) {
            final Class copyright = (Class)nodeMap.get(semanticHint);
            return copyright;
        }

        // only handle data diagrams
        if ((DatanotationPackage.eINSTANCE.getDataDiagram().isSuperTypeOf(containerView.getDiagram().eClass())
                && !DatanotationPackage.eINSTANCE.getDataDiagram().isSuperTypeOf(containerView.getDiagram()
                        .eClass()))
                || (DatanotationPackage.eINSTANCE.getDataDiagram().isSuperTypeOf(containerView.getDiagram()
                        .eClass()) && ((DataDiagram) containerView.getDiagram()).getKind() == DataDiagramKind.PHYSICAL_LITERAL)) {

    		// first check the semantic hint, used for graphical elements
    		if (semanticHint != null && semanticHint.length() > 0) {
    			// Any non-empty hint ends the search here; for example, "Column" gives
    			// ERColumnTextCompartmentView, while an unknown hint returns null instead of
    			// falling back to the semantic element.
    			return (Class) nodeMap.get(semanticHint);
    		}
    				
            // get class of element based on semantic object
    		if (semanticAdapter != null) {
    			Object object = semanticAdapter.getAdapter(SQLObject.class);
    			// An SQL object is resolved by runtime type only when the container view's EClass
    			// is exactly DataDiagram, so the node sits directly on the diagram. Elsewhere, or
    			// without an SQLObject adapter, the ERType and DataDiagram adapters are tried
    			// instead.
    			if (object != null && DatanotationPackage.eINSTANCE.getDataDiagram().equals(containerView.eClass())) {
    				return getSQLObjectViewClass((SQLObject)object);
    			} else {
    				// next check for logical data model object
    				final Object type =semanticAdapter.getAdapter(ERType.class); 
    				if (type != null) {
    					// The lookup uses the element type's EClass, matching the EClass keys; an
    					// ERType whose EClass has no entry gives null.
    					return (Class) nodeMap.get(((IElementType)type).getEClass());
    				}
    				Object diagram =semanticAdapter.getAdapter(DataDiagram.class); 
    				if (diagram != null) {
    					// Returns the same class that is mapped under the DataDiagram EClass key,
    					// without going through the map.
    					return (Class) ERDiagramNoteView.class; 
    				}
    			}
    		}
        }
        
		return null;		
	}
}
