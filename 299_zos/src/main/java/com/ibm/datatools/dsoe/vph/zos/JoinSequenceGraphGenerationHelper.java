/*
 * Builds a join sequence graph model from the DB2 for z/OS explain data attached to an SQL
 * statement. Each explained query block becomes one query block model holding a left-deep tree of
 * join operator nodes over table reference nodes. The public builder walks each block's plan-table
 * rows in order, keeps the first row of each plan number, drops rows whose METHOD is 3, and
 * resolves the rest to table references through the TABNO lookup. For each resolved row, the
 * attribute helper turns the row and the table's indexes into a property container, and the node's
 * identifier properties are copied from it. Every failure in the builder reaches callers as a
 * VPHCoreException.
 */
package com.ibm.datatools.dsoe.vph.zos;

import com.ibm.datatools.dsoe.common.exception.ExplainInfoNotFoundException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.explain.zos.ExplainInfo;
import com.ibm.datatools.dsoe.explain.zos.Index;
import com.ibm.datatools.dsoe.explain.zos.Key;
import com.ibm.datatools.dsoe.explain.zos.Plan;
import com.ibm.datatools.dsoe.explain.zos.Query;
import com.ibm.datatools.dsoe.explain.zos.QueryBlock;
import com.ibm.datatools.dsoe.explain.zos.TableRef;
import com.ibm.datatools.dsoe.explain.zos.list.IndexIterator;
import com.ibm.datatools.dsoe.explain.zos.list.KeyIterator;
import com.ibm.datatools.dsoe.explain.zos.list.PlanIterator;
import com.ibm.datatools.dsoe.explain.zos.list.QueryBlockIterator;
import com.ibm.datatools.dsoe.explain.zos.list.QueryBlocks;
import com.ibm.datatools.dsoe.vph.core.exception.VPHCoreException;
import com.ibm.datatools.dsoe.vph.core.model.CommonPropertyConstant;
import com.ibm.datatools.dsoe.vph.core.model.DBPlatform;
import com.ibm.datatools.dsoe.vph.core.model.DBVersion;
import com.ibm.datatools.dsoe.vph.core.model.IProperty;
import com.ibm.datatools.dsoe.vph.core.model.IPropertyContainer;
import com.ibm.datatools.dsoe.vph.core.model.ITableReferenceIdentifier;
import com.ibm.datatools.dsoe.vph.core.model.VPHModelFactory;
import com.ibm.datatools.dsoe.vph.core.model.graph.GraphModelFactory;
import com.ibm.datatools.dsoe.vph.core.model.graph.IJoinSequenceModel;
import com.ibm.datatools.dsoe.vph.core.model.graph.IJoinSequenceNode;
import com.ibm.datatools.dsoe.vph.core.model.graph.IJoinSequenceOperatorNode;
import com.ibm.datatools.dsoe.vph.core.model.graph.IJoinSequenceQueryBlockModel;
import com.ibm.datatools.dsoe.vph.core.model.graph.IJoinSequenceTableReferenceNode;
import com.ibm.datatools.dsoe.vph.core.util.Utility;
import com.ibm.datatools.dsoe.vph.core.util.VPHLogTracer;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stateless helper made only of static methods; its single static field is the class name used as
 * the source in trace output.
 */
public class JoinSequenceGraphGenerationHelper {

   /**
    * Passed as the class argument of every VPHLogTracer call in this class.
    */
   private static String className = JoinSequenceGraphGenerationHelper.class.getName();

   	/**
   	 * Returns a model whose qblocks list has one entry per explained query block, in iterator
   	 * order, even when a block yields no table nodes and so has no roots. Any Throwable raised
   	 * inside, including the explain-missing and bad-plan-table exceptions thrown here on purpose,
   	 * is printed, logged and rethrown wrapped in a new VPHCoreException.
   	 */
   	public static IJoinSequenceModel generateJoinSequenceDiagramModel(Connection conn,SQL sql) throws VPHCoreException {
      // Label used only in trace calls to name this method.
      String methodName="static public IJoinSequenceDiagramModel generateJoinSequenceDiagramModel( ... )";
      try { 
         IJoinSequenceModel model=GraphModelFactory.newJoinSequenceDiagramModelInstance();
         model.setPlatform(DBPlatform.ZOS);
         // A null connection still produces a model, with an unknown version; otherwise the
         // version is read from the database through the connection.
         if(conn==null) {
        	model.setVersion(DBVersion.UNKNOWN_VERSION);
         }else {
        	DBVersion version = Utility.getDB2ZOSVersion(conn);
        	 model.setVersion(version);
         }
         
         // Explain info is stored on the SQL object keyed by the ExplainInfo class name; null
         // means the statement carries no explain result.
         ExplainInfo explainInfo = (ExplainInfo)sql.getInfo(ExplainInfo.class.getName());
         if(explainInfo==null) {
            if(VPHLogTracer.isTraceEnabled()) {
               VPHLogTracer.errorLogTrace(className, methodName, "Failed to find Explain info model.");
            }
            // The single message token is the statement text, so the error names the statement
            // that lacks explain data.
            String[] tokens=new String[1];
            tokens[0]=sql.getText();
            OSCMessage msg=new OSCMessage("12000002",tokens);
            // This exception does not leave the method as is; the catch at the end wraps it in a
            // VPHCoreException.
            throw new ExplainInfoNotFoundException(null,msg);
         }else {
            if(VPHLogTracer.isTraceEnabled()) {
               VPHLogTracer.infoLogTrace(className, methodName, "Began to generate join sequence graph model.");
            }
            
            Query query = explainInfo.getQuery();
            // The model timestamp is the explain time of the query, not the time the graph is
            // built.
            model.setTimestamp(query.getExplainTime());
			model.setStatementText(sql.getText());
			
            QueryBlocks queryBlocks = query.getQueryBlocks();
			QueryBlockIterator queryBlockIterator = queryBlocks.iterator();
			int count=0;
			while(queryBlockIterator.hasNext()) {
				count++;
				IJoinSequenceQueryBlockModel diagram = GraphModelFactory.newJoinSequenceQueryBlockModelInstance();
				QueryBlock queryBlock=queryBlockIterator.next();
				// The query block number is stored as a string, e.g. block 2 gives "2".
				diagram.setQbno(queryBlock.getNo() + ""); // qbno
	            // Each plan entry is a raw row: a Map keyed by plan-table column names whose
	            // PLANNO and METHOD values are read as strings.
	            List plans=queryBlock.getPlanList();
	            // Holds the plan number of the previous row so that consecutive rows sharing a
	            // plan number can be detected.
	            int prePlanNo=-1;
	            int currentNo=-1;
	            // Id counter shared by table nodes and join nodes of this query block; it restarts
	            // at 0 for each block, so ids are unique only within a block.
	            int inc=0;
	            // Parallel lists: methods.get(i) is the METHOD of the row that produced
	            // tableNodes.get(i); the join building below relies on this alignment.
	            List<IJoinSequenceTableReferenceNode> tableNodes=new ArrayList<IJoinSequenceTableReferenceNode>();
	            List<Integer> methods=new ArrayList<Integer>();
	            
	            // A null plan list is treated as empty, giving a block with no roots.
	            for(int i=0;(plans!=null && i<plans.size());i++) {
	               Map plan=(Map)plans.get(i);
	               if(i==0) {
	                  // PLANNO must hold a numeric string; a missing or non-numeric value throws
	                  // NumberFormatException, which aborts the whole build through the final
	                  // catch.
	                  currentNo=Integer.parseInt((String)plan.get("PLANNO"));
	                  prePlanNo=currentNo;
	               }else {
	                  currentNo=Integer.parseInt((String)plan.get("PLANNO"));
	                  // A row repeating the previous plan number is allowed only with access type
	                  // MX, MI, MU, MH or NR (any case); any other repeat aborts generation with
	                  // message 12000008. Example: PLANNO 1, 2, 2 (MX), 3 keeps rows one, two and
	                  // four.
	                  if(prePlanNo==currentNo) {
	                     String accessType=(String)plan.get("ACCESSTYPE");
	                     if(!((accessType.compareToIgnoreCase("MX") == 0) || (accessType.compareToIgnoreCase("MI") == 0) 
	                           || (accessType.compareToIgnoreCase("MU") == 0) || (accessType.compareToIgnoreCase("MH") == 0) 
	                           || (accessType.compareToIgnoreCase("NR") == 0))) {
	                        if(VPHLogTracer.isTraceEnabled()) {
	                           VPHLogTracer.errorLogTrace(className,methodName,"Incorrect information found in PLAN_TABLE.");
	                        }
	                        String[] tokens=new String[0];
	                        OSCMessage msg=new OSCMessage("12000008",tokens);
	                        throw new VPHCoreException(null,msg);
	                     }
	                     // The repeated row contributes no node; only the first row of each plan
	                     // number can become a table node.
	                     continue;
	                  }else {
	                     prePlanNo=currentNo;
	                  }
	               }
	               
	               int method=Integer.parseInt((String)plan.get("METHOD"));
	               // Rows with METHOD 3 create no node, but their plan number has already been
	               // recorded in prePlanNo for the duplicate check.
	               if(method!=3) {
		               IJoinSequenceTableReferenceNode node = GraphModelFactory.newTableReferenceNodeInstance();
		               // The id is consumed before the table lookup, so a row whose table
		               // reference is not found still advances the counter.
		               inc++;
		               node.setId(inc+"");
		               // A missing TABNO becomes the string "null", which the lookup cannot parse,
		               // so it returns null.
		               String tabno = plan.get("TABNO") + "";
			           TableRef tableRef=getTableReferenceByTabno(queryBlock,tabno);
			           // Without a table reference the node is discarded and neither list grows,
			           // keeping tableNodes and methods aligned.
			           if(tableRef != null) {
				           IPropertyContainer attributes=createTableAttributesFromPlanTableRecord(tableRef,plan);
				           node.setProperties(attributes);
				           
			               // The identifier receives fresh properties copied by value from five of
			               // the node's attributes, so it shares no property objects with the
			               // node's own container.
			               ITableReferenceIdentifier tableIdentifier = GraphModelFactory.newTableReferenceInstance();
				           IProperty attr;
				           
				           attr = (IProperty)attributes.findPropertyByName("QBLOCKNO");
				           if(attr != null) {
				        	   IProperty identAttr = GraphModelFactory.newPropertyInstance();
				        	   identAttr.setName("QBLOCKNO");
				        	   identAttr.setValue(attr.getValue());
				        	   tableIdentifier.getTableIdentiferPropertyContainer().addProperty(identAttr);
				           }
				           
				           attr = (IProperty)attributes.findPropertyByName("TABLE_CREATOR");
				           if(attr != null) {
				        	   IProperty identAttr = GraphModelFactory.newPropertyInstance();
				        	   identAttr.setName("TABLE_CREATOR");
				        	   identAttr.setValue(attr.getValue());
				        	   tableIdentifier.getTableIdentiferPropertyContainer().addProperty(identAttr);
				           }
				
				           attr = (IProperty)attributes.findPropertyByName("TABLE_NAME");
				           if(attr != null) {
				        	   IProperty identAttr = GraphModelFactory.newPropertyInstance();
				        	   identAttr.setName("TABLE_NAME");
				        	   identAttr.setValue(attr.getValue());
				        	   tableIdentifier.getTableIdentiferPropertyContainer().addProperty(identAttr);
				           }
				           
				           attr = (IProperty)attributes.findPropertyByName("TABNO");
				           if(attr != null) {
				        	   IProperty identAttr = GraphModelFactory.newPropertyInstance();
				        	   identAttr.setName("TABNO");
				        	   identAttr.setValue(attr.getValue());
				        	   tableIdentifier.getTableIdentiferPropertyContainer().addProperty(identAttr);
				           }
				           
				           attr = (IProperty)attributes.findPropertyByName("CORRELATION_NAME");
				           if(attr != null) {
				        	   IProperty identAttr = GraphModelFactory.newPropertyInstance();
				        	   identAttr.setName("CORRELATION_NAME");
				        	   identAttr.setValue(attr.getValue());
				        	   tableIdentifier.getTableIdentiferPropertyContainer().addProperty(identAttr);
				           }

				           node.setTableReference(tableIdentifier);
				
			               tableNodes.add(node);
			               methods.add(new Integer(method));			           }
	               }
	            }
	            
	            // The tree shape depends only on how many table nodes survived filtering.
	            int tableCount=tableNodes.size();
	            // With no table nodes the block gets no root but is still added to the model
	            // below.
	            if(tableCount == 0){
	            }else if(tableCount==1) {
	               IJoinSequenceNode root=(IJoinSequenceNode)tableNodes.get(0);
	               diagram.getRoots().add(root);
	            }else if(tableCount==2){
	                IJoinSequenceTableReferenceNode newTableNode=tableNodes.get(1);
	                IJoinSequenceTableReferenceNode compositeTableNode=tableNodes.get(0);
	                inc++;
	                IJoinSequenceOperatorNode join=GraphModelFactory.newJoinNodeInstance();
	                join.setId(inc+"");
	                join.setLeft(compositeTableNode);
	                join.setRight(newTableNode);
	                
	                IPropertyContainer attributes=GraphModelFactory.newPropertyContainerInstance();
	                Integer method=(Integer)methods.get(1);
	                // The constraint converts the raw METHOD code into its uniform value for a
	                // full hint; the same value is stored both as JOIN_METHOD and as the display
	                // name.
	                PlanTableConstant.IHintColumnValueConstraint constraint=PlanTableConstant.instance.getHintColumnValueConstraintByName("JOIN_METHOD");
	
	                IProperty attribute=GraphModelFactory.newPropertyInstance();
	                attribute.setId("1");
	                attribute.setName("JOIN_METHOD");
	                String methodValue=constraint.getUniformValue(method+"",HintType.FULL_HINT);
	                attribute.setValue(methodValue);
	                attributes.addProperty(attribute);
	                
	                attribute=GraphModelFactory.newPropertyInstance();
	                attribute.setId("2");
	                attribute.setName(CommonPropertyConstant.JOIN_SEQUENCE_OPERATOR_DISPLAY_NAME_PROPERTY_NAME);
	                attribute.setValue(methodValue);
	                attributes.addProperty(attribute);
	                
	                join.setProperties(attributes);
	                join.setOperatable(true);
	                diagram.getRoots().add(join);
	            }else {
	                int attributeid=0;
	                IJoinSequenceNode newTableNode=(IJoinSequenceNode)tableNodes.get(1);
	                IJoinSequenceNode compositeTableNode=(IJoinSequenceNode)tableNodes.get(0);
	                inc++;
	                IJoinSequenceOperatorNode join=GraphModelFactory.newJoinNodeInstance();
	                join.setId(inc+"");
	                join.setLeft(compositeTableNode);
	                join.setRight(newTableNode);
	                
	                IPropertyContainer attributes=GraphModelFactory.newPropertyContainerInstance();
	                Integer method=(Integer)methods.get(1);
	                PlanTableConstant.IHintColumnValueConstraint constraint=PlanTableConstant.instance.getHintColumnValueConstraintByName("JOIN_METHOD");
	
	                attributeid++;
	                IProperty attribute=GraphModelFactory.newPropertyInstance();
	                attribute.setId(attributeid+"");
	                attribute.setName("JOIN_METHOD");
	                String methodValue=constraint.getUniformValue(method+"",HintType.FULL_HINT);
	                attribute.setValue(methodValue);
	                attributes.addProperty(attribute);
	                
	                attributeid++;
	                attribute=GraphModelFactory.newPropertyInstance();
	                attribute.setId(attributeid+"");
	                attribute.setName(CommonPropertyConstant.JOIN_SEQUENCE_OPERATOR_DISPLAY_NAME_PROPERTY_NAME);
	                attribute.setValue(methodValue);
	                attributes.addProperty(attribute);
	
	                join.setProperties(attributes);
	                join.setOperatable(true);
	                
	                // Example with three resolved rows: table nodes get ids 1 to 3 and the first
	                // join id 4; at i=2 the new join gets id 5 and inc moves on to 6 for its
	                // display property, so the root is join 5 with left join 4 (tables 1 and 2)
	                // and right table 3.
	                for(int i=2;i<tableCount;i++) {
	                  inc++;
	                  newTableNode=(IJoinSequenceNode)tableNodes.get(i);
	                  compositeTableNode=(IJoinSequenceNode)join;
	                  join=GraphModelFactory.newJoinNodeInstance();
	                  join.setId(inc+"");
	                  join.setLeft(compositeTableNode);
	                  join.setRight(newTableNode);
	                  
	                  attributes=GraphModelFactory.newPropertyContainerInstance();
	                  // Index i in methods matches table node i, so each join is labeled with the
	                  // method of the table it brings in.
	                  method=(Integer)methods.get(i);
	                  constraint=PlanTableConstant.instance.getHintColumnValueConstraintByName("JOIN_METHOD");
	          
	                  attribute=GraphModelFactory.newPropertyInstance();
	                  attributeid++;
	                  attribute.setId(attributeid+"");
	                  attribute.setName("JOIN_METHOD");
	                  methodValue=constraint.getUniformValue(method+"",HintType.FULL_HINT);
	                  attribute.setValue(methodValue);
	                  attributes.addProperty(attribute);
	                  
	                  // The counter advances again here for the display property id, so inc also
	                  // moves forward for properties, not only for nodes.
	                  inc++;
	                  attribute=GraphModelFactory.newPropertyInstance();
	                  attribute.setId(inc+"");
	                  attribute.setName(CommonPropertyConstant.JOIN_SEQUENCE_OPERATOR_DISPLAY_NAME_PROPERTY_NAME);
	                  attribute.setValue(methodValue);
	                  attributes.addProperty(attribute);
	                  
	                  join.setProperties(attributes);
	                  join.setOperatable(true);
	                  
	                }
	                
	                // Only the last join becomes a root; the earlier joins and tables are reached
	                // through left and right children.
	                diagram.getRoots().add(join);
	            }
	            
	            // Every query block is appended, including those with no roots.
	            model.getQblocks().add(diagram);
			}
                      
            return model;
         }      
      }catch(Throwable e) {
         // Catches everything, Errors included, so callers see only VPHCoreException from this
         // method.
         e.printStackTrace();
         if(VPHLogTracer.isLogEnabled() || VPHLogTracer.isTraceEnabled()) {
            VPHLogTracer.exceptionLogTrace(e, className, methodName, e.getMessage());
         }
         throw new VPHCoreException(e);
      }
   }
   /**
    * Returns the first explain Plan's table reference whose table number equals tabno, or null
    * when the inputs are null, nothing matches, or any error occurs during the search.
    */
   private static TableRef getTableReferenceByTabno(QueryBlock queryBlock,String tabno) {
	      String methodName="static private TableRef getTableReferenceByTabno(...)";
	      if(queryBlock==null || tabno==null) {
	         return null;
	      }
	      
	      try {
	         // Searches the explain model's Plan objects, not the raw row maps the caller
	         // iterates, and links the two through the table number.
	         PlanIterator planIterator=queryBlock.getPlans().iterator();
	         while(planIterator.hasNext()) {
	        	 Plan plan = planIterator.next();
	            TableRef tableRef = plan.getTableRef();
	            // tabno is parsed again for each plan; a non-numeric value such as "null" throws
	            // NumberFormatException, which is caught below and turned into a null result.
	            if(tableRef!=null && Integer.parseInt(tabno) == tableRef.getTabNo()) {
	               return plan.getTableRef();
	            }
	         }
	      }catch(Throwable e) {
	         // Errors are printed and logged but not rethrown; the caller treats the resulting
	         // null as an unresolved table and drops the row.
	         e.printStackTrace();
	         if(VPHLogTracer.isLogEnabled() || VPHLogTracer.isTraceEnabled()) {
	            VPHLogTracer.exceptionLogTrace(e, className, methodName, e.getMessage());
	         }
	      }
	      // Reached when no plan has a matching table reference or when the search failed.
	      return null;
	   }
	   /**
	    * Builds an ordered property list from one plan-table row, renaming columns to hint names,
	    * and adds a nested index description when the table reference has a table; tableRef may be
	    * null, plan may not.
	    */
	   private static IPropertyContainer createTableAttributesFromPlanTableRecord(TableRef tableRef, Map plan) throws VPHCoreException{
		      // A null row is rejected outright, while a null tableRef only skips the index
		      // section at the end.
		      if(plan==null) {
		         throw new IllegalArgumentException();
		      }
		      
		      // One constraint variable is reused; each normalized property looks up the
		      // constraint for its own hint name before converting the raw value.
		      PlanTableConstant.IHintColumnValueConstraint constraint=null;
		      List<IProperty> attrList = new ArrayList<IProperty>();
		      IProperty attr = VPHModelFactory.newPropertyInstance();
		      // Ids run from 1 in insertion order: PLANNO gets 1, QBLOCKNO 2, and so on up to
		      // JOIN_DEGREE with 20.
		      int inc=0;
		      inc++;
		      attr.setId(inc+"");
		      attr.setName("PLANNO");
		      // PLANNO and QBLOCKNO pass through Utility.getStringValue, unlike the later columns,
		      // which use string concatenation.
		      attr.setValue(Utility.getStringValue(plan.get("PLANNO")));
		      attrList.add(attr);
		
		      inc++;
		      attr = VPHModelFactory.newPropertyInstance();        
		      attr.setId(inc+"");
		      attr.setName("QBLOCKNO");
		      attr.setValue(Utility.getStringValue(plan.get("QBLOCKNO")));
		      attrList.add(attr);
		
		      inc++;
		      attr = VPHModelFactory.newPropertyInstance();        
		      attr.setId(inc+"");
		      attr.setName("JOIN_METHOD");
		      constraint=PlanTableConstant.instance.getHintColumnValueConstraintByName("JOIN_METHOD");
		      // Plan-table column METHOD becomes JOIN_METHOD; the raw value is concatenated with
		      // "" first, so a missing column reaches the constraint as the string "null".
		      attr.setValue(constraint.getUniformValue(plan.get("METHOD") + "", HintType.FULL_HINT ));
		      attrList.add(attr);
		
		      inc++;
		      attr = VPHModelFactory.newPropertyInstance();        
		      attr.setId(inc+"");
		      attr.setName("TABLE_CREATOR");
		      constraint=PlanTableConstant.instance.getHintColumnValueConstraintByName("TABLE_CREATOR");
		      // Column CREATOR becomes TABLE_CREATOR; the caller later copies this property into
		      // the table identifier.
		      attr.setValue(constraint.getUniformValue(plan.get("CREATOR") + "", HintType.FULL_HINT ));
		      attrList.add(attr);
		
		      inc++;
		      attr = VPHModelFactory.newPropertyInstance();        
		      attr.setId(inc+"");
		      attr.setName("TABLE_NAME");
		      constraint=PlanTableConstant.instance.getHintColumnValueConstraintByName("TABLE_NAME");
		      // Column TNAME becomes TABLE_NAME.
		      attr.setValue(constraint.getUniformValue(plan.get("TNAME") + "",HintType.FULL_HINT));
		      attrList.add(attr);
		
		      inc++;
		      attr = VPHModelFactory.newPropertyInstance();        
		      attr.setId(inc+"");
		      attr.setName("CORRELATION_NAME");
		      constraint=PlanTableConstant.instance.getHintColumnValueConstraintByName("CORRELATION_NAME");
		      attr.setValue(constraint.getUniformValue(plan.get("CORRELATION_NAME") + "",HintType.FULL_HINT));
		      attrList.add(attr);
		            
		      inc++;
		      attr = VPHModelFactory.newPropertyInstance();        
		      attr.setId(inc+"");
		      attr.setName("TABNO");
		      constraint=PlanTableConstant.instance.getHintColumnValueConstraintByName("TABNO");
		      attr.setValue(constraint.getUniformValue(plan.get("TABNO") + "",HintType.FULL_HINT));
		      attrList.add(attr);
		            
		      // table type
		      inc++;
		      // This column and the next five (through PRIMARY_ACCESSTYPE) are copied raw with no
		      // constraint normalization; a missing column is stored as "null".
		      attr = VPHModelFactory.newPropertyInstance();        
		      attr.setId(inc+"");
		      attr.setName("TABLE_TYPE");
		      attr.setValue(plan.get("TABLE_TYPE") + "");
		      attrList.add(attr);
		            
		      inc++;
		      attr = VPHModelFactory.newPropertyInstance();        
		      attr.setId(inc+"");
		      attr.setName("PREFETCH");
		      attr.setValue(plan.get("PREFETCH") + "");
		      attrList.add(attr);
		            
		      inc++;
		      attr = VPHModelFactory.newPropertyInstance();        
		      attr.setId(inc+"");
		      attr.setName("PAGE_RANGE");
		      attr.setValue(plan.get("PAGE_RANGE") + "");
		      attrList.add(attr);    
		      
		      inc++;
		      attr = VPHModelFactory.newPropertyInstance();        
		      attr.setId(inc+"");
		      attr.setName("SORTN_JOIN");
		      attr.setValue(plan.get("SORTN_JOIN") + "");
		      attrList.add(attr);   
		      
		      inc++;
		      attr = VPHModelFactory.newPropertyInstance();        
		      attr.setId(inc+"");
		      attr.setName("SORTC_JOIN");
		      attr.setValue(plan.get("SORTC_JOIN") + "");
		      attrList.add(attr);
		
		      inc++;
		      attr = VPHModelFactory.newPropertyInstance();        
		      attr.setId(inc+"");
		      attr.setName("WHEN_OPTIMIZE");
		      attr.setValue(plan.get("WHEN_OPTIMIZE") + "");
		      attrList.add(attr); 
		      
                      inc++;
		      attr = VPHModelFactory.newPropertyInstance();        
		      attr.setId(inc+"");
		      attr.setName("PRIMARY_ACCESSTYPE");
		      attr.setValue(plan.get("PRIMARY_ACCESSTYPE") + "");
		      attrList.add(attr); 		      
		
		      inc++;
		      attr = VPHModelFactory.newPropertyInstance();        
		      attr.setId(inc+"");
		      attr.setName("ACCESS_TYPE");
		      constraint=PlanTableConstant.instance.getHintColumnValueConstraintByName("ACCESS_TYPE");
		      // Column ACCESSTYPE becomes ACCESS_TYPE and is normalized; ACCESSCREATOR and
		      // ACCESSNAME below follow the same pattern.
		      attr.setValue(constraint.getUniformValue(plan.get("ACCESSTYPE") + "",HintType.FULL_HINT));
		      attrList.add(attr);
		
		      inc++;
		      attr = VPHModelFactory.newPropertyInstance();        
		      attr.setId(inc+"");
		      attr.setName("ACCESS_CREATOR");
		      constraint=PlanTableConstant.instance.getHintColumnValueConstraintByName("ACCESS_CREATOR");
		      attr.setValue(constraint.getUniformValue(plan.get("ACCESSCREATOR") + "",HintType.FULL_HINT));
		      attrList.add(attr);
		            
		      inc++;
		      attr = VPHModelFactory.newPropertyInstance();        
		      attr.setId(inc+"");
		      attr.setName("ACCESS_NAME");
		      constraint=PlanTableConstant.instance.getHintColumnValueConstraintByName("ACCESS_NAME");
		      attr.setValue(constraint.getUniformValue(plan.get("ACCESSNAME") + "",HintType.FULL_HINT));
		      attrList.add(attr);
		            
		      inc++;
		      attr = VPHModelFactory.newPropertyInstance();        
		      attr.setId(inc+"");
		      attr.setName("PARALLELISM_MODE");
		      constraint=PlanTableConstant.instance.getHintColumnValueConstraintByName("PARALLELISM_MODE");
		      attr.setValue(constraint.getUniformValue(plan.get("PARALLELISM_MODE") + "",HintType.FULL_HINT));
		      attrList.add(attr);
		            
		      inc++;
		      attr = VPHModelFactory.newPropertyInstance();        
		      attr.setId(inc+"");
		      attr.setName("ACCESS_DEGREE");
		      constraint=PlanTableConstant.instance.getHintColumnValueConstraintByName("ACCESS_DEGREE");
		      attr.setValue(constraint.getUniformValue(plan.get("ACCESS_DEGREE") + "",HintType.FULL_HINT));
		      attrList.add(attr);
		            
		      inc++;
		      attr = VPHModelFactory.newPropertyInstance();        
		      attr.setId(inc+"");
		      attr.setName("JOIN_DEGREE");
		      constraint=PlanTableConstant.instance.getHintColumnValueConstraintByName("JOIN_DEGREE");
		      attr.setValue(constraint.getUniformValue(plan.get("JOIN_DEGREE") + "",HintType.FULL_HINT));
		      attrList.add(attr);

		      
		      // The index section is built only when the table reference resolves to a table;
		      // otherwise the container holds just the 20 row properties.
		      if(tableRef!=null && tableRef.getTable()!=null) {
		    	  
		    	  inc++;
			      attr = VPHModelFactory.newPropertyInstance();        
			      attr.setId(inc+"");
			      attr.setName("INDEXES");
			      // INDEXES carries an empty value and serves only as the parent of one INDEX
			      // property per index; with 20 row properties it gets id 21.
			      attr.setValue("");            
			      attrList.add(attr);

		          // attr still refers to the INDEXES property here, and each finished INDEX is
		          // attached to it at the end of the loop.
		          IndexIterator indexIterator=tableRef.getTable().getIndexes().iterator();
		          while(indexIterator.hasNext()) {
		        	 Index index=indexIterator.next();
				     String creator = index.getCreator();
					 String name = index.getName();
				
						  // Only INDEX properties get ids, continuing the counter: the first index
						  // gets 22, the next 23; their nested CREATOR, NAME and KEY properties
						  // have none.
						  IProperty indexAttr=VPHModelFactory.newPropertyInstance();
						  inc++;
						  indexAttr.setId(inc+"");
						  indexAttr.setName("INDEX");
						  indexAttr.setValue("");
					
						  IProperty creatorProp=VPHModelFactory.newPropertyInstance();
						  creatorProp.setName("CREATOR");
						  // Concatenation with "" stores a null creator or name as the string
						  // "null".
						  creatorProp.setValue(creator + "");
						  indexAttr.getPropertySet().addProperty(creatorProp);  
					
						  IProperty nameProp=VPHModelFactory.newPropertyInstance();
						  nameProp.setName("NAME");
						  nameProp.setValue(name + "");
						  indexAttr.getPropertySet().addProperty(nameProp);            
					
			              // Each key becomes a KEY child of its INDEX, holding SEQUENCE, ORDERING,
			              // NAME and TYPE properties in iterator order.
			              KeyIterator keys=index.getKeys().iterator();
						  while(keys.hasNext()) {
							  Key key=(Key)keys.next();
							  IProperty keyProp=VPHModelFactory.newPropertyInstance();
							  keyProp.setName("KEY");
							  keyProp.setValue("");
									
							  IProperty seqProp=VPHModelFactory.newPropertyInstance();
							  seqProp.setName("SEQUENCE");
							  seqProp.setValue(key.getSequence() + "");
							  keyProp.getPropertySet().addProperty(seqProp);
									
							  IProperty orderingProp=VPHModelFactory.newPropertyInstance();
							  orderingProp.setName("ORDERING");
							  // toString is called on the ordering and the column type, and the
							  // column is dereferenced, so a null there throws
							  // NullPointerException, which reaches the builder's catch and is
							  // wrapped.
							  orderingProp.setValue(key.getOrdering().toString() + "");
							  keyProp.getPropertySet().addProperty(orderingProp);
									
							  IProperty columnNameProp=VPHModelFactory.newPropertyInstance();
							  columnNameProp.setName("NAME");
							  columnNameProp.setValue(key.getColumn().getName() + "");
							  keyProp.getPropertySet().addProperty(columnNameProp);
									
							  IProperty columnTypeProp=VPHModelFactory.newPropertyInstance();
							  columnTypeProp.setName("TYPE");
							  columnTypeProp.setValue(key.getColumn().getType().toString() + "");
							  keyProp.getPropertySet().addProperty(columnTypeProp);
										
							  indexAttr.getPropertySet().addProperty(keyProp);
						  }			         
						  // The finished INDEX, with its keys, becomes a child of INDEXES.
						  attr.getPropertySet().addProperty(indexAttr);
		          }

		      }
		      
		      // The container is created from the list, so the properties keep the insertion order
		      // described above.
		      IPropertyContainer attributes=VPHModelFactory.newPropertyContainerInstance(attrList);
		      return attributes;
		   }
}
