/*
 * Holds a list of DGTT DDL statements and stores them in a file named "DGTTDDL" as text, each
 * statement followed by depChar and a newline. load reverses save by splitting the file text on
 * depChar. ddls must be set through setDDLs or load before save is called. The timing, status and
 * priority getters return null.
 */
package com.ibm.datatools.dsoe.common.input;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.common.util.FileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class DGTTDDLInfoImpl extends SQLInfoImpl implements DGTTDDLInfo
{
	/**
	 * load decodes the file with this charset, while save always encodes UTF-8.
	 */
	public String charSet = "UTF-8";
	public String depChar = ";";
	private List<String> ddls = null;
	public List<String> getDDLs()
	{
		return ddls;
	}
	
	public void setDDLs(List<String> ddls) 
	{
		this.ddls = ddls;
	}
	

	@Override
	public String save(String path) throws DSOEException 
	{
		System.out.println("#dgtt info save to " + path);	
		
		File dgttDDLFile = new File(path + File.separator + "DGTTDDL" );
			StringBuffer sb = new StringBuffer();
			Iterator iterator = ddls.iterator();
			while( iterator.hasNext() ) {
				String ddl = (String)iterator.next();
				// A statement that itself contains depChar cannot be told apart from two
				// statements when read back.
				sb.append(ddl).append(depChar).append("\n");
			}
		
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(dgttDDLFile);
			fos.write(sb.toString().getBytes("UTF-8")); 
			fos.close();
		} 
		catch (Exception e) {
			if (Tracer.isEnabled())
				Tracer.exception(0, com.ibm.datatools.dsoe.common.trace.Tracer.class.getName(),
						"GUIUtil readFile", e);
			throw new DSOEException(e);
		}
		finally {
			if (fos != null) {
				try { fos.close(); } catch (IOException ignored) { }
			}
		}
		
		return dgttDDLFile.getAbsolutePath();
	}

	public boolean load(String fileName) throws DSOEException 
	{
		System.out.println("#dgtt info load from to " + fileName);	
		
		String content =  FileUtil.readFile(fileName, charSet);		
		// split takes depChar as a regular expression. The newline written by save after each
		// depChar is removed, so "A;\nB;\n" gives ["A", "B"].
		String[] ddlArray = content.split(depChar);
		// The first piece has no separator before it, so only the later pieces start with the
		// newline that save wrote.
		for (int i = 1; i < ddlArray.length; i++) {
			if (ddlArray[i].startsWith("\n")) ddlArray[i] = ddlArray[i].substring(1);
		}
		// The final newline leaves an empty last piece. For example, "A;\nB;\n" splits into "A",
		// "\nB", "\n", which becomes "A", "B", "" and then "A", "B".
		if (ddlArray.length > 1 && ddlArray[ddlArray.length - 1].length() == 0) {
			ddlArray = Arrays.copyOf(ddlArray, ddlArray.length - 1);
		}
		// Arrays.asList returns a fixed-size list backed by the array, so adding to or removing
		// from it fails.
		ddls = Arrays.asList(ddlArray); 
		return true;
	}

	public boolean dispose() throws DSOEException 
	{
		ddls = null;
		// Clears the statements, so save cannot run again until setDDLs or load is called.
		return false;
	}

	public Timestamp getBeginTime() 
	{
		return null;		
	}

	public Timestamp getEndTime() 
	{
		return null;		
	}

	public SQLInfoStatus getStatus() 
	{
		return null;		
	}

	public HealthStatus getHealthStatus() 
	{
		return null;		
	}

	public RecommendationPriority getPriority() 
	{
		return null;		
	}

	public void forceCancel() 
	{	
	}

	public boolean isCanceling() 
	{
		return false;		
	}
}
