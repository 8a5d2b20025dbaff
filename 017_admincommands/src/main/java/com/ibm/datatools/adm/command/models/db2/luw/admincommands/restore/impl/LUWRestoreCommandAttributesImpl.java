/*
 * Holds the settings of a restore command as EMF features with the numeric IDs 5 to 13; any other
 * ID is passed up to AdminCommandAttributesImpl. Each typed setter stores the new value and then
 * sends a SET notification to listeners, but only when eNotificationRequired reports that someone
 * is listening. The reflective methods eGet, eSet, eUnset and eIsSet switch on the feature ID and
 * call the typed accessors, so typed and reflective access always go through the same notifying
 * setters. The backup image list is created on first use. The manually specified image is a
 * reference that may hold a proxy, and its getter resolves that proxy when it is read.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.impl;

import com.ibm.datatools.adm.command.models.admincommands.impl.AdminCommandAttributesImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWCreateDatabaseOnPathEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWDatabaseLoggingType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWBackupImage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWBackupImageSelectionType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommandPackage;

import java.util.Collection;
import java.util.Date;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

public class LUWRestoreCommandAttributesImpl extends AdminCommandAttributesImpl implements LUWRestoreCommandAttributes
{
  /**
   * A null default means eIsSet reports this feature as set whenever the field holds any non-null
   * date.
   */
  protected static final Date LAST_BACKUP_TIME_EDEFAULT = null;

  protected Date lastBackupTime = LAST_BACKUP_TIME_EDEFAULT;

  /**
   * Stays null until getBackupImages first creates it, so code inside this class must not read the
   * field directly without a null check.
   */
  protected EList<LUWBackupImage> backupImages;

  /**
   * Reference to an image that this object does not contain, so the field may hold an unresolved
   * proxy until getManuallySpecifiedBackupImage resolves it.
   */
  protected LUWBackupImage manuallySpecifiedBackupImage;

  protected static final LUWDatabaseLoggingType DATABASE_LOGGING_TYPE_EDEFAULT = LUWDatabaseLoggingType.UNKNOWN;

  protected LUWDatabaseLoggingType databaseLoggingType = DATABASE_LOGGING_TYPE_EDEFAULT;

  protected static final LUWBackupImageSelectionType BACKUP_IMAGE_SELECTION_TYPE_EDEFAULT = LUWBackupImageSelectionType.NONE_SELECTED;

  protected LUWBackupImageSelectionType backupImageSelectionType = BACKUP_IMAGE_SELECTION_TYPE_EDEFAULT;

  /**
   * -1 marks an unset value: eIsSet reports this feature as set for any other number, including 0.
   */
  protected static final int CATALOG_PARTITION_NUMBER_EDEFAULT = -1;

  protected int catalogPartitionNumber = CATALOG_PARTITION_NUMBER_EDEFAULT;

  protected static final Object TARGET_CONNECTION_PROFILE_EDEFAULT = null;

  protected Object targetConnectionProfile = TARGET_CONNECTION_PROFILE_EDEFAULT;

  /**
   * Because the default is true, eIsSet reports this feature as set only when the flag has been
   * changed to false.
   */
  protected static final boolean OVERWRITE_REMOTE_BACKUP_IMAGES_EDEFAULT = true;

  protected boolean overwriteRemoteBackupImages = OVERWRITE_REMOTE_BACKUP_IMAGES_EDEFAULT;

  protected static final LUWCreateDatabaseOnPathEnum CREATE_DB_ON_PATH_EDEFAULT = LUWCreateDatabaseOnPathEnum.UNKNOWN;

  protected LUWCreateDatabaseOnPathEnum createDbOnPath = CREATE_DB_ON_PATH_EDEFAULT;

  /**
   * The constructor is protected, so instances come from
   * LUWRestoreCommandFactoryImpl.createLUWRestoreCommandAttributes.
   */
  protected LUWRestoreCommandAttributesImpl() {
    super();
  }

  @Override
  protected EClass eStaticClass() {
    // Gives the EMF runtime the metaclass whose feature numbering matches the IDs used in the
    // switches below.
    return LUWRestoreCommandPackage.Literals.LUW_RESTORE_COMMAND_ATTRIBUTES;
  }

  public Date getLastBackupTime() {
    return this.lastBackupTime;
  }

  /**
   * The setter does not compare old and new values, so setting an equal date still sends a SET
   * notification. That notification uses feature ID 5, which must stay in step with case 5 in
   * eGet.
   */
  public void setLastBackupTime(Date newLastBackupTime) {
    Date oldLastBackupTime = this.lastBackupTime;
    this.lastBackupTime = newLastBackupTime;
    if (this.eNotificationRequired())
      this.eNotify(new ENotificationImpl(this, Notification.SET, 
        5, oldLastBackupTime,
        this.lastBackupTime));
  }

  /**
   * The list is created on the first call and then reused. Its owner is this object and its
   * feature ID is 6, so adding or removing items notifies listeners as feature 6, and proxies in
   * the list are resolved when they are read.
   */
  public EList<LUWBackupImage> getBackupImages() {
    if (this.backupImages == null)
      this.backupImages = new EObjectResolvingEList<LUWBackupImage>(LUWBackupImage.class, this,
        6);
    return this.backupImages;
  }

  public LUWBackupImage getManuallySpecifiedBackupImage() {
    // A proxy is resolved on read. If resolution returns a different object, the field is replaced
    // and a RESOLVE notification is sent. If it returns the same proxy, the field and listeners
    // are left unchanged.
    if (this.manuallySpecifiedBackupImage != null && this.manuallySpecifiedBackupImage.eIsProxy()) {
      InternalEObject oldManuallySpecifiedBackupImage = (InternalEObject) this.manuallySpecifiedBackupImage;
      this.manuallySpecifiedBackupImage = (LUWBackupImage) this.eResolveProxy(oldManuallySpecifiedBackupImage);
      if (this.manuallySpecifiedBackupImage != oldManuallySpecifiedBackupImage)
      {
        if (this.eNotificationRequired())
          this.eNotify(new ENotificationImpl(this, Notification.RESOLVE,
            7,
            oldManuallySpecifiedBackupImage, this.manuallySpecifiedBackupImage));
      }
    }
    return this.manuallySpecifiedBackupImage;
  }

  /**
   * Returns the stored reference without resolving it; eGet uses this when the caller passes
   * resolve=false.
   */
  public LUWBackupImage basicGetManuallySpecifiedBackupImage() {
    return this.manuallySpecifiedBackupImage;
  }

  public void setManuallySpecifiedBackupImage(LUWBackupImage newManuallySpecifiedBackupImage) {
    LUWBackupImage oldManuallySpecifiedBackupImage = this.manuallySpecifiedBackupImage;
    this.manuallySpecifiedBackupImage = newManuallySpecifiedBackupImage;
    if (this.eNotificationRequired())
      this
        .eNotify(new ENotificationImpl(this, Notification.SET,
          7,
          oldManuallySpecifiedBackupImage, this.manuallySpecifiedBackupImage));
  }

  public LUWDatabaseLoggingType getDatabaseLoggingType() {
    return this.databaseLoggingType;
  }

  public void setDatabaseLoggingType(LUWDatabaseLoggingType newDatabaseLoggingType) {
    LUWDatabaseLoggingType oldDatabaseLoggingType = this.databaseLoggingType;
    // A null argument is replaced by UNKNOWN, so the field is never null. For example,
    // setDatabaseLoggingType(null) makes the getter return UNKNOWN and eIsSet(8) return false.
    this.databaseLoggingType = newDatabaseLoggingType == null ? DATABASE_LOGGING_TYPE_EDEFAULT
      : newDatabaseLoggingType;
    if (this.eNotificationRequired())
      this.eNotify(new ENotificationImpl(this, Notification.SET, 
        8, oldDatabaseLoggingType,
        this.databaseLoggingType));
  }

  public LUWBackupImageSelectionType getBackupImageSelectionType() {
    return this.backupImageSelectionType;
  }

  public void setBackupImageSelectionType(LUWBackupImageSelectionType newBackupImageSelectionType) {
    LUWBackupImageSelectionType oldBackupImageSelectionType = this.backupImageSelectionType;
    // A null argument becomes NONE_SELECTED, so the field never holds null and eIsSet(9) returns
    // false after such a call.
    this.backupImageSelectionType = newBackupImageSelectionType == null ? BACKUP_IMAGE_SELECTION_TYPE_EDEFAULT
      : newBackupImageSelectionType;
    if (this.eNotificationRequired())
      this.eNotify(new ENotificationImpl(this, Notification.SET,
        9,
        oldBackupImageSelectionType, this.backupImageSelectionType));
  }

  public int getCatalogPartitionNumber() {
    return this.catalogPartitionNumber;
  }

  /**
   * The value is not range-checked. Passing -1 makes the feature count as unset again.
   */
  public void setCatalogPartitionNumber(int newCatalogPartitionNumber) {
    int oldCatalogPartitionNumber = this.catalogPartitionNumber;
    this.catalogPartitionNumber = newCatalogPartitionNumber;
    if (this.eNotificationRequired())
      this.eNotify(new ENotificationImpl(this, Notification.SET, 
        10, oldCatalogPartitionNumber,
        this.catalogPartitionNumber));
  }

  public Object getTargetConnectionProfile() {
    return this.targetConnectionProfile;
  }

  /**
   * Any object is accepted and stored as it is, including null, which is also the default.
   */
  public void setTargetConnectionProfile(Object newTargetConnectionProfile) {
    Object oldTargetConnectionProfile = this.targetConnectionProfile;
    this.targetConnectionProfile = newTargetConnectionProfile;
    if (this.eNotificationRequired())
      this.eNotify(new ENotificationImpl(this, Notification.SET, 
        11,
        oldTargetConnectionProfile, this.targetConnectionProfile));
  }

  public boolean isOverwriteRemoteBackupImages() {
    return this.overwriteRemoteBackupImages;
  }

  public void setOverwriteRemoteBackupImages(boolean newOverwriteRemoteBackupImages) {
    boolean oldOverwriteRemoteBackupImages = this.overwriteRemoteBackupImages;
    this.overwriteRemoteBackupImages = newOverwriteRemoteBackupImages;
    if (this.eNotificationRequired())
      this
        .eNotify(new ENotificationImpl(this, Notification.SET,
          12,
          oldOverwriteRemoteBackupImages, this.overwriteRemoteBackupImages));
  }

  public LUWCreateDatabaseOnPathEnum getCreateDbOnPath() {
    return this.createDbOnPath;
  }

  public void setCreateDbOnPath(LUWCreateDatabaseOnPathEnum newCreateDbOnPath) {
    LUWCreateDatabaseOnPathEnum oldCreateDbOnPath = this.createDbOnPath;
    // A null argument becomes UNKNOWN, matching how the other enum setters treat null.
    this.createDbOnPath = newCreateDbOnPath == null ? CREATE_DB_ON_PATH_EDEFAULT : newCreateDbOnPath;
    if (this.eNotificationRequired())
      this.eNotify(new ENotificationImpl(this, Notification.SET, 
        13, oldCreateDbOnPath,
        this.createDbOnPath));
  }

  @Override
  public Object eGet(int featureID, boolean resolve, boolean coreType) {
    // The int and boolean features are boxed to Integer and Boolean on return. Any ID not listed
    // here goes to the superclass.
    switch (featureID)
    {
    case 5:
      return getLastBackupTime();
    case 6:
      return getBackupImages();
    case 7:
      // The resolve flag chooses between the getter that resolves proxies and the raw field.
      if (resolve)
        return getManuallySpecifiedBackupImage();
      return basicGetManuallySpecifiedBackupImage();
    case 8:
      return getDatabaseLoggingType();
    case 9:
      return getBackupImageSelectionType();
    case 10:
      return getCatalogPartitionNumber();
    case 11:
      return getTargetConnectionProfile();
    case 12:
      return isOverwriteRemoteBackupImages();
    case 13:
      return getCreateDbOnPath();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void eSet(int featureID, Object newValue) {
    // newValue must have the runtime type of the feature, or the cast throws ClassCastException.
    switch (featureID)
    {
    case 5:
      setLastBackupTime((Date) newValue);
      return;
    case 6:
      // Replaces the whole list: it clears the list first and then adds every element of the given
      // collection, so listeners see a removal followed by an addition.
      getBackupImages().clear();
      getBackupImages().addAll((Collection<? extends LUWBackupImage>) newValue);
      return;
    case 7:
      setManuallySpecifiedBackupImage((LUWBackupImage) newValue);
      return;
    case 8:
      setDatabaseLoggingType((LUWDatabaseLoggingType) newValue);
      return;
    case 9:
      setBackupImageSelectionType((LUWBackupImageSelectionType) newValue);
      return;
    case 10:
      // Unboxing a null Integer throws NullPointerException, so a null value for this primitive
      // feature is rejected here. The same holds for the Boolean cast in case 12.
      setCatalogPartitionNumber((Integer) newValue);
      return;
    case 11:
      setTargetConnectionProfile(newValue);
      return;
    case 12:
      setOverwriteRemoteBackupImages((Boolean) newValue);
      return;
    case 13:
      setCreateDbOnPath((LUWCreateDatabaseOnPathEnum) newValue);
      return;
    }
    super.eSet(featureID, newValue);
  }

  @Override
  public void eUnset(int featureID) {
    // Restores each default through its setter, so unsetting a feature also notifies listeners.
    // For the list, unsetting means clearing it.
    switch (featureID)
    {
    case 5:
      setLastBackupTime(LAST_BACKUP_TIME_EDEFAULT);
      return;
    case 6:
      getBackupImages().clear();
      return;
    case 7:
      setManuallySpecifiedBackupImage((LUWBackupImage) null);
      return;
    case 8:
      setDatabaseLoggingType(DATABASE_LOGGING_TYPE_EDEFAULT);
      return;
    case 9:
      setBackupImageSelectionType(BACKUP_IMAGE_SELECTION_TYPE_EDEFAULT);
      return;
    case 10:
      setCatalogPartitionNumber(CATALOG_PARTITION_NUMBER_EDEFAULT);
      return;
    case 11:
      setTargetConnectionProfile(TARGET_CONNECTION_PROFILE_EDEFAULT);
      return;
    case 12:
      setOverwriteRemoteBackupImages(OVERWRITE_REMOTE_BACKUP_IMAGES_EDEFAULT);
      return;
    case 13:
      setCreateDbOnPath(CREATE_DB_ON_PATH_EDEFAULT);
      return;
    }
    super.eUnset(featureID);
  }

  @Override
  public boolean eIsSet(int featureID) {
    switch (featureID)
    {
    case 5:
      // Because the default is null, this reduces to a check that the field is not null.
      return LAST_BACKUP_TIME_EDEFAULT == null ? this.lastBackupTime != null
        : !LAST_BACKUP_TIME_EDEFAULT.equals(this.lastBackupTime);
    case 6:
      // Reads the field directly rather than calling getBackupImages, so checking this feature
      // does not create an empty list.
      return this.backupImages != null && !this.backupImages.isEmpty();
    case 7:
      return this.manuallySpecifiedBackupImage != null;
    case 8:
      // Enum values are compared by identity with their defaults.
      return this.databaseLoggingType != DATABASE_LOGGING_TYPE_EDEFAULT;
    case 9:
      return this.backupImageSelectionType != BACKUP_IMAGE_SELECTION_TYPE_EDEFAULT;
    case 10:
      return this.catalogPartitionNumber != CATALOG_PARTITION_NUMBER_EDEFAULT;
    case 11:
      return TARGET_CONNECTION_PROFILE_EDEFAULT == null ? this.targetConnectionProfile != null
        : !TARGET_CONNECTION_PROFILE_EDEFAULT.equals(this.targetConnectionProfile);
    case 12:
      return this.overwriteRemoteBackupImages != OVERWRITE_REMOTE_BACKUP_IMAGES_EDEFAULT;
    case 13:
      return this.createDbOnPath != CREATE_DB_ON_PATH_EDEFAULT;
    }
    return super.eIsSet(featureID);
  }

  @Override
  public String toString() {
    // An unresolved proxy prints only the superclass text, because its own attribute fields carry
    // no loaded values.
    if (eIsProxy())
      return super.toString();
    // Adds the seven attribute fields in parentheses after the superclass text. The backup image
    // list and the manually specified image are left out of the output.
    StringBuffer result = new StringBuffer(super.toString());
    result.append(" (lastBackupTime: ");
    result.append(this.lastBackupTime);
    result.append(", databaseLoggingType: ");
    result.append(this.databaseLoggingType);
    result.append(", backupImageSelectionType: ");
    result.append(this.backupImageSelectionType);
    result.append(", catalogPartitionNumber: ");
    result.append(this.catalogPartitionNumber);
    result.append(", targetConnectionProfile: ");
    result.append(this.targetConnectionProfile);
    result.append(", overwriteRemoteBackupImages: ");
    result.append(this.overwriteRemoteBackupImages);
    result.append(", createDbOnPath: ");
    result.append(this.createDbOnPath);
    result.append(')');
    return result.toString();
  }

}
