/*
 * Holds the JSON shapes the plan explorer's web layer sends for one explained statement.
 * LayoutInfo carries an SQLInfo and a list of DiagramInfo; each diagram lists NodeInfo and
 * EdgeInfo, placed with PointInfo and RectangleInfo. PlanTable, with its column and row classes,
 * and the AdvisorRecommendation types describe the tabular views and the advice. Only fields
 * marked JSONField or JSONCollection are members of the JSON form. Strings start empty, numbers
 * zero, flags false and lists and maps empty; only sql, bounding and the location points start
 * null. Most list fields have a getter but no setter, so callers fill them by adding to the list
 * returned.
 */
package com.ibm.datatools.dsoe.ape.web.model;

import com.ibm.datatools.dsoe.ape.web.jason.IJSONable;
import com.ibm.datatools.dsoe.ape.web.jason.annotation.JSONCollection;
import com.ibm.datatools.dsoe.ape.web.jason.annotation.JSONField;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Written (no part held it): the layout the web client draws a plan with (graph.layout.LayoutUtility): the plan's platform, version,
 * explain time, statement, diagnostics and explain options (in HTML) and its diagrams laid out; with the plan's table,
 * tree table and mini plans and the advisors' recommendations the skeleton service caches for the session.
 */
public class LayoutInfo implements IJSONable, Serializable {
	/**
	 * Fixing the id means a change to the fields does not change the id Java would derive; a
	 * changed id would make instances serialized before unreadable.
	 */
	private static final long serialVersionUID = 2234398280362345597L;
	/**
	 * DiagramInfo has a sessionId of its own with a separate setter, so the two agree only when
	 * the caller sets both.
	 */
	@JSONField
	private String sessionId = "";
	/**
	 * Free text set by callers; nothing here checks the platform or the version.
	 */
	@JSONField
	private String dbplatform = "";
	@JSONField
	private String dbversion = "";
	/**
	 * Kept as a string, not a date, so it is sent exactly as the caller formatted it.
	 */
	@JSONField
	private String explainTime = "";
	/**
	 * Unlike the string fields this starts null, so a layout has no SQLInfo until setSql is
	 * called.
	 */
	@JSONField
	private SQLInfo sql = null;
	@JSONField
	private String diagnostic = "";
	@JSONField
	private String explainOptions = "";
	/**
	 * The annotation names DiagramInfo as the element class of this array member; getDiagrams is
	 * the only way to fill it.
	 */
	@JSONCollection(child = DiagramInfo.class)
	private List<DiagramInfo> diagrams = new ArrayList<DiagramInfo>();

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public void setDbplatform(String dbplatform) {
		this.dbplatform = dbplatform;
	}

	public void setDbversion(String dbversion) {
		this.dbversion = dbversion;
	}

	public String getExplainTime() {
		return explainTime;
	}

	public void setExplainTime(String explainTime) {
		this.explainTime = explainTime;
	}

	public SQLInfo getSql() {
		return sql;
	}

	public void setSql(SQLInfo sql) {
		this.sql = sql;
	}

	public void setDiagnostic(String diagnostic) {
		this.diagnostic = diagnostic;
	}

	public void setExplainOptions(String explainOptions) {
		this.explainOptions = explainOptions;
	}

	public List<DiagramInfo> getDiagrams() {
		return diagrams;
	}

	/**
	 * One laid-out diagram: its size, nodes and edges, and the distinct label texts the browser measures for a relayout.
	 */
	public static class DiagramInfo implements IJSONable, Serializable {
		private static final long serialVersionUID = 3412517534724103404L;
		/**
		 * The diagram's own id, separate from the sessionId it carries beside it.
		 */
		@JSONField
		private String id = "";
		@JSONField
		private String sessionId = "";
		@JSONField
		private String name = "";
		/**
		 * The extent of the whole diagram, as opposed to the bounds kept on each node and each
		 * edge.
		 */
		@JSONField
		private int width = 0;
		@JSONField
		private int height = 0;
		@JSONCollection(child = NodeInfo.class)
		private List<NodeInfo> nodes = new ArrayList<NodeInfo>();
		@JSONCollection(child = EdgeInfo.class)
		private List<EdgeInfo> edges = new ArrayList<EdgeInfo>();
		/**
		 * The node ids as plain strings, a list separate from the NodeInfo objects in nodes;
		 * nothing here keeps the two lists in step.
		 */
		@JSONCollection(child = String.class)
		private List<String> nodeIds = new ArrayList<String>();
		/**
		 * The label texts are kept in four separate string lists, each its own array member,
		 * rather than being read from the node objects.
		 */
		@JSONCollection(child = String.class)
		private List<String> label1s = new ArrayList<String>();
		@JSONCollection(child = String.class)
		private List<String> label2s = new ArrayList<String>();
		@JSONCollection(child = String.class)
		private List<String> label3s = new ArrayList<String>();
		@JSONCollection(child = String.class)
		private List<String> label4s = new ArrayList<String>();

		public void setId(String id) {
			this.id = id;
		}

		public void setSessionId(String sessionId) {
			this.sessionId = sessionId;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public int getWidth() {
			return width;
		}

		public void setWidth(int width) {
			this.width = width;
		}

		public int getHeight() {
			return height;
		}

		public void setHeight(int height) {
			this.height = height;
		}

		public List<NodeInfo> getNodes() {
			return nodes;
		}

		public List<EdgeInfo> getEdges() {
			return edges;
		}

		public List<String> getNodeIds() {
			return nodeIds;
		}

		public List<String> getLabel1s() {
			return label1s;
		}

		public List<String> getLabel2s() {
			return label2s;
		}

		public List<String> getLabel3s() {
			return label3s;
		}

		public List<String> getLabel4s() {
			return label4s;
		}
	}

	/**
	 * A laid-out node: its labels and their places, its shape and colour, collapsed and linked states, tooltip properties and details.
	 */
	public static class NodeInfo implements IJSONable, Serializable {
		private static final long serialVersionUID = -2986694693710796180L;
		@JSONField
		private String id = "";
		/**
		 * id_ is a string separate from id, each with its own getter and setter; nothing here
		 * derives one from the other.
		 */
		@JSONField
		private String id_ = "";
		/**
		 * There are four label texts, a to d, paired by name with label_a_loc to label_d_loc
		 * below, which start null until set.
		 */
		@JSONField
		private String label_a = "";
		@JSONField
		private String label_b = "";
		@JSONField
		private String label_c = "";
		@JSONField
		private String label_d = "";
		@JSONField
		private String type = "";
		@JSONField
		private String shape = "";
		@JSONField
		private String color = "";
		/**
		 * h and v follow the layout nodes' children shown beside (H) and below (V). hcollapsed and
		 * vcollapsed hold the state and have getters, while hcollapsable and vcollapsable have
		 * only setters. All four are set independently, so nothing here stops a collapsed flag
		 * from being true while its collapsable flag is false.
		 */
		@JSONField
		private boolean hcollapsed = false;
		@JSONField
		private boolean vcollapsed = false;
		@JSONField
		private boolean hcollapsable = false;
		@JSONField
		private boolean vcollapsable = false;
		/**
		 * Not derived from linkedNodes: the flag and the list are set separately.
		 */
		@JSONField
		private boolean hasLinkedNodes = false;
		@JSONField
		private boolean linkShown = false;
		/**
		 * Set by the caller; not derived from details or props.
		 */
		@JSONField
		private boolean containWarning = false;
		@JSONCollection(child = String.class)
		private List<String> linkedNodes = new ArrayList<String>();
		@JSONCollection(child = String.class)
		private List<String> details = new ArrayList<String>();
		/**
		 * Tooltip properties, each with a name, a value and an alignment, kept in the order they
		 * were added.
		 */
		@JSONCollection(child = PropertyInfo.class)
		private List<PropertyInfo> props = new ArrayList<PropertyInfo>();
		/**
		 * Starts null, as do node_id_loc and the four label locations below, and stays null until
		 * its setter runs.
		 */
		@JSONField
		private RectangleInfo bounding = null;
		@JSONField
		private PointInfo node_id_loc = null;
		@JSONField
		private PointInfo label_a_loc = null;
		@JSONField
		private PointInfo label_b_loc = null;
		@JSONField
		private PointInfo label_c_loc = null;
		@JSONField
		private PointInfo label_d_loc = null;

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getId_() {
			return id_;
		}

		public void setId_(String id_) {
			this.id_ = id_;
		}

		public String getLabel_a() {
			return label_a;
		}

		public void setLabel_a(String label_a) {
			this.label_a = label_a;
		}

		public String getLabel_b() {
			return label_b;
		}

		public void setLabel_b(String label_b) {
			this.label_b = label_b;
		}

		public void setLabel_c(String label_c) {
			this.label_c = label_c;
		}

		public void setLabel_d(String label_d) {
			this.label_d = label_d;
		}

		public void setType(String type) {
			this.type = type;
		}

		public String getShape() {
			return shape;
		}

		public void setShape(String shape) {
			this.shape = shape;
		}

		public String getColor() {
			return color;
		}

		public void setColor(String color) {
			this.color = color;
		}

		public boolean isHcollapsed() {
			return hcollapsed;
		}

		public void setHcollapsed(boolean hcollapsed) {
			this.hcollapsed = hcollapsed;
		}

		public boolean isVcollapsed() {
			return vcollapsed;
		}

		public void setVcollapsed(boolean vcollapsed) {
			this.vcollapsed = vcollapsed;
		}

		public void setHcollapsable(boolean hcollapsable) {
			this.hcollapsable = hcollapsable;
		}

		public void setVcollapsable(boolean vcollapsable) {
			this.vcollapsable = vcollapsable;
		}

		public boolean isHasLinkedNodes() {
			return hasLinkedNodes;
		}

		public void setHasLinkedNodes(boolean hasLinkedNodes) {
			this.hasLinkedNodes = hasLinkedNodes;
		}

		public boolean isLinkShown() {
			return linkShown;
		}

		public void setLinkShown(boolean linkShown) {
			this.linkShown = linkShown;
		}

		public boolean isContainWarning() {
			return containWarning;
		}

		public void setContainWarning(boolean containWarning) {
			this.containWarning = containWarning;
		}

		public List<String> getLinkedNodes() {
			return linkedNodes;
		}

		public List<String> getDetails() {
			return details;
		}

		public List<PropertyInfo> getProps() {
			return props;
		}

		public RectangleInfo getBounding() {
			return bounding;
		}

		public void setBounding(RectangleInfo bounding) {
			this.bounding = bounding;
		}

		public void setNode_id_loc(PointInfo node_id_loc) {
			this.node_id_loc = node_id_loc;
		}

		public void setLabel_a_loc(PointInfo label_a_loc) {
			this.label_a_loc = label_a_loc;
		}

		public void setLabel_b_loc(PointInfo label_b_loc) {
			this.label_b_loc = label_b_loc;
		}

		public void setLabel_c_loc(PointInfo label_c_loc) {
			this.label_c_loc = label_c_loc;
		}

		public void setLabel_d_loc(PointInfo label_d_loc) {
			this.label_d_loc = label_d_loc;
		}
	}

	/**
	 * A laid-out edge: its line, its arrow head and its bounds.
	 */
	public static class EdgeInfo implements IJSONable, Serializable {
		private static final long serialVersionUID = -2457967795187341274L;
		/**
		 * Two separate paths: line_points for the edge's line and arrow_points for its arrow head,
		 * as graph.layout.PointList holds either one.
		 */
		@JSONCollection(child = PointInfo.class)
		private List<PointInfo> line_points = new ArrayList<PointInfo>();
		@JSONCollection(child = PointInfo.class)
		private List<PointInfo> arrow_points = new ArrayList<PointInfo>();
		/**
		 * Starts null and stays so until setBounding is called.
		 */
		@JSONField
		private RectangleInfo bounding = null;

		public List<PointInfo> getLine_points() {
			return line_points;
		}

		public List<PointInfo> getArrow_points() {
			return arrow_points;
		}

		public RectangleInfo getBounding() {
			return bounding;
		}

		public void setBounding(RectangleInfo bounding) {
			this.bounding = bounding;
		}
	}

	/**
	 * A point of the layout.
	 */
	public static class PointInfo implements IJSONable, Serializable {
		private static final long serialVersionUID = -3033147518191501870L;
		/**
		 * Integer coordinates, like those of graph.layout.Point, so a fractional position has to
		 * be rounded before it is stored.
		 */
		@JSONField
		private int x = 0;
		@JSONField
		private int y = 0;

		public int getX() {
			return x;
		}

		public void setX(int x) {
			this.x = x;
		}

		public int getY() {
			return y;
		}

		public void setY(int y) {
			this.y = y;
		}
	}

	/**
	 * A rectangle of the layout.
	 */
	public static class RectangleInfo implements IJSONable, Serializable {
		private static final long serialVersionUID = 1075588304181604286L;
		@JSONField
		private int x = 0;
		@JSONField
		private int y = 0;
		/**
		 * Width and height are named w and h here, unlike the width and height of DiagramInfo and
		 * graph.layout.Rectangle, so the JSON member names differ.
		 */
		@JSONField
		private int w = 0;
		@JSONField
		private int h = 0;

		public int getX() {
			return x;
		}

		public void setX(int x) {
			this.x = x;
		}

		public int getY() {
			return y;
		}

		public void setY(int y) {
			this.y = y;
		}

		public int getW() {
			return w;
		}

		public void setW(int w) {
			this.w = w;
		}

		public int getH() {
			return h;
		}

		public void setH(int h) {
			this.h = h;
		}
	}

	/**
	 * A tooltip property of a node, localized, with its alignment.
	 */
	public static class PropertyInfo implements IJSONable, Serializable {
		private static final long serialVersionUID = 2913888784759381344L;
		@JSONField
		private String name = "";
		@JSONField
		private String value = "";
		/**
		 * The alignment text as the caller gives it; nothing here checks its value.
		 */
		@JSONField
		private String align = "";

		public void setName(String name) {
			this.name = name;
		}

		public void setValue(String value) {
			this.value = value;
		}

		public void setAlign(String align) {
			this.align = align;
		}
	}

	/**
	 * The statement as explained and as optimized, in HTML.
	 */
	public static class SQLInfo implements IJSONable, Serializable {
		private static final long serialVersionUID = 776478300178926457L;
		/**
		 * original and optimized are set independently; optimized has only a setter and stays
		 * empty unless it is set.
		 */
		@JSONField
		private String original = "";
		@JSONField
		private String optimized = "";

		public String getOriginal() {
			return original;
		}

		public void setOriginal(String original) {
			this.original = original;
		}

		public void setOptimized(String optimized) {
			this.optimized = optimized;
		}
	}

	/**
	 * The columns and rows of the plan shown as a table, a tree table or mini plans
	 * (handlers.SkeletonRequestHandler): each row's cells by column field, localized.
	 */
	public static class PlanTable<C extends PlanColumnInfo, R extends PlanRow> implements IJSONable, Serializable {
		private static final long serialVersionUID = -3071522310458217344L;
		/**
		 * Annotation values must be class literals, and C and R are erased at run time, so the
		 * base classes are named; a TreeAccessPlanRow in rows is still named as PlanRow here.
		 */
		@JSONCollection(child = PlanColumnInfo.class)
		private List<C> columns = new ArrayList<C>();
		@JSONCollection(child = PlanRow.class)
		private List<R> rows = new ArrayList<R>();

		public List<C> getColumns() {
			return columns;
		}

		/** Every row, the top ones first, then level by level the rows under them. */
		public List<R> getRows() {
			return rows;
		}
	}

	/** A column of a plan table: its field, localized title, width and alignment. */
	public static class PlanColumnInfo implements IJSONable, Serializable {
		private static final long serialVersionUID = 5216431108842203851L;
		@JSONField
		private String field = "";
		@JSONField
		private String name = "";
		/**
		 * width is the only field of this class with a getter, so other code reads a column's
		 * width, while field, name and alignment are only written.
		 */
		@JSONField
		private int width = 0;
		@JSONField
		private String alignment = "";

		public void setField(String field) {
			this.field = field;
		}

		public void setName(String name) {
			this.name = name;
		}

		public int getWidth() {
			return width;
		}

		public void setWidth(int width) {
			this.width = width;
		}

		public void setAlignment(String alignment) {
			this.alignment = alignment;
		}
	}

	/** A row of a plan table: the graph node it shows, its cells by field and the rows under it. */
	public static class PlanRow implements IJSONable, Serializable {
		private static final long serialVersionUID = -7718293015412875506L;
		/**
		 * Links the row to a graph node by its id; nothing here checks the id against any diagram.
		 */
		@JSONField
		private String nodeid = "";
		/**
		 * A LinkedHashMap, so the cells iterate in the order they were put in; putting the same
		 * field again replaces its value in place and keeps its position.
		 */
		@JSONField
		private Map<String, String> cells = new LinkedHashMap<String, String>();
		/**
		 * Typed PlanRow rather than R, so the children of a tree row may be any PlanRow subclass;
		 * nesting goes as deep as callers add.
		 */
		@JSONCollection(child = PlanRow.class)
		private List<PlanRow> children = new ArrayList<PlanRow>();

		public String getNodeid() {
			return nodeid;
		}

		public void setNodeid(String nodeid) {
			this.nodeid = nodeid;
		}

		public Map<String, String> getCells() {
			return cells;
		}

		public List<PlanRow> getChildren() {
			return children;
		}

		/**
		 * Appends without checking for duplicates or cycles: the same row added twice appears
		 * twice.
		 */
		public void addChild(PlanRow child) {
			children.add(child);
		}
	}

	/**
	 * Three pairings of PlanTable: tabular, tree and mini plans, each fixing its column and row
	 * classes; of their row classes only the tree row adds a field.
	 */
	public static class TabularAccessPlan extends PlanTable<TabularAccessPlanColumnInfo, TabularAccessPlanRow> {
		private static final long serialVersionUID = 1L;
	}

	public static class TabularAccessPlanColumnInfo extends PlanColumnInfo {
		private static final long serialVersionUID = 1L;
	}

	public static class TabularAccessPlanRow extends PlanRow {
		private static final long serialVersionUID = 1L;
	}

	public static class TreeAccessPlan extends PlanTable<TreeAccessPlanColumnInfo, TreeAccessPlanRow> {
		private static final long serialVersionUID = 1L;
	}

	public static class TreeAccessPlanColumnInfo extends PlanColumnInfo {
		private static final long serialVersionUID = 1L;
	}

	/** A row of the tree table, with the adaptor's row id. */
	public static class TreeAccessPlanRow extends PlanRow {
		private static final long serialVersionUID = 1L;
		/**
		 * A string separate from the nodeid inherited from PlanRow; the two are set by different
		 * setters.
		 */
		@JSONField
		private String id = "";

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}
	}

	public static class Miniplans extends PlanTable<MiniplanColumnInfo, MiniplanRow> {
		private static final long serialVersionUID = 1L;
	}

	public static class MiniplanColumnInfo extends PlanColumnInfo {
		private static final long serialVersionUID = 1L;
	}

	public static class MiniplanRow extends PlanRow {
		private static final long serialVersionUID = 1L;
	}

	/**
	 * An advisor's recommendation as its widget (template) shows it: title, description, sections,
	 * statement to run (ddl) and the nodes it concerns.
	 */
	public static class AdvisorRecommendation implements IJSONable, Serializable {
		private static final long serialVersionUID = 4920715328671066213L;
		/**
		 * Names the widget template and is the one string here read back by a getter; title,
		 * description and ddl are only set.
		 */
		@JSONField
		private String template = "";
		@JSONField
		private String title = "";
		@JSONField
		private String description = "";
		/**
		 * Stays an empty string when the recommendation has no statement to run.
		 */
		@JSONField
		private String ddl = "";
		@JSONCollection(child = AdvisorRecommendationSection.class)
		private List<AdvisorRecommendationSection> sections = new ArrayList<AdvisorRecommendationSection>();
		/**
		 * Node ids as strings; AdvisorRecommendationNodeAnchor below holds the same kind of link
		 * the other way round, from one node to its advisors.
		 */
		@JSONCollection(child = String.class)
		private List<String> nodeIds = new ArrayList<String>();

		public String getTemplate() {
			return template;
		}

		public void setTemplate(String template) {
			this.template = template;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public void setDescription(String description) {
			this.description = description;
		}

		public void setDdl(String ddl) {
			this.ddl = ddl;
		}

		public List<AdvisorRecommendationSection> getSections() {
			return sections;
		}

		public List<String> getNodeIds() {
			return nodeIds;
		}
	}

	/** A section of a recommendation: its title, description and named parts (ddl, indexes). */
	public static class AdvisorRecommendationSection implements IJSONable, Serializable {
		private static final long serialVersionUID = -2580447781902418360L;
		@JSONField
		private String title = "";
		@JSONField
		private String description = "";
		/**
		 * A LinkedHashMap, so the named parts keep the order they were put in, and putting the
		 * same name again replaces its value.
		 */
		@JSONField
		private Map<String, String> props = new LinkedHashMap<String, String>();

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public void setDescription(String description) {
			this.description = description;
		}

		public Map<String, String> getProps() {
			return props;
		}
	}

	/** A node the advisors recommend something for, with the advisors (APA, SA, IA). */
	public static class AdvisorRecommendationNodeAnchor implements IJSONable, Serializable {
		private static final long serialVersionUID = 6353908107224569870L;
		@JSONField
		private String nodeId = "";
		/**
		 * The advisors' names as strings; adding one twice lists it twice.
		 */
		@JSONCollection(child = String.class)
		private List<String> advisors = new ArrayList<String>();

		public String getNodeId() {
			return nodeId;
		}

		public void setNodeId(String nodeId) {
			this.nodeId = nodeId;
		}

		public List<String> getAdvisors() {
			return advisors;
		}
	}
}
