/*
 * Offers the shared SQLModelParser to GMF parser requests. getParser returns the same parser for
 * any hint, so the choice of which diagram elements it serves is made in provides.
 */
package com.ibm.datatools.viz.sqlmodel.internal.providers;

import com.ibm.datatools.viz.sqlmodel.internal.adapters.ColumnAdapter;
import com.ibm.datatools.viz.sqlmodel.internal.adapters.TableAdapter;
import com.ibm.datatools.viz.sqlmodel.internal.parsers.SQLModelParser;
import com.ibm.xtools.mmi.core.ITarget;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.gmf.runtime.common.ui.services.parser.GetParserOperation;
import org.eclipse.gmf.runtime.common.ui.services.parser.IParser;
import org.eclipse.gmf.runtime.common.ui.services.parser.IParserProvider;

public class SQLModelParserProvider extends AbstractProvider implements IParserProvider {

	@Override
	public IParser getParser(IAdaptable hint) {
			return SQLModelParser.INSTANCE;
	}

	@Override
	public boolean provides(IOperation operation) {
		if (operation instanceof GetParserOperation) {
			IAdaptable hint = ((GetParserOperation)operation).getHint();
			// A "Name" hint is served only for elements backed by a TableAdapter. Any other or
			// missing hint string is served only for elements backed by a ColumnAdapter, and
			// elements that are not targets are refused.
			String name = (String) hint.getAdapter(String.class);
			EObject vizElement = (EObject) hint.getAdapter(EObject.class);
			if(vizElement instanceof ITarget
					&& name != null && name.equals("Name")) {
				return ((ITarget) vizElement).getTargetSynchronizer() instanceof TableAdapter;
			}
			else if (vizElement instanceof ITarget) {
				return ((ITarget) vizElement).getTargetSynchronizer() instanceof ColumnAdapter;
			}
		}
		return false;
	}

}
