/*
 * Shows and renames a database index in a GMF diagram label. The displayed text is the index name
 * plus a decoration from IndexHelper, while the edit text is the bare name. A committed edit that
 * is not blank becomes a set command on the adapted object's "name" feature. One shared instance
 * serves every label, since the constructor is private and the class keeps no per-element state.
 */
package com.ibm.datatools.diagram.internal.er.parsers;

import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.diagram.internal.er.util.resources.ResourceLoader;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.helpers.IndexHelper;
import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.common.core.command.UnexecutableCommand;
import org.eclipse.gmf.runtime.common.ui.services.parser.IParser;
import org.eclipse.gmf.runtime.common.ui.services.parser.IParserEditStatus;
import org.eclipse.jface.text.contentassist.IContentAssistProcessor;

public class IndexParser implements IParser {
	
	/**
	 * An instance
	 */
	public static final IndexParser INSTANCE = new IndexParser();
	
	/**
	 * Represents the Command Label
	 */
	private static final String LABEL = ResourceLoader.DATATOOLS_DIAGRAM_ER_PARSER_NAME;
	private static final String BLANK = "";	
	
	private IndexParser() {
		
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.gmf.runtime.common.ui.services.parser.IParser#getEditString(org.eclipse.core.runtime.IAdaptable, int)
	 */
	public String getEditString(IAdaptable element, int flags) {
		// The element must adapt to SQLObject; the editor starts from the plain name, without the
		// decoration that getPrintString appends.
		SQLObject sqlObject = (SQLObject) element.getAdapter(SQLObject.class);
		return sqlObject.getName();
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.gmf.runtime.common.ui.services.parser.IParser#isValidEditString(org.eclipse.core.runtime.IAdaptable, java.lang.String)
	 */
	public IParserEditStatus isValidEditString(IAdaptable element,
			String editString) {
		// Every string is accepted here: isOK is true and severity is 0, the IStatus OK value.
		// Blank input is refused later, in getParseCommand.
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

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.gmf.runtime.common.ui.services.parser.IParser#getParseCommand(org.eclipse.core.runtime.IAdaptable, java.lang.String, int)
	 */
	public ICommand getParseCommand(IAdaptable element, String editString, int flags) {
		SQLObject sqlObject = (SQLObject) element.getAdapter(SQLObject.class);
		// A null or empty string yields UnexecutableCommand, so the old name stays; whitespace
		// passes, so " " would become the name.
		if (editString != null && !BLANK.equals(editString)) {
			// The feature is looked up by the name "name" on the object's own EClass at runtime,
			// so any SQLObject type works.
			EStructuralFeature feature = sqlObject.eClass().getEStructuralFeature("name"); //$NON-NLS-1$
			return CommandFactory.INSTANCE.createSetCommand(LABEL, sqlObject, feature, editString);
		}
		return UnexecutableCommand.INSTANCE;
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.gmf.runtime.common.ui.services.parser.IParser#getPrintString(org.eclipse.core.runtime.IAdaptable, int)
	 */
	public String getPrintString(IAdaptable element, int flags) {
		// This adapts to Index rather than SQLObject because IndexHelper's decoration needs an
		// Index; the name and decoration are joined with no separator.
		Index index = (Index) element.getAdapter(Index.class);
		return index.getName() + IndexHelper.INSTANCE.getDecoration(index);
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.gmf.runtime.common.ui.services.parser.IParser#isAffectingEvent(java.lang.Object, int)
	 */
	public boolean isAffectingEvent(Object event, int eventType) {
		// Returning false means this parser never reports a model event as one that changes the
		// label text.
		return false;
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.gmf.runtime.common.ui.services.parser.IParser#getCompletionProcessor(org.eclipse.core.runtime.IAdaptable)
	 */
	public IContentAssistProcessor getCompletionProcessor(IAdaptable element) {
		// Null means no content assist is offered while editing the name.
		return null;
	}

}
