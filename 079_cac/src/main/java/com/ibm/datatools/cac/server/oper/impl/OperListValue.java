/*
 * One value of a list field, tracked for editing. It snapshots its starting value so restoreValue
 * can roll back, and setOrigValue moves that snapshot to the current value. A removed flag is kept
 * apart from list membership. The server is found by walking from the list field to the record to
 * the server.
 */
package com.ibm.datatools.cac.server.oper.impl;

import com.ibm.datatools.cac.models.server.cacserver.ConfigRecord;
import com.ibm.datatools.cac.models.server.cacserver.ListField;
import com.ibm.datatools.cac.models.server.cacserver.ListValue;
import com.ibm.datatools.cac.models.server.cacserver.impl.ListValueImpl;
import com.ibm.datatools.cac.oper.command.CacCmd;

import org.eclipse.emf.ecore.EStructuralFeature;

public class OperListValue extends ListValueImpl implements IOperObject
{
    String origValue = "";
    boolean removed = false;
    
    public OperListValue()
    {
        super();
        // The empty string is set before the snapshot, so the snapshot starts as an empty string
        // rather than null.
        setValue("");
        setOrigValue();
    }

    public OperListValue(ListValue value)
    {
        super();
        setValue(value.getValue());
        setOrigValue();
    }
    
    public CacCmd getCommand()
    {
        return getOperServer().getCommand();
    }

    public OperServer getOperServer()
    {
        ListField list_field = getListField();
        ConfigRecord oper_record = list_field.getConfigRecord();
        return (OperServer)oper_record.getCACServer();
    }
    
    public void restoreValue()
    {
        // Direct field assignment, so no EMF change notification is sent.
        value = origValue;
    }
    
    public void setOrigValue()
    {
        origValue = value;
    }
    
    public String getOrigValue()
    {
        return origValue;
    }

    public void setRemoved( boolean value )
    {
        removed = value;
    }
    
    public boolean isRemoved()
    {
        return removed;
    }
    
    public synchronized void refresh()
    {
        // nothing to refresh for a list value
    }
    public boolean isSystemObject()
    {
        return false;
    }
    public boolean eIsSet(EStructuralFeature eFeature)
    {
      return super.eIsSet(eFeature);
    }
}
