/*
 * Builds physical-model diagrams from the logical-model diagrams that show the entities being
 * transformed. The caller supplies a map from logical objects (entities, attributes,
 * relationships, generalizations) to the physical objects made from them, plus a map for
 * denormalized entities. Node building runs first: it registers every entity node on the
 * resource's diagrams, creates one physical diagram per logical diagram, and places a table node
 * where each entity node was. Edge building then walks each logical/physical diagram pair and
 * recreates relationship edges between the table nodes already recorded. The maps are shared
 * instance state, so they are created at the start of each run and released at its end.
 */
package com.ibm.datatools.project.ui.ldm.internal.extensions.transform;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.datanotation.DataLineStyle;
import com.ibm.datatools.datanotation.DatanotationPackage;
import com.ibm.datatools.datanotation.TableStyle;
import com.ibm.datatools.diagram.core.explorer.virtual.IDiagram;
import com.ibm.datatools.diagram.core.services.IRegistrationManager;
import com.ibm.datatools.diagram.er.ui.parts.IDataEditor;
import com.ibm.datatools.diagram.internal.core.popups.pdm.NewDataDiagram;
import com.ibm.datatools.internal.core.util.ModelHelper;
import com.ibm.datatools.transform.ui.diagrams.ITransformDiagramProvider;
import com.ibm.datatools.transform.ui.util.DenormalizationMap;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.Generalization;
import com.ibm.db.models.logical.Relationship;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.services.IForeignKeyHelperService;
import org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUIServiceManager;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.schema.Dependency;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;
import org.eclipse.gmf.runtime.diagram.core.services.ViewService;
import org.eclipse.gmf.runtime.notation.Bounds;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.Edge;
import org.eclipse.gmf.runtime.notation.FontStyle;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.gmf.runtime.notation.NotationFactory;
import org.eclipse.gmf.runtime.notation.NotationPackage;
import org.eclipse.gmf.runtime.notation.RelativeBendpoints;
import org.eclipse.gmf.runtime.notation.Style;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.gmf.runtime.notation.datatype.RelativeBendpoint;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;

public class DiagramTransformProvider implements ITransformDiagramProvider {

	/**
	 * Diagram-level style classes whose every feature is copied from the logical diagram to the
	 * new physical diagram.
	 */
	private static final EClass ATT_STYLE = DatanotationPackage.eINSTANCE
		.getDataAttributeStyle();
	private static final EClass CPT_STYLE = DatanotationPackage.eINSTANCE
		.getDataCompartmentStyle();
	private static final EClass DISPL_STYLE = DatanotationPackage.eINSTANCE
		.getDataDisplayStyle();
	private static final EClass REL_STYLE = DatanotationPackage.eINSTANCE
		.getDataDiagramRelationshipStyle();
	private static final EClass SHAPE_STYLE = DatanotationPackage.eINSTANCE
		.getDataShapeNameStyle();
	private static final EClass FORMATTING_STYLE = DatanotationPackage.eINSTANCE
		.getDataDiagramFormattingStyle();

	/**
	 * Child view types that getCompartment matches. The physical ones sit on table nodes and the
	 * logical ones on entity nodes.
	 */
	private static final String PHYS_KEY_COMPARTMENT = "Key.Compartment"; //$NON-NLS-1$
	private static final String PHYS_NON_KEY_COMPARTMENT = "Column.Compartment"; //$NON-NLS-1$
	private static final String LOG_KEY_COMPARTMENT = "entity.ie.key.compartment"; //$NON-NLS-1$
	private static final String LOG_NON_KEY_COMPARTMENT = "entity.ie.nonkey.compartment"; //$NON-NLS-1$
	/**
	 * Semantic hints for the column nodes created inside the physical key and non-key
	 * compartments.
	 */
	private static final String PHYS_KEY = "Key"; //$NON-NLS-1$
	private static final String PHYS_NON_KEY = "Column"; //$NON-NLS-1$

	/**
	 * Named null semantic hint, passed where table nodes are created without a specific view type.
	 */
	private static final String NULL = null;

	/**
	 * Chooses the bendpoint order in setLocation; it is passed negated wherever bendpoints are
	 * copied in their original order.
	 */
	private static final boolean REVERSE = true;

	/**
	 * Resolves the table a foreign key refers to, which becomes the source end of foreign-key
	 * edges.
	 */
	private static final IForeignKeyHelperService fkService = IDataToolsUIServiceManager.INSTANCE
		.getForeignKeyHelperService();

	/**
	 * Supplied by the caller. A value is either a single physical object or a List of them, so
	 * every lookup handles both shapes.
	 */
	private HashMap entityMap = null;
	/**
	 * Fallback consulted only for entities that have no entry in entityMap.
	 */
	private DenormalizationMap denormalizedEntitiesMap = null;
	/**
	 * Entity to the list of logical diagram nodes showing it, gathered from every diagram of the
	 * entity's resource.
	 */
	private HashMap nodeMap = null;
	/**
	 * Logical diagram to the physical diagram created for it. buildEdges iterates this map, so
	 * only diagrams that received nodes get edges.
	 */
	private HashMap diagramMap = null;
	/**
	 * Physical element to every node created for it, at most one per physical diagram.
	 * getTargetNode picks the node by its containing diagram.
	 */
	private HashMap targetNodeMap = null;

	/**
	 * Resource whose diagrams were registered by the most recent call, so repeated calls for the
	 * same resource skip the rescan.
	 */
	private Resource currentResource = null;

	/**
	 * Must run before buildNodes, which reads and fills these maps.
	 */
	private void initialize() {
		nodeMap = new HashMap();
		diagramMap = new HashMap();
		targetNodeMap = new HashMap();
	}

	/**
	 * The maps are cleared and dropped so the next run starts empty. entityMap belongs to the
	 * caller, so it is only dropped, not cleared.
	 */
	private void cleanUp() {
		nodeMap.clear();
		diagramMap.clear();
		targetNodeMap.clear();

		nodeMap = null;
		diagramMap = null;
		entityMap = null;
		currentResource = null;
		targetNodeMap = null;
	}

	/**
	 * Only direct children of the diagram are examined, and only nodes whose element is an Entity
	 * are recorded.
	 */
	private void registerNodes(Diagram diagram) {
		for (Iterator i = diagram.getChildren().iterator(); i.hasNext();) {
			Node node = (Node) i.next();
			EObject eObject = node.getElement();
			if (eObject instanceof Entity) {
				if (!nodeMap.containsKey(eObject)) {
					List list = new ArrayList();
					list.add(node);
					nodeMap.put(eObject, list);
				} else {
					// make sure we don't add a node twice... This can happen
					// if there are duplicated nodes (same entity twice)
					// on the same diagram
					List list = (List) nodeMap.get(eObject);
					if (!list.contains(node))
						list.add(node);
				}
			}
		}
	}

	/**
	 * Checks only top-level nodes, which is where mapNode places table nodes.
	 */
	private boolean nodeExists(Diagram diagram, EObject obj) {
		EObject eObject;
		for (Iterator i = diagram.getChildren().iterator(); i.hasNext();) {
			Node node = (Node) i.next();
			eObject = node.getElement();
			if (eObject.equals(obj)) return true;
		}

		return false;
	}

	/**
	 * The check compares only against the previous call's resource. If resources alternate, a
	 * resource is rescanned, and registerNodes then skips nodes it already listed.
	 */
	private void initializeAllDiagrams(Resource resource) {
		if (resource != currentResource) {
			currentResource = resource;
		} else {
			return;
		}

		// All registered diagrams of the resource are scanned, not just open ones, so every
		// logical view of an entity is found.
		IDiagram[] diagrams = IRegistrationManager.INSTANCE
			.getDiagrams(resource);
		int n = diagrams.length;
		for (int i = 0; i < n; i++) {
			IDiagram diagram = diagrams[i];
			registerNodes(diagram.getDiagram());
		}
	}

	private void initialize(Entity entity) {
		initializeAllDiagrams(entity.eResource());
	}

	/**
	 * Uses the schema of the first matching table, so the entity must map to at least one table. A
	 * schema not yet stored in a resource is added to its database's resource, when that exists,
	 * before a diagram is created under it.
	 */
	private Schema getMatchingSchema(Entity entity) {
		Schema schema = ((Table) getMatchingTable(entity).get(0)).getSchema();

		if (schema.eResource() == null) {
			if (ModelHelper.getDatabase(schema).eResource() != null) {
				ModelHelper.getDatabase(schema).eResource().getContents().add(schema);
			}
		}

		return schema;
	}

	/**
	 * Normalizes the lookup into a list. For example, E1 mapped to T1 gives a new list [T1], while
	 * E2 mapped to [T2, T3] returns that same list object. An entity absent from both maps gives
	 * null.
	 */
	private List getMatchingTable(Entity entity) {
		Object target = entityMap.get(entity);
		if (target instanceof Table) {
			List list = new ArrayList();
			list.add(target);
			return list;
		} else if (target instanceof List) {
			return (List) target;
		} else if (target == null) {
			target = denormalizedEntitiesMap.get(entity);
			if (target instanceof Table) {
				List list = new ArrayList();
				list.add(target);
				return list;
			} else if (target instanceof List) return (List) target;
		}

		return null;
	}

	/**
	 * Copies every structural feature of the logical style's EClass through reflective eGet/eSet.
	 * Both styles must therefore exist and be of the same class.
	 */
	private void transformStyle(Style logicalStyle, Style physicalStyle) {
		List attributeList = logicalStyle.eClass()
			.getEStructuralFeatures();
		Iterator iterator = attributeList.iterator();
		EStructuralFeature ref;
		while (iterator.hasNext()) {
			ref = (EStructuralFeature) iterator.next();
			physicalStyle.eSet(ref, logicalStyle.eGet(ref));
		}
	}

	/**
	 * Applies transformStyle to each of the six diagram-level style classes in turn.
	 */
	private void transformDiagramProperties(Diagram logicalDiagram,
											Diagram physicalDiagram) {
		transformStyle(logicalDiagram.getStyle(ATT_STYLE),
			physicalDiagram.getStyle(ATT_STYLE));
		transformStyle(logicalDiagram.getStyle(CPT_STYLE),
			physicalDiagram.getStyle(CPT_STYLE));
		transformStyle(logicalDiagram.getStyle(DISPL_STYLE),
			physicalDiagram.getStyle(DISPL_STYLE));
		transformStyle(logicalDiagram.getStyle(REL_STYLE),
			physicalDiagram.getStyle(REL_STYLE));
		transformStyle(logicalDiagram.getStyle(SHAPE_STYLE),
			physicalDiagram.getStyle(SHAPE_STYLE));
		transformStyle(logicalDiagram.getStyle(FORMATTING_STYLE),
			physicalDiagram.getStyle(FORMATTING_STYLE));
	}

	/**
	 * Returns the first direct child view whose type equals the given string, or null when there
	 * is none.
	 */
	private View getCompartment(View node, String type) {
		View c;
		for (Iterator i = node.getChildren().iterator(); i.hasNext();) {
			c = (View) i.next();
			if (type.equals(c.getType())) return c;
		}

		return null;
	}

	/**
	 * Reverse lookup from column to attribute by a linear scan over every entry of entityMap. Any
	 * key whose value equals the column, alone or inside a list, is cast to Attribute and
	 * returned.
	 */
	private Attribute getAttribute(Column column) {
		Iterator iterator = entityMap.keySet().iterator();
		Object key;
		Object value;
		while (iterator.hasNext()) {
			key = iterator.next();
			value = entityMap.get(key);
			if (value instanceof Column && column.equals(value)) return (Attribute) key;
			else if (value instanceof List) {
				for (Iterator list = ((List) value).iterator(); list.hasNext();) {
					Object newValue = list.next();
					if (newValue instanceof Column && column.equals(newValue)) {
						return (Attribute) key;
					}
				}
			}
		}

		return null;
	}

	/**
	 * Depth-first search through nested node children. The loop condition stops once a match is
	 * returned from a subtree, so the first match in document order wins.
	 */
	private Node getMatchingNode(List children, EObject child) {
		Node node = null;
		Node n;
		for (Iterator i = children.iterator(); i.hasNext()
			&& (node == null);) {
			n = (Node) i.next();
			if (child.equals(n.getElement())) {
				node = n;
				break;
			}

			node = getMatchingNode(n.getChildren(), child);
		}

		return node;
	}

	/**
	 * Only used when the attribute's entity appears on exactly one logical node. With two nodes,
	 * on one diagram or on several, it returns null, and no column node or font is produced for
	 * that column.
	 */
	private View getMatchingEntityKeyNode(Column column) {
		Attribute attribute = getAttribute(column);
		Node node;
		if (attribute != null) {
			List list = (List) nodeMap.get(attribute.getEntity());
			if (list != null && !list.isEmpty() && list.size() == 1) {
				node = (Node) list.get(0);
				return getMatchingNode(node.getChildren(), attribute);
			}
		}

		return null;
	}

	/**
	 * A column node is created in the target compartment only when the matching attribute view was
	 * found. Its seven font properties are then copied from that view.
	 */
	private void transformFontStyle(Column column, View target, String semantic) {
		View s = getMatchingEntityKeyNode(column);
		if (s != null) {
			View t = createNode(target, column, semantic);
			FontStyle sourceStyle = (FontStyle) s.getStyle(NotationPackage.eINSTANCE
				.getFontStyle());
			FontStyle targetStyle = (FontStyle) t.getStyle(NotationPackage.eINSTANCE
				.getFontStyle());
			targetStyle.setBold(sourceStyle.isBold());
			targetStyle.setFontColor(sourceStyle.getFontColor());
			targetStyle.setFontHeight(sourceStyle.getFontHeight());
			targetStyle.setFontName(sourceStyle.getFontName());
			targetStyle.setItalic(sourceStyle.isItalic());
			targetStyle.setStrikeThrough(sourceStyle.isStrikeThrough());
			targetStyle.setUnderline(sourceStyle.isUnderline());
		}
	}

	/**
	 * Primary-key columns are skipped here because transformPKFontStyle places them in the key
	 * compartment.
	 */
	private void transformColumnFontStyle(Table table, View target,
										  String semantic) {
		Column column;
		for (Iterator i = table.getColumns().iterator(); i.hasNext();) {
			column = (Column) i.next();
			if (column.isPartOfPrimaryKey()) continue;

			transformFontStyle(column, target, semantic);
		}
	}

	/**
	 * A table without a primary key gets no key-column nodes.
	 */
	private void transformPKFontStyle(BaseTable table, View target,
									  String semantic) {
		Column column;
		if (table.getPrimaryKey() != null) {
			for (Iterator i = table.getPrimaryKey().getMembers()
				.iterator(); i.hasNext();) {
				column = (Column) i.next();
				transformFontStyle(column, target, semantic);
			}
		}
	}

	/**
	 * When both table styles exist, this copies font and fill, then compartment visibility. It
	 * fills the compartments with column nodes and finally copies the display flags. Both key
	 * compartments and both non-key compartments must exist.
	 */
	private void transformTableStyleProperties(View sourceNode,
											   View targetNode) {
		TableStyle sourceFontStyle = (TableStyle) sourceNode
			.getStyle(DatanotationPackage.eINSTANCE
				.getTableStyle());
		TableStyle targetFontStyle = (TableStyle) targetNode
			.getStyle(DatanotationPackage.eINSTANCE
				.getTableStyle());
		if (sourceFontStyle != null && targetFontStyle != null) {
			targetFontStyle.setFontColor(sourceFontStyle.getFontColor());
			targetFontStyle.setBold(sourceFontStyle.isBold());
			targetFontStyle.setFontHeight(sourceFontStyle.getFontHeight());
			targetFontStyle.setFontName(sourceFontStyle.getFontName());
			targetFontStyle.setItalic(sourceFontStyle.isItalic());
			targetFontStyle.setStrikeThrough(sourceFontStyle
				.isStrikeThrough());
			targetFontStyle.setUnderline(sourceFontStyle.isUnderline());
			targetFontStyle.setFillColor(sourceFontStyle.getFillColor());

			View pkc = getCompartment(targetNode, PHYS_KEY_COMPARTMENT);
			View pnkc = getCompartment(targetNode,
				PHYS_NON_KEY_COMPARTMENT);
			View lkc = getCompartment(sourceNode, LOG_KEY_COMPARTMENT);
			View lnkc = getCompartment(sourceNode,
				LOG_NON_KEY_COMPARTMENT);

			// Visibility is copied per compartment, so a hidden logical key compartment hides the
			// physical key compartment.
			pkc.setVisible(lkc.isVisible());
			pnkc.setVisible(lnkc.isVisible());
			transformColumnFontStyle((Table) targetNode.getElement(), pnkc,
				PHYS_NON_KEY);
			transformPKFontStyle((BaseTable) targetNode.getElement(), pkc,
				PHYS_KEY);

			targetFontStyle.setShowDataType(sourceFontStyle.isShowDataType());
			targetFontStyle
				.setShowDisplayLabel(sourceFontStyle.isShowDisplayLabel());
			targetFontStyle.setShowForeignKey(sourceFontStyle
				.isShowForeignKey());
			targetFontStyle.setShowFullyQualifiedName(sourceFontStyle
				.isShowFullyQualifiedName());
			targetFontStyle.setShowLabel(sourceFontStyle.isShowLabel());
			targetFontStyle.setShowNullable(sourceFontStyle.isShowNullable());
		}
	}

	/**
	 * Copies font and line colour only when both edges carry a DataLineStyle.
	 */
	private void transformLineStyleProperties(View sourceEdge,
											  View targetEdge) {
		DataLineStyle sourceLineStyle = (DataLineStyle) sourceEdge
			.getStyle(DatanotationPackage.eINSTANCE
				.getDataLineStyle());
		DataLineStyle targetLineStyle = (DataLineStyle) targetEdge
			.getStyle(DatanotationPackage.eINSTANCE
				.getDataLineStyle());
		if (sourceLineStyle != null && targetLineStyle != null) {
			targetLineStyle.setBold(sourceLineStyle.isBold());
			targetLineStyle.setFontColor(sourceLineStyle.getFontColor());
			targetLineStyle.setFontHeight(sourceLineStyle.getFontHeight());
			targetLineStyle.setFontName(sourceLineStyle.getFontName());
			targetLineStyle.setItalic(sourceLineStyle.isItalic());
			targetLineStyle.setLineColor(sourceLineStyle.getLineColor());
		}
	}

	/**
	 * Creates a physical diagram under the entity's schema through the NewDataDiagram action,
	 * handing it the schema as a structured selection. It then copies the diagram styles, sets the
	 * name and records the pair in diagramMap, so later entities on the same logical diagram reuse
	 * it.
	 */
	private Diagram getNewPhysicalDiagram(Diagram logicalDiagram,
										  Entity entity) {
		Schema schema = getMatchingSchema(entity);
		NewDataDiagram action = new NewDataDiagram();
		// The provider only satisfies the interface. The event itself carries the schema as its
		// selection, so the listener and setter methods have nothing to do.
		action.selectionChanged(new SelectionChangedEvent(
			new ISelectionProvider() {

				public void addSelectionChangedListener(
														ISelectionChangedListener listener) {
					// ok to ignore
				}

				public ISelection getSelection() {
					return null;
				}

				public void removeSelectionChangedListener(
															ISelectionChangedListener listener) {
					// ok to ignore
				}

				public void setSelection(ISelection selection) {
					// ok to ignore
				}

			}, new StructuredSelection(schema)));
		action.setViewId("com.ibm.datatools.project.ui.projectExplorer"); //$NON-NLS-1$

		Diagram physicalDiagram = action.run(null);
		transformDiagramProperties(logicalDiagram, physicalDiagram);
		// The editor is opened just to set the name through it and is closed straight away. The
		// name is also set on the diagram model itself.
		IDataEditor editor = (IDataEditor) IRegistrationManager.INSTANCE
			.openEditor(physicalDiagram);
		editor.setName(logicalDiagram.getName());
		IRegistrationManager.INSTANCE.closeEditor(physicalDiagram);

		physicalDiagram.setName(logicalDiagram.getName());
		diagramMap.put(logicalDiagram, physicalDiagram);
		return physicalDiagram;
	}

	/**
	 * Gives one physical diagram per logical diagram. The entity matters only on first creation,
	 * so the schema comes from the first entity mapped on that diagram.
	 */
	private Diagram getPhysicalDiagram(Diagram logicalDiagram, Entity entity) {
		return diagramMap.containsKey(logicalDiagram)
			? (Diagram) diagramMap.get(logicalDiagram)
			: getNewPhysicalDiagram(logicalDiagram, entity);
	}

	/**
	 * Assumes the node's layout constraint is a Bounds.
	 */
	private Bounds getLocation(Node node) {
		return (Bounds) node.getLayoutConstraint();
	}

	/**
	 * Copies x, y, width and height, so the table appears at the entity's position with its size.
	 */
	private void setSizeLocation(Node sourceNode, Node targetNode) {
		Bounds sourceLocation = getLocation(sourceNode);
		Bounds targetLocation = getLocation(targetNode);

		targetLocation.setX(sourceLocation.getX());
		targetLocation.setY(sourceLocation.getY());
		targetLocation.setWidth(sourceLocation.getWidth());
		targetLocation.setHeight(sourceLocation.getHeight());
	}

	private void setLocation(Edge relationship, Node targetNode) {
		//TODO: SetLocation
	}

	/**
	 * All nodes are created with the ER diagram preferences hint.
	 */
	private Node createNode(View container, SQLObject object, String semantic) {
		return ViewService.createNode(container, object, semantic,
			new PreferencesHint("ER_DIAGRAM_PREFERENCES")); //$NON-NLS-1$
	}

	/**
	 * Each table mapped from the entity gets a node on the physical counterpart of the entity
	 * node's diagram, unless that table is already shown there. For example, entity E on diagram D
	 * mapped to [T1, T2] yields T1 and T2 nodes on D's physical diagram, both with E's bounds.
	 */
	private void mapNode(Node sourceNode) {
		Entity sourceEntity = (Entity) sourceNode.getElement();
		Diagram targetDiagram = getPhysicalDiagram((Diagram) sourceNode
			.eContainer(), sourceEntity);

		List targetTables = getMatchingTable(sourceEntity);
		Node targetNode;
		Iterator targetTableIter = targetTables.iterator();
		while (targetTableIter.hasNext()) {
			Table targetTable = (Table) targetTableIter.next();
			if (!nodeExists(targetDiagram, targetTable)) {
				targetNode = null;

				targetNode = createNode(targetDiagram, targetTable, NULL);
				if (targetNode != null) {
					setSizeLocation(sourceNode, targetNode);
					transformTableStyleProperties(sourceNode, targetNode);
					// Nodes are grouped by table so edge building can later find the node on a
					// given diagram.
					if (!targetNodeMap.containsKey(targetNode.getElement())) {
						List list = new ArrayList();
						list.add(targetNode);
						targetNodeMap.put(targetNode.getElement(), list);
					} else {
						List list = (List) targetNodeMap.get(targetNode.getElement());
						list.add(targetNode);
					}
				}
			}
		}
	}

	private void mapNodes(List nodes) {
		Node node;
		for (Iterator i = nodes.iterator(); i.hasNext();) {
			node = (Node) i.next();
			mapNode(node);
		}
	}

	/**
	 * Runs two passes: entities from entityMap first, then denormalized entities. Each pass first
	 * registers all diagrams for every entity and only then maps their nodes. An entity present in
	 * both maps is mapped twice, but nodeExists stops duplicate table nodes.
	 */
	private void buildNodes() {
		Object current;
		Vector entities = new Vector();
		for (Iterator i = entityMap.keySet().iterator(); i.hasNext();) {
			current = i.next();
			if (current instanceof Entity) {
				Entity entity = (Entity) current;
				initialize(entity);
				entities.add(entity);
			}
		}

		for (int i = 0; i < entities.size(); i++) {
			if (nodeMap.containsKey(entities.get(i))) {
				mapNodes((List) nodeMap.get(entities.get(i)));
			}
		}

		Vector denormalizedEntities = new Vector();
		for (Iterator i = denormalizedEntitiesMap.keySet().iterator(); i.hasNext();) {
			current = i.next();
			if (current instanceof Entity) {
				Entity entity = (Entity) current;
				initialize(entity);
				denormalizedEntities.add(entity);
			}
		}

		for (int i = 0; i < denormalizedEntities.size(); i++) {
			if (nodeMap.containsKey(denormalizedEntities.get(i))) {
				mapNodes((List) nodeMap.get(denormalizedEntities.get(i)));
			}
		}
	}

	/**
	 * Relationships share entityMap with entities and attributes. The result may be a single
	 * object, a List or null.
	 */
	private Object getRelationship(EObject element) {
		return entityMap.get(element);
	}

	/**
	 * Copies bendpoints in their original order and orientation.
	 */
	private void addPoints(RelativeBendpoints sourcePoints, List targetPoints) {
		for (Iterator i = sourcePoints.getPoints().iterator(); i.hasNext();) {
			RelativeBendpoint point = (RelativeBendpoint) i.next();
			targetPoints.add(new RelativeBendpoint(point.getSourceX(),
				point.getSourceY(), point.getTargetX(), point.getTargetY()));
		}
	}

	/**
	 * Walks the points from last to first and swaps source and target offsets, so the path stays
	 * the same when the edge runs the other way. For example, [(s1,t1),(s2,t2)] becomes
	 * [(t2,s2),(t1,s1)].
	 */
	private void addReversePoints(RelativeBendpoints sourcePoints,
								  List targetPoints) {
		List p = sourcePoints.getPoints();
		RelativeBendpoint point;
		for (int i = p.size() - 1; i >= 0; i--) {
			point = (RelativeBendpoint) p.get(i);
			targetPoints.add(new RelativeBendpoint(point.getTargetX(), point
				.getTargetY(), point.getSourceX(), point.getSourceY()));
		}
	}

	/**
	 * Assumes the source edge uses RelativeBendpoints. A fresh bendpoints object is built for the
	 * target.
	 */
	private void setLocation(Edge sourceEdge, Edge targetEdge, boolean reverse) {
		RelativeBendpoints sourcePoints = (RelativeBendpoints) sourceEdge
			.getBendpoints();
		RelativeBendpoints targetBendpoints = NotationFactory.eINSTANCE
			.createRelativeBendpoints();
		List targetPoints = new ArrayList(sourcePoints.getPoints().size());
		if (!reverse) addPoints(sourcePoints, targetPoints);
		else addReversePoints(sourcePoints, targetPoints);

		targetBendpoints.setPoints(targetPoints);
		targetEdge.setBendpoints(targetBendpoints);
	}

	/**
	 * An edge is created only when both end nodes exist on this physical diagram, so relationships
	 * to tables not shown there are silently dropped. Line style is always copied; bendpoints are
	 * copied only when requested.
	 */
	private void createEdge(Diagram physicalDiagram, Edge sourceEdge,
							EObject relationship, Node ts, Node tt,
							boolean shouldSetLocation, boolean reverse) {
		if ((ts != null) && (tt != null)) {
			Edge targetEdge = ViewService.createEdge(ts, tt, relationship, null,
				new PreferencesHint("ER_DIAGRAM_PREFERENCES")); //$NON-NLS-1$
			if (targetEdge != null) {
				transformLineStyleProperties(sourceEdge, targetEdge);
				if (shouldSetLocation) setLocation(sourceEdge, targetEdge, reverse);
			}
		}

	}

	/**
	 * Returns the node for the object on the given diagram, or null when the object is not shown
	 * there.
	 */
	private Node getTargetNode(Diagram diagram, EObject object) {
		List list = (List) targetNodeMap.get(object);
		if (list != null) {
			Node node;
			for (Iterator i = list.iterator(); i.hasNext();) {
				node = (Node) i.next();
				if (node.eContainer().equals(diagram)) return node;
			}
		}

		return null;
	}

	/**
	 * For a foreign key, the target end is the table that owns it. For a dependency, it is the
	 * dependency's target end.
	 */
	private Node getTargetRelationshipNode(Diagram diagram,
										   EObject relationship) {
		Node node = null;
		if (relationship instanceof ForeignKey) {
			node = getTargetNode(diagram, relationship.eContainer());
		} else if (relationship instanceof Dependency) {
			Dependency dependency = (Dependency) relationship;
			node = getTargetNode(diagram, dependency.getTargetEnd());
		}

		return node;
	}

	/**
	 * For a foreign key, the source end is the referenced table resolved by fkService. For a
	 * dependency, it is the object that owns it.
	 */
	private Node getSourceRelationshipNode(Diagram diagram,
										   EObject relationship) {
		Node node = null;
		if (relationship instanceof ForeignKey) {
			ForeignKey fk = (ForeignKey) relationship;
			node = getTargetNode(diagram, fkService.getTarget(fk));
		} else if (relationship instanceof Dependency) {
			node = getTargetNode(diagram, relationship.eContainer());
		}

		return node;
	}

	/**
	 * Adds a node for a table that a relationship was turned into, placed directly on the physical
	 * diagram.
	 */
	private Node createNode(Diagram physicalDiagram, Table table, Edge sourceEdge) {
		Node targetNode = createNode(physicalDiagram, table, NULL);
		setLocation(sourceEdge, targetNode);
		return targetNode;
	}

	/**
	 * Picks how a logical edge is rebuilt from the pair of object kinds. Relationship to foreign
	 * key, or dependency to dependency, links the two existing table nodes and keeps the
	 * bendpoints. Relationship to table adds the table and links each of its foreign keys from the
	 * referenced table, with no bendpoints. Generalization to foreign key keeps the path but with
	 * reversed bendpoints.
	 */
	private void buildDiagramEdge(Diagram physicalDiagram, Edge sourceEdge,
								  EObject targetRelationship,
								  EObject sourceRelationship) {
		if (((sourceRelationship instanceof Relationship) && (targetRelationship instanceof ForeignKey))
			|| ((sourceRelationship instanceof Dependency) && (targetRelationship instanceof Dependency))) {
			createEdge(physicalDiagram, sourceEdge, targetRelationship,
				getSourceRelationshipNode(physicalDiagram, targetRelationship),
				getTargetRelationshipNode(physicalDiagram, targetRelationship),
				true, !REVERSE);
		} else if (((sourceRelationship instanceof Relationship) && (targetRelationship instanceof Table))) {
			BaseTable targetTable = (BaseTable) targetRelationship;
			Node targetNode = createNode(physicalDiagram, targetTable, sourceEdge);
			ForeignKey fk;
			Node node;
			for (Iterator i = targetTable.getForeignKeys().iterator(); i.hasNext();) {
				fk = (ForeignKey) i.next();
				node = getSourceRelationshipNode(physicalDiagram, fk);
				createEdge(physicalDiagram, sourceEdge, fk, node, targetNode,
					!REVERSE, !REVERSE);
			}
		} else if (sourceRelationship instanceof Generalization) {
			if (targetRelationship instanceof ForeignKey) {
				createEdge(physicalDiagram, sourceEdge, targetRelationship,
					getSourceRelationshipNode(physicalDiagram,
						targetRelationship), getTargetRelationshipNode(
						physicalDiagram, targetRelationship), true, REVERSE);
			} else if ((targetRelationship instanceof Table)) {
				// Needs a primary key with at least one entry in its foreign-key list. The edge
				// runs from the new table's node to the node of the table owning the first such
				// key.
				BaseTable targetTable = (BaseTable) targetRelationship;
				Node targetNode = createNode(physicalDiagram, targetTable, sourceEdge);
				Node node;
				ForeignKey fk = (ForeignKey) targetTable.getPrimaryKey()
					.getForeignKey().get(0);
				node = getTargetRelationshipNode(physicalDiagram, fk);
				createEdge(physicalDiagram, sourceEdge, fk, targetNode, node,
					!REVERSE, !REVERSE);
			}
		}
	}

	/**
	 * A relationship mapped to a list produces one physical edge per mapped object. An unmapped
	 * one produces nothing.
	 */
	private void buildEdge(Diagram physicalDiagram, Edge sourceEdge) {
		EObject sourceRelationship = sourceEdge.getElement();
		Object targetRelationship = getRelationship(sourceRelationship);
		if (targetRelationship instanceof List) {
			for (Iterator i = ((List) targetRelationship).iterator(); i.hasNext();) {
				buildDiagramEdge(physicalDiagram, sourceEdge,
					(EObject) i.next(), sourceRelationship);
			}
		} else if (targetRelationship != null) {
			buildDiagramEdge(physicalDiagram, sourceEdge,
				(EObject) targetRelationship, sourceRelationship);
		}
	}

	/**
	 * Only edges with a semantic element are rebuilt; each goes onto the physical diagram paired
	 * with its logical diagram.
	 */
	private void buildEdges() {
		Diagram logicalDiagram;
		Diagram physicalDiagram;
		Edge edge;
		for (Iterator i = diagramMap.keySet().iterator(); i.hasNext();) {
			logicalDiagram = (Diagram) i.next();
			physicalDiagram = (Diagram) diagramMap.get(logicalDiagram);
			for (Iterator j = logicalDiagram.getEdges().iterator(); j.hasNext();) {
				edge = (Edge) j.next();
				if (edge.getElement() != null)
					buildEdge(physicalDiagram, edge);
			}
		}
	}

	/**
	 * Node building must finish before edge building, because edge ends are looked up in
	 * targetNodeMap. Both run as one Runnable through the plugin's command manager, and the shared
	 * state is released only after runCommand returns.
	 */
	public void createPhysicalDiagrams(final HashMap entityToTableMap,
									   final DenormalizationMap denormalizedEntities) {
		initialize();

		entityMap = entityToTableMap;
		denormalizedEntitiesMap = denormalizedEntities;

		DataToolsPlugin.getDefault().getCommandManager().runCommand(
			new Runnable() {
				public void run() {
					buildNodes();
					buildEdges();
				}
			});

		cleanUp();
	}

	public void createLogicalDiagrams(HashMap tableToEntityMap) {
	}

}
