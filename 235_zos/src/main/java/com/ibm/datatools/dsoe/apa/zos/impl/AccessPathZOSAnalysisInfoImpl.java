/*
 * Holds the result of one access path analysis run: begin and end times, process status, health
 * status, recommendation priority, access path warnings grouped by severity, process warning
 * messages, and the predicate and query block mappings. setAccessPathWarnings splits a flat
 * warning list into per-severity buckets in warningMap and derives health status and priority from
 * the counts; the warning getters later merge or pick those buckets. save serializes the state
 * through toXMLString into a UTF-8 file named from the begin time, but only for a completed run.
 * load parses such a file back through loadFromXML, which rebuilds the warnings by calling
 * setAccessPathWarnings. dispose releases the mappings and hands every bucketed warning back to
 * the warning factory, leaving the fields null.
 */
package com.ibm.datatools.dsoe.apa.zos.impl;

import com.ibm.datatools.dsoe.annotation.zos.common.PredicateMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.QueryBlockMapping;
import com.ibm.datatools.dsoe.apa.zos.AccessPathZOSAnalysisGroupMessageID;
import com.ibm.datatools.dsoe.apa.zos.AccessPathZOSAnalysisInfo;
import com.ibm.datatools.dsoe.apa.zos.AccessPathZOSAnalysisMessageID;
import com.ibm.datatools.dsoe.apa.zos.AccessPathZOSWarning;
import com.ibm.datatools.dsoe.apa.zos.AccessPathZOSWarningFactory;
import com.ibm.datatools.dsoe.apa.zos.AccessPathZOSWarningIterator;
import com.ibm.datatools.dsoe.apa.zos.AccessPathZOSWarningSeverity;
import com.ibm.datatools.dsoe.apa.zos.AccessPathZOSWarnings;
import com.ibm.datatools.dsoe.apa.zos.util.APAZOSTraceLogger;
import com.ibm.datatools.dsoe.apa.zos.util.AccessPathZOSGroupMessageMapping;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.HealthStatus;
import com.ibm.datatools.dsoe.common.input.RecommendationPriority;
import com.ibm.datatools.dsoe.common.input.SQLInfoImpl;
import com.ibm.datatools.dsoe.common.input.SQLInfoStatus;
import com.ibm.datatools.dsoe.common.input.exception.OSCIOException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class AccessPathZOSAnalysisInfoImpl extends SQLInfoImpl implements AccessPathZOSAnalysisInfo
{
	/**
	 * Written first by save and save1, before the body from toXMLString, which emits no
	 * declaration of its own; the encoding it declares matches the UTF8 writer used for the file.
	 */
	private static String xmlHeader = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"; //$NON-NLS-1$

	/**
	 * Keys are AccessPathZOSWarningSeverity values and values are AccessPathZOSWarnings buckets.
	 * setAccessPathWarnings fills it with exactly the three keys LOW, MEDIUM and HIGH. It is null
	 * until that call and again after dispose, and every reader checks for that.
	 */
	private HashMap warningMap;

	/**
	 * Set by setProcessWarningMessages to a fresh array holding the caller's message references;
	 * getGroupMessages iterates it to build per-group counts.
	 */
	private OSCMessage[] warningMessages;

	/**
	 * Held until dispose, which calls its dispose method before dropping the reference; the same
	 * holds for qBlockMapping below.
	 */
	private PredicateMapping predMapping;

	private QueryBlockMapping qBlockMapping;

	/**
	 * Written as the Version attribute of the root element; loadFromXML only checks that Version
	 * is non-empty and does not compare it with this value.
	 */
	private static final String currentVersion = "1.0"; //$NON-NLS-1$

	/**
	 * Passed to every trace and log call so entries name this class.
	 */
	private static final String CLASS_NAME = AccessPathZOSAnalysisInfoImpl.class.getName();

	/**
	 * The constructor of AccessPathZOSAnalysisInfoImpl.
	 */
	public AccessPathZOSAnalysisInfoImpl()
	{
		// isCanceling is inherited from SQLInfoImpl; a new object starts not canceling, and within
		// this class only forceCancel sets it.
		isCanceling = false;
	}

	public Timestamp getBeginTime()
	{
		return beginTime;
	}

	public Timestamp getEndTime()
	{
		return endTime;
	}

	public SQLInfoStatus getStatus()
	{
		return status;
	}

	public HealthStatus getHealthStatus()
	{
		return healthStatus;
	}

	public RecommendationPriority getPriority()
	{
		return priority;
	}

	/**
	 * Records a cancel request by setting both the flag and the status, so isCanceling and
	 * getStatus agree. This class does not itself interrupt any work; the flag only reports that a
	 * cancel was asked for.
	 */
	public void forceCancel()
	{
		final String METHOD_NAME = "forceCancel()"; //$NON-NLS-1$
		isCanceling = true;
		status = SQLInfoStatus.CANCELING;
		
		//Log if log or trace option is enabled.
		if(APAZOSTraceLogger.isLogEnabled() || APAZOSTraceLogger.isTraceEnabled())
		{
		APAZOSTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,"Canceling is set to true");
		}
	}

	public boolean isCanceling()
	{
		return isCanceling;
	}

	/**
	 * Writes the whole analysis as XML into a new file under the given directory and returns the
	 * file's full name. When the run is not COMPLETED or has no begin time, it returns null
	 * without touching the disk. The name comes from beginTime, so two runs that began at the same
	 * instant map to the same file, and FileOutputStream truncates it, so the later save replaces
	 * the earlier. An IOException from opening or writing is wrapped in OSCIOException with
	 * FILE_CANNOT_SAVE.
	 */
	public String save(String path) throws DSOEException
	{
		final String METHOD_NAME = "save(String)"; //$NON-NLS-1$

		if (APAZOSTraceLogger.isLogEnabled() || APAZOSTraceLogger.isTraceEnabled())
		{
			APAZOSTraceLogger.logEntry(CLASS_NAME, METHOD_NAME, "Starts to save AccessPathAnalysisInfo under path " + path); //$NON-NLS-1$
		}

		// Only a completed analysis is saved as a file.
		String fileName = null;
		// A null status can never be identical to COMPLETED, so the identity test alone rejects
		// it. beginTime must be set because the file name below is built from it.
		if (status != null && status == SQLInfoStatus.COMPLETED && beginTime != null)
		{
			// Drops one trailing separator so the name below has exactly one: a path /tmp/out/
			// becomes /tmp/out, then /tmp/out/apaInfo_... is built from it.
			if (path.endsWith(File.separator))
			{
				path = path.substring(0, path.length() - 1);
			}

			
			// Timestamp.toString prints yyyy-mm-dd hh:mm:ss.f with the fraction; replacing space,
			// dash, colon and dot with underscores gives apaInfo_yyyy_mm_dd_hh_mm_ss_f.xml. That
			// name has no colon or space, and only the one dot before the extension.
			fileName = path + File.separator +
					   "apaInfo_" + //$NON-NLS-1$
					   beginTime.toString().replace(' ', '_').replace('-', '_').
					   replace(':', '_').replace('.', '_') +
					   ".xml";  //$NON-NLS-1$

			 BufferedWriter xmlFile;
			try
			{
				// The writer encodes as UTF8 to match the encoding declared in xmlHeader, which is
				// written first. The file is closed whether or not the writes succeed.
				xmlFile = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(fileName), "UTF8")); //$NON-NLS-1$
				try
				{
					xmlFile.write(xmlHeader.toString());
					xmlFile.write(toXMLString());
					xmlFile.flush();
				}
				finally
				{
					xmlFile.close();
				}
			}
			catch (IOException ioe)
			{
				// The file name is the single token of the message, so the reported error names
				// the file that could not be written.
				String[] tokens = { fileName };
				OSCMessage msg = new OSCMessage(AccessPathZOSAnalysisMessageID.FILE_CANNOT_SAVE.toString(), tokens);
				
				if(APAZOSTraceLogger.isLogEnabled() || APAZOSTraceLogger.isTraceEnabled())
				{
				     APAZOSTraceLogger.logException(ioe, CLASS_NAME, METHOD_NAME, "Cannot save XML file " + fileName);
				}  
				throw new OSCIOException(ioe, msg);
			}
			if (APAZOSTraceLogger.isLogEnabled() || APAZOSTraceLogger.isTraceEnabled())
			{
				APAZOSTraceLogger.logExit(CLASS_NAME, METHOD_NAME, "Finish saving AccessPathAnalysisInfo successfully into XML file "
																+ fileName);
			}
			return fileName;
		}
		if (APAZOSTraceLogger.isLogEnabled() || APAZOSTraceLogger.isTraceEnabled())
		{
			APAZOSTraceLogger.logExit(CLASS_NAME, METHOD_NAME, "Finish without saving AccessPathAnalysisInfo as XML for not completed analysis.");
		}
		return null;

	}

	/**
	 * Replaces this object's state from a file written by save. It checks that the file exists,
	 * parses it into a DOM document and hands the root element to loadFromXML. A missing or
	 * unreadable file raises OSCIOException with FILE_CANNOT_READ. A parse failure, no document or
	 * no root raises it with INVALID_OFFLINE_XML. Fields are overwritten one by one as attributes
	 * are read, so a failure partway through leaves the earlier fields already changed.
	 */
	public boolean load(String fileName) throws DSOEException
	{
		final String METHOD_NAME = "load(String)"; //$NON-NLS-1$

		if (APAZOSTraceLogger.isLogEnabled() || APAZOSTraceLogger.isTraceEnabled())
		{
			APAZOSTraceLogger.logEntry(CLASS_NAME, METHOD_NAME, "Starts to load AccessPathAnalysisInfo from XML file " + fileName); //$NON-NLS-1$
		}

		File xmlFile = new File(fileName);
		// Checked before parsing so that a missing file gets FILE_CANNOT_READ directly instead of
		// surfacing later as an IOException from the parser.
		if (xmlFile.exists() == false)
		{
			String[] tokens = { fileName };
			OSCMessage msg = new OSCMessage(AccessPathZOSAnalysisMessageID.FILE_CANNOT_READ.toString(), tokens);
			
			if(APAZOSTraceLogger.isLogEnabled() || APAZOSTraceLogger.isTraceEnabled())
			{
			     APAZOSTraceLogger.logError(CLASS_NAME, METHOD_NAME, "Cannot find XML file " + fileName);
			} 
			throw new OSCIOException(null, msg);
		}

		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();

		// Do not resolve external entities or DTDs when reading the file
		try
		{
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false); //$NON-NLS-1$
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false); //$NON-NLS-1$
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false); //$NON-NLS-1$
		} catch (ParserConfigurationException pce)
		{
			// The parser does not support these features; continue with its defaults
		}
		// Also turns off XInclude processing and leaves entity references unexpanded. These two
		// setters declare no ParserConfigurationException, so they sit outside the try above.
		factory.setXIncludeAware(false);
		factory.setExpandEntityReferences(false);

		try
		{
			Document document = null;
			// newDocumentBuilder may throw ParserConfigurationException. parse throws SAXException
			// for malformed content and IOException for read errors. Each is mapped to an
			// OSCIOException in the catch blocks below.
			DocumentBuilder builder = factory.newDocumentBuilder();
			document = builder.parse(xmlFile);
			// parse returns a document or throws, so this check and the root check below only
			// guard against a null from the parser implementation; both report
			// INVALID_OFFLINE_XML.
			if (document == null)
			{
				String[] tokens = {fileName};
				OSCMessage msg = new OSCMessage(AccessPathZOSAnalysisMessageID.INVALID_OFFLINE_XML.toString(), tokens);
				
				if(APAZOSTraceLogger.isLogEnabled() || APAZOSTraceLogger.isTraceEnabled())
				{
				     APAZOSTraceLogger.logError(CLASS_NAME, METHOD_NAME, "Cannot get document in invalid XML file " + fileName);
				} 
				throw new OSCIOException(null, msg);
			}

			Element root = document.getDocumentElement();
			if (root == null)
			{
				String[] tokens = {fileName};
				OSCMessage msg = new OSCMessage(AccessPathZOSAnalysisMessageID.INVALID_OFFLINE_XML.toString(), tokens);
				
				if(APAZOSTraceLogger.isLogEnabled() || APAZOSTraceLogger.isTraceEnabled())
				{
				     APAZOSTraceLogger.logError(CLASS_NAME, METHOD_NAME, "Cannot get root element in invalid XML file " + fileName);
				}  
				throw new OSCIOException(null, msg);
			}

			// The result of loadFromXML is returned as the result of load, after the matching exit
			// trace.
			if (loadFromXML(root, fileName) == true)
			{
				
				if (APAZOSTraceLogger.isLogEnabled() || APAZOSTraceLogger.isTraceEnabled())
				{
					APAZOSTraceLogger.logExit(CLASS_NAME, METHOD_NAME, "Finish loading AccessPathAnalysisInfo successfully from XML file "
													+ fileName);
				}
				return true;
			}
			else
			{
				if (APAZOSTraceLogger.isLogEnabled() || APAZOSTraceLogger.isTraceEnabled())
				{
					APAZOSTraceLogger.logExit(CLASS_NAME, METHOD_NAME, "Finish loading AccessPathAnalysisInfo from XML file " + fileName);
				}
				return false;
			}
		} catch (ParserConfigurationException pce)
		{
			String[] tokens = {fileName};
			OSCMessage msg = new OSCMessage(AccessPathZOSAnalysisMessageID.INVALID_OFFLINE_XML.toString(), tokens);
			
			if(APAZOSTraceLogger.isLogEnabled() || APAZOSTraceLogger.isTraceEnabled())
			{
			     APAZOSTraceLogger.logException(pce, CLASS_NAME, METHOD_NAME, fileName + " is an invalid XML file, exception caught: " //$NON-NLS-1$ 
			   		                                                  + pce.getMessage());
			}  
			throw new OSCIOException(pce, msg);

		} catch (SAXException saxe)
		{
			String[] tokens = {fileName};
			OSCMessage msg = new OSCMessage(AccessPathZOSAnalysisMessageID.INVALID_OFFLINE_XML.toString(), tokens);
			
			if(APAZOSTraceLogger.isLogEnabled() || APAZOSTraceLogger.isTraceEnabled())
			{
			     APAZOSTraceLogger.logException(saxe, CLASS_NAME, METHOD_NAME, fileName + " is an invalid XML file, exception caught: " //$NON-NLS-1$
			   		                                                  + saxe.getMessage());
			}  
			throw new OSCIOException(saxe, msg);
		} catch (IOException ioe)
		{
			String[] tokens = { fileName };
			OSCMessage msg = new OSCMessage(AccessPathZOSAnalysisMessageID.FILE_CANNOT_READ.toString(), tokens);
			
			if(APAZOSTraceLogger.isLogEnabled() || APAZOSTraceLogger.isTraceEnabled())
			{
			     APAZOSTraceLogger.logException(ioe, CLASS_NAME, METHOD_NAME, "Cannot read XML file " + fileName + ", exception caught: " + ioe.getMessage());
			}  
			throw new OSCIOException(ioe, msg);
		}

	}

	/**
	 * Releases what this object holds and always returns true. It nulls the times, status, health
	 * status, priority and process messages. It disposes both mappings and passes each warning in
	 * every severity bucket to AccessPathZOSWarningFactory.drop. Afterwards toXMLString writes an
	 * APAInfo element with only its Version, and the warning getters return new empty collections.
	 * A second call finds everything null and only reassigns null.
	 */
	public boolean dispose() throws DSOEException
	{
		final String METHOD_NAME = "dispose()"; //$NON-NLS-1$
		
		if (APAZOSTraceLogger.isLogEnabled() || APAZOSTraceLogger.isTraceEnabled())
		{
			APAZOSTraceLogger.logEntry(CLASS_NAME, METHOD_NAME, "Starts to dispose an AccessPathAnalysisInfo object");
		}

		beginTime = null;
		endTime = null;
		status = null;
		healthStatus = null;
		priority = null;
		warningMessages = null;

		if (qBlockMapping != null)
		{
			qBlockMapping.dispose();
			qBlockMapping = null;
		}

		if (predMapping != null)
		{
			predMapping.dispose();
			predMapping = null;
		}

		if (warningMap != null)
		{
			// Keys are walked and each bucket is looked up. setAccessPathWarnings, the only place
			// that fills warningMap, never stores a null bucket, so iterator is called on a real
			// collection each time.
			Iterator mapItr = warningMap.keySet().iterator();
			while (mapItr.hasNext())
			{
				AccessPathZOSWarningSeverity sev = (AccessPathZOSWarningSeverity) mapItr.next();
				AccessPathZOSWarnings warnings = (AccessPathZOSWarnings) warningMap.get(sev);

				AccessPathZOSWarningIterator itr = warnings.iterator();
				while (itr.hasNext())
				{
					AccessPathZOSWarning warning = itr.next();
					// Each warning goes back to the factory that created it in loadFromXML or
					// elsewhere; the bucket itself is then left to be discarded with the map.
					AccessPathZOSWarningFactory.drop(warning);
				}
				
				if(APAZOSTraceLogger.isLogEnabled() || APAZOSTraceLogger.isTraceEnabled())
				{
				APAZOSTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, warnings.size() + " warnings are dropped successfully"); //$NON-NLS-1$
				}
				warnings = null;
			}
			warningMap = null;
		}

		
		if (APAZOSTraceLogger.isLogEnabled() || APAZOSTraceLogger.isTraceEnabled())
		{
			APAZOSTraceLogger.logExit(CLASS_NAME, METHOD_NAME, "An AccessPathAnalysisInfo object is disposed successfully");
		}
		return true;
	}

	/**
	 * Passes each non-null severity bucket to add on a new AccessPathZOSWarningsImpl and returns
	 * that object. Buckets come in HashMap iteration order, so the result follows no fixed
	 * severity order. With warningMap null it returns an empty collection rather than null, and
	 * every call builds a new collection.
	 */
	@Override
	public AccessPathZOSWarnings getAccessPathWarnings()
	{
		final String METHOD_NAME = "getAccessPathWarnings()"; //$NON-NLS-1$
		AccessPathZOSWarningsImpl all = new AccessPathZOSWarningsImpl();
		if (warningMap != null)
		{
			Iterator itr = warningMap.keySet().iterator();
			while (itr.hasNext())
			{
				AccessPathZOSWarningSeverity sev = (AccessPathZOSWarningSeverity) itr.next();
				AccessPathZOSWarnings warnings = (AccessPathZOSWarnings) warningMap.get(sev);
				if (warnings != null)
			{
					all.add(warnings);

					if (APAZOSTraceLogger.isLogEnabled() || APAZOSTraceLogger.isTraceEnabled())
					{
						APAZOSTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, warnings.size() + " warnings with severity " + sev.toString() + " are added");
					}
				}
			}
		}
		return all;
	}

	/**
	 * Returns the stored bucket object for that severity itself, so a caller holds the same
	 * collection that toXMLString and dispose later walk. A severity with no bucket, including
	 * null, gives a new empty collection. So does a call made before any warnings were set.
	 */
	@Override
	public AccessPathZOSWarnings getAccessPathWarnings(final AccessPathZOSWarningSeverity severity)
	{
		if (warningMap != null)
		{
			AccessPathZOSWarnings warnings = (AccessPathZOSWarnings) warningMap.get(severity);
			if (warnings == null)
				warnings = new AccessPathZOSWarningsImpl();
				
			return warnings;
		}
		else
		return new AccessPathZOSWarningsImpl();
	}

	public PredicateMapping getPredicateMapping()
	{
		return predMapping;
	}

	public QueryBlockMapping getQueryBlockMapping()
	{
		return qBlockMapping;
	}

	/**
	 * Also called by loadFromXML. The begin time both gates save and supplies its file name, and
	 * it is the condition for toXMLString to write any attribute beyond Version.
	 */
	public void setBeginTime(Timestamp begin)
	{
		final String METHOD_NAME = "setBeginTime(Timestamp)"; //$NON-NLS-1$
		beginTime = begin;
		
		if (APAZOSTraceLogger.isLogEnabled() || APAZOSTraceLogger.isTraceEnabled())
		{
			APAZOSTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "The begin time is set to " + beginTime.toString());
		}
	}

	/**
	 * Set during loads and by callers; toXMLString writes EndTime only when it is not null.
	 */
	public void setEndTime(Timestamp end)
	{
		final String METHOD_NAME = "setEndTime(Timestamp)"; //$NON-NLS-1$
		endTime = end;
		
		if (APAZOSTraceLogger.isLogEnabled() || APAZOSTraceLogger.isTraceEnabled())
		{
			APAZOSTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "The end time is set to " + endTime.toString());
		}
	}

	/**
	 * Only COMPLETED lets save and save1 write a file. loadFromXML sets this from the five names
	 * Started, Canceling, Cancelled, Failed and Completed.
	 */
	public void setStatus(SQLInfoStatus stat)
	{
		final String METHOD_NAME = "setStatus(SQLInfoStatus)"; //$NON-NLS-1$
		status = stat;
		
		if (APAZOSTraceLogger.isLogEnabled() || APAZOSTraceLogger.isTraceEnabled())
		{
			APAZOSTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "The process status is set to " + status.toString());
		}
	}

	/**
	 * Replaces the warning buckets and derives the health status and priority from the input.
	 * Warnings are sorted by severity into HIGH, MEDIUM and LOW buckets, and priority is always
	 * set to LOW. The incoming collection is only read; its warnings are re-added to new bucket
	 * collections.
	 */
	public void setAccessPathWarnings(AccessPathZOSWarnings warnings)
	{
		final String METHOD_NAME = "setAccessPathWarnings(AccessPathWarnings)"; //$NON-NLS-1$

		AccessPathZOSWarningsImpl lowWarnings = new AccessPathZOSWarningsImpl();
		AccessPathZOSWarningsImpl medWarnings = new AccessPathZOSWarningsImpl();
		AccessPathZOSWarningsImpl highWarnings = new AccessPathZOSWarningsImpl();
		AccessPathZOSWarningsImpl disasterWarnings = new AccessPathZOSWarningsImpl();

		// Seperates the input warnings by their severity
		AccessPathZOSWarningIterator itr = warnings.iterator();
		while (itr.hasNext())
		{
			AccessPathZOSWarning warning = itr.next();
			// Any severity other than HIGH or MEDIUM lands in the LOW bucket, so only these two
			// severities affect the health status.
			if (warning.getWarningSeverity() == AccessPathZOSWarningSeverity.HIGH)
			{
				highWarnings.add(warning);
			}
			else if (warning.getWarningSeverity() == AccessPathZOSWarningSeverity.MEDIUM)
			{
				medWarnings.add(warning);
			}
			else
			{
				lowWarnings.add(warning);
			}
		}
		int size = warnings.size();

		// Update the health status
		int nHighSev = disasterWarnings.size() + highWarnings.size();
		int nMedSev = medWarnings.size();
		// Any HIGH warning gives BAD; no HIGH and no MEDIUM gives GOOD; otherwise FAIR. For
		// example, two MEDIUM and three LOW warnings give FAIR, one HIGH among any others gives
		// BAD, and an empty input gives GOOD.
		if (nHighSev > 0)
		{
			setHealthStatus(HealthStatus.BAD);
		}
		else if (nHighSev == 0 && nMedSev == 0)
		{
			setHealthStatus(HealthStatus.GOOD);
		}
		else
		{
			setHealthStatus(HealthStatus.FAIR);
		}
		if (APAZOSTraceLogger.isLogEnabled() || APAZOSTraceLogger.isTraceEnabled())
		{
			APAZOSTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "The health status is set to " + healthStatus + " because " + nHighSev
			                                                                                 + " out of " + size
			                                                                                 + " warnings have high severity and " + nMedSev
			                                                                                 + " have medium severity");
		}
		// Update the recommendation priority
		setPriority(RecommendationPriority.LOW);

		// Capacity 3 fits the three entries put below without a resize. Each bucket is stored even
		// when empty, so lookups by LOW, MEDIUM or HIGH return a collection, never null.
		warningMap = new HashMap(3);
		warningMap.put(AccessPathZOSWarningSeverity.LOW, lowWarnings);
		warningMap.put(AccessPathZOSWarningSeverity.MEDIUM, medWarnings);
		warningMap.put(AccessPathZOSWarningSeverity.HIGH, highWarnings);

		if (APAZOSTraceLogger.isLogEnabled() || APAZOSTraceLogger.isTraceEnabled())
		{
			APAZOSTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, size + " access path warnings are added successfully");
		}
	}

	@Override
	public OSCMessage[] getProcessWarningMessages()
	{
		return warningMessages;
	}

	/**
	 * This method sets the process warning messages of access path analysis.
	 * 
	 * @param msgs
	 *            input messages
	 */
	public void setProcessWarningMessages(final OSCMessage[] msgs)
	{
		final String METHOD_NAME = "setProcessWarningMessages(OSCMessage[])"; //$NON-NLS-1$

		// msgs must not be null because its length is read first. The element references are
		// copied into a new array, so later changes to the caller's array do not change this
		// object; the OSCMessage objects themselves are shared.
		int len = msgs.length;
		warningMessages = new OSCMessage[len];
		for (int i = 0; i < len; i++)
		{
			warningMessages[i] = msgs[i];
		}
		if (APAZOSTraceLogger.isLogEnabled() || APAZOSTraceLogger.isTraceEnabled())
		{
			APAZOSTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Sets " + len + " process warning messages");
		}
	}

	/**
	 * This method sets the predicate mapping.
	 * 
	 * @param predMap
	 *            A Predicate Mapping
	 */
	public void setPredicateMapping(final PredicateMapping predMap)
	{
		final String METHOD_NAME = "setPredicateMapping(PredicateMapping)"; //$NON-NLS-1$

		// A mapping held before is replaced without its dispose method being called; only dispose
		// on this object releases the mapping held at that time.
		predMapping = predMap;
		if (APAZOSTraceLogger.isLogEnabled() || APAZOSTraceLogger.isTraceEnabled())
		{
			APAZOSTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Sets predicate mapping"); //$NON-NLS-1$
		}
	}

	public void setQueryBlockMapping(final QueryBlockMapping qbMap)
	{
		final String METHOD_NAME = "setQueryBlockMapping(QueryBlockMapping)"; //$NON-NLS-1$
		// As with the predicate mapping, the earlier reference is simply overwritten; dispose on
		// this object later disposes whichever mapping is held then.
		qBlockMapping = qbMap;
		
		if (APAZOSTraceLogger.isLogEnabled() || APAZOSTraceLogger.isTraceEnabled())
		{
			APAZOSTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Sets query block mapping");
		}
	}

	/**
	 * This method sets the health status of the analyzed query.
	 * 
	 * @param healthStat
	 *            query health status
	 */
	private void setHealthStatus(final HealthStatus healthStat)
	{
		final String METHOD_NAME = "setHealthStatus(HealthStatus)"; //$NON-NLS-1$
		// Private, so within this class the health status changes only through
		// setAccessPathWarnings and loadFromXML.
		healthStatus = healthStat;
		
		if (APAZOSTraceLogger.isLogEnabled() || APAZOSTraceLogger.isTraceEnabled())
		{
			APAZOSTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Sets the health status to " + healthStatus.toString());
		}
	}

	/**
	 * This method sets the recommendation priority.
	 * 
	 * @param recommendPriority
	 *            recommendation priority
	 */
	private void setPriority(final RecommendationPriority recommendPriority)
	{
		final String METHOD_NAME = "setPriority(RecommendationPriority)"; //$NON-NLS-1$
		// This class calls it only with LOW, both when warnings are set and when a file is loaded.
		priority = recommendPriority;
		
		if (APAZOSTraceLogger.isLogEnabled() || APAZOSTraceLogger.isTraceEnabled())
		{
			APAZOSTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Sets the recommendation priority to " + priority.toString());
		}
	}

	/**
	 * This method loads the AccessPathAnalysisInfo related information from the
	 * given XML root element.
	 * 
	 * @param xmlRoot
	 *            XML root element
	 * @param xmlFileName
	 *            The file name to've loaded from, used in error messages.
	 * @return Operation succeeded or not
	 * @throws OSCIOException
	 */
	private boolean loadFromXML(Element xmlRoot, String xmlFileName) throws OSCIOException
	{
		final String METHOD_NAME = "loadFromXML(Element,String)"; //$NON-NLS-1$
		if (APAZOSTraceLogger.isLogEnabled() || APAZOSTraceLogger.isTraceEnabled())
		{
			APAZOSTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Starts to load AccessPathAnalysisInfo from root element in XML file");
		}

		// The root name is compared ignoring case, so apainfo is accepted too. On failure the file
		// name, an attribute label and the offending value become the three message tokens, the
		// same pattern each attribute check below follows.
		if (xmlRoot.getNodeName().equalsIgnoreCase("APAInfo") == false) //$NON-NLS-1$
		{
			String[] tokens = {xmlFileName, "Root", xmlRoot.getNodeName()}; //$NON-NLS-1$
			OSCMessage msg = new OSCMessage(AccessPathZOSAnalysisMessageID.INVALID_ATTR_IN_OFFLINE_FILE.toString(), tokens);
			
			if(APAZOSTraceLogger.isLogEnabled() || APAZOSTraceLogger.isTraceEnabled())
			{
			     APAZOSTraceLogger.logError(CLASS_NAME, METHOD_NAME, "wrong root node " + xmlRoot.getNodeName() + " in XML file " + xmlFileName);
			}  
			throw new OSCIOException(null, msg);
		}

		// getAttribute returns an empty string for a missing attribute, so this rejects a file
		// without Version; any non-empty value passes.
		String version = xmlRoot.getAttribute("Version"); //$NON-NLS-1$
		if (version.length() == 0)
		{
			String[] tokens = {xmlFileName, "Version", version}; //$NON-NLS-1$
			OSCMessage msg = new OSCMessage(AccessPathZOSAnalysisMessageID.INVALID_ATTR_IN_OFFLINE_FILE.toString(), tokens);
			
			if(APAZOSTraceLogger.isLogEnabled() || APAZOSTraceLogger.isTraceEnabled())
			{
			     APAZOSTraceLogger.logError(CLASS_NAME, METHOD_NAME, "wrong Version " + version + " in XML file " + xmlFileName);
			}  
			throw new OSCIOException(null, msg);
		}

		// Timestamp.valueOf accepts the yyyy-mm-dd hh:mm:ss[.f] form that Timestamp.toString
		// writes in toXMLString. A missing attribute yields an empty string, which valueOf rejects
		// with IllegalArgumentException, reported here as INVALID_ATTR_IN_OFFLINE_FILE.
		String strBeginTime = xmlRoot.getAttribute("BeginTime"); //$NON-NLS-1$
		try
		{
			setBeginTime(Timestamp.valueOf(strBeginTime));
		} catch (java.lang.IllegalArgumentException iae)
		{
			String[] tokens = {xmlFileName, "BeginTime", strBeginTime}; //$NON-NLS-1$
			OSCMessage msg = new OSCMessage(AccessPathZOSAnalysisMessageID.INVALID_ATTR_IN_OFFLINE_FILE.toString(), tokens);
			
			if(APAZOSTraceLogger.isLogEnabled() || APAZOSTraceLogger.isTraceEnabled())
			{
			     APAZOSTraceLogger.logException(iae, CLASS_NAME, METHOD_NAME, "wrong BeginTime " + strBeginTime + " in XML file " + xmlFileName);
			}  
			throw new OSCIOException(iae, msg);
		}

		// Same parse and error path as BeginTime. This attribute is required here even though
		// toXMLString writes it only when endTime is set.
		String strEndTime = xmlRoot.getAttribute("EndTime"); //$NON-NLS-1$
		try
		{
			setEndTime(Timestamp.valueOf(strEndTime));
		} catch (java.lang.IllegalArgumentException iae)
		{
			String[] tokens = {xmlFileName, "EndTime", strEndTime}; //$NON-NLS-1$
			OSCMessage msg = new OSCMessage(AccessPathZOSAnalysisMessageID.INVALID_ATTR_IN_OFFLINE_FILE.toString(), tokens);
			
			if(APAZOSTraceLogger.isLogEnabled() || APAZOSTraceLogger.isTraceEnabled())
			{
			     APAZOSTraceLogger.logException(iae, CLASS_NAME, METHOD_NAME, "wrong EndTime " + strEndTime + " in XML file " + xmlFileName);
			}  
			throw new OSCIOException(iae, msg);
		}

		// Names are matched ignoring case; any other value, including the empty string for a
		// missing attribute, aborts the load with the attribute name and value as tokens.
		String strStatus = xmlRoot.getAttribute("Status"); //$NON-NLS-1$
		if (strStatus.equalsIgnoreCase("Started")) //$NON-NLS-1$
		{
			setStatus(SQLInfoStatus.STARTED);
		}
		else if (strStatus.equalsIgnoreCase("Canceling")) //$NON-NLS-1$
		{
			setStatus(SQLInfoStatus.CANCELING);
		}
		else if (strStatus.equalsIgnoreCase("Cancelled")) //$NON-NLS-1$
		{
			setStatus(SQLInfoStatus.CANCELLED);
		}
		else if (strStatus.equalsIgnoreCase("Failed")) //$NON-NLS-1$
		{
			setStatus(SQLInfoStatus.FAILED);
		}
		else if (strStatus.equalsIgnoreCase("Completed")) //$NON-NLS-1$
		{
			setStatus(SQLInfoStatus.COMPLETED);
		}
		else
		{
			String[] tokens = {xmlFileName, "Status", strStatus}; //$NON-NLS-1$
			OSCMessage msg = new OSCMessage(AccessPathZOSAnalysisMessageID.INVALID_ATTR_IN_OFFLINE_FILE.toString(), tokens);
			
			if(APAZOSTraceLogger.isLogEnabled() || APAZOSTraceLogger.isTraceEnabled())
			{
			     APAZOSTraceLogger.logError(CLASS_NAME, METHOD_NAME, "wrong Status " + strStatus + " in XML file " + xmlFileName);
			}  
			throw new OSCIOException(null, msg);
		}

		// Only GOOD, FAIR and BAD, in any case, are accepted. The value read here stands only when
		// the file holds no Warning elements, because setAccessPathWarnings below recomputes it.
		String strHealthStatus = xmlRoot.getAttribute("HealthStatus"); //$NON-NLS-1$
		if (strHealthStatus.equalsIgnoreCase("GOOD")) //$NON-NLS-1$
		{
			setHealthStatus(HealthStatus.GOOD);
		}
		else if (strHealthStatus.equalsIgnoreCase("FAIR")) //$NON-NLS-1$
		{
			setHealthStatus(HealthStatus.FAIR);
		}
		else if (strHealthStatus.equalsIgnoreCase("BAD")) //$NON-NLS-1$
		{
			setHealthStatus(HealthStatus.BAD);
		}
		else
		{
			String[] tokens = {xmlFileName, "HealthStatus", strHealthStatus}; //$NON-NLS-1$
			OSCMessage msg = new OSCMessage(AccessPathZOSAnalysisMessageID.INVALID_ATTR_IN_OFFLINE_FILE.toString(), tokens);
			
			if(APAZOSTraceLogger.isLogEnabled() || APAZOSTraceLogger.isTraceEnabled())
			{
			     APAZOSTraceLogger.logError(CLASS_NAME, METHOD_NAME, "wrong HealthStatus " + strHealthStatus + " in XML file " + xmlFileName);
			}  
			throw new OSCIOException(null, msg);
		}

		// The priority is always LOW; any Priority attribute in the file is ignored.
		setPriority(RecommendationPriority.LOW);

		// getElementsByTagName searches all descendants, so the first APAWarnings element anywhere
		// under the root is used. Every Warning element nested under it, at any depth, is then
		// loaded. With no Warning elements, setAccessPathWarnings is not called, and warningMap
		// keeps whatever it held before this load.
		NodeList warningsNodeList = xmlRoot.getElementsByTagName("APAWarnings"); //$NON-NLS-1$
		if (warningsNodeList != null && warningsNodeList.getLength() > 0)
		{
			Element warningsElem = (Element) warningsNodeList.item(0);
			NodeList warningNodeList = warningsElem.getElementsByTagName("Warning"); //$NON-NLS-1$
			if (warningNodeList != null && warningNodeList.getLength() > 0)
			{
				AccessPathZOSWarningsImpl warnings = new AccessPathZOSWarningsImpl();
				for (int i = 0; i < warningNodeList.getLength(); i++)
				{
					Element warningElem = (Element) warningNodeList.item(i);
					// A fresh warning from the factory is filled from its element; the cast relies
					// on the factory producing AccessPathZOSWarningImpl objects, the same type
					// toXMLString casts to.
					AccessPathZOSWarningImpl warning = (AccessPathZOSWarningImpl) AccessPathZOSWarningFactory.generate();
					warning.loadFromXML(warningElem, xmlFileName);
					warnings.add(warning);

					if (APAZOSTraceLogger.isLogEnabled() || APAZOSTraceLogger.isTraceEnabled())
					{
						APAZOSTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "finish loading an access path warning by warning node");
					}
				}
				// Routing the list through setAccessPathWarnings rebuilds the severity buckets and
				// recomputes the health status from the loaded warnings, overriding the
				// HealthStatus attribute read above.
				setAccessPathWarnings(warnings);

			}
		}

		if (APAZOSTraceLogger.isLogEnabled() || APAZOSTraceLogger.isTraceEnabled())
		{
			APAZOSTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
			                            "Finish loading AccessPathAnalysisInfo from root element in XML file " + xmlFileName);
		}
		return true;
	}

	/**
	 * Convert AccessPathAnalysisInfo instance to XML string
	 * 
	 * @return AccessPathAnalysisInfo XML string
	 */
	public String toXMLString()
	{
		final String METHOD_NAME = "toXMLString()"; //$NON-NLS-1$
		if (APAZOSTraceLogger.isLogEnabled() || APAZOSTraceLogger.isTraceEnabled())
		{
			APAZOSTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Starts to ouput AccessPathAnalysisInfo as XML");
		}

		// Attributes follow the element name, each as Name = "value" followed by two spaces;
		// Version is always written. Without a begin time the element closes at once with no other
		// attributes or warnings, giving <APAInfo  Version = "1.0"  ></APAInfo> followed by a
		// newline.
		StringBuffer xmlSB = new StringBuffer();

		xmlSB.append("<APAInfo  "); //$NON-NLS-1$
		xmlSB.append("Version = \"").append(currentVersion).append("\"  "); //$NON-NLS-1$ //$NON-NLS-2$

		if (beginTime != null)
		{

			xmlSB.append("BeginTime = \"").append(beginTime.toString()).append("\"  "); //$NON-NLS-1$ //$NON-NLS-2$

			if (endTime != null)
			{
				xmlSB.append("EndTime = \"").append(endTime.toString()).append("\"  "); //$NON-NLS-1$ //$NON-NLS-2$
			}
			if (status != null)
			{
				xmlSB.append("Status = \"").append(status.toString()).append("\"  "); //$NON-NLS-1$ //$NON-NLS-2$
			}
			if (healthStatus != null)
			{
				xmlSB.append("HealthStatus = \"").append(healthStatus.toString()).append("\"  "); //$NON-NLS-1$ //$NON-NLS-2$
			}
			if (priority != null)
			{
				xmlSB.append("Priority = \"").append(priority.toString()).append("\"  "); //$NON-NLS-1$ //$NON-NLS-2$
			}
			xmlSB.append(">\n"); //$NON-NLS-1$

			// Warnings are written bucket by bucket in HashMap order, each through its own
			// toXMLString. loadFromXML reads them back as one list and re-buckets them by
			// severity, so their order in the file does not matter. A set but empty warningMap
			// still writes an empty APAWarnings element.
			if (warningMap != null)
			{
				if (APAZOSTraceLogger.isLogEnabled() || APAZOSTraceLogger.isTraceEnabled())
				{
					APAZOSTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "save access path warnings ...");
				}

				xmlSB.append("<APAWarnings>\n"); //$NON-NLS-1$
				Iterator warningsItr = warningMap.values().iterator();
				while (warningsItr.hasNext())
				{
					AccessPathZOSWarnings warnings = (AccessPathZOSWarnings) warningsItr.next();
					AccessPathZOSWarningIterator warningItr = warnings.iterator();
					while (warningItr.hasNext())
					{
						AccessPathZOSWarningImpl warning = (AccessPathZOSWarningImpl) warningItr.next();
						xmlSB.append(warning.toXMLString());
					}
				}
				xmlSB.append("</APAWarnings>\n"); //$NON-NLS-1$
			}
		}
		else
		{
			xmlSB.append(">"); //$NON-NLS-1$
		}
		xmlSB.append("</APAInfo>\n"); //$NON-NLS-1$

		if (APAZOSTraceLogger.isLogEnabled() || APAZOSTraceLogger.isTraceEnabled())
		{
			APAZOSTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Finish saving AccessPathAnalysisInfo as XML");
		}
		return xmlSB.toString();

	}

	/**
	 * Works like save but always writes the fixed name apaInfo.xml under the directory, so each
	 * save into one directory replaces the previous file. It writes no trace or log entries, and
	 * an IOException is wrapped in OSCIOException with FILE_CANNOT_SAVE just as in save.
	 */
	public String save1(String path) throws DSOEException
	{
		String fileName = null;

		// Only a completed analysis is saved as a file.
		if (status != null && status == SQLInfoStatus.COMPLETED && beginTime != null)
		{
			if (path.endsWith(File.separator))
			{
				path = path.substring(0, path.length() - 1);
			}
			fileName = path + File.separator + "apaInfo.xml"; //$NON-NLS-1$

			BufferedWriter xmlFile;
			try
			{
				xmlFile = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(fileName), "UTF8")); //$NON-NLS-1$
				try
				{
					xmlFile.write(xmlHeader.toString());
					xmlFile.write(toXMLString());
					xmlFile.flush();
				}
				finally
				{
					xmlFile.close();
				}
			}
			catch (IOException ioe)
			{
				String[] tokens = { fileName };
				OSCMessage msg = new OSCMessage(AccessPathZOSAnalysisMessageID.FILE_CANNOT_SAVE.toString(), tokens);
				throw new OSCIOException(ioe, msg);
			}
			return fileName;
		}
		return null;
	}

	/**
	 * For each process warning message, find the corresponding
	 * {@link AccessPathZOSAnalysisGroupMessageID} and count them together.
	 * 
	 */
	@Override
	public Map<AccessPathZOSAnalysisGroupMessageID, Integer> getGroupMessages()
	{
		// Each message's resource ID is mapped to a message ID, and that to a group ID, with
		// AccessPathZOSGroupMessageMapping. For example, three messages mapping to one group and
		// one mapping to another give a map with counts 3 and 1. Groups with no messages are
		// absent from the map rather than present with zero.
		Map<AccessPathZOSAnalysisGroupMessageID, Integer> groupMessage = new HashMap<AccessPathZOSAnalysisGroupMessageID, Integer>();
		for (OSCMessage msg : warningMessages)
		{
			AccessPathZOSAnalysisMessageID messageID = AccessPathZOSGroupMessageMapping.getMessageID(msg.getResourceID());
			AccessPathZOSAnalysisGroupMessageID groupMessageID = AccessPathZOSGroupMessageMapping.getGroupMessageID(messageID);

			if (groupMessage.containsKey(groupMessageID))
			{
				Integer count = groupMessage.get(groupMessageID);
				// The Integer is unboxed, incremented and boxed again into a new object, so it
				// must be put back; the increment alone leaves the map unchanged.
				count++;
				groupMessage.put(groupMessageID, count);
			}
			else
			{
				groupMessage.put(groupMessageID, 1);
			}
		}
		return groupMessage;
	}
}
