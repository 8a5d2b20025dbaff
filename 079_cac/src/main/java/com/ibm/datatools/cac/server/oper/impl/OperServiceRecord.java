package com.ibm.datatools.cac.server.oper.impl;

import com.ibm.datatools.cac.common.ISearchable;
import com.ibm.datatools.cac.models.server.cacserver.SchemaField;
import com.ibm.datatools.cac.models.server.cacserver.impl.ServiceRecordImpl;
import com.ibm.datatools.cac.oper.command.CacCmd;
import com.ibm.datatools.cac.server.oper.util.RefreshManager;
import com.ibm.datatools.cac.utils.LogUtils;

import java.util.HashMap;
import java.util.Iterator;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.ui.IActionFilter;

/**
 * This class holds the information for a Classic Federation service element
 * 
 */
public class OperServiceRecord extends ServiceRecordImpl implements
		IOperObject, IActionFilter, ISearchable
{
	/**
	 * Set once loadFields() has filled the lists from the server, and cleared by refresh(), so the
	 * next read of the fields loads them again.
	 */
	private boolean fieldsLoaded = false;

	/**
	 * Maps a field name to its OperField; filled by getServiceInfo() or by loadFieldMap(), and
	 * read by getOperField().
	 */
	private HashMap fieldMap = new HashMap();

	/**
	 * Set only through setPrimary(), never cleared; a primary service can never be deleted.
	 */
	private boolean primary = false;

	public CacCmd getCommand()
	{
		return getOperServer().getCommand();
	}

	public OperServer getOperServer()
	{
		return (OperServer) getCACServer();
	}

	/**
	 * update all the config records of the service/agent that are represented
	 * by this object.
	 */
	public synchronized void refresh()
	{
		// only clear the field list if it is loaded
		if (fieldsLoaded)
		{
			// The flag is reset before the lists are cleared, so the next getFields() loads again
			// instead of returning an empty list.
			fieldsLoaded = false;
			super.getFields().clear();
		}
		// The list fields are cleared even when the fields were never loaded.
		super.getListFields().clear();
		RefreshManager.getInstance().refresh(this);
	}

	public boolean isSystemObject()
	{
		return false;
	}

	/**
	 * The super call comes first so that the fields list exists before loadFields() fills it and
	 * before it is returned.
	 */
	public EList getFields()
	{
		super.getFields();
		if (!fieldsLoaded)
		{
			loadFields();
		}
		return fields;
	}

	public EList getListFields()
	{
		// Loading the fields also fills the list fields, so a read of the list fields goes through
		// the same lazy load.
		super.getFields();
		if (!fieldsLoaded)
		{
			loadFields();
		}
		super.getListFields();
		return listFields;
	}

	public boolean eIsSet(EStructuralFeature eFeature)
	{
		// detect a get call of the fields and load them if not loaded
		// this is just a heuristic
		// a workaround is to use eBasicIsSet()
		int id = eDerivedStructuralFeatureID(eFeature);
		// The numbers 5 and 8 are the derived feature IDs the code treats as the fields and list
		// fields; a reflective check then sees the loaded lists.
		if (id == 5)
		{
			getFields();
		}
		else if (id == 8)
		{
			getListFields();
		}
		return super.eIsSet(eFeature);
	}

	private synchronized void loadFields()
	{
		// Checked again inside the lock, because callers test the flag before they hold it.
		if (fieldsLoaded) return;
		EList fieldList = super.getFields();
		EList listFieldList = super.getListFields();
		fieldList.clear();
		listFieldList.clear();
		fieldMap.clear();
		// do not deliver messages while retrieving data from server
		boolean deliver = eDeliver();
		// Notifications are off while the lists are filled, and the previous setting is restored
		// afterwards.
		eSetDeliver(false);
		try
		{
			getOperServer().getServiceInfo(getServiceName(), fieldList,
					fieldMap, listFieldList);
		} catch (Exception ex)
		{
			String message = "Problem occurs at loadConfigRecords() method and exception is:\n"
					+ ex.toString();
			System.out.println(message);
			//show only in debug mode
			LogUtils.getInstance().writeTrace(ex.getMessage(), ex);
		}

		// Set even when the load failed, so a failing server leaves the lists empty rather than
		// retrying on every read.
		fieldsLoaded = true;

		eSetDeliver(deliver);
	}

	/**
	 * signal to the object that the fields are loaded now.
	 */
	public void fieldsLoaded()
	{
		fieldsLoaded = true;
	}

	/**
	 * re-create the field map.
	 */
	public void loadFieldMap()
	{
		// Rebuilt from the current fields; if two fields share a name, the later one wins.
		fieldMap.clear();
		Iterator i = super.getFields().iterator();
		while (i.hasNext())
		{
			OperField fld = (OperField) i.next();
			fieldMap.put(fld.getField(), fld);
		}
	}

	/**
	 * get the Value for the field with the given name. Lazy-reading.
	 * 
	 * @param fieldName
	 *            name of the field
	 * @return return the value, or null if this is an invalid name.
	 */
	public OperField getOperField(String fieldName)
	{
		// Makes sure the fields and the map are loaded before the lookup.
		getFields();
		return (OperField) fieldMap.get(fieldName);
	}

	/**
	 * get the listField of the name, creating it if the schema has it but
	 * this service does not yet
	 * @param listName
	 * @return the list field, or null if the schema has no such field
	 */
	public OperListField getOperListField(String listName)
	{
		OperListField fld = null;
		// A list field is only returned or created when the schema has it; otherwise the result is
		// null.
		if (isExistOperListField(listName))
		{
			Iterator i = getListFields().iterator();
			while (i.hasNext())
			{
				fld = (OperListField) i.next();
				// Only the stored name is trimmed, so the listName argument must already be
				// trimmed to match.
				if (fld.getName().trim().equals(listName))
				{
					return fld;
				}
			}
			// A list field the schema allows but the service lacks is created and added, so
			// repeated calls return the same object.
			fld = new OperListField(listName);
			getListFields().add(fld);
		}
		return fld;
	}

	/**
	 * check whether this service contains the list field param
	 * @param listName
	 */
	public boolean isExistOperListField(String listName)
	{
		SchemaField fld = ((OperSchemaRecord) this.getConfigSchema())
				.getField(listName);
		if (fld == null) return false;
		return true;
	}

	/**
	 * test for the given <code>name</code> and <code>value</code>.
	 */
	public boolean testAttribute(Object target, String name, String value)
	{
		// test the value mapped from the actionFilter key name(value)
		boolean testValue = new Boolean(value);

		// For Delete of a service
		if (name.equals("canDelete"))
		{
			boolean canDelete = canDelete();
			if (testValue == canDelete)
				return true;
			else
				return false;
		}

		// display Broker Users or User
		if (name.equals("canAddUser"))
		{

			boolean bCanAdd = canAddUser();
			if (testValue == bCanAdd)
				return true;
			else
				return false;
		}
		// For Modify. We need to use the classType and serviceName

		if (name.equals("canModify"))
		{
			boolean canModify = canModify();
			if (testValue == canModify)
				return true;
			else
				return false;
		}

		// Unknown attribute names never match.
		return false;
	}

	public boolean canModify()
	{
		String classType = getClassType();
		String serviceName = getServiceName();
		// A service is read-only when its class type or its service name is "WRTR", ignoring case
		// and surrounding spaces.
		if (classType != null
				&& classType.toUpperCase().trim().equals("WRTR"))
		{
			return false;
		}
		else if (serviceName != null
				&& serviceName.toUpperCase().trim().equals("WRTR"))
		{
			return false;
		}
		return true;
	}

	/**
	 * check whether the schema of this service contains list fields
	 * @return true if list fields are contained
	 */
	public boolean isContainsListFields()
	{
		return ((OperSchemaRecord) this.getConfigSchema()).isContainsListField();
	}

	private boolean canAddUser()
	{
		// Throws if the class type is null.
		if (getClassType().toUpperCase().trim().equals("QP"))
			return true;
		return false;
	}

	private boolean canDelete()
	{
		// Without a schema there is no instance minimum to keep, so deletion is allowed.
		if (getConfigSchema() == null)
			return true;
		if (primary)
			return false;
		int minService = getConfigSchema().getMinInstances();
		if (minService > 0)
		{
			int numServices = getConfigSchema().getConfigRecord().size();
			// With a minimum of 2 and 2 records, deleting one would fall below the minimum, so
			// deletion is refused.
			if (numServices <= minService)
				return false;
		}
		return true;
	}

	public boolean isPrimary()
	{
		return primary;
	}

	public void setPrimary()
	{
		this.primary = true;
	}

	/*
	 * @see ISearchable#getSearchText(int)
	 */
	public String getSearchText(int searchIndex)
	{
		// Index 0 is the name and index 1 the class type; any other index gives null.
		if (searchIndex == 0) return getName();
		if (searchIndex == 1) return getClassType();
		
		return null;
	}

	/*
	 * @see ISearchable#getSearchCount()
	 */
	public int getSearchCount()
	{
		return 2; // search over name and class type
	}

}
