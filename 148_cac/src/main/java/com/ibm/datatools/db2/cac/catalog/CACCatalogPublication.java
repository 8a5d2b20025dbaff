/*
 * Represents a publication whose settings come from ASN.IBMQREP_SUBS, matched on SUBNAME, and
 * whose source database name comes from SYSIBM.SYSTABLES. refresh clears both flags and reruns
 * loadPub. loadDBMS runs lazily from getSourceDBMS, using the source owner and name that loadPub
 * stored. Both loaders disable notification delivery, set their flag even when the query fails,
 * and close resources quietly. testAttribute lets action filters test isActive against the
 * publication state.
 */
package com.ibm.datatools.db2.cac.catalog;

import com.ibm.datatools.cac.utils.LogUtils;
import com.ibm.db.models.db2.cac.CACSendQueue;
import com.ibm.db.models.db2.cac.CACPublication;
import com.ibm.db.models.db2.cac.impl.CACPublicationImpl;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.ui.IActionFilter;

public class CACCatalogPublication extends CACPublicationImpl implements
		ICatalogObject, IActionFilter
{


	/**
	 * Set when SYSTABLES has no row for the source table. refresh does not reset it.
	 */
	private boolean orphan = false;	


	public void refresh()
	{
		loaded = false;
		loadedDBMS = false;
		loadPub(this);
		
		RefreshManager.getInstance().referesh(this);
	}

	public Connection getConnection()
	{
		Database database = getCatalogDatabase();
		return ((CACCatalogDatabase) database).getConnection();
	}

	public Database getCatalogDatabase()
	{
		return getDatabase();
	}

	private synchronized void loadPub(CACPublication pub)
	{

		if (loaded)
			return;
		
		boolean deliver = eDeliver();
		eSetDeliver(false);

		String query = "SELECT A.SUBNAME, A.SOURCE_OWNER, A.SOURCE_NAME," +
				"A.SENDQ, A.SUBTYPE,  A.BEFORE_VALUES, A.CHANGED_COLS_ONLY, "
				+ "A.STATE, A.STATE_TIME, A.DESCRIPTION, A.TOPIC  FROM  ASN.IBMQREP_SUBS "
				+ "A WHERE A.SUBNAME = ?";
		
		
		PreparedStatement s = null;
		ResultSet r = null;
		try
		{
			s = getConnection().prepareStatement(query);
			s.setString(1, getName());
			r = s.executeQuery();
			while (r.next())
			{
				// The name is overwritten with the trimmed SUBNAME, so a padded stored name loses
				// its padding after loading.
				setName(r.getString("SUBNAME").trim());
				setSourceOwner(r.getString("SOURCE_OWNER").trim());
				setSourceName(r.getString("SOURCE_NAME").trim());
				setSubType(r.getString("SUBTYPE").trim());
				setBeforeValues(false);
				// Both flags are reset before the checks below, so only an exact Y turns them on.
				setChangedColsOnly(false);
				
				if (r.getString("BEFORE_VALUES").equals("Y"))
					setBeforeValues(true);				
				if (r.getString("CHANGED_COLS_ONLY").equals("Y"))
					setChangedColsOnly(true);				
				
				setState(r.getString("STATE")); 
				setStateTime(r.getString("STATE_TIME")); 
				setDescription(r.getString("DESCRIPTION")); 
				setTopic(r.getString("TOPIC"));
				String sendQ = r.getString("SENDQ");
				// The send queue is resolved by SENDQ name through the database's findQueue.
				CACSendQueue queue = ((CACCatalogDatabase)getDatabase()).findQueue(sendQ, true);
				setSendQueue(queue);
			}
			r.close();
			s.close();
		}
		catch (Exception e)
		{
			LogUtils.getInstance().writeTrace(e.getMessage(), e);
			
		}
		finally
		{
			closeQuietly(r, s);
		}
		// Set even after a failure, so a failed load is not retried until refresh clears the flag.
		loaded = true;
		eSetDeliver(deliver);
	}
	
	private synchronized void loadDBMS(CACPublication pub)
	{

		if (loadedDBMS)
			return;
		
		boolean deliver = eDeliver();
		eSetDeliver(false);

		String query = "SELECT DBNAME   FROM  SYSIBM.SYSTABLES WHERE NAME = ?"
				+ " AND CREATOR = ?";
		
		PreparedStatement s = null;
		ResultSet r = null;
		try
		{
			s = getConnection().prepareStatement(query);
			// These fields are filled by loadPub, so the lookup depends on that load having run
			// first.
			s.setString(1, this.sourceName);
			s.setString(2, this.sourceOwner);
			r = s.executeQuery();
			// Only the first row is used, and the first character of DBNAME is dropped; for
			// example, XABC becomes ABC. No row marks the publication as orphaned.
			if (r.next())
			{
				setSourceDBMS(r.getString("DBNAME").substring(1));
			}
			else
			{
				orphan = true;
			}
			r.close();
			s.close();
		}
		catch (Exception e)
		{
			LogUtils.getInstance().writeTrace(e.getMessage(), e);			
		}
		finally
		{
			closeQuietly(r, s);
		}
		loadedDBMS = true;
		eSetDeliver(deliver);
	}	
	
	private void closeQuietly(ResultSet r, PreparedStatement s)
	{
		try { if (r != null) r.close(); } catch (Exception e) { }
		try { if (s != null) s.close(); } catch (Exception e) { }
	}
	
	public boolean testAttribute(Object target, String name, String value)
	{
		if (name.equals("isActive"))
		{
			// The value is parsed with Boolean, so anything but a case-insensitive true counts as
			// false. For example, value true with state A matches, and value false with any state
			// other than A also matches.
			boolean testValue = new Boolean(value).booleanValue();
			boolean isActive = false;
			
			if (getState().equals("A"))
				isActive = true;
			
			if (testValue == isActive)
				return true;
			else
				return false;
		}
		// Any attribute name other than isActive is reported as not matching.
		return false;
	}
	
	public String getSourceDBMS()
	{
		// After its first run, loadDBMS returns at once until refresh clears loadedDBMS.
		loadDBMS(this);
		return super.getSourceDBMS();
	}	
	
	private boolean loaded = false;
	private boolean loadedDBMS = false;	
	

}
