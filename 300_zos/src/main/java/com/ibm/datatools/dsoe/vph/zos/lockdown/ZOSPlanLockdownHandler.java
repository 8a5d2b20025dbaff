/*
 * Builds performance-lockdown hints for each statement of an SQLIterator and collects them into a
 * LockdownInfoImpl. For each statement it requires completed explain info and builds a
 * HintIdentifier from the first plan_table record, or from the SQL attributes for static SQL.
 * FullPlanHintImpl then generates the hint's query blocks, and each hint row is reduced to the
 * caller's target column list. The hint name, INSERT script and reduced records are appended
 * together, so index i in the result refers to the i-th statement of the iterator.
 */
package com.ibm.datatools.dsoe.vph.zos.lockdown;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.exception.ExplainInfoNotFoundException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLInfoStatus;
import com.ibm.datatools.dsoe.common.input.SQLIterator;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.explain.zos.ExplainInfo;
import com.ibm.datatools.dsoe.vph.core.model.customization.HintCustomizationModelFactory;
import com.ibm.datatools.dsoe.vph.core.model.customization.IHintCustomizationModel;
import com.ibm.datatools.dsoe.vph.core.model.customization.IStatementHintCustomization;
import com.ibm.datatools.dsoe.vph.core.util.VPHLogTracer;
import com.ibm.datatools.dsoe.vph.zos.FullPlanHintImpl;
import com.ibm.datatools.dsoe.vph.zos.HintIdentifier;
import com.ibm.datatools.dsoe.vph.zos.HintPlanTableRow;
import com.ibm.datatools.dsoe.vph.zos.PlanHintQueryBlock;
import com.ibm.datatools.dsoe.vph.zos.lockdown.impl.LockdownInfoImpl;
import com.ibm.datatools.dsoe.vph.zos.util.PlanTableUtility;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class ZOSPlanLockdownHandler {
	
	private static String className = ZOSPlanLockdownHandler.class.getName();
	
	public static final String TARGET_PLAN_TABLE_COLUMNS_PROP = "TARGET_PLAN_TABLE_COLUMNS";
	
    /**
     * 
     * @param conn
     * @param stmts
     * @param props
     * @return lockdown information for the statements
     * @throws DSOEException
     */
    public ILockdownInfo generateLockdownInfo(Connection conn, SQLIterator stmts, Properties props) throws DSOEException {
    	
    	String methodName = "generateLockdownInfo()";
    	
    	if (stmts == null || props == null || conn == null) {
    		// This check runs before the try block, so the IllegalArgumentException reaches the
    		// caller unwrapped.
    		throw new IllegalArgumentException();
    	}
    	
    	String hintNameProfix = "LOCK-";
    	
    	// The caller must store a List of column-name strings under this key. If it is missing,
    	// the column loop throws NullPointerException, which the final catch wraps in
    	// DSOEException.
    	List target_plan_table_columns = (List)props.get(TARGET_PLAN_TABLE_COLUMNS_PROP);
    	
    	try {
	    	LockdownInfoImpl info = new LockdownInfoImpl();
	    	
	    	while(stmts.hasNext()) {
	    		SQL sql = stmts.next();
	    		
	    		ExplainInfo expinfo = (ExplainInfo)sql.getInfo(ExplainInfo.class.getName());
	    		
	    		// One statement without completed explain info aborts the whole run, and no
	    		// partial result is returned.
	    		if (expinfo == null || expinfo.getStatus() != SQLInfoStatus.COMPLETED) {//completed explain info is required
	    			throw new ExplainInfoNotFoundException(null, new OSCMessage("08010101"));
	    		}
	    		
	    		boolean isStatic = false;
	    		
	    		String owner = (String)sql.getAttr("OWNER");
		        String name = (String)sql.getAttr("NAME");
		        
		        // SQL counts as static only when both OWNER and NAME are non-blank.
		        if (owner != null && !owner.trim().equals("") && name != null && !name.trim().equals("")) {//static SQL
		        	isStatic = true;
		        }

		        List rows = expinfo.getQuery().getPlanTableRecords();
		        
		        int queryno = 0;
		        String progname = "";
		        String applname = "";
		        String collid = "";
		        String version = "";
		        String opthint = "";
		              
		        // Dynamic SQL takes its identifier values from the first plan_table record. For
		        // static SQL, APPLNAME still comes from here, while the other values are
		        // overwritten below.
		        if (rows != null && rows.size() > 0) {
		        	Map row0 = (Map)rows.get(0);
		        	
		        	queryno = Integer.parseInt((String)row0.get("QUERYNO"));
		            progname = (String)row0.get("PROGNAME");
		            applname = (String)row0.get("APPLNAME");
		            collid = (String)row0.get("COLLID");
		            version = (String)row0.get("VERSION");
		        }
		        
		        HintIdentifier identifier = new HintIdentifier();
		        
		        if (isStatic) {//static sql
		            //get the column values from sql object
		        	queryno = (Integer)sql.getAttr("QUERYNO");
		            collid = (String)sql.getAttr("COLLID");
		            progname = (String)sql.getAttr("NAME");
		            version = (String)sql.getAttr("VERSION");
		            
		            String progname_ = progname.trim();
		            if (progname_ == null) {
		            	progname_ = "NUL";
		            }
		            // The hint name uses at most the first three characters of the trimmed NAME,
		            // upper-cased. For example, "payroll" gives "LOCK-PAY" and "ab" gives
		            // "LOCK-AB".
		            if (progname_.length() > 3) {
		            	progname_ = progname_.substring(0,3).toUpperCase();
		            }
		            else {
		            	progname_ = progname_.toUpperCase();
		            }
		            
		            opthint = hintNameProfix+progname_;
		        }
		        else {//dynamic sql 
		        	// Every dynamic statement gets the same hint name, "LOCK-DYN"; they differ
		        	// only through the other identifier fields.
		        	opthint = hintNameProfix+"DYN";
		        }
		        
		        identifier.setQueryno(queryno);
		        identifier.setApplName(applname);
		        identifier.setProgName(progname);
		        identifier.setCollid(collid);
		        identifier.setVersion(version);
		        identifier.setHintName(opthint);
    			
	    		// Each statement gets a fresh customization model that holds only its own
	    		// statement text.
	    		IHintCustomizationModel hintCustomizationModel = HintCustomizationModelFactory
						.newHintCustomizationModelInstance();
				
	    		IStatementHintCustomization stmt = HintCustomizationModelFactory
						.newStatementHintCustomizationInstance(sql.getText());
	    		
				hintCustomizationModel.getStatementList().add(stmt);
				
	    		FullPlanHintImpl handler = new FullPlanHintImpl(identifier, hintCustomizationModel);

	            List<PlanHintQueryBlock> qbs = handler.generatePlanHint(conn,sql);

	            List<Map<String,String>> data = new ArrayList<Map<String,String>>();
	            
	            for (PlanHintQueryBlock qb : qbs) {
	            	List qbrows = qb.getAllRows();
	            	
	            	for (Object obj : qbrows) {
	            		HintPlanTableRow row = (HintPlanTableRow)obj;
	            		
	            		Map<String, String> entries = new HashMap<String, String>();
	            		
	            		// Each output map holds exactly the target columns, with values read from
	            		// the hint row by column name.
	            		for (Object c : target_plan_table_columns) {
	            			String columnName = (String)c;
	            			entries.put(columnName, row.getValue(columnName));
	            		}
	            		
	            		data.add(entries);
	            	}
	            }
	            
	            // All three lists grow by one entry per statement in the same pass, which keeps
	            // them index-aligned for LockdownInfoImpl's lookups.
	            info.getHintNames().add(opthint);
	            info.getScripts().add(PlanTableUtility.generateInsertScript(null, data));
	            info.getPlanTables().add(data);
	    	}
	    	
	    	return info;
    	}
    	catch (DSOEException e) {
    		if(VPHLogTracer.isTraceEnabled()) {
    			VPHLogTracer.exceptionLogTrace(e, className, methodName, e.getMessage() + "");
    		}
    		throw e;
    	}
    	catch (Throwable e) {
    		if(VPHLogTracer.isTraceEnabled()) {
    			VPHLogTracer.exceptionLogTrace(e, className, methodName, e.getMessage() + "");
    		}
    		throw new DSOEException(e);
    	}
    }
}
