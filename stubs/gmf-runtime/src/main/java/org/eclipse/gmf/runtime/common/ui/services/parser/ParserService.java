// Stand-in for org.eclipse.gmf.runtime.common.ui.services.parser.ParserService of the graphical modelling
// runtime (not served): the parser of an element, from the parser providers declared at the extension point
// org.eclipse.gmf.runtime.parserProviders of this stand-in.
package org.eclipse.gmf.runtime.common.ui.services.parser;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.gmf.runtime.common.core.service.Service;

public class ParserService extends Service {

	private static ParserService instance;

	protected ParserService() {
		super("org.eclipse.gmf.runtime.parserProviders"); //$NON-NLS-1$
	}

	public static synchronized ParserService getInstance() {
		if (instance == null) {
			instance = new ParserService();
		}
		return instance;
	}

	/** The parser of the hint's element; null when no provider has one. */
	public IParser getParser(IAdaptable hint) {
		return (IParser) executeUnique(new GetParserOperation(hint));
	}
}
