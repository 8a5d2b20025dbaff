/*
 * Describes the read-only view CV5000_SMTPNOTIFICATION for the base view DAO and adds accessors
 * that decrypt the stored mail user ID and password. The qualified name is built from a schema
 * that must be set first, and getCompatViewName throws IllegalStateException while it is null.
 * getUserID and getPassword read the raw bytes of the current row through getBytes, keyed by the
 * enum constant's name, and pass them to PECrypt.decrypt.
 */
package com.ibm.datatools.perf.repository.api.config.impl.compatibilitymode;

import com.ibm.datatools.perf.repository.RsApiTracer;
import com.ibm.datatools.perf.repository.api.exceptions.RSConfigException;
import com.ibm.db2pm.server.config.PECrypt;

/**
 * Represents view CV5000_SMTPNOTIFICATION.
 * Can be used to read values from. Do not use to save!
 *
 */
public class SmtpnotificatiionIViewDAO extends AbstractCViewDAO {
	
	private static final String COPYRIGHT = "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
	"5724-Y94\n" + " Copyright IBM Corp. 2011 All Rights Reserved.\n" + //$NON-NLS-1$
	"US Government Users Restricted Rights - Use, duplication or\n" + //$NON-NLS-1$
	"disclosure restricted by GSA ADP Schedule Contract with\n" + //$NON-NLS-1$
	"IBM Corp."; //$NON-NLS-1$

	/**
	 * Constant names are used verbatim as column keys via toString, so renaming a constant changes
	 * which column is read.
	 */
	public static enum COLUMN_NAMES {SN_NOTLISTID, 
									SN_MAILHEADER,
									SN_MAILUSERID,
									SN_MAILPASSWORD,
									SN_TEST,
									SN_MAILFROM};
	
	private String schemaName = null;

	private static final String COMPAT_VIEW_NAME = "CV5000_SMTPNOTIFICATION"; //$NON-NLS-1$
	private static final RsApiTracer tracer = RsApiTracer.getTracer(SmtpnotificatiionIViewDAO.class);

	@Override
	protected String getCompatViewName() {
		if (schemaName == null) {
			throw new IllegalStateException("Schema not set."); //$NON-NLS-1$
		}
		return new StringBuilder(schemaName).append(".").append(COMPAT_VIEW_NAME).toString(); //$NON-NLS-1$
	}

	@Override
	protected RsApiTracer getTracer() {
		return tracer;
	}

	@Override
	public void setSchemaName(String schemaName) throws UnsupportedOperationException {
		this.schemaName = schemaName;
	}
	
	//###### decrypted data ########
	
	/**
	 * @return decrypted user id
	 * @throws RSConfigException 
	 * @throws IllegalStateException 
	 */
	public String getUserID() throws RSConfigException, IllegalStateException {
		byte[] userIDCrypted = getBytes(COLUMN_NAMES.SN_MAILUSERID.toString());
		// A null column value yields null rather than being passed to decryption.
		if (userIDCrypted != null) {
			return PECrypt.decrypt(userIDCrypted);
		} else {
			return null;
		}
	}

	/**
	 * @return decrypted password
	 * @throws RSConfigException 
	 * @throws IllegalStateException 
	 */
	public String getPassword() throws RSConfigException, IllegalStateException {
		// Uses the same null handling as getUserID, and the reused local variable name holds the
		// encrypted password bytes here.
		byte[] userIDCrypted = getBytes(COLUMN_NAMES.SN_MAILPASSWORD.toString());
		if (userIDCrypted != null) {
			return PECrypt.decrypt(userIDCrypted);
		} else {
			return null;
		}
	}
	
	@Override
	public String getSchemaName() {
		return schemaName;
	}

}
