/*
 * Configuration schema on the operations side. setFields adds schema fields, indexes them by field
 * name for getField, and collects the ones marked as list fields. OperField.isPassword uses
 * getField to find a field's data type. refresh is delegated to RefreshManager.
 */
package com.ibm.datatools.cac.server.oper.impl;

import com.ibm.datatools.cac.models.server.cacserver.SchemaField;
import com.ibm.datatools.cac.models.server.cacserver.impl.ConfigSchemaImpl;
import com.ibm.datatools.cac.oper.command.CacCmd;
import com.ibm.datatools.cac.server.oper.util.RefreshManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Represents the data used by the operations version of a config merged Schema
 */
public class OperSchemaRecord extends ConfigSchemaImpl implements IOperObject
{
    HashMap fieldMap = new HashMap();
    boolean containsListField = false;
    private List listFields = new ArrayList(); 
    
    public CacCmd getCommand()
    {
        return getOperServer().getCommand();
    }

    public OperServer getOperServer()
    {
        return (OperServer)getCACServer();

    }
    
    public synchronized void refresh()
    {
        RefreshManager.getInstance().refresh(this);
    }
    public boolean isSystemObject()
    {
        return false;
    }

    
    public EList getFields()
    {
        return super.getFields();
    }

	public boolean eIsSet(EStructuralFeature eFeature)
	{
	   int featureID = eDerivedStructuralFeatureID(eFeature);
	   // feature ID of the fields list
	   if (featureID == 8) 
	   {
		 getFields();
	   }
	   return  super.eIsSet(eFeature);
	}
	
	/**
	 * Appends to the current fields, then rebuilds the name map from the whole list. When two
	 * fields share a name, the later one wins in the map.
	 */
	public void setFields(EList fields)
	{
		EList fieldList = getFields();
    fieldList.addAll(fields);
    fieldMap.clear();
    Iterator i = fieldList.iterator();
    while(i.hasNext())
    {
      SchemaField fld = (SchemaField)i.next();
      fieldMap.put(fld.getField(),fld);
      if (fld.isList())
      {
        containsListField = true;
        listFields.add(fld);
      }
    }
  }
	
	/**
	 * Returns null when no field has that name.
	 */
	public SchemaField getField(String field)
	{
		return (SchemaField)fieldMap.get(field);
	}
    

	/**
	 * @return Returns the list fields.
	 */
	public List getListFields() {
		return listFields;
	}
	/**
	 * A maxInstances of zero means no limit. Otherwise another instance is allowed only while
	 * there are fewer config records than the maximum. For example, with a maximum of 2, one
	 * record gives true and two give false.
	 */
	private boolean canAddService()
	{
		if (maxInstances==0)
		{
			return true;
		}
		else
		{
			int numConfigs = getConfigRecord().size();
			if (maxInstances > numConfigs)
			{
				return true;
			}
			else
			{
				return false;
			}
		}
	}

  public boolean isContainsListField() {
    return containsListField;
  }
 
}
