package com.ibm.datatools.dsoe.explain.zos.impl;

import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.explain.zos.ColGroup;
import com.ibm.datatools.dsoe.explain.zos.exception.ExtractExplainDataException;
import com.ibm.datatools.dsoe.explain.zos.list.Columns;
import com.ibm.datatools.dsoe.explain.zos.list.Frequencies;
import com.ibm.datatools.dsoe.explain.zos.list.Histograms;
import com.ibm.datatools.dsoe.explain.zos.list.impl.ColumnsImpl;
import com.ibm.datatools.dsoe.explain.zos.list.impl.FrequenciesImpl;
import com.ibm.datatools.dsoe.explain.zos.list.impl.HistogramsImpl;
import com.ibm.datatools.dsoe.explain.zos.util.EPLogTracer;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;

/**
 * Class that implements com.ibm.datatools.dsoe.explain.zos.ColGroup.
 * Its related object besides has frequency and histogram.
 */
public class ColGroupImpl extends CatalogTableElement implements ColGroup {
	/**
	 * Column group row plus its frequency and histogram arrays; the columns and table are shared
	 * with the cache and are not owned here.
	 */
	private final static String className = ColGroupImpl.class.getName();

	private double cardf;
	private Timestamp statsTime;
	private String colgroupcolno;
	private ColumnImpl columns[];
	private TableImpl table;

	private FrequencyImpl frequencies[];
	private HistogramImpl histograms[];
	private String firstColName;//first columns name in string
	private Timestamp recentTimeUsedInCahce;//most recent time used in cache
	private Timestamp frequencyStatsTime;
	private Timestamp histogramStatsTime;
	
	/**
	 * Disposes and drops the owned frequencies and histograms, but only clears the references to
	 * the shared columns and table.
	 */
	@Override
	void dispose()
	{
		if (EPLogTracer.isTraceEnabled())
			EPLogTracer.traceOnly(className, "dispose()", "Disposing current object");
		
		if (frequencies!=null)
		{
			for(int i=0; i<frequencies.length; i++)
			{
				// Assumes no element is null; a null entry throws here.
				frequencies[i].dispose();
				EPElementFactory.drop(frequencies[i]);
				frequencies[i]=null;
			}
			frequencies = null;
		}	
		if (histograms!=null)
		{
			for(int i=0; i<histograms.length; i++)
			{
				histograms[i].dispose();
				EPElementFactory.drop(histograms[i]);
				histograms[i]=null;
			}
			histograms = null;
		}

		//columns are from cache
		table = null;
		columns = null;
		
		cardf = 0;
		statsTime = null;
		recentTimeUsedInCahce = null;
		colgroupcolno = null;
		firstColName = null;
		frequencyStatsTime = null;
		histogramStatsTime = null;
	}
	
	/**
	 * Remove real stats info
	 */
	void disposeWithoutStats(){
		if (EPLogTracer.isTraceEnabled())
			EPLogTracer.traceOnly(className, "dispose()", "Disposing current object");
		
		//frequencies should be from cache, so is histogram
		this.frequencies = null;
		this.histograms = null;
		
		//columns are from cache
		table = null;
		this.columns = null;
		
		cardf = 0;
		statsTime = null;
		recentTimeUsedInCahce = null;
	}
	
	@Override
	public boolean loadData(java.sql.ResultSet data, ExplainInfoImpl epInfo) throws SQLException
	{
		// -1.0 marks cardinality as unknown until setCardf is called.
		cardf = -1.0;
		colgroupcolno = data.getString("COLGROUPCOLNO");
		statsTime = ExplainUtil.getValidTimestampFromResultset(data, "STATSTIME");
		
		//SYSCOLGROUP
		firstColName = data.getString("NAME").trim();
		// True tells the loader to go on and build the frequencies and histograms.
		return true;//need to continue to construct frequencies and histograms
	}
	
	/**
	 * Returns the cardinality
	 * 
	 * @return number cardinality
	 */
	@Override
	public double getCardinality()
	{
		return cardf;
	}
	/**
	 * Returns the time that statistics were captured. The time is defined in TIMESTAMP columns in catalog tables.
	 * 
	 * @return Timestamp time that statistics were captured.
	 */
	@Override
	public Timestamp getStatsTime()
	{
		return statsTime;
	}	
	/**
	 * Returns data object of com.ibm.datatools.dsoe.explain.zos.list.Frequencies
	 * which contains all the Frequency objects.
	 * If no data, it will return an empty list.
	 * 
	 * @return Frequencies frequency list
	 */	
	@Override
	public Frequencies getFrequencies()
	{
		// May be passed a null array when no frequencies were loaded.
		return new FrequenciesImpl(frequencies);
	}
	/**
	 * Returns data object of com.ibm.datatools.dsoe.explain.zos.list.Histograms
	 * which contains all the Histogram objects.
	 * If no data, it will be an empty list.
	 * 
	 * @return Histograms histogram list
	 */	
	@Override
	public Histograms getHistograms()

	{
		return new HistogramsImpl(histograms);
	}
	
	/**
	 * Returns the columns of this column group
	 * 
	 * @return Columns columns list
	 */
	@Override
	public Columns getColumns()
	{
		return new ColumnsImpl(columns);
	}
	
	/**
	 * @return an array of all this object's frequency, if has none, return null
	 */
	FrequencyImpl[] getFrequenciesArray(){
		return frequencies;
	}
	
	/**
	 * @return an array of all this object's histograms, if has none, return null
	 */
	HistogramImpl[] getHistogramsArray(){
		return histograms;
	}
	
	/**
	 * Returns the COLGROUPCOLNO value
	 * 
	 * @return String COLGROUPCOLNO value
	 */
	@Override
	public String getColgroupcolno()
	{
		return colgroupcolno;
	}
	
	void setColumns(ColumnImpl columns[])
	{
		this.columns=columns;
	}
	
	void setFrequencies(FrequencyImpl frequencies[])
	{
		this.frequencies=frequencies;
	}
	
	void setHistograms(HistogramImpl histograms[])
	{
		this.histograms=histograms;
	}
	
	void setCardf(double cardf)
	{
		this.cardf=cardf;
	}
	
	void setStatsTime(Timestamp statsTime)
	{
		this.statsTime=statsTime;
	}


	String getFirstColName()
	{
		return this.firstColName;
	}
	
	/**
	 * Clones the current column group and related frequency and histogram information.
	 * 
	 * @param epInfo explain info
	 * @return new ColGroupImpl
	 * @throws ExtractExplainDataException
	 */
	ColGroupImpl cloneCatalogInfo (ExplainInfoImpl epInfo) throws ExtractExplainDataException
	{
		String methodName = "cloneCatalogInfo(ExplainInfoImpl epInfo)";
		
		//trace auditing
		if (EPLogTracer.isTraceEnabled())
			EPLogTracer.entryTraceOnly(className, methodName, "Starts to clone the columun group and related Frequency and Histogram information. ColGroup: "+ toString());
		
		//define new ColGroupImpl
		ColGroupImpl newColGroup = null;
		
		try{
			newColGroup = (ColGroupImpl)clone(); 
			int size = frequencies!=null?frequencies.length:0; 
			
			FrequencyImpl[] newFreqs = new FrequencyImpl[size];
			for (int j=0; j<size; j++){
				newFreqs[j] = (FrequencyImpl)frequencies[j].clone();
			}
			newColGroup.setFrequencies(newFreqs);
			
			size = histograms!=null?histograms.length:0; 
			HistogramImpl[] newHistos = new HistogramImpl[size];
			for (int j=0; j<size; j++){
				newHistos[j] = (HistogramImpl)histograms[j].clone();
			}
			newColGroup.setHistograms(newHistos);
		}catch(CloneNotSupportedException e){
			// The clone failure is logged and rethrown as ExtractExplainDataException.
			OSCMessage msg = new OSCMessage("03010604");
			if (EPLogTracer.isTraceEnabled())
				EPLogTracer.exceptionTraceOnly(e, className, methodName, msg.toString()+"In ColGroup object: "+toString());
			throw new ExtractExplainDataException(e, msg);
		}
		
		if (EPLogTracer.isTraceEnabled())
			EPLogTracer.exitTraceOnly(className, methodName, "Succeeds to clone the columun group and related Frequency and Histogram information. ColGroup: "+toString());
		return newColGroup;
	}
	
	void setTable(TableImpl table)
	{
		this.table=table;
	}
	
	TableImpl getTable()
	{
		return table;
	}

	Timestamp getRecentTimeUsedInCahce() {
		return recentTimeUsedInCahce;
	}

	void setRecentTimeUsedInCahce(Timestamp time) {
		this.recentTimeUsedInCahce = time;
	}
	
	/**
	 *  Clone
	 *  
	 *  @see ExplainElement#clone()
	 */
	@Override
	public Object clone() throws CloneNotSupportedException
	{
		ColGroupImpl newObj = null;
		
		newObj = (ColGroupImpl)EPElementFactory.generate(ColGroupImpl.class.getName());
		//table is not copied to avoid recursive clone
		
		//all column group from catalog table tuple, so no need to deep clone
		if (statsTime!=null)
			newObj.statsTime=(Timestamp)statsTime.clone();
		if (recentTimeUsedInCahce!=null)
			newObj.recentTimeUsedInCahce = (Timestamp)recentTimeUsedInCahce.clone();
		
		newObj.cardf=cardf;

		newObj.colgroupcolno = colgroupcolno;
		
		newObj.firstColName = firstColName;
		newObj.frequencyStatsTime = frequencyStatsTime!=null ? (Timestamp)frequencyStatsTime.clone() : null;
		newObj.histogramStatsTime = histogramStatsTime!=null ? (Timestamp)histogramStatsTime.clone() : null;
		return newObj;
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.dsoe.explain.zos.ColGroup#getFrequencyStatsTime()
	 */
	@Override
	public Timestamp getFrequencyStatsTime() {
		// An explicitly set time wins; otherwise the time of the first frequency is used, or null
		// if there is none.
		if(frequencyStatsTime == null){
			if(this.frequencies!= null && this.frequencies.length > 0 && this.frequencies[0] != null)
				return this.frequencies[0].getStatsTime();
			else
				return null;
		}else{
			return frequencyStatsTime;
		}
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.dsoe.explain.zos.ColGroup#getHistogramStatsTime()
	 */
	@Override
	public Timestamp getHistogramStatsTime() {
		// Same fallback rule as getFrequencyStatsTime, applied to histograms.
		if(this.histogramStatsTime == null){
			if(this.histograms!= null && this.histograms.length > 0 && this.histograms[0] !=null)
				return this.histograms[0].getStatsTime();
			else
				return null;
		}else{
			return this.histogramStatsTime;
		}
	}
	
	public void setFrequencyStatsTime(Timestamp stime){
		this.frequencyStatsTime = stime;
	}
	
	public void setHistogramStatsTime(Timestamp stime){
		this.histogramStatsTime = stime;
	}
	
}
