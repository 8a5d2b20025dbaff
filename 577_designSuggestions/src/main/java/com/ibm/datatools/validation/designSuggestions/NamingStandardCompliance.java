/*
 * Checks the names of tables, columns, entities, attributes, keys, indexes, triggers and check
 * constraints in a data model against naming rules read from the com.ibm.datatools.core.ui
 * preferences, as an EMF validation constraint. validate picks the rule for the target's type.
 * Word-based rules for tables, columns, entities and attributes are split on ';' and matched part
 * by part against prime words, class words and modifiers loaded from a naming-service glossary
 * extension. Template rules for keys, indexes, triggers and check constraints have placeholders
 * such as {table} filled in and are then compared character by character. The word lists, the
 * parsed rule and the last error text live in instance fields that the word check fills before
 * validate reads them to build a failure status.
 */
package com.ibm.datatools.validation.designSuggestions;

import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.core.preferences.PreferenceUtil;
import com.ibm.datatools.core.services.IGlossaryService;
import com.ibm.datatools.core.services.INamingService;
import com.ibm.datatools.core.services.IWord;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.validation.AbstractModelConstraint;
import org.eclipse.emf.validation.IValidationContext;
import org.eclipse.datatools.modelbase.sql.constraints.CheckConstraint;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.constraints.IndexMember;
import org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey;
import org.eclipse.datatools.modelbase.sql.constraints.UniqueConstraint;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.modelbase.sql.tables.Trigger;
import org.osgi.service.prefs.Preferences;

public class NamingStandardCompliance extends AbstractModelConstraint {
	/**
	 * Each message is the localized resource text plus a trailing space, and it is the first
	 * argument of each failure status, so it comes before the object name.
	 */
	public static final String
		ATTRIBUTE_MESSAGE = DesignSuggestionsPlugin.getResourceString("ATTRIBUTE_MESSAGE") + " ",
		COLUMN_MESSAGE = DesignSuggestionsPlugin.getResourceString("COLUMN_MESSAGE") + " ",
		ENTITY_MESSAGE = DesignSuggestionsPlugin.getResourceString("ENTITY_MESSAGE") + " ",
        TABLE_MESSAGE = DesignSuggestionsPlugin.getResourceString("TABLE_MESSAGE") + " ",
        PRIMARY_KEY_MESSAGE =  DesignSuggestionsPlugin.getResourceString("PRIMARY_KEY_MESSAGE") + " ",
        FOREIGN_KEY_MESSAGE = DesignSuggestionsPlugin.getResourceString("FOREIGN_KEY_MESSAGE") + " ",
        UNIQUE_CONSTRAINT_MESSAGE = DesignSuggestionsPlugin.getResourceString("UNIQUE_CONSTRAINT_MESSAGE") + " ",
        CHECK_CONSTRAINT_MESSAGE = DesignSuggestionsPlugin.getResourceString("CHECK_CONSTRAINT_MESSAGE") + " ",
        INDEX_MESSAGE = DesignSuggestionsPlugin.getResourceString("INDEX_MESSAGE") + " ",
        TRIGGER_MESSAGE =  DesignSuggestionsPlugin.getResourceString("TRIGGER_MESSAGE") + " ";
	
	private static final Preferences instanceNode = new InstanceScope().getNode("com.ibm.datatools.core.ui");
	/**
	 * These hold the current target between the type test and the failure report, and each
	 * validate call overwrites them.
	 */
	private BaseTable m_table;
	private Column m_column;
	private Entity m_entity;
	private Attribute m_attribute;
	/**
	 * Filled by the glossary-based ComplianceCheck and read by find and isDoubleTypes; they stay
	 * null until a provider has supplied its words, and the word check runs only after that.
	 */
	private List primeWords = null;
	private List classWords = null;
	private List modifiers = null;
	/**
	 * The ';'-separated tokens of the current word-based rule, cleared and refilled on each check
	 * and passed to complianceCheck, whose recursive calls read sublists of it.
	 */
	private LinkedList  m_compositionList = new LinkedList();
	/**
	 * Text of the latest word-check failure, set inside complianceCheck and read by validate right
	 * after ComplianceCheck returns false.
	 */
	private String error_message;
	  
	/**
	 * Returns success unless the target's name breaks the rule for its type. Each branch also
	 * returns success when its rule preference is empty.
	 */
	public IStatus validate(IValidationContext ctx) {
		try {
			EObject target = ctx.getTarget();	
			boolean bNaming_std_changed = true;
			
			if (ctx.getCurrentConstraintData() == null) {
				// on first use, refresh the glossary of the model's project; the result decides whether names are checked
				Resource resource = ((SQLObject)target).eResource();
				IProject project = null;
				// Only a target with a resource can refresh its project's glossary; without one
				// the flag stays true and the checks go on.
				if (resource != null) {
					project = EMFUtilities.getIFile(resource).getProject();	
					bNaming_std_changed = INamingService.INSTANCE.updateGlossary(project);
				}					
								
				// Cached in the context so later targets of the same validation run reuse the
				// answer instead of refreshing the glossary again.
				ctx.putCurrentConstraintData(new Boolean(bNaming_std_changed));
			}		
			// A false answer from updateGlossary turns off every check for this run.
			if (!((Boolean) ctx.getCurrentConstraintData())
					.booleanValue()) {
				return ctx.createSuccessStatus();
			}
			
			String logicalSeparator = null, physicalSeparator = null;
			// Physical names (tables, columns) default to '_' between words, while logical names
			// (entities, attributes) default to the <Space> marker, which their branches turn into
			// a real space.
			physicalSeparator = PreferenceUtil.ps.getString("com.ibm.datatools.core.ui", "separator_naming_std_physical_key", "_", null );
			logicalSeparator = PreferenceUtil.ps.getString("com.ibm.datatools.core.ui", "separator_naming_std_logical_key", "<Space>", null );
				
			boolean isCompliant = true;

			String namingRule = null;
			if (target instanceof BaseTable)
			{
				m_table = (BaseTable)target;
				namingRule = PreferenceUtil.ps.getString("com.ibm.datatools.core.ui", "table_naming_std_key", "{MOD}?;{PW};{MOD}?;{MOD}?;{CW}?;{MOD}?;", null );
				// if there is no pattern return success
				if (namingRule == null || namingRule.length() == 0)
				{
					return ctx.createSuccessStatus();
				}
				// The failure arguments are the message, the name, the text complianceCheck left
				// in error_message, and the rule formatted for reading.
				isCompliant = ComplianceCheck(m_table.getName(), namingRule, physicalSeparator);
				if (!isCompliant)
				{
					ctx.addResult(m_table);
					return createFailureStatus(ctx, TABLE_MESSAGE, m_table.getName(), error_message, namingRule, physicalSeparator);		
				}
			}
			else if (target instanceof Column)
			{
				m_column = (Column)target;
				namingRule = PreferenceUtil.ps.getString("com.ibm.datatools.core.ui", "col_naming_std_key", "{MOD}?;{PW};{MOD}?;{MOD}?;{CW};{MOD}?;", null);
				if (namingRule == null || namingRule.length() == 0)
				{
					return ctx.createSuccessStatus();
				}
				
				isCompliant = ComplianceCheck(m_column.getName(), namingRule, physicalSeparator);
				if (!isCompliant)
				{
					ctx.addResult(m_column);
					return createFailureStatus(ctx, COLUMN_MESSAGE, m_column.getName(), error_message, namingRule, physicalSeparator);		
				}
			}
			else if (target instanceof UniqueConstraint)
			{
				UniqueConstraint uc = (UniqueConstraint)target;
				// PrimaryKey is a subtype of UniqueConstraint, so it is tested inside this branch
				// to pick its own rule and message.
				if( uc instanceof PrimaryKey)
				{
					namingRule = PreferenceUtil.ps.getString("com.ibm.datatools.core.ui","primary_key_key", "{table}_PK", null);
				}
				else
				{
					namingRule = PreferenceUtil.ps.getString("com.ibm.datatools.core.ui", "unique_constraint_key", "{table}_{column}_UN",null);
				}
				if (namingRule == null || namingRule.length() == 0)
				{
					return ctx.createSuccessStatus();
				}

				isCompliant = ComplianceCheck(uc,namingRule);
				if (!isCompliant)
				{
					ctx.addResult(uc);
					if( uc instanceof PrimaryKey)
					{
						return ctx.createFailureStatus(new Object[] { PRIMARY_KEY_MESSAGE, uc.getName(),"",namingRule});
					}
					return ctx.createFailureStatus(new Object[] { UNIQUE_CONSTRAINT_MESSAGE, uc.getName(),"",namingRule});
				}				
			}
			else if (target instanceof Entity)
			{
				m_entity = (Entity)target;
				String name = m_entity.getName();
				namingRule = PreferenceUtil.ps.getString("com.ibm.datatools.core.ui", "entity_naming_std_key", "{MOD}?;{PW};{MOD}?;{MOD}?;{CW}?;{MOD}?;", null);
				// The original separator is kept for the message: with <Title Case> the name is
				// split at capitals and checked with a space, but the displayed rule is joined
				// without separators.
				String originalLogSeparator = logicalSeparator;
				if (logicalSeparator.equals("<Space>")){
					logicalSeparator = " ";
					originalLogSeparator = " ";
				} else if (logicalSeparator.equals("<Title Case>")) {
					// For example CustomerAddress becomes Customer Address, which then splits into
					// CUSTOMER and ADDRESS.
					name = insertSpacesForTitleCase(name);
					logicalSeparator = " ";
				}
				
				if (namingRule == null || namingRule.length() == 0)
				{
					return ctx.createSuccessStatus();
				}

				isCompliant = ComplianceCheck(name, namingRule, logicalSeparator);
				
				if (!isCompliant)
				{
					return createFailureStatus(ctx,ENTITY_MESSAGE,m_entity.getName(), error_message, namingRule, originalLogSeparator);
				}
			}	
			else if (target instanceof Attribute)
			{
				m_attribute = (Attribute)target;
				String name = m_attribute.getName();

				namingRule = PreferenceUtil.ps.getString("com.ibm.datatools.core.ui", "attribute_naming_std_key", "{MOD}?;{PW};{MOD}?;{MOD}?;{CW};{MOD}?;", null);
				String originalLogSeparator = logicalSeparator;
				if (logicalSeparator.equals("<Space>")){
					logicalSeparator = " ";
					originalLogSeparator = " ";
				} else if (logicalSeparator.equals("<Title Case>")) {
					name = insertSpacesForTitleCase(name);
					logicalSeparator = " ";
				}
				
				if (namingRule == null || namingRule.length() == 0)
				{
					return ctx.createSuccessStatus();
				}

				isCompliant = ComplianceCheck(name, namingRule, logicalSeparator);
				
				if (!isCompliant)
				{
					ctx.addResult(m_attribute);
					return createFailureStatus(ctx,ATTRIBUTE_MESSAGE, m_attribute.getName(), error_message, namingRule, originalLogSeparator);
				}
			}
			else if (target instanceof Index)
			{
				Index index = (Index)target;
				namingRule = PreferenceUtil.ps.getString("com.ibm.datatools.core.ui", "index_key", "{table}_{column}_IDX", null);
				if (namingRule == null || namingRule.length() == 0)
				{
					return ctx.createSuccessStatus();
				}

				isCompliant = ComplianceCheck(index,namingRule);
				if (!isCompliant)
				{
					ctx.addResult(index);
					return ctx.createFailureStatus(new Object[] { INDEX_MESSAGE, index.getName(),"",namingRule});
				}
			}
			else if (target instanceof Trigger)
			{
				Trigger trigger = (Trigger)target;
				namingRule = PreferenceUtil.ps.getString("com.ibm.datatools.core.ui", "trigger_key", "{table}_{event}", null);
				if (namingRule == null || namingRule.length() == 0)
				{
					return ctx.createSuccessStatus();
				}

				isCompliant = ComplianceCheck(trigger,namingRule);
				if (!isCompliant)
				{
					ctx.addResult(trigger);
					return ctx.createFailureStatus(new Object[] { TRIGGER_MESSAGE, trigger.getName(),"",namingRule});
				}
			}
			else if (target instanceof ForeignKey)
			{
				ForeignKey fk = (ForeignKey)target;

				namingRule = PreferenceUtil.ps.getString("com.ibm.datatools.core.ui", "foreign_key_key", "{child}_{parent}_FK", null);
				if (namingRule == null || namingRule.length() == 0)
				{
					return ctx.createSuccessStatus();
				}

				isCompliant = ComplianceCheck(fk,namingRule);
				if (!isCompliant)
				{
					ctx.addResult(fk);
					return ctx.createFailureStatus(new Object[] { FOREIGN_KEY_MESSAGE, fk.getName(),"",namingRule});
				}				
			}
			else if (target instanceof CheckConstraint)
			{
				CheckConstraint ck = (CheckConstraint)target;

				namingRule = PreferenceUtil.ps.getString("com.ibm.datatools.core.ui", "check_constraint_key", "{table}_CK", null);
				if (namingRule == null || namingRule.length() == 0)
				{
					return ctx.createSuccessStatus();
				}

				isCompliant = ComplianceCheck(ck, namingRule);
				if (!isCompliant)
				{
					ctx.addResult(ck);
					return ctx.createFailureStatus(new Object[] { CHECK_CONSTRAINT_MESSAGE, ck.getName(),"",namingRule});
				}				
			}
		} catch (Exception e) {
			// Any exception in a check, such as a failed cast, is printed and the method falls
			// through to success.
			e.printStackTrace();
		}
		return ctx.createSuccessStatus();
	}
	
	/**
	 * Fills {table} with the constrained table's name. When the table or its name is missing, the
	 * placeholder stays, and MatchNameWithPattern skips it without consuming any characters of the
	 * name.
	 */
	private boolean ComplianceCheck(CheckConstraint cc, String namingRule)
	{
		boolean isCompliant = true;
		
		Table table = cc.getBaseTable();
		String tableName = null;
		if (table != null)
		{
			tableName = table.getName();
			if (tableName != null)
			{
				namingRule = PreferenceUtil.replaceAllNoExpression(namingRule,"\\{table\\}",tableName);
			}
		}

		isCompliant = MatchNameWithPattern(cc.getName(), namingRule, null, null);

		return isCompliant;
	}
	
	/**
	 * Fills {child} from the key's own table and {parent} from getFKParentTable. No macro list is
	 * passed, so any other placeholder is skipped. With the default {child}_{parent}_FK, tables
	 * ORDERS and CUSTOMER give the pattern ORDERS_CUSTOMER_FK.
	 */
	private boolean ComplianceCheck(ForeignKey fk, String namingRule)
	{
		boolean isCompliant = true;

		// table name first
		String childTableName = null;
		Table childTable = fk.getBaseTable();
		if (childTable != null)
		{
			childTableName = childTable.getName();
			if (childTableName != null)
			{
				namingRule = PreferenceUtil.replaceAllNoExpression(namingRule,"\\{child\\}",childTableName);
			}
		}
		
		// parent table name
		String parentTableName = null;
		Table parentTable = getFKParentTable(fk);
		if (parentTable != null)
		{
			parentTableName = parentTable.getName();
			if (parentTableName != null)
			{
				namingRule = PreferenceUtil.replaceAllNoExpression(namingRule,"\\{parent\\}",parentTableName);
			}
		}

		// all others
		isCompliant = MatchNameWithPattern(fk.getName(), namingRule, null, null);

		return isCompliant;
	}
	/**
	 * Members are cast to Column. Their non-null names, in member order, are the choices tried for
	 * each {column} occurrence.
	 */
	private boolean ComplianceCheck(UniqueConstraint uc, String namingRule)
	{
		boolean isCompliant = true;

		// table name first
		String tableName = null;
		Table table = uc.getBaseTable();
		if (table != null)
		{
			tableName = table.getName();
			if (tableName != null)
			{
				namingRule = PreferenceUtil.replaceAllNoExpression(namingRule,"\\{table\\}",tableName);
			}
		}

		// column name next
		int colCount = uc.getMembers().size();

		Iterator memberItor = uc.getMembers().iterator();
		ArrayList columnNames = new ArrayList();
		while (memberItor.hasNext())
		{
			Column col = (Column)memberItor.next();
			String columnName = col.getName();
			if (columnName != null)
			{
				columnNames.add(columnName);
			}
		}

		// all others
		isCompliant = MatchNameWithPattern(uc.getName(), namingRule, "{column}", columnNames);

		return isCompliant;
	}
	
	private boolean ComplianceCheck(Trigger trigger, String namingRule)
	{
		boolean isCompliant = true;

		// table name first
		Table table = trigger.getSubjectTable();
		String tableName = null;
		if (table != null)
		{
			tableName = table.getName();
			if (tableName != null)
			{
				namingRule = PreferenceUtil.replaceAllNoExpression(namingRule,"\\{table\\}",tableName);
			}
		}
		
		// get the action
		ArrayList eventList = new ArrayList();
		// Event letters are collected as D, I, U in that order. With {table}_{event}, an update
		// trigger on EMP gives the pattern EMP_{event}, and the name EMP_U matches because its
		// rest, U, starts with the letter U.
		if (trigger.isDeleteType())
		{
			eventList.add("D");
		}
		if (trigger.isInsertType())
		{
			eventList.add("I");
		}
		if (trigger.isUpdateType())
		{
			eventList.add("U");
		}
		
		// all others
		isCompliant = MatchNameWithPattern(trigger.getName(), namingRule, "{event}", eventList);

		return isCompliant;
	}
	
	
	/**
	 * Works like the unique-constraint check, except that each member is an IndexMember whose
	 * column supplies the name.
	 */
	private boolean ComplianceCheck(Index index, String namingRule)
	{
		boolean isCompliant = true;

		// table name first
		String tableName = null;
		Table table = index.getTable();
		if (table != null)
		{
			tableName = table.getName();
			if (tableName != null)
			{
				namingRule = PreferenceUtil.replaceAllNoExpression(namingRule,"\\{table\\}",tableName);
			}
		}

		// column name next
		int colCount = index.getMembers().size();

		Iterator memberItor = index.getMembers().iterator();
		ArrayList columnNames = new ArrayList();
		while (memberItor.hasNext())
		{
			IndexMember im = (IndexMember)memberItor.next();
			String columnName = im.getColumn().getName();
			if (columnName != null)
			{
				columnNames.add(columnName);
			}
		}

		// all others
		isCompliant = MatchNameWithPattern(index.getName(), namingRule, "{column}", columnNames);

		return isCompliant;
	}

	/**
	 * One trailing ';' is dropped, then for a normal separator
	 * PreferenceUtil.replaceAllNoExpression puts the separator in place of each ';', and the
	 * tokens ?, PW, CW and MOD are spelled out. With '_', the rule {MOD}?;{PW};{CW}; reads
	 * {modifier}optional_{prime word}_{class word}.
	 */
	private IStatus createFailureStatus(IValidationContext ctx, String objectMessage, String objectName, 
			String detailedMessage, String patternStr, String separator) {
		String semiSep = ";";

		if(patternStr.endsWith(semiSep)==true)
			patternStr = patternStr.substring(0,patternStr.length()-semiSep.length());

		String formated=new String();
		// <Title Case> has no separator character, so the ';' are removed and the words are
		// capitalized instead.
		if(!separator.equals("<Title Case>")){
			formated = PreferenceUtil.replaceAllNoExpression(patternStr, ";",separator);
			formated=formated.replaceAll("\\?", "optional");
			formated=formated.replaceAll("PW", "prime word");
			formated=formated.replaceAll("CW", "class word");
			formated=formated.replaceAll("MOD", "modifier");
		} else {
			formated = patternStr.replaceAll(semiSep, "");
			formated=formated.replaceAll("\\?", "optional");
			formated=formated.replaceAll("PW", "Prime word");
			formated=formated.replaceAll("CW", "Class word");
			formated=formated.replaceAll("MOD", "Modifier");
		}

		return ctx.createFailureStatus( new Object[] { objectMessage, objectName, detailedMessage, formated } );
	}
	
	/**
	 * Compares the name to the pattern from left to right, with i in the pattern and j in the
	 * name. Literal characters must match exactly, including case. A null name passes.
	 */
	private boolean MatchNameWithPattern( String name, String namingRule, String macro, ArrayList macroValues )
	{
		boolean doesMatch = true;
		
		if( name == null )
		{
			return true;
		}
		
		int i = 0;
		int j = 0;
		while (i < namingRule.length())
		{
			char patternChar = namingRule.charAt(i);
			
			// take care of the possibility having the macro pattern
			if (patternChar == '{')
			{
				// get the pattern
				int startPos = i;
				while (namingRule.charAt(i++) != '}');
				// aPattern includes both braces, and i now points just past the '}'. Only a token
				// equal to macro consumes name characters; any other token consumes none.
				String aPattern = namingRule.substring(startPos,i);
				if (macro != null && aPattern.equals(macro)) // if it is the macro pattern
				{
					// look at each macro value
					
					boolean nameMatch = false;
					// The first listed value that is a case-insensitive prefix of the rest of the
					// name is consumed, and later values are not retried if the rest then fails to
					// match.
					String nameStr = name.substring(j);
					Iterator valItor = macroValues.iterator();
					while (valItor.hasNext())
					{
						String colName = (String)valItor.next();
						if (startsWithIgnoreCase(nameStr, colName))
						{
							j += colName.length();
							nameMatch = true;
							break;
						}
					}
					if (nameMatch == false)
					{
						doesMatch = false;
						break;
					}
				}
				// continue skips the bounds and literal checks, since i has already moved past the
				// token.
				continue;
			}
			
			// checks the bounds first
			if (name.length() <= j) // name too short
			{
				doesMatch = false;
				break;
			}
			
			char nameChar = name.charAt(j);
			if (nameChar != patternChar) // no match
			{
				doesMatch = false;
				break;
			}
			i++;
			j++;
		}
		
		// Leftover name characters pass only if each is a digit: with the pattern ORDERS_CK, the
		// name ORDERS_CK2 matches but ORDERS_CKX does not.
		if (name.length() > j) // we pass the pattern, extra chars are not allow in the name
		{
			for (int k = j; k < name.length(); k++)
			{
				if (!Character.isDigit(name.charAt(k))) // except for digit
				{
					doesMatch = false;
					break;
				}
			}			
		}
		return doesMatch;
	}
	/**
	 * Loads the glossary from each namingService element of the naming extension point, splits
	 * both the rule and the name into parts, and hands them to complianceCheck. Returns false at
	 * once when no provider could be created.
	 */
	private boolean ComplianceCheck(String name, String namingRule, String separator) {
		boolean isCompliant = false;

		IExtensionRegistry pluginRegistry = Platform.getExtensionRegistry();
		IExtensionPoint extensionPoint = pluginRegistry.getExtensionPoint(
				"com.ibm.datatools.naming", "namingServiceExtension");
		IExtension[] extensions = extensionPoint.getExtensions();
		
		
		// check the naming service
		boolean isGlossaryAvailable = false;
		for (int i = 0; i < extensions.length; i++) {
			IConfigurationElement[] configElements = extensions[i]
					.getConfigurationElements();
			for (int j = 0; j < configElements.length; j++) {
				if (configElements[j].getName().equals("namingService")) {
					IGlossaryService svcProvider = null;

					try {
						Object obj = configElements[j]
								.createExecutableExtension("serviceProvider");
						svcProvider = (IGlossaryService) obj;

						// From now on, the glossary is available. 
						isGlossaryAvailable = true;
						
						// initialized prime/class words and modifiers
						Iterator wordItor = svcProvider.getWords().iterator();
						// Each provider that returns its words replaces the lists built before it.
						// A prime word is not also filed as a class word, but the modifier flag is
						// checked on its own, so one word can be a modifier and also a prime or
						// class word.
						primeWords = new ArrayList();
						classWords = new ArrayList();
						modifiers = new ArrayList();
						while (wordItor.hasNext()){
							IWord aWord = (IWord)wordItor.next();
							if (aWord.isPrime()) 
								primeWords.add(aWord);
							else if (aWord.isClass()) 
								classWords.add(aWord);
							if(aWord.isModifier()){
								modifiers.add(aWord);
							}
						}
						
					} catch (CoreException e) {
						e.printStackTrace();
					} catch (Exception e) {
						e.printStackTrace();
					}

				}
			}
		}
		if (!isGlossaryAvailable) 
			return isCompliant;
		
		int i1 = -1;
		
		m_compositionList.clear();
		// The default {MOD}?;{PW};{MOD}?;{MOD}?;{CW}?;{MOD}?; gives six tokens, from {MOD}? to
		// {MOD}?. Since indexOf must be above zero, a ';' in first position stops the split, and
		// the rest is kept as one token.
		while( (i1=namingRule.indexOf(";")) > 0 ) {
			String typeStr = namingRule.substring(0,i1);
			m_compositionList.add(typeStr);
			namingRule= namingRule.substring(i1+1);
		}
		
		if( namingRule.length()>0 )
			m_compositionList.add(namingRule);
		
		LinkedList nameList= new LinkedList();
		int separatorLength = separator.length();
		// The appended separator lets the last word be cut like the others: CUST_ADDR_ID becomes
		// CUST_ADDR_ID_ and splits into CUST, ADDR and ID, upper-cased. An empty part, from a
		// leading separator or two separators in a row, ends the split, and the rest of the name
		// is dropped.
		if( separatorLength != 0)
			name = name + separator;
		
		// handle the separator
		i1 = -1;
		// With an empty separator the whole name stays as one part and is not upper-cased.
		if( separatorLength != 0)
		{
			while( (i1=name.indexOf(separator)) > 0 ) {
				String aPart=name.substring(0,i1).toUpperCase();
				nameList.add(aPart);
				name = name.substring(i1+separatorLength,name.length());
			}
		}
		else
			nameList.add(name);
		return complianceCheck(nameList, m_compositionList, separator);
	}
	/**
	 * Walks the rule tokens in order, with nameIndex at the next name part; a part past the end
	 * reads as empty. Required tokens must match and consume a part, while optional tokens consume
	 * one only when it fits. For the rule {MOD}?;{PW};{MOD}?;{MOD}?;{CW};{MOD}? and the parts CUST
	 * (prime word) and ID (class word), the modifiers are skipped, {PW} takes CUST, {CW} takes ID,
	 * and nothing is left over.
	 */
	private boolean complianceCheck(List namePartList, List compositionList, String separator){
		boolean isCompliant=true;

		int compCount = compositionList.size();
		int nameListCnt = namePartList.size();
		
		int nameIndex=0;
		int i=0;
		for ( ; i<compCount; ++i ) {
			String part = "";
			if (nameIndex< namePartList.size()) 
				part=(String)namePartList.get(nameIndex);
			String composition =(String)compositionList.get(i);
			// 
			// If it's NOT optional, then it must be there!
			//
			if( composition.indexOf("?")<0 ) {
				// Running out of parts on a required token lists it and each later required token
				// as expected; for example {CW} followed by {MOD} reads {class word} {modifier}.
				if( part.length() == 0 ) {
					// If we already reach the end, then we have not matched at all!
					String expectedWords= composition;
					int ii=i+1;
					while( ii<compCount ) {
						String temp = (String)compositionList.get(ii);
						if( temp.indexOf("?")== -1 ) {
							expectedWords = expectedWords+" ";
							expectedWords = expectedWords+temp;
						}
						++ii;
					}
					// replace the PW,MOD,CW
					expectedWords =expectedWords.replaceAll("PW", "prime word");
					expectedWords =expectedWords.replaceAll("CW", "class word");
					expectedWords =expectedWords.replaceAll("MOD", "modifier");
					error_message = Messages.formatMessage(Messages.MISSING_STRING_ERROR_MESSAGE, new Object[]{expectedWords});
					isCompliant = false;
					break;
				}
				
				// A required token other than {PW}, {CW} or {MOD} accepts any part and consumes
				// it.
				if( composition.equals("{PW}")) {
					if(!find(primeWords, part)) {
						error_message = Messages.formatMessage(Messages.PRIMEWORD_ERROR_MESSAGE, new Object[]{part});
						isCompliant = false;
						break;
					}
				} else if( composition.equals("{CW}")) {
					if(!find(classWords, part)) {
						error_message = Messages.formatMessage(Messages.CLASSWORD_ERROR_MESSAGE, new Object[]{part});
						isCompliant = false;
						break;
					}
				} else if( composition.equals("{MOD}")) {
					if(!find(modifiers, part)) {
						error_message = Messages.formatMessage(Messages.MODIFIER_ERROR_MESSAGE, new Object[]{part});
						isCompliant = false;
						break;
					}
				}

				// increase the index for the next part
				++nameIndex;
			} else{ // If it's optional, see whether it exists or not?
				// Optional tokens are tested by prefix, so {PW}? looks in the prime words. An
				// optional token of any other kind counts as present and consumes the part.
				boolean optionalPartMissing=false;
				if( composition.startsWith("{PW}") ) {
					if(!find(primeWords, part)) {
						optionalPartMissing=true;
					}
				} else if( composition.startsWith("{CW}") ) {
					if(!find(classWords, part)) {
						optionalPartMissing=true;
					}
				} else if( composition.startsWith("{MOD}") ) {
					if(!find(modifiers, part)) {
						optionalPartMissing=true;
					}
				}

				// For the optional part
				if( !optionalPartMissing ) {
					if( isDoubleTypes(part) ) {
						// the word fits more than one type: first try it as a later part, then as this one
						isCompliant = complianceCheck( namePartList.subList(nameIndex,nameListCnt), compositionList.subList(i+1, compCount), separator );

						if( isCompliant )
							return isCompliant;
						// If the first attempt fails and this one fails too, error_message ends
						// with this attempt's text. Either way this frame returns the recursive
						// result without its own leftover check.
						if(namePartList.size() > nameIndex) {
							return complianceCheck( namePartList.subList(nameIndex+1,nameListCnt), compositionList.subList(i+1, compCount), separator );
						}
						break;
					}
					// increase the index for the next part
					++nameIndex;
				}
			}
		}
		
		// Parts left after the last token are joined, each followed by a space, and reported as
		// extra words.
		if( nameIndex<nameListCnt && isCompliant ) {
			String extra = "";
			for ( int ii=nameIndex; ii<nameListCnt; ++ii ) {
				extra += (String)namePartList.get(ii);
				extra = extra + " ";
			}
			error_message = Messages.formatMessage(Messages.EXTRA_STRING_ERROR_MESSAGE, new Object[]{extra});
			isCompliant = false;
		}
		
		return isCompliant;
	}
	
	/**
	 * True when the word is a modifier and also a class or prime word; such a word makes
	 * complianceCheck try both readings of an optional token.
	 */
	private boolean isDoubleTypes(String word) {
		boolean ret=false;
		if( find(modifiers, word) ) {
			if( find(classWords, word) || 
					find(primeWords, word)) {
				ret=true;
			} else {
				ret=false;
			}
		} else {
			ret=false;
		}
		return ret;
	}
	
	/**
	 * Compares case-insensitively with each word's name, abbreviation and alternative
	 * abbreviation, so a name part may use any of the three forms.
	 */
	private boolean find(List wordList, String word) {
		Iterator wordItor = wordList.iterator();
		while (wordItor.hasNext()){
			IWord aWord = (IWord)wordItor.next();
			if (aWord.getName().equalsIgnoreCase(word))
				return true;
			if (aWord.getAbbreviation() != null)
			{
				if (aWord.getAbbreviation().equalsIgnoreCase(word))
					return true;
			}
			if (aWord.getAlternativeAbbreviation() != null)
			{
				if (aWord.getAlternativeAbbreviation().equalsIgnoreCase(word))
					return true;
			}			
		}
		return false;
	}
	
	/**
	 * The parent is the table of the referenced unique constraint, else the table of the
	 * referenced unique index if it is a BaseTable, else the referenced table. When only an index
	 * is set and its table is not a BaseTable, the result is null and {parent} stays in the rule.
	 */
	private BaseTable getFKParentTable(ForeignKey fk) {
		BaseTable baseTable = null;
		UniqueConstraint uc = fk.getUniqueConstraint();
		Index ui = fk.getUniqueIndex();
		
		if( uc != null ) {
			baseTable =uc.getBaseTable();
		} else if( ui!= null ) {
			Table table=ui.getTable();
			if( table instanceof BaseTable ) {
				baseTable = (BaseTable)table;
			}
		} else {
			baseTable=fk.getReferencedTable();
		}
		return baseTable;
	}
	
	/**
	 * Keeps the first character and puts a space before each later upper-case letter:
	 * CustomerAddress gives Customer Address, and CustomerID gives Customer I D.
	 */
	private String insertSpacesForTitleCase(String oldName)
	{
		if (oldName.length() <= 0)
		{
			return "";
		}
		else
		{
			int nameLen = oldName.length();
			String name = new String(oldName.substring(0,1));
			for (int i = 1; i < nameLen; i++)
			{
				char aChar = oldName.charAt(i);
				if (Character.isUpperCase(aChar))
				{
					name += " ";
				}
				name += aChar;
			}
			return name;
		}
	}

	/**
	 * Upper-cases both strings so the prefix test ignores case, as MatchNameWithPattern needs when
	 * it matches macro values.
	 */
	private boolean startsWithIgnoreCase(String theStr, String prefix)
	{
		String upperStr = theStr.toUpperCase();
		String upperPrefix = prefix.toUpperCase();
		return upperStr.startsWith(upperPrefix);
	}

}
