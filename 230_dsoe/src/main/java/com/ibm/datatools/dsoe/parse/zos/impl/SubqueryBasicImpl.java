/*
 * Builds and formats the model of one basic query block (a SELECT with its clauses) from a parsed
 * XML node. buildComponent, or its CTE/table-expression variant buildComponentInCTEorTabExpr, must
 * run first. It reads the QBNO and PRUNED attributes and, for unpruned blocks, loads plan data
 * through the superclass. It then builds each clause child in document order and appends the
 * clause text. Afterwards it repairs FINAL TABLE columns, fills blank select-list names, links the
 * block under its parent in the shared subqueryHash, and keeps references to every shared map.
 * setAnnotation, formatModel and getDistinctColumns later visit the same clause fields in a fixed
 * order: select, from, where, group by, having, order by, and, for formatting, fetch first.
 */
package com.ibm.datatools.dsoe.parse.zos.impl;

import com.ibm.datatools.dsoe.annotation.zos.common.ColumnMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.PredicateMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.QueryBlockMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.TableRefMapping;
import com.ibm.datatools.dsoe.annotation.zos.util.QueryStage;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.parse.zos.CommonTableExpr;
import com.ibm.datatools.dsoe.parse.zos.Delete;
import com.ibm.datatools.dsoe.parse.zos.FMColumn;
import com.ibm.datatools.dsoe.parse.zos.FetchFirstClause;
import com.ibm.datatools.dsoe.parse.zos.FinalTable;
import com.ibm.datatools.dsoe.parse.zos.FromClause;
import com.ibm.datatools.dsoe.parse.zos.FromItem;
import com.ibm.datatools.dsoe.parse.zos.GroupBy;
import com.ibm.datatools.dsoe.parse.zos.HavingClause;
import com.ibm.datatools.dsoe.parse.zos.Insert;
import com.ibm.datatools.dsoe.parse.zos.ListItem;
import com.ibm.datatools.dsoe.parse.zos.ListItemColumn;
import com.ibm.datatools.dsoe.parse.zos.Merge;
import com.ibm.datatools.dsoe.parse.zos.OrderBy;
import com.ibm.datatools.dsoe.parse.zos.PredicateBasic;
import com.ibm.datatools.dsoe.parse.zos.SelClause;
import com.ibm.datatools.dsoe.parse.zos.Statement;
import com.ibm.datatools.dsoe.parse.zos.Subquery;
import com.ibm.datatools.dsoe.parse.zos.SubqueryBasic;
import com.ibm.datatools.dsoe.parse.zos.TabRef;
import com.ibm.datatools.dsoe.parse.zos.TableExpr;
import com.ibm.datatools.dsoe.parse.zos.Update;
import com.ibm.datatools.dsoe.parse.zos.WhereClause;
import com.ibm.datatools.dsoe.parse.zos.dataType.PredicateBasicOperator;
import com.ibm.datatools.dsoe.parse.zos.exception.MalformedException;
import com.ibm.datatools.dsoe.parse.zos.list.FMColumnIterator;
import com.ibm.datatools.dsoe.parse.zos.list.FMColumns;
import com.ibm.datatools.dsoe.parse.zos.list.ListItemIterator;
import com.ibm.datatools.dsoe.parse.zos.list.ListItems;
import com.ibm.datatools.dsoe.parse.zos.list.Subqueries;
import com.ibm.datatools.dsoe.parse.zos.list.impl.FMColumnsImpl;
import com.ibm.datatools.dsoe.parse.zos.list.impl.ListItemsImpl;
import com.ibm.datatools.dsoe.parse.zos.list.impl.SubqueriesImpl;
import com.ibm.datatools.dsoe.parse.zos.util.FormatConst;
import com.ibm.datatools.dsoe.parse.zos.util.FormatTraceLogger;
import com.ibm.datatools.dsoe.parse.zos.util.FormatUtil;
import com.ibm.datatools.dsoe.parse.zos.util.TabRefHashMap;
import com.ibm.datatools.dsoe.parse.zos.util.WorkfileHashMap;

import java.sql.Connection;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Only select, from, where, group by and having are declared here; qbno, isPruned, text, orderBy,
 * fetchFirstClause, withinSelect, lines and the shared maps are inherited. Every clause field
 * stays null until the matching XML child is built, so callers must expect null for any clause the
 * query lacks.
 */
public class SubqueryBasicImpl extends SubqueryImpl implements SubqueryBasic {

	// declare traceable class name string which is same as complete class name
	private static String CLASS_NAME = SubqueryBasicImpl.class.getName();
	/**
	 * Set from a FROM-CLAUSE child; buildComponent reads its first from item afterwards, so a
	 * block built through buildComponent needs one.
	 */
	private FromClause fromClause;
	/**
	 * Built from a GROUP-BY child; getGroupBy and formatModel treat a group by with no group items
	 * as absent.
	 */
	private GroupBy groupBy;
	/**
	 * Never read from its own XML tag: it is taken from the built group by, so it is non-null only
	 * when GROUP-BY is present and carries a having clause.
	 */
	private HavingClause havingClause;

	// data members
	private SelClause selClause;
	/**
	 * Filled either by a WHERE-CLAUSE child or, in the AFTER query stage, by the where clause held
	 * inside the from clause; whichever of these runs last wins.
	 */
	private WhereClause whereClause;

	/**
	 * Releases the superclass state first, then each clause, and nulls each field so a later
	 * dispose call skips the already released clauses.
	 */
	@Override
	public void dispose() {
		// Runs before the clause fields are cleared, so superclass cleanup still sees this object
		// intact.
		super.dispose();
		if (fromClause != null) {
			((FromClauseImpl) fromClause).dispose();
			fromClause = null;
		}
		if (groupBy != null) {
			((GroupByImpl) groupBy).dispose();
			groupBy = null;
		}
		if (havingClause != null) {
			((HavingClauseImpl) havingClause).dispose();
			havingClause = null;
		}
		if (selClause != null) {
			((SelClauseImpl) selClause).dispose();
			selClause = null;
		}
		if (whereClause != null) {
			((WhereClauseImpl) whereClause).dispose();
			whereClause = null;
		}
		// Hands this instance back to the factory that created it; the object should not be used
		// after this call.
		FormatObjectFactory.drop(this);
	}

	/**
	 * populate attributes of this instance
	 * 
	 * @parm attrs attributes of the current node
	 */
	 private void buildAttribute(NamedNodeMap attrs, Connection connection, int stmtNo, Timestamp timeStamp,
			    HashMap viewDef, TabRefHashMap tabhash, HashMap subqueryhash, HashMap tnoqbnohash, HashMap qblockhash)
			  {
		
			    // Only QBNO and PRUNED are read; every other attribute and parameter is ignored.
			    // If neither attribute is present, qbno and isPruned keep their earlier values.
			    for (int i = 0; i < attrs.getLength(); i++)
			    {
			
			      Node temp =  attrs.item(i);
			
			      // Integer.parseInt throws NumberFormatException for a non-numeric QBNO. PRUNED
			      // is true only for the trimmed value "Y" exactly, so "y" or "YES" count as not
			      // pruned.
			      if ("QBNO".equals(temp.getNodeName()))
				    qbno = Integer.parseInt(temp.getNodeValue());
			      else if ("PRUNED".equals(temp.getNodeName()))
				    isPruned = temp.getNodeValue().trim().equals("Y") ;

			    }
			  }

	/**
	 * populate componenet of this instance according to currentNode
	 * 
	 * @parm currentNode the node to be mapped
	 * @parm rootNode query block node or output parameter node
	 * @parm connection connection to DB or connection of DB2 tools
	 * @parm stmtId statement Number
	 * @parm timeStamp beginning date and time of query execution
	 * @parm viewDef view attribute information in xml
	 * @parm tabRefHash tables and columns information in xml
	 * @parm subqueryHash subquery information in xml
	 * @parm tnoQBNOHash tabRef number and qbno information in xml
	 * @parm qblockNodeHash qblock node defined in PLAN_TABLE
	 * @throws DSOEException
	 */
	@Override
	 public void buildComponent(SQL sql, Node rootNode, Node currentNode, Connection connection, int stmtId,
			    Timestamp timeStamp, HashMap viewDef, TabRefHashMap tabRefHash, HashMap subqueryHash,
			    HashMap tabColHash, HashMap maxCTEHash, WorkfileHashMap workfileHash, List columnList,
			    HashMap etnoTabRefHash, String queryStage,IndexClass classIndex, Subquery subquery,
			    String fileName, StringBuffer retStr, String statementType, Properties saDefaultValues, 
			    HashMap tnoQBNOHash, HashMap qblockNodeHash, HashSet predicateSet, int degreeOfView,StringBuffer iud) throws DSOEException
			  {
			// Passed only as the method label in the trace and log calls below.
			final String METHOD_NAME = "public void buildComponent(Node, Connection, int, Timestamp, HashMap, HashMap, HashMap, String) throws OSCException";
			if (FormatConst.isTraceEnabled())
			      FormatTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Began to build SubqueryBasic");

			    // Set to true for every statement type except "SELECT", for example "INSERT" or
			    // "MERGE". statementType must be non-null here, and the flag is later used for
			    // column and table lookups.
			    withinSelect =  !statementType.equals("SELECT");
			// getAttributes returns null for DOM nodes that are not elements, hence the check
			// before buildAttribute.
			NamedNodeMap attrs = currentNode.getAttributes();
			
			if ( attrs != null)
				buildAttribute(attrs, connection, stmtId, timeStamp, viewDef, tabRefHash, subqueryHash, tnoQBNOHash, qblockNodeHash);

			// Only an unpruned block with a positive QBNO loads plan data and registers itself in
			// subqueryHash. A block with QBNO 0, or a pruned block, can therefore never be found
			// as a parent by its children.
			if (!this.isPruned && this.getQBNO() > 0) {
				super.getInformationFromDB(sql, rootNode, currentNode,connection, stmtId, timeStamp,
						queryStage, this.qbno, statementType, saDefaultValues, qblockNodeHash);
				// Keyed by QBNO so that later children can look this block up through their parent
				// query block number, as done at the end of this method.
				subqueryHash.put(new Integer(this.getQBNO()), this);
			}
			
		
			// Children are handled in document order, and text grows in that same order, so the
			// clause order in the XML fixes the order of the rebuilt SQL text.
			for (Node expandNode = currentNode.getFirstChild(); expandNode != null; expandNode = expandNode
					.getNextSibling()) {
				String nodeName = expandNode.getNodeName();
				// "#text" is the DOM node name for character data; its trimmed value plus one
				// trailing space is appended.
				if (nodeName.equals("#text"))
					this.text = this.text + expandNode.getNodeValue().trim() + " ";
				else if (nodeName.equals("SEL-CLAUSE")) {
					// Each clause is created through FormatObjectFactory and built with the same
					// shared maps, with this block passed as the owning subquery. Clauses can then
					// register columns and table references against this block.
					this.selClause = (SelClause) FormatObjectFactory.generate(SelClauseImpl.class.getName());
					((SelClauseImpl) this.selClause).buildComponent(sql,rootNode, expandNode, connection, stmtId,timeStamp, viewDef, tabRefHash,subqueryHash,tabColHash, maxCTEHash,
							workfileHash, columnList,etnoTabRefHash,queryStage,classIndex,this,fileName, retStr, statementType, saDefaultValues, tnoQBNOHash, qblockNodeHash, predicateSet, degreeOfView, iud);
					// Appends the clause's own text, which its buildComponent has just produced.
					this.text = this.text + this.selClause.getText();

				} else if (nodeName.equals("FROM-CLAUSE")) {
					this.fromClause = (FromClause) FormatObjectFactory.generate(FromClauseImpl.class.getName());
					((FromClauseImpl) this.fromClause).buildComponent(sql,rootNode, expandNode, connection, stmtId,
							timeStamp, viewDef, tabRefHash,subqueryHash,tabColHash,maxCTEHash,workfileHash, columnList,etnoTabRefHash, queryStage,classIndex, this,fileName, retStr, statementType, saDefaultValues, tnoQBNOHash, qblockNodeHash, predicateSet, degreeOfView, iud);
					this.text = this.text + this.fromClause.getText();
					// In the AFTER stage the from clause carries the where clause itself. A
					// WHERE-CLAUSE child that comes later in the XML still replaces it.
					if(queryStage.equals("AFTER"))
			        {
			          whereClause = ((FromClauseImpl)fromClause).getWhereClause();
			        }
				} else if (nodeName.equals("WHERE-CLAUSE")) {
					this.whereClause = (WhereClause) FormatObjectFactory.generate(WhereClauseImpl.class.getName());
					((WhereClauseImpl) this.whereClause).buildComponent(sql,rootNode,expandNode,connection, stmtId,timeStamp,
							viewDef, tabRefHash,subqueryHash,tabColHash,maxCTEHash,workfileHash,columnList,etnoTabRefHash, queryStage,classIndex, this,fileName, retStr, statementType, saDefaultValues, tnoQBNOHash, qblockNodeHash, predicateSet, degreeOfView, iud);
					this.text = this.text + this.whereClause.getText();
				} else if(nodeName.equals("FETCH-FIRST-CLAUSE")){
					this.fetchFirstClause = (FetchFirstClause)FormatObjectFactory.generate(FetchFirstClauseImpl.class.getName());
					((FetchFirstClauseImpl)this.fetchFirstClause).buildComponent(sql,rootNode, expandNode, connection,
							stmtId, timeStamp, viewDef, tabRefHash,subqueryHash,tabColHash, maxCTEHash,workfileHash,
							columnList, etnoTabRefHash, queryStage, classIndex, this, fileName, retStr, statementType, saDefaultValues, tnoQBNOHash, qblockNodeHash, predicateSet, degreeOfView, iud);
					this.text = this.text + this.fetchFirstClause.getText();
				}else if (nodeName.equals("ORDER-BY")) {
					this.orderBy = (OrderBy) FormatObjectFactory.generate(OrderByImpl.class.getName());
					((OrderByImpl) this.orderBy).buildComponent(sql,rootNode, expandNode, connection,
							stmtId, timeStamp, viewDef, tabRefHash,subqueryHash,tabColHash,maxCTEHash,workfileHash, columnList,etnoTabRefHash, queryStage,classIndex, this,fileName, retStr, statementType, saDefaultValues, tnoQBNOHash, qblockNodeHash, predicateSet, degreeOfView, iud);
					this.text = this.text + this.orderBy.getText();
				} else if (nodeName.equals("GROUP-BY")) {
					this.groupBy = (GroupBy) FormatObjectFactory.generate(GroupByImpl.class.getName());
					((GroupByImpl) this.groupBy).buildComponent(sql,rootNode, expandNode, connection, stmtId,timeStamp, viewDef, tabRefHash,subqueryHash,tabColHash,maxCTEHash,workfileHash, columnList, etnoTabRefHash,queryStage,classIndex,this,fileName, retStr, statementType, saDefaultValues, tnoQBNOHash, qblockNodeHash, predicateSet, degreeOfView, iud);
					this.text = this.text + this.groupBy.getText();
					// HAVING is only reachable through GROUP-BY; a separate HAVING child would
					// fall into the error branch below.
					this.havingClause = ((GroupByImpl) groupBy).getHavingClause();
					if (this.havingClause != null)
						this.text = this.text + this.havingClause.getText();
				} else {
					// Any other child tag, for example a set operator, is rejected. The parent and
					// child tag names become the arguments of message 16010501.
					String[] token = { currentNode.getNodeName(), nodeName };
					if (FormatConst.isTraceEnabled())
		                FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, (new StringBuilder("XML tag<")).append(token[0]).append(">").append("followed by ").append("XML tag<").append(token[1]).append(">").toString());
					// Aborts the whole build; children already built stay attached to this object.
					throw new MalformedException(null, new OSCMessage("16010501", token));
				}
			}
			
	        // Requires a FROM-CLAUSE child holding at least one item. Without it, fromClause is
	        // null or the iterator is empty, and this line throws.
	        FromItem tempFromItem = (FromItem)fromClause.getFromItems().iterator().next();
	        // A FINAL TABLE source needs its table number and columns derived here, except in a
	        // MERGE statement.
	        if(tempFromItem instanceof FinalTable && !statementType.equals("MERGE"))
	        {
	          // Requires a SEL-CLAUSE child, since selClause is dereferenced without a null check.
	          ListItems listItems = selClause.getListItems();
	          ListItemIterator listItemIter = listItems.iterator();
	          while(listItemIter.hasNext())
	          {
	            // Each column item overwrites the final table's tno, so the TNO of the last column
	            // item in the select list wins.
	            ListItem listItem = (ListItem)listItemIter.next();
	            if(listItem instanceof ListItemColumn)
	            {
	              // The column's TNO is converted with Integer.valueOf(...).intValue() before
	              // being stored as the final table's int tno.
	              FMColumn tempColumn = ((ListItemColumn)listItem).getColumn();
	              ((FinalTableImpl)tempFromItem).tno = Integer.valueOf(((FMColumnImpl)tempColumn).getTNO()).intValue();
	              String temp = tempColumn.getText();
	              // A leading dot marks an empty qualifier, so ".C1" is cut to "C1".
	              if(temp.startsWith("."))
	                ((FMColumnImpl)tempColumn).setText(temp.substring(1));
	            }
	          }
	          
	          ((FinalTableImpl) tempFromItem).setXMLQBNO(this.qbno);
	          // When the final table has no column list yet, one is built from the columns of the
	          // statement it wraps.
	          FMColumns columns = ((FinalTableImpl)tempFromItem).getColumns();
	          Statement stmt = ((FinalTableImpl)tempFromItem).getStatement();
	          if(columns == null)
	          {
	            // Each statement column is cloned rather than shared, then retagged with the final
	            // table's tno and this block's qbno and marked as not within a select. The final
	            // table and its correlation then receive the same list object.
	            columns = (FMColumns)FormatObjectFactory.generate(FMColumnsImpl.class.getName());
	            FMColumns insetColumns = ((StatementImpl) stmt).getColumns();
	            FMColumnIterator insertColIter = insetColumns.iterator();
	            while(insertColIter.hasNext())
	            {
	              FMColumn insertColumn = (FMColumn)insertColIter.next();
	              FMColumn col;
				try {
					col = (FMColumn) ((FMColumnImpl) insertColumn).clone();
				} catch (CloneNotSupportedException e) {
		            if(FormatConst.isLogEnabled() || FormatConst.isTraceEnabled())
		            	FormatTraceLogger.logException(e,  CLASS_NAME, METHOD_NAME, e.getMessage());
					// A clone failure is logged when logging or tracing is on, then rethrown
					// wrapped in DSOEException, which stops the build.
					throw new DSOEException(e, null);
				}
	              ((FMColumnImpl)col).setTno(((FinalTableImpl)tempFromItem).tno);
	              ((FMColumnImpl)col).setQBNO(this.qbno);
	              ((FMColumnImpl)col).withinSelect = false;
	              ((FMColumnsImpl)columns).add(col);
	            }
	            ((FinalTableImpl)tempFromItem).setColumns(columns);
	            ((TabCorrImpl) ((FinalTableImpl)tempFromItem).getTabCorr()).setColumns(columns);
	          }
	          
	            // tabRefHash is used here as a two-level map: tno, then qbno, then from item. For
	            // example, tno 3 in block 2 stores tabRefHash[3] = {2: finalTable}.
	            HashMap tHash = (HashMap)tabRefHash.get(Integer.valueOf(((FinalTableImpl)tempFromItem).tno));
	            if( tHash == null)
	            	tHash = new HashMap();
	            // The inner map is reused when present, so entries for the same tno under other
	            // query blocks are kept.
	            tHash.put(Integer.valueOf(this.qbno),tempFromItem);
	            tabRefHash.put(Integer.valueOf(((FinalTableImpl)tempFromItem).tno),tHash);
	        }
	        //embeded the column index with name "Columnn" if it should when selClause is "*"
	        if(((SelClauseImpl)selClause).hasFakeColumn())
	        {
	          // Only column items with an empty name are the placeholders produced for "*"; every
	          // other item is left as it is.
	          ListItems listItems = selClause.getListItems();
	          ListItemIterator listItemIter = listItems.iterator();
	          while(listItemIter.hasNext())
	          {
	            ListItem listItem = (ListItem)listItemIter.next();
	            if(listItem instanceof ListItemColumn)
	            {
	              FMColumn column = ((ListItemColumn)listItem).getColumn();
	              if(column.getName().equals(""))
	              {
	           	    // columnIndex is zero-based: 0 keeps the first column of the source table, and
	           	    // 2 advances twice to the third.
	           	    int columnIndex = ((ListItemImpl)listItem).getColumnIndex();
	                // Here the table reference is looked up by the string key "QBNO.TNO" built
	                // from the column, for example "2.5" for block 2, table 5.
	                TabRef tabRef = (TabRef) tabRefHash.get(new StringBuilder(String.valueOf(((FMColumnImpl)column).getQBNO())).append(".").append(((FMColumnImpl)column).getTNO()).toString());
	                FMColumns cols = (FMColumns)FormatObjectFactory.generate(FMColumnsImpl.class.getName());

	                // A table expression supplies the real column name at the same position. Any
	                // other source gets a generated name "Column" plus classIndex.getIndex(false),
	                // read after increase(false), and is flagged as generated.
	                if(tabRef instanceof TableExpr)
	                {
	                  cols = ((TableExpr)tabRef).getColumns();
	                  FMColumnIterator columnIter = cols.iterator();
	                  FMColumn col = (FMColumn)columnIter.next();
	                  // Walks columnIndex more steps past the first column. An index at or beyond
	                  // the table expression's column count makes next() run past the end.
	                  while(columnIndex > 0){
	                    col = (FMColumn)columnIter.next();
	                    columnIndex--;
	                  }
	                 ((FMColumnImpl)column).setNameBoth(col.getName());
	                } else {
	                  //set gerated flag true
	                  classIndex.increase(false);
	                  ((FMColumnImpl)column).setGenerated(true);
	                  ((FMColumnImpl)column).setNameOne("Column" + classIndex.getIndex(false));
	                }
	              }
	            }
	          }
	        }

	        // Links this block under the block whose number is getParentQBlockNo. This works only
	        // if that parent was built and registered earlier, since subqueryHash is filled as
	        // blocks are built.
	        Subquery parent = (Subquery)subqueryHash.get(Integer.valueOf(this.getParentQBlockNo()));
	        // A parent that is missing or pruned (not in the map) leaves this block unlinked.
	        if(parent != null)
	        {
	          // The statement kinds are tested before the generic Subquery case. Each kind keeps
	          // its own childSubqueries field, which is created on first use and then appended to.
	          if(parent instanceof Delete)
	          {
	            if(((DeleteImpl)parent).childSubqueries == null)
	              ((DeleteImpl)parent).childSubqueries = (Subqueries)FormatObjectFactory.generate(SubqueriesImpl.class.getName());
	            ((SubqueriesImpl) ((DeleteImpl)parent).childSubqueries).add(this);
	          } else if(parent instanceof Insert)
	          {
	            if(((InsertImpl)parent).childSubqueries == null)
	              ((InsertImpl)parent).childSubqueries = (Subqueries)FormatObjectFactory.generate(SubqueriesImpl.class.getName());
	            ((SubqueriesImpl) ((InsertImpl)parent).childSubqueries).add(this);
	          } else if(parent instanceof Update)
	          {
	            if(((UpdateImpl)parent).childSubqueries == null)
	              ((UpdateImpl)parent).childSubqueries = (Subqueries)FormatObjectFactory.generate(SubqueriesImpl.class.getName());
	            ((SubqueriesImpl) ((UpdateImpl)parent).childSubqueries).add(this);
	          } else if(parent instanceof Merge)
	          {
	            if(((MergeImpl)parent).childSubqueries == null)
	              ((MergeImpl)parent).childSubqueries = (Subqueries)FormatObjectFactory.generate(SubqueriesImpl.class.getName());
	            ((SubqueriesImpl) ((MergeImpl)parent).childSubqueries).add(this);
	          } else if(parent instanceof Subquery)
	          {
	            // Reached for any other Subquery parent; a parent of none of these types leaves
	            // this block unattached.
	            if(((SubqueryImpl)parent).childSubqueries == null)
	              ((SubqueryImpl)parent).childSubqueries = (Subqueries)FormatObjectFactory.generate(SubqueriesImpl.class.getName());
	            ((SubqueriesImpl) ((SubqueryImpl)parent).childSubqueries).add(this);
	          }
	          // Stores the same parent object back under the same key, so the map's content does
	          // not change.
	          subqueryHash.put(Integer.valueOf(this.getParentQBlockNo()),parent);
	        }
			// Keeps references to the shared maps, not copies, so later work through this object
			// sees every entry other blocks add afterwards.
			this.tabRefHash = tabRefHash;
			this.tnoQBNOHash = tnoQBNOHash;
			this.viewDefHash = viewDef;
			this.subqueryHash = subqueryHash;
			this.tabColHash = tabColHash;
			this.cteHash = maxCTEHash;
			this.workfileHash = workfileHash;
			this.columnList = columnList;
			this.etnoTabRefHash = etnoTabRefHash;
			this.qblockHash = qblockNodeHash;
		      this.predicateSet = predicateSet;
		      
			if (FormatConst.isTraceEnabled())
		        FormatTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Finished to build SubqueryBasic");
		  }
		
	 /**
	  * Builds this block when it is the body of a common table expression or a table expression.
	  * The expected output columns and isCTE go to the select clause. Unlike buildComponent, it
	  * does no FINAL TABLE handling and needs no from item, and it resolves "*" placeholders by
	  * TNO only, never generating a name.
	  */
	 public void buildComponentInCTEorTabExpr(SQL sql, Node rootNode, Node currentNode, Connection connection, int stmtId,Timestamp timeStamp, HashMap viewDef, TabRefHashMap tabRefHash, HashMap subqueryHash,
		        HashMap tabColHash, HashMap maxCTEHash, WorkfileHashMap workfileHash, List columnList, HashMap etnoTabRefHash, FMColumns columns,
		        boolean isCTE,String queryStage,IndexClass classIndex, Subquery subquery,String fileName, StringBuffer retStr, String statementType,
		        Properties saDefaultValues, HashMap tnoQBNOHash, HashMap qblockNodeHash, HashSet predicateSet, int degreeOfView, StringBuffer iud) throws DSOEException {
			    // Passed only as the method label in the trace calls below.
			    final String METHOD_NAME = "public void buildComponentInCTEorTabExpr(Node, Connection, int, Timestamp, HashMap, HashMap, HashMap, FMColumns, boolean, String) throws OSCException";
			    if (FormatConst.isTraceEnabled())
		        FormatTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Began to build SubqueryBasic");

			    // Same rule as in buildComponent: true for every statement type except "SELECT".
			    // It is also passed to the table lookup below.
			    withinSelect =  !statementType.equals("SELECT");
			    NamedNodeMap attrs = currentNode.getAttributes();
			    
		    if(attrs != null)
		      buildAttribute(attrs, connection, stmtId, timeStamp, viewDef, tabRefHash, subqueryHash, tnoQBNOHash, qblockNodeHash);
			    
			    // Same registration rule as buildComponent: only an unpruned block with QBNO above
			    // 0 is stored in subqueryHash under its own number.
			    if ((!this.isPruned) && (this.getQBNO() > 0))
			    {
			      super.getInformationFromDB(sql, rootNode, currentNode,connection, stmtId, timeStamp, queryStage, this.qbno, statementType, saDefaultValues, qblockNodeHash);
			        subqueryHash.put(Integer.valueOf(getQBNO()), this);
			    }

			    // Children are read in document order; the clause mapping and the error case match
			    // buildComponent.
			    for (Node expandNode = currentNode.getFirstChild(); expandNode != null; expandNode = expandNode.getNextSibling())
			    {
			      String nodeName = expandNode.getNodeName();
			      if (nodeName.equals("#text"))
			      {
			        this.text += expandNode.getNodeValue().trim() + " ";
			      } else if (nodeName.equals("SEL-CLAUSE"))
			      {
			        // Only the select clause uses the CTE/table-expression build, which receives
			        // the expected output columns and the isCTE flag. Every other clause is built
			        // as in an ordinary query block.
			        this.selClause = ((SelClause)FormatObjectFactory.generate(SelClauseImpl.class.getName()));
			        ((SelClauseImpl)this.selClause).buildComponentInCTEorTabExpr(sql, rootNode, expandNode, connection, stmtId,timeStamp, viewDef, tabRefHash, subqueryHash, tabColHash, 
			        		maxCTEHash, workfileHash,columnList, etnoTabRefHash, columns, isCTE, queryStage, classIndex, this, fileName, retStr, statementType,
			        		saDefaultValues, tnoQBNOHash, qblockNodeHash, predicateSet, degreeOfView, iud);
			        this.text += this.selClause.getText();
			      } else if (nodeName.equals("FROM-CLAUSE"))
			      {
			    	this.fromClause = ((FromClause)FormatObjectFactory.generate(FromClauseImpl.class.getName()));
			        ((FromClauseImpl)this.fromClause).buildComponent(sql,rootNode, expandNode, connection, stmtId,timeStamp, viewDef, tabRefHash, subqueryHash, tabColHash,
			        		maxCTEHash, workfileHash, columnList, etnoTabRefHash, queryStage, classIndex, this, fileName, retStr, statementType, 
			        		saDefaultValues, tnoQBNOHash, qblockNodeHash,  predicateSet, degreeOfView, iud);
			        this.text += this.fromClause.getText();
			        
			        // In the AFTER stage the where clause comes from the from clause, unless a
			        // later WHERE-CLAUSE child replaces it.
			        if(queryStage.equals("AFTER"))
			        {
			          whereClause = ((FromClauseImpl)fromClause).getWhereClause();
			        }
			      } else if (nodeName.equals("WHERE-CLAUSE"))
			      {
			    	this.whereClause = ((WhereClause)FormatObjectFactory.generate(WhereClauseImpl.class.getName()));
			        ((WhereClauseImpl)this.whereClause).buildComponent(sql,rootNode, expandNode, connection, stmtId,
			          timeStamp, viewDef, tabRefHash, subqueryHash, tabColHash,maxCTEHash, workfileHash, columnList, etnoTabRefHash, queryStage,
			          classIndex, this, fileName, retStr, statementType, saDefaultValues, tnoQBNOHash, qblockNodeHash, predicateSet, degreeOfView, iud);
			        this.text += this.whereClause.getText();
			      } else if (nodeName.equals("FETCH-FIRST-CLAUSE"))
			      {
			      	this.fetchFirstClause = (FetchFirstClause)FormatObjectFactory.generate(FetchFirstClauseImpl.class.getName());
			        ((FetchFirstClauseImpl)this.fetchFirstClause).buildComponent(sql,rootNode, expandNode, connection,
			          stmtId, timeStamp, viewDef, tabRefHash, subqueryHash, tabColHash,maxCTEHash, workfileHash,
			          columnList,etnoTabRefHash, queryStage, classIndex, this, fileName, retStr, statementType,
			          saDefaultValues, tnoQBNOHash, qblockNodeHash, predicateSet, degreeOfView, iud);
			        this.text += this.fetchFirstClause.getText();
			      } else if (nodeName.equals("ORDER-BY"))
			      {
			    	this.orderBy = ((OrderBy)FormatObjectFactory.generate(OrderByImpl.class.getName()));
			        ((OrderByImpl)this.orderBy).buildComponent(sql,rootNode, expandNode, connection,
			          stmtId, timeStamp, viewDef, tabRefHash, subqueryHash, tabColHash,maxCTEHash, workfileHash,
			          columnList, etnoTabRefHash, queryStage, classIndex, this, fileName, retStr, statementType,
			          saDefaultValues, tnoQBNOHash, qblockNodeHash, predicateSet, degreeOfView, iud);
			        this.text += this.orderBy.getText();
			      } else if (nodeName.equals("GROUP-BY"))
			      {
			    	this.groupBy = ((GroupBy)FormatObjectFactory.generate(GroupByImpl.class.getName()));
			        ((GroupByImpl)this.groupBy).buildComponent(sql,rootNode, expandNode, connection, stmtId,
			          timeStamp, viewDef, tabRefHash, subqueryHash, tabColHash,maxCTEHash, workfileHash, columnList,
			          etnoTabRefHash, queryStage, classIndex, this, fileName, retStr, statementType, saDefaultValues,
			          tnoQBNOHash, qblockNodeHash, predicateSet, degreeOfView, iud);
			        this.text += this.groupBy.getText();
			        this.havingClause = ((GroupByImpl)this.groupBy).getHavingClause();
			        if (this.havingClause != null)
			          this.text += this.havingClause.getText();
			      } else {
			        // An unexpected tag aborts with message 16010501, naming the parent tag and
			        // the offending child tag.
			        String[] token = new String[2];
			        token[0] = currentNode.getNodeName();
			        token[1] = nodeName;
			        if (FormatConst.isTraceEnabled())
		                FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, (new StringBuilder("XML tag<")).append(token[0]).append(">").append("followed by ").append("XML tag<").append(token[1]).append(">").toString());
			        throw new MalformedException(null, (new OSCMessage("16010501", token)));
			      }
			    }
			    
			  //embeded the column index with name "Columnn" if it should when selClause is "*"
			    if(((SelClauseImpl)selClause).hasFakeColumn())
			    {
			      ListItems listItems = this.selClause.getListItems();
			      ListItemIterator listItemIter = listItems.iterator();
			      while(listItemIter.hasNext())
			      {
			        ListItem listItem = (ListItem)listItemIter.next();
			        if(listItem instanceof ListItemColumn)
			        {
			          FMColumn column = ((ListItemColumn)listItem).getColumn();
			          // An empty name marks a "*" placeholder that still needs a real column name.
			          if(column.getName().equals(""))
			          {
			        	// Zero-based position of the placeholder within the source table's
			        	// columns.
			        	int columnIndex = ((ListItemImpl)listItem).getColumnIndex();
			        	
			            // Unlike buildComponent, the lookup here uses the column's TNO together
			            // with withinSelect, not a "QBNO.TNO" string.
			            TabRef tabRef = (TabRef) tabRefHash.get(Integer.valueOf(((FMColumnImpl)column).getTNO()),withinSelect);
			            FMColumns cols = (FMColumns)FormatObjectFactory.generate(FMColumnsImpl.class.getName());
			            // Both table expressions and common table expressions can supply the
			            // column list. For any other source, cols remains the newly generated
			            // list.
			            if(tabRef instanceof TableExpr)
			            {
			              cols = ((TableExpr)tabRef).getColumns();
			            } else if(tabRef instanceof CommonTableExpr)
			            {
			              cols = ((CommonTableExpr)tabRef).getColumns();
			            }
			              // Moves from the first column columnIndex steps forward; index 1 yields
			              // the second column. An index at or past the list's end makes next() run
			              // past the end.
			              FMColumnIterator columnIter = cols.iterator();
			              FMColumn col = (FMColumn)columnIter.next();
			              while(columnIndex > 0){
			            	col = (FMColumn)columnIter.next();
			            	columnIndex--;
			              }
			              ((FMColumnImpl)column).setNameBoth(col.getName());
			          }
			        }
			      }
			    }
			    
			    // Parent linking works as in buildComponent: the parent must already be in
			    // subqueryHash under getParentQBlockNo, and its childSubqueries is created on
			    // first use.
			    Subquery parent = (Subquery)subqueryHash.get(Integer.valueOf(getParentQBlockNo()));
			    if (parent != null) {
			      
			      if(parent instanceof Delete)
			      {
			        if(((DeleteImpl)parent).childSubqueries == null)
			          ((DeleteImpl)parent).childSubqueries = (Subqueries)FormatObjectFactory.generate(SubqueriesImpl.class.getName());
			        ((SubqueriesImpl) ((DeleteImpl)parent).childSubqueries).add(this);
			      } else if(parent instanceof Insert)
			      {
			        if(((InsertImpl)parent).childSubqueries == null)
			          ((InsertImpl)parent).childSubqueries = (Subqueries)FormatObjectFactory.generate(SubqueriesImpl.class.getName());
			        ((SubqueriesImpl) ((InsertImpl)parent).childSubqueries).add(this);
			      } else if(parent instanceof Update)
			      {
			        if(((UpdateImpl)parent).childSubqueries == null)
			          ((UpdateImpl)parent).childSubqueries = (Subqueries)FormatObjectFactory.generate(SubqueriesImpl.class.getName());
			        ((SubqueriesImpl) ((UpdateImpl)parent).childSubqueries).add(this);
			      } else if(parent instanceof Merge)
			      {
			        if(((MergeImpl)parent).childSubqueries == null)
			          ((MergeImpl)parent).childSubqueries = (Subqueries)FormatObjectFactory.generate(SubqueriesImpl.class.getName());
			        ((SubqueriesImpl) ((MergeImpl)parent).childSubqueries).add(this);
			      } else if(parent instanceof Subquery)
			      {
			        if(((SubqueryImpl)parent).childSubqueries == null)
			          ((SubqueryImpl)parent).childSubqueries = (Subqueries)FormatObjectFactory.generate(SubqueriesImpl.class.getName());
			        ((SubqueriesImpl) ((SubqueryImpl)parent).childSubqueries).add(this);
			      }
			      // Stores the same parent back under its own key, leaving the map content
			      // unchanged.
			      subqueryHash.put(Integer.valueOf(getParentQBlockNo()), parent);
			    }

			    // Shares the maps by reference so later annotation and formatting through this
			    // object see their current content.
			    this.tabRefHash = tabRefHash;
			    this.tnoQBNOHash = tnoQBNOHash;
			    this.viewDefHash = viewDef;
			    this.subqueryHash = subqueryHash;
			    this.tabColHash = tabColHash;
			    this.cteHash = maxCTEHash;
			    this.workfileHash = workfileHash;
			    this.columnList = columnList;
			    this.etnoTabRefHash = etnoTabRefHash;
				this.qblockHash = qblockNodeHash;
			    this.predicateSet = predicateSet;
			    
			    if (FormatConst.isTraceEnabled())
		            FormatTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Finished to build SubqueryBasic");
			    
				  }

	/**
	 * set annotation of this instance
	 * 
	 * @parm tmap table annotation
	 * @parm cmap column annotation
	 * @parm qbmap querybolck annotation
	 * @parm predmap predicate annotation
	 * @parm isWhereOrHaving means where or having
	 * @parm queryStage means before or after
	 * @parm saDefaultValues special register information
	 */
	@Override
	public void setAnnotation(TableRefMapping tmap, ColumnMapping cmap, QueryBlockMapping qbmap,
			PredicateMapping predmap, boolean isWhereOrHaving, String queryStage, Properties saDefaultValues) {
		// Select, group by and order by always receive isWhereOrHaving false. From, where and
		// having receive the caller's flag. Each clause's table references are then added to this
		// block's tabRefSet, so repeated calls add them again.
		if (selClause != null) {
			((SelClauseImpl) selClause).setAnnotation(tmap, cmap, qbmap, predmap, false, queryStage, saDefaultValues);
			tabRefSet.addAll(((SelClauseImpl) selClause).tabRefSet);
		}
		// Clauses that were never built are skipped, so a query without that clause contributes
		// nothing.
		if (fromClause != null) {
			((FromClauseImpl) fromClause).setAnnotation(tmap, cmap, qbmap, predmap, isWhereOrHaving, queryStage,
					saDefaultValues);
			tabRefSet.addAll(((FromClauseImpl) fromClause).tabRefSet);
		}
		if (whereClause != null) {
			((WhereClauseImpl) whereClause).setAnnotation(tmap, cmap, qbmap, predmap, isWhereOrHaving, queryStage,
					saDefaultValues);
			tabRefSet.addAll(((WhereClauseImpl) whereClause).tabRefSet);
		}
		// The group by is annotated even when it has no group items, unlike in getGroupBy and
		// formatModel.
		if (groupBy != null) {
			((GroupByImpl) groupBy).setAnnotation(tmap, cmap, qbmap, predmap, false, queryStage, saDefaultValues);
			tabRefSet.addAll(((GroupByImpl) groupBy).tabRefSet);
		}
		// Having is annotated separately because it was taken out of the group by when the block
		// was built.
		if (havingClause != null) {
			((HavingClauseImpl) havingClause).setAnnotation(tmap, cmap, qbmap, predmap, isWhereOrHaving, queryStage,
					saDefaultValues);
			tabRefSet.addAll(((HavingClauseImpl) havingClause).tabRefSet);
		}
		if (orderBy != null) {
			((OrderByImpl) orderBy).setAnnotation(tmap, cmap, qbmap, predmap, false, queryStage, saDefaultValues);
			tabRefSet.addAll(((OrderByImpl) orderBy).tabRefSet);
		}
	}

	/**
	 * Format the textHash according to the FMModel.<br>
	 * The components are formatted in order from the first child (selClause) to the last child
	 * (orderBy, fetchFirstClause); a scalar or IN subquery is enclosed in parentheses.<br>
	 * 
	 * @param int startPos the query start position
	 * @param int startLine the query start line
	 * @param HashMap textHash it will be updated in this function
	 * @param HashMap subqueryEndLineHash it will be updated in this function
	 * @param HashMap typeHash it will be updated in this function
	 * @param boolean inUpdate indicate if it is in update clause
	 * @param boolean onlyOutputColumnName indicate if qualifier name will be displayed
	 * @param boolean isTopPred indicate if the predicate is top predicate
	 * @param boolean isTopson indicate if the query is top query
	 * @param relevantRowHash RelevantRow it will be updated in this function
	 * @param viewDegree number of subquery which is in views
	 * @param isTopOrBranch if it is top query or branch query
	 */
	@Override
	public void formatModel(int startPos, int startLine,HashMap textHash, HashMap annotationHash, HashMap subqueryEndLineHash,
      HashMap typeHash, HashMap nameHash, HashMap viewNameMap, boolean inUpdate,
      boolean onlyOutputColumnName, Properties parameters, boolean isForFormatter,
      SQL sqlObject, Connection contn, boolean isTopPred, boolean isTopson, PredicateBasicOperator opp,
      QueryStage annotionStage, boolean inRowChange, boolean inXMLExists, boolean isTopLevel, HashMap relevantRowHash, int viewDegree, HashMap clauseEndLineHash, boolean isTopOrBranch,
      HashMap colStatsHash, HashMap dataSkewedColumnsHash, HashMap defaultValueColumnsHash) {
		// Clears the previous layout, so each call rebuilds lines from scratch. endPosition starts
		// at startPos and grows to the widest clause.
		this.lines.clear();
		this.startPosition = startPos;
		this.endPosition = startPos;
		this.startLine = startLine;
		// temp always holds the last line used so far; each clause starts on temp + 1. The select
		// clause therefore starts on startLine itself.
		int temp = startLine - 1;

		// A scalar or IN subquery opens with "( ", or "-( " when negated, on the start line.
		// Existing text is padded with getBlanks(startPos - length), and startPos moves right by 2
		// or 3 so the clauses sit inside the parenthesis.
		if (this.isScalar() || this.isIn()) {
			String _text = (String) textHash.get(Integer.valueOf(temp + 1));
			_text = _text == null ? new String() : _text;
			if (this.isNegative()) {
				// For example, with startPos 10 and "WHERE C1 =" already on the line (length 10),
				// "-( " starts at column 10. The clauses then start at 13.
				_text += com.ibm.datatools.dsoe.parse.zos.util.FormatUtil.getBlanks(startPos - _text.length()) + "-( ";
				startPos += 3;
			} else {
				_text += com.ibm.datatools.dsoe.parse.zos.util.FormatUtil.getBlanks(startPos - _text.length()) + "( ";
				startPos += 2;
			}
			textHash.put(Integer.valueOf(temp + 1), _text);
		}

		// Every clause below gets false for the in-row-change, in-XMLExists, top-level and
		// top-or-branch flags, whatever this block received.
		if (this.selClause != null) {
			((SelClauseImpl) this.selClause).formatModel(startPos, temp + 1, textHash, annotationHash,
					subqueryEndLineHash, typeHash, nameHash, viewNameMap, inUpdate, onlyOutputColumnName,
					parameters, isForFormatter, sqlObject, contn, isTopPred, isTopson, opp, annotionStage,
					false, false, false, relevantRowHash, viewDegree, clauseEndLineHash, false,
					colStatsHash, dataSkewedColumnsHash, defaultValueColumnsHash);

			// Keeps the largest end position of any clause.
			int tempEndPosition = ((SelClauseImpl) this.selClause).getEndPosition();
			if (this.endPosition < tempEndPosition) {
				this.endPosition = tempEndPosition;
			}

			int length = ((SelClauseImpl) this.selClause).getLines().size();
			// The clause's last line becomes temp, so the next clause starts on the following
			// line. A clause that produced an empty lines list would make get(length - 1) throw.
			temp = (Integer) ((SelClauseImpl) this.selClause).getLines().get(length - 1);
			this.lines.addAll(((SelClauseImpl) this.selClause).getLines());
		}
		// FROM-clause
		if (this.fromClause != null) {
			((FromClauseImpl) this.fromClause).formatModel(startPos, temp + 1, textHash, annotationHash,
					subqueryEndLineHash, typeHash, nameHash, viewNameMap, inUpdate, onlyOutputColumnName,
					parameters, isForFormatter, sqlObject, contn, isTopPred, isTopson, opp, annotionStage,
					false, false, false, relevantRowHash, viewDegree, clauseEndLineHash, false,
					colStatsHash, dataSkewedColumnsHash, defaultValueColumnsHash);

			// Same bookkeeping as for the select clause: widest end position, then continue after
			// the from clause's last line.
			int tempEndPosition = ((FromClauseImpl) this.fromClause).getEndPosition();
			if (this.endPosition < tempEndPosition) {
				this.endPosition = tempEndPosition;
			}

			int length = ((FromClauseImpl) this.fromClause).getLines().size();
			temp = (Integer) ((FromClauseImpl) this.fromClause).getLines().get(length - 1);
			this.lines.addAll(((FromClauseImpl) this.fromClause).getLines());
		}

		// A where clause whose root predicate is VT-hidden is not printed. The root predicate must
		// be non-null when a where clause exists.
		if (this.whereClause != null
				&& (((FMPredicateImpl) this.whereClause.getRootPredicate()).isVTHide == false)) {
			// A compound root with no children, such as one from getWhereClauseIfNullCreate that
			// was never filled, is skipped. A basic predicate is always printed.
			if (this.whereClause.getRootPredicate() instanceof PredicateBasic || ((FMPredicateImpl) this.whereClause
					.getRootPredicate()).getChildren().size() != 0) {
				((WhereClauseImpl) this.whereClause).formatModel(startPos, temp + 1,
						textHash, annotationHash,
						subqueryEndLineHash, typeHash, nameHash, viewNameMap, inUpdate, onlyOutputColumnName,
						parameters, isForFormatter, sqlObject, contn, isTopPred, isTopson, opp, annotionStage,
						false, false, false, relevantRowHash, viewDegree, clauseEndLineHash, false,
						colStatsHash, dataSkewedColumnsHash, defaultValueColumnsHash);
				int tempEndPosition = ((WhereClauseImpl) this.whereClause).getEndPosition();
				if (this.endPosition < tempEndPosition) {
					this.endPosition = tempEndPosition;
				}

				int length = ((WhereClauseImpl) this.whereClause).getLines().size();
				temp = (Integer) ((WhereClauseImpl) this.whereClause).getLines().get(length - 1);
				this.lines.addAll(((WhereClauseImpl) this.whereClause).getLines());
			}
		}
		// A group by with no group items is left out, matching getGroupBy returning null in that
		// case.
		if (this.groupBy != null && this.groupBy.getGroupItems() != null) {
			((GroupByImpl) this.groupBy).formatModel(startPos, temp + 1, textHash, annotationHash,
					subqueryEndLineHash, typeHash, nameHash, viewNameMap, inUpdate, onlyOutputColumnName,
					parameters, isForFormatter, sqlObject, contn, isTopPred, isTopson, opp, annotionStage,
					false, false, false, relevantRowHash, viewDegree, clauseEndLineHash, false,
					colStatsHash, dataSkewedColumnsHash, defaultValueColumnsHash);

			int tempEndPosition = ((GroupByImpl) this.groupBy).getEndPosition();
			if (this.endPosition < tempEndPosition) {
				this.endPosition = tempEndPosition;
			}

			int length = ((GroupByImpl) this.groupBy).getLines().size();
			temp = (Integer) ((GroupByImpl) this.groupBy).getLines().get(length - 1);
			this.lines.addAll(((GroupByImpl) this.groupBy).getLines());
		}

		// Having is printed unless its root predicate is VT-hidden; unlike the where clause, an
		// empty compound root is not checked.
		if (this.havingClause != null
				&& (((FMPredicateImpl) this.havingClause.getRootPredicate()).isVTHide == false)) {
			((HavingClauseImpl) this.havingClause).formatModel(startPos, temp + 1,
					textHash, annotationHash,
					subqueryEndLineHash, typeHash, nameHash, viewNameMap, inUpdate, onlyOutputColumnName,
					parameters, isForFormatter, sqlObject, contn, isTopPred, isTopson, opp, annotionStage,
					false, false, false, relevantRowHash, viewDegree, clauseEndLineHash, false,
					colStatsHash, dataSkewedColumnsHash, defaultValueColumnsHash);

			int tempEndPosition = ((HavingClauseImpl) this.havingClause).getEndPosition();
			if (this.endPosition < tempEndPosition) {
				this.endPosition = tempEndPosition;
			}

			int length = ((HavingClauseImpl) this.havingClause).getLines().size();
			temp = (Integer) ((HavingClauseImpl) this.havingClause).getLines().get(length - 1);
			this.lines.addAll(((HavingClauseImpl) this.havingClause).getLines());
		}

		// Order by is formatted after having and before fetch first, following the clause order of
		// the SQL text.
		if (this.orderBy != null) {
			((OrderByImpl) this.orderBy).formatModel(startPos, temp + 1, textHash, annotationHash,
					subqueryEndLineHash, typeHash, nameHash, viewNameMap, inUpdate, onlyOutputColumnName,
					parameters, isForFormatter, sqlObject, contn, isTopPred, isTopson, opp, annotionStage,
					false, false, false, relevantRowHash, viewDegree, clauseEndLineHash, false,
					colStatsHash, dataSkewedColumnsHash, defaultValueColumnsHash);

			int tempEndPosition = ((OrderByImpl) this.orderBy).getEndPosition();
			if (this.endPosition < tempEndPosition) {
				this.endPosition = tempEndPosition;
			}

			int length = ((OrderByImpl) this.orderBy).getLines().size();
			temp = (Integer) ((OrderByImpl) this.orderBy).getLines().get(length - 1);
			this.lines.addAll(((OrderByImpl) this.orderBy).getLines());

		}

		// Fetch first is formatted last, so its last line sets the block's last line before any
		// closing parenthesis.
		if (this.fetchFirstClause != null) {
			((FetchFirstClauseImpl) this.fetchFirstClause).formatModel(startPos, temp + 1,
					textHash, annotationHash,
					subqueryEndLineHash, typeHash, nameHash, viewNameMap, inUpdate,
					onlyOutputColumnName, parameters, isForFormatter, sqlObject, contn, isTopPred,
					isTopson, opp, annotionStage, false, false, false, relevantRowHash, viewDegree,
					clauseEndLineHash, false, colStatsHash, dataSkewedColumnsHash, defaultValueColumnsHash);
			int tempEndPosition = ((FetchFirstClauseImpl) this.fetchFirstClause).getEndPosition();
			if (this.endPosition < tempEndPosition) {
				this.endPosition = tempEndPosition;
			}
			
			int length = ((FetchFirstClauseImpl) this.fetchFirstClause).getLines().size();
			temp = (Integer) ((FetchFirstClauseImpl) this.fetchFirstClause).getLines().get(length - 1);
			this.lines.addAll(((FetchFirstClauseImpl) this.fetchFirstClause).getLines());
		}


		// Records the last clause line for this block's start line, before any closing parenthesis
		// is added. At least one clause must have produced lines, or lines.get(-1) throws.
		subqueryEndLineHash.put(Integer.valueOf(this.startLine), lines.get(lines.size() - 1));
		// Marks the block's start line as type "O" for a top or branch query and as "Q" otherwise.
		if (isTopOrBranch) {
			typeHash.put(Integer.valueOf(this.startLine), "O");
		} else {
			typeHash.put(Integer.valueOf(this.startLine), "Q");
		}

		// The closing parenthesis goes on its own new line right after the last clause line, and
		// that line is added to lines.
		if (this.isScalar() || this.isIn()) {
			temp += 1;
			this.lines.add(Integer.valueOf(temp));
			String _text = (String) textHash.get(Integer.valueOf(temp));
			_text = _text == null ? new String() : _text;
			// Pads by startPos - 2 blanks, which on an empty line aligns ")" under "(". With start
			// 10, "( " gives startPos 12 and 10 blanks; "-( " gives 13 and 11 blanks, the column
			// of "(".
			_text += com.ibm.datatools.dsoe.parse.zos.util.FormatUtil.getBlanks(startPos - 2) + ")";
			// The closing line can widen the block when it is longer than every clause.
			if (this.endPosition < _text.length()) {
				this.endPosition = _text.length();
			}
			textHash.put(Integer.valueOf(temp), _text);
		}

	}

	/**
	 * get distinct columns from the componenet
	 * 
	 * @return FMColumns
	 */
	@Override
	public FMColumns getDistinctColumns() {
		// Computed once and cached. Clauses changed after the first call are not reflected, and
		// every later call returns the same list object.
		if (this.distinctColumns == null) {
			this.distinctColumns = (FMColumns) FormatObjectFactory.generate(FMColumnsImpl.class.getName());
			// Holds keys of columns already taken; the first occurrence in clause order select,
			// from, where, group by, having, order by is kept.
			HashSet hSet = new HashSet();
			FMColumns cols;
			FMColumnIterator cIter;
			if (this.selClause != null) {
				cols = ((SelClauseImpl) this.selClause).getDistinctColumns();
				cIter = cols.iterator();
				while (cIter.hasNext()) {
					FMColumn col = (FMColumn) cIter.next();
					// The key is the table number followed by the column name; for example, TNO 1
					// and column C2 give "1C2". Each column needs a non-null table reference for
					// getTNO.
					if (!hSet.contains((new StringBuilder(String.valueOf(col.getTabRef().getTNO()))).append(col.getName()).toString())) {
						((FMColumnsImpl) this.distinctColumns).add(col);
						hSet.add((new StringBuilder(String.valueOf(col.getTabRef().getTNO()))).append(col.getName()).toString());
					}
				}
			}
			// From-clause columns are added only when their key was not already taken by a
			// select-list column.
			if (this.fromClause != null) {
				cols = ((FromClauseImpl) this.fromClause).getDistinctColumns();
				cIter = cols.iterator();
				while (cIter.hasNext()) {
					FMColumn col = (FMColumn) cIter.next();
					if (!hSet.contains((new StringBuilder(String.valueOf(col.getTabRef().getTNO()))).append(col.getName()).toString())) {
						((FMColumnsImpl) this.distinctColumns).add(col);
						hSet.add((new StringBuilder(String.valueOf(col.getTabRef().getTNO()))).append(col.getName()).toString());
					}
				}
			}
			if (this.whereClause != null) {
				cols = ((WhereClauseImpl) this.whereClause).getDistinctColumns();
				cIter = cols.iterator();
				while (cIter.hasNext()) {
					FMColumn col = (FMColumn) cIter.next();
					if (!hSet.contains((new StringBuilder(String.valueOf(col.getTabRef().getTNO()))).append(col.getName()).toString())) {
						((FMColumnsImpl) this.distinctColumns).add(col);
						hSet.add((new StringBuilder(String.valueOf(col.getTabRef().getTNO()))).append(col.getName()).toString());
					}
				}
			}
			if (this.groupBy != null) {
				cols = ((GroupByImpl) this.groupBy).getDistinctColumns();
				cIter = cols.iterator();
				while (cIter.hasNext()) {
					FMColumn col = (FMColumn) cIter.next();
					if (!hSet.contains((new StringBuilder(String.valueOf(col.getTabRef().getTNO()))).append(col.getName()).toString())) {
						((FMColumnsImpl) this.distinctColumns).add(col);
						hSet.add((new StringBuilder(String.valueOf(col.getTabRef().getTNO()))).append(col.getName()).toString());
					}
				}
			}
			if (this.havingClause != null) {
				cols = ((HavingClauseImpl) this.havingClause).getDistinctColumns();
				cIter = cols.iterator();
				while (cIter.hasNext()) {
					FMColumn col = (FMColumn) cIter.next();
					if (!hSet.contains((new StringBuilder(String.valueOf(col.getTabRef().getTNO()))).append(col.getName()).toString())) {
						((FMColumnsImpl) this.distinctColumns).add(col);
						hSet.add((new StringBuilder(String.valueOf(col.getTabRef().getTNO()))).append(col.getName()).toString());
					}
				}
			}
			if (this.orderBy != null) {
				cols = ((OrderByImpl) this.orderBy).getDistinctColumns();
				cIter = cols.iterator();
				while (cIter.hasNext()) {
					FMColumn col = (FMColumn) cIter.next();
					if (!hSet.contains((new StringBuilder(String.valueOf(col.getTabRef().getTNO()))).append(col.getName()).toString())) {
						((FMColumnsImpl) this.distinctColumns).add(col);
						hSet.add((new StringBuilder(String.valueOf(col.getTabRef().getTNO()))).append(col.getName()).toString());
					}
				}
			}
		}
		return this.distinctColumns;
	}

	/**
	 * get from clause
	 * 
	 * @return FromClause
	 */
	@Override
	public FromClause getFromClause() {
		return this.fromClause;
	}

	/**
	 * get group by
	 * 
	 * @return GroupBy
	 */
	@Override
	public GroupBy getGroupBy() {
		// Returns null both when no group by was built and when one exists without group items.
		// Callers thus see a group by only when it has items to list.
		if (this.groupBy != null) {
			if (this.groupBy.getGroupItems() != null) {
				return groupBy;
			} else {
				return null;
			}
		} else {
			return this.groupBy;
		}

	}

	/**
	 * get having clause
	 * 
	 * @return HavingClause
	 */
	@Override
	public HavingClause getHavingClause() {
		return this.havingClause;
	}

	/**
	 * A basic query block contributes no operator text of its own, so an empty string is returned.
	 */
	@Override
	protected String getOperatorToString() {
		return "";
	}

	/**
	 * get select clause
	 * 
	 * @return SelClause
	 */
	@Override
	public SelClause getSelClause() {
		return this.selClause;
	}

	/**
	 * get subqueries in this component
	 * 
	 * @return Subqueries
	 */
	@Override
	public Subqueries getSubqueries() {
		// Created empty on the first call and then reused, so callers always get a non-null list.
		if (this.subqueries == null) {
			this.subqueries = (Subqueries) FormatObjectFactory.generate(SubqueriesImpl.class.getName());
		}
		return this.subqueries;
	}

	/**
	 * get where clause
	 * 
	 * @return WhereClause
	 */
	@Override
	public WhereClause getWhereClause() {
		return this.whereClause;
	}

	
	  /**
	   * Creates an unbuilt where clause on demand, so callers can attach predicates to a block
	   * that had none. It is then printed only once its root predicate passes the checks in
	   * formatModel.
	   */
	  public WhereClause getWhereClauseIfNullCreate()
	  {
	    if(this.whereClause == null)
	    {
	      this.whereClause = (WhereClause)FormatObjectFactory.generate(WhereClauseImpl.class.getName());
	    }
	    return this.whereClause;
	  }
	
	/**
	 * get list items by index
	 * 
	 * @parm ordNum ordinal number of column
	 * @return ListItems
	 */
	@Override
	public ListItems getListItemsByIndex(int ordNum) {
		// Requires a built select clause; returns null when the select list is null.
		ListItems listItems = selClause.getListItems();
		ListItems result = null;
		// The result holds at most one item: the one at the one-based position ordNum.
		if (listItems != null) {
			result = (ListItems) FormatObjectFactory.generate(ListItemsImpl.class.getName());
			ListItem listItem;
			// count is decremented once per item and the item is taken when it reaches 1; ordNum 3
			// skips two items and takes the third. An ordNum of 0, a negative ordNum, or one past
			// the list size leaves the result empty.
			int count = ordNum;
			ListItemIterator listItemIter = listItems.iterator();
			while (listItemIter.hasNext()) {
				listItem = (ListItem) listItemIter.next();
				if (count == 1) {
					((ListItemsImpl) result).add(listItem);
					break;
				} else {
					count--;
				}
			}
			return result;
		} else {
			return result;
		}
	}

	/**
	 * get ListItems by name
	 * 
	 * @parm corrname correlation name
	 * @return ListItems
	 */
	@Override
	public ListItems getListItemsByName(String corrname) {
		// Returns an empty list rather than null when nothing matches; requires a built select
		// clause with a non-null list.
		ListItems result = (ListItems) FormatObjectFactory.generate(ListItemsImpl.class.getName());
		ListItems listItems = selClause.getListItems();
		ListItem listItem;
		ListItemIterator listItemIter = listItems.iterator();
		while (listItemIter.hasNext()) {
			listItem = (ListItem) listItemIter.next();
			// Matches the correlation name exactly and case-sensitively. Only the first matching
			// item is returned, and items without a correlation or name are skipped.
			if (listItem.getItemCorr() != null && listItem.getItemCorr().getName() != null
					&& listItem.getItemCorr().getName().equals(corrname)) {
				((ListItemsImpl) result).add(listItem);
				break;
			}
		}
		return result;
	}
}
