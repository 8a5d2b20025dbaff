// Stand-in for org.eclipse.gmf.runtime.common.ui.services.parser.IParserProvider of the graphical modelling
// runtime (not served): a provider of the parser for an element (given by a hint).
package org.eclipse.gmf.runtime.common.ui.services.parser;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.gmf.runtime.common.core.service.IProvider;

public interface IParserProvider extends IProvider {

	IParser getParser(IAdaptable hint);
}
