/*
 * Handles a tree selection dropped on a web services folder by copying each dropped web service
 * folder into the target project. validateDrop accepts only WebServicesFolder targets, and
 * handleDrop passes the event data through run to the static addWebServices. For each web service
 * folder that method compares databases on the first item, and asks before replacing a target
 * folder or a service of the same name. It then deletes the old workspace folder and copies the
 * source folder in its place. Finally it finds the new child by service name, rewrites its project
 * name and, when the default context root was used, its context root, and may deploy it; items of
 * other types are ignored.
 */
package com.ibm.datatools.dsws.tooling.ui.dnd;

import com.ibm.datatools.dsws.generator.j2ee.J2EEArtifactGenerator;
import com.ibm.datatools.dsws.tooling.shared.ToolingServiceMetadata;
import com.ibm.datatools.dsws.tooling.ui.DSWSMetadataUtil;
import com.ibm.datatools.dsws.tooling.ui.DSWSToolingUI;
import com.ibm.datatools.dsws.tooling.ui.DSWSToolingUIMessages;
import com.ibm.datatools.dsws.tooling.ui.dialogs.CheckboxYesNoMessageDialog;
import com.ibm.datatools.dsws.tooling.ui.dialogs.YesToAllMessageDialog;
import com.ibm.datatools.dsws.tooling.ui.folders.WebServiceFolder;
import com.ibm.datatools.dsws.tooling.ui.folders.WebServicesFolder;
import com.ibm.datatools.dsws.tooling.ui.tasks.DSWSActionTask;
import com.ibm.datatools.dsws.tooling.ui.tasks.DSWSTaskFactory;
import com.ibm.datatools.project.internal.dev.explorer.providers.dnd.DataDevDnDHandler;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IFolder;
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
import org.eclipse.datatools.modelbase.sql.schema.Database;

public class DropTargetWebServicesFolderHandler extends
		CommonDropAdapterAssistant implements DataDevDnDHandler {

	@Override
	public IStatus handleDrop(CommonDropAdapter aDropAdapter,
			DropTargetEvent aDropTargetEvent, Object aTarget) {
		Object source = aDropTargetEvent.data;
		// A false result from run, meaning a declined database warning or a cancelled replace
		// prompt, becomes CANCEL_STATUS.
		return (run(DND.DROP_COPY, source, aTarget)) ? Status.OK_STATUS
				: Status.CANCEL_STATUS;
	}

	@Override
	public IStatus validateDrop(Object target, int operation,
			TransferData transferType) {
		boolean isFolder = target instanceof WebServicesFolder;

		return (isFolder) ? Status.OK_STATUS : Status.CANCEL_STATUS;
	}

	public boolean run(int aCurrentOperation, Object source, Object target) {
		Object object = source;
		// Precondition: the drop data must be a TreeSelection and the target a WebServicesFolder,
		// otherwise these casts throw ClassCastException.
		List list = ((TreeSelection) object).toList();
		ArrayList nodes = new ArrayList(list.size());

		for (int i = 0; i < list.size(); i++) {
			nodes.add(list.get(i));
		}

		return addWebServices(nodes, (WebServicesFolder) target);
	}

	public static boolean addWebServices(final ArrayList objects,
			final WebServicesFolder targetServicesFolder) {
		// copy is set to true again for each service, so a service without a conflict is always
		// copied. yesToAll suppresses the prompts for later conflicts.
		boolean copy = false;
		boolean yesToAll = false;
		boolean added = false;

		// The target directory is created before any folder is copied into it.
		targetServicesFolder.createDirectory();
		
		// process objects to be added
		for (int i = 0; i < objects.size(); i++) {

			Object obj = objects.get(i);

			if (obj instanceof WebServiceFolder) {

				WebServiceFolder sourceServiceFolder = (WebServiceFolder) obj;
				ToolingServiceMetadata sourceServiceMetadata = (ToolingServiceMetadata) sourceServiceFolder
						.getMetadata();
				copy = true;
				IFolder sourceFolder = sourceServiceFolder.getIFolder();
				// The destination is the target services folder plus the source's web service
				// directory name. A conflict exists if that folder already exists or if the
				// service name is already registered under the target module path.
				IFolder targetFolder = targetServicesFolder.getIFolder()
						.getFolder(
								sourceServiceFolder.getMetadata()
										.getWebServiceDirectoryName());
				
				Database sourceDatabase = sourceServiceFolder.getDatabase();
				Database targetDatabase = targetServicesFolder.getDatabase();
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
					if (!dialog.isYes()) {
						return false;
					}
				}
				if (!yesToAll
						&& (DSWSToolingUI.exists(targetFolder) || ToolingServiceMetadata
								.containsWebService(targetServicesFolder
										.getModulePath(), sourceServiceMetadata
										.getServiceName()))) {
					YesToAllMessageDialog dialog = (YesToAllMessageDialog) DSWSToolingUI
							.getDefault()
							.createYesToAllMessageDialog(
									DSWSToolingUIMessages.WEBSERVICE_REPLACE_DIALOG_TITLE,
									NLS
											.bind(
													DSWSToolingUIMessages.WEBSERVICE_REPLACE_DIALOG_MESSAGE,
													new Object[] {
															sourceServiceMetadata
																	.getServiceName(),
															targetServicesFolder
																	.getIProject()
																	.getName() }));
					// Cancel stops the remaining items and returns false, while services copied
					// earlier stay in place. No leaves copy false, so this item is skipped.
					switch (dialog.getReturnCode()) {
					case 0: // yes
						copy = true;
						break;
					case 1: // yes to all
						yesToAll = true;
						copy = true;
						break;
					case 2: // no
						copy = false;
						break;
					case 3: // cancel
						return false;
					}
				}

				if (copy || yesToAll) {
					try {
						// Any existing target folder is deleted first, and a failure here, such as
						// a missing folder, is ignored. The copy that follows uses force set to
						// true.
						targetFolder.delete(true, null);
					} catch (Exception e) {
						// ignore and continue
					}

					try {
						sourceFolder.copy(targetFolder.getFullPath(), true,
								null);
						added = true;

						if (added) {
							// The cache is flushed so that getChildren sees the copied folder,
							// which is then found by matching its service name.
							targetServicesFolder.flushCache();
							List<WebServiceFolder> folders = targetServicesFolder
									.getWebServicesFolder().getChildren();
							WebServiceFolder targetServiceFolder = null;
							for (WebServiceFolder f : folders) {
								if (((ToolingServiceMetadata) f.getMetadata())
										.getServiceName().equals(
												sourceServiceMetadata
														.getServiceName())) {
									targetServiceFolder = f;
									break;
								}
							}

							ToolingServiceMetadata targetMetadata = (ToolingServiceMetadata) targetServiceFolder
									.getMetadata();
							// The copied metadata is given the target project's name, and its
							// generator config is written.
							targetMetadata.setProjectName(targetServicesFolder
									.getIProject().getName());
							targetMetadata.writeGeneratorConfig();
							// If the source used the default context root, the target's own
							// default root is stored in the J2EE properties and the config is
							// written again. A custom root stays as it was copied.
							if (DSWSMetadataUtil
									.isUsingDefaultContextRoot(sourceServiceMetadata)) {
								String newContextRoot = ((ToolingServiceMetadata) targetMetadata)
										.getDefaultContextRoot();
								((J2EEArtifactGenerator) targetMetadata
										.getArtifactGenerator()).getProperties()
										.put(
												J2EEArtifactGenerator.WEB_APPLICATION_CONTEXT_ROOT,
												newContextRoot);
								targetMetadata.writeGeneratorConfig();
							}
							
							if (targetServiceFolder.isAutoDeploy()) {
								DSWSActionTask task = DSWSTaskFactory.createDeployActionTask(targetServiceFolder);
								task.execute();
							}
						}
 
					} catch (Exception exc) {
						// A failed copy is reported for this service, and the loop continues.
						String msg = NLS
								.bind(
										DSWSToolingUIMessages.PasteAction_UNABLE_TO_PASTE_WEBSERVICE,
										new Object[] {
												sourceServiceMetadata
														.getServiceName(),
												exc.toString() });
						DSWSToolingUI.getDefault().handleException(msg, exc,
								true);
					}
				}
			}
		}
		if (added) {
			targetServicesFolder.expandNode();
		}
		// Returns true even when nothing was copied. Only a declined database warning or a cancel
		// returns false.
		return true;
	}
}
