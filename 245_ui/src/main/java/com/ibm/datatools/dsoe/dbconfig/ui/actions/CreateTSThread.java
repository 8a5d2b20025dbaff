/*
 * Creates a tablespace on the subsystem's connection in a background thread started from a
 * subsystem wizard page. Either constructor sets the values: the first keeps a dialog so that run
 * can read the buffer pool from it, and the second parses the numeric values. run shows a progress
 * bar, checks the buffer pool, switches to the given SQLID and creates either a LOB or a regular
 * tablespace. It then resets the SQLID and sets succeeded; a DSOEException is passed to error
 * instead. Callers read the outcome through isSucceeded.
 */
package com.ibm.datatools.dsoe.dbconfig.ui.actions;

import com.ibm.datatools.dsoe.common.admin.TableManager;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.dbconfig.ui.dialogs.CreateTablespaceDialog;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCConstants;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCFGMessage;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCUIUtil;
import com.ibm.datatools.dsoe.dbconfig.ui.util.ResourceReader;
import com.ibm.datatools.dsoe.dbconfig.ui.util.ResourceReaderException;
import com.ibm.datatools.dsoe.dbconfig.ui.wizards.SubsystemThread;
import com.ibm.datatools.dsoe.dbconfig.ui.wizards.SubsystemWizardPage;

public class CreateTSThread extends SubsystemThread
{
	private static final String className = CreateTSThread.class.getName();
	private CreateTablespaceDialog dialog;
	private int size;
	private String dbName;
	private String tbspName;
	private int priqty;
	private int secqty;
	private String bpool;
	private int freePage;
	private int pctFree;
	private int segSize;
	private String storage;
	private String ccsid;
	private String sqlid;
	/**
	 * Holds the first parse failure, and fields after it keep their defaults; for example, a bad
	 * secqty leaves bpool, storage and ccsid null.
	 */
	private Exception parseError;
	/**
	 * Stays false after a parse failure, a cancel or any DSOEException other than the
	 * existing-tablespace case; it is package-private, so this package can read it directly.
	 */
	boolean succeeded = false;
	
	/**
	 * Leaves bpool null, so run asks the dialog for it; the database name, tablespace name and
	 * sizes are not set here and keep their field defaults.
	 */
	public CreateTSThread(Subsystem subsystem, SubsystemWizardPage page, String sqlid,  CreateTablespaceDialog dialog, int length)
	{	
		this.setName("Create Tablespace Thread");
		this.dialog = dialog;
		this.subsystem = subsystem;
		this.page = page;
		this.sqlid = sqlid;
		this.size = length;
	}
	
	
	/**
	 * Numeric strings are parsed here. A parse failure is printed and kept for run, which reports
	 * it and creates nothing. "N/A" for fpage zeroes freePage,
	 * pctFree and segSize without parsing pctfree or segsize.
	 */
	public CreateTSThread(Subsystem subsystem, SubsystemWizardPage page, String sqlid,  String dbName, String tbspName, 
			String priqty, String secqty, String bpool, String fpage, String pctfree ,  String segsize, String storGroup, String encoding, int length)
	{	
		this.setName("Create Tablespace Thread");
		this.subsystem = subsystem;
		this.page = page;
		this.sqlid = sqlid;
		this.size = length;
		this.dbName=dbName;
		this.tbspName=tbspName;
		try
		{
		this.priqty=Integer.parseInt(priqty);
		this.secqty=Integer.parseInt(secqty);
		this.bpool=bpool;
		// Only fpage is tested, so pctfree and segsize are ignored in the N/A case; a null fpage
		// throws here and is kept as the parse error.
		if(fpage.equalsIgnoreCase("N/A"))
		{
			freePage=0;
			pctFree=0;
			segSize=0;
		}
		else
		{
		this.freePage=Integer.parseInt(fpage);
		this.pctFree=Integer.parseInt(pctfree);
		this.segSize=Integer.parseInt(segsize);
		}
		this.storage=storGroup;
		this.ccsid=encoding;
		}
		catch (Exception e)
		{
			e.printStackTrace();
			parseError = e;
		}

	}
	
	public void run()
	{
		if (DBCUIUtil.isTraceEnabled())
		{
			DBCUIUtil.simpleEntry(className, "run");
		}

		if (DBCUIUtil.isTraceEnabled())
			DBCUIUtil.traceOnly(className, "run", " thread params : subsystem =" + subsystem + "; tbspname = " +tbspName+ "; dbname " +dbName+ "; buffer pool = "+ bpool+ "; sqlid= " +sqlid);
		
		if (parseError != null)
		{
			error(parseError);
			return;
		}
		try
		{
			if (DBCUIUtil.isTraceEnabled())
				DBCUIUtil.traceOnly(className, "run", "Show the progress bar");
			showProgressBar(DBCConstants.CREATETS_PROGRESS_LABEL);
			
			// A null bpool, as the dialog constructor leaves it, is filled from the dialog before
			// the check.
			if (bpool==null)
			{
				bpool=dialog.getBp();
			}
			// The buffer pool is checked against size before the SQLID is switched.
			checkBP(size, bpool);
			
			setSQLID(sqlid);
			
			// A size of 32 builds a LOB tablespace, which ignores segSize, freePage, pctFree and
			// ccsid; any other size builds a regular tablespace with all of them.
			if(size == 32){
				if(DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())  DBCUIUtil.infoLogTrace (className, "run", "Begin to create a lob tablespace");
				
				TableManager.createLOBTS(subsystem.getConnection(), dbName, tbspName,storage, priqty, secqty, bpool);
				
				if(DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())  DBCUIUtil.infoLogTrace (className, "run", "Succeeded to create a lob tablespace");
			
			}else{
				if(DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())  DBCUIUtil.infoLogTrace (className, "run", "Begin to create a tablespace");
				
				try{
			      TableManager.createTS(subsystem.getConnection(), dbName, tbspName,  segSize,storage, priqty, secqty,
					freePage, pctFree, bpool, ccsid);
				}catch  (DSOEException e)
				{
					String err = e.getLocalizedMessage();
					if(DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())  DBCUIUtil.infoLogTrace (className, "run", "Failed to create Tablespace: "+ tbspName);
					// an already existing tablespace counts as success
					if (err.contains("SQLCODE=-601, SQLSTATE=42710,"))
					{
						succeeded = true;
					}
					else throw e;
				}
				
				if(DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())  DBCUIUtil.infoLogTrace (className, "run", "Succeeded to create a tablespace");
			}
			// Reached only when creation did not throw; a DSOEException skips it and goes straight
			// to the catch.
			resetSQLID();
			
			// On a fresh creation, message 99010117 is loaded; if loading fails, the failure is
			// only logged and msg stays empty.
			if (!succeeded)
			{
				DBCFGMessage message = new DBCFGMessage("99010117", new String[]{tbspName});
				String msg="";
				try {
					msg = ResourceReader.getResource(message);
				} catch (ResourceReaderException ex) {
					if(DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())  DBCUIUtil.exceptionLogTrace (ex, className, "run", "Failed to load message for 99010117");
				}
				
				// A cancel seen at this point returns with succeeded still false, after the
				// tablespace was created.
				if (isCanceled()) 
				{
					return;
				}
				succeeded = true;
			}
			
		}
		catch (DSOEException e)
		{
			if(DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())  DBCUIUtil.infoLogTrace (className, "run", "Failed to create tablespace "+ tbspName);
			// error resets the SQLID if it was set.
			error(e);
		}
		if (DBCUIUtil.isTraceEnabled())
		{
			DBCUIUtil.simpleExit(className, "run");
		}
	}
	
	/**
	 * Returns the flag that run sets, so it is only meaningful once run has finished.
	 */
	public boolean isSucceeded() {
		return this.succeeded;
	}
}
