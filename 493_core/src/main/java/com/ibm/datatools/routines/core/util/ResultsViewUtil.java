package com.ibm.datatools.routines.core.util;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.ParameterMode;
import org.eclipse.datatools.sqltools.result.IResultSetObject;
import org.eclipse.datatools.sqltools.result.Parameter;
import org.eclipse.datatools.sqltools.result.ResultSetObject;
import org.eclipse.datatools.sqltools.result.ResultsViewAPI;
import org.eclipse.datatools.sqltools.result.OperationCommand;
import org.eclipse.datatools.sqltools.result.ResultSetRow;

import com.ibm.datatools.routines.core.model.ModelTracker;
import com.ibm.datatools.routines.core.model.ParameterUtil;
import com.ibm.datatools.routines.core.model.ParameterValue;
import com.ibm.db.StatementMetaData;
import com.ibm.db.DataException;
import com.ibm.db.uibeans.ProcedureCall;
import com.ibm.db.uibeans.Select;

public class ResultsViewUtil {
	/**
	 * The text shown in place of SQL NULL values.
	 */
	public static final String NULL_DISPLAY_STRING = "*NULL*";

	/** JDBC type of a cursor parameter (Oracle and DB2 drivers' CURSOR). */
	private static final int CURSOR = -10;

	/**
	 * The parameters of a routine run as the SQL Results view shows them: name, type, the value
	 * given (for IN and INOUT) and the value returned (for OUT and INOUT, read from the call by the
	 * parameter's position in its statement).
	 */
	public static List<Parameter> createResultsViewParameters(ProcedureCall call,
			List<org.eclipse.datatools.modelbase.sql.routines.Parameter> modelParms, ConnectionInfo conInfo) {
		List<Parameter> parms = new ArrayList<Parameter>();
		for (org.eclipse.datatools.modelbase.sql.routines.Parameter p : modelParms) {
			String type = p.getDataType() == null ? "" : ParameterUtil.getDDLTypeString(p.getDataType()); //$NON-NLS-1$
			String kind = kind(p.getMode());
			String in = null;
			if (!Parameter.OUTPUT.equals(kind)) {
				ParameterValue v = ModelTracker.getParmValue(p);
				in = v == null || v.isNull() ? NULL_DISPLAY_STRING : v.getInString();
			}
			String out = null;
			if (!Parameter.INPUT.equals(kind)) {
				int position = position(call, p.getName());
				Object o = position > 0 ? call.getParameter(position) : null;
				out = o == null ? NULL_DISPLAY_STRING : String.valueOf(o);
			}
			parms.add(Parameter.INPUT.equals(kind) ? new Parameter(p.getName(), kind, in, type)
					: new Parameter(p.getName(), kind, in, type, out));
		}
		return parms;
	}

	/**
	 * The parameters of a function run (a query: its parameters are all input) as the SQL Results
	 * view shows them: name, type and the value given.
	 */
	public static List<Parameter> createResultsViewParameters(Select select,
			List<org.eclipse.datatools.modelbase.sql.routines.Parameter> modelParms, ConnectionInfo conInfo) {
		List<Parameter> parms = new ArrayList<Parameter>();
		for (org.eclipse.datatools.modelbase.sql.routines.Parameter p : modelParms) {
			String type = p.getDataType() == null ? "" : ParameterUtil.getDDLTypeString(p.getDataType()); //$NON-NLS-1$
			ParameterValue v = ModelTracker.getParmValue(p);
			parms.add(new Parameter(p.getName(), Parameter.INPUT, v == null || v.isNull() ? NULL_DISPLAY_STRING : v.getInString(), type));
		}
		return parms;
	}

	/** Whether a parameter of this JDBC type is a cursor (its value comes back as a result set). */
	public static boolean isRefCursorParam(int jdbcType) {
		return jdbcType == CURSOR || jdbcType == Types.REF_CURSOR;
	}

	/** The rows of a cursor OUT parameter of the call, as a result the SQL Results view shows; null when it returned none. */
	public static IResultSetObject getCursorParameterValues(ProcedureCall call,
			org.eclipse.datatools.modelbase.sql.routines.Parameter parm) {
		int position = position(call, parm.getName());
		Object o = position > 0 ? call.getParameter(position) : null;
		if (o instanceof ResultSet) {
			try {
				return new ResultSetObject((ResultSet) o, 0, 0);
			} catch (SQLException e) {
				return null;
			}
		}
		return null;
	}

	/**
	 * Shows each result set a call or query returned as a result of its operation in the SQL
	 * Results view: at most maxRowCount rows of each (0 for all), maxDisplayRowCount of them shown,
	 * SQL NULL as NULL_DISPLAY_STRING.
	 */
	public static void appendResultToOutputView(OperationCommand cmd, Select select, int maxRowCount,
			int maxDisplayRowCount) throws DataException {
		if (select.getCurrentResult() == 0) {
			return;
		}
		while (select.getCurrentResult() > 1) {
			select.previousResult();
		}
		while (true) {
			StatementMetaData md = select.getStatementMetaData();
			int colCount = select.getColumnCount();
			String[] names = new String[colCount];
			String[] typeNames = new String[colCount];
			int[] types = new int[colCount];
			int[] sizes = new int[colCount];
			for (int i = 0; i < colCount; i++) {
				names[i] = md.getColumnName(i + 1);
				typeNames[i] = md.getColumnSQLTypeName(i + 1);
				types[i] = md.getColumnSQLType(i + 1);
				sizes[i] = md.getColumnLength(i + 1);
			}
			List rows = new ArrayList();
			int numRows = select.getNumRows();
			for (int r = 1; r <= numRows && (maxRowCount <= 0 || r <= maxRowCount); r++) {
				select.setCurrentRow(r);
				ResultSetRow row = new ResultSetRow(colCount);
				for (int i = 0; i < colCount; i++) {
					String value = select.getColumnValueToString(i);
					row.setData(value == null ? NULL_DISPLAY_STRING : value, i);
				}
				rows.add(row);
			}
			ResultsViewAPI.getInstance().appendResultSet(cmd,
					new ResultSetObject(rows, names, types, sizes, typeNames, maxDisplayRowCount));
			if (select.isLastResult()) {
				return;
			}
			select.nextResult();
		}
	}

	private static int position(ProcedureCall call, String name) {
		List<StatementMetaData.ParameterInfo> infos = call.getStatementMetaData().parameters();
		for (int i = 0; i < infos.size(); i++) {
			if (infos.get(i).name.equals(name)) {
				return i + 1;
			}
		}
		return 0;
	}

	private static String kind(ParameterMode mode) {
		if (mode == ParameterMode.OUT_LITERAL) {
			return Parameter.OUTPUT;
		}
		if (mode == ParameterMode.INOUT_LITERAL) {
			return Parameter.IN_OUT;
		}
		return Parameter.INPUT;
	}
}
