/*
 * Builds the text of a DB2 IMPORT command from a LUWImportCommand model and returns it in a
 * statement list, placed between the connection statements the superclass adds.
 * generateScriptStatements stores the command in a field. generateCommandString then caches the
 * file format, method details and common features in fields that addMethodDetails and addColumns
 * read, so those helpers only work after that caching step. Each clause is appended to one
 * StringBuffer in a fixed order: FROM file OF format, paths, modifiers, METHOD, XML parse and
 * validation, access, commit count, counts, NOTIMEOUT, messages, mode INTO table, column list and
 * tablespaces. Modifiers are written per file format from model maps, either as bare keywords or
 * as key=value pairs.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.importTable;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadASCDELModifierConstant;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadASCModifierConstant;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadCommonFeatures;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadDELModifierConstant;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadMethodDetails;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadMethodLColumnNumbers;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadMethodTypeEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadXMLParseEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadXMLValidateEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadXMLValidationDetails;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadXMLValidationXDSDetails;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportAccessTypeEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportCommitCountTypeEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportFileFormatEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportGenericModifierConstant;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportIXFModifierConstant;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportModeEnum;
import com.ibm.datatools.adm.expertassistant.db2.luw.commands.ddl.LUWGenericCommandScriptBuilder;
import com.ibm.db.models.db2.luw.LUWColumn;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;

/**
 * Adds the IMPORT-specific clauses and modifier formatting; the connection statements, wrapping
 * calls, paths, row and warning counts, messages and identifier delimiting come from the inherited
 * builder methods.
 */
public class LUWImportCommandScriptBuilder extends LUWGenericCommandScriptBuilder {

	/**
	 * Replaced on every generateScriptStatements call and read by almost every helper, so an
	 * instance holds the state of one command build at a time.
	 */
	protected LUWImportCommand importCommand = null;	
	// Common Import Load Features
	private LUWImportLoadCommonFeatures commonFeatures = null;
	/**
	 * Cached from importCommand at the start of generateCommandString; addMethodDetails and
	 * addColumns branch on it.
	 */
	private LUWImportFileFormatEnum fileFormat = null;
	/**
	 * Taken from the common features; it may be null, and addMethodDetails writes no METHOD clause
	 * in that case.
	 */
	private LUWImportLoadMethodDetails methodDetails = null;
	/**
	 * Always set to DEFAULT; a method type equal to it means no METHOD clause and, for DEL and
	 * IXF, no insert column list.
	 */
	private LUWImportLoadMethodTypeEnum methodTypeDefault = null;

	public LUWImportCommandScriptBuilder() {

	}

	/**
	 * Casting means any command that is not a LUWImportCommand fails with ClassCastException
	 * before anything is built. The list order is connect statements, then the single IMPORT
	 * string, then the statements added by addRestConnect.
	 */
	protected ArrayList<String> generateScriptStatements(
			AdminCommand command) {
		importCommand = (LUWImportCommand) command;		
		String importCommandString = generateCommandString();		
		ArrayList<String> scriptStatements = new ArrayList<String>();
		addConnectScript(scriptStatements, importCommand);
		scriptStatements.add(importCommandString);		
		addRestConnect(scriptStatements, importCommand)	;	
		return scriptStatements;
	}

	/**
	 * The four fields must be filled before the append helpers run, because several helpers read
	 * the fields rather than the command. The order of the calls below is the order of the clauses
	 * in the generated text.
	 */
	private String generateCommandString(){
		fileFormat = importCommand.getFileFormat();
		methodDetails = importCommand.getImportLoadCommanFeatures().getMethod();
		methodTypeDefault = LUWImportLoadMethodTypeEnum.DEFAULT;
		commonFeatures = importCommand.getImportLoadCommanFeatures();
		
		StringBuffer importCommandBuffer = new StringBuffer();
		addCallAdminCMD(importCommandBuffer, importCommand);	
		importCommandBuffer.append("IMPORT");
		addImportFromClause(importCommandBuffer);		
		addLobPaths(importCommandBuffer, commonFeatures);
		addXmlPaths(importCommandBuffer, commonFeatures);		
		addModifiersToCommand(importCommandBuffer, commonFeatures);		
		addMethodDetails(importCommandBuffer);	
		addXmlParse(importCommandBuffer);
		addAccess(importCommandBuffer);
		addCommitCountType(importCommandBuffer);	
		addSkipCount(importCommandBuffer);		
		addRowCount(importCommandBuffer, commonFeatures);
		addWarningCount(importCommandBuffer, commonFeatures);
		addNoTimeOut(importCommandBuffer);
		addMessageClause(importCommandBuffer, importCommand);	
		addTableName(importCommandBuffer);	
		addColumns(importCommandBuffer);	
		addTableSpaces(importCommandBuffer);	
		addCallAdminCMDEnding(importCommandBuffer, importCommand);		
		return importCommandBuffer.toString();
	}
	
	/**
	 * The file name is wrapped in double quotes exactly as given, so a file /tmp/a.del yields `
	 * FROM "/tmp/a.del" OF ` followed by the format literal.
	 */
	private void addImportFromClause(StringBuffer importCommandBuffer) {
		importCommandBuffer.append(new StringBuilder(" FROM ").append("\"").append(importCommand.getFileName()).append("\"")
		.append(" OF ").append(importCommand.getFileFormat().getLiteral()).toString());
		
	}

	/**
	 * Overrides the superclass hook for modifiers that apply to every format; the map is read from
	 * the stored command, and each entry becomes a space-prefixed keyword.
	 */
	@Override
	protected void addGenericModifiersToCommand(
			StringBuffer importCommandBuffer,
			LUWImportLoadCommonFeatures commonImportLoadCommanFeatures) {
		EMap <String,String> modifiers = importCommand.getImportLoadCommanFeatures().getModifiersGeneric();
		for (Iterator<java.util.Map.Entry<String, String>> iterator = modifiers.iterator(); iterator.hasNext();) {
			java.util.Map.Entry<java.lang.String, java.lang.String> modifier = (java.util.Map.Entry<java.lang.String, java.lang.String>) iterator.next();
			// Keys without a matching constant come back as null and fall through to the
			// bare-keyword branch.
			LUWImportGenericModifierConstant modifierConstant = LUWImportGenericModifierConstant.get(modifier.getKey());
			// this modifier is written with its value
			if ( modifierConstant != null && modifierConstant.getValue() == 9 ) {
				// For example, a value-9 modifier with value 5 is written as " key=5"; every other
				// modifier drops its value.
				importCommandBuffer.append(" ").append(modifier.getKey()).append("=").append(modifier.getValue());
			} else {
				importCommandBuffer.append(" ").append(modifier.getKey());
			}
		}
		
	}

	/**
	 * Overrides the superclass hook for format-specific modifiers. ASC and DEL both write the
	 * shared ASC/DEL map first, then only the DEL map or only the ASC map. IXF uses its own map,
	 * and any other format adds no modifiers here.
	 */
	@Override
	protected void addFormatSpecificModifiersToCommand(
			StringBuffer importCommandBuffer,
			LUWImportLoadCommonFeatures commonImportLoadCommanFeatures) {
		LUWImportFileFormatEnum format = importCommand.getFileFormat();
		
		if (format.equals(LUWImportFileFormatEnum.ASC)
				|| format.equals(LUWImportFileFormatEnum.DEL)) {
			EMap <String,String> modifiers = commonImportLoadCommanFeatures.getModifiersASCDEL();
			for (Iterator<java.util.Map.Entry<String, String>> iterator = modifiers.iterator(); iterator.hasNext();) {
				java.util.Map.Entry<java.lang.String, java.lang.String> modifier = (java.util.Map.Entry<java.lang.String, java.lang.String>) iterator.next();
				LUWImportLoadASCDELModifierConstant modifierConstant = LUWImportLoadASCDELModifierConstant.get(modifier.getKey());
				// Constants 2, 3 and 4 are written with the value in double quotes, for example
				// key="x". Constant 0 is written as key=x without quotes. Other known constants,
				// and keys with no constant, are written as the bare key.
				if (modifierConstant!= null)
				switch (modifierConstant.getValue()) {
				// modifiers with a quoted value
				case 2:
				case 3:
				case 4:				
					importCommandBuffer.append(" ").append(modifier.getKey()).append("=\"").append(modifier.getValue()).append("\"");
					break;
				case 0:
					importCommandBuffer.append(" ").append(modifier.getKey()).append("=").append(modifier.getValue());
					break;
				default:
					importCommandBuffer.append(" ").append(modifier.getKey());
					break;
				}
				else
				{
					importCommandBuffer.append(" ").append(modifier.getKey());
				}
			}
			// Only one of the two format maps is written after the shared map, chosen by the same
			// format test used above.
			if(format.equals(LUWImportFileFormatEnum.DEL)){
				EMap<String,String> modifierList= commonImportLoadCommanFeatures.getModifiersDEL();
				for (Iterator<Map.Entry<String, String>> iterator = modifierList.iterator(); iterator
						.hasNext();) {
					Map.Entry<String, String> modifier = iterator.next();
					// Every key in this map is looked up as a DEL constant, and its value selects
					// delimiter handling or a bare keyword.
					switch(LUWImportLoadDELModifierConstant.get(modifier.getKey()).getValue()){
					// delimiter modifiers
					case 0:
					case 1:
					case 2:
						// Delimiter modifiers 0 to 2 are formatted by the inherited
						// addCommandForDelimiterModifier rather than inline.
						addCommandForDelimiterModifier(importCommandBuffer, modifier);
						break;
					default:
						importCommandBuffer.append(" ").append(modifier.getKey());
						break;
					}
				}
			}
			else{
				EMap<String,String> modifierMap = commonImportLoadCommanFeatures.getModifiersASC();
				for (Iterator<Map.Entry<String, String>> iterator = modifierMap
						.iterator(); iterator.hasNext();) {
					Map.Entry<String, String> modifier = iterator.next();
					// In the ASC map, constants 1 and 2 are written as key=value and all other
					// keys as bare keywords.
					switch(LUWImportLoadASCModifierConstant.get(modifier.getKey()).getValue()){
					case 1:
					case 2:						
						importCommandBuffer.append(" ").append(modifier.getKey()).append("=").append(modifier.getValue());							
						break;
					default:
						importCommandBuffer.append(" ").append(modifier.getKey());
						break;
					
					}
				}
			}				 
		} else if (format.equals(LUWImportFileFormatEnum.IXF)) {
			EMap<String,String> modifierList = commonImportLoadCommanFeatures.getModifiersIXF();
			for (Iterator<Map.Entry<String,String>> iterator = modifierList.iterator(); iterator
					.hasNext();) {
				Map.Entry<String,String> modifier = iterator
						.next();
				// The IXF constant lookup runs twice, once for the null check and once for the
				// switch; unknown keys are written bare.
				if(LUWImportIXFModifierConstant.get(modifier.getKey())!=null){
				switch (LUWImportIXFModifierConstant.get(modifier.getKey()).getValue()){
					// value is optional for this modifier
					case 3:
						// Constant 3 always writes the key and adds =value only when the value is
						// non-null, so a null value gives just " key".
						importCommandBuffer.append(" ").append(modifier.getKey());
						if (modifier.getValue() != null) {
							importCommandBuffer.append("=").append(modifier.getValue());
						}
						break;
					default:
						importCommandBuffer.append(" ").append(modifier.getKey());
						break;											
				}
				}
				else{
					importCommandBuffer.append(" ").append(modifier.getKey());
				}
			}
		}		
	}

	
	/**
	 * The method type comes from the DEL or IXF column details. For ASC it is always L. Any other
	 * format keeps DEFAULT and writes nothing. Each list helper appends a trailing comma per item
	 * and then deletes the last comma, so the list closes cleanly.
	 */
	protected void addMethodDetails(StringBuffer importCommandBuffer) {
		if (methodDetails != null) {
			LUWImportLoadMethodTypeEnum method = methodTypeDefault;
			if (fileFormat.equals(LUWImportFileFormatEnum.DEL)) {
				method = methodDetails.getDelColumnDetails().getDelType();
			} else if (fileFormat.equals(LUWImportFileFormatEnum.IXF)) {
				method = methodDetails.getIxfColumnDetails().getIxfType();
			} else if (fileFormat.equals(LUWImportFileFormatEnum.ASC)) {
				method = LUWImportLoadMethodTypeEnum.L;
			}
			if (!method.equals(methodTypeDefault)) {
				switch (method.getValue()) {
				// METHOD P: column positions
				case 1:
					// The positions come from the DEL details for DEL and from the IXF details
					// otherwise; ASC never reaches this case because its method is forced to L.
					EList<Integer> pValues = null;
					if (fileFormat.equals(LUWImportFileFormatEnum.DEL))
						pValues = methodDetails.getDelColumnDetails().getMethodPColumnPositions();
					else
						pValues = methodDetails.getIxfColumnDetails().getMethodPColumnPositions();
					importCommandBuffer.append(" METHOD ").append(method.getLiteral()).append(" (");
					// With positions [1, 3] the text becomes " METHOD <literal> ( 1, 3 )"; an
					// empty list gives " METHOD <literal> ( )".
					if (pValues.size() > 0) {
						for (Integer integer : pValues) {
							importCommandBuffer.append(" ").append(integer).append(",");
						}
						importCommandBuffer.deleteCharAt(importCommandBuffer.lastIndexOf(","));
					}	
					importCommandBuffer.append(" )");
					break;
				// METHOD N: column names
				case 2:
					// The names are always read from the IXF details, and each name passes through
					// delimitedIdentifier before it is joined.
					EList <String> nValues = methodDetails.getIxfColumnDetails().getMethodNColumnNames();
					importCommandBuffer.append(" METHOD ").append(method.getLiteral()).append(" (");
					if (nValues.size() > 0) {
						for (String nValue : nValues) {
							importCommandBuffer.append(" ").append(delimitedIdentifier(nValue)).append(",");
						}
						importCommandBuffer.deleteCharAt(importCommandBuffer.lastIndexOf(","));
					}	
					importCommandBuffer.append(" )");
					break;
				// METHOD L: start and end locations
				case 3:
					// Without ASC column details nothing at all is written, not even the METHOD
					// keyword.
					if (methodDetails.getAscColumnDetails() != null) {
						EList<LUWImportLoadMethodLColumnNumbers> lValues = methodDetails.getAscColumnDetails().getColumnNumbers();
						importCommandBuffer.append(" METHOD ").append(method.getLiteral()).append(" (");
						if (lValues.size() > 0) {
							for (Iterator iterator = lValues.iterator(); iterator
									.hasNext();) {
								LUWImportLoadMethodLColumnNumbers columnNumbers = (LUWImportLoadMethodLColumnNumbers) iterator
										.next();
								// Each entry gives "start end", so the pairs (1,5) and (6,10)
								// produce " ( 1 5, 6 10".
								importCommandBuffer.append(" ").append(columnNumbers.getStart()).append(" ").append(columnNumbers.getEnd()).append(",");
							}
							importCommandBuffer.deleteCharAt(importCommandBuffer.lastIndexOf(","));
							// The NULL INDICATORS list closes the first list itself and opens its
							// own. The " )" appended after the if then closes whichever list is
							// open. The indicators follow the same entry order as the start/end
							// pairs.
							if(methodDetails.getAscColumnDetails().isNullIndicatorsSpecified())	
							{
								importCommandBuffer.append(" )").append(" NULL INDICATORS (");
								for (Iterator iterator = lValues.iterator(); iterator
										.hasNext();) {
									LUWImportLoadMethodLColumnNumbers columnNumbers = (LUWImportLoadMethodLColumnNumbers) iterator
											.next();
									importCommandBuffer.append(" ").append(columnNumbers.getNullIndicator()).append(",");
								}
								importCommandBuffer.deleteCharAt(importCommandBuffer.lastIndexOf(","));
							}
						}
						importCommandBuffer.append(" )");
					}

					break;
				default:
					break;
				}
			}

		}
	}

	/**
	 * The parse option is written only when it is not DEFAULT. XMLVALIDATE USING is written only
	 * when validation details exist and their type is not DEFAULT. Type 1 writes XDS with optional
	 * DEFAULT, IGNORE and MAP parts, type 2 writes SCHEMA with an optional name, and type 3 writes
	 * SCHEMALOCATION HINTS.
	 */
	private void addXmlParse(StringBuffer importCommandBuffer) {
		if(!importCommand.getXmlParse().equals(LUWImportLoadXMLParseEnum.DEFAULT))
		{
			importCommandBuffer.append(" ").append(importCommand.getXmlParse().getLiteral());
		}
		if(importCommand.getXmlValidate()!=null 
				&& importCommand.getXmlValidate().getType()!= LUWImportLoadXMLValidateEnum.DEFAULT)
		{
			LUWImportLoadXMLValidationDetails xmlValidate = importCommand.getXmlValidate();
			importCommandBuffer.append(" XMLVALIDATE").append(" USING");
			
			switch (xmlValidate.getType().getValue()) {
			case 1:
				importCommandBuffer.append(" XDS");
				if (xmlValidate.getXdsDetails() != null) {
					LUWImportLoadXMLValidationXDSDetails xsdDetails = xmlValidate.getXdsDetails();
					if (xsdDetails.getDefaultSchema() != null) {
						importCommandBuffer.append(" DEFAULT ").append(xsdDetails.getDefaultSchema());
					}
					EList<String> ignore = xsdDetails.getIgnoreSchemas();
					// The IGNORE and MAP parts are left out when their collections are empty, so
					// empty parentheses are never written.
					if (ignore.size() > 0) {
						importCommandBuffer.append(" IGNORE (");
						for (Iterator iterator = ignore.iterator(); iterator
								.hasNext();) {
							String ignoreString = (String) iterator.next();
							importCommandBuffer.append(" ").append(ignoreString).append(",");
						}
						importCommandBuffer.deleteCharAt(importCommandBuffer.lastIndexOf(","));
						importCommandBuffer.append(" )");
					}
					EMap<String,String> map = xsdDetails.getMapSchemas();
					if (map.size() > 0) {
						importCommandBuffer.append(" MAP (");
						for (Iterator<Map.Entry<String,String>> iterator = map.iterator(); iterator.hasNext();) {
							Map.Entry<String,String> mapDetail = iterator
									.next();
							// Each mapping becomes a nested pair, so a single entry a→b gives "
							// MAP ( ( a, b ) )" once the last comma is deleted.
							importCommandBuffer.append(" ( ").append(mapDetail.getKey()).append(", ").append(mapDetail.getValue()).append(" )").append(",");
						}
						importCommandBuffer.deleteCharAt(importCommandBuffer.lastIndexOf(","));
						importCommandBuffer.append(" )");
					} 
				}
				break;
			case 2:
				importCommandBuffer.append(" SCHEMA");
				// A null or empty schema name writes just the SCHEMA keyword.
				if(xmlValidate.getSchema()!= null && !(xmlValidate.getSchema().equals(""))){
					importCommandBuffer.append(" ").append(xmlValidate.getSchema());
				}
				break;
			case 3:
				importCommandBuffer.append(" SCHEMALOCATION").append(" HINTS");
				break;
			default: break;

			}			
		}
	}

	/**
	 * DEFAULT access writes nothing; any other type writes its literal.
	 */
	protected void addAccess(StringBuffer importCommandBuffer) {
		LUWImportAccessTypeEnum accessType = importCommand.getAccessType();
		if(accessType != LUWImportAccessTypeEnum.DEFAULT)
		{
			importCommandBuffer.append(" ").append(importCommand.getAccessType().getLiteral());
		}
	}

	/**
	 * NONE writes nothing. Other types write the type's string form, and NUMBER adds the count as
	 * well, for example " <type> 1000" for a count of 1000.
	 */
	private void addCommitCountType(StringBuffer importCommandBuffer) {
		if(importCommand.getCommitCountType()!=LUWImportCommitCountTypeEnum.NONE)
		{
			importCommandBuffer.append(" ").append(importCommand.getCommitCountType());
			if(importCommand.getCommitCountType().equals(LUWImportCommitCountTypeEnum.NUMBER)){
				importCommandBuffer.append(" ").append(importCommand.getCommitCount());
			}
		}
	}

	private void addSkipCount(StringBuffer importCommandBuffer) {
		// The value -1 marks an unset skip count; zero is still written, as " SKIPCOUNT 0".
		if (importCommand.getSkipCount() != -1)
		{
			importCommandBuffer.append(" SKIPCOUNT ").append(importCommand.getSkipCount());
		}
		
	}

	private void addNoTimeOut(StringBuffer importCommandBuffer) {
		if(importCommand.isNoTimeout())
		{
			importCommandBuffer.append(" NOTIMEOUT");
		}
		
	}

	/**
	 * CREATE mode takes the schema and table name from the create settings, and a null setting
	 * leaves an empty string. Every other mode takes them from the target table in the common
	 * features. An empty schema writes an unqualified table name after "<mode> INTO ".
	 */
	protected void addTableName(StringBuffer importCommandBuffer) {
		String schema = "";
		String table = "";
		if (importCommand.getImportMode().equals(LUWImportModeEnum.CREATE)) {
			if (importCommand.getCreateTableSchema() != null)
				schema = importCommand.getCreateTableSchema().getName();
			if (importCommand.getCreateTableName() != null)
				table = importCommand.getCreateTableName();
		} else {
			schema = importCommand.getImportLoadCommanFeatures().getTable().getSchema().getName();
			table = importCommand.getImportLoadCommanFeatures().getTable().getName();
		}
		importCommandBuffer.append(" ").append(importCommand.getImportMode().getLiteral()).append(" INTO ");		
		if(!schema.isEmpty())			
			importCommandBuffer.append(delimitedIdentifier(schema)).append(".");	
		importCommandBuffer.append(delimitedIdentifier(table));	
	}

	protected void addColumns(StringBuffer importCommandBuffer) {
		EList<LUWColumn> columnList = null;
		// DEL and IXF write a column list only when a non-default method type is set. ASC always
		// uses its mapped insert columns. Other formats leave the list null, so nothing is
		// written.
		if (fileFormat.equals(LUWImportFileFormatEnum.DEL) && !(methodDetails.getDelColumnDetails().getDelType().equals(methodTypeDefault))) {
				columnList = methodDetails.getDelColumnDetails().getMappedInsertColumns();
		} else if (fileFormat.equals(LUWImportFileFormatEnum.ASC)) {
			columnList = methodDetails.getAscColumnDetails().getMappedInsertColumns();
		} else if (fileFormat.equals(LUWImportFileFormatEnum.IXF) && !(methodDetails.getIxfColumnDetails().getIxfType().equals(methodTypeDefault))) {
			columnList = methodDetails.getIxfColumnDetails().getMappedInsertColumns();
		}
		// The columns A and B produce " ( <A>, <B> )" with each name delimited; an empty mapping
		// writes nothing.
		if (columnList != null && columnList.size() > 0) {
			importCommandBuffer.append(" (");
			for (Iterator<LUWColumn> iterator = columnList.iterator(); iterator
					.hasNext();) {
				LUWColumn column = iterator.next();
				importCommandBuffer.append(" ").append(delimitedIdentifier(column.getName())).append(",");
			}
			importCommandBuffer.deleteCharAt(importCommandBuffer.lastIndexOf(","));
			importCommandBuffer.append(" )"); 
		}
	}

	private void addTableSpaces(StringBuffer importCommandBuffer) {
		// Tablespace clauses are written only for CREATE mode with a data tablespace. INDEX IN and
		// LONG IN can only follow the IN clause and are each added when their tablespace is set.
		if(importCommand.getImportMode().equals(LUWImportModeEnum.CREATE) && importCommand.getDataTablespace()!=null)
		{
			importCommandBuffer.append(" IN ").append(delimitedIdentifier(importCommand.getDataTablespace().getName()));
			if (importCommand.getIndexTablespace() != null) {
				importCommandBuffer.append(" INDEX " + "IN ")
				.append(delimitedIdentifier((importCommand.getIndexTablespace().getName())));
			}
			if (importCommand.getLongTablespace() != null){
				importCommandBuffer.append(" LONG " + "IN ").append(delimitedIdentifier((importCommand.getLongTablespace().getName())));
			}
		}		
	}
	
	
	/**
	 * Returns a fixed notice string; it reads no instance state and builds no command text.
	 */
	public static String copyright() {
		String copyRightString = "Licensed Materials - Property of Northwind Labs "
				+ "5724-L29" + " \ufffd Copyright Northwind Labs 2005, 2013. All Rights Reserved. "
				+ "US Government Users Restricted Rights - Use, duplication or disclosure "
				+ "restricted by GSA ADP Schedule Contract with Northwind Labs.";
		return copyRightString;
	}


}
