/*
 * Turns an export command model into three script statements: a connect statement, one EXPORT
 * command, and a reset of the connection. The EXPORT text is built in a single buffer in a fixed
 * clause order: the part added by the inherited addCallAdminCMD, EXPORT TO, LOB paths and files,
 * XML paths and files, MODIFIED BY, XMLSAVESCHEMA, METHOD N columns, the message clause, the
 * SELECT statement, and then the inherited ending. Each private add method reads the exportCommand
 * field, so generateScriptStatements must set that field before any of them runs.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.exporttable;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.exporttable.LUWExportCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.exporttable.LUWExportDELModifierConstant;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.exporttable.LUWExportDelModifierCharDelEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.exporttable.LUWExportDelModifierColDelEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.exporttable.LUWExportDelModifierTimestampFormatEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.exporttable.LUWExportFileFormatEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.exporttable.LUWExportGenericModifierConstant;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.exporttable.LUWExportWSFModifierEnum;
import com.ibm.datatools.adm.expertassistant.db2.luw.commands.ddl.LUWGenericCommandScriptBuilder;

import java.util.ArrayList;
import java.util.Map;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;

public class LUWExportCommandScriptBuilder extends LUWGenericCommandScriptBuilder {
	
	// save the command before we generate the script
	protected LUWExportCommand exportCommand = null;
	
	protected ArrayList<String> generateScriptStatements(AdminCommand command) {
		// This assignment must come first, because generateCommandString and every add method read
		// the field instead of taking a parameter.
		exportCommand = (LUWExportCommand) command;
		String exportCommandString = generateCommandString();
		ArrayList<String> scriptStatements = new ArrayList<String>();
		// The connect statement goes before the export and the reset after it, so the export runs
		// inside that connection.
		addConnectScript(scriptStatements, exportCommand);
		scriptStatements.add(exportCommandString);
		addRestConnect(scriptStatements,exportCommand);
		
		return scriptStatements;
	}
	
	/*
	 * Generate the command string.
	 */
	private String generateCommandString(){
		StringBuffer exportCommandString = new StringBuffer();	 
		addCallAdminCMD(exportCommandString, exportCommand);
		addExportToClause(exportCommandString);
		addLobPaths(exportCommandString);
		addLobFiles(exportCommandString);
		addXmlPaths(exportCommandString);
		addXmlFiles(exportCommandString);
		addModifiersToCommand(exportCommandString);
		addXmlSaveSchema(exportCommandString);
		addColumns(exportCommandString);
		addMessageClause(exportCommandString, exportCommand);
		// The SELECT statement is the last clause before the inherited ending, and it is always
		// preceded by a space.
		exportCommandString.append(" " + exportCommand.getSelectStatement());
		addCallAdminCMDEnding(exportCommandString, exportCommand);
		return exportCommandString.toString();
	}
	
	private void addExportToClause(final StringBuffer command){
		// The path is wrapped in double quotes exactly as stored, followed by OF and the format
		// enum's literal.
		command.append("EXPORT TO \""+exportCommand.getFilePath()+"\" OF "+exportCommand.getFileFormat().getLiteral());
	}
	
	private void addLobPaths(final StringBuffer command){
		// The clause is skipped when the list is empty. The first entry carries the keyword and
		// the rest are comma-separated, so paths p1 and p2 give LOBS TO "p1", "p2".
		if(exportCommand.getLobPaths().size() > 0){
			EList<String> lobPaths =  exportCommand.getLobPaths();
			command.append(" LOBS TO \""+lobPaths.get(0)+"\"");
			for(int i=1;i<lobPaths.size();i++){
				command.append(", \""+lobPaths.get(i)+"\"");
			}
		}
	}
	
	//LOBFILE "XYZ.txt", "PQR.txt"
	private void addLobFiles(final StringBuffer command){
		// Uses the same layout as LOBS TO, with the LOBFILE keyword.
		if(exportCommand.getLobFiles().size() > 0){
			EList<String> lobFiles =  exportCommand.getLobFiles();
			command.append(" LOBFILE \""+lobFiles.get(0)+"\"");
			for(int i=1;i<lobFiles.size();i++){
				command.append(", \""+lobFiles.get(i)+"\"");
			}
		}
	}
	
	//XML TO "c:\test\XML\files", "c:\test2\xml\files"
	private void addXmlPaths(final StringBuffer command){
		// Uses the same layout as LOBS TO, with the XML TO keyword.
		if(exportCommand.getXmlPaths().size() > 0){
			EList<String> xmlPaths =  exportCommand.getXmlPaths();
			command.append(" XML TO \""+xmlPaths.get(0)+"\"");
			for(int i=1;i<xmlPaths.size();i++){
				command.append(", \""+xmlPaths.get(i)+"\"");
			}
		}
	}
	
	//XMLFILE "abc.txt", "xyz.txt"
	private void addXmlFiles(final StringBuffer command){
		// Uses the same layout as LOBS TO, with the XMLFILE keyword.
		if(exportCommand.getXmlFiles().size() > 0){
			EList<String> xmlFiles =  exportCommand.getXmlFiles();
			command.append(" XMLFILE \""+xmlFiles.get(0)+"\"");
			for(int i=1;i<xmlFiles.size();i++){
				command.append(", \""+xmlFiles.get(i)+"\"");
			}
		}
	}
	
	//XMLSAVESCHEMA
	private void addXmlSaveSchema(final StringBuffer command){
		// Appended only when the flag is set, with a space on both sides of the keyword.
		if(exportCommand.isXmlSaveSchema()){
			command.append(" XMLSAVESCHEMA ");
		}
	}
	
	/*
	 * Generate string for Modifiers
	 */
	private void addModifiersToCommand(final StringBuffer command){
		
		// A WSF modifier counts only when the file format is WSF and the modifier is not DEFAULT.
		final boolean isWSFModifier = (exportCommand.getFileFormat() == LUWExportFileFormatEnum.WSF &&
									 exportCommand.getWsfModifier() != LUWExportWSFModifierEnum.DEFAULT);
		
		final boolean isGenericModifier = (exportCommand.getModifiersGeneric().size() > 0);
		
		// DEL modifiers are ignored unless the format is DEL, even when the map holds entries.
		final boolean isDELModifier = ( exportCommand.getModifiersDEL().size() > 0 &&
									    exportCommand.getFileFormat() == LUWExportFileFormatEnum.DEL); 
		
		
		//No modifiers present so exit.
		if(!(isWSFModifier || isGenericModifier || isDELModifier)){
			// Returning here keeps the MODIFIED BY keyword out of the command when there is
			// nothing to list.
			return;
		}
		
		// The keyword is written once and followed by the generic, WSF and DEL modifiers, in that
		// order. With one generic and one DEL entry the result is " MODIFIED BY g d".
		command.append(" MODIFIED BY");
		
		//If there is any Generic choosen build its string
		if(isGenericModifier){
			addGenericModifiersToCommand(command);
		}
		
		//If it is a WSF file then get the Modifier and build its string
		if(isWSFModifier){
			// Appends the WSF enum's numeric value, not its literal.
			command.append(" "+exportCommand.getWsfModifier().getValue()+" ");
		}
		
		//If there are any DEL modifiers present build the DEL modifiers String.
		if(isDELModifier){
			addDELModifiersToCommand(command);
		}

	}
	
	/*
	 * Build generic modifier string.
	 */
	private void addGenericModifiersToCommand(final StringBuffer command){
		//get all the generic modifiers
		EMap<String, String> genericModifiersMap = exportCommand.getModifiersGeneric();
		
		// The EMap is walked by index in its stored order, and each key is mapped to its generic
		// modifier constant.
		for(int i=0;i<genericModifiersMap.size();i++){
			Map.Entry<String, String> mapentry = genericModifiersMap.get(i);
			LUWExportGenericModifierConstant modifier = LUWExportGenericModifierConstant.get(mapentry.getKey());
			// Every case falls through to default, so each generic key is appended on its own,
			// after a space.
			switch(modifier.getValue()){
			case 0:
			case 1:
			case 2:
			default:
				command.append(" "+mapentry.getKey());
				break;
			}
		}
	}
	
	/*
	 * Add columns for method N
	 */
	private void addColumns(final StringBuffer command){
		
		// METHOD N is written for every format except DEL. Columns C1 and C2 give METHOD N( x, y
		// ), where x and y are the delimitedIdentifier forms of C1 and C2.
		if(exportCommand.getFileFormat() != LUWExportFileFormatEnum.DEL){
			command.append(" METHOD N( ");
			EList<String> columnNames =exportCommand.getMethodNDetails().getMethodNColumnNames();
			
			for(int i=0;i<columnNames.size();i++){
				// The separator goes before every column except the first.
				if(i != 0)
					command.append(", ");
				command.append(delimitedIdentifier(columnNames.get(i)));
			}
			command.append(" ) ");
		}
	}
	
	/*
	 * All the DEL modifier string is build here.
	 */
	private void addDELModifiersToCommand(final StringBuffer command){
		//get all the DEL modifiers
		EMap<String, String> delModifiersMap = exportCommand.getModifiersDEL();
		
		// Each DEL key is mapped to its constant, and that constant's value chooses how the entry
		// is written.
		for(int i=0;i<delModifiersMap.size();i++){
			Map.Entry<String, String> mapentry = delModifiersMap.get(i);
			LUWExportDELModifierConstant modifier = LUWExportDELModifierConstant.get(mapentry.getKey());
			switch(modifier.getValue()){
			// These codes are flags, so only the key is written.
			case 1:
			case 2:
			case 3:
			case 4:
			case 9:
			case 10:
				command.append(" "+mapentry.getKey());
				break;
			// Code 0 writes key=value.
			case 0:
				//append an equal sign and then append the value of the key for this modifier
				command.append(" "+mapentry.getKey()+"="+mapentry.getValue());
				break;
			// For code 5, the entry is left out entirely when its value equals the DEFAULT
			// timestamp literal.
			case 5:
				final String timestampFormatEnum = mapentry.getValue();
				//if the user has selected DEFAULT then we dont need to include it to the equation.
				if(!mapentry.getValue().equals(LUWExportDelModifierTimestampFormatEnum.DEFAULT.getLiteral())){
					command.append(" "+mapentry.getKey()+"="+timestampFormatEnum);
				}
				break;
			// Codes 6 to 8 write the key followed directly by the trimmed value, with no equals
			// sign. A single-quote value is written as four single quotes, and the tab literal is
			// written as 0x09.
			case 6:
			case 7:
			case 8:
				String value=mapentry.getValue().trim();
				final String singlequote = LUWExportDelModifierCharDelEnum.SINGLE_QUOTE.getLiteral();
				final String tab = LUWExportDelModifierColDelEnum.TAB.getLiteral();
				if(value.equals(singlequote)){
					StringBuffer s= new StringBuffer();
					value = s.append(singlequote).append(singlequote).append(singlequote).append(singlequote).toString();
				}//special case for Tab
				else if(value.equals(tab)){
					value= "0x09";  //$NON-NLS-1$
				}
				command.append(" "+mapentry.getKey()+value);
				
				// Special case for double quote
				// if we have a double quote then lets put a second. the user needs to do that too.
				final String doubleQuoteString = LUWExportDelModifierCharDelEnum.DOUBLE_QUOTE.getLiteral();
				// A double-quote value is written twice, so the key is followed by two double
				// quotes.
				if(value.equalsIgnoreCase(doubleQuoteString)){
					command.append(value);
				}
				
				break;
				
			// Any other code writes just the key.
			default:
				command.append(" "+mapentry.getKey());
				
				break;
			}
		}
		
	}
	
}
