/*
 * A plain holder of build and bind settings: fourteen string options and five boolean flags, each
 * read and written through its own getter and setter. Setters store what they are given with no
 * check or copy, and nothing in the class reads one option to derive another.
 */
package com.ibm.datatools.db2.routines.deploy;

/**
 * The advanced build options a deploy applies to the routines it builds (z/OS build utility,
 * collection, WLM environment, compile, link and bind options; fenced, for debug ...).
 */
public class AdvancedOptions {

	/**
	 * Every string option starts as an empty string, so a getter returns "" rather than null until
	 * a setter stores something else, null included.
	 */
	private String precompileOptions = "";
	private String compileOptions = "";
	private String compileTestOptions = "";
	private String prelinkOptions = "";
	private String linkOptions = "";
	private String bindOptions = "";
	private String runTimeOptions = "";
	private String runTimeTestOptions = "";
	/**
	 * Root package, collection ID, WLM environment, build utility, build owner and external
	 * security are kept as raw strings; no format is checked here.
	 */
	private String rootPackage = "";
	private String collectionID = "";
	private String wlmEnvironment = "";
	private String buildUtility = "";
	private String buildOwner = "";
	private String externalSecurity = "";
	/**
	 * Boolean flags start false, as Java fields do, until set.
	 */
	private boolean fenced;
	private boolean useDSN;
	private boolean forDebug;
	private boolean verbose;
	private boolean stayResident;

	/**
	 * Getters return the stored reference as is; a caller that needs to tell "unset" from "set to
	 * empty" cannot, since both give "".
	 */
	public String getPrecompileOptions() {
		return precompileOptions;
	}

	public void setPrecompileOptions(String precompileOptions) {
		this.precompileOptions = precompileOptions;
	}

	public String getCompileOptions() {
		return compileOptions;
	}

	public void setCompileOptions(String compileOptions) {
		this.compileOptions = compileOptions;
	}

	public String getCompileTestOptions() {
		return compileTestOptions;
	}

	public void setCompileTestOptions(String compileTestOptions) {
		this.compileTestOptions = compileTestOptions;
	}

	public String getPrelinkOptions() {
		return prelinkOptions;
	}

	public void setPrelinkOptions(String prelinkOptions) {
		this.prelinkOptions = prelinkOptions;
	}

	public String getLinkOptions() {
		return linkOptions;
	}

	public void setLinkOptions(String linkOptions) {
		this.linkOptions = linkOptions;
	}

	public String getBindOptions() {
		return bindOptions;
	}

	public void setBindOptions(String bindOptions) {
		this.bindOptions = bindOptions;
	}

	/**
	 * The run-time and test variants are separate fields; setting one leaves the other unchanged.
	 */
	public String getRunTimeOptions() {
		return runTimeOptions;
	}

	public void setRunTimeOptions(String runTimeOptions) {
		this.runTimeOptions = runTimeOptions;
	}

	public String getRunTimeTestOptions() {
		return runTimeTestOptions;
	}

	public void setRunTimeTestOptions(String runTimeTestOptions) {
		this.runTimeTestOptions = runTimeTestOptions;
	}

	public String getRootPackage() {
		return rootPackage;
	}

	public void setRootPackage(String rootPackage) {
		this.rootPackage = rootPackage;
	}

	public String getCollectionID() {
		return collectionID;
	}

	public void setCollectionID(String collectionID) {
		this.collectionID = collectionID;
	}

	public String getWlmEnvironment() {
		return wlmEnvironment;
	}

	public void setWlmEnvironment(String wlmEnvironment) {
		this.wlmEnvironment = wlmEnvironment;
	}

	public String getBuildUtility() {
		return buildUtility;
	}

	public void setBuildUtility(String buildUtility) {
		this.buildUtility = buildUtility;
	}

	public String getBuildOwner() {
		return buildOwner;
	}

	public void setBuildOwner(String buildOwner) {
		this.buildOwner = buildOwner;
	}

	public String getExternalSecurity() {
		return externalSecurity;
	}

	public void setExternalSecurity(String externalSecurity) {
		this.externalSecurity = externalSecurity;
	}

	/**
	 * The flags are independent: setting forDebug, for instance, does not change fenced or
	 * verbose.
	 */
	public boolean isFenced() {
		return fenced;
	}

	public void setFenced(boolean fenced) {
		this.fenced = fenced;
	}

	public boolean isUseDSN() {
		return useDSN;
	}

	public void setUseDSN(boolean useDSN) {
		this.useDSN = useDSN;
	}

	public boolean isForDebug() {
		return forDebug;
	}

	public void setForDebug(boolean forDebug) {
		this.forDebug = forDebug;
	}

	public boolean isVerbose() {
		return verbose;
	}

	public void setVerbose(boolean verbose) {
		this.verbose = verbose;
	}

	/**
	 * stayResident, like every flag, keeps its last set value for the life of this object.
	 */
	public boolean isStayResident() {
		return stayResident;
	}

	public void setStayResident(boolean stayResident) {
		this.stayResident = stayResident;
	}

}
