/*
 * Adds indexes to the selected tables for primary keys, unique constraints and foreign keys that
 * no existing index already covers. generateIndexesForConstraints first gathers the uncovered
 * constraints for each enabled option. It then builds one composite transactional command holding
 * an add-index command per constraint and hands it to the plugin's command manager. Each index
 * name starts from the preference-expanded base name. It is made unique against the table's
 * existing index names and the names already chosen in this run, which are cached per table in
 * tableIndexNamesMap, and it is shortened when the database's identifier limit requires it.
 */
package com.ibm.datatools.project.internal.ui.wizard.GenerateIndexes;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeTransactionalCommand;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.internal.ui.util.CoreUIDebugOptions;
import com.ibm.datatools.core.internal.ui.util.logging.Logger;
import com.ibm.datatools.core.preferences.PreferenceUtil;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.internal.core.util.ModelHelper;
import com.ibm.datatools.project.internal.ui.util.ResourceLoader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.constraints.IndexMember;
import org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey;
import org.eclipse.datatools.modelbase.sql.constraints.ReferenceConstraint;
import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsPackage;
import org.eclipse.datatools.modelbase.sql.constraints.UniqueConstraint;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.ENamedElement;

public class GenerateIndexes
{
  /**
   * Option keys shared with the wizard page. The options map must hold a Boolean for each key,
   * because every lookup below unboxes the result.
   */
  static final String PRIMARY_KEYS = "PRIMARYKEYS";
  static final String UNIQUE_CONSTRAINTS = "UNIQUECONSTRAINTS";
  static final String FOREIGN_KEYS = "FOREIGNKEYS";

  private static final String COMMAND = ResourceLoader.DATATOOLS_PROJECT_UI_COMMAND_GENERATE_INDEXES;

  private List<Table> selectionList = new ArrayList<Table>();
  private Map<String, Boolean> generateIndexesOptions = new HashMap<String, Boolean>();
  /**
   * Per-table cache of index names. It is seeded from the table's existing indexes on first use
   * and extended with every name generated, so two new indexes on one table in the same run get
   * different names.
   */
  private Map<Table, List<String>> tableIndexNamesMap = new HashMap<Table, List<String>>();

  /**
   * Keeps the caller's list and map by reference without copying them, so the wizard must not
   * clear the list until generation has finished.
   */
  public GenerateIndexes(List<Table> selectionList, Map<String, Boolean> generateIndexesOptions) {
    this.selectionList = selectionList;
    this.generateIndexesOptions = generateIndexesOptions;
  }

  /**
   * Generate Indexes for constraints
   */
  public void generateIndexesForConstraints() {

    // Keyed by the option constants and filled only for enabled options.
    // composeGenerateIndexesCommand checks the same options before reading it, so it never asks
    // for a missing key.
    Map<String, List<ReferenceConstraint>> constraintNameConstraintListMap = new HashMap<String, List<ReferenceConstraint>>();
    generateConstraintsList(constraintNameConstraintListMap);
    IDataToolsCommand cmd = composeGenerateIndexesCommand(constraintNameConstraintListMap);
    execute(cmd);
  }

  /**
   * Any exception from the command manager is logged and swallowed, so the caller sees no failure.
   */
  private void execute(IDataToolsCommand cmd) {
    try {
      DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
    }
    catch (Exception e) {
      Logger.log(this, e, CoreUIDebugOptions.LOG_ME);
    }
  }

  private void generateConstraintsList(Map<String, List<ReferenceConstraint>> constraintNameConstraintListMap) {
    // Runs before any command is composed, so every list is checked against the indexes that
    // existed before this run.
    if (generateIndexesOptions.get(PRIMARY_KEYS))
      constraintNameConstraintListMap.put(PRIMARY_KEYS, getPrimaryKeyConstraintsList(selectionList));
    if (generateIndexesOptions.get(UNIQUE_CONSTRAINTS))
      constraintNameConstraintListMap.put(UNIQUE_CONSTRAINTS, getUniqueConstraintsList(selectionList));
    if (generateIndexesOptions.get(FOREIGN_KEYS))
      constraintNameConstraintListMap.put(FOREIGN_KEYS, getForeignKeyConstraintsList(selectionList));
  }

  /**
   * Returns pks of selected tables that are not yet supported by indexes
   *
   * @param selectionList
   * @return
   */
  private List<ReferenceConstraint> getPrimaryKeyConstraintsList(List<Table> selectionList) {

    List<ReferenceConstraint> primaryKeyConstraintsList = new ArrayList<ReferenceConstraint>();
    ReferenceConstraint pk = null;

    // Tables that are not a BaseTable are skipped, and a BaseTable without a primary key adds
    // nothing.
    for (Table table : selectionList) {
      if (table instanceof BaseTable) {
        pk = ((BaseTable) table).getPrimaryKey();
        if (pk != null) {
          if (!isConstraintSupportedByIndex(pk, table)) {
            primaryKeyConstraintsList.add(pk);
          }
        }
      }
    }

    return primaryKeyConstraintsList;
  }

  /**
   * Returns uks of selected tables that are not yet supported by indexes
   *
   * @param selectionList
   * @return
   */
  private List<ReferenceConstraint> getUniqueConstraintsList(List<Table> selectionList) {

    List<ReferenceConstraint> uniqueConstraintsList = new ArrayList<ReferenceConstraint>();
    List<ReferenceConstraint> tableUniqueConstraintsList = null;

    for (Table table : selectionList) {
      if (table instanceof BaseTable) {
        tableUniqueConstraintsList = ((BaseTable) table).getUniqueConstraints();
        for (ReferenceConstraint uniqueConstraint : tableUniqueConstraintsList) {
          // Primary keys are left to the primary-key option, so this option never gives a key a
          // second index.
          if (uniqueConstraint instanceof PrimaryKey)
            continue;
          if (!isConstraintSupportedByIndex(uniqueConstraint, table)) {
            uniqueConstraintsList.add(uniqueConstraint);
          }
        }
      }
    }

    return uniqueConstraintsList;
  }

  /**
   * Returns fks of selected tables that are not yet supported by indexes
   *
   * @param selectionList
   * @return
   */
  private List<ReferenceConstraint> getForeignKeyConstraintsList(List<Table> selectionList) {

    List<ReferenceConstraint> foreignKeyConstraintsList = new ArrayList<ReferenceConstraint>();
    List<ReferenceConstraint> constraints;

    for (Table table : selectionList) {
      if (table instanceof BaseTable) {
        constraints = ((BaseTable) table).getForeignKeys();
        for (ReferenceConstraint constraint : constraints) {
          if (!isConstraintSupportedByIndex(constraint, table)) {
            foreignKeyConstraintsList.add(constraint);
          }
        }
      }
    }
    return foreignKeyConstraintsList;
  }

  /**
   * Check if a constraint is supported by an index on the table
   *
   * @param constraint
   * @param table
   * @return
   */
  private boolean isConstraintSupportedByIndex(ReferenceConstraint constraint, Table table)
  {
	  // Returns true on the first matching index, otherwise false. An index matches when it has no
	  // included members, is unique if the constraint is a UniqueConstraint, and lists exactly the
	  // constraint's columns in the same order, compared by object identity. Example: a constraint
	  // on (A, B) is covered neither by an index on (B, A) nor by one on (A, B, C). A foreign key
	  // is covered by a unique or a non-unique index on (A, B).
	  List<Index> indexes = table.getIndex();
		if (indexes==null || indexes.isEmpty())
			return false;

		for (Iterator iterator = indexes.iterator(); iterator.hasNext();) {
			Index idx = (Index) iterator.next();

			// ignore included column index
			if (idx.getIncludedMembers()!=null &&!idx.getIncludedMembers().isEmpty())
				continue;

			if (constraint instanceof UniqueConstraint && idx.isUnique()==false)
				continue;

			List<IndexMember> idxMems = idx.getMembers();
			List<Column> constraintMems = constraint.getMembers();

			// If either member list is null, this index does not count as a match.
			if (idxMems != null && constraintMems != null)
			{
				if (idxMems.size() == constraintMems.size())
				{
					boolean same = true;
					for (int i = 0; i < idxMems.size(); i++)
					{
						if (idxMems.get(i).getColumn() != constraintMems.get(i))
						{
							same = false;
							break;
						}
					}

					if (same)
						return true;
				}
			}
		}

		return false;
  }

  /**
   * Create a command to generate the indexes of this Constraint.
   *

   */
  private IDataToolsCommand composeGenerateIndexesCommand(Map<String, List<ReferenceConstraint>> constraintNameConstraintListMap) {

    boolean isUnique;
    DataToolsCompositeTransactionalCommand compositeCommand = new DataToolsCompositeTransactionalCommand("GenerateIndex"); 

    // Primary and unique keys get unique indexes, foreign keys non-unique ones. The order primary,
    // unique, foreign decides which constraint gets the plain base name when two expand to the
    // same name, since each chosen name is registered before the next one is picked.
    if (generateIndexesOptions.get(PRIMARY_KEYS)) {
      isUnique = true;
      composeGenerateIndexesCommandHelper(compositeCommand,constraintNameConstraintListMap.get(PRIMARY_KEYS),isUnique);
    }
    if (generateIndexesOptions.get(UNIQUE_CONSTRAINTS)) {
      isUnique = true;
      composeGenerateIndexesCommandHelper(compositeCommand,constraintNameConstraintListMap.get(UNIQUE_CONSTRAINTS),isUnique);
    }
    if (generateIndexesOptions.get(FOREIGN_KEYS)) {
      isUnique = false;
      composeGenerateIndexesCommandHelper(compositeCommand,constraintNameConstraintListMap.get(FOREIGN_KEYS),isUnique);
    }
    return compositeCommand;
  }

  private void composeGenerateIndexesCommandHelper(DataToolsCompositeTransactionalCommand compositeCommand,
		  											List<ReferenceConstraint> referenceConstraintsList,
		  											boolean isUnique) {

    String name;
    IDataToolsCommand cmd;
    BaseTable baseTable = null;

    for(ReferenceConstraint constraint : referenceConstraintsList) {
      baseTable = constraint.getBaseTable();

      // A constraint without columns still gets an index, created with no members and named from
      // the pattern expanded without columns. Otherwise the index takes the constraint's columns
      // in order.
      if (constraint.getMembers().isEmpty()) {
        name = createUniqueConstraintName(
                baseTable,
                PreferenceUtil.getExpandedIndexString(baseTable, null),
                maxIndexIdentifierLength(baseTable));
        cmd = CommandFactory.INSTANCE.createAddIndexCommand(
                COMMAND,
                baseTable,
                isUnique,
                name);
      }
      else {
        name = createUniqueConstraintName(
                baseTable,
                PreferenceUtil.getExpandedIndexString(baseTable, constraint.getMembers()),
                maxIndexIdentifierLength(baseTable));
        cmd = CommandFactory.INSTANCE.createAddIndexCommand(
                COMMAND,
                baseTable,
                constraint.getMembers(),
                isUnique,
                name);
      }
      // Each add-index command joins the same composite, so all of them run as one command.
      compositeCommand.compose(cmd);
    }
  }

  /**
   * Get the allowed maximum length for the index name
   *
   * @param table
   * @return
   */
  private int maxIndexIdentifierLength(Table table) {
    DatabaseDefinition def;
    int max;
    Index index;

    // Creates an Index element through the definition's factory only to ask the definition for the
    // identifier limit of that element type. The element is not added to the table here.
    Schema schema = table.getSchema();

    def = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(ModelHelper.getDatabase(schema));
    DataModelElementFactory factory = def.getDataModelElementFactory();
    index = (Index) factory.create(SQLConstraintsPackage.eINSTANCE.getIndex());
    max = def.getMaximumIdentifierLength(index);
    return max;
  }

  /**
   * Create an unique name for index
   *
   * @param table
   * @param baseName
   * @param max
   * @return
   */
  private String createUniqueConstraintName(Table table, String baseName, int max)
  {
    // Picks the lowest free numeric suffix against the cached names. Only when the limit is
    // positive and the result is too long is it shortened by createUniqueName, which always
    // appends a number. Example: with IDX and IDX1 present, base IDX gives IDX2.
    List<String> indexNamesList = getIndexNamesOfTable(table);
    String newName = createUniqueConstraintName(indexNamesList, baseName);
    if (max > 0 && newName.length() > max) {
      newName = createUniqueName(indexNamesList, newName, max);
    }
    // Add the index name to the associated list in the map in order that
    // the next newly created index for the table won't use the same name.
    indexNamesList.add(newName);
    return newName;
  }

  /**
   * Gets a List of index names of the specified table
   *
   * @param table
   * @return
   */
  private List<String> getIndexNamesOfTable(Table table) {
    List<String> indexNamesList;
    // Reads the table's indexes only on the first request. Later calls return the same list
    // object, which callers extend, so it also holds names generated earlier in this run.
    if (!tableIndexNamesMap.containsKey(table))
      tableIndexNamesMap.put(table, getIndexNames(table.getIndex()));
    indexNamesList = tableIndexNamesMap.get(table);

    return indexNamesList;
  }

  /**
   * Gets a List of index names of the specified Collection of indexes.
   *
   * @param indexes
   * @return
   */
  private List<String> getIndexNames(Collection indexes) {

    List<String> indexNamesList = new ArrayList<String>();
    // The collection must not be null. Null names are kept, and both name builders skip them.
    if(indexes.isEmpty()) {
      return indexNamesList;
    }
    Iterator it = indexes.iterator();
    while (it.hasNext()) {
      ENamedElement object = (ENamedElement) it.next();
      String name = object.getName();
      indexNamesList.add(name);
    }

    return indexNamesList;
  }

  /**
   * Create an unique name, return the base name if no conflicit. Otherwise
   * the returned new name is the base name with the least positive int postfix
   * that can make the new name unique.
   *
   * @param existed
   *            a collection of string names
   * @param baseName
   *            the base name to modify.
   * @return return a unique name.
   */
  private String createUniqueConstraintName(Collection existed, String baseName) {

    // Suffix 0 stands for the bare base name and n for base+n. flags[n] marks a suffix in use, and
    // size drops by one for each name that cannot mark a flag. The prefix match is case-sensitive.
    // Example: names IDX, IDX1 and OTHER with base IDX set flags 0 and 1, size becomes 2, and seq
    // counts to 2, giving IDX2. With IDX1 alone, flag 0 stays clear, so the bare IDX is returned.
    int baseLength = baseName.length();
    int size = existed.size();
    boolean[] flags = new boolean[size];

    Iterator it = existed.iterator();
    while (it.hasNext()) {
      String name = (String) it.next();
      if (name != null && name.startsWith(baseName)) {
        String postfix = name.substring(baseLength);
        try {
          int value = -1;
          if (postfix.equals("" )) {
            value = 0;
          }
          else {
            value = Integer.parseInt(postfix);
          }
          if (value >= 0 && value < size) {
            flags[value] = true;
          }
          else {
            size--;
          }
        }
        catch (NumberFormatException e) {
          size--;
        }
      }
      else {
        size--;
      }
    }
    // seq is the length of the run of used suffixes starting at 0, which is the lowest free
    // suffix.
    int seq = 0;
    for (int i = 0; i < size; i++) {
      if (flags[i]) {
        seq++;
      }
      else {
        break;
      }
    }
    String uniqueName = null;
    if (seq > 0) {
      uniqueName = baseName + seq;
    }
    else {
      uniqueName = baseName;
    }
    return uniqueName;
  }

  /**
   * Create an unique name with the restriction of maximum length.
   *
   * @param existed
   *            the collection name of all
   * @param baseName
   *            the base name of table, index or schema
   * @param maxLength
   *            the maximum length of the unique name
   * @return
   */
  private String createUniqueName(Collection existed, String baseName, int maxLength) {
    int baseLength = baseName.length();
    // Leaves at least one character for the numeric suffix.
    if (baseLength >= maxLength) {
      baseName = baseName.substring(0, maxLength - 1);
      baseLength = maxLength - 1;
    }
    // Unlike the other builder, the prefix match ignores case and suffixes start at 1, stored in
    // flags[n-1]. A bare base name fails to parse as a number, so it is not counted, and the
    // result always has a number appended.
    int size = existed.size();
    boolean[] flags = new boolean[size];
    Iterator it = existed.iterator();
    while (it.hasNext()) {
      String name = (String) it.next();
      if (name != null && name.toUpperCase().startsWith(baseName.toUpperCase())) {
        String number = name.substring(baseLength);
        try {
          int value = Integer.parseInt(number);
          if (value > 0 && value <= size) {
            flags[value - 1] = true;
          }
          else {
            size--;
          }
        }
        catch (NumberFormatException e) {
          size--;
        }
      }
      else
      {
        size--;
      }
    }
    int seq = 1;
    for (int i = 0; i < size; i++) {
      if (flags[i]) {
        seq++;
      }
      else {
        break;
      }
    }

    String newName = baseName + seq;
    // When seq has more digits than the room left, it retries with the base cut to leave exactly
    // room for those digits. Example: max 8, base ORDERS_, with ORDERS_1 to ORDERS_9 present,
    // gives seq 10 and ORDERS_10, which is 9 characters. The retry uses base ORDERS, where
    // ORDERS_1 and the rest no longer parse, giving ORDERS1.
    if (newName.length() > maxLength) // need adjust baseName if the length of
                                      // the new name is greater than maxLength
    {
      return createUniqueName(existed, baseName.substring(0, maxLength - Integer.toString(seq).length()), maxLength);
    }
    return newName;
  }
}
