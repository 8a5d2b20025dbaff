package com.ibm.datatools.sqlj.customize.script;

import com.ibm.datatools.sqlj.customize.DatabaseData;
import com.ibm.datatools.sqlj.customize.PackageData;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Command-line entry point that customizes or binds SQLJ packages from a saved configuration.
 */
public class DB2SQLJCustomize {
	
	private static ResourceBundle _bundle;

	/**
	 * args[0] is the configuration XML file and is required. An optional args[1] is a
	 * comma-separated list of target package names. Any failure to read or parse the file prints a
	 * stack trace and exits without doing any work.
	 */
	public static void main(String[] args) {
		
		CustomizeConfigurationInfo configInfo = null;
		
		if (args.length < 1)	{
			System.out.println(getString("DB2SQLJCustomize_NoConfigFile")); //$NON-NLS-1$
			return;
		}
		
		String configFilePath = args[0];
		File configFile = new File(configFilePath);
		String targets = null;
		
		if (args.length==2){
			targets = args[1];
		}
		
			FileInputStream in = null;
			try {
				in = new FileInputStream(configFile);
				configInfo = createInfoFromXML(in);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				return;
			} catch (ParserConfigurationException e) {
				e.printStackTrace();
				return;
			} catch (IOException e) {
				e.printStackTrace();
				return;
			} catch (SAXException e) {
				e.printStackTrace();
				return;
			} catch (Exception e) {
				e.printStackTrace();
				return;
			} finally {
				if (in != null) {
					try {
						in.close();
					} catch (IOException e) {
						// nothing more to do
					}
				}
			}
		
			try {
				
				String command = null;
				// Targets and command come from the configuration only when no targets argument is
				// given. An explicit targets argument always forces "customize" and ignores the
				// stored command.
				if (targets == null)
				{
					targets = configInfo.getStringAttribute("com.ibm.datatools.sqlj.ATTR_CUSTOMIZE_TARGET",null); //$NON-NLS-1$
					
					command = configInfo.getStringAttribute("com.ibm.datatools.sqlj.ATTR_CUSTOMIZE_COMMAND",null); //$NON-NLS-1$
				}
				else
				{
					command="customize";
				}
				
				
				List flatPkgs= configInfo.getListAttribute("com.ibm.datatools.sqlj.ATTR_CUSTOMIZE_PACKAGES",new ArrayList()); //$NON-NLS-1$
				ArrayList pkgs = new ArrayList();
				for (int i = 0;i<flatPkgs.size();i++)
				{
					pkgs.add(new PackageData((String) flatPkgs.get(i)));
				}
				
				
				
				List flatDbs= configInfo.getListAttribute("com.ibm.datatools.sqlj.sATTR_CUSTOMIZE_DATABASES",null); //$NON-NLS-1$
				ArrayList databases = new ArrayList();
				for (int i = 0;i<flatDbs.size();i++)
				{
					databases.add(new DatabaseData((String) flatDbs.get(i)));
				}
			
				String optionsString = configInfo.getStringAttribute("com.ibm.datatools.sqlj.ATTR_CUSTOMIZE_PROJECT_OPTIONS",""); //$NON-NLS-1$
				
				// Options are split on spaces, and double quotes group words. See parseStringList.
				String[] options = parseStringList(optionsString," \"");
				
				String longpkgnameSetting = configInfo.getStringAttribute("com.ibm.datatools.sqlj.ATTR_CUSTOMIZE_LONGPKGNAME",null); //$NON-NLS-1$
				String projIsolation = configInfo.getStringAttribute("com.ibm.datatools.sqlj.ATTR_CUSTOMIZE_ISOLATION",""); //$NON-NLS-1$
				boolean longpkgname;
				// Only the exact, case-sensitive string "true" turns this on.
				if (longpkgnameSetting != null && longpkgnameSetting.equals("true")) //$NON-NLS-1$
				{
					longpkgname = true;
				}
				else
				{
					longpkgname = false;
				}
				
				if (command.equals("customize")) //$NON-NLS-1$
				{
					customizeAll(pkgs,databases,parseRunTargets(targets),options,longpkgname,projIsolation);
				}
				else
				{
					bindAll(pkgs,databases,parseRunTargets(targets),options,projIsolation);
				}
				
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		
	
	}
	
	
	/**
	 * Runs the customize tool on all the package data
	 *  
	 * @param pkgs			- all package data
	 * @param databases		- all database data
	 * @param targets		- which packages to customize
	 * @param options		- the project options, they get appended to the package options
	 */
	protected static void customizeAll(ArrayList pkgs,ArrayList databases,String [] targets,String[] options,boolean longpkgname,String projIsolation)
	{
		CustomizeDirectCommand customize = null;
		try {
			customize = new CustomizeDirectCommand();
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
		
		String [] args = (String[]) null;
		

		boolean selected = false;
		
		for (int i = 0; i < pkgs.size();i++)
		{
			PackageData pkgData = (PackageData) pkgs.get(i);
			
			// check if the package is in the list of selected ones
			selected = false;
			String pkgName = pkgData.getPkgName();
			String pkgIsolation = pkgData.getIsolation();
			
			for (int j = 0; j < targets.length;j++)
			{
				if (pkgName.equals(targets[j]))
				{
					selected = true;
					break;
				}
			}
			
			// only once we have a selected package do we need to:
			//	   (1) add all the global options -->we can already concatenate the 2 lots of options
			//		(2) add profiles the package depends on
			
			if (selected)
			{
			
				String selectedPkg = getString("DB2SQLJCustomize_selected"); //$NON-NLS-1$
				System.out.println(selectedPkg+pkgName);
				
				
				String[] pkgOptions = parseStringList(pkgData.getOptions()," \"");
		
				
				// find the corresponding database data
				DatabaseData dbData = findDatabaseData(pkgData.getDatabase(),databases);
				
				if (dbData != null)
				{
				
					ArrayList argList = new ArrayList();
					
					argList.add("-url"); //$NON-NLS-1$
					argList.add(dbData.getUrl());
					
					argList.add("-user"); //$NON-NLS-1$
					argList.add(dbData.getUser());
					
					argList.add("-password"); //$NON-NLS-1$
					argList.add(dbData.getPwd());
					
					// ISOLATION LEVEL is usually specified as part of the bindoptions.
					// If it's not, we set it here; by default we set it to the value of the
					// project level isolation level.
					// If it's set to "ALL" then we don't want to bind against a specific isolation
					// level; in that case we have to set rootpkgname...
					if (pkgIsolation.equals("")) //$NON-NLS-1$
					{
						pkgIsolation = projIsolation;
					}
					if (pkgIsolation.length() == 0 || pkgIsolation.equals("ALL")) //$NON-NLS-1$
					{
						argList.add("-rootpkgname"); //$NON-NLS-1$
					}
					else
					{
						argList.add("-bindoptions"); //$NON-NLS-1$
						argList.add("ISOLATION "+pkgIsolation); //$NON-NLS-1$
						
						argList.add("-singlepkgname"); //$NON-NLS-1$
					}
					
					argList.add(pkgName); //package name
					
					if (longpkgname)
					{
						argList.add("-longpkgname");	//$NON-NLS-1$
					}
					
					// add the other options
					for (int j = 0; j < options.length;j++)
					{
						argList.add(options[j]);
					}
					
					for (int j = 0; j < pkgOptions.length;j++)
					{
						argList.add(pkgOptions[j]);
					}
					
					// mergeBindOptions moves a merged -bindoptions pair to the end of the list. It
					// runs before the profiles are added so the profiles stay the trailing
					// arguments.
					mergeBindOptions(argList);
									
					// add the profiles -- since it's a list, we can use the iterator 
					List profiles = pkgData.getProfiles();
					
					Iterator iter = profiles.iterator();
					while (iter.hasNext()){
						argList.add(iter.next());
					}
		
					
					args = (String[]) argList.toArray(new String[argList.size()]);
					
					
					try {
						customize.customizePackage(args);
					} catch (Exception e1) {
						e1.printStackTrace();
					}
	
				}
				else{
					String dbMsg = getString("DB2SQLJCustomize_dbNotFound",new Object[] {pkgData.getDatabase()}); //$NON-NLS-1$
					System.out.println(dbMsg);
				}
			}
		
			
		}
	}
	
	
	/**
	 * Runs the bind tool on all the package data
	 *  
	 * @param pkgs			- all package data
	 * @param databases		- all database data
	 * @param targets		- which packages to bind
	 * @param options		- the project options, they get appended to the package options
	 * @param projIsolation - the isolation level applies to all packages in a project, specified during integration config
	 * 							- if it is null or blank, no isolation should be specified
	 */
	
	protected static void bindAll(ArrayList pkgs,ArrayList databases,String [] targets,String[] options,String projIsolation)
	{
		BindDirectCommand bind = null;
		try {
			bind = new BindDirectCommand();
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
	
		String [] args = (String[]) null;
		
		boolean selected = false;
		
		for (int i = 0; i < pkgs.size();i++)
		{
			PackageData pkgData = (PackageData) pkgs.get(i);
			
			// check if the package is in the list of selected ones
			selected = false;
			String pkgName = pkgData.getPkgName();
			String pkgIsolation = pkgData.getIsolation();
			
			for (int j = 0; j < targets.length;j++)
			{
				if (pkgName.equals(targets[j]))
				{
					selected = true;
					break;
				}
			}
			
			// only once we have a selected package do we need to:
			//	   (1) add all the global options -->we can already concatenate the 2 lots of options
			//		(2) add profiles the package depends on
			
			if (selected)
			{
			
				String selectedPkg = getString("DB2SQLJCustomize_selected"); //$NON-NLS-1$
				System.out.println(selectedPkg+pkgName);
				
				
				String[] pkgOptions = parseStringList(pkgData.getOptions()," \"");
				
				// find the corresponding database data
				DatabaseData dbData = findDatabaseData(pkgData.getDatabase(),databases);
				
				if (dbData != null)
				{
				
					ArrayList argList = new ArrayList();
					
					argList.add("-url");  //$NON-NLS-1$
					argList.add(dbData.getUrl());
					
					argList.add("-user"); //$NON-NLS-1$
					argList.add(dbData.getUser());
					
					argList.add("-password"); //$NON-NLS-1$
					argList.add(dbData.getPwd());
					
					// ISOLATION LEVEL is usually specified as part of the bindoptions
					// If it's not, we set it here
					// If the isolation level has not been set at the package level, set it at
					// the project level
					if (pkgIsolation.equals("")) //$NON-NLS-1$
					{
						pkgIsolation = projIsolation;
					}
					if (pkgIsolation.length() != 0 && !pkgIsolation.equals("ALL")) //$NON-NLS-1$
					{
						argList.add("-bindoptions");	 //$NON-NLS-1$
						argList.add("ISOLATION "+pkgIsolation); //$NON-NLS-1$
					}
					
					
					
					// add the other options
					for (int j = 0; j < options.length;j++)
					{
						argList.add(options[j]);
					}
					
					for (int j = 0; j < pkgOptions.length;j++)
					{
						argList.add(pkgOptions[j]);
					}
					
					mergeBindOptions(argList);
				
					
					// add the profiles -- since it's a list, we can use the iterator 
					List profiles = pkgData.getProfiles();
					
					Iterator iter = profiles.iterator();
					while (iter.hasNext()){
						argList.add(iter.next());
					}

					
					args = (String[]) argList.toArray(new String[argList.size()]);
					
					try {
						bind.bindPackage(args);
					} catch (Exception e1) {
						e1.printStackTrace();
					}
					
				}
				else{
					String dbMsg = getString("DB2SQLJCustomize_dbNotFound",new Object[] {pkgData.getDatabase()}); //$NON-NLS-1$
					System.out.println(dbMsg);
				}
			}
		}
	}
	
	
	
	/**
	 * Initializes the execution config data from a XML file that specifies it. The XML format
	 * is the same as if saving the attributes into the launch configuration.
	 * 
	 * @return				CustomizeConfigurationInfo - the info that could be read from the configuration
	 * @param stream
	 * @throws ParserConfigurationException
	 * @throws IOException
	 * @throws SAXException
	 * @throws Exception
	 */
	protected static CustomizeConfigurationInfo createInfoFromXML(InputStream stream)throws ParserConfigurationException, IOException, SAXException, Exception {
		Element root = null;
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// do not resolve external entities or DTDs
		factory.setFeature("http://xml.org/sax/features/external-general-entities", false); //$NON-NLS-1$
		factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false); //$NON-NLS-1$
		factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false); //$NON-NLS-1$
		factory.setXIncludeAware(false);
		factory.setExpandEntityReferences(false);
		DocumentBuilder parser = factory.newDocumentBuilder();
		root = parser.parse(new InputSource(stream)).getDocumentElement();
		CustomizeConfigurationInfo info = new CustomizeConfigurationInfo();
		info.initializeFromXML(root);
		return info;
	}
	
	
	/**
	 * Converts a String (with delimiters) into a String[]
	 * 
	 * @param 		attibuteValue
	 * @return		String[] - an array of the values from the String attributeValue
	 */
	
	public static String[] parseRunTargets(String attibuteValue){
		String delim = ","; //$NON-NLS-1$
		if (attibuteValue == null)
		{
			return new String[0];
		}
		
		StringTokenizer tokenizer = new StringTokenizer(attibuteValue,delim);
		
		String [] results = new String[tokenizer.countTokens()];
		for (int i=0; i < results.length; i++)
		{
			results[i]=tokenizer.nextToken();
		}
		
		return results;
	}
	
	
	
	/**
	 * Finds the database data for the given database name	
	 * 
	 * @param		dbName - the name of the database, which should appear in the database array
	 * @param		databases - an array of all the database data
	 * @return		DatabaseData - the matching DatabaseData, or null if there is no matching DatabaseData
	 */
	protected static DatabaseData findDatabaseData(String dbName,ArrayList databases)
	{
		// Returns the first entry whose name matches exactly, or null when there is none.
		for (int i = 0; i < databases.size(); i++)
		{
			DatabaseData dbData = (DatabaseData) databases.get(i);
			if (dbData.getName().equals(dbName))
			{
				return dbData;
			}
		}
		
		return null;
	}
	
	/**
	 * 
	 * @param attibuteValue
	 * @param delim			- like the separator/space for unix
	 * @return				String[] - an array of strings split from the attribute value
	 */
	protected static String[] parseStringList(String attibuteValue,String delim)
	{
		if(attibuteValue==null) {
			return new String[0];
		}
		StringTokenizer tokenizer = new StringTokenizer(attibuteValue,delim,true);	
		
		ArrayList results = new ArrayList();
		while (tokenizer.hasMoreTokens()) 
		{
			String token = tokenizer.nextToken();
			if (token.equals("\"")) { //$NON-NLS-1$
				StringBuffer tempString = new StringBuffer();
				token = tokenizer.nextToken();
				while (!token.equals("\"")) //$NON-NLS-1$
				{
					tempString.append(token);
					token = tokenizer.nextToken();
				}
				results.add(tempString.toString());
			}
			else
			{
				if (!token.equals(" ")) { //$NON-NLS-1$
					results.add(token);
				}
			}
		}
		return (String[]) results.toArray(new String[results.size()]);
	}
	
	/**
	 * Merges multiple -bindoptions into one
	 * 
	 * @param argList - the arguments (after processing)
	 */
	
	protected static void mergeBindOptions(ArrayList argList)
	{
		StringBuffer buffer = new StringBuffer();
		int bindOptionsCount=0;
		
		for (int i= 0; i< argList.size();i++)
		{
			if (argList.get(i).equals("-bindoptions")) //$NON-NLS-1$
			{
				buffer.append(argList.get(i+1)).append(" "); //$NON-NLS-1$
				bindOptionsCount++;
			}
		}
		

       if (bindOptionsCount>1)
       {
			// remove all occurrences of bindoptions
			for (int i= 0; i< argList.size();i++)
			{
				if (argList.get(i).equals("-bindoptions")) //$NON-NLS-1$
				{
					// The value at i+1 is removed before the flag at i so both indexes still point
					// at the pair. i is stepped back because the list has shifted left.
					argList.remove(i+1);
					argList.remove(i);
					i--;
				}
			}
			
			argList.add("-bindoptions");  //$NON-NLS-1$
			argList.add(buffer.toString());
		}
		
	}
	
	/************************************************************************************************
	 * 
	 *  MISC 
	 * 
	 ************************************************************************************************/
	
	
	public static ResourceBundle getResourceBundle()
	{
		
		try {
			return ResourceBundle.getBundle("com.ibm.datatools.sqlj.customize.script.DB2SQLJCustomize"); //$NON-NLS-1$
		}
		catch (MissingResourceException e){
			return null;
		}
	}
	
	
	/**
	 * Returns "!key!" when the bundle or the key is missing. Loading the bundle is retried on each
	 * call while it stays null.
	 */
	public static String getString(String key){

		if (_bundle== null)
		{
			_bundle= getResourceBundle();
		}
		
		if (_bundle!=null){
			try {
				return _bundle.getString(key);
			}
			catch (MissingResourceException e){
				return "!"+key+"!"; //$NON-NLS-1$ //$NON-NLS-2$
			}
		}
		return "!"+key+"!"; //$NON-NLS-1$ //$NON-NLS-2$
	}
	

	public static String getString(String key, Object [] args){
		try {
		return MessageFormat.format(getString(key),args);
		}
		catch (IllegalArgumentException e)
		{
			// If the pattern cannot be formatted, the unformatted message is returned instead.
			return getString(key);
		}
	}
	

}
