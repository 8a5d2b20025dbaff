package com.ibm.datatools.dsoe.ss.zos;
import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.exception.InvalidConfigurationException;
import com.ibm.datatools.dsoe.common.input.Notifiable;
import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.common.input.Processor;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLInfoStatus;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.explain.zos.ExplainInfo;
import com.ibm.datatools.dsoe.explain.zos.impl.ExplainInfoImpl;
import com.ibm.datatools.dsoe.ss.zos.exception.ServiceSQLException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.util.Date;
import java.util.Properties;

/**
 * This is the entrance class for Service SQL component.
 * 
 * <p>In service SQL, data of given sql is extracted.
 * Different types of service sql generation could be performed based on the option input.</p>
 *
 * <p><c>asyncProcess</c> validates the options, attaches a ServiceSQLInfo with STARTED status onto the SQL
 * and runs the processing in a child thread, which sends the caller a notification when it ends.</p>
 */
public class ServiceSQL implements Processor

{
	private Connection connection;

	private DynamicSQLExecutor sqlExecutor;

	private ServiceSQLDataList dataLists;

	private static String defaultScope;

	private static String defaultEdited;

	private static String defaultParallelism;

	private static String defaultVersionFormat;

	private String[] pmrNumber_parts = null;

	private static String defaultOutputDir;

	private static String defaultImportMqt;

	private String className = this.getClass().getName();

	/**
	 * Validates every option before anything is attached to the SQL, so an invalid option throws
	 * InvalidConfigurationException synchronously and no ServiceSQLInfo is added. The actual work
	 * runs in a child thread, and the outcome reaches the caller only through a notification.
	 */
	public synchronized void asyncProcess(Connection connection, SQL sql, Properties parameters, Notifiable caller)
			throws DSOEException {
		String methodName = "asyncProcess";
		if (SSRoutine.isTraceEnabled()) {
			SSRoutine.entryTrace(this.className, "asyncProcess");
		}
		/**
		 * Check if the parameters are valid
		 */
		if (connection != null && sql != null && parameters != null && caller != null) {

			// A missing ExplainInfo is accepted. Only one that is attached but not COMPLETED is
			// rejected.
			ExplainInfo explainInfo = (ExplainInfoImpl) sql.getInfo(ExplainInfo.class.getName());
			/**
			 * If an explainInfo is attached to the input sql, its status must be COMPLETED.
			 */
			if (explainInfo != null && !explainInfo.getStatus().equals(SQLInfoStatus.COMPLETED)) {
				if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) {
					SSRoutine.errorLogTrace(this.className, methodName, "Invalid ExplainInfo:The status of ExplainInfo is "
							+ explainInfo.getStatus() + " instead of COMPLETED.");
				}
				String[] token = { "ExplainInfo" };
				OSCMessage mess = new OSCMessage("06000006", token);
				throw new InvalidConfigurationException(null, mess);
			}

			/**
			 * Check if the options are valid
			 */

			/**
			 * Check Option: SCOPE
			 */
			String sValue;
			// An absent option falls back to the static default. A present value is trimmed, then
			// compared case-sensitively, so "all" is rejected where "ALL" is accepted.
			if (parameters.getProperty("SCOPE") == null)// if not find the input parameters, the default value will be set
			{
				sValue = ServiceSQL.defaultScope;
			} else {
				sValue = parameters.getProperty("SCOPE").trim();
			}
			// Null here means the option was absent and no default is set.
			if (sValue == null) {
				if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) {
					SSRoutine.errorLogTrace(this.className, methodName,
							"The option SCOPE is neither initialized nor passed in asyncProcess()");
				}
				String[] token = { "SCOPE" };
				OSCMessage mess = new OSCMessage("06000006", token);
				throw new InvalidConfigurationException(null, mess);
			}

			if (!(sValue.equals("DDL_ONLY") || sValue.equals("STAT_ONLY") || // if find the input parameters, validate it.
					sValue.equals("ALL"))) {
				if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) {
					SSRoutine.errorLogTrace(this.className, methodName, "Illegal input for option SCOPE");
				}
				String[] token = { "SCOPE" };
				OSCMessage mess = new OSCMessage("06000006", token);
				throw new InvalidConfigurationException(null, mess);
			}

			/**
			 * Check Option: EDITED
			 */
			String eValue;
			if (parameters.getProperty("EDITED") == null)// if not find the input parameters, the default value will be set
			{
				eValue = ServiceSQL.defaultEdited;
			} else {
				eValue = parameters.getProperty("EDITED").trim();
			}
			if (eValue == null) {
				if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) {
					SSRoutine.errorLogTrace(this.className, methodName,
							"The option EDITED is neither initialized nor passed in asyncProcess()");
				}
				String[] token = { "EDITED" };
				OSCMessage mess = new OSCMessage("06000006", token);
				throw new InvalidConfigurationException(null, mess);
			}
			if (!(eValue.equals("NO") || eValue.equals("YES"))) {
				if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) {
					SSRoutine.errorLogTrace(this.className, methodName, "Illegal input for option EDITED");
				}
				String[] token = { "EDITED" };
				OSCMessage mess = new OSCMessage("06000006", token);
				throw new InvalidConfigurationException(null, mess);
			}

			/**
			 * Check Option: PARALLELISM
			 */
			String pValue;
			if (parameters.getProperty("PARALLELISM") == null)// if not find the input parameters, the default value will be set
			{
				pValue = ServiceSQL.defaultParallelism;
			} else {
				pValue = parameters.getProperty("PARALLELISM").trim();
			}
			if (pValue == null) {
				if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) {
					SSRoutine.errorLogTrace(this.className, methodName,
							"The option PARALLELISM is neither initialized nor passed in asyncProcess()");
				}
				String[] token = { "PARALLELISM" };
				OSCMessage mess = new OSCMessage("06000006", token);
				throw new InvalidConfigurationException(null, mess);
			}
			if (!(pValue.equals("YES") || pValue.equals("NO"))) {
				if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) {
					SSRoutine.errorLogTrace(this.className, methodName, "Illegal input for option PARALLELISM");
				}
				String[] token = { "PARALLELISM" };
				OSCMessage mess = new OSCMessage("06000006", token);
				throw new InvalidConfigurationException(null, mess);
			}

			/**
			 * Check Option: VERSION_FORMAT
			 */
			String versionFormat;
			if (parameters.getProperty("VERSION_FORMAT") == null) {
				versionFormat = ServiceSQL.defaultVersionFormat;
			} else {
				versionFormat = parameters.getProperty("VERSION_FORMAT").trim();
			}
			if (versionFormat == null) {
				if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) {
					SSRoutine.errorLogTrace(this.className, methodName,
							"The option VERSION_FORMAT is neither initialized nor passed in asyncProcess()");
				}
				String[] token = { "VERSION_FORMAT" };
				OSCMessage mess = new OSCMessage("06000006", token);
				throw new InvalidConfigurationException(null, mess);
			}
			// VERSION_FORMAT accepts only these eight exact spellings, which mix upper and lower
			// case.
			if (!(versionFormat.equals("no_conversion") || versionFormat.equals("V10_NFM")
					|| versionFormat.equals("V10_CM") || versionFormat.equals("V9_NFM") || versionFormat.equals("V9_CM") ||
					versionFormat.equals("v8_new_function_mode") || versionFormat.equals("v8_compatibility_mode") || versionFormat
					.equals("v7"))) {
				if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) {
					SSRoutine.errorLogTrace(this.className, methodName, "Illegal input for option VERSION_FORMAT");
				}
				String[] token = { "VERSION_FORMAT" };
				OSCMessage mess = new OSCMessage("06000006", token);
				throw new InvalidConfigurationException(null, mess);
			}

			/**
			 * Check Option: PMR_NUMBER
			 * Parse the pmrNumber into a string array.
			 */

			if (parameters.getProperty("PMR_NUMBER") != null) {
				if (parameters.getProperty("PMR_NUMBER").trim().equals("")) {
					if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) {
						SSRoutine.errorLogTrace(this.className, methodName,
								"Illegal input for option PMR_NUMBER:The PMR_NUMBER is blank.");
					}
					String[] token = { "PMR_NUMBER" };
					OSCMessage mess = new OSCMessage("06000006", token);
					throw new InvalidConfigurationException(null, mess);
				}
				// Splitting uses the untrimmed value, and String.split drops trailing empty parts.
				// For example, "11111-222-333" gives 3 parts, and "11111-222-333-" also gives 3
				// parts.
				pmrNumber_parts = parameters.getProperty("PMR_NUMBER").split("-");
				if (pmrNumber_parts.length == 3 || pmrNumber_parts.length == 4) {
					// do nothing
				} else {
					if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) {
						SSRoutine.errorLogTrace(this.className, methodName,
								"Illegal input for option PMR_NUMBER:The PMR_NUMBER should has 3 or 4 parts.");
					}
					String[] token = { "PMR_NUMBER" };
					OSCMessage mess = new OSCMessage("06000006", token);
					throw new InvalidConfigurationException(null, mess);
				}
				// Pads a 3-part number to 4 entries with "" so later code can always read index 3.
				// For example, "11111-222-333" becomes ["11111", "222", "333", ""].
				if (pmrNumber_parts.length == 3) {
					pmrNumber_parts = new String[] { pmrNumber_parts[0], pmrNumber_parts[1], pmrNumber_parts[2], "" };
				}

				if (SSRoutine.isTraceEnabled())
					SSRoutine.infoTrace(this.className, methodName, "-------The input option PMR_NUMBER is:"
							+ pmrNumber_parts[0] + " " + pmrNumber_parts[1] + " " + pmrNumber_parts[2] + " " + pmrNumber_parts[3] + " "
							+ "\r\n");
			}

			/**
			 * Check Option: OUTPUT_DIR
			 */
			String oValue;
			// OUTPUT_DIR is only checked for presence. Its content is not validated here.
			if (parameters.getProperty("OUTPUT_DIR") == null)// if not find the input parameters, the default value will be set
			{
				oValue = ServiceSQL.defaultOutputDir;
			} else {
				oValue = parameters.getProperty("OUTPUT_DIR").trim();
			}
			if (oValue == null) {
				if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) {
					SSRoutine.errorLogTrace(this.className, methodName,
							"The parameter OUTPUT_DIR is neither initialized nor passed in asyncProcess()");
				}
				String[] token = { "OUTPUT_DIR" };
				OSCMessage mess = new OSCMessage("06000006", token);
				throw new InvalidConfigurationException(null, mess);
			}

			/**
			 * Check Option: IMPORT_MQT
			 */
			String iValue;
			if (parameters.getProperty("IMPORT_MQT") == null)// if not find the input parameters, the default value will be set
			{
				iValue = ServiceSQL.defaultImportMqt;
			} else {
				iValue = parameters.getProperty("IMPORT_MQT").trim();
			}
			if (iValue == null) {
				if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) {
					SSRoutine.errorLogTrace(this.className, methodName,
							"The option IMPORT_MQT is neither initialized nor passed in asyncProcess()");
				}
				String[] token = { "IMPORT_MQT" };
				OSCMessage mess = new OSCMessage("06000006", token);
				throw new InvalidConfigurationException(null, mess);
			}
			if (!(iValue.equals("NO") || iValue.equals("YES"))) {
				if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) {
					SSRoutine.errorLogTrace(this.className, methodName, "Illegal input for option IMPORT_MQT");
				}
				String[] token = { "IMPORT_MQT" };
				OSCMessage mess = new OSCMessage("06000006", token);
				throw new InvalidConfigurationException(null, mess);
			}

			/**
			 * Check Option : SIMPLE_TABLES
			 */
			if (parameters.getProperty("SIMPLE_TABLES") == null) {
				if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) {
					SSRoutine.errorLogTrace(this.className, methodName, "The input parameter SIMPLE_TABLES is null");
				}
				String[] token = { "SIMPLE_TABLES" };
				OSCMessage mess = new OSCMessage("06000006", token);
				throw new InvalidConfigurationException(null, mess);
			}

			// The info is attached with STARTED before the thread starts. The caller can see it on
			// the SQL as soon as this method returns, and the thread later moves it to FAILED,
			// CANCELLED or COMPLETED.
			final ServiceSQLInfoImpl ssInfo = new ServiceSQLInfoImpl();
			ssInfo.setStatus(SQLInfoStatus.STARTED);
			ssInfo.setBeginTime(new Timestamp(new Date().getTime()));
			sql.addInfo(ssInfo);

			/**
			 * A child thread is started to fulfill the asynchronized requirement.
			 * 
			 */
			class ChildThread extends Thread {

				private Connection connection;

				private SQL sql;

				private Properties parameters;

				private Notifiable caller;

				private ServiceSQLInfoImpl ssInfo;

				ChildThread(Connection connection, SQL sql, Properties parameters, Notifiable caller, ServiceSQLInfoImpl ssInfo) {
					this.connection = connection;
					this.sql = sql;
					this.parameters = parameters;
					this.caller = caller;
					this.ssInfo = ssInfo;
				}

				public void run() {

					try {
						ServiceSQL.this.rawProcess(this.connection, this.sql, this.parameters, true, ssInfo);
					} catch (DSOEException e) {
						if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) {
							SSRoutine.exceptionLogTrace(e, ServiceSQL.this.className, "asyncProcess",
									"Failed to asyncProcess() because " + e.getMessages() + "\n");
						}
						// The status is set before notify, so the caller already sees FAILED while
						// handling the notification. The end time is stamped after notify returns.
						this.ssInfo.setStatus(SQLInfoStatus.FAILED);
						Notification notification = new Notification();
						notification.sender = this;
						notification.message = SQLInfoStatus.FAILED;
						notification.data = e;
						this.caller.notify(notification);
						this.ssInfo.setEndTime(new Timestamp(new Date().getTime()));
						return;
					}

					// If rawProcess returns normally while the status was switched to CANCELLED, a
					// CANCELLED notification is sent in place of COMPLETED, and the status is left
					// unchanged.
					if (this.ssInfo.getStatus().equals(SQLInfoStatus.CANCELLED)) {
						Notification notification = new Notification();
						notification.sender = this;
						notification.message = SQLInfoStatus.CANCELLED;
						this.caller.notify(notification);
						this.ssInfo.setEndTime(new Timestamp(new Date().getTime()));
						if (SSRoutine.isTraceEnabled()) {
							SSRoutine.infoTrace(ServiceSQL.this.className, "asyncProcess", "The asyncProcess() is cancelled.\n");
						}
						return;
					}
					this.ssInfo.setStatus(SQLInfoStatus.COMPLETED);
					Notification notification = new Notification();
					notification.sender = this;
					notification.message = SQLInfoStatus.COMPLETED;
					this.caller.notify(notification);
					this.ssInfo.setEndTime(new Timestamp(new Date().getTime()));
					if (SSRoutine.isTraceEnabled()) {
						SSRoutine.infoTrace(ServiceSQL.this.className, "asyncProcess", "The asyncProcess() is COMPLETED.\n");
					}

				}
			}
			ChildThread child = new ChildThread(connection, sql, parameters, caller, ssInfo);

			child.start();

			if (SSRoutine.isTraceEnabled()) {
				SSRoutine.infoTrace(this.className, "asyncProcess", "ServiceSQL.asyncProcess begins.");
			}
			if (SSRoutine.isTraceEnabled()) {
				SSRoutine.exitTrace(this.className, "asyncProcess");
			}
		} else {
			if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) {
				SSRoutine.errorLogTrace(this.className, "asyncProcess", "Illegal input for ServiceSQL.asyncProcess()");
			}
			// Only the first null argument is named, checked in the order connection, SQL,
			// Properties, Notifiable.
			String invalidInputPara = "";
			if (connection == null) {
				invalidInputPara = "Connection";
			} else if (sql == null) {
				invalidInputPara = " SQL";
			} else if (parameters == null) {
				invalidInputPara = " Properties ";
			} else if (caller == null) {
				invalidInputPara = " Notifiable ";
			}

			String[] token = { invalidInputPara };
			OSCMessage mess = new OSCMessage("06000006", token);
			throw new InvalidConfigurationException(null, mess);

		}
	}

	/**
	 * Process the object list which includes View and MQT
	 */
	private void processView() throws ServiceSQLException {

		String methodName = "processView";
		if (SSRoutine.isTraceEnabled()) {
			SSRoutine.entryTrace(this.className, methodName);
		}

		/**
		 * For MQT object
		 */
		boolean addedNewView = false;
		boolean addedNewMQT = false;

		// The size is re-read on every iteration, so entries appended during this pass can be
		// handled in the same pass.
		for (int i = 0; i < this.dataLists.getListOfMQT().size(); i++) {

			MQT mqt = (MQT) this.dataLists.getListOfMQT().get(i);

			if (mqt.isProcessed() == true) {
				continue;
			}

			try {

				String query = SSQueryStr.getViewDepStr(mqt.getTableCreator(), mqt.getTableName());
				this.sqlExecutor.setSQLStatement(query);
				ResultSet rs = this.sqlExecutor.executeQuery();
				while (rs.next()) {
					String bCreator = rs.getString("BCREATOR");
					String bName = rs.getString("BNAME");
					String bType = rs.getString("BTYPE");
					if (bType.compareTo("T") == 0) {

						// add to baseTableList
						addToTBList(bCreator, bName);
					} else if (bType.compareTo("V") == 0) {
						// add to viewList
						boolean added = addToViewList(bCreator, bName, null);
						if (added)
							addedNewView = true;
					} else if (bType.compareTo("M") == 0) {
						// add to MQT list
						boolean added = addToMQTList(bCreator, bName, mqt);
						if (added)
							addedNewMQT = true;
					}
				}
				rs.close();

			} catch (Throwable ex) {
				String[] tokens = new String[2];
				tokens[0] = mqt.getTableName();
				tokens[1] = mqt.getTableCreator();
				if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) {
					SSRoutine.exceptionLogTrace(ex, this.className, methodName,
							"Failed to process the MQT:" + tokens[1] + ":" + tokens[0] + " because " + ex.getMessage());
				}
				throw new ServiceSQLException(ex, new OSCMessage("06000003", tokens));
			}

			// Set only after all of its dependencies were recorded.
			mqt.setProcessed(true);

		}

		for (int i = 0; i < this.dataLists.getListOfView().size(); i++) {
			View view = (View) this.dataLists.getListOfView().get(i);

			// A view can be shifted to a higher index when a new view is inserted before it, so
			// the loop may meet it again. This flag stops it from being processed twice. Views
			// inserted behind the index are picked up by the recursive call.
			if (view.isProcessed() == true) {
				continue;
			}

			try {
				String query = SSQueryStr.getViewDepStr(view.getViewCreator(), view.getViewName());
				this.sqlExecutor.setSQLStatement(query);
				ResultSet rs = this.sqlExecutor.executeQuery();
				while (rs.next()) {
					String bCreator = rs.getString("BCREATOR");
					String bName = rs.getString("BNAME");
					String bType = rs.getString("BTYPE");
					if (bType.compareTo("T") == 0) {

						//add it to baseTableList
						addToTBList(bCreator, bName);
					} else if (bType.compareTo("V") == 0) {
						//add it to view list only if it does not exist
						boolean added = addToViewList(bCreator, bName, view);
						if (added)
							addedNewView = true;
					} else if (bType.compareTo("M") == 0) {
						//add it to MQT list
						boolean added = addToMQTList(bCreator, bName, null);
						if (added)
							addedNewMQT = true;
					}
				}
				rs.close();

			} catch (Throwable ex) {
				String[] tokens = new String[2];
				tokens[0] = view.getViewName();
				tokens[1] = view.getViewCreator();

				if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) {
					SSRoutine.exceptionLogTrace(ex, this.className, methodName,
							"Failed to process the View:" + tokens[1] + ":" + tokens[0] + " because " + ex.getMessage());
				}
				throw new ServiceSQLException(ex, new OSCMessage("06000003", tokens));
			}
			view.setProcessed(true);

		}

		if (addedNewView || addedNewMQT) {
			processView();
		}

		if (SSRoutine.isTraceEnabled()) {
			SSRoutine.exitTrace(this.className, methodName);
		}

	}

	/**
	 * 
	 * @param tbCreator
	 *            ,the creator of the base table
	 * @param tbName
	 *            ,the name of the base table
	 */
	private void addToTBList(String tbCreator, String tbName) {
		String methodName = "addToTBList";
		if (SSRoutine.isTraceEnabled()) {
			SSRoutine.entryTrace(this.className, methodName);
		}
		boolean dup = false;
		for (int i = 0; i < this.dataLists.getListOfBaseTable().size(); i++) {
			Table table = (Table) this.dataLists.getListOfBaseTable().get(i);
			if (table.getTableCreator().compareTo(tbCreator.trim()) == 0 && table.getTableName().compareTo(tbName.trim()) == 0) {
				dup = true;
				break;
			}
		}
		if (!dup) {
			Table table = new Table(tbCreator, tbName);
			this.dataLists.getListOfBaseTable().add(table);
		}

		if (SSRoutine.isTraceEnabled()) {
			SSRoutine.exitTrace(this.className, methodName);
		}
	}

	/**
	 * 
	 * @param viewCreator
	 *            ,
	 *            the creator of the view
	 * @param viewName
	 *            ,
	 *            the name of the view
	 * @param depView
	 *            ,
	 *            the dependent view
	 * @return true, have added a new view into listOfView. false, didn't do the add action.
	 */
	private boolean addToViewList(String viewCreator, String viewName, View depView) {
		String methodName = "addToViewList";
		if (SSRoutine.isTraceEnabled()) {
			SSRoutine.entryTrace(this.className, methodName);
		}

		boolean dup = false;
		for (int i = 0; i < this.dataLists.getListOfView().size(); i++) {
			View view = (View) this.dataLists.getListOfView().get(i);
			if (view.getViewCreator().compareTo(viewCreator) == 0 && view.getViewName().compareTo(viewName) == 0) {
				dup = true;
				break;
			}
		}
		if (!dup) {
			View newView = new View(viewCreator, viewName);
			// With no dependent view the new entry goes just before the last one, or at 0 on an
			// empty list. For example, adding X to [A, B, C] gives [A, B, X, C].
			int insertPos;
			if (this.dataLists.getListOfView().size() > 0) {
				insertPos = this.dataLists.getListOfView().size() - 1;
			} else {
				insertPos = 0;
			}
			// The new view goes directly before the view that depends on it. For example, depView
			// B in [A, B, C] gives [A, X, B, C]. If depView is not found, the default position is
			// kept.
			if (depView != null) {
				for (int i = 0; i < this.dataLists.getListOfView().size(); i++) {
					View view = (View) this.dataLists.getListOfView().get(i);
					if (view.getViewCreator().compareTo(depView.getViewCreator()) == 0
							&& view.getViewName().compareTo(depView.getViewName()) == 0) {
						insertPos = i;
						break;
					}
				}

			}
			this.dataLists.getListOfView().add(insertPos, newView);

			if (SSRoutine.isTraceEnabled()) {
				SSRoutine.exitTrace(this.className, methodName);
			}

			return true;
		}

		if (SSRoutine.isTraceEnabled()) {
			SSRoutine.exitTrace(this.className, methodName);
		}
		return false;
	}

}
