package com.ibm.datatools.dsoe.ui.tunesql.zos;

import com.ibm.datatools.dsoe.common.da.IConnectionProvider;
import com.ibm.datatools.dsoe.ui.project.IContext;
import com.ibm.datatools.dsoe.ui.project.model.IVersion;
import com.ibm.datatools.dsoe.ui.tunesql.AbstractVPHEvent;

import java.util.Properties;

/**
 * 
 * Event class for zos VPH
 * 
 */
public class VPHEvent extends AbstractVPHEvent {
    /**
     * Constructor.
     * 
     * @param connProvider
     * @param vphProperties
     * @param version
     * @param ctx
     */
	public VPHEvent(IConnectionProvider connProvider, Properties vphProperties, IVersion version,IContext ctx) {
		super(connProvider, vphProperties, version, ctx);
	}

	/*
	 * @see com.ibm.datatools.dsoe.ui.tunesql.AbstractVPHEvent#getSQLID()
	 */
	public String getSQLID(){
		// Returns null when the VPH properties have no "SQLID" entry. The key is matched exactly,
		// including case, as java.util.Properties does.
		return getVPHProperties().getProperty("SQLID");
	}
}
