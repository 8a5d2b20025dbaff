/*
 * Represents a publishing queue whose send-queue settings are read from ASN.IBMQREP_SENDQUEUES,
 * matched on PUBQMAPNAME against this object's name, each time refresh runs. loadPubQ fills the
 * fields with notification delivery off and restores it afterwards. Errors are traced through
 * LogUtils and leave the fields as they were.
 */
package com.ibm.datatools.db2.cac.catalog;

import com.ibm.datatools.cac.utils.LogUtils;
import com.ibm.db.models.db2.cac.impl.CACPubQueueImpl;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.modelbase.sql.schema.Database;

public class CACCatalogPubQueue extends CACPubQueueImpl implements
		ICatalogObject
{

	public void refresh()
	{
		// No load flag exists here, so every refresh queries again before handing the object to
		// the RefreshManager.
		loadPubQ(this);
		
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

	private synchronized void loadPubQ(CACCatalogPubQueue pq)
	{		
		boolean deliver = eDeliver();
		eSetDeliver(false);

		String query = "SELECT SENDQ, MESSAGE_FORMAT, MSG_CONTENT_TYPE, "
				+ " STATE, STATE_TIME, MAX_MESSAGE_SIZE, DESCRIPTION FROM ASN.IBMQREP_SENDQUEUES WHERE PUBQMAPNAME = ?";
		PreparedStatement s = null;
		ResultSet r = null;
		try
		{
			s = getConnection().prepareStatement(query);
			s.setString(1, getName());
			r = s.executeQuery();
			// If several rows match, the last one wins. Each string column except DESCRIPTION is
			// trimmed, so a null in one of them throws and is traced.
			while (r.next())
			{
				setSendQ(r.getString("SENDQ").trim());
				setMsgFormat(r.getString("MESSAGE_FORMAT").trim());
				setMsgContentType(r.getString("MSG_CONTENT_TYPE").trim());	
				
				setState(r.getString("STATE").trim());
				setStateTime(r.getString("STATE_TIME").trim());
				setMaxMsgSize(r.getInt("MAX_MESSAGE_SIZE"));
			    setDescription(r.getString("DESCRIPTION"));
			}
		}
		catch (Exception e)
		{
			LogUtils.getInstance().writeTrace(e.getMessage(), e);
		}
		finally
		{
			// The result set and statement are closed in separate tries, so a failure closing one
			// does not skip the other.
			try
			{
				if (r != null)
					r.close();
			}
			catch (Exception e)
			{
				LogUtils.getInstance().writeTrace(e.getMessage(), e);
			}
			try
			{
				if (s != null)
					s.close();
			}
			catch (Exception e)
			{
				LogUtils.getInstance().writeTrace(e.getMessage(), e);
			}
		}
		eSetDeliver(deliver);
	}
	

}
