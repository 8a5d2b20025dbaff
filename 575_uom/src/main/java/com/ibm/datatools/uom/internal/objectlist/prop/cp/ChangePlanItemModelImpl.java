/*
 * Models one change plan item for display (name, schema, change action, icon, impact count) from
 * one of two sources: a UserChange holding SQL objects, or a UserChangePKeys holding key
 * descriptions. The PKeys constructor copies key values into plain fields through the setters.
 * Each getter prefers the value derived from the UserChange's edit object or action, and falls
 * back to those fields when there is no UserChange. Icons come from the shared label service,
 * either for an SQL object or for a key's type.
 */
package com.ibm.datatools.uom.internal.objectlist.prop.cp;

import com.ibm.datatools.changeplan.model.UserChangePKeys;
import com.ibm.datatools.ddl.service.changeplan.UserChange;
import com.ibm.datatools.ddl.service.changeplan.UserChangeAction;
import com.ibm.datatools.ddl.service.util.Services;
import com.ibm.datatools.uom.modeler.properties.changeplan.IChangePlanItemModel;
import com.ibm.dbtools.sql.pkey.PKey;

import org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUIServiceManager;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.graphics.Image;

public class ChangePlanItemModelImpl implements IChangePlanItemModel
{
    /**
     * Static and shared by every instance; it is used both in the PKeys constructor and in
     * getIcon.
     */
    private static final IDataToolsUIServiceManager imageService = IDataToolsUIServiceManager.INSTANCE;
    /**
     * Null when the item was built from PKeys, so every SQL object getter returns null.
     */
    private UserChange userChange;
    private String change = null;
    private String name = null;
    private int impactObjects = 0;
    private String schema = null;
    private Image icon = null;
    private UserChangePKeys userChangePKeys;

    
    public ChangePlanItemModelImpl(UserChange userChange)
    {
        super();
        this.userChange = userChange;
    }

    public ChangePlanItemModelImpl(UserChangePKeys userChangePKeys)
    {
        this.userChangePKeys = userChangePKeys;
        setValuesForUserChangePkeys(this.userChangePKeys);
    }

    /**
     * A DROP takes its values from the before key and any other action from the after key. If the
     * PKeys or the chosen key is null, the fields stay null and the getters return null.
     */
    private void setValuesForUserChangePkeys(UserChangePKeys userChangePKeys)
    {
        if (userChangePKeys == null)
            return;

        UserChangeAction action = userChangePKeys.getAction();
        PKey pkey = action.equals(UserChangeAction.DROP) ? userChangePKeys.getBeforePKey() : userChangePKeys
                .getAfterPKey();
        if (pkey == null)
            return;

        setSchemaName(pkey.getSchemaName());
        setName(pkey.getName());
        setChange(userChangePKeys.getAction().name());
        setIcon(imageService.getLabelService().getElementIcon(pkey.getType()));

    }

    public SQLObject getBeforeSQLObject()
    {
        // The objects are cast to SQLObject with no type check.
        return userChange != null ? (SQLObject) (userChange.getBeforeObject()) : null;
    }

    public SQLObject getAfterSQLObject()
    {
        return userChange != null ? (SQLObject) (userChange.getAfterObject()) : null;
    }

    public SQLObject getEditSQLObject()
    {
        return userChange != null ? (SQLObject) (userChange.getEditSQLObject()) : null;
    }

    public int getImpactObjects()
    {
        return impactObjects;
    }

    /**
     * Only set from outside; nothing in this class computes the count, and it starts at 0.
     */
    public void setImpactObjects(int impactObjects)
    {
        this.impactObjects = impactObjects;
    }

    /**
     * With an edit object, the schema is resolved through the change management services; the
     * stored schema is used when there is no edit object or no schema is found.
     */
    public String getSchemaName()
    {
        SQLObject editObject = getEditSQLObject();
        if (editObject == null)
            return schema;

        Services services = Services.getChangeManagementServices("","");
        SQLObject objSschema = services.getSchemaFromObject(editObject);
        return objSschema != null ? objSschema.getName() : schema;
    }

    public void setSchemaName(String schema)
    {
        this.schema = schema;
    }

    public String getChange()
    {
        // For an item built from a UserChange, the action name always wins over any value given to
        // setChange.
        return userChange != null ? (userChange.getAction().name()) : change;
    }

    public void setChange(String change)
    {
        this.change = change;
    }

    public String getName()
    {
        SQLObject editObject = getEditSQLObject();
        // Same fallback as getSchemaName: the edit object's name if present, else the stored name.
        return editObject != null ? editObject.getName() : name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public Image getIcon()
    {
        SQLObject editObject = getEditSQLObject();
        // Looks up the icon from the edit object each call; the stored icon only applies without
        // one.
        return (editObject != null ? imageService.getLabelService().getElementIcon(editObject) : icon);
    }

    public void setIcon(Image icon)
    {
        this.icon = icon;
    }
    
    public static String copyright()
    {
        return "Licensed Materials - Property of Acme "
        + "5724-X85 \ufffd Copyright Acme Ltd. 2005, 2014. "
        + "All Rights Reserved. US Government Users Restricted Rights - "
        + "Use, duplication or disclosure restricted by GSA ADP Schedule "
        + "Contract with Acme Ltd.";
    }

}
