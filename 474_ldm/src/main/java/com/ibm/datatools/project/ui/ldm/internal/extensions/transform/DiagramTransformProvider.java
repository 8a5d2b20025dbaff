/*
 * Converts logical data-model diagrams into physical diagrams. It starts from a caller-supplied
 * map of logical elements to physical ones (entities to tables, attributes to columns,
 * relationships to foreign keys or tables) plus a denormalization map. It collects the logical
 * diagrams from the current selection and deletes same-named physical diagrams in the target
 * schema. It then creates one physical diagram per logical diagram, places a table node wherever
 * an entity node stood, and recreates relationship, generalization and note-attachment edges
 * before registering the new diagrams. Per-run state lives in instance maps that initialize()
 * creates and cleanUp() discards, and nodes must be built before edges because edge creation looks
 * up the table nodes created earlier.
 */
package com.ibm.datatools.project.ui.ldm.internal.extensions.transform;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.core.internal.ui.util.EclipseShell;
import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.datatools.datanotation.DataLineStyle;
import com.ibm.datatools.datanotation.DatanotationPackage;
import com.ibm.datatools.datanotation.TableStyle;
import com.ibm.datatools.diagram.core.explorer.virtual.IDiagram;
import com.ibm.datatools.diagram.core.explorer.virtual.IDiagramFolder;
import com.ibm.datatools.diagram.core.services.IRegistrationManager;
import com.ibm.datatools.diagram.internal.core.popups.pdm.NewDataDiagram;
import com.ibm.datatools.internal.core.util.ModelHelper;
import com.ibm.datatools.logical.internal.ui.explorer.providers.content.node.LogicalDatabaseModel;
import com.ibm.datatools.project.ui.internal.extensions.explorer.popup.DeleteDataDiagram;
import com.ibm.datatools.project.ui.ldm.extensions.ExtensionsPlugin;
import com.ibm.datatools.project.ui.ldm.internal.extensions.util.ResourceLoader;
import com.ibm.datatools.transform.ui.diagrams.ITransformDiagramProvider;
import com.ibm.datatools.transform.ui.util.DenormalizationMap;
import com.ibm.datatools.transform.ui.util.DiagramTransformationHelper;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.Generalization;
import com.ibm.db.models.logical.Relationship;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.services.IForeignKeyHelperService;
import org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUIServiceManager;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.schema.Dependency;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.gef.EditPart;
import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;
import org.eclipse.gmf.runtime.diagram.core.services.ViewService;
import org.eclipse.gmf.runtime.diagram.core.util.ViewRefactorHelper;
import org.eclipse.gmf.runtime.diagram.core.util.ViewType;
import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.ShapeNodeEditPart;
import org.eclipse.gmf.runtime.notation.Anchor;
import org.eclipse.gmf.runtime.notation.Bounds;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.Edge;
import org.eclipse.gmf.runtime.notation.FontStyle;
import org.eclipse.gmf.runtime.notation.IdentityAnchor;
import org.eclipse.gmf.runtime.notation.LayoutConstraint;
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
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.navigator.CommonViewer;

public class DiagramTransformProvider implements ITransformDiagramProvider {
	/**
	 * Explorer id passed to getActiveExplorerViewer when deleting an existing physical diagram.
	 */
	private static final String DBM = "dbm"; //$NON-NLS-1$

	/**
	 * Diagram-level style classes; transformDiagramProperties fetches the style of each class from
	 * both diagrams and copies every feature across.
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
	 * Child view types of a physical table node; the key compartment holds primary-key column
	 * views and the other holds the remaining columns.
	 */
	private static final String PHYS_KEY_COMPARTMENT = "Key.Compartment"; //$NON-NLS-1$

	private static final String PHYS_NON_KEY_COMPARTMENT = "Column.Compartment"; //$NON-NLS-1$

	/**
	 * Child view types of a logical entity node; their visibility is copied onto the matching
	 * physical compartments.
	 */
	private static final String LOG_KEY_COMPARTMENT = "entity.ie.key.compartment"; //$NON-NLS-1$

	private static final String LOG_NON_KEY_COMPARTMENT = "entity.ie.nonkey.compartment"; //$NON-NLS-1$

	/**
	 * Semantic hints used when creating a column view inside the key or the non-key compartment.
	 */
	private static final String PHYS_KEY = "Key"; //$NON-NLS-1$

	private static final String PHYS_NON_KEY = "Column"; //$NON-NLS-1$

	/**
	 * A String-typed null, so that createNode(targetDiagram, table, NULL) resolves to the (View,
	 * SQLObject, String) overload rather than the (Diagram, Table, Edge) one; a bare null literal
	 * would make that call ambiguous.
	 */
	private static final String NULL = null;

	private static final boolean REVERSE = true;

	/**
	 * Used by getSourceRelationshipNode to resolve the object a foreign key points to through
	 * getTarget.
	 */
	@SuppressWarnings("deprecation")
	private static final IForeignKeyHelperService fkService = IDataToolsUIServiceManager.INSTANCE
			.getForeignKeyHelperService();

	/**
	 * Caller's mapping from logical elements to physical ones. A value may be a single Table,
	 * Column, ForeignKey or Dependency, or a List of them, so every reader checks for both forms.
	 */
	private HashMap entityMap = null;

	/**
	 * Fallback mapping consulted only for entities that have no entry in entityMap.
	 */
	private DenormalizationMap denormalizedEntitiesMap = null;

	/**
	 * Entity to the list of its nodes across all logical diagrams being transformed; mapNode is
	 * run once for each listed node.
	 */
	private HashMap nodeMap = null;

	/**
	 * Same entity-to-nodes index as nodeMap, but kept separately for each logical diagram so style
	 * lookups stay within the diagram being converted.
	 */
	private HashMap<Diagram, Map> nodeMapForEachDiagram = null;

	private HashMap<Diagram, List<Node>> noteListForEachDiagram = null;

	/**
	 * Logical diagram to its physical diagram, filled lazily by getNewPhysicalDiagram. Its keys
	 * drive buildEdges, and its values are the diagrams that get registered.
	 */
	private HashMap diagramMap = null;

	/**
	 * Table to the list of physical nodes created for it, at most one per physical diagram;
	 * getTargetNode picks the one inside a given diagram.
	 */
	private HashMap targetNodeMap = null;

	/**
	 * Logical note node to the physical note created from it, used to attach the ends of note
	 * attachments.
	 */
	private HashMap<Node, Node> targetNoteMap = null;

	/**
	 * Resource whose diagrams were last registered; initializeAllDiagrams reloads the diagrams
	 * only when an entity comes from a different resource.
	 */
	private Resource currentResource = null;

	/**
	 * Logical diagrams gathered from the selection, computed once per run before the command
	 * starts.
	 */
	private Diagram[] logicalDiagramsToTransform = null;

	/**
	 * Copies the visual appearance of notes and note attachments onto their physical counterparts.
	 */
	private ViewRefactorHelper viewRefactorHelper = null;

	/**
	 * Supplies the selection that getLogicalDiagrams reads.
	 */
	private DiagramTransformationHelper diagramTransformationHelper = null;

	/**
	 * Creates fresh per-run maps; entityMap, the denormalization map and the helper are assigned
	 * by createPhysicalDiagrams right after this.
	 */
	private void initialize() {
		nodeMap = new HashMap();
		nodeMapForEachDiagram = new HashMap<Diagram, Map>();
		noteListForEachDiagram = new HashMap<Diagram, List<Node>>();
		diagramMap = new HashMap();
		targetNodeMap = new HashMap();
		targetNoteMap = new HashMap<Node, Node>();
		viewRefactorHelper = new ViewRefactorHelper(new PreferencesHint(
				"ER_DIAGRAM_PREFERENCES")); //$NON-NLS-1$
	}

	/**
	 * Drops every per-run reference once the command has finished; the field-based methods then
	 * need initialize() again before use. cleanUpNodeMapForEachDiagram must run before
	 * nodeMapForEachDiagram is cleared, because it walks that map's entries.
	 */
	private void cleanUp() {
		nodeMap.clear();
		cleanUpNodeMapForEachDiagram();
		nodeMapForEachDiagram.clear();
		noteListForEachDiagram.clear();
		diagramMap.clear();
		targetNodeMap.clear();
		targetNoteMap.clear();
		nodeMap = null;
		nodeMapForEachDiagram = null;
		noteListForEachDiagram = null;
		diagramMap = null;
		entityMap = null;
		currentResource = null;
		targetNodeMap = null;
		targetNoteMap = null;
		viewRefactorHelper = null;
		logicalDiagramsToTransform = null;
		diagramTransformationHelper = null;
	}

	/**
	 * Empties each per-diagram entity map and nulls its entry, iterating over an array copy of the
	 * entries.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	private void cleanUpNodeMapForEachDiagram() {
		Set<Map.Entry<Diagram, Map>> nodeSet = nodeMapForEachDiagram
				.entrySet();
		Map.Entry[] entries = new Map.Entry[nodeSet.size()];
		entries = nodeSet.toArray(entries);
		for (int i = 0; i < entries.length; i++) {
			if (entries[i].getValue() != null) {
				((Map) entries[i].getValue()).clear();
				entries[i].setValue(null);
			}
		}
	}

	/**
	 * Notes and text boxes carry no entity element, so they are collected and recreated separately
	 * from entity nodes.
	 */
	private boolean isNoteNode(Node node) {
		if (ViewType.NOTE.equals(node.getType())
				|| ViewType.TEXT.equals(node.getType())
				|| "note.copyright".equals(node.getType())) //$NON-NLS-1$
			return true;
		else
			return false;
	}

	/**
	 * Indexes the top-level children of a logical diagram. Each entity node is added to both the
	 * per-diagram map and the global nodeMap, skipping nodes already listed. Each note node is
	 * appended to the diagram's note list. Children of any other kind are ignored.
	 */
	private void registerNodes(Diagram diagram) {
		if (!nodeMapForEachDiagram.containsKey(diagram)) {
			Map entityNodeMap = new HashMap();
			nodeMapForEachDiagram.put(diagram, entityNodeMap);
		}
		if (!noteListForEachDiagram.containsKey(diagram)) {
			noteListForEachDiagram.put(diagram, new ArrayList<Node>());
		}
		// The map is looked up again here so the code below works the same whether the map was
		// just created or already existed.
		Map currentEntityNodeMap = nodeMapForEachDiagram.get(diagram);
		Iterator iterator = diagram.getChildren().iterator();
		while (iterator.hasNext()) {
			// iterate on children of the current diagram
			Node node = (Node) iterator.next();
			EObject eObject = node.getElement();
			if (eObject instanceof Entity) {
				List list = null;
				// 2 cases: 1) entity is not in the map 2) entity is already in
				// the map
				if (!currentEntityNodeMap.containsKey(eObject)) {
					list = new ArrayList();
					list.add(node);
					currentEntityNodeMap.put(eObject, list);
				} else {
					list = (List) currentEntityNodeMap.get(eObject);
					if (!list.contains(node)) {
						list.add(node);
					}
				}
				// global entity map
				if (!nodeMap.containsKey(eObject)) {
					list = new ArrayList();
					list.add(node);
					nodeMap.put(eObject, list);
				} else {
					list = (List) nodeMap.get(eObject);
					if (!list.contains(node)) {
						list.add(node);
					}
				}
			} else if (isNoteNode(node)) {
				// add note node into the list
				noteListForEachDiagram.get(diagram).add(node);
			}

		}
	}

	/**
	 * Scans the diagram's top-level children for a node whose element equals obj; mapNode uses it
	 * so that a table gets at most one node per physical diagram.
	 */
	private boolean nodeExists(Diagram diagram, EObject obj) {
		Iterator iterator = diagram.getChildren().iterator();
		while (iterator.hasNext()) {
			EObject eObject = null;
			Node node = (Node) iterator.next();
			eObject = node.getElement();
			if (eObject.equals(obj))
				return true;
		}
		return false;
	}

	/**
	 * On the first call of a run currentResource is null, so the block always runs once; when all
	 * entities share one resource it runs only that once.
	 */
	private void initializeAllDiagrams(Entity entity) {
		Resource resource = entity.eResource();
		// Diagrams are only reloaded when the entity comes from a different
		// resource than the previous one
		if (resource != currentResource) {
			currentResource = resource;
			Schema targetSchema = getMatchingSchema(entity);
			// Old physical diagrams whose names match the logical diagrams are removed before any
			// new ones are created under the same names.
			deletePhysicalDiagrams(logicalDiagramsToTransform, targetSchema);
			int n = logicalDiagramsToTransform.length;
			for (int i = 0; i < n; i++) {
				registerNodes(logicalDiagramsToTransform[i]);
			}
		}
	}

	/**
	 * Entity-level entry point used by buildNodes; it only delegates to the diagram loader.
	 */
	private void initialize(Entity entity) {
		initializeAllDiagrams(entity);
	}

	/**
	 * Returns the schema of the first table mapped to the entity, or null when no table is mapped.
	 */
	private Schema getMatchingSchema(Entity entity) {
		Schema schema = null;
		List tablesList = getMatchingTable(entity);
		if (tablesList != null) {
			schema = ((Table) tablesList.get(0)).getSchema();
			// A schema that has no resource of its own is added to its database's resource, so it
			// is contained in a resource before diagrams are attached to it.
			if (schema.eResource() == null
					&& ModelHelper.getDatabase(schema).eResource() != null) {
				ModelHelper.getDatabase(schema).eResource().getContents()
						.add(schema);
			}
		}
		return schema;
	}

	@SuppressWarnings("rawtypes")
	private List getMatchingTable(Entity entity) {
		Object target = entityMap.get(entity);
		if (target instanceof Table) {
			List list = new ArrayList();
			list.add(target);
			return list;
		} else if (target instanceof List) {
			return (List) target;
		}
		// No map to table, look in a denormalized map:
		if (target == null) {
			target = denormalizedEntitiesMap.get(entity);
			if (target instanceof Table) {
				List list = new ArrayList();
				list.add(target);
				return list;
			} else if (target instanceof List) {
				return (List) target;

			}
		}
		// If we can't find a parallel entityMap in either map log the error.
		if (target == null) {
			ExtensionsPlugin
					.getDefault()
					.getLog()
					.log(new Status(
							IStatus.ERROR,
							ExtensionsPlugin.getDefault().getBundle()
									.getSymbolicName(),
							MessageFormat
									.format(
											ResourceLoader.DATATOOLS_DIAGRAM_TRANSFORM_NO_TABLE_FOR_ENTITY_ERR_MSSG_TEXT,
											entity.getName())));
		}
		return null;
	}

	/**
	 * Reflectively copies every structural feature of the logical style onto the physical style;
	 * both styles are fetched with the same EClass, so the features line up.
	 */
	private void transformStyle(Style logicalStyle, Style physicalStyle) {
		Iterator iterator = logicalStyle.eClass().getEStructuralFeatures()
				.iterator();
		while (iterator.hasNext()) {
			EStructuralFeature ref = (EStructuralFeature) iterator.next();
			physicalStyle.eSet(ref, logicalStyle.eGet(ref));
		}
	}

	/**
	 * Copies the six diagram-level styles one by one from the logical diagram to the new physical
	 * one.
	 */
	private void transformDiagramProperties(Diagram logicalDiagram,
			Diagram physicalDiagram) {
		transformStyle(
				(Style) logicalDiagram.getStyle(ATT_STYLE),
				(Style) physicalDiagram.getStyle(ATT_STYLE));
		transformStyle(
				(Style) logicalDiagram.getStyle(CPT_STYLE),
				(Style) physicalDiagram.getStyle(CPT_STYLE));
		transformStyle(
				(Style) logicalDiagram.getStyle(DISPL_STYLE),
				(Style) physicalDiagram.getStyle(DISPL_STYLE));
		transformStyle(
				(Style) logicalDiagram.getStyle(REL_STYLE),
				(Style) physicalDiagram.getStyle(REL_STYLE));
		transformStyle(
				(Style) logicalDiagram.getStyle(SHAPE_STYLE),
				(Style) physicalDiagram.getStyle(SHAPE_STYLE));

		transformStyle(
				(Style) logicalDiagram.getStyle(FORMATTING_STYLE),
				(Style) physicalDiagram.getStyle(FORMATTING_STYLE));
	}

	/**
	 * Returns the first direct child view of the given type, or null if the node has none.
	 */
	private View getCompartment(View node, String type) {
		Iterator iterator = node.getChildren().iterator();
		while (iterator.hasNext()) {
			View c = (View) iterator.next();
			if (type.equals(c.getType()))
				return c;
		}
		return null;
	}

	@SuppressWarnings("rawtypes")
	private Attribute getAttribute(Column column) {
		Iterator iterator = entityMap.keySet().iterator();
		while (iterator.hasNext()) {
			Object key = iterator.next();
			Object value = entityMap.get(key);
			if ((value instanceof Column) && column.equals(value))
				return (Attribute) key;
			if (value instanceof List) {
				Iterator valueIterator = ((List) value).iterator();
				while (valueIterator.hasNext()) {
					Object newValue = valueIterator.next();
					if ((newValue instanceof Column)
							&& column.equals(newValue))
						return (Attribute) key;
				}
			}
		}
		return null;
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	private Node getMatchingNode(List children, EObject child) {
		Node node = null;
		Iterator iterator = children.iterator();
		while (iterator.hasNext() && (node == null)) {
			Node n = (Node) iterator.next();
			EObject eObject = null;
			eObject = n.getElement();
			if (child.equals(eObject))
				node = n;
			else
				node = getMatchingNode(n.getChildren(), child);
		}
		return node;
	}

	/**
	 * Uses the global nodeMap. The condition reduces to "list has exactly one node": an entity
	 * shown twice (list size 2) yields null, because it would be unclear which node's attribute
	 * view to use.
	 */
	private View getMatchingEntityKeyNode(Column column) {
		Attribute attribute = getAttribute(column);
		if (attribute != null) {
			List list = (List) nodeMap.get(attribute.getEntity());
			if (!(list == null || list.isEmpty() || (list.size() != 1))) {
				Node node = (Node) list.get(0);
				return getMatchingNode(node.getChildren(), attribute);
			}
		}
		return null;
	}

	/**
	 * Per-diagram version of the lookup above; the single-node rule applies only within
	 * currentDiagram, so an entity drawn once here but also in another diagram still matches.
	 */
	private View getMatchingEntityKeyNode(Diagram currentDiagram, Column column) {
		Map currentEntityNodeMap = nodeMapForEachDiagram.get(currentDiagram);
		Attribute attribute = getAttribute(column);
		if (attribute != null) {
			List list = (List) currentEntityNodeMap.get(attribute.getEntity());
			if (!(list == null || list.isEmpty() || (list.size() != 1))) {
				Node node = (Node) list.get(0);
				return getMatchingNode(node.getChildren(), attribute);
			}
		}
		return null;
	}

	/**
	 * Creates the column view only when the column's attribute has a view in the logical diagram,
	 * so a column whose attribute has no such view gets no view from this method. The seven font
	 * properties are then copied from the attribute view to the column view.
	 */
	private void transformFontStyle(Diagram currentDiagram, Column column,
			View target, String semantic) {
		View s = getMatchingEntityKeyNode(currentDiagram, column);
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
	 * Adds views for the non-key columns in table order, each styled after its attribute.
	 */
	@SuppressWarnings("unchecked")
	private void transformColumnFontStyle(Diagram currentDiagram, Table table,
			View target, String semantic) {
		Iterator iterator = table.getColumns().iterator();
		while (iterator.hasNext()) {
			Column column = (Column) iterator.next();
			if (!column.isPartOfPrimaryKey()) {
				transformFontStyle(currentDiagram, column, target, semantic);
			}
		}
	}

	/**
	 * Adds views for the primary-key members in key order; a table without a primary key gets
	 * nothing.
	 */
	@SuppressWarnings("unchecked")
	private void transformPKFontStyle(Diagram currentDiagram, BaseTable table,
			View target, String semantic) {
		if (table.getPrimaryKey() != null) {
			Iterator iterator = table.getPrimaryKey().getMembers().iterator();
			while (iterator.hasNext()) {
				Column column = (Column) iterator.next();
				transformFontStyle(currentDiagram, column, target, semantic);
			}
		}
	}

	/**
	 * Returns early when either node lacks a TableStyle. Otherwise it copies font and fill, then
	 * compartment visibility and the column views, then the display flags.
	 */
	private void transformTableStyleProperties(Diagram currentDiagram,
			View sourceNode, View targetNode) {
		TableStyle sourceFontStyle = (TableStyle) sourceNode
				.getStyle(DatanotationPackage.eINSTANCE.getTableStyle());
		TableStyle targetFontStyle = (TableStyle) targetNode
				.getStyle(DatanotationPackage.eINSTANCE.getTableStyle());
		if ((sourceFontStyle == null) || (targetFontStyle == null))
			return;
		// Copy properties for the shape node
		targetFontStyle.setFontColor(sourceFontStyle.getFontColor());
		targetFontStyle.setBold(sourceFontStyle.isBold());
		targetFontStyle.setFontHeight(sourceFontStyle.getFontHeight());
		targetFontStyle.setFontName(sourceFontStyle.getFontName());
		targetFontStyle.setItalic(sourceFontStyle.isItalic());
		targetFontStyle.setStrikeThrough(sourceFontStyle.isStrikeThrough());
		targetFontStyle.setUnderline(sourceFontStyle.isUnderline());
		targetFontStyle.setFillColor(sourceFontStyle.getFillColor());
		// Copy properties for PK and not-PK compartments
		View pkc = getCompartment(targetNode, PHYS_KEY_COMPARTMENT);
		View pnkc = getCompartment(targetNode, PHYS_NON_KEY_COMPARTMENT);
		View lkc = getCompartment(sourceNode, LOG_KEY_COMPARTMENT);
		View lnkc = getCompartment(sourceNode, LOG_NON_KEY_COMPARTMENT);
		// Physical compartments show or hide exactly as the entity's key and non-key compartments
		// did.
		pkc.setVisible(lkc.isVisible());
		pnkc.setVisible(lnkc.isVisible());
		// Column views are created here, inside the compartments, rather than when the table node
		// is first created.
		transformColumnFontStyle(currentDiagram,
				(Table) targetNode.getElement(), pnkc, PHYS_NON_KEY);
		transformPKFontStyle(currentDiagram,
				(BaseTable) targetNode.getElement(), pkc, PHYS_KEY);
		targetFontStyle.setShowDataType(sourceFontStyle.isShowDataType());
		targetFontStyle
				.setShowDisplayLabel(sourceFontStyle.isShowDisplayLabel());
		targetFontStyle.setShowForeignKey(sourceFontStyle.isShowForeignKey());
		targetFontStyle.setShowFullyQualifiedName(sourceFontStyle
				.isShowFullyQualifiedName());
		targetFontStyle.setShowLabel(sourceFontStyle.isShowLabel());
		targetFontStyle.setShowNullable(sourceFontStyle.isShowNullable());
	}

	/**
	 * Copies font and line colour from the logical edge; it does nothing if either edge lacks a
	 * DataLineStyle.
	 */
	private void transformLineStyleProperties(View sourceEdge, View targetEdge) {
		DataLineStyle sourceLineStyle = (DataLineStyle) sourceEdge
				.getStyle(DatanotationPackage.eINSTANCE.getDataLineStyle());
		DataLineStyle targetLineStyle = (DataLineStyle) targetEdge
				.getStyle(DatanotationPackage.eINSTANCE.getDataLineStyle());
		if ((sourceLineStyle == null) || (targetLineStyle == null))
			return;
		targetLineStyle.setBold(sourceLineStyle.isBold());
		targetLineStyle.setFontColor(sourceLineStyle.getFontColor());
		targetLineStyle.setFontHeight(sourceLineStyle.getFontHeight());
		targetLineStyle.setFontName(sourceLineStyle.getFontName());
		targetLineStyle.setItalic(sourceLineStyle.isItalic());
		targetLineStyle.setLineColor(sourceLineStyle.getLineColor());
	}

	/**
	 * Creates an empty diagram under the entity's schema by feeding NewDataDiagram a selection
	 * event whose only content is the schema; the stub provider just satisfies the event
	 * constructor. The result gets the logical diagram's styles and derived name and is cached in
	 * diagramMap.
	 */
	private Diagram getNewPhysicalDiagram(Diagram logicalDiagram, Entity entity) {
		Schema schema = getMatchingSchema(entity);

		NewDataDiagram action = new NewDataDiagram();
		action.selectionChanged(new SelectionChangedEvent(
				new ISelectionProvider() {
					public void addSelectionChangedListener(
							ISelectionChangedListener listener) {
					}

					public ISelection getSelection() {
						return null;
					}

					public void removeSelectionChangedListener(
							ISelectionChangedListener listener) {
					}

					public void setSelection(ISelection selection) {
					}
				}, new StructuredSelection(schema)));
		action.setViewId("com.ibm.datatools.project.ui.projectExplorer"); //$NON-NLS-1$

		action.setOpenState(false);

		Diagram physicalDiagram = action.run(null);
		// Styles are copied before the rename, and the diagram is cached so that every later
		// entity in the same logical diagram reuses it.
		transformDiagramProperties(logicalDiagram, physicalDiagram);
		physicalDiagram.setName(getPhysicalDiagramName(logicalDiagram));
		diagramMap.put(logicalDiagram, physicalDiagram);
		return physicalDiagram;
	}

	/**
	 * Guarantees one physical diagram per logical diagram within a run.
	 */
	private Diagram getPhysicalDiagram(Diagram logicalDiagram, Entity entity) {
		return (diagramMap.containsKey(logicalDiagram) ? (Diagram) diagramMap
				.get(logicalDiagram) : getNewPhysicalDiagram(logicalDiagram,
				entity));
	}

	/**
	 * Shape nodes carry Bounds as their layout constraint; the cast relies on that.
	 */
	private Bounds getLocation(Node node) {
		LayoutConstraint lc = node.getLayoutConstraint();
		Bounds loc = (Bounds) lc;
		return loc;
	}

	/**
	 * Copying x, y, width and height makes each table occupy exactly the rectangle of its entity;
	 * findTableNode later relies on this to match nodes by bounds.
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
		// Points and labels of the source edge are not transferred.
	}

	/**
	 * Creates a view for a SQL object under any container view, using the ER diagram preferences.
	 */
	private Node createNode(View container, SQLObject object, String semantic) {
		return ViewService.createNode(container, object, semantic,
				new PreferencesHint("ER_DIAGRAM_PREFERENCES")); //$NON-NLS-1$
	}

	/**
	 * Entity nodes are top-level children, so their container is the logical diagram. One table
	 * node is created per mapped table unless that diagram already shows the table. For example,
	 * an entity mapped to T1 and T2 yields two nodes with the entity's bounds and style.
	 */
	private void mapNode(Node sourceNode) {
		Entity sourceEntity = (Entity) sourceNode.getElement();
		Diagram targetDiagram = getPhysicalDiagram(
				(Diagram) sourceNode.eContainer(), sourceEntity);
		List targetTables = getMatchingTable(sourceEntity);
		List list = null;
		Iterator targetTableIter = targetTables.iterator();
		while (targetTableIter.hasNext()) {
			Table targetTable = (Table) targetTableIter.next();
			// Prevents a second node when the same entity is drawn twice in one diagram, or is
			// reached again through the denormalization map.
			if (!nodeExists(targetDiagram, targetTable)) {
				Node targetNode = null;
				targetNode = createNode(targetDiagram, targetTable, NULL);
				if (targetNode != null) {
					setSizeLocation(sourceNode, targetNode);
					transformTableStyleProperties(
							(Diagram) sourceNode.eContainer(), sourceNode,
							targetNode);
					// Recording the node by table lets getTargetNode find it later when edges are
					// built.
					if (!targetNodeMap.containsKey(targetNode.getElement())) {
						list = new ArrayList();
						list.add(targetNode);
						targetNodeMap.put(targetNode.getElement(), list);
					} else {
						list = (List) targetNodeMap.get(targetNode.getElement());
						list.add(targetNode);
					}
				}
			}
		}
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	private void mapNodes(List nodes) {
		Iterator iterator = nodes.iterator();
		while (iterator.hasNext()) {
			Node node = (Node) iterator.next();
			mapNode(node);
		}
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	private void buildNodes() {
		// Next we must find the entities. Create nodes for each entity
		// and every associative table in the map.
		Vector entities = new Vector<Object>();
		Iterator iterator = entityMap.keySet().iterator();

		while (iterator.hasNext()) {
			Object current = iterator.next();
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

		// Then, we will look for the entities in the denormalized entities
		// map. Again, create nodes for each entity
		Vector denormalizedEntities = new Vector<Object>();
		Iterator denormalizedIterator = denormalizedEntitiesMap.keySet()
				.iterator();

		while (denormalizedIterator.hasNext()) {
			Object current = denormalizedIterator.next();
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
		
		// Then another pass to build the note nodes
		for(Diagram diagram : noteListForEachDiagram.keySet()) {
			mapNoteNodes(diagram);
		}
	}

	@SuppressWarnings("unchecked")
	private void mapNoteNodes(Diagram diagram) {
		for (Node node : noteListForEachDiagram.get(diagram)) {
			mapNoteNode(node);
		}
	}

	/**
	 * Map a single note node to it's physical diagram
	 * 
	 * @param sourceNode
	 */
	private void mapNoteNode(Node sourceNode) {
		// Creates the note by view type alone, since notes have no semantic element, then copies
		// bounds and appearance and records the pair for buildNoteAttachment.
		Diagram targetDiagram = (Diagram) diagramMap.get(sourceNode.eContainer());
		if (targetDiagram!=null) {
			Node targetNode = ViewService.createNode(targetDiagram,
					sourceNode.getType(), new PreferencesHint(
							"ER_DIAGRAM_PREFERENCES")); //$NON-NLS-1$
			if (targetNode != null) {
				setSizeLocation(sourceNode, targetNode);
				viewRefactorHelper.copyViewAppearance(sourceNode, targetNode,
						new ArrayList(0));			
				targetNoteMap.put(sourceNode, targetNode);
			}
		}
	}

	@SuppressWarnings("rawtypes")
	private Object getRelationship(EObject element) {
		return entityMap.get(element);
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	private void addPoints(RelativeBendpoints sourcePoints, List targetPoints) {
		Iterator iterator = sourcePoints.getPoints().iterator();
		while (iterator.hasNext()) {
			RelativeBendpoint point = (RelativeBendpoint) iterator.next();
			targetPoints.add(new RelativeBendpoint(point.getSourceX(), point
					.getSourceY(), point.getTargetX(), point.getTargetY()));
		}
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	private void addReversePoints(RelativeBendpoints sourcePoints,
			List targetPoints) {
		List p = sourcePoints.getPoints();
		int i = p.size() - 1;
		while (i >= 0) {
			RelativeBendpoint point = (RelativeBendpoint) p.get(i);
			targetPoints.add(new RelativeBendpoint(point.getTargetX(), point
					.getTargetY(), point.getSourceX(), point.getSourceY()));
			i--;
		}
	}

	/**
	 * Replaces the target edge's bendpoints with a new RelativeBendpoints built from the source
	 * edge's points, in forward or reversed order.
	 */
	private void setLocation(Edge sourceEdge, Edge targetEdge, boolean reverse) {
		RelativeBendpoints sourcePoints = (RelativeBendpoints) sourceEdge
				.getBendpoints();
		RelativeBendpoints targetBendpoints = NotationFactory.eINSTANCE
				.createRelativeBendpoints();
		@SuppressWarnings("rawtypes")
		List targetPoints = new ArrayList(sourcePoints.getPoints().size());
		if (!reverse) {
			addPoints(sourcePoints, targetPoints);
		} else {
			addReversePoints(sourcePoints, targetPoints);

		}
		targetBendpoints.setPoints(targetPoints);

		targetEdge.setBendpoints(targetBendpoints);
	}

	/**
	 * Creates no edge unless both physical end nodes were found. Otherwise it draws a semantic
	 * edge between them, copies the line style, and copies bendpoints only when asked.
	 */
	private void createEdge(Diagram physicalDiagram, Edge sourceEdge,
			EObject relationship, Node ts, Node tt,
			boolean shouldSetLocation, boolean reverse) {
		if ((ts == null) || (tt == null))
			return;
		Edge targetEdge = ViewService.createEdge(ts, tt, relationship, NULL,
				new PreferencesHint("ER_DIAGRAM_PREFERENCES")); //$NON-NLS-1$
		if (targetEdge != null) {
			transformLineStyleProperties(sourceEdge, targetEdge);
			if (shouldSetLocation)
				setLocation(sourceEdge, targetEdge, reverse);
		}

	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	private Node getTargetNode(Diagram diagram, EObject object) {
		Node node;
		List list = (List) targetNodeMap.get(object);
		if (list != null) {
			Iterator iterator = list.iterator();
			while (iterator.hasNext()) {
				node = (Node) iterator.next();
				if (node.eContainer().equals(diagram))
					return node;
			}
		}
		return null;
	}

	/**
	 * Target end of a physical edge: for a foreign key, the table that contains it; for a
	 * dependency, its target end.
	 */
	private Node getTargetRelationshipNode(Diagram diagram,
			EObject relationship) {
		if (relationship instanceof ForeignKey)
			return getTargetNode(diagram, relationship.eContainer());
		else if (relationship instanceof Dependency) {
			Dependency dependency = (Dependency) relationship;
			return getTargetNode(diagram, dependency.getTargetEnd());
		}
		return null;
	}

	/**
	 * Source end of a physical edge: for a foreign key, the object fkService reports as its
	 * target; for a dependency, the object that contains it.
	 */
	private Node getSourceRelationshipNode(Diagram diagram,
			EObject relationship) {
		if (relationship instanceof ForeignKey) {
			ForeignKey fk = (ForeignKey) relationship;
			return getTargetNode(diagram, fkService.getTarget(fk));
		} else if (relationship instanceof Dependency) {
			return getTargetNode(diagram, relationship.eContainer());
		}
		return null;
	}

	/**
	 * Creates a table node for an association or subtype table; the edge argument does not
	 * position the node, so the node keeps the placement ViewService gives it.
	 */
	private Node createNode(Diagram physicalDiagram, Table table,
			Edge sourceEdge) {
		Node targetNode = createNode(physicalDiagram, table, NULL);
		setLocation(sourceEdge, targetNode);
		return targetNode;
	}

	@SuppressWarnings("unchecked")
	private void buildDiagramEdge(Diagram physicalDiagram, Edge sourceEdge,
			EObject targetRelationship, EObject sourceRelationship) {
		// case 1, relationship to fk is 1:1
		if ((sourceRelationship instanceof Relationship)
				&& (targetRelationship instanceof ForeignKey)
				|| ((sourceRelationship instanceof Dependency) && (targetRelationship instanceof Dependency))) {
			createEdge(physicalDiagram, sourceEdge, targetRelationship,
					getSourceRelationshipNode(physicalDiagram,
							targetRelationship), getTargetRelationshipNode(
							physicalDiagram, targetRelationship), true, false);
		}
		// case 1(M), relationship to m tables
		else if ((sourceRelationship instanceof Relationship)
				&& (targetRelationship instanceof Table)) {
			// A relationship mapped to a table: that table gets its own node, and each of its
			// foreign keys is drawn as an edge without bendpoints.
			BaseTable targetTable = (BaseTable) targetRelationship;
			Node targetNode = createNode(physicalDiagram, targetTable,
					sourceEdge);
			Iterator fkIterator = targetTable.getForeignKeys().iterator();
			while (fkIterator.hasNext()) {
				ForeignKey fk = (ForeignKey) fkIterator.next();
				createEdge(physicalDiagram, sourceEdge, fk,
						getSourceRelationshipNode(physicalDiagram, fk),
						targetNode, false, false);

			}
			if (targetNode != null) {
				// Association tables are filled here with key members first, then the non-key
				// columns in table order.
				View pkc = getCompartment(targetNode, PHYS_KEY_COMPARTMENT);
				View pnkc = getCompartment(targetNode, PHYS_NON_KEY_COMPARTMENT);
				if (targetTable.getPrimaryKey() != null) {
					Iterator iterator = targetTable.getPrimaryKey()
							.getMembers().iterator();
					while (iterator.hasNext()) {
						Column column = (Column) iterator.next();
						createNode(pkc, column, PHYS_KEY);
					}
				}
				Iterator iterator = targetTable.getColumns().iterator();
				while (iterator.hasNext()) {
					Column column = (Column) iterator.next();
					if (!column.isPartOfPrimaryKey()) {
						createNode(pnkc, column, PHYS_NON_KEY);
					}
				}
			}
		} else if (sourceRelationship instanceof Generalization) {
			// Generalization edges run in the opposite direction to the logical edge, so the
			// bendpoints are reversed (last argument true).
			if (targetRelationship instanceof ForeignKey)
				createEdge(physicalDiagram, sourceEdge, targetRelationship,
						getSourceRelationshipNode(physicalDiagram,
								targetRelationship),
						getTargetRelationshipNode(physicalDiagram,
								targetRelationship), true, true);
			else if (targetRelationship instanceof Table) {

				// For a table produced by a generalization, the first foreign key listed on its
				// primary key supplies the edge.
				BaseTable targetTypeTable = (BaseTable) targetRelationship;
				Node targetNode = createNode(physicalDiagram, targetTypeTable,
						sourceEdge);
				// there is only one fk, we only need to get get the 1st fk in
				// the list.
				ForeignKey fk = (ForeignKey) targetTypeTable
						.getPrimaryKey().getForeignKey().get(0);

				// for the source table, the target table is:
				fk.getBaseTable();
				// End node for the edge: the node of the table that contains this foreign key.
				Node targetRelationshipNode = getTargetRelationshipNode(
						physicalDiagram, fk);
				createEdge(physicalDiagram, sourceEdge, fk, targetNode,
						targetRelationshipNode, false, false);

				if (targetNode != null) {
					// Compartment visibility is taken from the logical edge's target node.
					View superTypeSourceNode = sourceEdge.getTarget();
					View pkc = getCompartment(targetNode,
							PHYS_KEY_COMPARTMENT);
					View pnkc = getCompartment(targetNode,
							PHYS_NON_KEY_COMPARTMENT);
					// fill in the display status of compartment
					View lkc = getCompartment(superTypeSourceNode,
							LOG_KEY_COMPARTMENT);
					View lnkc = getCompartment(superTypeSourceNode,
							LOG_NON_KEY_COMPARTMENT);
					pkc.setVisible(lkc.isVisible());
					pnkc.setVisible(lnkc.isVisible());

					// Column views are added for the new table's non-key columns, then for its key
					// members.
					Iterator iterator = targetTypeTable.getColumns().iterator();
					while (iterator.hasNext()) {
						Column column = (Column) iterator.next();
						if (!column.isPartOfPrimaryKey()) {
							createNode(pnkc, column, PHYS_NON_KEY);
						}
					}

					if (targetTypeTable.getPrimaryKey() != null) {
						Iterator pkMemberIterator = targetTypeTable
								.getPrimaryKey().getMembers().iterator();
						while (pkMemberIterator.hasNext()) {
							Column column = (Column) pkMemberIterator.next();
							createNode(pkc, column, PHYS_KEY);

						}
					}
					// The foreign key's member columns are also added to the other end's node, in
					// its key compartment when the column is part of a primary key and in the
					// non-key compartment otherwise.
					View ppkc = getCompartment(targetRelationshipNode,
							PHYS_KEY_COMPARTMENT);
					View ppnkc = getCompartment(targetRelationshipNode,
							PHYS_NON_KEY_COMPARTMENT);
					Iterator fkMemberIterator = fk.getMembers().iterator();
					while (fkMemberIterator.hasNext()) {
						Column column = (Column) fkMemberIterator.next();
						if (!column.isPartOfPrimaryKey()) {
							createNode(ppnkc, column, PHYS_NON_KEY);
						} else {
							createNode(ppkc, column, PHYS_KEY);
						}
					}
				}
			}
		}
	}

	@SuppressWarnings("rawtypes")
	private void buildEdge(Diagram physicalDiagram, Edge sourceEdge) {
		// A relationship mapped to several physical elements is drawn once per element; unmapped
		// relationships draw nothing.
		EObject sourceRelationship = (EObject) sourceEdge.getElement();
		// get List? target fk or target table
		Object targetRelationship = getRelationship(sourceRelationship);
		if (targetRelationship instanceof List) {
			Iterator iterator = ((List) targetRelationship).iterator();
			while (iterator.hasNext()) {
				buildDiagramEdge(physicalDiagram, sourceEdge,
						(EObject) iterator.next(), sourceRelationship);

			}
		} else if (targetRelationship != null) {
			buildDiagramEdge(physicalDiagram, sourceEdge,
					(EObject) targetRelationship, sourceRelationship);
		}
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	private void buildEdges() {
		// iterate on each logical diagram
		Iterator diagramIterator = diagramMap.keySet().iterator();
		while (diagramIterator.hasNext()) {
			Diagram logicalDiagram = (Diagram) diagramIterator
					.next();
			Diagram physicalDiagram = (Diagram) diagramMap
					.get(logicalDiagram);
			// iterate on each edge
			Iterator edgesIterator = logicalDiagram.getEdges().iterator();
			while (edgesIterator.hasNext()) {
				Edge edge = (Edge) edgesIterator.next();
				if (edge.getElement() != null) {
					buildEdge(physicalDiagram, edge);
				} else if (ViewType.NOTEATTACHMENT.equals(edge.getType())) {
					// create note attachments
					buildNoteAttachment(physicalDiagram, edge);
				}
			}
		}

	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private Node findTableNode(Diagram physicalDiagram, Entity entity,
			Bounds location) {
		Node bestMatch = null;
		ArrayList<EObject> targetCandidates = new ArrayList<EObject>();
		
		Object target = entityMap.get(entity);
		// No map to table, look in a denormalized map:
		if (target == null) {
			target = denormalizedEntitiesMap.get(entity);
		}

		if (target instanceof Table) {
			targetCandidates.add((EObject) target);
		} else if (target instanceof List) {
			targetCandidates.addAll((Collection<EObject>) target);
		}
		
		for(EObject targetTable : targetCandidates) {
			for (Object obj : physicalDiagram.getChildren()) {
				Node node = (Node) obj;
				EObject eObject = null;
				eObject = node.getElement();
				if ((eObject != null) && eObject.equals(targetTable)) {
					// Find best match starting at location
					Bounds candidateLocation = (Bounds) node
							.getLayoutConstraint();
					// Exact match
					if (candidateLocation.getX() == location.getX()
							&& candidateLocation.getY() == location.getY()
							&& candidateLocation.getHeight() == location
									.getHeight()
							&& candidateLocation.getWidth() == location
									.getWidth()) {
						return node;
					} else if (bestMatch == null) {
						bestMatch = node;
					}
				}
			}
		}
		return bestMatch;
	}

	/**
	 * Resolves each attachment end either to a recreated note via targetNoteMap or to a table node
	 * via findTableNode using the logical node's bounds. It creates an edge only when both ends
	 * resolve, then copies identity anchors, appearance and bendpoints in their original order.
	 */
	private void buildNoteAttachment(Diagram physicalDiagram, Edge edge) {
		// Get the source and target
		Node logicalSource = (Node) edge.getSource();
		Bounds sourceLocation = (Bounds) logicalSource.getLayoutConstraint();
		Node logicalTarget = (Node) edge.getTarget();
		Bounds targetLocation = (Bounds) logicalTarget.getLayoutConstraint();
		
		Node physicalSource = null;
		Node physicalTarget = null;

		// Three cases: note at the source, note only at the target, or entity nodes at both ends.
		if (isNoteNode(logicalSource)) {
			physicalSource = targetNoteMap.get(logicalSource);
			if (isNoteNode(logicalTarget)) {
				physicalTarget = targetNoteMap.get(logicalTarget);
			} else {
				Entity entityTarget = (Entity) logicalTarget.getElement();
				if (entityTarget != null) {
					physicalTarget = findTableNode(physicalDiagram,
							entityTarget, targetLocation);
				}
			}
		} else if (isNoteNode(logicalTarget)) {
			physicalTarget = targetNoteMap.get(logicalTarget);
			// create edges with the target logialSource node and
			// the physicalTarget node
			Entity entitySource = (Entity) logicalSource.getElement();
			if (entitySource != null) {
				physicalSource = findTableNode(physicalDiagram, entitySource,
						sourceLocation);
			}
		} else {
			// create edges with the logical source and target entity nodes
			Entity entitySource = (Entity) logicalSource.getElement();
			Entity entityTarget = (Entity) logicalTarget.getElement();
			if ((entitySource != null) && (entityTarget != null)) {
				physicalSource = findTableNode(physicalDiagram, entitySource,
						sourceLocation);
				physicalTarget = findTableNode(physicalDiagram, entityTarget,
						targetLocation);
			}
		}
		if (physicalSource != null && physicalTarget != null) {
			// create edge in diagram
			Edge physicalEdge = ViewService.createEdge(physicalSource,
					physicalTarget, edge.getType(), new PreferencesHint(
							"ER_DIAGRAM_PREFERENCES")); //$NON-NLS-1$
			if (physicalEdge != null) {
				Anchor sourceAnchor = edge.getSourceAnchor();
				Anchor targetAnchor = edge.getTargetAnchor();
				
				// Only identity anchors are copied.
				if (sourceAnchor instanceof IdentityAnchor) {
					IdentityAnchor anchor = (IdentityAnchor) physicalEdge
							.createSourceAnchor(NotationPackage.eINSTANCE
									.getIdentityAnchor());
					anchor
							.setId(((IdentityAnchor) sourceAnchor)
									.getId());
				}
				
				if (targetAnchor instanceof IdentityAnchor) {
					IdentityAnchor anchor = (IdentityAnchor) physicalEdge
							.createTargetAnchor(NotationPackage.eINSTANCE
									.getIdentityAnchor());
					anchor
							.setId(((IdentityAnchor) targetAnchor)
									.getId());
				}
				// The appearance copy comes after the anchors are set, and the bendpoints come
				// last so the copied path reflects the logical edge.
				viewRefactorHelper.copyViewAppearance(edge, physicalEdge,
						new ArrayList(0));
				setLocation(edge, physicalEdge, false);
			}
		}

	}

	/**
	 * Public entry point: resets state, stores the inputs, resolves the logical diagrams, then
	 * runs node building, edge building and registration as one command before discarding all
	 * state. Nodes must precede edges because edges look up target nodes, and registration must
	 * follow both so the diagrams are complete.
	 */
	public void createPhysicalDiagrams(HashMap entityToTableMap,
			DenormalizationMap denormalizedEntities,
			DiagramTransformationHelper diagramTransformationHelper) {
		initialize();
		entityMap = entityToTableMap;
		denormalizedEntitiesMap = denormalizedEntities;
		this.diagramTransformationHelper = diagramTransformationHelper;

		logicalDiagramsToTransform = getLogicalDiagrams();

		DataToolsPlugin.getDefault().getCommandManager().runCommand(
				new Runnable() {
					public void run() {
						buildNodes();
						buildEdges();
						registerDiagrams();
					}
				});
		cleanUp();
	}

	public void createLogicalDiagrams(HashMap tableToEntityMap) {
		// Logical diagrams are not created by this provider.
	}

	@SuppressWarnings("unchecked")
	private void registerDiagrams() {
		Comparator<Diagram> diagramComparator = new Comparator<Diagram>() {
			public int compare(Diagram diagram1, Diagram diagram2) {
				return diagram1.getName().compareTo(diagram2.getName());
			}

		};

		ArrayList<Diagram> diagrams = new ArrayList<Diagram>(diagramMap
				.values());

		Collections.sort(diagrams, diagramComparator);

		for (Diagram diagram : diagrams) {
			IRegistrationManager.INSTANCE.registerDiagram(diagram);
		}
	}

	@SuppressWarnings({ "restriction" })
	private void deletePhysicalDiagrams(Diagram[] logicalDiagrams,
			Schema targetSchema) {
		if (targetSchema != null) {
			IDiagram physicalDiagram;
			IDiagramFolder diagramFolder = null;

			for (Adapter adapter : (List<Adapter>) targetSchema.eAdapters()) {
				if (adapter instanceof IDiagramFolder) {
					diagramFolder = (IDiagramFolder) adapter;
					break;
				}
			}

			// Get all physical diagram for this schema
			// and add them to a map while looking for ones to delete
			HashMap<String, IDiagram> physicalDiagramMap = new HashMap<String, IDiagram>();

			if (diagramFolder != null && diagramFolder.hasChildren()) {
				for (Object object : diagramFolder.getChildrenArray()) {
					if (object instanceof IDiagram) {
						physicalDiagram = (IDiagram) object;
						// Keyed by name, so when two physical diagrams share a name only the last
						// one put stays in the map and can be deleted.
						physicalDiagramMap.put(physicalDiagram.getDiagram()
								.getName(), physicalDiagram);
					}

				}
			} else {
				for (EAnnotation annotation : targetSchema.getEAnnotations()) {
					for (EObject object : annotation.getContents()) {
						if (object instanceof DataDiagram) {
							DataDiagram dataDiagram = (DataDiagram) object;
							physicalDiagram = new com.ibm.datatools.diagram.internal.core.explorer.virtual.Diagram(
									dataDiagram.getName(),
									dataDiagram.getName(), null, dataDiagram);
							physicalDiagramMap.put(physicalDiagram.getDiagram()
									.getName(), physicalDiagram);
						}
					}
				}
			}

			// A set, so an IDiagram matched by several logical diagrams is deleted once.
			HashSet<IDiagram> diagramsToDelete = new HashSet<IDiagram>();

			for (Diagram logicalDiagram : logicalDiagrams) {
				IDiagram physicalDiagramToDelete = physicalDiagramMap
						.get(getPhysicalDiagramName(logicalDiagram));
				if (physicalDiagramToDelete != null) {
					diagramsToDelete.add(physicalDiagramToDelete);
				}
			}
			for (IDiagram physicalDiagram2 : diagramsToDelete) {
				deletePhysicalDiagram(physicalDiagram2);
			}
		}
	}

	/**
	 * Deletes one diagram through the explorer's delete action; any exception is logged and
	 * swallowed so the remaining deletions and the transform continue.
	 */
	private void deletePhysicalDiagram(IDiagram physicalDiagram) {
		if (physicalDiagram != null) {
			try {
				DeleteDataDiagram action = new DeleteDataDiagram();

				// Set the diagram to delete
				action.setSelectedObject(physicalDiagram);

				// Set the project explorer
				CommonViewer activeExplorerViewer = EclipseShell.getInstance()
						.getActiveExplorerViewer(DBM);
				action.setCommonViewer(activeExplorerViewer);

				// Run the delete action
				action.run();

				// Disconnect the IDiagram from the deleted Diagram
				physicalDiagram.setDiagram(null);

			} catch (Exception e) {
				// Log the error the keep on running
				ExtensionsPlugin
						.getDefault()
						.getLog()
						.log(new Status(
								IStatus.ERROR,
								ExtensionsPlugin.getDefault().getBundle()
										.getSymbolicName(),
								MessageFormat
										.format(
												ResourceLoader.DATATOOLS_DIAGRAM_TRANSFORM_DELETE_PHYSICAL_DIAGRAM_ERR_MSSG_TEXT,
												physicalDiagram.getName()), e));
			}
		}
	}

	/**
	 * Logical diagrams sit in an annotation of their package, so the container's container is the
	 * package. Package "Sales" with diagram "Main" gives "Sales_Main"; a diagram not under a
	 * package keeps its own name.
	 */
	private String getPhysicalDiagramName(Diagram logicalDiagram) {
		EObject parent = logicalDiagram.eContainer().eContainer();
		if (parent != null && parent instanceof com.ibm.db.models.logical.Package) {
			com.ibm.db.models.logical.Package parentPackage = (com.ibm.db.models.logical.Package) parent;
			return parentPackage.getName() + "_" + logicalDiagram.getName(); //$NON-NLS-1$
		} else {
			return logicalDiagram.getName();
		}
	}

	/**
	 * Collects diagrams from the selection into a set, so duplicates collapse. A model contributes
	 * every diagram registered for its resource, and a package contributes its own diagrams and
	 * those of all nested packages. The first selected edit part that yields a diagram contributes
	 * it and ends the scan, so later selections are ignored; a non-structured selection yields an
	 * empty array.
	 */
	private Diagram[] getLogicalDiagrams() {
		HashSet<Diagram> diagrams = new HashSet<Diagram>();
		if (diagramTransformationHelper.getSelection() instanceof IStructuredSelection) {
			Iterator it = ((IStructuredSelection) diagramTransformationHelper
					.getSelection()).iterator();
			while (it.hasNext()) {
				Object selected = it.next();
				if (selected instanceof LogicalDatabaseModel) {
					LogicalDatabaseModel ldm = (LogicalDatabaseModel) selected;
					IResource model = ldm.getModel();
					Resource resource = EMFUtilities.getEMFResource(model);
					IDiagram[] iDiagrams = IRegistrationManager.INSTANCE
							.getDiagrams(resource);
					for (IDiagram iDiagram : iDiagrams) {
						diagrams.add(iDiagram.getDiagram());
					}
				}
				if (selected instanceof IGraphicalEditPart) {
					Diagram diagram = getDiagram((IGraphicalEditPart) selected);
					if (diagram != null) {
						diagrams.add(diagram);
						// only look at the first entry
						break;
					}
				}

				if (selected instanceof com.ibm.db.models.logical.Package) {
					com.ibm.db.models.logical.Package pack = (com.ibm.db.models.logical.Package) selected;
					addPackageDiagramsRecursively(diagrams, pack);
				}
			}
		}
		return diagrams.toArray(new Diagram[diagrams.size()]);
	}
	
	/**
	 * Walks up through shape node edit parts to the diagram edit part; any other kind of edit part
	 * on the way yields null.
	 */
	private Diagram getDiagram(EditPart editPart) {
		if (editPart instanceof DiagramEditPart) {
			Object model = editPart.getModel();
			return (model instanceof Diagram) ? (Diagram) model : null;
		} else {
			if (editPart instanceof ShapeNodeEditPart) {
				EditPart parent = editPart.getParent();
				return getDiagram(parent);
			} else {
				return null;
			}
		}
	}

	/**
	 * Depth-first over the package tree: a package's own diagrams are added before those of its
	 * sub-packages.
	 */
	private void addPackageDiagramsRecursively(
			Collection<Diagram> diagrams,com.ibm.db.models.logical.Package pack) {
		if (pack == null) {
			return;
		}
		addPackageDiagrams(diagrams, pack);
		EList<com.ibm.db.models.logical.Package> subPackages = pack.getChildren();

		for (com.ibm.db.models.logical.Package subPackage : subPackages) {
			addPackageDiagramsRecursively(diagrams, subPackage);
		}
	}

	/**
	 * Only annotations whose source ends in "diagram" or "Diagram" are treated as diagram holders.
	 */
	private void addPackageDiagrams(Collection<Diagram> diagrams, com.ibm.db.models.logical.Package pack) {

		if (pack == null) {
			return;
		}

		for (EObject eObject : pack.getEAnnotations()) {
			EAnnotation eAnnotation = (EAnnotation) eObject;
			String sourceAnnotation = eAnnotation.getSource();
			if (sourceAnnotation.endsWith("diagram") || sourceAnnotation.endsWith("Diagram")) { //$NON-NLS-1$ //$NON-NLS-2$
				addDiagram(diagrams, eAnnotation);
			}
		}
	}

	/**
	 * Adds every Diagram contained in the annotation and ignores other contents.
	 */
	private void addDiagram(Collection<Diagram> diagramList, EAnnotation diagramEAnnotation) {
		for (EObject current : diagramEAnnotation.getContents()) {
			if (current instanceof Diagram) {
				diagramList.add((Diagram) current);
			}
		}
	}
}
