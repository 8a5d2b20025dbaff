package com.ibm.datatools.appmgmt.analysis.sourcepattern;

import com.ibm.datatools.appmgmt.AppmgmtPlugin;
import com.ibm.datatools.appmgmt.common.all.config.SourcePatternEntry;
import com.ibm.datatools.appmgmt.common.all.config.TraceMethodParser;
import com.ibm.datatools.appmgmt.common.all.metadata.Constants;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.ParserConfigurationException;

import org.eclipse.jdt.core.IMethod;
import org.eclipse.jdt.core.JavaModelException;
import org.eclipse.jdt.core.Signature;
import org.xml.sax.SAXException;

/**
 * A source pattern read from the method trace file. It maps each class name to its method names,
 * each with a list of entries for the different signatures.
 */
public class ConfigFileSourcePattern extends ApplicationSourcePattern
{
	private HashMap <String, HashMap<String,List<SourcePatternEntry>> > classToMethodMap = null;
	
	/**
	 * Reads the trace file once at construction; a missing or malformed file fails construction,
	 * and the stream is closed either way.
	 */
	public ConfigFileSourcePattern() throws SAXException, IOException, ParserConfigurationException
	{
		AppmgmtPlugin plugin = AppmgmtPlugin.getInstance();
		File file = plugin.getMethodTraceFile();
		
		FileInputStream is = null;
		try
		{
		  is = new FileInputStream(file);
		  classToMethodMap = TraceMethodParser.loadFrom(is);
		}
		finally
		{
			if (is != null) is.close();
		}
	}
	
	@Override
	public Collection<String> getSearchTypes()
	{
		// Returns a live view of the map's keys, not a copy.
		return classToMethodMap.keySet();
	}

	@Override
	public boolean includeInSearch(String type, IMethod method) throws JavaModelException
	{
		return includeInSearch(type, method.getElementName(), method.getSignature());
	}

	public boolean includeInSearch(String type, String method, String methodSignature)
	{
		boolean found = getSourcePatternEntry(type, method, methodSignature) != null;
		return found;
	}

	/**
	 * Returns -1 when no entry matches, the same value an entry gives when it captures nothing.
	 */
	public int getCaptureParameterPosition(String type, String method, String methodSignature)
	{
		int paramPosition = -1;
		SourcePatternEntry spe = getSourcePatternEntry(type, method, methodSignature);
		if (spe != null)
		{
			paramPosition = spe.getCaptureParam();
		}
		return paramPosition;
	}	

	/**
	 * Returns null when no entry matches.
	 */
	public Constants.SourceOpType getSourceOpType(String type, String method, String methodSignature)
	{
		Constants.SourceOpType opType = null;
		SourcePatternEntry spe = getSourcePatternEntry(type, method, methodSignature);
		if (spe != null)
		{
			String strOpType = spe.getOperationType();
			opType = Constants.SourceOpType.fromSQLString(strOpType);
		}
		return opType;
	}	
	
	/**
	 * @see com.ibm.datatools.appmgmt.analysis.sourcepattern.ApplicationSourcePattern#getSourceType()
	 */
	@Override
	public String getSourceType()
	{
		return "Analysis";
	}
	
	/**
	 * Get the Source Pattern Entry from the config file for the given class, method and signature.
	 * If there's not an exact match based on signature, return one that doesnt have a signature defined, if found.
	 * Else return null.
	 * 
	 * @param type Class name of class on which search was run
	 * @param method Method name in search hit
	 * @param methodSignature Signature that was seen for method
	 * 
	 * @return SourcePatternEntry for given method
	 */
	private SourcePatternEntry getSourcePatternEntry(String type, String method, String methodSignature)
	{
		SourcePatternEntry defaultSpe = null;
		SourcePatternEntry specificSpe = null;
		HashMap<String,List<SourcePatternEntry>> methodMap = classToMethodMap.get(type);
		if (methodMap != null)
		{
			List<SourcePatternEntry> speList = methodMap.get(method);
			if (speList != null)
			{
				// Stops at the first specific match. When several entries have no signature, the
				// last one seen becomes the default.
				for (int i=0; i < speList.size() && specificSpe == null; i++)
				{
					SourcePatternEntry spe = speList.get(i);
					if (spe.getSignature() == null && methodSignature == null) 
					{
						specificSpe = spe;
					}
					else if (spe.getSignature() == null)
					{
						defaultSpe = spe;
					}
					else if (spe.getSignature().equals(methodSignature))
					{
						specificSpe = spe;
					}
				}
				// With no signature known and nothing matched, falls back to the first entry in
				// the list. When all entries have signatures this applies, and the list is
				// non-empty unless the config holds an empty list.
				if (methodSignature == null && defaultSpe == null && specificSpe == null)
				{
					if (speList.size() > 0) 
					{
						specificSpe = speList.get(0);
					}
				}
			}
		}
		if (specificSpe != null) return specificSpe;
		return defaultSpe;
	}

	/** 
	 * Collect the config entries for the given method on any of the possible classes
	 * whose parameter count fits the call.
	 * 
	 * @param possibleClassNames
	 * @param methodName
	 * @param numParams
	 * @return the matching entries, reduced to one if they all have the same attributes
	 */
	@Override
	public List <SourcePatternEntry> getDetailsFor(List <String> possibleClassNames, String methodName, int numParams)
	{
		List<SourcePatternEntry> resultsList = new ArrayList<SourcePatternEntry>();
		
		Set<Map.Entry<String, HashMap<String, List<SourcePatternEntry>>>> entrySet = classToMethodMap.entrySet();
		Iterator<Map.Entry<String, HashMap<String, List<SourcePatternEntry>>>> iter = entrySet.iterator();
		while (iter.hasNext())
		{
			Map.Entry<String, HashMap<String, List<SourcePatternEntry>>> entry = iter.next();
			String className = entry.getKey();
			// The caller must pass a non-null list of possible classes.
			if (possibleClassNames.contains(className))
			{
				HashMap<String, List<SourcePatternEntry>> methodMap = entry.getValue();
				List<SourcePatternEntry> methodEntries = methodMap.get(methodName);
				if (methodEntries != null)
				{
					for (SourcePatternEntry spe : methodEntries)
					{
						String methodSignature = spe.getSignature();
						if (methodSignature != null)
						{
							// For example, the signature (ILjava/lang/String;)V has 2 parameters
							// and matches only calls with 2 arguments.
							int numParamsInSignature = Signature.getParameterCount(methodSignature);
							if (numParams == numParamsInSignature)
							{
								resultsList.add(spe);
							}
						}
						else
						{
							// Without a signature, any call whose argument count can reach the
							// capture position counts. With capture position 2, calls with 3 or
							// more arguments match; a negative position matches any call.
							if (spe.getCaptureParam() < numParams)
							{
								resultsList.add(spe);
							}
						}
					}
				}
			}
		}
		
		// At this point, we may have several entries for the same call from different possible classes.
		// We want to return just one unique entry -- this is attempted below.
		if (resultsList.size() > 1)
		{
			SourcePatternEntry firstEntry = resultsList.get(0);
			boolean allHaveSameAttrs = true;
			for (int i=1; i < resultsList.size() && allHaveSameAttrs; i++)
			{
				SourcePatternEntry spe = resultsList.get(i);
				// Capture types are compared only when a parameter is captured, since otherwise
				// they are not used.
				allHaveSameAttrs = firstEntry.getCaptureParam() == spe.getCaptureParam() &&
					firstEntry.getOperationType().equals(spe.getOperationType());
				if (allHaveSameAttrs && firstEntry.getCaptureParam() >= 0)
				{
					allHaveSameAttrs = firstEntry.getCaptureParamType() == spe.getCaptureParamType();
				}
			}
			// When the entries differ, all of them are returned and the caller chooses among them.
			if (allHaveSameAttrs)
			{
				resultsList.clear();
				resultsList.add(firstEntry);
			}
		}
		return resultsList;
	}
}
