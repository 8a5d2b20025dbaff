package com.ibm.datatools.modeler.re.language.interaction;

import com.ibm.datatools.modeler.common.transitory.graph.models.data.IDataModel;
import com.ibm.datatools.modeler.re.language.IDdlEngineeringServices;
import com.ibm.datatools.modeler.re.language.parser.ParseException;
import com.ibm.datatools.modeler.re.language.parser.ddl.IDdlParserInteraction;
import com.ibm.datatools.modeler.re.language.util.resources.ResourceLoader;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;

/**
 * The concrete implementation of the DDL parser Interaction. This type encapsulates the engineering services out of which it was constructed, 
 * the data source script from which it was constructed, and the object descriptor
 * of the current engineering source for the operation for which it is constructed.
 * The latter information, however, is transitory to the operation to which it
 * soley applies during its construction and subsequent called to the parser.
 * <p>
 *
 * @see     IDdlParserInteraction
 */
public class DdlParserInteraction implements IDdlParserInteraction {
	/**
	 * Create an object interaction that initializes all providers it which uses by means of the provided engineering services.
	 */
	public DdlParserInteraction(IDdlEngineeringServices service, IDdlReverseInteraction interaction) {
		super();
		this.service = service;
		this.interaction = interaction ;
		this.script = interaction.getDataSource(); 
		try {
			// An open failure is swallowed and leaves the reader null; close then catches the
			// resulting exception.
			reader = new BufferedReader(new InputStreamReader(new FileInputStream(script)));					
		} catch (Exception e) {
		}
	}
	
	public IDdlReverseInteraction getReverseEngineeringInteraction() {
		return interaction;
	}
	
	/**
	 * Return the byte to define the type of driver to construct.
	 */
	public byte getDatabaseType() {
		return interaction.getDatabaseType();
	}

	/**
	 * Return the current data model to store this source parse result.  In this case, it is the same data model as the reverse engineering one.
	 */
	public IDataModel getDataModel() {
		return service.getDataModel();
	}
	/**
	 * Update the monitor with current progress, it defined in the interface
	 * IDdlParserInteraction
	 */
	public void updateStatus(int percentComplete) {
		interaction.updateWithMessage(percentComplete, ResourceLoader.LTS_PARSING_DDL);
	}
	
	/**
	 * Errors are logged with surrounding newlines and true is always returned to the parser.
	 */
	public boolean parseError(ParseException exception) {
		String msg = exception.getLocalizedMessage();
		interaction.writeLogMessage("\n" + msg + "\n"); 
		return true;
	}
	
	public boolean parseError(String errorMessage) {
		interaction.writeLogMessage("\n" + errorMessage + "\n"); 
		return true;
	}	
	
	/**
	 * Message IDs are ignored; only parse errors reach the log.
	 */
	public void logMessage(String messageID, String[] params) {
		
	}

	
	public void close() {
		try {
			 reader.close() ;
		} catch (Exception e) {}
	}
	
	/**
	 * Reads forward from the last requested line; a line at or before it reads nothing and returns
	 * the previous line. Asking for 3 then 5 reads two more lines.
	 */
	private String getLine(int line) {
		try {
			for(int i=0; i<line-previousLine;i++) {
				buf = reader.readLine();
			}
		} catch (Exception e) {			
		}
		// Advanced even when reading failed, so the next call counts from the requested line.
		previousLine = line;
		return buf;
	}
	
	private BufferedReader reader = null;
	private String buf = "";
	private int previousLine=0;
	private String script;
	private IDdlEngineeringServices service;
	private IDdlReverseInteraction interaction ;
}
