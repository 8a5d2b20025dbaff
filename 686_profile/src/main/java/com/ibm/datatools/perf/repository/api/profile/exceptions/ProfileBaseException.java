package com.ibm.datatools.perf.repository.api.profile.exceptions;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * The base of the performance repository's exceptions: a message ID with its arguments, whose text comes from the
 * translation bundle that the exception class names (the ID and its arguments when the bundle has no text for it).
 */
public class ProfileBaseException extends Exception
{
	private static final long serialVersionUID = 1L;

	private final String bundleId;
	private final String messageId;
	private final Object[] arguments;
	private final ExceptionType exceptionType;

	/**
	 * Wraps an exception: the same message ID, arguments and type.
	 */
	public ProfileBaseException(ProfileBaseException exception)
	{
		super(exception);
		this.bundleId = exception.bundleId;
		this.messageId = exception.messageId;
		this.arguments = exception.arguments;
		this.exceptionType = exception.exceptionType;
	}

	public ProfileBaseException(String bundleId, String messageId, Object[] arguments, ExceptionType exceptionType)
	{
		this(bundleId, messageId, arguments, exceptionType, null);
	}

	public ProfileBaseException(String bundleId, String messageId, Object[] arguments, ExceptionType exceptionType, Throwable cause)
	{
		super(cause);
		this.bundleId = bundleId;
		this.messageId = messageId;
		this.arguments = arguments == null ? new Object[0] : arguments;
		this.exceptionType = exceptionType;
	}

	/**
	 * The base name of the resource bundle that holds the texts of this exception's message IDs.
	 */
	protected String getTranslationResourceBundleName()
	{
		return ProfileBaseException.class.getPackage().getName() + ".messages"; //$NON-NLS-1$
	}

	public String getBundleId()
	{
		return this.bundleId;
	}

	public String getMessageId()
	{
		return this.messageId;
	}

	public ExceptionType getExceptionType()
	{
		return this.exceptionType;
	}

	@Override
	public String getMessage()
	{
		return getLocalizedMessage();
	}

	/**
	 * "ID text", the text in the default locale with the arguments filled in.
	 */
	@Override
	public String getLocalizedMessage()
	{
		if (this.messageId == null)
		{
			return super.getMessage();
		}
		return (this.messageId + " " + getTranslatedMessage(Locale.getDefault())).trim(); //$NON-NLS-1$
	}

	/**
	 * The text of the message ID in the locale given with the arguments filled in; the arguments alone where the
	 * bundle has no text for it.
	 */
	public String getTranslatedMessage(Locale locale)
	{
		String text = text(this.messageId, locale);
		if (text != null)
		{
			return text;
		}
		StringBuilder buffer = new StringBuilder();
		for (Object argument : this.arguments)
		{
			buffer.append(buffer.length() == 0 ? "" : ", ").append(argument); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return buffer.toString();
	}

	/**
	 * What the user can do about it: the text of the message ID's user response (key "ID_USER_RESPONSE") in the locale
	 * given, empty where the bundle has none.
	 */
	public String getTranslatedUserResponseMessage(Locale locale)
	{
		String text = this.messageId == null ? null : text(this.messageId + "_USER_RESPONSE", locale); //$NON-NLS-1$
		return text == null ? "" : text; //$NON-NLS-1$
	}

	private String text(String key, Locale locale)
	{
		if (key == null)
		{
			return null;
		}
		try
		{
			ResourceBundle bundle = ResourceBundle.getBundle(getTranslationResourceBundleName(), locale, getClass().getClassLoader());
			return MessageFormat.format(bundle.getString(key), this.arguments);
		}
		catch (MissingResourceException e)
		{
			return null;
		}
	}
}
