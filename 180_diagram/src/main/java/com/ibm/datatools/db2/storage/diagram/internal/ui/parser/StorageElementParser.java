/*
 * Lets a diagram's inline name editor show and change the name of the SQL model object behind a
 * visual element. Every entry point resolves the hint to the element's EObject adapter, then, when
 * that is an ITarget, to the SQLObject exposed by its target synchronizer. The edit string is that
 * object's name, and the parse command sets its name feature. The print string can also prefix the
 * names of all its containers. The class keeps no per-call state, so one shared instance serves
 * every label, while content assist and the edit status are fixed stub objects.
 */
package com.ibm.datatools.db2.storage.diagram.internal.ui.parser;

import com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.core.ui.diagram.adapters.ISQLObjectAdapter;
import com.ibm.xtools.mmi.core.ITarget;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IStatus;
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
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * Custom Parser for renaming SQL Model objects. Is needed because when renaming
 * a diagram object, there is an ITarget that needs to be resolved before it can
 * perform a generic rename.
 */
public class StorageElementParser implements IParser {

	/**
	 * Single shared instance; the private constructor keeps it the only one.
	 */
	public static final StorageElementParser INSTANCE = new StorageElementParser();
	/**
	 * Used by getHierarchyName to walk from an object up through its containers.
	 */
	private static final ContainmentService containment = RDBCorePlugin
			.getDefault().getContainmentService();

	private static final String DELIMITER = "."; //$NON-NLS-1$
	private final static String LABEL = ResourceLoader.DATATOOLS_CORE_UI_COMMAND_RENAMING;
	/**
	 * The feature is looked up by name on the object's own EClass, so any SQLObject subtype with a
	 * name attribute can be renamed.
	 */
	private static final String NAME_FEATURE = "name"; //$NON-NLS-1$

	private StorageElementParser() {
	}

	/**
	 * Returns null unless the adapted EObject is an ITarget; the public methods use the result
	 * directly, so they need hints that resolve to an ITarget.
	 */
	private SQLObject getUnderlying(IAdaptable hint) {
		// get the adapter
		EObject vizElement = (EObject) hint.getAdapter(EObject.class);

		// check to see that the source element is an instance of ITarget
		if (vizElement instanceof ITarget) {

			// get the underlying SQL object for the given element
			ISQLObjectAdapter adapter = (ISQLObjectAdapter) ((ITarget) vizElement)
					.getTargetSynchronizer();
			// The synchronizer is cast to ISQLObjectAdapter, so a target whose synchronizer is of
			// another type throws ClassCastException here.
			return adapter.getSQLObject();
		}
		return null;
	}

	/**
	 * Builds the dotted path from the outermost container down to the object, e.g. table T in
	 * schema S in database D gives D.S.T.
	 */
	private String getHierarchyName(SQLObject obj) {
		StringBuffer buffer;
		String name = obj.getName();
		SQLObject sqlObj = obj;
		// Each pass prepends one container's name; the loop ends when the containment service
		// reports no further container.
		while ((sqlObj = (SQLObject) containment.getContainer(sqlObj)) != null)	{
			// String.valueOf turns a container with a null name into the text null rather than
			// throwing.
			buffer = new StringBuffer(String.valueOf(sqlObj.getName()));
			buffer.append(DELIMITER).append(name);
			name = buffer.toString();
		}
		return name;
	}
	/**
	 * @see org.eclipse.gmf.runtime.common.ui.services.parser.IParser#getEditString(org.eclipse.core.runtime.IAdaptable,
	 *      int)
	 */
	public String getEditString(IAdaptable vizElement, int flags) {
		SQLObject obj = getUnderlying(vizElement);
		return obj.getName();
	}

	/**
	 * @see org.eclipse.gmf.runtime.common.ui.services.parser.IParser#getParseCommand(org.eclipse.core.runtime.IAdaptable,
	 *      java.lang.String, int)
	 */
	public ICommand getParseCommand(IAdaptable vizElement, String newString,
			int flags) {
		SQLObject obj = getUnderlying(vizElement);
		// set the object's 'name' attribute
		EStructuralFeature attr = obj.eClass().getEStructuralFeature(NAME_FEATURE);
		// Only builds the command; the name changes when the caller executes it, which also makes
		// the rename undoable through the command stack.
		ICommand cmd = CommandFactory.INSTANCE.createSetCommand(LABEL, obj,
				attr, newString);
		return cmd;
	}

	/**
	 * @see org.eclipse.gmf.runtime.common.ui.services.parser.IParser#getPrintString(org.eclipse.core.runtime.IAdaptable,
	 *      int)
	 */
	public String getPrintString(IAdaptable vizElement, int flags) {
		// check to see if the user wants the name with the parent elements
		// included
		if (ParserOptions.isSet(flags, ParserOptions.SHOW_PARENT_NAME)) {
			// Full path only when the caller asks for parent names; otherwise the plain name used
			// for editing is shown.
			return getHierarchyName(getUnderlying(vizElement));
		}

		// otherwise just return the element's name
		return getEditString(vizElement, flags);
	}

	/**
	 * @see org.eclipse.gmf.runtime.common.ui.services.parser.IParser#isAffectingEvent(java.lang.Object,
	 *      int)
	 */
	public boolean isAffectingEvent(Object event, int flags) {
		// The instanceof test alone already rejects null.
		if (event != null && event instanceof Notification) {
			Notification n = (Notification) event;
			// Identity comparison of the changed feature; any other feature, or any event that is
			// not an EMF Notification, gives false.
			if (n.getFeature() == UMLPackage.eINSTANCE
					.getNamedElement_Name()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * @see org.eclipse.gmf.runtime.common.ui.services.parser.IParser#getCompletionProcessor(org.eclipse.core.runtime.IAdaptable)
	 */
	public IContentAssistProcessor getCompletionProcessor(IAdaptable element) {
		// Every method returns null, so the editor offers no proposals, context information or
		// auto-activation characters.
		return new IContentAssistProcessor() {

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

			public ICompletionProposal[] computeCompletionProposals(
					ITextViewer viewer, int offset) {
				return null;
			}

			public IContextInformation[] computeContextInformation(
					ITextViewer viewer, int offset) {
				return null;
			}
		};
	}

	/**
	 * @see org.eclipse.gmf.runtime.common.ui.services.parser.IParser#isValidEditString(org.eclipse.core.runtime.IAdaptable,
	 *      java.lang.String)
	 */
	public IParserEditStatus isValidEditString(IAdaptable element,
			String editString) {
		return new IParserEditStatus() {

			public boolean isMultiStatus() {
				return false;
			}

			public boolean isOK() {
				return false;
			}

			public IStatus[] getChildren() {
				return null;
			}

			public int getSeverity() {
				return 0;
			}

			public int getCode() {
				return 0;
			}

			public boolean matches(int severityMask) {
				return false;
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
		};
	}
}
