package com.ibm.datatools.dsoe.vph.joinsequence.core;

import com.ibm.datatools.dsoe.explain.luw.ExplainArgument;
import com.ibm.datatools.dsoe.explain.luw.ExplainInfo;
import com.ibm.datatools.dsoe.explain.luw.ExplainObject;
import com.ibm.datatools.dsoe.explain.luw.ExplainOperator;
import com.ibm.datatools.dsoe.explain.luw.ExplainStatement;
import com.ibm.datatools.dsoe.explain.luw.ExplainStream;
import com.ibm.datatools.dsoe.explain.luw.Index;
import com.ibm.datatools.dsoe.explain.luw.TableRef;
import com.ibm.datatools.dsoe.explain.luw.constants.ArgumentType;
import com.ibm.datatools.dsoe.explain.luw.constants.ElementType;
import com.ibm.datatools.dsoe.explain.luw.constants.OperatorType;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainArgumentIterator;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainStreamIterator;
import com.ibm.datatools.dsoe.explain.luw.list.TableRefIterator;
import com.ibm.datatools.dsoe.vph.joinsequence.core.exception.JoinSequenceGenerationException;
import com.ibm.datatools.dsoe.vph.joinsequence.core.model.DBPlatform;
import com.ibm.datatools.dsoe.vph.joinsequence.core.model.IJoinSequence;
import com.ibm.datatools.dsoe.vph.joinsequence.core.model.IJoinSequenceNode;
import com.ibm.datatools.dsoe.vph.joinsequence.core.model.impl.AtomicPropertyImpl;
import com.ibm.datatools.dsoe.vph.joinsequence.core.model.impl.JoinSequenceImpl;
import com.ibm.datatools.dsoe.vph.joinsequence.core.model.impl.OperatorNodeImpl;
import com.ibm.datatools.dsoe.vph.joinsequence.core.model.impl.PropertySetImpl;
import com.ibm.datatools.dsoe.vph.joinsequence.core.model.impl.QueryBlockImpl;
import com.ibm.datatools.dsoe.vph.joinsequence.core.model.impl.TableReferenceNodeImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Makes the join sequence of a statement explained on DB2 for LUW: one query block (IDENTIFILER: ID 1)
 * whose root is the plan's top operator. Each operator is an operator node (OPERATOR_ID, OPERATOR_TYPE; TQREAD and
 * TQSEND of table queues; its inputs as children, outer input first); a table scan of a table, an
 * index scan, and a fetch through an index scan are one table reference node (IDENTIFILER: ID (the
 * correlation name), TBSCHEMA, TBNAME; ACCESS: ACCESS_TYPE, INDEXONLY, INDEXES; ACCESS.PREFETCH;
 * OUTPUT_STREAM: the columns it passes up).
 */
public class LUWJoinSequenceGenerator implements IJoinSequenceGenerator {

	public IJoinSequence generate(Object explainInfo) throws JoinSequenceGenerationException {
		if (!(explainInfo instanceof ExplainInfo) || ((ExplainInfo) explainInfo).getExplainStatement() == null)
			throw new JoinSequenceGenerationException(new IllegalArgumentException("No explained statement to make a join sequence of."));
		ExplainStatement stmt = ((ExplainInfo) explainInfo).getExplainStatement();
		JoinSequenceImpl sequence = new JoinSequenceImpl(DBPlatform.DB2LUW);
		QueryBlockImpl block = new QueryBlockImpl("qb1");
		// the block's identifier set (plan lockdown reads its UNCERTAIN flag; none here: the block is certain)
		PropertySetImpl identifier = new PropertySetImpl("IDENTIFILER");
		identifier.getProperties().add(new AtomicPropertyImpl("IDENTIFILER.ID", "1"));
		block.getProperties().add(identifier);
		try {
			if (stmt.getTopOperator() != null)
				block.getChildren().add(node(stmt, stmt.getTopOperator(), null));
		} catch (RuntimeException e) {
			throw new JoinSequenceGenerationException(e);
		}
		sequence.getQueryBlocks().add(block);
		return sequence;
	}

	/** the node of an operator whose output goes up the stream out (null for the top operator) */
	private IJoinSequenceNode node(ExplainStatement stmt, ExplainOperator op, ExplainStream out) {
		List<ExplainStream> inputs = inputs(op);
		String type = op.getType() == null ? "" : op.getType().toString();
		ExplainObject table = null;
		ExplainObject index = null;
		String indexOnly = "N";
		if (OperatorType.TBSCAN.toString().equals(type) && inputs.size() == 1) {
			table = object(inputs.get(0));
		} else if (OperatorType.IXSCAN.toString().equals(type) && inputs.size() == 1) {
			index = object(inputs.get(0));
			indexOnly = "Y";
		} else if (OperatorType.FETCH.toString().equals(type)) {
			for (ExplainStream in : inputs) {
				if (object(in) != null)
					table = object(in);
				else if (in.getSource() instanceof ExplainOperator
						&& ((ExplainOperator) in.getSource()).getType() == OperatorType.IXSCAN
						&& inputs((ExplainOperator) in.getSource()).size() == 1)
					index = object(inputs((ExplainOperator) in.getSource()).get(0));
			}
			if (table == null || index == null)
				table = index = null;
		}
		if (table != null || index != null) {
			String accessType = table != null && index == null ? OperatorType.TBSCAN.toString()
					: OperatorType.IXSCAN.toString();
			return tableReference(stmt, op, out, table, index, accessType, indexOnly);
		}

		OperatorNodeImpl node = new OperatorNodeImpl("n" + op.getID());
		node.getProperties().add(new AtomicPropertyImpl("OPERATOR_ID", String.valueOf(op.getID())));
		node.getProperties().add(new AtomicPropertyImpl("OPERATOR_TYPE", type));
		if (OperatorType.TQ.toString().equals(type)) {
			addArgument(node, op, ArgumentType.TQREAD, "TQREAD");
			addArgument(node, op, ArgumentType.TQSEND, "TQSEND");
		}
		for (ExplainStream in : inputs) {
			if (in.getSource() instanceof ExplainOperator)
				node.getChildren().add(node(stmt, (ExplainOperator) in.getSource(), in));
			else if (object(in) != null)
				node.getChildren().add(tableReference(stmt, op, in, object(in), null, type, "N"));
		}
		return node;
	}

	/** the input streams of the operator, the outer operator's first */
	private static List<ExplainStream> inputs(ExplainOperator op) {
		List<ExplainStream> inputs = new ArrayList<ExplainStream>();
		if (op.getInputStreams() == null)
			return inputs;
		for (ExplainStreamIterator it = op.getInputStreams().iterator(); it.hasNext();) {
			ExplainStream s = it.next();
			if (op.getOuterExpOperator() != null && s.getSource() == op.getOuterExpOperator())
				inputs.add(0, s);
			else
				inputs.add(s);
		}
		return inputs;
	}

	/** the table or index a stream comes from, or null when it comes from an operator */
	private static ExplainObject object(ExplainStream s) {
		if (s.getSourceType() == ElementType.DATAOBJECT && s.getSource() instanceof ExplainObject)
			return (ExplainObject) s.getSource();
		return null;
	}

	private TableReferenceNodeImpl tableReference(ExplainStatement stmt, ExplainOperator op, ExplainStream out,
			ExplainObject table, ExplainObject index, String accessType, String indexOnly) {
		List<String> columns = columns(out);
		String corr = correlation(columns);
		if (table == null)
			table = tableOf(stmt, corr);
		String schema;
		String name;
		if (table != null) {
			schema = table.getSchema();
			name = table.getName();
		} else {
			// an index scan whose correlation names no table reference: the index's table
			Index ix = index.getReferencedIndex();
			schema = ix != null && ix.getTable() != null ? ix.getTable().getSchema() : index.getSchema();
			name = ix != null && ix.getTable() != null ? ix.getTable().getName() : index.getName();
		}

		TableReferenceNodeImpl node = new TableReferenceNodeImpl("t" + op.getID());
		PropertySetImpl identifier = new PropertySetImpl("IDENTIFILER");
		if (corr != null)
			identifier.getProperties().add(new AtomicPropertyImpl("IDENTIFILER.ID", corr));
		identifier.getProperties().add(new AtomicPropertyImpl("IDENTIFILER.TBSCHEMA", trim(schema)));
		identifier.getProperties().add(new AtomicPropertyImpl("IDENTIFILER.TBNAME", trim(name)));
		node.getProperties().add(identifier);

		PropertySetImpl access = new PropertySetImpl("ACCESS");
		access.getProperties().add(new AtomicPropertyImpl("ACCESS.ACCESS_TYPE", accessType));
		access.getProperties().add(new AtomicPropertyImpl("ACCESS.INDEXONLY", indexOnly));
		if (index != null) {
			PropertySetImpl indexes = new PropertySetImpl("ACCESS.INDEXES");
			PropertySetImpl ix = new PropertySetImpl("ACCESS.INDEXES.INDEX");
			ix.getProperties().add(new AtomicPropertyImpl("ACCESS.INDEXES.INDEX.SCHEMA", trim(index.getSchema())));
			ix.getProperties().add(new AtomicPropertyImpl("ACCESS.INDEXES.INDEX.NAME", trim(index.getName())));
			indexes.getProperties().add(ix);
			access.getProperties().add(indexes);
		}
		node.getProperties().add(access);
		addArgument(node, op, ArgumentType.PREFETCH, "ACCESS.PREFETCH");

		PropertySetImpl output = new PropertySetImpl("OUTPUT_STREAM");
		for (String c : columns)
			output.getProperties().add(new AtomicPropertyImpl("OUTPUT_STREAM.COLUMN", c));
		node.getProperties().add(output);
		return node;
	}

	/** the table a correlation name stands for in the statement, or null */
	private static ExplainObject tableOf(ExplainStatement stmt, String corr) {
		if (corr == null || stmt.getTableRefs() == null)
			return null;
		for (TableRefIterator it = stmt.getTableRefs().iterator(); it.hasNext();) {
			TableRef ref = it.next();
			if (corr.equals(ref.getCorrName()))
				return ref.getExplainObject();
		}
		return null;
	}

	/** the columns of a stream ("+Q1.C1+Q1.C2": Q1.C1, Q1.C2; sort order marks dropped) */
	private static List<String> columns(ExplainStream s) {
		List<String> columns = new ArrayList<String>();
		if (s == null || s.getColumnNames() == null)
			return columns;
		for (String c : s.getColumnNames().split("[+-]")) {
			c = c.replaceAll("\\(A\\)|\\(D\\)", "").trim();
			if (c.length() > 0)
				columns.add(c);
		}
		return columns;
	}

	/** the correlation name the columns are qualified with, or null */
	private static String correlation(List<String> columns) {
		for (String c : columns)
			if (c.indexOf('.') > 0)
				return c.substring(0, c.indexOf('.'));
		return null;
	}

	private static void addArgument(com.ibm.datatools.dsoe.vph.joinsequence.core.model.impl.JoinSequenceNodeImpl node,
			ExplainOperator op, ArgumentType type, String name) {
		if (op.getExplainArguments() == null)
			return;
		for (ExplainArgumentIterator it = op.getExplainArguments().iterator(); it.hasNext();) {
			ExplainArgument a = it.next();
			if (a.getType() == type) {
				node.getProperties().add(new AtomicPropertyImpl(name, trim(a.getValue())));
				return;
			}
		}
	}

	private static String trim(String s) {
		return s == null ? "" : s.trim();
	}
}
