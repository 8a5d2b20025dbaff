package com.ibm.datatools.dsoe.wapc.ui.result.service;

import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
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
import com.ibm.datatools.dsoe.vph.zos.HintType;
import com.ibm.datatools.dsoe.vph.zos.PlanTableConstant;
import com.ibm.datatools.dsoe.wapc.common.api.QueryBlock;
import com.ibm.datatools.dsoe.wapc.common.util.CompUtil;
import com.ibm.datatools.dsoe.wapc.ui.result.model.ExplainTableRecord;
import com.ibm.datatools.dsoe.wapc.ui.result.model.StatementQueryBlock;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class JoinSequenceGraphGenerationHelper
{
	private static final String CLASS_NAME = JoinSequenceGraphGenerationHelper.class.getName();

	/**
	 * Generates a Join Sequence model for given list of StatementQueryBlock.
	 * 
	 * @param queryBlockList
	 * @return Join Sequence model
	 * @throws VPHCoreException : Generic exception for the tool.
	 */
	public static IJoinSequenceModel generateJoinSequenceDiagramModel(Connection conn, SQL sql, Collection<StatementQueryBlock> queryBlockList, QueryBlock.Type type)
			throws VPHCoreException
	{
		final String METHOD_NAME = "generateJoinSequenceDiagramModel"; //$NON-NLS-1$
		
		try
		{
			IJoinSequenceModel model = GraphModelFactory.newJoinSequenceDiagramModelInstance();
			
			model.setPlatform(DBPlatform.ZOS);
			
			//Set the version for the model
			if(conn == null)
				model.setVersion(DBVersion.UNKNOWN_VERSION);
			else
			{
				final DBVersion version = Utility.getDB2ZOSVersion(conn);
				model.setVersion(version);
			}
			
			model.setStatementText(sql.getText());
			
			// Process each of the StatementQueryBlock since each of them will be represented by a query block model.
			for (StatementQueryBlock queryBlock : queryBlockList)
			{
				// Create the query block diagram.
				IJoinSequenceQueryBlockModel diagram = GraphModelFactory.newJoinSequenceQueryBlockModelInstance();
				
				diagram.setQbno(String.valueOf(queryBlock.getNumber()));
				
				// Get the list of explain table records in the query block.
				final List<ExplainTableRecord> explainTableRecords = queryBlock.getExplainTableRecordList();
				
				int previousPlanNo = -1;
				int currentPlanNo = -1; 
				
				int inc = 0;
				
				// Represents the List of table references that make up the Join Sequence. This variable would used to create the model after the plan table
				// records have been parsed.
				List<IJoinSequenceTableReferenceNode> tableNodes = new ArrayList<IJoinSequenceTableReferenceNode>();
				
				// Represents the join methods used in the join sequence. 
				List<Integer> methods = new  ArrayList<Integer>();
				if (explainTableRecords != null && !explainTableRecords.isEmpty())
				{
						
					Iterator<ExplainTableRecord> explainTableRecordIterator = explainTableRecords.iterator();
					
					ExplainTableRecord explainTableRecord = null;
					// The first record's plan number seeds previousPlanNo, so the first matching
					// record with that number is treated as a repeat and can be skipped by the
					// access type filter below.
					explainTableRecord = explainTableRecords.get(0);
					currentPlanNo = explainTableRecord.getPlanNumber();
					previousPlanNo = currentPlanNo;
					
					while (explainTableRecordIterator.hasNext())
					{
						explainTableRecord = explainTableRecordIterator.next();
						
						// Records of another query block type are skipped; the names are compared
						// upper-cased, so only a case difference in the names is tolerated.
						if(!explainTableRecord.getType().name().toUpperCase().equals(type.name().toUpperCase()))
							continue;
						
						currentPlanNo = explainTableRecord.getPlanNumber();
						
						if(previousPlanNo == currentPlanNo)
						{
							String accessType = String.valueOf(explainTableRecord.getValue("ACCESSTYPE"));
							// Within one plan step, rows with these access types are dropped so
							// that only the table access row remains to become a node; a row that
							// starts a new plan number is never dropped here.
							if(accessType.equalsIgnoreCase("MX") || accessType.equalsIgnoreCase("MI")
									|| accessType.equalsIgnoreCase("MU") || accessType.equalsIgnoreCase("MH") 
									|| accessType.equalsIgnoreCase("NR"))
								continue;
						}						
						else
							previousPlanNo = currentPlanNo;
						
						// Get the join method. 
						int method = Integer.parseInt(explainTableRecord.getValue("METHOD"));

						// Filtered rows shoule be ignored when constructing the join sequence.
						if (method == 3)
							continue;

						// Join Sequence models hold an object representation for each of the rows.
						IJoinSequenceTableReferenceNode node = GraphModelFactory.newTableReferenceNodeInstance();

						//set a unique id for the table reference node
						inc = inc + 1;
						// Node ids come from one counter per query block that is shared with the
						// join nodes, so ids stay unique within a diagram. With three tables, for
						// example, the tables take 1 to 3 and the joins take 4 and 5.
						node.setId(String.valueOf(inc));

						// Only rows with a table name become nodes, and methods is added to in the
						// same branch, so tableNodes and methods stay the same length and index i
						// of one pairs with index i of the other.
						if(CompUtil.getXMLStringNull(explainTableRecord.getValue("TNAME")) != null){
							IPropertyContainer attributes = createTableAttributesFromPlanTableRecord(explainTableRecord);
							node.setProperties(attributes);

							// also Set the table reference identifier.
							ITableReferenceIdentifier tableIdentifier = GraphModelFactory.newTableReferenceInstance();

							// The identifier copies properties from the converted attributes, so
							// it holds the formatted values, not the raw record columns; a
							// property not found in attributes is left out.
							addTableReferenceIdentifierProperty( tableIdentifier,  attributes, "QBLOCKNO", "QBLOCKNO");
							addTableReferenceIdentifierProperty( tableIdentifier,  attributes, "TABLE_CREATOR", "TABLE_CREATOR");
							addTableReferenceIdentifierProperty( tableIdentifier,  attributes, "TABLE_NAME", "TABLE_NAME");
							addTableReferenceIdentifierProperty( tableIdentifier,  attributes, "TABNO", "TABNO");
							addTableReferenceIdentifierProperty( tableIdentifier,  attributes, "CORRELATION_NAME", "CORRELATION_NAME");

							node.setTableReference(tableIdentifier);

							tableNodes.add(node);
							methods.add(new Integer(method));
						}
					}
					
					int tableCount = tableNodes.size();

					// Create the tree model from the List of nodes. 
					IJoinSequenceOperatorNode join = null;
					
					// The nodes fold into a left-deep tree: the first table is the outer side and
					// each later table is joined onto the result so far. Each join takes the
					// method of its right-hand table, so methods.get(0) is never used.
					switch (tableCount)
					{	
					// With no table rows the query block diagram is still added, but it has no
					// roots.
					case 0:
						// Table Independent access
						break;
					
					case 1:
						 // Table or index access of a single table.
						IJoinSequenceNode root = tableNodes.get(0);
						diagram.getRoots().add(root);
						break;

					case 2:
						IJoinSequenceNode newTableNode = tableNodes.get(1);
						IJoinSequenceNode compositeTableNode = tableNodes.get(0);

						// Create a join node
						inc = inc + 1;
						join = GraphModelFactory.newJoinNodeInstance();
						join.setId(String.valueOf(inc));
						join.setLeft(compositeTableNode);
						join.setRight(newTableNode);

						// Add the join method property.
						IPropertyContainer attributes =  GraphModelFactory.newPropertyContainerInstance();

						Integer method = methods.get(1);
						// The JOIN_METHOD constraint turns the numeric method into its uniform
						// FULL_HINT form, and that same value is used both as the property and as
						// the display name.
						PlanTableConstant.IHintColumnValueConstraint constraint = PlanTableConstant.instance.getHintColumnValueConstraintByName("JOIN_METHOD");
						IProperty attribute = GraphModelFactory.newPropertyInstance();

						attribute.setId("1");
						attribute.setName("JOIN_METHOD");

						String methodValue = constraint.getUniformValue(String.valueOf(method), HintType.FULL_HINT);
						attribute.setValue(methodValue);
						attributes.addProperty(attribute);

						// Add the display name property which is used to set the display name of the node.
						attribute = GraphModelFactory.newPropertyInstance();
						attribute.setId("2");
						attribute.setName(CommonPropertyConstant.JOIN_SEQUENCE_OPERATOR_DISPLAY_NAME_PROPERTY_NAME);
						attribute.setValue(methodValue);
						attributes.addProperty(attribute);

						// For the join node the display name would be the join method type.
						join.setProperties(attributes);

						// Only join nodes are marked operatable.
						join.setOperatable(true);
						diagram.getRoots().add(join);
						break;

					default:
						newTableNode = tableNodes.get(1);
						compositeTableNode = tableNodes.get(0);
						// Property ids restart at 1 for the first join, matching the two-table
						// case.
						int attributeid = 0;

						// Create a join node
						inc = inc + 1;
						join = GraphModelFactory.newJoinNodeInstance();
						join.setId(inc + "");
						join.setLeft(compositeTableNode);
						join.setRight(newTableNode);

						// Add the join method property.
						attributes =  GraphModelFactory.newPropertyContainerInstance();

						method = methods.get(1);
						constraint = PlanTableConstant.instance.getHintColumnValueConstraintByName("JOIN_METHOD");
						attribute = GraphModelFactory.newPropertyInstance();

						attributeid++;
						attribute.setId(attributeid + "");
						attribute.setName("JOIN_METHOD");

						methodValue = constraint.getUniformValue(method + "", HintType.FULL_HINT);
						attribute.setValue(methodValue);
						attributes.addProperty(attribute);

						// Add the display name property which is used to set the display name of the node.
						attributeid++;
						attribute = GraphModelFactory.newPropertyInstance();
						attribute.setId(attributeid + "");
						attribute.setName(CommonPropertyConstant.JOIN_SEQUENCE_OPERATOR_DISPLAY_NAME_PROPERTY_NAME);
						attribute.setValue(methodValue);
						attributes.addProperty(attribute);

						// For the join node the display name would be the join method type.
						join.setProperties(attributes);

						join.setOperatable(true);

						// Each step wraps the previous join as the left child, so after the loop
						// join is the top of the tree and is the only node added as a root.
						for (int i = 2; i < tableCount; i++)
						{
							inc = inc + 1;
							newTableNode = tableNodes.get(i);
							compositeTableNode = join;

							// Create a join node.
							join = GraphModelFactory.newJoinNodeInstance();
							join.setId(String.valueOf(inc));
							join.setLeft(compositeTableNode);
							join.setRight(newTableNode);

							// Add the method type as a property to the join node - both a property as well as the name attribute for displaying.
							attributes =  GraphModelFactory.newPropertyContainerInstance();

							// Add the property.
							method = methods.get(i);
							constraint = PlanTableConstant.instance.getHintColumnValueConstraintByName("JOIN_METHOD");
							attribute = GraphModelFactory.newPropertyInstance();
							// Ids inside the loop are taken from the loop index and from inc, so
							// the two properties of one join always get different ids.
							attribute.setId(String.valueOf(i));
							attribute.setName("JOIN_METHOD");

							String loopMethodValue = constraint.getUniformValue(String.valueOf(method), HintType.FULL_HINT);
							attribute.setValue(loopMethodValue);
							attributes.addProperty(attribute);

							// Add the display name property which is used to set the display name of the node.
							inc = inc + 1;
							attribute = GraphModelFactory.newPropertyInstance();
							attribute.setId(String.valueOf(inc));
							attribute.setName(CommonPropertyConstant.JOIN_SEQUENCE_OPERATOR_DISPLAY_NAME_PROPERTY_NAME);
							attribute.setValue(loopMethodValue);

							attributes.addProperty(attribute);

							// For the join node the display name would be the join method type.
							join.setProperties(attributes);

							join.setOperatable(true);
						}

						diagram.getRoots().add(join);
						break;
					}
				}

				
				model.getQblocks().add(diagram);
			
			}
			return model;
			
		}
		catch (Throwable e)
		{
			// Any failure, including a runtime one such as a bad METHOD value, is printed, logged
			// when logging or tracing is on, and rethrown wrapped in a VPHCoreException.
			e.printStackTrace();
			if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
				GUIUtil.exceptionLogTrace(e, CLASS_NAME, METHOD_NAME, e.getMessage());

			throw new VPHCoreException(e);
		}
	}

	/**
	 * Helper method to add a particular property to the table reference identifier. The table identifier would hold the necessary table representing the row.
	 * 
	 * @param tableIdentifier
	 * @param attributes
	 * @param propertyName
	 * @param tableReferenceIdentifierPropertyName
	 */
	private static void addTableReferenceIdentifierProperty(ITableReferenceIdentifier tableIdentifier, IPropertyContainer attributes, String propertyName,
			String tableReferenceIdentifierPropertyName)
	{
		// Copies one property under a new name; when the name is absent the identifier is left as
		// it was.
		IProperty property = attributes.findPropertyByName(propertyName);

		if (property != null)
		{
			IProperty propertyInstance = GraphModelFactory.newPropertyInstance();
			propertyInstance.setName(tableReferenceIdentifierPropertyName);
			propertyInstance.setValue(property.getValue());

			tableIdentifier.getTableIdentiferPropertyContainer().addProperty(propertyInstance);
		}
	}

	/**
	 * Builds the properties for one table row with ids 0 to 18 in the order shown. Columns flagged
	 * true go through the FULL_HINT constraint of the same name, so each of those names must have
	 * a constraint defined.
	 */
	private static IPropertyContainer createTableAttributesFromPlanTableRecord(ExplainTableRecord explainTableRecord) throws VPHCoreException
	{
		// A null record is rejected at once instead of failing partway through building the list.
		if (explainTableRecord == null)
		{
			throw new IllegalArgumentException();
		}
		else
		{
			List<IProperty> propertyList = new ArrayList<IProperty>();

			int inc = 0;
			propertyList.add(getPropertyInstance(inc++, "PLANNO", explainTableRecord.getValue("PLANNO"), false));
			propertyList.add(getPropertyInstance(inc++, "QBLOCKNO", explainTableRecord.getValue("QBLOCKNO"), false));

			propertyList.add(getPropertyInstance(inc++, "JOIN_METHOD", explainTableRecord.getValue("METHOD"), true));
			propertyList.add(getPropertyInstance(inc++, "TABLE_CREATOR", explainTableRecord.getValue("CREATOR"), true));
			propertyList.add(getPropertyInstance(inc++, "TABLE_NAME", explainTableRecord.getValue("TNAME"), true));
			propertyList.add(getPropertyInstance(inc++, "CORRELATION_NAME", explainTableRecord.getValue("CORRELATION_NAME"), true));
			propertyList.add(getPropertyInstance(inc++, "TABNO", explainTableRecord.getValue("TABNO"), true));

			propertyList.add(getPropertyInstance(inc++, "TABLE_TYPE", explainTableRecord.getValue("TABLE_TYPE"), false));
			propertyList.add(getPropertyInstance(inc++, "PREFETCH", explainTableRecord.getValue("PREFETCH"), false));
			propertyList.add(getPropertyInstance(inc++, "PAGE_RANGE", explainTableRecord.getValue("PAGE_RANGE"), false));
			propertyList.add(getPropertyInstance(inc++, "SORTN_JOIN", explainTableRecord.getValue("SORTN_JOIN"), false));
			propertyList.add(getPropertyInstance(inc++, "SORTC_JOIN", explainTableRecord.getValue("SORTC_JOIN"), false));

			propertyList.add(getPropertyInstance(inc++, "WHEN_OPTIMIZE", explainTableRecord.getValue("WHEN_OPTIMIZE"), false));
			propertyList.add(getPropertyInstance(inc++, "PRIMARY_ACCESSTYPE", explainTableRecord.getValue("PRIMARY_ACCESSTYPE"), false));
			propertyList.add(getPropertyInstance(inc++, "ACCESS_TYPE", explainTableRecord.getValue("ACCESSTYPE"), true));
			propertyList.add(getPropertyInstance(inc++, "ACCESS_CREATOR", explainTableRecord.getValue("ACCESSCREATOR"), true));
			propertyList.add(getPropertyInstance(inc++, "ACCESS_NAME", explainTableRecord.getValue("ACCESSNAME"), true));
			propertyList.add(getPropertyInstance(inc++, "PARALLELISM_MODE", explainTableRecord.getValue("PARALLELISM_MODE"), true));
			propertyList.add(getPropertyInstance(inc++, "ACCESS_DEGREE", explainTableRecord.getValue("ACCESS_DEGREE"), true));
			propertyList.add(getPropertyInstance(inc++, "JOIN_DEGREE", explainTableRecord.getValue("JOIN_DEGREE"), true));

			IPropertyContainer attributes = VPHModelFactory.newPropertyContainerInstance(propertyList);

			return attributes;
		}
	}

	/**
	 * When fullHint is false a null value becomes the empty string; when it is true the raw value,
	 * which may be null, goes to the named constraint.
	 */
	private static IProperty getPropertyInstance(int id, String name, String value, boolean fullHint) throws VPHCoreException
	{
		IProperty property = VPHModelFactory.newPropertyInstance();
		property.setId(String.valueOf(id));
		property.setName(name);

		if (!fullHint)
		{

			property.setValue(getStringValue(value));
		}
		else
		{
			PlanTableConstant.IHintColumnValueConstraint constraint = PlanTableConstant.instance.getHintColumnValueConstraintByName(name);
			property.setValue(constraint.getUniformValue(value, HintType.FULL_HINT));
		}

		return property;
	}

	/**
	 * Maps null to the empty string so that missing columns never store a null property value.
	 */
	private static String getStringValue(Object value)
	{
		if (value == null)
			return ""; //$NON-NLS-1$
		return String.valueOf(value);
	}
}
