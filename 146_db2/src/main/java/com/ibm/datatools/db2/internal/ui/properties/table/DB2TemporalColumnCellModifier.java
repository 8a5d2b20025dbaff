/*
 * Backs the editable column grid for a DB2 table with temporal features: it reads cell values,
 * applies cell edits to the column model, and decides which cells may be edited. getValue turns a
 * column into a display value per property: text, a Boolean, or an index into the combo choices
 * supplied by the owning DB2TemporalColumnTable. modify takes the edited TableItem, finds the
 * matching column in the table's history table, and writes the same change to both, mostly by
 * executing composite commands through the DataTools command manager, then asks the grid to
 * refresh the cell. canModify checks the grid's edit mode, catalog column-store status and
 * temporal rules. Properties present in the injected map are handed to other cell modifiers in all
 * three methods.
 */
package com.ibm.datatools.db2.internal.ui.properties.table;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeTransactionalCommand;
import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.core.ui.dialogs.KeyMigrationWarningDialog;
import com.ibm.datatools.core.ui.plugin.DMPlugin;
import com.ibm.datatools.db2.internal.ui.properties.DB2PropertyUtil;
import com.ibm.datatools.db2.internal.ui.util.TemporalUtility;
import com.ibm.datatools.db2.internal.ui.util.TemporalUtility0;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.common.PropertyUtil;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;
import com.ibm.db.models.db2.DB2Column;
import com.ibm.db.models.db2.DB2IdentitySpecifier;
import com.ibm.db.models.db2.DB2ModelPackage;
import com.ibm.db.models.db2.DB2Table;
import com.ibm.db.models.db2.DB2UniqueConstraintExtension;
import com.ibm.db.models.db2.luw.LUWColumn;
import com.ibm.db.models.db2.luw.LUWNickname;

import java.util.Iterator;
import java.util.Map;

import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey;
import org.eclipse.datatools.modelbase.sql.constraints.TableConstraint;
import org.eclipse.datatools.modelbase.sql.datatypes.CharacterSet;
import org.eclipse.datatools.modelbase.sql.datatypes.CharacterStringDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.IntervalDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.UserDefinedType;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.IdentitySpecifier;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.swt.widgets.TableItem;
import org.osgi.service.prefs.Preferences;

/**
 * JFace calls getValue and canModify with the DB2Column itself, but calls modify with the
 * TableItem, whose data is the column. Every combo-backed property is exchanged as an Integer
 * index into the current choice list of m_columnTable, so getValue and modify must both resolve
 * indexes against the same list.
 */
public class DB2TemporalColumnCellModifier implements ICellModifier
{

    /**
     * The preference node for the table column properties view user interface
     */
    protected final static Preferences instanceNode = new InstanceScope()
            .getNode("com.ibm.datatools.core.ui"); //$NON-NLS-1$

    /**
     * Owning grid wrapper. It supplies the combo choice lists and the combo widgets, the reset
     * hooks that rebuild a combo for one column, the edit-mode flag, the set of newly added
     * columns, and the update call that refreshes a single cell.
     */
    private DB2TemporalColumnTable m_columnTable = null;

    /**
     * Maps a property name to the ICellModifier that handles it. getValue, modify and canModify
     * all check this map first, so an entry takes precedence over any built-in branch with the
     * same property name.
     */
    private final Map columnFieldsCellModifiers;

    /**
     * Keeps the given grid and map references as they are. No copy of the map is made here, so
     * later changes the caller makes to the map are seen by this modifier.
     */
    public DB2TemporalColumnCellModifier(
            DB2TemporalColumnTable columnTable, Map columnFieldsCellModifiers)
    {

        m_columnTable = columnTable;
        this.columnFieldsCellModifiers = columnFieldsCellModifiers;
    }

    /**
     * The shared resource loader
     */
    protected static ResourceLoader resourceLoader = ResourceLoader.getResourceLoader();

    /**
     * The return type depends on the property: a String for name, length and scale, a Boolean for
     * the check-box columns, and an Integer combo index for the rest. The data type and length
     * qualifier branches return before the final null check. When no choice matches, they can
     * therefore return null rather than the empty string.
     */
    public Object getValue(Object element, String property)
    {
        Object value = null;
            // The element must be a DB2Column. The cast sits outside any try block, so any other
            // element type throws straight to the caller.
            DB2Column col = (DB2Column) element;

            // Delegated properties are answered entirely by the registered modifier, and none of
            // the branches below run for them.
            if (columnFieldsCellModifiers.containsKey(property))
            {
                ICellModifier cellModifier = (ICellModifier) columnFieldsCellModifiers
                        .get(property);
                value = cellModifier.getValue(element, property);
            }
            else if (property.equals(ResourceLoader.COL_NAME_TEXT))
            {
                value = col.getName();
            }
            else if (property.equals(ResourceLoader.COL_PRIMARY_KEY_TEXT))
            {
                value = new Boolean(col.isPartOfPrimaryKey());
            }
            else if (property.equals(ResourceLoader.COL_DATATYPE_TEXT))
            {
                // The data type combo is rebuilt for this column before its choices are read.
                // Without that, the index computed below could refer to the list built for a
                // different row.
                m_columnTable.resetDatatypeComboValues(col);

                DataType dt = col.getDataType();
                String dtName = ""; //$NON-NLS-1$
                if (dt != null)
                {
                    // A user-defined type is matched by its fully qualified name, and a predefined
                    // type by its plain name. These are the same spellings that modify compares
                    // against when it detects a type change.
                    if (dt instanceof UserDefinedType)
                    {
                        dtName = PropertyUtil.getFullyQualifiedDataType(col);
                    }
                    else
                    {
                        dtName = dt.getName();
                    }
                }
                // Linear search for the first choice equal to the type name. If the column has no
                // type, or its name is not in the list, value stays null and the cell shows no
                // selection.
                String[] dataTypes = m_columnTable.getChoices(property);
                for (int i = 0; i < dataTypes.length; i++)
                {
                    if (dtName.equals(dataTypes[i]))
                    {
                        value = new Integer(i);
                        break;
                    }
                }
                return value;
            }
            else if (property.equals(ResourceLoader.COL_DATATYPE_LENGTH_TEXT))
            {
                String length = ""; //$NON-NLS-1$
                DataType dataType = col.getDataType();
                // Only predefined types have a length. Any other type, or a missing type, leaves
                // the cell empty.
                if (dataType instanceof PredefinedDataType)
                {
                    try
                    {
                        // Length is checked before precision. A type with length support and
                        // length 20 shows "20". A type with only precision support and precision
                        // 10 shows "10". If neither is supported, the cell stays empty.
                        if (PropertyUtil
                                .isLengthSupported(
                                        col,
                                        (PredefinedDataType) dataType))
                        {
                            int len = PropertyUtil
                                    .getLength((PredefinedDataType) dataType);
                            length = Integer.toString(len);
                        }
                        else if (PropertyUtil.isPrecisionSupported(col,
                                (PredefinedDataType) dataType))
                        {
                            int precision = PropertyUtil
                                    .getPrecision((PredefinedDataType) dataType);
                            length = Integer.toString(precision);
                        }
                    }
                    catch (Exception e)
                    {
                        // A failure while reading length or precision is printed, and the cell
                        // falls back to the empty string.
                        e.printStackTrace();
                    }
                }
                value = length;
            }
            else if (property
                    .equals(ResourceLoader.COL_DATATYPE_LENGTH_QUALIFIER_TEXT))
            {
                DataType dataType = col.getDataType();
                if (dataType instanceof PredefinedDataType)
                {
                    try
                    {
                        // The qualifier combo is rebuilt for this column's type, so the index
                        // below is taken from the list for this row.
                        m_columnTable.resetLengthQualifierComboValues(col);

                        String lengthQualifier = ""; //$NON-NLS-1$

                        // When length semantics are not supported, value remains null and is
                        // returned as null by the early return below.
                        if (PropertyUtil.isLengthSemanticSupported(col,
                                (PredefinedDataType) dataType))
                        {
                            lengthQualifier = PropertyUtil
                                    .getLengthQualifier((PredefinedDataType) dataType);
                            String[] qualifierTypes = m_columnTable
                                    .getChoices(property);
                            for (int i = 0; i < qualifierTypes.length; i++)
                            {
                                if (lengthQualifier.equals(qualifierTypes[i]))
                                {
                                    value = new Integer(i);
                                    break;
                                }
                            }
                        }
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
                return value;
            }
            else if (property.equals(ResourceLoader.COL_DATATYPE_SCALE_TEXT))
            {
                String scale = ""; //$NON-NLS-1$
                DataType dataType = col.getDataType();
                if (dataType instanceof PredefinedDataType)
                {
                    try
                    {
                        // The starting value of 0 means that a predefined type with neither scale
                        // nor trailing field qualifier support still shows "0", not an empty cell.
                        // With scale support and scale 2, the cell shows "2".
                        int precision = 0;
                        if (PropertyUtil
                                .isScaleSupported(col,
                                        (PredefinedDataType) dataType))
                        {
                            precision = PropertyUtil
                                    .getScale((PredefinedDataType) dataType);
                        }
                        else if (PropertyUtil.isTrailingFieldQualifierSupported(col, (PredefinedDataType)dataType))
                        {
                            precision = PropertyUtil.getTrailingPrecision((PredefinedDataType) dataType);
                        }
                        scale = Integer.toString(precision);
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
                value = scale;
            }
            else if (property.equals(ResourceLoader.COL_FOR_BIT_DATA_TEXT))
            {
                // Index 0 is the fallback. The search starts at 1 and does not stop at a match, so
                // the last matching choice from index 1 onward decides the result. The string
                // compared is chosen from isPartOfUniqueConstraint.
                value = new Integer(0);
                String isForBitDataAsString = null;

                if (col.isPartOfUniqueConstraint())
                {
                    isForBitDataAsString = ResourceLoader.COL_TRUE_STRING;
                }
                else
                {
                    isForBitDataAsString = ResourceLoader.COL_FALSE_STRING;
                }

                int index = 0;
                String[] choices = m_columnTable.getChoices(property);
                for (index = 1; index < choices.length; index++)
                {
                    if (isForBitDataAsString.equals(choices[index]))
                    {
                        value = new Integer(index);
                    }
                }
            }
            else if (property.equals(ResourceLoader.COL_NOT_NULL_TEXT))
            {
                // The cell is labelled "not null", so it shows the inverse of the model's nullable
                // flag.
                value = new Boolean(!col.isNullable());
            }
            else if (property.equals(ResourceLoader.COL_GENERATED_TEXT))
            {
                // The generated box is checked if any one of these holds: a generation expression,
                // an identity specifier, a ROW BEGIN, ROW END or TRANSACTION START ID flag, or the
                // row-change-timestamp flag.
                value = new Boolean(col.getGenerateExpression() != null
                        || col.getIdentitySpecifier() != null
                        || col.isRowBegin() || col.isRowEnd()
                        || col.isTransStartID() || col.isRowChangeTimestamp());
            }
            else if (property.equals(ResourceLoader.COL_DEFAULT_VALUE_TEXT))
            {
                // The default value cell shows one of three things: the identity form, a temporal
                // generation choice, or a plain default. Index 0 is used wherever no specific
                // choice applies.
                value = new Integer(0);
                
                // The default value combo is rebuilt for this column first. The identity indexes 0
                // and 1 below refer to the list this call produces.
                m_columnTable.resetDefaultValueCombo(col);
                
                IdentitySpecifier is = col.getIdentitySpecifier();
                if (is != null)
                {
                    // A system-generated DB2 identity selects index 0. Any other identity
                    // specifier, including a non-DB2 one, selects index 1.
                    if (is instanceof DB2IdentitySpecifier
                            && ((DB2IdentitySpecifier) is).isSystemGenerated())
                    {
                        value = new Integer(0);
                    }
                    else
                    {
                        value = new Integer(1);
                    }
                }
                else if (col.isRowBegin() || col.isRowEnd() || col.isTransStartID()
                        || (TemporalUtility.isDataTypeBeTIMESTAMP12(col)
                                && col.getGenerateExpression() != null 
                                && TemporalUtility.canColumnBeGeneratedTemporal(col)))
                {  // Value should be one of the temporal generation choices
                    // This branch covers temporal generation: a ROW BEGIN, ROW END or TRANSACTION
                    // START ID column, or a TIMESTAMP(12) column with a generation expression that
                    // may be generated temporally. Its choices come from a separate timestamp
                    // list, not from getChoices(property).
                    m_columnTable.resetTimestamp12GenerateValueCombo(col);
                    
                    String temporalGenStr;
                    if (col.getGenerateExpression() != null)
                        temporalGenStr = col.getGenerateExpression().getSQL();
                    else
                        temporalGenStr = "";
                    
                    // The temporal flags override the expression text. A ROW BEGIN column
                    // therefore matches the "AS ROW BEGIN" choice whatever its expression says.
                    if (col.isRowBegin()) temporalGenStr = "AS ROW BEGIN";
                    else if(col.isRowEnd()) temporalGenStr = "AS ROW END";
                    else if(col.isTransStartID()) temporalGenStr = "AS TRANSACTION START ID";
                    
                    // The first choice equal to the computed text gives the index. If none
                    // matches, index 0 remains.
                    String[] choices = m_columnTable.getTimestamp12GenerateValueChoices(col);
                    
                    for (int index = 0; index < choices.length; index++)
                    {
                        if (temporalGenStr.equals(choices[index]))
                        {
                            value = new Integer(index);
                            break;
                        }
                    }
                }
                else if (col.getGenerateExpression() == null)
                {
                    // A plain default is first added to the combo, so that the current value is
                    // among the choices. Then its index is found. The loop does not break, so if
                    // the value appears twice, the last position wins.
                    String defaultValue = getCompleteDefaultValue(col);
                    
                    m_columnTable.addDefaultValue(defaultValue);

                    int index = 0;
                    String[] choices = m_columnTable.getChoices(property);
                    for (index = 0; index < choices.length; index++)
                    {
                        if (defaultValue.equals(choices[index]))
                        {
                            value = new Integer(index);
                        }
                    }
                }
                else
                {
                    // A non-temporal generation expression is added to the combo, but the index
                    // stays at 0.
                    String expStr = col.getGenerateExpression().getSQL();
                    m_columnTable.addDefaultValue(expStr);
                }
            }
            else if (property.equals(ResourceLoader.COL_PERIOD_TEXT))
            {
                // The period cell resolves to one of four labels, checked in the order SYSTEM_TIME
                // begin, SYSTEM_TIME end, BUSINESS_TIME begin, BUSINESS_TIME end. The first match
                // wins. A column in no period gets the empty string, which maps to an index only
                // if the combo offers that entry, and to 0 otherwise.
                value = new Integer(0);
                
                m_columnTable.resetPeriodCombo(col);
                
                String periodStr;
                if (TemporalUtility.isSysPeriodBeginColumn(col))
                    periodStr = "SYSTEM_TIME begin";
                else if (TemporalUtility.isSysPeriodEndColumn(col))
                    periodStr = "SYSTEM_TIME end";
                else if (TemporalUtility.isBusPeriodBeginColumn(col))
                    periodStr = "BUSINESS_TIME begin";
                else if (TemporalUtility.isBusPeriodEndColumn(col))
                    periodStr = "BUSINESS_TIME end";
                else
                    periodStr = "";
                
                int index = 0;
                String[] choices = m_columnTable.getChoices(property);
                for (index = 0; index < choices.length; index++)
                {
                    if (periodStr.equals(choices[index]))
                    {
                        value = new Integer(index);
                        break;
                    }
                }
            }

        // Branches that found nothing, and properties this method does not handle, show as an
        // empty cell rather than null.
        if (value == null)
            return ""; //$NON-NLS-1$

        return value;
    }

    /**
     * @param element
     *            assumes the element is TableItem
     */
    public void modify(Object element, String property, Object value)
    {
        // The whole edit runs inside one catch-all block. A failure is printed, and any commands
        // already executed before the failure stay applied.
        try
        {
            // A null element is ignored without any change or refresh.
            if (element == null)
                return;

            TableItem item = (TableItem) element;

            // The column is taken from the item's data, which is the same object that getValue
            // received for this row.
            DB2Column col = ((DB2Column) item.getData());
            Table table = col.getTable();

            //Check whether there exists a corresponding history column
            DB2Column historyColumn = null;
            DB2Table historyTable = null;
            // The history column is only looked up for a DB2Table that has a history table.
            // Otherwise historyColumn stays null, and every "also apply to history" step below is
            // skipped.
            if (table instanceof DB2Table)
            {
                historyTable = ((DB2Table) table).getHistoryTable();
                if (historyTable != null)
                    historyColumn = TemporalUtility.findMatchingHistoryColumn(historyTable, col);
            }
            

            // After a delegated edit, only the edited property's cell is refreshed.
            if (columnFieldsCellModifiers.containsKey(property))
            {
                ICellModifier cellModifier = (ICellModifier) columnFieldsCellModifiers
                        .get(property);
                cellModifier.modify(element, property, value);
                m_columnTable.update((Object) col,
                        new String[]
                        {
                            property
                        });
            }
            else if (property.equals(ResourceLoader.COL_NAME_TEXT))
            {
                // Entering the current name again creates no command at all.
                if (col.getName().equals(value.toString()))
                    return;

                // Verify that the column name has not been used in the table
                // yet

                String message = TemporalUtility.validateColumnName(col, value.toString());
                // A validation message is only shown as a warning. Execution continues into the
                // rename below, whether or not a message was returned.
                if (message != null) {
                    MessageDialog.openWarning(DMPlugin.getDefault()
                            .getWorkbench().getActiveWorkbenchWindow()
                            .getShell(),
                            ResourceLoader.LIVE_VALIDATION_WINDOW_TITLE,
                            message);
                }

                EStructuralFeature feature = col.eClass()
                        .getEStructuralFeature("name"); //$NON-NLS-1$
                String label = ResourceLoader.RENAME_CHANGE;
                // The renames of the base column and of its history column go into one composite,
                // so both are executed in a single command manager call.
                DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(
                        label);

                cmd.compose(CommandFactory.INSTANCE.createSetCommand(
                        ResourceLoader.RENAME_CHANGE, col, feature, value
                                .toString()));
                if (historyColumn != null) 
                {
                    cmd.compose(CommandFactory.INSTANCE.createSetCommand(
                            ResourceLoader.RENAME_CHANGE, historyColumn, feature, value.toString()));
                }

                DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
                m_columnTable.update((Object) col,
                        new String[]
                        {
                            property
                        });

            }
            else if (property.equals(ResourceLoader.COL_PRIMARY_KEY_TEXT))
            {
                // The checkbox sends the new state as a Boolean.
                Boolean isPrimaryKey = (Boolean) value;
                boolean proceed = true;
                // The warning dialog only appears when the column is already in the primary key
                // and that key is referenced by at least one foreign key. Declining leaves the key
                // unchanged.
                if (col.isPartOfPrimaryKey()) {  
                    // user modifying primary key
                    // is current PK used as FK constraint reference constraint
                    if (((BaseTable)col.getTable()).getPrimaryKey().getForeignKey().size() > 0) {
                        // yes, give user a warning
                        KeyMigrationWarningDialog dlg = new KeyMigrationWarningDialog();
                        proceed = dlg.launch();
                    }
                }
                if(proceed){
                	TemporalUtility.setPrimaryKey(col, isPrimaryKey.booleanValue(), historyColumn);
                }
                // The cell is refreshed even when the user cancelled, so the checkbox returns to
                // the model's state.
                m_columnTable.update((Object) col,
                        new String[]
                        {
                            property
                        });
            }
            else if (property.equals(ResourceLoader.COL_DATATYPE_TEXT))
            {
                // The database definition is only needed for the product check after the type
                // change.
                Database db = col.getTable().getSchema().getDatabase();
                DatabaseDefinition dbDef = AbstractGUIElement
                        .getDBDefinition(db);
                String datatype = ""; //$NON-NLS-1$
                String label = ResourceLoader.DATATYPE_CHANGE;
                DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(
                        label);

                // A negative index means the user typed into the combo instead of picking an
                // entry. In that case the raw combo text is used as the type name.
                if (((Integer) value).intValue() < 0)
                {
                    datatype = m_columnTable.getDatatypeCombo().getText();
                }
                else
                {
                    // Check to see if we're trying to "use" an existing user
                    // defined type...
                    datatype = (String) m_columnTable
                            .getChoices(property)[((Integer) value)
                            .intValue()];

                }
                // The old type name is built the same way as in getValue. A reselection of the
                // current type then compares equal and is skipped.
                DataType old = col.getDataType();
                String oldType = ""; //$NON-NLS-1$
                if (old != null)
                {
                    if (old instanceof UserDefinedType)
                    {
                        oldType = PropertyUtil.getFullyQualifiedDataType(col);
                    }
                    else
                    {
                        oldType = old.getName();
                    }
                }
                
                // Example: an INTEGER column edited to BIGINT differs, so the type is set on the
                // column, and on its history column when one exists. This happens through
                // TemporalUtility0, not through cmd.
                if (oldType.compareTo(datatype) != 0)
                {
                    TemporalUtility0.INSTANCE.setFullyQualifiedDataType(col, datatype, historyTable, db, historyColumn);
                    
                    m_columnTable.update((Object) col,
                            new String[]
                            {
                                property
                            });
                }

                // if DB2 UDB zSeries and datatype is char or varchar
                // make sure the CharacterSet has set.
                if (dbDef.getProduct().equalsIgnoreCase("DB2 UDB zSeries")) //$NON-NLS-1$
                {
                    // For the zSeries product, the column's type after the change is read again.
                    // If it is a character string type without a character set, the
                    // add-character-set command is queued. The same is done for the history
                    // column's type.
                    DataType pDBType = col.getDataType();
                    if (pDBType != null
                            && (pDBType instanceof CharacterStringDataType))
                    {
                       CharacterSet charSet = ((CharacterStringDataType) pDBType)
                                .getCharacterSet();
                       if (charSet == null)
                        {
                            cmd.compose(CommandFactory.INSTANCE
                                    .createAddCharacterSetCommand(
                                            ResourceLoader.DATATYPE_CHANGE,
                                            (CharacterStringDataType) pDBType));
                            
                            if (historyColumn != null)
                            {
                                DataType pHistoryDBType = historyColumn.getDataType();
                                cmd.compose(CommandFactory.INSTANCE
                                        .createAddCharacterSetCommand(
                                                ResourceLoader.DATATYPE_CHANGE,
                                                (CharacterStringDataType) pHistoryDBType));
                            }
                        }
                    }
                }
                // The old character set is deleted as part of the same command as the add. This
                // happens only when the old type was a character type and the type changed.
                if (old != null 
                        && oldType.compareTo(datatype) != 0
                        && old instanceof PredefinedDataType
                        && old instanceof CharacterStringDataType)
                {
                    // When the type actually changed away from a predefined character string type,
                    // the old type's character set is removed in the same composite as any add.
                    cmd.compose(CommandFactory.INSTANCE.createDeleteCharacterSetCommand(
                            ResourceLoader.DATATYPE_CHANGE, (CharacterStringDataType) old));
                }
                
                // cmd holds only the character set add and delete commands. It is executed after
                // the type itself has already been set.
                DataToolsPlugin.getDefault().getCommandManager().execute(cmd);

            }
            else if (property
                    .equals(ResourceLoader.COL_DATATYPE_LENGTH_QUALIFIER_TEXT))
            {
                // Length qualifiers only exist on predefined types. For any other type the edit is
                // ignored.
                if (col.getDataType() instanceof PredefinedDataType)
                {
                    Database db = col.getTable().getSchema().getDatabase();
                    String lengthQualifier = ""; //$NON-NLS-1$
                    if (((Integer) value).intValue() < 0)
                    {
                        lengthQualifier = m_columnTable
                                .getLengthQualifierCombo().getText();
                    }
                    else
                    {
                        lengthQualifier = (String) m_columnTable
                                .getChoices(property)[((Integer) value)
                                .intValue()];
                    }
                    // The qualifier is written only when it differs from the current one. It is
                    // set directly through PropertyUtil, for the column first and then for the
                    // history column, not through a composite command.
                    if (PropertyUtil.getLengthQualifier(
                                    (PredefinedDataType) col.getDataType())
                        .compareTo(lengthQualifier) != 0)
                    {
                        // lengthQualifier has been changed.
                        PropertyUtil.setLengthSemantic(col,
								(PredefinedDataType) col.getDataType(),
                                lengthQualifier);
                        if (historyColumn != null)
                        {
                            PropertyUtil.setLengthSemantic(historyColumn,
                                    (PredefinedDataType) historyColumn.getDataType(), 
                                    lengthQualifier);
                        }

                        try
                        {
                            m_columnTable.update((Object) col,
                                    new String[]
                                    {
                                        property
                                    });
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }
                }
            }
            else if (property.equals(ResourceLoader.COL_DATATYPE_LENGTH_TEXT))
            {
                // The length arrives as text. Non-numeric input is printed and the edit is dropped
                // without any change.
                int val = 0;
                try
                {
                    val = Integer.parseInt((String) value);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    return;
                }

                DataType dataType = col.getDataType();
                if (dataType instanceof PredefinedDataType)
                {
                    // A positive maximum clamps the input. For example, with a maximum of 254, an
                    // entry of 300 becomes 254. A maximum of -1, meaning nothing is supported,
                    // applies no upper bound.
                    int limit = getMaxLimit1(col, (PredefinedDataType) dataType);
                    if (val > limit && limit > 0)
                    {
                        val = limit;
                    }

                    // The minimum is applied after the maximum, whenever it is 0 or more. For
                    // example, with a minimum of 1, an entry of 0 becomes 1.
                    limit = TemporalUtility.getMinColumnLengthAndPrecisionLimit(col, (PredefinedDataType) dataType);
                    if (val < limit && limit >= 0)
                    {
                        val = limit;
                    }
                    
                    
                    // When both the history table and the history column are catalog objects, the
                    // length may grow but not shrink. For example, with a current length of 20,
                    // entering 10 shows an error and stops, while entering 30 continues. If
                    // neither length nor precision is supported, oldValue equals val, so the check
                    // passes.
                    if (historyTable != null
                            && historyTable instanceof ICatalogObject
                            && historyColumn instanceof ICatalogObject)
                    {
                      try
                      {
                        int oldValue = val;
                        //Check whether this column is cataloged
                        if (PropertyUtil.isLengthSupported(col, (PredefinedDataType) dataType))
                        {
                          oldValue = PropertyUtil.getLength(((PredefinedDataType) dataType));
                        }
                        else if(PropertyUtil.isPrecisionSupported(col, (PredefinedDataType) dataType))
                        {
                          oldValue = PropertyUtil.getPrecision(((PredefinedDataType) dataType));
                        }
                        
                        if (val < oldValue)
                        {
                          MessageDialog.openError(DMPlugin.getDefault()
                            .getWorkbench().getActiveWorkbenchWindow().getShell(),
                            ResourceLoader.LIVE_VALIDATION_WINDOW_TITLE,
                             ResourceLoader.INVALID_COLUMN_LENGTH_REASON_TEMPORAL );
                          return;
                        }
                      }
                      catch (Exception e)
                      {
                        e.printStackTrace();
                      }
                    }
                    
                    
                    // The length changes for the column, its history column, and any business
                    // period partner are collected so they run in one execution.
                    String label = ResourceLoader.LENGTH_CHANGE;
                    DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(
                            label);
                    
                    TemporalUtility0.setPrecisionAndLength(col, (PredefinedDataType) dataType, val, cmd);
                    
                    if (historyColumn != null)
                    {
                        TemporalUtility0.setPrecisionAndLength(historyColumn, (PredefinedDataType) historyColumn.getDataType(), 
                            val, cmd);
                    }
                    
                    //If the column is busniess begin or end column
                    //simultaneously change its pair column
                    if (TemporalUtility.isBusPeriodBeginColumn(col)
                            || TemporalUtility.isBusPeriodEndColumn(col))
                    {
                        // The business period begin and end columns are kept at the same length or
                        // precision. Setting the begin column to 6 also sets the end column to 6,
                        // and likewise their history columns when a history table exists.
                        DB2Column otherColumn = null;
                        if (TemporalUtility.isBusPeriodBeginColumn(col))
                        {
                            otherColumn = TemporalUtility.getBusPeriodEndColumn((DB2Table)col.getTable());
                        }
                        else
                        {
                            otherColumn = TemporalUtility.getBusPeriodBeginColumn((DB2Table)col.getTable());
                        }

                        if (otherColumn != null)
                        {
                            TemporalUtility0.setPrecisionAndLength(otherColumn, (PredefinedDataType) otherColumn.getDataType(), 
                                val, cmd);
                            
                            if (historyTable != null)
                            {
                                DB2Column otherHistoryColumn = 
                                    TemporalUtility.findMatchingHistoryColumn(historyTable, otherColumn);
                                TemporalUtility0.setPrecisionAndLength(otherHistoryColumn, (PredefinedDataType) otherHistoryColumn.getDataType(), 
                                    val, cmd);
                            }
                        }
                    }
                    
                    // The grid is refreshed after the composite has been executed, so the cell
                    // reads the new value.
                    DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
                    m_columnTable.update((Object) col, new String[]{property});
                }
            }
            else if (property.equals(ResourceLoader.COL_DATATYPE_SCALE_TEXT))
            {
                // Scale edits follow the same sequence as length edits: parse, clamp, the catalog
                // shrink check, then one composite for the column and its history column.
                String label = ResourceLoader.SCALE_CHANGE;
                DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(
                        label);

                int val = 0;
                try
                {
                    val = Integer.parseInt((String) value);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    return;
                }

                DataType dataType = col.getDataType();
                if (dataType instanceof PredefinedDataType)
                {
                    // The maximum scale is capped by the current precision, as worked out in
                    // getMaxLimit2. For example, with precision 10, an entry of 12 becomes 10.
                    int limit = getMaxLimit2(col,
                            (PredefinedDataType) dataType);
                    if (val > limit && limit > 0)
                    {
                        val = limit;
                    }
                    // Values below the minimum of 0 are raised to it.
                    limit = getMinLimit2();
                    if (val < limit && limit >= 0)
                    {
                        val = limit;
                    }
                    
                    // For a cataloged history table and column, the scale may not decrease. Unlike
                    // the length check, this one shows a warning, but it returns in the same way.
                    if (historyTable != null
                            && historyTable instanceof ICatalogObject
                            && historyColumn instanceof ICatalogObject)
                    {
                      try
                      {
                        int oldValue = val;
                        //Check whether this column is cataloged
                        if (PropertyUtil.isScaleSupported(col, (PredefinedDataType) dataType) ||
                          PropertyUtil.isTrailingPrecisionSupported(col, (PredefinedDataType) col.getDataType()))
                        {
                          oldValue = PropertyUtil.getScale(((PredefinedDataType) dataType));
                        }
                        
                        if (val < oldValue)
                        {
                          MessageDialog.openWarning(DMPlugin.getDefault()
                            .getWorkbench().getActiveWorkbenchWindow().getShell(),
                            ResourceLoader.LIVE_VALIDATION_WINDOW_TITLE,
                             ResourceLoader.INVALID_COLUMN_LENGTH_REASON_TEMPORAL );
                          return;
                        }
                      }
                      catch (Exception e)
                      {
                        e.printStackTrace();
                      }
                    }
                    
                    // Trailing precision or scale is set on the column and on the history column,
                    // into the same composite.
                    TemporalUtility0.setTrailingPrecisionAndScale(col, (PredefinedDataType) dataType, val, cmd);
                    if (historyColumn != null)
                    {
                        TemporalUtility0.setTrailingPrecisionAndScale(historyColumn, (PredefinedDataType) historyColumn.getDataType(), 
                            val, cmd);
                    }
                    DataToolsPlugin.getDefault().getCommandManager().execute(
                            cmd);
                    m_columnTable.update((Object) col,
                            new String[]
                            {
                                property
                            });
                }
            }
            else if (property.equals(ResourceLoader.COL_FOR_BIT_DATA_TEXT))
            {
                String isForBitDataAsString = (String) m_columnTable
                        .getChoices(property)[((Integer) value)
                        .intValue()];

                boolean isForBitDataChanged = false;
                isForBitDataChanged = isForBitDataAsString
                        .equals(ResourceLoader.COL_TRUE_STRING);

                m_columnTable.update((Object) col,
                        new String[]
                        {
                            property
                        });
            }
            else if (property.equals(ResourceLoader.COL_NOT_NULL_TEXT))
            {
                // The not-null checkbox is applied to the base column and to its history column in
                // one composite.
                String label = ResourceLoader.NULLABLE_CHANGE;
                DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(
                        label);

                Boolean isNotNull = (Boolean) value;

                // The flag is inverted, because the model stores nullable and the cell shows "not
                // null".
                TemporalUtility0.setColumnNullable(col, !isNotNull.booleanValue(), cmd);
                if (historyColumn != null)
                {
                    TemporalUtility0.setColumnNullable(historyColumn, !isNotNull.booleanValue(), cmd);
                }
                
                DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
                m_columnTable.update((Object) col,
                        new String[]
                        {
                            property
                        });

            }
            else if (property.equals(ResourceLoader.COL_GENERATED_TEXT))
            {
                // The generated flag is set directly. When it is turned off, any
                // row-change-timestamp flag is cleared by a separate command.
                Boolean isGenerated = (Boolean) value;
                DB2PropertyUtil.setGenerated(col, isGenerated.booleanValue());
                if (!isGenerated.booleanValue() && col instanceof DB2Column) 
                {
                    // once generation is set to false, the 
                    // row change timestamp property should also be reset to 
                    // false
                    if (col.isRowChangeTimestamp()) {
                        ICommand cmd = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.GENERATED_CHANGE, col,
                                DB2ModelPackage.eINSTANCE.getDB2Column_RowChangeTimestamp(), Boolean.valueOf(false));
                        DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
                    }
                           
                }
              
                // If the base column's nullability now differs from its history column's, the
                // history column is set to match in its own command.
                if (historyColumn != null 
                        && col.isNullable() != historyColumn.isNullable())
                {
                    DataToolsCompositeCommand cmd = 
                      new DataToolsCompositeCommand(ResourceLoader.NULLABLE_CHANGE);
                    
                    TemporalUtility0.setColumnNullable(historyColumn, col.isNullable(), cmd);
                    
                    DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
                }
              
                m_columnTable.update((Object) col,
                        new String[]
                        {
                            property
                        });
            }
            else if (property.equals(ResourceLoader.COL_DEFAULT_VALUE_TEXT))
            {
                // Temporal and expression choices are read from the combo text rather than from
                // the index in value.
                boolean hasGenerationExp = ((DB2Column)col).getGenerateExpression() != null;
                boolean hasIdentitySpe = col.getIdentitySpecifier() != null;
                String expStr = m_columnTable.getDefaultValueCombo().getText();
                
                // For a temporal generation column, the combo text decides the outcome. One of the
                // three AS labels sets that attribute. Any other text clears existing temporal
                // attributes and installs the text as a generation expression.
                if (((DB2Column)col).isRowBegin() 
                        || ((DB2Column)col).isRowEnd() 
                        || ((DB2Column)col).isTransStartID()
                        || (TemporalUtility.isDataTypeBeTIMESTAMP12(col) && col.getGenerateExpression() != null))
                {
                    if (expStr.equals("AS ROW BEGIN"))
                        TemporalUtility.setRowBegin(col, true);
                    else if (expStr.equals("AS ROW END"))
                        TemporalUtility.setRowEnd(col, true);
                    else if (expStr.equals("AS TRANSACTION START ID"))
                        TemporalUtility.setTransStartID(col, true);
                    else
                    {
                        if (col.isRowBegin() || col.isRowEnd() || col.isTransStartID())
                            TemporalUtility.clearTemporalGenAttribute(col);
                        if (expStr != null)
                        {
                            ICommand cmd = CommandFactory.INSTANCE
                                .createSetGeneratedColumnCommand(ResourceLoader.EXPRESSION_CHANGE, col, true);
                            cmd.compose(CommandFactory.INSTANCE.createSetGenerateExpressionCommand(
                                    ResourceLoader.EXPRESSION_CHANGE, col, expStr));
                            DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
                        }
                    }
                }
                else
                {
                    // A plain default is only stored when the column has neither a generation
                    // expression nor an identity, because a column cannot carry both.
                    if (!hasGenerationExp && !hasIdentitySpe) 
                    {  // A column cannot have both default value and generation expression/identity property
                        
                        String defaultVal = ""; //$NON-NLS-1$
                        // A negative index means typed text, which is read from the combo, the
                        // same as for data types.
                        if (((Integer) value).intValue() < 0)
                        {
                            defaultVal = m_columnTable.getDefaultValueCombo().getText();
                        }
                        else
                        {
                            defaultVal = m_columnTable.getChoices(property)[((Integer) value).intValue()];
                        }

                        // Business period begin and end columns pass the new default to
                        // checkDefaultValueForBusPeriodColumn before it is stored.
                        if (TemporalUtility.isBusPeriodEndColumn(col)
                                || TemporalUtility.isBusPeriodBeginColumn(col))
                        {
                            TemporalUtility.checkDefaultValueForBusPeriodColumn(col, defaultVal);
                        }

                        // The two-argument overload also updates the history column and skips
                        // unchanged values.
                        setCompleteDefaultValue(col, historyColumn, defaultVal);   
                    }
                    else {   // Column has generation expression or identity property
                        // "As Identity with Specifier" is to change from no specifier identity to 
                        // specifier identity
                        if (expStr.equals("As Identity with Specifier"))
                            DB2PropertyUtil.setIdentity(col, true, false);
                        // "As Identity" is to change from specifier identity to no-specifier identity
                        else if(expStr.equals("As Identity"))
                            DB2PropertyUtil.setIdentity(col, true, true);
                        else if (expStr != null)  {
                            // Text other than the two identity labels is taken as a generation
                            // expression. The column is marked generated and the expression is set
                            // in one composed command.
                            ICommand cmd = CommandFactory.INSTANCE
                                .createSetGeneratedColumnCommand(ResourceLoader.EXPRESSION_CHANGE, col, true);
                            cmd.compose(CommandFactory.INSTANCE.createSetGenerateExpressionCommand(
                                    ResourceLoader.EXPRESSION_CHANGE, col, expStr));
                            DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
                        }
                    }
                }
                
                m_columnTable.update((Object) col,
                        new String[]
                        {
                            property
                        });
                
                //Restore selection status
                int index = m_columnTable.getTable().indexOf((TableItem)element);
                m_columnTable.getTable().select(index);
                
                
            }
            else if (property.equals(ResourceLoader.COL_PERIOD_TEXT))
            {
                // The period is read from the combo text. Any label other than the four known ones
                // clears the column's period membership.
                String expStr = m_columnTable.getPeriodCombo().getText();
                if (expStr.equals("SYSTEM_TIME begin"))
                    TemporalUtility.setSysPeriodBeginColumn(col);
                else if (expStr.equals("SYSTEM_TIME end"))
                    TemporalUtility.setSysPeriodEndColumn(col);
                else if (expStr.equals("BUSINESS_TIME begin"))
                    TemporalUtility.setBusPeriodBeginColumn(col);
                else if (expStr.equals("BUSINESS_TIME end"))
                    TemporalUtility.setBusPeriodEndColumn(col);
                else 
                    TemporalUtility.clearPeriodAttribute(col);
                
                m_columnTable.update((Object) col,
                        new String[]
                        {
                            property
                        });
            }
            
            // Runs after every edit. Suppose a TIMESTAMP(12) column has an expression but is not
            // itself ROW BEGIN, ROW END or TRANSACTION START ID, and the table already has all
            // three of those columns. Its generated flag is then turned off.
            if (TemporalUtility.isDataTypeBeTIMESTAMP12(col)
                    && col.getGenerateExpression() != null
                    && !col.isRowBegin() 
                    && !col.isRowEnd()
                    && !col.isTransStartID()
                    && table instanceof DB2Table
                    && TemporalUtility.getRowBeginColumn((DB2Table)table) != null
                    && TemporalUtility.getRowEndColumn((DB2Table)table) != null
                    && TemporalUtility.getTransStartIDColumn((DB2Table)table) != null)
            {
                DB2PropertyUtil.setGenerated(col, false);
            }
        }
        catch (Exception e)
        {
            // Any exception in an edit, including a ClassCastException from an unexpected element
            // or value type, ends up here and is only printed.
            e.printStackTrace();
        }
    }

    /**
     * Starts from false, so a property with no branch is read-only. Outside edit mode, every
     * property is read-only, including delegated ones.
     */
    public boolean canModify(Object element, String property)
    {
        boolean canModify = false;

        if (!m_columnTable.canModify()) // not in edit mode
        {
            return false;
        }

        try
        {
            Column col = (Column) element;
            if (columnFieldsCellModifiers.containsKey(property))
            {
                // Catalog column-store objects are read-only for nearly every property. The length
                // qualifier and generated branches do not use this check.
                if (DB2ColumnTable.isCatalogColumnStoreObject(element))
                {
                    canModify = false;
                }
                else
                {
                    ICellModifier cellModifier = (ICellModifier) columnFieldsCellModifiers
                            .get(property);
                    canModify = cellModifier.canModify(element, property);
                }
            }
            else if (property.equals(ResourceLoader.COL_NAME_TEXT))
            {
                if (DB2ColumnTable.isCatalogColumnStoreObject(element))
                {
                    canModify = false;
                }
                else
                    canModify = true;
            }
            else if (property.equals(ResourceLoader.COL_PRIMARY_KEY_TEXT))
            {
                // For a cataloged column-store column, a nullable LUW column cannot have its
                // primary key flag changed. Otherwise the temporal rule decides.
                if (DB2ColumnTable.isCatalogColumnStoreObject(element))
                {
                    if (element instanceof LUWColumn && ((LUWColumn) element).isNullable())
                    {
                        canModify = false;
                    }
                    else
                        canModify = TemporalUtility.isColumnPrimaryKeyChangeable(col);
                }
                else
                    canModify = TemporalUtility.isColumnPrimaryKeyChangeable(col);
            }
            else if (property.equals(ResourceLoader.COL_DATATYPE_TEXT))
            {
                if (DB2ColumnTable.isCatalogColumnStoreObject(element))
                {
                    canModify = false;
                }
                else {
                    canModify = TemporalUtility.isColumnDataTypeChangeable(col);
                }
            }
            else if (property
                    .equals(ResourceLoader.COL_DATATYPE_LENGTH_QUALIFIER_TEXT))
            {
                // The qualifier is editable only for predefined types whose length semantics are
                // supported. No catalog check is made here.
                if (!(col.getDataType() instanceof PredefinedDataType))
                {
                    canModify = false;
                }
                else
                {
                    canModify = PropertyUtil
                        .isLengthSemanticSupported(col,
                                (PredefinedDataType) col.getDataType());
                }
            }
            else if (property.equals(ResourceLoader.COL_DATATYPE_LENGTH_TEXT))
            {
                if (DB2ColumnTable.isCatalogColumnStoreObject(element))
                {
                    canModify = false;
                }
                else
                {
                    DataType dataType = col.getDataType();
                    if (dataType instanceof PredefinedDataType)
                    {
                        // Length is editable if the type supports any one of length, precision or
                        // a leading field qualifier, and the temporal rule also allows it.
                        boolean supported = PropertyUtil
                                .isLengthSupported(col,
                                        (PredefinedDataType) col.getDataType())
                                || PropertyUtil
                                        .isPrecisionSupported(col,
                                                (PredefinedDataType) col.getDataType())
                                || PropertyUtil
                                        .isLeadingFieldQualifierSupported(col,
                                                (PredefinedDataType) col.getDataType());
                        canModify = supported && TemporalUtility.isColumnLengthChangeable((DB2Column)col);
                    }
                }
            }
            else if (property.equals(ResourceLoader.COL_DATATYPE_SCALE_TEXT))
            {
                if (DB2ColumnTable.isCatalogColumnStoreObject(element))
                {
                    canModify = false;
                }
                else
                {
                    DataType dataType = col.getDataType();
                    if (dataType instanceof PredefinedDataType)
                    {
                        // Scale is editable when the predefined type supports scale or trailing
                        // precision. A non-predefined type leaves the result false.
                        canModify = PropertyUtil
                                .isScaleSupported(col,
                                        (PredefinedDataType) col.getDataType())
                                || PropertyUtil
                                		.isTrailingPrecisionSupported(col,
                                				(PredefinedDataType) col.getDataType());
                    }
                }
            }
            else if (property.equals(ResourceLoader.COL_NOT_NULL_TEXT))
            {
                if (DB2ColumnTable.isCatalogColumnStoreObject(element))
                {
                    canModify = false;
                }
                else
                {
                    // Nullability is editable only when the temporal rule allows it and the column
                    // is in no primary key or unique constraint.
                    canModify = TemporalUtility.queryIsNullableChangeable(col) 
                            && queryIsNullableEnabled(col);
                }
            }
            else if (property.equals(ResourceLoader.COL_GENERATED_TEXT))
            {
                // The generated cell uses isColumnStoreObject, not the catalog variant, and both
                // the general DB2 rule and the temporal rule must agree.
                if (DB2ColumnTable.isColumnStoreObject(element))
                {
                    canModify = false;
                }
                else
                {
                    canModify = DB2PropertyUtil
                            .queryIsGeneratedChangeable(col)
                            && TemporalUtility.queryIsGeneratedChangeable((DB2Column)col);

                }
            }
            else if (property.equals(ResourceLoader.COL_UNIQUE_TEXT))
            {
                if (DB2ColumnTable.isCatalogColumnStoreObject(element))
                {
                    canModify = false;
                }
                else
                {
                    // queryIsUniqueConstraintChangeable returns true, so only the catalog check
                    // can block this cell.
                    canModify = queryIsUniqueConstraintChangeable(col);
                }
            }
            else if (property.equals(ResourceLoader.COL_IDENTITY_TEXT))
            {
                if (DB2ColumnTable.isCatalogColumnStoreObject(element))
                {
                    canModify = false;
                }
                else
                {
                    // queryIsIdentityChangeable returns true, so only the catalog check can block
                    // this cell.
                    canModify = queryIsIdentityChangeable(col);
                }
            }
            else if (property.equals(ResourceLoader.COL_DEFAULT_VALUE_TEXT))
            {
                if (DB2ColumnTable.isCatalogColumnStoreObject(element))
                {
                    canModify = false;
                }
                else
                {
                    canModify = TemporalUtility.isColumnDefaultValueChangeable(col);
                }
            }
            else if (property.equals(ResourceLoader.COL_PERIOD_TEXT))
            {
                if (DB2ColumnTable.isCatalogColumnStoreObject(element))
                {
                    canModify = false;
                }
                else
                {
                    // The period rules need a DB2Column, so the cast fails into the catch block
                    // for other column types.
                    canModify = queryIsPeriodValueChangeable((DB2Column)col);
                }
            }
            else if (property.equals(ResourceLoader.COL_COMMENT_TEXT))
            {
                if (DB2ColumnTable.isCatalogColumnStoreObject(element))
                {
                    canModify = false;
                }
                else
                {
                    // Comments are editable for any column that is not a catalog column-store
                    // object.
                    canModify = true;
                }
            }
        }
        catch (Exception e)
        {

            // An exception during any check leaves the cell read-only.
            e.printStackTrace();
        }
        return canModify;
    }

    /**
     * Scans every constraint of a BaseTable, and each member of any primary key found. A column is
     * reported as a key member when a member has the same name, not only when it is the same
     * object. A table that is not a BaseTable gives false.
     */
    public boolean getPrimaryKey(Column col)
    {
        Table table = col.getTable();
        if (table instanceof BaseTable)
        {
            Iterator itor = ((BaseTable) table).getConstraints().iterator();
            while (itor.hasNext())
            {
                TableConstraint tc = (TableConstraint) itor.next();
                if (tc instanceof PrimaryKey)
                {
                    Iterator colItor = ((PrimaryKey) tc).getMembers()
                            .iterator();
                    while (colItor.hasNext())
                    {
                        Column pkCol = (Column) colItor.next();
                        if (col.getName().equals(pkCol.getName()))
                            return true;

                    }
                }
            }
            return false;
        }
        return false;
    }

    /**
     * A missing description is shown as the empty string.
     */
    public String getComment(Column col)
    {
        String desc = col.getDescription();
        if (desc != null)
            return desc;
        return "";//$NON-NLS-1$
    }

    /**
     * Picks the maximum for the length cell, checking in order: a leading field qualifier, then
     * precision, then length. It returns -1 when none is supported, and modify treats that as "no
     * upper bound".
     */
    private int getMaxLimit1(Column col, PredefinedDataType pdt)
    {
        int maximumPrecision = -1;
        
        if (PropertyUtil.isLeadingFieldQualifierSupported(col, pdt))
        {
            maximumPrecision = PropertyUtil.getMaximumLeadingPrecision(col, pdt,
                    ((IntervalDataType) pdt).getLeadingQualifier());
        }
        else if (PropertyUtil.isPrecisionSupported(col, pdt))
        {
            maximumPrecision = PropertyUtil.getMaximumPrecision(col, pdt);
        }
        else if (PropertyUtil.isLengthSupported(col, pdt))
        {
            maximumPrecision = PropertyUtil.getMaximumLength(col, pdt);
        }
        return maximumPrecision;
    }

    /**
     * The maximum scale comes from the trailing field qualifier or from scale support, and is then
     * capped by the current precision. For example, max 31 with precision 10 gives 10, and max 0
     * with precision 5 gives 5. A -1 maximum stays -1 even with a positive precision, so no cap
     * applies.
     */
    private int getMaxLimit2(Column col, PredefinedDataType pdt)
    {
        int maxScale = -1;

        if (PropertyUtil.isTrailingFieldQualifierSupported(col, pdt))
        {
          maxScale = PropertyUtil.getMaximumTrailingPrecision(col, pdt, 
          ((IntervalDataType) pdt).getTrailingQualifier());
        }
        else if(PropertyUtil.isScaleSupported(col, pdt))
        {
          maxScale = PropertyUtil.getMaximumScale(col, pdt);
        }
        
        int precision = -1;
        if (PropertyUtil.isPrecisionSupported(col, pdt))
        {
            precision = PropertyUtil.getPrecision(pdt);
        }
        
        if (precision > 0)
        {
          if ((maxScale > 0 && maxScale > precision) || (maxScale == 0))
          {
              maxScale = precision;
          }
        }
          
        return maxScale;
    }

    /**
     * The minimum scale is 0, and modify raises lower entries to it.
     */
    private int getMinLimit2()
    {
        return 0;
    }
    
    /**
     * Query whether a column's primary key is changeable. A column can 
     * NOT be primary key if it is a business period begin/end column and
     * the primary key is defined as business period without overlap.
     * @param col
     * @return
     */
    public boolean queryIsPrimaryKeyChangeable(Column col)
    {
       DB2Table table = (DB2Table)col.getTable();
       PrimaryKey pk = table.getPrimaryKey();
       DB2UniqueConstraintExtension ucExt = 
         TemporalUtility.getDB2UniqueConstraintExtension(pk);
       // Business period columns are blocked only when the primary key's DB2 extension flags it as
       // business period without overlap. Every other case is decided by DB2PropertyUtil.
       if (ucExt != null && ucExt.isBusPeriodWithoutOverlap())
       {
         if (TemporalUtility.isBusPeriodBeginColumn((DB2Column)col) ||
           TemporalUtility.isBusPeriodEndColumn((DB2Column)col))
         {
           return false;
         }
       }
       
       return DB2PropertyUtil.queryCanBeInPrimaryKeyConstraint(col);
    }

    /**
     * Query whether a column's data type is changeable. 
     * A column can NOT change:
     * 1. If the column is ROW BEGIN, ROW END, or TRANSACTION START ID columns.
     * 2. If the history column(s) are persistent in the database, which means 
     * the two history columns pairs cannot be changed either.
     * @param col
     * @return
     */
    public boolean queryIsDataTypeChangeble(Column col)
    {
        if (((DB2Column)col).isRowBegin()
            || ((DB2Column)col).isRowEnd()
            || ((DB2Column)col).isTransStartID())
        {
            return false;
        }
        
        DB2Table temporalTable = (DB2Table)col.getTable();
        DB2Table historyTable = (DB2Table)temporalTable.getHistoryTable();
        // A persistent history table on its own is not enough. The matching history column must
        // also be a catalog object to block the change.
        if (historyTable != null && historyTable instanceof ICatalogObject)
        {
            DB2Column historyColumn = 
                TemporalUtility.findMatchingHistoryColumn(historyTable, (DB2Column)col);
            if (historyColumn instanceof ICatalogObject)
            {
                return false;
            }
        }

        return true;
    }

    /**
     * A column's nullable status is enabled if it is not part of 
     * primary key or unique constraint.
     * 
     * @param col
     * @return
     */
    public boolean queryIsNullableEnabled(Column col)
    {
        if ( !col.isPartOfPrimaryKey() && !col.isPartOfUniqueConstraint())
        {
            return true;
        }
        
        return false;
    }
    
    /**
     * Query whether a column's unique constraint is changeable; always true.
     * @param col
     * @return
     */
    public boolean queryIsUniqueConstraintChangeable(Column col)
    {
        return true;
    }

    /**
     * Query whether a column's identity property is changeable; always true.
     * @param col
     * @return
     */
    public boolean queryIsIdentityChangeable(Column col)
    {
        return true;
    }
    
    /**
     * A column's default value is not changeable if:
     * 1. If it's SYSTEM PERIOD BEGIN/END columns.
     * 2. Corresponding history column exists(TRANSACTION START column). 
     * @param col
     * @return
     */
    public boolean queryIsDefaultValueChangeable(Column col)
    {
        if (TemporalUtility.isSysPeriodBeginColumn((DB2Column)col)
                || TemporalUtility.isSysPeriodEndColumn((DB2Column)col))
            return false;
        
        DB2Table temporalTable = (DB2Table)col.getTable();
        DB2Table historyTable = (DB2Table)temporalTable.getHistoryTable();
        // A TRANSACTION START ID column is blocked only while the table has a history table.
        if (historyTable != null && ((DB2Column)col).isTransStartID())
            return false;

        return true;
    }

   /**
    * A null default is shown as the empty string, and getValue then looks that string up in the
    * combo.
    */
   public String getCompleteDefaultValue(Column col)
   {
      String defaultValue = col.getDefaultValue();
      if (defaultValue == null)
         return ""; //$NON-NLS-1$
       
      return defaultValue;
    }

   /**
    * Change default value for column
    * @param col
    * @param completeDefaultValue
    * @return
    */
   public boolean setCompleteDefaultValue(Column col, String completeDefaultValue)
   {
      // Writes the default on this column only, with no history column and no check for an
      // unchanged value, and returns true.
      EStructuralFeature feature = col.eClass()
            .getEStructuralFeature("defaultValue"); //$NON-NLS-1$
      ICommand cmd = CommandFactory.INSTANCE
              .createSetCommand(ResourceLoader.DEFAULTVALUE_CHANGE, col, feature, completeDefaultValue);
      DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
      return true;
    }
  
   /**
    * Change default value for column and its history column
    * @param col
    * @param historyCol
    * @param completeDefaultValue
    */
   protected void setCompleteDefaultValue(Column col, DB2Column historyCol, String completeDefaultValue)
   {
      //Check whether it is the same default value
      String oldDefaultValue = col.getDefaultValue();
      // No-op cases. An old null with a new null or blank value returns, and so does an old "0"
      // with a new "0". An old "0" with a new "" still goes ahead and stores "".
      if ((completeDefaultValue == null ||  (completeDefaultValue.trim().equals("")))
              && oldDefaultValue == null)
      {
          return;
      }
      
      if (oldDefaultValue != null && completeDefaultValue != null 
              && oldDefaultValue.equals(completeDefaultValue))
      {
          return;
      }
   
      EStructuralFeature feature = col.eClass().getEStructuralFeature("defaultValue"); //$NON-NLS-1$
      // The base and history writes are added to one transactional composite, so they are executed
      // together.
      DataToolsCompositeTransactionalCommand cmd = 
          new DataToolsCompositeTransactionalCommand(ResourceLoader.DEFAULTVALUE_CHANGE);
      cmd.add(CommandFactory.INSTANCE
              .createSetCommand(ResourceLoader.DEFAULTVALUE_CHANGE, col, feature, completeDefaultValue));
      
      if (historyCol != null)
          cmd.add(CommandFactory.INSTANCE.createSetCommand(
              ResourceLoader.DEFAULTVALUE_CHANGE, historyCol, feature, completeDefaultValue));
    
      DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
   }

  /**
   * The full type text is built entirely by PropertyUtil.
   */
  public String getCompleteDataType(Column col)
  {
      return PropertyUtil.getCompleteDataType(col);
  }
  
  /**
   * Whether the Period set attribute can be changed by user:
   * 1. The table shall be not in session or catalog session.
   * 2. The column is ROW BEGIN column or ROW EXPIRE column which 
   * is qualified as business period columns, or the column is 
   * system period columns.
   * @param col
   * @return
   */
  public boolean queryIsPeriodValueChangeable(DB2Column col)
  {
    // Suppose a column is neither in a resource set nor a catalog object, and already belongs to a
    // period. Its period can then be changed only if the grid lists it among newly added columns.
    if ((!EMFUtilities.hasResourceInResourceSet(col) && !(col instanceof ICatalogObject))
        && 
        (TemporalUtility.isSysPeriodBeginColumn(col) || TemporalUtility.isSysPeriodEndColumn(col) ||
         TemporalUtility.isBusPeriodBeginColumn(col) || TemporalUtility.isBusPeriodEndColumn(col)))
    {
        if (!m_columnTable.newColumns.contains(col))
            return false;
    }
    
    // The column must be ROW BEGIN or ROW END, or be able to serve as a business period column.
    // Otherwise the period cannot be chosen.
    if ((!col.isRowBegin() && !col.isRowEnd() 
      && !TemporalUtility.canBeBusPeriodColumn(col)))
    {
      return false;
    }
    
    DB2Table table = (DB2Table)col.getTable();
    // Once a history table exists, the SYSTEM_TIME begin and end columns are fixed.
    if (table.getHistoryTable() != null 
        && (TemporalUtility.isSysPeriodBeginColumn(col) 
            || TemporalUtility.isSysPeriodEndColumn(col)))
    {
      return false;
    }
    
    // Nicknames cannot have their period set changed
    if (table instanceof LUWNickname)
    {
          return false;
    }
    
    return true;
  }
  
}
