/*
 * Offers a popup action on a schema that creates nicknames for remote tables. selectionChanged
 * enables it only when the schema's LUW database has at least one server with a remote server. run
 * builds a command through createNicknameCommand, which shows a tree dialog of those remote
 * databases, their schemas and tables, and composes one nickname command per picked table. The
 * command is executed, and its first affected object goes to the post action.
 */
package com.ibm.datatools.db2.luw.federation.internal.ui.explorer.actions.popup;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.util.CoreUIDebugOptions;
import com.ibm.datatools.core.internal.ui.util.logging.Logger;
import com.ibm.datatools.db2.luw.federation.internal.ui.dialog.TargetRemoteTableDialog;
import com.ibm.datatools.db2.luw.federation.ui.FederationUIResources;
import com.ibm.datatools.db2.luw.federation.ui.icons.ImageDescription;
import com.ibm.datatools.db2.luw.ui.command.LUWCommandFactory;
import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.db.models.db2.luw.LUWNickname;
import com.ibm.db.models.db2.luw.LUWServer;
import com.ibm.db.models.db2.luw.RelationalRemoteServer;
import com.ibm.xtools.common.core.command.CompositeCommand;

import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Table;

public class CreateNicknameSchemaAction extends AbstractAction implements
		IViewActionDelegate {

	static final private String COMMAND = FederationUIResources.DATATOOLS_DB2_LUW_FEDERATION_UI_COMMAND_ADD_NICKNAME;
	static final private String WARNING = FederationUIResources.DATATOOLS_DB2_LUW_FEDERATION_UI_WARNING;
	static final private String NO_REMOTE_SERVER = FederationUIResources.DATATOOLS_DB2_LUW_FEDERATION_UI_NO_REMOTE_SERVER;
	static final private LUWCommandFactory luwFactory = LUWCommandFactory.INSTANCE;
	/**
	 * Kept through setSelection and getSelection; the enablement check in selectionChanged reads
	 * the selection it is passed instead.
	 */
	private ISelection selection;

	public CreateNicknameSchemaAction() {
		super();
	}

	/**
	 * Enabled only when the first selected element is a Schema whose database is an LUWDatabase
	 * with at least one remote database; for example, an LUW schema whose two servers have no
	 * remote server gives an empty list and disables the action. The selection is cast to
	 * IStructuredSelection without a check.
	 */
	public void selectionChanged(IAction action, ISelection sel) {
		Object object = ((IStructuredSelection) sel).getFirstElement();
		super.selectionChanged(action, sel);
		ArrayList remoteServers = new ArrayList();
		if (object instanceof Schema) {
			Database database = ((Schema) object).getDatabase();
			if (database instanceof LUWDatabase) {
				remoteServers = getRemoteDatabases((LUWDatabase) database);
				if (remoteServers.size() <= 0) {
					action.setEnabled(false);
				} else
					action.setEnabled(true);
			} else
				action.setEnabled(false);
		} else
			action.setEnabled(false);
	}

	protected void setSelection(ISelection selection) {
		this.selection = selection;
	}

	protected ISelection getSelection() {
		return this.selection;
	}

	/**
	 * Executes the composite built by createNicknameCommand, then passes its first affected
	 * object, cast to LUWNickname, to executePostAction. Any exception on the way, such as a
	 * failed cast, is logged here and not rethrown.
	 */
	public void run(IAction action) {

		try {

			com.ibm.xtools.common.core.command.ICommand cmd = null;
			// schemaClass is set by the static block below when the class loads, so it is ready
			// before any instance runs.
			Schema schema = (Schema) getUniqueSelection(schemaClass);
			cmd = createNicknameCommand(COMMAND, schema);
			execute(cmd);
			LUWNickname nickname = (LUWNickname) cmd.getAffectedObjects()
					.iterator().next();
			super.executePostAction(nickname);
		} catch (Exception exc) {
			Logger.log(this, exc, CoreUIDebugOptions.LOG_ME);

		}

	}

	/**
	 * Walks every server of the database and collects the database of each remote server; servers
	 * without one are skipped. If two servers share a remote database, it is listed twice. The
	 * list drives both enablement and the dialog input.
	 */
	public ArrayList getRemoteDatabases(LUWDatabase selection) {
		ArrayList remoteDatabases = new ArrayList();
		for (Iterator iterator = selection.getServers().iterator(); iterator
				.hasNext();) {
			LUWServer server = (LUWServer) iterator.next();

			server.getRemoteServer();

			RelationalRemoteServer remoteServer = (RelationalRemoteServer) server
					.getRemoteServer();

			if (remoteServer != null) {
				remoteDatabases.add(remoteServer.getDatabase());
			}
		}
		return remoteDatabases;
	}

	/**
	 * Builds a CompositeCommand named by name and returns it on every path, so a cancelled dialog
	 * or no remote servers yields a command with nothing composed into it.
	 */
	private com.ibm.xtools.common.core.command.ICommand createNicknameCommand(
			String name, Schema selectedSchema) {

		DataToolsPlugin.getDefault()
				.getDatabaseDefinitionRegistry().getDefinition(
						selectedSchema.getDatabase()).getDataModelElementFactory();

		LUWDatabase database = (LUWDatabase) selectedSchema.getDatabase();
		TargetRemoteTableDialog dialog = new TargetRemoteTableDialog(Display
				.getCurrent().getActiveShell(),
				new TargetRemoteTableContentProvider(),
				new TargetRemoteTableLabelProvider(this));

		ArrayList remoteDatabases = new ArrayList();

		remoteDatabases = getRemoteDatabases(database);
		CompositeCommand cmd = new CompositeCommand(name);

		if (remoteDatabases.size() > 0) {
			// The Object[] input is what TargetRemoteTableContentProvider returns as the top-level
			// nodes.
			dialog.setInput(remoteDatabases.toArray());
			dialog.create();

			if (dialog.open() == Window.OK) {
				Object[] newTable = dialog.getFinalResult();

				for (int i = 0; i < newTable.length; i++) {
					// Only picked elements that are neither Database nor Schema get nicknames, so
					// picking a whole schema node adds nothing for its tables. Each nickname is
					// created under the selected schema's name.
					if (!(newTable[i] instanceof Database)
							&& !(newTable[i] instanceof Schema)) {
						try {

							com.ibm.xtools.common.core.command.ICommand cmdNewTable = (com.ibm.xtools.common.core.command.ICommand) CreateNicknameAction
									.createNickname(newTable[i], selectedSchema
											.getName());

							if (cmd != null) {
								cmd.compose(cmdNewTable);
							}
						} catch (Exception e) {
							// A failure for one table is logged and shown, and the loop goes on
							// with the remaining picks.
							Logger.log(this, e, CoreUIDebugOptions.LOG_ME);
							MessageDialog.openWarning(Display.getCurrent().getActiveShell(),
									WARNING, e.toString());
						}
					}
				}

				return cmd;

			}
		} else {
			MessageDialog.openInformation(Display.getCurrent().getActiveShell(),
					WARNING, NO_REMOTE_SERVER);
		}
		return cmd;
	}

	/**
	 * Resolved by name once at class initialization; a missing class becomes a
	 * NoClassDefFoundError, so this action class fails to load.
	 */
	static Class schemaClass;

	static {

		if (schemaClass == null) {
			try {
				schemaClass = Class
						.forName("org.eclipse.datatools.modelbase.sql.schema.Schema");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		}
	}

	/**
	 * Names come from ENamedElement, and other objects fall back to the default LabelProvider
	 * text. Icons exist only for Database, Schema and Table.
	 */
	private static class TargetRemoteTableLabelProvider extends
			org.eclipse.jface.viewers.LabelProvider implements
			ILabelProvider {

		final private CreateNicknameSchemaAction action;

		private Image databaseImage;

		private Image schemaImage;

		private Image tableImage;

		private TargetRemoteTableLabelProvider(CreateNicknameSchemaAction action) {
			super();
			this.action = action;
		}

		@Override
		public String getText(Object element) {
			if (element instanceof ENamedElement) {
				return ((ENamedElement) element).getName();
			} else {
				return super.getText(element);
			}
		}

		@Override
		public Image getImage(Object element) {

			if (element instanceof Database) {
				// Each SWT Image is created once and disposed together with this provider.
				if (databaseImage == null) {
					databaseImage = ImageDescription.getDatabaseDescriptor().createImage();
				}
				return databaseImage;
			} else if (element instanceof Schema) {
				if (schemaImage == null) {
					schemaImage = ImageDescription.getSchemaDescriptor().createImage();
				}
				return schemaImage;
			} else if (element instanceof Table) {
				if (tableImage == null) {
					tableImage = ImageDescription.getTableDescriptor().createImage();
				}
				return tableImage;
			}
			// Elements of any other type show no icon.
			return null;
		}

		/**
		 * Disposes each cached image that was created and nulls it, so a later getImage creates a
		 * fresh one.
		 */
		@Override
		public void dispose() {
			if (databaseImage != null) {
				databaseImage.dispose();
				databaseImage = null;
			}
			if (schemaImage != null) {
				schemaImage.dispose();
				schemaImage = null;
			}
			if (tableImage != null) {
				tableImage.dispose();
				tableImage = null;
			}
			super.dispose();
		}
	}

	/**
	 * Serves a three-level tree: the Object[] input gives the remote databases, a Database gives
	 * its schemas, and a Schema gives its tables.
	 */
	private class TargetRemoteTableContentProvider implements
			ITreeContentProvider {
		public TargetRemoteTableContentProvider() {
		}

		public Object[] getElements(Object inputElement) {
			return getChildren(inputElement);
		}

		public Object[] getChildren(Object parentElement) {
			if (parentElement instanceof Object[]) {
				return (Object[]) parentElement;
			} else if (parentElement instanceof Database) {
				return ((Database) parentElement).getSchemas().toArray();
			} else if (parentElement instanceof Schema) {
				return ((Schema) parentElement).getTables().toArray(
						new Object[((Schema) parentElement).getTables().size()]);
			}
			return new Object[0];
		}

		/**
		 * Databases and schemas always report children, even when empty, so an expand arrow may
		 * open to nothing.
		 */
		public boolean hasChildren(Object element) {
			if (element instanceof Database) {
				return true;
			} else if (element instanceof Schema) {
				return true;
			}
			return false;
		}

		/**
		 * Databases return null, as they are the roots taken from the input array.
		 */
		public Object getParent(Object element) {
			if (element instanceof Schema) {
				return ((Schema) element).getDatabase();
			} else if (element instanceof Table) {
				return ((Table) element).getSchema();
			}
			return null;
		}

		public void dispose() {
		}

		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		}
	}
}
