/*
 * Named list field of a configuration record, built from a model list field, a schema field or a
 * bare name. refresh empties the values, and eIsSet reads the values through getListValues first.
 * The server and command come from the owning record.
 */
package com.ibm.datatools.cac.server.oper.impl;

import com.ibm.datatools.cac.models.server.cacserver.ConfigRecord;
import com.ibm.datatools.cac.models.server.cacserver.ListField;
import com.ibm.datatools.cac.models.server.cacserver.SchemaField;
import com.ibm.datatools.cac.models.server.cacserver.impl.ListFieldImpl;
import com.ibm.datatools.cac.oper.command.CacCmd;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;

public class OperListField extends ListFieldImpl implements IOperObject
{
    String origValue = "";
    
    public OperListField(ListField field)
    {
        super();
        setName(field.getName());
    }

    public OperListField(SchemaField field)
    {
        super();
        setName(field.getField());
    }

    public OperListField(String listName)
    {
        super();
        setName(listName);
    }
    
    public synchronized void refresh()
    {
        super.getListValues().clear();
    }
    
    public EList getListValues()
    {
        // The super call makes sure the values list exists before it is returned.
        super.getListValues();
        return listValues;
    }

    public boolean eIsSet(EStructuralFeature eFeature)
    {
        int featureID = eDerivedStructuralFeatureID(eFeature);
        // feature ID of the list values
        if (featureID == 3) 
        {
          getListValues();
        }
        return  super.eIsSet(eFeature);
    }
    
    public CacCmd getCommand()
    {
        return getOperServer().getCommand();
    }

    public OperServer getOperServer()
    {
        // Requires the field to sit in a record whose server is an OperServer; otherwise this call
        // fails.
        ConfigRecord oper_record = getConfigRecord();
        return (OperServer)oper_record.getCACServer();
    }

    public boolean isSystemObject()
    {
        return false;
    }

}
