/*
 * Global record whose fields are fetched from the server lazily. getFields and eIsSet trigger
 * loadFields on first use. refresh discards loaded fields and hands the record to RefreshManager,
 * so the next access reloads. For search, index 0 gives the name and index 1 the class type.
 */
package com.ibm.datatools.cac.server.oper.impl;

import com.ibm.datatools.cac.common.ISearchable;
import com.ibm.datatools.cac.models.server.cacserver.impl.GlobalRecordImpl;
import com.ibm.datatools.cac.oper.command.CacCmd;
import com.ibm.datatools.cac.server.oper.util.RefreshManager;
import com.ibm.datatools.cac.utils.LogUtils;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Represents the data used by the operations version of a global record
 */
public class OperGlobalRecord extends GlobalRecordImpl implements IOperObject, ISearchable
{

    // indicates if the fields for this global record have been loaded
    private boolean fieldsLoaded = false;

    public OperGlobalRecord()
    {
        super();
    }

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
        if (fieldsLoaded)
        {
            fieldsLoaded = false;
            // Clears only when something was loaded; the next getFields call then fetches fresh
            // fields.
            fields.clear();
        }
        RefreshManager.getInstance().refresh(this);
    }

    public boolean isSystemObject()
    {
        return false;
    }

    
    public EList getFields()
    {
        super.getFields();
        if (!fieldsLoaded)
        {
            loadFields();
        }
        return fields;
     }

	public boolean eIsSet(EStructuralFeature eFeature)
	{
	   int featureID = eDerivedStructuralFeatureID(eFeature);
	   // feature ID of the fields list
	   if (featureID == 5) 
	   {
		 // Forces the lazy load, so the set check sees the fetched fields rather than an empty
		 // list.
		 getFields();
	   }
	   return  super.eIsSet(eFeature);
	}

    /**
     * Load the fields of the global record from the server.
     * 
     */
    private synchronized void loadFields()
    {
        if (fieldsLoaded)
        {
        	return;
        }
        
        EList fieldList = super.getFields();
        fieldList.clear();
        // Notifications are switched off while the server fills the list, so listeners do not get
        // one event per added field. The previous delivery setting is restored afterwards.
        boolean deliver = eDeliver();
        eSetDeliver(false);
        try
        {
            getOperServer().getGlobalInfo(fieldList);
        }
        catch (Exception e)
        {
            String mess = "Problem occurs at loadConfigRecords() method and exception is:\n" + e.toString();
            System.out.println(mess);
            LogUtils.getInstance().writeTrace(e.getMessage(), e);
        }
        // The flag is set even after a failed fetch, so no retry happens until refresh is called.
        fieldsLoaded = true;
        eSetDeliver(deliver);
    }

    /**
     * Lets code that has filled the fields itself mark them loaded, so getFields will not fetch
     * them again.
     */
    public void fieldsLoaded()
    {
        fieldsLoaded = true;
    }

	public String getSearchText(int searchIndex) {
		if (searchIndex==0)
		{
			return getName();
		}
		else if (searchIndex==1)
		{
			return getClassType();
		}
		return null;
	}

	public int getSearchCount() {
		//search for name and type
		return 2;
	}
 
	
}
