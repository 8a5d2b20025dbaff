/*
 * Reads the key-target group statistics of one index and attaches them, as WLCSKeyTargetGroup
 * objects, to its WLCSIndex. read walks the index's key-target groups, keeps only those whose key
 * targets form a leading key sequence, and builds a comma-separated name from the targets'
 * derived-from values. Each kept group is registered on the index and then filled, in turn, with
 * uniform, frequency and histogram statistics by the three private readers.
 */
package com.ibm.datatools.dsoe.wsa.analyze;

import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.explain.zos.Frequency;
import com.ibm.datatools.dsoe.explain.zos.Histogram;
import com.ibm.datatools.dsoe.explain.zos.Index;
import com.ibm.datatools.dsoe.explain.zos.KeyTarget;
import com.ibm.datatools.dsoe.explain.zos.KeyTargetGroup;
import com.ibm.datatools.dsoe.explain.zos.constants.IndexExtensionType;
import com.ibm.datatools.dsoe.explain.zos.list.FreqSameTime;
import com.ibm.datatools.dsoe.explain.zos.list.FreqSameTimeIterator;
import com.ibm.datatools.dsoe.explain.zos.list.Frequencies;
import com.ibm.datatools.dsoe.explain.zos.list.FrequencyIterator;
import com.ibm.datatools.dsoe.explain.zos.list.HistogramIterator;
import com.ibm.datatools.dsoe.explain.zos.list.HistogramSameTime;
import com.ibm.datatools.dsoe.explain.zos.list.HistogramSameTimeIterator;
import com.ibm.datatools.dsoe.explain.zos.list.Histograms;
import com.ibm.datatools.dsoe.explain.zos.list.KeyTargetGroupIterator;
import com.ibm.datatools.dsoe.explain.zos.list.KeyTargetGroups;
import com.ibm.datatools.dsoe.explain.zos.list.KeyTargetIterator;
import com.ibm.datatools.dsoe.explain.zos.list.KeyTargets;
import com.ibm.datatools.dsoe.wsa.exception.InvalidExplainInfoException;
import com.ibm.datatools.dsoe.wsa.generate.WSAElementFactory;
import com.ibm.datatools.dsoe.wsa.util.WSAConst;

public final class WLKeyTargetGroupStatsInfoReader
{
	private static String className = WLKeyTargetGroupStatsInfoReader.class.getName();
	
	private WLKeyTargetGroupStatsInfoReader()
	{
	}
	
	static void read(WLCSIndex idx) throws InvalidExplainInfoException
	{
		if(WSAConst.isTraceEnabled()) 
		{
			Tracer.entry(19, className, "read", "index : " + idx.getFullName());
		}
		
		// Returns early when the extension type equals SIMPLE_INDEX, so key-target groups are only
		// read for the other extension types.
		if(IndexExtensionType.SIMPLE_INDEX == idx.getExtensionType())
		{
			if(WSAConst.isTraceEnabled()) 
			{
				Tracer.exit(19, className, "read", "index : " + idx.getFullName() + " is not a simple index.");
			}
			return;
		}
		
		Index index = idx.getIndex();
		
		KeyTargetGroups keyTargetGroups = index.getKeyTargetGroups();
		
		// An index without a key-target group list gets no WLCSKeyTargetGroup at all.
		if(keyTargetGroups == null)
		{
			if(WSAConst.isTraceEnabled()) 
			{
				Tracer.exit(19, className, "read", "index : " + idx.getFullName() + " has no key-target group.");
			}
			
			return;
		}
		
		KeyTargetGroupIterator iter = keyTargetGroups.iterator();

		while(iter.hasNext())
		{
			KeyTargetGroup keyTargetGroup = iter.next();
			
			// Groups that do not start at key sequence 1 with no gaps are skipped and produce no
			// statistics.
			if(!isLeadingKeys(keyTargetGroup))
				continue;
			
			KeyTargetIterator ktIt = keyTargetGroup.getKeyTargets().iterator();
			
			StringBuffer name = new StringBuffer();
			
			while(ktIt.hasNext())
			{
				KeyTarget ktg = ktIt.next();
				
				// Null key targets are left out of the name.
				if(ktg == null)
					continue;
				
				// For targets deriving from C1 and C2 the buffer becomes "C1,C2,", and the
				// trailing comma is removed below.
				name.append(ktg.getDerivedFrom()).append(",");
			}
			
			// Skips the group when no target contributed to the name, such as an empty group, so
			// deleteCharAt never runs on an empty buffer.
			if(name.length() == 0)
				continue;
			
			name.deleteCharAt(name.length() - 1);
			
			// The factory builds the object from its class name, so the result must be cast.
			WLCSKeyTargetGroup csKTGroup = (WLCSKeyTargetGroup)WSAElementFactory.generate(WLCSKeyTargetGroup.class.getName());
			
			csKTGroup.setName(name.toString());
			csKTGroup.setKeyTargetGroup(keyTargetGroup);
			csKTGroup.setKeyTargetCount(keyTargetGroup.getKeyTargets().size());
			csKTGroup.setIndex(idx);
			idx.addKeyTargetGroup(csKTGroup);
			
			//read uniform statistics
			readUniformStatistics(csKTGroup, keyTargetGroup);
			//read frequency statistics
			readFrequencyStatistics(csKTGroup, keyTargetGroup);
			//read histogram statistics
			readHistogramStatistics(csKTGroup, keyTargetGroup);
			
		}
		
		if(WSAConst.isTraceEnabled()) 
		{
			Tracer.exit(19, className, "read", "index : " + idx.getFullName());
		}
	}
	
	/**
	 * Checks that all key targets carry key sequences 1, 2, ... in order, the last one included.
	 */
	private static boolean isLeadingKeys(KeyTargetGroup keyTargetGroup)
	{
		KeyTargets keyTargets = keyTargetGroup.getKeyTargets();
		
		KeyTargetIterator it = keyTargets.iterator();
		
		// Loops over size() elements and calls next() each time, so the iterator is expected to
		// yield exactly size() targets. An empty group passes the check.
		for(int i = 1; i <= keyTargets.size(); i++)
		{
			KeyTarget keyTarget = it.next();
			
			if(i != keyTarget.getKeySeq())
				return false;
		}
		
		return true;
	}
	
	private static void readUniformStatistics(WLCSKeyTargetGroup csKTG, KeyTargetGroup ktg) throws InvalidExplainInfoException
	{
		double card = ktg.getCardinality();
		
		// A cardinality of exactly -1 means no uniform statistics are recorded. Any other value,
		// negative ones included, is stored with the group's statistics time.
		if(card != -1)
		{
			csKTG.addUniformStatistics(card,ktg.getStatsTime());
		}
	}
	
	private static void readFrequencyStatistics(WLCSKeyTargetGroup csKTG, KeyTargetGroup ktg) throws InvalidExplainInfoException
	{
		Frequencies frequencies = ktg.getFrequencies();
		
		// Frequencies are grouped by collection time: each FreqSameTime gets its own
		// FrequencyStatistics entry, which then receives all value and frequency pairs collected
		// at that time.
		FrequencyIterator freqIter = frequencies.iterator();
		
		while(freqIter.hasNext())
		{
			FreqSameTime freqSameTime = freqIter.next();
			
			WLCSKeyTargetGroup.FrequencyStatistics stats = csKTG.addFrequencyStatistics(freqSameTime.getStatsTime());
			
			FreqSameTimeIterator freqSameTimeIter = freqSameTime.iterator();
			
			while(freqSameTimeIter.hasNext())
			{
				Frequency frequency = freqSameTimeIter.next();
				stats.addFrequency(frequency.getValue(),frequency.getFrequency());
			}
		}
	}
	
	private static void readHistogramStatistics(WLCSKeyTargetGroup csKTG, KeyTargetGroup ktg) throws InvalidExplainInfoException
	{
		Histograms histograms = ktg.getHistograms();
		
		// Histograms follow the same grouping by collection time as frequencies. Each quantile
		// keeps its number, low and high values, frequency and cardinality.
		HistogramIterator histIter = histograms.iterator();
		
		while(histIter.hasNext())
		{
			HistogramSameTime histSameTime = histIter.next();
			
			WLCSKeyTargetGroup.HistogramStatistics stats = csKTG.addHistogramStatistics(histSameTime.getStatsTime());
		
			HistogramSameTimeIterator histSameTimeIter = histSameTime.iterator();
			
			while(histSameTimeIter.hasNext())
			{
				Histogram histogram = histSameTimeIter.next();
				stats.addHistogram(histogram.getQuantileNo(), histogram.getLowValue(), histogram.getHighValue(), histogram.getFrequency(), histogram.getCardinality());
			}
		}
	}
}
