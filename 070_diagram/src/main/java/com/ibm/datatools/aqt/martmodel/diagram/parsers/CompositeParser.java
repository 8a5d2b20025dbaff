package com.ibm.datatools.aqt.martmodel.diagram.parsers;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.common.ui.services.parser.IParser;
import org.eclipse.gmf.runtime.common.ui.services.parser.IParserEditStatus;
import org.eclipse.jface.text.contentassist.IContentAssistProcessor;

/**
 * Handy {@link IParser parser} composite which dispatches method invocations to an element reader
 * or writer, as appropriate.
 *
 */
public class CompositeParser implements IParser {

	/**
	 * The reader handles display and event filtering; the writer handles validation, parsing and
	 * completion. Neither is null-checked, so a null one fails on its first delegated call.
	 */
	private final IParser reader;
	private final IParser writer;

	/**
	 * Creates a handy {@link IParser parser} composite which dispatches method invocations to an
	 * element reader or writer, as appropriate.
	 * 
	 * @param reader an element reader
	 * @param writer an element writer
	 */
	public CompositeParser(IParser reader, IParser writer) {
		super();
		this.reader = reader;
		this.writer = writer;
	}

	/**
	 * Delegates behavior directly to the element reader.
	 */
	@Override
	public boolean isAffectingEvent(Object event, int type) {
		return reader.isAffectingEvent(event, type);
	}

	/**
	 * Delegates behavior directly to the element reader.
	 */
	@Override
	public String getPrintString(IAdaptable element, int flags) {
		return reader.getPrintString(element, flags);
	}

	/**
	 * Delegates behavior directly to the element reader.
	 */
	@Override
	public String getEditString(IAdaptable element, int flags) {
		return reader.getEditString(element, flags);
	}

	/**
	 * Delegates behavior directly to the element writer.
	 */
	@Override
	public IParserEditStatus isValidEditString(IAdaptable element, String editString) {
		return writer.isValidEditString(element, editString);
	}

	/**
	 * Delegates behavior directly to the element writer.
	 */
	@Override
	public ICommand getParseCommand(IAdaptable element, String editString, int flags) {
		return writer.getParseCommand(element, editString, flags);
	}

	/**
	 * Delegates behavior directly to the element writer.
	 */
	@Override
	public IContentAssistProcessor getCompletionProcessor(IAdaptable element) {
		// Completion comes from the writer, because it assists in typing edit strings that the
		// writer parses.
		return writer.getCompletionProcessor(element);
	}

}
