/*
 * Holds the description of one index: its owning table and name, column numbers with their
 * orderings, uniqueness, clustering, tree shape and cardinality statistics. Each setter stores its
 * value as given except setIndextype, which accepts only "2" or "D" and otherwise falls back to
 * "2". Array fields are kept by reference, so a caller that later changes an array it passed in
 * also changes this index.
 */
package com.ibm.datatools.dsoe.wia.wia;

import com.ibm.datatools.dsoe.wia.util.WIATraceLogger;

class WIAIndex {

	/**
	 * Class name passed to the trace logger as the source of the index type warning.
	 */
	private static final String	className		= WIAIndex.class.getName();

	private String				tbcreator;

	private String				tbname;

	private String				ixcreator;

	private String				ixname;

	private String				enable;

	private String				mode;

	private String				uniquerule;

	/**
	 * Set on its own and not derived from colnos; keeping the count and the array consistent is up
	 * to the caller.
	 */
	private int					colcount;

	private String				clustering;

	private int					nleaf;

	private int					nlevels;

	private String				indextype;

	private int					pgsize;

	private double				firstkeycardf;

	private double				fullkeycardf;

	private double				clusterratiof;

	private String				padded;

	private int[]				colnos;

	private String[]			orderings;

	private String type;

	String getClustering() {
		return clustering;
	}

	void setClustering(String clustering) {
		this.clustering = clustering;
	}

	double getClusterratiof() {
		return clusterratiof;
	}

	void setClusterratiof(double clusterratiof) {
		this.clusterratiof = clusterratiof;
	}

	int getColcount() {
		return colcount;
	}

	void setColcount(int colcount) {
		this.colcount = colcount;
	}

	int[] getColnos() {
		return colnos;
	}

	void setColnos(int[] colnos) {
		this.colnos = colnos;
	}

	String getEnable() {
		return enable;
	}

	void setEnable(String enable) {
		this.enable = enable;
	}

	double getFirstkeycardf() {
		return firstkeycardf;
	}

	void setFirstkeycardf(double firstkeycardf) {
		this.firstkeycardf = firstkeycardf;
	}

	double getFullkeycardf() {
		return fullkeycardf;
	}

	void setFullkeycardf(double fullkeycardf) {
		this.fullkeycardf = fullkeycardf;
	}

	String getIndextype() {
		return indextype;
	}

	void setIndextype(String indextype) {
		String methodName = "setIndextype";

		// Any other value is replaced by "2", and that includes null, because equals on a literal
		// returns false for null; for example "X" is stored as "2", while "D" is kept.
		if (!"2".equals(indextype) && !"D".equals(indextype)) {
			// The warning is built and written only when tracing is on, but the replacement
			// happens either way.
			if (WIATraceLogger.isTraceEnabled()) {
				String msg = "WARNING: VI_INDEXTYPE=" + indextype
						+ " is not valid, valid vlues: '2' or 'D'";
				WIATraceLogger.traceEntry(className, methodName, msg);
			}
			this.indextype = "2";
		} else {
			this.indextype = indextype;
		}
	}

	String getIxcreator() {
		return ixcreator;
	}

	void setIxcreator(String ixcreator) {
		this.ixcreator = ixcreator;
	}

	String getIxname() {
		return ixname;
	}

	void setIxname(String ixname) {
		this.ixname = ixname;
	}

	String getMode() {
		return mode;
	}

	void setMode(String mode) {
		this.mode = mode;
	}

	int getNleaf() {
		return nleaf;
	}

	void setNleaf(int nleaf) {
		this.nleaf = nleaf;
	}

	int getNlevels() {
		return nlevels;
	}

	void setNlevels(int nlevels) {
		this.nlevels = nlevels;
	}

	String[] getOrderings() {
		return orderings;
	}

	void setOrderings(String[] orderings) {
		this.orderings = orderings;
	}

	String getPadded() {
		return padded;
	}

	void setPadded(String padded) {
		this.padded = padded;
	}

	int getPgsize() {
		return pgsize;
	}

	void setPgsize(int pgsize) {
		this.pgsize = pgsize;
	}

	String getTbcreator() {
		return tbcreator;
	}

	void setTbcreator(String tbcreator) {
		this.tbcreator = tbcreator;
	}

	String getTbname() {
		return tbname;
	}

	void setTbname(String tbname) {
		this.tbname = tbname;
	}

	String getUniquerule() {
		return uniquerule;
	}

	void setUniquerule(String uniquerule) {
		this.uniquerule = uniquerule;
	}

	String getType() {
		return type;
	}

	void setType(String type) {
		this.type = type;
	}

}
