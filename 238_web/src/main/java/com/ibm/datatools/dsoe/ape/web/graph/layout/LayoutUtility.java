/*
 * Turns an access-plan skeleton model into LayoutInfo and DiagramInfo transfer objects. The
 * top-level layout fills platform metadata, formatted SQL (preferring cached formatted text for
 * the session), diagnostic HTML and explain-option HTML. It then runs the per-diagram layout once
 * per diagram, in order. Per diagram, it collects distinct label strings, builds a graph from
 * LayoutFactory, calls setModel and then layout, and copies the displayed nodes and edges, each
 * sorted by left x, with properties, bounds and label positions. getNodeDimension sizes a node box
 * from the widths and heights held in LayoutContext.
 */
package com.ibm.datatools.dsoe.ape.web.graph.layout;

import static com.ibm.datatools.dsoe.ape.web.util.Utility.getSubheadingMessage;
import static com.ibm.datatools.dsoe.ape.web.util.Utility.isEmptyString;

import com.ibm.datatools.dsoe.ape.web.adaptor.model.AbstractProperty;
import com.ibm.datatools.dsoe.ape.web.adaptor.model.AccessPlanGraphSkeletonInfo;
import com.ibm.datatools.dsoe.ape.web.adaptor.model.AtomicProperty;
import com.ibm.datatools.dsoe.ape.web.adaptor.model.Diagram;
import com.ibm.datatools.dsoe.ape.web.adaptor.model.ExplainOptions;
import com.ibm.datatools.dsoe.ape.web.adaptor.model.Node;
import com.ibm.datatools.dsoe.ape.web.adaptor.model.PropertySet;
import com.ibm.datatools.dsoe.ape.web.cache.CacheService;
import com.ibm.datatools.dsoe.ape.web.cache.CachedEntry;
import com.ibm.datatools.dsoe.ape.web.handlers.PropMessages;
import com.ibm.datatools.dsoe.ape.web.handlers.PropertiesTransformer;
import com.ibm.datatools.dsoe.ape.web.model.LayoutInfo;
import com.ibm.datatools.dsoe.ape.web.model.LayoutInfo.DiagramInfo;
import com.ibm.datatools.dsoe.ape.web.model.LayoutInfo.EdgeInfo;
import com.ibm.datatools.dsoe.ape.web.model.LayoutInfo.NodeInfo;
import com.ibm.datatools.dsoe.ape.web.model.LayoutInfo.PointInfo;
import com.ibm.datatools.dsoe.ape.web.model.LayoutInfo.PropertyInfo;
import com.ibm.datatools.dsoe.ape.web.model.LayoutInfo.RectangleInfo;
import com.ibm.datatools.dsoe.ape.web.model.LayoutInfo.SQLInfo;
import com.ibm.datatools.dsoe.ape.web.model.WProperty;
import com.ibm.datatools.dsoe.ape.web.util.SQLToHTML;
import com.ibm.datatools.dsoe.ape.web.util.Utility;
import com.ibm.datatools.dsoe.common.util.FormatSQLUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class LayoutUtility
{	
	/**
	 * Padding of 8 pixels added to every node's label height and width in getNodeDimension.
	 */
	private static int VOffset = 8;
	private static int HOffset = 8;
		
	/**
	 * Builds five lists of distinct non-empty labels in first-seen order. For example, nodes
	 * numbered "1", "1", "2" give node ids ["(1)", "(2)"], the same parenthesised form used as
	 * id-width keys.
	 */
	private static void setLabels(Diagram model, DiagramInfo info, Locale locale)
	{
		List<Node> allNodes = model.getAllNodes();
		for (Node node : allNodes)
		{
			String nid = node.getNumberLabel();
			if (!isEmptyString(nid)) {
				nid = "(" + nid + ")";
				if (!info.getNodeIds().contains(nid))
					info.getNodeIds().add(nid);
			}
			
			String label1 = node.getNameLabel();
			if (!isEmptyString(label1)) {
				if (!info.getLabel1s().contains(label1))
					info.getLabel1s().add(label1);
			}
			// Subheading, total cost and I/O cost labels are translated for the locale before the
			// duplicate check, so the lists hold display text, not message keys.
			String label2 = getSubheadingMessage(node.getSubheadingLabel(), locale);
			if (!isEmptyString(label2)) {
				if (!info.getLabel2s().contains(label2))
					info.getLabel2s().add(label2);
			}
			String label3 = getSubheadingMessage(node.getTotalCostLabel(), locale);
			if (!isEmptyString(label3)) {
				if (!info.getLabel3s().contains(label3))
					info.getLabel3s().add(label3);
			}
			String label4 = getSubheadingMessage(node.getIoCostLabel(), locale);
			if (!isEmptyString(label4)) {
				if (!info.getLabel4s().contains(label4))
					info.getLabel4s().add(label4);
			}			
		}		
	}
	
	/**
	 * setModel must run before layout because layout works on the current model. Bounds and
	 * displayed nodes and edges are read only after both have run.
	 */
	public static DiagramInfo layout(String sessionId, int index, Diagram diagram, LayoutContext context, Locale locale)
	{
		DiagramInfo info = new DiagramInfo();
		setLabels(diagram, info, locale);
		IGraph graph = LayoutFactory.newGraphInstance();
		graph.setModel(diagram, context);
		graph.layout(context);		
		info.setId(index + "");
		info.setSessionId(sessionId);
		info.setName(diagram.getName() + "");
		// Canvas size is the right and bottom edge of the graph bounds plus a 60 pixel margin;
		// bounds x=10, width=500 give width 570.
		info.setWidth(graph.getBoundingRectangle().x + graph.getBoundingRectangle().width + 60);
		info.setHeight(graph.getBoundingRectangle().y + graph.getBoundingRectangle().height + 60);
		List<INode> nodes = graph.getDisplayedNodes();
		
		//sort the nodes based on ascending X order
		Collections.sort(nodes, new Comparator<INode>()
			{
				public int compare(INode o1, INode o2)
				{
					Integer i1=o1.getBoundingRectangle().x;
					Integer i2=o2.getBoundingRectangle().x;
					return i1.compareTo(i2);
				}	
			}
		);
		for (INode node : nodes)
		{		
			NodeInfo nodeInfo = new NodeInfo();
			nodeInfo.setId(node.getData().getIdentifier());
			nodeInfo.setId_(node.getData().getNumberLabel());
			nodeInfo.setLabel_a(node.getData().getNameLabel());
			nodeInfo.setLabel_b(getSubheadingMessage(node.getData().getSubheadingLabel(), locale));
			nodeInfo.setLabel_c(getSubheadingMessage(node.getData().getTotalCostLabel(), locale));
			nodeInfo.setLabel_d(getSubheadingMessage(node.getData().getIoCostLabel(), locale));
			nodeInfo.setType(node.getData().getEncodingCode());
			nodeInfo.setHcollapsed(node.getData().isHcollapsed());
			nodeInfo.setVcollapsed(node.getData().isVcollapsed());
			nodeInfo.setHcollapsable(node.getData().isHColapsable());
			nodeInfo.setVcollapsable(node.getData().isVColapsable());

			Node rnode = node.getData();
			// linkedNodes is filled and hasLinkedNodes is set only when there is at least one
			// correlated id.
			if (rnode.getCorrelatedNodeIds() != null && rnode.getCorrelatedNodeIds().size() > 0) {
				nodeInfo.setHasLinkedNodes(true);
				nodeInfo.getLinkedNodes().addAll(rnode.getCorrelatedNodeIds());
			}
					
			nodeInfo.setShape(node.getNodeShape());
			nodeInfo.setColor(node.getNodeColor());
			// Atomic tooltip properties become name/value rows, except the warning entry. Only
			// sets named DETAIL add detail lines; other sets are skipped.
			List<AbstractProperty> tooltips = node.getData().getTooltips();
			if (tooltips != null) {
				for (AbstractProperty prop : tooltips) {
					if (prop instanceof AtomicProperty) {
						AtomicProperty atomic = (AtomicProperty)prop;
						// Only the exact value "true" sets the warning flag and adds the runstats
						// detail line. Any other value adds neither a row nor a detail.
						if (atomic.getName() != null && atomic.getName().equals("db2zos.label.WARNING")) {							
							if ("true".equals(atomic.getValue())) {
								nodeInfo.setContainWarning(Boolean.parseBoolean(atomic.getValue()));
								nodeInfo.getDetails().add(PropMessages.getMessage("db2zos.label.RUNSTATS_NOT_EXECUTED", locale) + "");
							}
						} else {
							PropertyInfo propInfo = new PropertyInfo();
							propInfo.setName(PropMessages.getMessage(atomic.getName(), locale) + "");
							// NAME values are shown as stored. Values starting with "%" are
							// treated as message keys and translated, and the rest are shown as
							// stored. Appending "" turns a null value into the text "null".
							if (atomic.getName() != null && atomic.getName().equals("db2zos.label.NAME")) {
								propInfo.setValue(atomic.getValue() + "");
							} else if (atomic.getValue() != null && atomic.getValue().startsWith("%")) {
								propInfo.setValue(PropMessages.getMessage(atomic.getValue(), locale) + "");
							} else {
								propInfo.setValue(atomic.getValue() + "");
							}
							propInfo.setAlign(atomic.getAlignment() + "");
							nodeInfo.getProps().add(propInfo);
						}							
					} else if (prop instanceof PropertySet) {
						PropertySet set = (PropertySet)prop;
						if (set == null || set.getName() == null || !set.getName().equals("DETAIL"))
							continue;
						List<AbstractProperty> elements = set.getElements();
						for (AbstractProperty element : elements) {
							if (element instanceof AtomicProperty) {
								AtomicProperty atomicElement = (AtomicProperty)element;
								nodeInfo.getDetails().add(PropMessages.getMessage(atomicElement.getValue(), locale) + "");
							} else if (element instanceof PropertySet) {
								PropertySet subset = (PropertySet)element;
								List<AbstractProperty> subElements = subset.getElements();
								for (AbstractProperty subElement : subElements) {
									if (subElement instanceof AtomicProperty) {
										AtomicProperty ap = (AtomicProperty)subElement;										
										nodeInfo.getDetails().add(PropMessages.getMessage(ap.getValue(), locale) + "");
									}
								}
							}
						}						
					}					
				}			
				
			}
			Rectangle bounds = node.getBoundingRectangle();
			RectangleInfo rectInfo = new RectangleInfo();
			rectInfo.setX(bounds.x);
			rectInfo.setY(bounds.y);
			rectInfo.setW(bounds.width);
			rectInfo.setH(bounds.height);
			nodeInfo.setBounding(rectInfo);			
			
			// Slot 0 holds the id position and slots 1 to 4 hold labels a to d. A null slot leaves
			// that location unset.
			Point[] points = Utility.caculateLabelPositions(node, context);
			if (points[0] != null)
			{
				PointInfo pointInfo = new PointInfo();
				pointInfo.setX(points[0].x);
				pointInfo.setY(points[0].y);
				nodeInfo.setNode_id_loc(pointInfo);
			}
			
			if (points[1] != null)
			{
				PointInfo pointInfo = new PointInfo();
				pointInfo.setX(points[1].x);
				pointInfo.setY(points[1].y);
				nodeInfo.setLabel_a_loc(pointInfo);
			}
			
			if (points[2] != null)
			{
				PointInfo pointInfo = new PointInfo();
				pointInfo.setX(points[2].x);
				pointInfo.setY(points[2].y);
				nodeInfo.setLabel_b_loc(pointInfo);
			}
			
			if (points[3] != null)
			{
				PointInfo pointInfo = new PointInfo();
				pointInfo.setX(points[3].x);
				pointInfo.setY(points[3].y);
				nodeInfo.setLabel_c_loc(pointInfo);
			}
			
			if (points[4] != null)
			{
				PointInfo pointInfo = new PointInfo();
				pointInfo.setX(points[4].x);
				pointInfo.setY(points[4].y);
				nodeInfo.setLabel_d_loc(pointInfo);
			}	

			info.getNodes().add(nodeInfo);
		}
		
		// Edges are sorted by left x like the nodes, so the client receives both in left-to-right
		// order.
		List<IEdge> edges = graph.getDisplayedEdges();
		
		//sort the edges based on ascending X order
		Collections.sort(edges, new Comparator<IEdge>()
			{
				public int compare(IEdge o1, IEdge o2)
				{
					Integer i1=o1.getBoundingRectangle().x;
					Integer i2=o2.getBoundingRectangle().x;
					return i1.compareTo(i2);
				}	
			}
		);		
		for (IEdge edge : edges)
		{
			EdgeInfo edgeInfo = new EdgeInfo();
			// Line and arrow points are copied in the order the edge returns them, so the polyline
			// order is preserved.
			for (Point point : edge.getLinePoints())
			{
				PointInfo pointInfo = new PointInfo();
				pointInfo.setX(point.x);
				pointInfo.setY(point.y);
				edgeInfo.getLine_points().add(pointInfo);
			}
			for (Point point : edge.getArrowPoints())
			{
				PointInfo pointInfo = new PointInfo();
				pointInfo.setX(point.x);
				pointInfo.setY(point.y);
				edgeInfo.getArrow_points().add(pointInfo);
			}
			Rectangle bounds = edge.getBoundingRectangle();
			RectangleInfo rectInfo = new RectangleInfo();
			rectInfo.setX(bounds.x);
			rectInfo.setY(bounds.y);
			rectInfo.setW(bounds.width);
			rectInfo.setH(bounds.height);
			edgeInfo.setBounding(rectInfo);
			info.getEdges().add(edgeInfo);
		}
		
		return info;
	}
	
	/**
	 * Diagrams are laid out one at a time with the same LayoutContext, so widths stored in it are
	 * shared across all diagrams of the model.
	 */
	public static LayoutInfo layout(String sessionId, AccessPlanGraphSkeletonInfo model,
				LayoutContext context, Locale locale)
	{		
		LayoutInfo layout = new LayoutInfo();
		layout. setSessionId(sessionId);
		layout. setDbplatform(model.getDbPlatform());
		layout. setDbversion(model.getDbVersion());
		if (model.getExplainTimestamp() != null)
		{
			layout. setExplainTime(model.getExplainTimestamp().toString());
		}
		else
		{
			layout. setExplainTime("");
		}
		
		String newOriginalSQL = null;
		String newOptimizedSQL = null;
		// A cache entry for the session may hold already formatted SQL. When present and
		// non-empty, it takes priority over the model's statement text.
		CachedEntry entry = CacheService.getInstance().getEntry(sessionId);
		if (entry != null) {
			newOriginalSQL = (String)entry.getValue("FORMATTED_ORGINAL_SQL");
			newOptimizedSQL = (String)entry.getValue("FORMATTED_OPTIMIZED_SQL");
		}
		SQLInfo sql = new SQLInfo();
		
		// The SQL is left empty only when both sources are empty. For example, empty cached text
		// with a model statement of "SELECT 1" formats the model text and converts it to HTML.
		if (isEmptyString(model.getOrginalSQLStatement()) && isEmptyString(newOriginalSQL)) {
			sql.setOriginal("");
		} else {
			if (isEmptyString(newOriginalSQL))
				newOriginalSQL = model.getOrginalSQLStatement();
			sql.setOriginal(SQLToHTML.convert(FormatSQLUtils.formatQueryTextForAPE(newOriginalSQL, false).toString()));
		}
		
		if (isEmptyString(model.getOptimizedSQLStatement()) && isEmptyString(newOptimizedSQL)) {
			sql.setOptimized("");
		} else {
			if (isEmptyString(newOptimizedSQL))
				newOptimizedSQL = model.getOptimizedSQLStatement();
			sql.setOptimized(SQLToHTML.convert(FormatSQLUtils.formatQueryTextForAPE(newOptimizedSQL, false).toString()));
		}
		
		layout.setSql(sql);
		layout.setDiagnostic(generateDiagnosticHTML(model.getDiagnosticMessages(), locale));
		layout.setExplainOptions(generateExplainOptionsHTML(model, locale));
		// The position of each diagram becomes its id string: "0", "1" and so on.
		int index=0;
		for (Diagram diagram : model.getDiagrams())
		{
			DiagramInfo info = layout(sessionId, index, diagram, context, locale);
			layout.getDiagrams().add(info);
			index++;
		}
		
		return layout;
	}

	/**
	 * Rows are built only when the options have at least one property. The first three rows are
	 * platform, version and timestamp, with indexes 1 to 3, followed by the converted atomic
	 * options. Otherwise an empty list is passed to generateHTML.
	 */
	private static String generateExplainOptionsHTML(AccessPlanGraphSkeletonInfo top, Locale locale)
	{
		ExplainOptions model=top.getExplainOptions();
		List<WProperty> props=new ArrayList<WProperty>();
		
		if ((model!=null)&&(model.getProperties().size()>0))
		{
			WProperty dbPlatformProp=new WProperty();
			dbPlatformProp.setName(PropMessages.getMessage("DATABASE_PLATFORM", locale));
			dbPlatformProp.setValue(top.getDbPlatform()+"");
			dbPlatformProp.setIndex(1);	
			props.add(dbPlatformProp);	
			
			WProperty dbVersionProp=new WProperty();
			dbVersionProp.setName(PropMessages.getMessage("DATABASE_VERSION", locale));
			dbVersionProp.setValue(top.getDbVersion()+"");
			dbVersionProp.setIndex(2);	
			props.add(dbVersionProp);	
			
			WProperty timestampProp=new WProperty();
			timestampProp.setName(PropMessages.getMessage("EXPLAIN_TIMESTAMP", locale));
			timestampProp.setValue(top.getExplainTimestamp() == null ? "" : top.getExplainTimestamp().toString()+"");
			timestampProp.setIndex(3);
			timestampProp.setAlignment("right");
			props.add(timestampProp);
			
			for (AbstractProperty element : model.getProperties())
			{
				if (element instanceof AtomicProperty)
				{
					AtomicProperty atomic=(AtomicProperty)element;
					WProperty converted = Utility.convert(atomic, "", "", locale);
					// Properties that Utility.convert returns null for are left out of the table.
					if (converted != null)
						props.add(converted);
				}

			}			
		}
		
		return PropertiesTransformer.generateHTML(props, locale, true);		
	}
	
	/**
	 * The table wrapper is always emitted, so a null or empty message list gives an empty table.
	 * Each message gets its own row, passed through Utility.getHTMLValue.
	 */
	private static String generateDiagnosticHTML(List<String> messages, Locale locale)
	{
		StringBuffer html=new StringBuffer();
		html.append("<table style='width:95%;' class='podTable' cellspacing='0' cellpadding='5'>");
		if (messages!=null)
		{
			for (String msg : messages)
			{
				html.append("<tr>");
				html.append("<td>");
				String value=msg;
				html.append(Utility.getHTMLValue(value));
				html.append("</td>");
				html.append("</tr>");
			}
		}
		html.append("</table>");

		return html.toString();
	}

	/**
	 * Width is B + ID + 8 when label A is empty, otherwise max(A + ID, B) + 8. Height is one row
	 * (label A font height + 8) when either label is empty, otherwise two rows sized with the
	 * label A font height. For example, A=100, ID=20, B=90 and a font height of 14 give 128 by 36.
	 */
	public static Size getNodeDimension(Node node, LayoutContext context)
	{
		if (node == null)
			return new Size(0, 0);
		
		String label_a = node.getNameLabel() == null ? "" : node.getNameLabel();
		// The translated subheading is the width key, matching the translated strings that
		// setLabels collects.
		String label_b = node.getSubheadingLabel() == null ? "" : getSubheadingMessage(node.getSubheadingLabel(), context.getLocale());
		
		String display_num = node.getNumberLabel() == null ? "" : node.getNumberLabel();
		
		int A_Width = context.getLabelAWidth(label_a);
		int B_Width = context.getLabelBWidth(label_b);

		// A null number label gives the key "()", which returns 0 unless a width was stored under
		// it.
		int ID_Width = context.getIdWidth("(" + display_num + ")");
		
		int labelWidth = label_a.length() == 0? B_Width + ID_Width + HOffset : Math.max(A_Width + ID_Width, B_Width) + HOffset;
		
		int labelHeight = 0;
		if (label_a.length() == 0 || label_b.length() == 0)
		{
			labelHeight = context.getLabelAFontHeight() + VOffset;
		}
		else
		{
			int totalHeight = 0;
			totalHeight += 2 * context.getLabelAFontHeight();
			totalHeight += VOffset;
			
			labelHeight = totalHeight;
		}
		
		return new Size(labelWidth, labelHeight);
	}	

}
