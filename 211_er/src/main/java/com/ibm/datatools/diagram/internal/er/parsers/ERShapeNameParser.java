/*
 * Supplies the shape name text for SQL objects on ER diagrams and turns in-place edits into set
 * commands. getPrintString combines two flags, parent name and alias, to pick among four forms,
 * and the parent is found through the containment service. getEditString records whether aliases
 * are shown in shared state, and getParseCommand reads that state. So an edit is applied to the
 * label or to the name depending on the flags seen by the last getEditString call on INSTANCE.
 */
package com.ibm.datatools.diagram.internal.er.parsers;

import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.diagram.internal.er.util.resources.ResourceLoader;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.common.core.command.UnexecutableCommand;
import org.eclipse.gmf.runtime.common.ui.services.parser.IParser;
import org.eclipse.gmf.runtime.common.ui.services.parser.IParserEditStatus;
import org.eclipse.gmf.runtime.common.ui.services.parser.ParserOptions;
import org.eclipse.jface.text.contentassist.IContentAssistProcessor;

public class ERShapeNameParser implements IParser{
	private ERShapeNameParser() {

	}
	
	/**
	 * Declared before INSTANCE, so it is already set when the singleton is built during class
	 * initialization.
	 */
	private final static ContainmentService containmentService = RDBCorePlugin.getDefault().getContainmentService();
	public static final ERShapeNameParser INSTANCE = new ERShapeNameParser();
	private static final String LABEL = ResourceLoader.DATATOOLS_DIAGRAM_ER_PARSER_NAME;
	private static final String DELIMITER = "."; //$NON-NLS-1$
	private static final String  BLANK = ""; //$NON-NLS-1$

	/**
	 * Set only by getEditString, never by getPrintString, and read by getParseCommand.
	 */
	private boolean showAlias = false;
	
	/**
	 * Uses labels for both the object and its container, each falling back to its name when the
	 * label is null or empty.
	 */
	private String getParentLabelName(SQLObject sqlObject) {
		SQLObject parent = (SQLObject) containmentService
		.getContainer(sqlObject);
		return getShowParentName(getLabelName(sqlObject), getLabelName(parent));		
	}
	
	private String getLabelName(SQLObject sqlObject) {
		String label = sqlObject.getLabel();
		if(label != null && !label.equals(BLANK)) {
			return label;
		} else {
			return sqlObject.getName();			
		}
	}
	
	/**
	 * The plain-name counterpart of getParentLabelName: it uses the names of the object and its
	 * container only.
	 */
	private String getParentName(SQLObject sqlObject) {
		SQLObject parent = (SQLObject) containmentService
		.getContainer(sqlObject);
		
		return getShowParentName(sqlObject.getName(), parent.getName());
	}
	
	/**
	 * The parent is prefixed only when its name is non-empty: parent SCHEMA1 with child T1 gives
	 * "SCHEMA1.T1", and a parent with a null or empty name gives just "T1".
	 */
	private String getShowParentName(String childName, String parentName) {
		if(parentName == null || parentName.equals(BLANK)) {
			return childName;
		} else {
			return new StringBuilder(parentName).append(DELIMITER).append(
					childName).toString();
		}
	}
	
	public String getEditString(IAdaptable element, int flags) {
		SQLObject sqlObject = (SQLObject) element.getAdapter(SQLObject.class);
		showAlias = ParserOptions.isSet(flags, ParserOptions.SHOW_ALIAS);
		if(showAlias) 
			return getLabelName(sqlObject);
		else
			return sqlObject.getName();
		
	}

	public IParserEditStatus isValidEditString(IAdaptable element, String editString) {
		return new IParserEditStatus() {
			public IStatus[] getChildren() {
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

	public ICommand getParseCommand(IAdaptable element, String editString, int flags) {
		if (editString != null) {
			SQLObject sqlObject = (SQLObject) element.getAdapter(SQLObject.class);
			EStructuralFeature feature;
			// Mirrors the column parser: the label is set only if aliases were shown and a label
			// exists; otherwise a non-empty editString renames the object.
			if(showAlias && sqlObject.getLabel() != null && !BLANK.equals(sqlObject.getLabel())) {
				feature = sqlObject.eClass().getEStructuralFeature("label"); //$NON-NLS-1$
				return CommandFactory.INSTANCE.createSetCommand(LABEL, sqlObject, feature,
						editString);				
			} else if (!BLANK.equals(editString)){
				feature = sqlObject.eClass().getEStructuralFeature("name"); //$NON-NLS-1$
				return CommandFactory.INSTANCE.createSetCommand(LABEL, sqlObject, feature,
						editString);			
			} 
		}
		// Reached when editString is null, or when it is empty and the name would be set.
		return UnexecutableCommand.INSTANCE;
	}

	/**
	 * Both flags give the label-based parent form, the parent flag alone gives the name-based
	 * parent form, the alias flag alone gives the label (falling back to the name), and neither
	 * gives the name.
	 */
	public String getPrintString(IAdaptable element, int flags) {
		SQLObject sqlObject = (SQLObject) element.getAdapter(SQLObject.class);
		if(ParserOptions.isSet(flags, ParserOptions.SHOW_PARENT_NAME) && ParserOptions.isSet(flags, ParserOptions.SHOW_ALIAS)) {
			return getParentLabelName(sqlObject);
		} else if (ParserOptions.isSet(flags, ParserOptions.SHOW_PARENT_NAME)) {
			return getParentName(sqlObject);
		} else if (ParserOptions.isSet(flags, ParserOptions.SHOW_ALIAS)) {
			return getLabelName(sqlObject);
		} else {		
			return sqlObject.getName();
		}
	}

	/**
	 * No event makes this parser request a refresh of its text.
	 */
	public boolean isAffectingEvent(Object event, int flags) {
		return false;
	}

	/**
     * This parser offers no content assist.
     * 
     * @param element The Adaptable element being edited.
     * 
     * @return always null.
     */
    public IContentAssistProcessor getCompletionProcessor(IAdaptable element) {
    	return null;
    }
}
