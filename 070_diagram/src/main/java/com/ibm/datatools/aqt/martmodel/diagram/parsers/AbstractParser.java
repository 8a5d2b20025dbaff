package com.ibm.datatools.aqt.martmodel.diagram.parsers;

import com.ibm.datatools.aqt.martmodel.diagram.part.Messages;

import java.util.Arrays;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EEnumLiteral;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.util.TransactionUtil;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.common.core.command.UnexecutableCommand;
import org.eclipse.gmf.runtime.common.ui.services.parser.IParser;
import org.eclipse.gmf.runtime.common.ui.services.parser.IParserEditStatus;
import org.eclipse.gmf.runtime.common.ui.services.parser.ParserEditStatus;
import org.eclipse.gmf.runtime.emf.commands.core.command.CompositeTransactionalCommand;
import org.eclipse.gmf.runtime.emf.type.core.commands.SetValueCommand;
import org.eclipse.gmf.runtime.emf.type.core.requests.SetRequest;
import org.eclipse.jface.text.contentassist.IContentAssistProcessor;
import org.eclipse.osgi.util.NLS;

/**
 * Abstract and partial implementation of {@link org.eclipse.gmf.runtime.common.ui.services.parser.IParser}.
 * It is expected that client code subclass it.
 * <p>
 * The super class provides subclasses with infrastructure for managing representation, editor and
 * edit pattern as they may be used by various IParser methods. See {@link #getViewPattern()} et.al.
 * 
 * @see CompositeParser
 * @see MessageFormatParser
 *
 */
public abstract class AbstractParser implements IParser {
	
	/** model features */
	protected final EAttribute[] features;

	/** pattern to render string representation of modelled values */
	private String viewPattern;

	/** pattern to render <b>editor</b> string representation of modelled values */
	private String editorPattern;

	/** pattern to parse <b>edit</b> string */
	private String editPattern;

	/**
	 * Constructor intended for subclass use, only. It sets the model features we will be dealing
	 * with.
	 * 
	 * @param features the model features this parser will handle, must not be <code>null</code> or
	 *            contain <code>null</code> entries
	 */
	public AbstractParser(EAttribute[] features) {
		super();
		// Later loops index and compare features without null checks, so a null array or entry is
		// rejected here. The array is stored as given, not copied.
		if (features == null || Arrays.asList(features).contains(null))
			throw new IllegalArgumentException();
		this.features = features;
	}

	/**
	 * Returns the pattern used to render modelled values as string.
	 * 
	 * @return Returns the viewPattern (may be <code>null</code>)
	 */
	public String getViewPattern() {
		return viewPattern;
	}

	/**
	 * Sets the pattern to render a string representation of modelled values.
	 * 
	 * @param viewPattern the viewPattern to set (may be <code>null</code>)
	 */
	public void setViewPattern(String viewPattern) {
		this.viewPattern = viewPattern;
	}

	/**
	 * Returns the pattern to render <b>editor</b> string representation of modelled values.
	 * 
	 * @return Returns the editorPattern (may be <code>null</code>)
	 */
	public String getEditorPattern() {
		return editorPattern;
	}

	/**
	 * Sets the pattern to render the <b>editor</b> string representation of modelled values.
	 * 
	 * @param editorPattern the editorPattern to set (may be <code>null</code>)
	 */
	public void setEditorPattern(String editorPattern) {
		this.editorPattern = editorPattern;
	}

	/**
	 * Returns the pattern to parse <b>edit</b> string representations of modelled values.
	 * This pattern is expected to be the reciprocal of
	 * {@link #setEditorPattern(String) editor pattern}.
	 * 
	 * @return Returns the editPattern (may be <code>null</code>).
	 */
	public String getEditPattern() {
		return editPattern;
	}

	/**
	 * Sets the pattern to parse <b>edit</b> string representations of modelled values.
	 * This pattern is expected to be the reciprocal of
	 * {@link #setEditorPattern(String) editor pattern}.
	 * 
	 * @param editPattern the editPattern to set (may be <code>null</code>)
	 */
	public void setEditPattern(String editPattern) {
		this.editPattern = editPattern;
	}

	/**
	 * Returns <code>true</code> if the event is a {@link Notification} whose feature is one of
	 * this parser's features, <code>false</code> otherwise.
	 * 
	 * @see #isAffectingFeature(Object)
	 */
	@Override
	public boolean isAffectingEvent(Object event, int type) {
		if (event instanceof Notification)
			return isAffectingFeature(((Notification)event).getFeature());

		return false;
	}

	/**
	 * Tell whether the given feature is affected by this parser.
	 * 
	 * @see #isAffectingEvent(Object, int)
	 * 
	 * @param feature the feature to check against this parser's models feature
	 * @return <code>true</code> if the given feature is affected by this parser, <code>false</code>
	 *         otherwise
	 */
	protected boolean isAffectingFeature(Object feature) {
		// Features are matched by identity, so a different but equal EAttribute instance never
		// counts as affecting.
		for (int i = 0; i < features.length; i++)
			if (features[i] == feature)
				return true;
		return false;
	}

	/**
	 * Always returns <code>null</code>.
	 * <p>
	 * Client code may override this method with an appropriate content assist processor.
	 */
	@Override
	public IContentAssistProcessor getCompletionProcessor(IAdaptable element) {
		return null;
	}

	/**
	 * Convinient method which returns values for all the given model features of an EObject.
	 *
	 * @param modelElement the model element to read the feature values from
	 * @return the model element values
	 */
	protected Object[] getValues(EObject modelElement) {

		Object[] values = new Object[features.length];
		for (int i = 0; i < features.length; i++)
			values[i] = getValue(modelElement, features[i]);
		return values;
	}

	/**
	 * Convenient method which returns the value for a feature of a model element.
	 * 
	 * @param modelElement the model element to return the feature value from
	 * @param feature the model element's feature to return the value of, must not be
	 *            <code>null</code>
	 * @return the feature value of a model element
	 */
	protected Object getValue(EObject modelElement, EAttribute feature) {
		// Only String-typed attributes map null to "", so formatting shows nothing instead of the
		// text "null". Null values of other types pass through unchanged.
		Object value = modelElement.eGet(feature);

		/* return "" rather than null for empty strings */
		if (String.class.equals(feature.getEAttributeType().getInstanceClass()) && value == null)
			return "";

		return value;
	}

	/**
	 * Unlike the various <code>get*Command()</code> methods, this method always returns a non-null
	 * result. If there's an error handling the input, this can be gleaned from the result command's
	 * {@link ICommand#canExecute() canExecute()} method.
	 * 
	 * @param element the adaptable holding w/ the model element(s)
	 * @param values the values to set for this parser's features
	 * @param flags the operational flags
	 */
	protected ICommand getParseCommand(IAdaptable element, Object[] values, int flags) {

		// A null values array means the edit string did not parse. Any non-editable status, such
		// as a count mismatch or a failed conversion, also produces the shared unexecutable
		// command instead of null.
		if (values == null || validateNewValues(values).getCode() != 0)
			return UnexecutableCommand.INSTANCE;

		EObject modelElement = (EObject)element.getAdapter(EObject.class);
		TransactionalEditingDomain editingDomain = TransactionUtil.getEditingDomain(modelElement);
		// Without a transactional editing domain the change cannot run inside a transaction, so it
		// is refused.
		if (editingDomain == null)
			return UnexecutableCommand.INSTANCE;

		/* we have editing domain, operation is doable, build compound command */
		CompositeTransactionalCommand result =
				new CompositeTransactionalCommand(editingDomain, "Set Values"); //$NON-NLS-1$
		// Values are paired with features by position. validateNewValues has already ensured both
		// arrays have the same length, so features[i] is in bounds.
		for (int i = 0; i < values.length; i++) {
			Object value = values[i];
			EAttribute feature = features[i];
			result.compose(getModificationCommand(modelElement, feature, value));
		}
		return result;
	}

	/**
	 * Convinient method to return a command for changing a given model element's feature value.
	 * 
	 * @param modelElement the element who's feature to change
	 * @param feature the feature to change
	 * @param theNewValue the new value for the given feature
	 * @return a command for modifying the given model element's feature value
	 */
	protected ICommand getModificationCommand(EObject modelElement, EAttribute feature,
			Object theNewValue) {

		/* verify and convert the new value to the feature's type */
		Object value = getValidNewValue(feature, theNewValue);
		// Conversion failures come back as an InvalidValue marker rather than an exception, so the
		// failure surfaces as an unexecutable command.
		if (value instanceof InvalidValue)
			return UnexecutableCommand.INSTANCE;

		SetRequest request = new SetRequest(modelElement, feature, value);
		return new SetValueCommand(request);
	}

	/**
	 * Validate the new values for this parser's features.
	 * 
	 * @param values the values to validate for this parser's features. The values should be
	 *            provided in the same order as the features with which this parser was
	 *            constructed.
	 * @return a EDITABLE status if all values validate, an error status otherwise.
	 */
	protected IParserEditStatus validateNewValues(Object[] values) {
		// A count mismatch is rejected before any conversion. Otherwise the first value that fails
		// stops the check, and its description becomes the status message.
		if(values.length != features.length)
			return ParserEditStatus.UNEDITABLE_STATUS;
		else for (int i = 0; i < values.length; i++) {
			Object value = getValidNewValue(features[i], values[i]);
			if (value instanceof InvalidValue)
				return new ParserEditStatus("com.ibm.datatools.aqt.martmodel.diagram", 1, 
						value.toString());
		}

		return ParserEditStatus.EDITABLE_STATUS;
	}

	/**
	 * Convinient method to verify a given value is a valid substitute for an existing model element's
	 * feature value. Invalid values may need to be converted to their representation or may simply be
	 * rejected.
	 * <p>
	 * Client code should check the result for being InvalidValue
	 * 
	 * @param feature the feature to change
	 * @param newValue the new value for the given feature
	 * @return <code>newValue</code>, optionally converted if such a mapping exists, or
	 *         <code>InvalidValue</code> if an invalid value was provided
	 */
	protected Object getValidNewValue(EAttribute feature, Object newValue) {

		// Only EDataType features are converted. Any other type, or a data type that is not
		// primitive and not an EEnum (for example String), returns newValue unchanged.
		EClassifier featureType = feature.getEType();
		
		if (featureType instanceof EDataType) {

			Class valueType = featureType.getInstanceClass();
			
			// A null newValue matches none of the instanceof tests, so it becomes an InvalidValue
			// for every primitive type and for enums. Boolean.valueOf never fails: any string
			// other than "true" (ignoring case) yields false.
			if (boolean.class.equals(valueType))

				if (newValue instanceof Boolean)
					;
				else if (newValue instanceof String)
					newValue = Boolean.valueOf((String)newValue);
				else
					newValue = new InvalidValue(NLS.bind(
							Messages.AbstractParser_UnexpectedValueTypeMessage,
							valueType.getName()));

			else if (char.class.equals(valueType))

				if (newValue instanceof Character)
					;
				else if (newValue instanceof String) {
					String s = (String)newValue;
					// An empty string becomes null. A longer string keeps only its first
					// character, so "abc" is stored as 'a'.
					newValue = s.length() == 0? null: new Character(s.charAt(0));
				} else
					newValue = new InvalidValue(NLS.bind(
							Messages.AbstractParser_UnexpectedValueTypeMessage,
							valueType.getName()));

			else if (byte.class.equals(valueType))

				if (newValue instanceof Byte)
					;
				else if (newValue instanceof Number)
					newValue = new Byte(((Number)newValue).byteValue());
				else if (newValue instanceof String) {
					String s = (String)newValue;
					// An empty string maps to null instead of an error; the same rule applies to
					// every numeric branch below.
					if (s.length() == 0)
						newValue = null;
					else
						try {
							// Strings outside -128..127, such as "200", throw
							// NumberFormatException and become an InvalidValue.
							newValue = Byte.valueOf(s);
						} catch (NumberFormatException ne) {
							newValue = new InvalidValue(NLS.bind(
									Messages.AbstractParser_WrongStringConversionMessage,
									valueType.getName()));
						}
				} else
					newValue = new InvalidValue(NLS.bind(
							Messages.AbstractParser_UnexpectedValueTypeMessage,
							valueType.getName()));

			else if (short.class.equals(valueType))

				if (newValue instanceof Short)
					;
				else if (newValue instanceof Number)
					newValue = new Short(((Number)newValue).shortValue());
				else if (newValue instanceof String) {
					String s = (String)newValue;
					if (s.length() == 0)
						newValue = null;
					else
						try {
							newValue = Short.valueOf(s);
						} catch (NumberFormatException ne) {
							newValue = new InvalidValue(NLS.bind(
									Messages.AbstractParser_WrongStringConversionMessage,
									valueType.getName()));
						}
				} else
					newValue = new InvalidValue(NLS.bind(
							Messages.AbstractParser_UnexpectedValueTypeMessage,
							valueType.getName()));

			else if (int.class.equals(valueType))

				if (newValue instanceof Integer)
					;
				else if (newValue instanceof Number)
					newValue = new Integer(((Number)newValue).intValue());
				else if (newValue instanceof String) {
					String s = (String)newValue;
					if (s.length() == 0)
						newValue = null;
					else
						try {
							newValue = Integer.valueOf(s);
						} catch (NumberFormatException ne) {
							newValue = new InvalidValue(NLS.bind(
									Messages.AbstractParser_WrongStringConversionMessage,
									valueType.getName()));
						}
				} else
					newValue = new InvalidValue(NLS.bind(
							Messages.AbstractParser_UnexpectedValueTypeMessage,
							valueType.getName()));

			else if (long.class.equals(valueType))

				if (newValue instanceof Long)
					;
				else if (newValue instanceof Number)
					newValue = new Long(((Number)newValue).longValue());
				else if (newValue instanceof String) {
					String s = (String)newValue;
					if (s.length() == 0)
						newValue = null;
					else
						try {
							newValue = Long.valueOf(s);
						} catch (NumberFormatException ne) {
							newValue = new InvalidValue(NLS.bind(
									Messages.AbstractParser_WrongStringConversionMessage,
									valueType.getName()));
						}
				} else
					newValue = new InvalidValue(NLS.bind(
							Messages.AbstractParser_UnexpectedValueTypeMessage,
							valueType.getName()));

			else if (float.class.equals(valueType))

				if (newValue instanceof Float)
					;
				else if (newValue instanceof Number)
					newValue = new Float(((Number)newValue).floatValue());
				else if (newValue instanceof String) {
					String s = (String)newValue;
					if (s.length() == 0)
						newValue = null;
					else
						try {
							newValue = Float.valueOf(s);
						} catch (NumberFormatException ne) {
							newValue = new InvalidValue(NLS.bind(
									Messages.AbstractParser_WrongStringConversionMessage,
									valueType.getName()));
						}
				} else
					newValue = new InvalidValue(NLS.bind(
							Messages.AbstractParser_UnexpectedValueTypeMessage,
							valueType.getName()));

			else if (double.class.equals(valueType))

				if (newValue instanceof Double)
					;
				else if (newValue instanceof Number)
					newValue = new Double(((Number)newValue).doubleValue());
				else if (newValue instanceof String) {
					String s = (String)newValue;
					if (s.length() == 0)
						newValue = null;
					else
						try {
							newValue = Double.valueOf(s);
						} catch (NumberFormatException ne) {
							newValue = new InvalidValue(NLS.bind(
									Messages.AbstractParser_WrongStringConversionMessage,
									valueType.getName()));
						}
				} else
					newValue = new InvalidValue(NLS.bind(
							Messages.AbstractParser_UnexpectedValueTypeMessage,
							valueType.getName()));

			else if (featureType instanceof EEnum) {

				if (newValue instanceof String) {
					// The lookup uses the literal string, not the literal's name, and the match is
					// exact.
					EEnumLiteral el = ((EEnum)featureType).getEEnumLiteralByLiteral((String)newValue);
					if (el == null)
						newValue = new InvalidValue(NLS.bind(
								Messages.AbstractParser_UnknownLiteralMessage, newValue));
					else
						newValue = el.getInstance();
				} else
					newValue = new InvalidValue(NLS.bind(
							Messages.AbstractParser_UnexpectedValueTypeMessage,
							String.class.getName()));
			}
		}

		return newValue;
	}
	
	/**
	 * This is a marker type for rejected values. Callers test for it with instanceof, and toString
	 * supplies the user-facing message.
	 */
	protected class InvalidValue {

		private String description;
		
		public InvalidValue(String description) {
			super();
			this.description = description;
		}
		
		@Override
		public String toString() {
			return description;
		}
		
	}

}
