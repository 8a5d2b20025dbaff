/*
 * Holds the settings of one high performance unload command as an EMF model object: a table
 * reference, twenty-one scalar options, two lists of contained column selections and a unique list
 * of target column names. Each typed setter stores its value and, when adapters are listening,
 * sends a SET notification tagged with an integer feature ID. The reflective methods eGet, eSet,
 * eUnset and eIsSet switch on those same IDs (4 to 30) and call the typed accessors, so an ID used
 * in a setter's notification must match the ID used in the switches. IDs outside that range go to
 * LUWGenericCommandImpl.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.impl.LUWGenericCommandImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadColumnSelection;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadFileFormatEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadVersionEnum;
import com.ibm.db.models.db2.luw.LUWTable;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * Adds the unload, source and target options to the generic command. Each option field has a
 * companion _EDEFAULT constant used as its initial value, its eUnset value and its eIsSet
 * baseline.
 */
public class LUWHighPerformanceUnloadCommandImpl extends
		LUWGenericCommandImpl implements LUWHighPerformanceUnloadCommand {

	/**
	 * Non-containment reference (feature 4). It may hold an unresolved proxy until getSourceTable
	 * resolves it.
	 */
	protected LUWTable sourceTable;

	/**
	 * The unload flag starts true, so eIsSet(5) reports true only after it is set to false.
	 */
	protected static final boolean UNLOAD_EDEFAULT = true;

	protected boolean unload = UNLOAD_EDEFAULT;

	/**
	 * The file format starts as DEL. setFileFormat also stores DEL when given null, so the field
	 * never holds null.
	 */
	protected static final LUWHighPerformanceUnloadFileFormatEnum FILE_FORMAT_EDEFAULT = LUWHighPerformanceUnloadFileFormatEnum.DEL;

	protected LUWHighPerformanceUnloadFileFormatEnum fileFormat = FILE_FORMAT_EDEFAULT;

	/**
	 * Every string option except the target bit width starts as an empty string. eIsSet compares
	 * the field to this constant with equals, so a field set back to its default value reads as
	 * unset.
	 */
	protected static final String UNLOAD_DIRECTORY_EDEFAULT = "";

	protected String unloadDirectory = UNLOAD_DIRECTORY_EDEFAULT;

	protected static final String UNLOAD_FILE_NAME_EDEFAULT = "";

	protected String unloadFileName = UNLOAD_FILE_NAME_EDEFAULT;

	protected static final String SOURCE_CONNECTION_NAME_EDEFAULT = "";

	protected String sourceConnectionName = SOURCE_CONNECTION_NAME_EDEFAULT;

	protected static final String SOURCE_SCHEMA_NAME_EDEFAULT = "";

	protected String sourceSchemaName = SOURCE_SCHEMA_NAME_EDEFAULT;

	protected static final String SOURCE_TABLE_NAME_EDEFAULT = "";

	protected String sourceTableName = SOURCE_TABLE_NAME_EDEFAULT;

	protected static final String TARGET_CONNECTION_NAME_EDEFAULT = "";

	protected String targetConnectionName = TARGET_CONNECTION_NAME_EDEFAULT;

	protected static final String TARGET_SCHEMA_NAME_EDEFAULT = "";

	protected String targetSchemaName = TARGET_SCHEMA_NAME_EDEFAULT;

	protected static final String TARGET_TABLE_NAME_EDEFAULT = "";

	protected String targetTableName = TARGET_TABLE_NAME_EDEFAULT;

	protected static final String TARGET_DIRECTORY_EDEFAULT = "";

	protected String targetDirectory = TARGET_DIRECTORY_EDEFAULT;

	protected static final String TARGET_INSTANCE_EDEFAULT = "";

	protected String targetInstance = TARGET_INSTANCE_EDEFAULT;

	protected static final String TARGET_DATABASE_EDEFAULT = "";

	protected String targetDatabase = TARGET_DATABASE_EDEFAULT;

	protected static final String TARGET_HOST_EDEFAULT = "";

	protected String targetHost = TARGET_HOST_EDEFAULT;

	protected static final String TARGET_OPERATING_SYSTEM_EDEFAULT = "";

	protected String targetOperatingSystem = TARGET_OPERATING_SYSTEM_EDEFAULT;

	/**
	 * The only string option whose default is not empty. eUnset(20) restores "32", and eIsSet(20)
	 * is false only while the field equals "32".
	 */
	protected static final String TARGET_BIT_WIDTH_EDEFAULT = "32";

	protected String targetBitWidth = TARGET_BIT_WIDTH_EDEFAULT;

	/**
	 * specifyColumns and useDefaultControlFile both default to true, so eIsSet reports them only
	 * once they are false.
	 */
	protected static final boolean SPECIFY_COLUMNS_EDEFAULT = true;

	protected boolean specifyColumns = SPECIFY_COLUMNS_EDEFAULT;

	protected static final boolean USE_DEFAULT_CONTROL_FILE_EDEFAULT = true;

	protected boolean useDefaultControlFile = USE_DEFAULT_CONTROL_FILE_EDEFAULT;

	protected static final String MODIFIED_DEFAULT_UNLOAD_CONTROL_FILE_CONTENTS_EDEFAULT = "";

	protected String modifiedDefaultUnloadControlFileContents = MODIFIED_DEFAULT_UNLOAD_CONTROL_FILE_CONTENTS_EDEFAULT;

	protected static final String MODIFIED_DEFAULT_MIGRATE_CONTROL_FILE_CONTENTS_EDEFAULT = "";

	protected String modifiedDefaultMigrateControlFileContents = MODIFIED_DEFAULT_MIGRATE_CONTROL_FILE_CONTENTS_EDEFAULT;

	protected static final String MODIFIED_USER_CONTROL_FILE_CONTENTS_EDEFAULT = "";

	protected String modifiedUserControlFileContents = MODIFIED_USER_CONTROL_FILE_CONTENTS_EDEFAULT;

	/**
	 * Containment list of column selections (feature 26). It stays null until
	 * getUnloadSourceColumnsSelection first creates it.
	 */
	protected EList<LUWHighPerformanceUnloadColumnSelection> unloadSourceColumnsSelection;

	/**
	 * Second containment list (feature 27), with the same element type and the same lazy creation
	 * as the unload list.
	 */
	protected EList<LUWHighPerformanceUnloadColumnSelection> migrateSourceColumnsSelection;

	/**
	 * Unique list of column name strings (feature 28). It is created lazily, and
	 * EDataTypeUniqueEList refuses to add a value that is already present.
	 */
	protected EList<String> targetColumns;

	/**
	 * Defaults to false, so eIsSet(29) reports true only while the flag is true.
	 */
	protected static final boolean COLUMN_SELECTED_EDEFAULT = false;

	protected boolean columnSelected = COLUMN_SELECTED_EDEFAULT;

	/**
	 * Version defaults to VERSION_4X. setHpuVersion maps null to this value, so getHpuVersion
	 * never returns null.
	 */
	protected static final LUWHighPerformanceUnloadVersionEnum HPU_VERSION_EDEFAULT = LUWHighPerformanceUnloadVersionEnum.VERSION_4X;

	protected LUWHighPerformanceUnloadVersionEnum hpuVersion = HPU_VERSION_EDEFAULT;

	/**
	 * Only calls the superclass constructor. Every option takes its value from the field
	 * initializers above, and the three lists start as null.
	 */
	protected LUWHighPerformanceUnloadCommandImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return LUWHighPerformanceUnloadCommandPackage.Literals.LUW_HIGH_PERFORMANCE_UNLOAD_COMMAND;
	}

	public LUWHighPerformanceUnloadFileFormatEnum getFileFormat() {
		return fileFormat;
	}

	public void setFileFormat(
			LUWHighPerformanceUnloadFileFormatEnum newFileFormat) {
		LUWHighPerformanceUnloadFileFormatEnum oldFileFormat = fileFormat;
		// A null argument is replaced by FILE_FORMAT_EDEFAULT, so setFileFormat(null) stores DEL,
		// and the notification carries DEL as the new value.
		fileFormat = newFileFormat == null ? FILE_FORMAT_EDEFAULT : newFileFormat;
		// eNotificationRequired is true only when adapters are attached, so no notification object
		// is built otherwise. A notification is sent even when the old and new values are equal.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldFileFormat, fileFormat));
	}

	public String getUnloadDirectory() {
		return unloadDirectory;
	}

	public void setUnloadDirectory(String newUnloadDirectory) {
		String oldUnloadDirectory = unloadDirectory;
		// Unlike the enum setters, this stores null as given. eIsSet(7) then returns true because
		// "".equals(null) is false, and toString prints "null".
		unloadDirectory = newUnloadDirectory;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldUnloadDirectory, unloadDirectory));
	}

	public String getUnloadFileName() {
		return unloadFileName;
	}

	public void setUnloadFileName(String newUnloadFileName) {
		String oldUnloadFileName = unloadFileName;
		// Same pattern as the other string setters: record the old value, assign, then notify with
		// feature ID 8 when adapters are attached.
		unloadFileName = newUnloadFileName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, oldUnloadFileName, unloadFileName));
	}

	public String getSourceConnectionName() {
		return sourceConnectionName;
	}

	public void setSourceConnectionName(String newSourceConnectionName) {
		String oldSourceConnectionName = sourceConnectionName;
		// Feature 9. The value is stored without validation or trimming.
		sourceConnectionName = newSourceConnectionName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldSourceConnectionName, sourceConnectionName));
	}

	public String getSourceSchemaName() {
		return sourceSchemaName;
	}

	public void setSourceSchemaName(String newSourceSchemaName) {
		String oldSourceSchemaName = sourceSchemaName;
		sourceSchemaName = newSourceSchemaName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10, oldSourceSchemaName, sourceSchemaName));
	}

	public String getSourceTableName() {
		return sourceTableName;
	}

	public void setSourceTableName(String newSourceTableName) {
		String oldSourceTableName = sourceTableName;
		sourceTableName = newSourceTableName;
		// Feature 11. This is the source table name as a plain string, kept separately from the
		// sourceTable reference. The two are not synchronized by any code here.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldSourceTableName, sourceTableName));
	}

	public String getTargetConnectionName() {
		return targetConnectionName;
	}

	public void setTargetConnectionName(String newTargetConnectionName) {
		String oldTargetConnectionName = targetConnectionName;
		targetConnectionName = newTargetConnectionName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 12, oldTargetConnectionName, targetConnectionName));
	}

	public String getTargetSchemaName() {
		return targetSchemaName;
	}

	public void setTargetSchemaName(String newTargetSchemaName) {
		String oldTargetSchemaName = targetSchemaName;
		targetSchemaName = newTargetSchemaName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 13, oldTargetSchemaName, targetSchemaName));
	}

	public String getTargetTableName() {
		return targetTableName;
	}

	public void setTargetTableName(String newTargetTableName) {
		String oldTargetTableName = targetTableName;
		targetTableName = newTargetTableName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 14, oldTargetTableName, targetTableName));
	}

	public LUWTable getSourceTable() {
		// Resolution runs only for a non-null proxy. eResolveProxy returns either the resolved
		// object or the same proxy when it cannot resolve it.
		if (sourceTable != null && sourceTable.eIsProxy()) {
			InternalEObject oldSourceTable = (InternalEObject) sourceTable;
			sourceTable = (LUWTable) eResolveProxy(oldSourceTable);
			// A RESOLVE notification is sent only when resolution produced a different object. A
			// failed resolution leaves the proxy in place silently, and a later call tries again.
			if (sourceTable != oldSourceTable) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 4, oldSourceTable, sourceTable));
			}
		}
		return sourceTable;
	}

	/**
	 * Returns the stored reference without resolving it. eGet uses this when its resolve flag is
	 * false, so the value may still be a proxy.
	 */
	public LUWTable basicGetSourceTable() {
		return sourceTable;
	}

	public void setSourceTable(LUWTable newSourceTable) {
		// The old value is read directly and not resolved first, so the SET notification may carry
		// a proxy as the old value.
		LUWTable oldSourceTable = sourceTable;
		sourceTable = newSourceTable;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldSourceTable, sourceTable));
	}

	public boolean isUnload() {
		return unload;
	}

	public void setUnload(boolean newUnload) {
		// Primitive boolean feature. The notification is built with the boolean overload of
		// ENotificationImpl, so no boxing is needed here.
		boolean oldUnload = unload;
		unload = newUnload;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldUnload, unload));
	}

	public String getTargetDirectory() {
		return targetDirectory;
	}

	public void setTargetDirectory(String newTargetDirectory) {
		String oldTargetDirectory = targetDirectory;
		targetDirectory = newTargetDirectory;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 15, oldTargetDirectory, targetDirectory));
	}

	public String getTargetInstance() {
		return targetInstance;
	}

	public void setTargetInstance(String newTargetInstance) {
		String oldTargetInstance = targetInstance;
		targetInstance = newTargetInstance;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 16, oldTargetInstance, targetInstance));
	}

	public String getTargetDatabase() {
		return targetDatabase;
	}

	public void setTargetDatabase(String newTargetDatabase) {
		String oldTargetDatabase = targetDatabase;
		targetDatabase = newTargetDatabase;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 17, oldTargetDatabase, targetDatabase));
	}

	public String getTargetHost() {
		return targetHost;
	}

	public void setTargetHost(String newTargetHost) {
		String oldTargetHost = targetHost;
		targetHost = newTargetHost;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 18, oldTargetHost, targetHost));
	}

	public String getTargetOperatingSystem() {
		return targetOperatingSystem;
	}

	/**
	 * Feature 19. The value is stored as free text, and nothing here checks it against a set of
	 * known operating systems.
	 */
	public void setTargetOperatingSystem(String newTargetOperatingSystem) {
		String oldTargetOperatingSystem = targetOperatingSystem;
		targetOperatingSystem = newTargetOperatingSystem;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 19, oldTargetOperatingSystem, targetOperatingSystem));
	}

	public String getTargetBitWidth() {
		return targetBitWidth;
	}

	/**
	 * The bit width is held as a string, so a value like "64" is stored as typed. Setting it to
	 * "32" makes eIsSet(20) false again.
	 */
	public void setTargetBitWidth(String newTargetBitWidth) {
		String oldTargetBitWidth = targetBitWidth;
		targetBitWidth = newTargetBitWidth;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 20, oldTargetBitWidth, targetBitWidth));
	}

	public boolean isSpecifyColumns() {
		return specifyColumns;
	}

	public void setSpecifyColumns(boolean newSpecifyColumns) {
		// Feature 21. Changes are reported through notification. Nothing in this class clears or
		// fills the column lists when the flag changes.
		boolean oldSpecifyColumns = specifyColumns;
		specifyColumns = newSpecifyColumns;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 21, oldSpecifyColumns, specifyColumns));
	}

	public boolean isUseDefaultControlFile() {
		return useDefaultControlFile;
	}

	public void setUseDefaultControlFile(boolean newUseDefaultControlFile) {
		// Feature 22. The three control file content fields are separate strings, and this flag
		// does not touch them.
		boolean oldUseDefaultControlFile = useDefaultControlFile;
		useDefaultControlFile = newUseDefaultControlFile;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 22, oldUseDefaultControlFile, useDefaultControlFile));
	}

	public String getModifiedDefaultUnloadControlFileContents() {
		return modifiedDefaultUnloadControlFileContents;
	}

	public void setModifiedDefaultUnloadControlFileContents(
			String newModifiedDefaultUnloadControlFileContents) {
		String oldModifiedDefaultUnloadControlFileContents = modifiedDefaultUnloadControlFileContents;
		// Feature 23. Stores the whole text as one string. null is accepted and stored as null.
		modifiedDefaultUnloadControlFileContents = newModifiedDefaultUnloadControlFileContents;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 23, oldModifiedDefaultUnloadControlFileContents, modifiedDefaultUnloadControlFileContents));
	}

	public String getModifiedDefaultMigrateControlFileContents() {
		return modifiedDefaultMigrateControlFileContents;
	}

	public void setModifiedDefaultMigrateControlFileContents(
			String newModifiedDefaultMigrateControlFileContents) {
		String oldModifiedDefaultMigrateControlFileContents = modifiedDefaultMigrateControlFileContents;
		modifiedDefaultMigrateControlFileContents = newModifiedDefaultMigrateControlFileContents;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 24, oldModifiedDefaultMigrateControlFileContents, modifiedDefaultMigrateControlFileContents));
	}

	public String getModifiedUserControlFileContents() {
		return modifiedUserControlFileContents;
	}

	public void setModifiedUserControlFileContents(
			String newModifiedUserControlFileContents) {
		String oldModifiedUserControlFileContents = modifiedUserControlFileContents;
		// Feature 25, the last string option. The same null and equals rules as the other string
		// fields apply in eIsSet.
		modifiedUserControlFileContents = newModifiedUserControlFileContents;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 25, oldModifiedUserControlFileContents, modifiedUserControlFileContents));
	}

	public EList<LUWHighPerformanceUnloadColumnSelection> getUnloadSourceColumnsSelection() {
		// The list is created on the first read. Passing this object and ID 26 makes the list
		// report changes as feature 26 and set this object as each child's container.
		if (unloadSourceColumnsSelection == null) {
			unloadSourceColumnsSelection = new EObjectContainmentEList<LUWHighPerformanceUnloadColumnSelection>(
					LUWHighPerformanceUnloadColumnSelection.class,
					this,
					26);
		}
		return unloadSourceColumnsSelection;
	}

	public EList<LUWHighPerformanceUnloadColumnSelection> getMigrateSourceColumnsSelection() {
		if (migrateSourceColumnsSelection == null) {
			// The same lazy creation as the unload selection list, bound to feature 27. A column
			// selection object can be contained in only one of the two lists at a time.
			migrateSourceColumnsSelection = new EObjectContainmentEList<LUWHighPerformanceUnloadColumnSelection>(
					LUWHighPerformanceUnloadColumnSelection.class,
					this,
					27);
		}
		return migrateSourceColumnsSelection;
	}

	public EList<String> getTargetColumns() {
		if (targetColumns == null) {
			// Created on the first read with feature ID 28. Because the list is unique, adding "A"
			// twice leaves one "A".
			targetColumns = new EDataTypeUniqueEList<String>(
					String.class,
					this,
					28);
		}
		return targetColumns;
	}

	public boolean isColumnSelected() {
		return columnSelected;
	}

	public void setColumnSelected(boolean newColumnSelected) {
		boolean oldColumnSelected = columnSelected;
		// Feature 29. Like the other boolean setters, it notifies even when the value does not
		// change.
		columnSelected = newColumnSelected;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 29, oldColumnSelected, columnSelected));
	}

	public LUWHighPerformanceUnloadVersionEnum getHpuVersion() {
		return hpuVersion;
	}

	public void setHpuVersion(
			LUWHighPerformanceUnloadVersionEnum newHpuVersion) {
		LUWHighPerformanceUnloadVersionEnum oldHpuVersion = hpuVersion;
		// A null argument is replaced by VERSION_4X, mirroring setFileFormat.
		hpuVersion = newHpuVersion == null ? HPU_VERSION_EDEFAULT : newHpuVersion;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 30, oldHpuVersion, hpuVersion));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd,
			int featureID, NotificationChain msgs) {
		// EMF calls this when a contained child is detached from this object. basicRemove takes
		// the child out of the matching list without sending the inverse update again.
		switch (featureID) {
		case 26:
			// Calling the getter creates the list if needed, so the cast is always applied to a
			// non-null list.
			return ((InternalEList<?>) getUnloadSourceColumnsSelection())
					.basicRemove(otherEnd, msgs);
		case 27:
			return ((InternalEList<?>) getMigrateSourceColumnsSelection())
					.basicRemove(otherEnd, msgs);
		default:
			// All other feature IDs, including the non-containment sourceTable, are handled by the
			// superclass.
			return super.eInverseRemove(otherEnd, featureID, msgs);
		}
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// Maps each feature ID to its getter. Primitive booleans are boxed on return, and lists
		// are returned live, not copied.
		switch (featureID) {
		case 4:
			// With resolve true, reading feature 4 may resolve a proxy and send a RESOLVE
			// notification. With resolve false it returns the stored reference unchanged.
			if (resolve)
				return getSourceTable();
			return basicGetSourceTable();
		case 5:
			return isUnload();
		case 6:
			return getFileFormat();
		case 7:
			return getUnloadDirectory();
		case 8:
			return getUnloadFileName();
		case 9:
			return getSourceConnectionName();
		case 10:
			return getSourceSchemaName();
		case 11:
			return getSourceTableName();
		case 12:
			return getTargetConnectionName();
		case 13:
			return getTargetSchemaName();
		case 14:
			return getTargetTableName();
		case 15:
			return getTargetDirectory();
		case 16:
			return getTargetInstance();
		case 17:
			return getTargetDatabase();
		case 18:
			return getTargetHost();
		case 19:
			return getTargetOperatingSystem();
		case 20:
			return getTargetBitWidth();
		case 21:
			return isSpecifyColumns();
		case 22:
			return isUseDefaultControlFile();
		case 23:
			return getModifiedDefaultUnloadControlFileContents();
		case 24:
			return getModifiedDefaultMigrateControlFileContents();
		case 25:
			return getModifiedUserControlFileContents();
		case 26:
			return getUnloadSourceColumnsSelection();
		case 27:
			return getMigrateSourceColumnsSelection();
		case 28:
			return getTargetColumns();
		case 29:
			return isColumnSelected();
		case 30:
			return getHpuVersion();
		}
		// IDs below 4 and any unknown IDs reach the superclass, which handles the generic
		// command's features.
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 4:
			setSourceTable((LUWTable) newValue);
			return;
		case 5:
			// newValue must be a non-null Boolean, because the cast is unboxed into the primitive
			// parameter.
			setUnload((Boolean) newValue);
			return;
		case 6:
			// A null value passes the cast and is then mapped to DEL by setFileFormat.
			setFileFormat((LUWHighPerformanceUnloadFileFormatEnum) newValue);
			return;
		case 7:
			setUnloadDirectory((String) newValue);
			return;
		case 8:
			setUnloadFileName((String) newValue);
			return;
		case 9:
			setSourceConnectionName((String) newValue);
			return;
		case 10:
			setSourceSchemaName((String) newValue);
			return;
		case 11:
			setSourceTableName((String) newValue);
			return;
		case 12:
			setTargetConnectionName((String) newValue);
			return;
		case 13:
			setTargetSchemaName((String) newValue);
			return;
		case 14:
			setTargetTableName((String) newValue);
			return;
		case 15:
			setTargetDirectory((String) newValue);
			return;
		case 16:
			setTargetInstance((String) newValue);
			return;
		case 17:
			setTargetDatabase((String) newValue);
			return;
		case 18:
			setTargetHost((String) newValue);
			return;
		case 19:
			setTargetOperatingSystem((String) newValue);
			return;
		case 20:
			setTargetBitWidth((String) newValue);
			return;
		case 21:
			setSpecifyColumns((Boolean) newValue);
			return;
		case 22:
			setUseDefaultControlFile((Boolean) newValue);
			return;
		case 23:
			setModifiedDefaultUnloadControlFileContents((String) newValue);
			return;
		case 24:
			setModifiedDefaultMigrateControlFileContents((String) newValue);
			return;
		case 25:
			setModifiedUserControlFileContents((String) newValue);
			return;
		case 26:
			// Replaces the contents by clearing and then adding. Each removed child loses its
			// container, and each added child is moved into this list and out of its previous
			// container.
			getUnloadSourceColumnsSelection().clear();
			getUnloadSourceColumnsSelection().addAll(
					(Collection<? extends LUWHighPerformanceUnloadColumnSelection>) newValue);
			return;
		case 27:
			getMigrateSourceColumnsSelection().clear();
			getMigrateSourceColumnsSelection().addAll(
					(Collection<? extends LUWHighPerformanceUnloadColumnSelection>) newValue);
			return;
		case 28:
			// Duplicate strings in newValue are dropped by the unique list. For example, setting
			// ["A","B","A"] leaves ["A","B"].
			getTargetColumns().clear();
			getTargetColumns().addAll((Collection<? extends String>) newValue);
			return;
		case 29:
			setColumnSelected((Boolean) newValue);
			return;
		case 30:
			setHpuVersion((LUWHighPerformanceUnloadVersionEnum) newValue);
			return;
		}
		// Feature IDs not handled above are passed on to the superclass.
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 4:
			// The reference is unset by storing null, which eIsSet(4) then reports as false.
			setSourceTable((LUWTable) null);
			return;
		case 5:
			// Each scalar option is unset by calling its setter with the default, so listeners
			// receive an ordinary SET notification and no UNSET.
			setUnload(UNLOAD_EDEFAULT);
			return;
		case 6:
			setFileFormat(FILE_FORMAT_EDEFAULT);
			return;
		case 7:
			setUnloadDirectory(UNLOAD_DIRECTORY_EDEFAULT);
			return;
		case 8:
			setUnloadFileName(UNLOAD_FILE_NAME_EDEFAULT);
			return;
		case 9:
			setSourceConnectionName(SOURCE_CONNECTION_NAME_EDEFAULT);
			return;
		case 10:
			setSourceSchemaName(SOURCE_SCHEMA_NAME_EDEFAULT);
			return;
		case 11:
			setSourceTableName(SOURCE_TABLE_NAME_EDEFAULT);
			return;
		case 12:
			setTargetConnectionName(TARGET_CONNECTION_NAME_EDEFAULT);
			return;
		case 13:
			setTargetSchemaName(TARGET_SCHEMA_NAME_EDEFAULT);
			return;
		case 14:
			setTargetTableName(TARGET_TABLE_NAME_EDEFAULT);
			return;
		case 15:
			setTargetDirectory(TARGET_DIRECTORY_EDEFAULT);
			return;
		case 16:
			setTargetInstance(TARGET_INSTANCE_EDEFAULT);
			return;
		case 17:
			setTargetDatabase(TARGET_DATABASE_EDEFAULT);
			return;
		case 18:
			setTargetHost(TARGET_HOST_EDEFAULT);
			return;
		case 19:
			setTargetOperatingSystem(TARGET_OPERATING_SYSTEM_EDEFAULT);
			return;
		case 20:
			// Restores "32", not an empty string, to match TARGET_BIT_WIDTH_EDEFAULT.
			setTargetBitWidth(TARGET_BIT_WIDTH_EDEFAULT);
			return;
		case 21:
			setSpecifyColumns(SPECIFY_COLUMNS_EDEFAULT);
			return;
		case 22:
			setUseDefaultControlFile(USE_DEFAULT_CONTROL_FILE_EDEFAULT);
			return;
		case 23:
			setModifiedDefaultUnloadControlFileContents(MODIFIED_DEFAULT_UNLOAD_CONTROL_FILE_CONTENTS_EDEFAULT);
			return;
		case 24:
			setModifiedDefaultMigrateControlFileContents(MODIFIED_DEFAULT_MIGRATE_CONTROL_FILE_CONTENTS_EDEFAULT);
			return;
		case 25:
			setModifiedUserControlFileContents(MODIFIED_USER_CONTROL_FILE_CONTENTS_EDEFAULT);
			return;
		case 26:
			// Lists are emptied, not set back to null. Calling the getter creates the list first
			// if it was never read.
			getUnloadSourceColumnsSelection().clear();
			return;
		case 27:
			getMigrateSourceColumnsSelection().clear();
			return;
		case 28:
			getTargetColumns().clear();
			return;
		case 29:
			setColumnSelected(COLUMN_SELECTED_EDEFAULT);
			return;
		case 30:
			// Passes the default explicitly, although setHpuVersion(null) would store the same
			// value.
			setHpuVersion(HPU_VERSION_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 4:
			// A stored proxy counts as set, because this checks only for null and does not
			// resolve.
			return sourceTable != null;
		case 5:
			return unload != UNLOAD_EDEFAULT;
		case 6:
			// Enum constants are compared by identity, so eIsSet(6) is true for any format other
			// than DEL.
			return fileFormat != FILE_FORMAT_EDEFAULT;
		case 7:
			// The defaults are non-null constants, so the equals branch always runs. For example,
			// unloadDirectory "" gives false, while "out" or null gives true.
			return UNLOAD_DIRECTORY_EDEFAULT == null ? unloadDirectory != null
					: !UNLOAD_DIRECTORY_EDEFAULT.equals(unloadDirectory);
		case 8:
			return UNLOAD_FILE_NAME_EDEFAULT == null ? unloadFileName != null
					: !UNLOAD_FILE_NAME_EDEFAULT.equals(unloadFileName);
		case 9:
			return SOURCE_CONNECTION_NAME_EDEFAULT == null ? sourceConnectionName != null
					: !SOURCE_CONNECTION_NAME_EDEFAULT
							.equals(sourceConnectionName);
		case 10:
			return SOURCE_SCHEMA_NAME_EDEFAULT == null ? sourceSchemaName != null
					: !SOURCE_SCHEMA_NAME_EDEFAULT.equals(sourceSchemaName);
		case 11:
			return SOURCE_TABLE_NAME_EDEFAULT == null ? sourceTableName != null
					: !SOURCE_TABLE_NAME_EDEFAULT.equals(sourceTableName);
		case 12:
			return TARGET_CONNECTION_NAME_EDEFAULT == null ? targetConnectionName != null
					: !TARGET_CONNECTION_NAME_EDEFAULT
							.equals(targetConnectionName);
		case 13:
			return TARGET_SCHEMA_NAME_EDEFAULT == null ? targetSchemaName != null
					: !TARGET_SCHEMA_NAME_EDEFAULT.equals(targetSchemaName);
		case 14:
			return TARGET_TABLE_NAME_EDEFAULT == null ? targetTableName != null
					: !TARGET_TABLE_NAME_EDEFAULT.equals(targetTableName);
		case 15:
			return TARGET_DIRECTORY_EDEFAULT == null ? targetDirectory != null
					: !TARGET_DIRECTORY_EDEFAULT.equals(targetDirectory);
		case 16:
			return TARGET_INSTANCE_EDEFAULT == null ? targetInstance != null
					: !TARGET_INSTANCE_EDEFAULT.equals(targetInstance);
		case 17:
			return TARGET_DATABASE_EDEFAULT == null ? targetDatabase != null
					: !TARGET_DATABASE_EDEFAULT.equals(targetDatabase);
		case 18:
			return TARGET_HOST_EDEFAULT == null ? targetHost != null
					: !TARGET_HOST_EDEFAULT.equals(targetHost);
		case 19:
			return TARGET_OPERATING_SYSTEM_EDEFAULT == null ? targetOperatingSystem != null
					: !TARGET_OPERATING_SYSTEM_EDEFAULT
							.equals(targetOperatingSystem);
		case 20:
			// For example, targetBitWidth "64" gives true, and "32" gives false.
			return TARGET_BIT_WIDTH_EDEFAULT == null ? targetBitWidth != null
					: !TARGET_BIT_WIDTH_EDEFAULT.equals(targetBitWidth);
		case 21:
			return specifyColumns != SPECIFY_COLUMNS_EDEFAULT;
		case 22:
			return useDefaultControlFile != USE_DEFAULT_CONTROL_FILE_EDEFAULT;
		case 23:
			return MODIFIED_DEFAULT_UNLOAD_CONTROL_FILE_CONTENTS_EDEFAULT == null ? modifiedDefaultUnloadControlFileContents != null
					: !MODIFIED_DEFAULT_UNLOAD_CONTROL_FILE_CONTENTS_EDEFAULT
							.equals(modifiedDefaultUnloadControlFileContents);
		case 24:
			return MODIFIED_DEFAULT_MIGRATE_CONTROL_FILE_CONTENTS_EDEFAULT == null ? modifiedDefaultMigrateControlFileContents != null
					: !MODIFIED_DEFAULT_MIGRATE_CONTROL_FILE_CONTENTS_EDEFAULT
							.equals(modifiedDefaultMigrateControlFileContents);
		case 25:
			return MODIFIED_USER_CONTROL_FILE_CONTENTS_EDEFAULT == null ? modifiedUserControlFileContents != null
					: !MODIFIED_USER_CONTROL_FILE_CONTENTS_EDEFAULT
							.equals(modifiedUserControlFileContents);
		case 26:
			// A list that was never created and an empty list both count as unset. Checking the
			// field directly keeps eIsSet from creating the list.
			return unloadSourceColumnsSelection != null
					&& !unloadSourceColumnsSelection.isEmpty();
		case 27:
			return migrateSourceColumnsSelection != null
					&& !migrateSourceColumnsSelection.isEmpty();
		case 28:
			// Uses the same null or empty test as the two selection lists.
			return targetColumns != null && !targetColumns.isEmpty();
		case 29:
			return columnSelected != COLUMN_SELECTED_EDEFAULT;
		case 30:
			// True for any version other than VERSION_4X.
			return hpuVersion != HPU_VERSION_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the superclass text, so no option values are read from an unresolved
		// object.
		if (eIsProxy())
			return super.toString();

		// Appends the scalar options in declaration order. sourceTable and the two selection lists
		// are left out, and targetColumns prints through the list's own toString, or as "null" if
		// it was never created.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (unload: ");
		result.append(unload);
		result.append(", fileFormat: ");
		result.append(fileFormat);
		result.append(", unloadDirectory: ");
		result.append(unloadDirectory);
		result.append(", unloadFileName: ");
		result.append(unloadFileName);
		result.append(", sourceConnectionName: ");
		result.append(sourceConnectionName);
		result.append(", sourceSchemaName: ");
		result.append(sourceSchemaName);
		result.append(", sourceTableName: ");
		result.append(sourceTableName);
		result.append(", targetConnectionName: ");
		result.append(targetConnectionName);
		result.append(", targetSchemaName: ");
		result.append(targetSchemaName);
		result.append(", targetTableName: ");
		result.append(targetTableName);
		result.append(", targetDirectory: ");
		result.append(targetDirectory);
		result.append(", targetInstance: ");
		result.append(targetInstance);
		result.append(", targetDatabase: ");
		result.append(targetDatabase);
		result.append(", targetHost: ");
		result.append(targetHost);
		result.append(", targetOperatingSystem: ");
		result.append(targetOperatingSystem);
		result.append(", targetBitWidth: ");
		result.append(targetBitWidth);
		result.append(", specifyColumns: ");
		result.append(specifyColumns);
		result.append(", useDefaultControlFile: ");
		result.append(useDefaultControlFile);
		result.append(", modifiedDefaultUnloadControlFileContents: ");
		result.append(modifiedDefaultUnloadControlFileContents);
		result.append(", modifiedDefaultMigrateControlFileContents: ");
		result.append(modifiedDefaultMigrateControlFileContents);
		result.append(", modifiedUserControlFileContents: ");
		result.append(modifiedUserControlFileContents);
		result.append(", targetColumns: ");
		// Prints the field directly without calling the getter, so this does not create the list.
		result.append(targetColumns);
		result.append(", columnSelected: ");
		result.append(columnSelected);
		result.append(", hpuVersion: ");
		result.append(hpuVersion);
		// Closes the parenthesis opened at " (unload: ". Any field added to the output must be
		// appended before this line.
		result.append(')');
		return result.toString();
	}

} // LUWHighPerformanceUnloadCommandImpl
