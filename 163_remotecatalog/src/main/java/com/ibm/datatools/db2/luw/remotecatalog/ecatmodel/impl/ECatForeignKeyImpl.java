/*
 * Represents a foreign key of a remote table whose member columns, unique constraint and
 * referential actions are filled in lazily by EcatConstraintMembersLoader. The connection comes
 * from walking from the base table through its remote schema, remote database and LUW server to
 * the LUW catalog database. Loads run with EMF notification delivery switched off and restored
 * afterwards. Failures are traced and passed to the plugin's exception handler rather than thrown.
 * refresh drops the cached members, dependencies, unique constraint and vendor key contents so the
 * next getter loads again.
 */
package com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.impl;

import com.ibm.datatools.core.db2.luw.load.catalog.LUWCatalogDatabase;
import com.ibm.datatools.db2.luw.remotecatalog.DB2IIAdapterPlugin;
import com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatForeignKey;
import com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatModelPackage;
import com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatRemoteDatabase;
import com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatRemoteSchema;
import com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatRemoteTable;
import com.ibm.datatools.db2.luw.remotecatalog.loading.EcatConstraintMembersLoader;
import com.ibm.datatools.metadata.ec.EnterpriseCatalogPlugin;
import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.db.models.db2.luw.LUWServer;

import java.sql.Connection;
import java.sql.SQLException;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.constraints.UniqueConstraint;
import org.eclipse.datatools.modelbase.sql.constraints.impl.ForeignKeyImpl;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.ReferentialActionType;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class ECatForeignKeyImpl extends ForeignKeyImpl implements ECatForeignKey, ICatalogObject {

	private static final long serialVersionUID = 1L;

	/**
	 * Set by getMembers after its first call whether or not the load succeeded, so later calls
	 * skip the loader until refresh or setMembersLoaded(false) clears it.
	 */
	private boolean	membersLoaded = false;
	/**
	 * Reset by refresh and exposed through its accessors; loadUniqueConstraint does not read it,
	 * so every unique-constraint or referential-action getter runs the loader.
	 */
	private boolean uniqueConstraintLoaded = false;
	
	/**
	 * The lists are cleared before being nulled so any holder of the old list sees it emptied. The
	 * vendor key is emptied in place rather than replaced, and the RefreshManager is told only
	 * after all local state is reset.
	 */
	public void refresh() {
		if (members!=null) { 
			members.clear(); 
			members = null; 
		}
		this.membersLoaded = false;
		if (dependencies!=null) { 
			dependencies.clear(); 
			dependencies = null; 
		}
		uniqueConstraint = null;
		this.uniqueConstraintLoaded = false;
		if (vendorForeignKey!=null) {
			vendorForeignKey.getMembers().clear();
			vendorForeignKey.getDependencies().clear();
			vendorForeignKey.setUniqueConstraint(null);
		}
		RefreshManager.getInstance().referesh(this);
	}
	
	
	public boolean isSystemObject() {
		return false;
	}
	
	public Connection getConnection() {
		Database database = this.getCatalogDatabase();
		return ((LUWCatalogDatabase)database).getConnection();
	}
	
	
	public Database getCatalogDatabase() {
		return ((ECatRemoteTable)getBaseTable()).getRemoteSchema().getRemoteDatabase().getLUWServer().getLUWDatabase();
	}

	/**
	 * Walks the same chain as getCatalogDatabase but returns false at the first missing link, or
	 * when the database is not an LUWCatalogDatabase or has no connection. doLoadMembers uses it
	 * to decide whether to fetch at all.
	 */
	public boolean checkIfConnectionExisits() {
		ECatRemoteTable rTable = ((ECatRemoteTable)getBaseTable()); 
		if(rTable== null) return false;
		ECatRemoteSchema rschema = rTable.getRemoteSchema();
		if(rschema == null) return false;
		ECatRemoteDatabase rdb = rschema.getRemoteDatabase();
		if(rdb == null) return false;
		LUWServer serv = rdb.getLUWServer();
		if(serv == null) return false;
		LUWDatabase db = serv.getLUWDatabase();
		if(db instanceof LUWCatalogDatabase){
			Connection conn = (( LUWCatalogDatabase)db).getConnection();
			if(conn == null) return false;
			return true;
			
		}
		return false;
	}
	
	public EList getMembers() {
			// The flag is set here rather than inside loadMembers, so even a failed first attempt
			// counts as loaded.
			loadMembers();
			membersLoaded = true;
			return basicGetMembers();
	}

	private void loadMembers() {		
		if (membersLoaded) {
			return;	
		} 
		// Listeners are not told about the loader's changes to this key, and the previous delivery
		// setting is restored in finally even if the load throws.
		boolean deliver = eDeliver();
		eSetDeliver(false);
		try {
			doLoadMembers();
		} catch (Exception e) {
			// Any exception, including one from getConnection, ends up here, so a failed load
			// returns whatever member list is already present.
			EnterpriseCatalogPlugin.getDefault().trace("Could not load remote foreign key members. Exception message: " + e.getMessage());
			DB2IIAdapterPlugin.getDefault().handleException(e);
		} finally {
			eSetDeliver(deliver);
		}
	}

	private synchronized void doLoadMembers() throws SQLException {
		EcatConstraintMembersLoader loader = new EcatConstraintMembersLoader();
		// Without a connection nothing is fetched and the inherited member list is used as it is.
		if(checkIfConnectionExisits()){
		loader.load(getConnection(), this, false);}
		else{
		super.getMembers();
		}
	}
	
	
	/**
	 * Records modelling details as annotation entries: the identifying flag, child multiplicity
	 * MANY, empty role names, and a parent multiplicity chosen from the member count. For example,
	 * a key with two member columns gets ZERO_TO_ONE and one with none gets ONE. On an
	 * ECatForeignKeyImpl the getMembers call may trigger a catalog load.
	 */
	public static void setAsIdentifyingRelatinship(ForeignKey fk, boolean identifying) {
		EAnnotation eAnnotation = fk.addEAnnotation(RDBCorePlugin.FK_MODELING_RELATIONSHIP);
		fk.addEAnnotationDetail(eAnnotation, RDBCorePlugin.FK_IS_IDENTIFYING_RELATIONSHIP, new Boolean(identifying).toString());
		fk.addEAnnotationDetail(eAnnotation, RDBCorePlugin.FK_CHILD_MULTIPLICITY, RDBCorePlugin.MANY);
		fk.addEAnnotationDetail(eAnnotation, RDBCorePlugin.FK_CHILD_ROLE_NAME, new String());
		fk.addEAnnotationDetail(eAnnotation, RDBCorePlugin.FK_PARENT_MULTIPLICITY, fk.getMembers().size() > 0 ? RDBCorePlugin.ZERO_TO_ONE : RDBCorePlugin.ONE);
		fk.addEAnnotationDetail(eAnnotation, RDBCorePlugin.FK_PARENT_ROLE_NAME, new String());
	}
	
	
	
	/**
	 * refresh empties this key's members, dependencies and unique constraint but keeps the
	 * reference itself.
	 */
	protected ForeignKey vendorForeignKey;

	
	
	protected ECatForeignKeyImpl() {
		super();
	}

	
	protected EClass eStaticClass() {
		return ECatModelPackage.Literals.ECAT_FOREIGN_KEY;
	}

	
	/**
	 * An unresolved proxy is resolved and stored back. A RESOLVE notification goes out only when
	 * resolution yields a different object and notification is required.
	 */
	public ForeignKey getVendorForeignKey() {
		if (vendorForeignKey != null && vendorForeignKey.eIsProxy()) {
			InternalEObject oldVendorForeignKey = (InternalEObject)vendorForeignKey;
			vendorForeignKey = (ForeignKey)eResolveProxy(oldVendorForeignKey);
			if (vendorForeignKey != oldVendorForeignKey) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 20, oldVendorForeignKey, vendorForeignKey));
			}
		}
		return vendorForeignKey;
	}

	
	public ForeignKey basicGetVendorForeignKey() {
		return vendorForeignKey;
	}

	
	/**
	 * Feature ID 20 identifies vendorForeignKey here and in the notifications, eGet, eSet, eUnset
	 * and eIsSet, so all of them must use the same value.
	 */
	public void setVendorForeignKey(ForeignKey newVendorForeignKey) {
		ForeignKey oldVendorForeignKey = vendorForeignKey;
		vendorForeignKey = newVendorForeignKey;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 20, oldVendorForeignKey, vendorForeignKey));
	}

	
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 20:
				// resolve chooses between proxy resolution and the raw stored reference.
				if (resolve) return getVendorForeignKey();
				return basicGetVendorForeignKey();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 20:
				setVendorForeignKey((ForeignKey)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	
	public void eUnset(int featureID) {
		switch (featureID) {
			case 20:
				setVendorForeignKey((ForeignKey)null);
				return;
		}
		super.eUnset(featureID);
	}

	
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 20:
				return vendorForeignKey != null;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Each call runs the loader before returning the field, so the value reflects the latest load.
	 */
	public UniqueConstraint getUniqueConstraint() {
		loadUniqueConstraint();
		return uniqueConstraint;
	}

	/**
	 * Runs the same load as getUniqueConstraint before reading the field.
	 */
	public ReferentialActionType getOnDelete() {
		loadUniqueConstraint();
		return onDelete;
	}

	public ReferentialActionType getOnUpdate() {
		loadUniqueConstraint();
		return onUpdate;
	}
	
	
	private synchronized void loadUniqueConstraint() {
		boolean deliver = eDeliver();
		eSetDeliver(false);
		try {
			doLoadUniqueConstraint();
		} catch (Exception e) {
			EnterpriseCatalogPlugin.getDefault().trace("Could not load remote foreign key unique constraint. Exception message: " + e.getMessage());
			DB2IIAdapterPlugin.getDefault().handleException(e);
		} finally {
			eSetDeliver(deliver);
		}
	}

	/**
	 * Unlike doLoadMembers, this does not check for a connection first; an exception from
	 * getConnection is caught in loadUniqueConstraint.
	 */
	private synchronized void doLoadUniqueConstraint() throws SQLException {
		EcatConstraintMembersLoader loader = new EcatConstraintMembersLoader();
		loader.load(getConnection(), this, false);
	}
	
	/**
	 * Returns the inherited list without triggering a load or touching membersLoaded.
	 */
	public EList basicGetMembers(){
		return super.getMembers();
	}

	public UniqueConstraint basicGetUniqueConstraint(){
		return super.getUniqueConstraint();
	}

	public boolean isMembersLoaded() {
		return membersLoaded;
	}

	public boolean isUniqueConstraintLoaded() {
		return uniqueConstraintLoaded;
	}

	/**
	 * Lets outside code mark the members as loaded, or force a reload on the next getMembers call.
	 */
	public void setMembersLoaded(boolean value) {
		membersLoaded = value;
	}

	public void setUniqueConstraintLoaded(boolean value) {
		uniqueConstraintLoaded = value;
	}
}
