/*
 * Answers GMF parser requests for ER diagram labels by looking up the view type in the request's
 * hint in one fixed table of shared parser instances. The provider claims an operation only when
 * that lookup finds a parser, so hints of other types are left to other providers.
 */
package com.ibm.datatools.diagram.internal.er.providers;

import com.ibm.datatools.diagram.internal.er.parsers.ChildRoleNameParser;
import com.ibm.datatools.diagram.internal.er.parsers.ColumnParser;
import com.ibm.datatools.diagram.internal.er.parsers.ERShapeNameParser;
import com.ibm.datatools.diagram.internal.er.parsers.IndexParser;
import com.ibm.datatools.diagram.internal.er.parsers.NameParser;
import com.ibm.datatools.diagram.internal.er.parsers.ParentRoleNameParser;
import com.ibm.datatools.diagram.internal.er.parsers.TriggerParser;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.gmf.runtime.common.ui.services.parser.GetParserOperation;
import org.eclipse.gmf.runtime.common.ui.services.parser.IParser;
import org.eclipse.gmf.runtime.common.ui.services.parser.IParserProvider;

/**
 * The parsers of the labels of ER diagrams, by the type of the label's view: table and view names,
 * columns and keys, indexes, triggers, relationship names and role names, diagram names.
 */
public class ERParserProvider extends AbstractProvider implements IParserProvider {

	/**
	 * Filled once in the static block and only read after that; keys are the view type strings
	 * that the label views carry.
	 */
	private static final Map PARSERS = new HashMap();

	static {
		PARSERS.put("TableName", ERShapeNameParser.INSTANCE); //$NON-NLS-1$
		PARSERS.put("Column", ColumnParser.INSTANCE); //$NON-NLS-1$
		// Keys are shown and edited like columns, by the same parser.
		PARSERS.put("Key", ColumnParser.INSTANCE); //$NON-NLS-1$
		PARSERS.put("Index", IndexParser.INSTANCE); //$NON-NLS-1$
		PARSERS.put("Trigger", TriggerParser.INSTANCE); //$NON-NLS-1$
		PARSERS.put("ChildRoleName", ChildRoleNameParser.INSTANCE); //$NON-NLS-1$
		PARSERS.put("ParentRoleName", ParentRoleNameParser.INSTANCE); //$NON-NLS-1$
		PARSERS.put("FKRelationshipName", NameParser.INSTANCE); //$NON-NLS-1$
		// The referential integrity label shares the plain name parser with the relationship name
		// and the diagram name.
		PARSERS.put("ChildRiName", NameParser.INSTANCE); //$NON-NLS-1$
		PARSERS.put("ie.diagram.name", NameParser.INSTANCE); //$NON-NLS-1$
	}

	public IParser getParser(IAdaptable hint) {
		// A hint that does not adapt to a String, or a type missing from the table, gives null.
		String type = (String) hint.getAdapter(String.class);
		return type == null ? null : (IParser) PARSERS.get(type);
	}

	public boolean provides(IOperation operation) {
		return operation instanceof GetParserOperation && getParser(((GetParserOperation) operation).getHint()) != null;
	}
}
