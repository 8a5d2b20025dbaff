package com.ibm.datatools.dsoe.wapc.ui.workload.view;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * The saved script of a z/OS plan lockdown: the plan table inserts of the statements whose hint was
 * made, run under the chosen SQL ID; the statements that failed add nothing.
 */
class PlanHintScriptsDialogTest {

	private static SQL statement(String text, String hint) {
		SQL sql = SQLManager.create(text, new HashMap<String, Object>());
		if (hint != null)
			sql.setAttr("HINT", hint);
		return sql;
	}

	@Test
	void savesTheMadeHintsUnderTheSQLID() {
		PlanHintScriptsDialog dialog = new PlanHintScriptsDialog(null, DatabaseType.DB2ZOS);
		List<SQL> made = new ArrayList<SQL>();
		made.add(statement("SELECT * FROM EMP", "INSERT INTO PLAN_TABLE (QUERYNO) VALUES (1);"));
		List<SQL> failed = new ArrayList<SQL>();
		failed.add(statement("SELECT * FROM DEPT", null));
		dialog.setSQLID("ADMF001");
		dialog.setSuccessSQLs(made);
		dialog.setFailSQLs(failed);
		assertEquals("SET CURRENT SQLID = 'ADMF001';\n\nINSERT INTO PLAN_TABLE (QUERYNO) VALUES (1);\n\n", dialog.getScript());
	}
}
