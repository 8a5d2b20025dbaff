/*
 * Holds the catalog-style attributes of one index: table and index identity, unique rule,
 * clustering, leaf and level counts, cardinalities, page size and the ordered key column numbers
 * with their orderings. Most accessors store values unchanged. The exceptions are setIndextype and
 * setPgsize, which replace values outside their accepted sets with a default and emit a warning
 * only when tracing is on. The column number and ordering lists are created empty and returned
 * directly, so callers fill them in place.
 */
package com.ibm.datatools.dsoe.wia.wia;

import com.ibm.datatools.dsoe.wia.util.WIATraceLogger;

import java.util.ArrayList;
import java.util.List;

class WIAIndex
{
	private static final String className = WIAIndex.class.getName();

	private String tbcreator;
	private String tbname;
	private String ixcreator;
	private String ixname;
	private String enable;
	private String mode;

	String getUniquerule()
	{
		return uniquerule;
	}

	void setUniquerule(String uniquerule)
	{
		this.uniquerule = uniquerule;
	}

	String getClustering()
	{
		return clustering;
	}

	void setClustering(String clustering)
	{
		this.clustering = clustering;
	}

	double getClusterratiof()
	{
		return clusterratiof;
	}

	void setClusterratiof(double clusterratiof)
	{
		this.clusterratiof = clusterratiof;
	}

	private String uniquerule;
	private int colcount;
	private String clustering;
	private int nleaf;
	private int nlevels;
	private String indextype; // VI_INDEXTYPE

	private int pgsize; // VI_PGSIZE

	private double firstkeycardf;
	private double fullkeycardf;
	private double clusterratiof;

	private String padded;

	int getColcount()
	{
		return colcount;
	}

	void setColcount(int colcount)
	{
		this.colcount = colcount;
	}

	private ArrayList<Integer> colnos = new ArrayList<Integer>();

	/**
	 * Returns the internal list itself, so additions by the caller change this index's key
	 * columns.
	 */
	List<Integer> getColnos()
	{
		return colnos;
	}

	String getEnable()
	{
		return enable;
	}

	void setEnable(String enable)
	{
		this.enable = enable;
	}

	double getFirstkeycardf()
	{
		return firstkeycardf;
	}

	void setFirstkeycardf(double firstkeycardf)
	{
		this.firstkeycardf = firstkeycardf;
	}

	double getFullkeycardf()
	{
		return fullkeycardf;
	}

	void setFullkeycardf(double fullkeycardf)
	{
		this.fullkeycardf = fullkeycardf;
	}

	String getIndextype()
	{
		return indextype;
	}

	/**
	 * Anything other than "2" or "D", including null, is stored as "2"; for example "X" becomes
	 * "2", while "D" is kept.
	 */
	void setIndextype(String indextype)
	{
		String methodName = "setIndextype";
		if (!"2".equals(indextype) && !"D".equals(indextype))
		{
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceEntry(className, methodName, "WARNING: VI_INDEXTYPE="
																														+ indextype
																														+ " is not valid, valid vlues: '2' or 'D'");
			this.indextype = "2";
		}
		else
			this.indextype = indextype;
	}

	String getIxcreator()
	{
		return ixcreator;
	}

	void setIxcreator(String ixcreator)
	{
		this.ixcreator = ixcreator;
	}

	String getIxname()
	{
		return ixname;
	}

	void setIxname(String ixname)
	{
		this.ixname = ixname;
	}

	String getMode()
	{
		return mode;
	}

	void setMode(String mode)
	{
		this.mode = mode;
	}

	int getNleaf()
	{
		return nleaf;
	}

	void setNleaf(int nleaf)
	{
		this.nleaf = nleaf;
	}

	int getNlevels()
	{
		return nlevels;
	}

	void setNlevels(int nlevels)
	{
		this.nlevels = nlevels;
	}

	/**
	 * Returns the internal list for in-place filling, like getColnos.
	 */
	List<String> getOrderings()
	{
		return orderings;
	}

	String getPadded()
	{
		return padded;
	}

	void setPadded(String padded)
	{
		this.padded = padded;
	}

	int getPgsize()
	{
		return pgsize;
	}

	/**
	 * Only 4, 8, 16 and 32 are kept; any other value, such as 0 or 12, is stored as 4.
	 */
	void setPgsize(int pgsize)
	{
		if (pgsize != 4 && pgsize != 8 && pgsize != 16 && pgsize != 32)
		{
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceEntry(className, "setPgsize", "WARNING: VI_PGSIZE="
																														+ pgsize
																														+ " is not valid, valid vlues: 4, 8, 16, or 32");
			pgsize = 4;
		}
		this.pgsize = pgsize;
	}

	String getTbcreator()
	{
		return tbcreator;
	}

	void setTbcreator(String tbcreator)
	{
		this.tbcreator = tbcreator;
	}

	String getTbname()
	{
		return tbname;
	}

	void setTbname(String tbname)
	{
		this.tbname = tbname;
	}

	private ArrayList<String> orderings = new ArrayList<String>();

	private String type;

	String getType()
	{
		return type;
	}

	void setType(String type)
	{
		this.type = type;
	}
}
