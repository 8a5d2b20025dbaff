package com.ibm.datatools.aqt.martmodel.diagram.providers;

import com.ibm.datatools.aqt.martmodel.MartPackage;
import com.ibm.datatools.aqt.martmodel.diagram.parsers.MessageFormatParser;
import com.ibm.datatools.aqt.martmodel.diagram.part.MartVisualIDRegistry;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.gmf.runtime.common.ui.services.parser.GetParserOperation;
import org.eclipse.gmf.runtime.common.ui.services.parser.IParser;
import org.eclipse.gmf.runtime.common.ui.services.parser.IParserProvider;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;
import org.eclipse.gmf.runtime.emf.ui.services.parser.ParserHintAdapter;
import org.eclipse.gmf.runtime.notation.View;

/**
 * @generated
 */
public class MartParserProvider extends AbstractProvider implements
		IParserProvider {

	/**
	 * @generated
	 */
	private IParser tableName_4001Parser;

	/**
	 * @generated
	 */
	private IParser getTableName_4001Parser() {
		if (tableName_4001Parser == null) {
			tableName_4001Parser = createTableName_4001Parser();
		}
		return tableName_4001Parser;
	}

	/**
	 * @generated NOT
	 */
	protected IParser createTableName_4001Parser() {
		EAttribute[] features = new EAttribute[] {
				MartPackage.eINSTANCE.getTable_Name(), };
		MessageFormatParser parser = new MessageFormatParser(features);
		return parser;
	}

	/**
	 * @generated
	 */
	private IParser nonPKColumn_2001Parser;

	/**
	 * @generated
	 */
	private IParser getNonPKColumn_2001Parser() {
		if (nonPKColumn_2001Parser == null) {
			nonPKColumn_2001Parser = createNonPKColumn_2001Parser();
		}
		return nonPKColumn_2001Parser;
	}

	/**
	 * @generated NOT
	 */
	protected IParser createNonPKColumn_2001Parser() {
		EAttribute[] features = new EAttribute[] {
				MartPackage.eINSTANCE.getColumn_Name(), };
		MessageFormatParser parser = new MessageFormatParser(features);
		return parser;
	}

	/**
	 * @generated
	 */
	private IParser pKColumn_2002Parser;

	/**
	 * @generated
	 */
	private IParser getPKColumn_2002Parser() {
		if (pKColumn_2002Parser == null) {
			pKColumn_2002Parser = createPKColumn_2002Parser();
		}
		return pKColumn_2002Parser;
	}

	/**
	 * 
	 * @generated NOT
	 */
	protected IParser createPKColumn_2002Parser() {
		EAttribute[] features = new EAttribute[] {
				MartPackage.eINSTANCE.getColumn_Name(), };
		MessageFormatParser parser = new MessageFormatParser(features);
		return parser;
	}

	/**
	 * @generated
	 */
	private IParser fKColumn_2003Parser;

	/**
	 * @generated
	 */
	private IParser getFKColumn_2003Parser() {
		if (fKColumn_2003Parser == null) {
			fKColumn_2003Parser = createFKColumn_2003Parser();
		}
		return fKColumn_2003Parser;
	}

	/**
	 * @generated NOT
	 */
	protected IParser createFKColumn_2003Parser() {
		EAttribute[] features = new EAttribute[] {
				MartPackage.eINSTANCE.getColumn_Name(), };
		MessageFormatParser parser = new MessageFormatParser(features);
		return parser;
	}

	/**
	 * @generated
	 */
	protected IParser getParser(int visualID) {
		switch (visualID) {
		case 2001:
			return getNonPKColumn_2001Parser();
		case 2002:
			return getPKColumn_2002Parser();
		case 2003:
			return getFKColumn_2003Parser();
		case 4001:
			return getTableName_4001Parser();
		}
		return null;
	}

	/**
	 * @generated
	 */
	public IParser getParser(IAdaptable hint) {
		String vid = (String) hint.getAdapter(String.class);
		if (vid != null) {
			return getParser(MartVisualIDRegistry.getVisualID(vid));
		}
		View view = (View) hint.getAdapter(View.class);
		if (view != null) {
			return getParser(MartVisualIDRegistry.getVisualID(view));
		}
		return null;
	}

	/**
	 * @generated
	 */
	public boolean provides(IOperation operation) {
		if (operation instanceof GetParserOperation) {
			IAdaptable hint = ((GetParserOperation) operation).getHint();
			if (MartElementTypes.getElement(hint) == null) {
				return false;
			}
			return getParser(hint) != null;
		}
		return false;
	}

	/**
	 * @generated
	 */
	public static class HintAdapter extends ParserHintAdapter {

		/**
		 * @generated
		 */
		private final IElementType elementType;

		/**
		 * @generated
		 */
		public HintAdapter(IElementType type, EObject element, String parserHint) {
			super(element, parserHint);
			assert type != null;
			elementType = type;
		}

		/**
		 * @generated
		 */
		public Object getAdapter(Class adapter) {
			if (IElementType.class.equals(adapter)) {
				return elementType;
			}
			return super.getAdapter(adapter);
		}
	}

}
