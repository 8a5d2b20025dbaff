/*
 * Models one recommended statistical view: a join of the tables held by the Mart superclass, plus
 * a set of column, column group and expression objects whose statistics should be collected.
 * Objects move between the in-view list and the not-in-view list, and a kept flag protects objects
 * that already exist. makeScript decides what to produce. It calls makeCreateScript to build
 * CREATE VIEW DDL whose columns are aliased Q<joinTreeNum>C<colNum>, then makeRunstatsScript,
 * which renames the statistics columns to those same aliases and hands a synthetic table to
 * RecommendationGenerator. setRI adds foreign key statements, and getRecommendedScripts joins the
 * strings into one script. toXML and fromXML store and restore the view's state using the same
 * attribute names.
 */
package com.ibm.datatools.dsoe.wsva.luw.impl;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.common.resource.ResourceReaderException;
import com.ibm.datatools.dsoe.tam.common.TAMColumn;
import com.ibm.datatools.dsoe.tam.common.TAMInfo;
import com.ibm.datatools.dsoe.tam.common.TAMStatement;
import com.ibm.datatools.dsoe.tam.common.TAMTable;
import com.ibm.datatools.dsoe.tam.common.constants.TAMColumnType;
import com.ibm.datatools.dsoe.wsa.luw.WSAColgroup;
import com.ibm.datatools.dsoe.wsa.luw.WSAColumn;
import com.ibm.datatools.dsoe.wsa.luw.WSATable;
import com.ibm.datatools.dsoe.wsa.luw.constants.WSAColumnStatsType;
import com.ibm.datatools.dsoe.wsa.luw.constants.WSATableType;
import com.ibm.datatools.dsoe.wsa.luw.impl.RecommendationGenerator;
import com.ibm.datatools.dsoe.wsa.luw.impl.WSAColgroupImpl;
import com.ibm.datatools.dsoe.wsa.luw.impl.WSAColumnImpl;
import com.ibm.datatools.dsoe.wsa.luw.impl.WSATableImpl;
import com.ibm.datatools.dsoe.wsa.luw.utility.CatalogStatsUtility;
import com.ibm.datatools.dsoe.wsva.luw.WAQTStatement;
import com.ibm.datatools.dsoe.wsva.luw.WAQTTR;
import com.ibm.datatools.dsoe.wsva.luw.WSVAConfiguration;
import com.ibm.datatools.dsoe.wsva.luw.WSVAMultiColumnObject;
import com.ibm.datatools.dsoe.wsva.luw.WSVAObject;
import com.ibm.datatools.dsoe.wsva.luw.WSVAView;
import com.ibm.datatools.dsoe.wsva.luw.WorkloadTabColumn;
import com.ibm.datatools.dsoe.wsva.luw.constants.WSVAViewType;
import com.ibm.datatools.dsoe.wsva.luw.util.WSVATraceLogger;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Table lists, join IDs, statement IDs, id, name, benefit and memory size come from Mart; this
 * class adds the statistics objects, the scripts and the sampling and cost figures.
 */
public class WSVAViewImpl extends Mart implements WSVAView
{
	/**
	 * Passed as the class argument on every trace call made here.
	 */
	private String CLASS_NAME = WSVAViewImpl.class.getName();
	private String owner = null;
	/**
	 * Holds whatever the caller set or fromXML read; no method here reads it except toXML.
	 */
	private int state = 1;
	/**
	 * Objects currently in the view; removed objects go to objListNotInView unless removed for
	 * good, so they can be moved back later.
	 */
	private ArrayList<WSVAObject> objList = null;
	private ArrayList<WSVAObject> objListNotInView = null;
	/**
	 * Must be set before calculateSampleRate or constructWSATableForRUNSTATS runs, because both
	 * dereference it without a null check.
	 */
	private WAQTTableRef mainFactTab = null;
	private boolean pairwiseOnly = false;
	/**
	 * Raw estimate; getRunstatsTime multiplies it by scaleFactor, while getEstRunstatsTime returns
	 * it unchanged.
	 */
	private double runstatsTime = 0;
	private double weighting = 0;
	private String oldCreateStr = "";
	private String oldRunstatsStr = "";
	private String createStr = "";
	private String runstatsStr = "";
	private String statsRIStr = "";
	/**
	 * A percentage: 100 means every row; calculateSampleRate can only lower it.
	 */
	private double sampleRate = 100.0;
	private double skewFactor = 0;
	/**
	 * Starts at 0, so calculateSVSkewFactor's running maximum takes the first joined value that is
	 * above zero.
	 */
	private double topFreqToAvgFreqRatio = 0;
	/**
	 * Starts at 1, so calculateSVSkewFactor's running minimum only records join ratios below 1.
	 */
	private double factCardToDimCardRatio = 1;
	private double scaleFactor = 1.0;
	/**
	 * -1 marks "not set"; setInitTotCost accepts only positive values, and
	 * setScaleFactorFromEstimate does nothing while it stays at -1.
	 */
	private double initTotCost = -1;
	private boolean recommendRI = false;
	/**
	 * Set by makeScript or makeCreateScript and never cleared here; constructWSATableForRUNSTATS
	 * uses it to choose between the alias-based and the old-name-based RUNSTATS layout.
	 */
	private boolean newCreateDDL = false;

	/**
	 * Constructors without a type argument leave this as a new view, which gets the generated
	 * STATSVIEW name.
	 */
	private WSVAViewType type = WSVAViewType.VIEW_TYPE_NEW_SV;
	
	/**
	 * Delegates to the two-argument constructor, so the view is a new one with a generated name,
	 * and then records the owner.
	 */
	public WSVAViewImpl(int id, String owner, String nameStr)
	{
		this(id, nameStr);
		this.owner = owner;
	}
	
	
	/**
	 * The name depends on the type: a new view gets a generated name, and an unmerged existing
	 * view keeps nameStr as given. For any other type, such as a merged existing view, no name is
	 * set here.
	 */
	public WSVAViewImpl(int id, String owner, String nameStr, WSVAViewType type)
	{
		super(id);
		this.type = type;
		if(this.type == WSVAViewType.VIEW_TYPE_NEW_SV)
		{
			// For example, id 7 and nameStr "SALES" give STATSVIEWSALESSV7.
			setName("STATSVIEW"+nameStr+"SV"+id);
		}
		else if(this.type == WSVAViewType.VIEW_TYPE_UNMERGED_USED_EXISTING_SV) 
		{
			//use existing view without change
			setName(nameStr);
			
		}
		// Both lists are created up front so the add, find and remove methods can iterate them
		// without null checks.
		objList = new ArrayList<WSVAObject>();
		objListNotInView = new ArrayList<WSVAObject>();
		this.owner = owner;
	}
	
	/**
	 * Leaves owner null and type at its default; callers that need an owner must call setOwner.
	 */
	public WSVAViewImpl(int id, String nameStr)
	{
		super(id);
		setName("STATSVIEW"+nameStr+"SV"+id);
		objList = new ArrayList<WSVAObject>();
		objListNotInView = new ArrayList<WSVAObject>();
	}
	
	public void setRecommendRI(boolean set) {
		this.recommendRI = set;
	}

	public boolean getRecommendRI() {
		return this.recommendRI;
	}

	/**
	 * Caps the sample at 10000 rows, or half the fact table when that is smaller, and never goes
	 * below 1 percent. A 1,000,000-row fact table samples 10000 rows, which is 1.0 percent. A
	 * 5,000,000-row table gives 0.2 percent, which is raised to 1.0. An 8000-row table samples
	 * 4000 rows, or 50 percent.
	 */
	public double calculateSampleRate()
	{
		int minSampleSize = 10000;
		double minSampleRate = 1.0;
		double factTableCard = mainFactTab.getTableCard();
		double numOfSampleRows;
		// Half the table is used only when it is smaller than the 10000-row minimum, so small
		// tables never sample more than 50 percent.
		if(factTableCard/2.0<minSampleSize)
			numOfSampleRows = factTableCard/2.0;
		else
			numOfSampleRows = minSampleSize;
		// The rate is only ever lowered, so a rate that is already below the computed one, for
		// example one read from XML, is kept as it is.
		if(sampleRate > (numOfSampleRows/factTableCard)*100)
		{
			sampleRate = (numOfSampleRows/factTableCard)*100;
			//if still < minSampleRate, then minSampleRate
			if(sampleRate<minSampleRate)
			{
				sampleRate = minSampleRate;
			}
		}
		return sampleRate;
	}
	
	/**
	 * @return the owner
	 */
	public String getOwner()
	{
		return owner;
	}
	
	/**
	 * @param owner the owner to set
	 */
	public void setOwner(String owner)
	{
		this.owner = owner;
	}
	
	public void setSkewFactor(double sf)
	{
		this.skewFactor = sf;
	}
	
	/**
	 * Scans the workload joins and, for those whose id is in this view's join list, keeps the
	 * largest top-to-average frequency ratio and the smallest fact-to-dimension cardinality ratio.
	 * For example, two matching joins with ratios (5, 0.4) and (3, 0.8) leave 5 and 0.4. A null
	 * array leaves both fields unchanged.
	 */
	public void calculateSVSkewFactor(WorkloadJoin [] joins)
	{
		//go through joins and find all the ones relevant to this mart
		if(joins == null) return;
		for( int i = 0; i < joins.length; i++ )
		{
			//OK, check if this mart contains that join
			ArrayList<Integer> ids = getJoinIDList();
			// An id absent from getJoinIDList means the join belongs to another view, so its
			// statistics are ignored.
			if( ids.contains(new Integer(joins[i].getId())) )
			{
				//take stats from that join and use them here
				double topFreqToAvgFreqRatio = joins[i].getTopFreqToAvgFreqRatio();
				double factCardToDimCardRatio = joins[i].getFactCardToDimCardRatio();
				//keep the largest top/avg frequency ratio and the smallest fact/dim cardinality ratio
				if(this.topFreqToAvgFreqRatio < topFreqToAvgFreqRatio) this.topFreqToAvgFreqRatio = topFreqToAvgFreqRatio;
				if(this.factCardToDimCardRatio > factCardToDimCardRatio) this.factCardToDimCardRatio = factCardToDimCardRatio;
			}
		}
	}
	
	public WAQTTableRef getMainFactTab()
	{
		return mainFactTab;
	}
	
	public void setMainFactTab(WAQTTableRef tab)
	{
		this.mainFactTab = tab;
	}
	
	public ArrayList<WSVAObject> getObjectList()
	{
		return objList;
	}
	
	public ArrayList<WSVAObject> getObjectListNotInView()
	{
		return objListNotInView;
	}
	
	/**
	 * The view counts as kept when at least one of its in-view objects is kept; an empty or null
	 * list gives false.
	 */
	public boolean getKeep()
	{
		boolean keep = false;
		if(this.objList != null)
		{
			for(int i=0; i<objList.size(); i++)
			{
				if(objList.get(i).getKeep())
				{
					keep = true;
					break;
				}
			}
		}
		return keep;
	}
	
	/**
	 * Matches by objEquals rather than by identity and returns the stored instance, not the
	 * argument; a null list yields null.
	 */
	public WSVAObject objectContains(ArrayList<WSVAObject> olist, WSVAObject obj)
	{
		WSVAObject foundObj = null;
		if(olist == null) return null;
		for( int i = 0; i < olist.size(); i++ )
		{
			if( olist.get(i).objEquals(obj) )
			{
				foundObj = olist.get(i);
				break;
			}
		}
		return foundObj;
	}
	
	/**
	 * Duplicates, as judged by objEquals, are ignored, so adding the same object twice leaves one
	 * entry.
	 */
	public void addObject(WSVAObject obj)
	{
		if(objList == null)
		{
			objList = new ArrayList<WSVAObject>();
		}
		if(objectContains(objList, obj) == null)
		{
			objList.add(obj);
		}
	}
	
	/**
	 * Same duplicate rule as addObject, applied to the not-in-view list.
	 */
	public void addObjectNotInView(WSVAObject obj)
	{
		if(objListNotInView == null){
			objListNotInView = new ArrayList<WSVAObject>();
		}
		if(objectContains(objListNotInView, obj) == null) {
			objListNotInView.add(obj);
		}
	}
	
	/**
	 * Only column objects are compared, and each stored column is cast to WorkloadTabColumnImpl,
	 * so every column object in the list must hold that implementation.
	 */
	public WSVAObject findObject(WorkloadTabColumn col) {
		WSVAObject objOutput = null;
		for (int i=0; i<objList.size(); i++)
		{
			WSVAObject obj = objList.get(i);			
			if(obj.getType() == WSVAObjectImpl.COLUMN.intValue())
			{
				WorkloadTabColumnImpl tabColumnImpl = (WorkloadTabColumnImpl)obj.getColumn();
				if (tabColumnImpl.equals(col)) {
					objOutput = obj;
					break;
				}
			}
		}
		return objOutput;
	}
	
	/**
	 * Skips column and column group objects and returns the first in-view expression that
	 * objEquals the argument, or null.
	 */
	public WSVAObject findExpression(WSVAObject expr) {
		WSVAObject objOutput = null;
		for (int i=0; i<objList.size(); i++)
		{
			WSVAObject obj = objList.get(i);			
			if(obj.getType() == WSVAObjectImpl.EXPRESSION.intValue())
			{
				if (obj.objEquals(expr)) {
					objOutput = obj;
					break;
				}
			}
		}
		return objOutput;
	}
	
	/**
	 * Removes only the first match; unless removeForever is set, the removed object moves to the
	 * not-in-view list, so removeObjectNotInView can restore it.
	 */
	public void removeObject(WSVAObject obj, boolean removeForever)
	{
		for(int i=0; i<objList.size(); i++)
		{
			WSVAObjectImpl objImpl = (WSVAObjectImpl)objList.get(i);
			if(objImpl.objEquals(obj))
			{
				objList.remove(i);
				if(!removeForever)
				{
					addObjectNotInView(objImpl);
				}
				break;
			}
		}
	}
	
	/**
	 * The reverse of removeObject: the first match leaves the not-in-view list and goes back into
	 * the view through addObject, which skips it if an equal object is already there.
	 */
	public void removeObjectNotInView(WSVAObject obj)
	{
		for(int i=0; i<objListNotInView.size(); i++)
		{
			WSVAObjectImpl objImpl = (WSVAObjectImpl)objListNotInView.get(i);
			if(objImpl.objEquals(obj))
			{
				objListNotInView.remove(i);
				addObject(objImpl);
				break;
			}
		}
	}
	
	/**
	 * Builds a new list of the columns behind the in-view column objects; column groups and
	 * expressions are left out.
	 */
	public ArrayList<WorkloadTabColumn> getTableColList()
	{
		ArrayList<WorkloadTabColumn> colList = new ArrayList<WorkloadTabColumn>();
		for(int i=0; i<objList.size(); i++)
		{
			WSVAObject obj = objList.get(i);			
			if(obj.getType() == WSVAObjectImpl.COLUMN.intValue())
			{
				colList.add(obj.getColumn());
			}
		}
		return colList;
	}
	
	/**
	 * Same as getTableColList, but over the objects outside the view.
	 */
	public ArrayList<WorkloadTabColumn> getTableColListNotInView()
	{
		ArrayList<WorkloadTabColumn> colList = new ArrayList<WorkloadTabColumn>();
		for(int i=0; i<objListNotInView.size(); i++)
		{
			WSVAObject obj = objListNotInView.get(i);			
			if(obj.getType() == WSVAObjectImpl.COLUMN.intValue())
			{
				colList.add(obj.getColumn());
			}
		}
		return colList;
	}
	
	/**
	 * Wraps the column in a new column-type object; addObject drops it when an equal object is
	 * already in the view.
	 */
	public void addTableColumn(WorkloadTabColumn tabColumn)
	{
		WSVAObjectImpl obj = new WSVAObjectImpl();
		obj.setType(WSVAObjectImpl.COLUMN);
		obj.setColumn(tabColumn);
		addObject(obj);
	}
	
	/**
	 * @param tableSchema
	 * @param tableName
	 * @param columnNo
	 * @return the matching column, or null
	 */
	public WorkloadTabColumn findTableColumn(String tableSchema, String tableName, int columnNo)
	{
		// Matches by schema, table name and column number through matchColumn and returns the
		// first hit, or null.
		WorkloadTabColumn tabColumn = null;
		for(int i=0; i<objList.size(); i++)
		{
			WSVAObject obj = objList.get(i);			
			if(obj.getType() == WSVAObjectImpl.COLUMN.intValue())
			{
				WorkloadTabColumnImpl tabColumnImpl = (WorkloadTabColumnImpl) obj.getColumn();
				if(tabColumnImpl.matchColumn(tableSchema, tableName, columnNo))
				{
					tabColumn = tabColumnImpl;
					break;
				}
			}
		}
		return tabColumn;
	}
	
	/**
	 * @param tableSchema
	 * @param tableName
	 * @return all columns of the given table
	 */
	public ArrayList<WorkloadTabColumnImpl> findAllTableColumns(String tableSchema, String tableName)
	{
		// Returns every in-view column of the named table, in list order; the list is empty when
		// none match.
		ArrayList<WorkloadTabColumnImpl> tabColumn = new ArrayList<WorkloadTabColumnImpl>();
		for(int i=0; i<objList.size(); i++)
		{
			WSVAObject obj = objList.get(i);			
			if(obj.getType() == WSVAObjectImpl.COLUMN.intValue())
			{
				WorkloadTabColumnImpl tabColumnImpl = (WorkloadTabColumnImpl) obj.getColumn();
				if(tabColumnImpl.matchColumnTable(tableSchema, tableName))
				{
					tabColumn.add(tabColumnImpl);
				}
			}
		}
		return tabColumn;
	}
	
	/**
	 * Removes the first matching column that is not kept; a kept match stays where it is and the
	 * search goes on. Without removeForever the removed object moves to the not-in-view list.
	 */
	public void removeTableColumn(String tableSchema, String tableName, int columnNo, boolean removeForever)
	{
		for(int i=0; i<objList.size(); i++)
		{
			WSVAObject obj = objList.get(i);			
			if(obj.getType() == WSVAObjectImpl.COLUMN.intValue())
			{
				WorkloadTabColumnImpl tabColumnImpl = (WorkloadTabColumnImpl) obj.getColumn();
				if(tabColumnImpl.matchColumn(tableSchema, tableName, columnNo))
				{
					//only remove objects that are not kept
					if(!obj.getKeep())
					{
						// The break follows the removal directly, so the loop never reads an index
						// that shifted after the remove.
						objList.remove(i);
						if(!removeForever)
						{
							addObjectNotInView(obj);
						}
						break;
					}
				}
			}
		}
	}
	
	/**
	 * Same rule as the schema/name/number variant, but the match uses WorkloadTabColumnImpl.equals
	 * on the given column.
	 */
	public void removeTableColumn(WorkloadTabColumn tabColumn, boolean removeForever)
	{
		for(int i=0; i<objList.size(); i++)
		{
			WSVAObject obj = objList.get(i);			
			if(obj.getType() == WSVAObjectImpl.COLUMN.intValue())
			{
				WorkloadTabColumnImpl tabColumnImpl = (WorkloadTabColumnImpl) obj.getColumn();
				if(tabColumnImpl.equals(tabColumn))
				{
					//only remove objects that are not kept
					if(!obj.getKeep())
					{
						objList.remove(i);
						if(!removeForever)
						{
							addObjectNotInView(obj);
						}
						break;
					}
				}
			}
		}
	}
	
	/**
	 * Adds a column straight to the not-in-view list without going through the view.
	 */
	public void addTableColNotInView(WorkloadTabColumn tabColumn)
	{
		WSVAObjectImpl obj = new WSVAObjectImpl();
		obj.setType(WSVAObjectImpl.COLUMN);
		obj.setColumn(tabColumn);
		addObjectNotInView(obj);
	}
	
	/**
	 * Moves the first matching not-in-view column back into the view; the kept flag is not checked
	 * on this path.
	 */
	public void removeTableColNotInView(String tableSchema,
			String tableName, int columnNo)
	{
		for(int i=0; i<objListNotInView.size(); i++)
		{
			WSVAObject obj = objListNotInView.get(i);			
			if(obj.getType() == WSVAObjectImpl.COLUMN.intValue())
			{
				WorkloadTabColumnImpl tabColumnImpl = (WorkloadTabColumnImpl) obj.getColumn();
				if(tabColumnImpl.matchColumn(tableSchema, tableName, columnNo))
				{
					objListNotInView.remove(i);
					addObject(obj);
					break;
				}
			}
		}
	}
	

	/**
	 * Same move back into the view as the variant above, but the match uses equals on the column.
	 */
	public void removeTableColNotInView(WorkloadTabColumn tabColumn)
	{
		for(int i=0; i<objListNotInView.size(); i++)
		{
			WSVAObject obj = objListNotInView.get(i);			
			if(obj.getType() == WSVAObjectImpl.COLUMN.intValue())
			{
				WorkloadTabColumnImpl tabColumnImpl = (WorkloadTabColumnImpl) obj.getColumn();
				if(tabColumnImpl.equals(tabColumn))
				{
					objListNotInView.remove(i);
					addObject(obj);
					break;
				}
			}
		}
	}
	
	public boolean getPairwiseOnly()
	{
		return this.pairwiseOnly;
	}
	
	public void setPairwiseOnly(boolean pwOnly)
	{
		this.pairwiseOnly = pwOnly;
	}
	
	/**
	 * The scaled time. With runstatsTime 200 and scaleFactor 0.25 set by
	 * setScaleFactorFromEstimate, this returns 50.
	 */
	public double getRunstatsTime()
	{
		return scaleFactor * runstatsTime;
	}
	
	public double getEstRunstatsTime()
	{
		return runstatsTime;
	}
	
	public void setRunstatsTime(double rsTime)
	{
		this.runstatsTime = rsTime;
	}
		
	public double getWeighting()
	{
		return this.weighting;
	}
	
	public void setWeighting(double weight)
	{
		this.weighting = weight;
	}
	
	public String getOldCreateStr()
	{
		return oldCreateStr;
	}
	
	public void setOldCreateStr(String oldCrtStr)
	{
		this.oldCreateStr = oldCrtStr;
	}
	
	public String getOldRunstatsStr()
	{
		return oldRunstatsStr;
	}
	
	public void setOldRunstatsStr(String oldRstStr)
	{
		this.oldRunstatsStr = oldRstStr;
	}
	
	public String getCreateStr()
	{
		return createStr;
	}
	
	public void setCreateStr(String crtStr)
	{
		this.createStr = crtStr;
	}
	
	public String getRunstatsStr()
	{
		return runstatsStr;
	}
	
	public void setRunstatsStr(String rstStr)
	{
		this.runstatsStr = rstStr;
	}
	
	public String getStatsRIStr()
	{
		return statsRIStr;
	}
	
	public void setStatsRIStr(String statsRI)
	{
		this.statsRIStr = statsRI;
	}
	
	public double getSampleRate()
	{
		return sampleRate;
	}
	
	public void setSampleRate(double smplRate)
	{
		this.sampleRate = smplRate;
	}
	
	public double getSkewFactor()
	{
		return skewFactor;
	}
	
	/**
	 * Reads the table's catalog statistics and returns their collection time; the table is read
	 * again on every call.
	 */
	public Timestamp getLastRunstatsTime4Table(Connection conn, String tabSchema, String tabName) throws SQLException
	{
		WSATable table = CatalogStatsUtility.getTableStats(conn, tabSchema, tabName, true);
		
		return table.getStatsTime();
	}
	
	/**
	 * Skips unmerged existing views entirely. Otherwise it decides whether new DDL is needed,
	 * which happens when any object that is not kept is not a column group, and whether RUNSTATS
	 * is needed. DDL is built before RUNSTATS because the RUNSTATS table layout depends on
	 * newCreateDDL.
	 */
	public void makeScript(TAMInfo tamInfo, Connection conn, WorkloadJoinAnalyzer joinInfo, WSVAConfiguration wsvaConfig) throws DSOEException
	{
		String METHOD_NAME = "makeScript(TAMInfo, Connection, WorkloadJoinAnalyser, WSVAConfiguration)";
		if(WSVATraceLogger.isTraceEnabled())
		{
			WSVATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Constructing recommendation DDL and/or RUNSTATS scripts for statistical view " + this.getOwner() + "." + this.getName() + ".");
		}

		// An existing view used without merging keeps its current definition and statistics, so
		// neither script is produced.
		if (this.getType() == WSVAViewType.VIEW_TYPE_UNMERGED_USED_EXISTING_SV)
		{
			if(WSVATraceLogger.isTraceEnabled())
			{
				WSVATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Statistical view "	+ this.getOwner() + "."	+ this.getName()+ " is an used-unmerged existing statsview.");
			}
			return;
		}
		
		boolean createRunstats = false;
			
		// A new column group alone does not force new DDL, since it only needs statistics on
		// columns the view already has, but it still forces RUNSTATS.
		for (int i=0; i < objList.size(); i++)
		{
			if(!objList.get(i).getKeep())
			{
				if (objList.get(i).getType() != WSVAObjectImpl.COLGROUP.intValue())
				{
					newCreateDDL = true;
				}				
				
				createRunstats = true;
			}
			else
			{
				// A kept object forces RUNSTATS only when its statistics changed and it is either
				// not a column or a column whose required statistics are not NONE.
				if(objList.get(i).isStatsChanged() == true)
				{					
					WSVAObjectImpl obj = (WSVAObjectImpl)objList.get(i);
					if(obj.getType() != WSVAObjectImpl.COLUMN.intValue()
							|| (obj.getColumn()!=null && obj.getColStat()!=null && !obj.getColStat().getRequiredStats().equals(WSAColumnStatsType.NONE)))
					{
						createRunstats = true;
					}
				}
			}
		}
				
		// Compared against the field, so a value set by an earlier makeCreateScript or makeScript
		// call also triggers new DDL here.
		if(newCreateDDL==true)
		{
			makeCreateScript(tamInfo, joinInfo);
		}
		
		if(createRunstats)
		{
			makeRunstatsScript(tamInfo, wsvaConfig, conn);
		}
		
		if(WSVATraceLogger.isTraceEnabled())
		{
			WSVATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Finish constructing DDL and/or RUNSTATS scripts for statistical view " + this.getOwner() + "." + this.getName() + ".");
		}
	}
	
	/**
	 * Builds a synthetic table describing the view, marks it as a statistical view and has
	 * RecommendationGenerator produce the RUNSTATS text. The non-consolidated command is stored in
	 * runstatsStr.
	 */
	public void makeRunstatsScript(TAMInfo tamInfo, WSVAConfiguration wsvaConfig, Connection conn) throws DSOEException
	{
		String METHOD_NAME = "makeRunstatsScript(TAMInfo, WSVAConfiguration, Connection)";
		
		if(WSVATraceLogger.isTraceEnabled())
		{
			WSVATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Constructing RUNSTATS scripts for statistical view " + this.getOwner() + "." + this.getName() + ".");
		}
		
		WSATableImpl svTable = constructWSATableForRUNSTATS(wsvaConfig, tamInfo);
		svTable.setType(WSATableType.STATISTICAL_VIEW);
		// Setting the cardinality one row above the configured threshold puts the view over the
		// sampling threshold, so the generated command uses sampling.
		svTable.setCard(wsvaConfig.getSamplingThreshold()+1L);//one above the sampling threshold
		// Changes the shared configuration object, so later users of wsvaConfig see this view's
		// sample rate.
		wsvaConfig.setSamplingRate(this.getSampleRate());
		RecommendationGenerator.generate(svTable, conn, wsvaConfig, false, false);
		
		this.runstatsStr = svTable.getRecommendation().getNonConsolidatedRunRecommendation();
		
		if(WSVATraceLogger.isTraceEnabled())
		{
			WSVATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Finish constructing RUNSTATS scripts for statistical view " + this.getOwner() + "." + this.getName() + ".");
		}
	}

	/**
	 * Renames a WSAColumn to the form 'QxCy'.
	 * @param keep
	 * @param wsaColumn
	 * @param tabColumn
	 * @param tamInfo
	 */
	public void renameWSAColumnName(boolean keep, WSAColumn wsaColumn, WorkloadTabColumn tabColumn, TAMInfo tamInfo) 
	{
		// Produces names like Q2C5: Q plus the join tree number of the column's table in this
		// view, and C plus the column number from TAMInfo. These match the aliases written by
		// makeCreateScript. When the table is not in the view's table list, only the C part is
		// used; when TAMInfo lacks the table, the name is left unchanged.
		String METHOD_NAME = "renameWSAColumnName(WSAColumn, String realColName, TAMInfo)";
		if(WSVATraceLogger.isTraceEnabled())
		{
			WSVATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Renaming WSAColumn's name \"" + wsaColumn.getName() + "\" according to the real column name " + tabColumn.getColName() + ".");
		}
		//first, determine if this table is in any of the joins
		//and for the table, determine its number and add it to the new name in the form 'QxCy'
		ArrayList<WAQTTR> tabList = this.getTableList();
		String newWSAColName = "";
		String tabSchema="", tabName ="";
		// Kept columns take their table from the workload column, and new ones from the table
		// behind the WSAColumn; if that table is null, both names stay empty and neither lookup
		// below can match.
		if (keep) {
			tabSchema = tabColumn.getTableSchema();
			tabName = tabColumn.getTableName();
		}
		else if (!keep) {
			WSATable table = ((WSAColumnImpl)wsaColumn).getTable();
			if (table!=null) {
				tabSchema = table.getCreator();
				tabName = table.getName();				
			}
		}
		// Stops at the first table reference with the same schema and name, so only one Q prefix
		// is added.
		for(WAQTTR tabRef : tabList)
		{
			if(tabName.equals(tabRef.getTableName()) && tabSchema.equals(tabRef.getTableSchema()))
			{
				//the table is there and it has a join number
				newWSAColName += "Q" + ((WAQTTableRef)tabRef).getJoinTreeNum();
				break; //an existing table with the same name and schema
			}
		}
		TAMTable tamTable = tamInfo.getTAMTable(tabSchema, tabName);
		if(tamTable != null)
		{
			TAMColumn tamColumn = tamTable.getTAMColumn(tabColumn.getColName());
			// The number from TAMInfo is the one makeCreateScript uses in its AS alias, which
			// keeps the RUNSTATS column names in line with the view DDL.
			newWSAColName += "C" + tamColumn.getNum(); 
			if(newWSAColName.length() > 0)
			{
				((WSAColumnImpl)wsaColumn).setName(newWSAColName);
			}
		}
		else
		{
			if(WSVATraceLogger.isTraceEnabled())
			{
				WSVATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "ERROR: TAMInfo doesn't contain the base table \"" + tabSchema + "\".\"" + tabName + "\". Ignore renaming this WSAColumn.");
			}
		}
		if(WSVATraceLogger.isTraceEnabled())
		{
			WSVATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "New WSAColumn name is: \"" + wsaColumn.getName() + "\".");
		}
	}

	/**
	 * Constructs a WSATable object representing the final statistical view,
	 * used for generating the RUNSTATS command.
	 */
	private WSATableImpl constructWSATableForRUNSTATS(WSVAConfiguration wsvaConfig, TAMInfo tamInfo)
	{
		// Builds the table passed to RecommendationGenerator. When new DDL exists, every column is
		// renamed to its Q/C alias and expressions get EXP names. Otherwise statistics come from
		// the old RUNSTATS data, and changed columns keep their old view column names.
		String METHOD_NAME = "constructWSATableForRUNSTATS(WSVAConfiguration, TAMInfo)";
		if(WSVATraceLogger.isTraceEnabled())
		{
			WSVATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Constructing WSATable object for the final statsview " + this.getOwner() + "." + this.getName() + " for generating RUNSTATS command .");
		}
		WSATableImpl table = new WSATableImpl();
		table.setCreator(this.getOwner());
		table.setName(this.getName());
				
		//add the interesting columns, column groups and expressions of the view
		if(this.newCreateDDL == true)// new statsview or merged statsview 
		{
			// The new-DDL path: the view is defined by the freshly built CREATE VIEW, so every
			// name must match its aliases.
			for(WSVAObject object: objList)
			{
				if(object.getType()==WSVAObjectImpl.COLUMN.intValue())
				{
					if(object.getColStat()!=null)
					{
						WSAColumn wsaColumn = object.getColStat();
						WorkloadTabColumn wlTabCol = object.getColumn();
						if(wsaColumn != null && wlTabCol != null)
						{
							// The rename happens before the fact-table check, so even columns left
							// out of the table still carry their alias name.
							renameWSAColumnName(object.getKeep(), wsaColumn, wlTabCol, tamInfo);
							// New columns of the main fact table are left out; kept ones are
							// always included.
							if(object.getKeep() || !mainFactTab.equals(wlTabCol.getTableSchema(), wlTabCol.getTableName()))
							{
								table.addInterestingCol(wsaColumn, false); // not inherit stats
							}
						}
						else if(WSVATraceLogger.isTraceEnabled())
						{
							WSVATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "There should be corresponding WSAColumn object and WorkloadTabColumn object for this WSVAObject. Ignoring this object. ");
						}
					} else {
						if(WSVATraceLogger.isTraceEnabled())
						{
							WSVATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "There should be corresponding WSAColumn object for this WSVAObject. Ignoring this object. ");
						}
					}					
				}
				if(object.getType()==WSVAObjectImpl.COLGROUP.intValue())
				{
					WSAColgroupImpl colGrp = null;
					if (object.getColgrpStat()!=null) {						
						colGrp = (WSAColgroupImpl)object.getColgrpStat();
					}
					// A kept column group's member list is rebuilt from the renamed WSAColumns of
					// the matching in-view column objects, so the group refers to the same aliases
					// as the columns.
					if (object.getKeep()) {
						if (object.getMultiColObject()!=null && object.getMultiColObject().getColList()!=null) {
							WSVAMultiColumnObject mco = object.getMultiColObject();							
							ArrayList<WorkloadTabColumn> colList = mco.getColList();
							colGrp.clearColumnList();
							for(WorkloadTabColumn col : colList)
							{
								String colName = col.getColName();
								String tabSchema = col.getTableSchema();
								String tabName = col.getTableName();
								
								// Matching is by column name, schema and table name; the first
								// matching column object ends the search for that member.
								for (int i = 0; i < this.objList.size(); i++) {
									WSVAObject wsvaObj = this.objList.get(i);
									if (wsvaObj!=null) {
										if (wsvaObj.getType()==WSVAObjectImpl.COLUMN.intValue()) {
											WorkloadTabColumn wlkTabCol = wsvaObj.getColumn();
											if (colName.equals(wlkTabCol.getColName())) {
												if (tabSchema.equals(wlkTabCol.getTableSchema())) {
													if (tabName.equals(wlkTabCol.getTableName())) {
														WSAColumn nameChanged = wsvaObj.getColStat();
														colGrp.addColumn((WSAColumnImpl)nameChanged);
														break;
													}														
												}
											}											
										}
									}
								}				
									
							}//end for loop adding all columns int the group			
						}
					}
					// Every column group object is added, whether kept or new.
					table.addInterestingColgroup(colGrp);
				}
				// Expressions without a definition object are skipped. When no statistics column
				// exists, one is created that asks for frequency and quantile statistics.
				if (object.getType()==WSVAObjectImpl.EXPRESSION.intValue()) {
					WSVAMultiColumnObject mco = object.getMultiColObject();
					if(mco != null)	//check for null
					{
						if(object.getColStat() == null)
						{
							WSAColumnImpl exColumn = new WSAColumnImpl();
							// A missing or empty name becomes EXP plus the next free suffix, and
							// the object takes the same name so the DDL and RUNSTATS agree; with
							// EXP0 and EXP3 present, this gives EXP4.
							if(object.getObjName() == null || object.getObjName().length() <= 0)
							{
								exColumn.setName("EXP"+getBiggerExpSuffix());
								((WSVAObjectImpl)object).setObjName(exColumn.getName()); //set the name for it in its object, too
							}
							else
							{
								exColumn.setName(object.getObjName());
							}
							exColumn.setRequiredStats(WSAColumnStatsType.FREQ_AND_QUANTILE);
							exColumn.setTable(table);
							
							table.addInterestingCol(exColumn, false);
						}
						else if(object.getColStat() != null)
						{
							// An existing statistics column is attached to the new table and
							// renamed to the object's name.
							WSAColumnImpl exColumn = (WSAColumnImpl) object.getColStat();
							exColumn.setTable(table);
							exColumn.setName(object.getObjName());
							table.addInterestingCol(exColumn, false);
						}

					}
				}
				
			}
				// Returns here so the old-name path below is used only when no new DDL was built.
				return table;
		}
		
		// Add old columns, non-keep columns and columns whose stats changed
		for(WSVAObject object: objList)
		{
			// A column from the old RUNSTATS command wins; otherwise a changed column is renamed
			// to its name in the old view.
			if(object.getType()==WSVAObjectImpl.COLUMN.intValue())
			{
				WSAColumn wsaColumn = object.getOldColStat(); // stats from RUNSTATS string if this is pre-existing column otherwise null
				WorkloadTabColumn tabCol = object.getColumn();//get the column id for comparison later
				
				//don't add the column if it is new and belongs to the main fact table 
				if(!object.getKeep() && mainFactTab.equals(tabCol.getTableSchema(), tabCol.getTableName()))
				{
					// New columns of the main fact table are skipped here, just as in the new-DDL
					// path.
					continue;
				}
				if(wsaColumn != null)//this is pre-existing column since it's from old RUNSTATS string
				{
					table.addInterestingCol(wsaColumn, false); // not inherit stats
				}
				else if(object.isStatsChanged() == true) // changed columns
				{
					// Both the statistics and the workload column must exist before a changed
					// column is renamed and added.
					if(object.getColStat() != null && object.getColumn() != null)
					{
						WSAColumn colStat = object.getColStat();
						WorkloadTabColumn wlTabCol = object.getColumn();
						//get the original name history for this column, if available
						((WSAColumnImpl)colStat).setName(wlTabCol.getOldViewColName4Merge());
						table.addInterestingCol(colStat, false); // not inherit stats
					}
				}
				else if(WSVATraceLogger.isTraceEnabled())
				{
					WSVATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "There should be corresponding WSAColumn object and WorkloadTabColumn object for this WSVAObject. Ignoring this object. ");
				}
			}
			
			// New column groups are built from kept columns only, preferring each member's old
			// statistics and falling back to its current ones. Members without a kept column are
			// left out of the group.
			if (object.getType()==WSVAObjectImpl.COLGROUP.intValue()) {
				if(!object.getKeep()) // new column group, build it from the kept columns
				{
					// A fresh group is used here rather than the object's own group statistics.
					WSAColgroupImpl colGroup = new WSAColgroupImpl();
					WSVAMultiColumnObject mco = object.getMultiColObject();
					ArrayList<WorkloadTabColumn> wlTabColumns = mco.getColList();
					
					for(WorkloadTabColumn wlTabCol : wlTabColumns)
					{
						String currColName = wlTabCol.getColName();
						String currTabName = wlTabCol.getTableName();
						String currTabSchema = wlTabCol.getTableSchema();
						
						for (WSVAObject obj : objList)
						{
							if(obj.getType() == WSVAObjectImpl.COLUMN.intValue() && obj.getKeep())
							{
								WorkloadTabColumn oldCol = obj.getColumn();
								if(currColName.equals(oldCol.getColName()))
								{
									if(currTabName.equals(oldCol.getTableName()))
									{
										if(currTabSchema.equals(oldCol.getTableSchema()))
										{
												if(obj.getOldColStat() != null) 
												{
													colGroup.addColumn((WSAColumnImpl)obj.getOldColStat()); //add the WSAColumn to the colgroup
												}
												else
												{
													colGroup.addColumn((WSAColumnImpl)obj.getColStat());
												}										
										
												break;
										}
									}
								}
							}
						} 
					}		
					
					table.addInterestingColgroup(colGroup);
				}
				// for existing column group, stats in old runstats command.
				else {
					// A kept group uses the group from the old RUNSTATS command when there is one,
					// and the current group statistics otherwise; with neither, nothing is added.
					if (((WSVAObjectImpl)object).getOldColgrpStat()!=null) {
						WSAColgroup oldColGrp = ((WSVAObjectImpl)object).getOldColgrpStat();
						table.addInterestingColgroup(oldColGrp);	
					}
					else if (object.getColgrpStat()!=null) {
						table.addInterestingColgroup(object.getColgrpStat());	
					}
									
				}
			}
			
			// Expressions keep their object name; one without statistics is skipped on this path.
			if(object.getType()==WSVAObjectImpl.EXPRESSION.intValue()) 
			{
				WSAColumn colExp = object.getColStat();
				if(colExp != null) //make sure you don't get null objects
				{
					((WSAColumnImpl) colExp).setName(object.getObjName());
					table.addInterestingCol(colExp, false); // not inherit stats
				}
			}

		}

		return table;
	}
	
	
	/**
	 * Writes CREATE VIEW over all of the view's tables. The select list holds every column whose
	 * type is not a LOB, long, XML, reference, structured or other type, each aliased
	 * Q<joinTreeNum>C<colNum>, followed by the in-view expressions. The WHERE clause holds the
	 * join predicates of the view's joins. The text is stored in createStr and newCreateDDL is
	 * set.
	 */
	public String makeCreateScript(TAMInfo tamInfo, WorkloadJoinAnalyzer joinInfo)
	{
		String indent = "\t";
		String selectStr = "";
		
		// A merged existing view is redefined, so its old definition is dropped first.
		if(this.getType()==WSVAViewType.VIEW_TYPE_MERGED_USED_EXISTING_SV)
		{
			//add DROP VIEW
			selectStr = "DROP VIEW \"" + this.getOwner() + "\".\"" + this.getName() + "\"" + ";\n\n";
		}
		
		//CREATE VIEW header
		selectStr += "CREATE VIEW \"" + this.getOwner() + "\".\"" + this.getName() + "\" AS ( \n" + indent + "SELECT ";
		
		//add the columns, and prepare the from list
		String fromStr = "";
		// Joins are looked up below by using the join id as the array index, so position i must
		// hold the join with id i.
		WorkloadJoin[] joins = joinInfo.getJoins();
		fromStr += "\n" + indent + "FROM ";
		ArrayList<WAQTTR> tabList = this.getTableList();
		boolean firstCol = true;
		
		// Each table gets the correlation name Q<joinTreeNum>, and its eligible columns are added
		// to the select list in TAMInfo order.
		for(int i=0; i<tabList.size(); i++)
		{
			WAQTTableRef tab = (WAQTTableRef)tabList.get(i);
			fromStr += "\"" + tab.getTableSchema() + "\".\"" + tab.getTableName() + "\" AS " + " Q" + tab.getJoinTreeNum();
			if(i<tabList.size()-1)
			{
				fromStr += ", ";
			}
			TAMTable tamTable = tamInfo.getTAMTable(tab.getTableSchema(), tab.getTableName());
			TAMColumn[] colList = tamTable.getTAMColumns();
			for(int col=0; col<colList.length; col++)
			{
				TAMColumn tabCol = colList[col];
				// Columns of these types are left out of the view.
				if(tabCol != null && tabCol.getType() != TAMColumnType.BLOB && tabCol.getType() != TAMColumnType.CLOB && tabCol.getType() != TAMColumnType.DBCLOB && 
						tabCol.getType() != TAMColumnType.LONGVAR && tabCol.getType() != TAMColumnType.LONGVARG && tabCol.getType() != TAMColumnType.OTHERS && 
						tabCol.getType() != TAMColumnType.REFERENCE && tabCol.getType() != TAMColumnType.STRUCT && tabCol.getType() != TAMColumnType.XML)
				{
					if(firstCol)
					{
						firstCol = false;
					}
					else
					{
						selectStr += ", \n" + indent + indent;
					}

					// For example, column CUST_ID numbered 3 in table Q1 gives Q1."CUST_ID" AS
					// Q1C3.
					selectStr += "Q" + tab.getJoinTreeNum() + ".\"" + colList[col].getName() + "\" AS Q" + tab.getJoinTreeNum() + "C" + colList[col].getNum();
				}
			}
		}
		
		//iterate through the WSVAObjectList and get the expressions in it
		
		for (WSVAObject wsvaObject : objList) {
			// Only expressions with a definition object are written, each as its definer text
			// followed by AS and its name.
			if(wsvaObject.getType()==WSVAObjectImpl.EXPRESSION.intValue() && wsvaObject.getMultiColObject() != null)
			{
				selectStr += ",\n" + indent + indent + " ";
				// Only a null name gets a new EXP suffix here; at that point the suffix is one
				// above the highest numeric EXP suffix already present.
				if(wsvaObject.getObjName()==null)
				{
					((WSVAObjectImpl)wsvaObject).setObjName("EXP"+getBiggerExpSuffix()); //this is the suffix that should not yet be in use
				}
				selectStr += wsvaObject.getMultiColObject().getDefiner4CreateStr() + " AS " + wsvaObject.getObjName(); //get the definition of the expression
			}
		}
		
		selectStr += fromStr;
		
		// Multi-column joins give one equality per column pair, and all predicates are joined with
		// AND.
		ArrayList<Integer> joinIDList = this.getJoinIDList();
		boolean first = true;
		selectStr += "\n" + indent + "WHERE ";
		for(int i=0; i<joinIDList.size(); i++)
		{
			// Tables and columns are found through the analyzer's maps, keyed by "schema.table"
			// and "schema.table.columnId".
			WorkloadJoin join = joins[joinIDList.get(i).intValue()];

			WAQTTableRef leftTab = joinInfo.tableMap.get(join.getLeftTableSchema()+"."+join.getLeftTableName());
			WAQTTableRef rightTab = joinInfo.tableMap.get(join.getRightTableSchema()+"."+join.getRightTableName());
			String leftTabStr = join.getLeftTableSchema() + "." + join.getLeftTableName();
			String rightTabStr = join.getRightTableSchema() + "." + join.getRightTableName();
			ArrayList<Integer> leftColIDList = join.getLeftColumnId();
			ArrayList<Integer> rightColIDList = join.getRightColumnId();
			for(int j=0; j<leftColIDList.size(); j++)
			{
				if(first)
				{
					first = false;
				}
				else
				{
					selectStr += " AND \n"+indent+indent;
				}
				// The left and right column id lists are paired by position.
				String leftColStr = leftTabStr + "." + leftColIDList.get(j);
				String rightColStr = rightTabStr + "." + rightColIDList.get(j);
				WorkloadTabColumnImpl leftCol = joinInfo.tabColMap.get(leftColStr);
				WorkloadTabColumnImpl rightCol = joinInfo.tabColMap.get(rightColStr);
				// These column names are quoted, as in makeSelectScript.
				selectStr += " Q" + leftTab.getJoinTreeNum() + ".\"" + leftCol.getColName() + "\" = " ;
				selectStr += " Q" + rightTab.getJoinTreeNum() + ".\"" + rightCol.getColName() + "\"";
			}
		}
		
		selectStr += " )";
	
		this.setCreateStr(selectStr);
		
		//mark that a new CREATE VIEW statement is available
		this.newCreateDDL = true;
		
		return selectStr;
	}
	
	/**
	 * Builds a one-line SELECT over only the in-view column objects, aliased
	 * Q<joinTreeNum>C<colId> with the workload column id, plus the same FROM and WHERE structure
	 * as makeCreateScript. Expressions are not included, and createStr is left unchanged.
	 */
	public String makeSelectScript(TAMInfo tamInfo, WorkloadJoinAnalyzer joinInfo)
	{

		String selectStr = "SELECT ";

		String fromStr = "";
		WorkloadJoin[] joins = joinInfo.getJoins();
		fromStr += " FROM ";
		ArrayList<WAQTTR> tabList = this.getTableList();
		boolean firstCol = true;
		
		for (int i=0; i<objList.size(); i++)
		{
			WSVAObject obj = objList.get(i);
			
			if(obj.getType() == WSVAObjectImpl.COLUMN.intValue())
			{
				WorkloadTabColumnImpl column = (WorkloadTabColumnImpl) obj.getColumn();
				if(firstCol)
				{
					firstCol = false;
				}
				else
				{	
					selectStr += ", ";
				}
				WAQTTableRef tab = joinInfo.getTableRef(column.getTableSchema(), column.getTableName());
				// The table reference comes from joinInfo.getTableRef, not from this view's table
				// list.
				selectStr += "Q"+ tab.getJoinTreeNum()  +".\"" + column.getColName() + "\" AS Q"+ tab.getJoinTreeNum() + "C" + column.getColID();
			}
		}
		
		for(int i=0; i<tabList.size(); i++)
		{
			WAQTTableRef tab = (WAQTTableRef)tabList.get(i);
			fromStr += "\"" + tab.getTableSchema() + "\".\"" + tab.getTableName() + "\" AS " + " Q" + tab.getJoinTreeNum();
			if(i<tabList.size()-1)
			{
				fromStr += ", ";
			}
		}	
		
		selectStr += fromStr;
		
		ArrayList<Integer> joinIDList = this.getJoinIDList();
		boolean first = true;
		
		selectStr += " WHERE ";
		for(int i=0; i<joinIDList.size(); i++)
		{
			// Uses the same join-id-as-index lookup as makeCreateScript.
			WorkloadJoin join = joins[joinIDList.get(i).intValue()];

			WAQTTableRef leftTab = joinInfo.tableMap.get(join.getLeftTableSchema()+"."+join.getLeftTableName());
			WAQTTableRef rightTab = joinInfo.tableMap.get(join.getRightTableSchema()+"."+join.getRightTableName());
			String leftTabStr = join.getLeftTableSchema() + "." + join.getLeftTableName();
			String rightTabStr = join.getRightTableSchema() + "." + join.getRightTableName();
			ArrayList<Integer> leftColIDList = join.getLeftColumnId();
			ArrayList<Integer> rightColIDList = join.getRightColumnId();
			for(int j=0; j<leftColIDList.size(); j++)
			{
				if(first)
				{
					first = false;
				}
				else
				{
					selectStr += " AND ";
				}
				String leftColStr = leftTabStr + "." + leftColIDList.get(j);
				String rightColStr = rightTabStr + "." + rightColIDList.get(j);
				WorkloadTabColumnImpl leftCol = joinInfo.tabColMap.get(leftColStr);
				WorkloadTabColumnImpl rightCol = joinInfo.tabColMap.get(rightColStr);
				
				selectStr += " Q" + leftTab.getJoinTreeNum() + "." + "\"" + leftCol.getColName() + "\" = " ;
				selectStr += " Q" + rightTab.getJoinTreeNum() + "." + "\"" + rightCol.getColName() + "\"";
			}
		}
	
		return selectStr;
	}
	
	/**
	 * If there is a suffix that can be counted for an existing expression in this statsview, this function will return it + 1
	 * If there is none, it will return 0
	 * @return the next free expression suffix
	 */
	public int getBiggerExpSuffix()
	{
		// Starts at -1 so a view without numbered expressions gets suffix 0. Names EXP0, EXP3 and
		// EXPX give 4, because EXPX does not parse and is ignored.
		int suffix = -1;
		for(WSVAObject obj : objList)
		{
			if(obj.getType() == WSVAObjectImpl.EXPRESSION.intValue())
			{
				String objectName = obj.getObjName();
				if(objectName != null && objectName.length() > 0 && objectName.startsWith("EXP") )
				{
					// Everything after the three-letter prefix must parse as an integer.
					String theRest = objectName.substring(3);
					try
					{
						if(suffix<Integer.valueOf(theRest))
						{
							suffix = Integer.valueOf(theRest);
						}
					}
					catch (NumberFormatException e)
					{
					
					}
				}
			}
		}
		// One above the largest suffix found, so the returned suffix is not already in use.
		return suffix+1;
	}
	
	/**
	 * Restores the state written by toXML; each attribute is applied only when present and
	 * non-empty, so missing attributes keep the constructor defaults. Child elements are matched
	 * by name, ignoring case.
	 */
	public void fromXML(Element node)
	{
		// the root element name is not enforced
		"StatsView".equalsIgnoreCase(node.getNodeName());
		
		String value = null;
		
		value = node.getAttribute("id");
		if(value != null && value.length() > 0)
		{
			int id = Integer.parseInt(value);
			setId(id);
		}

		value = node.getAttribute("name");
		if(value != null && value.length() > 0)
		{
			setName(value);
		}
		
		value = node.getAttribute("owner");
		if(value != null && value.length() > 0)
		{
			String owner = value;
			setOwner(owner);
		}
		
		value = node.getAttribute("skewFactor");
		if(value != null && value.length() > 0)
		{
			double skewFactor = Double.valueOf(value);
			setSkewFactor(skewFactor);
		}
		
		// The attribute name must match what toXML writes, spelling included.
		value = node.getAttribute("toFreqToAvgFreqRatio");
		if(value != null && value.length() > 0)
		{
			this.setTopFreqToAvgFreqRatio(Double.valueOf(value));
		}
		
		value = node.getAttribute("factColcardToDimColcardRatio");
		if(value != null && value.length() > 0)
		{
			this.setFactCardToDimCardRatio(Double.valueOf(value));
		}

		value = node.getAttribute("statsRI");
		if(value != null && value.length() > 0)
		{
			boolean ri = Boolean.valueOf(value);
			setRecommendRI(ri);
		}
		
		value = node.getAttribute("state");
		if(value != null && value.length() > 0)
		{
			setState(Integer.valueOf(value));
		}

		value = node.getAttribute("costBenefit");
		if(value != null && value.length() > 0)
		{
			double costBenefit = Double.parseDouble(value);
			setCostBenefit(costBenefit);
		}
		
		value = node.getAttribute("totalMartSize");
		if(value != null && value.length() > 0)
		{
			double martSize = Double.parseDouble(value);
			setMemorySize(martSize);
		}
		
		value = node.getAttribute("pairwiseOnly");
		if(value != null && value.length() > 0)
		{
			this.pairwiseOnly = Boolean.parseBoolean(value);
		}
		
		value = node.getAttribute("RunstatsTime");
		if(value != null && value.length() > 0)
		{
			this.runstatsTime = Double.parseDouble(value);
		}
		
		value = node.getAttribute("weighting");
		if(value != null && value.length() > 0)
		{
			this.weighting = Double.parseDouble(value);
		}
		
		//scaleFactor
		value = node.getAttribute("scaleFactor");
		if(value != null && value.length() > 0)
		{
			this.scaleFactor = Double.parseDouble(value);
		}
		
		//initTotCost
		value = node.getAttribute("initTotCost");
		if(value != null && value.length() > 0)
		{
			this.initTotCost = Double.parseDouble(value);
		}
		
		//SampleRate
		value = node.getAttribute("sampleRate");
		if(value != null && value.length() > 0)
		{
			this.sampleRate = Double.parseDouble(value);
		}
		
		//child elements
		NodeList children = node.getChildNodes();
		// Children of the root are dispatched by node name, and an unrecognised child is ignored.
		for(int i=0; i<children.getLength(); i++)
		{
			Node current = children.item(i);
			String currentNodeName = current.getNodeName();
			if( "Columns".equalsIgnoreCase(currentNodeName) )
			{
				NodeList columnNodes = current.getChildNodes();
				if (columnNodes!=null) {
					for( int j = 0; j < columnNodes.getLength(); j++ )
					{
						// Each child of Columns is cast to Element before its name is checked, so
						// the input must contain no text nodes there; toXML writes none.
						Element columnNode = (Element)columnNodes.item(j);
						
						if( ! "Column".equalsIgnoreCase(columnNode.getNodeName()) )
						{
							continue;
						}
						
						String tabName = ""; //The table name
						String tabSchemaName = "";
						int colId = 0;
						String colName = "";
						
						String columnAttrValue = columnNode.getAttribute("tabName");
						if( columnAttrValue != null && columnAttrValue.length() > 0 )
						{
							tabName = columnAttrValue;
						}

						columnAttrValue = columnNode.getAttribute("tabSchema");
						if( columnAttrValue != null && columnAttrValue.length() > 0)
						{
							tabSchemaName = columnAttrValue;
						}

						columnAttrValue = columnNode.getAttribute("id");
						if( columnAttrValue != null && columnAttrValue.length() > 0)
						{
							colId = Integer.valueOf(columnAttrValue);
						}
						
						columnAttrValue = columnNode.getAttribute("name");
						if( columnAttrValue != null && columnAttrValue.length() > 0)
						{
							colName = columnAttrValue;
						}


						// Missing attributes fall back to empty names and column id 0.
						WorkloadTabColumnImpl wsvaColumn = new WorkloadTabColumnImpl(tabSchemaName, tabName, colId, colName);

						columnAttrValue = columnNode.getAttribute("statementIDs");
						if(columnAttrValue != null && columnAttrValue.length() > 0 )
						{
							// Statement ids are comma-separated integers, for example "4,9,12".
							String[] stmtIds = columnAttrValue.split(",");
							for(int k=0; k<stmtIds.length; k++)
							{
								wsvaColumn.addStmtList(Integer.valueOf(stmtIds[k]));
							}
						}
						
						columnAttrValue = columnNode.getAttribute("qblockIDs");
						if( columnAttrValue != null && columnAttrValue.length() > 0)
						{
							// Query block ids are comma-separated pairs joined by a colon, for
							// example "1:2,3:1"; each pair must have both parts.
							String[] qblockIds = columnAttrValue.split(",");
							for(int k=0; k<qblockIds.length; k++)
							{
								String qblockIdStr = qblockIds[k];
								String[] qblockId = qblockIdStr.split(":");
								wsvaColumn.addQblock(Integer.valueOf(qblockId[0]), Integer.valueOf(qblockId[1]));
							}
						}

						// Goes through addTableColumn, so a duplicate column element is dropped.
						addTableColumn(wsvaColumn); //add the column to the columnlist.
					}
				}
				

				continue;
			}
			
			if( "StatementIDs".equalsIgnoreCase(currentNodeName) )
			{
				NodeList stmtIDNodeList = current.getChildNodes();
				// Adds to the superclass's own list, skipping ids it already holds.
				ArrayList<Integer> stmtIdList = this.getStatementIDList();
				if (stmtIDNodeList != null) {
					for(int j=0; j<stmtIDNodeList.getLength(); j++)
					{
						Element stmtIdNode = (Element)stmtIDNodeList.item(j);
						
						if( ! "Statement".equalsIgnoreCase(stmtIdNode.getNodeName()) )
						{
							continue;
						}
						
						String stmtIDAttrValue = stmtIdNode.getAttribute("id");
						if(stmtIDAttrValue != null && stmtIDAttrValue.length() > 0 )
						{
							if( ! stmtIdList.contains(Integer.valueOf(stmtIDAttrValue)) )
							{
								stmtIdList.add(Integer.valueOf(stmtIDAttrValue));
							}
						}
					}
				}

				continue;
			}
			
			if( "Tables".equalsIgnoreCase(currentNodeName) )
			{
				NodeList tableNodeList = current.getChildNodes();
				if (tableNodeList != null) {
					for(int j=0; j<tableNodeList.getLength(); j++)
					{
						Element tableNode = (Element)tableNodeList.item(j);
						
						if( ! "Table".equalsIgnoreCase(tableNode.getNodeName()) )
						{
							continue;
						}
						
						String tabSchema = "";
						String tabName = "";
						double tabCard = 0.0;
						double tabSize = 0.0;
						boolean isFact = false;
						
						String tableAttrValue = tableNode.getAttribute("tabSchema");
						if(tableAttrValue != null && tableAttrValue.length() > 0 )
						{
							tabSchema = tableAttrValue; 
						}
						
						tableAttrValue = tableNode.getAttribute("tabName");
						if(tableAttrValue != null && tableAttrValue.length() > 0 )
						{
							tabName = tableAttrValue; 
						}
						
						tableAttrValue = tableNode.getAttribute("cardinality");
						if(tableAttrValue != null && tableAttrValue.length() > 0 )
						{
							tabCard = Double.valueOf(tableAttrValue); 
						}
						
						tableAttrValue = tableNode.getAttribute("tableSize");
						if(tableAttrValue != null && tableAttrValue.length() > 0 )
						{
							tabSize = Double.valueOf(tableAttrValue); 
						}
						
						tableAttrValue = tableNode.getAttribute("isFactTable");
						if(tableAttrValue != null && tableAttrValue.length() > 0 )
						{
							isFact = Boolean.valueOf(tableAttrValue); 
						}
						
						// Only schema, name, cardinality, size and the fact flag are restored for
						// each table.
						WAQTTableRef wsvaTab = new WAQTTableRef(tabSchema, tabName);
						wsvaTab.setFactTable(isFact);
						wsvaTab.setTableCard(tabCard);
						wsvaTab.setTableSize(tabSize);
						this.addTable(wsvaTab);
					}
				}
			}
			
			if( "StatementDetailList".equalsIgnoreCase(currentNodeName) )
			{
				NodeList statementNodeList = current.getChildNodes();
				if (statementNodeList != null) {
					for(int j=0; j<statementNodeList.getLength(); j++)
					{
						Element stmtNode = (Element)statementNodeList.item(j);
						if( ! "Statement".equalsIgnoreCase(stmtNode.getNodeName()) )
						{
							continue;
						}
						
						// Only id, frequency and the two original costs are read; the other
						// statement attributes toXML writes are not restored.
						WAQTStatementImpl statement = new WAQTStatementImpl();
						
						String stmtAttrValue = stmtNode.getAttribute("id");
						if(stmtAttrValue != null && stmtAttrValue.length() > 0 )
						{
							statement.setStatementID(Integer.valueOf(stmtAttrValue));
						}

						stmtAttrValue = stmtNode.getAttribute("frequency");
						if(stmtAttrValue != null && stmtAttrValue.length() > 0 )
						{
							statement.setFrequency(Integer.valueOf(stmtAttrValue));
						}

						stmtAttrValue = stmtNode.getAttribute("orginalCPUCost");
						if(stmtAttrValue != null && stmtAttrValue.length() > 0 )
						{
							statement.setOriginalCPUCost(Double.valueOf(stmtAttrValue));
						}

						stmtAttrValue = stmtNode.getAttribute("originalCost");
						if(stmtAttrValue != null && stmtAttrValue.length() > 0 )
						{
							statement.setOriginalCost(Double.valueOf(stmtAttrValue));
						}

						// The statement's text element is expected as its first child, as toXML
						// writes it; the CDATA content is read as text.
						Node stmtTextNode = stmtNode.getFirstChild();
						// Text is assumed to be the first child, and its text content is read.
						// getFirstChild must not be null.
						if( "Text".equalsIgnoreCase(stmtTextNode.getNodeName()) )
						{
							statement.setStatementText(stmtTextNode.getTextContent());
						}
						
						this.setStatementDetail(statement);
					}
				}

				continue;
			}
			
			// Each script block keeps the text of its first child, which is the CDATA section
			// toXML writes; an empty element leaves the field unchanged.
			if( "CreateDDL".equalsIgnoreCase(currentNodeName) )
			{
				Node child = current.getFirstChild();
				if(child != null)
				{
					this.createStr = child.getTextContent();
				}
				continue;
			}
			
			if( "RunstatsCMD".equalsIgnoreCase(currentNodeName) )
			{
				Node child = current.getFirstChild();
				if(child != null)
				{
					this.runstatsStr = child.getTextContent();
				}
				continue;
			}
			
			if( "OldCreateDDL".equalsIgnoreCase(currentNodeName) )
			{
				Node child = current.getFirstChild();
				if(child != null)
				{
					this.oldCreateStr = child.getTextContent();
				}
				continue;
			}
			
			if( "OldRunstatsCMD".equalsIgnoreCase(currentNodeName) )
			{
				Node child = current.getFirstChild();
				if(child != null)
				{
					this.oldRunstatsStr = child.getTextContent();
				}
				continue;
			}
			
			if( "StatsRIStr".equalsIgnoreCase(currentNodeName) )
			{
				Node child = current.getFirstChild();
				if(child != null)
				{
					this.statsRIStr = child.getTextContent();
				}
				continue;
			}
		}
	}
	
	/**
	 * Writes the view as one XML string with the attribute names fromXML reads, then the child
	 * sections in a fixed order. Values are inserted as they are, without escaping; statement text
	 * and scripts go into CDATA sections.
	 */
	public String toXML()
	{
		// A StringBuffer is used so that the many appends do not create an intermediate String for
		// each one.
		StringBuffer sb = new StringBuffer("<StatsView ");
		sb.append("id=\"" + this.getID() + "\" ");
		sb.append("name=\"" + this.getName() + "\" ");
		sb.append("owner=\"" + this.getOwner() + "\" ");
		sb.append("skewFactor=\"" + this.getSkewFactor() + "\" ");
		sb.append("toFreqToAvgFreqRatio=\"" + this.topFreqToAvgFreqRatio + "\" ");
		sb.append("factColcardToDimColcardRatio=\"" + this.factCardToDimCardRatio + "\" ");
		sb.append("statsRI=\"" + this.getRecommendRI() + "\" ");
		sb.append("state=\"" + this.getState() + "\" ");
		sb.append("costBenefit=\"" + this.getBenefit() + "\" ");
		sb.append("totalMartSize=\"" + this.getMemorySize() + "\" ");
		sb.append("pairwiseOnly=\"" + this.pairwiseOnly + "\" ");
		sb.append("RunstatsTime=\"" + this.runstatsTime + "\" ");
		sb.append("weighting=\"" + this.weighting + "\" ");
		sb.append("scaleFactor=\"" + this.scaleFactor + "\" ");
		sb.append("initTotCost=\"" + this.initTotCost + "\" ");
		sb.append("sampleRate=\"" + this.sampleRate + "\">");
		sb.append("<Columns>");
		
		// Only in-view columns are written; not-in-view objects, column groups and expressions are
		// not stored.
		ArrayList<WorkloadTabColumn> colList = getTableColList();
		for(WorkloadTabColumn column : colList)
		{
			if(column != null)
			{
				sb.append("<Column ");
				sb.append("tabName=\"" + column.getTableName() + "\" ");
				sb.append("tabSchema=\"" + column.getTableSchema() + "\" ");
				sb.append("id=\"" + column.getColID() + "\" ");
				sb.append("name=\"" + column.getColName() + "\" ");
				sb.append("statementIDs=\"");
				ArrayList<Integer> statementIDs = column.getStmtList();
				// Ids are joined with a trailing comma, which is then cut; an empty list writes an
				// empty attribute.
				String idList = "";
				if(statementIDs != null && statementIDs.size() > 0)
				{
					for(Integer id : statementIDs)
					{
						idList += id.intValue() + ",";
					}
				}
				// With no ids, lastIndexOf returns -1, so nothing is appended.
				if(idList.lastIndexOf(',') >= 0)
				{
					idList = idList.substring(0, idList.lastIndexOf(','));
					sb.append(idList);
				}
				sb.append("\" ");
				sb.append("qblockIDs=\"");
				// Each query block is written as "first:second", the form fromXML splits on ':'.
				ArrayList<Integer[]> qBlockIDs = column.getQblocks();
				String qIdList = "";
				if(qBlockIDs != null && qBlockIDs.size() > 0)
				{
					for(Integer[] qblockId : qBlockIDs)
					{
						qIdList += qblockId[0] + ":" + qblockId[1] + ",";
					}
				}
				if(qIdList.lastIndexOf(',') >= 0)
				{
					qIdList = qIdList.substring(0, qIdList.lastIndexOf(','));
					sb.append(qIdList);
				}
				sb.append("\"");
				sb.append("/>");
			}
		}
		
		sb.append("</Columns>");
		
		sb.append("<StatementIDs>");
		ArrayList<Integer> statementIDList = this.getStatementIDList();
		
		for(Integer id : statementIDList)
		{
			sb.append("<Statement ");
			sb.append("id=\"" + id.intValue() + "\"/>");
		}
		sb.append("</StatementIDs>");
		
		// These sections carry the superclass's other id lists; fromXML does not read them back.
		sb.append("<StatementIDsNotInMart>");
		ArrayList<Integer> statementIDListNotInView = this.getStatementIDListNotInMart();
		
		for(Integer id : statementIDListNotInView)
		{
			sb.append("<Statement ");
			sb.append("id=\"" + id.intValue() + "\"/>");
		}
		sb.append("</StatementIDsNotInMart>");
	
		sb.append("<StatementIDsSingleTableList>");
		ArrayList<Integer> statementIDListForSingleTable = this.getSingleTabStatementIDList();
		
		for(Integer id : statementIDListForSingleTable)
		{
			sb.append("<Statement ");
			sb.append("id=\"" + id.intValue() + "\"/>");
		}
		sb.append("</StatementIDsSingleTableList>");
	
		sb.append("<QBlockIDs>");
		ArrayList<Integer[]> qblockIDs = getQBlockIDList();
		for(Integer[] id : qblockIDs)
		{
			sb.append("<id ");
			sb.append("value=\"" + id[0].intValue() + ":" + id[1].intValue()+"\"/>");
		}
		sb.append("</QBlockIDs>");
		
		sb.append("<QBlockIDsNotInMart>");
		ArrayList<Integer[]> qblockIDsNotInView = getQBlockIDListNotInMart();
		for(Integer[] id : qblockIDsNotInView)
		{
			sb.append("<id ");
			sb.append("value=\"" + id[0].intValue() + ":" + id[1].intValue()+"\"/>");
		}
		sb.append("</QBlockIDsNotInMart>");
		
		// Each table also gets its join ids, query blocks and unique keys, each key written as a
		// comma-separated list of column numbers.
		sb.append("<Tables>");
		ArrayList<WAQTTR> tables = getTableList();
		for(WAQTTR table : tables)
		{
			if(table != null)
			{
				sb.append("<Table ");
				sb.append("tabSchema=\"" + table.getTableSchema() + "\" ");
				sb.append("tabName=\"" + table.getTableName() + "\" ");
				sb.append("cardinality=\"" + table.getTableCard() + "\" ");
				sb.append("isFactTable=\"" + table.getFactInfo() + "\" ");
				sb.append("tableSize=\"" + table.getTableSize() + "\" ");
				sb.append("joinIDs=\"");
				ArrayList<Integer> joinIDs = table.getJoins();
				String joinIdList ="";
				if(joinIDs != null && joinIDs.size() > 0)
				{
					for(Integer id : joinIDs)
					{
						joinIdList += id.intValue() + ",";
					}
					// Runs only after at least one id was appended, so a comma is always present
					// to cut.
					joinIdList = joinIdList.substring(0, joinIdList.lastIndexOf(','));
				}
				sb.append(joinIdList + "\" ");
				sb.append("qBlockIDs=\"");
				ArrayList<Integer[]> qblockIDsInTable = table.getQblocks();
				String qBlockIdList = "";
				if( qblockIDsInTable != null && qblockIDsInTable.size()>0 )
				{
					for( Integer[] id : qblockIDsInTable )
					{
						qBlockIdList += id[0].intValue() + ":" + id[1].intValue() + ",";
					}
					qBlockIdList = qBlockIdList.substring(0, qBlockIdList.lastIndexOf(','));
				}
				sb.append(qBlockIdList+"\">");
				sb.append("<UniqueKeys>");
				ArrayList<ArrayList<Integer>> uniqueKeys = table.getUniqueKeys();
				for(ArrayList<Integer> columnList : uniqueKeys)
				{
					if(columnList != null)
					{
						sb.append("<Key ");
						sb.append("columns=\"");
						String keyColumnList = "";
						for(Integer columnNo : columnList)
						{
							if( columnNo != null )
							{
								keyColumnList += columnNo.intValue() + ",";
							}
						}
						keyColumnList = keyColumnList.substring(0, keyColumnList.lastIndexOf(','));
						sb.append(keyColumnList + "\"/>");
					}
				}
				sb.append("</UniqueKeys>");
				sb.append("</Table>");
			}
		}
		
		sb.append("</Tables>");
		
		// Tables outside the view are written with the same layout plus a numJoins attribute.
		sb.append("<TablesNotInMart>");
		ArrayList<WAQTTR> tablesNotInView = getTableListNotInMart();
		for(WAQTTR table : tablesNotInView)
		{
			if(table != null)
			{
				sb.append("<Table ");
				sb.append("tabSchema=\"" + table.getTableSchema() + "\" ");
				sb.append("tabName=\"" + table.getTableName() + "\" ");
				sb.append("cardinality=\"" + table.getTableCard() + "\" ");
				sb.append("numJoins=\"" + table.getNumJoins() + "\" ");
				sb.append("isFactTable=\"" + table.getFactInfo() + "\" ");
				sb.append("tableSize=\"" + table.getTableSize() + "\" ");
				sb.append("joinIDs=\"");
				ArrayList<Integer> joinIDs = table.getJoins();
				String joinIdList = "";
				if(joinIDs != null && joinIDs.size() > 0)
				{
					for(Integer id : joinIDs)
					{
						joinIdList += id.intValue() + ",";
					}
					joinIdList = joinIdList.substring(0, joinIdList.lastIndexOf(','));
				}
				sb.append(joinIdList + "\" ");
				sb.append("qBlockIDs=\"");
				ArrayList<Integer[]> qblockIDsInTable = table.getQblocks();
				String qBlockIdList = "";
				if( qblockIDsInTable != null && qblockIDsInTable.size()>0 )
				{
					for( Integer[] id : qblockIDsInTable )
					{
						qBlockIdList += id[0].intValue() + ":" + id[1].intValue() + ",";
					}
					qBlockIdList = qBlockIdList.substring(0, qBlockIdList.lastIndexOf(','));
				}
				sb.append(qBlockIdList+"\">");
				sb.append("<UniqueKeys>");
				ArrayList<ArrayList<Integer>> uniqueKeys = table.getUniqueKeys();
				for(ArrayList<Integer> columnList : uniqueKeys)
				{
					if(columnList != null)
					{
						sb.append("<Key ");
						sb.append("columns=\"");
						String keyColumnList = "";
						for(Integer columnNo : columnList)
						{
							if( columnNo != null )
							{
								keyColumnList += columnNo.intValue() + ",";
							}
						}
						keyColumnList = keyColumnList.substring(0, keyColumnList.lastIndexOf(','));
						sb.append(keyColumnList + "\"/>");
					}
				}
				sb.append("</UniqueKeys>");
				sb.append("</Table>");
			}
		}
		
		sb.append("</TablesNotInMart>");
		
		sb.append("<JoinIDs>");
		ArrayList<Integer> joinIds = this.getJoinIDList();
		for(Integer id : joinIds)
		{
			sb.append("<id ");
			sb.append("value=\"" + id.intValue() + "\"/>");
		}
		sb.append("</JoinIDs>");
		
		sb.append("<JoinIDsNotInMart>");
		ArrayList<Integer> joinIdsNotInView = this.getJoinIDListNotInMart();
		for(Integer id : joinIdsNotInView)
		{
			sb.append("<id ");
			sb.append("value=\"" + id.intValue() + "\"/>");
		}
		sb.append("</JoinIDsNotInMart>");

		// Statement details carry their costs, frequency and weight; the text goes in a CDATA
		// section inside a Text child, which fromXML reads as the first child.
		sb.append("<StatementDetailList>");
		List<WAQTStatement> statementDetailList = this.getStatementDetailsInMart();
		for (WAQTStatement statement : statementDetailList) {
			if(statement != null)
			{
				sb.append("<Statement ");
				sb.append("id=\"" + statement.getStatementID() + "\" ");
				sb.append("schema=\"" + statement.getSchema() + "\" ");
				sb.append("costBenefit=\"" + statement.getCostBenefit() + "\" ");
				sb.append("originalCost=\"" + statement.getOriginalCost() + "\" ");
				sb.append("orginalCPUCost=\"" + statement.getOriginalCPUCost() + "\" ");
				sb.append("improvedCost=\"" + statement.getImprovedCost() + "\" ");
				sb.append("frequency=\"" + statement.getFrequency() + "\" ");
				sb.append("weight=\"" + statement.getWeight() + "\">");
				sb.append("<Text>");
				sb.append("<![CDATA[" + statement.getStatementText() + "]]>");
				sb.append("</Text>");
				sb.append("</Statement>");
			}
		}
		sb.append("</StatementDetailList>");
				
		// Each script is written as CDATA even when empty, so fromXML finds a child node and
		// restores an empty string.
		sb.append("<CreateDDL>");
		sb.append("<![CDATA[" +  createStr + "]]>");
		sb.append("</CreateDDL>");
		
		sb.append("<RunstatsCMD>");
		sb.append("<![CDATA[" + runstatsStr + "]]>");
		sb.append("</RunstatsCMD>");
		
		sb.append("<OldCreateDDL>");
		sb.append("<![CDATA[" + oldCreateStr + "]]>");
		sb.append("</OldCreateDDL>");
		
		sb.append("<OldRunstatsCMD>");
		sb.append("<![CDATA[" + oldRunstatsStr + "]]>");
		sb.append("</OldRunstatsCMD>");
		
		sb.append("<StatsRIStr>");
		sb.append("<![CDATA[" + statsRIStr + "]]>");
		sb.append("</StatsRIStr>");

		sb.append("</StatsView>");
		
		return sb.toString();		
	}

	public int getState()
	{
		return state;
	}
	
	public void setState(int state)
	{
		this.state = state;
	}

	/**
	 * Generates the statement detail list from the statement ids of this view
	 * @param tamInfo
	 */
	public void setDetailStatementList(TAMInfo tamInfo) {
		// Adds one detail record per statement id of the view, with costs and execution count
		// taken from TAMInfo. Existing details are not checked, unlike in addDetailStatementList.
		ArrayList<Integer> statementIDList = this.getStatementIDList();
		for(Integer id : statementIDList)
		{
			TAMStatement stmt = tamInfo.getTAMStatement(id);
			
			long frequency = stmt.getExecutionCount();
			
			double originalCPUCost = stmt.getTotalCPUCost();
			// The improved cost starts equal to the original total cost, so a new record shows no
			// improvement.
			double improvedCost = stmt.getTotalCost();
			double originalCost = stmt.getTotalCost();
			
			// A fixed literal is stored as the text rather than the statement text from TAMInfo.
			String stmtText = "Get it from Workload object with STMT ID?";
			
			WAQTStatementImpl stmtData = new WAQTStatementImpl();
			
			stmtData.setStatementText(stmtText);
			stmtData.setOriginalCPUCost(originalCPUCost);
			stmtData.setOriginalCost(originalCost);
			// The execution count is a long and is narrowed to int here.
			stmtData.setFrequency((int)frequency);
			stmtData.setImprovedCost(improvedCost);
			stmtData.setStatementID(id);
			
			this.setStatementDetail(stmtData);
		}
	}
	
	/**
	 * add new detail statement list, doesn't clear the undelying old detail 
	 * statement list, but only adding the new statements to the list. 
	 * @param tamInfo
	 */
	public void addDetailStatementList(TAMInfo tamInfo) {
		// Same record building as setDetailStatementList, but ids that already have a detail
		// record are skipped.
		ArrayList<Integer> statementIDList = this.getStatementIDList();
		for(Integer id : statementIDList)
		{
			// Fetched again for each id, so records added earlier in this loop are seen by later
			// checks.
			List<WAQTStatement> stmtList = this.getStatementDetailsInMart();
			
			// skip statements already in the current detail statement list
			boolean exist = false;
			if (stmtList != null && !stmtList.isEmpty()) {
				for (WAQTStatement stmt : stmtList) {
					if (stmt.getStatementID() ==id.intValue())
					{
						exist = true;
						break;
					}
				}
			}
			if (exist) continue;
			
			TAMStatement stmt = tamInfo.getTAMStatement(id);
			
			long frequency = stmt.getExecutionCount();
			
			double originalCPUCost = stmt.getTotalCPUCost();
			double improvedCost = stmt.getTotalCost();
			double originalCost = stmt.getTotalCost();
			
			String stmtText = "Get it from Workload object with STMT ID?";
			
			WAQTStatementImpl stmtData = new WAQTStatementImpl();
			
			stmtData.setStatementText(stmtText);
			stmtData.setOriginalCPUCost(originalCPUCost);
			stmtData.setOriginalCost(originalCost);
			stmtData.setFrequency((int)frequency);
			stmtData.setImprovedCost(improvedCost);
			stmtData.setStatementID(id);
			
			this.setStatementDetail(stmtData);
		}
	}
	
	/**
	 * Rebuilds the script of the view as it existed: the old DDL, then an ALTER VIEW enabling
	 * query optimization, then the old RUNSTATS text. Empty parts are left out.
	 */
	public String getOldScripts()
	{
		String oldScript="";
		
		if (oldScript!=null && oldScript.length()>0) {
			oldScript = oldScript+ oldScript + "\n";	
		}

		// The ALTER VIEW statement is added only when old DDL exists.
		if ((oldCreateStr!=null && oldCreateStr.length()>0)) {
			oldScript += oldCreateStr;
			oldScript += ";\n\n";
			oldScript += "ALTER VIEW " +"\"" + this.getOwner()+ "\"." +"\""+this.getName()+ "\""+ " ENABLE QUERY OPTIMIZATION; \n\n";
		}
		
		if( (oldRunstatsStr!=null) && (oldRunstatsStr.length()>0) )
		{
			oldScript += oldRunstatsStr;
		}
		
		return oldScript;
	}
	
	/**
	 * Builds the recommended script: referential integrity statements first, then DDL with an
	 * ALTER VIEW, then RUNSTATS. Messages are written as SQL comments where parts are missing. If
	 * the RUNSTATS text is empty, only a commented message follows the RI statements.
	 */
	public String getRecommendedScripts() 
	{
		String METHOD_NAME = "getRecommendedScripts()";
		
		String recommendScript="";
		
		// The RI statements go first, so the foreign keys they declare come before the view DDL
		// and RUNSTATS in the script.
		if (this.getStatsRIStr()!=null && this.getStatsRIStr().length()>0) {
			recommendScript += this.getStatsRIStr() + "\n";
		}

		// In practice this branch is taken when the RUNSTATS string is non-empty.
		if (
				((this.getCreateStr()!=null && this.getCreateStr().length() !=0) || this.getRunstatsStr()!=null) && 
				this.getRunstatsStr().length() !=0) 
		{
			// The CREATE text has no terminator, so the semicolon is added here and followed by
			// the ALTER VIEW statement.
			if ((this.getCreateStr()!=null)&&(this.getCreateStr().length()>0)) {
				
				recommendScript += this.getCreateStr();
				recommendScript += ";\n\n";
				recommendScript += "ALTER VIEW " +"\"" + this.getOwner()+ "\"." +"\""+this.getName()+ "\""+ " ENABLE QUERY OPTIMIZATION; \n\n";
			}
			else {
				// Without new DDL, resource messages are written as "-- " comment lines; if they
				// cannot be read, the failure is only traced and the script goes on without them.
				OSCMessage msg = new OSCMessage("28000007", "\"" + this.owner + "\".\"" + this.getName() + "\"");
				try
				{
					//comment out the message lines
					recommendScript += "-- " + msg.getString() + "\n" + "-- "
				+ OSCMessage.getMessage("28000006") +"\n\n";
				}
				catch (ResourceReaderException e)
				{
					if (WSVATraceLogger.isTraceEnabled()){		 
						WSVATraceLogger.traceException(e, CLASS_NAME,
								METHOD_NAME,"Internal Error: failed to read message due to exception: "+ e.getMessage());			 
					}
				}
			}

			// The RUNSTATS command has its trailing newlines trimmed and a semicolon added;
			// without new DDL, a commented message goes first.
			if ((this.getRunstatsStr()!=null)&&(this.getRunstatsStr().length()>0)) {
				if (this.getCreateStr()==null || this.getCreateStr().length() ==0) {
					recommendScript += "--" + OSCMessage.getMessage("28000008")+"\n";						
				}
				recommendScript += removelastnewline(this.getRunstatsStr())+";"; //adds semicolon and remove extra new line.
			}
		}
		else
		{
			// No RUNSTATS: only commented messages follow, and they are skipped if the resources
			// cannot be read.
			OSCMessage msg = new OSCMessage("28000005", "\"" + this.owner + "\".\"" + this.getName() + "\"");
			try
			{
				//comment out the message lines
				recommendScript += "-- " + msg.getString() + "\n" + "-- "
			+ OSCMessage.getMessage("28000006") +"\n\n";
			}
			catch (ResourceReaderException e)
			{
				if (WSVATraceLogger.isTraceEnabled()){		 
					WSVATraceLogger.traceException(e, CLASS_NAME,
													METHOD_NAME,"Internal Error: failed to read message due to exception: "+ e.getMessage());			 
				}
			}
		}
		
		return recommendScript;
	}

	/**
	 * @return the scaleFactor
	 */
	public double getScaleFactor()
	{
		return scaleFactor;
	}

	/**
	 * Sets the scale factor; a value of 0 is ignored.
	 * @param scFactor the scaleFactor to set
	 */
	public void setScaleFactor(double scFactor)
	{
		// A zero factor would make getRunstatsTime return 0, so it is ignored.
		if(scFactor != 0)
		{
			this.scaleFactor = scFactor;
		}
	}
	
	/**
	 * Scales the RUNSTATS estimate down so that it does not exceed the initial total cost. With
	 * runstatsTime 200 and initTotCost 50, the factor becomes 0.25, and getRunstatsTime then
	 * returns 50.
	 */
	public void setScaleFactorFromEstimate()
	{
		// Needs both values positive and the estimate above the cost; otherwise the factor is
		// unchanged.
		if(runstatsTime > 0 && initTotCost > 0 && (runstatsTime > initTotCost))
		{
			this.scaleFactor = initTotCost/runstatsTime;
		}
	}
	
	/**
	 * @return the initTotCost
	 */
	public double getInitTotCost()
	{
		return initTotCost;
	}

	/**
	 * @param totCost the initTotCost to set
	 */
	public void setInitTotCost(double totCost)
	{
		// Zero and negative values are ignored, so -1 keeps meaning "not set".
		if(totCost > 0)
		{
			this.initTotCost = totCost;
		}
	}
	
	//gets the needed data and adds the string to the mart if necessary
	public void setRI(WorkloadJoin[] joins)
	{
		// For each join of this view that needs referential integrity, appends an informational
		// foreign key ALTER TABLE statement to statsRIStr. It appends rather than replaces, so
		// calling it twice repeats the statements.
		if(joins == null)
		{
			return;
		}
		
		//go through all of the joins of this mart
		for(Integer joinId : getJoinIDList())
		{
			// Joins are matched by id with a linear scan, so the array order does not matter here.
			for( int i = 0; i < joins.length; i++ )
			{
				if( joinId.intValue() == joins[i].getId() )
				{
					WorkloadJoin currentJoin = joins[i]; //get the join
					//see if RI needs to be recommended
					if(currentJoin.getRINeeded()) //check if it was set
					{
						// Set whenever at least one join needs referential integrity.
						this.recommendRI = true;
						String fkTable = null;
						String pkTable = null;
						List<String> pkColumns = null;
						
						//check if '1-N' join on right or left and thus if the right or left table contains the FK and the other contains the PK
						if(currentJoin.get1NJoinLeft())
						{
							// When the one-to-many side is on the left, the left table holds the
							// primary key and the right table the foreign key; otherwise the roles
							// are swapped.
							fkTable = "\""+currentJoin.getRightTableSchema()+"\"" + "." + "\""+currentJoin.getRightTableName()+"\"";
							pkTable = "\""+currentJoin.getLeftTableSchema()+"\"" + "." + "\""+currentJoin.getLeftTableName()+"\"";
							pkColumns = currentJoin.getLeftColumnNames();
						}
						else
						{
							fkTable = "\""+currentJoin.getLeftTableSchema()+"\"" + "." + "\""+currentJoin.getLeftTableName()+"\"";
							pkTable = "\""+currentJoin.getRightTableSchema()+"\"" + "." + "\""+currentJoin.getRightTableName()+"\"";
							pkColumns = currentJoin.getRightColumnNames();
						}
						
						// Element 2 of each recommended column entry is used as the foreign key
						// column name.
						ArrayList<String[]> fkRIColumns = currentJoin.getRecommendRIColumns();
						String fKColumnList = "";
						String pkColumnList = "";
						
						int j = 0;
						
						//first do the fk one
						for(String[] fkRIColumn : fkRIColumns)
						{
							// Names are quoted and separated by commas, with no comma after the
							// last one.
							if(j == fkRIColumns.size()-1)
							{
								fKColumnList += "\"" + fkRIColumn[2]+ "\"";
							}
							else
							{
								fKColumnList += "\"" + fkRIColumn[2]+ "\", ";
							}
							j++;
						}
						
						//now go through the PK columns
						int k = 0;
						for(String pkColumn : pkColumns)
						{
							// Each primary key entry must have at least three dot-separated parts;
							// "S.T.ID" gives ID.
							String[] pkColumnName = pkColumn.split("\\.");
							if(k == pkColumns.size()-1)
							{
								//element 2 of the split is the column name
								pkColumnList += "\"" + pkColumnName[2] + "\"";
							}
							else
							{
								//element 2 of the split is the column name
								pkColumnList += "\"" + pkColumnName[2] + "\", ";
							}
							k++;
						}
						
						//now construct the string and add it to the actual mart
						this.statsRIStr += "ALTER TABLE " + fkTable + " ADD FOREIGN KEY (" + fKColumnList + ") REFERENCES " + pkTable + " (" + pkColumnList +") NOT ENFORCED NOT TRUSTED;\n"; 
						// Stops at the first matching join, so each join id of the view produces
						// at most one statement.
						break;
					}
				}
			}
		}
	}
	
	public double getTopFreqToAvgFreqRatio()
	{
		return topFreqToAvgFreqRatio;
	}

	public void setTopFreqToAvgFreqRatio(double ratio)
	{
		this.topFreqToAvgFreqRatio = ratio;
	}

	public double getFactCardToDimCardRatio()
	{
		return factCardToDimCardRatio;
	}

	public void setFactCardToDimCardRatio(double ratio)
	{
		this.factCardToDimCardRatio = ratio;
	}
	
	/**
	 * The type decides the name given at construction, whether makeScript does anything, whether
	 * DROP VIEW is written, and whether renameStatsviewExpressions runs.
	 */
	public WSVAViewType getType()
	{
		return this.type;
	}
	
	public void setType(WSVAViewType type)
	{
		this.type = type;
	}
	
	/**
	 * Always drops the final character, and drops one more when the last two are both newlines;
	 * strings shorter than two characters give "". For example, "RUNSTATS ...\n\n" loses both
	 * newlines, "abc\n" gives "abc", and "ab" gives "a".
	 */
	public static String removelastnewline(String str)
	{		
		if (str == null)
			return null;
		
		int len = str.length();
		if (len < 2)
			return "";
		
		int lastIdx = len -1;
		
		// The final character is cut before the newline check is made.
		String updated = str.substring(0, lastIdx);
		char last = str.charAt(lastIdx);
		// The second newline is removed only when the dropped character was also a newline.
		if (last == '\n')
		{
			char lastOne = updated.charAt(lastIdx -1);
			if (lastOne == '\n')
			{
				updated = updated.substring(0, lastIdx -1);
			}
		}
		
		return updated;
	}
	
	/**
	 * For merged existing views, shifts the names of new expressions past the highest EXP number
	 * already in use. With EXP0 to EXP2 taken, the new EXP0 and EXP1 become EXP3 and EXP4.
	 */
	public void renameStatsviewExpressions()
	{
		if(WSVATraceLogger.isTraceEnabled()){
			WSVATraceLogger.traceEntry(CLASS_NAME, "renameStatsviewExpressions",
					"Change the new expressions for statsview: " + this.getName());
		}
		
		// Only a merged existing view keeps old EXP names that new expressions could clash with,
		// so other types return here.
		if(this.getType() != WSVAViewType.VIEW_TYPE_MERGED_USED_EXISTING_SV)
		{
			if( WSVATraceLogger.isTraceEnabled()){		 
				WSVATraceLogger.traceInfo(CLASS_NAME,
							"renameStatsviewExpressions","Ignore statsview that are not merged");
			}
			return;
		}
		
		ArrayList<WSVAObject> objList = this.getObjectList();
		if(objList == null || objList.isEmpty())
		{
			return;
		}
		
		int highestExpInt = -1;
		boolean newExpr = false; // checks if there are also new expressions
		// The first pass records whether any new expression exists and the highest EXP number
		// among kept expressions and kept columns.
		for(WSVAObject obj : objList)
		{
			if(!obj.getKeep()) //this is not a keep object, so we check if we are dealing with an expression
			{
				if(obj.getType() == WSVAObjectImpl.EXPRESSION.intValue())
				{
					newExpr = true;
				}
			}
			else if(obj.getType() != WSVAObjectImpl.EXPRESSION.intValue() && obj.getType() != WSVAObjectImpl.COLUMN.intValue()) //get only expr and column
			{
				continue;
			}
			else //this object is of type expression or column and keep, get the name
			{
				String name = null;
				// Kept columns are checked under their old view column name, because a column in
				// the old view could itself carry an EXP name.
				if(obj.getType() == WSVAObjectImpl.COLUMN.intValue())
				{
					WorkloadTabColumn col = obj.getColumn();
					if(col != null)
					{
						name = col.getOldViewColName4Merge();
					}
				}
				else
				{
					name = obj.getObjName();
				}
				
				// Names whose suffix is not a number are skipped through the caught exception.
				if(name != null && name.startsWith("EXP")) //get the expression name
				{
					String numStr = name.substring("EXP".length());
					try
					{
						int  num = Integer.valueOf(numStr);
						if(num >= 0 && num > highestExpInt) //get the highest expression
						{
							highestExpInt = num;
						}
					}
					catch (Exception e) 
					{
						continue;
					}
				}
			}
		}
		
		//now go through the objectlist again and change the other expr to highestExprInt + exprIntInName
		if(highestExpInt >= 0 && newExpr)
		{
			// Runs only when there is a numbered kept name and at least one new expression;
			// otherwise names stay as they are.
			for(WSVAObject obj : objList)
			{
				if(!obj.getKeep())
				{
					if(obj.getType() == WSVAObjectImpl.EXPRESSION.intValue())
					{
						String name = obj.getObjName();
						if(!name.startsWith("EXP")) //skip objects without EXP in their name
						{
							continue;
						}
						String numStr = name.substring("EXP".length());
						try
						{
							int  num = Integer.valueOf(numStr);
							
							// The new number is the old one plus highest plus one, so new names
							// keep their relative order and never clash with kept names.
							String newExpStr = "EXP" + String.valueOf(num + highestExpInt + 1);
							
							if(WSVATraceLogger.isTraceEnabled()){
								WSVATraceLogger.traceExit(CLASS_NAME, "renameStatsviewExpressions",
										"Changed Expression " + numStr + " to " + newExpStr);
							}
							
							WSVAObjectImpl objImpl = (WSVAObjectImpl) obj;
							objImpl.setObjName(newExpStr); //set the new expression name
						}
						catch (Exception e)
						{
						}
					}
				}
			}
			
			if(WSVATraceLogger.isTraceEnabled()){
				WSVATraceLogger.traceExit(CLASS_NAME, "renameStatsviewExpressions",
						"Expression rename done");
			}
		}
	}
}
