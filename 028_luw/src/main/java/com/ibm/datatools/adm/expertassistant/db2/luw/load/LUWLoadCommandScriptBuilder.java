package com.ibm.datatools.adm.expertassistant.db2.luw.load;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadASCDELModifierConstant;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadASCModifierConstant;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadCommonFeatures;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadDELModifierConstant;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadMethodDetails;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadMethodLColumnNumbers;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadMethodTypeEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadASCDELModifierConstant;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadAccessTypeEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadFileFormatEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadIndexingModeTypeEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadIsolatePartitionErrorsEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadMethodDetails;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadNoEntryOnExceptionTypeEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadPartitionModeEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadPartitionOptions;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadRecoveryDetails;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadRecoveryTypeEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadSetIntegrityPendingCascadeTypeEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadStatisticsCollectionTypeEnum;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.db2.luw.commands.ddl.LUWGenericCommandScriptBuilder;
import com.ibm.db.models.db2.luw.LUWColumn;
import com.ibm.db.models.db2.luw.LUWDatabasePartition;
import com.ibm.db.models.db2.luw.LUWTable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;

/*
 * The script generates would be:
 *  CALL SYSPROC.ADMIN_CMD( '<load command string>' );
 *  [SET INTEGRITY statement]
 *  
 *  Load command strings can be found in the Infocenter. 
 */
public class LUWLoadCommandScriptBuilder extends LUWGenericCommandScriptBuilder {

	protected LUWLoadCommand loadCommand = null;
	private LUWImportLoadCommonFeatures commonFeatures = null;
	private LUWLoadFileFormatEnum fileFormat = null;
	private LUWImportLoadMethodDetails methodDetails = null;
	private LUWImportLoadMethodTypeEnum methodTypeDefault = LUWImportLoadMethodTypeEnum.DEFAULT;
	
	/*
	 *  (non-Javadoc)
	 * @see com.ibm.datatools.adm.expertassistant.db2.luw.commands.ddl.LUWGenericCommandScriptBuilder#generateScriptStatements(com.ibm.datatools.adm.command.models.admincommands.AdminCommand)
	 */
	@Override
	protected ArrayList<String> generateScriptStatements(AdminCommand command) {
		// The fields set here and in generateCommandString are shared state for every add* helper.
		// They hold values from the last command built, so one builder must not build two commands
		// at the same time.
		loadCommand = (LUWLoadCommand) command;
		// The command string is built before the connect statement is added, but it is placed
		// after it in the list. The order in the script is connect, LOAD, then the optional SET
		// INTEGRITY, then the closing statement.
		String loadCommandString = generateCommandString();		
		ArrayList<String> scriptStatements = new ArrayList<String>();
		addConnectScript(scriptStatements, loadCommand);
		scriptStatements.add(loadCommandString);
		
		if(loadCommand.isShouldRunSetIntegrityStatement())
		{
		 String setIntegrityStatement = generateSetIntegrityStatement();
		 scriptStatements.add(setIntegrityStatement);
		}
		addRestConnect(scriptStatements, loadCommand);
		
		return scriptStatements;
	}

	/*
	 *  (non-Javadoc)
	 * @see com.ibm.datatools.adm.expertassistant.db2.luw.commands.ddl.LUWGenericCommandScriptBuilder#generateCommandString()
	 */
	protected String generateCommandString() 
	{
		// These three fields must be set before any helper runs, because the helpers read them
		// directly. A null common features object fails here, before anything is appended.
		commonFeatures = loadCommand.getImportLoadCommanFeatures();
		fileFormat = loadCommand.getFileFormat();
		methodDetails = commonFeatures.getMethod();
		StringBuffer loadCommandBuffer = new StringBuffer();
		
		// Call ADMIN_CMD
		addCallAdminCMD(loadCommandBuffer, loadCommand);
		//LOAD [CLIENT] FROM
		addLoadFromClause(loadCommandBuffer);
		
		
	    //OF ASC | DEL | IXF | CURSOR
		addFileFormat(loadCommandBuffer);
		
		//[LOBS FROM lob_path, lob_path...	]
		//[XML FROM xml_path, xml_path...		]		
		addLobPaths(loadCommandBuffer, commonFeatures);
		// The order of the calls below follows the clause order of the LOAD syntax. Moving a call
		// moves its clause in the generated text.
		addXmlPaths(loadCommandBuffer, commonFeatures);
		
		
		// MODIFIED BY
		//[MODIFIED BY filetype - mod...        ]
		addModifiersToCommand(loadCommandBuffer, commonFeatures);	
				
		// [METHOD{ N(colname [,colname...	]) | P(colposition [,colposition...]) | L(startcol endcol [, startcol  endcol...])}]

		addMethodDetails(loadCommandBuffer);
		
		
		
		// [SAVECOUNT n																												]
		addSaveCount(loadCommandBuffer);			
		// [ROWCOUNT n																												]
		addRowCount(loadCommandBuffer,commonFeatures);			
		// [WARNINGCOUNT n																												]
		addWarningCount(loadCommandBuffer, commonFeatures);	
		//[MESSAGESfile				 ]  - base this decision on specified filename
		addMessageClause(loadCommandBuffer, loadCommand);
		//[TEMPFILES PATH temp-pathname												  ]	
		addTempFile(loadCommandBuffer);
		 
		
		// REPLACE      
		// [TERMINATE]				            							
		// [RESTART]							
		addLoadMode( loadCommandBuffer);		
		
		// INTO 
		addTableName(loadCommandBuffer);
		
		 
		//[(insert-column [,insert-column...])]  get specified columns from imported file using method
		addColumns(loadCommandBuffer);

		
		// USE EXCEPTION TABLE
		//[FOR EXCEPTION table-name [{NORANGEEXC | NOUNIQUEEXC}]]	   
		addExceptionTable(loadCommandBuffer);
				
		// STATISTICS 
		addStatisticsOptions(loadCommandBuffer);
	
												
		// [COPY {NO | YES {TO directory | TSM [OPEN num-sess SESSIONS]| LOAD library- name[OPEN num- sess SESSIONS]}}					]
		addRecoveryOptions(loadCommandBuffer);
		
		// [DATA BUFFER n										]
		addDataBuffer(loadCommandBuffer);
		// [CPU_PARALLELISM n												  ]
	    addCpuParallelism(loadCommandBuffer);
		// [DISK_PARALLELISM n						 ]										
		addDiskParallelism(loadCommandBuffer);
								
		// [INDEXING MODE {AUTOSELECT | REBUILD | INCREMENTAL | DEFERRED} 													  ]
	    addIndexingMode(loadCommandBuffer);

		// [ALLOW{NO | READ} ACCESS [USE tablespace-name]					]
		addAccess(loadCommandBuffer);
				
		// [SET INTEGRITY PENDING CASCADE{IMMEDIATE | DEFERRED}					]
		addSetIntegrity(loadCommandBuffer);
			
		// [LOCK WITH FORCE									]		
		addWithForce(loadCommandBuffer);
		
		//MODE
		//OUTPUT_DBPARTNUMS (dbpartnum, ...)
		//PARTITIONING_DBPARTNUMS (dbpartnum, ...)
		//MAX_NUM_PART_AGENTS number
		//ISOLATE_PART_ERRS setting
		//STATUS_INTERVAL interval
		//PART_FILE_LOCATION directory
		//MAP_FILE_INPUT filename
		//MAP_FILE_OUTPUT filename
		//TRACE number
		//DISTFILE filename
		//RUN_STAT_DBPARTNUM dbpartnum
		//CHECK_TRUNCATION
		//NEWLINE
		//OMIT_HEADER
		addPartitionOptions(loadCommandBuffer);
		
		// END String buffer for call admin command
		addCallAdminCMDEnding(loadCommandBuffer, loadCommand);
		
		return loadCommandBuffer.toString();
		
	}//EOC
	
	
	/*
	 * LOAD [CLIENT] FROM file names or a query for the CURSOR file format
	 */
	protected void addLoadFromClause(StringBuffer commandBuffer)
	{
		//->>LOAD[CLIENT] FROM
		// The correct Client literal will automatically be applied for Remote and Local execition
		if(isLocalExecutionRunner(loadCommand))
		{  //If local, use the management console's local paths.
			// Local execution gets CLIENT so that file paths are read on the machine running the
			// tool rather than on the server.
			commandBuffer.append("LOAD CLIENT FROM");
		}
		else
		{ //Default
			commandBuffer.append("LOAD FROM");
	     
		}		

		//File names are quoted paths
		if(!loadCommand.getFileFormat().equals(LUWLoadFileFormatEnum.CURSOR))
		{
			EList<String> filePaths= loadCommand.getFileNames();
			if(filePaths!=null&&filePaths.size()>0)
			{
			  for(String filePath: filePaths)
			  {
				// Each path is wrapped in double quotes and followed by a comma, e.g. two files
				// give ' "a", "b",'; the loop below then removes the comma after the last path.
				commandBuffer.append(" \"").append(isLocalExecutionRunner(loadCommand) ? filePath : filePath.replace("'", "''")).append("\",");
			  }
			 //Remove last comma
			 commandBuffer.deleteCharAt(commandBuffer.lastIndexOf(","));
			}//EO if there are filenames
			else
				commandBuffer.append(" \"\"");
		}//EOC if not cursor file format
		else
		{
			// Only the CURSOR format reaches this branch. Single quotes in the query are doubled
			// because the whole LOAD string ends up inside a quoted ADMIN_CMD argument, so "x='A'"
			// becomes "x=''A''". A null query statement throws here.
			commandBuffer.append(" ( " ).append(loadCommand.getQueryStatement().replace("'", "''")).append(" )");
		}	
	}//EOC addLoadFromClause
	
	/*
	 * [OF ASC| DEL | IXF | CURSOR
	 */
	protected void addFileFormat(StringBuffer commandBuffer)
	{
		commandBuffer.append(" OF ").append(fileFormat.getLiteral());
	}

		
	/*
	 * Appends the file type modifiers that depend on the file format (ASC, DEL or IXF).
	 */
	@Override
	protected void addFormatSpecificModifiersToCommand(StringBuffer tempBuffer, LUWImportLoadCommonFeatures commonFeatures)
	{ 		
		if((fileFormat.equals(LUWLoadFileFormatEnum.ASC)||fileFormat.equals(LUWLoadFileFormatEnum.DEL)))
		{
			EMap<String,String> ascDelModifiersMap= commonFeatures.getModifiersASCDEL();
			
			for(Iterator  modifiersIter = ascDelModifiersMap.iterator();modifiersIter.hasNext();)
			{   
				//Get modifier and send directly to the core string
				Map.Entry<String, String>modifier= (Map.Entry<String, String>) modifiersIter.next();
				// A key found in the shared import/load constants is handled here. Any other key
				// is assumed to be a load-only ASC/DEL modifier. If a key appears in neither
				// table, the lookup in the else branch returns null and throws.
				if(LUWImportLoadASCDELModifierConstant.get(modifier.getKey())!=null)
				{
			    // Value 0 gives key=value. Values 2 to 4 give key="value". Any other value gives
			    // the bare key.
			    switch(LUWImportLoadASCDELModifierConstant.get(modifier.getKey()).getValue())
			    {
					case 0  : tempBuffer.append(" ").append(modifier.getKey()).append("=").append(modifier.getValue()); break;				
					//These key value pairs require double quotes
					case 2			:
					case 3	: 				
					case 4	    	: 		
						// For example, the key k with value v becomes ' k="v"'.
						tempBuffer.append(" ").append(modifier.getKey()).append("=\"").append(modifier.getValue()).append("\""); break;				
					default : tempBuffer.append(" ").append(modifier.getKey()); break;	
			    }//EO switch
				}//CMD sepcific modifiers
				else
				{  //Handle load specific ASC/DEL modifiers
					// Only value 6 carries a quoted value. Every other load-specific modifier is
					// written as a bare keyword.
					switch(LUWLoadASCDELModifierConstant.get(modifier.getKey()).getValue())
					{
					//Switch on the value object of the constant. This is the numeric value.
			        case 6:
					tempBuffer.append(" ").append(modifier.getKey()).append("=\"").append(modifier.getValue()+"\"");
					break;
					//No key value pair
					default: tempBuffer.append(" ").append(modifier.getKey());
						
					}//EO Switch for special handling
				}//EO else
		}//EOC for each modifier
			
			//Add specific delimited modifiers if we have .del file format
			if(fileFormat.equals(LUWLoadFileFormatEnum.DEL))
			{
				// DEL modifiers are added after the shared ASC/DEL ones, so they always come later
				// in the MODIFIED BY list.
				EMap<String,String> delModifiersMap= commonFeatures.getModifiersDEL();
				for(Iterator  modifiersIter = delModifiersMap.iterator();modifiersIter.hasNext();)
				{   
					//Get modifier and send directly to the core string
					Map.Entry<String, String>modifier= (Map.Entry<String, String>) modifiersIter.next();
					// Values 0 to 2 are the delimiter modifiers, which the superclass helper
					// formats. Unknown keys make get() return null and throw.
					switch(LUWImportLoadDELModifierConstant.get(modifier.getKey()).getValue())
				    {
						//Delimiter modifiers are handled separately
						case 0:
						case 1:
						case 2:
						addCommandForDelimiterModifier(tempBuffer, modifier);	
						break;
						default :
							//Add delimited modifier. If it has a value, it would be the part of the map entry.
							tempBuffer.append(" ").append(modifier.getKey()); break;
				    }//EO Switch
					
				}//EOC loop for delmodifiers map
			
			}//EOC if del file format
			else
			{
				// This branch is reached only for ASC, because the outer condition allows just ASC
				// or DEL.
				EMap<String,String> ascModifiersMap= commonFeatures.getModifiersASC();
				for(Iterator  modifiersIter = ascModifiersMap.iterator();modifiersIter.hasNext();)
				{ 
					Map.Entry<String, String>modifier= (Map.Entry<String, String>) modifiersIter.next();
					if(LUWImportLoadASCModifierConstant.get(modifier.getKey())!=null)
					{
				    switch(LUWImportLoadASCModifierConstant.get(modifier.getKey()).getValue())
				    { 
					    case 1 :
					    case 2 :
					    // Values 1 and 2 are written as unquoted key=value pairs.
					    tempBuffer.append(" ").append(modifier.getKey()).append("=").append(modifier.getValue());
							break;
							
						default :
							tempBuffer.append(" ").append(modifier.getKey());
							break;
				    }//EO Switch for special ASC handling cases
					
					}//EO if a command specific modifier
					else
					{ //Handle ASC specific modifiers 
						tempBuffer.append(" ").append(modifier.getKey());
					}//EOC else
		    }//EOC for each modifier
				
		}//EOC else if asc file fornmat
			
		}//EOC IF DEL OR ASC
		
		// IXF modifiers are always written as bare keywords. Any value stored in the map is
		// ignored.
		if(fileFormat.equals(LUWLoadFileFormatEnum.IXF))
		{
			EMap<String,String> ixfModifiersMap= commonFeatures.getModifiersIXF();
			for(Iterator  modifiersIter = ixfModifiersMap.iterator();modifiersIter.hasNext();)
			{
				Map.Entry<String, String>modifier= (Map.Entry<String, String>) modifiersIter.next();
				tempBuffer.append(" ").append(modifier.getKey());
		
			}
		}//EOC IXF
	
	}//EO addFormatSpecificModifiersToCommand
	
	
	/*
	 * 	// [METHOD{ N(colname [,colname...	]) | P(colposition [,colposition...]) | L(start-col end-col [, start-col  end-col...])}]

	 */
	protected void addMethodDetails(StringBuffer commandBuffer)
	{
		
		if(methodDetails!=null)
		{	
			// Formats that set no method type keep DEFAULT, and DEFAULT suppresses the METHOD
			// clause.
			LUWImportLoadMethodTypeEnum methodType = methodTypeDefault;
			
			//Determine the method from the file format
			if(fileFormat.equals(LUWLoadFileFormatEnum.DEL))
			{
				   	methodType = methodDetails.getDelColumnDetails().getDelType();
			}
			else if(fileFormat.equals(LUWLoadFileFormatEnum.IXF))
			{
			   	  methodType = methodDetails.getIxfColumnDetails().getIxfType();
			}
			else if(fileFormat.equals(LUWLoadFileFormatEnum.ASC))
			{
				// ASC always uses method L, whatever the stored type is.
				methodType = LUWImportLoadMethodTypeEnum.L;
			}
			else if(fileFormat.equals(LUWLoadFileFormatEnum.CURSOR))
			{
				methodType = ((LUWLoadMethodDetails)methodDetails).getCursorColumnDetails().getCursorType();
			}
			
			//Don't build METHOD portion if methods are default.
			if(!methodType.equals(methodTypeDefault)) 
			{	
				
				// Values 1, 2 and 3 map to P, N and L. For any other value nothing is written.
				switch(methodType.getValue())
				{
					//P
					case 1:
						
						EList<Integer>columnPositions = null;
						//Get variants of EList based on file format
						if(fileFormat.equals(LUWLoadFileFormatEnum.DEL))
						{
							columnPositions = methodDetails.getDelColumnDetails().getMethodPColumnPositions();
						}
						else if(fileFormat.equals(LUWLoadFileFormatEnum.IXF))
						{
							columnPositions = methodDetails.getIxfColumnDetails().getMethodPColumnPositions();
						}
						else
						{
							// This branch covers CURSOR. ASC never gets here because it is forced
							// to L.
							columnPositions = ((LUWLoadMethodDetails)methodDetails).getCursorColumnDetails().getMethodPColumnPositions();
						}
							
						commandBuffer.append(" METHOD ").append(methodType.getLiteral()).append(" (")	;
						// An empty list still writes "METHOD P ( )".
						if(columnPositions.size()>0)
			  			{		
							for(Integer columnPosition: columnPositions)
							{
					  			commandBuffer.append(" ").append(columnPosition).append(",");
							}
							  //Remove last comma and delete extra
							commandBuffer.deleteCharAt(commandBuffer.lastIndexOf(","));
			  			}
						commandBuffer.append(" )");				
					break;
						
					//N
					case 2:
						
						EList<String> columnNames = null;
						//Get variants of EList based on file format
						if(fileFormat.equals(LUWLoadFileFormatEnum.IXF))
						{
							columnNames = methodDetails.getIxfColumnDetails().getMethodNColumnNames();
						}
						else
						{
							// DEL falls into this branch as well and casts to LUWLoadMethodDetails
							// to read cursor details.
							columnNames = ((LUWLoadMethodDetails)methodDetails).getCursorColumnDetails().getMethodNColumnNames();
						}
							
						commandBuffer.append(" METHOD ").append(methodType.getLiteral()).append(" (")	;
						if(columnNames.size()>0)
			  			{		
							for(String columnName: columnNames)
							{
					  			commandBuffer.append(" ").append(delimitedIdentifier(columnName)).append(",");
							}
							  //Remove last comma and delete extra
							commandBuffer.deleteCharAt(commandBuffer.lastIndexOf(","));
			  			}
						commandBuffer.append(" )");				
					break;
						
					//L
					case 3:
					//Always use lColumn details	
						if(methodDetails.getAscColumnDetails()!=null)
						{
							EList<LUWImportLoadMethodLColumnNumbers> columnDetails = methodDetails.getAscColumnDetails().getColumnNumbers();
							commandBuffer.append(" METHOD ").append(methodType.getLiteral()).append(" (")	;				
							if(columnDetails.size()>0)
				  			{		
								for(LUWImportLoadMethodLColumnNumbers columnDetail: columnDetails)
								{
									// Each L pair is written as "start end", e.g. " 1 10, 11 20".
									commandBuffer.append(" ").append(columnDetail.getStart()).append(" ").append(columnDetail.getEnd()).append(",");
								}
								  //Remove last comma and delete extra
								commandBuffer.deleteCharAt(commandBuffer.lastIndexOf(","));
								
								//Do we have null indicators for the L method?
								if(methodDetails.getAscColumnDetails().isNullIndicatorsSpecified())
								{
									// This closes the L list before opening the NULL INDICATORS
									// list. The final append below closes whichever list is open.
									commandBuffer.append(" ) NULL INDICATORS (");
									for(LUWImportLoadMethodLColumnNumbers columnDetail: columnDetails)
									{
										commandBuffer.append(" ").append(columnDetail.getNullIndicator()).append(",");
									}
									 //Remove last comma and delete extra
									commandBuffer.deleteCharAt(commandBuffer.lastIndexOf(","));
									
								}
				  			}//EOC if there are L Columns Limits
							commandBuffer.append(" )");				
					}				
					break;	
				}//EOC for methodType value Switch
			}//EO if method not default
		}//EO if method Details not null
	}//EO addMethodDetails 
		
	/*
	 * SAVECOUNT n
	 */
	protected void addSaveCount(StringBuffer commandBuffer) {
		// A save count of 0 means it is not set, and the clause is left out.
		if(loadCommand.getSaveCount()!=0)
		{
		commandBuffer.append(" SAVECOUNT ").append(loadCommand.getSaveCount());
		}
	}
	
	/*
	 * [TEMPFILES PATH temp-pathname		]
	 */
	protected void addTempFile(StringBuffer commandBuffer) {
		// An empty path is still written, as "".
		if(loadCommand.getTempFilePath()!=null)
		{
			commandBuffer.append(" TEMPFILES PATH \"").append(loadCommand.getTempFilePath()).append("\"");
		}
	}
		// [REPLACE | RESTART | TERMINATE							]
	protected void addLoadMode(StringBuffer commandBuffer)
	{
		commandBuffer.append(" ").append(loadCommand.getLoadMode().getLiteral());
	}

	
	
	protected void addTableName(StringBuffer commandBuffer)
	{
		String schemaName = commonFeatures.getTable().getSchema().getName();
		String tableName = commonFeatures.getTable().getName();
		commandBuffer.append(" INTO ").append(delimitedIdentifier(schemaName)).append(".").append(delimitedIdentifier(tableName));
		
	}

	/*
	 * specified columns in table or view 
	 */
	protected void addColumns(StringBuffer commandBuffer)
	{
		EList<LUWColumn> insertColumns = null;
		//Load using method details from appropriate file format.
		if(fileFormat.equals(LUWLoadFileFormatEnum.DEL)&&!methodDetails.getDelColumnDetails().getDelType().equals(methodTypeDefault))
		{
			insertColumns = methodDetails.getDelColumnDetails().getMappedInsertColumns();
		}
		else if(fileFormat.equals(LUWLoadFileFormatEnum.ASC))
		{
			insertColumns = methodDetails.getAscColumnDetails().getMappedInsertColumns();
		}
		else if(fileFormat.equals(LUWLoadFileFormatEnum.IXF)&&!methodDetails.getIxfColumnDetails().getIxfType().equals(methodTypeDefault))
		{
			insertColumns = methodDetails.getIxfColumnDetails().getMappedInsertColumns();
		}
		else if(fileFormat.equals(LUWLoadFileFormatEnum.CURSOR)&&!((LUWLoadMethodDetails)methodDetails).getCursorColumnDetails().getCursorType().equals(methodTypeDefault))
		{
			insertColumns = ((LUWLoadMethodDetails)methodDetails).getCursorColumnDetails().getMappedInsertColumns();
		}
		//Add columns if present. Default means all columns.
		if(insertColumns != null )
		{
			// An empty list writes nothing, which means all columns.
			if(insertColumns.size()>0)
			{
				commandBuffer.append(" (");
				for(LUWColumn insertColumn:insertColumns)
				{	    
					commandBuffer.append(" ").append(delimitedIdentifier(insertColumn.getName())).append(",");
				}
				//Remove last comma and delete extra
				commandBuffer.deleteCharAt(commandBuffer.lastIndexOf(","));			
				commandBuffer.append(" )");
			}//EO if there are insertable columns
		}//EO if list not null
	}//EO add columns

	/*
	 * [FOR EXCEPTION table-name [{NORANGEEXC | NOUNIQUEEXC}]]	
	 */
	protected void addExceptionTable(StringBuffer commandBuffer)
	{ 	LUWTable exceptionTable = loadCommand.getExceptionTable();
		if(exceptionTable!=null)
		{
			String schemaName = exceptionTable.getSchema().getName();
			String tableName = exceptionTable.getName();
			commandBuffer.append(" FOR EXCEPTION ").append(delimitedIdentifier(schemaName)).append(".").append(delimitedIdentifier(tableName));
			//NORANGEEXC|NOUNIQUEEXC
			EList<LUWLoadNoEntryOnExceptionTypeEnum> noEntryOnExceptoinTypes = loadCommand.getNoEntryOnExceptionTypes();
			// One type is written as its own literal. Two types are always written as NOUNIQUEEXC
			// then NORANGEEXC, regardless of the order in the list. Any other size writes neither.
			if(noEntryOnExceptoinTypes.size()==1)
			{
			commandBuffer.append(" ").append(noEntryOnExceptoinTypes.get(0).getLiteral());
			}
			else if(noEntryOnExceptoinTypes.size()==2)
			{
				commandBuffer.append(" ").append(LUWLoadNoEntryOnExceptionTypeEnum.NOUNIQUEEXC.getLiteral());
				commandBuffer.append(" ").append(LUWLoadNoEntryOnExceptionTypeEnum.NORANGEEXC.getLiteral());
			}
		}
	}



	/*
	 * [STATISTICS ...] unless the statistics collection is the default
	 */
	protected void addStatisticsOptions(StringBuffer commandBuffer)
	{
		LUWLoadStatisticsCollectionTypeEnum statisticsCollection = loadCommand.getStatisticsCollection();
		// A null statistics value throws here, and the same applies to the other enum checks in
		// this class.
		if(!statisticsCollection.equals(LUWLoadStatisticsCollectionTypeEnum.DEFAULT))
		{
			commandBuffer.append(" ").append(statisticsCollection.getLiteral());
		}		
	}//EO addStatisticsOptions




	/*
	 [COPY {NO|YES 
					{TO directory| TSM [OPEN num-sess SESSIONS]| LOAD library-name [OPEN num-sess SESSIONS]}}					
	 */
	protected void addRecoveryOptions(StringBuffer commandBuffer)
	{
		LUWLoadRecoveryDetails recoveryDetails = loadCommand.getRecoveryDetails();
		LUWLoadRecoveryTypeEnum recoveryType = recoveryDetails.getRecoveryType();
		if(!recoveryType.equals(LUWLoadRecoveryTypeEnum.DEFAULT))
		{
			commandBuffer.append(" ").append(recoveryType.getLiteral());
			
			//Details differ based on type
			if(recoveryType.equals(LUWLoadRecoveryTypeEnum.COPY_TO_DIRECTORY))
			{
				EList<String>directories = recoveryDetails.getDirectories();
				// An empty directory list leaves "COPY YES TO" with no directory.
				if(directories.size()>0)
				{
					for(String directory: directories)
					{
						commandBuffer.append(" \"").append(directory).append("\",");
					}
					//Remove last comma and delete extra
					commandBuffer.deleteCharAt(commandBuffer.lastIndexOf(","));
				}
				
			}
			else if(recoveryType.equals(LUWLoadRecoveryTypeEnum.COPY_USE_LIBRARY))
			{
				String library = recoveryDetails.getLibraryName();
				if(library!=null)
				{
					commandBuffer.append(" \"").append(library).append("\"");
					// One session is assumed to be the default, so OPEN is written only for other
					// counts. A null library name leaves out the sessions too.
					if(recoveryDetails.getOpenSessionsForLibrary()!=1)
					{
					commandBuffer.append(" OPEN ").append(recoveryDetails.getOpenSessionsForLibrary()).append(" SESSIONS");
					}
				}
			}
			else if(recoveryType.equals(LUWLoadRecoveryTypeEnum.COPY_USE_TSM))
			{
				if(recoveryDetails.getOpenSessionsForTSM()!=1)
				{
				commandBuffer.append(" OPEN ").append(recoveryDetails.getOpenSessionsForTSM()).append(" SESSIONS");
				}
			}
		}//EO if copy type is not default
	
	}//EO addRecoveryOptions 


	/*
	 * DATA BUFFER n										
	 */
	protected void addDataBuffer(StringBuffer commandBuffer)
	{	
		// A value of -1 means it is not set. Every other value, including 0, is written. The same
		// rule applies to the parallelism, agents, interval, trace and run-stat values.
		if(loadCommand.getDataBuffer()!=-1)
		{
			commandBuffer.append(" DATA BUFFER ").append(loadCommand.getDataBuffer());
		}
	
	}//EO add data buffer


	/*
	 * CPU_PARALLELISM n												  ]
	 */
	protected void addCpuParallelism(StringBuffer commandBuffer)
	{
		if(loadCommand.getCpuParallelism()!=-1)
		{			
			commandBuffer.append(" CPU_PARALLELISM ").append(loadCommand.getCpuParallelism());
		}
	}//EO addCpuParallelism


	/*
	 * DISK_PARALLELISM n						 ]										
	 */
	protected void addDiskParallelism(StringBuffer commandBuffer)
	{
		if(loadCommand.getDiskParallelism()!=-1)
		{	
			commandBuffer.append(" DISK_PARALLELISM ").append(loadCommand.getDiskParallelism());
		}
	}//EO addDiskParallelism

	
	/*
	 * 
	 * [INDEXING MODE {AUTOSELECT | REBUILD | INCREMENTAL | DEFERRED} 													  ]
	 */	
	protected void addIndexingMode(StringBuffer commandBuffer)
	{
		
		if(!loadCommand.getIndexingMode().equals(LUWLoadIndexingModeTypeEnum.DEFAULT))
		{
			// This appends the enum's toString(), not getLiteral(), so the text depends on the
			// enum's string form.
			commandBuffer.append(" INDEXING MODE ").append(loadCommand.getIndexingMode());
		}
	}//EO addIndexingMode

	
	/*
	 * ALLOW READ ACCESS [USE tablespace-name]					

	 */
	protected void addAccess(StringBuffer commandBuffer)
	{
		
		LUWLoadAccessTypeEnum accessType = loadCommand.getAccessType();
		if(!accessType.equals(LUWLoadAccessTypeEnum.DEFAULT))
		{
			commandBuffer.append(" ").append(accessType.getLiteral());
			// USE is written only for READ access with a chosen tablespace.
			if(accessType.equals(LUWLoadAccessTypeEnum.READ_ACCESS)&&loadCommand.getReadAccessTablespace()!=null)
			{
				commandBuffer.append(" USE ").append(delimitedIdentifier(loadCommand.getReadAccessTablespace().getName()));
			}
			
		
		}
	
	}//EO addAccsess

	/*
	 * 		//[SET INTEGRITY PENDING CASCADE	{IMMEDIATE | DEFERRED}	
	 */
	protected void addSetIntegrity(StringBuffer commandBuffer)
	{
		
		if(!loadCommand.getSetIntegrityPendingCascadeType().equals(LUWLoadSetIntegrityPendingCascadeTypeEnum.NONE))
		{			
			// The enum's toString() is appended here as well, not getLiteral().
			commandBuffer.append(" ").append(loadCommand.getSetIntegrityPendingCascadeType());
			
		}
	
	}//EO addSetIntegrity
	
	/*
	 * 	//    [LOCK WITH FORCE									]	
	 */
	protected void addWithForce(StringBuffer commandBuffer)
	{
		if(loadCommand.isLockWithForce())
		{
		commandBuffer.append(" LOCK WITH FORCE");
		}
	}
	
	
	
	
	//SET INTEGRITY FOR table-name IMMEDIATE CHECKED
    protected String generateSetIntegrityStatement(){
    	
		StringBuffer setIntegrityStringBuffer = new StringBuffer();
		String schemaName = loadCommand.getImportLoadCommanFeatures().getTable().getSchema().getName();		
		String tableName = loadCommand.getImportLoadCommanFeatures().getTable().getName();				
		// For example, schema S and table T give: SET INTEGRITY FOR "S"."T" IMMEDIATE CHECKED,
		// assuming delimitedIdentifier adds quotes.
		setIntegrityStringBuffer.append("SET INTEGRITY FOR ").append(delimitedIdentifier(schemaName)).append(".").append(delimitedIdentifier(tableName)).append(" IMMEDIATE CHECKED");
				
		return setIntegrityStringBuffer.toString();

    }//EO generateSetIntegrityCommandPath


	/**
	 * This appends the partitioned-database options in a fixed order. Each option is written only
	 * when it differs from its unset marker.
	 */
	protected void addPartitionOptions(StringBuffer commandBuffer) {
//		MODE
//		OUTPUT_DBPARTNUMS (dbpartnum, ...)
//		PARTITIONING_DBPARTNUMS (dbpartnum, ...)
//		MAX_NUM_PART_AGENTS number
//		ISOLATE_PART_ERRS setting
//		STATUS_INTERVAL interval
//		PART_FILE_LOCATION directory
//		MAP_FILE_INPUT filename
//		MAP_FILE_OUTPUT filename
//		TRACE number
//		DISTFILE filename
//		RUN_STAT_DBPARTNUM dbpartnum
//		CHECK_TRUNCATION
//		NEWLINE
//		OMIT_HEADER
		LUWLoadCommandAttributes loadCommandAttributes = (LUWLoadCommandAttributes) ExpertAssistantUtilities.getAdminCommandAttributes(loadCommand);
		LUWLoadPartitionOptions partitionOptions= loadCommand.getPartitionOptions();
		if(!partitionOptions.getPartitionMode().equals(LUWLoadPartitionModeEnum.DEFAULT))
		{
		commandBuffer.append(" MODE "+partitionOptions.getPartitionMode().getLiteral());
		}
		
		if(partitionOptions.getPartFileLocation()!=null&&!partitionOptions.getPartFileLocation().isEmpty())
		{
		commandBuffer.append(" PART_FILE_LOCATION \""+partitionOptions.getPartFileLocation()+"\"");
		}
		//Only list output partitions when a subset of all partitions is selected
		if(loadCommand.getPartitions().size()>0&&loadCommand.getPartitions().size()<loadCommandAttributes.getTotalPartitions())
		{
			commandBuffer.append(" OUTPUT_DBPARTNUMS (");
			 EList<LUWDatabasePartition> loadPartitions = loadCommand.getPartitions();
			 for(LUWDatabasePartition loadPartition : loadPartitions)
			 {
				 commandBuffer.append(" ").append(loadPartition.getNumber()).append(",");
			 }//EOC for partition loop
			 //Remove the comma at the end
			 commandBuffer.deleteCharAt(commandBuffer.lastIndexOf(","));
			 //close it off
			 commandBuffer.append(" )");
		}//EOC for partitions
		
		//Distribution partitions
		if(partitionOptions.getDistributionPartitions().size()>0)
		{
			commandBuffer.append(" PARTITIONING_DBPARTNUMS (");
			EList<LUWDatabasePartition> distributionPartitions = partitionOptions.getDistributionPartitions();
			for(LUWDatabasePartition distributionPartition : distributionPartitions)
			{
				commandBuffer.append(" ").append(distributionPartition.getNumber()).append(",");
			}
			// This removes the comma after the last partition, e.g. " 1, 2," becomes " 1, 2".
			commandBuffer.deleteCharAt(commandBuffer.lastIndexOf(","));
		    commandBuffer.append(" )");	
		}
		
		if(partitionOptions.getMaximumPartitioningAgent()!=-1)
		{
			commandBuffer.append(" MAX_NUM_PART_AGENTS "+partitionOptions.getMaximumPartitioningAgent());
		}

		if(!partitionOptions.getIsolatePartitionErrors().equals(LUWLoadIsolatePartitionErrorsEnum.DEFAULT))
		{ 
			commandBuffer.append(" ISOLATE_PART_ERRS "+partitionOptions.getIsolatePartitionErrors().getLiteral());
		}
		if(partitionOptions.getStatusInterval()!=-1)
		{
			commandBuffer.append(" STATUS_INTERVAL "+partitionOptions.getStatusInterval());
		}
		if(partitionOptions.getMapFileInput()!=null&&!partitionOptions.getMapFileInput().isEmpty())
		{
			commandBuffer.append(" MAP_FILE_INPUT \""+partitionOptions.getMapFileInput()+"\"");
		}
		if(partitionOptions.getMapFileOutput()!=null&&!partitionOptions.getMapFileOutput().isEmpty())
		{
			commandBuffer.append(" MAP_FILE_OUTPUT \""+partitionOptions.getMapFileOutput()+"\"");
		}
		if(partitionOptions.getTrace()!=-1)
		{
			commandBuffer.append(" TRACE "+partitionOptions.getTrace());
		}
		if(partitionOptions.getDistFile()!=null&&!partitionOptions.getDistFile().isEmpty())
		{
			commandBuffer.append(" DISTFILE \""+partitionOptions.getDistFile()+"\"");
		}
		if(partitionOptions.getRunStatPartition()!=-1)
		{
			commandBuffer.append(" RUN_STAT_DBPARTNUM "+partitionOptions.getRunStatPartition());
		}
		if(partitionOptions.isCheckTruncation())
		{ //Enabled
			commandBuffer.append(" CHECK_TRUNCATION"); 
		}
		if(partitionOptions.isCheckNewline())
		{ //Enabled
			commandBuffer.append(" NEWLINE"); 
		}
		if(partitionOptions.isOmitHeader())
		{ //Enabled
			commandBuffer.append(" OMIT_HEADER"); 
		}
		
		
	}
	public static String copyright()
	  {
	    return "Licensed Materials - Property of Example Corp. 5724-L29 \ufffd Copyright Example Corp. 2005, 2013. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	  }
	
}
