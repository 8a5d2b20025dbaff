/*
 * Handles a tree selection dropped on a web service folder by turning each selected query,
 * database procedure, data project procedure or existing operation folder into an operation of the
 * target service. validateDrop accepts only WebServiceFolder targets, and handleDrop passes the
 * event data through run to the static addOperationsToWebService. For each item that method
 * derives an operation name and statement, checks the first item's database against the target's,
 * reduces the statement to one terminator-less statement, and then builds or takes the operation
 * metadata. It registers that metadata in the target service and creates its child folder,
 * offering a replace prompt for duplicate names. If anything was added, the generator config is
 * written once at the end, and the service may be deployed and its node expanded.
 */
package com.ibm.datatools.dsws.tooling.ui.dnd;

import com.ibm.datatools.dsws.generator.OperationMetadataGenerator;
import com.ibm.datatools.dsws.generator.ServiceMetadataGenerator;
import com.ibm.datatools.dsws.shared.DSWSException;
import com.ibm.datatools.dsws.tooling.shared.ToolingServiceMetadata;
import com.ibm.datatools.dsws.tooling.ui.DSWSMetadataUtil;
import com.ibm.datatools.dsws.tooling.ui.DSWSToolingUI;
import com.ibm.datatools.dsws.tooling.ui.DSWSToolingUIMessages;
import com.ibm.datatools.dsws.tooling.ui.dialogs.CheckboxYesNoMessageDialog;
import com.ibm.datatools.dsws.tooling.ui.dialogs.YesToAllMessageDialog;
import com.ibm.datatools.dsws.tooling.ui.folders.OperationFolder;
import com.ibm.datatools.dsws.tooling.ui.folders.WebServiceFolder;
import com.ibm.datatools.dsws.tooling.ui.tasks.DSWSActionTask;
import com.ibm.datatools.dsws.tooling.ui.tasks.DSWSTaskFactory;
import com.ibm.datatools.dsws.tooling.ui.wizards.operation.OperationWizard;
import com.ibm.datatools.project.dev.node.IQuery;
import com.ibm.datatools.project.dev.routines.inodes.IStoredProcedure;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.project.internal.dev.explorer.providers.dnd.DataDevDnDHandler;

import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.DropTargetEvent;
import org.eclipse.swt.dnd.TransferData;
import org.eclipse.ui.navigator.CommonDropAdapter;
import org.eclipse.ui.navigator.CommonDropAdapterAssistant;
import org.eclipse.datatools.connectivity.internal.ConnectionProfile;
import org.eclipse.datatools.modelbase.sql.routines.Procedure;
import org.eclipse.datatools.modelbase.sql.schema.Database;

public class DropTargetWebServiceFolderHandler extends
		CommonDropAdapterAssistant implements DataDevDnDHandler {

	@Override
	public IStatus handleDrop(CommonDropAdapter aDropAdapter,
			DropTargetEvent aDropTargetEvent, Object aTarget) {
		Object source = aDropTargetEvent.data;
		// A false result from run, such as a declined prompt, an invalid or DDL statement, or
		// recorded metadata exceptions, is reported as CANCEL_STATUS.
		return (run(DND.DROP_COPY, source, aTarget)) ? Status.OK_STATUS
				: Status.CANCEL_STATUS;
	}

	@Override
	public IStatus validateDrop(Object target, int operation,
			TransferData transferType) {
		// Only the target's type is checked; the operation and transfer type do not affect the
		// result.
		boolean isFolder = target instanceof WebServiceFolder;

		return (isFolder) ? Status.OK_STATUS : Status.CANCEL_STATUS;
	}

	public boolean run(int aCurrentOperation, Object source, Object target) {
		Object object = source;
		// Precondition: the drop data must be a TreeSelection and the target a WebServiceFolder,
		// otherwise these casts throw ClassCastException.
		List list = ((TreeSelection) object).toList();
		ArrayList nodes = new ArrayList(list.size());

		for (int i = 0; i < list.size(); i++) {
			nodes.add(list.get(i));
		}

		return addOperationsToWebService(nodes, (WebServiceFolder) target);
	}

	/**
	 * Returns false as soon as one item aborts the drop (an empty or DDL statement, an unknown
	 * query type, a declined database warning or a dismissed replace prompt), and true otherwise,
	 * even when every item was skipped.
	 */
	public static boolean addOperationsToWebService(final ArrayList objects,
			final WebServiceFolder targetFolder) {
		// These flags live across loop iterations. Once yesToAll is set, later duplicates are
		// replaced without a prompt. added records whether any operation reached the target.
		boolean replace = false;
		boolean yesToAll = false;
		boolean added = false;

		ToolingServiceMetadata tsmd = targetFolder.getMetadata();
		ConnectionProfile targetProfile = targetFolder.getConnectionProfile();
		OperationFolder sourceOperationFolder = null;
		OperationMetadataGenerator opmd = null;

		// process objects to be added
		for (int i = 0; i < objects.size(); i++) {

			Object sourceObject = objects.get(i);
			String opName = null;
			String opStatement = null;
			// opmd is reset for each item so that metadata from the previous item is never reused.
			// An item of an unhandled type keeps opmd null and skips the add block below.
			opmd = null;
			boolean isValid = true;
			Database sourceDatabase = null;

			// handle query
			if (sourceObject instanceof IQuery) {

				IQuery obj = (IQuery) sourceObject;
				opName = OperationWizard.getInitialOperationName(obj);

				opStatement = OperationWizard.getInitialOperationText(obj);
				// An empty or missing query text stops the whole drop, not just this item.
				if (opStatement == null || (opStatement.length() == 0)) {
					DSWSToolingUI.displayErrorDialog(null, NLS.bind(
							DSWSToolingUIMessages.INVALID_OPERATION_TEXT,
							(Object[]) null));
					return false;
				}
				sourceDatabase = DSWSToolingUI.getDatabase(obj.getResource()
						.getProject());
				ConnectionProfile connectionInfo = DSWSToolingUI
						.getConnectionProfile(obj.getResource().getProject());
				// A DDL query stops the whole drop with false, and this method shows no dialog of
				// its own for it.
				if (DSWSToolingUI.isDDLStatement(connectionInfo,
						opStatement)) {
					return false;
				}
			}
			// handle database stored procedure
			else if (sourceObject instanceof Procedure) {

				Procedure obj = (Procedure) sourceObject;
				opName = OperationWizard.getInitialOperationName(obj);
				// The target folder's preference decides whether the generated call text qualifies
				// the procedure with its schema.
				opStatement = OperationWizard.getInitialOperationText(
						targetFolder.getIProject(), obj,
						targetFolder.getPreferenceStore()
								.isQualifyStoredProcedureWithSchema());
				// A catalog procedure reaches its database through its schema, while a data
				// project procedure resolves it through its project.
				sourceDatabase = obj.getSchema().getDatabase();
			}
			// handle data project stored procedure
			else if (sourceObject instanceof IStoredProcedure) {
				Procedure obj = ((IStoredProcedure) sourceObject)
						.getProcedure();
				opName = OperationWizard.getInitialOperationName(obj);
				opStatement = OperationWizard.getInitialOperationText(
						targetFolder.getIProject(), obj,
						targetFolder.getPreferenceStore()
								.isQualifyStoredProcedureWithSchema());
				sourceDatabase = DSWSToolingUI.getDatabase(ProjectHelper
						.getProject(obj));
			} else if (sourceObject instanceof OperationFolder) {
				sourceOperationFolder = (OperationFolder) sourceObject;
				// A dropped operation takes its name, statement and database from its existing
				// metadata, and that metadata object is what gets imported later.
				opmd = (OperationMetadataGenerator) sourceOperationFolder.getMetadata();

				opName = opmd.getName();
				opStatement = opmd.getStatementString();
				sourceDatabase = sourceOperationFolder.getDatabase();
				ConnectionProfile connectionInfo = sourceOperationFolder
						.getWebServiceFolder().getConnectionProfile();
				if (DSWSToolingUI.isDDLStatement(connectionInfo,
						opStatement)) {
					return false;
				}
			}

			// The database comparison runs only for the first item (i == 0), so later items in the
			// same selection are not compared. Each side is shown as name [vendor version], for
			// example ORDERS [DB2 9.7].
			Database targetDatabase = targetFolder.getDatabase();
			// potential problem if the source and target have different databases
			if (i == 0 && sourceDatabase != null && targetDatabase != null
					&& !sourceDatabase.equals(targetDatabase)) {
				String sourceDatabaseText = sourceDatabase.getName() + " ["
						+ sourceDatabase.getVendor() + " "
						+ sourceDatabase.getVersion() + "]";
				String targetDatabaseText = targetDatabase.getName() + " ["
						+ targetDatabase.getVendor() + " "
						+ targetDatabase.getVersion() + "]";
				CheckboxYesNoMessageDialog dialog = (CheckboxYesNoMessageDialog) DSWSToolingUI
						.getDefault().createCheckboxYesNoMessageDialog(
								MessageDialog.QUESTION,
								"ignoreSourceTargetDatabaseDifferent",
								DSWSToolingUIMessages.SOURCE_TARGET_DATABASE_DIFFERENT_TITLE,
								NLS.bind(
										DSWSToolingUIMessages.SOURCE_TARGET_DATABASE_DIFFERENT_TEXT,
										new String[] { sourceDatabaseText,
												targetDatabaseText }),
								DSWSToolingUIMessages.DO_NOT_SHOW_AGAIN_LABEL);
				// Answering no cancels the whole drop before this item is added.
				if (!dialog.isYes()) {
					return false;
				}
			}

			// reduce multiple statement operations to a single statement
			boolean isSingleStatement = OperationWizard.isSingleStatement(opStatement, targetProfile);
			// Only the single statement returned by getSingleStatement is kept. The warning
			// appears only while the stored ignoreMultipleStatements setting equals "false", which
			// is also the default when the setting is unset.
			if (!isSingleStatement) {
				opStatement = OperationWizard.getSingleStatement(opStatement, targetProfile);
				String setting = DSWSToolingUI.getDefault().getUserSetting("ignoreMultipleStatements", 
						Boolean.toString(false));
				if (setting.equals(Boolean.toString(false))) {
					DSWSToolingUI.getDefault().createCheckboxOKMessageDialog(
							MessageDialog.WARNING, 
							"ignoreMultipleStatements", 
							DSWSToolingUIMessages.OPERATION_CONTAINS_MULTIPLE_STATEMENTS_TITLE,
							NLS.bind(DSWSToolingUIMessages.OPERATION_CONTAINS_MULTIPLE_STATEMENTS_TEXT, 
									new Object[]{opName}),
							DSWSToolingUIMessages.DO_NOT_SHOW_AGAIN_LABEL);		
				}
			}
			
			// allow only terminator-less statements
			boolean endsWithTerminator = OperationWizard.endsWithTerminator(opStatement, targetProfile);
			// The terminator is stripped before the metadata is built. The warning follows the
			// same setting rule as above, using the ignoreStatementTerminator key.
			if (endsWithTerminator) {
				opStatement = OperationWizard.removeTerminator(opStatement, targetProfile);
				String setting = DSWSToolingUI.getDefault().getUserSetting("ignoreStatementTerminator", 
						Boolean.toString(false));
				if (setting.equals(Boolean.toString(false))) {
					DSWSToolingUI.getDefault().createCheckboxOKMessageDialog(
							MessageDialog.WARNING, 
							"ignoreStatementTerminator", 
							DSWSToolingUIMessages.OPERATION_CONTAINS_STATEMENT_TERMINATOR_TITLE,
							NLS.bind(DSWSToolingUIMessages.OPERATION_CONTAINS_STATEMENT_TERMINATOR_TEXT, 
									new Object[]{opName, OperationWizard.getTerminator(opStatement, targetProfile)}),
							DSWSToolingUIMessages.DO_NOT_SHOW_AGAIN_LABEL);		
				}
			}

			try {
				if (sourceObject instanceof IQuery) {

					// A DSWSException thrown by either constructor, or by the add calls further
					// down, is handled by the catch below.
					opmd = new OperationMetadataGenerator(
							opName,
							0,
							tsmd);
				} else if ((sourceObject instanceof IStoredProcedure)
						|| (sourceObject instanceof Procedure)) {

					// -1 serves as a sentinel here: only a non-negative count from
					// getResultSetCount overrides the metadata's result set count.
					int numResultSets = -1;

					opmd = new OperationMetadataGenerator(
							opName,
							2,
							tsmd);

					Procedure proc = null;
					if (sourceObject instanceof IStoredProcedure)
						proc = ((IStoredProcedure) sourceObject)
								.getProcedure();
					else if (sourceObject instanceof Procedure) {
						proc = (Procedure) sourceObject;
					}
					// check if database procedure is deployed
					if (!DSWSMetadataUtil.isDeployed(proc)) {
						// An undeployed procedure is skipped without a message, and the remaining
						// items are still processed.
						isValid = false;
					} else {
						DSWSMetadataUtil.setStoredProcedureProperties(
								opmd, proc);
						numResultSets = DSWSMetadataUtil
								.getResultSetCount(proc);
						if (numResultSets > -1)
							opmd.setNumResultSets(numResultSets);

					}
				}

				if ((opmd != null) && (isValid)) {
					opmd.setStatementString(opStatement);
					if (sourceObject instanceof IQuery) {
						OperationWizard.setStatementType(
								targetProfile, opmd,
								opStatement);
						// setStatementType derives the operation type from the query text. A value
						// of -1 means no type was recognised, and this stops the whole drop.
						if (opmd.getOperationType() == -1) {
							DSWSToolingUI
									.displayErrorDialog(
											null,
											NLS.bind(
													DSWSToolingUIMessages.INVALID_OPERATION_TEXT,
													(Object[]) null));
							return false;
						}
					}
					// Both branches mark the item as added and create its folder. They differ only
					// in whether the metadata is imported, for an existing operation, or added,
					// for a new one.
					if (sourceObject instanceof OperationFolder) {
						tsmd.importOperation(opmd);
						added = true;
						targetFolder.createOperationFolder(opmd, true);
					} else {
						tsmd.addOperationMetadata(opmd);
						added = true;
						targetFolder.createOperationFolder(opmd, true);
					}

					// Runs only after the operation is registered, because copyOperationXSLT looks
					// the operation up by name in the target.
					copyOperationXSLT(opmd, tsmd);
				}
			} catch (DSWSException exc) {
				// operation already exists in the target service
				if (exc.getType() == 4) {

					// While yesToAll is set, no prompt is shown and the item is replaced. A "no"
					// answer skips only this item. Any return code other than 0, 1 or 2 stops the
					// whole drop.
					if (!yesToAll) {
						YesToAllMessageDialog dialog = (YesToAllMessageDialog) DSWSToolingUI
								.getDefault()
								.createYesToAllMessageDialog(
										DSWSToolingUIMessages.OPERATION_REPLACE_DIALOG_TITLE,
										new MessageFormat(
												DSWSToolingUIMessages.OPERATION_REPLACE_DIALOG_MESSAGE)
												.format(new String[] {
														opmd.getName(),
														tsmd.getServiceName() }));

						switch (dialog.getReturnCode()) {
						case 0: // yes
							replace = true;
							break;
						case 1: // yes to all
							yesToAll = true;
							replace = true;
							break;
						case 2: // no
							replace = false;
							break;
						default:
							return false;
						}
					}
					// Replacing removes the old metadata and deletes the old folder before
					// importing opmd, so the name is free when the import runs.
					if (yesToAll || replace) {

						// remove operation from current TSMD
						tsmd.removeOperationMetadata(opmd.getName());

						try {
							// remove the existing operation folder

							targetFolder.deleteOperationFolder(
									(OperationFolder) targetFolder
											.getChildNamed(opmd.getName()),
									true);
							tsmd.importOperation(opmd);

							added = true;

							targetFolder.createOperationFolder(opmd, true);
							copyOperationXSLT(opmd, tsmd);

						} catch (Exception exc2) {
							String msg = NLS
									.bind(
											DSWSToolingUIMessages.PasteAction_UNABLE_TO_PASTE_OPERATION,
											new Object[] { opmd.getName(),
													tsmd.getServiceName(),
													exc2.toString() });
							DSWSToolingUI.getDefault().handleException(msg,
									exc2, true);
						}
					}

				} else {
					// Any other DSWSException type is reported for this operation, and the loop
					// continues.
					String msg = NLS
							.bind(
									DSWSToolingUIMessages.OperationWizard_UNABLE_TO_ADD_OPERATION,
									opName, tsmd.getServiceName());
					DSWSToolingUI.getDefault().handleException(msg, exc,
							true);
				}

			}
		}

		// The config is written once for every operation added in the loop. If the metadata then
		// records exceptions, they are processed and false is returned, which skips deployment and
		// node expansion.
		if (added) {
			tsmd.writeGeneratorConfig();
			if (tsmd.hasExceptions()) {
				DSWSMetadataUtil.processExceptions(tsmd);
				return false;
			}
			if (targetFolder.isAutoDeploy()) {
				DSWSActionTask task = DSWSTaskFactory.createDeployActionTask(targetFolder);
				task.execute();
			}
			targetFolder.expandNode();
		}
		
		return true;
	}

	/**
	 * Copies the input and output XSLT files of the source operation into the same-named operation
	 * in the target service. Each source path is the source service's XSLT directory, a separator
	 * and the file name, for example dir /ws/svc/xslt and in.xsl give /ws/svc/xslt/in.xsl.
	 */
	private static void copyOperationXSLT(
			OperationMetadataGenerator sourceOperationMetadata,
			ToolingServiceMetadata targetServiceMetadata) {
		String sourceFile = null;
		OperationMetadataGenerator targetOperationMetadata = (OperationMetadataGenerator) targetServiceMetadata
				.getOperationMetadata(sourceOperationMetadata.getName());
		// If the name is not registered in the target, nothing is copied.
		if (targetOperationMetadata == null)
			return;

		// input xslt
		if (sourceOperationMetadata.getInputXsltFileName() != null) {
			sourceFile = ((ServiceMetadataGenerator) sourceOperationMetadata
					.getServiceMetadata()).getPathToXsltDir()
					+ File.separator
					+ sourceOperationMetadata.getInputXsltFileName();
			// A failed copy is passed to handleException with false as its last argument and does
			// not stop the output copy that follows.
			try {
				targetOperationMetadata.setAndCopyInputXSLT(sourceFile);
			} catch (Exception exc) {
				String targetPath = targetServiceMetadata
						.getPathToXsltDir();
				DSWSToolingUI
						.getDefault()
						.handleException(
								NLS
										.bind(
												DSWSToolingUIMessages.ImportWebServiceWizard_ERROR_COPYING_FILE,
												new String[] { sourceFile,
														targetPath,
														exc.getMessage() }), exc,
								false);
			}
		}

		// output xslt
		if (sourceOperationMetadata.getOutputXsltFileName() != null) {
			sourceFile = ((ServiceMetadataGenerator) sourceOperationMetadata
					.getServiceMetadata()).getPathToXsltDir()
					+ File.separator
					+ sourceOperationMetadata.getOutputXsltFileName();
			try {
				targetOperationMetadata.setAndCopyOutputXSLT(sourceFile);
			} catch (Exception exc) {
				String targetPath = targetServiceMetadata
						.getPathToXsltDir();
				DSWSToolingUI
						.getDefault()
						.handleException(
								NLS
										.bind(
												DSWSToolingUIMessages.ImportWebServiceWizard_ERROR_COPYING_FILE,
												new String[] { sourceFile,
														targetPath,
														exc.getMessage() }), exc,
								false);
			}
		}
	}

}
