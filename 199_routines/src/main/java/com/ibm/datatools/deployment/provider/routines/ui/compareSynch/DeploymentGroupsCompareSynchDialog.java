/*
 * Builds a resizable dialog that shows one tree node for each non-IDS server profile of a
 * deployment group, with one row under it for each stored procedure or UDF artifact, comparing the
 * local copy with the copy on the server. The constructor captures the group's artifacts, its
 * server profiles and the workspace path. createDialogArea builds a five-column tree, keeps the
 * columns sized on resize, fills the tree through compareResult and then expands it. For each
 * profile, compareResult opens a DatabaseService, resolves the routine's schema, and compares the
 * server state and the last local modification with the timestamps recorded in the group. It then
 * picks a message and an image for the local and server columns.
 */
package com.ibm.datatools.deployment.provider.routines.ui.compareSynch;

import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.db2.routines.deploy.filesystem.ConnectionInfoDeploy;
import com.ibm.datatools.deployment.manager.core.deploy.DeployProviderUtil;
import com.ibm.datatools.deployment.manager.core.model.IDeployArtifact;
import com.ibm.datatools.deployment.manager.core.model.IDeploymentGroup;
import com.ibm.datatools.deployment.manager.ui.util.DeploymentManagerUIUtil;
import com.ibm.datatools.deployment.provider.routines.ImageLoader;
import com.ibm.datatools.deployment.provider.routines.ProviderMessages;
import com.ibm.datatools.deployment.provider.routines.RoutinesProviderPlugin;
import com.ibm.datatools.deployment.provider.routines.RoutinesProviderUtil;
import com.ibm.datatools.deployment.provider.routines.model.IRoutineArtifact;
import com.ibm.datatools.deployment.provider.routines.model.IStoredProcedureArtifact;
import com.ibm.datatools.deployment.provider.routines.model.IUDFArtifact;
import com.ibm.datatools.deployment.provider.routines.provider.content.CompareToServerContentProvider;
import com.ibm.datatools.deployment.provider.routines.provider.label.CompareToServerLabelProvider;
import com.ibm.datatools.deployment.provider.routines.ui.util.ArtifactTimeStampUtil;
import com.ibm.datatools.routines.core.model.ModelFactory;
import com.ibm.datatools.routines.core.model.ModelUtil;
import com.ibm.datatools.routines.dbservices.ServiceFactory;
import com.ibm.datatools.routines.dbservices.db.util.DatabaseService;
import com.ibm.datatools.server.profile.framework.core.model.IServerProfile;
import com.ibm.db.models.db2.DB2Routine;

import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.ConnectionProfileException;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ControlAdapter;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.ScrollBar;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.swt.widgets.TreeItem;

@SuppressWarnings("restriction")
public class DeploymentGroupsCompareSynchDialog extends TitleAreaDialog {
	/**
	 * Column header texts, read once when the dialog is constructed.
	 */
	private String artifactColumnText = ProviderMessages.DeploymentGroupsCompareSynchDialog_ARTIFACTS;
	private String LocalCopyColumnText = ProviderMessages.DeploymentGroupsCompareSynchDialog_LOCAL_COPY;
	private String serverCopyColumnText = ProviderMessages.DeploymentGroupsCompareSynchDialog_SERVER_COPY;
	private String serverTSColumnText = ProviderMessages.DeploymentGroupsCompareSynchDialog_SERVER_TIMESTAMP;
	private String localTSColumnText = ProviderMessages.DeploymentGroupsCompareSynchDialog_LOCAL_TIMESTAMP;
	/**
	 * Status text for the row currently being built. Every branch of compareResult sets both
	 * fields before the row is written, so a value never carries over from a previous row.
	 */
	private String serverMessage = null;
	private String localMessage = null;

	/**
	 * Profiles and artifacts taken from the deployment group. compareResult iterates over both of
	 * them.
	 */
	List<IServerProfile> iServerProfile;
	List<IDeployArtifact> iSPArtifact;
	String baseFolderLocation;
	/**
	 * Status icons for the local and server columns of the current row. They are looked up from
	 * the ImageLoader registry.
	 */
	private Image serverImage = null;
	private Image localImage = null;
	/**
	 * Supplies the icons for profile nodes and artifact rows. It is disposed together with the
	 * tree.
	 */
	private final CompareToServerLabelProvider labelProvider = new CompareToServerLabelProvider();

	// Min dialog size on expanding.
	private static final int MIN_DIALOG_WIDTH = 650;
	/**
	 * Both minimum sizes are in dialog units and are converted to pixels in getInitialSize.
	 */
	private static final int MIN_DIALOG_HEIGHT = 150;

	/**
	 * @wbp.parser.constructor
	 */
	protected DeploymentGroupsCompareSynchDialog(Shell parentShell) {
		super(parentShell);
	}

	/**
	 * constructor of this dialog
	 * 
	 * @param parentShell
	 *            parent shell
	 * @param group
	 *            the deployment group whose artifacts and server profiles are
	 *            compared.
	 * @param baseFolderlocation
	 *            the workspace root location.
	 */

	public DeploymentGroupsCompareSynchDialog(Shell parentShell,
			IDeploymentGroup group, String baseFolderlocation) {
		// The group is not kept. Only its artifact and profile lists are stored for compareResult.
		super(parentShell);
		iSPArtifact = group.getArtifacts();
		iServerProfile = group.getIServerProfiles();
		baseFolderLocation = baseFolderlocation;
	}

	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText(ProviderMessages.DeploymentGroupsCompareDialog_TITLE);
	}

	protected boolean isResizable() {
		return true;
	}

	// overriding this methods allows you to set the
	// desired size of the dialog
	@Override
	protected Point getInitialSize() {
		Point shellSize = super.getInitialSize();
		// Each dimension is the larger of the converted minimum and the default size, so the
		// dialog is at least 650 by 150 dialog units but can grow if its content needs more room.
		return new Point(Math.max(convertHorizontalDLUsToPixels(MIN_DIALOG_WIDTH), shellSize.x),
				Math.max(convertVerticalDLUsToPixels(MIN_DIALOG_HEIGHT), shellSize.y));
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		
		setTitle(ProviderMessages.DeploymentGroupsCompareDialog_TITLE);
		setMessage(ProviderMessages.DeploymentGroupsCompareDialog_DESCRIPTION);

		// The parent class returns the Composite that holds the dialog's content. The tree is
		// placed into this composite.
		Composite container = (Composite) super.createDialogArea(parent);

		// a grid layout should always be set as the layout manager
		// of a composite so that widgets can be positioned relative to one
		// another

		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 1;
		container.setLayout(gridLayout);
		applyDialogFont(container);

		Composite composite = new Composite(container, SWT.NONE);
		GridLayout gl = new GridLayout();
		gl.numColumns = 1;
		composite.setLayout(gl);

		// grab columns and rows as you stretch the dialog box
		GridData gridData1 = new GridData();

		gridData1.grabExcessHorizontalSpace = true;
		gridData1.horizontalAlignment = GridData.FILL;

		gridData1.grabExcessVerticalSpace = true;
		gridData1.verticalAlignment = GridData.FILL;

		// The tree uses gridData1 so that it fills and grabs both the horizontal and vertical
		// space when the dialog is resized.
		final Tree tree = new Tree(container, SWT.BORDER | SWT.H_SCROLL
				| SWT.V_SCROLL);
		tree.setHeaderVisible(true);
		tree.setLayoutData(gridData1);
		// The label provider must live exactly as long as the tree that uses its images.
		tree.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				labelProvider.dispose();
			}
		});

		final TreeColumn column1 = new TreeColumn(tree, SWT.LEFT);
		column1.setText(artifactColumnText);

		final TreeColumn column2 = new TreeColumn(tree, SWT.LEFT);
		column2.setText(LocalCopyColumnText);

		final TreeColumn column3 = new TreeColumn(tree, SWT.LEFT);
		column3.setText(serverCopyColumnText);

		
		
		final TreeColumn column4 = new TreeColumn(tree, SWT.LEFT);
		column4.setText(localTSColumnText);

		final TreeColumn column5 = new TreeColumn(tree, SWT.LEFT);
		column5.setText(serverTSColumnText);
		
		// Add listener to share the client area width evenly among the columns
		parent.addControlListener(new ControlAdapter() {
			public void controlResized(ControlEvent e) {
				Rectangle area = parent.getClientArea();
				Point size = tree.computeSize(SWT.DEFAULT, SWT.DEFAULT);
				ScrollBar vBar = tree.getVerticalBar();
				// Usable width is the client width minus the tree's border trim.
				int width = area.width - tree.computeTrim(0, 0, 0, 0).width;
				// If the tree's preferred height exceeds the client area plus the header height, a
				// vertical scrollbar will show, and its width is taken from the usable width.
				if (size.y > area.height + tree.getHeaderHeight()) {
					// Subtract the scrollbar width from total column width
					// if a vertical scrollbar will be required
					Point vBarSize = vBar.getSize();
					width -= vBarSize.x;
				}
				Point oldSize = tree.getSize();
				// Integer division splits the width evenly: a usable width of 1003 pixels gives
				// each column 200, and the last 3 pixels stay unused.
				int colWidth = width/5;
				// When the tree is shrinking, the columns are narrowed before the tree is resized.
				// When it is growing, the tree is resized first. This order avoids a temporary
				// horizontal overflow.
				if (oldSize.x > area.width) {
					// table is getting smaller so make the columns
					// smaller first and then resize the table to
					// match the client area width
					column1.setWidth(colWidth);
					column2.setWidth(colWidth);
					column3.setWidth(colWidth);
					column4.setWidth(colWidth);
					column5.setWidth(colWidth);
					tree.setSize(area.width, area.height);
				} else {
					// table is getting bigger so make the table
					// bigger first and then make the columns wider
					// to match the client area width
					tree.setSize(area.width, area.height);
					column1.setWidth(colWidth);
					column2.setWidth(colWidth);
					column3.setWidth(colWidth);
					column4.setWidth(colWidth);
					column5.setWidth(colWidth);
				}
			}
		});

		// Calculate the result of comparison and update <Tree>
		compareResult(tree);
		// Runs after compareResult so that the nodes it just created are already present.
		expandTreeItems(tree);

		return container;
	}

	/**
	 * A utility method to expand all of the <TreeItems> in the given
	 * <tt>Tree<tt>.
	 *
	 * @param Tree
	 *            A <tt>Tree<tt>.
	 */
	private void expandTreeItems(Tree tree) {
		// Only top-level items (one per server profile) are expanded. Their artifact rows are
		// leaves.
		TreeItem[] treeItems = tree.getItems();

		if (treeItems != null) {
			for (TreeItem treeItem : treeItems) {
				treeItem.setExpanded(true);
			}
		}
	}

	/**
	 * A utility method converte String type timpestamp to Date type.
	 */
	private Date getDateFormat(String timestamp) {
		// DateFormat.parse(String) reads from the start of the text and ignores anything after the
		// seconds field, so a trailing fraction such as ".000000000" does not affect the result.
		SimpleDateFormat formater = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date date = null;
		try {
			// If parsing fails, the stack trace is printed and null is returned. Callers that
			// format the date for display check for null first.
			date = formater.parse(timestamp);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return date;
	}

	/**
	 * This method is used to add image and messages(on synch with server) for
	 * each <tt>IServerProfile<tt>.
	 *
	 * @param Tree
	 *            A <tt>Tree<tt> to show the comparison result.
	 */
	@SuppressWarnings("deprecation")
	private void compareResult(Tree tree) {
		// Each profile is handled inside its own try block, so a failure on one profile is
		// reported and the loop moves on to the next.
		for (IServerProfile iSerProfile : iServerProfile) {
			DatabaseService dbService = null;
			// errors for one server profile are reported and the next one is processed
			try {
				// The application connection profile is created before its connection info is read
				// on the next line.
				DeployProviderUtil.createConnectionProfileApp(iSerProfile);
				ConnectionInfoDeploy conInfoTarget = (ConnectionInfoDeploy) iSerProfile
						.getConnectionProfileApp().getConnectionInfo();
				
				// get current schema from <IServerProfile>
				Map<String, String> props = iSerProfile
						.getNatureById(
								"com.ibm.datatools.server.profile.framework.core.dbconnection.nature")
						.getProperties().map();
				String serverProfileSchema = props
						.get("com.ibm.datatools.server.profile.framework.core.appsettings.currentSchema");
				
				// IDS targets are skipped entirely and get no tree node. This is checked through
				// the connection profile found by name.
				if (DB2Version.getSharedInstance(ProfileManager.getInstance().getProfileByName(iSerProfile.getConnectionProfileName()))
						.isIDS()) {
					continue;
				} 
				// One top-level node per profile, labeled with the profile name followed by its
				// connection profile name in parentheses.
				TreeItem item = new TreeItem(tree, SWT.NONE);
				item.setData(new CompareToServerContentProvider());
				item.setImage(labelProvider.getImage(iSerProfile));
				item.setText((iSerProfile.getName())
						+ "(" + iSerProfile.getConnectionProfileName()
						+ ")");
				// The database service shares the profile's open connection. It is used for schema
				// lookup, existence checks and server timestamps.
				dbService = ServiceFactory.createDatabaseService(
						conInfoTarget,
						iSerProfile.getConnectionProfileApp()
								.getConnectionInfo().getSharedConnection());
				for (IDeployArtifact artifact : iSPArtifact) {
					// currently the Compare/Synch with server action is only
					// interested in routine artifacts
					if (artifact instanceof IRoutineArtifact) {
						String routineType = null;
						if (artifact instanceof IStoredProcedureArtifact) {
							routineType = "PROCEDURE";
						} else if (artifact instanceof IUDFArtifact) {
							routineType = "FUNCTION";
						} else {
							// ignore other routine artifacts
							continue;
						}
						TreeItem subItem = new TreeItem(item, SWT.NONE);
						String serverDeployTS = null;
						String lastModificationTS = null;
						Date dateLastModificationTS = null;
						Date dateServerDeployTS = null;
						// The artifact's file path is resolved against the workspace root. If no
						// resource is found, both columns show the no-valid-reference warning.
						IResource iResource = ResourcesPlugin.getWorkspace().getRoot()
								.findMember(artifact.getFilePath());
						if (iResource == null) {
							localMessage = ProviderMessages.DeploymentGroupsCompareDialog_NOVALIDREFERENCE_WARNINIG;
							localImage = ImageLoader.getInstance().queryImageFromRegistry(
									"compare_warnings.gif");
							serverMessage = ProviderMessages.DeploymentGroupsCompareDialog_NOVALIDREFERENCE_WARNINIG;
							serverImage = ImageLoader.getInstance().queryImageFromRegistry(
									"compare_warnings.gif");
						} else {
								// The routine is read from the artifact's file. If its name
								// differs from the name recorded in the artifact, the reference is
								// treated as invalid and both columns get a warning.
								String routinename = RoutinesProviderUtil.getRoutineFromArtifact(baseFolderLocation,
										(IRoutineArtifact) artifact).getName();
								boolean samename = ((IRoutineArtifact) artifact)
										.getName().equals(routinename);
								if (!samename) {
									localMessage = ProviderMessages.DeploymentGroupsCompareDialog_NOVALIDREFERENCE_WARNINIG;
									localImage = ImageLoader.getInstance()
											.queryImageFromRegistry(
													"compare_warnings.gif");
									serverMessage = ProviderMessages.DeploymentGroupsCompareDialog_NOVALIDREFERENCE_WARNINIG;
									serverImage = ImageLoader.getInstance()
											.queryImageFromRegistry(
													"compare_warnings.gif");

								}else{
									DB2Routine routine = RoutinesProviderUtil.getRoutineFromArtifact(
											baseFolderLocation, (IRoutineArtifact) artifact);
	
									// The schema is changed only on a model copy, so the routine
									// loaded from the local file is not modified.
									DB2Routine copyRoutine = (DB2Routine) ModelUtil.getCopy(routine);
									
									// if the local routine itself is not implicit
									// schema, and a schema is defined in the
									// routine, use that schema
									if (!routine.isImplicitSchema() && routine.getSchema() != null) {
										copyRoutine.setSchema(ModelFactory.getInstance().createSchema(
												routine.getSchema().getName()));
									} else if (serverProfileSchema != null
											&& !serverProfileSchema.isEmpty()) {
										// if serverProfileSchema is defined, use it
										copyRoutine.setSchema(ModelFactory.getInstance().createSchema(
												serverProfileSchema));
									} else {
										// as a last resort, we need to get
										// current schema from the db service
										String dbserviceSchema = dbService.getCurrentSchema();
										if (dbserviceSchema != null) {
											copyRoutine.setSchema(ModelFactory.getInstance()
													.createSchema(dbserviceSchema));
										}
									}
	
									// Checks whether a routine with the resolved schema exists on
									// the server. This result selects between the on-server
									// branches and the not-on-server branches below.
									boolean existingOnServer = dbService
											.existingInServer(copyRoutine);
	
									lastModificationTS = ArtifactTimeStampUtil.lastModificationTimestamp(
											(IRoutineArtifact) artifact, routine);
	
									// The server timestamp is looked up by signature without
									// parameter lengths. If the server returns none, the current
									// time is shown in its place.
									serverDeployTS = dbService.getServerTimestamp(copyRoutine,
											dbService.getSignatureWithoutLengths(copyRoutine), routineType);
									dateLastModificationTS = getDateFormat(lastModificationTS);
									if (serverDeployTS != null) {
										dateServerDeployTS = getDateFormat(serverDeployTS);
									} else {
										dateServerDeployTS = new Date();
									}
									
									// server deploy timestamp recorded in the deployment group
									String dgServerDeployTS = ((IRoutineArtifact) artifact).getServerDeployTimestamp();
									boolean deployedYet = false;
									// The artifact counts as deployed only if its recorded server
									// deploy timestamp is non-null and is not one of the two zero
									// placeholder values.
									if (dgServerDeployTS != null
											&& !"0000-00-00 00:00:00.000000000".equals(dgServerDeployTS)
											&& !"0000-00-00".equals(dgServerDeployTS)) {
										deployedYet = true;
									} 
									if (deployedYet) {
										String dgLocalDeployTS = ((IRoutineArtifact) artifact).getLocalDeployTimestamp();
										Date datedgLocalDeployTS = getDateFormat(dgLocalDeployTS);
										// If the recorded local deploy time is equal to or later
										// than the last modification time, the local copy is
										// unchanged since the deploy. Otherwise it is marked as
										// modified.
										if (datedgLocalDeployTS.equals(dateLastModificationTS)
												|| datedgLocalDeployTS.after(dateLastModificationTS)) {
											localMessage = ProviderMessages.DeploymentGroupsCompareDialog_NOT_MODIFIED;
											localImage = ImageLoader.getInstance()
													.queryImageFromRegistry(
															"compare_success.gif");
										} else {
											// local artifact has been modified since the last deploy
											localMessage = ProviderMessages.DeploymentGroupsCompareDialog_MODIFIED;
											localImage = ImageLoader.getInstance()
													.queryImageFromRegistry("compare_error.gif");
										}
										if (existingOnServer) {
											Date datedgServerDeployTS = getDateFormat(dgServerDeployTS);
											// This branch is taken only for an unmodified local
											// copy. If the recorded server deploy time is at or
											// after the server's timestamp, the copies are in
											// sync. If the server's timestamp is newer, the
											// routine was changed on the server after the deploy.
											if (localMessage == ProviderMessages.DeploymentGroupsCompareDialog_NOT_MODIFIED) {
												if (datedgServerDeployTS.equals(dateServerDeployTS)
														|| datedgServerDeployTS.after(dateServerDeployTS)) {
													serverMessage = ProviderMessages.DeploymentGroupsCompareDialog_IN_SYNCH_SUCCESS;
													serverImage = ImageLoader.getInstance()
															.queryImageFromRegistry(
																	"compare_success.gif");
												} else {
													serverMessage = ProviderMessages.DeploymentGroupsCompareDialog_OUT_OF_SYNCH_ERROR;
													serverImage = ImageLoader.getInstance()
															.queryImageFromRegistry(
																	"compare_error.gif");
												}
											} else {
												// If the local copy was modified and the routine
												// also exists on the server, a conflict warning is
												// shown. Java routines get their own wording of this
												// warning.
												if(routine.getLanguage().equalsIgnoreCase("JAVA")) {
													serverMessage = ProviderMessages.DeploymentGroupsCompareDialog_POTENTIAL_CONFLICT_WARNING_OTHER_JAVA;													
												} else {
													serverMessage = ProviderMessages.DeploymentGroupsCompareDialog_POTENTIAL_CONFLICT_WARNING_OTHER;
												}
												serverImage = ImageLoader.getInstance()
														.queryImageFromRegistry(
																"compare_warnings.gif");
											}
										} else {
											// The artifact was deployed before but is not found on
											// the server, so only a comment icon is shown.
											serverMessage = ProviderMessages.DeploymentGroupsCompareDialog_NOT_IN_SERVER_COMMENT;
											serverImage = ImageLoader.getInstance()
													.queryImageFromRegistry("compare_comment.gif");
										}
									} else {
										// Artifact has never been deployed
										localMessage = ProviderMessages.DeploymentGroupsCompareDialog_NOT_DEPLOY_WARNING;
										localImage = ImageLoader.getInstance()
												.queryImageFromRegistry(
														"compare_warnings.gif");
										if (existingOnServer) {
											serverMessage = ProviderMessages.DeploymentGroupsCompareDialog_POTENTIAL_CONFLICT_WARNING;
											serverImage = ImageLoader.getInstance()
													.queryImageFromRegistry(
															"compare_warnings.gif");
	
										} else {
											serverMessage = ProviderMessages.DeploymentGroupsCompareDialog_NO_CONFLICT_COMMENT;
											serverImage = ImageLoader.getInstance()
													.queryImageFromRegistry(
															"compare_comment.gif");
										}
									}  
								}
						}
						// Columns: artifact name, local status, server status, local modification
						// time, server time. Times are shown as locale strings, or as empty
						// strings when unparsed.
						subItem.setText(new String[] {
								((IRoutineArtifact) artifact).getName(),
								localMessage,
								serverMessage,
								dateLastModificationTS != null ? dateLastModificationTS.toLocaleString() : "",
								dateServerDeployTS != null ? dateServerDeployTS.toLocaleString() : "" });
						// Icons go only in the first three columns. The timestamp columns have no
						// image.
						subItem.setImage(new Image[] {
								labelProvider.getImage((IRoutineArtifact) artifact),
								localImage, serverImage });
					}
				}
			} catch(SQLException sqlE){
					// SQL and connection-profile errors are sent to the SQL Results view under
					// this profile. Rows added before the failure stay in the tree.
					DeploymentManagerUIUtil.reportSQLExceptionToSQLResultsView(
							sqlE, iSerProfile);
			} catch (ConnectionProfileException exp) {
				DeploymentManagerUIUtil.reportConnectionExceptionToSQLResultsView(
						exp, iSerProfile);
			} catch (Exception e) {
					// Any other failure is written to the plugin log, and the next profile is
					// processed.
					RoutinesProviderPlugin.getDefault().writeLog(Status.ERROR, 0, e.getMessage(), e);
			}
			catch (Throwable exp) {
					RoutinesProviderPlugin.getDefault().writeLog(Status.ERROR, 0, exp.getMessage(), exp);
				}
			}                
	}
}
