package com.ibm.datatools.dsoe.wapc.ui.result.view;

import com.ibm.datatools.dsoe.apg.AccessPlanGraphGenerator;
import com.ibm.datatools.dsoe.apg.util.DataUtil;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.wapc.ui.Messages;
import com.ibm.db2zos.osc.sc.apg.ui.PopupAPEUtility;

import java.lang.reflect.InvocationTargetException;
import java.sql.Connection;
import java.util.Properties;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.swt.widgets.Display;

/**
 * Makes the access plan graph of a statement that holds its explain information (the access plan
 * graph generator) and shows it in the access plan explorer's window; the user is told when no graph
 * could be made.
 */
public class GetAPEInfo implements IRunnableWithProgress {

	private final Connection connection;
	private final SQL sql;
	private final Properties properties;

	/** the token of the graph shown, null before run or when there is none */
	private String token;

	public GetAPEInfo(Connection connection, SQL sql, Properties properties) {
		this.connection = connection;
		this.sql = sql;
		this.properties = properties;
	}

	public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
		monitor.beginTask(Messages.VIEW_ACCESSPATH_IN_APE, IProgressMonitor.UNKNOWN);
		try {
			token = generate(connection, sql, properties);
		} catch (DSOEException e) {
			throw new InvocationTargetException(e);
		} finally {
			monitor.done();
		}
		Display.getDefault().asyncExec(new Runnable() {
			public void run() {
				if (token == null) {
					MessageDialog.openError(GUIUtil.getShell(), OSCUIMessages.DIALOG_ERROR,
							Messages.VIEW_ACCESSPATH__NO_EXPLAIN_INFO_ERROR_MSG);
				} else {
					PopupAPEUtility.openGraph(token, true);
				}
			}
		});
	}

	/** the graph of the statement's explain information, pushed to the explorer: its token, or null */
	static String generate(Connection connection, SQL sql, Properties properties) throws DSOEException {
		new AccessPlanGraphGenerator().process(connection, sql, properties);
		return DataUtil.pushCache(connection, sql);
	}
}
