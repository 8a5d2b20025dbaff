/*
 * Holds a set of twenty-two int-valued model features, each with a getter and a setter, and
 * exposes them both through typed accessors and through the reflective feature-ID interface (eGet,
 * eSet, eUnset, eIsSet) inherited from the EMF object base. The features use IDs 3 through 24 in a
 * fixed order. The typed setters, the reflective switches and the SET notifications all rely on
 * that same numbering. Every setter stores the new value first and then, only when notification is
 * required, sends a SET notification carrying the old and new values. Any feature ID outside 3 to
 * 24 is passed on to the superclass, which owns the lower IDs. toString appends every field in
 * declaration order.
 */
package com.ibm.datatools.cac.models.server.cacserver.impl;

import com.ibm.datatools.cac.models.server.cacserver.CACServerPackage;
import com.ibm.datatools.cac.models.server.cacserver.SSubMetricLocations;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * Extends CACObjectImpl, so the switch methods below handle only their own IDs and defer
 * everything else to it. Adding a feature means adding a field, its default, an accessor pair, and
 * one case in each of the four switches, all with the same new ID.
 */
public class SSubMetricLocationsImpl extends CACObjectImpl implements SSubMetricLocations {

    /**
     * Every default in this class is 0. eIsSet compares each field against its default, so a field
     * holding 0 reports as not set, whether it was never assigned or was explicitly set to 0.
     */
    protected static final int CAPTURE_CACHE_LOC_EDEFAULT = 0;

    /**
     * Reached reflectively as feature 3. eUnset sets it back to CAPTURE_CACHE_LOC_EDEFAULT through
     * the setter, not by direct assignment, so listeners still hear of the reset.
     */
    protected int captureCacheLoc = CAPTURE_CACHE_LOC_EDEFAULT;

    protected static final int BYTES_IN_LOC_EDEFAULT = 0;

    /**
     * Feature 4. Like every field here it is a plain int with no range check, so negative values
     * or values near Integer.MAX_VALUE are stored exactly as given.
     */
    protected int bytesInLoc = BYTES_IN_LOC_EDEFAULT;

    protected static final int ROWS_IN_LOC_EDEFAULT = 0;

    protected int rowsInLoc = ROWS_IN_LOC_EDEFAULT;

    protected static final int COMMITS_IN_LOC_EDEFAULT = 0;

    protected int commitsInLoc = COMMITS_IN_LOC_EDEFAULT;

    protected static final int INSERTS_IN_LOC_EDEFAULT = 0;

    protected int insertsInLoc = INSERTS_IN_LOC_EDEFAULT;

    protected static final int UPDATES_IN_LOC_EDEFAULT = 0;

    protected int updatesInLoc = UPDATES_IN_LOC_EDEFAULT;

    protected static final int DELETES_IN_LOC_EDEFAULT = 0;

    protected int deletesInLoc = DELETES_IN_LOC_EDEFAULT;

    protected static final int BYTES_OUT_LOC_EDEFAULT = 0;

    protected int bytesOutLoc = BYTES_OUT_LOC_EDEFAULT;

    protected static final int ROWS_OUT_LOC_EDEFAULT = 0;

    protected int rowsOutLoc = ROWS_OUT_LOC_EDEFAULT;

    protected static final int COMMITS_OUT_LOC_EDEFAULT = 0;

    protected int commitsOutLoc = COMMITS_OUT_LOC_EDEFAULT;

    protected static final int INSERTS_OUT_LOC_EDEFAULT = 0;

    protected int insertsOutLoc = INSERTS_OUT_LOC_EDEFAULT;

    protected static final int UPDATES_OUT_LOC_EDEFAULT = 0;

    protected int updatesOutLoc = UPDATES_OUT_LOC_EDEFAULT;

    /**
     * The constant and field names here spell "Ou" rather than "Out". The getter, setter, eUnset
     * case and toString label all use the same spelling, so any rename must cover every one of
     * them.
     */
    protected static final int DELETES_OU_LOC_EDEFAULT = 0;

    protected int deletesOuLoc = DELETES_OU_LOC_EDEFAULT;

    protected static final int CACHE_BLOCK_THRSHLD_LOC_EDEFAULT = 0;

    /**
     * Feature 16, paired with cacheResumeThrshldLoc (feature 17). The code keeps no ordering
     * between the two values; each is stored independently.
     */
    protected int cacheBlockThrshldLoc = CACHE_BLOCK_THRSHLD_LOC_EDEFAULT;

    protected static final int CACHE_RESUME_THRSHLD_LOC_EDEFAULT = 0;

    protected int cacheResumeThrshldLoc = CACHE_RESUME_THRSHLD_LOC_EDEFAULT;

    protected static final int LAST_APPLIED_LOC_EDEFAULT = 0;

    /**
     * Feature 18; stored as an int with no link to the other fields.
     */
    protected int lastAppliedLoc = LAST_APPLIED_LOC_EDEFAULT;

    protected static final int FLOW_CONTROL_STATE_LOC_EDEFAULT = 0;

    protected int flowControlStateLoc = FLOW_CONTROL_STATE_LOC_EDEFAULT;

    protected static final int PACING_BLOCKS_SENT_LOC_EDEFAULT = 0;

    protected int pacingBlocksSentLoc = PACING_BLOCKS_SENT_LOC_EDEFAULT;

    protected static final int PACING_RESUMES_SENT_LOC_EDEFAULT = 0;

    protected int pacingResumesSentLoc = PACING_RESUMES_SENT_LOC_EDEFAULT;

    protected static final int NUMBER_OF_ROWS_REFRESH_PENDING_SUBS_LOC_EDEFAULT = 0;

    /**
     * Feature 22, the longest-named field. Its eIsSet, eUnset and toString entries follow the same
     * pattern as the rest.
     */
    protected int numberOfRowsRefreshPendingSubsLoc = NUMBER_OF_ROWS_REFRESH_PENDING_SUBS_LOC_EDEFAULT;

    protected static final int ROWS_REFRESHED_IN_LOC_EDEFAULT = 0;

    protected int rowsRefreshedInLoc = ROWS_REFRESHED_IN_LOC_EDEFAULT;

    protected static final int ROWS_REFRESHED_OUT_LOC_EDEFAULT = 0;

    protected int rowsRefreshedOutLoc = ROWS_REFRESHED_OUT_LOC_EDEFAULT;

    /**
     * Protected, so code outside this package or its subclasses cannot call new on it directly. A
     * fresh instance starts with all twenty-two fields at 0 and eIsSet false for each of them.
     */
    protected SSubMetricLocationsImpl() {
        super();
    }

    /**
     * Gives the EMF runtime the metaclass for this object. The feature IDs 3 to 24 used throughout
     * must line up with that metaclass's feature order, or reflective access would reach the wrong
     * field.
     */
    protected EClass eStaticClass() {
        return CACServerPackage.Literals.SSUB_METRIC_LOCATIONS;
    }

    public int getCaptureCacheLoc() {
        return captureCacheLoc;
    }

    public void setCaptureCacheLoc(int newCaptureCacheLoc) {
        // The old value is captured before the write so the notification can report both. For
        // example, setting 7 when the field holds 2 notifies old 2, new 7 under feature 3.
        int oldCaptureCacheLoc = captureCacheLoc;
        captureCacheLoc = newCaptureCacheLoc;
        // eNotificationRequired is false when no adapters are listening or delivery is off, so the
        // notification object is then never built. No equality test is made, so setting the same
        // value again still notifies, with old and new equal.
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 3, oldCaptureCacheLoc, captureCacheLoc));
    }

    public int getBytesInLoc() {
        return bytesInLoc;
    }

    /**
     * Feature ID 4 in the notification matches case 4 in eGet, eSet, eUnset and eIsSet.
     */
    public void setBytesInLoc(int newBytesInLoc) {
        int oldBytesInLoc = bytesInLoc;
        bytesInLoc = newBytesInLoc;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 4, oldBytesInLoc, bytesInLoc));
    }

    public int getRowsInLoc() {
        return rowsInLoc;
    }

    /**
     * Emits feature 5 under the same store-then-notify order as the other setters.
     */
    public void setRowsInLoc(int newRowsInLoc) {
        int oldRowsInLoc = rowsInLoc;
        rowsInLoc = newRowsInLoc;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 5, oldRowsInLoc, rowsInLoc));
    }

    public int getCommitsInLoc() {
        return commitsInLoc;
    }

    public void setCommitsInLoc(int newCommitsInLoc) {
        int oldCommitsInLoc = commitsInLoc;
        commitsInLoc = newCommitsInLoc;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 6, oldCommitsInLoc, commitsInLoc));
    }

    public int getInsertsInLoc() {
        return insertsInLoc;
    }

    /**
     * Emits feature 7. The order is store first, then notify, so a listener reading the object
     * sees the new value.
     */
    public void setInsertsInLoc(int newInsertsInLoc) {
        int oldInsertsInLoc = insertsInLoc;
        insertsInLoc = newInsertsInLoc;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 7, oldInsertsInLoc, insertsInLoc));
    }

    public int getUpdatesInLoc() {
        return updatesInLoc;
    }

    public void setUpdatesInLoc(int newUpdatesInLoc) {
        int oldUpdatesInLoc = updatesInLoc;
        updatesInLoc = newUpdatesInLoc;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 8, oldUpdatesInLoc, updatesInLoc));
    }

    public int getDeletesInLoc() {
        return deletesInLoc;
    }

    public void setDeletesInLoc(int newDeletesInLoc) {
        int oldDeletesInLoc = deletesInLoc;
        deletesInLoc = newDeletesInLoc;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 9, oldDeletesInLoc, deletesInLoc));
    }

    public int getBytesOutLoc() {
        return bytesOutLoc;
    }

    /**
     * Emits feature 10, the first of the outbound group that runs through feature 15.
     */
    public void setBytesOutLoc(int newBytesOutLoc) {
        int oldBytesOutLoc = bytesOutLoc;
        bytesOutLoc = newBytesOutLoc;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 10, oldBytesOutLoc, bytesOutLoc));
    }

    public int getRowsOutLoc() {
        return rowsOutLoc;
    }

    public void setRowsOutLoc(int newRowsOutLoc) {
        int oldRowsOutLoc = rowsOutLoc;
        rowsOutLoc = newRowsOutLoc;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 11, oldRowsOutLoc, rowsOutLoc));
    }

    public int getCommitsOutLoc() {
        return commitsOutLoc;
    }

    public void setCommitsOutLoc(int newCommitsOutLoc) {
        int oldCommitsOutLoc = commitsOutLoc;
        commitsOutLoc = newCommitsOutLoc;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 12, oldCommitsOutLoc, commitsOutLoc));
    }

    public int getInsertsOutLoc() {
        return insertsOutLoc;
    }

    public void setInsertsOutLoc(int newInsertsOutLoc) {
        int oldInsertsOutLoc = insertsOutLoc;
        insertsOutLoc = newInsertsOutLoc;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 13, oldInsertsOutLoc, insertsOutLoc));
    }

    public int getUpdatesOutLoc() {
        return updatesOutLoc;
    }

    public void setUpdatesOutLoc(int newUpdatesOutLoc) {
        int oldUpdatesOutLoc = updatesOutLoc;
        updatesOutLoc = newUpdatesOutLoc;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 14, oldUpdatesOutLoc, updatesOutLoc));
    }

    public int getDeletesOuLoc() {
        return deletesOuLoc;
    }

    /**
     * Emits feature 15 for deletesOuLoc.
     */
    public void setDeletesOuLoc(int newDeletesOuLoc) {
        int oldDeletesOuLoc = deletesOuLoc;
        deletesOuLoc = newDeletesOuLoc;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 15, oldDeletesOuLoc, deletesOuLoc));
    }

    public int getCacheBlockThrshldLoc() {
        return cacheBlockThrshldLoc;
    }

    /**
     * Emits feature 16. The threshold is stored as given even if it is not below the resume
     * threshold.
     */
    public void setCacheBlockThrshldLoc(int newCacheBlockThrshldLoc) {
        int oldCacheBlockThrshldLoc = cacheBlockThrshldLoc;
        cacheBlockThrshldLoc = newCacheBlockThrshldLoc;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 16, oldCacheBlockThrshldLoc, cacheBlockThrshldLoc));
    }

    public int getCacheResumeThrshldLoc() {
        return cacheResumeThrshldLoc;
    }

    public void setCacheResumeThrshldLoc(int newCacheResumeThrshldLoc) {
        int oldCacheResumeThrshldLoc = cacheResumeThrshldLoc;
        cacheResumeThrshldLoc = newCacheResumeThrshldLoc;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 17, oldCacheResumeThrshldLoc, cacheResumeThrshldLoc));
    }

    public int getLastAppliedLoc() {
        return lastAppliedLoc;
    }

    /**
     * Emits feature 18.
     */
    public void setLastAppliedLoc(int newLastAppliedLoc) {
        int oldLastAppliedLoc = lastAppliedLoc;
        lastAppliedLoc = newLastAppliedLoc;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 18, oldLastAppliedLoc, lastAppliedLoc));
    }

    public int getFlowControlStateLoc() {
        return flowControlStateLoc;
    }

    /**
     * Emits feature 19. Any int is accepted; no set of allowed state values is enforced here.
     */
    public void setFlowControlStateLoc(int newFlowControlStateLoc) {
        int oldFlowControlStateLoc = flowControlStateLoc;
        flowControlStateLoc = newFlowControlStateLoc;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 19, oldFlowControlStateLoc, flowControlStateLoc));
    }

    public int getPacingBlocksSentLoc() {
        return pacingBlocksSentLoc;
    }

    public void setPacingBlocksSentLoc(int newPacingBlocksSentLoc) {
        int oldPacingBlocksSentLoc = pacingBlocksSentLoc;
        pacingBlocksSentLoc = newPacingBlocksSentLoc;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 20, oldPacingBlocksSentLoc, pacingBlocksSentLoc));
    }

    public int getPacingResumesSentLoc() {
        return pacingResumesSentLoc;
    }

    /**
     * Emits feature 21.
     */
    public void setPacingResumesSentLoc(int newPacingResumesSentLoc) {
        int oldPacingResumesSentLoc = pacingResumesSentLoc;
        pacingResumesSentLoc = newPacingResumesSentLoc;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 21, oldPacingResumesSentLoc, pacingResumesSentLoc));
    }

    public int getNumberOfRowsRefreshPendingSubsLoc() {
        return numberOfRowsRefreshPendingSubsLoc;
    }

    /**
     * Emits feature 22.
     */
    public void setNumberOfRowsRefreshPendingSubsLoc(int newNumberOfRowsRefreshPendingSubsLoc) {
        int oldNumberOfRowsRefreshPendingSubsLoc = numberOfRowsRefreshPendingSubsLoc;
        numberOfRowsRefreshPendingSubsLoc = newNumberOfRowsRefreshPendingSubsLoc;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 22, oldNumberOfRowsRefreshPendingSubsLoc, numberOfRowsRefreshPendingSubsLoc));
    }

    public int getRowsRefreshedInLoc() {
        return rowsRefreshedInLoc;
    }

    public void setRowsRefreshedInLoc(int newRowsRefreshedInLoc) {
        int oldRowsRefreshedInLoc = rowsRefreshedInLoc;
        rowsRefreshedInLoc = newRowsRefreshedInLoc;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 23, oldRowsRefreshedInLoc, rowsRefreshedInLoc));
    }

    public int getRowsRefreshedOutLoc() {
        return rowsRefreshedOutLoc;
    }

    /**
     * Emits feature 24, the highest ID this class handles.
     */
    public void setRowsRefreshedOutLoc(int newRowsRefreshedOutLoc) {
        int oldRowsRefreshedOutLoc = rowsRefreshedOutLoc;
        rowsRefreshedOutLoc = newRowsRefreshedOutLoc;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 24, oldRowsRefreshedOutLoc, rowsRefreshedOutLoc));
    }

    /**
     * Boxes the selected field into a new Integer object on each call. The resolve and coreType
     * flags play no part for these int features. For example, eGet(11, true, false) returns the
     * current rowsOutLoc wrapped in an Integer.
     */
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 3:
                return new Integer(getCaptureCacheLoc());
            case 4:
                return new Integer(getBytesInLoc());
            case 5:
                return new Integer(getRowsInLoc());
            case 6:
                return new Integer(getCommitsInLoc());
            case 7:
                return new Integer(getInsertsInLoc());
            case 8:
                return new Integer(getUpdatesInLoc());
            case 9:
                return new Integer(getDeletesInLoc());
            case 10:
                return new Integer(getBytesOutLoc());
            case 11:
                return new Integer(getRowsOutLoc());
            case 12:
                return new Integer(getCommitsOutLoc());
            case 13:
                return new Integer(getInsertsOutLoc());
            case 14:
                return new Integer(getUpdatesOutLoc());
            case 15:
                return new Integer(getDeletesOuLoc());
            case 16:
                return new Integer(getCacheBlockThrshldLoc());
            case 17:
                return new Integer(getCacheResumeThrshldLoc());
            case 18:
                return new Integer(getLastAppliedLoc());
            case 19:
                return new Integer(getFlowControlStateLoc());
            case 20:
                return new Integer(getPacingBlocksSentLoc());
            case 21:
                return new Integer(getPacingResumesSentLoc());
            case 22:
                return new Integer(getNumberOfRowsRefreshPendingSubsLoc());
            case 23:
                return new Integer(getRowsRefreshedInLoc());
            case 24:
                return new Integer(getRowsRefreshedOutLoc());
        }
        // IDs such as 0 to 2, or anything past 24, fall through every case and are answered by the
        // superclass.
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * newValue is cast to Integer and unboxed. A null throws NullPointerException and a
     * non-Integer throws ClassCastException before any field changes. Each case returns at once,
     * so the superclass call below runs only for IDs this class does not own.
     */
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 3:
                // Going through the setter instead of assigning the field keeps reflective writes
                // raising the same SET notification as typed writes.
                setCaptureCacheLoc(((Integer) newValue).intValue());
                return;
            case 4:
                setBytesInLoc(((Integer) newValue).intValue());
                return;
            case 5:
                setRowsInLoc(((Integer) newValue).intValue());
                return;
            case 6:
                setCommitsInLoc(((Integer) newValue).intValue());
                return;
            case 7:
                setInsertsInLoc(((Integer) newValue).intValue());
                return;
            case 8:
                setUpdatesInLoc(((Integer) newValue).intValue());
                return;
            case 9:
                setDeletesInLoc(((Integer) newValue).intValue());
                return;
            case 10:
                setBytesOutLoc(((Integer) newValue).intValue());
                return;
            case 11:
                setRowsOutLoc(((Integer) newValue).intValue());
                return;
            case 12:
                setCommitsOutLoc(((Integer) newValue).intValue());
                return;
            case 13:
                setInsertsOutLoc(((Integer) newValue).intValue());
                return;
            case 14:
                setUpdatesOutLoc(((Integer) newValue).intValue());
                return;
            case 15:
                setDeletesOuLoc(((Integer) newValue).intValue());
                return;
            case 16:
                setCacheBlockThrshldLoc(((Integer) newValue).intValue());
                return;
            case 17:
                setCacheResumeThrshldLoc(((Integer) newValue).intValue());
                return;
            case 18:
                setLastAppliedLoc(((Integer) newValue).intValue());
                return;
            case 19:
                setFlowControlStateLoc(((Integer) newValue).intValue());
                return;
            case 20:
                setPacingBlocksSentLoc(((Integer) newValue).intValue());
                return;
            case 21:
                setPacingResumesSentLoc(((Integer) newValue).intValue());
                return;
            case 22:
                setNumberOfRowsRefreshPendingSubsLoc(((Integer) newValue).intValue());
                return;
            case 23:
                setRowsRefreshedInLoc(((Integer) newValue).intValue());
                return;
            case 24:
                setRowsRefreshedOutLoc(((Integer) newValue).intValue());
                return;
        }
        // Reached only for IDs outside 3 to 24.
        super.eSet(featureID, newValue);
    }

    /**
     * Resets the field to its default of 0 through its setter, so listeners get a SET notification
     * from old value to 0. Afterward eIsSet for that ID returns false.
     */
    public void eUnset(int featureID) {
        switch (featureID) {
            case 3:
                // For example, when captureCacheLoc is 9, this notifies feature 3 changing from 9
                // to 0.
                setCaptureCacheLoc(CAPTURE_CACHE_LOC_EDEFAULT);
                return;
            case 4:
                setBytesInLoc(BYTES_IN_LOC_EDEFAULT);
                return;
            case 5:
                setRowsInLoc(ROWS_IN_LOC_EDEFAULT);
                return;
            case 6:
                setCommitsInLoc(COMMITS_IN_LOC_EDEFAULT);
                return;
            case 7:
                setInsertsInLoc(INSERTS_IN_LOC_EDEFAULT);
                return;
            case 8:
                setUpdatesInLoc(UPDATES_IN_LOC_EDEFAULT);
                return;
            case 9:
                setDeletesInLoc(DELETES_IN_LOC_EDEFAULT);
                return;
            case 10:
                setBytesOutLoc(BYTES_OUT_LOC_EDEFAULT);
                return;
            case 11:
                setRowsOutLoc(ROWS_OUT_LOC_EDEFAULT);
                return;
            case 12:
                setCommitsOutLoc(COMMITS_OUT_LOC_EDEFAULT);
                return;
            case 13:
                setInsertsOutLoc(INSERTS_OUT_LOC_EDEFAULT);
                return;
            case 14:
                setUpdatesOutLoc(UPDATES_OUT_LOC_EDEFAULT);
                return;
            case 15:
                setDeletesOuLoc(DELETES_OU_LOC_EDEFAULT);
                return;
            case 16:
                setCacheBlockThrshldLoc(CACHE_BLOCK_THRSHLD_LOC_EDEFAULT);
                return;
            case 17:
                setCacheResumeThrshldLoc(CACHE_RESUME_THRSHLD_LOC_EDEFAULT);
                return;
            case 18:
                setLastAppliedLoc(LAST_APPLIED_LOC_EDEFAULT);
                return;
            case 19:
                setFlowControlStateLoc(FLOW_CONTROL_STATE_LOC_EDEFAULT);
                return;
            case 20:
                setPacingBlocksSentLoc(PACING_BLOCKS_SENT_LOC_EDEFAULT);
                return;
            case 21:
                setPacingResumesSentLoc(PACING_RESUMES_SENT_LOC_EDEFAULT);
                return;
            case 22:
                setNumberOfRowsRefreshPendingSubsLoc(NUMBER_OF_ROWS_REFRESH_PENDING_SUBS_LOC_EDEFAULT);
                return;
            case 23:
                setRowsRefreshedInLoc(ROWS_REFRESHED_IN_LOC_EDEFAULT);
                return;
            case 24:
                setRowsRefreshedOutLoc(ROWS_REFRESHED_OUT_LOC_EDEFAULT);
                return;
        }
        // Unsetting an ID this class does not own is left to the superclass.
        super.eUnset(featureID);
    }

    /**
     * "Set" here means "differs from the default". For example, bytesInLoc of 12 gives true for ID
     * 4, while a value of 0 gives false even right after setBytesInLoc(0).
     */
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 3:
                // Reads the field directly instead of the getter; both give the same value here
                // since the getter just returns the field.
                return captureCacheLoc != CAPTURE_CACHE_LOC_EDEFAULT;
            case 4:
                return bytesInLoc != BYTES_IN_LOC_EDEFAULT;
            case 5:
                return rowsInLoc != ROWS_IN_LOC_EDEFAULT;
            case 6:
                return commitsInLoc != COMMITS_IN_LOC_EDEFAULT;
            case 7:
                return insertsInLoc != INSERTS_IN_LOC_EDEFAULT;
            case 8:
                return updatesInLoc != UPDATES_IN_LOC_EDEFAULT;
            case 9:
                return deletesInLoc != DELETES_IN_LOC_EDEFAULT;
            case 10:
                return bytesOutLoc != BYTES_OUT_LOC_EDEFAULT;
            case 11:
                return rowsOutLoc != ROWS_OUT_LOC_EDEFAULT;
            case 12:
                return commitsOutLoc != COMMITS_OUT_LOC_EDEFAULT;
            case 13:
                return insertsOutLoc != INSERTS_OUT_LOC_EDEFAULT;
            case 14:
                return updatesOutLoc != UPDATES_OUT_LOC_EDEFAULT;
            case 15:
                return deletesOuLoc != DELETES_OU_LOC_EDEFAULT;
            case 16:
                return cacheBlockThrshldLoc != CACHE_BLOCK_THRSHLD_LOC_EDEFAULT;
            case 17:
                return cacheResumeThrshldLoc != CACHE_RESUME_THRSHLD_LOC_EDEFAULT;
            case 18:
                return lastAppliedLoc != LAST_APPLIED_LOC_EDEFAULT;
            case 19:
                return flowControlStateLoc != FLOW_CONTROL_STATE_LOC_EDEFAULT;
            case 20:
                return pacingBlocksSentLoc != PACING_BLOCKS_SENT_LOC_EDEFAULT;
            case 21:
                return pacingResumesSentLoc != PACING_RESUMES_SENT_LOC_EDEFAULT;
            case 22:
                return numberOfRowsRefreshPendingSubsLoc != NUMBER_OF_ROWS_REFRESH_PENDING_SUBS_LOC_EDEFAULT;
            case 23:
                return rowsRefreshedInLoc != ROWS_REFRESHED_IN_LOC_EDEFAULT;
            case 24:
                return rowsRefreshedOutLoc != ROWS_REFRESHED_OUT_LOC_EDEFAULT;
        }
        // Handles IDs outside 3 to 24.
        return super.eIsSet(featureID);
    }

    /**
     * A proxy object returns only the superclass text, since its field values have not been loaded
     * from the target.
     */
    public String toString() {
        if (eIsProxy())
            return super.toString();
        // Starts from the superclass text and appends one "name: value" pair per field inside
        // parentheses. For example, the output ends with "(captureCacheLoc: 0, bytesInLoc: 0, …
        // rowsRefreshedOutLoc: 0)" on a new instance.
        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (captureCacheLoc: ");
        result.append(captureCacheLoc);
        result.append(", bytesInLoc: ");
        result.append(bytesInLoc);
        result.append(", rowsInLoc: ");
        result.append(rowsInLoc);
        result.append(", commitsInLoc: ");
        result.append(commitsInLoc);
        result.append(", insertsInLoc: ");
        result.append(insertsInLoc);
        result.append(", updatesInLoc: ");
        result.append(updatesInLoc);
        result.append(", deletesInLoc: ");
        result.append(deletesInLoc);
        result.append(", bytesOutLoc: ");
        result.append(bytesOutLoc);
        result.append(", rowsOutLoc: ");
        result.append(rowsOutLoc);
        result.append(", commitsOutLoc: ");
        result.append(commitsOutLoc);
        result.append(", insertsOutLoc: ");
        result.append(insertsOutLoc);
        result.append(", updatesOutLoc: ");
        result.append(updatesOutLoc);
        // The label matches the field name deletesOuLoc, so the printed text and the accessor
        // names stay consistent.
        result.append(", deletesOuLoc: ");
        result.append(deletesOuLoc);
        result.append(", cacheBlockThrshldLoc: ");
        result.append(cacheBlockThrshldLoc);
        result.append(", cacheResumeThrshldLoc: ");
        result.append(cacheResumeThrshldLoc);
        result.append(", lastAppliedLoc: ");
        result.append(lastAppliedLoc);
        result.append(", flowControlStateLoc: ");
        result.append(flowControlStateLoc);
        result.append(", pacingBlocksSentLoc: ");
        result.append(pacingBlocksSentLoc);
        result.append(", pacingResumesSentLoc: ");
        result.append(pacingResumesSentLoc);
        result.append(", numberOfRowsRefreshPendingSubsLoc: ");
        result.append(numberOfRowsRefreshPendingSubsLoc);
        result.append(", rowsRefreshedInLoc: ");
        result.append(rowsRefreshedInLoc);
        result.append(", rowsRefreshedOutLoc: ");
        result.append(rowsRefreshedOutLoc);
        // Closes the parenthesis opened with the first label; the pairs appear in declaration
        // order, which is also feature ID order.
        result.append(')');
        return result.toString();
    }
}
