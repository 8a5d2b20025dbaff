/*
 * Holds the export options chosen on the task-assistant pages as ready-made clause strings and
 * assembles one EXPORT command from them. Each setter stores its clause, most with a leading space
 * and keyword, and calls updated(). File-type modifiers are kept in three lists, one per format,
 * and modifyBy is rebuilt from the list that matches the current format. generateCommands builds
 * the column list, blanks empty clauses and joins everything into one string.
 * generateChangeCommands wraps each string in an LuwExportChgCommandV9.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.exportTable;

import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.util.model.ModelHelper;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.changecmd.db2.luw.fe.v9.LuwExportChgCommandV9;
import com.ibm.db.models.db2.luw.LUWColumn;
import com.ibm.dbtools.changecmd.ChangeCommand;
import com.ibm.dbtools.cme.sql.internal.util.ModelPrimitives;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;

public class ExportTableTAInput extends TaskAssistantInput {
	
	/**
     * This is the Editor Input class for Export Table.  It holds
     * the options set on the Task Assistant pages and builds
     * the EXPORT command from them.
     */
	
	public final static String delimited = "del";
	/**
	 * Format keys compared with format and with the flag given to setModifyBy; "wsf" is a third
	 * key used as a literal.
	 */
	public final static String ixf = "ixf";
	/**
	 * Clause fields: an empty string means the clause is left out of the command.
	 */
	private String outputfileLoc = ""; //$NON-NLS-1$
    private String fileFormat = ""; //$NON-NLS-1$
	private String message = ""; //$NON-NLS-1$
	private String sql = ""; //$NON-NLS-1$
	private String modifyBy = "";
	private String lobPath = "";
	private String lobBase = "";
	private String xmlPath = "";
	private String xmlBase = "";
	private String xds = "";
	private String codepage = "";
	
	/**
	 * One list of modifier items per format; only the list for the current format feeds modifyBy.
	 */
	private final ArrayList<String> modifyItems = new ArrayList<String>();
	private final ArrayList<String> wsfItems = new ArrayList<String>();
	private final ArrayList<String> ixfItems = new ArrayList<String>();
	
	private String format = "";
	
    /**
     * SWT table whose checked rows pick the columns; null means every column is exported.
     */
    private Table m_table;
	private org.eclipse.datatools.modelbase.sql.tables.Table table;
	private String colName;
	/**
	 * mh provides the server version check that setMessage uses.
	 */
	private ModelHelper mh = new ModelHelper(cp);

	public ExportTableTAInput(Object selectedObj, String contrib_id)	{ 					
		super(selectedObj, contrib_id);	
		inputItems.put("mediaType", "File System");
		this.taName = IAManager.ExportTAName;

		// The selection must be a model Table, or this cast throws.
		table = (org.eclipse.datatools.modelbase.sql.tables.Table) selectedObj;
        String query = "";
        // Each schema and table name goes through delimitedIdentifier before being joined with a
        // dot.
        query = "SELECT * FROM " + ModelPrimitives.delimitedIdentifier(table.getSchema().getName()) + "." + ModelPrimitives.delimitedIdentifier(table.getName());
        this.setSQL(query);
        //setting the default values
        this.setFileFormat(" OF DEL");
        // Setting the format also rebuilds modifyBy, so it starts as the bare " MODIFIED BY "
        // keyword.
        this.setFormat(delimited);
	}
	
    public void setFormat(String format){
        this.format = format;
        reconstructModifyBy();
        updated();
    }
    
    public String getFormat(){
        return this.format;
    }
    
    public void setOutputFileLoc(String loc){
        this.outputfileLoc = loc;
        updated();
    }
    
    public String getOutputFileLoc(){
        return this.outputfileLoc;
    }
    
    public void setFileFormat(String format){
        this.fileFormat = format;
        updated();
    }
    
    public String getFileFormat(){
        return this.fileFormat;
    }
    
	public void setMessage(String msg){
		// An empty msg clears the clause; a null msg throws here.
		if(msg.isEmpty()){
			this.message="";
		} else {
			// When a database is attached and its version is greater than V8.2, messages go to the
			// server and msg is ignored; otherwise, for example, msg out.msg gives  MESSAGES
			// "out.msg".
			if (db != null && mh.versionGreaterThan("V8.2")) {
				this.message=" MESSAGES ON SERVER ";
			} else {
				this.message=" MESSAGES \"" + msg + "\"";
			}
		}
		updated();
	}
	
	public String getMessage() {
		return this.message;
	}

	public void setSQL(String sql){
		this.sql=sql;
		updated();
	}
	
	public String getSQL  (){
		return this.sql;
	}
	
	public void setModifyBy(String modify, String flag){
		// For the delimited format, an option of the same kind is removed first, so the new value
		// replaces it rather than adding a second one.
		if(!modifyItems.contains(modify) && flag.equals(delimited)){
			removeExistingOption(modifyItems, modify);
			
			modifyItems.add(modify);
		}
		if(!wsfItems.contains(modify) && flag.equals("wsf")){
			wsfItems.add(modify);
		}
		if(!ixfItems.contains(modify) && flag.equals(ixf)){
			ixfItems.add(modify);
		}
		 
		// modifyBy is rebuilt after every add, but it only reflects the list for the current
		// format.
		reconstructModifyBy();
		
		updated();
	}
	
	// Removes an already selected option of the same kind, so the new one replaces it
	private void removeExistingOption(ArrayList<String> existingItems, String newItem)
	{
		// Iterates over an array copy so items can be removed from the list during the loop
		// without a ConcurrentModificationException.
		String[] items = existingItems.toArray(new String[existingItems.size()]);
		String compString = newItem;									
		int endIndex = newItem.length() - 1;
		// The compared prefix ends before the first '=' (or, failing that, the first '[');
		// otherwise it is the item minus its last character. Example: new item abc=1 gives prefix
		// abc, which removes an existing abc=2.
		if (newItem.indexOf("=") != -1) {
			endIndex = newItem.indexOf("="); //$NON-NLS-1$
		}
		else if (newItem.indexOf("[") != -1) {
			endIndex = newItem.indexOf("["); //$NON-NLS-1$
		}
		
		compString = newItem.substring(0, endIndex);
		
		for (String s : items) {
			if (s.startsWith(compString)) {
				existingItems.remove(s);
			}
		}
	}
	
	public String getModifyBy(){
		return this.modifyBy;
	}
	
	public void setLOBPath(String lobPath){
		if(lobPath==null || lobPath.isEmpty()){
			this.lobPath="";
		} else {
		// A comma-separated list is quoted item by item: a, b becomes  LOBS TO "a", "b".
		this.lobPath=" LOBS TO " + "\""+lobPath.replaceAll(", ", "\", \"")+"\"";   //$NON-NLS-1$ //$NON-NLS-2$
		}
		updated();
	}
	
	public String getLOBPath(){
		return this.lobPath;
	}
	
	public void setLOBBaseName(String lobBase){
		if(lobBase==null || lobBase.isEmpty()){
			this.lobBase="";
		} else {
		this.lobBase=" LOBFILE "+"\""+lobBase.replaceAll(", ", "\", \"")+"\"";  //$NON-NLS-1$ //$NON-NLS-2$
		}
		updated();
	}
	
	public String getLobBaseName() {
		return this.lobBase;
	}
	
	public void setXMLPath(String xmlPath){
		if(xmlPath==null || xmlPath.isEmpty()){
			this.xmlPath="";
		} else {
		this.xmlPath=" XML TO " + "\""+xmlPath.replaceAll(", ", "\", \"")+"\"";  //$NON-NLS-1$ //$NON-NLS-2$
		}
		updated();
	}
	
	public String getXMLPath() {
		return this.xmlPath;
	}
	
	public void setXMLBase(String xmlBase){
		if(xmlBase==null || xmlBase.isEmpty()){
			this.xmlBase="";
		} else {
		this.xmlBase=" XMLFILE "+"\""+xmlBase.replaceAll(", ", "\", \"")+"\"";  //$NON-NLS-1$ //$NON-NLS-2$
		}
		updated();
	}
	
	public String getXMLBase() {
		return this.xmlBase;
	}
	
	/**
	 * xds and codepage are stored as given, with no keyword added; generateCommands adds CODEPAGE=
	 * itself.
	 */
	public void setXDS(String xds){
		this.xds=xds;
		updated();
	}
	
	public String getXDS(){
		return this.xds;
	}
	
	public void setCodePage(String codepage){
		this.codepage=codepage;
		updated();
	}
	
	public String getCodePage(){
		return this.codepage;
	}
	
	public void setColTable(Table table)
	{
		m_table = table;
		updated();
	}
	
	public Table getColTable()
	{
		return m_table;
	}
	
	public void appendColName(String colName)
	{
		// Appends to the current value, so generateMapping resets colName to "" before it starts.
		this.colName += colName;
	}
	
	private void generateMapping()
	{
		// Row i of the column table is matched to model column i, so the table needs at least as
		// many rows as the model has columns.
		Object[] colArray = table.getColumns().toArray();
		
		colName = "";
		int itemsChecked = 0;
			for(int i = 0; i<colArray.length; i++)
			{
				// without a column table all columns are exported
				if (m_table == null) {
					// With no column table, every name is joined with ", "; for columns A, B and C
					// this gives A, B, C.
					appendColName(((LUWColumn)(colArray[i])).getName());	
					if (i != colArray.length - 1)
						appendColName(", ");
				}
				else {
					TableItem item = m_table.getItem(i);
					// With a column table, the first cell of each checked row is joined with ","
					// and no space; if only B and C are checked this gives B,C.
					if (item.getChecked()) {
						itemsChecked++;
						
						if (itemsChecked == 1)
							appendColName(item.getText(0));
						else
							appendColName("," + item.getText(0));
					}
				}
			
		}
		
	}
	
	/**
	 * Rebuilds modifyBy from the delimited list alone after the removal.
	 */
	public void removeModifyItem(String item){
		modifyItems.remove(item);
		resetModify();
		for(int i=0;i<modifyItems.size();i++){
			String thing = modifyItems.get(i).toString();
			modifyBy+=thing+" ";
		}
		updated();
	}
	
	/**
	 * Rebuilds modifyBy from the wsf list alone.
	 */
	public void removeWSFItem(String item){
		wsfItems.remove(item);
		resetModify();
		for(int i=0;i<wsfItems.size();i++){
			String thing = wsfItems.get(i).toString();
			modifyBy+=thing+" ";
		}
		updated();
	}
	
	/**
	 * Rebuilds modifyBy from the ixf list alone.
	 */
	public void removeIXFItem(String item){
		ixfItems.remove(item);
		resetModify();
		for(int i=0;i<ixfItems.size();i++){
			String thing = ixfItems.get(i).toString();
			modifyBy+=thing+" ";
		}
		updated();
	}
	
	public void removeCombo(String combo){
		// Removes every item that contains combo; i-- moves the index back so the element shifted
		// into the freed slot is checked too.
		for(int i = 0; i < modifyItems.size(); i++){
			if(modifyItems.get(i).toString().contains(combo)){
				modifyItems.remove(i);
				i--;
			}
		}
		resetModify();
		for(int i=0;i<modifyItems.size();i++){
			String thing = modifyItems.get(i).toString();
			modifyBy+=thing+" ";
		}
		updated();
	}
	
	/**
	 * At most one branch matches; for any other format value modifyBy is left as it was.
	 */
	private void reconstructModifyBy() {
		if (format.equals(delimited)) {
			resetModify();
			for (int i = 0; i < modifyItems.size(); i++) {
				String item = modifyItems.get(i).toString();
				modifyBy += item + " ";
			}
		}
		if (format.equals("wsf")) {
			resetModify();
			for (int i = 0; i < wsfItems.size(); i++) {
				String item = wsfItems.get(i).toString();
				modifyBy += item + " ";
			}
		}
		if (format.equals(ixf)) {
			resetModify();
			for (int i = 0; i < ixfItems.size(); i++) {
				String item = ixfItems.get(i).toString();
				modifyBy += item + " ";
			}
		}
		updated();
	}
	
	private void resetModify(){
		// The bare keyword means no modifiers; generateCommands blanks exactly this value.
		modifyBy = " MODIFIED BY ";
	}
	
	public void resetMessage(){
		this.message="";
		updated();
	}
    
	/**
     * Valid once an output file location is set.
     */
	public boolean isValid () {
		
	    boolean valid = false;
	    // Only the output file location is checked; every other option may stay empty.
	    if (!(outputfileLoc.isEmpty()))
        {
		    valid = true;
        }
	    return valid;
	}
	
    /**
     * Returns one change command per generated string, so the list is empty when generateCommands
     * produces none.
     */
    public List<ChangeCommand> generateChangeCommands() {

        List<ChangeCommand> changeCommands = null;

        String[] stringCommands = this.generateCommands();
                
        changeCommands = new ArrayList<ChangeCommand>();

        for (int i=0; i<stringCommands.length; i++) {
            changeCommands.add(new LuwExportChgCommandV9(stringCommands[i]));
           
        }

        return changeCommands;
    }
	
	public String[] generateCommands() 
	{
	    String command = null;
	    // Runs on every call, so the column list follows the current check states.
	    generateMapping();
	    if (selectedObj instanceof org.eclipse.datatools.modelbase.sql.tables.Table) {
	    	
	    		// These blanking steps overwrite the fields themselves, not copies.
	    		if(modifyBy.equals(" MODIFIED BY "))
	    			modifyBy="";
	    		if(lobBase.equals(" LOBFILE \"\""))
	    			lobBase="";
	    		if(lobPath.equals(" LOBS TO "))
	    			lobPath="";
	    		if(xmlPath.equals(" XML TO "))
	    			xmlPath="";
	    		if(xmlBase.equals(" XMLFILE \"\""))
	    			xmlBase="";
	    		
	    		String code = "CODEPAGE=";
	    		
	    		if(codepage.isEmpty())				//if the codepage is empty then don't need to input the codepage=.
	    			code="";
	    		// A codepage needs the MODIFIED BY keyword in front of it, so for delimited output
	    		// with no other modifiers it is added back; codepage 1208 then gives  MODIFIED BY
	    		// CODEPAGE=1208.
	    		if(!codepage.isEmpty()){
	    			if(modifyBy.isEmpty() && format.equals(delimited)){	//if the modifyBy is empty then it needs to have the modify by added
	    				modifyBy=" MODIFIED BY ";
	    			}
	    		}
	    		
	    		
	    		// The non-delimited form leaves out the codepage and adds the column list in
	    		// Method N( ... ); the delimited form adds the codepage and has no column list.
	    		if(!format.equals(delimited))	//if the file isn't delimited, the codepage is not used
	    			command = "EXPORT TO " +   //$NON-NLS-1$  
		                "\"" + outputfileLoc + "\"" + 
		                fileFormat +  
		                " " +
	                    lobPath + 
	                    lobBase +
	                    xmlPath +
	                    xmlBase +
		            	modifyBy + 
		            	xds  +
		            	"Method N( " +
		            	colName+
		            	" ) " +
		            	message + 
	                    " " +  
	                    sql; 
	    		else
	    			command = "EXPORT TO " +   //$NON-NLS-1$  
	                	"\"" + outputfileLoc + "\"" +  
	                    fileFormat +  
	                    " " +
	                    lobPath + 
	                    lobBase +
	                    xmlPath +
	                    xmlBase+
	                    modifyBy + 
	                    code +
	                    codepage +
	                    xds  +
	                    message + 
	                    " " +  
	                    sql; 

		} 
	
		//return the pre-populated commands
        String[] commands = (String[])null;
        // One command when the selection is a model Table; otherwise an empty array.
        if(command != null){
            commands = new String[1];
            commands[0] = command;
        }else{
            commands = new String[0];        
        }
        return commands;
   
	}
	
    
	public static String copyright() {
		return "Licensed Materials - Property of IBM 5724-X85 " +
				        "© Copyright IBM Corp. 2005, 2010. All Rights Reserved. " +
				        "US Government Users Restricted Rights - Use, duplication or " +
				        "disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$					        
	}					
	
	/**
	 * Tooltip text is the export title followed by the input's name.
	 */
	public String getToolTipText() {
		
        return IAManager.Export_Table_TITLE + " " + getName(); //$NON-NLS-1$
	}

}
