/*
 * Compares two access plan graph models and returns, for each diagram pair, the node pairs that
 * differ by name, type or attributes. compare takes the diagrams of the last document in each
 * model, pairs them by position and hands each pair to compareDiagram, which walks both trees in
 * step from their roots through recursiveCompare. Two maps of node ID to node are shared across
 * one diagram walk; they record every node already placed in a reported level so it is not
 * compared or reported again. compareNodes gathers the name, type and attribute differences, and
 * preferences read through PrefConfiguration decide which node types are excluded and whether
 * attributes are checked.
 */
package com.ibm.datatools.dsoe.ui.apg.compare;

import com.ibm.datatools.dsoe.preferences.ui.PrefConfiguration;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.db2zos.osc.sc.apg.ui.model.api.AccessPlanGraphDocument;
import com.ibm.db2zos.osc.sc.apg.ui.model.api.AccessPlanGraphDocumentIterator;
import com.ibm.db2zos.osc.sc.apg.ui.model.api.AccessPlanGraphDocuments;
import com.ibm.db2zos.osc.sc.apg.ui.model.api.AccessPlanGraphModel;
import com.ibm.db2zos.osc.sc.apg.ui.model.api.Data;
import com.ibm.db2zos.osc.sc.apg.ui.model.api.DataIterator;
import com.ibm.db2zos.osc.sc.apg.ui.model.api.Datas;
import com.ibm.db2zos.osc.sc.apg.ui.model.api.Diagram;
import com.ibm.db2zos.osc.sc.apg.ui.model.api.DiagramIterator;
import com.ibm.db2zos.osc.sc.apg.ui.model.api.Diagrams;
import com.ibm.db2zos.osc.sc.apg.ui.model.api.Node;
import com.ibm.db2zos.osc.sc.apg.ui.model.api.NodeIterator;
import com.ibm.db2zos.osc.sc.apg.ui.model.api.Nodes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

public class APGCompareProcessor {

	/**
	 * Database prefixes combined with the objects, joins and sorts entries as "prefix.item" to
	 * form the node type names that getNonFilterType can exclude from type comparison.
	 */
	public final static String[] databases = { "db2zos", "db2luw" };
	public final static String[] objects = { "table", "tablespace", "index" };
	public final static String[] joins = { "join", "hsjoin", "nljoin", "msjoin", "zzjoin",
			"hbjoin" };
	public final static String[] sorts = { "sort" };

	/**
	 * Same as the three-argument form, with node types compared.
	 */
	public static List<DiagramLevel> compare(AccessPlanGraphModel g1, AccessPlanGraphModel g2) {
		return compare(g1, g2, false);
	}

	/**
	 * Diagrams are paired by position, so the result holds one level per differing pair, followed
	 * by any unpaired diagrams of the longer plan with null on the other side; equal pairs add
	 * nothing.
	 */
	public static List<DiagramLevel> compare(AccessPlanGraphModel g1, AccessPlanGraphModel g2,
			boolean omitType) {
		Diagrams dias1 = null;
		Diagrams dias2 = null;
		List<DiagramLevel> levels = new ArrayList<DiagramLevel>();
		// retrieve the dia part
		AccessPlanGraphDocuments ags = g1.getAccessPlanGraphDocuments();
		// Each loop overwrites its diagrams variable, so only the diagrams of the last document in
		// a model are compared.
		AccessPlanGraphDocumentIterator its = ags.iterator();
		AccessPlanGraphDocument ag = null;
		while (its.hasNext()) {
			ag = its.next();
			dias1 = ag.getDiagrams();
		}
		ags = g2.getAccessPlanGraphDocuments();
		its = ags.iterator();
		while (its.hasNext()) {
			ag = its.next();
			dias2 = ag.getDiagrams();
		}
		DiagramIterator itr1 = dias1.iterator();
		DiagramIterator itr2 = dias2.iterator();
		// Pairing stops at the shorter list; the two loops below drain whichever iterator still
		// has items.
		while (itr1.hasNext() && itr2.hasNext()) {// compare the similar
													// diagrams
			DiagramLevel level = compareDiagram(itr1.next(), itr2.next(), omitType);
			if (level != null) {
				levels.add(level);
			}
		}
		while (itr1.hasNext()) {// more diagrams in plan 1, then they are output
			DiagramLevel level = new DiagramLevel(itr1.next(), null);
			levels.add(level);
		}
		while (itr2.hasNext()) {// more diagrams in plan 2, then they are output
			DiagramLevel level = new DiagramLevel(null, itr2.next());
			levels.add(level);
		}
		return levels;
	}

	/**
	 * Returns null when the walk from the two root nodes found no differing or unmatched nodes, so
	 * compare drops equal diagrams.
	 */
	private static DiagramLevel compareDiagram(Diagram diagram1, Diagram diagram2, boolean omitType) {
		// create the root
		DiagramLevel diagramLevel = new DiagramLevel(diagram1, diagram2);
		Node root1 = diagram1.getRootNode();
		Node root2 = diagram2.getRootNode();
		List<NodesLevel> levels = compareChildren(root1, root2, omitType);
		if (levels != null) {
			diagramLevel.addAllNodes(levels);
		}
		if (diagramLevel.getNodes().size() > 0) {
			return diagramLevel;
		}
		return null;
	}

	/**
	 * Fresh visited maps per diagram mean a node ID counts as reported only within this one
	 * diagram walk.
	 */
	private static List<NodesLevel> compareChildren(Node node1, Node node2, boolean omitType) {
		List<NodesLevel> levels = new ArrayList<NodesLevel>();
		Map<String, Node> pass1 = new HashMap<String, Node>();
		Map<String, Node> pass2 = new HashMap<String, Node>();
		recursiveCompare(node1, node2, pass1, pass2, levels, omitType);
		return levels;
	}

	/**
	 * Depth-first walk that compares node1 with node2, then pairs their children group by group in
	 * the fixed order HL, HM, HR, VA, VM, VB, appending levels in visiting order. A pair is
	 * compared and descended into only when neither node's ID is already in its pass map; a child
	 * left over in the longer group is added alone with null on the other side and is not
	 * descended into.
	 */
	private static void recursiveCompare(Node node1, Node node2, Map<String, Node> pass1,
			Map<String, Node> pass2, List<NodesLevel> levels, boolean omitType) {
		// Both IDs must be unrecorded; if either node was already reported elsewhere, the pair is
		// skipped rather than reported a second time.
		if (pass1.get(node1.getNodeId()) == null && pass2.get(node2.getNodeId()) == null) {
			// level is to show two nodes
			NodesLevel level = compareNodes(node1, node2, omitType);
			if (level != null) {// if the two nodes have differents
				levels.add(level);
				// Recording the highlighted nodes here stops later branches that reach the same
				// node ID from reporting it again.
				putIntoMap(pass1, level.getHighlightNodes1());
				putIntoMap(pass2, level.getHighlightNodes2());
			}
		}

		// Children are matched by position within a group, so with two HL children on one side and
		// three on the other, the first two pairs are compared and the third child is reported
		// unmatched.
		Nodes nodes1 = node1.getHLChildNodes();
		NodeIterator itr1 = nodes1.iterator();
		Nodes nodes2 = node2.getHLChildNodes();
		NodeIterator itr2 = nodes2.iterator();
		Node temp1 = null;
		Node temp2 = null;
		NodesLevel level = null;
		while (itr1.hasNext() && itr2.hasNext()) {
			temp1 = itr1.next();
			temp2 = itr2.next();
			if (pass1.get(temp1.getNodeId()) == null && pass2.get(temp2.getNodeId()) == null) {
				level = compareNodes(temp1, temp2, omitType);
				if (level != null) {
					levels.add(level);
					putIntoMap(pass1, level.getHighlightNodes1());
					putIntoMap(pass2, level.getHighlightNodes2());
				}
				// Recursion happens even when the pair had no differences, so differences deeper
				// in the subtree are still found.
				recursiveCompare(temp1, temp2, pass1, pass2, levels, omitType);
			}
		}
		// Only the unmatched child itself becomes a level; its own children are not visited by
		// this walk.
		while (itr1.hasNext()) {
			temp1 = itr1.next();
			if (pass1.get(temp1.getNodeId()) == null) {
				level = new NodesLevel(temp1, null);
				levels.add(level);
				putIntoMap(pass1, level.getHighlightNodes1());
			}
		}
		while (itr2.hasNext()) {
			temp2 = itr2.next();
			if (pass2.get(temp2.getNodeId()) == null) {
				level = new NodesLevel(null, temp2);
				levels.add(level);
				putIntoMap(pass2, level.getHighlightNodes2());
			}
		}

		// The remaining five groups repeat the HL steps exactly, each with its own positional
		// pairing.
		nodes1 = node1.getHMChildNodes();
		itr1 = nodes1.iterator();
		nodes2 = node2.getHMChildNodes();
		itr2 = nodes2.iterator();
		while (itr1.hasNext() && itr2.hasNext()) {
			temp1 = itr1.next();
			temp2 = itr2.next();
			if (pass1.get(temp1.getNodeId()) == null && pass2.get(temp2.getNodeId()) == null) {
				level = compareNodes(temp1, temp2, omitType);
				if (level != null) {
					levels.add(level);
					putIntoMap(pass1, level.getHighlightNodes1());
					putIntoMap(pass2, level.getHighlightNodes2());
				}
				recursiveCompare(temp1, temp2, pass1, pass2, levels, omitType);
			}
		}
		while (itr1.hasNext()) {
			temp1 = itr1.next();
			if (pass1.get(temp1.getNodeId()) == null) {
				level = new NodesLevel(temp1, null);
				levels.add(level);
				putIntoMap(pass1, level.getHighlightNodes1());
			}
		}
		while (itr2.hasNext()) {
			temp2 = itr2.next();
			if (pass2.get(temp2.getNodeId()) == null) {
				level = new NodesLevel(null, temp2);
				levels.add(level);
				putIntoMap(pass2, level.getHighlightNodes2());
			}
		}

		nodes1 = node1.getHRChildNodes();
		itr1 = nodes1.iterator();
		nodes2 = node2.getHRChildNodes();
		itr2 = nodes2.iterator();
		while (itr1.hasNext() && itr2.hasNext()) {
			temp1 = itr1.next();
			temp2 = itr2.next();
			if (pass1.get(temp1.getNodeId()) == null && pass2.get(temp2.getNodeId()) == null) {
				level = compareNodes(temp1, temp2, omitType);
				if (level != null) {
					levels.add(level);
					putIntoMap(pass1, level.getHighlightNodes1());
					putIntoMap(pass2, level.getHighlightNodes2());
				}
				recursiveCompare(temp1, temp2, pass1, pass2, levels, omitType);
			}
		}
		while (itr1.hasNext()) {
			temp1 = itr1.next();
			if (pass1.get(temp1.getNodeId()) == null) {
				level = new NodesLevel(temp1, null);
				levels.add(level);
				putIntoMap(pass1, level.getHighlightNodes1());
			}
		}
		while (itr2.hasNext()) {
			temp2 = itr2.next();
			if (pass2.get(temp2.getNodeId()) == null) {
				level = new NodesLevel(null, temp2);
				levels.add(level);
				putIntoMap(pass2, level.getHighlightNodes2());
			}
		}

		nodes1 = node1.getVAChildNodes();
		itr1 = nodes1.iterator();
		nodes2 = node2.getVAChildNodes();
		itr2 = nodes2.iterator();
		while (itr1.hasNext() && itr2.hasNext()) {
			temp1 = itr1.next();
			temp2 = itr2.next();
			if (pass1.get(temp1.getNodeId()) == null && pass2.get(temp2.getNodeId()) == null) {
				level = compareNodes(temp1, temp2, omitType);
				if (level != null) {
					levels.add(level);
					putIntoMap(pass1, level.getHighlightNodes1());
					putIntoMap(pass2, level.getHighlightNodes2());
				}
				recursiveCompare(temp1, temp2, pass1, pass2, levels, omitType);
			}
		}
		while (itr1.hasNext()) {
			temp1 = itr1.next();
			if (pass1.get(temp1.getNodeId()) == null) {
				level = new NodesLevel(temp1, null);
				levels.add(level);
				putIntoMap(pass1, level.getHighlightNodes1());
			}
		}
		while (itr2.hasNext()) {
			temp2 = itr2.next();
			if (pass2.get(temp2.getNodeId()) == null) {
				level = new NodesLevel(null, temp2);
				levels.add(level);
				putIntoMap(pass2, level.getHighlightNodes2());
			}
		}

		nodes1 = node1.getVMChildNodes();
		itr1 = nodes1.iterator();
		nodes2 = node2.getVMChildNodes();
		itr2 = nodes2.iterator();
		while (itr1.hasNext() && itr2.hasNext()) {
			temp1 = itr1.next();
			temp2 = itr2.next();
			if (pass1.get(temp1.getNodeId()) == null && pass2.get(temp2.getNodeId()) == null) {
				level = compareNodes(temp1, temp2, omitType);
				if (level != null) {
					levels.add(level);
					putIntoMap(pass1, level.getHighlightNodes1());
					putIntoMap(pass2, level.getHighlightNodes2());
				}
				recursiveCompare(temp1, temp2, pass1, pass2, levels, omitType);
			}
		}
		while (itr1.hasNext()) {
			temp1 = itr1.next();
			if (pass1.get(temp1.getNodeId()) == null) {
				level = new NodesLevel(temp1, null);
				levels.add(level);
				putIntoMap(pass1, level.getHighlightNodes1());
			}
		}
		while (itr2.hasNext()) {
			temp2 = itr2.next();
			if (pass2.get(temp2.getNodeId()) == null) {
				level = new NodesLevel(null, temp2);
				levels.add(level);
				putIntoMap(pass2, level.getHighlightNodes2());
			}
		}

		nodes1 = node1.getVBChildNodes();
		itr1 = nodes1.iterator();
		nodes2 = node2.getVBChildNodes();
		itr2 = nodes2.iterator();
		while (itr1.hasNext() && itr2.hasNext()) {
			temp1 = itr1.next();
			temp2 = itr2.next();
			if (pass1.get(temp1.getNodeId()) == null && pass2.get(temp2.getNodeId()) == null) {
				level = compareNodes(temp1, temp2, omitType);
				if (level != null) {
					levels.add(level);
					putIntoMap(pass1, level.getHighlightNodes1());
					putIntoMap(pass2, level.getHighlightNodes2());
				}
				recursiveCompare(temp1, temp2, pass1, pass2, levels, omitType);
			}
		}
		while (itr1.hasNext()) {
			temp1 = itr1.next();
			if (pass1.get(temp1.getNodeId()) == null) {
				level = new NodesLevel(temp1, null);
				levels.add(level);
				putIntoMap(pass1, level.getHighlightNodes1());
			}
		}
		while (itr2.hasNext()) {
			temp2 = itr2.next();
			if (pass2.get(temp2.getNodeId()) == null) {
				level = new NodesLevel(null, temp2);
				levels.add(level);
				putIntoMap(pass2, level.getHighlightNodes2());
			}
		}
	}

	/**
	 * Keys by node ID, so a node already present is overwritten and no duplicates build up.
	 */
	private static void putIntoMap(Map<String, Node> map, List<Node> nodes) {
		Iterator<Node> itr = nodes.iterator();
		Node node = null;
		while (itr.hasNext()) {
			node = itr.next();
			map.put(node.getNodeId(), node);
		}
	}

	private static NodesLevel compareNodes(Node node1, Node node2, boolean omitType) {
		// returns a level holding the differences, or null when the nodes are equal.
		List<Different> differents = new ArrayList<Different>();
		Different diff = compareName(node1, node2);
		if (diff != null) {
			differents.add(diff);
		}
		// With omitType true, nodes that differ only in type produce no level.
		if (!omitType) {
			diff = compareType(node1, node2);
			if (diff != null) {
				differents.add(diff);
			}
		}
		// compareAttr returns an empty list rather than null when it finds nothing or is turned
		// off, so addAll needs no check.
		List<Different> diffs = compareAttr(node1, node2);
		differents.addAll(diffs);
		if (differents.size() > 0) {
			NodesLevel level = new NodesLevel(node1, node2);
			level.setDifferents(differents);
			return level;
		}
		return null;
	}

	/**
	 * Reports a type difference only when the types differ and neither type is in the
	 * preference-driven exclusion list; for example, with APG_JOIN_NODE set to YES, a node of type
	 * "db2zos.nljoin" against one of type "db2zos.hsjoin" yields no difference.
	 */
	private static Different compareType(Node node1, Node node2) {
		Different diff = null;
		List<String> nonFilters = getNonFilterType();
		String type1 = getType(node1);
		String type2 = getType(node2);
		if (!type1.equals(type2) && !nonFilters.contains(type1) && !nonFilters.contains(type2)) {
			// For each node the message shows the descriptor name when present, otherwise the name
			// built by getNodeName.
			String diffMSG = GUIUtil.getOSCMessage("99010506", new String[] {
					node1.getDescriptor() != null ? node1.getDescriptor().getName() : getNodeName(node1), type1,
					node2.getDescriptor() != null ? node2.getDescriptor().getName() : getNodeName(node2), type2 });
			diff = new Different("TYPE", diffMSG);
		}
		return diff;
	}

	/**
	 * Descriptor-less nodes get "TEMP" when labelled TEMP and "N/A" otherwise, so two
	 * unlabelled-TEMP descriptor-less nodes compare equal on type whatever their labels.
	 */
	private static String getType(Node node) {
		if (node.getDescriptor() != null) {
			return node.getDescriptor().getType();
		} else {
			if ("TEMP".equals(node.getDisplayedLabel_A())) {// a node without descriptor
															// labelled TEMP is of TEMP type
				return "TEMP";
			}
		}
		return "N/A";
	}

	/**
	 * getNodeName always returns a built string, so the message shows both names upper-cased; the
	 * equality test itself is case-sensitive, so "t1" against "T1" is reported with both shown as
	 * "T1".
	 */
	private static Different compareName(Node node1, Node node2) {
		String name1 = getNodeName(node1);
		String name2 = getNodeName(node2);
		if (name1 == null || name2 == null || !name1.equals(name2)) {
			String diffMSG = GUIUtil.getOSCMessage("99010507", new String[] { name1.toUpperCase(),
					name2.toUpperCase() });
			Different diff = new Different("NAME", diffMSG);
			return diff;
		}
		return null;
	}

	/**
	 * Builds "qualifier.name": the qualifier is the first SCHEMA value, or the first CREATOR value
	 * when there is no SCHEMA, trimmed and followed by a dot; the name is the first NAME value or
	 * the displayed label. For example SCHEMA " ABC " and NAME "T1 " give "ABC.T1" after the final
	 * trim.
	 */
	private static String getNodeName(Node node) {
		StringBuilder sb = new StringBuilder();
		if (node.getDescriptor() != null) {// need to trim the schema name and
											// node name.
			if (node.getDescriptor().getDataByName("SCHEMA") != null) {
				sb.append(String.valueOf(node.getDescriptor().getDataByName("SCHEMA")
						.getDataValues().get(0)).trim()).append(".");
			} else if (node.getDescriptor().getDataByName("CREATOR") != null) {
				sb.append(String.valueOf(node.getDescriptor().getDataByName("CREATOR")
						.getDataValues().get(0)).trim()).append(".");
			}
			// Without a NAME entry the label is appended after any qualifier, so a descriptor with
			// SCHEMA but no NAME still gives "qualifier.label".
			if (node.getDescriptor().getDataByName("NAME") != null) {
				sb.append(node.getDescriptor().getDataByName("NAME").getDataValues().get(0));
			} else {
				sb.append(node.getDisplayedLabel_A());
			}
		} else {
			sb.append(node.getDisplayedLabel_A());
		}
		return sb.toString().trim();
	}

	/**
	 * Returns one difference per shared attribute whose first values differ, plus at most one per
	 * node listing attributes only that node has; empty when the preference turns the check off or
	 * either node lacks a descriptor.
	 */
	private static List<Different> compareAttr(Node node1, Node node2) {
		List<Different> diffs = new ArrayList<Different>();
		Properties props = PrefConfiguration.getAPGCompareConfiguration();
		// A YES value for APG_ATTRIBUTE_CHANGE skips attribute comparison; a missing or any other
		// value leaves it on.
		boolean attribute = stringToBoolean(props.getProperty("APG_ATTRIBUTE_CHANGE"));
		if (attribute)
			return diffs;
		if (node1.getDescriptor() == null || node2.getDescriptor() == null)
			return diffs;
		Different diff = null;
		String name1 = node1.getDescriptor().getName();
		String name2 = node2.getDescriptor().getName();
		Properties p1 = new Properties();
		Properties p2 = new Properties();
		// compare the attributes
		Datas datas = node1.getDescriptor().getDatas();
		DataIterator itr = datas.iterator();
		Data data = null;
		while (itr.hasNext()) {
			data = itr.next();
			// Each attribute maps to the string of its first value; one with no values is stored
			// as the string of the Data object's hash code instead. A later entry with the same
			// name overwrites an earlier one.
			p1.setProperty(data.getName(), data.getDataValues().size() > 0 ? String.valueOf(data
					.getDataValues().get(0)) : String.valueOf(data.hashCode()));
		}
		datas = node2.getDescriptor().getDatas();
		itr = datas.iterator();
		while (itr.hasNext()) {
			data = itr.next();
			p2.setProperty(data.getName(), data.getDataValues().size() > 0 ? String.valueOf(data
					.getDataValues().get(0)) : String.valueOf(data.hashCode()));
		}
		// These are live key views of p1 and p2, so the removeAll calls below also drop those
		// entries from the Properties; the values are not read after that point.
		Set keys1 = p1.keySet();
		Set keys2 = p2.keySet();
		List<String> nonFilters = getNonFilterAttribute();
		String v1, v2, key;
		Set<String> common = getCommonKeys(keys1, keys2);
		Iterator<String> cItr = common.iterator();
		while (cItr.hasNext()) {
			key = cItr.next();
			v1 = p1.getProperty(key, "");
			v2 = p2.getProperty(key, "");
			// TIMESTAMP and EXPLAINTIME are skipped here only; an excluded key present on just one
			// side still appears in the lists below.
			if (!nonFilters.contains(key) && !v1.equals(v2)) {
				String msg = GUIUtil.getOSCMessage("99010508", new String[] { key });
				diff = new Different("ATTRIBUTE", msg);
				diffs.add(diff);
			}
		}
		// Worked example: keys {A, B, C} against {B, C, D} give common {B, C}, then one message
		// naming A for node1 and one naming D for node2.
		keys1.removeAll(common);
		if (keys1.size() != 0) {
			String msg = GUIUtil.getOSCMessage("99010509",
					new String[] { name1, mergeAttributes(keys1) });
			diff = new Different("ATTRIBUTE", msg);
			diffs.add(diff);
		}
		keys2.removeAll(common);
		if (keys2.size() != 0) {
			String msg = GUIUtil.getOSCMessage("99010509",
					new String[] { name2, mergeAttributes(keys2) });
			diff = new Different("ATTRIBUTE", msg);
			diffs.add(diff);
		}
		return diffs;
	}

	/**
	 * Joins the keys with commas in the set's iteration order, so the order is not fixed; callers
	 * pass only non-empty sets, since an empty one would make deleteCharAt(-1) throw.
	 */
	private static String mergeAttributes(Set keys) {
		StringBuilder sb = new StringBuilder();
		Iterator itr = keys.iterator();
		while (itr.hasNext()) {
			Object str = itr.next();
			sb.append(str).append(",");
		}
		sb.deleteCharAt(sb.length() - 1);
		return sb.toString();
	}

	/**
	 * Builds a new intersection set and leaves both inputs untouched; the String cast holds
	 * because the keys come from setProperty.
	 */
	private static Set<String> getCommonKeys(Set keys1, Set keys2) {
		Set<String> common = new HashSet<String>();
		Iterator itr = keys1.iterator();
		String key;
		while (itr.hasNext()) {
			key = (String) itr.next();
			if (keys2.contains(key)) {
				common.add(key);
			}
		}
		return common;
	}

	/**
	 * Fetches the preference properties on every call, which is once per compared node pair. Each
	 * YES flag adds its items once per database prefix: objects give 6 names such as
	 * "db2zos.table", joins 12 and sorts 2, up to 20 in all.
	 */
	private static List<String> getNonFilterType() {
		Properties props = PrefConfiguration.getAPGCompareConfiguration();
		boolean object = stringToBoolean(props.getProperty("APG_OBJECT_NODE"));
		boolean join = stringToBoolean(props.getProperty("APG_JOIN_NODE"));
		boolean sort = stringToBoolean(props.getProperty("APG_SORT_NODE"));
		List<String> nonFilters = new ArrayList<String>();
		for (String db : databases) {
			if (object) {
				for (String item : objects) {
					nonFilters.add(new StringBuilder(String.valueOf(db)).append(".").append(item).toString());
				}
			}
			if (sort) {
				for (String item : sorts) {
					nonFilters.add(new StringBuilder(String.valueOf(db)).append(".").append(item).toString());
				}
			}
			if (join) {
				for (String item : joins) {
					nonFilters.add(new StringBuilder(String.valueOf(db)).append(".").append(item).toString());
				}
			}
		}
		return nonFilters;
	}

	/**
	 * Attributes whose values are never compared between nodes.
	 */
	private static List<String> getNonFilterAttribute() {
		List<String> nonFilters = new ArrayList<String>();
		nonFilters.add("TIMESTAMP");
		nonFilters.add("EXPLAINTIME");
		return nonFilters;
	}

	/**
	 * Only "YES" in any letter case is true; null, "Y" or "TRUE" give false.
	 */
	private static boolean stringToBoolean(String str) {
		if ("YES".equalsIgnoreCase(str)) {
			return true;
		} else
			return false;
	}

}
