/*
 * Turns one explain-catalog index, from either z/OS or LUW, into display strings for the tuning
 * report: name, type, cluster ratio, key cardinalities, levels, leaf pages, statistics time,
 * unique rule, clustering flags and the ordered key columns. Each generateIndexInfo overload reads
 * the catalog object, formats numbers through ReportUtils.decValueOf and the setters, and resolves
 * each key's column against the caller's table column list. The getters expose the stored strings.
 * printIndex writes the same fields to the console, and traceIndex returns them as a string. Key
 * columns are appended to the current list, so each generate call adds to what is already there.
 */
package com.ibm.datatools.dsoe.tuningreport.table.impl;

import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.explain.luw.constants.IndexType;
import com.ibm.datatools.dsoe.explain.zos.Index;
import com.ibm.datatools.dsoe.explain.zos.Key;
import com.ibm.datatools.dsoe.explain.zos.list.KeyIterator;
import com.ibm.datatools.dsoe.explain.zos.list.Keys;
import com.ibm.datatools.dsoe.tuningreport.ReportResource;
import com.ibm.datatools.dsoe.tuningreport.table.CatalogColumn;
import com.ibm.datatools.dsoe.tuningreport.table.CatalogIndex;
import com.ibm.datatools.dsoe.tuningreport.table.KeyColumn;
import com.ibm.datatools.dsoe.tuningreport.table.TwoPartName;
import com.ibm.datatools.dsoe.tuningreport.utils.ReportUtils;

import java.util.ArrayList;
import java.util.List;

public class CatalogIndexImpl implements CatalogIndex {
	private static final String className = CatalogIndexImpl.class.getName();
	private TwoPartName name;
	private String indexType;
	/**
	 * Filled by generateIndexInfo in key-sequence order; setIndexColumns swaps in another list,
	 * which later generate calls then append to.
	 */
	private List<KeyColumn> indexColumns = new ArrayList<KeyColumn>();
	private String clusterRatio;
	/**
	 * All statistics are held as already formatted strings; the z/OS path stores INAPPL markers
	 * for the three partial cardinalities it does not have.
	 */
	private String numOfLeafPages,numOfIndexLevels,firstKeyCard,first2KeyCard,first3KeyCard,first4KeyCard,fullKeyCard;
	private String clustered, clustering, uniqueRule;
    private String statsTime;
    /**
     * Starts false and changes only through setReferenced; both dumps show it as Y or N.
     */
    private boolean referenced = false;

    /**
     * clustered and clustering start empty; the LUW path never sets clustered, so for LUW indexes
     * it stays the empty string.
     */
    public CatalogIndexImpl() {
    	clustered="";
    	clustering="";
	}
    
    /**
     * generate index info from explain catalog for zOS
     *
     */
    public void generateIndexInfo(Index catIndex, List<CatalogColumn> columnReportList)
    {
    	if(Tracer.isEnabled())
    		Tracer.entry(29, className,
    				"generateIndexInfo","zOS");
    	
    	TwoPartName qualifiedName=new TwoPartName(catIndex.getCreator(), catIndex.getName());
    	setName(qualifiedName);
    	setIndexType(catIndex.getType().toString());
    	// A positive z/OS cluster ratio is scaled by 100 and formatted at scale 1, e.g. 0.5
    	// becomes "50.0" before decValueOf; zero or a negative ratio is formatted unscaled at
    	// scale 0.
    	setClusterRatio((catIndex.getClusterRatio()>0)?ReportUtils.decValueOf(new Double(catIndex.getClusterRatio()*100).toString(), 1):ReportUtils.decValueOf(new Double(catIndex.getClusterRatio()).toString(), 0));
    	// setFirstKeyCard applies decValueOf at scale 0 a second time, while setFullKeyCard stores
    	// the formatted string as given.
    	setFirstKeyCard(ReportUtils.decValueOf(new Double(catIndex.getFirstKeyCard()).toString(), 0));
    	setFullKeyCard(ReportUtils.decValueOf(new Double(catIndex.getFullKeyCard()).toString(), 0));
    	//LUW only attributes
    	setFirst2KeyCard("INAPPL");
    	setFirst3KeyCard("INAPPL");
    	setFirst4KeyCard("INAPPL");    	
    	
    	setNumOfIndexLevels(Integer.toString(catIndex.getLevels()));
    	setNumOfLeafPages(Integer.toString(catIndex.getLeafPages()));
    	
        // A missing statistics time becomes the empty string rather than null, so the dumps print
        // nothing after the label.
        if(catIndex.getStatsTime() !=null )
          this.setStatsTime(ReportUtils.formatDateISO(catIndex.getStatsTime()));
        else
          this.setStatsTime("");
        
    	uniqueRule = catIndex.getUniqueRule().toString();
    	// Both flags are shown as localized YES/NO text from ReportResource rather than booleans.
    	if(catIndex.getClustering())
    		clustering = ReportResource.getText("YES");
    	else
    		clustering = ReportResource.getText("NO");
    	if(catIndex.getClustered())
    		clustered = ReportResource.getText("YES");
    	else
    		clustered = ReportResource.getText("NO");
    	Keys keyCols = catIndex.getKeys();
    	KeyIterator keyIT = keyCols.iterator();
    	Key catIdxKey;
		List<KeyColumn> reportIdxColumnList = this.getIndexColumns();
    	int i;
		// Slots are indexed by key sequence minus one, so the list ends up in sequence order
		// whatever order the iterator yields. Sequences must run 1 to size: a larger one throws
		// ArrayIndexOutOfBoundsException, and a gap leaves a null that is appended with the rest.
		KeyColumn[] keyColumnArray = new KeyColumn[keyCols.size()];
    	while(keyIT.hasNext()) {
    		catIdxKey = keyIT.next();
    		int sequenceNum = catIdxKey.getSequence();
    		// z/OS column numbers are 1-based, hence the -1: a key on column 5 with sequence 2
    		// takes columnReportList.get(4) and lands in keyColumnArray[1].
    		KeyColumn reportIdxKey=new KeyColumn(columnReportList.get(catIdxKey.getColumn().getNo() -1 ), Integer.toString(sequenceNum), catIdxKey.getOrdering().toString());
    		keyColumnArray[sequenceNum - 1] = reportIdxKey;
    	    reportIdxKey.setSequence(Integer.toString(sequenceNum));
    	}
    	// Appends to the live indexColumns list, so a second call adds a second copy of the keys.
    	for (i=0; i<keyColumnArray.length; i++)
    		reportIdxColumnList.add(keyColumnArray[i]);
    	if(Tracer.isEnabled())
    		Tracer.exit(29, className,
    				"generateIndexInfo","zOS");

    }

    /**
     * 
     * Generate index info from explain catalog for LUW
     * @param catIndex explain catalog index
     * @param columnReportList a list of attributes for table
     */
    public void generateIndexInfo(com.ibm.datatools.dsoe.explain.luw.Index catIndex, List<CatalogColumn> columnReportList)
    {
    	if(Tracer.isEnabled())
    		Tracer.entry(29, className,
    				"generateIndexInfo","LUW");
    	
    	TwoPartName qualifiedName=new TwoPartName(catIndex.getSchema(), catIndex.getName());
    	setName(qualifiedName);
    	setIndexType(catIndex.getType().toString());
    	// Unlike z/OS, a positive LUW cluster ratio is not multiplied by 100 before being
    	// formatted at one decimal.
    	setClusterRatio((catIndex.getClusterRatio()>0)?ReportUtils.decValueOf(new Double(catIndex.getClusterRatio()).toString(), 1):ReportUtils.decValueOf(new Double(catIndex.getClusterRatio()).toString(), 0));
    	// Scale 3 is requested here, but setFirstKeyCard re-formats at scale 0; full key
    	// cardinality keeps the scale-3 string because its setter stores it unchanged.
    	setFirstKeyCard(ReportUtils.decValueOf(new Double(catIndex.getFirstKeyCard()).toString(), 3));
    	setFullKeyCard(ReportUtils.decValueOf(new Double(catIndex.getFullKeyCard()).toString(), 3));
    	//LUW only attributes
    	setFirst2KeyCard(Double.toString(catIndex.getFirst2KeyCard()));
    	setFirst3KeyCard(Double.toString(catIndex.getFirst3KeyCard()));
    	setFirst4KeyCard(Double.toString(catIndex.getFirst4Keycard()));
    	
    	setNumOfIndexLevels(Integer.toString(catIndex.getLevels()));
    	setNumOfLeafPages(Long.toString(catIndex.getLeafPages()));

        if(catIndex.getStatsTime() !=null )
          this.setStatsTime(ReportUtils.formatDateISO(catIndex.getStatsTime()));
        else
          this.setStatsTime("");
    	uniqueRule = catIndex.getUniqueRule().toString();
    	// LUW provides no clustering flag here, so clustering is derived from the index type being
    	// IndexType.CLUS; clustered keeps the value set by the constructor.
    	if(catIndex.getType().equals(IndexType.CLUS))
    		clustering = ReportResource.getText("YES");
    	else
    		clustering = ReportResource.getText("NO");
    	com.ibm.datatools.dsoe.explain.luw.list.Keys keyCols = catIndex.getKeys();
    	com.ibm.datatools.dsoe.explain.luw.list.KeyIterator keyIT = keyCols.iterator();
    	com.ibm.datatools.dsoe.explain.luw.Key catIdxKey;
		List<KeyColumn> reportIdxColumnList = this.getIndexColumns();
    	int i;
		KeyColumn[] keyColumnArray = new KeyColumn[keyCols.size()];
    	while(keyIT.hasNext()) {
    		catIdxKey = keyIT.next();
    		int sequenceNum = catIdxKey.getSequence();
    		// LUW column numbers are used as the list index directly, with no -1, so column number
    		// 0 maps to the first CatalogColumn.
    		KeyColumn reportIdxKey=new KeyColumn(columnReportList.get(catIdxKey.getColumn().getNo() ), Integer.toString(sequenceNum), catIdxKey.getOrding().toString());
    		keyColumnArray[sequenceNum - 1] = reportIdxKey;
    	    reportIdxKey.setSequence(Integer.toString(sequenceNum));
    	}
    	for (i=0; i<keyColumnArray.length; i++)
    		reportIdxColumnList.add(keyColumnArray[i]);
    	if(Tracer.isEnabled())
    		Tracer.exit(29, className,
    				"generateIndexInfo","LUW");
    }


    
  	//Setters and getters
	public void setName(TwoPartName name) {
		this.name = name;
	}
	public void setIndexColumns(List<KeyColumn> indexColumns) {
		this.indexColumns = indexColumns;
	}
	public void setClusterRatio(String clusterRatio) {
		this.clusterRatio = clusterRatio;
	}
	public void setIndexType(String indexType) {
		this.indexType = indexType;
	}
	public String getClusterRatio() {
		return clusterRatio;
	}
	public List<KeyColumn> getIndexColumns() {
		return indexColumns;
	}
	public TwoPartName getIndexName() {
		return name;
	}
	public String getIndexType() {
		return indexType;
	}
	public String getFirst2KeyCard() {
		return first2KeyCard;
	}
	public String getFirst3KeyCard() {
		return first3KeyCard;
	}
	public String getFirst4KeyCard() {
		return first4KeyCard;
	}
	public String getFirstKeyCard() {
		return firstKeyCard;
	}

	public String getFullKeyCard() {
		return fullKeyCard;
	}
	
	public String getNumOfIndexLevels() {
		return numOfIndexLevels;
	}
	
	public String getNumOfLeafPages() {
		return numOfLeafPages;
	}
	
	public String getStatsTime() {
		return this.statsTime;

	}
	
	public boolean isReferenced() {
		return referenced;
	}
	public void setNumOfLeafPages(String numOfLeafPages) {
		this.numOfLeafPages = numOfLeafPages;
	}
	public void setNumOfIndexLevels(String numOfIndexLevels) {
		this.numOfIndexLevels = numOfIndexLevels;
	}
	/**
	 * Every value is normalized through decValueOf at scale 0, including strings the caller has
	 * already formatted.
	 */
	public void setFirstKeyCard(String firstKeyCard) {
        this.firstKeyCard = ReportUtils.decValueOf(firstKeyCard, 0);
	}
	public void setFirst3KeyCard(String first3KeyCard) {
		this.first3KeyCard = ReportUtils.decValueOf(first3KeyCard, 0);
	}
	
	public void setFirst4KeyCard(String first4KeyCard) {
		this.first4KeyCard = ReportUtils.decValueOf(first4KeyCard, 0);
	}
	
	/**
	 * Stored unchanged, so the caller's choice of scale is kept.
	 */
	public void setFullKeyCard(String fullKeyCard) {
		this.fullKeyCard = fullKeyCard;
	}

	public void setStatsTime(String statsTime) {
		this.statsTime = statsTime;
	}
	
	public void setReferenced(boolean referenced) {
		this.referenced = referenced;
	}
	public void setFirst2KeyCard(String first2KeyCard) {
		this.first2KeyCard =  ReportUtils.decValueOf(first2KeyCard, 0);
	}

	public String getClustered() {
		return clustered;
	}
	public String getClustering() {
		return clustering;
	}

	public String getUniqueRule() {
		return uniqueRule;
	}

    /**
     * Method for console debug 
     * @param inden2
     */
	public void printIndex(String inden2)
	{
		CatalogIndexImpl reportIdx=this;
    	System.out.println();
    	System.out.println(inden2+"...................................................");

		System.out.println(inden2+"Index name : "+reportIdx.getIndexName().concatNames());
		System.out.println(inden2+"Index type : "+reportIdx.getIndexType());
		System.out.println(inden2+"Unique rule : "+reportIdx.getUniqueRule());
		if (reportIdx.isReferenced()){
			System.out.println(inden2+"Is index referenced : "+"Y");
		}
		else
			System.out.println(inden2+"Is index referenced : "+"N");
		System.out.println(inden2+"Stats collected : "+reportIdx.getStatsTime());
		System.out.println(inden2+"Cluster Ratio : "+reportIdx.getClusterRatio());
		System.out.println(inden2+"Clustering : "+reportIdx.getClustering() );
		System.out.println(inden2+"Index level : "+reportIdx.getNumOfIndexLevels() );
		System.out.println(inden2+"leaf pages : "+reportIdx.getNumOfLeafPages());
		System.out.println(inden2+"First key card : "+reportIdx.getFirstKeyCard());
		System.out.println(inden2+"First 2 key card : "+reportIdx.getFirst2KeyCard());
		System.out.println(inden2+"First 3 key card : "+reportIdx.getFirst3KeyCard());
		System.out.println(inden2+"First 4 key card : "+reportIdx.getFirst4KeyCard());
		System.out.println(inden2+"Full key card : "+reportIdx.getFullKeyCard());
		System.out.println();
		System.out.println(inden2+"Index keys informtion");
		List<KeyColumn>  keys=reportIdx.getIndexColumns();
		// Key columns are indented twice as deep: an indent of two spaces becomes four.
		inden2=inden2+inden2;
		for(int k=0;k<keys.size();k++)
		{
			KeyColumn key=keys.get(k);
			key.printKeyColumn(inden2);
		}		
	}

	/**
	 * Builds the same dump as printIndex, but into a string with CRLF line breaks for trace
	 * output.
	 */
	public String traceIndex(String inden2)
	{
		StringBuffer buf=new StringBuffer();
		CatalogIndexImpl reportIdx=this;
    	buf.append("\r\n");
    	buf.append("\r\n"+inden2+"...................................................");

		buf.append("\r\n"+inden2+"Index name : "+reportIdx.getIndexName().concatNames());
		buf.append("\r\n"+inden2+"Index type : "+reportIdx.getIndexType());
		buf.append("\r\n"+inden2+"Unique rule : "+reportIdx.getUniqueRule());
		if (reportIdx.isReferenced()){
			buf.append("\r\n"+inden2+"Is index referenced : "+"Y");
		}
		else
			buf.append("\r\n"+inden2+"Is index referenced : "+"N");
		buf.append("\r\n"+inden2+"Stats collected : "+reportIdx.getStatsTime());
		buf.append("\r\n"+inden2+"Cluster Ratio : "+reportIdx.getClusterRatio());
		buf.append("\r\n"+inden2+"Clustering : "+reportIdx.getClustering() );
		buf.append("\r\n"+inden2+"Index level : "+reportIdx.getNumOfIndexLevels() );
		buf.append("\r\n"+inden2+"leaf pages : "+reportIdx.getNumOfLeafPages());
		buf.append("\r\n"+inden2+"First key card : "+reportIdx.getFirstKeyCard());
		buf.append("\r\n"+inden2+"First 2 key card : "+reportIdx.getFirst2KeyCard());
		buf.append("\r\n"+inden2+"First 3 key card : "+reportIdx.getFirst3KeyCard());
		buf.append("\r\n"+inden2+"First 4 key card : "+reportIdx.getFirst4KeyCard());
		buf.append("\r\n"+inden2+"Full key card : "+reportIdx.getFullKeyCard());
		buf.append("\r\n");
		buf.append("\r\n"+inden2+"Index keys informtion");
		List<KeyColumn>  keys=reportIdx.getIndexColumns();
		// The CRLF becomes part of the indent handed to traceKeyColumn, so each key column gets a
		// doubled indent and a line break in addition to the CRLF appended before it.
		inden2="\r\n"+inden2+inden2;
		for(int k=0;k<keys.size();k++)
		{
			KeyColumn key=keys.get(k);
			buf.append("\r\n"+key.traceKeyColumn(inden2));
		}		
		return buf.toString();
	}

}
