package com.ibm.datatools.db2.internal.ui.properties.table;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.core.ui.dialogs.KeyMigrationWarningDialog;
import com.ibm.datatools.db2.internal.ui.properties.DB2PropertyUtil;
import com.ibm.datatools.db2.internal.ui.util.DB2UIUtility;
import com.ibm.datatools.db2.internal.ui.util.TemporalUtility;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.common.PropertyUtil;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;
import com.ibm.db.models.db2.DB2Column;
import com.ibm.db.models.db2.DB2IdentitySpecifier;
import com.ibm.db.models.db2.DB2ModelPackage;

import java.util.Iterator;
import java.util.Map;

import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey;
import org.eclipse.datatools.modelbase.sql.constraints.TableConstraint;
import org.eclipse.datatools.modelbase.sql.datatypes.CharacterSet;
import org.eclipse.datatools.modelbase.sql.datatypes.CharacterStringDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.IntervalDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.UserDefinedType;
import org.eclipse.datatools.modelbase.sql.datatypes.XMLDataType;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.IdentitySpecifier;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.swt.widgets.TableItem;
import org.osgi.service.prefs.Preferences;

/**
 * CellModifier which modifies property of column table.
 * 
 */

public class DB2ColumnCellModifier implements ICellModifier {

	/** the root node of instance scope preference store */
	protected static final Preferences instanceNode = new InstanceScope()
			.getNode("com.ibm.datatools.core.ui");
	
	/**
	 * Table that supplies the combo choices (getChoices) and refreshes rows after each edit.
	 */
	private DB2ColumnTable m_columnTable = null;

	/**
	 * Property name to a delegate ICellModifier; a property found here is handled only by its
	 * delegate in getValue, modify and canModify.
	 */
	private final Map columnFieldsCellModifiers;

	public DB2ColumnCellModifier(DB2ColumnTable columnTable, Map columnFieldsCellModifiers) {
		m_columnTable = columnTable;
		this.columnFieldsCellModifiers = columnFieldsCellModifiers;
	}

	protected static ResourceLoader resourceLoader = ResourceLoader
			.getResourceLoader();

	/**
	 * Return the value of the column's property.
	 * 
	 * @param element -
	 *            the object contains the property
	 * @param property -
	 *            the name of the property.
	 * @return Object - the value of property.
	 */
	public Object getValue(Object element, String property) {
		Object value = null;
		DB2Column col = (DB2Column) element;
		if (columnFieldsCellModifiers.containsKey(property)) {
			// fields that are to be displayed by editable controls require data models
			value =  ((ICellModifier)columnFieldsCellModifiers.get(property)).getValue(element, property);
		} else if (property.equals(ResourceLoader.COL_NAME_TEXT)) {
			value = col.getName();

		} else if (property.equals(ResourceLoader.COL_PRIMARY_KEY_TEXT)) {
			value = new Boolean(col.isPartOfPrimaryKey());
		} else if (property.equals(ResourceLoader.COL_DATATYPE_TEXT)) {
			DataType dt = col.getDataType();
			String dtName = "";
			if (dt != null) {
				if (dt instanceof UserDefinedType)
					dtName = PropertyUtil.getFullyQualifiedDataType(col);
				else
					dtName = dt.getName();
			}
			
			// Combo cells take the position in the choice list, not the text. If the type name is
			// not among the choices, value stays null and is returned as null here, skipping the
			// "" fallback at the end.
			String[] dataTypes = m_columnTable.getChoices(property);
			for (int i = 0; i < dataTypes.length; i++) {
				if (dtName.equals(dataTypes[i])) {
					value = new Integer(i);
					break;
				}
			}
			return value;
		} else if (property.equals(ResourceLoader.COL_DATATYPE_LENGTH_TEXT)) {
		
				String length = "";
				DataType dataType = col.getDataType();
				if (dataType instanceof PredefinedDataType) {
					try {
						if (PropertyUtil.isLengthSupported(col,
								(PredefinedDataType) dataType)) {
							int len = PropertyUtil
									.getLength((PredefinedDataType) dataType);
							length = Integer.toString(len);
						} else if (PropertyUtil.isPrecisionSupported(col,
								(PredefinedDataType) dataType)) {
							int precision = PropertyUtil
									.getPrecision((PredefinedDataType) dataType);
							length = Integer.toString(precision);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				
				return length;
			
		} else if (property
				.equals(ResourceLoader.COL_DATATYPE_LENGTH_QUALIFIER_TEXT)) {
			DataType dataType = col.getDataType();
			if (dataType instanceof PredefinedDataType) {
				try {
					// The qualifier choices depend on the column, so they are rebuilt before
					// getChoices is read below; reading first would match against another column's
					// list.
					m_columnTable.resetLengthQualifierComboValues(col);
					String lengthQualifier = "";
					if (PropertyUtil.isLengthSemanticSupported(col,
							(PredefinedDataType) dataType)) {
						lengthQualifier = PropertyUtil
								.getLengthQualifier((PredefinedDataType) dataType);
						String[] qualifierTypes = m_columnTable.getChoices(property);
						for (int i = 0; i < qualifierTypes.length; i++) {
							if (lengthQualifier.equals(qualifierTypes[i])) {
								value = new Integer(i);
								break;
							}
						}
					}
					// Returns null when length semantics are unsupported or the qualifier is not
					// among the choices.
					return value;
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
			return value;
		} else if (property.equals(ResourceLoader.COL_DATATYPE_SCALE_TEXT)) {
			String scale = "";
			DataType dataType = col.getDataType();
			if (dataType instanceof PredefinedDataType) {
				try {
					// Stays 0 when neither scale nor a trailing qualifier applies, so such types
					// show "0" rather than an empty cell.
					int precision = 0;
					if (PropertyUtil.isScaleSupported(col,
							(PredefinedDataType) dataType)) {
						precision = PropertyUtil
								.getScale((PredefinedDataType) dataType);
					} else if (PropertyUtil.isTrailingFieldQualifierSupported(
							col, (PredefinedDataType) dataType)) {
						precision = PropertyUtil
								.getTrailingPrecision((PredefinedDataType) dataType);
					}

					scale = Integer.toString(precision);
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
			return scale;
		} else if (property.equals(ResourceLoader.COL_FOR_BIT_DATA_TEXT)) {
			value = new Integer(0);
			String isForBitDataAsString = null;
			
			if (col.isPartOfUniqueConstraint())
				isForBitDataAsString = ResourceLoader.COL_TRUE_STRING;
			else
				isForBitDataAsString = ResourceLoader.COL_FALSE_STRING;
			
			String[] choices = m_columnTable.getChoices(property);
			// The search starts at 1, so choice 0 is reached only through the default set above;
			// on duplicate entries the last match wins.
			for (int index = 1; index < choices.length; index++) {
				if (isForBitDataAsString.equals(choices[index])) {
					value = new Integer(index);
				}
			}
		} else if (property.equals(ResourceLoader.COL_NOT_NULL_TEXT)) {
			value = new Boolean(!col.isNullable());
		} else if (property.equals(ResourceLoader.COL_GENERATED_TEXT)) {
			value = new Boolean(((col.getGenerateExpression() != null) || (col
					.getIdentitySpecifier() != null)));
		} else if (property.equals(ResourceLoader.COL_DEFAULT_VALUE_TEXT)) {
			value = new Integer(0);
			// The default-value combo is rebuilt per column; for identity columns index 0 means
			// system generated, and 1 means an explicit specifier.
			m_columnTable.resetDefaultValueCombo(col);
			IdentitySpecifier is = col.getIdentitySpecifier();
			if (is != null) {
				if (is instanceof DB2IdentitySpecifier) {
					if (((DB2IdentitySpecifier) is).isSystemGenerated()) {
						value = new Integer(0); // identity specifier implicit
					} else {
						value = new Integer(1); // identity specifier explicit
					}
				} else {
					value = new Integer(1);// explicit
				}
			} else if (col.getGenerateExpression() == null) {
				String defaultValue = getCompleteDefaultValue(col);
				// The current default is added to the choices first so the lookup below finds it,
				// even when it is free text the list did not hold.
				m_columnTable.addDefaultValue(defaultValue);
				// set the value as the corresponding index of combo text
				String[] choices = m_columnTable.getChoices(property);
				for (int index = 0; index < choices.length; index++) {
					if ((defaultValue).equals(choices[index])) {
						value = new Integer(index);
					}
				}
			} else {
				// The expression text is added to the choices, but value stays 0, so the combo
				// shows its first entry.
				String expStr = col.getGenerateExpression().getSQL();
				m_columnTable.addDefaultValue(expStr);
			}
		}
        // Make certain value is not null
        if (value == null) {
            value = "";
        }
		return value;
	}

	/**
	 * Modify the column's property for the given value
	 * 
	 * @param element -
	 *            the element contains the property
	 * @param property -
	 *            the name of property
	 * @param value -
	 *            the new value of property
	 */
	public void modify(Object element, String property, Object value) {
		try {
			if(element == null)
			{
				return;
			}
			
			{
				// modify receives the TableItem, with the column in its data; getValue and
				// canModify receive the column itself.
				TableItem item = (TableItem) element;
				DB2Column col = (DB2Column) item.getData();
				if (columnFieldsCellModifiers.containsKey(property)) {
					// fields that are to be displayed by editable controls require data models
					((ICellModifier)columnFieldsCellModifiers.get(property)).modify(element, property, value);
					m_columnTable.update(col, new String[] { property });
					
				} else if (property.equals(ResourceLoader.COL_NAME_TEXT)) {
					// An unchanged name returns early, so no command reaches the command manager.
					if (col.getName().equals(value.toString()))
						return;
	
					EStructuralFeature feature = col.eClass()
							.getEStructuralFeature("name");
					// The rename runs through the command manager rather than a direct set.
					ICommand cmd = CommandFactory.INSTANCE.createSetCommand(
							ResourceLoader.RENAME_CHANGE, col, feature, value
									.toString());	
					DataToolsPlugin.getDefault().getCommandManager()
							.execute(cmd);
					m_columnTable.update(col, new String[] { property });
				} else if (property.equals(ResourceLoader.COL_PRIMARY_KEY_TEXT)) {
					Boolean isPrimaryKey = (Boolean) value;
		            boolean proceed = true;
		            // check primary key migration issues
		            if( col.isPartOfPrimaryKey() ) {
		                // pk -> not pk case:
		                PrimaryKey pk = ((BaseTable)col.getTable()).getPrimaryKey();
		                if (pk.getForeignKey().size() > 0) {
		                    proceed = new KeyMigrationWarningDialog().launch();
		                }
		            }
		            if ( proceed ) {
						DB2PropertyUtil.setPrimaryKey(col, isPrimaryKey);
		            }
					// The row is refreshed even when cancelled, so the checkbox shows the model's
					// value again.
					m_columnTable.update(col, new String[] { property });
				} else if (property.equals(ResourceLoader.COL_DATATYPE_TEXT)) {
					String datatype = "";
					String label = ResourceLoader.DATATYPE_CHANGE;
					// Character-set changes are gathered into this one composite command and run
					// together at the end.
					DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(
							label);
					// A negative index means the user typed a name not in the list, so the combo
					// text is used instead.
					if (((Integer) value).intValue() < 0)
						datatype = m_columnTable.getDatatypeCombo().getText();
					else
						datatype = m_columnTable.getChoices(property)[(Integer) value];
					DataType old = col.getDataType();
					String oldType = "";
					if (old != null) {
						if (old instanceof UserDefinedType)
							oldType = PropertyUtil.getFullyQualifiedDataType(col);
						else
							oldType = old.getName();
					}
					// Types are compared by name, so picking the same type issues no set command.
					if (oldType.compareTo(datatype) != 0) {
						PropertyUtil.INSTANCE.setFullyQualifiedDataType(col, datatype);
						m_columnTable.update(col, new String[] { property });
	
						// for XMLDATA column default value = empty
						if (col.getDataType() instanceof XMLDataType){
							DB2PropertyUtil.setGenerated(col, false);
							setCompleteDefaultValue(col,"");
							m_columnTable.update(col,new String[]{ResourceLoader.COL_GENERATED_TEXT, ResourceLoader.COL_DEFAULT_VALUE_TEXT});
						}
					}
	
					Database db = col.getTable().getSchema().getDatabase();
					DatabaseDefinition dbDef = AbstractGUIElement
							.getDBDefinition(db);
	
					// Only for this product is a missing character set added to a new character
					// string type.
					if (dbDef.getProduct().equalsIgnoreCase("DB2 UDB zSeries")) {
						// Add a default character set if not existing.
						DataType pDBType = col.getDataType();
						if ((pDBType != null)
								&& (pDBType instanceof CharacterStringDataType)) {
							CharacterSet charSet = ((CharacterStringDataType) pDBType)
									.getCharacterSet();
							if (charSet == null) {
								cmd
										.compose(CommandFactory.INSTANCE
												.createAddCharacterSetCommand(
														ResourceLoader.DATATYPE_CHANGE,
														(CharacterStringDataType) pDBType));
							}
						}
					}
	
					// drop the character set of the old character string type
					if ((old != null) && (old != col.getDataType())
							&& (old instanceof PredefinedDataType && (old instanceof CharacterStringDataType))) {
						cmd
								.compose(CommandFactory.INSTANCE
										.createDeleteCharacterSetCommand(
												ResourceLoader.DATATYPE_CHANGE,
												(CharacterStringDataType) old));
					}
					DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
				} else if (property
						.equals(ResourceLoader.COL_DATATYPE_LENGTH_QUALIFIER_TEXT)
						&& (col.getDataType() instanceof PredefinedDataType)) {
					String lengthQualifier = "";
					// A negative index means free text typed into the qualifier combo.
					if (((Integer) value).intValue() < 0)
						lengthQualifier = m_columnTable.getLengthQualifierCombo().getText();
					else
						lengthQualifier = m_columnTable.getChoices(property)[(Integer) value];
					if (PropertyUtil.getLengthQualifier(
							(PredefinedDataType) col.getDataType())
							.compareTo(lengthQualifier) != 0) {
						PropertyUtil.setLengthSemantic(col, (PredefinedDataType) col
								.getDataType(), lengthQualifier);
						try {
							m_columnTable.update(col, new String[] { property });
						} catch (Exception e) {

							e.printStackTrace();
						}
					}
				} else if (property.equals(ResourceLoader.COL_DATATYPE_LENGTH_TEXT)) {
					int val = 0;
					try {
						// A value that is not a number returns without touching the model.
						val = Integer.parseInt((String) value);
					} catch (Exception e) {
						// non-numeric input, e.g. a cancelled edit
						e.printStackTrace();
						return;
					}
	
					DataType dataType = col.getDataType();
					if (dataType instanceof PredefinedDataType) {
	
						// The maximum applies only when positive; -1 means no limit is known. E.g.
						// limit 10 with input 12 stores 10.
						int limit = getMaxLimit1(col, (PredefinedDataType) dataType);
						if (val > limit && limit > 0)
							val = limit;
						// The minimum applies when it is 0 or more, and is checked after the
						// maximum, so it wins if the two cross.
						limit = TemporalUtility.getMinColumnLengthAndPrecisionLimit(col, (PredefinedDataType) dataType);
						if ( val < limit && limit >= 0 ) {
							val = limit;
						}
						PropertyUtil.setPrecisionAndLength(col, (PredefinedDataType) dataType, val);
						m_columnTable.update(col, new String[] { property });
					}
				} else if (property.equals(ResourceLoader.COL_DATATYPE_SCALE_TEXT)) {
					int val = 0;
					try {
						val = Integer.parseInt((String) value);
					} catch (Exception e) {
						// non-numeric input, e.g. a cancelled edit
						e.printStackTrace();
						return;
					}
					DataType dataType = col.getDataType();
					if (dataType instanceof PredefinedDataType) {
	
						// getMaxLimit2 already caps scale at the precision, so a scale above the
						// current precision is clamped down.
						int limit = getMaxLimit2(col, (PredefinedDataType) dataType);
						if (val > limit && limit > 0)
							val = limit;
						// Values below the minimum of 0 are raised to it.
						limit = getMinLimit2();
						if (val < limit && limit >= 0)
							val = limit;
						PropertyUtil.setTrailingPrecisionAndScale(col, (PredefinedDataType) dataType, val);
						m_columnTable.update(col, new String[] { property });
					}
				} else if (property.equals(ResourceLoader.COL_FOR_BIT_DATA_TEXT)) {
					// Get the Is For Bit Data value.
					String isForBitDataAsString = m_columnTable.getChoices(property)[(Integer) value];
					if ( isForBitDataAsString.equals(ResourceLoader.COL_TRUE_STRING) ){
					}
					
					m_columnTable.update(col, new String[] { property });
				} else if (property.equals(ResourceLoader.COL_NOT_NULL_TEXT)) {
					Boolean isNotNull = (Boolean) value;
	
					PropertyUtil.setColumnNullable(col, !isNotNull.booleanValue() );
					m_columnTable.update(col, new String[] { property });
				} else if (property.equals(ResourceLoader.COL_GENERATED_TEXT)) {
					Boolean isGenerated = (Boolean) value;

					DB2PropertyUtil.setGenerated(col, isGenerated);
					// Turning generated off also clears the row-change-timestamp flag, through a
					// separate command after setGenerated.
					if ( !isGenerated.booleanValue() && (col instanceof DB2Column) && (col.isRowChangeTimestamp()) ) {
						ICommand cmd = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.GENERATED_CHANGE, col,
								DB2ModelPackage.eINSTANCE.getDB2Column_RowChangeTimestamp(), Boolean.valueOf(false));
						DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
					}
					m_columnTable.update(col, new String[] { property });
				} else if (property.equals(ResourceLoader.COL_DEFAULT_VALUE_TEXT)) {
					boolean hasGenerationExp = col.getGenerateExpression() != null;
					boolean hasIdentitySpe = col.getIdentitySpecifier() != null;
					// With neither a generate expression nor an identity specifier, the cell holds
					// a plain default value; otherwise the combo text picks the generation kind.
					if ((hasGenerationExp == false) && (hasIdentitySpe == false)) {
						String defaultVal = "";
						if ((((Integer) value)).intValue() < 0) 
							defaultVal = m_columnTable.getDefaultValueCombo()
									.getText();
						else
							defaultVal = m_columnTable.getChoices(property)[((Integer) value)
									.intValue()];
						setCompleteDefaultValue(col, defaultVal);
					} else {
						// These two labels are compared as literal strings, so they must match the
						// combo entries exactly.
						if ( m_columnTable.getDefaultValueCombo().getText().equals(
								"As Identity with Specifier") ) {
							// The last two arguments differ between the two labels; "As Identity"
							// passes true for both.
							DB2PropertyUtil.setIdentity(col, true, false);
						} else  if ( m_columnTable.getDefaultValueCombo().getText().equals(
								"As Identity") ) {
							DB2PropertyUtil.setIdentity(col, true, true);
						} else {
							String expStr = m_columnTable.getDefaultValueCombo().getText();
							if (expStr != null) {
								// Setting the column as generated and setting its expression are
								// composed so they run as one command.
								ICommand cmd = CommandFactory.INSTANCE
										.createSetGeneratedColumnCommand(
												ResourceLoader.EXPRESSION_CHANGE, col,
												true);
								cmd.compose(CommandFactory.INSTANCE
										.createSetGenerateExpressionCommand(
												ResourceLoader.EXPRESSION_CHANGE, col,
												expStr));
	
								DataToolsPlugin.getDefault().getCommandManager()
										.execute(cmd);
							}
						}
					}
					m_columnTable.update(col, new String[] { property });
					
					// The row is selected again after the refresh.
					int index = m_columnTable.getTable().indexOf( (TableItem) element );
					m_columnTable.getTable().select( index );
				} 
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Return whether the property of the column can be modified.
	 * 
	 * @param element -
	 *            the object contains the property.
	 * @param property -
	 *            the name of the property. 
	 */
	public boolean canModify(Object element, String property) {
		boolean canModify = false;	
		// short-circuiting
		if (!m_columnTable.canModify()) return false; 
		try {
			Column col = (Column) element;
			if (columnFieldsCellModifiers.containsKey(property)) {
				// fields that are to be displayed by editable controls require data models
				canModify = ((ICellModifier)columnFieldsCellModifiers.get(property)).canModify(element, property);
			} else if (property.equals(ResourceLoader.COL_NAME_TEXT)) {
				canModify = true;
			} else if (property.equals(ResourceLoader.COL_PRIMARY_KEY_TEXT)) {
				canModify = queryIsPrimaryKeyChangeable(col);
			} else if (property.equals(ResourceLoader.COL_DATATYPE_TEXT)) {
				canModify = queryIsDataTypeChangeble(col);
			} else if (property.equals(ResourceLoader.COL_DATATYPE_LENGTH_TEXT)) {
				DataType dataType = col.getDataType();
				if (dataType instanceof PredefinedDataType)
					canModify = (PropertyUtil.isLengthSupported(col,
							(PredefinedDataType) col.getDataType())
							|| PropertyUtil.isPrecisionSupported(col,
									(PredefinedDataType) col.getDataType()) || PropertyUtil
							.isLeadingFieldQualifierSupported(col,
									(PredefinedDataType) col.getDataType()));
			} else if (property.equals(ResourceLoader.COL_DATATYPE_LENGTH_QUALIFIER_TEXT)) {
				if (!(col.getDataType() instanceof PredefinedDataType))
					canModify = false;
				else
					canModify = PropertyUtil.isLengthSemanticSupported(col,
							(PredefinedDataType) col.getDataType());
			} else if (property.equals(ResourceLoader.COL_DATATYPE_SCALE_TEXT)) {
				DataType dataType = col.getDataType();
				if (dataType instanceof PredefinedDataType)
					canModify = (PropertyUtil.isScaleSupported(col,
							(PredefinedDataType) col.getDataType()) || PropertyUtil
							.isTrailingPrecisionSupported(col,
									(PredefinedDataType) col.getDataType()));
			} else if (property.equals(ResourceLoader.COL_NOT_NULL_TEXT)) {
				// NOT NULL needs both the rule from DB2PropertyUtil and the column being outside
				// any primary key or unique constraint.
				canModify = queryIsNullableChangeable(col) && queryIsNullableEnabled(col);
			} else if (property.equals(ResourceLoader.COL_GENERATED_TEXT)) {
				// for column store table's object, not support GENERATED ALWAYS.
				if (DB2ColumnTable.isColumnStoreObject(element))
				{
					canModify = false;
				}
				else
				{
					canModify = DB2PropertyUtil.queryIsGeneratedChangeable(col);
				}
			} else if (property.equals(ResourceLoader.COL_UNIQUE_TEXT)) {
				canModify = queryIsUniqueConstraintChangeable(col);
			} else if (property.equals(ResourceLoader.COL_IDENTITY_TEXT)) {
				canModify = queryIsIdentityChangeable(col);
			} else if (property.equals(ResourceLoader.COL_DEFAULT_VALUE_TEXT)) {
				canModify = queryIsDefaultValueChangeable(col);
			} else if (property.equals(ResourceLoader.COL_COMMENT_TEXT)) {
				canModify = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Properties not listed, and any exception, give false.
		return canModify;
	}

	/**
	 * Return the primary key property of column
	 * 
	 * @param col -
	 *            the column
	 * @return boolean - whether column is in PrimaryKey constraint or not
	 */
	public boolean getPrimaryKey(Column col) {
		// Only a BaseTable has constraints; other tables always give false.
		Table table = col.getTable();
		if (table instanceof BaseTable) {
			Iterator itor = ((BaseTable)table).getConstraints().iterator();
			while (itor.hasNext()) {
				TableConstraint tc = (TableConstraint) itor.next();
				if (tc instanceof PrimaryKey) {
					Iterator colItor = ((PrimaryKey)tc).getMembers().iterator();
					while( colItor.hasNext() ){
						Column pkCol = (Column)colItor.next();
						// Members are matched by name, not identity.
						if( col.getName().equals(pkCol.getName()) )
							return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * Return the comment of this column
	 * 
	 * @param col -
	 *            the column
	 * @return String - the comment of the column
	 */
	public String getComment(Column col) {
		// A null description shows as "".
		String desc = col.getDescription();
		if (desc != null)
			return desc;
		return "";
	}

	/**
	 * Return the maximal limit of length or precision of datatype pdt for
	 * Column col.
	 * 
	 * @param col -
	 *            the column
	 * @param pdt -
	 *            the datatype of this column
	 * @return int - the maximal limit of length or precision of the datatype.
	 */
	private int getMaxLimit1(Column col, PredefinedDataType pdt) {
		// The first supported kind wins: leading interval qualifier, then precision, then length;
		// -1 when none applies.
		int maximumPrecision = -1;
		if (PropertyUtil.isLeadingFieldQualifierSupported(col, pdt))
			maximumPrecision = PropertyUtil.getMaximumLeadingPrecision(col,
					(PredefinedDataType) pdt, ((IntervalDataType) pdt)
							.getLeadingQualifier());
		else if (PropertyUtil.isPrecisionSupported(col, pdt))
			maximumPrecision = PropertyUtil.getMaximumPrecision(col,
					(PredefinedDataType) pdt);
		else if (PropertyUtil.isLengthSupported(col, pdt))
			maximumPrecision = PropertyUtil.getMaximumLength(col,
					(PredefinedDataType) pdt);
		return maximumPrecision;
	}

	/**
	 * Return the maximal limit of trailing precision or scale of datatype pdt
	 * for Column col.
	 * 
	 * @param col -
	 *            the column
	 * @param pdt -
	 *            the datatype of this column
	 * @return int - the maximal limit of trailing precision or scale of the
	 *         datatype.
	 */
	private int getMaxLimit2(Column col, PredefinedDataType pdt) {
		// -1 when neither trailing qualifier nor scale applies.
		int maxScale = -1;
		if (PropertyUtil.isTrailingFieldQualifierSupported(col, pdt))
			maxScale = PropertyUtil.getMaximumTrailingPrecision(col, pdt,
					((IntervalDataType) pdt).getTrailingQualifier());
		else if (PropertyUtil.isScaleSupported(col, pdt))
			maxScale = PropertyUtil.getMaximumScale(col,
					(PredefinedDataType) pdt);

		int precision = -1;
		if (PropertyUtil.isPrecisionSupported(col, pdt))
			precision = PropertyUtil.getPrecision(pdt);
		// Scale is capped at the current precision, and a maximum of 0 is read as unbounded. E.g.
		// precision 5 with maximum 31 gives 5; precision 5 with maximum 0 also gives 5.
		if ((precision > 0)
				&& ((maxScale > 0 && maxScale > precision) || (maxScale == 0))) {
			maxScale = precision;
		}
		return maxScale;
	}

	/**
	 * Return the minimal limit of trailing precision or scale.
	 * 
	 * @return int - the minimal limit of trailing precision or scale.
	 */
	private int getMinLimit2() {
		// Always 0.
		return 0;
	}

	/**
	 * Return whether the primary key property of the column can be modified.
	 * 
	 * @param col -
	 *            the column
	 * @return boolean - whether the primary key property of the column can be
	 *         modified.
	 */
	public boolean queryIsPrimaryKeyChangeable(Column col) {
		return DB2PropertyUtil.queryCanBeInPrimaryKeyConstraint(col);
	}

	/**
	 * Return whether the datatype can be modified.
	 * 
	 * @param col -
	 *            the column
	 * @return boolean - whether the datatype can be modified.
	 */
	public boolean queryIsDataTypeChangeble(Column col) {
		return true;
	}

	/**
	 * Return whether the Null property can be modified.
	 * 
	 * @param col -
	 *            the column
	 * @return boolean - whether the Null property can be modified.
	 */
	public boolean queryIsNullableChangeable(Column col) {
		return DB2PropertyUtil.queryIsNullableChangeable(col);
	}

	/**
	 * Return whether the Null property can be modified.
	 * 
	 * @param col - 
	 * 				the column
	 * @return boolean - whether the Null property can be modified.
	 */
	public boolean queryIsNullableEnabled(Column col) {
        // enabled when it is not included into Primary Key or Unique constraint
        if (col.isPartOfPrimaryKey() || col.isPartOfUniqueConstraint())
            return false;
		return true;
	}

	/**
	 * Return whether the unique property can be modified.
	 * 
	 * @param col -
	 *            the column
	 * @return boolean - whether the unique property can be modified.
	 */
	public boolean queryIsUniqueConstraintChangeable(Column col) {
		return true;
	}

	/**
	 * Return whether the Identity property can be modified.
	 * 
	 * @param col -
	 *            the column
	 * @return boolean - whether the Identity property can be modified.
	 */
	public boolean queryIsIdentityChangeable(Column col) {
		// The identity property is never editable for Big SQL columns.
		if (DB2UIUtility.isBigSQL(col)) {
			return false;
		}
		return true;
	}

	/**
	 * Return whether the default value of column can be modified.
	 * 
	 * @param col -
	 *            the column
	 * @return boolean - whether the default value of column can be modified.
	 */
	public boolean queryIsDefaultValueChangeable(Column col) {
		return DB2PropertyUtil.queryIsDefaultValueChangeable(col);
	}

	/**
	 * Return the complete default value of column.
	 * 
	 * @param col -
	 *            the column
	 * @return String - the complete default value of column.
	 */
	public String getCompleteDefaultValue(Column col) {
		String defaultValue = col.getDefaultValue();
		// A null default shows as "", the same as an empty one.
		if (defaultValue == null)
			return "";
		return defaultValue;
	}

	/**
	 * Set the complete default value of Column col as the given value
	 * 
	 * @param col -
	 *            the column
	 * @param completeDefaultValue -
	 *            the complete default value
	 * @return boolean - whether successfully set
	 */
	public boolean setCompleteDefaultValue(Column col,
			String completeDefaultValue) {
		// The feature is looked up by name on the column's EClass, and the set runs through the
		// command manager.
		EStructuralFeature feature = col.eClass().getEStructuralFeature(
				"defaultValue");
		ICommand cmd = CommandFactory.INSTANCE.createSetCommand(
				ResourceLoader.DEFAULTVALUE_CHANGE, col, feature,
				completeDefaultValue);
		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
		// Always returns true; the command's outcome is not checked.
		return true;
	}

	/**
	 * Return the complete datatype of column
	 * @param col -
	 *            the column
	 * @return String - the complete datatype of column
	 */
	public String getCompleteDataType(Column col) {

		return PropertyUtil.getCompleteDataType(col);
	}

}
