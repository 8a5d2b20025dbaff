/*
 * Turns SQL objects behind diagram elements into label text, and turns edited label text back into
 * commands that change those SQL objects. Every entry point first reaches the SQL object through
 * the element's ITarget synchronizer, which is cast to ISQLObjectAdapter. Columns get a "name :
 * type" form; on parse the text is split at the first colon into a rename plus an optional data
 * type change. Other objects are only renamed, using the whole text. When the parent name option
 * is set, print text shows the dotted names of all containers instead.
 */
package com.ibm.datatools.viz.sqlmodel.internal.parsers;

import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand;
import com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader;
import com.ibm.datatools.core.preferences.PreferenceUtil;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.core.ui.diagram.adapters.ISQLObjectAdapter;
import com.ibm.datatools.internal.core.util.ModelHelper;
import com.ibm.xtools.mmi.core.ITarget;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUIServiceManager;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.common.ui.services.parser.IParser;
import org.eclipse.gmf.runtime.common.ui.services.parser.IParserEditStatus;
import org.eclipse.gmf.runtime.common.ui.services.parser.ParserOptions;
import org.eclipse.jface.text.ITextViewer;
import org.eclipse.jface.text.contentassist.ICompletionProposal;
import org.eclipse.jface.text.contentassist.IContentAssistProcessor;
import org.eclipse.jface.text.contentassist.IContextInformation;
import org.eclipse.jface.text.contentassist.IContextInformationValidator;
import org.eclipse.uml2.uml.UMLPackage;

public class SQLModelParser implements IParser {
	public static final SQLModelParser INSTANCE = new SQLModelParser();
	/**
	 * Containment service used to walk from an SQL object up through its successive containers to
	 * build the dotted print name.
	 */
	private static final ContainmentService containment = RDBCorePlugin
			.getDefault().getContainmentService();
	private static final String LABEL = ResourceLoader.DATATOOLS_CORE_UI_COMMAND_RENAMING;
	private static final String NAME_FEATURE = "name";
	private static final String DELIMITER = ".";
	private static final String TYPE_DELIMITER = ":";

	private SQLModelParser() {
	}

	/**
	 * Returns null when the hint's EObject is not an ITarget. Any synchronizer other than an
	 * ISQLObjectAdapter makes the cast throw ClassCastException.
	 */
	private SQLObject getUnderlying(IAdaptable hint) {
		EObject eObject = (EObject) hint.getAdapter(EObject.class);
		if (eObject instanceof ITarget) {
			return ((ISQLObjectAdapter) ((ITarget) eObject)
					.getTargetSynchronizer()).getSQLObject();
		}
		return null;
	}

	private String getHierarchyName(SQLObject sqlObject) {
		String name = sqlObject.getName();

		// Each container's name is put in front, so the outermost name ends up first: a column ID
		// whose containers are table EMP and then schema HR gives HR.EMP.ID. The loop stops at the
		// first null container.
		while ((sqlObject = (SQLObject) containment.getContainer(sqlObject)) != null) {
			name = sqlObject.getName() + DELIMITER + name;
		}
		return name;
	}

	private String getDisplayString(IAdaptable vizElement, int flags,
			boolean edit) {
		SQLObject underlying = getUnderlying(vizElement);

		// isSuperTypeOf accepts Column and any subclass of it, so those subclasses also get the
		// name and type form.
		if (SQLTablesPackage.eINSTANCE.getColumn().isSuperTypeOf(
				underlying.eClass())) {
			Column column = (Column) underlying;
			// Print text uses the column helper service's data type text, while edit text uses the
			// plain data type name. What the user edits is therefore in the form getParseCommand
			// splits, e.g. "ID : INTEGER".
			if (!edit) {
				return column.getName()
						+ " "
						+ TYPE_DELIMITER
						+ " "
						+ IDataToolsUIServiceManager.INSTANCE
								.getColumnHelperService().getDataType(column);
			} else {
				return column.getName() + " " + TYPE_DELIMITER + " "
						+ column.getDataType().getName();
			}
		}
		return underlying.getName();
	}

	@Override
	public String getEditString(IAdaptable vizElement, int flags) {
		return getDisplayString(vizElement, flags, true);
	}

	@Override
	public ICommand getParseCommand(IAdaptable vizElement, String editString,
			int flags) {
		SQLObject sqlObject = getUnderlying(vizElement);

		if (SQLTablesPackage.eINSTANCE.getColumn().isSuperTypeOf(
				sqlObject.eClass())) {
			Column column = (Column) sqlObject;
			DataToolsCompositeCommand command = new DataToolsCompositeCommand(
					LABEL);

			// The first colon splits the text: "SALARY : DECIMAL" gives name SALARY and type
			// DECIMAL, and "A:B:C" gives name A and type B:C. Without a colon the composite stays
			// empty and nothing changes.
			int index = editString.indexOf(TYPE_DELIMITER);
			if (index != -1) {
				String columnName = editString.substring(0, index).trim();
				String type = editString.substring(index + 1).trim();

				// The type text is looked up as a predefined type in the definition for the
				// column's database. An unknown name gives null, and then only the rename below is
				// composed.
				Database database = ModelHelper.getDatabase(column.getTable()
						.getSchema());
				DataType newType = RDBCorePlugin.getDefault()
						.getDatabaseDefinitionRegistry()
						.getDefinition(database).getPredefinedDataType(type);

				if (newType != null) {
					command.compose(CommandFactory.INSTANCE
							.createAddDataTypeCommand(LABEL, column, newType));
				}

				command.compose(CommandFactory.INSTANCE.createSetCommand(LABEL,
						column, column.eClass().getEStructuralFeature(
								NAME_FEATURE), columnName));

				// With the auto migrate preference on, renaming a primary key column also composes
				// key migration for the table's primary key. The table is cast to BaseTable for
				// this.
				if (PreferenceUtil.getAutoMigrate()) {
					if (column.isPartOfPrimaryKey()) {
						command.compose(CommandFactory.INSTANCE
								.createKeyMigrationCommand(LABEL,
										((BaseTable) column.getTable())
												.getPrimaryKey()));
					}
				}
			}
			return command;
		}

		// Non-column objects take the whole edit text, untrimmed, as the new value of their name
		// feature.
		EStructuralFeature feature = sqlObject.eClass().getEStructuralFeature(
				NAME_FEATURE);
		return CommandFactory.INSTANCE
				.createSetCommand(LABEL, sqlObject, feature, editString);
	}

	@Override
	public String getPrintString(IAdaptable vizElement, int flags) {
		// With SHOW_PARENT_NAME set, the column type suffix is left out and the container path is
		// shown instead.
		if (ParserOptions.isSet(flags, ParserOptions.SHOW_PARENT_NAME)) {
			return getHierarchyName(getUnderlying(vizElement));
		}

		return getDisplayString(vizElement, flags, false);
	}

	public boolean isAffectingEvent(Object notification, int flags) {

		// Only notifications that change a UML element's name or type refresh the label. Any other
		// object, including null, is ignored.
		if (notification != null && notification instanceof Notification) {
			Notification n = (Notification) notification;

			
			if(n.getFeature() == UMLPackage.eINSTANCE.getNamedElement_Name() ||
			   n.getFeature() == UMLPackage.eINSTANCE.getTypedElement_Type())
			{
				return true;
			}
		}
		return false;
	}

	@Override
	public IContentAssistProcessor getCompletionProcessor(IAdaptable element) {
		return new IContentAssistProcessor() {

			public ICompletionProposal[] computeCompletionProposals(
					ITextViewer viewer, int offset) {
				return null;
			}

			public IContextInformation[] computeContextInformation(
					ITextViewer viewer, int offset) {
				return null;
			}

			public char[] getCompletionProposalAutoActivationCharacters() {
				return null;
			}

			public char[] getContextInformationAutoActivationCharacters() {
				return null;
			}

			public IContextInformationValidator getContextInformationValidator() {
				return null;
			}

			public String getErrorMessage() {
				return null;
			}
		};
	}

	@Override
	public IParserEditStatus isValidEditString(IAdaptable element, String editString) {
		return new IParserEditStatus() {

			@Override
			public IStatus[] getChildren() {
				return null;
			}

			@Override
			public int getCode() {
				return 0;
			}

			@Override
			public Throwable getException() {
				return null;
			}

			@Override
			public String getMessage() {
				return null;
			}

			@Override
			public String getPlugin() {
				return null;
			}

			@Override
			public int getSeverity() {
				return 0;
			}

			@Override
			public boolean isMultiStatus() {
				return false;
			}

			@Override
			public boolean isOK() {
				return false;
			}

			@Override
			public boolean matches(int severityMask) {
				return false;
			}
		};
	}

}
