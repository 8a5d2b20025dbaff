/*
 * Writes a CREATE BUFFERPOOL statement from the single buffer pool model object passed to
 * generate. The name and create type come first, followed by the partition groups or ALL
 * DBPARTITIONNUMS. Then come the SIZE clause, the optional block paging settings and the page
 * size. An EXCEPT ON list of per-partition sizes closes the statement. Every clause reads the
 * model directly and appends to one StringBuffer, so the clause order is the order of the code.
 */
package com.ibm.datatools.changecmd.db2.luw.internal.fe.v9.tmpl;

import com.ibm.datatools.changecmd.db2.CommandTmpl;
import com.ibm.datatools.changecmd.db2.luw.util.CMEModelPrimitives;
import com.ibm.db.models.db2.luw.LUWBufferPool;
import com.ibm.db.models.db2.luw.LUWBufferPoolSizeException;
import com.ibm.db.models.db2.luw.LUWDatabasePartition;
import com.ibm.db.models.db2.luw.LUWPartitionGroup;
import com.ibm.dbtools.cme.sql.internal.util.ModelPrimitives;

import java.util.Iterator;

import org.eclipse.emf.common.util.EList;

/**
 * Generates the CREATE BUFFERPOOL statement for a buffer pool.
 */
public class LuwCreateBufferpoolTmplV9 implements CommandTmpl{

	protected static String nl;
	
	/**
	 * Create an instance of the generator
	 */
	public static synchronized LuwCreateBufferpoolTmplV9 create(String lineSeparator) {
		// The static separator is set only while this one instance is constructed, so its NL
		// initializer picks it up; synchronized keeps parallel calls apart.
		nl = lineSeparator;
		LuwCreateBufferpoolTmplV9 result = new LuwCreateBufferpoolTmplV9();
		nl = null;
		return result; 
	}
	
	public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl; //$NON-NLS-2$
	protected final String TEXT_1 = "CREATE BUFFERPOOL ";
	protected final String TEXT_2 = " ";
	protected final String TEXT_3 = " ";
	protected final String TEXT_4 = "ALL DBPARTITIONNUMS ";
	protected final String TEXT_5 = "DATABASE PARTITION GROUP ";
	protected final String TEXT_6 = ", ";
	protected final String TEXT_7 = " SIZE ";
	protected final String TEXT_8 = "1000";
	protected final String TEXT_9 = " AUTOMATIC";
	protected final String TEXT_10 = " NUMBLOCKPAGES ";
	protected final String TEXT_11 = " ";
	protected final String TEXT_12 = "BLOCKSIZE ";
	protected final String TEXT_13 = " PAGESIZE ";
	protected final String TEXT_14 = " ";
	protected final String TEXT_15 = " K ";
	protected final String TEXT_16 = " EXCEPT ON ";
	protected final String TEXT_17 = " (";
	protected final String TEXT_18 = ", ";
	protected final String TEXT_19 = ", ";
	protected final String TEXT_20 = " SIZE ";
	protected final String TEXT_21 = ")";

	public static String copyright() {
		return "Licensed Materials - Property of Example Vendor \u00a9 Copyright Example Vendor 2005, 2010. All Rights Reserved.";
	}

	@Override
	public String generate(Object argument)
	{
		final StringBuffer stringBuffer = new StringBuffer();
     // The argument must be an LUWBufferPool; any other object fails the cast.
     LUWBufferPool bp = (LUWBufferPool)argument;

  	stringBuffer.append(TEXT_1);
  	stringBuffer.append(CMEModelPrimitives.delimitedIdentifier(bp.getName()));
  	stringBuffer.append(TEXT_2);
  	// The create type is written by the name its enumeration value reports.
  	stringBuffer.append(bp.getCreateType().getName());
  	stringBuffer.append(TEXT_3);

  	EList pgs = bp.getPartitionGroup();
  	
	    // With partition groups the list reads DATABASE PARTITION GROUP g1, g2, each name
	    // delimited; with none the pool is created on ALL DBPARTITIONNUMS.
	    if (!pgs.isEmpty()) {
	    	stringBuffer.append(TEXT_5);

	    	// The first flag suppresses the separator before the first name, so commas fall only
	    	// between names.
	    	boolean first = true;
	
	    	for (Object pgobj : pgs) {
	    		LUWPartitionGroup pg = (LUWPartitionGroup)pgobj;
	

	    		if (!first) {
	    			stringBuffer.append(TEXT_6);
	    		} else {
	    			first = false;
	    		}
	    		
	    		stringBuffer.append(ModelPrimitives.delimitedIdentifier(pg.getName()));
	    	}
	    } else {
	    	stringBuffer.append(TEXT_4);
	    }

	    stringBuffer.append(TEXT_7);
	    
	    // A positive size is written as is; zero or any negative size writes 1000 instead.
	    if( bp.getSize()>0)
	    {
	    	stringBuffer.append(bp.getSize());
	    }
	    else
	    {
	    	stringBuffer.append(TEXT_8);     
	    }	    
	    
	    // A size of -2 gives SIZE 1000 AUTOMATIC: the fallback above has already written 1000, and
	    // this adds the keyword.
	    if( -2 == bp.getSize())
	    stringBuffer.append(TEXT_9);
	    	
	    // NUMBLOCKPAGES is written only for a positive count, and BLOCKSIZE only within that case
	    // when it is also positive, for example NUMBLOCKPAGES 32 BLOCKSIZE 8.
	    if (bp.getNumBlockPages() > 0) {
		    stringBuffer.append(TEXT_10);
		    stringBuffer.append(bp.getNumBlockPages());
		    stringBuffer.append(TEXT_11);
		    
		    if( bp.getBlockSize()>0)
		    {
		    	stringBuffer.append(TEXT_12);
		    	stringBuffer.append(bp.getBlockSize());
		    }
	    }

	    if (bp.getPageSize() != null) {
	    	// the getPageSize return someEnum with integer value
	    	stringBuffer.append(TEXT_13);
	    	stringBuffer.append(bp.getPageSize().getValue());
	    	stringBuffer.append(TEXT_14);
	    	
	        // Values below 1024 get a K suffix, so an enumeration value of 4 reads PAGESIZE 4
	        // followed by K, while 4096 is written without one.
	        if (bp.getPageSize().getValue() < 1024) {
	        	stringBuffer.append(TEXT_15);
	        }
	        
	    }

	   
	    if (!bp.getSizeException().isEmpty()) {
	    	stringBuffer.append(TEXT_16);
	    	
	    	String dpnum = "DBPARTITIONNUM"; // default
	    	
	    	// The keyword is plural when there is more than one exception, or when a single
	    	// exception lists more than one partition; one exception on one partition keeps
	    	// DBPARTITIONNUM.
	    	if (bp.getSizeException().size() > 1) {
	    		dpnum = "DBPARTITIONNUMS";
	    	} else {
	    	    for (Iterator i = bp.getSizeException().iterator(); i.hasNext();) {
	    	    	LUWBufferPoolSizeException bpException = (LUWBufferPoolSizeException)i.next();
	    	    	if (!bpException.getPartitions().isEmpty() && bpException.getPartitions().size() > 1) {
	    	    		dpnum = "DBPARTITIONNUMS";
	    	    	}
	    	    }
	    	}

	
	    	stringBuffer.append(dpnum);
	    	stringBuffer.append(TEXT_17);
	    	
	    	// needsComma and needsComma2 place separators only between items of the outer and
	    	// inner loops respectively.
	    	boolean needsComma = false;
	    	
		    for (Iterator i = bp.getSizeException().iterator(); i.hasNext();) {
		    	if (needsComma) {
		    		stringBuffer.append(TEXT_18);		    		
		    	} else {
		    		needsComma = true;
		    	}
		    	
		    	LUWBufferPoolSizeException bpException = (LUWBufferPoolSizeException)i.next();
		    	
		    	boolean needsComma2 = false;
		    	
			    for (Iterator j = bpException.getPartitions().iterator(); j.hasNext();) {
			    	if (needsComma2) {
			    		stringBuffer.append(TEXT_19);	    		
			    	} else {
			    		needsComma2 = true;
			    	}
			    	
			    	LUWDatabasePartition dp = (LUWDatabasePartition)j.next(); 	
			    	stringBuffer.append(dp.getNumber());
			    }
			    // Each exception's partition numbers are followed by its own size, so two
			    // exceptions give DBPARTITIONNUMS (1, 2 SIZE 500, 3 SIZE 800).
			    stringBuffer.append(TEXT_20);
			    stringBuffer.append(bpException.getSize());
		    }
		    
		    stringBuffer.append(TEXT_21);
	    }
		
		return stringBuffer.toString();
		
	}
}
