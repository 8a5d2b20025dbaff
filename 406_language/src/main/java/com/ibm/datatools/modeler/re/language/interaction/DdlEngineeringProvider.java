/*
 * Serves as an Eclipse extension that turns a DDL script file into Database objects.
 * setInitializationData resolves the database definition from the extension's product and version
 * attributes. parse records the file name and runs reverseEngineer, which wires fresh services, a
 * DdlReverseInteraction bound to this provider, and an executive. The interaction reads the file
 * name, the database type and the option values back from this provider. The constructor creates
 * six boolean options, all true. Messages logged during each run are kept for getParserMessages.
 */
package com.ibm.datatools.modeler.re.language.interaction;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.modeler.re.language.DdlEngineeringServices;
import com.ibm.datatools.modeler.re.language.IDdlEngineeringExecutive;
import com.ibm.datatools.modeler.re.language.IDdlEngineeringServices;
import com.ibm.datatools.modeler.re.language.util.resources.ResourceLoader;

import java.util.Vector;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExecutableExtension;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.wst.rdb.internal.core.definition.DatabaseDefinition;
import org.eclipse.wst.rdb.internal.core.rte.DDLParser;
import org.eclipse.wst.rdb.internal.core.rte.EngineeringOption;
import org.eclipse.wst.rdb.internal.models.sql.schema.Database;

/**
 * The main class to implement rational data architect related interfaces to enable "Reverse Engingeering"
 * function.
 */
public class DdlEngineeringProvider implements DDLParser, IExecutableExtension {
	
	/**
	 * This is null until setInitializationData runs. getDatabaseType dereferences it, so
	 * initialization must come before parse.
	 */
	private DatabaseDefinition definition;
	private String fileName;

	public DdlEngineeringProvider() {
		super();
		init();
	}

	/**
	 * Looks up the database definition for the configured product and version.
	 */
	public void setInitializationData(IConfigurationElement config, String propertyName, Object data) throws CoreException {
		String product=config.getAttribute("product"); //$NON-NLS-1$
		String version=config.getAttribute("version"); //$NON-NLS-1$
		definition=DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(product,version);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.wst.rdb.internal.core.rte.DDLParser#parse(java.lang.String, org.eclipse.wst.rdb.internal.models.sql.schema.Database[], org.eclipse.core.runtime.IProgressMonitor)
	 */
	public Database[] parse(String fileName, Database[] existingDBs, IProgressMonitor progressMonitor) {
		// The name must be stored before reverseEngineer, because the interaction reads it back
		// through getFileName during the run.
		this.fileName = fileName;
		return reverseEngineer();
	}	

	public String[] getParserMessages() {
		// This is an empty array before the first parse. It is replaced by the interaction's log
		// after each run.
		return parserErrors ; 
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.wst.rdb.internal.core.rte.DDLParser#isIncrementalSupported()
	 */
	public boolean isIncrementalSupported() {
		return false;
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.wst.rdb.internal.core.rte.DDLParser#getOption()
	 */
	public EngineeringOption[] getOption() {	
		// copyInto fills a new array, so callers cannot change the Vector itself, though they
		// share the option objects.
		EngineeringOption[] reOptions = new EngineeringOption[options.size()] ;
		options.copyInto(reOptions)	;	
		return reOptions ;
	}
	
	/**
	 * Returns the value of the named option, or true if no such option exists.
	 */
	public boolean getOptionValue(String optionName) {		
		// The default is true, so an unknown option name counts as enabled. Names are matched with
		// case-sensitive equals, and the first match wins.
		boolean ret = true ;		
		for (int i=0 ; i<options.size(); i++) {
			EngineeringOption option = (EngineeringOption)options.get(i) ;
			if (option.getOptionName().equals(optionName)) {
				ret = option.getBoolean() ;
				break ;
			}
		}
		return ret;
	}
	
	protected byte getDatabaseType() {
		return getDatabaseType(definition);
	}
	
	protected String getFileName() {
		return fileName ;	
	}
	
	private Database[] reverseEngineer() {

		// Null SQLObjects mean every parse starts from an empty model.
		IDdlEngineeringServices services = new DdlEngineeringServices(null) ; 

		IDdlReverseInteraction interaction = new DdlReverseInteraction(this) ;
		((DdlReverseInteraction)interaction).setDdlScriptBuilderClientID(0);

		IDdlEngineeringExecutive executive = services.createDdlReverseEngineeringExecutive(interaction);

		Database[] dbs = null ;
      // execute returns null when parsing failed, and that null is passed straight back to the
      // caller of parse.
      dbs = executive.execute() ;
		
		// The log is read even after a failure, so errors reported before it are still available.
		parserErrors = interaction.getLogMessages();
		return dbs ;
	}
	
	private void init() {
		initializeReverseEngineeringOption();
	}
	private void initializeReverseEngineeringOption () {
		// A new Vector is built each time. The loop with its switch adds the six options in a
		// fixed order, cases 0 to 5, each defaulting to true.
		options = new Vector() ;
		  
		for (int i=0; i<6; i++) {
			switch (i) {
				case 0 : 	
					EngineeringOption option = new 	EngineeringOption(ResourceLoader.GENERATE_FULLY_QUALIFIED_NAME, 		ResourceLoader.GENERATE_FULLY_QUALIFIED_NAME_DES, 	true) ;									
					options.addElement(option); 
					break ;
				case 1 : 	
					option = new 	EngineeringOption(ResourceLoader.GENERATE_QUOTED_IDENTIFIER, 		ResourceLoader.GENERATE_QUOTED_IDENTIFIER_DES, 	true) ;									
					options.addElement(option); 
					break ;
				case 2 : 	
					option = new 	EngineeringOption(ResourceLoader.INCLUDE_INDEX, 		ResourceLoader.INCLUDE_INDEX_DES, 	true) ;									
					options.addElement(option);
					break ; 		
				case 3 : 	
					option = new 	EngineeringOption(ResourceLoader.INCLUDE_TIGGER, 		ResourceLoader.INCLUDE_TIGGER_DES, 	true) ;									
					options.addElement(option);
					break ; 		
				case 4 : 	
					option = new 	EngineeringOption(ResourceLoader.INCLUDE_STOREDPROCEDURE, 		ResourceLoader.INCLUDE_STOREDPROCEDURE_DES, 	true) ;									
					options.addElement(option);
					break ; 		
				case 5 : 	
					option = new 	EngineeringOption(ResourceLoader.INCLUDE_VIEW, 		ResourceLoader.INCLUDE_VIEW_DES, 	true) ;									
					options.addElement(option);
					break ; 		
			}
		}
	}
  
/**
 * Return the database definition type value given the database definition.
 *
 */
  static byte getDatabaseType(DatabaseDefinition definition) {
    // 4 is the result for any product string not matched below, and for unlisted versions of the
    // first product.
    byte databaseType = 4 ;
	
    String product = definition.getProduct() ;
    String version = definition.getVersion() ;
	
    // Products and versions are compared with exact, case-sensitive equals, except where
    // startsWith is used.
    if (product.equals("DB2 UDB")) {
      if (version.equals("5.2")) databaseType = 1 ;
      else if (version.equals("6.1")) databaseType = 2 ;
      else if (version.equals("7.0")) databaseType = 3 ;
      else if (version.equals("V8.1") || version.equals("V8.2")) {
	    databaseType = 4 ;
	  }  
    } else if (product.equals("DB2 UDB iSeries")) {
      // Both branches give 8, so this product maps to 8 whatever its version.
      if (version.startsWith("V5")) databaseType = 8 ;
	  else databaseType = 8 ;
    } else if (product.equals("DB2 UDB zSeries")) {
	  // These are separate ifs rather than an else-chain. A version matching none of them keeps
	  // the default 4.
	  if (version.equals("5")) databaseType = 5 ;
      if (version.equals("6")) databaseType = 6 ;
	  if (version.equals("V7") || version.startsWith("V8")) databaseType = 7 ;
    } else if (product.equals("SQL Server")) {
      if (version.equals("6.5")) databaseType = 9 ;
      else if (version.equals("7.0")) databaseType = 10 ;
      else if (version.equals("2000")) databaseType = 11 ;
	  else if (version.equals("2005")) databaseType = 11 ;
	  else databaseType = 11 ;
    } else if (product.equals("Oracle")) {
      // Unlisted versions of this product fall into the final else and get 15.
      if (version.equals("7.3")) databaseType = 12 ;
      else if (version.equals("8")) databaseType = 13 ;
      else if (version.equals("9")) databaseType = 14 ;
	  else if (version.equals("10")) databaseType = 15 ;
      else databaseType = 15 ;
    } else if (product.equals("Sybase")) {
      if (version.equals("12.x")) databaseType = 16 ;
	  else databaseType = 16 ;
    }
	  
	  return databaseType ;
	  
	}
	
  /**
   * This is filled once by the constructor and is read by getOption and getOptionValue.
   */
  private Vector options ;
  private String[] parserErrors = new String[0];
 }
