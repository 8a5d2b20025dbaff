/*
 * Generates Teradata DDL text from SQL model objects for the Eclipse data tools engineering
 * framework, set up as an executable extension with product and version attributes. generateDDL
 * first validates the input and always builds create statements. When the selected options ask for
 * them, it merges in drop statements, passed as the first argument of merge, and comment
 * statements, passed as the second. createStatements, dropStatements and commentStatements each
 * walk every displayable element in the input, choose a branch by the element's type, ask the
 * shared TeradataDdlBuilder for text and file it into a TeradataDdlScript. The options that gate
 * each kind of element are derived from the input types through class-to-bitmask entries and
 * cached in the options field. setInitializationData must run before any other call because it
 * creates the builder.
 */
package com.ibm.datatools.teradata.ddl;

import com.ibm.datatools.internal.core.util.CoreDdlGenerator;
import com.ibm.datatools.internal.core.util.DdlGenerationUtility;
import com.ibm.datatools.internal.core.util.EngineeringOptionID;
import com.ibm.datatools.teradata.l10n.Messages;
import com.ibm.datatools.teradata.util.TeradataUtil;
import com.ibm.db.models.teradata.TeradataJoinIndex;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.TreeSet;
import java.util.Vector;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExecutableExtension;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.connectivity.sqm.core.rte.EngineeringOption;
import org.eclipse.datatools.connectivity.sqm.core.rte.IEngineeringCallBack;
import org.eclipse.datatools.connectivity.sqm.internal.core.rte.EngineeringOptionCategory;
import org.eclipse.datatools.modelbase.sql.constraints.CheckConstraint;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.constraints.UniqueConstraint;
import org.eclipse.datatools.modelbase.sql.datatypes.DistinctUserDefinedType;
import org.eclipse.datatools.modelbase.sql.datatypes.StructuredUserDefinedType;
import org.eclipse.datatools.modelbase.sql.datatypes.UserDefinedType;
import org.eclipse.datatools.modelbase.sql.routines.Procedure;
import org.eclipse.datatools.modelbase.sql.routines.UserDefinedFunction;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.schema.Sequence;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.modelbase.sql.tables.Trigger;
import org.eclipse.datatools.modelbase.sql.tables.ViewTable;

/**
 * This is the main Ddl Generator class for Teradata.
 *
 */
public class TeradataDdlGenerator extends CoreDdlGenerator implements IExecutableExtension {

	/**
	 * Product and version come from the extension configuration and stay null until
	 * setInitializationData runs. They decide which categories and option definitions
	 * DdlGenerationUtility returns.
	 */
	private String product = null;
	private String version = null;
	
	/**
	 * The option category array.
	 */
	private EngineeringOptionCategory[] categories = null;

	/**
	 * The detailed option array.
	 */
	private EngineeringOption[] options = null;
	
	/**
	 * A single builder renders every statement. Each public generation entry point that takes a
	 * callback installs it here first, so the builder uses the callback from the most recent such
	 * call.
	 */
	private TeradataDdlBuilder builder;
	
	/* (non-Javadoc)
	 * @see org.eclipse.core.runtime.IExecutableExtension#setInitializationData(org.eclipse.core.runtime.IConfigurationElement, java.lang.String, java.lang.Object)
	 */
	public void setInitializationData(IConfigurationElement config,
			String propertyName, Object data) throws CoreException {
		// The platform calls this once when it instantiates the extension. The builder is
		// constructed with a reference to this generator, so no generation method can run before
		// this.
		this.product = config.getAttribute("product");
		this.version = config.getAttribute("version");
		this.builder = new TeradataDdlBuilder(this);
	}

	/**
	 * Generate the DDL statements for the given elements.
	 * 
	 * @param elements 
	 * 		The input model elements. 
	 * @param progressMonitor 
	 * 		The process monitor. 
	 * @param callback 
	 * 		The engineering call back method. This is cannot be null.
	 * @return
	 * 		The generated statements, or an empty array if the model is invalid.
	 */
	public String[] generateDDL(SQLObject[] elements, IProgressMonitor progressMonitor, IEngineeringCallBack callback) {
		// The callback has to be on the builder before the model check, because the invalid-model
		// message below goes through builder.getEngineeringCallBack() rather than through the
		// parameter.
		builder.setEngineeringCallBack(callback);
		// Starting from an empty array means an invalid model yields zero statements instead of
		// null.
		String[] statements = new String[0]; 
		// This local shadows the options field. On the first call it computes options from these
		// elements and caches them in the field; later calls get the cached array back.
		EngineeringOption[] options = getSelectedOptions(elements);
		// checkModel is inherited from CoreDdlGenerator. When it rejects the input, no statements
		// are built and only the message is sent.
		if (!checkModel(elements, options)) {
			builder.getEngineeringCallBack().writeMessage(Messages.FE_INVALID_MODEL);
			return statements;
		}
		// Create statements are always requested here, whatever the create option says. Each
		// branch in createStatements checks that option itself, so turning it off produces an
		// empty create part rather than skipping this call.
		statements = this.createSQLObjects(elements, EngineeringOptionID.generateQuotedIdentifiers(options), 
				EngineeringOptionID.generateFullyQualifiedNames(options), progressMonitor, callback);
		// Drop statements are optional. The drop array is passed to merge as the first argument
		// and the create statements as the second.
		if (EngineeringOptionID.generateDropStatement(options)) {
			String[] drop = this.dropSQLObjects(elements, EngineeringOptionID.generateQuotedIdentifiers(options), 
				EngineeringOptionID.generateFullyQualifiedNames(options), progressMonitor, callback);
			statements = TeradataUtil.merge(drop, statements);
		}
		// Comment statements are passed after the existing statements. commentSQLObjects takes no
		// callback, so the builder keeps the one installed above.
		if (EngineeringOptionID.generateCommentStatement(options)) {
			String[] comment = this.commentSQLObjects(elements, EngineeringOptionID.generateQuotedIdentifiers(options), 
				EngineeringOptionID.generateFullyQualifiedNames(options), progressMonitor);
			statements = TeradataUtil.merge(statements, comment);
		}
		return statements;
	}

	/**
	 * Generate a sequence of SQL statements for this object.
	 * 
	 * @param elements
	 * 		The input model elements. 
	 * @param quoteIdentifiers
	 * 		<code>true</code> quote the identifiers, <code>false</code>
	 * 		otherwise
	 * @param qualifyNames
	 * 		<code>true</code> qualify the names if necessary, <code>false</code>
	 * 		otherwise 
	 * @param progressMonitor
	 * 		The progress monitor.
	 * @param callback 
	 * 		The engineering call back method. This cannot be null.
	 * @return
	 * 		The generated statements.
	 */
	public String[] createSQLObjects(SQLObject[] elements, boolean quoteIdentifiers, boolean qualifyNames, IProgressMonitor progressMonitor, IEngineeringCallBack callback) {
		// Installing the callback here lets this method be called directly, not only from
		// generateDDL, with the builder still reporting through the caller's callback.
		builder.setEngineeringCallBack(callback);
		String[] statements = this.createStatements(elements, quoteIdentifiers, qualifyNames, progressMonitor, 100);
		return statements;
	}
	
	/**
	 * Generate a sequence of SQL statements for this object.
	 * 
	 * @param elements
	 * 		The input model elements. 
	 * @param quoteIdentifiers
	 * 		<code>true</code> quote the identifiers, <code>false</code>
	 * 		otherwise
	 * @param qualifyNames
	 * 		<code>true</code> qualify the names if necessary, <code>false</code>
	 * 		otherwise 
	 * @param progressMonitor
	 * 		The progress monitor.
	 * @param callback 
	 * 		The engineering call back method. This cannot be null.
	 * @return
	 * 		The generated statements.
	 */
	public String[] dropSQLObjects(SQLObject[] elements, boolean quoteIdentifiers, boolean qualifyNames, IProgressMonitor progressMonitor, IEngineeringCallBack callback) {
		// As in createSQLObjects, the callback is reset so that a direct call reports through the
		// caller's callback.
		builder.setEngineeringCallBack(callback);
		String[] statements = this.dropStatements(elements, quoteIdentifiers, qualifyNames, progressMonitor, 100);
		return statements;
	}
	
	/**
	 * Generate a sequence of SQL comment statements for this object.
	 * 
	 * @param elements
	 * 		The input model elements. 
	 * @param quoteIdentifiers
	 * 		<code>true</code> quote the identifiers, <code>false</code>
	 * 		otherwise
	 * @param qualifyNames
	 * 		<code>true</code> qualify the names if necessary, <code>false</code>
	 * 		otherwise
	 * @param progressMonitor
	 * 		The progress monitor.
	 * @return
	 * 		The generated statements.
	 */
	public String[] commentSQLObjects(SQLObject[] elements, boolean quoteIdentifiers, boolean qualifyNames, IProgressMonitor progressMonitor) {
		// Unlike the create and drop variants, this sets no callback, so the builder keeps
		// whatever callback an earlier call installed.
		String[] statements = this.commentStatements(elements, quoteIdentifiers, qualifyNames, progressMonitor, 100);
		return statements;
	}	
	
	/**
	 * 
	 * Return a sequence of option categories.
	 * 
	 * @return The option categories
	 */
	public EngineeringOptionCategory[] getOptionCategories()
	{
		// The categories are built lazily from product and version and cached for the generator's
		// lifetime. setInitializationData must therefore have run first, or they are built with
		// null product and version.
		if ( categories == null )
		{
			categories = DdlGenerationUtility.createDDLGenerationOptionCategories(product, version);			
		}
		return categories;
	}
	
	/**
	 * Return an array of possible engineering options.
	 * 
	 * @return The engineering options.
	 */
	public EngineeringOption[] getOptions() {
		// Labels and descriptions come from the shared DdlGeneration bundle. A missing key makes
		// getString throw MissingResourceException.
		ResourceBundle resource = ResourceBundle.getBundle("com.ibm.datatools.internal.core.util.DdlGeneration"); //$NON-NLS-1$
		// This local shadows the field but holds the same cached array that getOptionCategories
		// returns.
		EngineeringOptionCategory[] categories = getOptionCategories();
		EngineeringOptionCategory general_options = null;
		EngineeringOptionCategory additional_element = null;
		// Finds the two categories by id. If either id is absent, its variable stays null and the
		// options below are created with a null category.
		for (int i = 0; i < categories.length; i++) {
			if (categories[i].getId().equals("GENERATE_OPTIONS"))
				general_options = categories[i];
			else if (categories[i].getId().equals("GENERATE_ELEMENTS"))
				additional_element = categories[i];
		}

		// This fixed list of fifteen options is not stored in the options field, so
		// getSelectedOptions() rebuilds it on every call while the field is still null.
		Vector optionVec = new Vector();
		
		// General options default to false for qualified names, quoting, drop statements and
		// domain use. They default to true for create and comment statements.
		optionVec.add(new EngineeringOption(
				"GENERATE_FULLY_QUALIFIED_NAME", resource.getString("GENERATE_FULLY_QUALIFIED_NAME"), resource.getString("GENERATE_FULLY_QUALIFIED_NAME_DES"), false, general_options));
		optionVec.add(new EngineeringOption(
				"GENERATE_QUOTED_IDENTIFIER", resource.getString("GENERATE_QUOTED_IDENTIFIER"), resource.getString("GENERATE_QUOTED_IDENTIFIER_DES"), false, general_options));
		optionVec.add(new EngineeringOption(
				"GENERATE_DROP_STATEMENTS", resource.getString("GENERATE_DROP_STATEMENTS"), resource.getString("GENERATE_DROP_STATEMENTS_DES"), false, general_options));
		optionVec.add(new EngineeringOption(
				"GENERATE_CREATE_STATEMENTS", resource.getString("GENERATE_CREATE_STATEMENTS"), resource.getString("GENERATE_CREATE_STATEMENTS_DES"), true, general_options));
		optionVec.add(new EngineeringOption(
				"GENERATE_COMMENTS", resource.getString("GENERATE_COMMENTS"), resource.getString("GENERATE_COMMENTS_DES"), true, general_options));
		optionVec.add(new EngineeringOption(
				"USE_DOMAIN_IF_EXIST", resource.getString("GENERATE_USE_DOMAIN_IF_EXIST"), resource.getString("GENERATE_USE_DOMAIN_IF_EXIST_DES"), false, general_options));

		// Every element option defaults to true, so each listed kind is generated unless turned
		// off. The id and the bundle key differ for some entries; for example, id GENERATE_INDICES
		// reads key GENERATE_INDEX.
		optionVec.add(new EngineeringOption(
				"GENERATE_TABLES", resource.getString("GENERATE_TABLES"), resource.getString("GENERATE_TABLES_DES"), true, additional_element));
		optionVec.add(new EngineeringOption(
				"GENERATE_INDICES", resource.getString("GENERATE_INDEX"), resource.getString("GENERATE_INDEX_DES"), true, additional_element));
		optionVec.add(new EngineeringOption(
				"GENERATE_STOREDPROCEDURES", resource.getString("GENERATE_STOREDPROCEDURE"), resource.getString("GENERATE_STOREDPROCEDURE_DES"), true, additional_element));
		optionVec.add(new EngineeringOption(
				"GENERATE_FUNCTIONS", resource.getString("GENERATE_FUNCTION"), resource.getString("GENERATE_FUNCTION_DES"), true, additional_element));
		
		optionVec.add(new EngineeringOption(
				"GENERATE_VIEWS", resource.getString("GENERATE_VIEW"), resource.getString("GENERATE_VIEW_DES"), true, additional_element));
		optionVec.add(new EngineeringOption(
				"GENERATE_TRIGGERS", resource.getString("GENERATE_TRIGGER"), resource.getString("GENERATE_TRIGGER_DES"), true, additional_element));
		optionVec.add(new EngineeringOption(
				"GENERATE_USER_DEFINED_TYPE", resource.getString("GENERATE_USER_DEFINED_TYPE"), resource.getString("GENERATE_USER_DEFINED_TYPE_DES"), true, additional_element));

		optionVec.add(new EngineeringOption(
				"GENERATE_PK_CONSTRAINTS", resource.getString("GENERATE_PK_CONSTRAINTS"), resource.getString("GENERATE_PK_CONSTRAINTS_DES"), true, additional_element));
		optionVec.add(new EngineeringOption(
				"GENERATE_FK_CONSTRAINTS", resource.getString("GENERATE_FK_CONSTRAINTS"), resource.getString("GENERATE_FK_CONSTRAINTS_DES"), true, additional_element));
		
		// Vector.copyInto throws when the target array is smaller than the vector, so the array is
		// sized from optionVec.size().
		EngineeringOption[] options = new EngineeringOption[optionVec.size()];
		optionVec.copyInto(options);
		return options; 
	}
	
	/**
	 * Return an array of possible engineering options. This array should be
	 * contextual to the current input elements.
	 * 
	 * @param elements
	 * 		The input model elements.
	 * @return
	 * 		An array of engineering options.
	 */
	public EngineeringOption[] getOptions(SQLObject[] elements) {
		// Delegates with auto discovery off.
		return getOptions(elements, false);
	}
	
	/**
	 * Return an array of possible engineering options. This array should be
	 * contextual to the current input elements.
	 * 
	 * @param elements
	 * 		The input model elements.
	 * @param autoDiscovery 
	 * 		True if full auto discovery is enabled, false otherwise
	 * @return
	 * 		An array of engineering options.
	 */
	public EngineeringOption[] getOptions(SQLObject[] elements, boolean autoDiscovery) {
		// Looks up the categories the same way getOptions() does, so the definitions resolved
		// below can be attached to the general and element categories.
		EngineeringOptionCategory[] categories_new = getOptionCategories();
		EngineeringOptionCategory general_options = null;
		EngineeringOptionCategory additional_element = null;
		for (int i = 0; i < categories_new.length; i++) {
			if (categories_new[i].getId().equals("GENERATE_OPTIONS"))
				general_options = categories_new[i];
			else if (categories_new[i].getId().equals("GENERATE_ELEMENTS"))
				additional_element = categories_new[i];
		}

		// The ids come in a fixed order: the general ids first, as added in getOptionIds, then the
		// type-dependent ids in sorted order.
		Set optionIds = this.getOptionIds(elements);
		int size = 0;
		EngineeringOption currentOption = null;
		Vector optionVec = new Vector();
		
		// Each id is resolved for this product and version. Any id for which the utility returns
		// null is left out of the result.
		for ( Iterator it = optionIds.iterator(); it.hasNext(); )
		{
			EngineeringOption ddlOption = DdlGenerationUtility.getEngineeringOption( (String)it.next(), product, version, general_options, additional_element );
			if ( ddlOption != null )
			{
				optionVec.add( ddlOption );
				
				// Counts how many resolved options belong to the element category and remembers
				// the last one seen.
				if(((EngineeringOption)ddlOption).getCategory().getId().equals("GENERATE_ELEMENTS")){
					size++;
					currentOption = (EngineeringOption)ddlOption;
				}
			}
		}
		// A single element option is selected by default
		if(size==1)
			(currentOption).setBoolean(true);

		// The result is cached in the options field, which getSelectedOptions(SQLObject[]) then
		// returns. For example, if the input's types lead to exactly one element-category option,
		// size is 1 and that option is switched on. With two or more, their defaults are left as
		// they are.
		options = new EngineeringOption[optionVec.size()];
		optionVec.copyInto(options);
		return options;
	}
	
	/**
	 * Generate a sequence of create SQL statements for these elements and any
	 * of their contained elements.
	 * 
	 * @param elements
	 *            The input model elements.
	 * @param quoteIdentifiers
	 *            <code>true</code> quote the identifiers, <code>false</code>
	 *            otherwise
	 * @param qualifyNames
	 *            <code>true</code> qualify the names if necessary,
	 *            <code>false</code> otherwise
	 * @return The generated statements.
	 */
	private String[] createStatements(SQLObject[] elements, boolean quoteIdentifiers, boolean qualifyNames, IProgressMonitor progressMonitor, int task) {
		// Code template patterns are fetched once per run and passed to every template lookup
		// below.
		Map patternMap = DdlGenerationUtility.getCodetemplatePatterns();
	    // Each kind of statement goes through its own add method on the script, so the arrangement
	    // of the returned array is left to getStatements, not to the order of iteration.
	    TeradataDdlScript script = new TeradataDdlScript();
		
		/*
		 * Figure out if we have elements that represent only one aspect of a
		 * table
		 */
		long exclusiveType = 0;
		// Sets the COLUMN bit as soon as one input element is not a Column. Input {colA, colB}
		// leaves exclusiveType at 0, so each column gets an add-column statement. Input {table}
		// sets the bit, so the table's contained columns are skipped and only the table branch
		// produces output.
		for (int i = 0; i < elements.length; i++) {
			if (!(elements[i] instanceof Column)) {
				exclusiveType |= EngineeringOptionID.COLUMN;
				break;
			}
		}
		    
	    // Reads the cached options when they exist; otherwise they are computed from these
	    // elements and cached.
	    EngineeringOption[] options = getSelectedOptions(elements);
	    
	    // Covers the inputs and every displayable element they contain. Branches are tested in
	    // order, and only the first matching instanceof runs for each object.
	    for (Iterator it = DdlGenerationUtility.getAllContainedDisplayableElementSet(elements).iterator(); it.hasNext(); ) {
	    	Object o = it.next();
	    	if (o instanceof PersistentTable) {
	    		// Every create branch needs both its element-kind option and the create-statements
	    		// option. Failing either skips the object silently.
	    		if (!EngineeringOptionID.generateTables(options) || !EngineeringOptionID.generateCreateStatement(options))
					continue;
	    		String statement = builder.createTable((PersistentTable) o, quoteIdentifiers, qualifyNames);
				if (statement != null) {
					// The template fetched with flag true goes before the statement and the one
					// fetched with false goes after it. Each is added only when non-null, and both
					// go into the same bucket as the statement. Templates are fetched only when
					// the builder returned a statement.
					String prolog = builder.createTableCodetemplate((PersistentTable)o, 2, true, patternMap);
					if (prolog != null)
						script.addCreateTableStatement(prolog);
					script.addCreateTableStatement(statement);
					String postlog = builder.createTableCodetemplate((PersistentTable)o, 2, false, patternMap);
					if (postlog != null)
						script.addCreateTableStatement(postlog);
				}
	    	} else if (o instanceof ViewTable) {
	    		// Views use the same bracketing with templates as tables, into the view bucket.
	    		if (!EngineeringOptionID.generateViews(options) || !EngineeringOptionID.generateCreateStatement(options))
					continue;
	    		String statement = builder.createView((ViewTable) o, quoteIdentifiers, qualifyNames);
				if (statement != null) {
					String prolog = builder.createViewCodetemplate((ViewTable)o, 2, true, patternMap);
					if (prolog != null)
						script.addCreateViewStatement(prolog);
					script.addCreateViewStatement(statement);
					String postlog = builder.createViewCodetemplate((ViewTable)o, 2, false, patternMap);
					if (postlog != null)
						script.addCreateViewStatement(postlog);
				}
	    	} else if (o instanceof TeradataJoinIndex) {//混入JoinIndex处理
				// Join indexes are gated by the views option and filed into the view bucket. They
				// get no template text around them.
				if (!EngineeringOptionID.generateViews(options) || !EngineeringOptionID.generateCreateStatement(options))
					continue;
				String statement = builder.createJoinIndex((TeradataJoinIndex) o, quoteIdentifiers, qualifyNames);
				if (statement != null) {
					script.addCreateViewStatement(statement);
				}
	    	} else if (o instanceof Procedure) {
	    		// Procedures and functions share the routine bucket, each bracketed by routine
	    		// templates.
	    		if (!EngineeringOptionID.generateStoredProcedures(options) || !EngineeringOptionID.generateCreateStatement(options))
					continue;
	    		String statement = builder.createProcedure((Procedure) o, quoteIdentifiers, qualifyNames);
	    		if (statement != null) {
	    			String prolog = builder.createRoutineCodetemplate((Procedure)o, 2, true, patternMap);
					if (prolog != null)
						script.addCreateRoutineStatement(prolog);
					script.addCreateRoutineStatement(statement);
					String postlog = builder.createRoutineCodetemplate((Procedure)o, 2, false, patternMap);
					if (postlog != null)
						script.addCreateRoutineStatement(postlog);
	    		}
	    	} else if (o instanceof UserDefinedFunction) {
	    		if (!EngineeringOptionID.generateFunctions(options) || !EngineeringOptionID.generateCreateStatement(options))
					continue;
	    		String statement = builder.createUserDefinedFunction((UserDefinedFunction) o, quoteIdentifiers, qualifyNames);
	    		if (statement != null) {
	    			String prolog = builder.createRoutineCodetemplate((UserDefinedFunction)o, 2, true, patternMap);
					if (prolog != null)
						script.addCreateRoutineStatement(prolog);
					script.addCreateRoutineStatement(statement);
					String postlog = builder.createRoutineCodetemplate((UserDefinedFunction)o, 2, false, patternMap);
					if (postlog != null)
						script.addCreateRoutineStatement(postlog);
	    		}
	    	} else if (o instanceof Trigger) {
	    		if (!EngineeringOptionID.generateTriggers(options) || !EngineeringOptionID.generateCreateStatement(options))
					continue;
	    		// Triggers are added bare, with no template lookup.
	    		String statement = builder.createTrigger((Trigger) o, quoteIdentifiers, qualifyNames);
	    		if (statement != null) {
	    			script.addCreateTriggerStatement(statement);
	    		}
	    	} else if (o instanceof CheckConstraint) {
	    		// Check constraints are gated by their own option and filed as add-constraint
	    		// alterations.
	    		if (!EngineeringOptionID.generateCKConstraints(options) || !EngineeringOptionID.generateCreateStatement(options))
					continue;
	    		String statement = builder.addCheckConstraint((CheckConstraint) o, quoteIdentifiers, qualifyNames);
	    		if (statement != null) {
	    			String prolog = builder.createConstraintCodetemplate((CheckConstraint)o, 2, true, patternMap);
					if (prolog != null)
						script.addAlterTableAddConstraintStatement(prolog);
					script.addAlterTableAddConstraintStatement(statement);
					String postlog = builder.createConstraintCodetemplate((CheckConstraint)o, 2, false, patternMap);
					if (postlog != null)
						script.addAlterTableAddConstraintStatement(postlog);
	    		}
	    	} else if (o instanceof UniqueConstraint) {
	    		// Unique constraints are gated by the primary-key option. Any constraint the
	    		// builder reports as an implicit primary key is skipped.
	    		if (!EngineeringOptionID.generatePKConstraints(options) || builder.isImplicitPK((UniqueConstraint) o) || !EngineeringOptionID.generateCreateStatement(options))
					continue;
	    		String statement = builder.addUniqueConstraint((UniqueConstraint) o, quoteIdentifiers, qualifyNames);
	    		if (statement != null) { 
	    			String prolog = builder.createConstraintCodetemplate((UniqueConstraint)o, 2, true, patternMap);
					if (prolog != null)
						script.addAlterTableAddConstraintStatement(prolog);
					script.addAlterTableAddConstraintStatement(statement);
					String postlog = builder.createConstraintCodetemplate((UniqueConstraint)o, 2, false, patternMap);
					if (postlog != null)
						script.addAlterTableAddConstraintStatement(postlog);
	    		}
	    	} else if (o instanceof ForeignKey) {
	    		if (!EngineeringOptionID.generateFKConstraints(options) || !EngineeringOptionID.generateCreateStatement(options))
					continue;
	    		ForeignKey fk = (ForeignKey) o;
	    		// Only enforced foreign keys produce a statement; unenforced ones are skipped
	    		// without any message.
	    		if (!fk.isEnforced())
	    			continue;
	    		String statement = builder.addForeignKey(fk, quoteIdentifiers, qualifyNames);
	    		if (statement != null) {
	    			String prolog = builder.createConstraintCodetemplate((ForeignKey)o, 2, true, patternMap);
					if (prolog != null)
						script.addAlterTableAddForeignKeyStatement(prolog);
					script.addAlterTableAddForeignKeyStatement(statement);
					String postlog = builder.createConstraintCodetemplate((ForeignKey)o, 2, false, patternMap);
					if (postlog != null)
						script.addAlterTableAddForeignKeyStatement(postlog);
	    		}
	    	} else if (o instanceof Index) {
	    		if (!EngineeringOptionID.generateIndexes(options))
					continue;
	    		// Indexes flagged as system generated or clustered are never emitted, even with
	    		// the index option on.
	    		if (((Index)o).isSystemGenerated() || ((Index)o).isClustered() || !EngineeringOptionID.generateCreateStatement(options))
					continue;
	    		String statement = builder.createIndex((Index) o, quoteIdentifiers, qualifyNames);
	    		if (statement != null) {
	    			script.addCreateIndexStatement(statement);
	    		}
	    	} else if (o instanceof StructuredUserDefinedType) {
	    		// Only structured user-defined types have a create branch. Other UserDefinedType
	    		// instances match no branch here and produce nothing.
	    		if (!EngineeringOptionID.generateCreateStatement(options) || !EngineeringOptionID.generateUserDefinedTypes(options))
					continue;
	    		String statement = builder.createStructuredUserDefinedType((StructuredUserDefinedType) o, quoteIdentifiers, qualifyNames);
	    		if (statement != null) {
	    			script.addCreateUserDefinedTypeStatement(statement);
	    		}
	    	} else if (o instanceof Column) {
	    		// Columns are gated by the tables option as well as the create option.
	    		if (!EngineeringOptionID.generateCreateStatement(options) || !EngineeringOptionID.generateTables(options))
					continue;
	    		// Skips the column unless every input element was a Column, as computed before the
	    		// loop.
	    		if ((exclusiveType & EngineeringOptionID.COLUMN) == EngineeringOptionID.COLUMN)
					continue;
	    		String statement = builder.alterTableAddColumn((Column)o, quoteIdentifiers, qualifyNames);
	    		if (statement != null) {
	    			script.addAlterTableStatement(statement);
	    		}
	    	}
	    }
		return script.getStatements();
	}

	/**
	 * Generate a sequence of drop SQL statements for these elements and any of
	 * their contained elements.
	 * 
	 * @param elements
	 *            The input model elements.
	 * @param quoteIdentifiers
	 *            <code>true</code> quote the identifiers, <code>false</code>
	 *            otherwise
	 * @param qualifyNames
	 *            <code>true</code> qualify the names if necessary,
	 *            <code>false</code> otherwise
	 * @return The generated statements.
	 */
	private String[] dropStatements(SQLObject[] elements, boolean quoteIdentifiers, boolean qualifyNames, IProgressMonitor progressMonitor, int task) {
		// This follows createStatements with the same traversal and buckets. The differences are
		// that there is no create-option check, no column branch, and template lookups pass 4
		// where creation passes 2.
		Map patternMap = DdlGenerationUtility.getCodetemplatePatterns();
	    TeradataDdlScript script = new TeradataDdlScript();
	    
	    // Reads the same cached options as createStatements.
	    EngineeringOption[] options = getSelectedOptions(elements);
	    
	    for (Iterator it = DdlGenerationUtility.getAllContainedDisplayableElementSet(elements).iterator(); it.hasNext(); ) {
	    	Object o = it.next();
	    	if (o instanceof PersistentTable) {
	    		if (!EngineeringOptionID.generateTables(options))
					continue;
	    		// Table drops are bracketed by templates just like table creation.
	    		String statement = builder.dropTable((PersistentTable) o, quoteIdentifiers, qualifyNames);
				if (statement != null) {
					String prolog = builder.createTableCodetemplate((PersistentTable)o, 4, true, patternMap);
					if (prolog != null)
						script.addDropTableStatement(prolog);
					script.addDropTableStatement(statement);
					String postlog = builder.createTableCodetemplate((PersistentTable)o, 4, false, patternMap);
					if (postlog != null)
						script.addDropTableStatement(postlog);
				}
	    	} else if (o instanceof ViewTable) {
	    		// Views and join indexes are both gated by the views option and share the
	    		// drop-view bucket.
	    		if (!EngineeringOptionID.generateViews(options))
					continue;
	    		String statement = builder.dropView((ViewTable) o, quoteIdentifiers, qualifyNames);
				if (statement != null) {
					String prolog = builder.createViewCodetemplate((ViewTable)o, 4, true, patternMap);
					if (prolog != null)
						script.addDropViewStatement(prolog);
					script.addDropViewStatement(statement);
					String postlog = builder.createViewCodetemplate((ViewTable)o, 4, false, patternMap);
					if (postlog != null)
						script.addDropViewStatement(postlog);
				}
	    	} else if (o instanceof TeradataJoinIndex) {//混入JoinIndex处理
				if (!EngineeringOptionID.generateViews(options))
					continue;
				String statement = builder.dropJoinIndex((TeradataJoinIndex) o, quoteIdentifiers, qualifyNames);
				if (statement != null) {
					script.addDropViewStatement(statement);
				}
			} else if (o instanceof Procedure) {
	    		// Procedures and functions share the routine drop bucket.
	    		if (!EngineeringOptionID.generateStoredProcedures(options))
					continue;
	    		String statement = builder.dropProcedure((Procedure) o, quoteIdentifiers, qualifyNames);
	    		if (statement != null) {
	    			String prolog = builder.createRoutineCodetemplate((Procedure)o, 4, true, patternMap);
					if (prolog != null)
						script.addDropRoutineStatement(prolog);
					script.addDropRoutineStatement(statement);
					String postlog = builder.createRoutineCodetemplate((Procedure)o, 4, false, patternMap);
					if (postlog != null)
						script.addDropRoutineStatement(postlog);
	    		}
	    	} else if (o instanceof UserDefinedFunction) {
	    		if (!EngineeringOptionID.generateFunctions(options))
					continue;
	    		String statement = builder.dropFunction((UserDefinedFunction) o, quoteIdentifiers, qualifyNames);
	    		if (statement != null) {
	    			String prolog = builder.createRoutineCodetemplate((UserDefinedFunction)o, 4, true, patternMap);
					if (prolog != null)
						script.addDropRoutineStatement(prolog);
					script.addDropRoutineStatement(statement);
					String postlog = builder.createRoutineCodetemplate((UserDefinedFunction)o, 4, false, patternMap);
					if (postlog != null)
						script.addDropRoutineStatement(postlog);
	    		}
	    	} else if (o instanceof Trigger) {
	    		if (!EngineeringOptionID.generateTriggers(options))
					continue;
	    		String statement = builder.dropTrigger((Trigger) o, quoteIdentifiers, qualifyNames);
	    		if (statement != null) {
	    			script.addDropTriggerStatement(statement);
	    		}
	    	} else if (o instanceof CheckConstraint) {
	    		// Check-constraint drops are filed as drop-constraint alterations with templates
	    		// around them.
	    		if (!EngineeringOptionID.generateCKConstraints(options))
					continue;
	    		String statement = builder.dropCheckConstraint((CheckConstraint) o, quoteIdentifiers, qualifyNames);
	    		if (statement != null) {
	    			String prolog = builder.createConstraintCodetemplate((CheckConstraint)o, 4, true, patternMap);
					if (prolog != null)
						script.addAlterTableDropConstraintStatement(prolog);
					script.addAlterTableDropConstraintStatement(statement);
					String postlog = builder.createConstraintCodetemplate((CheckConstraint)o, 4, false, patternMap);
					if (postlog != null)
						script.addAlterTableDropConstraintStatement(postlog);
	    		}
	    	} else if (o instanceof UniqueConstraint) { 
	    		// Implicit primary keys are skipped here too, so drops line up with what creation
	    		// would emit.
	    		if (!EngineeringOptionID.generatePKConstraints(options) || builder.isImplicitPK((UniqueConstraint) o))
					continue;
	    		String statement = builder.DropUniqueConstraint((UniqueConstraint) o, quoteIdentifiers, qualifyNames);
	    		if (statement != null) { 
	    			String prolog = builder.createConstraintCodetemplate((UniqueConstraint)o, 4, true, patternMap);
					if (prolog != null)
						script.addAlterTableDropConstraintStatement(prolog);
					script.addAlterTableDropConstraintStatement(statement);
					String postlog = builder.createConstraintCodetemplate((UniqueConstraint)o, 4, false, patternMap);
					if (postlog != null)
						script.addAlterTableDropConstraintStatement(postlog);
	    		}
	    	} else if (o instanceof ForeignKey) {
	    		if (!EngineeringOptionID.generateFKConstraints(options))
					continue;
	    		ForeignKey fk = (ForeignKey) o;
	    		// Unenforced foreign keys produce no drop, just as they produce no create.
	    		if (!fk.isEnforced())
	    			continue;
	    		String statement = builder.DropForeignKey(fk, quoteIdentifiers, qualifyNames);
	    		if (statement != null) {
	    			String prolog = builder.createConstraintCodetemplate((ForeignKey)o, 4, true, patternMap);
					if (prolog != null)
						script.addAlterTableDropForeignKeyStatement(prolog);
					script.addAlterTableDropForeignKeyStatement(statement);
					String postlog = builder.createConstraintCodetemplate((ForeignKey)o, 4, false, patternMap);
					if (postlog != null)
						script.addAlterTableDropForeignKeyStatement(postlog);
	    		}
	    	} else if (o instanceof Index) {
	    		if (!EngineeringOptionID.generateIndexes(options))
					continue;
	    		// Applies the same system-generated and clustered exclusion as creation.
	    		if (((Index)o).isSystemGenerated() || ((Index)o).isClustered())
					continue;
	    		String statement = builder.dropIndex((Index) o, quoteIdentifiers, qualifyNames);
	    		if (statement != null) {
	    			script.addDropIndexStatement(statement);
	    		}
	    	} else if (o instanceof UserDefinedType) {
	    		// This branch matches any UserDefinedType, so distinct as well as structured types
	    		// get a drop statement.
	    		if (!EngineeringOptionID.generateUserDefinedTypes(options))
					continue;
	    		String statement = builder.dropUserDefinedType((UserDefinedType) o, quoteIdentifiers, qualifyNames);
	    		if (statement != null) {
	    			script.addDropUserDefinedTypeStatement(statement);
	    		}
	    	}
	    }
		return script.getStatements();
	}

	/**
	 * Generate a sequence of comment SQL statements for these elements and any
	 * of their contained elements.
	 * 
	 * @param elements
	 *            The input model elements.
	 * @param quoteIdentifiers
	 *            <code>true</code> quote the identifiers, <code>false</code>
	 *            otherwise
	 * @param qualifyNames
	 *            <code>true</code> qualify the names if necessary,
	 *            <code>false</code> otherwise
	 * @return The generated statements.
	 */
	private String[] commentStatements(SQLObject[] elements, boolean quoteIdentifiers, boolean qualifyNames, IProgressMonitor progressMonitor, int task) {
		// Comment statements use no code templates and do not consult the create or drop options.
		// Each kind is gated only by its element option.
		TeradataDdlScript script = new TeradataDdlScript();
	    
	    Iterator it = DdlGenerationUtility.getAllContainedDisplayableElementSet(elements).iterator();
	    EngineeringOption[] options = getSelectedOptions(elements);
	    for (; it.hasNext(); ) {
	    	Object o = it.next();
	    	// Tables are commented whenever the tables option is on.
	    	if (o instanceof PersistentTable) {
	    		if (!EngineeringOptionID.generateTables(options))
					continue;
	    		String statement = builder.commentOn((PersistentTable) o, quoteIdentifiers, qualifyNames);
				if (statement != null) { 
					script.addCommentOnStatement(statement);
				}
	    	} else if (o instanceof ViewTable) {
	    		if (!EngineeringOptionID.generateViews(options))
					continue;
	    		String statement = builder.commentOn((ViewTable) o, quoteIdentifiers, qualifyNames);
				if (statement != null) { 
					script.addCommentOnStatement(statement);
				}
	    	} else if (o instanceof Procedure) {
	    		// Procedures and functions each call their own commentOn overload.
	    		if (!EngineeringOptionID.generateStoredProcedures(options))
					continue;
				String statement = builder.commentOn((Procedure) o, quoteIdentifiers, qualifyNames);
				if (statement != null) {
					script.addCommentOnStatement(statement);
				}
	    	} else if (o instanceof UserDefinedFunction) {
	    		if (!EngineeringOptionID.generateFunctions(options))
					continue;
	    		String statement = builder.commentOn((UserDefinedFunction) o, quoteIdentifiers, qualifyNames);
				if (statement != null) {
					script.addCommentOnStatement(statement);
				}
	    	} else if (o instanceof Trigger) {
	    		if (!EngineeringOptionID.generateTriggers(options))
					continue;
	    		String statement = builder.commentOn((Trigger) o, quoteIdentifiers, qualifyNames);
				if (statement != null) {
					script.addCommentOnStatement(statement);
				}
	    	} else if (o instanceof DistinctUserDefinedType) {
	    		if (!EngineeringOptionID.generateUserDefinedTypes(options))
					continue;
	    		String statement = builder.commentOn((UserDefinedType) o, quoteIdentifiers, qualifyNames);
				if (statement != null) { 
					script.addCommentOnStatement(statement);
				}
	    	} else if (o instanceof StructuredUserDefinedType) {
	    		if (!EngineeringOptionID.generateUserDefinedTypes(options))
					continue;
	    		String statement = builder.commentOn((UserDefinedType) o, quoteIdentifiers, qualifyNames);
				if (statement != null) { 
					script.addCommentOnStatement(statement);
				}
	    	} else if (o instanceof Column){
	    		// Column comments are gated by the tables option. Unlike creation, they are
	    		// emitted even when the owning table is also in the input.
	    		if (!EngineeringOptionID.generateTables(options))
					continue;
	    		String statement = builder.commentOn((Column) o, quoteIdentifiers, qualifyNames);
				if (statement != null) { 
					script.addCommentOnStatement(statement);
				}
	    	}
	    }
		return script.getStatements();
	}	
	
	/**
	 * Return the valid option Ids for this model input. The options are
	 * calculated based upon the input model and may change depending on which
	 * elements are part of it.
	 * 
	 * @param elements
	 *            The input model elements.
	 * @return The set of valid option Ids.
	 */
	private Set getOptionIds(SQLObject[] elements) {
		// A LinkedHashSet keeps the general ids in the order added and drops any duplicates that
		// come from the type-dependent set.
		Set optionIds = new LinkedHashSet();

		// CHECK MODEL is offered for any input.
		optionIds.add("CHECK MODEL");
		optionIds.add("GENERATE_FULLY_QUALIFIED_NAME");
		optionIds.add("GENERATE_QUOTED_IDENTIFIER");
		optionIds.add("GENERATE_DROP_STATEMENTS");
		optionIds.add("GENERATE_CREATE_STATEMENTS");
		optionIds.add("GENERATE_COMMENTS");
		optionIds.add("USE_DOMAIN_IF_EXIST");
		
		// Now add the specific object options
		// check the array for all the types of objects
		optionIds.addAll(getAllContainedDisplayableElementSetDepedency(elements));
		
		return optionIds;
	}

	/**
	 * Returns the option Ids that depend on the types of the input elements.
	 * 
	 * @param elements
	 *            The input elements.
	 * @return The option Ids derived from the element types.
	 */
	private Set getAllContainedDisplayableElementSetDepedency(SQLObject[] elements) {
		// Only the input elements' own types are examined, not their contained elements. The
		// TreeSet keeps the ids sorted and merges duplicates when several inputs map to
		// overlapping options.
		SingletonOptionDependency masks = getStaticOptionDependency();
		Set s = new TreeSet();
		for (int i = 0; i < elements.length; i++) {
			Class key = null;
			// The first matching test picks the key, so the order of these tests matters for any
			// object that matches more than one. PersistentTable maps to the Table key, which is
			// the key that ini registers.
			if (elements[i] instanceof Database)
				key = Database.class;
			else if (elements[i] instanceof Schema)
				key = Schema.class;
			else if (elements[i] instanceof PersistentTable)
				key = Table.class;
			else if (elements[i] instanceof Index)
				key = Index.class;
			else if (elements[i] instanceof Procedure)
				key = Procedure.class;
			else if (elements[i] instanceof UserDefinedFunction)
				key = UserDefinedFunction.class;
			else if (elements[i] instanceof ViewTable)
				key = ViewTable.class;
			else if (elements[i] instanceof TeradataJoinIndex)
				key = TeradataJoinIndex.class;
			else if (elements[i] instanceof Trigger)
				key = Trigger.class;
			else if (elements[i] instanceof UserDefinedType)
				key = UserDefinedType.class;
			else if (elements[i] instanceof UniqueConstraint)
				key = UniqueConstraint.class;
			else if (elements[i] instanceof CheckConstraint)
				key = CheckConstraint.class;
			else if (elements[i] instanceof ForeignKey)
				key = ForeignKey.class;
			else if (elements[i] instanceof Column)
				key = Column.class;
			// getMask returns null for a null or unmapped key. Unboxing that null to long throws
			// NullPointerException, which the empty catch absorbs, so such elements add no option
			// ids.
			try {
				long mask = masks.getMask(key);
				EngineeringOptionID.populateOptions(s, mask);
			} catch (Exception exc) {
			}
		}

		return s;

	}
	
	/**
	 * Returns the cached options when present. Otherwise it returns a freshly built full list
	 * without caching it.
	 */
	public EngineeringOption[] getSelectedOptions() {
		if(options == null)
			return getOptions();
		return options;
	}
	
	/**
	 * On a miss, getOptions(elements) stores its result in the field, which is then returned. Once
	 * the field is set, it is returned for any later input.
	 */
	public EngineeringOption[] getSelectedOptions(SQLObject[] elements) {
		if(options == null)
			getOptions(elements);
		return options;
	}

	/**
	 * Shared by every generator instance and created on first use. Its masks are fixed once ini
	 * has run.
	 */
	private static SingletonOptionDependency staticOptionDependency = null;

	/**
	 * Creates the dependency table only on the first call and returns the same instance
	 * afterwards.
	 */
	private SingletonOptionDependency getStaticOptionDependency() {
		if (staticOptionDependency == null) {
			staticOptionDependency = new SingletonOptionDependency();
		}
		return staticOptionDependency;
	}

	/**
	 * Maps model element classes to Long bitmasks, which EngineeringOptionID.populateOptions
	 * expands into option ids.
	 */
	public class SingletonOptionDependency {

		/**
		 * Filled once by the constructor and only read afterwards through getMask.
		 */
		private Map masks = new HashMap();

		public SingletonOptionDependency() {
			ini();
		}

		private void ini() {
			// Database's mask combines a literal with the ROLE bit; the masks below are plain
			// literals. Changing any value changes which option ids getOptionIds reports for that
			// element type.
			long mask = 0x24cff03L | EngineeringOptionID.ROLE;
			
			masks.put(Database.class, new Long(mask));

			mask = 38600450L;

			masks.put(Schema.class, new Long(mask));

			mask = 823554L;

			masks.put(Table.class, new Long(mask));

			mask = 256L;

			masks.put(Index.class, new Long(mask));

			mask = 512L;

			masks.put(Procedure.class, new Long(mask));

			mask = 1024L;

			masks.put(UserDefinedFunction.class, new Long(mask));

			mask = 6144L;

			masks.put(ViewTable.class, new Long(mask));

			mask = 2304L;

			masks.put(TeradataJoinIndex.class, new Long(mask));

			mask = 4096L;

			masks.put(Trigger.class, new Long(mask));

			mask = 8192L;

			masks.put(Sequence.class, new Long(mask));

			mask = 16384L;

			masks.put(UserDefinedType.class, new Long(mask));

			mask = 32768L;

			masks.put(UniqueConstraint.class, new Long(mask));

			mask = 524288L;

			masks.put(ForeignKey.class, new Long(mask));

			mask = 262144L;

			masks.put(CheckConstraint.class, new Long(mask));

			mask = 2L;

			masks.put(Column.class, new Long(mask));
			
		}

		/**
		 * Returns null for any class without an entry, including a null key, which HashMap
		 * accepts.
		 */
		public Long getMask(Class key) {
			return (Long) masks.get(key);
		}

	}
	
}
