/*
 * Plain holder for one stored configuration: its name, database product and version, and a list of
 * natures that ServerProfileReader fills and ServerProfileWriter walks to produce table rows.
 */
package com.ibm.datatools.server.profile.framework.ui.configrepository;

import com.ibm.datatools.server.profile.framework.core.model.IServerProfileNature;

import java.util.ArrayList;
import java.util.List;

public class ServerProfileConfiguration {
	private String name;				//config name
	private String dbProduct;			//database product (IDS)
	private String dbVersion;			//database version (11)

	private List<IServerProfileNature> natures;
	
	/**
	 * The no-argument form leaves name, product and version null; the reader sets them right after
	 * creating it.
	 */
	public ServerProfileConfiguration() {
		this.natures = new ArrayList<IServerProfileNature>();
	}
	
	public ServerProfileConfiguration(String name, String dbProduct, String dbVersion) {
		this(name, dbProduct, dbVersion, new ArrayList<IServerProfileNature>());
	}
	
	public ServerProfileConfiguration(String name, String dbProduct, String dbVersion, List<IServerProfileNature> natures) {
		this.name = name;
		this.dbProduct = dbProduct;
		this.dbVersion = dbVersion;
		// The given list is kept as is, not copied, so the caller and this object share it.
		this.setNatures(natures);
	}
	
	public String getName() {
		return name;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public String getDbVersion() {
		return dbVersion;
	}

	public void setDbVersion(String dbVersion) {
		this.dbVersion = dbVersion;
	}
	
	public void setNatures(List<IServerProfileNature> natures) {
		this.natures = natures;
	}
	
	/**
	 * Returns the live list; callers such as the reader and ConfigRepositoryUtil add to it
	 * directly.
	 */
	public List<IServerProfileNature> getNatures() {
		return natures;
	}

	public String getDbProduct() {
		return dbProduct;
	}

	public void setDbProduct(String dbProduct) {
		this.dbProduct = dbProduct;
	}
}
