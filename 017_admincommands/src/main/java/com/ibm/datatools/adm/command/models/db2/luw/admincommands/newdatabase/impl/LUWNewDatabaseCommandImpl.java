/*
 * Holds the settings of a new-database command as an EMF model object. These are a name, two
 * storage flags, a list of storage paths, path, alias and comment strings, a restrict-access flag,
 * a page size, three integer values and four owned child objects: a locale and three table-space
 * definitions. Each value can be reached through typed getters and setters or through the
 * reflective eGet, eSet, eUnset and eIsSet methods, which switch on feature IDs 4 to 20 and pass
 * any other ID to the superclass. Every setter sends a SET notification with the same feature ID
 * that eGet uses, provided listeners are attached. The two lists are created on first access, and
 * the child references change through paired inverse calls so that each child has a single
 * container.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.impl.LUWGenericCommandImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.LUWNewDatabaseCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.LUWNewDatabaseCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.LUWNewDatabaseLocale;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.LUWNewDatabasePageSizeEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.LUWNewDatabaseTableSpaceDefinition;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EModelElement;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>New Database Command</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.impl.LUWNewDatabaseCommandImpl#getEAnnotations <em>EAnnotations</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.impl.LUWNewDatabaseCommandImpl#getName <em>Name</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.impl.LUWNewDatabaseCommandImpl#isAutomaticStorage <em>Automatic Storage</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.impl.LUWNewDatabaseCommandImpl#getStoragePaths <em>Storage Paths</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.impl.LUWNewDatabaseCommandImpl#getDatabasePath <em>Database Path</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.impl.LUWNewDatabaseCommandImpl#getDatabaseAlias <em>Database Alias</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.impl.LUWNewDatabaseCommandImpl#getDatabaseComment <em>Database Comment</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.impl.LUWNewDatabaseCommandImpl#isRestrictAccess <em>Restrict Access</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.impl.LUWNewDatabaseCommandImpl#getDatabaseLocale <em>Database Locale</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.impl.LUWNewDatabaseCommandImpl#getPageSize <em>Page Size</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.impl.LUWNewDatabaseCommandImpl#getCatalogPartitionNumber <em>Catalog Partition Number</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.impl.LUWNewDatabaseCommandImpl#getNumberOfSegments <em>Number Of Segments</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.impl.LUWNewDatabaseCommandImpl#getDefaultExtentSize <em>Default Extent Size</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.impl.LUWNewDatabaseCommandImpl#getCatalogTableSpace <em>Catalog Table Space</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.impl.LUWNewDatabaseCommandImpl#getUserTableSpace <em>User Table Space</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.impl.LUWNewDatabaseCommandImpl#getTemporaryTableSpace <em>Temporary Table Space</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.impl.LUWNewDatabaseCommandImpl#isUseDatabasePathAsStoragePath <em>Use Database Path As Storage Path</em>}</li>
 * </ul>
 * </p>
 */
public class LUWNewDatabaseCommandImpl extends LUWGenericCommandImpl implements LUWNewDatabaseCommand {
	/**
	 * The cached value of the '{@link #getEAnnotations() <em>EAnnotations</em>}' containment reference list.
	 * @see #getEAnnotations()
	 */
	protected EList<EAnnotation> eAnnotations;

	/**
	 * The default value of the '{@link #getName() <em>Name</em>}' attribute.
	 * @see #getName()
	 */
	protected static final String NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
	 * @see #getName()
	 */
	protected String name = NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #isAutomaticStorage() <em>Automatic Storage</em>}' attribute.
	 * @see #isAutomaticStorage()
	 */
	protected static final boolean AUTOMATIC_STORAGE_EDEFAULT = true;

	/**
	 * The cached value of the '{@link #isAutomaticStorage() <em>Automatic Storage</em>}' attribute.
	 * @see #isAutomaticStorage()
	 */
	protected boolean automaticStorage = AUTOMATIC_STORAGE_EDEFAULT;

	/**
	 * The cached value of the '{@link #getStoragePaths() <em>Storage Paths</em>}' attribute list.
	 * @see #getStoragePaths()
	 */
	protected EList<String> storagePaths;

	/**
	 * The default value of the '{@link #getDatabasePath() <em>Database Path</em>}' attribute.
	 * @see #getDatabasePath()
	 */
	protected static final String DATABASE_PATH_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getDatabasePath() <em>Database Path</em>}' attribute.
	 * @see #getDatabasePath()
	 */
	protected String databasePath = DATABASE_PATH_EDEFAULT;

	/**
	 * The default value of the '{@link #getDatabaseAlias() <em>Database Alias</em>}' attribute.
	 * @see #getDatabaseAlias()
	 */
	protected static final String DATABASE_ALIAS_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getDatabaseAlias() <em>Database Alias</em>}' attribute.
	 * @see #getDatabaseAlias()
	 */
	protected String databaseAlias = DATABASE_ALIAS_EDEFAULT;

	/**
	 * The default value of the '{@link #getDatabaseComment() <em>Database Comment</em>}' attribute.
	 * @see #getDatabaseComment()
	 */
	protected static final String DATABASE_COMMENT_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getDatabaseComment() <em>Database Comment</em>}' attribute.
	 * @see #getDatabaseComment()
	 */
	protected String databaseComment = DATABASE_COMMENT_EDEFAULT;

	/**
	 * The default value of the '{@link #isRestrictAccess() <em>Restrict Access</em>}' attribute.
	 * @see #isRestrictAccess()
	 */
	protected static final boolean RESTRICT_ACCESS_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isRestrictAccess() <em>Restrict Access</em>}' attribute.
	 * @see #isRestrictAccess()
	 */
	protected boolean restrictAccess = RESTRICT_ACCESS_EDEFAULT;

	/**
	 * The cached value of the '{@link #getDatabaseLocale() <em>Database Locale</em>}' containment reference.
	 * @see #getDatabaseLocale()
	 */
	protected LUWNewDatabaseLocale databaseLocale;

	/**
	 * The default value of the '{@link #getPageSize() <em>Page Size</em>}' attribute.
	 * @see #getPageSize()
	 */
	protected static final LUWNewDatabasePageSizeEnum PAGE_SIZE_EDEFAULT = LUWNewDatabasePageSizeEnum.DEFAULT;

	/**
	 * The cached value of the '{@link #getPageSize() <em>Page Size</em>}' attribute.
	 * @see #getPageSize()
	 */
	protected LUWNewDatabasePageSizeEnum pageSize = PAGE_SIZE_EDEFAULT;

	/**
	 * The default value of the '{@link #getCatalogPartitionNumber() <em>Catalog Partition Number</em>}' attribute.
	 * @see #getCatalogPartitionNumber()
	 */
	protected static final int CATALOG_PARTITION_NUMBER_EDEFAULT = -1;

	/**
	 * The cached value of the '{@link #getCatalogPartitionNumber() <em>Catalog Partition Number</em>}' attribute.
	 * @see #getCatalogPartitionNumber()
	 */
	protected int catalogPartitionNumber = CATALOG_PARTITION_NUMBER_EDEFAULT;

	/**
	 * The default value of the '{@link #getNumberOfSegments() <em>Number Of Segments</em>}' attribute.
	 * @see #getNumberOfSegments()
	 */
	protected static final int NUMBER_OF_SEGMENTS_EDEFAULT = -1;

	/**
	 * The cached value of the '{@link #getNumberOfSegments() <em>Number Of Segments</em>}' attribute.
	 * @see #getNumberOfSegments()
	 */
	protected int numberOfSegments = NUMBER_OF_SEGMENTS_EDEFAULT;

	/**
	 * The default value of the '{@link #getDefaultExtentSize() <em>Default Extent Size</em>}' attribute.
	 * @see #getDefaultExtentSize()
	 */
	protected static final int DEFAULT_EXTENT_SIZE_EDEFAULT = -1;

	/**
	 * The cached value of the '{@link #getDefaultExtentSize() <em>Default Extent Size</em>}' attribute.
	 * @see #getDefaultExtentSize()
	 */
	protected int defaultExtentSize = DEFAULT_EXTENT_SIZE_EDEFAULT;

	/**
	 * The cached value of the '{@link #getCatalogTableSpace() <em>Catalog Table Space</em>}' containment reference.
	 * @see #getCatalogTableSpace()
	 */
	protected LUWNewDatabaseTableSpaceDefinition catalogTableSpace;

	/**
	 * The cached value of the '{@link #getUserTableSpace() <em>User Table Space</em>}' containment reference.
	 * @see #getUserTableSpace()
	 */
	protected LUWNewDatabaseTableSpaceDefinition userTableSpace;

	/**
	 * The cached value of the '{@link #getTemporaryTableSpace() <em>Temporary Table Space</em>}' containment reference.
	 * @see #getTemporaryTableSpace()
	 */
	protected LUWNewDatabaseTableSpaceDefinition temporaryTableSpace;

	/**
	 * The default value of the '{@link #isUseDatabasePathAsStoragePath() <em>Use Database Path As Storage Path</em>}' attribute.
	 * @see #isUseDatabasePathAsStoragePath()
	 */
	protected static final boolean USE_DATABASE_PATH_AS_STORAGE_PATH_EDEFAULT = true;

	/**
	 * The cached value of the '{@link #isUseDatabasePathAsStoragePath() <em>Use Database Path As Storage Path</em>}' attribute.
	 * @see #isUseDatabasePathAsStoragePath()
	 */
	protected boolean useDatabasePathAsStoragePath = USE_DATABASE_PATH_AS_STORAGE_PATH_EDEFAULT;

	/**
	 * Each scalar field starts at its matching _EDEFAULT constant, while the lists and child
	 * references start null until first access or assignment.
	 */
	protected LUWNewDatabaseCommandImpl() {
		super();
	}

	/**
	 * eClass() reports this literal for the object unless a different EClass has been set on the
	 * instance.
	 */
	@Override
	protected EClass eStaticClass() {
		return LUWNewDatabaseCommandPackage.Literals.LUW_NEW_DATABASE_COMMAND;
	}

	/**
	 * Creates the list on the first call, so the field may be null until then. The list is a
	 * containment list for feature ID 4: adding an annotation sets that annotation's model-element
	 * end to this object, and removing it clears that end. eIsSet reads the field directly so that
	 * asking about annotations does not create the list.
	 */
	@SuppressWarnings("unchecked")
	public EList<EAnnotation> getEAnnotations() {
		if (eAnnotations == null) {
			eAnnotations = new EObjectContainmentWithInverseEList<EAnnotation>(EAnnotation.class, this, 4, EcorePackage.EANNOTATION__EMODEL_ELEMENT);
		}
		return eAnnotations;
	}

	public String getName() {
		return name;
	}

	/**
	 * Stores the value without checking whether it changed. When listeners are attached, every
	 * call sends a SET notification for feature 5, even when the old and new names are equal.
	 * NAME_EDEFAULT is null, so eIsSet treats any non-null name as set.
	 */
	public void setName(String newName) {
		String oldName = name;
		name = newName;
		// eNotificationRequired is false when no adapters are attached or delivery is turned off,
		// so the notification object is not built in that case.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldName, name));
	}

	public boolean isAutomaticStorage() {
		return automaticStorage;
	}

	/**
	 * The default is true, so eIsSet reports feature 6 as set only while false is stored.
	 */
	public void setAutomaticStorage(boolean newAutomaticStorage) {
		boolean oldAutomaticStorage = automaticStorage;
		automaticStorage = newAutomaticStorage;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldAutomaticStorage, automaticStorage));
	}

	/**
	 * Lazily creates a unique string list for feature 7, so adding a path already in the list
	 * leaves the list unchanged. Until this first call the field stays null, which toString prints
	 * as null.
	 */
	public EList<String> getStoragePaths() {
		if (storagePaths == null) {
			storagePaths = new EDataTypeUniqueEList<String>(String.class, this, 7);
		}
		return storagePaths;
	}

	public String getDatabasePath() {
		return databasePath;
	}

	/**
	 * The default is a non-null constant, so eIsSet treats null as set: after
	 * setDatabasePath(null), !DATABASE_PATH_EDEFAULT.equals(null) is true. Only a value equal to
	 * DATABASE_PATH_EDEFAULT counts as unset.
	 */
	public void setDatabasePath(String newDatabasePath) {
		String oldDatabasePath = databasePath;
		databasePath = newDatabasePath;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, oldDatabasePath, databasePath));
	}

	public String getDatabaseAlias() {
		return databaseAlias;
	}

	/**
	 * Follows the same rule as setDatabasePath, with feature 9: null counts as set, and only a
	 * value equal to DATABASE_ALIAS_EDEFAULT counts as unset.
	 */
	public void setDatabaseAlias(String newDatabaseAlias) {
		String oldDatabaseAlias = databaseAlias;
		databaseAlias = newDatabaseAlias;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldDatabaseAlias, databaseAlias));
	}

	public String getDatabaseComment() {
		return databaseComment;
	}

	/**
	 * Follows the same rule as setDatabasePath, with feature 10, and compares against
	 * DATABASE_COMMENT_EDEFAULT.
	 */
	public void setDatabaseComment(String newDatabaseComment) {
		String oldDatabaseComment = databaseComment;
		databaseComment = newDatabaseComment;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10, oldDatabaseComment, databaseComment));
	}

	public boolean isRestrictAccess() {
		return restrictAccess;
	}

	/**
	 * The default is false, so eIsSet reports feature 11 as set only after true is stored.
	 */
	public void setRestrictAccess(boolean newRestrictAccess) {
		boolean oldRestrictAccess = restrictAccess;
		restrictAccess = newRestrictAccess;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldRestrictAccess, restrictAccess));
	}

	public LUWNewDatabaseLocale getDatabaseLocale() {
		return databaseLocale;
	}

	/**
	 * Swaps the field without touching either child's container link. It only records a SET
	 * notification for feature 12 in the chain, or starts a new chain when msgs is null. The
	 * caller must dispatch the returned chain. setDatabaseLocale does this, and eInverseRemove
	 * calls this method with null to drop a child that has been taken away.
	 */
	public NotificationChain basicSetDatabaseLocale(LUWNewDatabaseLocale newDatabaseLocale, NotificationChain msgs) {
		LUWNewDatabaseLocale oldDatabaseLocale = databaseLocale;
		databaseLocale = newDatabaseLocale;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 12, oldDatabaseLocale, newDatabaseLocale);
			// Joins the caller's chain so the field change goes out in one dispatch with the
			// child's own container notifications.
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Changes the owned locale and keeps both ends consistent. The order is detach the old child,
	 * attach the new one, swap the field, then dispatch every collected notification at once.
	 * EOPPOSITE_FEATURE_BASE - 12 tells the child that it is held by feature 12 of this object,
	 * which has no named opposite on the child.
	 */
	public void setDatabaseLocale(LUWNewDatabaseLocale newDatabaseLocale) {
		// If the same object is passed again, no structural change happens, but the else branch
		// still sends a SET notification whose old and new values are equal.
		if (newDatabaseLocale != databaseLocale) {
			NotificationChain msgs = null;
			// Detaching first clears the old child's container link, so that child no longer
			// reports this object as its container.
			if (databaseLocale != null)
				msgs = ((InternalEObject)databaseLocale).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 12, null, msgs);
			// Attaching removes the new child from any earlier container before linking it here.
			// That earlier container may even be another slot of this object, and its
			// eInverseRemove clears that slot.
			if (newDatabaseLocale != null)
				msgs = ((InternalEObject)newDatabaseLocale).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 12, null, msgs);
			msgs = basicSetDatabaseLocale(newDatabaseLocale, msgs);
			// Dispatching last means listeners see the field and the container links already
			// updated.
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 12, newDatabaseLocale, newDatabaseLocale));
	}

	public LUWNewDatabasePageSizeEnum getPageSize() {
		return pageSize;
	}

	/**
	 * A null argument is replaced by PAGE_SIZE_EDEFAULT, so the field is never null, and
	 * setPageSize(null) has the same effect as eUnset(13). eIsSet compares enum literals by
	 * identity.
	 */
	public void setPageSize(LUWNewDatabasePageSizeEnum newPageSize) {
		LUWNewDatabasePageSizeEnum oldPageSize = pageSize;
		pageSize = newPageSize == null ? PAGE_SIZE_EDEFAULT : newPageSize;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 13, oldPageSize, pageSize));
	}

	public int getCatalogPartitionNumber() {
		return catalogPartitionNumber;
	}

	/**
	 * -1 is the default, and eIsSet treats it as unset, so storing -1 explicitly makes feature 14
	 * read as unset. Any other int, including 0, reads as set.
	 */
	public void setCatalogPartitionNumber(int newCatalogPartitionNumber) {
		int oldCatalogPartitionNumber = catalogPartitionNumber;
		catalogPartitionNumber = newCatalogPartitionNumber;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 14, oldCatalogPartitionNumber, catalogPartitionNumber));
	}

	public int getNumberOfSegments() {
		return numberOfSegments;
	}

	/**
	 * Uses the same -1 default rule as the catalog partition number, for feature 15.
	 */
	public void setNumberOfSegments(int newNumberOfSegments) {
		int oldNumberOfSegments = numberOfSegments;
		numberOfSegments = newNumberOfSegments;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 15, oldNumberOfSegments, numberOfSegments));
	}

	public int getDefaultExtentSize() {
		return defaultExtentSize;
	}

	/**
	 * Uses the same -1 default rule, for feature 16.
	 */
	public void setDefaultExtentSize(int newDefaultExtentSize) {
		int oldDefaultExtentSize = defaultExtentSize;
		defaultExtentSize = newDefaultExtentSize;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 16, oldDefaultExtentSize, defaultExtentSize));
	}

	public LUWNewDatabaseTableSpaceDefinition getCatalogTableSpace() {
		return catalogTableSpace;
	}

	/**
	 * Follows the same pattern as basicSetDatabaseLocale for feature 17. It swaps the field and
	 * queues a notification, but leaves the child's container link to the caller.
	 */
	public NotificationChain basicSetCatalogTableSpace(LUWNewDatabaseTableSpaceDefinition newCatalogTableSpace, NotificationChain msgs) {
		LUWNewDatabaseTableSpaceDefinition oldCatalogTableSpace = catalogTableSpace;
		catalogTableSpace = newCatalogTableSpace;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 17, oldCatalogTableSpace, newCatalogTableSpace);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Follows the same detach, attach, swap and single-dispatch sequence as setDatabaseLocale, for
	 * feature 17. Because attaching pulls a definition out of its previous slot, one definition
	 * object cannot sit in both the catalog and user slots at once.
	 */
	public void setCatalogTableSpace(LUWNewDatabaseTableSpaceDefinition newCatalogTableSpace) {
		if (newCatalogTableSpace != catalogTableSpace) {
			NotificationChain msgs = null;
			if (catalogTableSpace != null)
				msgs = ((InternalEObject)catalogTableSpace).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 17, null, msgs);
			if (newCatalogTableSpace != null)
				msgs = ((InternalEObject)newCatalogTableSpace).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 17, null, msgs);
			msgs = basicSetCatalogTableSpace(newCatalogTableSpace, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 17, newCatalogTableSpace, newCatalogTableSpace));
	}

	public LUWNewDatabaseTableSpaceDefinition getUserTableSpace() {
		return userTableSpace;
	}

	/**
	 * Follows the same pattern as basicSetCatalogTableSpace, for feature 18.
	 */
	public NotificationChain basicSetUserTableSpace(LUWNewDatabaseTableSpaceDefinition newUserTableSpace, NotificationChain msgs) {
		LUWNewDatabaseTableSpaceDefinition oldUserTableSpace = userTableSpace;
		userTableSpace = newUserTableSpace;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 18, oldUserTableSpace, newUserTableSpace);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Follows the same sequence as setCatalogTableSpace, for feature 18. Passing null detaches the
	 * current child and leaves the slot empty.
	 */
	public void setUserTableSpace(LUWNewDatabaseTableSpaceDefinition newUserTableSpace) {
		if (newUserTableSpace != userTableSpace) {
			NotificationChain msgs = null;
			if (userTableSpace != null)
				msgs = ((InternalEObject)userTableSpace).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 18, null, msgs);
			if (newUserTableSpace != null)
				msgs = ((InternalEObject)newUserTableSpace).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 18, null, msgs);
			msgs = basicSetUserTableSpace(newUserTableSpace, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 18, newUserTableSpace, newUserTableSpace));
	}

	public LUWNewDatabaseTableSpaceDefinition getTemporaryTableSpace() {
		return temporaryTableSpace;
	}

	/**
	 * Follows the same pattern as basicSetCatalogTableSpace, for feature 19.
	 */
	public NotificationChain basicSetTemporaryTableSpace(LUWNewDatabaseTableSpaceDefinition newTemporaryTableSpace, NotificationChain msgs) {
		LUWNewDatabaseTableSpaceDefinition oldTemporaryTableSpace = temporaryTableSpace;
		temporaryTableSpace = newTemporaryTableSpace;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 19, oldTemporaryTableSpace, newTemporaryTableSpace);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Follows the same sequence as setCatalogTableSpace, for feature 19.
	 */
	public void setTemporaryTableSpace(LUWNewDatabaseTableSpaceDefinition newTemporaryTableSpace) {
		if (newTemporaryTableSpace != temporaryTableSpace) {
			NotificationChain msgs = null;
			if (temporaryTableSpace != null)
				msgs = ((InternalEObject)temporaryTableSpace).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 19, null, msgs);
			if (newTemporaryTableSpace != null)
				msgs = ((InternalEObject)newTemporaryTableSpace).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 19, null, msgs);
			msgs = basicSetTemporaryTableSpace(newTemporaryTableSpace, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 19, newTemporaryTableSpace, newTemporaryTableSpace));
	}

	public boolean isUseDatabasePathAsStoragePath() {
		return useDatabasePathAsStoragePath;
	}

	/**
	 * The default is true, as for automatic storage, so eIsSet reports feature 20 as set only
	 * while false is stored.
	 */
	public void setUseDatabasePathAsStoragePath(boolean newUseDatabasePathAsStoragePath) {
		boolean oldUseDatabasePathAsStoragePath = useDatabasePathAsStoragePath;
		useDatabasePathAsStoragePath = newUseDatabasePathAsStoragePath;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 20, oldUseDatabasePathAsStoragePath, useDatabasePathAsStoragePath));
	}

	public EAnnotation getEAnnotation(String source) {
		throw new UnsupportedOperationException();
	}

	/**
	 * Only the annotation list, feature 4, is handled here. When an annotation's model-element end
	 * is set to this object, basicAdd puts the annotation into the list without calling back into
	 * the annotation, which would otherwise repeat the inverse update. Any other ID goes to the
	 * superclass.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 4:
				// The cast goes through InternalEList<?> because Java does not allow a direct cast
				// from EList<EAnnotation> to InternalEList<InternalEObject>.
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getEAnnotations()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	/**
	 * Runs when an annotation or child is removed from the other side, for example when it is
	 * moved into another container. Feature 4 removes the annotation without a callback. Features
	 * 12, 17, 18 and 19 clear the field through the basicSet methods, so the departing child is
	 * not asked to detach a second time.
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 4:
				return ((InternalEList<?>)getEAnnotations()).basicRemove(otherEnd, msgs);
			case 12:
				return basicSetDatabaseLocale(null, msgs);
			case 17:
				return basicSetCatalogTableSpace(null, msgs);
			case 18:
				return basicSetUserTableSpace(null, msgs);
			case 19:
				return basicSetTemporaryTableSpace(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * Reflective read keyed by the same IDs the setters notify with; resolve and coreType are
	 * ignored for IDs 4 to 20. Boolean and int values come back boxed, and asking for feature 4 or
	 * 7 creates the list if it does not exist yet.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 4:
				return getEAnnotations();
			case 5:
				return getName();
			case 6:
				return isAutomaticStorage();
			case 7:
				return getStoragePaths();
			case 8:
				return getDatabasePath();
			case 9:
				return getDatabaseAlias();
			case 10:
				return getDatabaseComment();
			case 11:
				return isRestrictAccess();
			case 12:
				return getDatabaseLocale();
			case 13:
				return getPageSize();
			case 14:
				return getCatalogPartitionNumber();
			case 15:
				return getNumberOfSegments();
			case 16:
				return getDefaultExtentSize();
			case 17:
				return getCatalogTableSpace();
			case 18:
				return getUserTableSpace();
			case 19:
				return getTemporaryTableSpace();
			case 20:
				return isUseDatabasePathAsStoragePath();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * Features 4 and 7 are replaced wholesale: the list is cleared and then every element of
	 * newValue is added, so newValue must be a Collection. For feature 7, a string repeated in
	 * newValue is kept once. The Boolean and Integer casts unbox, so a null newValue for IDs 6,
	 * 11, 14, 15, 16 or 20 throws NullPointerException. Null for a String, enum or child feature
	 * is passed to the setter, which for the page size means the default.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 4:
				getEAnnotations().clear();
				getEAnnotations().addAll((Collection<? extends EAnnotation>)newValue);
				return;
			case 5:
				setName((String)newValue);
				return;
			case 6:
				setAutomaticStorage((Boolean)newValue);
				return;
			case 7:
				getStoragePaths().clear();
				getStoragePaths().addAll((Collection<? extends String>)newValue);
				return;
			case 8:
				setDatabasePath((String)newValue);
				return;
			case 9:
				setDatabaseAlias((String)newValue);
				return;
			case 10:
				setDatabaseComment((String)newValue);
				return;
			case 11:
				setRestrictAccess((Boolean)newValue);
				return;
			case 12:
				setDatabaseLocale((LUWNewDatabaseLocale)newValue);
				return;
			case 13:
				setPageSize((LUWNewDatabasePageSizeEnum)newValue);
				return;
			case 14:
				setCatalogPartitionNumber((Integer)newValue);
				return;
			case 15:
				setNumberOfSegments((Integer)newValue);
				return;
			case 16:
				setDefaultExtentSize((Integer)newValue);
				return;
			case 17:
				setCatalogTableSpace((LUWNewDatabaseTableSpaceDefinition)newValue);
				return;
			case 18:
				setUserTableSpace((LUWNewDatabaseTableSpaceDefinition)newValue);
				return;
			case 19:
				setTemporaryTableSpace((LUWNewDatabaseTableSpaceDefinition)newValue);
				return;
			case 20:
				setUseDatabasePathAsStoragePath((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Restores each feature to its default through the public setters, so listeners get the same
	 * notifications as for an explicit set, and the child features detach their current object.
	 * The lists are only cleared, not reset to null, and eIsSet still reports them unset because
	 * it tests for emptiness.
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 4:
				getEAnnotations().clear();
				return;
			case 5:
				setName(NAME_EDEFAULT);
				return;
			case 6:
				setAutomaticStorage(AUTOMATIC_STORAGE_EDEFAULT);
				return;
			case 7:
				getStoragePaths().clear();
				return;
			case 8:
				setDatabasePath(DATABASE_PATH_EDEFAULT);
				return;
			case 9:
				setDatabaseAlias(DATABASE_ALIAS_EDEFAULT);
				return;
			case 10:
				setDatabaseComment(DATABASE_COMMENT_EDEFAULT);
				return;
			case 11:
				setRestrictAccess(RESTRICT_ACCESS_EDEFAULT);
				return;
			case 12:
				setDatabaseLocale((LUWNewDatabaseLocale)null);
				return;
			case 13:
				setPageSize(PAGE_SIZE_EDEFAULT);
				return;
			case 14:
				setCatalogPartitionNumber(CATALOG_PARTITION_NUMBER_EDEFAULT);
				return;
			case 15:
				setNumberOfSegments(NUMBER_OF_SEGMENTS_EDEFAULT);
				return;
			case 16:
				setDefaultExtentSize(DEFAULT_EXTENT_SIZE_EDEFAULT);
				return;
			case 17:
				setCatalogTableSpace((LUWNewDatabaseTableSpaceDefinition)null);
				return;
			case 18:
				setUserTableSpace((LUWNewDatabaseTableSpaceDefinition)null);
				return;
			case 19:
				setTemporaryTableSpace((LUWNewDatabaseTableSpaceDefinition)null);
				return;
			case 20:
				setUseDatabasePathAsStoragePath(USE_DATABASE_PATH_AS_STORAGE_PATH_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * Compares each field with its default rather than tracking whether a setter was called, so a
	 * feature explicitly set to its default reads as unset. For example, after
	 * setCatalogPartitionNumber(-1), case 14 returns false. Lists count as set only when they
	 * exist and are non-empty, and child references only when non-null.
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 4:
				return eAnnotations != null && !eAnnotations.isEmpty();
			case 5:
				// NAME_EDEFAULT is null, so this reduces to name != null. The three string cases
				// below take the equals branch because their defaults are non-null.
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case 6:
				return automaticStorage != AUTOMATIC_STORAGE_EDEFAULT;
			case 7:
				return storagePaths != null && !storagePaths.isEmpty();
			case 8:
				return DATABASE_PATH_EDEFAULT == null ? databasePath != null : !DATABASE_PATH_EDEFAULT.equals(databasePath);
			case 9:
				return DATABASE_ALIAS_EDEFAULT == null ? databaseAlias != null : !DATABASE_ALIAS_EDEFAULT.equals(databaseAlias);
			case 10:
				return DATABASE_COMMENT_EDEFAULT == null ? databaseComment != null : !DATABASE_COMMENT_EDEFAULT.equals(databaseComment);
			case 11:
				return restrictAccess != RESTRICT_ACCESS_EDEFAULT;
			case 12:
				return databaseLocale != null;
			case 13:
				// The page size can never be null, since its setter maps null to the default, so
				// an identity comparison is enough here.
				return pageSize != PAGE_SIZE_EDEFAULT;
			case 14:
				return catalogPartitionNumber != CATALOG_PARTITION_NUMBER_EDEFAULT;
			case 15:
				return numberOfSegments != NUMBER_OF_SEGMENTS_EDEFAULT;
			case 16:
				return defaultExtentSize != DEFAULT_EXTENT_SIZE_EDEFAULT;
			case 17:
				return catalogTableSpace != null;
			case 18:
				return userTableSpace != null;
			case 19:
				return temporaryTableSpace != null;
			case 20:
				return useDatabasePathAsStoragePath != USE_DATABASE_PATH_AS_STORAGE_PATH_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Translates this class's IDs into the IDs Ecore uses for EModelElement and ENamedElement, so
	 * generic code that reads eAnnotations or name through those types reaches features 4 and 5.
	 * For example, (5, ENamedElement.class) returns ENAMED_ELEMENT__NAME. Any other ID asked for
	 * those two classes yields -1, meaning no match, and other base classes go to the superclass.
	 */
	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		if (baseClass == EModelElement.class) {
			switch (derivedFeatureID) {
				case 4: return EcorePackage.EMODEL_ELEMENT__EANNOTATIONS;
				default: return -1;
			}
		}
		if (baseClass == ENamedElement.class) {
			switch (derivedFeatureID) {
				case 5: return EcorePackage.ENAMED_ELEMENT__NAME;
				default: return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	/**
	 * Inverse of eBaseStructuralFeatureID. For example, (EMODEL_ELEMENT__EANNOTATIONS,
	 * EModelElement.class) returns 4, and an unmatched ID for either class yields -1.
	 */
	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		if (baseClass == EModelElement.class) {
			switch (baseFeatureID) {
				case EcorePackage.EMODEL_ELEMENT__EANNOTATIONS: return 4;
				default: return -1;
			}
		}
		if (baseClass == ENamedElement.class) {
			switch (baseFeatureID) {
				case EcorePackage.ENAMED_ELEMENT__NAME: return 5;
				default: return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	@Override
	public String toString() {
		// A proxy prints only the superclass text, without the attribute list.
		if (eIsProxy()) return super.toString();

		// Appends the attribute values in declaration order. The locale, the three table-space
		// children and the annotations are left out. storagePaths prints as null until
		// getStoragePaths has created the list, so a fresh object shows "automaticStorage: true,
		// storagePaths: null".
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(", automaticStorage: ");
		result.append(automaticStorage);
		result.append(", storagePaths: ");
		result.append(storagePaths);
		result.append(", databasePath: ");
		result.append(databasePath);
		result.append(", databaseAlias: ");
		result.append(databaseAlias);
		result.append(", databaseComment: ");
		result.append(databaseComment);
		result.append(", restrictAccess: ");
		result.append(restrictAccess);
		result.append(", pageSize: ");
		result.append(pageSize);
		result.append(", catalogPartitionNumber: ");
		result.append(catalogPartitionNumber);
		result.append(", numberOfSegments: ");
		result.append(numberOfSegments);
		result.append(", defaultExtentSize: ");
		result.append(defaultExtentSize);
		result.append(", useDatabasePathAsStoragePath: ");
		result.append(useDatabasePathAsStoragePath);
		result.append(')');
		return result.toString();
	}

} //LUWNewDatabaseCommandImpl
