/*
 * Records one user-requested edit to a schema model: its action, the object before and after, a
 * timestamp, and the risks tied to it. Before and after are kept apart so callers can pick the
 * side they need through getChangedObject, getUnchangedObject or getEditSQLObject. The setters
 * refuse to leave both sides null. getReverseChange builds the opposite edit from a Change by
 * swapping its objects and turning create into drop and drop into create. Risk is held as a
 * mutable list of impact risks plus one own risk.
 */
package com.ibm.datatools.ddl.service.changeplan;

import com.ibm.datatools.ddl.service.DDLServiceError;
import com.ibm.datatools.ddl.service.change.Change;
import com.ibm.datatools.ddl.service.change.ChangeRisk;
import com.ibm.datatools.ddl.service.i18n.IAManager;

import java.sql.Date;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

public class UserChange 
{
    private final UserChangeAction action;
    private SQLObject beforeObject;
    private SQLObject afterObject;
    /**
     * Holds a java.sql.Date; the three-argument constructor fills it with the time of
     * construction, and the setter can replace it later.
     */
    private Date updatedTimestamp;
    //Risks from the impact of this change
    private List<ChangeRisk> impactChangeRisks;
    //Change's own risk
    private ChangeRisk ownRisk;

    public UserChange(UserChangeAction action, SQLObject beforeObject, SQLObject afterObject)
    {
        this (action, beforeObject, afterObject, new Date(System.currentTimeMillis()));
    }

    public UserChange(UserChangeAction action, SQLObject beforeObject, SQLObject afterObject, Date updateTimestamp)
    {
        this.action = action;
        this.beforeObject = beforeObject;
        this.afterObject = afterObject;
        this.updatedTimestamp = updateTimestamp;
        // The impact risk list starts empty, while ownRisk starts null until setOwnRisk is called.
        impactChangeRisks = new ArrayList<ChangeRisk>();
    }

    /**
    * Creates a new user change that reverses the given change
    * @param change the change to reverse
    * @return the reverse user change
    */
    public static UserChange getReverseChange(Change change)
    {
        UserChangeAction act;
        // For example, a Change in state DROP yields a CREATE. Any state other than DROP, CREATE
        // or ALTER maps to UNDEFINED.
        switch( change.getState() )
        {
            case DROP:
                act = UserChangeAction.CREATE;
                break;
            case CREATE:
                act = UserChangeAction.DROP;
                break;
            case ALTER:
                act = UserChangeAction.ALTER;
                break;
            default:
                act = UserChangeAction.UNDEFINED;
                break;
        }
        // Before and after are swapped, so the reverse change leads from the changed state back to
        // the original.
        UserChange uc = new UserChange( act, change.getAfterObject(), change.getBeforeObject() );
        return uc;
    }

    public void setBeforeObject(SQLObject newBeforeObject)
    {
        // A side may be set to null only while the other side is non-null; clearing both throws
        // DDLServiceError and leaves the field unchanged.
        if(newBeforeObject == null && afterObject == null)
            throw new DDLServiceError( IAManager.ERROR_NULL_SRC_AND_TARGET);
        beforeObject = newBeforeObject;
    }

    public void setAfterObject(SQLObject newAfterObject)
    {
        if(beforeObject == null && newAfterObject == null)
            throw new DDLServiceError( IAManager.ERROR_NULL_SRC_AND_TARGET);
        afterObject = newAfterObject;
    }

    public Date getUpdatedTimestamp()
    {
        return updatedTimestamp;
    }

    public void setUpdatedTimestamp(Date updatedTimestamp)
    {
        this.updatedTimestamp = updatedTimestamp;
    }
    public UserChangeAction getAction() 
    {
        return action;
    }

    public boolean isCreate()
    {
        if( getAction() == UserChangeAction.CREATE)
            return true;
        return false;
    }

    public boolean isDrop()
    {
        if( getAction() == UserChangeAction.DROP)
            return true;
        return false;
    }

    public boolean isAlter()
    {
        if( getAction() == UserChangeAction.ALTER)
            return true;
        return false;
    }

    public boolean isRename()
    {
        if( getAction() == UserChangeAction.RENAME)
            return true;
        return false;
    }

    public boolean isMigrateData()
    {
        if( getAction() == UserChangeAction.MIGRATEDATA)
            return true;
        return false;
    }

    public SQLObject getBeforeObject() {
        return beforeObject;
    }

    public SQLObject getAfterObject() {
        return afterObject;
    }

    /**
     * Prefers the after object and falls back to before when after is null.
     */
    public SQLObject getChangedObject() {
        return afterObject != null ? afterObject : beforeObject;
    }

    public SQLObject getUnchangedObject() {
        // Prefers the before object and falls back to after when before is null.
        return beforeObject == null ? afterObject : beforeObject;
    }

    public SQLObject getEditSQLObject() {
        // Alter and create edit the after object; every other action, including drop, rename and
        // migrate data, edits the before object.
        return isAlter() || isCreate() ? afterObject : beforeObject;
    }

    public List<ChangeRisk> getImpactChangeRisks() {
        // Returns the live list rather than a copy, so changes made through it affect this object.
        return this.impactChangeRisks;
    }

    public void addImpactChangeRisks(ChangeRisk changeRisk) {
        // Duplicates and nulls are appended as given.
        this.impactChangeRisks.add(changeRisk);
    }

    public void clearImpactChangeRisks() {
        this.impactChangeRisks.clear();
    }

    public ChangeRisk getOwnRisk() {
        return this.ownRisk;
    }

    public void setOwnRisk(ChangeRisk changeRisk) {
        this.ownRisk = changeRisk;
    }
    
    public static String copyright()
    {
      return "Licensed Materials - Property of Northwind 5724-X85 \ufffd Copyright Northwind Ltd. 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Ltd."; //$NON-NLS-1$
    }
}
