package com.ibm.datatools.uom.internal.content.flatfolders.custom;

import com.ibm.datatools.changeplan.model.ChangePlan;
import com.ibm.datatools.changeplan.service.impl.ChangePlanService;
import com.ibm.datatools.ddl.service.changeplan.UserChange;
import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;
import com.ibm.datatools.dse.ui.internal.content.loadmgr.ILoadManagerListener;
import com.ibm.datatools.uom.internal.i18n.IAManager;
import com.ibm.datatools.uom.internal.util.ChangePlanUtility;
import com.ibm.dbtools.pkey.Activator;
import com.ibm.dbtools.sql.internal.pkey.PKeyProviderImpl;
import com.ibm.dbtools.sql.pkey.PKey;
import com.ibm.dbtools.sql.pkey.PKeyProvider;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualCreationNode;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;
import org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUIServiceManager;
import org.eclipse.datatools.connectivity.sqm.internal.core.util.ConnectionUtil;
import org.eclipse.datatools.connectivity.sqm.server.internal.ui.services.IServerExplorerRefreshService;
import org.eclipse.datatools.connectivity.sqm.server.internal.ui.services.IServicesManager;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.IStructuredSelection;

/**
 * Virtual folder holding the children of a set of selected SQL objects. It keeps PKeys for them so
 * the objects can be found again after the model reloads.
 */
public abstract class PseudoFlatFolder extends FlatFolder {

	/**
	 * Description pattern when there are multiple associated parent objects.
	 */
	private static final String CONTEXT_MULTIPLE_PARENTS = IAManager.ShowAction_ShowForType;

	/**
	 * Description pattern for a single parent object.
	 */
	private static final String CONTEXT_SINGLE_PARENT = IAManager.ShowAction_ShowForSchemaLabel;

	/**
	 * Description pattern for a 2-part parent such as schema.table.
	 */
	private static final String CONTEXT_TWO_PART_PARENT = IAManager.ShowAction_CustomActionHeader;

	protected final static IDataToolsUIServiceManager uiService = IDataToolsUIServiceManager.INSTANCE;

	private Database targetDatabase = null;
	private Database sourceDatabase = null;
	private boolean noPkeyProvider = false;
	private PKeyProvider pkeyProvider = null;

	private ConnectionInfo connectionInfo;

	// Lookup a set of SQLObjects that this folder is associated with
	// using PKey
	protected List<PKey> associatedPKeys = null;

	/**
	 * Null means no selection was ever handled. An empty list means the objects were forgotten or
	 * could not be found again.
	 */
	protected List<SQLObject> associatedObjects = null;

	public PseudoFlatFolder(Object actualParent, String displayName) {
		super(actualParent, displayName);
	}

	public PseudoFlatFolder(String displayLabel,
			IVirtualCreationNode createNode) {
		super(null, displayLabel, createNode);
	}

	public PseudoFlatFolder(String displayLabel) {
		this(displayLabel, (IVirtualNode) null);

	}

	public PseudoFlatFolder(String displayLabel, IVirtualNode vnode) {
		super(null, displayLabel, vnode);
	}

	/*
	 * Removes identical objects from the contents array
	 * before storing it.
	 */
	public void setContents(Object[] contents) {
		if (contents != null)
			contents = eliminateDuplicateContents(contents);
		super.setContents(contents);
	}

	/*
	 * Returns a new array in which duplicate instances of objects
	 * are eliminated, keeping their order; the given array is
	 * returned unchanged when it has no duplicates.
	 */
	private static Object[] eliminateDuplicateContents(Object[] contents) {
		// LinkedHashSet keeps first-seen order and drops equal entries; for example [a, b, a]
		// becomes [a, b].
		Set<Object> set = new LinkedHashSet<Object>(contents.length);
	    set.addAll(Arrays.asList(contents));
		// The original array is returned unchanged when nothing was removed.
		Object[] singleContents = (set.size() != contents.length) ? set.toArray() : contents;
		return singleContents;
	}

	/**
	 * Depth-first search for the first folder of the given type, checking each folder before its
	 * children; null when none is found.
	 */
	public static FlatFolder getFlatFolder(Object[] folders, Class<? extends FlatFolder> type) {
		if (folders == null)
			return null;
		for (Object object : folders) {
			if (object instanceof FlatFolder) {
				FlatFolder result = getFlatFolder((FlatFolder) object, type);
				if (result != null)
					return result;
			}
		}
		return null;
	}

	private static FlatFolder getFlatFolder(FlatFolder folder, Class<? extends FlatFolder> type) {
		if (type.isAssignableFrom(folder.getClass()))
			return folder;
		return getFlatFolder(folder.getChildren(), type);
	}

	@Override
	protected void internalLoadContents(ILoadManagerListener listener) {
		// Order matters: objects are resolved from PKeys before the description and the loaders
		// read them.
		identifyAssociatedObjects();
		setDescription();
		loadContents(listener);
	}

	@Override
	public Object[] getRootObjects() {
		return new Object[] { this };
	}

	/*
	 * The parent is the first associated object, such as a Schema
	 * or a Table, when there is one.
	 */
	public Object getParent() {
		// With no associated objects, falls back to the real parent.
		return (associatedObjects != null && !associatedObjects.isEmpty()) ? associatedObjects.get(0) : super.getParent();
	}
	
	public SQLObject[] getAssociatedSQLObjects() {
		if (associatedObjects != null)
			return associatedObjects.toArray(new SQLObject[0]);
		Object parent = getParent();
		if (parent instanceof SQLObject)
			return new SQLObject[] {(SQLObject) parent};
		// Null when there are no associated objects and the parent is not an SQLObject.
		return null;
	}

	/*
	 * The non folder parent is the first associated object;
	 * null when the associated objects are known but empty.
	 */
	public Object getNonFolderParent() {
		if (associatedObjects == null)
			return super.getNonFolderParent();
		else if (associatedObjects.size() > 0)
			return associatedObjects.get(0);
		else
			return null;
	}

	/**
     * Get the actual SQLObject parent of this object if the parent is an instance of SQLObject.
     * Will return null otherwise.
     * @return the SQLObject that contains this object
     */
	public SQLObject getSQLContainer() {
		Object par = getNonFolderParent();
		return (par instanceof SQLObject) ? (SQLObject) par : null;
	}

	/*
	 * Refreshes the source database when it is a catalog object.
	 */
	public void refresh() {
		if (sourceDatabase instanceof ICatalogObject) {
			IServerExplorerRefreshService refreshService = IServicesManager.INSTANCE.getServerExplorerRefreshService();
			refreshService.refresh(sourceDatabase);
		}
	}

	/**
	 * Sets the description text of this virtual folder from its SQL container
	 */
	public void setDescription() {
		setDescription(getSQLContainer());
	}

	/**
	 * Sets the description text of this virtual folder for the given parent
	 */
	public void setDescription(SQLObject parent) {
		if (parent == null)
			return;
		// An object held in a schema gets a description naming both schema and object.
		EObject container = containmentService.getContainer(parent);
		if (container instanceof Schema) {
			setDescription((Schema) container, parent);
			return;
		}
		String type = uiService.getLabelService().getElementDisplayType(parent);
		String description;
		if (parent instanceof Database)
			description = type;
		else {
			// With more than one associated object, only the type is named, since no single parent
			// name applies.
			if (associatedObjects != null && associatedObjects.size() > 1)
				description = MessageFormat.format(CONTEXT_MULTIPLE_PARENTS, getName(), type);
			else
				description = MessageFormat.format(CONTEXT_SINGLE_PARENT, getName(), type, parent.getName());
		}
		setDescription(description);
	}

	/**
	 * Sets the description for a parent that is contained in a schema,
	 * naming both the schema and the parent.
	 */
	public void setDescription(Schema parentSchema, SQLObject parent) {
		String type = uiService.getLabelService().getElementDisplayType(parent);
		String description;
		if (associatedObjects != null && associatedObjects.size() > 1)
			description = MessageFormat.format(CONTEXT_MULTIPLE_PARENTS, super.getName(), type);
		else
			description = MessageFormat.format(CONTEXT_TWO_PART_PARENT, super.getName(), type, parentSchema.getName(), parent.getName());
		setDescription(description);
	}

	protected ConnectionInfo getConnectionInfo() {
		return connectionInfo;
	}

	protected void setConnectionInfo(ConnectionInfo connectionInfo) {
		this.connectionInfo = connectionInfo;
	}

	public void handleSelection(IStructuredSelection selection) {
		// Each selection replaces the earlier associated objects and keys; non-SQL items are
		// skipped.
		associatedObjects = new ArrayList<SQLObject>();
		associatedPKeys = new ArrayList<PKey>();
		for (Object object : selection.toArray()) {
			if (object instanceof SQLObject) {
				associatedObjects.add((SQLObject) object);
				addAssociatedPKeyForObject((SQLObject) object);
			}
		}
	}

	private void addAssociatedPKeyForObject(SQLObject object) {
		setupPKeyProvider(object);
		if (pkeyProvider != null) {
			PKey pkey = pkeyProvider.identify(object);
			if (pkey != null)
				associatedPKeys.add(pkey);
		}
	}

	/**
	 * Runs once. The provider and databases come from the first object, and later objects reuse
	 * them. When no source database is found, the lookup is never tried again.
	 */
	private void setupPKeyProvider(SQLObject object) {
		if (!noPkeyProvider && pkeyProvider == null) {
			Database db = ChangePlanUtility.getSourceDB(object);
			if (db == null) {
				noPkeyProvider = true;
				return;
			}
			sourceDatabase = db;
			targetDatabase = ChangePlanUtility.getTargetDB(object);
			pkeyProvider = Activator.getDefault().getPKeyProvider(sourceDatabase.getVendor(), sourceDatabase.getVersion());
			// Falls back to the generic provider when none is registered for the vendor and
			// version.
			if (pkeyProvider == null)
				pkeyProvider = new PKeyProviderImpl();
			noPkeyProvider = (pkeyProvider == null);
		}
	}

	/*
	 * Also forgets the associated objects.
	 */
	public void resetContents() {
		super.resetContents();
		forgetAssociatedObject();
	}

	/*
	 * Resets the cached associated objects to an empty list.
	 */
	protected void forgetAssociatedObject() {
		associatedObjects = new ArrayList<SQLObject>();
	}

	/**
	 * Looks each key up in the source database first, then the target. Keys that match nothing are
	 * dropped. Does nothing when no selection was ever handled.
	 */
	private void identifyAssociatedObjects() {
		// Without a key provider no keys were kept: the selected objects stay as they are.
		if (associatedPKeys == null || noPkeyProvider)
			return;
		associatedObjects = new ArrayList<SQLObject>();
		for (PKey pkey : associatedPKeys) {
			SQLObject obj = (SQLObject) pkey.find(sourceDatabase);
			if (obj == null && targetDatabase != null)
				obj = (SQLObject) pkey.find(targetDatabase);
			if (obj != null)
				associatedObjects.add(obj);
		}
	}

	/**
	 * True only when the active change plan records a create for this object as its after state.
	 */
	protected static boolean isNewObject(SQLObject sqlObj) {
		if (sqlObj == null)
			return false;
		ChangePlan cp = ChangePlanService.getActiveChangePlanByAfterObject(sqlObj);
		if (cp == null)
			return false;
		UserChange uc = cp.getUserChange(sqlObj);
		if (uc != null && uc.isCreate())
			return true;
		return false;
	}

	/*
	 * Checking if the connection is still valid. If not, disconnect() to make
	 * sure that it can be reconnected again.
	 */
	public boolean testConnection() {
		// Get the connection profile for this node
		IConnectionProfile profile = getConnectionProfile();
		// Cannot have any connection so consider the node connection to be
		// valid
		if (profile == null) {
			return true;
		} else {
			// Get the shared connection of the non folder parent
			Object folderParentObj = getNonFolderParent();
			// The connection is taken from the first associated object when there is one.
			ConnectionInfo cinfo = ConnectionUtil.getConnectionForEObject((EObject) folderParentObj);
			setConnectionInfo(cinfo);
			if (cinfo == null) {
				return false;
			}
			Connection connection = connectionInfo.getSharedConnection();
			// Couldn't get shared connection so return a failure status.
			if (connection == null) {
				return false;
			}
			// Make sure we aren't holding on to a closed connection
			try {
				// Seconds to wait for the validity check.
				int timeout = 280;
				if (connection.isValid(timeout)) {
					return true;
				} else {
					// The connection is stale. Disconnect() to allow connecting
					// it again.
					IConnectionProfile cp = connectionInfo.getConnectionProfile();
					// Disconnecting lets the profile connect again later instead of keeping a dead
					// connection.
					cp.disconnect();
					return false;
				}
			} catch (SQLException e) {
				// connection.isValid(timeout) may throw SQLException, which
				// should be ignored.
				return true;
			} catch (java.lang.AbstractMethodError err) {
				// Some connection providers might be used that do not implement
				// the isValid method so catch those cases as well.
				return true;
			}
		}
	}

	/**
	 * Returns a copy of the copyright notice
	 * 
	 * @return String containing copyright notice
	 */
	public static String copyright() {
		return "Licensed Materials - Property of Examplesoft 5724-X85 " + //$NON-NLS-1$
				"\ufffd Copyright Examplesoft Ltd. 2005, 2014. All Rights Reserved. " + //$NON-NLS-1$
				"US Government Users Restricted Rights - Use, " + //$NON-NLS-1$
				"duplication or disclosure restricted by GSA ADP Schedule " + //$NON-NLS-1$
				"Contract with Examplesoft Ltd."; //$NON-NLS-1$
	}

}
