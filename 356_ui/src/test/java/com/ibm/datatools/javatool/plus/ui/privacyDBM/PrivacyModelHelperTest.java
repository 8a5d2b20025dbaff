package com.ibm.datatools.javatool.plus.ui.privacyDBM;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.datatools.appmgmt.common.all.metadata.Constants.SourceOpType;
import com.ibm.datatools.appmgmt.metadata.finder.ColumnInfo;
import com.ibm.datatools.appmgmt.metadata.finder.MethodCall;
import com.ibm.datatools.appmgmt.metadata.finder.SQLInfo;

import java.util.List;

import org.junit.jupiter.api.Test;

class PrivacyModelHelperTest {

	/**
	 * The column belongs to HR.EMP, and its privacy info is set to its own name, so each column
	 * made here carries privacy info.
	 */
	private static ColumnInfo privateColumn(String name) {
		ColumnInfo column = new ColumnInfo("HR", "EMP", name);
		column.setPrivacyInfo(name);
		return column;
	}

	/**
	 * Builds a method call whose one SQL statement depends on two columns that both carry privacy
	 * info.
	 */
	@Test
	void aCallUsingTwoPrivateColumnsIsListedOnce() {
		SQLInfo sql = new SQLInfo();
		sql.setColumnDependencyInfo(List.of(privateColumn("SSN"), privateColumn("SALARY")));
		MethodCall call = new MethodCall();
		call.addSql(sql, SourceOpType.SQLExecution);

		// The expected list holds the call once, so the helper must not add it once for each
		// private column.
		assertEquals(List.of(call), PrivacyModelHelper.removeStatementsWithoutPrivacy(List.of(call)));
	}
}
