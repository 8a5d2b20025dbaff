/*
 * Builds an access path result with one query block and one table access change for EMP. EMP is
 * valid only on the source side and has one changed key. The result is wrapped in statement
 * information for package PKGA, query 10, and set as session data of the selected menu item. Stubs
 * supply the session, a source workload and a connection with metadata. After createControl on LUW
 * and initialize, the test walks the widget tree for labels and the four-column table access tree.
 * It checks the table row and, after an expand event, the key record.
 */
package com.ibm.datatools.dsoe.wapc.ui.package0.view;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.vph.joinsequence.ui.JoinSequenceUIPlugin;
import com.ibm.datatools.dsoe.wapc.common.api.AccessPlanComparison;
import com.ibm.datatools.dsoe.wapc.ui.Messages;
import com.ibm.datatools.dsoe.wapc.ui.UnstartedWorkbench;
import com.ibm.datatools.dsoe.wapc.ui.package0.model.Result;
import com.ibm.datatools.dsoe.wapc.ui.result.event.AbstractAccessPathEventHandlerAdapter.AccessPathSessionData;
import com.ibm.datatools.dsoe.wapc.ui.result.model.AccessPathResult;
import com.ibm.datatools.dsoe.wapc.ui.result.model.StatementDetail;
import com.ibm.datatools.dsoe.wapc.ui.result.model.StatementInformation;
import com.ibm.datatools.dsoe.wapc.ui.result.model.StatementQueryBlock;
import com.ibm.datatools.dsoe.wapc.ui.result.model.TableAccessChange;
import com.ibm.datatools.dsoe.wapc.ui.result.model.TableAccessChangeRecord;
import com.ibm.datatools.dsoe.wapc.ui.util.MessageTool;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.WorkloadStatusType;
import com.ibm.datatools.dsoe.workflow.ui.api.IContext;
import com.ibm.datatools.dsoe.workflow.ui.api.ISession;
import com.ibm.datatools.dsoe.workflow.ui.model.MenuItem;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.Plugin;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.osgi.framework.Bundle;

/**
 * The access path comparison of a package statement as 227's PackageAccessPathView creates it, on
 * the statement the package statements view sent (LUW): the package and statement named, the
 * table access changes listed (a table missing on the target side N/A) with their changed keys.
 */
class AccessPathViewPartTest {

	/**
	 * Created by the test and disposed after each test; it stays null if the test fails before
	 * creating it.
	 */
	private Shell shell;

	@AfterEach
	void close() {
		if (shell != null)
			shell.dispose();
	}

	/**
	 * Depth-first search for the first Tree with exactly this column count, which picks the table
	 * access tree out of the view's controls. Returns null when none is found.
	 */
	private static Tree findTree(Control c, int columns) {
		if (c instanceof Tree && ((Tree) c).getColumnCount() == columns)
			return (Tree) c;
		if (c instanceof Composite)
			for (Control child : ((Composite) c).getChildren()) {
				Tree t = findTree(child, columns);
				if (t != null)
					return t;
			}
		return null;
	}

	/**
	 * Depth-first search for a Label whose text matches exactly.
	 */
	private static boolean hasLabel(Control c, String text) {
		if (c instanceof Label && text.equals(((Label) c).getText()))
			return true;
		if (c instanceof Composite)
			for (Control child : ((Composite) c).getChildren())
				if (hasLabel(child, text))
					return true;
		return false;
	}

	@Test
	void showsTheTableAccessChangesOfTheChosenStatement() throws Exception {
		UnstartedWorkbench.install();
		// the LUW join sequence graph panels read their images from the join sequence plug-in's bundle
		if (JoinSequenceUIPlugin.getDefault() == null) {
			Bundle bundle = SQLViewPartTest.stub(Bundle.class, Map.of("getEntry",
					JoinSequenceUIPlugin.class.getProtectionDomain().getCodeSource().getLocation()));
			Field field = Plugin.class.getDeclaredField("bundle");
			field.setAccessible(true);
			field.set(new JoinSequenceUIPlugin(), bundle);
		}

		AccessPathResult result = new AccessPathResult();
		result.addStatementQueryBlock(new StatementQueryBlock(1));
		TableAccessChange change = new TableAccessChange();
		change.setTableName("EMP");
		change.setQueryBlockNo(1);
		change.setOldValid(true);
		// Valid on the source side only, so the target column of the table row shows N/A.
		change.setNewValid(false);
		// The source correlation name, which is expected in the row's second column.
		change.setOldCorrelationName("E");
		TableAccessChangeRecord record = new TableAccessChangeRecord();
		// After expansion the key appears in the first column, and the source and target values in
		// the next two.
		record.setKey("ACCESS_TYPE");
		record.setSourceValue("TBSCAN");
		record.setTargetValue("IXSCAN");
		change.addTableAccessChangeRecord(record);
		result.addTableAccessChange(change);

		StatementDetail source = new StatementDetail();
		source.setPackageName("PKGA");
		source.setQueryNumber(10);
		StatementDetail target = new StatementDetail();
		target.setPackageName("PKGA");
		target.setQueryNumber(10);
		// The id 7 is what the view shows as the statement label.
		StatementInformation info = new StatementInformation();
		info.setId(7);
		info.setSqlText("SELECT * FROM EMP");
		info.setSourceStatement(source);
		info.setTargetStatement(target);
		info.setAccessPath(result);
		info.setAccessPlanComparison(SQLViewPartTest.stub(AccessPlanComparison.class, Map.of()));

		AccessPathSessionData data = new AccessPathSessionData();
		data.setResult(new Result("PAYROLL"));
		data.setParentName("PKGA");
		data.setStatementInformation(info);
		MenuItem item = new MenuItem("PAYROLL.AP", "PAYROLL", null, null);
		item.setSessionData(data);
		Map<String, Object> session = new HashMap<String, Object>();
		// The view reads the selected menu item from the session under this key.
		session.put("WORKFLOW_MENUITEM_SELECTED", item);
		session.put("SOURCE_WORKLOAD_FOR_SHOW_COMPARISON",
				SQLViewPartTest.stub(Workload.class, Map.of("getName", "PAYROLL", "getStatus", WorkloadStatusType.DEFINED)));
		ISession iSession = (ISession) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { ISession.class },
				(p, m, a) -> m.getName().equals("getAttribute") ? session.get(a[0]) : null);
		// The view reads the product version from the metadata the connection returns.
		DatabaseMetaData metaData = SQLViewPartTest.stub(DatabaseMetaData.class, Map.of("getDatabaseProductVersion", "SQL11050"));
		Connection connection = SQLViewPartTest.stub(Connection.class, Map.of("getMetaData", metaData));
		IContext context = SQLViewPartTest.stub(IContext.class, Map.of("getSession", iSession, "getConnection", connection));

		shell = new Shell(Display.getDefault());
		AccessPathViewPart part = new AccessPathViewPart();
		// createControl must run before initialize, which reads the context and fills the
		// controls.
		Control control = part.createControl(shell, SWT.NONE, DatabaseType.DB2LUW);
		part.initialize(context);

		assertEquals(true, hasLabel(control, Messages.VIEW_DETAIL_BYSQL_COMPAREINFO_PKG));
		assertEquals(true, hasLabel(control, "PKGA"));
		assertEquals(true, hasLabel(control, "7"));
		Tree tableAccess = findTree(control, 4);
		assertNotNull(tableAccess);
		// Column 1 carries the package source header.
		assertEquals(Messages.VIEW_ACCESSPATH_COLUMN_PKG_SOURCE, tableAccess.getColumn(1).getText());
		TreeItem[] tables = tableAccess.getItems();
		assertEquals(1, tables.length);
		assertEquals("EMP", tables[0].getText(0));
		assertEquals("E", tables[0].getText(1));
		// N/A in column 2 comes from newValid being false.
		assertEquals(MessageTool.getNA(), tables[0].getText(2));
		Event expand = new Event();
		expand.item = tables[0];
		// The change records are expected only after an Expand event for the table row, so the
		// test sends one by hand.
		tableAccess.notifyListeners(SWT.Expand, expand);
		TreeItem[] records = tables[0].getItems();
		assertEquals(1, records.length);
		assertEquals("ACCESS_TYPE", records[0].getText(0));
		// Both values pass through MessageTool.getValueString before being compared, the same
		// formatting the cells are expected to use.
		assertEquals(MessageTool.getValueString("TBSCAN"), records[0].getText(1));
		assertEquals(MessageTool.getValueString("IXSCAN"), records[0].getText(2));
	}
}
