/*
 * Extends the LUW wrapper model with one table of options that the setter stores as given, without
 * copying.
 */
package com.ibm.datatools.db2.luw.serverdiscovery.ui.uimodels;

import com.ibm.db.models.db2.luw.impl.LUWWrapperImpl;

import java.util.Hashtable;

public class UIWrapper extends LUWWrapperImpl {

	private static final long serialVersionUID = 1L;

	private Hashtable opts;

	public void setOpts(Hashtable h) {
		this.opts = h;
	}

	public Hashtable getOpts() {
		return opts;
	}

}
