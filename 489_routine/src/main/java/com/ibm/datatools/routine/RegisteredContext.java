package com.ibm.datatools.routine;

import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.routine.util.RoutineUtility;

import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.jface.text.templates.Template;
import org.eclipse.jface.text.templates.persistence.TemplatePersistenceData;
import org.eclipse.jface.text.templates.persistence.TemplateStore;

/**
 * A RegisteredContext represents one template context, identified by its database, routine type
 * and language contexts, together with the sections defined for it.
 */
public class RegisteredContext {
	/**
	 * since context names cannot change, they are statically kept here for reference.
	 */
	public static final String DATABASE_CONTEXT_DB2LUW = "db2luw"; //$NON-NLS-1$
	/**
	 * Context names are joined with '_' into context ids and preference keys, so a name that
	 * itself contains '_' would make those ids ambiguous to split.
	 */
	public static final String DATABASE_CONTEXT_DB2ZOS = "db2zos"; //$NON-NLS-1$
	public static final String DATABASE_CONTEXT_DB2I5 = "db2i5"; //$NON-NLS-1$
	public static final String DATABASE_CONTEXT_ORACLE = "oracle"; //$NON-NLS-1$
	public static final String DATABASE_CONTEXT_INFORMIX = "informix"; //$NON-NLS-1$
	public static final String DATABASE_CONTEXT_DERBY = "derby"; //$NON-NLS-1$
	/**
	 * Routine type names form the middle part of a context id, for example "db2luw_sp_" followed
	 * by the language context.
	 */
	public static final String ROUTINETYPE_CONTEXT_SP = "sp"; //$NON-NLS-1$
	public static final String ROUTINETYPE_CONTEXT_UDF = "udf"; //$NON-NLS-1$
	public static final String ROUTINETYPE_CONTEXT_PACKAGE = "package"; //$NON-NLS-1$
	
	private String databaseContext = null;
	private String routineTypeContext = null;
	private String languageContext = null;
	
	/**
	 * A null version means the context is matched on its database, routine type and language
	 * contexts alone; see hasDatabaseVersion.
	 */
	private String databaseVersion = null;				// NOT part of the "context id identifier", but an additional identifying part of the context
	private ArrayList<RegisteredSection> sections = new ArrayList<RegisteredSection>();
	
	public RegisteredContext(String databaseContext, String routineTypeContext, String languageContext, String databaseVersion, ArrayList<RegisteredSection> sections) {
		setDatabaseContext(databaseContext);
		setRoutineTypeContext(routineTypeContext);
		setLanguageContext(languageContext);
		setDatabaseVersion(databaseVersion);
		// A null section list is replaced with an empty one, so hasSections and getSections never
		// see null.
		if (sections == null) {
			sections = new ArrayList<RegisteredSection>();
		}
		setSections(sections);
	}
		
	/**
	 * When using Templates API directly to create new templates, we use this context id representation.
	 * @param dbVersion - return null if no DB is selected
	 * @param rtContext - should be one of the static ROUTINETYPE_CONTEXT options
	 * @param language - return null if no language is selected
	 */
	public static String generateContext(DB2Version dbVersion, String rtContext, String language) {
		// Any missing part yields null rather than a partial id; an empty language counts as
		// missing.
		if (dbVersion == null || rtContext == null || language == null || language.length() == 0) {
			return null;
		}
		// The language name is mapped to its registered language context, so the language must be
		// registered or this call fails.
		return getDatabaseContext(dbVersion)+'_'+ rtContext+'_'+RoutinePlugin.getDefault().getRegisteredLanguageByName(language).getLanguageContext();
	}
	
	/**
	 * When using Templates API directly to create new templates, we use this context id representation.
	 * It gives a unique format for the data when manipulating the data in the API
	 */
	public static String generateContext(String dbContext, String rtContext, String languageContext){
		// No null check here: a null part is concatenated as the text "null".
		return dbContext+'_'+ rtContext+'_'+languageContext;
	}
	
	/**
	 * Generates the Preference Store Key based on the Database and Routine Type contexts.
	 */
	public String toPreferenceStoreKey() {
		// Leaves out the language context, so every language for one database and routine type
		// shares a single preference key.
		return getDatabaseContext() + '_' + getRoutineTypeContext();
	}
	
	/**
	 * 'toString' objectified version of the context id. (this is how you should compare contexts as it is the only PUBLIC representation!
	 */
	@Override
	public String toString() {
		// Gives database, routine type and language contexts joined by '_', the same shape as
		// generateContext, and is used as the template store context id.
		return toPreferenceStoreKey() + '_' + getLanguageContext();
	}
	
	/**
	 * Converts a db2Version to a Database Context for a Registered Context
	 */
	public static String getDatabaseContext(DB2Version dbVersion){
		if (dbVersion != null){
			// The order of the checks matters: the platform-specific tests run before the generic
			// isDB2 test, so a version that matches several of them gets the more specific
			// context.
			if (dbVersion.isDB390()){
				return DATABASE_CONTEXT_DB2ZOS;
			}
			if (dbVersion.isDB400()){
				return DATABASE_CONTEXT_DB2I5;
			}
			if (dbVersion.isOracle()){
				return DATABASE_CONTEXT_ORACLE;
			}
			if (dbVersion.isIDS()){
				return DATABASE_CONTEXT_INFORMIX;
			}
			if (dbVersion.isDerby()){
				return DATABASE_CONTEXT_DERBY;
			}
			if (dbVersion.isDB2()){
				return DATABASE_CONTEXT_DB2LUW;
			}
		}
		// Null for a null version and for a database none of the checks recognise.
		return null;
	}
	
	// Getter
	private String getRoutineTypeContext() {
		return routineTypeContext;
	}
	
	// Getter
	public String getLanguage() {
		// Looks the name up through the plugin's registry on every call, so this returns null when
		// no language is registered for this context.
		RegisteredLanguage rLang = RoutinePlugin.getDefault().getRegisteredLanguageByContext(getLanguageContext());
		if (rLang != null) {
			return rLang.getName();
		}
		return null;
	}
	
	// Getter
	private String getDatabaseContext() {
		return databaseContext;
	}
	
	private void setDatabaseContext(String dbContext){
		databaseContext = dbContext;
	}
	
	private void setRoutineTypeContext(String rtContext){
		routineTypeContext = rtContext;
	}
	
	// Getter
	private String getLanguageContext() {
		return languageContext;
	}
	
	private void setLanguageContext(String langContext) {
		languageContext = langContext;
	}
	
	/**
	 * The database version used as an additional identifier of this context, or null if none was given.
	 */
	public String getDatabaseVersion(){
		return databaseVersion;
	}
	
	private void setDatabaseVersion(String dbVersion) {
		databaseVersion = dbVersion;
	}
	
	/**
	 * An array list of Registered Sections for this context
	 */	
	public ArrayList<RegisteredSection> getSections() {
		return sections;
	}
	
	/**
	 * An array list of Registered Sections for this context
	 */	
	public void setSections(ArrayList<RegisteredSection> sects) {
		sections = sects;
	}
	
	/**
	 * If we are uniquely identifying this Context by Database Version too. 
	 * This will return TRUE to signify that we ARE, and we need to consider it in the context comparison.
	 */
	public boolean hasDatabaseVersion(){
		if (getDatabaseVersion() != null) {
			return true;
		}
		return false;
	}
	
	/**
	 * If we have multiple sections defined for this context. 
	 * This will return TRUE if getSections contains any records
	 */
	public boolean hasSections(){
		return !sections.isEmpty();
	}
	
	/**
	 * Generates an array of String objects with the sections whose Ids in this context are found in the provided 
	 * "code" String object given by text, or an error message if no section is found.	
	 */
	public String[] getSectionsText(String text) {
		// With no sections the whole text is returned as a single entry.
		if (!hasSections()) {
			return new String[] {text};
		}
		int max = getSections().size();
		String[] sectionsString = new String[max];
		RegisteredSection cRSect = null;
		RegisteredSection nRSect = null;
		
		for (int i = 0; i < max; i++) {
			// grab RegisteredSection and surrounding RegisteredSections incase this one does not need to be fully returned
			cRSect = (RegisteredSection)getSections().get(i);
			String cString = cRSect.getId();
			
			// next RegisteredSection can be blank (e.g. 'return' should be from current section to the end of the routine)
			String nString = "";	 //$NON-NLS-1$									
			// The last section has no successor, so it runs to the end of the text.
			if (i+1 < max) {
				nRSect = (RegisteredSection)getSections().get(i+1);
				nString = nRSect.getId();
			}
						
			// A missing id does not throw. Its slot receives a localized "not found" message
			// instead, so callers cannot tell it from section text by type alone.
			if (text.indexOf(cString) == -1) {
				sectionsString[i] = RoutineMessages.bind(RoutineMessages.REGISTERED_CONTEXT_SECTION_ID_NOT_FOUND, new String[]{cString});
			} 
			else if (nString.length() == 0) {
				// Only the first occurrence of the id is used: for ids "A","B" in "xAyBz", the
				// last section "B" yields "z".
				sectionsString[i] = text.substring(text.indexOf(cString)+cString.length());
			}
			else if (text.indexOf(nString) == -1) {
				sectionsString[i] = RoutineMessages.bind(RoutineMessages.REGISTERED_CONTEXT_SECTION_ID_NOT_FOUND, new String[]{nString});
			}
			else {
				sectionsString[i] = RoutineUtility.between(text, cString, nString);
			}
									
			// The text is trimmed before the subtype check so that leading whitespace does not
			// hide the subtype prefix.
			sectionsString[i] = sectionsString[i].trim();
			
			// if there is a subtype and it starts this section, get rid of the subtype now
			if (cRSect.hasSubType() && sectionsString[i].startsWith(cRSect.getSubType())) {
				sectionsString[i] = sectionsString[i].substring(cRSect.getSubType().length());
			}
			
			// strip a leading \n
			if (sectionsString[i].startsWith("\n")) { //$NON-NLS-1$
				sectionsString[i] = sectionsString[i].substring(1);
			}
		}
		return sectionsString;
	}
	
	/**
	 * Returns true if the template pattern contains the id of a sub-type section combined with the given subtype.
	 */
	public boolean isTemplateSubType(Template template, String language){
		if (template == null) {
			return false;
		}
		
		String templateValue = template.getPattern();
	
		for (Iterator<RegisteredSection> iterator = getSections().iterator(); iterator.hasNext();) {
			RegisteredSection secCurr = iterator.next();
			
			// if it has a subtype and that subtype is found, then return true. 
			if (secCurr.hasSubType() && templateValue.indexOf(secCurr.toIdSubType(language)) > -1) {
				return true;
			}
		}
		return false;		
	}
	
	/**
	 * 
	 * This method checks to see if this particular Database Context, Routine Type context, and specific (java, sql, plsql, etc) language
	 * has any enabled templates. 
	 */
	public boolean hasEnabledTemplates(){
		
		// check Template Store for templates with corresponding database, routine type and language...
		TemplateStore ts = RoutinePlugin.getDefault().getTemplateStore();
		
		// Takes the context type ids of templates registered under this context's id, for example
		// "db2luw_sp_" followed by the language context.
		Template[] templateOptions = ts.getTemplates(this.toString());
		
		// make an array list of just the ID's for easy access to them instead of using the list of templatepersistence's
		ArrayList<String> templateIds = new ArrayList<String>();
		for (int i = 0; i < templateOptions.length; i++) {
			templateIds.add(templateOptions[i].getContextTypeId());
		}
		
		// check the stored persistent templates and see if any of them are enabled..
		TemplatePersistenceData[] templatePers = ts.getTemplateData(false);
		for (int i = 0; i < templatePers.length; i++) {
			TemplatePersistenceData tItem = templatePers[i];
			Template template = tItem.getTemplate();
			String context = template.getContextTypeId();
			if (!templateIds.contains(context)) {
				continue;
			}
			
			if (tItem.isEnabled()){
				return true;
			}
		}
		return false;
	}
	



}
