/*
 * Adds an action-type attribute to the base reorg index command and exposes it through EMF
 * reflective access under feature ID 5. The field starts at NONE, and setting null stores NONE
 * instead. Each set notifies listeners when any are attached. The attribute counts as set only
 * when it differs from NONE. Feature IDs other than 5 are handed to the superclass.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg91.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.impl.LUWReorgIndexCommandImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg91.LUW91ReorgCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg91.LUW91ReorgIndexActionType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg91.LUW91ReorgIndexCommand;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class LUW91ReorgIndexCommandImpl extends LUWReorgIndexCommandImpl implements LUW91ReorgIndexCommand
{
    /**
     * Default action type; eIsSet compares against it and eUnset restores it.
     */
    protected static final LUW91ReorgIndexActionType ACTION_TYPE_EDEFAULT = LUW91ReorgIndexActionType.NONE;

    protected LUW91ReorgIndexActionType actionType = ACTION_TYPE_EDEFAULT;

    /**
     * Protected, so in the shown code instances come from the factory in this package.
     */
    protected LUW91ReorgIndexCommandImpl()
    {
        super();
    }

    @Override
	protected EClass eStaticClass()
    {
        return LUW91ReorgCommandPackage.Literals.LUW91_REORG_INDEX_COMMAND;
    }

    public LUW91ReorgIndexActionType getActionType()
    {
        return actionType;
    }

    public void setActionType(LUW91ReorgIndexActionType newActionType)
    {
        LUW91ReorgIndexActionType oldActionType = actionType;
        // Null is normalized to the default, so a null argument leaves NONE in the field rather
        // than null.
        actionType = newActionType == null ? ACTION_TYPE_EDEFAULT : newActionType;
        // The notification carries old and new values under feature ID 5 and is sent even when
        // both are equal.
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 5, oldActionType, actionType));
    }

    @Override
	public Object eGet(int featureID, boolean resolve, boolean coreType)
    {
        switch (featureID)
        {
            case 5:
                return getActionType();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
	public void eSet(int featureID, Object newValue)
    {
        switch (featureID)
        {
            case 5:
                // A value that is not this enum type makes the cast throw; null is accepted and
                // becomes NONE in the setter.
                setActionType((LUW91ReorgIndexActionType)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
	public void eUnset(int featureID)
    {
        switch (featureID)
        {
            case 5:
                // Unsetting goes through the setter, so listeners receive a SET notification back
                // to NONE.
                setActionType(ACTION_TYPE_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
	public boolean eIsSet(int featureID)
    {
        switch (featureID)
        {
            case 5:
                // Identity comparison is enough because each enum constant is a single instance.
                if (actionType != ACTION_TYPE_EDEFAULT)
                    return true;
                return false;
        }
        return super.eIsSet(featureID);
    }

    @Override
	public String toString()
    {
        // A proxy prints only the superclass form, without the attribute.
        if (eIsProxy()) return super.toString();

        // Appends " (actionType: ", the enum's toString and ")" to the superclass text.
        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (actionType: ");
        result.append(actionType);
        result.append(')');
        return result.toString();
    }

} //LUW91ReorgIndexCommandImpl
