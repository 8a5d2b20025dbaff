/*
 * Creates a table space on a background thread for a configuration wizard page. One constructor
 * takes a tablespace dialog, the other takes every option as a string and parses the numbers. run
 * checks the buffer pool for the page size, switches to the given SQLID, creates a LOB table space
 * when size is 32 and a regular one otherwise, then resets the SQLID and sets succeeded. Failures
 * are mapped to user-action message 17020156 and reported through error; callers read the outcome
 * with isSucceeded after the thread finishes.
 */
package com.ibm.datatools.dsoe.dbconfig.ui.configwizard;

import com.ibm.datatools.dsoe.common.admin.TableManager;
import com.ibm.datatools.dsoe.common.admin.exception.DBCFGExceptionConstants;
import com.ibm.datatools.dsoe.common.admin.exception.DBCFGExceptionMapper;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.dbconfig.ui.DBCResource;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.dbconfig.ui.dialogs.CreateTablespaceDialog;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCFGMessage;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCUIUtil;
import com.ibm.datatools.dsoe.dbconfig.ui.util.ResourceReader;
import com.ibm.datatools.dsoe.dbconfig.ui.util.ResourceReaderException;

import java.util.Properties;

public class CreateTSThread extends SubsystemThread {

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
	 * True after a creation, or when the table space already exists.
	 */
	boolean succeeded = false;

	/**
	 * Leaves dbName, tbspName, storage and ccsid null and the quantities zero; run then takes the
	 * buffer pool from the dialog because bpool is null.
	 */
	public CreateTSThread(Subsystem subsystem, ConfigWizardPage page, String sqlid,
			CreateTablespaceDialog dialog, int size) {
		this.setName("Create Tablespace Thread");
		this.dialog = dialog;
		this.subsystem = subsystem;
		this.page = page;
		this.sqlid = sqlid;
		this.size = size;
	}

	public CreateTSThread(Subsystem subsystem, ConfigWizardPage page, String sqlid, String dbName,
			String tbspName, String priqty, String secqty, String bpool, String fpage, String pctfree,
			String segsize, String storGroup, String encoding, int size) {
		this.setName("Create Tablespace Thread");
		this.subsystem = subsystem;
		this.page = page;
		this.sqlid = sqlid;
		this.size = size;
		this.dbName = dbName;
		this.tbspName = tbspName;
		this.bpool = bpool;
		// A parse failure is only traced, leaving later fields at their defaults: with secqty
		// "abc", priqty is set but secqty, the free-space values, storage and ccsid stay zero or
		// null.
		try {
			this.priqty = Integer.parseInt(priqty);
			this.secqty = Integer.parseInt(secqty);
			// "N/A" zeroes free page, percent free and segment size without parsing pctfree or
			// segsize.
			if (fpage.equalsIgnoreCase("N/A")) {
				this.freePage = 0;
				this.pctFree = 0;
				this.segSize = 0;
			} else {
				this.freePage = Integer.parseInt(fpage);
				this.pctFree = Integer.parseInt(pctfree);
				this.segSize = Integer.parseInt(segsize);
			}
			this.storage = storGroup;
			this.ccsid = encoding;
		} catch (Exception ex) {
			if (Tracer.isEnabled()) {
				Tracer.exception(0, "CreateTSThread", "CreateTSThread(......)", ex);
			}
		}

	}

	public void run() {
		if (DBCUIUtil.isTraceEnabled())
			DBCUIUtil.simpleEntry(className, "run");

		try {
			if (DBCUIUtil.isTraceEnabled()) {
				DBCUIUtil.traceOnly(
						className,
						"run",
						" thread params : subsystem =" + subsystem + "; tbspname = " + tbspName
								+ "; dbname " + dbName + "; buffer pool = " + bpool + "; sqlid= "
								+ sqlid);
				DBCUIUtil.traceOnly(className, "run", "Show the progress bar");
			}

			// A buffer pool passed to the constructor wins; only a null one is taken from the
			// dialog.
			if (bpool == null) {
				bpool = dialog.getBp();
			}
			checkBP(size, bpool);
			setSQLID(sqlid);
			// The LOB path uses storage group, quantities and buffer pool only; segment size, free
			// space and CCSID are not passed.
			if (size == 32) {

				if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
					DBCUIUtil.infoLogTrace(className, "run", "Begin to create a lob tablespace");
				}
				TableManager.createLOBTS(subsystem.getConnection(), dbName, tbspName, storage,
						priqty, secqty, bpool);
				if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
					DBCUIUtil.infoLogTrace(className, "run", "Succeeded to create a lob tablespace");
				}
			} else {

				if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
					DBCUIUtil.infoLogTrace(className, "run", "Begin to create a tablespace");
				}

				try {
					TableManager.createTS(subsystem.getConnection(), dbName, tbspName, segSize,
							storage, priqty, secqty, freePage, pctFree, bpool, ccsid);
				} catch (DSOEException e) {
					String err = e.getLocalizedMessage();
					if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
						DBCUIUtil.infoLogTrace(className, "run",
								"Failed to create Tablespace: " + tbspName);
					}
					// if the TS already exists, continue configuring the component
					if (err.contains("SQLCODE=-601, SQLSTATE=42710,")) {
						// Setting succeeded here also skips the success-message block below.
						succeeded = true;
					} else
						throw e;
				}
				if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
					DBCUIUtil.infoLogTrace(className, "run", "Succeeded to create a tablespace");
				}
			}
			// When an exception is thrown, error() in the catch resets the SQLID instead.
			resetSQLID();

			// If the run is canceled here, it returns with succeeded still false and without the
			// exit trace.
			if (!succeeded) {
				DBCFGMessage oscMsg = new DBCFGMessage("99010117", new String[] { tbspName });

				String msg = "";
				try {
					msg = ResourceReader.getResource(oscMsg);
				} catch (ResourceReaderException e) {
					if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
						DBCUIUtil.exceptionLogTrace(e, className, "run",
								"Failed to load message for 99010117");
				}

				if (isCanceled()) {
					return;
				}
				succeeded = true;
			}

		} catch (DSOEException e) {
			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
				DBCUIUtil.infoLogTrace(className, "run",
						"Failed to create tablespace " + tbspName);

			// Any DSOEException, including one from checkBP or setSQLID, ends here with succeeded
			// false, and error reports it under the create-tablespace dialog title.
			Properties prop = DBCFGExceptionMapper.addUserActionMessage("17020156");
			prop.put("DESCRIPTION_TOKEN_0",
					DBCFGExceptionConstants.DESCRIPTION_TABLE_SPACE);
			DSOEException ex = DBCFGExceptionMapper.mapException(e, prop);
			error(ex, DBCResource.getText("CREATETS_DLG_TITLE"));
		}

		if (DBCUIUtil.isTraceEnabled())
			DBCUIUtil.simpleExit(className, "run");
	}

	public boolean isSucceeded() {
		return succeeded;
	}

}
