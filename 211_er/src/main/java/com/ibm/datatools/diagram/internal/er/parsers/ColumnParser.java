/*
 * Produces the canvas text and the edit text for a column shape, and builds the command that
 * applies an in-place edit. The print text comes from getDisplayString, which gives the name or
 * label and can add a data type, plus getDecorations, which adds the foreign key and nullable
 * suffixes. All of these read the bit flags defined in DataParserOptions. getDisplayString records
 * two settings on the shared instance: whether aliases are shown and whether the data type is
 * shown. getParseCommand and getCompletionProcessor then read those settings, so their result
 * depends on the most recent display call made on INSTANCE.
 */
package com.ibm.datatools.diagram.internal.er.parsers;

import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.diagram.internal.er.parsers.contentassist.DataTypeContentAssist;
import com.ibm.datatools.diagram.internal.er.util.resources.ResourceLoader;

import java.text.MessageFormat;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinitionRegistry;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.UserDefinedType;
import org.eclipse.datatools.modelbase.sql.schema.Catalog;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.common.core.command.UnexecutableCommand;
import org.eclipse.gmf.runtime.common.ui.services.parser.IParser;
import org.eclipse.gmf.runtime.common.ui.services.parser.IParserEditStatus;
import org.eclipse.gmf.runtime.common.ui.services.parser.ParserOptions;
import org.eclipse.jface.text.contentassist.IContentAssistProcessor;

public class ColumnParser implements IParser {

	/**
	 * A single shared instance serves every column shape. The showDataType and showAlias fields
	 * therefore hold whatever the last getDisplayString call set.
	 */
	public static final ColumnParser INSTANCE = new ColumnParser();
	private static final String LABEL = ResourceLoader.DATATOOLS_DIAGRAM_ER_PARSER_NAME;
	
	private static final String FK = ResourceLoader.DATATOOLS_DIAGRAM_ER_PARSER_DECORATION_FK;
	
	private static final String N = ResourceLoader.DATATOOLS_DIAGRAM_ER_PARSER_DECORATION_NL;
	/**
	 * MessageFormat patterns for the suffix: two markers such as FK then N are separated by a dash
	 * inside brackets, and a single marker sits alone in brackets. Each pattern has a leading
	 * space so it can be appended directly to the name.
	 */
	private static final String DECORATION_2 = " [{0}-{1}]"; //$NON-NLS-1$
	private static final String DECORATION_1 = " [{0}]"; //$NON-NLS-1$	
	private static final String  BLANK = ""; //$NON-NLS-1$
	/**
	 * Separates the column name from its type; for a column ID of type INTEGER the text is "ID :
	 * INTEGER".
	 */
	private static final String DELIMITER = " : ";
		
	protected ColumnParser() {
	}
	
	private DatabaseDefinitionRegistry dbRegistry = RDBCorePlugin.getDefault().getDatabaseDefinitionRegistry();
	
	/**
	 * Written by getDisplayString. getCompletionProcessor offers data type content assist only
	 * while this is true.
	 */
	private boolean showDataType = false;
	/**
	 * Written by getDisplayString. getParseCommand uses it to choose whether an edit renames the
	 * column or changes its label.
	 */
	private boolean showAlias = false;
	/**
	 * Builds the foreign key / nullable decoration appended to the column label.
	 */
	private String getDecorations(IAdaptable element, int flags) {
		final Column column = (Column) element.getAdapter(Column.class);
		
		boolean shouldDisplayNullable = ParserOptions.isSet(flags, DataParserOptions.SHOW_NULLABLE);
		boolean shouldDisplayForeignKey = ParserOptions.isSet(flags, DataParserOptions.SHOW_FOREIGN_KEY);
		
		// The order of checks matters: the combined foreign key plus nullable case must be tested
		// before either single case, otherwise only one marker would show.
		if (column == null) {
			return BLANK;			
		} else if (column.isPartOfForeignKey() && shouldDisplayForeignKey && column.isNullable() && shouldDisplayNullable) {
			return MessageFormat.format(DECORATION_2, FK, N);			
		} else if (column.isPartOfForeignKey() && shouldDisplayForeignKey) {
			return MessageFormat.format(DECORATION_1, FK);
		} else if (column.isNullable() && shouldDisplayNullable) {
			return MessageFormat.format(DECORATION_1, N);	
		} else {
			return BLANK;
		}
	}
	
	/**
	 * The edit flag chooses the data type form. Print text uses the database-formatted type from
	 * getDataType, while edit text uses the raw type name from getSimpleDataTypeName.
	 */
	private String getDisplayString(IAdaptable element, int flags, boolean edit) {
		Column column = (Column) element.getAdapter(Column.class);
		showAlias = ParserOptions.isSet(flags, ParserOptions.SHOW_ALIAS);
		if (ParserOptions.isSet(flags, DataParserOptions.SHOW_DATA_TYPE)) {
			showDataType = true;
			if (!edit)
				return getDataTypeName(column,flags);
			else
				return getSimpleDataTypeName(column, flags);
		} else {
			showDataType = false;
			return getColumnName(column, flags);
		}
	}
	
	/**
	 * When aliases are shown, an empty or null label falls back to the name. A null column gives
	 * an empty string.
	 */
	private String getColumnName(Column column, int flags) {
		if (column != null) {
			if (ParserOptions.isSet(flags, ParserOptions.SHOW_ALIAS)) {
				String label = column.getLabel();
				if (label != null && !label.equals(BLANK))
					return label;
				else
					return column.getName();
			}
			return column.getName();
		} else
			return BLANK;
	}
	
	private String getDataTypeName(Column column, int flags) {
		if (column != null) {
			return getColumnName(column, flags) + DELIMITER + getDataType(column);  
		}
		else
			return BLANK;		
	}
	
	/**
	 * The database is found through table, then schema, then either the catalog's database or the
	 * schema's own database. The text is empty if any step is missing, or if the type or its name
	 * is null.
	 */
	private String getDataType(Column column) {
		DataType datatype = column.getDataType();
		Table table;
		Schema schema;
		Catalog catalog;
		Database db = null;
		if ((table = column.getTable())!=null)
			if ((schema = table.getSchema()) != null)
				if (((catalog = schema.getCatalog()) != null && (db = catalog.getDatabase()) != null) || (db = schema.getDatabase()) != null){
					DatabaseDefinition definition = dbRegistry.getDefinition(db);
					if (datatype != null && datatype.getName() != null) {
						if (datatype instanceof PredefinedDataType)
							return definition.getPredefinedDataTypeFormattedName((PredefinedDataType)datatype);
						else if (datatype instanceof UserDefinedType) {
							if (((UserDefinedType)datatype).getSchema() != null && !((UserDefinedType)datatype).getSchema().getName().equals("")) { //$NON-NLS-1$
								return ((UserDefinedType)datatype).getSchema().getName() + "." + datatype.getName(); //$NON-NLS-1$
							}
							else
								return datatype.getName();
						} else
							return datatype.getName();
					}						
				}
		return BLANK;
	}
	
	/**
	 * Gives the column name, plus the delimiter and type, without consulting the database
	 * definition. A null type, or one that is neither predefined nor user-defined, gives just the
	 * column name.
	 */
	private String getSimpleDataTypeName(Column column, int flags) {
		DataType datatype = column.getDataType();
		if (datatype != null) {
			if (datatype instanceof PredefinedDataType) {
				return getColumnName(column, flags) + DELIMITER + datatype.getName();
			}
			else if (datatype instanceof UserDefinedType) {
				if (((UserDefinedType)datatype).getSchema() != null && !((UserDefinedType)datatype).getSchema().getName().equals("")) { //$NON-NLS-1$
					return getColumnName(column, flags) + DELIMITER + ((UserDefinedType)datatype).getSchema().getName() + "." + datatype.getName(); //$NON-NLS-1$
				}
				else
					return getColumnName(column, flags) + DELIMITER + datatype.getName();
			} 
		}
		return getColumnName(column, flags);
	}
	

	/**
	 * returns the column name, or its label when aliases are shown and a label is set
	 */
	public String getEditString(IAdaptable element, int flags) {
		Column column = (Column) element.getAdapter(Column.class);
		return getColumnName(column, flags); 
	}
	


	/**
	 * returns a command which sets the label (when aliases are shown and a label
	 * exists) or the name of the column. returns unexecutable command if the
	 * editString is null or empty.
	 */
	public ICommand getParseCommand(IAdaptable element, String editString, int flags) {
		Column column = (Column) element.getAdapter(Column.class);
		if (editString != null) {
			EStructuralFeature feature;
			// The label is set only when aliases are shown and the column already has a non-empty
			// label, and in that case an empty editString is accepted. Otherwise the name is set,
			// but only if editString is not empty.
			if(showAlias && column.getLabel() != null && !BLANK.equals(column.getLabel())) {
				feature = column.eClass().getEStructuralFeature("label"); //$NON-NLS-1$
				return CommandFactory.INSTANCE.createSetCommand(LABEL, column, feature,
						editString);				
			} else if (!BLANK.equals(editString)){
				feature = column.eClass().getEStructuralFeature("name"); //$NON-NLS-1$
				return CommandFactory.INSTANCE.createSetCommand(LABEL, column, feature,
						editString);			
			} 
		}
		// A null editString, or an empty one in name mode, reaches this unexecutable result.
		return UnexecutableCommand.INSTANCE; 
	}

	/**
	 * returns the text shown on the canvas for the column: its name (optionally
	 * with data type) followed by the foreign key / nullable decorations.
	 */
	public String getPrintString(IAdaptable element, int flags) {
		return getDisplayString(element, flags, false) + getDecorations(element, flags);
	}
	


	/**
	 * whether the given event will affect the print/edit representation of the
	 * given adaptable. always returns false
	 */
	public boolean isAffectingEvent(Object event, int flags) {
		// No model change event makes this parser ask for its text to be rebuilt.
		return false;
	}


    /**
     * Offered only when the last display call showed data types, so that completion of type names
     * applies to the data type form of the edit text.
     */
    public IContentAssistProcessor getCompletionProcessor(IAdaptable element) {
    	if (showDataType) {   
            Column column = (Column) element.getAdapter(EObject.class);
            String[] delimiters = { "=" };   
            return new DataTypeContentAssist(column, delimiters);	
    	}
    	else
    		return null;
    }


	/**
	 * Every edit string is accepted: the returned status reports OK with code 0, severity 0 and no
	 * message.
	 */
	public IParserEditStatus isValidEditString(IAdaptable element, String editString) {
		return new IParserEditStatus() {

			public IStatus [] getChildren() {
				 return new IStatus[0];
			}

			public int getCode() {
				return 0;
			}

			public Throwable getException() {
				return null;
			}

			public String getMessage() {
				return null;
			}

			public String getPlugin() {
				return null;
			}

			public int getSeverity() {
				return 0;
			}

			public boolean isMultiStatus() {
				return false;
			}

			public boolean isOK() {
				return true;
			}

			public boolean matches(int severityMask) {
				return false;
			}			
		};
	}

}
