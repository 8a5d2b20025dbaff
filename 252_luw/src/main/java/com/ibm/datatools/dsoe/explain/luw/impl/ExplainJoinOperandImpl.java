package com.ibm.datatools.dsoe.explain.luw.impl;

import com.ibm.datatools.dsoe.explain.luw.ExplainJoinOperand;
import com.ibm.datatools.dsoe.explain.luw.ExplainObject;
import com.ibm.datatools.dsoe.explain.luw.ExplainOperator;
import com.ibm.datatools.dsoe.explain.luw.ExplainStream;
import com.ibm.datatools.dsoe.explain.luw.TableAccessMethod;
import com.ibm.datatools.dsoe.explain.luw.constants.ElementType;
import com.ibm.datatools.dsoe.explain.luw.constants.ExplainOperandType;
import com.ibm.datatools.dsoe.explain.luw.helper.ExplainHelper;

/**
 * A join leg as the plan summary gathers it: the stream into the join is set, the operand
 * operator is found below it (ExplainHelper.findOperandInJoin), then analyzeJoinOperand tells
 * whether the operator reads a table object.
 */
public class ExplainJoinOperandImpl implements ExplainJoinOperand {

	private ExplainStream outStream;
	private ExplainOperator operator;
	private ExplainOperandType operandType;
	private Object operandObject;
	private ExplainStream streamFromObject;
	private TableAccessMethod joinTableAccessMethod;

	public ExplainStream getOutStream() {
		return outStream;
	}

	public void setOutStream(ExplainStream outStream) {
		this.outStream = outStream;
	}

	public ExplainOperator getOperator() {
		return operator;
	}

	public void setOperator(ExplainOperator operator) {
		this.operator = operator;
	}

	public ExplainOperandType getOperandType() {
		return operandType;
	}

	public Object getOperandObject() {
		return operandObject;
	}

	public ExplainStream getExplainStreamFromObject() {
		return streamFromObject;
	}

	public TableAccessMethod getJoinTableAccessMethod() {
		return joinTableAccessMethod;
	}

	public void setJoinTableAccessMethod(TableAccessMethod accessMethod) {
		this.joinTableAccessMethod = accessMethod;
	}

	/**
	 * A scan operator whose stream comes from a data object makes a TABLE operand with that
	 * object and stream; any other operator (a join, a temp, a union ...) makes an OPERATOR
	 * operand.
	 */
	public void analyzeJoinOperand() {
		operandObject = null;
		streamFromObject = null;
		operandType = ExplainOperandType.OPERATOR;
		if (operator == null || ExplainHelper.isJoin(operator) || ExplainHelper.isZZJoin(operator)) {
			return;
		}
		ExplainStream stream = ExplainHelper.getStreamToScanObject(operator);
		if (stream != null && ElementType.DATAOBJECT.equals(stream.getSourceType())
				&& stream.getSource() instanceof ExplainObject) {
			operandType = ExplainOperandType.TABLE;
			operandObject = stream.getSource();
			streamFromObject = stream;
		}
	}

	/**
	 * The operand as text, each line starting with the indentation.
	 */
	public String printJoinOperand(String inden) {
		String ls = System.getProperty("line.separator");
		StringBuilder sb = new StringBuilder();
		if (operator != null) {
			sb.append(inden).append("Operator : ").append(operator.getType()).append(" (")
					.append(operator.getID()).append(")").append(ls);
		}
		sb.append(inden).append("Operand type : ").append(operandType).append(ls);
		if (operandObject instanceof ExplainObject) {
			ExplainObject obj = (ExplainObject) operandObject;
			sb.append(inden).append("Object : ").append(obj.getSchema()).append(".").append(obj.getName())
					.append(ls);
		}
		if (joinTableAccessMethod != null) {
			sb.append(inden).append("Access method : ").append(joinTableAccessMethod.getAccessMethod()).append(ls);
		}
		return sb.toString();
	}
}
