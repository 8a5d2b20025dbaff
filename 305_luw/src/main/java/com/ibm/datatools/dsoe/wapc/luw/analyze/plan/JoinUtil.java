package com.ibm.datatools.dsoe.wapc.luw.analyze.plan;

import com.ibm.datatools.dsoe.explain.luw.constants.OperatorType;
import com.ibm.datatools.dsoe.explain.luw.constants.TableType;
import com.ibm.datatools.dsoe.vph.joinsequence.core.model.IAtomicProperty;
import com.ibm.datatools.dsoe.vph.joinsequence.core.model.IJoinSequenceNode;
import com.ibm.datatools.dsoe.vph.joinsequence.core.model.IOperatorNode;
import com.ibm.datatools.dsoe.vph.joinsequence.core.model.IProperty;
import com.ibm.datatools.dsoe.vph.joinsequence.core.model.IPropertySet;
import com.ibm.datatools.dsoe.vph.joinsequence.core.model.IQueryBlock;
import com.ibm.datatools.dsoe.vph.joinsequence.core.model.ITableReferenceNode;
import com.ibm.datatools.dsoe.wapc.common.api.Join;
import com.ibm.datatools.dsoe.wapc.common.api.JoinOperand;
import com.ibm.datatools.dsoe.wapc.common.result.JoinImpl;
import com.ibm.datatools.dsoe.wapc.common.result.JoinOperandImpl;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Properties;

/**
 * Static helpers that turn join sequence graph nodes into JoinOperandImpl and JoinImpl records,
 * and those records into TableOperandDescriptor objects.
 */
public class JoinUtil {

	/**
	 * Copies table identity and access details from the node's IDENTIFILER and ACCESS property
	 * sets into the operand's table properties. It then attaches the operand to the join as outer
	 * or inner.
	 */
	public static void extractJoinOperandAttribute(JoinOperandImpl operand,
			ITableReferenceNode node, Join join) {

		operand.setJoinSequenceNodeID(node.getId());

		IPropertySet set = (IPropertySet) node.getPropertyByName("IDENTIFILER"); //$NON-NLS-1$
		IAtomicProperty ap = null;
		if (set != null) {
			ap = (IAtomicProperty) set.findPropertyByName("IDENTIFILER.ID"); //$NON-NLS-1$
			if (ap != null) {
				operand.setCorrelationName(ap.getValue());
			}

			ap = (IAtomicProperty) set.findPropertyByName("IDENTIFILER.TBTYPE"); //$NON-NLS-1$
			if (ap != null) {
				operand.getTableProperties().put("TABLE_TYPE", ap.getValue()); //$NON-NLS-1$
			}

			ap = (IAtomicProperty) set.findPropertyByName("IDENTIFILER_BASETABLEMAPPED"); //$NON-NLS-1$
			if (ap != null) {
				operand.getTableProperties().put("BASETABLEMAPPED", ap.getValue()); //$NON-NLS-1$
			}

			ap = (IAtomicProperty) set.findPropertyByName("IDENTIFILER_FACT"); //$NON-NLS-1$
			if (ap != null) {
				operand.getTableProperties().put("IS_FACT_TABLE", ap.getValue()); //$NON-NLS-1$
			}

			ap = (IAtomicProperty) set.findPropertyByName("IDENTIFILER_DIMENSION"); //$NON-NLS-1$
			if (ap != null) {
				operand.getTableProperties().put("IS_DIMENSION_TABLE", ap.getValue()); //$NON-NLS-1$
			}

			ap = (IAtomicProperty) set.findPropertyByName("IDENTIFILER.TBSCHEMA"); //$NON-NLS-1$
			String schema = ""; //$NON-NLS-1$
			if (ap != null) {
				schema = ap.getValue();
			}

			ap = (IAtomicProperty) set.findPropertyByName("IDENTIFILER.TBNAME"); //$NON-NLS-1$
			String tbname = ""; //$NON-NLS-1$
			if (ap != null) {
				tbname = ap.getValue();
			}
			// A missing part becomes empty, so a node with only TBNAME T1 yields the name ".T1".
			operand.setTableName(schema + "." + tbname); //$NON-NLS-1$

			ap = (IAtomicProperty) set.findPropertyByName("IDENTIFILER.COLUMN_ORGANIZED");
			// Defaults to "N" when absent; the TBSCAN override below relies on this value.
			String columnOrganized = "N";
			if (ap != null) {
				columnOrganized = ap.getValue();
			}
			operand.getTableProperties().setProperty("IS_COLUMN_ORGANIZED", columnOrganized);
		}

		set = (IPropertySet) node.getPropertyByName("ACCESS"); //$NON-NLS-1$
		if (set != null) {
			ap = (IAtomicProperty) set.findPropertyByName("ACCESS.ACCESS_TYPE"); //$NON-NLS-1$
			if (ap != null) {
				operand.getTableProperties().put("ACCESS_TYPE", ap.getValue()); //$NON-NLS-1$
			}

			ap = (IAtomicProperty) set.findPropertyByName("ACCESS.INDEXONLY"); //$NON-NLS-1$
			if (ap != null) {
				operand.getTableProperties().put("INDEX_ONLY", ap.getValue()); //$NON-NLS-1$
			}

			ap = (IAtomicProperty) set.findPropertyByName("ACCESS.NONMATCHINGINDEX"); //$NON-NLS-1$
			if (ap != null) {
				operand.getTableProperties().put("NON_MATCHING", ap.getValue()); //$NON-NLS-1$
			}

			// The set variable is reused for the INDEXES subset and for each index entry, which is
			// why ACCESS is fetched again afterwards.
			set = (IPropertySet) set.findPropertyByName("ACCESS.INDEXES"); //$NON-NLS-1$
			if (set != null) {
				List<IProperty> indexes = set.getProperties();
				String ixNames = ""; //$NON-NLS-1$
				for (IProperty p : indexes) {
					set = (IPropertySet) p;
					ap = (IAtomicProperty) set.findPropertyByName("ACCESS.INDEXES.INDEX.SCHEMA"); //$NON-NLS-1$
					if (ap != null) {
						String ixName = ap.getValue();
						ap = (IAtomicProperty) set.findPropertyByName("ACCESS.INDEXES.INDEX.NAME"); //$NON-NLS-1$
						// Entries without a schema are skipped. For indexes S.IX1 and S.IX2 the
						// string is built as ",S.IX1,S.IX2", and the substring below removes the
						// leading comma to give "S.IX1,S.IX2".
						ixName = ixName + "." + ap.getValue(); //$NON-NLS-1$
						ixNames += ("," + ixName); //$NON-NLS-1$
					}
				}
				ixNames = ixNames.substring(1, ixNames.length());
				operand.getTableProperties().put("INDEX_NAME", ixNames); //$NON-NLS-1$
			}

			// Fetched again because set now points at the last index entry, not at ACCESS.
			set = (IPropertySet) node.getPropertyByName("ACCESS"); //$NON-NLS-1$
			ap = (IAtomicProperty) set.findPropertyByName("ACCESS.SORTED"); //$NON-NLS-1$
			if (ap != null) {
				operand.getTableProperties().put("SORT", ap.getValue()); //$NON-NLS-1$
			}
		}

		// Runs after the ACCESS values, so for column-organized tables it overrides any access
		// type read above.
		if ("Y".equals(operand.getTableProperties().getProperty("IS_COLUMN_ORGANIZED"))) {
			operand.getTableProperties().setProperty("ACCESS_TYPE", "TBSCAN");
		}

		set = (IPropertySet) node.getPropertyByName("OUTPUT_STREAM"); //$NON-NLS-1$
		if (set != null) {
			List<IProperty> cols = set.getProperties();
			List<String> columns = new ArrayList<String>();

			for (IProperty c : cols) {
				columns.add(((IAtomicProperty) c).getValue());
			}

			operand.getTableProperties().put("OUTPUT_STREAM_COLUMNS", columns); //$NON-NLS-1$
		}

		// Unlike the other access values, PREFETCH is looked up directly on the node and not
		// inside the ACCESS set.
		ap = (IAtomicProperty) node.getPropertyByName("ACCESS.PREFETCH"); //$NON-NLS-1$
		if (ap != null) {
			operand.getTableProperties().put("PREFETCH", ap.getValue()); //$NON-NLS-1$
		}

		setOperandToJoin(join, operand);
	}

	/**
	 * Records the operator's ID and type for an operand that is another operator rather than a
	 * table, then attaches it to the join.
	 */
	public static void extractOperatorOperandAttribute(JoinOperandImpl operand,
			IOperatorNode node, JoinImpl join) {
		operand.setJoinSequenceNodeID(node.getId());
		IAtomicProperty ap = (IAtomicProperty) node.getPropertyByName("OPERATOR_ID"); //$NON-NLS-1$
		if (ap != null) {
			operand.setJoinOperatorID(ap.getValue());
		}

		ap = (IAtomicProperty) node.getPropertyByName("OPERATOR_TYPE"); //$NON-NLS-1$
		if (ap != null) {
			operand.setJoinOperatorType(ap.getValue());
		}

		setOperandToJoin(join, operand);
	}

	/**
	 * Like the operator case, but also tags the operand as a TEMP source. It gives it the TEMP
	 * table name only when an OPERATOR_ID is present.
	 */
	public static void extractTEMPOperandAttribute(JoinOperandImpl operand,
			IOperatorNode node, JoinImpl join) {
		operand.setJoinSequenceNodeID(node.getId());
		IAtomicProperty ap = (IAtomicProperty) node.getPropertyByName("OPERATOR_ID"); //$NON-NLS-1$
		if (ap != null) {
			operand.setJoinOperatorID(ap.getValue());
			operand.setTableName(OperatorType.TEMP.toString());
		}

		ap = (IAtomicProperty) node.getPropertyByName("OPERATOR_TYPE"); //$NON-NLS-1$
		if (ap != null) {
			operand.setJoinOperatorType(ap.getValue());
		}

		ap = (IAtomicProperty) node.getPropertyByName("CSETEMP"); //$NON-NLS-1$
		if (ap != null) {
			operand.getTableProperties().put("IS_CSE", ap.getValue()); //$NON-NLS-1$
		}

		// Always set; setTableOperandDescriptor turns this "Y" into the descriptor's TEMP flag.
		operand.getTableProperties().put("TEMP_SOURCE", "Y"); //$NON-NLS-1$

		setOperandToJoin(join, operand);
	}

	/**
	 * JOIN_TYPE falls back to "I" when the node has none.
	 */
	public static void extractJoinAttribute(JoinImpl join, IOperatorNode node) {
		join.setJoinSequenceNodeID(node.getId());
		IAtomicProperty ap = (IAtomicProperty) node.getPropertyByName("JOIN_TYPE");
		if (ap != null) {
			join.setJoinType(ap.getValue());
		}
		else {
			join.setJoinType("I"); //$NON-NLS-1$
		}

		ap = (IAtomicProperty) node.getPropertyByName("OPERATOR_ID"); //$NON-NLS-1$
		if (ap != null) {
			join.setOperatorID(ap.getValue());
		}

		ap = (IAtomicProperty) node.getPropertyByName("OPERATOR_TYPE"); //$NON-NLS-1$
		if (ap != null) {
			join.setJoinMethod(ap.getValue());
		}

		if (OperatorType.ZZJOIN.toString().equals(join.getJoinMethod())) {
			// priority 1 use the ZZJOIN type to detect if it is star join
			join.setStarJoin(true);
		}

		// When present, STARJOIN decides the flag and can clear a star join set by the ZZJOIN
		// check above.
		ap = (IAtomicProperty) node.getPropertyByName("STARJOIN"); //$NON-NLS-1$
		if (ap != null) {
			join.setStarJoin(ap.getValue().equalsIgnoreCase("TRUE"));
		}

	}

	/**
	 * Marks the operand as fed through a TQ operator, keeping the read and send types when the
	 * node has them.
	 */
	public static void extractTQAttributes(JoinOperandImpl operand, IOperatorNode node) {
		operand.getTableProperties().put("TQ", "Y");
		IAtomicProperty ap = (IAtomicProperty) node.getPropertyByName("TQREAD");
		if (ap != null) {
			operand.getTableProperties().put("TQ_READ_TYPE", ap.getValue());
		}
		ap = (IAtomicProperty) node.getPropertyByName("TQSEND");
		if (ap != null) {
			operand.getTableProperties().put("TQ_SEND_TYPE", ap.getValue());
		}
	}

	/**
	 * Fills the join by operand count: with none the operand becomes outer, with one it becomes
	 * inner, and further operands are not attached. A null join is ignored.
	 */
	private static void setOperandToJoin(Join join, JoinOperand operand) {
		if (join == null) {
			return;
		}
		JoinImpl joinImp = (JoinImpl) join;
		List<JoinOperand> ops = joinImp.getOperands();
		if (ops.size() == 0) {
			joinImp.setOuterOperand(operand);
		}
		else if (ops.size() == 1) {
			joinImp.setInnerOperand(operand);
		}
	}

	/**
	 * Builds the descriptor from the operand's table properties. Flags are true only for the exact
	 * strings "Y" or "TRUE", so a missing property gives false.
	 */
	public static void setTableOperandDescriptor(TableOperandDescriptor tableOperandDesc,
			JoinOperandImpl operand, Join join) {
		tableOperandDesc.setId(operand.getJoinSequenceNodeID());
		tableOperandDesc.setTableName(operand.getTableName());
		tableOperandDesc.setqName(operand.getCorrelationName());
		tableOperandDesc.setTableType(operand.getTableProperties().getProperty("TABLE_TYPE")); //$NON-NLS-1$
		tableOperandDesc.setCSE("TRUE".equals(operand.getTableProperties().getProperty("IS_CSE")));
		tableOperandDesc.setColumnOrganized("Y".equals(operand.getTableProperties().getProperty("IS_COLUMN_ORGANIZED")));
		tableOperandDesc.setTEMP("Y".equals(operand.getTableProperties().getProperty("TEMP_SOURCE")));
		tableOperandDesc.setSort("Y".equals(operand.getTableProperties().getProperty("SORT")));
		tableOperandDesc.setOperatorID(operand.getJoinOperatorID());
		Properties props = operand.getTableProperties();
		// Concatenating with "" turns a missing value into the text "null", not a Java null;
		// PREFETCH below works the same way.
		tableOperandDesc.setAccessType(props.get("ACCESS_TYPE") + ""); //$NON-NLS-1$
		tableOperandDesc.setDimentionTable("Y".equals(props.get("IS_DIMENSION_TABLE")));
		tableOperandDesc.setFactTable("Y".equals(props.get("IS_FACT_TABLE")));
		// Null when INDEX_NAME is missing, so no index list is set in that case.
		String indexes = props.getProperty("INDEX_NAME"); //$NON-NLS-1$
		if (indexes != null) {
			List<String> ixList = new ArrayList<String>();
			// Splits the list built in extractJoinOperandAttribute, so "S.IX1,S.IX2" becomes two
			// entries.
			String[] arr = indexes.split(",");
			for (String index : arr) {
				ixList.add(index);
			}
			tableOperandDesc.setIndexNames(ixList);
		}
		tableOperandDesc.setIndexOnly("Y".equals(props.get("INDEX_ONLY")));
		tableOperandDesc.setMQT((props.get("TABLE_TYPE") + "").equals(TableType.MQT.toString()));
		if (tableOperandDesc.isMQT()) {
			tableOperandDesc.setMQTName(tableOperandDesc.getTableName());
		}

		tableOperandDesc.setNonMatching("Y".equals(props.get("NON_MATCHING")));
		if (props.get("OUTPUT_STREAM_COLUMNS") != null) {
			tableOperandDesc.setOutputStreamColumns((List<String>) props
					.get("OUTPUT_STREAM_COLUMNS")); //$NON-NLS-1$
		}
		tableOperandDesc.setPrefetch(props.get("PREFETCH") + ""); //$NON-NLS-1$
		// For a star join, the fact and dimension flags read from properties are replaced. The
		// operand counts as fact only when its name equals the join's fact table name.
		if (join != null) {
			tableOperandDesc.setOuterTable(join.getOuterOperand() == operand);
			tableOperandDesc.setInnerTable(join.getInnerOperand() == operand);
			if (join.isStarJoin()) {
				if (join.getFactTable().getTableName().equals(operand.getTableName())) {
					tableOperandDesc.setFactTable(true);
					tableOperandDesc.setDimentionTable(false);
				}
				else {
					tableOperandDesc.setFactTable(false);
					tableOperandDesc.setDimentionTable(true);
				}
			}
		}

		tableOperandDesc.setTQ("Y".equals(operand.getTableProperties().get("TQ") + ""));
		if (tableOperandDesc.isTQ()) {
			tableOperandDesc.setTqReadType(operand.getTableProperties().get("TQ_READ_TYPE") + "");
			tableOperandDesc.setTqSendType(operand.getTableProperties().get("TQ_SEND_TYPE") + "");
		}

		// The TEMP source is recorded as a placeholder descriptor carrying only its ID.
		if (getTEMPSourceRef(operand) != null) {
			TableOperandDescriptor mockSrc = new TableOperandDescriptor();
			mockSrc.setId(getTEMPSourceRef(operand));
			tableOperandDesc.setSourceTable4Temp(mockSrc);
		}
	}

	/**
	 * The key is the table name for table operands and "TEMP" plus the operator ID otherwise, for
	 * example "TEMP5". After the key check, the node ID is matched against descriptors in every
	 * list of the map, not only that key's list.
	 */
	public static boolean isTableReferenceExists(JoinOperand operand,
			LinkedHashMap<String, List<TableOperandDescriptor>> map) {
		String tbName = (operand.getType().equals(JoinOperand.Type.TABLE) ? operand.getTableName()
				: ("TEMP" + (operand.getJoinOperatorID()))); //$NON-NLS-1$
		if (!map.containsKey(tbName)) {
			return false;
		}
		String id = operand.getJoinSequenceNodeID();

		for (List<TableOperandDescriptor> list : map.values()) {
			for (TableOperandDescriptor td : list) {
				if (id.equals(td.getId()))
					return true;
			}
		}

		return false;
	}

	/**
	 * A node with a null or empty child list counts as a leaf.
	 */
	public static boolean isLeaf(IOperatorNode root) {
		if (root.getChildren() == null || root.getChildren().size() == 0) {
			return true;
		}
		return false;
	}

	/**
	 * True only when the IDENTIFILER_FACT value is exactly "Y"; a missing set or property gives
	 * false.
	 */
	public static boolean isFactTable(ITableReferenceNode tnode) {
		IPropertySet set = (IPropertySet) tnode.getPropertyByName("IDENTIFILER"); //$NON-NLS-1$
		if (set != null) {

			IAtomicProperty ap = (IAtomicProperty) set.findPropertyByName("IDENTIFILER_FACT"); //$NON-NLS-1$
			if (ap != null) {
				return "Y".equals(ap.getValue() + ""); //$NON-NLS-1$
			}
		}
		return false;
	}

	public static boolean isDimensionTable(ITableReferenceNode tnode) {
		IPropertySet set = (IPropertySet) tnode.getPropertyByName("IDENTIFILER"); //$NON-NLS-1$
		if (set != null) {

			IAtomicProperty ap = (IAtomicProperty) set.findPropertyByName("IDENTIFILER_DIMENSION"); //$NON-NLS-1$
			if (ap != null) {
				return "Y".equals(ap.getValue());
			}
		}
		return false;
	}

	/**
	 * Builds "schema.name" the same way as extractJoinOperandAttribute, but returns null when the
	 * node has no IDENTIFILER set.
	 */
	public static String getTableName(ITableReferenceNode tnode) {
		IPropertySet set = (IPropertySet) tnode.getPropertyByName("IDENTIFILER"); //$NON-NLS-1$
		if (set != null) {

			IAtomicProperty ap = (IAtomicProperty) set.findPropertyByName("IDENTIFILER.TBSCHEMA"); //$NON-NLS-1$
			String schema = ""; //$NON-NLS-1$
			if (ap != null) {
				schema = ap.getValue();
			}

			ap = (IAtomicProperty) set.findPropertyByName("IDENTIFILER.TBNAME"); //$NON-NLS-1$
			String tbname = ""; //$NON-NLS-1$
			if (ap != null) {
				tbname = ap.getValue();
			}
			return schema + "." + tbname; //$NON-NLS-1$

		}
		return null;
	}

	/**
	 * Finds the table actually read by an operator by skipping the children that are subquery
	 * links. It returns the first table under the first remaining child, or null when there are no
	 * links or no other children.
	 */
	public static IJoinSequenceNode getRealAccessedNode(IJoinSequenceNode node) {

		IPropertySet set = (IPropertySet) node.getPropertyByName("SUBQUERY_LINKS"); //$NON-NLS-1$
		String subqueryIds = ""; //$NON-NLS-1$

		if (set == null) {
			return null;
		}

		List<IProperty> subblocks = set.getProperties();
		for (IProperty p : subblocks) {
			IAtomicProperty ap = (IAtomicProperty) p;
			if (ap != null && ("SUBQUERY_LINKS.LINK".equals(p.getName() + ""))) { //$NON-NLS-1$
				String subId = ap.getValue();
				// With links 3 and 7 the string becomes ",3,7".
				subqueryIds += ("," + subId); //$NON-NLS-1$
			}
		}

		List<IJoinSequenceNode> candidates = new ArrayList<IJoinSequenceNode>();
		if (node instanceof IOperatorNode) {
			List<IJoinSequenceNode> childrens = node.getChildren();
			for (IJoinSequenceNode n : childrens) {
				// Whole-ID match on the comma-joined IDs, using the commas as delimiters.
				if ((subqueryIds + ",").indexOf("," + n.getId() + ",") < 0) { //$NON-NLS-1$ //$NON-NLS-2$
					candidates.add(n);
				}
			}
		}

		if (candidates.size() < 1) {
			return null;
		}

		// The loop returns on its first pass, so only the first candidate is used.
		for (IJoinSequenceNode n : candidates) {
			return getFirstTable(n);
		}
		return null;
	}

	/**
	 * Descends depth-first through the first child at each level until it reaches a table
	 * reference; an empty child list or any other node type gives null.
	 */
	public static ITableReferenceNode getFirstTable(IJoinSequenceNode root) {
		if (root instanceof ITableReferenceNode) {
			return (ITableReferenceNode) root;
		}
		else if (root instanceof IOperatorNode) {
			List<IJoinSequenceNode> children = ((IOperatorNode) root).getChildren();
			for (IJoinSequenceNode n : children) {
				return getFirstTable(n);
			}
		}
		else if (root instanceof IQueryBlock) {
			List<IJoinSequenceNode> children = ((IQueryBlock)root).getChildren();
			for (IJoinSequenceNode n : children) {
				return getFirstTable(n);
			}
		}
		return null;
	}

	/**
	 * Returns the TEMP_SOURCE_ID property as text, or null when either the property or the whole
	 * property set is missing.
	 */
	public static String getTEMPSourceRef(JoinOperandImpl operand) {
		if (operand.getTableProperties() == null) {
			return null;
		}

		Object source = operand.getTableProperties().get("TEMP_SOURCE_ID"); //$NON-NLS-1$
		if (source == null) {
			return null;
		}

		return source + ""; //$NON-NLS-1$
	}

	/**
	 * Returns an empty string, not null, when the node has no OPERATOR_TYPE.
	 */
	public static String getOperatorType(IJoinSequenceNode node) {
		IAtomicProperty typeProperty = (IAtomicProperty) node.getPropertyByName("OPERATOR_TYPE"); //$NON-NLS-1$
		if (typeProperty != null) {
			return typeProperty.getValue();
		}
		return ""; //$NON-NLS-1$
	}

	/**
	 * Walks up through query-block parents until it meets an operator parent. The TQ attributes
	 * are copied only when that operator is a TQ; any other parent stops the search.
	 */
	public static void findBackTQ(IJoinSequenceNode root, JoinOperandImpl operand) {

		IJoinSequenceNode parent = root.getParent();
		if (parent instanceof IOperatorNode) {
			String type = JoinUtil.getOperatorType(parent);
			if (type.equals(OperatorType.TQ.toString())) {
				JoinUtil.extractTQAttributes(operand, (IOperatorNode) parent);
			}
		}
		else if (parent instanceof IQueryBlock) {
			findBackTQ(parent, operand);
		}

	}
}
