package com.ibm.datatools.aqt.martmodel.diagram.parsers;

import com.ibm.datatools.aqt.martmodel.diagram.part.Messages;

import java.text.FieldPosition;
import java.text.MessageFormat;
import java.text.ParsePosition;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.common.ui.services.parser.IParserEditStatus;
import org.eclipse.gmf.runtime.common.ui.services.parser.ParserEditStatus;
import org.eclipse.osgi.util.NLS;

/**
 * {@link AbstractParser} that uses {@link org.eclipse.core.runtime.IAdaptable#getAdapter(Class)}
 * to retrieve the {@link org.eclipse.emf.ecore.EObject} model element of an {@link IAdaptable},
 * and formats resp. parses the values of its features with {@link java.text.MessageFormat}s built
 * from the view, editor and edit patterns.
 * <p>
 * If no pattern is set, a default pattern listing all features separated by blanks is used.
 *
 */
public class MessageFormatParser extends AbstractParser {

	/** default mapping pattern */
	private String defaultPattern;

	/**
	 * pre-configured {@link MessageFormat} for view (print) purpose.
	 * 
	 * @see #getViewProcessor
	 */
	private MessageFormat viewProcessor;

	/**
	 * pre-configured {@link MessageFormat} for editor (edit string) purpose.
	 * 
	 * @see #getEditorProcessor
	 */
	private MessageFormat editorProcessor;

	/**
	 * pre-configured {@link MessageFormat} for parse and validation purpose.
	 * 
	 * @see #getParseCommand
	 */
	private MessageFormat editProcessor;

	/**
	 * Creates a parser for the given features.
	 * 
	 * @param features the features this parser will expect and set, in the order the parser expects
	 *            them
	 */
	public MessageFormatParser(EAttribute[] features) {
		// The superclass rejects a null array or null entries.
		super(features);
	}

	/**
	 * Creates and returns a default string representation pattern.
	 * 
	 * @return the default string representation pattern
	 */
	protected String getDefaultPattern() {
		// The default pattern is built once and cached; features never change after construction.
		// For three features it is "{0} {1} {2}".
		if (this.defaultPattern == null) {
			StringBuffer sb = new StringBuffer();

			for (int i = 0; i < features.length; i++) {
				if (i > 0)
					sb.append(' ');
				sb.append('{').append(i).append('}');
			}

			this.defaultPattern = sb.toString();
		}

		return defaultPattern;
	}

	@Override
	public String getViewPattern() {
		String p = super.getViewPattern();
		// An unset view pattern falls back to the blank-separated default. The editor and edit
		// getters do the same.
		p = (p != null? p: getDefaultPattern());
		return p;
	}

	@Override
	public void setViewPattern(String viewPattern) {
		super.setViewPattern(viewPattern);
		// The cached format is dropped so the next getViewProcessor call rebuilds it from the new
		// pattern. Without this the old pattern would stay in use.
		this.viewProcessor = null;
	}

	/**
	 * Creates and returns a {@link MessageFormat} to be used in subsequent
	 * {@link #getPrintString(IAdaptable, int)} operations.
	 * 
	 * @param pattern the pattern used in the {@link MessageFormat} creation
	 * @return a new {@link MessageFormat} used by the {@link #getPrintString(IAdaptable, int)}
	 *         operation
	 */
	protected MessageFormat createViewProcessor(String pattern) {
		return new MessageFormat(pattern);
	}

	/**
	 * Return the {@link MessageFormat} to be used for the
	 * {@link #getPrintString(IAdaptable, int)} method. It is created on first use and cached.
	 * 
	 * @return the view {@link MessageFormat}
	 */
	protected MessageFormat getViewProcessor() {
		// The format is created lazily, and this is not synchronized.
		if (viewProcessor == null)
			viewProcessor = createViewProcessor(getViewPattern());
		return viewProcessor;
	}

	@Override
	public String getEditorPattern() {
		String p = super.getEditorPattern();
		p = (p != null? p: getDefaultPattern());
		return p;
	}

	@Override
	public void setEditorPattern(String editorPattern) {
		super.setEditorPattern(editorPattern);
		this.editorProcessor = null;
	}

	/**
	 * Creates and returns a {@link MessageFormat} to be used in subsequent
	 * {@link #getEditString(IAdaptable, int)} operations.
	 * 
	 * @param pattern the pattern used in the {@link MessageFormat} creation
	 * @return a new {@link MessageFormat} used by the {@link #getEditString(IAdaptable, int)}
	 *         operation
	 */
	protected MessageFormat createEditorProcessor(String pattern) {
		return new MessageFormat(pattern);
	}

	/**
	 * Return the {@link MessageFormat} to be used for the
	 * {@link #getEditString(IAdaptable, int)} method. It is created on first use and cached.
	 * 
	 * @return the editor {@link MessageFormat}
	 */
	protected MessageFormat getEditorProcessor() {
		if (editorProcessor == null)
			editorProcessor = createEditorProcessor(getEditorPattern());
		return editorProcessor;
	}

	@Override
	public String getEditPattern() {
		String p = super.getEditPattern();
		p = (p != null? p: getDefaultPattern());
		return p;
	}

	@Override
	public void setEditPattern(String editPattern) {
		super.setEditPattern(editPattern);
		this.editProcessor = null;
	}

	/**
	 * Creates and returns a {@link MessageFormat} to be used in subsequent
	 * {@link #isValidEditString(IAdaptable, String)} and
	 * {@link #getParseCommand(IAdaptable, String, int)} operations, to validate and parse a string
	 * representation.
	 * 
	 * @param pattern the pattern used in the {@link MessageFormat} creation
	 * @return a new {@link MessageFormat} used by the
	 *         {@link #isValidEditString(IAdaptable, String)} and
	 *         {@link #getParseCommand(IAdaptable, String, int)} operations
	 */
	protected MessageFormat createEditProcessor(String pattern) {
		return new MessageFormat(pattern);
	}

	/**
	 * Return the {@link MessageFormat} to be used for the
	 * {@link #isValidEditString(IAdaptable, String)} and
	 * {@link #getParseCommand(IAdaptable, String, int)} methods. It is created on first use and
	 * cached.
	 * 
	 * @return the parser {@link MessageFormat}
	 */
	protected MessageFormat getEditProcessor() {
		if (editProcessor == null)
			editProcessor = createEditProcessor(getEditPattern());
		return editProcessor;
	}

	/**
	 * Formats the feature values of the adapted model element with the view {@link MessageFormat}.
	 */
	@Override
	public String getPrintString(IAdaptable element, int flags) {
		EObject modelElement = (EObject)element.getAdapter(EObject.class);

		// Null String values already arrive as "" from getValues.
		return getViewProcessor().format(getValues(modelElement), new StringBuffer(),
				new FieldPosition(0)).toString();
	}

	/**
	 * Formats the feature values of the adapted model element with the editor
	 * {@link MessageFormat}.
	 */
	@Override
	public String getEditString(IAdaptable element, int flags) {
		EObject modelElement = (EObject)element.getAdapter(EObject.class);

		return getEditorProcessor().format(getValues(modelElement), new StringBuffer(),
				new FieldPosition(0)).toString();
	}

	/**
	 * Parses the given String with the edit {@link MessageFormat} and validates the resulting
	 * values against this parser's features.
	 */
	@Override
	public IParserEditStatus isValidEditString(IAdaptable element, String editString) {
		ParsePosition position = new ParsePosition(0);
		// MessageFormat.parse returns null on a mismatch and records where it failed in the error
		// index. Parsed arguments are Strings, so getValidNewValue converts them to the feature
		// types. With the default pattern the last argument takes the rest of the text, so "a b c"
		// against "{0} {1}" gives "a" and "b c".
		Object[] values = getEditProcessor().parse(editString, position);
		if (values == null)
			return new ParserEditStatus("com.ibm.datatools.aqt.martmodel.diagram", 1,
					NLS.bind(Messages.MessageFormatParser_InvalidInputError,
							new Integer(position.getErrorIndex())));
		else
			return validateNewValues(values);
	}

	/**
	 * Parses the given String with the edit {@link MessageFormat} and returns a command setting
	 * the resulting values on the adapted model element.
	 */
	@Override
	public ICommand getParseCommand(IAdaptable element, String editString, int flags) {
		// A failed parse yields null, which the superclass turns into an unexecutable command. The
		// error position is not used here.
		return getParseCommand(element, getEditProcessor().parse(editString, new ParsePosition(0)),
				flags);
	}

}
