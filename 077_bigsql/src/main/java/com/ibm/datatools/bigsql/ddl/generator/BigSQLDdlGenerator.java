/*
 * Generates Big SQL DDL scripts (create and drop statements, with optional templates and grants)
 * from selected model objects, and supplies the engineering options that control that generation.
 * generateDDL reads the selected options and validates the model. It builds create statements
 * through createStatements and, if requested, drop statements through dropStatements, then joins
 * the arrays with BigSQLUtil.merge. Both builders expand the selection into its contained
 * elements, order them, and hand each supported element to the shared BigSQLDdlBuilder, which
 * writes the SQL text into an LUWDdlScript. The option list comes from a fixed set of general
 * option ids plus ids taken from per-type bit masks held in a static SingletonOptionDependency.
 * The computed options array is cached in a field and reused by later calls.
 */
package com.ibm.datatools.bigsql.ddl.generator;

import com.ibm.datatools.bigsql.ddl.builder.BigSQLDdlBuilder;
import com.ibm.datatools.bigsql.l10n.Messages;
import com.ibm.datatools.bigsql.util.BigSQLUtil;
import org.eclipse.datatools.enablement.ibm.db2.luw.ddl.LUWDdlScript;
import com.ibm.datatools.internal.core.util.CoreDdlGenerator;
import com.ibm.datatools.internal.core.util.DdlBuilder;
import com.ibm.datatools.internal.core.util.DdlGenerationUtility;
import com.ibm.datatools.internal.core.util.EngineeringOptionID;
import com.ibm.db.models.db2.DB2Schema;
import com.ibm.db.models.db2.luw.LUWBaseHadoopTable;
import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.db.models.db2.luw.LUWHBaseTable;
import com.ibm.db.models.db2.luw.LUWHadoopTable;
import com.ibm.db.models.db2.luw.LUWTable;
import com.ibm.db.models.db2.luw.LUWView;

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
import org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey;
import org.eclipse.datatools.modelbase.sql.constraints.TableConstraint;
import org.eclipse.datatools.modelbase.sql.constraints.UniqueConstraint;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.DerivedTable;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.emf.ecore.EObject;

/**
 * Eclipse creates this generator as an executable extension, so setInitializationData must run
 * before any DDL method; until then builder is null and generateDDL would fail on its first line.
 */
public class BigSQLDdlGenerator extends CoreDdlGenerator implements IExecutableExtension
{
	public BigSQLDdlGenerator()
	{
	}

	@Override
	public void setInitializationData(IConfigurationElement configurationElement, String propertyName, Object data)
			throws CoreException
	{
		// product and version come from attributes of the extension's configuration element; they
		// are later passed to DdlGenerationUtility to build option categories and options for that
		// product.
		this.product = configurationElement.getAttribute("product");
		this.version = configurationElement.getAttribute("version");
		// The builder gets a back-reference to this generator and is created anew each time the
		// extension is initialised.
		this.builder = new BigSQLDdlBuilder(this);
	}

	/**
	 * Returns an empty array, after writing an invalid-model message through the callback, when
	 * checkModel rejects the elements. Otherwise the result starts as the create statements, with
	 * drops and then comment statements merged in only when their options are on.
	 */
	public String[] generateDDL(SQLObject[] elements, IProgressMonitor progressMonitor, IEngineeringCallBack callback)
	{
		// The callback is stored on the builder before anything else, because the invalid-model
		// branch reads it back from the builder rather than from the parameter.
		builder.setEngineeringCallBack(callback);
		String ddlString[] = new String[0];
		
		// Get selected options
		EngineeringOption[] options = getSelectedOptions(elements);
		
		if (!checkModel(elements, options))
		{
			IEngineeringCallBack engineeringCallBack = builder.getEngineeringCallBack();
			engineeringCallBack.writeMessage(Messages.FE_INVALID_MODEL);
			return ddlString;
		}
		
		// Quoting and qualification are read from the same options array for create, drop and
		// comment generation, so all three parts of the script follow one naming style.
		ddlString = this.createSQLObjects(elements, EngineeringOptionID.generateQuotedIdentifiers(options),
				EngineeringOptionID.generateFullyQualifiedNames(options), progressMonitor, callback);

		if (EngineeringOptionID.generateDropStatement(options))
		{
			String[] strings = this.dropSQLObjects(elements, EngineeringOptionID.generateQuotedIdentifiers(options),
					EngineeringOptionID.generateFullyQualifiedNames(options), progressMonitor, callback);
			// The drop statements are passed as the first argument and the create statements
			// second, the reverse of the comment merge below, which passes the existing DDL first.
			ddlString = BigSQLUtil.merge(strings, ddlString);
		}
		
		if (EngineeringOptionID.generateCommentStatement(options))
		{
		    String[] strings = this.commentSQLObjects(elements, EngineeringOptionID.generateQuotedIdentifiers(options),
			    EngineeringOptionID.generateFullyQualifiedNames(options), progressMonitor);
		    ddlString = BigSQLUtil.merge(ddlString, strings);
		}

		return ddlString;
	}

	public String[] createSQLObjects(SQLObject[] elements, boolean quoteIdentifiers, boolean qualifyNames,
			IProgressMonitor progressMonitor, IEngineeringCallBack callback)
	{
		builder.setEngineeringCallBack(callback);
		String[] ddlString = createStatements(elements, quoteIdentifiers, qualifyNames, progressMonitor, 100);
		return ddlString;
	}

	public String[] dropSQLObjects(SQLObject[] elements, boolean quoteIdentifiers, boolean qualifyNames,
			IProgressMonitor progressMonitor, IEngineeringCallBack callback)
	{
		builder.setEngineeringCallBack(callback);
		String[] ddlString = dropStatements(elements, quoteIdentifiers, qualifyNames, progressMonitor, 100);
		return ddlString;
	}

	/**
	 * Returns a new empty array whatever the input, so the comment step in generateDDL always
	 * merges an empty array.
	 */
	public String[] commentSQLObjects(SQLObject[]array, boolean quoteIdentifiers, boolean fullyQualifiedNames,
			IProgressMonitor progressMonitor)
	{
	    return new String[0];
	}
	
	/**
	 * Categories are built once per generator instance from product and version and cached; later
	 * calls return the same array.
	 */
	public EngineeringOptionCategory[] getOptionCategories()
	{
		if (categories == null)
		{
			categories = DdlGenerationUtility.createDDLGenerationOptionCategories(product, version);
		}
		return categories;
	}

	/**
	 * Builds a fixed list of twelve options with labels and descriptions from the DdlGeneration
	 * resource bundle. Create statements, comments and every element option default to true, while
	 * qualified names, quoted identifiers, drop statements and domain use default to false.
	 */
	public EngineeringOption[] getOptions()
	{
		ResourceBundle resource = ResourceBundle.getBundle("com.ibm.datatools.internal.core.util.DdlGeneration");
		// Create option category
		EngineeringOptionCategory categories[] = getOptionCategories();

		// Add options

		//Add options for options category1
		EngineeringOptionCategory general_options = null;
		EngineeringOptionCategory additional_element = null;
		// If a category with the expected id is absent, the matching local stays null and the
		// options below are created with a null category.
		for (int i=0; i< categories.length; i++)
		{
			if (categories[i].getId().equals("GENERATE_OPTIONS"))
				general_options = categories[i];
			else if (categories[i].getId().equals("GENERATE_ELEMENTS"))
				additional_element = categories[i];
		}
		Vector optionVec = new Vector();
		optionVec.add(new EngineeringOption("GENERATE_FULLY_QUALIFIED_NAME", resource.getString("GENERATE_FULLY_QUALIFIED_NAME"), resource.getString("GENERATE_FULLY_QUALIFIED_NAME_DES"), false, general_options));
		optionVec.add(new EngineeringOption("GENERATE_QUOTED_IDENTIFIER", resource.getString("GENERATE_QUOTED_IDENTIFIER"), resource.getString("GENERATE_QUOTED_IDENTIFIER_DES"), false, general_options));
		optionVec.add(new EngineeringOption("GENERATE_DROP_STATEMENTS", resource.getString("GENERATE_DROP_STATEMENTS"), resource.getString("GENERATE_DROP_STATEMENTS_DES"), false, general_options));
		optionVec.add(new EngineeringOption("GENERATE_CREATE_STATEMENTS", resource.getString("GENERATE_CREATE_STATEMENTS"), resource.getString("GENERATE_CREATE_STATEMENTS_DES"), true, general_options));
		optionVec.add(new EngineeringOption("GENERATE_COMMENTS", resource.getString("GENERATE_COMMENTS"), resource.getString("GENERATE_COMMENTS_DES"), true, general_options));
		// The option id here differs from its resource key, which carries a GENERATE_ prefix; a
		// key missing from the bundle makes getString throw MissingResourceException.
		optionVec.add(new EngineeringOption("USE_DOMAIN_IF_EXIST", resource.getString("GENERATE_USE_DOMAIN_IF_EXIST"), resource.getString("GENERATE_USE_DOMAIN_IF_EXIST_DES"), false, general_options));

		//Add options for options category2
		optionVec.add(new EngineeringOption("GENERATE_TABLES", resource.getString("GENERATE_TABLES"), resource.getString("GENERATE_TABLES_DES"), true, additional_element));
		optionVec.add(new EngineeringOption("GENERATE_STOREDPROCEDURES", resource.getString("GENERATE_STOREDPROCEDURE"), resource.getString("GENERATE_STOREDPROCEDURE_DES"), true, additional_element));
		optionVec.add(new EngineeringOption("GENERATE_FUNCTIONS", resource.getString("GENERATE_FUNCTION"), resource.getString("GENERATE_FUNCTION_DES"), true, additional_element));
		optionVec.add(new EngineeringOption("GENERATE_VIEWS", resource.getString("GENERATE_VIEW"), resource.getString("GENERATE_VIEW_DES"), true, additional_element));
		optionVec.add(new EngineeringOption("GENERATE_PK_CONSTRAINTS", resource.getString("GENERATE_PK_CONSTRAINTS"), resource.getString("GENERATE_PK_CONSTRAINTS_DES"), true, additional_element));
		optionVec.add(new EngineeringOption("GENERATE_FK_CONSTRAINTS", resource.getString("GENERATE_FK_CONSTRAINTS"), resource.getString("GENERATE_FK_CONSTRAINTS_DES"), true, additional_element));

		// Get all options
		EngineeringOption options[] = new EngineeringOption[optionVec.size()];
		optionVec.copyInto(options);
		return options;
	}

	/**
	 * Delegates with isAutoDiscovery false; through the two-argument form this also replaces the
	 * cached options field.
	 */
	public EngineeringOption[] getOptions(SQLObject[] elements)
	{
		return getOptions(elements, false);
	}

	/**
	 * Builds options only for the ids relevant to the selected objects. DdlGenerationUtility
	 * creates each option, and ids it returns null for are dropped. The result is also stored in
	 * the options field, which getSelectedOptions then returns from then on.
	 */
	public EngineeringOption[] getOptions(SQLObject[] controlObjects, boolean isAutoDiscovery)
	{
		EngineeringOptionCategory[] categories_new = getOptionCategories();
		EngineeringOptionCategory general_options = null;
		EngineeringOptionCategory additional_element =null;
		for (int i=0; i< categories_new.length; i++)
		{
			if (categories_new[i].getId().equals("GENERATE_OPTIONS"))
				general_options = categories_new[i];
			else if (categories_new[i].getId().equals("GENERATE_ELEMENTS"))
				additional_element = categories_new[i];
		}
		// The id set keeps insertion order, so the general options come first, followed by the
		// element-specific ids.
		Set optionIds = getOptionIds(controlObjects);

		int size = 0;
		EngineeringOption currentOption = null;

		Vector optionVec = new Vector();
		
		Iterator it = optionIds.iterator();
		while(it.hasNext())
		{
			String id = (String)it.next();
			EngineeringOption ddlOption = DdlGenerationUtility.getEngineeringOption(id, product, version, general_options, additional_element, controlObjects);
			// Only options in the GENERATE_ELEMENTS category are counted; general options never
			// affect size.
			if (ddlOption != null)
			{
				optionVec.add(ddlOption);
				if(ddlOption.getCategory().getId().equals("GENERATE_ELEMENTS"))
				{
					size++;
					currentOption = ddlOption;
				}
			}
		}
		// When exactly one element-type option is offered, it is forced on so the selection cannot
		// end up generating no element kind. With two or more, all keep their own values. Because
		// size is 1, currentOption was set at least once here and cannot be null.
		if(size == 1)
		{
			currentOption.setBoolean(true);
		}

		options = new EngineeringOption[optionVec.size()];
		optionVec.copyInto(options);
		return options;
	}

	/**
	 * Mirrors getOptions(SQLObject[], boolean) but asks DdlGenerationUtility for default options,
	 * which are built without the control objects. The result goes into defaultOptions rather than
	 * options.
	 */
	public EngineeringOption[] getDefaultOptions(SQLObject[] controlObjects)
	{
		EngineeringOptionCategory[] categories_new = getOptionCategories();
		EngineeringOptionCategory general_options = null;
		EngineeringOptionCategory additional_element = null;
		for (int i=0; i< categories_new.length; i++)
		{
			if (categories_new[i].getId().equals("GENERATE_OPTIONS"))
				general_options = categories_new[i];
			else if (categories_new[i].getId().equals("GENERATE_ELEMENTS"))
				additional_element = categories_new[i];
		}
		Set optionIds = getOptionIds(controlObjects);
		int size = 0;
		EngineeringOption currentOption = null;
		Vector defaultOptionVec = new Vector();
		
		Iterator it = optionIds.iterator();
		while(it.hasNext())
		{
			String id = (String)it.next();
			EngineeringOption ddlOption = DdlGenerationUtility.getDefaultEngineeringOption(id, product, version, general_options, additional_element);
			
			if (ddlOption != null)
			{
				defaultOptionVec.add(ddlOption);
				if(ddlOption.getCategory().getId().equals("GENERATE_ELEMENTS"))
				{
					size++;
					currentOption = ddlOption;
				}
			}
		}
		if(size ==1)
		{
			currentOption.setBoolean(true);
		}

		// Overwrites the defaultOptions field on every call; nothing in this class reads it back.
		defaultOptions = new EngineeringOption[defaultOptionVec.size()];
		defaultOptionVec.copyInto(defaultOptions);

		return defaultOptions;
	}
	
	/**
	 * Walks every displayable element contained in the selection, in dependency order, and adds
	 * the statements allowed by the selected options to a fresh script. Element types with no
	 * branch below add nothing, and a null result from the builder is skipped rather than added.
	 */
	private String[] createStatements(SQLObject[] controlObjects, boolean quoteIdentifiers, boolean fullyQualifiedNames, IProgressMonitor progressMonitor, int noOfCalls)
	{
		Map patternMap = DdlGenerationUtility.getCodetemplatePatterns();
		LUWDdlScript script = new LUWDdlScript();

		// The COLUMN bit is set as soon as one element is neither a Column nor a PrimaryKey. For
		// example, a selection of a table plus one of its columns sets it, while two columns alone
		// leave it clear.
		long exclusiveType = 0;
		// Columns are handled one by one only when every element is a column or a primary key
		for(int i=0;i<controlObjects.length;i++)
		{
			if( !(controlObjects[i] instanceof Column) && !(controlObjects[i] instanceof PrimaryKey))
			{
				exclusiveType |= EngineeringOptionID.COLUMN;
				break;
			}
		}

		EngineeringOption[] options = getSelectedOptions(controlObjects);

		// The selection is expanded to include contained elements, so choosing a schema also
		// yields its tables, views and constraints for the checks below.
		Set elementSet = DdlGenerationUtility.getAllContainedDisplayableElementSet(controlObjects);

		// Elements whose creation is suppressed are removed before sorting, so they never reach
		// the builder.
		Set sortedElement = sortDependency(removeCreateSuppressedElements(elementSet));
		
		Iterator it = sortedElement.iterator();
		while(it.hasNext())
		{
			Object o =  it.next();
		    
			// Hadoop tables are tested before the general table branches, so a Hadoop table always
			// takes this branch.
			if (o instanceof LUWHadoopTable)
			{
				if (!EngineeringOptionID.generateTables(options))
					continue;

				if (EngineeringOptionID.generateCreateStatement(options))
				{
					String statement = builder.createTable((LUWHadoopTable) o, quoteIdentifiers, fullyQualifiedNames);
					if (statement != null)
					{
						// For Hadoop tables the prolog, statement and postlog are added as
						// separate create-table statements, each template only when the builder
						// returns one.
						String prolog = builder.createTableCodetemplate((PersistentTable) o, 2, true, patternMap);
						if (prolog != null)
							script.addCreateTableStatement(prolog);
						
						script.addCreateTableStatement(statement);
						
						String postlog = builder.createTableCodetemplate((PersistentTable) o, 2, false, patternMap);
						if (postlog != null)
							script.addCreateTableStatement(postlog);
					}
				}

			} else if (o instanceof LUWHBaseTable)
			{
			    // skip LUWHBaseTable statements
			} 
			else if (o instanceof DB2Schema)
			{
				// Schemas depend on the schema option and the create option; grants are not
				// generated for schemas.
				if (!EngineeringOptionID.generateSchemas(options))
					continue;

				if (EngineeringOptionID.generateCreateStatement(options))
				{
					String statement = builder.createSchema((DB2Schema) o, quoteIdentifiers, fullyQualifiedNames);
					if (statement != null)
						script.addCreateSchemaStatement(statement);
				}
			} else if (o instanceof LUWTable)
			{
				if (!EngineeringOptionID.generateTables(options))
					continue;

				if (EngineeringOptionID.generateCreateStatement(options))
				{
					String statement = builder.createTable((LUWTable) o, quoteIdentifiers, fullyQualifiedNames);
					if (statement != null)
					{
						String prolog = builder.createTableCodetemplate((LUWTable) o, 2, true, patternMap);
						String postlog = builder.createTableCodetemplate((LUWTable) o, 2, false, patternMap);
						// For ordinary tables and views the script combines the prolog, statement
						// and postlog into one entry instead of adding them separately.
						script.addCreateTableStatements(statement, script.combineTemplateStatements(prolog, statement, postlog));
					}
				}
				// Grants are checked independently of the create option, so grant statements can
				// appear even when create statements are switched off.
				if (EngineeringOptionID.generateGrantStatement(options))
				{
					String[] grantStatements = builder.grantOn((LUWTable) o, quoteIdentifiers, fullyQualifiedNames);
					for (int igrant = 0; igrant < grantStatements.length; igrant++)
						script.addGrantStatement(grantStatements[igrant]);
				}
			} else if (o instanceof LUWView)
			{
				if (!EngineeringOptionID.generateViews(options))
					continue;

				if (EngineeringOptionID.generateCreateStatement(options))
				{
					String statement = builder.createView((LUWView) o, quoteIdentifiers, fullyQualifiedNames);
					if (statement != null) 
					{
						String prolog = builder.createViewCodetemplate((LUWView) o, 2, true, patternMap);
						String postlog = builder.createViewCodetemplate((LUWView) o, 2, false, patternMap);
						script.addCreateViewStatements(statement, script.combineTemplateStatements(prolog, statement, postlog));
					}
				}
				if (EngineeringOptionID.generateGrantStatement(options))
				{
					String[] grantStatements = builder.grantOn((LUWView) o,quoteIdentifiers, fullyQualifiedNames);
					for (int igrant = 0; igrant < grantStatements.length; igrant++)
						script.addGrantStatement(grantStatements[igrant]);
				}
			} else if (o instanceof UniqueConstraint)
			{
				// Unique constraints are governed by the primary-key option, not by a separate
				// unique option.
				if (!EngineeringOptionID.generatePKConstraints(options))
					continue;

				if (EngineeringOptionID.generateCreateStatement(options))
				{
					String statement = builder.addUniqueConstraint(((UniqueConstraint)o), quoteIdentifiers, fullyQualifiedNames);
					if (statement != null)
					{
						String prolog = builder.createConstraintCodetemplate((UniqueConstraint) o, 2, true, patternMap);
						if (prolog != null)
							script.addAlterTableAddConstraintStatement(prolog);

						script.addAlterTableAddConstraintStatement(statement);
						
						String postlog = builder.createConstraintCodetemplate((UniqueConstraint) o, 2, false, patternMap);
						if (postlog != null)
							script.addAlterTableAddConstraintStatement(postlog);
					}
				}
			} else if (o instanceof ForeignKey)
			{
				if (!EngineeringOptionID.generateFKConstraints(options))
					continue;

				if (EngineeringOptionID.generateCreateStatement(options))
				{
					ForeignKey fk = (ForeignKey)o;
					// For NONENFORCED FK, no statement is created
					if ( !(fk.isEnforced()))
						continue;
					
					String statement = builder.addForeignKey((ForeignKey)o, quoteIdentifiers, fullyQualifiedNames);
					if (statement != null)
					{
						String prolog = builder.createConstraintCodetemplate((ForeignKey) o, 2, true, patternMap);
						if (prolog != null)
							script.addAlterTableAddForeignKeyStatement(prolog);

						script.addAlterTableAddForeignKeyStatement(statement);
						
						String postlog = builder.createConstraintCodetemplate((ForeignKey) o, 2, false, patternMap);
						if (postlog != null)
							script.addAlterTableAddForeignKeyStatement(postlog);
					}
				}
			} else if (o instanceof CheckConstraint)
			{
				// Check constraints need both the create option and the check-constraint option,
				// and no code templates are applied around them.
				if (!EngineeringOptionID.generateCreateStatement(options) || !EngineeringOptionID.generateCKConstraints(options))
					continue;

				{
					String statement = builder.addCheckConstraint((CheckConstraint)o, quoteIdentifiers, fullyQualifiedNames);
					if (statement != null)
					{
						script.addAlterTableAddConstraintStatement(statement);
					}
				}
			} 
			else if (o instanceof Column)
			{
				// Columns are emitted only when both table generation and create statements are
				// enabled.
				if (EngineeringOptionID.generateTables(options) && EngineeringOptionID.generateCreateStatement(options))
				{
					Column col = (Column)o;
					// For PK columns. A table will be generated and no need to deal with column individually
					if( !col.isPartOfPrimaryKey())
					{
						// A column that is not part of a primary key gets its own ALTER statements
						// only when every selected element is a Column or PrimaryKey.
						if((exclusiveType & EngineeringOptionID.COLUMN) == EngineeringOptionID.COLUMN )
							continue;

						// The not-null alteration is requested only after the add-column statement
						// succeeds, and both go into the same add-column group.
						String statement = builder.alterTableAddColumn((Column)o, quoteIdentifiers, fullyQualifiedNames);
						if (statement != null)
						{
							script.addAlterTableAddColumnStatement(statement);

							// A null result means the builder has no not-null change for this
							// column, so only the ADD COLUMN statement remains.
							statement = builder.alterTableaAlterColumnSetNotNull((Column)o, quoteIdentifiers, fullyQualifiedNames);
							if (statement != null) 
								script.addAlterTableAddColumnStatement(statement);
						}
					} else
					{
						// Generate table
						LUWBaseHadoopTable table = (LUWBaseHadoopTable)col.getTable();

						// A primary-key column causes its whole owning table to be regenerated. A
						// drop of that table is added only when drop generation is off and the
						// single selected object is not a Hadoop table, for example when exactly
						// one key column was selected.
						if( !EngineeringOptionID.generateDropStatement(options) && controlObjects.length == 1 && !(controlObjects[0] instanceof LUWBaseHadoopTable))
						{
							String dropStatement = builder.dropTable(table, quoteIdentifiers, fullyQualifiedNames);
							script.addDropTableStatement(dropStatement);
						}
						
						String statement = null;
						// Only an LUWHadoopTable owner gets a create statement here; other
						// LUWBaseHadoopTable types leave statement null and add no table text.
						if (table instanceof LUWHadoopTable)
							statement = builder.createTable((LUWHadoopTable)table, quoteIdentifiers, fullyQualifiedNames);
						
						if (statement != null)
						{
							String prolog = builder.createTableCodetemplate(table, 2, true, patternMap);
							if (prolog != null)
								script.addCreateTableStatement(prolog);
							
							script.addCreateTableStatement(statement);
							
							String postlog = builder.createTableCodetemplate(table, 2, false, patternMap);
							if (postlog != null)
								script.addCreateTableStatement(postlog);
						}

						if (!EngineeringOptionID.generateCreateStatement(options))
							continue;

						// Check if PK exists
						boolean createPK = true;
						// Objects are compared by identity; if the table's primary key object was
						// itself selected, no separate primary key constraint is added here.
						for(int j=0; j<controlObjects.length; j++)
						{
							if (controlObjects[j] == table.getPrimaryKey())
							{
								createPK = false;
								break;
							}
						}
						if (createPK)
						{
							statement = builder.addUniqueConstraint(table.getPrimaryKey(), quoteIdentifiers, fullyQualifiedNames);
							if (statement != null)
							{
								String prolog = builder.createConstraintCodetemplate(table.getPrimaryKey(), 2, true, patternMap);
								if (prolog != null)
									script.addAlterTableAddConstraintStatement(prolog);

								script.addAlterTableAddConstraintStatement(statement);
								
								String postlog = builder.createConstraintCodetemplate(table.getPrimaryKey(), 2, false, patternMap);
								if (postlog != null)
									script.addAlterTableAddConstraintStatement(postlog);
							}
						}
					}
				}
			}
		}

		// The script object decides the final grouping and order of the collected statements.
		return script.getStatements();
	}

	/**
	 * Mirrors createStatements for drops. It orders elements by sortImpact instead of by
	 * dependency and does not filter suppressed elements. It does not check the create or drop
	 * options, because generateDDL calls it only when drop generation is selected.
	 */
	private String[] dropStatements(SQLObject[] controlObjects, boolean quoteIdentifiers, boolean fullyQualifiedNames, IProgressMonitor progressMonitor, int noOfCalls)
	{
		Map patternMap = DdlGenerationUtility.getCodetemplatePatterns();
		LUWDdlScript script = new LUWDdlScript();

		EngineeringOption[] options = getSelectedOptions(controlObjects);

		Set elementSet = DdlGenerationUtility.getAllContainedDisplayableElementSet(controlObjects);

		// sortImpact orders the expanded set for dropping, as opposed to the dependency order used
		// when creating.
		Set sortedElement = sortImpact(elementSet);
		Iterator it = sortedElement.iterator();
		while(it.hasNext())
		{
			Object o =  it.next();

			// Only Hadoop tables, schemas, views and the four constraint kinds produce drop
			// statements; any other element in the set is passed over.
			if (o instanceof LUWHadoopTable)
			{
				if (!EngineeringOptionID.generateTables(options))
					continue;

				String statement = builder.dropTable((LUWHadoopTable) o, quoteIdentifiers, fullyQualifiedNames);
				if (statement != null)
				{
					String prolog = builder.createTableCodetemplate((LUWHadoopTable) o, 4, true, patternMap);
					if (prolog != null)
						script.addDropTableStatement(prolog);
					script.addDropTableStatement(statement);
					String postlog = builder.createTableCodetemplate((LUWHadoopTable) o, 4, false, patternMap);
					if (postlog != null)
						script.addDropTableStatement(postlog);
				}
			} else if (o instanceof DB2Schema)
			{
				if (!EngineeringOptionID.generateSchemas(options))
					continue;

				String statement = builder.dropSchema((DB2Schema) o, quoteIdentifiers, fullyQualifiedNames);
				if (statement != null)
					script.addDropSchemaStatement(statement);
			} else if (o instanceof LUWView)
			{
				if (!EngineeringOptionID.generateViews(options))
					continue;

				String statement = builder.dropView((LUWView) o, quoteIdentifiers, fullyQualifiedNames);
				if (statement != null)
				{
					String prolog = builder.createViewCodetemplate((LUWView) o, 4, true, patternMap);
					String postlog = builder.createViewCodetemplate((LUWView) o, 4, false,patternMap);
					script.addDropViewStatements(statement, script.combineTemplateStatements(prolog, statement, postlog));
				}
			} else if (o instanceof UniqueConstraint || o instanceof CheckConstraint
					|| o instanceof PrimaryKey || o instanceof ForeignKey)
			{
				// All four constraint kinds share one drop path, and unlike tables and views it is
				// not gated by any element option.
				String statement = builder.dropTableConstraint((TableConstraint) o, quoteIdentifiers, fullyQualifiedNames);

				if (statement != null)
				{
					script.addAlterTableDropConstraintStatement(statement);
				}
			}
		}
		return script.getStatements();
	}

	/**
	 * Returns the option ids to offer for a selection: nine fixed general ids, then the ids
	 * decoded from the per-type masks. Duplicates collapse because both collections are sets.
	 */
	private Set getOptionIds(SQLObject[] controlObjects)
	{
		Set optionIds = new LinkedHashSet();

		// Add the general options
		optionIds.add("CHECK_MODEL");
		optionIds.add("GENERATE_FULLY_QUALIFIED_NAME");

		optionIds.add("GENERATE_QUOTED_IDENTIFIER");
		optionIds.add("GENERATE_DROP_STATEMENTS");
		optionIds.add("GENERATE_CREATE_STATEMENTS");
		optionIds.add("GENERATE_COMMENTS");
		optionIds.add("USE_DOMAIN_IF_EXIST");

		optionIds.add("DROP_RESTRICT");
		optionIds.add("GENERATE_IF_NOT_EXISTS_CLAUSE");

		// Add the item options with priority
		optionIds.addAll(getAllContainedDisplayableElementSetDepedency(controlObjects));
		return optionIds;
	}


	/**
	 * Maps each selected object to a mask key by its type and lets EngineeringOptionID turn each
	 * mask into option ids. The TreeSet sorts the combined ids and removes duplicates across
	 * objects.
	 */
	private Set getAllContainedDisplayableElementSetDepedency(SQLObject[] controlObjects)
	{
		SingletonOptionDependency masks = getStaticOptionDependency();
		Set s = new TreeSet();
		
		for(int i=0; i < controlObjects.length; i++)
		{
			Class key = null;
			// The branch order matters: the first matching type decides the key. Ordinary and
			// Hadoop tables both use the LUWHadoopTable mask.
			if (controlObjects[i] instanceof LUWDatabase)
			{
				key = LUWDatabase.class;
			} else if (controlObjects[i] instanceof DB2Schema)
			{
				key = DB2Schema.class;
			} else if (controlObjects[i] instanceof LUWHadoopTable) 
			{
				// combine LUWTable and LUWHadoopTable
				key = LUWHadoopTable.class;
			} else if (controlObjects[i] instanceof LUWTable) 
			{
				// combine LUWTable and LUWHadoopTable
				key = LUWHadoopTable.class;
			} else if (controlObjects[i] instanceof LUWView)
			{
				key = LUWView.class;
			} else if (controlObjects[i] instanceof UniqueConstraint)
			{
				key = UniqueConstraint.class;
			} else if (controlObjects[i] instanceof CheckConstraint)
			{
				key = CheckConstraint.class;
			} else if (controlObjects[i] instanceof ForeignKey)
			{
				key = ForeignKey.class;
			} else if (controlObjects[i] instanceof Column)
			{
				key = Column.class;
			}

			// An object of any other type leaves key null, getMask returns null, and the longValue
			// call throws. The empty catch then skips that object, so it contributes no ids.
			try
			{
				long mask = masks.getMask(key).longValue();
				EngineeringOptionID.populateOptions(s, mask);
			} catch (Exception e)
			{
			}
		}
		return s;
	}

	/**
	 * Get all options selected by user. It could be the default options or user changes
	 * 
	 * @return EngineeringOption[]
	 */
	public EngineeringOption[] getSelectedOptions()
	{
		// getOptions() does not assign the options field, so its result is stored here when no
		// other call filled it first.
		if(options == null)
		{
			options = getOptions();
		}
		return options;
	}

	@Override
	public EngineeringOption[] getSelectedOptions(SQLObject[] elements)
	{
		// Only fills options when nothing has been cached yet; getOptions(elements) assigns the
		// field itself, so its return value is not needed. Once cached, later calls return the
		// same array even for different elements.
		if(options == null)
		{
			getOptions(elements);
		}
		return options;
	}

	/**
	 * Lazily creates the mask table on first use and stores it in a static field, so every
	 * generator instance shares one mask table.
	 */
	private SingletonOptionDependency getStaticOptionDependency()
	{
		if (staticOptionDependency == null)
		{
			staticOptionDependency = new SingletonOptionDependency();
		}
		return staticOptionDependency;
	}
	/**
	 * Holds the fixed option bit masks for each supported model type, keyed by Class. Types not
	 * added in ini have no mask.
	 */
	public class SingletonOptionDependency
	{
		private Map masks = new HashMap();

		public SingletonOptionDependency()
		{
			ini();
		}

		private void ini()
		{
			// Databases and schemas share the same mask value, so selecting either offers the same
			// set of option ids.
			long mask = 5015554L;
			masks.put(LUWDatabase.class, new Long(mask));

			mask = 5015554L;
			masks.put(DB2Schema.class, new Long(mask));
			
			mask = 819202L;
			masks.put(LUWHadoopTable.class, new Long(mask));
			
			mask = 2048L;
			masks.put(LUWView.class, new Long(mask));
			
			mask = 262144L;
			masks.put(CheckConstraint.class, new Long(mask));
			
			mask = 32768L;
			masks.put(UniqueConstraint.class, new Long(mask));
			
			mask = 524288L;
			masks.put(ForeignKey.class, new Long(mask));

			// The column mask is the bitwise OR of three values, one of them the same COLUMN flag
			// that createStatements tests in exclusiveType.
			mask = 2L 
			               | EngineeringOptionID.COLUMN
			               | 0x8000L;
			
			masks.put(Column.class, new Long(mask));
		}
		/**
		 * Looks up by exact Class key, so callers must pass one of the classes registered in ini;
		 * a subclass or null key yields null.
		 */
		public Long getMask(Class key)
		{
			return (Long)masks.get(key);
		}
	}

	@Override
	public DdlBuilder getDdlBuilder()
	{
		return builder;
	}
	
	/**
	 * Returns true only for DerivedTable instances; every other object returns false for the
	 * inherited dependency handling.
	 */
	@Override
	protected boolean enableDependency(EObject eObject)
	{
		if (eObject instanceof DerivedTable)
			return true;

		return false;
	}

	/**
	 * options caches the last option array from getOptions(SQLObject[], boolean) or
	 * getSelectedOptions() and is what generation reads. It is null until one of them runs.
	 */
	private EngineeringOption[] options = null;
	private EngineeringOption[] defaultOptions = null;
	/**
	 * Filled lazily by getOptionCategories and reused for the life of this instance.
	 */
	private EngineeringOptionCategory[] categories = null;

	/**
	 * Created in setInitializationData and shared by every generation method and by getDdlBuilder.
	 */
	private BigSQLDdlBuilder builder;

	private String product;

	private String version;

	/**
	 * Static, so the lazily built mask table is shared across every instance of this generator.
	 */
	private static SingletonOptionDependency staticOptionDependency = null;
}
