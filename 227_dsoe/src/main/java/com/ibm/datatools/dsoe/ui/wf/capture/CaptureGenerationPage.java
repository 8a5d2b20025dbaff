/*
 * Runs the capture job for one SQL statement in three stages: it explains the statement, parses
 * it, and then runs the service SQL processing, after which it saves the explain and parse results
 * to the output directory. Each stage starts a processor asynchronously with this page as the
 * listener. It then polls once a second until the page's shared notification field is set and the
 * stage's info status has left STARTED. Before each processor starts, the notification is set to
 * null so that the poll waits for that stage's own callback. The editor stays locked for the whole
 * run.
 */
package com.ibm.datatools.dsoe.ui.wf.capture;

import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.common.input.Processor;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLInfo;
import com.ibm.datatools.dsoe.common.input.SQLInfoStatus;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.common.util.SQLCleaner;
import com.ibm.datatools.dsoe.explain.zos.ExplainInfo;
import com.ibm.datatools.dsoe.explain.zos.Explainer;
import com.ibm.datatools.dsoe.parse.zos.ParseInfo;
import com.ibm.datatools.dsoe.parse.zos.Parser;
import com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin;
import com.ibm.datatools.dsoe.ss.zos.ServiceSQL;
import com.ibm.datatools.dsoe.ss.zos.ServiceSQLInfo;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.tunesql.GenerationPage;
import com.ibm.datatools.dsoe.ui.util.FontPropertyChangeListener;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.OSCMessageDialog;

import java.lang.reflect.InvocationTargetException;
import java.util.Properties;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

public class CaptureGenerationPage extends GenerationPage
{

	protected CaptureGenerationPage(int type)
	{
		super(type);
	}
	/**
	 * This method is used inside CAPTURE WIZARD
	 **/
	public void createControl(Composite parent)
	{
		// Registers the dialog-font listener and help context on the same parent that the base
		// page built its controls in.
		super.createControl(parent);
		FontPropertyChangeListener.regist(JFaceResources.DIALOG_FONT,
				parent);
		PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, "com.ibm.datatools.dsoe.ui.qryenvcap");
	}

	/**
	 * Binds the current wizard and the properties from getProperties() to a new CaptureRun, which
	 * the wizard's progress runner executes.
	 */
	protected IRunnableWithProgress createServiceJob()
	{
		QueryEnvCaptureWizard parentWizard = (QueryEnvCaptureWizard) this.getWizard();
		Properties finalServiceSQLProperties = getProperties();
		return new CaptureRun(parentWizard, finalServiceSQLProperties);
	}

	/**
	 * Returns true only when a connection wrapper exists and reports tutorial mode; having no
	 * wrapper counts as not being a demo.
	 */
	protected boolean isDemo()
	{
		QueryEnvCaptureWizard parentWizard = (QueryEnvCaptureWizard) this.getWizard();
		if (parentWizard.getConnWrapper() != null)
		{
			return parentWizard.getConnWrapper().isTutorial();
		} else
		{
			return false;
		}
	}

	/**
	 * Covariant override: the cast throws ClassCastException if this page is added to any other
	 * wizard type.
	 */
	public QueryEnvCaptureWizard getWizard()
	{
		return (QueryEnvCaptureWizard) super.getWizard();
	}


	protected class CaptureRun implements IRunnableWithProgress
	{
		QueryEnvCaptureWizard parentWizard;
		Properties finalServiceSQLProperties;
		/**
		 * A value of 2 lets needReexplain and needParse reuse explain or parse results already
		 * attached to the SQL; run sets it to 0, which asks for fresh ones.
		 */
		protected int mode = 0;

		public CaptureRun(QueryEnvCaptureWizard wizard, Properties finalServiceSQLProperties)
		{
			this.parentWizard = wizard;
			this.finalServiceSQLProperties = finalServiceSQLProperties;
			// Clears any notification left from an earlier run, so the first poll does not pick up
			// a stale result.
			notification = null;
		}



		public void run(IProgressMonitor monitor) throws InvocationTargetException,
				InterruptedException 
		{
			// The total amount of work is unknown, so the progress bar is indeterminate.
			monitor.beginTask("", IProgressMonitor.UNKNOWN);

			parentWizard.lockEditor();

			try
			{
				// Reset first, so any return or exception below leaves the flag false; only the
				// final step sets it to true.
				fileGeneratedSuccessfully = false;

				monitor.subTask(OSCUIMessages.PROGRESS_COLLECTEXPLAININFO);

				Properties paras = new Properties();
				this.mode = 0;
				// Procedure schema and name come from the preference store and are passed through
				// unchanged.
				IPreferenceStore store = PrefUIPlugin.getDefault().getPreferenceStore();
				paras.put("PROCSCHEMA", store
						.getString("PROCSCHEMA"));
				paras.put("PROCNAME", store.getString("PROCNAME"));
				boolean b = store.getBoolean("EXPLAINER_STORE_PROCEDUCE_ENABLE");
				boolean isV10NFMAndAbove = ConnectionFactory
						.isV10NFMAbove(CaptureGenerationPage.this
								.getWizard().getConnection());
				// BYPROC is YES only when the stored-procedure preference is on and the connection
				// is below V10 NFM. For example, the preference on with a V10 NFM connection gives
				// NO.
				if (b && !isV10NFMAndAbove)
				{
					paras.put("BYPROC", "YES");

				} else
				{
					paras.put("BYPROC", "NO");

				}
				// Stored as an Integer through put, so readers must use get, because
				// Properties.getProperty returns null for values that are not Strings.
				paras.put("EXPLAIN_MODE", 0);

				String customizedSchema = CaptureGenerationPage.this
						.getWizard()
						.getCustomizedSchema();
				// With folding on, a custom schema of "myschema" is sent as "MYSCHEMA".
				if (CaptureGenerationPage.this.getWizard()
								.foldSchemaToUpper())
				{
					paras.put("SCHEMA", customizedSchema.toUpperCase());
				}
				else
				{
					paras.put("SCHEMA", customizedSchema);
				}
				// time travel for archive enablement
				if (CaptureGenerationPage.this.getWizard().isV11FeatureEnabled()
						&& CaptureGenerationPage.this.getWizard().isV11NFM())
				{
					// The temporal and archive values are added only when both the V11 feature
					// flag and V11 NFM hold.
					paras.put("TEMPORAL_SYSTIME_TIME", CaptureGenerationPage.this
							.getWizard()
							.getSystemTime());
					paras.put("TEMPORAL_BUSINESS_TIME", CaptureGenerationPage.this.getWizard()
							.getBusinessTime());
					paras.put("GET_ARCHIVE", CaptureGenerationPage.this.getWizard()
							.getGetArchive());

				}
				// The wizard owns this SQL object; each stage attaches its result info to it, and
				// the save step reads them back.
				SQL sql = parentWizard.getSQLObj();
				// Null, empty or whitespace-only text skips the explain stage and goes straight to
				// the parse check.
				if (sql.getText() != null && !sql.getText().trim().equals("") && needReexplain(sql))
				{
					getPropQueryNo(sql);
					this.mode= 0;
					monitor.subTask(OSCUIMessages.PROGRESS_COLLECTEXPLAININFO);
					Explainer explainer = new Explainer();
					try
					{

						this.doExplain(explainer, monitor, sql, paras);

						// Explain failures can arrive in the notification rather than as a thrown
						// exception.
						if (notification.data instanceof DSOEException)
						{
							if (this.needReexplain(paras, (DSOEException) notification.data))
							{

								// A failure reported through the notification is retried once
								// without asking. If the retry succeeds, the run goes on to parse.
								reExplain(monitor, paras, sql, explainer);
								// A null notification here means the retry threw before any
								// callback, and reExplain has already reported that error.
								if (notification == null || monitor.isCanceled())
								{
									return;
								}
							}

							// Reached when no retry was needed, or when the retry also failed;
							// either way the error is reported and the run stops.
							if (notification.data instanceof Exception)
							{
								excptionAnalysor.analysisExplainNotificationExceptin(notification.data);
								return;
							}
						}
						if (notification.data instanceof Exception)
						{

							excptionAnalysor.analysisExplainNotificationExceptin(notification.data);
							return;
						}
					} catch (DSOEException e)
					{
						// A thrown DSOEException is retried only after the user confirms, unlike
						// the notification path. If the user declines, the run continues to
						// parsing without explain results.
						if (!this.needReexplain(paras, e))
						{
							excptionAnalysor.analysisExplainExceptin(monitor, e);
							return;
						} else
						{
							if(this.askForReexplain())
							{
							    this.reExplain(monitor, paras, sql, explainer);
							}
						}

					} catch (RuntimeException ex)
					{
						// Runtime failures are shown directly and the editor is unlocked; the
						// finally block unlocks it again.
						OSCMessageDialog.showErrorDialog(ex);
						this.parentWizard.unlockEditor();
						Tracer.exception(0,
								"com.ibm.datatools.dsoe.ui.tunesql.GenerationPage", "Explain", ex);
						fileGeneratedSuccessfully = false;
						return;
					} catch (Exception e)
					{
						// This also catches the plain Exception that doExplain throws when the
						// user cancels.
						excptionAnalysor.analysisExplainExceptin(monitor, e);
						return;
					}
				}
				if (GUIUtil.isTraceEnabled())
				{
					GUIUtil.traceOnly("com.ibm.datatools.dsoe.ui.tunesql.GenerationPage", "Explain",
							"Explain done");
				}
				monitor.subTask(OSCUIMessages.PROGRESS_FORMATACTION_PARSESQL);

				// Parsing works on a copy, so the SCHEMA swap below does not change paras.
				Properties parameters = (Properties) paras.clone();
				String schema = parameters.getProperty("SCHEMA");
				// The value restored after parsing is the wrapper's SQLID when a wrapper exists,
				// and otherwise the schema set above.
				if (parentWizard.getConnWrapper() != null)
				{
					schema = parentWizard.getConnWrapper().getSqlid();
				}
				if (parameters.getProperty("SQLID") != null)
					parameters.setProperty("SCHEMA", parameters.getProperty("SQLID"));
				if (sql != null && !sql.getText().trim().equals("")&& needParse(sql))
				{
					
					IStatus status = doParseQuery(new Parser(), monitor, sql,
							parameters, ParseInfo.class.getName());
					// doParseQuery returns Status.CANCEL_STATUS for cancellation and for every
					// failure, having already shown the error, so an identity check is enough
					// here.
					if (status == Status.CANCEL_STATUS)
					{
						parameters.setProperty("SCHEMA", schema);
						if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
						{
							GUIUtil.exitLogTrace(
									"com.ibm.datatools.dsoe.ui.tunesql.GenerationPage",
									"processParser", "Failed to parse the SQL.");
						}
						return;
					}
				}

				parameters.setProperty("SCHEMA", schema);
				if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
				{
					GUIUtil.infoLogTrace("com.ibm.datatools.dsoe.ui.tunesql.GenerationPage",
							"processParser", "Succeeded to parse the SQL.");
				}

				monitor.subTask(OSCUIMessages.PROGRESS_SERVICESQL);
				ServiceSQL processor = new ServiceSQL();
				// Cleared so that the poll below waits for the service processor's callback, not
				// the parse callback.
				notification = null;
				processor.asyncProcess(parentWizard.getConnection(), sql,
						finalServiceSQLProperties, CaptureGenerationPage.this);
				// Read immediately after asyncProcess, so the processor must have attached the
				// info to the SQL by the time it returns.
				serviceSQLInfo = (ServiceSQLInfo) sql.getInfo(ServiceSQLInfo.class.getName());

				// The loop ends only when a notification has arrived and the status is non-null
				// and no longer STARTED.
				while (notification == null || serviceSQLInfo.getStatus() == null
						|| serviceSQLInfo.getStatus().equals(SQLInfoStatus.STARTED))
				{
					try
					{
						Thread.sleep(1000);
						if (monitor.isCanceled())
						{
							serviceSQLInfo.forceCancel();
							parentWizard.unlockEditor();
							return;
						}
					} catch (InterruptedException e)
					{
						OSCMessageDialog.showErrorDialog(e);
						parentWizard.unlockEditor();
						Tracer.exception(0,
								"com.ibm.datatools.dsoe.ui.tunesql.GenerationPage",
								"ServiceSQL process", e);
						serviceSQLInfo.forceCancel();
						Thread.currentThread().interrupt();
						return;
					} catch (Exception e)
					{
						// A general error is reported but does not leave the loop, so polling goes
						// on until completion or cancellation.
						OSCMessageDialog.showErrorDialog(e);
						parentWizard.unlockEditor();
						Tracer.exception(0,
							"com.ibm.datatools.dsoe.ui.tunesql.GenerationPage",
							"ServiceSQL Process", e);
						if (GUIUtil.isTraceEnabled())
						{
							GUIUtil.exitTraceOnly(
								"com.ibm.datatools.dsoe.ui.tunesql.GenerationPage",
									"run", "exit with general exception." + " serviceSQLInfo.getstaus is null or not: "
													+ (serviceSQLInfo == null)
													+ "; sql object is null or not: "
													+ (sql == null));
						}
					}
				}

				if (GUIUtil.isTraceEnabled())
				{
					GUIUtil.traceOnly("com.ibm.datatools.dsoe.ui.tunesql.GenerationPage",
							"ServiceSQL", "ServiceSQL done");
				}

				// Reports any exception that the service stage delivered in its notification; the
				// save steps below still run.
				excptionAnalysor.analysisExplainNotificationExceptin(notification.data);

				// Whatever info.save returns for OUTPUT_DIR is stored as an SQL attribute; an info
				// that is absent is simply skipped.
				String filesavePath = (String) finalServiceSQLProperties
						.get("OUTPUT_DIR");
				SQLInfo info = sql.getInfo(ExplainInfo.class.getName());

				if (info != null)
				{
					sql.setAttr("SS_EXPLAINFILE_TEMP", info.save(filesavePath));
				}

				info = sql.getInfo(ParseInfo.class.getName());
				if (info != null)
				{
					sql.setAttr("SS_PARSERFILE_TEMP", info.save(filesavePath));
				}

				// True only for COMPLETED. Any other final status leaves jobFinish false, while
				// fileGeneratedSuccessfully still becomes true.
				jobFinish = serviceSQLInfo.getStatus().equals(SQLInfoStatus.COMPLETED);

				fileGeneratedSuccessfully = true;

			} catch (DSOEException e)
			{
				excptionAnalysor.analysisServiceExceptin(e);

			} catch (Exception e)
			{

				excptionAnalysor.analysisServiceExceptin(e);
			} finally
			{
				// Always unlocks; paths that already unlocked call this a second time.
				parentWizard.unlockEditor();
			}
		}

		/**
		 * Returns false only when mode is 2 and explain info is already attached; otherwise the
		 * statement is explained.
		 */
		private boolean needReexplain(SQL sql)
		{
			if (this.mode == 2
					&& sql.getInfo(ExplainInfo.class.getName()) != null)
			{
				return false;
			} else
			{
				return true;
			}
		}
		
		/**
		 * Same rule as needReexplain(SQL), applied to parse info.
		 */
		private boolean needParse(SQL sql)
		{
			if (this.mode == 2
					&& sql.getInfo(ParseInfo.class.getName()) != null)
			{
				return false;
			} else
			{
				return true;
			}
		}

		/**
		 * Shows a confirm dialog on the first shell of the default display; returns true when the
		 * user accepts.
		 */
		private boolean askForReexplain() {
			boolean ret = MessageDialog
					.openConfirm(
							Display.getDefault().getShells()[0],
							OSCUIMessages.PROGRESS_RESETPARAMETER,
							OSCUIMessages.PROGRESS_RESETPARAMETER_DESC);
			return ret;
		}

		/**
		 * If QUERYNO is missing, or its string form is empty, it is set to the Integer 110. An
		 * existing value such as 5 is left unchanged.
		 */
		private void getPropQueryNo(SQL sql)
		{
			String queryno = "";

			Object obj = sql.getAttr("QUERYNO");
			if (obj != null)
			{
				queryno = obj.toString();
			}

			if (queryno.equals(""))
			{
				sql.setAttr("QUERYNO", 110);
			}

		}

		/**
		 * 
		 * @param paras
		 * @param e 
		 * @return if reexplain need to be performed
		 */
		private boolean needReexplain(Properties paras, DSOEException e)
		{
			// Returns true only for that message resource ID while REEXPLAIN is absent or NO.
			// reExplain sets it to YES, so each paras object is retried at most once.
			if (e.getOSCMessage().getResourceID().equals("03010202")
					&& paras.getProperty("REEXPLAIN", "NO").equals(
							"NO"))
			{
				return true;
			}
			return false;
		}

		private void reExplain(IProgressMonitor monitor, Properties paras, SQL sql,
				Explainer explainer)
		{
			//retry the explain
			if (GUIUtil.isTraceEnabled())
			{
				GUIUtil.traceOnly("com.ibm.datatools.dsoe.ui.tunesql.GenerationPage", "run",
						"retry with setting reexplain to YES");
			}
			// Both flags are set on paras in place, so they stay set for the rest of this run.
			paras.setProperty("REEXPLAIN", "YES");
			paras.setProperty("REFRESHSTATS", "YES");
			try
			{

				this.doExplain(explainer, monitor, sql, paras);

			} catch (DSOEException e)
			{
				// Failures are reported and swallowed here; run checks the notification afterwards
				// to decide whether to stop.
				excptionAnalysor.analysisExplainExceptin(monitor, e);

				return;
			} catch (Exception e)
			{
				excptionAnalysor.analysisExplainExceptin(monitor, e);

				return;
			}

		}

		private void doExplain(Explainer explainer, IProgressMonitor monitor, SQL sql,
				Properties parameters) throws Exception, DSOEException
		{
			// The original text is restored only on normal completion; if an exception is thrown,
			// the cleaned text stays on the SQL.
			String text = sql.getText();
			sql.setText(SQLCleaner.cleanForExplain(sql.getText()));

			// MODIFIEDSQLTEXT is updated to the cleaned text only when that attribute already
			// exists.
			if (sql.getAttr("MODIFIEDSQLTEXT") != null)
			{
				sql.setAttr("MODIFIEDSQLTEXT", sql.getText());
			}

			notification = null;
			explainer.asyncProcess(parentWizard.getConnection(), sql, parameters,
					CaptureGenerationPage.this);
			ExplainInfo epInfo = (ExplainInfo) sql.getInfo(ExplainInfo.class.getName());

			while (notification == null || epInfo.getStatus() == null
					|| epInfo.getStatus().equals(SQLInfoStatus.STARTED))
			{
				try
				{
					Thread.sleep(1000);
					if (monitor.isCanceled())
					{
						epInfo.forceCancel();
						parentWizard.unlockEditor();
						if (GUIUtil.isTraceEnabled())
						{
							GUIUtil.traceOnly(
									"com.ibm.datatools.dsoe.ui.tunesql.GenerationPage",
									"run",
									"explainInfo is null or not: "
											+ (epInfo == null));
						}
						if (GUIUtil.isTraceEnabled())
						{
							GUIUtil.exitTraceOnly(
									"com.ibm.datatools.dsoe.ui.tunesql.GenerationPage",
									"run", "exit with user cancelling");
						}
						// Cancellation is signalled by throwing a plain Exception. The general
						// catch below also catches it, unlocks the editor and rethrows it.
						throw new Exception();

					}
				} catch (InterruptedException e)
				{
					parentWizard.unlockEditor();
					Tracer.exception(0,
							"com.ibm.datatools.dsoe.ui.tunesql.GenerationPage", "Explain", e);
					if (GUIUtil.isTraceEnabled())
					{
						GUIUtil.exitTraceOnly("com.ibm.datatools.dsoe.ui.tunesql.GenerationPage", "run",
								"exit with interrupted exception");
					}
					// Rethrown so that run's Exception handler reports the interruption and stops.
					throw e;

				} catch (Exception e)
				{
					parentWizard.unlockEditor();
					Tracer.exception(0,
							"com.ibm.datatools.dsoe.ui.tunesql.GenerationPage", "Explain", e);
					if (GUIUtil.isTraceEnabled())
					{
						GUIUtil.exitTraceOnly(
								"com.ibm.datatools.dsoe.ui.tunesql.GenerationPage",
								"run",
								"exit with general exception."
										+ " explainInfo is null or not: "
										+ (epInfo == null)
										+ "; sql:  is null or not: " + (sql == null));
					}

					throw e;
				}
			}
			sql.setText(text);

		}

		private IStatus doParseQuery(Processor processor, IProgressMonitor monitor, SQL sql,
				Properties parameters, String infoClassName) throws Exception, DSOEException
		{
			SQLInfo info;

			try
			{

				if (GUIUtil.isTraceEnabled())
				{
					GUIUtil.traceOnly("com.ibm.datatools.dsoe.ui.tunesql.GenerationPage", "run",
							"Begin to process the SQL.");
				}
				// Cleared so that the poll waits for this processor's own callback.
				notification = null;
				processor.asyncProcess(parentWizard.getConnection(), sql, parameters,
						CaptureGenerationPage.this);

				info = sql.getInfo(infoClassName);

				while (notification == null || info.getStatus() == null
						|| info.getStatus().equals(SQLInfoStatus.STARTED))
				{
					try
					{
						Thread.sleep(1000);
						if (monitor.isCanceled())
						{
							info.forceCancel();

							if (GUIUtil.isTraceEnabled())
							{
								GUIUtil.exitTraceOnly(
										"com.ibm.datatools.dsoe.ui.tunesql.GenerationPage",
										"run", "exit with user cancelling");
							}
							return Status.CANCEL_STATUS;
						}
					} catch (InterruptedException e)
					{
						// Interruption and other polling errors also cancel the info and return
						// CANCEL_STATUS instead of propagating.
						info.forceCancel();
						Tracer.exception(0,
								"com.ibm.datatools.dsoe.ui.tunesql.GenerationPage", "run", e);
						if (GUIUtil.isTraceEnabled())
						{
							GUIUtil.exitTraceOnly("com.ibm.datatools.dsoe.ui.tunesql.GenerationPage", "run",
									"exit with interrupted exception");
						}
						return Status.CANCEL_STATUS;
					} catch (Exception e)
					{
						info.forceCancel();
						Tracer.exception(0,
								"com.ibm.datatools.dsoe.ui.tunesql.GenerationPage", "run", e);
						if (GUIUtil.isTraceEnabled())
						{
							GUIUtil.exitTraceOnly(
									"com.ibm.datatools.dsoe.ui.tunesql.GenerationPage",
									"run",
									"exit with general exception."
											+ " SQLInfo is null or not: " + (info == null)
											+ "; sql object is null or not: "
											+ (sql == null));
						}
						return Status.CANCEL_STATUS;
					}
				}
				// This local copy shadows the page field and is read once, after polling ends.
				Notification notification = CaptureGenerationPage.this.notification;
				// DSOEException is checked before the general Exception case, so each type gets
				// its own trace message.
				if (notification.data instanceof DSOEException)
				{
					OSCMessageDialog.showErrorDialog((DSOEException) notification.data);
					if (GUIUtil.isTraceEnabled())
					{
						GUIUtil.exitTraceOnly("com.ibm.datatools.dsoe.ui.tunesql.GenerationPage", "run",
								"exit with OSCException");
					}
					return Status.CANCEL_STATUS;
				}

				if (notification.data instanceof Exception)
				{
					OSCMessageDialog.showErrorDialog((Exception) notification.data);
					if (GUIUtil.isTraceEnabled())
					{
						GUIUtil.exitTraceOnly("com.ibm.datatools.dsoe.ui.tunesql.GenerationPage", "run",
								"exit with Exception");
					}
					return Status.CANCEL_STATUS;
				}

			} catch (DSOEException e1)
			{

				OSCMessageDialog.showErrorDialog(e1);
				Tracer.exception(0,
						"com.ibm.datatools.dsoe.ui.tunesql.GenerationPage", "run", e1);
				if (GUIUtil.isTraceEnabled())
				{
					GUIUtil.exitTraceOnly("com.ibm.datatools.dsoe.ui.tunesql.GenerationPage", "run",
							"exit with osc exception");
				}
				return Status.CANCEL_STATUS;
			} catch (Exception e1)
			{
				OSCMessageDialog.showErrorDialog(e1);
				Tracer.exception(0,
						"com.ibm.datatools.dsoe.ui.tunesql.GenerationPage", "run", e1);
				if (GUIUtil.isTraceEnabled())
				{
					GUIUtil.exitTraceOnly("com.ibm.datatools.dsoe.ui.tunesql.GenerationPage", "run",
							"exit with runtime exception");
				}
				return Status.CANCEL_STATUS;
			}
			// A null return means the parse succeeded; callers treat only CANCEL_STATUS as
			// failure.
			return null;
		}
	}

}
