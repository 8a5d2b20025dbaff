/*
 * Resolves argument-type text codes to a fixed set of shared ArgumentType constants, each of which
 * keeps its label for toString. getType walks one long else-if chain, trimming the input and
 * matching it exactly, case included, against each label. A few branches also accept a second
 * spelling. A null input gives null, and anything unmatched gives OTHERS. Every label is distinct,
 * so the order of the branches changes only how many comparisons run, not the result.
 */
package com.ibm.datatools.dsoe.explain.luw.constants;

/**
 * 
 * This class defines the type for <Argument>
 *
 */
public class ArgumentType extends ExplainDataType {
	
	/**
	 * Each constant's label is both what toString returns and the exact text getType matches. A
	 * new constant also needs its own branch in getType; without one, its text resolves to OTHERS.
	 */
	public static final ArgumentType AGGMODE 	= new ArgumentType("AGGMODE");
	public static final ArgumentType BITFLTR 	= new ArgumentType("BITFLTR");
	public static final ArgumentType BLDLEVEL 	= new ArgumentType("BLDLEVEL");
	public static final ArgumentType BLKLOCK 	= new ArgumentType("BLKLOCK");
	public static final ArgumentType CSERQY 	= new ArgumentType("CSERQY");
	public static final ArgumentType CSETEMP 	= new ArgumentType("CSETEMP");
	public static final ArgumentType DIRECT 	= new ArgumentType("DIRECT");
	public static final ArgumentType DPESTFLG 	= new ArgumentType("DPESTFLG");
	public static final ArgumentType DPLSTPRT 	= new ArgumentType("DPLSTPRT");
	public static final ArgumentType DPNUMPRT 	= new ArgumentType("DPNUMPRT");
	public static final ArgumentType DSTSEVER 	= new ArgumentType("DSTSEVER");
	public static final ArgumentType DUPLWARN 	= new ArgumentType("DUPLWARN");
	public static final ArgumentType EARLYOUT 	= new ArgumentType("EARLYOUT");
	public static final ArgumentType ENVVAR 	= new ArgumentType("ENVVAR");
	public static final ArgumentType ERRTOL 	= new ArgumentType("ERRTOL");
	public static final ArgumentType FETCHMAX 	= new ArgumentType("FETCHMAX");
	public static final ArgumentType GREEDY 	= new ArgumentType("GREEDY");
	public static final ArgumentType GLOBLOCK 	= new ArgumentType("GLOBLOCK");
	
	public static final ArgumentType GROUPBYC 	= new ArgumentType("GROUPBYC");
	public static final ArgumentType GROUPBYN 	= new ArgumentType("GROUPBYN");
	public static final ArgumentType GROUPBYR 	= new ArgumentType("GROUPBYR");
	public static final ArgumentType HASHCODE 	= new ArgumentType("HASHCODE");
	public static final ArgumentType HEAPUSE 	= new ArgumentType("HEAPUSE");
	public static final ArgumentType INNERCOL 	= new ArgumentType("INNERCOL");
	public static final ArgumentType INPUTXID 	= new ArgumentType("INPUTXID");
	public static final ArgumentType ISCANMAX 	= new ArgumentType("ISCANMAX");
	
	/**
	 * The label has one inner space. trim strips only the ends, so "JN  INPUT" with two spaces, or
	 * "JN_INPUT" with an underscore, does not match it.
	 */
	public static final ArgumentType JN_INPUT 	= new ArgumentType("JN INPUT");
	/**
	 * These are plain Strings kept next to JN_INPUT. getType neither checks nor returns them.
	 */
	public static final String JN_INPUT_Value1 = "INNER";
	public static final String JN_INPUT_Value2 = "OUTER";
	
    public static final ArgumentType LISTENER 	= new ArgumentType("LISTENER");
	public static final ArgumentType MAXPAGES 	= new ArgumentType("MAXPAGES");
	public static final ArgumentType MAXRIDS 	= new ArgumentType("MAXRIDS");
	public static final ArgumentType NUMROWS 	= new ArgumentType("NUMROWS");
	public static final ArgumentType ONEFETCH 	= new ArgumentType("ONEFETCH");
	public static final ArgumentType OUTERCOL 	= new ArgumentType("OUTERCOL");
	public static final ArgumentType OUTERJN 	= new ArgumentType("OUTERJN");
	public static final ArgumentType PARTCOLS 	= new ArgumentType("PARTCOLS");
	public static final ArgumentType PREFETCH 	= new ArgumentType("PREFETCH");
	/**
	 * The field name and the label differ: the constant is STARJOIN, but its label, and the only
	 * text getType accepts for it, is "STARJN".
	 */
	public static final ArgumentType STARJOIN 	= new ArgumentType("STARJN");
	public static final ArgumentType REOPT 		= new ArgumentType("REOPT");
	public static final ArgumentType RMTQTXT 	= new ArgumentType("RMTQTXT");
	public static final ArgumentType RNG_PROD 	= new ArgumentType("RNG_PROD");
	public static final ArgumentType ROWLOCK 	= new ArgumentType("ROWLOCK");
	public static final ArgumentType ROWWIDTH 	= new ArgumentType("ROWWIDTH");
	public static final ArgumentType RSUFFIX 	= new ArgumentType("RSUFFIX");
	public static final ArgumentType SCANDIR 	= new ArgumentType("SCANDIR");
	public static final ArgumentType SCANGRAN 	= new ArgumentType("SCANGRAN");
	public static final ArgumentType SCANTYPE 	= new ArgumentType("SCANTYPE");
	public static final ArgumentType SCANUNIT 	= new ArgumentType("SCANUNIT");
	public static final ArgumentType SHARED 	= new ArgumentType("SHARED");
	public static final ArgumentType SLOWMAT 	= new ArgumentType("SLOWMAT");
	public static final ArgumentType SNGLPROD 	= new ArgumentType("SNGLPROD");
	public static final ArgumentType SORTKEY 	= new ArgumentType("SORTKEY");
	public static final ArgumentType SORTTYPE 	= new ArgumentType("SORTTYPE");
	public static final ArgumentType SRCSEVER 	= new ArgumentType("SRCSEVER");
	public static final ArgumentType SPILLED 	= new ArgumentType("SPILLED");
	public static final ArgumentType SQLCA 		= new ArgumentType("SQLCA");
	public static final ArgumentType STMTHEAP 	= new ArgumentType("STMTHEAP");
	public static final ArgumentType STREAM 	= new ArgumentType("STREAM");
	public static final ArgumentType TABLOCK 	= new ArgumentType("TABLOCK");
	public static final ArgumentType TBISOLVL 	= new ArgumentType("TBISOLVL");
	public static final ArgumentType TEMPSIZE 	= new ArgumentType("TEMPSIZE");
	public static final ArgumentType TQDEGREE 	= new ArgumentType("TQDEGREE");
	public static final ArgumentType TQMERGE 	= new ArgumentType("TQMERGE");
	public static final ArgumentType TQREAD 	= new ArgumentType("TQREAD");
	public static final ArgumentType TQSEND 	= new ArgumentType("TQSEND");
	/**
	 * Like JN INPUT, this label contains a single inner space that the input must reproduce
	 * exactly.
	 */
	public static final ArgumentType TQ_TYPE 	= new ArgumentType("TQ TYPE");
	public static final ArgumentType TRUNCTQ 	= new ArgumentType("TRUNCTQ");
	public static final ArgumentType TRUNCSRT 	= new ArgumentType("TRUNCSRT");
	public static final ArgumentType UNIQUE 	= new ArgumentType("UNIQUE");
	public static final ArgumentType UNIQKEY 	= new ArgumentType("UNIQKEY");
	public static final ArgumentType VOLATILE 	= new ArgumentType("VOLATILE");
	public static final ArgumentType XDFOUT 	= new ArgumentType("XDFOUT");
	public static final ArgumentType XLOGID 	= new ArgumentType("XLOGID");
	public static final ArgumentType XPATH 		= new ArgumentType("XPATH");
	public static final ArgumentType XPHYID 	= new ArgumentType("XPHYID");

	/**
	 * DERIVCOL is the last label tested before the fallback.
	 */
	public static final ArgumentType DERIVCOL 	= new ArgumentType("DERIVCOL");
	
	/**
	 * The fallback's label is "OTHERS", so toString on a fallback result cannot give back the
	 * unmatched text. A caller that needs that text must keep its own copy.
	 */
	public static final ArgumentType OTHERS 	= new ArgumentType("OTHERS");
	
	/**
	 * The constructor is private, so only the constants declared here exist, and getType results
	 * can be compared by reference.
	 */
	private ArgumentType(String type)
	{
		super(type);
	}
	
	/**
	 * Returns the constant whose label equals the trimmed input. trim runs again in every branch,
	 * so an unmatched string is trimmed once per label before it reaches OTHERS. Two branches
	 * accept an extra spelling besides the constant's own label.
	 */
	public static ArgumentType getType(String typeDesc)
	{
		// A null input gives null rather than OTHERS, so callers must check for null before they
		// call toString.
		if(typeDesc == null)
		{
			return null;
		}
		else if(typeDesc.trim().equals("AGGMODE"))
		{
			return ArgumentType.AGGMODE;
		}
		else if(typeDesc.trim().equals("BITFLTR"))
		{
			return ArgumentType.BITFLTR;
		}
		else if((typeDesc.trim().equals("BLD_LEVEL"))||(typeDesc.trim().equals("BLDLEVEL")))
		{
			return ArgumentType.BLDLEVEL;
		}
		else if(typeDesc.trim().equals("BLKLOCK"))
		{
			return ArgumentType.BLKLOCK;
		}
		else if(typeDesc.trim().equals("CSERQY"))
		{
			return ArgumentType.CSERQY;
		}
		else if(typeDesc.trim().equals("CSETEMP"))
		{
			return ArgumentType.CSETEMP;
		}
		else if(typeDesc.trim().equals("DIRECT"))
		{
			return ArgumentType.DIRECT;
		}
		else if(typeDesc.trim().equals("DPESTFLG"))
		{
			return ArgumentType.DPESTFLG;
		}
		else if(typeDesc.trim().equals("DPLSTPRT"))
		{
			return ArgumentType.DPLSTPRT;
		}
		else if(typeDesc.trim().equals("DPNUMPRT"))
		{
			return ArgumentType.DPNUMPRT;
		}
		else if(typeDesc.trim().equals("DSTSEVER"))
		{
			return ArgumentType.DSTSEVER;
		}
		else if(typeDesc.trim().equals("DUPLWARN"))
		{
			return ArgumentType.DUPLWARN;
		}
		else if(typeDesc.trim().equals("EARLYOUT"))
		{
			return ArgumentType.EARLYOUT;
		}
		else if(typeDesc.trim().equals("ENVVAR"))
		{
			return ArgumentType.ENVVAR;
		}
		else if(typeDesc.trim().equals("ERRTOL"))
		{
			return ArgumentType.ERRTOL;
		}
		else if(typeDesc.trim().equals("FETCHMAX"))
		{
			return ArgumentType.FETCHMAX;
		}
		else if(typeDesc.trim().equals("GREEDY"))
		{
			return ArgumentType.GREEDY;
		}
		else if(typeDesc.trim().equals("GLOBLOCK"))
		{
			return ArgumentType.GLOBLOCK;
		}
		else if(typeDesc.trim().equals("GROUPBYC"))
		{
			return ArgumentType.GROUPBYC;
		}
		else if(typeDesc.trim().equals("GROUPBYN"))
		{
			return ArgumentType.GROUPBYN;
		}
		else if(typeDesc.trim().equals("GROUPBYR"))
		{
			return ArgumentType.GROUPBYR;
		}
		else if(typeDesc.trim().equals("HASHCODE"))
		{
			return ArgumentType.HASHCODE;
		}
		else if(typeDesc.trim().equals("HEAPUSE"))
		{
			return ArgumentType.HEAPUSE;
		}
		else if(typeDesc.trim().equals("INNERCOL"))
		{
			return ArgumentType.INNERCOL;
		}
		else if(typeDesc.trim().equals("INPUTXID"))
		{
			return ArgumentType.INPUTXID;
		}
		else if(typeDesc.trim().equals("ISCANMAX"))
		{
			return ArgumentType.ISCANMAX;
		}
		else if(typeDesc.trim().equals("JN INPUT"))
		{
			return ArgumentType.JN_INPUT;
		}
		else if(typeDesc.trim().equals("LISTENER"))
		{
			return ArgumentType.LISTENER;
		}
		else if(typeDesc.trim().equals("MAXPAGES"))
		{
			return ArgumentType.MAXPAGES;
		}
		else if(typeDesc.trim().equals("MAXRIDS"))
		{
			return ArgumentType.MAXRIDS;
		}
		else if(typeDesc.trim().equals("NUMROWS"))
		{
			return ArgumentType.NUMROWS;
		}
		else if(typeDesc.trim().equals("ONEFETCH"))
		{
			return ArgumentType.ONEFETCH;
		}
		else if(typeDesc.trim().equals("OUTERCOL"))
		{
			return ArgumentType.OUTERCOL;
		}
		else if(typeDesc.trim().equals("OUTERJN"))
		{
			return ArgumentType.OUTERJN;
		}
		else if(typeDesc.trim().equals("PARTCOLS"))
		{
			return ArgumentType.PARTCOLS;
		}
		else if(typeDesc.trim().equals("PREFETCH"))
		{
			return ArgumentType.PREFETCH;
		}
		else if(typeDesc.trim().equals("STARJN"))
		{
			return ArgumentType.STARJOIN;
		}
		else if(typeDesc.trim().equals("REOPT"))
		{
			return ArgumentType.REOPT;
		}
		else if((typeDesc.trim().equals("RMTQTEXT"))||(typeDesc.trim().equals("RMTQTXT")))
		{
			return ArgumentType.RMTQTXT;
		}
		else if(typeDesc.trim().equals("RNG_PROD"))
		{
			return ArgumentType.RNG_PROD;
		}
		else if(typeDesc.trim().equals("ROWLOCK"))
		{
			return ArgumentType.ROWLOCK;
		}
		else if(typeDesc.trim().equals("ROWWIDTH"))
		{
			return ArgumentType.ROWWIDTH;
		}
		else if(typeDesc.trim().equals("RSUFFIX"))
		{
			return ArgumentType.RSUFFIX;
		}
		else if(typeDesc.trim().equals("SCANDIR"))
		{
			return ArgumentType.SCANDIR;
		}
		else if(typeDesc.trim().equals("SCANGRAN"))
		{
			return ArgumentType.SCANGRAN;
		}
		else if(typeDesc.trim().equals("SCANTYPE"))
		{
			return ArgumentType.SCANTYPE;
		}
		else if(typeDesc.trim().equals("SCANUNIT"))
		{
			return ArgumentType.SCANUNIT;
		}
		else if(typeDesc.trim().equals("SHARED"))
		{
			return ArgumentType.SHARED;
		}
		else if(typeDesc.trim().equals("SLOWMAT"))
		{
			return ArgumentType.SLOWMAT;
		}
		else if(typeDesc.trim().equals("SNGLPROD"))
		{
			return ArgumentType.SNGLPROD;
		}
		else if(typeDesc.trim().equals("SORTKEY"))
		{
			return ArgumentType.SORTKEY;
		}
		else if(typeDesc.trim().equals("SORTTYPE"))
		{
			return ArgumentType.SORTTYPE;
		}
		else if(typeDesc.trim().equals("SRCSEVER"))
		{
			return ArgumentType.SRCSEVER;
		}
		else if(typeDesc.trim().equals("SPILLED"))
		{
			return ArgumentType.SPILLED;
		}
		else if(typeDesc.trim().equals("SQLCA"))
		{
			return ArgumentType.SQLCA;
		}
		else if(typeDesc.trim().equals("STMTHEAP"))
		{
			return ArgumentType.STMTHEAP;
		}
		else if(typeDesc.trim().equals("STREAM"))
		{
			return ArgumentType.STREAM;
		}
		else if(typeDesc.trim().equals("TABLOCK"))
		{
			return ArgumentType.TABLOCK;
		}
		else if(typeDesc.trim().equals("TBISOLVL"))
		{
			return ArgumentType.TBISOLVL;
		}
		else if(typeDesc.trim().equals("TEMPSIZE"))
		{
			return ArgumentType.TEMPSIZE;
		}
		else if(typeDesc.trim().equals("TQDEGREE"))
		{
			return ArgumentType.TQDEGREE;
		}
		else if(typeDesc.trim().equals("TQMERGE"))
		{
			return ArgumentType.TQMERGE;
		}
		else if(typeDesc.trim().equals("TQREAD"))
		{
			return ArgumentType.TQREAD;
		}
		else if(typeDesc.trim().equals("TQSEND"))
		{
			return ArgumentType.TQSEND;
		}
		else if(typeDesc.trim().equals("TQ TYPE"))
		{
			return ArgumentType.TQ_TYPE;
		}
		else if(typeDesc.trim().equals("TRUNCTQ"))
		{
			return ArgumentType.TRUNCTQ;
		}
		else if(typeDesc.trim().equals("TRUNCSRT"))
		{
			return ArgumentType.TRUNCSRT;
		}
		else if(typeDesc.trim().equals("UNIQUE"))
		{
			return ArgumentType.UNIQUE;
		}
		else if(typeDesc.trim().equals("UNIQKEY"))
		{
			return ArgumentType.UNIQKEY;
		}
		else if(typeDesc.trim().equals("VOLATILE"))
		{
			return ArgumentType.VOLATILE;
		}
		else if(typeDesc.trim().equals("XDFOUT"))
		{
			return ArgumentType.XDFOUT;
		}
		else if(typeDesc.trim().equals("XLOGID"))
		{
			return ArgumentType.XLOGID;
		}
		else if(typeDesc.trim().equals("XPATH"))
		{
			return ArgumentType.XPATH;
		}
		else if(typeDesc.trim().equals("XPHYID"))
		{
			return ArgumentType.XPHYID;
		}	
		else if(typeDesc.trim().equals("DERIVCOL"))
		{
			return ArgumentType.DERIVCOL;
		}	
		else
		{
			return ArgumentType.OTHERS;
		}
		
	}

}
