/*
 * Holds the settings of a table import command as an EMF model object, with one field per feature
 * under numeric feature IDs 4 to 26; any other ID is passed to the inherited command class. Typed
 * getters and setters store each value and, when listeners are attached, report the change as a
 * notification. The reflective eGet, eSet, eUnset and eIsSet methods map a feature ID onto those
 * same accessors, so generic EMF code and typed callers share one state. Three fields hold
 * contained child objects whose setters keep the child's back link in step through inverse add and
 * remove calls, batching the resulting notifications. Single references to a schema, a table and
 * three tablespaces may be proxies that their getters resolve on first read, and the two path
 * lists and the column list are created on first access.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadCommonFeatures;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadMethodDetails;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadXMLParseEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadXMLValidationDetails;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.impl.LUWGenericCommandImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportAccessTypeEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportCommitCountTypeEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportFileFormatEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportModeEnum;
import com.ibm.db.models.db2.DB2Schema;
import com.ibm.db.models.db2.luw.LUWColumn;
import com.ibm.db.models.db2.luw.LUWTableSpace;

import java.util.Collection;

import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

/**
 * An implementation of the model object '<em><b>LUW Import Command</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.impl.LUWImportCommandImpl#getFileName <em>File Name</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.impl.LUWImportCommandImpl#getFileFormat <em>File Format</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.impl.LUWImportCommandImpl#getLobPaths <em>Lob Paths</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.impl.LUWImportCommandImpl#getXmlPaths <em>Xml Paths</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.impl.LUWImportCommandImpl#getMethod <em>Method</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.impl.LUWImportCommandImpl#getXmlParse <em>Xml Parse</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.impl.LUWImportCommandImpl#getXmlValidate <em>Xml Validate</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.impl.LUWImportCommandImpl#getAccessType <em>Access Type</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.impl.LUWImportCommandImpl#getCommitCountType <em>Commit Count Type</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.impl.LUWImportCommandImpl#getCommitCount <em>Commit Count</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.impl.LUWImportCommandImpl#getSkipCount <em>Skip Count</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.impl.LUWImportCommandImpl#getRowCount <em>Row Count</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.impl.LUWImportCommandImpl#getWarningCount <em>Warning Count</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.impl.LUWImportCommandImpl#isNoTimeout <em>No Timeout</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.impl.LUWImportCommandImpl#getImportMode <em>Import Mode</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.impl.LUWImportCommandImpl#getCreateTableName <em>Create Table Name</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.impl.LUWImportCommandImpl#getCreateTableSchema <em>Create Table Schema</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.impl.LUWImportCommandImpl#getTable <em>Table</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.impl.LUWImportCommandImpl#getInsertColumns <em>Insert Columns</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.impl.LUWImportCommandImpl#getDataTablespace <em>Data Tablespace</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.impl.LUWImportCommandImpl#getIndexTablespace <em>Index Tablespace</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.impl.LUWImportCommandImpl#getLongTablespace <em>Long Tablespace</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.impl.LUWImportCommandImpl#getImportLoadCommanFeatures <em>Import Load Comman Features</em>}</li>
 * </ul>
 * </p>
 */
public class LUWImportCommandImpl extends LUWGenericCommandImpl implements LUWImportCommand {
	/**
	 * The default value of the '{@link #getFileName() <em>File Name</em>}' attribute.
	 * @see #getFileName()
	 */
	protected static final String FILE_NAME_EDEFAULT = "";  // $NON-NLS-1$
	/**
	 * The cached value of the '{@link #getFileName() <em>File Name</em>}' attribute.
	 * @see #getFileName()
	 */
	protected String fileName = FILE_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getFileFormat() <em>File Format</em>}' attribute.
	 * @see #getFileFormat()
	 */
	protected static final LUWImportFileFormatEnum FILE_FORMAT_EDEFAULT = LUWImportFileFormatEnum.DEL;
	/**
	 * The cached value of the '{@link #getFileFormat() <em>File Format</em>}' attribute.
	 * @see #getFileFormat()
	 */
	protected LUWImportFileFormatEnum fileFormat = FILE_FORMAT_EDEFAULT;

	/**
	 * The cached value of the '{@link #getLobPaths() <em>Lob Paths</em>}' attribute list.
	 * @see #getLobPaths()
	 */
	protected EList<String> lobPaths;

	/**
	 * The cached value of the '{@link #getXmlPaths() <em>Xml Paths</em>}' attribute list.
	 * @see #getXmlPaths()
	 */
	protected EList<String> xmlPaths;

	/**
	 * The cached value of the '{@link #getMethod() <em>Method</em>}' containment reference.
	 * @see #getMethod()
	 */
	protected LUWImportLoadMethodDetails method;

	/**
	 * The default value of the '{@link #getXmlParse() <em>Xml Parse</em>}' attribute.
	 * @see #getXmlParse()
	 */
	protected static final LUWImportLoadXMLParseEnum XML_PARSE_EDEFAULT = LUWImportLoadXMLParseEnum.DEFAULT;
	/**
	 * The cached value of the '{@link #getXmlParse() <em>Xml Parse</em>}' attribute.
	 * @see #getXmlParse()
	 */
	protected LUWImportLoadXMLParseEnum xmlParse = XML_PARSE_EDEFAULT;

	/**
	 * The cached value of the '{@link #getXmlValidate() <em>Xml Validate</em>}' containment reference.
	 * @see #getXmlValidate()
	 */
	protected LUWImportLoadXMLValidationDetails xmlValidate;

	/**
	 * The default value of the '{@link #getAccessType() <em>Access Type</em>}' attribute.
	 * @see #getAccessType()
	 */
	protected static final LUWImportAccessTypeEnum ACCESS_TYPE_EDEFAULT = LUWImportAccessTypeEnum.DEFAULT;
	/**
	 * The cached value of the '{@link #getAccessType() <em>Access Type</em>}' attribute.
	 * @see #getAccessType()
	 */
	protected LUWImportAccessTypeEnum accessType = ACCESS_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getCommitCountType() <em>Commit Count Type</em>}' attribute.
	 * @see #getCommitCountType()
	 */
	protected static final LUWImportCommitCountTypeEnum COMMIT_COUNT_TYPE_EDEFAULT = LUWImportCommitCountTypeEnum.NONE;
	/**
	 * The cached value of the '{@link #getCommitCountType() <em>Commit Count Type</em>}' attribute.
	 * @see #getCommitCountType()
	 */
	protected LUWImportCommitCountTypeEnum commitCountType = COMMIT_COUNT_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getCommitCount() <em>Commit Count</em>}' attribute.
	 * @see #getCommitCount()
	 */
	protected static final int COMMIT_COUNT_EDEFAULT = -1;
	/**
	 * The cached value of the '{@link #getCommitCount() <em>Commit Count</em>}' attribute.
	 * @see #getCommitCount()
	 */
	protected int commitCount = COMMIT_COUNT_EDEFAULT;

	/**
	 * The default value of the '{@link #getSkipCount() <em>Skip Count</em>}' attribute.
	 * @see #getSkipCount()
	 */
	protected static final int SKIP_COUNT_EDEFAULT = -1;
	/**
	 * The cached value of the '{@link #getSkipCount() <em>Skip Count</em>}' attribute.
	 * @see #getSkipCount()
	 */
	protected int skipCount = SKIP_COUNT_EDEFAULT;

	/**
	 * The default value of the '{@link #getRowCount() <em>Row Count</em>}' attribute.
	 * @see #getRowCount()
	 */
	protected static final int ROW_COUNT_EDEFAULT = -1;
	/**
	 * The cached value of the '{@link #getRowCount() <em>Row Count</em>}' attribute.
	 * @see #getRowCount()
	 */
	protected int rowCount = ROW_COUNT_EDEFAULT;

	/**
	 * The default value of the '{@link #getWarningCount() <em>Warning Count</em>}' attribute.
	 * @see #getWarningCount()
	 */
	protected static final int WARNING_COUNT_EDEFAULT = -1;
	/**
	 * The cached value of the '{@link #getWarningCount() <em>Warning Count</em>}' attribute.
	 * @see #getWarningCount()
	 */
	protected int warningCount = WARNING_COUNT_EDEFAULT;

	/**
	 * The default value of the '{@link #isNoTimeout() <em>No Timeout</em>}' attribute.
	 * @see #isNoTimeout()
	 */
	protected static final boolean NO_TIMEOUT_EDEFAULT = false;
	/**
	 * The cached value of the '{@link #isNoTimeout() <em>No Timeout</em>}' attribute.
	 * @see #isNoTimeout()
	 */
	protected boolean noTimeout = NO_TIMEOUT_EDEFAULT;

	/**
	 * The default value of the '{@link #getImportMode() <em>Import Mode</em>}' attribute.
	 * @see #getImportMode()
	 */
	protected static final LUWImportModeEnum IMPORT_MODE_EDEFAULT = LUWImportModeEnum.INSERT;
	/**
	 * The cached value of the '{@link #getImportMode() <em>Import Mode</em>}' attribute.
	 * @see #getImportMode()
	 */
	protected LUWImportModeEnum importMode = IMPORT_MODE_EDEFAULT;

	/**
	 * The default value of the '{@link #getCreateTableName() <em>Create Table Name</em>}' attribute.
	 * @see #getCreateTableName()
	 */
	protected static final String CREATE_TABLE_NAME_EDEFAULT = null;
	/**
	 * The cached value of the '{@link #getCreateTableName() <em>Create Table Name</em>}' attribute.
	 * @see #getCreateTableName()
	 */
	protected String createTableName = CREATE_TABLE_NAME_EDEFAULT;

	/**
	 * The cached value of the '{@link #getCreateTableSchema() <em>Create Table Schema</em>}' reference.
	 * @see #getCreateTableSchema()
	 */
	protected DB2Schema createTableSchema;

	/**
	 * The cached value of the '{@link #getTable() <em>Table</em>}' reference.
	 * @see #getTable()
	 */
	protected Table table;

	/**
	 * The cached value of the '{@link #getInsertColumns() <em>Insert Columns</em>}' reference list.
	 * @see #getInsertColumns()
	 */
	protected EList<LUWColumn> insertColumns;

	/**
	 * The cached value of the '{@link #getDataTablespace() <em>Data Tablespace</em>}' reference.
	 * @see #getDataTablespace()
	 */
	protected LUWTableSpace dataTablespace;

	/**
	 * The cached value of the '{@link #getIndexTablespace() <em>Index Tablespace</em>}' reference.
	 * @see #getIndexTablespace()
	 */
	protected LUWTableSpace indexTablespace;

	/**
	 * The cached value of the '{@link #getLongTablespace() <em>Long Tablespace</em>}' reference.
	 * @see #getLongTablespace()
	 */
	protected LUWTableSpace longTablespace;

	/**
	 * The cached value of the '{@link #getImportLoadCommanFeatures() <em>Import Load Comman Features</em>}' containment reference.
	 * @see #getImportLoadCommanFeatures()
	 */
	protected LUWImportLoadCommonFeatures importLoadCommanFeatures;

	/**
	 * Protected, so only subclasses and code in the same package can call it; every field starts
	 * at its default constant, and the lists and references start as null.
	 */
	protected LUWImportCommandImpl() {
		super();
	}

	/**
	 * Gives EMF the metadata class for this object; the numeric feature IDs used throughout this
	 * class are positions of features in that class and must agree with it.
	 */
	protected EClass eStaticClass() {
		return LUWImportCommandPackage.Literals.LUW_IMPORT_COMMAND;
	}

	public String getFileName() {
		return fileName;
	}

	/**
	 * Stores the name exactly as given, null included; unlike the enum setters there is no default
	 * substitution. The old value is captured before the assignment so the notification can carry
	 * both values under feature ID 4.
	 */
	public void setFileName(String newFileName) {
		String oldFileName = fileName;
		fileName = newFileName;
		// When nothing listens, no notification object is built, so the setter costs only the
		// assignment.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldFileName, fileName));
	}

	public LUWImportFileFormatEnum getFileFormat() {
		return fileFormat;
	}

	/**
	 * A null argument is replaced by FILE_FORMAT_EDEFAULT, so getFileFormat never returns null;
	 * for example, setFileFormat(null) after another format was set reports that format as old and
	 * the default as new.
	 */
	public void setFileFormat(LUWImportFileFormatEnum newFileFormat) {
		LUWImportFileFormatEnum oldFileFormat = fileFormat;
		fileFormat = newFileFormat == null ? FILE_FORMAT_EDEFAULT : newFileFormat;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldFileFormat, fileFormat));
	}

	/**
	 * The list is built on first call rather than in the constructor, so an object whose paths are
	 * never read carries no list. Because it is bound to this object with feature ID 6, each add
	 * or remove sends its own notification.
	 */
	public EList<String> getLobPaths() {
		if (lobPaths == null) {
			// A unique list: adding a path that is already present leaves the list unchanged.
			lobPaths = new EDataTypeUniqueEList<String>(String.class, this, 6);
		}
		return lobPaths;
	}

	/**
	 * Same lazy, unique, notifying list as the LOB paths, bound under feature ID 7.
	 */
	public EList<String> getXmlPaths() {
		if (xmlPaths == null) {
			xmlPaths = new EDataTypeUniqueEList<String>(String.class, this, 7);
		}
		return xmlPaths;
	}

	/**
	 * Contained objects are never proxies here, so the field is returned with no resolution step.
	 */
	public LUWImportLoadMethodDetails getMethod() {
		return method;
	}

	/**
	 * Swaps the field without touching the child's back link, so a caller using it directly must
	 * handle the inverse side. The notification is appended to the given chain, or becomes the
	 * chain when none was passed, so the caller can dispatch every event at once.
	 */
	public NotificationChain basicSetMethod(LUWImportLoadMethodDetails newMethod, NotificationChain msgs) {
		LUWImportLoadMethodDetails oldMethod = method;
		method = newMethod;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 8, oldMethod, newMethod);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Setting the same child again changes nothing, but it still sends a SET notification whose
	 * old and new values are equal.
	 */
	public void setMethod(LUWImportLoadMethodDetails newMethod) {
		if (newMethod != method) {
			NotificationChain msgs = null;
			// The old child is detached first, which clears its container link so that it no
			// longer points at this command.
			if (method != null)
				msgs = ((InternalEObject)method).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 8, null, msgs);
			// Attaching the new child sets its container to this command; if another container
			// held it, that container gives it up during this call and its notification joins the
			// chain.
			if (newMethod != null)
				msgs = ((InternalEObject)newMethod).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 8, null, msgs);
			// The field is replaced only after both ends are updated, and the whole chain is
			// dispatched last so listeners see a consistent pair.
			msgs = basicSetMethod(newMethod, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, newMethod, newMethod));
	}

	public LUWImportLoadXMLParseEnum getXmlParse() {
		return xmlParse;
	}

	/**
	 * Null maps to XML_PARSE_EDEFAULT, so the stored value is never null and eIsSet can compare by
	 * identity.
	 */
	public void setXmlParse(LUWImportLoadXMLParseEnum newXmlParse) {
		LUWImportLoadXMLParseEnum oldXmlParse = xmlParse;
		xmlParse = newXmlParse == null ? XML_PARSE_EDEFAULT : newXmlParse;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldXmlParse, xmlParse));
	}

	public LUWImportLoadXMLValidationDetails getXmlValidate() {
		return xmlValidate;
	}

	/**
	 * Same chain-building swap as basicSetMethod, under feature ID 10; the child's back link is
	 * not touched here.
	 */
	public NotificationChain basicSetXmlValidate(LUWImportLoadXMLValidationDetails newXmlValidate, NotificationChain msgs) {
		LUWImportLoadXMLValidationDetails oldXmlValidate = xmlValidate;
		xmlValidate = newXmlValidate;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 10, oldXmlValidate, newXmlValidate);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Follows the same detach, attach, swap and dispatch order as setMethod, using feature ID 10
	 * for the inverse calls.
	 */
	public void setXmlValidate(LUWImportLoadXMLValidationDetails newXmlValidate) {
		if (newXmlValidate != xmlValidate) {
			NotificationChain msgs = null;
			if (xmlValidate != null)
				msgs = ((InternalEObject)xmlValidate).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 10, null, msgs);
			if (newXmlValidate != null)
				msgs = ((InternalEObject)newXmlValidate).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 10, null, msgs);
			msgs = basicSetXmlValidate(newXmlValidate, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10, newXmlValidate, newXmlValidate));
	}

	public LUWImportAccessTypeEnum getAccessType() {
		return accessType;
	}

	/**
	 * Null maps to ACCESS_TYPE_EDEFAULT, so setAccessType(null) and eUnset leave the same state.
	 */
	public void setAccessType(LUWImportAccessTypeEnum newAccessType) {
		LUWImportAccessTypeEnum oldAccessType = accessType;
		accessType = newAccessType == null ? ACCESS_TYPE_EDEFAULT : newAccessType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldAccessType, accessType));
	}

	public LUWImportCommitCountTypeEnum getCommitCountType() {
		return commitCountType;
	}

	/**
	 * Null maps to COMMIT_COUNT_TYPE_EDEFAULT; the count itself is a separate feature, and this
	 * setter does not change it.
	 */
	public void setCommitCountType(LUWImportCommitCountTypeEnum newCommitCountType) {
		LUWImportCommitCountTypeEnum oldCommitCountType = commitCountType;
		commitCountType = newCommitCountType == null ? COMMIT_COUNT_TYPE_EDEFAULT : newCommitCountType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 12, oldCommitCountType, commitCountType));
	}

	/**
	 * Starts at -1, the default, which eIsSet treats as not set.
	 */
	public int getCommitCount() {
		return commitCount;
	}

	/**
	 * No range check is made, so any int is stored. Storing -1 makes eIsSet report the feature as
	 * unset because it equals the default, while 0 counts as set.
	 */
	public void setCommitCount(int newCommitCount) {
		int oldCommitCount = commitCount;
		commitCount = newCommitCount;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 13, oldCommitCount, commitCount));
	}

	public int getSkipCount() {
		return skipCount;
	}

	/**
	 * Same plain int store as the commit count; -1 is the default and reads as unset.
	 */
	public void setSkipCount(int newSkipCount) {
		int oldSkipCount = skipCount;
		skipCount = newSkipCount;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 14, oldSkipCount, skipCount));
	}

	public int getRowCount() {
		return rowCount;
	}

	/**
	 * Same plain int store under feature ID 15; -1 is the default and reads as unset.
	 */
	public void setRowCount(int newRowCount) {
		int oldRowCount = rowCount;
		rowCount = newRowCount;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 15, oldRowCount, rowCount));
	}

	public int getWarningCount() {
		return warningCount;
	}

	/**
	 * Same plain int store under feature ID 16; -1 is the default and reads as unset.
	 */
	public void setWarningCount(int newWarningCount) {
		int oldWarningCount = warningCount;
		warningCount = newWarningCount;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 16, oldWarningCount, warningCount));
	}

	public boolean isNoTimeout() {
		return noTimeout;
	}

	/**
	 * The primitive boolean values go into the notification as is; false is the default, so only
	 * true counts as set.
	 */
	public void setNoTimeout(boolean newNoTimeout) {
		boolean oldNoTimeout = noTimeout;
		noTimeout = newNoTimeout;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 17, oldNoTimeout, noTimeout));
	}

	public LUWImportModeEnum getImportMode() {
		return importMode;
	}

	/**
	 * Null maps to IMPORT_MODE_EDEFAULT, so getImportMode never returns null.
	 */
	public void setImportMode(LUWImportModeEnum newImportMode) {
		LUWImportModeEnum oldImportMode = importMode;
		importMode = newImportMode == null ? IMPORT_MODE_EDEFAULT : newImportMode;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 18, oldImportMode, importMode));
	}

	public String getCreateTableName() {
		return createTableName;
	}

	/**
	 * The default is null, so any non-null name, even an empty one, counts as set in eIsSet.
	 */
	public void setCreateTableName(String newCreateTableName) {
		String oldCreateTableName = createTableName;
		createTableName = newCreateTableName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 19, oldCreateTableName, createTableName));
	}

	/**
	 * If the stored schema is a proxy, it is replaced by whatever eResolveProxy finds, and later
	 * calls skip resolution. When resolution fails the proxy itself comes back, the identity check
	 * sees no change, and no RESOLVE notification is sent.
	 */
	public DB2Schema getCreateTableSchema() {
		if (createTableSchema != null && createTableSchema.eIsProxy()) {
			InternalEObject oldCreateTableSchema = (InternalEObject)createTableSchema;
			createTableSchema = (DB2Schema)eResolveProxy(oldCreateTableSchema);
			if (createTableSchema != oldCreateTableSchema) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 20, oldCreateTableSchema, createTableSchema));
			}
		}
		return createTableSchema;
	}

	/**
	 * Returns the stored value without resolving, so the result may be a proxy; eGet uses it when
	 * asked not to resolve.
	 */
	public DB2Schema basicGetCreateTableSchema() {
		return createTableSchema;
	}

	/**
	 * A plain reference with no inverse bookkeeping: the schema is not contained and keeps its own
	 * container.
	 */
	public void setCreateTableSchema(DB2Schema newCreateTableSchema) {
		DB2Schema oldCreateTableSchema = createTableSchema;
		createTableSchema = newCreateTableSchema;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 20, oldCreateTableSchema, createTableSchema));
	}

	/**
	 * Same lazy proxy resolution as the schema reference, reporting RESOLVE under feature ID 21
	 * only when a different object was found.
	 */
	public Table getTable() {
		if (table != null && table.eIsProxy()) {
			InternalEObject oldTable = (InternalEObject)table;
			table = (Table)eResolveProxy(oldTable);
			if (table != oldTable) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 21, oldTable, table));
			}
		}
		return table;
	}

	/**
	 * Unresolved access to the table, possibly a proxy.
	 */
	public Table basicGetTable() {
		return table;
	}

	/**
	 * Plain reference store; the table is not contained, so no inverse calls are made.
	 */
	public void setTable(Table newTable) {
		Table oldTable = table;
		table = newTable;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 21, oldTable, table));
	}

	/**
	 * A reference list, not a containment list: columns added here keep their own container,
	 * proxies among them are resolved as elements are read, and each column is held at most once.
	 */
	public EList<LUWColumn> getInsertColumns() {
		if (insertColumns == null) {
			insertColumns = new EObjectResolvingEList<LUWColumn>(LUWColumn.class, this, 22);
		}
		return insertColumns;
	}

	/**
	 * Lazy proxy resolution as for the table, under feature ID 23.
	 */
	public LUWTableSpace getDataTablespace() {
		if (dataTablespace != null && dataTablespace.eIsProxy()) {
			InternalEObject oldDataTablespace = (InternalEObject)dataTablespace;
			dataTablespace = (LUWTableSpace)eResolveProxy(oldDataTablespace);
			if (dataTablespace != oldDataTablespace) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 23, oldDataTablespace, dataTablespace));
			}
		}
		return dataTablespace;
	}

	/**
	 * Unresolved access, used by eGet when resolve is false.
	 */
	public LUWTableSpace basicGetDataTablespace() {
		return dataTablespace;
	}

	/**
	 * Plain reference store under feature ID 23 with no inverse bookkeeping.
	 */
	public void setDataTablespace(LUWTableSpace newDataTablespace) {
		LUWTableSpace oldDataTablespace = dataTablespace;
		dataTablespace = newDataTablespace;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 23, oldDataTablespace, dataTablespace));
	}

	/**
	 * Lazy proxy resolution under feature ID 24, with the same rule that a failed resolution sends
	 * no notification.
	 */
	public LUWTableSpace getIndexTablespace() {
		if (indexTablespace != null && indexTablespace.eIsProxy()) {
			InternalEObject oldIndexTablespace = (InternalEObject)indexTablespace;
			indexTablespace = (LUWTableSpace)eResolveProxy(oldIndexTablespace);
			if (indexTablespace != oldIndexTablespace) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 24, oldIndexTablespace, indexTablespace));
			}
		}
		return indexTablespace;
	}

	/**
	 * Unresolved access to the index tablespace.
	 */
	public LUWTableSpace basicGetIndexTablespace() {
		return indexTablespace;
	}

	/**
	 * Plain reference store under feature ID 24.
	 */
	public void setIndexTablespace(LUWTableSpace newIndexTablespace) {
		LUWTableSpace oldIndexTablespace = indexTablespace;
		indexTablespace = newIndexTablespace;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 24, oldIndexTablespace, indexTablespace));
	}

	/**
	 * Lazy proxy resolution under feature ID 25.
	 */
	public LUWTableSpace getLongTablespace() {
		if (longTablespace != null && longTablespace.eIsProxy()) {
			InternalEObject oldLongTablespace = (InternalEObject)longTablespace;
			longTablespace = (LUWTableSpace)eResolveProxy(oldLongTablespace);
			if (longTablespace != oldLongTablespace) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 25, oldLongTablespace, longTablespace));
			}
		}
		return longTablespace;
	}

	/**
	 * Unresolved access to the long tablespace.
	 */
	public LUWTableSpace basicGetLongTablespace() {
		return longTablespace;
	}

	/**
	 * Plain reference store under feature ID 25.
	 */
	public void setLongTablespace(LUWTableSpace newLongTablespace) {
		LUWTableSpace oldLongTablespace = longTablespace;
		longTablespace = newLongTablespace;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 25, oldLongTablespace, longTablespace));
	}

	/**
	 * A contained child, returned directly with no proxy handling.
	 */
	public LUWImportLoadCommonFeatures getImportLoadCommanFeatures() {
		return importLoadCommanFeatures;
	}

	/**
	 * Chain-building swap under feature ID 26, leaving the child's back link to the caller.
	 */
	public NotificationChain basicSetImportLoadCommanFeatures(LUWImportLoadCommonFeatures newImportLoadCommanFeatures, NotificationChain msgs) {
		LUWImportLoadCommonFeatures oldImportLoadCommanFeatures = importLoadCommanFeatures;
		importLoadCommanFeatures = newImportLoadCommanFeatures;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 26, oldImportLoadCommanFeatures, newImportLoadCommanFeatures);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Same detach, attach, swap and dispatch order as setMethod, so moving the features object
	 * here takes it away from any previous container.
	 */
	public void setImportLoadCommanFeatures(LUWImportLoadCommonFeatures newImportLoadCommanFeatures) {
		if (newImportLoadCommanFeatures != importLoadCommanFeatures) {
			NotificationChain msgs = null;
			if (importLoadCommanFeatures != null)
				msgs = ((InternalEObject)importLoadCommanFeatures).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 26, null, msgs);
			if (newImportLoadCommanFeatures != null)
				msgs = ((InternalEObject)newImportLoadCommanFeatures).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 26, null, msgs);
			msgs = basicSetImportLoadCommanFeatures(newImportLoadCommanFeatures, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 26, newImportLoadCommanFeatures, newImportLoadCommanFeatures));
	}

	/**
	 * Called on this container when a child held in one of the three containment fields is
	 * detached from the other end, for example when it moves to another container. Only the field
	 * is cleared, because the child already updates its own side; any other feature ID is handled
	 * by the superclass.
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 8:
				return basicSetMethod(null, msgs);
			case 10:
				return basicSetXmlValidate(null, msgs);
			case 26:
				return basicSetImportLoadCommanFeatures(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * Maps a feature ID to its typed getter. For the five single references, resolve chooses
	 * between resolving a proxy and returning the stored object, and coreType is only passed on to
	 * the superclass.
	 */
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 4:
				return getFileName();
			case 5:
				return getFileFormat();
			case 6:
				// Returns the same list object the getter holds, and reading it this way also
				// creates it if needed.
				return getLobPaths();
			case 7:
				return getXmlPaths();
			case 8:
				return getMethod();
			case 9:
				return getXmlParse();
			case 10:
				return getXmlValidate();
			case 11:
				return getAccessType();
			case 12:
				return getCommitCountType();
			case 13:
				// The int is autoboxed to Integer for the Object return type.
				return getCommitCount();
			case 14:
				return getSkipCount();
			case 15:
				return getRowCount();
			case 16:
				return getWarningCount();
			case 17:
				return isNoTimeout();
			case 18:
				return getImportMode();
			case 19:
				return getCreateTableName();
			case 20:
				// With resolve false, a proxy is returned as stored, so callers can inspect it
				// without triggering resolution.
				if (resolve) return getCreateTableSchema();
				return basicGetCreateTableSchema();
			case 21:
				if (resolve) return getTable();
				return basicGetTable();
			case 22:
				// The column list resolves its own elements as they are read, so it has no basic
				// variant to choose here.
				return getInsertColumns();
			case 23:
				if (resolve) return getDataTablespace();
				return basicGetDataTablespace();
			case 24:
				if (resolve) return getIndexTablespace();
				return basicGetIndexTablespace();
			case 25:
				if (resolve) return getLongTablespace();
				return basicGetLongTablespace();
			case 26:
				return getImportLoadCommanFeatures();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * Casts the value to the feature's type and routes it through the typed setter, so the
	 * notifications and null-to-default rules are the same as for direct calls. A value of the
	 * wrong type fails with a ClassCastException.
	 */
	@SuppressWarnings("unchecked")
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 4:
				setFileName((String)newValue);
				return;
			case 5:
				setFileFormat((LUWImportFileFormatEnum)newValue);
				return;
			case 6:
				// A list feature is replaced by clearing and re-adding, so the list keeps its
				// identity and listeners see a clear followed by adds. Duplicate entries in the
				// new value end up once.
				getLobPaths().clear();
				getLobPaths().addAll((Collection<? extends String>)newValue);
				return;
			case 7:
				getXmlPaths().clear();
				getXmlPaths().addAll((Collection<? extends String>)newValue);
				return;
			case 8:
				setMethod((LUWImportLoadMethodDetails)newValue);
				return;
			case 9:
				setXmlParse((LUWImportLoadXMLParseEnum)newValue);
				return;
			case 10:
				setXmlValidate((LUWImportLoadXMLValidationDetails)newValue);
				return;
			case 11:
				setAccessType((LUWImportAccessTypeEnum)newValue);
				return;
			case 12:
				setCommitCountType((LUWImportCommitCountTypeEnum)newValue);
				return;
			case 13:
				// The Integer is unboxed before the int setter runs.
				setCommitCount((Integer)newValue);
				return;
			case 14:
				setSkipCount((Integer)newValue);
				return;
			case 15:
				setRowCount((Integer)newValue);
				return;
			case 16:
				setWarningCount((Integer)newValue);
				return;
			case 17:
				setNoTimeout((Boolean)newValue);
				return;
			case 18:
				setImportMode((LUWImportModeEnum)newValue);
				return;
			case 19:
				setCreateTableName((String)newValue);
				return;
			case 20:
				setCreateTableSchema((DB2Schema)newValue);
				return;
			case 21:
				setTable((Table)newValue);
				return;
			case 22:
				// Same clear-then-add replacement; columns are referenced, not taken into
				// containment.
				getInsertColumns().clear();
				getInsertColumns().addAll((Collection<? extends LUWColumn>)newValue);
				return;
			case 23:
				setDataTablespace((LUWTableSpace)newValue);
				return;
			case 24:
				setIndexTablespace((LUWTableSpace)newValue);
				return;
			case 25:
				setLongTablespace((LUWTableSpace)newValue);
				return;
			case 26:
				// Goes through the full setter, so the new features object is attached as a child
				// and the old one is detached.
				setImportLoadCommanFeatures((LUWImportLoadCommonFeatures)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Restores each feature to its default through the typed setters, so listeners are told about
	 * the reset just as for an ordinary set.
	 */
	public void eUnset(int featureID) {
		switch (featureID) {
			case 4:
				setFileName(FILE_NAME_EDEFAULT);
				return;
			case 5:
				setFileFormat(FILE_FORMAT_EDEFAULT);
				return;
			case 6:
				// Clearing keeps the list object, and eIsSet treats an empty list the same as one
				// that was never created.
				getLobPaths().clear();
				return;
			case 7:
				getXmlPaths().clear();
				return;
			case 8:
				// Passing null goes through setMethod, which also clears the old child's container
				// link.
				setMethod((LUWImportLoadMethodDetails)null);
				return;
			case 9:
				setXmlParse(XML_PARSE_EDEFAULT);
				return;
			case 10:
				setXmlValidate((LUWImportLoadXMLValidationDetails)null);
				return;
			case 11:
				setAccessType(ACCESS_TYPE_EDEFAULT);
				return;
			case 12:
				setCommitCountType(COMMIT_COUNT_TYPE_EDEFAULT);
				return;
			case 13:
				// Writes -1 back, the value eIsSet reads as unset.
				setCommitCount(COMMIT_COUNT_EDEFAULT);
				return;
			case 14:
				setSkipCount(SKIP_COUNT_EDEFAULT);
				return;
			case 15:
				setRowCount(ROW_COUNT_EDEFAULT);
				return;
			case 16:
				setWarningCount(WARNING_COUNT_EDEFAULT);
				return;
			case 17:
				setNoTimeout(NO_TIMEOUT_EDEFAULT);
				return;
			case 18:
				setImportMode(IMPORT_MODE_EDEFAULT);
				return;
			case 19:
				setCreateTableName(CREATE_TABLE_NAME_EDEFAULT);
				return;
			case 20:
				// Setting the reference to null does not affect the schema object itself, since it
				// is not contained.
				setCreateTableSchema((DB2Schema)null);
				return;
			case 21:
				setTable((Table)null);
				return;
			case 22:
				getInsertColumns().clear();
				return;
			case 23:
				setDataTablespace((LUWTableSpace)null);
				return;
			case 24:
				setIndexTablespace((LUWTableSpace)null);
				return;
			case 25:
				setLongTablespace((LUWTableSpace)null);
				return;
			case 26:
				setImportLoadCommanFeatures((LUWImportLoadCommonFeatures)null);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * Reports whether each feature differs from its default, judging by the stored field and never
	 * resolving proxies or building lists.
	 */
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 4:
				// The default is a non-null string, so the equals branch applies: a null file name
				// counts as set, and a name equal to the default counts as unset.
				return FILE_NAME_EDEFAULT == null ? fileName != null : !FILE_NAME_EDEFAULT.equals(fileName);
			case 5:
				// Identity comparison is enough because the setter never stores null and enum
				// constants are single instances.
				return fileFormat != FILE_FORMAT_EDEFAULT;
			case 6:
				// A list that was never created is null, and an emptied list also counts as unset,
				// so clearing is the same as never setting.
				return lobPaths != null && !lobPaths.isEmpty();
			case 7:
				return xmlPaths != null && !xmlPaths.isEmpty();
			case 8:
				return method != null;
			case 9:
				return xmlParse != XML_PARSE_EDEFAULT;
			case 10:
				return xmlValidate != null;
			case 11:
				return accessType != ACCESS_TYPE_EDEFAULT;
			case 12:
				return commitCountType != COMMIT_COUNT_TYPE_EDEFAULT;
			case 13:
				// For example, after setCommitCount(0) this returns true, and after
				// setCommitCount(-1) it returns false.
				return commitCount != COMMIT_COUNT_EDEFAULT;
			case 14:
				return skipCount != SKIP_COUNT_EDEFAULT;
			case 15:
				return rowCount != ROW_COUNT_EDEFAULT;
			case 16:
				return warningCount != WARNING_COUNT_EDEFAULT;
			case 17:
				return noTimeout != NO_TIMEOUT_EDEFAULT;
			case 18:
				return importMode != IMPORT_MODE_EDEFAULT;
			case 19:
				// The default is null, so any non-null table name counts as set.
				return CREATE_TABLE_NAME_EDEFAULT == null ? createTableName != null : !CREATE_TABLE_NAME_EDEFAULT.equals(createTableName);
			case 20:
				// Checks the raw field, so an unresolved proxy still counts as set.
				return createTableSchema != null;
			case 21:
				return table != null;
			case 22:
				// Same null-or-empty rule as the path lists.
				return insertColumns != null && !insertColumns.isEmpty();
			case 23:
				return dataTablespace != null;
			case 24:
				return indexTablespace != null;
			case 25:
				return longTablespace != null;
			case 26:
				return importLoadCommanFeatures != null;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Lists only the attribute fields. The three contained objects and the six references are left
	 * out, and a list that was never read prints as null.
	 */
	public String toString() {
		// For a proxy, only the inherited text is shown, without reading any field values.
		if (eIsProxy()) return super.toString();

		// Starts from the inherited text so the attributes appear after the superclass's
		// description.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (fileName: ");  // $NON-NLS-1$
		result.append(fileName);
		result.append(", fileFormat: ");  // $NON-NLS-1$
		result.append(fileFormat);
		result.append(", lobPaths: ");  // $NON-NLS-1$
		result.append(lobPaths);
		result.append(", xmlPaths: ");  // $NON-NLS-1$
		result.append(xmlPaths);
		result.append(", xmlParse: ");  // $NON-NLS-1$
		result.append(xmlParse);
		result.append(", accessType: ");  // $NON-NLS-1$
		result.append(accessType);
		result.append(", commitCountType: ");  // $NON-NLS-1$
		result.append(commitCountType);
		result.append(", commitCount: ");  // $NON-NLS-1$
		result.append(commitCount);
		result.append(", skipCount: ");  // $NON-NLS-1$
		result.append(skipCount);
		result.append(", rowCount: ");  // $NON-NLS-1$
		result.append(rowCount);
		result.append(", warningCount: ");  // $NON-NLS-1$
		result.append(warningCount);
		result.append(", noTimeout: ");  // $NON-NLS-1$
		result.append(noTimeout);
		result.append(", importMode: ");  // $NON-NLS-1$
		result.append(importMode);
		result.append(", createTableName: ");  // $NON-NLS-1$
		result.append(createTableName);
		// The closing parenthesis matches the one opened before fileName.
		result.append(')');
		return result.toString();
	}

} // LUWImportCommandImpl
