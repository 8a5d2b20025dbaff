/*
 * Pastes the items held in the repository clipboard onto the single tree node selected in a common
 * viewer, and enables itself only for targets that can take them. run reads the clipboard mode and
 * the data of the first clipboard item to pick a path. It can copy or move data sources and groups
 * between repository groups, turn them into workspace database connections under a connection
 * category, or write a workspace connection profile into a repository group as a new data source.
 * Each failed item is reported in its own information dialog, and the loop goes on with the next
 * one. The viewer must be set through setCommonViewer before run or any dialog is used, and the
 * clipboard is shared with the action provider that fills it.
 */
package com.ibm.datatools.connection.repository.internal.ui.actions.popup;

import com.ibm.datatools.appmgmt.connectionconfig.datasource.DataSource;
import com.ibm.datatools.appmgmt.connectionconfig.datasource.DataSourceException;
import com.ibm.datatools.appmgmt.connectionconfig.datasource.DataSourceReader;
import com.ibm.datatools.appmgmt.connectionconfig.datasource.DataSourceWriter;
import com.ibm.datatools.appmgmt.connectionconfig.datasource.Profile;
import com.ibm.datatools.appmgmt.connectionconfig.group.DataSourceReference;
import com.ibm.datatools.appmgmt.connectionconfig.group.Group;
import com.ibm.datatools.appmgmt.connectionconfig.group.RootGroup;
import com.ibm.datatools.connection.IDatabaseConnectionURLGenerator;
import com.ibm.datatools.connection.internal.repository.util.RepositoryUtils;
import com.ibm.datatools.connection.internal.ui.DriverMappingRegistry;
import com.ibm.datatools.connection.repository.internal.ui.util.RepositoryUIUtils;
import com.ibm.datatools.connection.repository.ui.nodes.DataSourceNode;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Properties;

import org.eclipse.datatools.connectivity.ICategory;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IManagedConnection;
import org.eclipse.datatools.connectivity.drivers.DriverManager;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.actions.SelectionListenerAction;
import org.eclipse.ui.navigator.CommonViewer;

/**
 * Enablement is recomputed from the navigator selection through updateSelection, while run works
 * on the viewer's own tree selection instead.
 */
public class PasteRepositoryObjectsAction extends SelectionListenerAction {
	
	/**
	 * Viewer whose tree selection gives the paste target and whose shell parents every dialog; it
	 * is null until setCommonViewer is called.
	 */
	private CommonViewer viewer;
	/**
	 * Owner of the shared clipboard; its mode and items are read at every enablement check and
	 * every run.
	 */
	private EditRepositoryObjectsActionProvider actionProvider;
	
	/**
	 * The shell argument is not kept; dialogs take their shell from the viewer instead.
	 */
	public PasteRepositoryObjectsAction(Shell shell, EditRepositoryObjectsActionProvider actionProvider) {
		super(Messages.getString("PasteRepositoryObjectsAction.menuItemText")); //$NON-NLS-1$
		this.actionProvider = actionProvider;
		setToolTipText(Messages.getString("PasteRepositoryObjectsAction.tooltipText"));           //$NON-NLS-1$
		setId("RepositoryCutAction");
	}
	
	public void setCommonViewer(CommonViewer viewer)
	{
		this.viewer = viewer;
	}
	
	public void run()
	{
		// run expects at least one selected tree item; only the first is the target, matching the
		// single-selection rule in updateSelection.
		TreeItem treeItemsSelection[] = viewer.getTree().getSelection();
		Object target = treeItemsSelection[0].getData();
		
		// The kind of the whole batch is decided by the first clipboard item below, and every
		// other item is cast to that same type, so the clipboard must hold items of one kind.
		TreeItem[] objectsToPaste = actionProvider.getClipboard().getObjects();
		if (actionProvider.getClipboard().getMode() == RepositoryClipboard.COPY_MODE)
		{
			// An empty clipboard does nothing, not even a refresh.
			if (objectsToPaste.length > 0)
			{
				if (objectsToPaste[0].getData() instanceof DataSourceNode) // Pasting a data source(s)
				{
					// Dropping onto a connection category makes one local database connection per
					// data source, using the repository profile that owns each copied tree item;
					// this path shows no error dialogs.
					if (target instanceof ICategory) // for Database connections category
					{
						for (int i=0; i<objectsToPaste.length; i++)
						{
							RepositoryUIUtils.getInstance().createDatabaseConnection(RepositoryUIUtils.getInstance().findParentConnectionProfile(objectsToPaste[i]), (DataSourceNode)objectsToPaste[i].getData());
						}
					}
					else // for typical group pasting 
					{
						for (int i=0; i<objectsToPaste.length; i++)
						{	
							try {
								// The target is passed as it stands, so it may be a group or a
								// repository profile, both of which updateSelection allows.
								RepositoryUtils.getInstance().pasteDataSource(((DataSourceNode)objectsToPaste[i].getData()).getDataSource(), target);
							} catch (Exception e) {
								// SQL failures are sorted by SQLState and vendor error code into a
								// missing-authority message, a duplicate-name message or a generic
								// one, while a DataSourceException shows its own text; each
								// failure gets one dialog and the loop moves on.
								if (e instanceof SQLException) {
									SQLException sqle = (SQLException) e;
									String sqlState = sqle.getSQLState();
									int errorCode = sqle.getErrorCode();
									if (RepositoryUtils.isPermissionsError(sqlState, errorCode)) {
										new DisplayMessage(
												Messages.getString("PasteRepositoryObjectsAction.PasteMessageTitle"),
												Messages.getString("PasteRepositoryObjectsAction.NoAuthorityMessageText")).run();
									} else if (RepositoryUtils.isUniqueNameError(sqlState, errorCode)) {
										new DisplayMessage(
												Messages.getString("PasteRepositoryObjectsAction.PasteMessageTitle"),
												Messages.getString("PasteRepositoryObjectsAction.NameMustBeUniqueMessageText")).run();
									} else {
										new DisplayMessage(
												Messages.getString("PasteRepositoryObjectsAction.PasteMessageTitle"),
												Messages.getString("PasteRepositoryObjectsAction.GenericFailureMessageText")).run();
									}
								} else if (e instanceof DataSourceException) {
									new DisplayMessage(
											Messages.getString("PasteRepositoryObjectsAction.PasteMessageTitle"),
											((DataSourceException) e).getMessage()).run();
								} else {
									// some other type of exception (probably runtime)
									new DisplayMessage(
											Messages.getString("PasteRepositoryObjectsAction.PasteMessageTitle"),
											Messages.getString("PasteRepositoryObjectsAction.GenericFailureMessageText")).run();
								}
							}
						}
					}
				}
				else if (objectsToPaste[0].getData() instanceof Group) // Pasting a group(s) including its containing data sources
				{
					// Connection category is the target.  Therefore, create database connections for the group's data sources
					if (target instanceof ICategory) {
						for (int i=0; i<objectsToPaste.length; i++)
						{	
							// Each group's data sources become local connections under the
							// category, again using the repository profile that owns the copied
							// tree item.
							RepositoryUIUtils.getInstance().createDatabaseConnections(RepositoryUIUtils.getInstance().findParentConnectionProfile(objectsToPaste[i]), (Group)objectsToPaste[i].getData());
						}
					}
					else
					{
						for (int i=0; i<objectsToPaste.length; i++)
						{
							try {
								// Copies the group together with everything under it into the
								// target group or profile.
								RepositoryUtils.getInstance().pasteGroupWithChildren(((Group)objectsToPaste[i].getData()), target);
							} catch (Exception e) {
								if (e instanceof SQLException) {
									SQLException sqle = (SQLException) e;
									String sqlState = sqle.getSQLState();
									int errorCode = sqle.getErrorCode();
									if (RepositoryUtils.isPermissionsError(sqlState, errorCode)) {
										new DisplayMessage(
												Messages.getString("PasteRepositoryObjectsAction.PasteMessageTitle"),
												Messages.getString("PasteRepositoryObjectsAction.NoAuthorityMessageText")).run();
									} else if (RepositoryUtils.isUniqueNameError(sqlState, errorCode)) {
										// For groups the duplicate-name case uses the group text
										// rather than the data source one.
										new DisplayMessage(
												Messages.getString("PasteRepositoryObjectsAction.PasteMessageTitle"),
												Messages.getString("PasteRepositoryObjectsAction.GroupWithSameNameMessageText")).run();
									} else {
										new DisplayMessage(
												Messages.getString("PasteRepositoryObjectsAction.PasteMessageTitle"),
												Messages.getString("PasteRepositoryObjectsAction.GenericFailureMessageText")).run();
									}
								} else if (e instanceof DataSourceException) {
									new DisplayMessage(
											Messages.getString("PasteRepositoryObjectsAction.PasteMessageTitle"),
											((DataSourceException) e).getMessage()).run();
								} else {
									// some other type of exception (probably runtime)
									new DisplayMessage(
											Messages.getString("PasteRepositoryObjectsAction.PasteMessageTitle"),
											Messages.getString("PasteRepositoryObjectsAction.GenericFailureMessageText")).run();
								}
							}
						}
					}
				}
				else if (objectsToPaste[0].getData() instanceof IConnectionProfile) // Pasting a connection profile as a data source
				{
					// Only the first clipboard item is used on this path, even if several profiles
					// were copied.
					IConnectionProfile cp = (IConnectionProfile)objectsToPaste[0].getData();
					// The driver definition id leads to the driver's template id, which later
					// picks the URL parser and is stored with the new data source.
					String driverInstanceID = cp.getBaseProperties().getProperty("org.eclipse.datatools.connectivity.driverDefinitionID");
					String templateID = DriverManager.getInstance().getDriverInstanceByID(driverInstanceID).getTemplate().getId();
					// The profile is written only if it offers a JDBC managed connection;
					// otherwise nothing is written, but the selected node is still refreshed
					// below.
					IManagedConnection mc = cp.getManagedConnection("java.sql.Connection");
					if (mc != null)
					{
						// A repository connection profile is the target.  Therefore, paste into its root group
						if (target!=null && target instanceof IConnectionProfile) {
							Connection targetCon = (Connection)((IConnectionProfile)target).getManagedConnection("com.ibm.datatools.connection.repository.Connection").getConnection().getRawConnection();
							try {
								target= RootGroup.getRootGroup(targetCon);
							} catch (SQLException e) {
								e.printStackTrace();
								new DisplayMessage(
										Messages.getString("PasteRepositoryObjectsAction.PasteMessageTitle"),
										Messages.getString("PasteRepositoryObjectsAction.GenericFailureMessageText")).run();
							}
						}
							
						if (target instanceof Group)
						{
							Group targetGroup = (Group) target;
							// The new name starts from the profile name and is made unique among
							// the data sources already in the target group's repository.
							String name = RepositoryUtils.getInstance().generateUniqueDataSourceName(new DataSourceReader(targetGroup.getConnection()), cp.getName() );
							if (targetGroup != null)
							{
								DataSourceWriter writer = new DataSourceWriter(targetGroup.getConnection());
								IDatabaseConnectionURLGenerator urlGen = DriverMappingRegistry.getInstance().getDatabaseConnectionURLGenerator(templateID);
								String url = cp.getBaseProperties().getProperty("org.eclipse.datatools.connectivity.db.URL");
								// Without a URL generator for the template, the override settings
								// stay empty, so neither the parsed URL fields nor the template id
								// are stored.
								Properties settings = new Properties();
								if (urlGen != null)
								{ 
									// The URL is split into its fields by the template's
									// generator, and the template id is added alongside them.
									settings = urlGen.parseURL(url);
									settings.put("drivertemplateid", templateID);
								}
								try {
									DataSource ds = new DataSource(name);
									ds.setDatabase(cp.getBaseProperties().getProperty("org.eclipse.datatools.connectivity.db.databaseName"));
									String vendor = cp.getBaseProperties().getProperty("org.eclipse.datatools.connectivity.db.vendor");
									// Profiles built on the DB2 alias driver template are stored
									// with the vendor DB2 ALIAS instead of the profile's own
									// vendor property.
									if( "com.ibm.datatools.db2.alias.driverTemplate".equals( templateID ) )
										vendor = "DB2 ALIAS";
									ds.setVendor(vendor);
									Profile profile = new Profile("JDBC");
									String pdmURI = null;
									// A pdm URI kept in the profile's workspace-reference property
									// set, if present, is stored in the overrides as pdmuri.
									Properties props = cp.getProperties( "com.ibm.datatools.connectionProfile.PropertySet.workspaceReferences" );
									if (props != null) {
										pdmURI = props.getProperty("com.ibm.datatools.connectionProfile.PropertyId.pdmUri");
									}
									if (pdmURI != null)
										settings.setProperty("pdmuri", pdmURI);
									profile.setOverrideProperties(settings);
									ds.setProfile(profile);
									// The data source is created and committed through the writer
									// first; only then is a reference to it, by name, added to the
									// target group.
									writer.create(ds);
									writer.commit();
									targetGroup.createDataSourceReference(new DataSourceReference(name));
								} catch (Exception e) {
									if (e instanceof SQLException) {
										SQLException sqle = (SQLException) e;
										String sqlState = sqle.getSQLState();
										int errorCode = sqle.getErrorCode();
										if (RepositoryUtils.isPermissionsError(sqlState, errorCode)) {
											new DisplayMessage(
													Messages.getString("PasteRepositoryObjectsAction.PasteMessageTitle"),
													Messages.getString("PasteRepositoryObjectsAction.NoAuthorityMessageText")).run();
										} else if (RepositoryUtils.isUniqueNameError(sqlState, errorCode)) {
											new DisplayMessage(
													Messages.getString("PasteRepositoryObjectsAction.PasteMessageTitle"),
													Messages.getString("PasteRepositoryObjectsAction.NameMustBeUniqueMessageText")).run();
										} else {
											new DisplayMessage(
													Messages.getString("PasteRepositoryObjectsAction.PasteMessageTitle"),
													Messages.getString("PasteRepositoryObjectsAction.GenericFailureMessageText")).run();
										}
									} else if (e instanceof DataSourceException) {
										new DisplayMessage(
												Messages.getString("PasteRepositoryObjectsAction.PasteMessageTitle"),
												((DataSourceException) e).getMessage()).run();
									} else {
										// some other type of exception (probably runtime)
										new DisplayMessage(
												Messages.getString("PasteRepositoryObjectsAction.PasteMessageTitle"),
												Messages.getString("PasteRepositoryObjectsAction.GenericFailureMessageText")).run();
									}
								}
							}
						}
					}
				}
				// refresh the view of the tree
				if (treeItemsSelection[0].getData() != null && (treeItemsSelection[0].getData() instanceof Group || treeItemsSelection[0].getData() instanceof IConnectionProfile))
				{
					// After a copy, only group and profile nodes are refreshed, so a category
					// target gets no refresh here. The originally selected node is used, so a
					// profile target is refreshed even when the paste went into its root group.
					viewer.refresh(treeItemsSelection[0].getData());
				}
			}
		}
		else if (actionProvider.getClipboard().getMode() == RepositoryClipboard.CUT_MODE)
		{
			// Cut mode has no category path and no path for profile items: updateSelection never
			// enables cut on a category, and cut profile items fall through every branch.
			if (objectsToPaste.length > 0)
			{
				if (objectsToPaste[0].getData() instanceof DataSourceNode) // Pasting a data source(s)
				{
					for (int i=0; i<objectsToPaste.length; i++)
					{
						// The old parent is read before the move, because it is needed afterwards
						// to refresh the node the data source left.
						Group cutDSparent = ((DataSourceNode)objectsToPaste[i].getData()).getDataSourceReference().getParent();
						try {
							// The data source is moved using both its object and its reference in
							// the source group.
							RepositoryUtils.getInstance().cutPasteDataSource(((DataSourceNode)objectsToPaste[i].getData()).getDataSource(), 
									((DataSourceNode)objectsToPaste[i].getData()).getDataSourceReference(), target);
						} catch (Exception e) {
							if (e instanceof SQLException) {
								SQLException sqle = (SQLException) e;
								String sqlState = sqle.getSQLState();
								int errorCode = sqle.getErrorCode();
								if (RepositoryUtils.isPermissionsError(sqlState, errorCode)) {
									new DisplayMessage(
											Messages.getString("PasteRepositoryObjectsAction.PasteMessageTitle"),
											Messages.getString("PasteRepositoryObjectsAction.NoAuthorityMessageText")).run();
								} else if (RepositoryUtils.isUniqueNameError(sqlState, errorCode)) {
									new DisplayMessage(
											Messages.getString("PasteRepositoryObjectsAction.PasteMessageTitle"),
											Messages.getString("PasteRepositoryObjectsAction.NameMustBeUniqueMessageText")).run();
								} else {
									new DisplayMessage(
											Messages.getString("PasteRepositoryObjectsAction.PasteMessageTitle"),
											Messages.getString("PasteRepositoryObjectsAction.GenericFailureMessageText")).run();
								}
							} else if (e instanceof DataSourceException) {
								new DisplayMessage(
										Messages.getString("PasteRepositoryObjectsAction.PasteMessageTitle"),
										((DataSourceException) e).getMessage()).run();
							} else {
								// some other type of exception (probably runtime)
								new DisplayMessage(
										Messages.getString("PasteRepositoryObjectsAction.PasteMessageTitle"),
										Messages.getString("PasteRepositoryObjectsAction.GenericFailureMessageText")).run();
							}
							// A failed item skips both refreshes, and the loop goes on with the
							// next item.
							continue;
						}
							
						// If the cut node's parent was the root group, refresh the whole connection profile
						if (cutDSparent instanceof RootGroup)
						{
							IConnectionProfile cp = RepositoryUIUtils.getInstance().findParentConnectionProfile(objectsToPaste[i]);
							viewer.refresh(cp);
						}
						else
							viewer.refresh(cutDSparent);
						// Source and target are refreshed once per moved item; with three items
						// moved, the target is refreshed three times.
						viewer.refresh(target);
					}
				}
				else if (objectsToPaste[0].getData() instanceof Group) // Pasting a group(s) including its containing data sources
				{
					for (int i=0; i<objectsToPaste.length; i++)
					{
						// The parent group and the owning profile are both looked up before the
						// move, while the tree item still sits under its old parent.
						Group groupParent = ((Group)objectsToPaste[i].getData()).getParent();
						
						IConnectionProfile cp = RepositoryUIUtils.getInstance().findParentConnectionProfile(objectsToPaste[i]);
						try {
							RepositoryUtils.getInstance().cutPasteGroupWithChildren(((Group)objectsToPaste[i].getData()), target);
							// After the repository move, the group is also dropped from its old
							// parent's children; if the move throws, this step is skipped and the
							// parent keeps it.
							groupParent.removeGroup(((Group)objectsToPaste[i].getData()));
						} catch (Exception e) {
							if (e instanceof SQLException) {
								SQLException sqle = (SQLException) e;
								String sqlState = sqle.getSQLState();
								int errorCode = sqle.getErrorCode();
								if (RepositoryUtils.isPermissionsError(sqlState, errorCode)) {
									new DisplayMessage(
											Messages.getString("PasteRepositoryObjectsAction.PasteMessageTitle"),
											Messages.getString("PasteRepositoryObjectsAction.NoAuthorityMessageText")).run();
								} else if (RepositoryUtils.isUniqueNameError(sqlState, errorCode)) {
									new DisplayMessage(
											Messages.getString("PasteRepositoryObjectsAction.PasteMessageTitle"),
											Messages.getString("PasteRepositoryObjectsAction.GroupWithSameNameMessageText")).run();
								} else {
									new DisplayMessage(
											Messages.getString("PasteRepositoryObjectsAction.PasteMessageTitle"),
											Messages.getString("PasteRepositoryObjectsAction.GenericFailureMessageText")).run();
								}
							} else if (e instanceof DataSourceException) {
								new DisplayMessage(
										Messages.getString("PasteRepositoryObjectsAction.PasteMessageTitle"),
										((DataSourceException) e).getMessage()).run();
							} else {
								// some other type of exception (probably runtime)
								new DisplayMessage(
										Messages.getString("PasteRepositoryObjectsAction.PasteMessageTitle"),
										Messages.getString("PasteRepositoryObjectsAction.GenericFailureMessageText")).run();
							}							
							// As with data sources, a failed group skips the refreshes and the
							// next group is tried.
							continue;
						}

						
						// If the cut group's parent was the root group, refresh the whole connection profile
						if (groupParent instanceof RootGroup)
							viewer.refresh(cp);
						else
							viewer.refresh(groupParent);
						// The target is refreshed after the old parent so the moved group shows in
						// its new place.
						viewer.refresh(target);
					}
				}
			}
		}		
	}
	
	/**
	 * Updates the enablement of my "Paste" menu item on the popup menu.
	 * It is only enabled for a single selected element and a non-empty copy-cut buffer.
     *
     * Enables the menu item under the following conditions :
     *    the selected object is a group
     *    the selection is the database connection category, the buffer holds data sources
     *      or groups, and the buffer is in copy mode
     *    the selection is a connected repository connection profile and the buffer holds
     *      data sources, groups or connection profiles
	 */
	protected boolean updateSelection(IStructuredSelection selection)
	{
		// Starts disabled; only the branches below can turn it on.
		boolean bEnable = false;
		// The superclass must also accept the selection before any target is considered.
		if (selection != null && super.updateSelection(selection)) {
			if (selection.size()==1) { //Can not paste in multiple locations
				if (selection.getFirstElement() instanceof Group) {
					TreeItem[] objectsToPaste = actionProvider.getClipboard().getObjects();
					// Clipboard entries are tree items, and only the first is checked: if it is
					// disposed, paste stays disabled.
					if (objectsToPaste != null && objectsToPaste.length > 0 && !objectsToPaste[0].isDisposed())
						bEnable = true;
				} 
				else if (selection.getFirstElement() instanceof ICategory) {
					TreeItem[] objectsToPaste = actionProvider.getClipboard().getObjects();
					// Category target: the clipboard must hold data sources or groups, and the
					// mode must be copy.
					if (objectsToPaste != null && objectsToPaste.length > 0 &&
						!objectsToPaste[0].isDisposed() &&
						(objectsToPaste[0].getData() instanceof DataSourceNode || objectsToPaste[0].getData() instanceof Group)) {
						// Restrict paste on the Connections node to COPY.  Do not allow CUT/Paste
						if (actionProvider.getClipboard().getMode() == RepositoryClipboard.COPY_MODE)
							bEnable = true;
						else
							bEnable = false;
					}
					else
						bEnable = false;
				}
				else if (selection.getFirstElement() instanceof IConnectionProfile && ((IConnectionProfile)selection.getFirstElement()).getProviderId().
						equals("com.ibm.datatools.connection.repository.connectionProfile") && (selection.size()==1))
				{
					// only allow the paste into a connected repository connection profile
					int state = ((IConnectionProfile)selection.getFirstElement()).getConnectionState();
					// Profile target: only repository profiles in the connected state accept
					// paste, since run reaches the repository through their live managed
					// connection.
					if (state == IConnectionProfile.CONNECTED_STATE) {
						TreeItem[] objectsToPaste = actionProvider.getClipboard().getObjects();
						// Unlike a category, a connected profile can also take copied connection
						// profiles, which run turns into a data source in its root group.
						if (objectsToPaste != null && objectsToPaste.length > 0 &&
								!objectsToPaste[0].isDisposed() &&
								(objectsToPaste[0].getData() instanceof DataSourceNode || objectsToPaste[0].getData() instanceof Group || objectsToPaste[0].getData() instanceof IConnectionProfile)) {
							bEnable = true;
						}
						else
							bEnable = false;
					}
				}
				else
					bEnable = false;
			}
		}	
		
		// A group target is enabled for any non-empty, undisposed clipboard in either mode, with no
		// check on item kind.
		return bEnable;
	}
	
	/**
	 * Shows one information dialog on the viewer's shell. run is called directly rather than being
	 * posted to a display thread, so it runs on the caller's thread and blocks until the dialog is
	 * closed.
	 */
	private class DisplayMessage implements Runnable {
		protected String title;
		protected String message;

		public DisplayMessage(String title, String message) {
			this.title = title;
			this.message = message;
		}

		public void run() {
			MessageDialog.openInformation(viewer.getControl().getShell(), title, message);
		}
	}
}
