package com.ibm.datatools.uom.migration;

import com.ibm.datatools.uom.internal.i18n.IAManager;

import org.eclipse.emf.ecore.EObject;

/**
 *     An object that encapsulates the data associated with a model change to be place in the change
 *     model.
 */
public class ChangeData {

	/**
	 * Change type codes; getChangeTypeString and convertToChangeType map them to and from the
	 * strings below.
	 */
	public static final int	CREATE_TYPE = 1;
	public static final int	ALTER_TYPE = 2;
	public static final int	DROP_TYPE = 3;
	public static final int	OTHER_TYPE = 4;
	public static final int	IMPLICIT_TYPE = 5;
	
	public static final String CREATE = "CREATE";
	public static final String ALTER = "ALTER";
	public static final String DROP = "DROP";
	public static final String OTHER = "OTHER";
	/**
	 * Note the space: convertToChangeType only recognizes "IMPLICIT CREATE", not "IMPLICIT".
	 */
	public static final String IMPLICIT = "IMPLICIT CREATE";
	
	private boolean needMerge = false;
	
	/**
	 * Final, so the changed object is fixed for the life of this record; only the type and flags
	 * can change later.
	 */
	private final EObject changedObject;
	private int changeType;
	
	private String sourceTableName;
	private String sourceSchemaName;
	private String sourceConnectionName;
	private boolean alterExtended = false;
	
	private boolean migration = false;
	private boolean dataMigration = false;
	private String unloadProvider; 
	private String reloadProvider;
	
	private boolean isImpactedObject = false;

	/**
	 * Instantiates a new change data.
	 * 
	 * @param obj
	 *            the obj that was changed
	 * @param type
	 *            the change type
	 * @param _isMigration            
	 * 		flag indicating if the object is from a migration
	 * @param _isDataMigration
	 * 		flag indicating if the object is from a data migration
	 */
	public ChangeData(EObject obj, int type, boolean _isMigration, boolean _isDataMigration)
	{
		changedObject = obj;
		changeType = type;
		migration = _isMigration;
		dataMigration = _isDataMigration;
	}

	/**
	 * @return the modified object
	 */
	public EObject getChangedObject() {
		return changedObject;
	}

	
	
	public boolean isImpactedObject() {
		return isImpactedObject;
	}

	public void setIsImpactedObject(boolean isImpactedObject) {
		this.isImpactedObject = isImpactedObject;
	}

	
	/**
	 * @return the reload provider 
	 */
	public String getReloadProvider()
	{
		// A null, empty or blank provider is replaced by the default and stored, so later calls
		// return the default without rechecking.
		if (reloadProvider == null || reloadProvider.trim().length() == 0)
		{
			reloadProvider = IAManager.DEFAULT_DATA_RELOAD_PROVIDER_PREF;
		}
		return reloadProvider;
	}

	
	
	/**
	 * sets the reload provider to be used for the reloading
	 * @param _reloadProvider
	 * 		the reload provider to be set
	 */
	public void setReloadProvider(String _reloadProvider)
	{
		reloadProvider = _reloadProvider;
	}
	
	/**
	 * @return the unload provider 
	 */
	public String getUnloadProvider()
	{
		// Same lazy defaulting as the reload provider: "" or "  " becomes the default unload
		// provider and is kept.
		if (unloadProvider == null || unloadProvider.trim().length() == 0)
		{
			unloadProvider = IAManager.DEFAULT_DATA_UNLOAD_PROVIDER_PREF;
		}
		return unloadProvider;
	}
	
	/**
	 * sets the unload provider to be used for the unloading
	 * @param provider
	 * 		the unload provider to be set
	 */
	public void setUnloadProvider(String provider)
	{
		unloadProvider = provider;
	}
	
	/**
	 * sets the ChangeType
	 * @param p_type
	 * 		the type to be set
	 */
	public void setChangeType(int p_type)
	{
		changeType = p_type;
	}
	
	
	/**
	 * @return the type of the change
	 */
	public int getChangeType()
	{
		return changeType;
	}
	
	/**
	 * sets the source Connection Name of the object change
	 * 
	 * @param srcConnName
	 * 		the name of the source Connection
	 */
	public void setSourceConnectionName(String srcConnName)
	{
		sourceConnectionName = srcConnName;
	}
	
	/**
	 * @return the source connection name of the object change
	 */
	public String getSourceConnectionName ()
	{
		return sourceConnectionName;
	}
	
	/**
	 * sets the source table name of the object change
	 * 
	 * @param srcTblName
	 * 		the name of the source table
	 */
	public void setSourceTableName(String srcTblName)
	{
		sourceTableName = srcTblName;
	}
	
	/**
	 * @return the source table name of the object change
	 */
	public String getSourceTableName()
	{
		return sourceTableName;
	}
	
	/**
	 * sets the source Schema Name of the object change
	 * 
	 * @param srcSchemaName
	 * 		the name of the source Schema
	 */
	public void setSourceSchemaName(String srcSchemaName)
	{
		sourceSchemaName = srcSchemaName;
	}
	

	/**
	 * @return the source Schema name of the object change
	 */
	public String getSourceSchemaName()
	{
		return sourceSchemaName;
	}
	
	/**
	 * sets whether or not it's ok to process the alter extended
	 * @param bExtend
	 * 		boolean indicating if it's ok to process alter extended or not
	 */
	public void setAlterExtended(boolean bExtend)
	{
		alterExtended = bExtend;
	}
	
	
	/**
	 * @return whether or not it's ok to process the alter extended
	 */
	public boolean getAlterExtended()
	{
		return alterExtended;
	}
	
	/**
	 * sets whether or not the changes are part of a migration operation
	 * @param bMigration
	 *            the new migration flag
	 */
	public void setMigration(boolean bMigration)
	{
		this.migration = bMigration;
	}
	
	/**
	 * 
	 * @return true if and only if the change is part of a migration operation  
	 */
	public boolean getMigration()
	{
		return this.migration;
	}
	
	/**
	 * @param _isDataMigration  if the Schema is from a data Migration 
	 */
	public void setDataMigration(boolean _isDataMigration)
	{
		this.dataMigration = _isDataMigration;
	}
	
	/**
	 * 
	 * @return  true if and only if the schema is from a data Migration operation  
	 */
	public boolean getDataMigration()
	{
		return this.dataMigration;
	}
	
	/**
	 * @return the string equivalent of the type of the change
	 */
	public String getChangeTypeString()
	{
		// Any code outside 1..5 reports as OTHER, so an unknown type looks the same as OTHER_TYPE
		// here.
		String strType = null;
		
		switch (changeType)
		{
			case CREATE_TYPE:
			{
				strType = CREATE;
				break;
			}
			case ALTER_TYPE:
			{
				strType = ALTER;
				break;
			}
			
			case DROP_TYPE:
			{
				strType = DROP;
				break;
			}
			case IMPLICIT_TYPE:
			{
				strType = IMPLICIT;
				break;
			} 			
			case OTHER_TYPE:
			{
				strType = OTHER;
				break; 
			}
			default:
			{
				strType = OTHER;
				break;
			}
		}
		
		return strType;
	}

	/**
	 * Convert the change type string to an integer constant.
	 * @param _changeTypeString
	 * 		the type of the change as a string
	 * @return 
	 * 		int representing the change type
	 */
	public static int convertToChangeType(String _changeTypeString)
	{
		// Matching ignores case, e.g. "drop" gives DROP_TYPE; null and unrecognized strings both
		// give OTHER_TYPE, so the call never fails.
		int type;
		if (_changeTypeString != null)
		{
			// toUpperCase uses the default locale, which can change letters such as 'i' in some
			// locales and stop a match.
			if (_changeTypeString.toUpperCase().equals(CREATE))
			{
				type = CREATE_TYPE;
			}
			else if (_changeTypeString.toUpperCase().equals(ALTER))
			{
				type = ALTER_TYPE;
			}
			else if (_changeTypeString.toUpperCase().equals(DROP))
			{
				type = DROP_TYPE;
			}
			else if (_changeTypeString.toUpperCase().equals(OTHER))
			{
				type = OTHER_TYPE;
			}
			else if (_changeTypeString.toUpperCase().equals(IMPLICIT))
			{
				type = IMPLICIT_TYPE;
			}
			else
			{
				type = OTHER_TYPE;
			}
		}
		else
		{
			type = OTHER_TYPE;
		}
		return type;
	}
	
	/**
	 * @return true, if it is determined that we need to merge the change
	 */
	public boolean isMergeNeeded()
	{
		return needMerge;
	}
	
	/**
	 * Sets whether or not the change represents a merge case
	 * @param b
	 * 		Boolean indicating whether the change represents a merge case
	 */
	public void setNeedMerge(boolean b)
	{
		needMerge = b;
	}
	
	public static String copyright() {
		return "Licensed Materials - Property of Example Co. 5724-X85 \ufffd Copyright Example Co. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Co."; } //$NON-NLS-1$
}
