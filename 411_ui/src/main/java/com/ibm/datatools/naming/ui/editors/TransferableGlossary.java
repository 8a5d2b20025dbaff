package com.ibm.datatools.naming.ui.editors;

import com.ibm.db.models.naming.Glossary;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EAnnotation;

/**
 * TransferableGlossary instances are used to copy (and paste) Glossary attributes. 
 * 
 */
public class TransferableGlossary implements IGlossaryTableItemData {

	public static final String DEFAULT_VALUE = "";
	private final static char DELIMITER = '\t';
	private String _sName;
	private String _sAnnotationAbstract;
	
	/**
	 * Creates a new TransferableGlossary instance with null attributes.
	 */
	public TransferableGlossary(){
		
	}
	
	/**
	 * Creates a new TransferableGlossary instance from the given Glossary instance.
	 */
	public TransferableGlossary(Glossary glossary) {
		_sName = glossary.getName();
		_sAnnotationAbstract = TransferableGlossary.getAbstractColumnText(glossary);
	}

	
	/**
	 * Creates a new TransferableGlossary instance from the given tab-delimited String. 
	 */
	public TransferableGlossary(String glossaryAsString) {

		// Null or empty input leaves both fields null; getAnnotationAbstract then returns
		// DEFAULT_VALUE, and getName returns null.
		if (glossaryAsString == null || glossaryAsString.length() == 0) {
			return;
		}

		// Trimming happens after the split, so surrounding whitespace and line breaks are dropped
		// from both the name and the abstract.
		int i;
		// Only the first tab splits the text; everything after it, further tabs included, becomes
		// the abstract. "A\tB\tC" gives the name "A" and the abstract "B\tC".
		if ((i = glossaryAsString.indexOf(DELIMITER)) >= 0) {
			_sName = glossaryAsString.substring(0, i).trim();
			glossaryAsString = glossaryAsString.substring(glossaryAsString
					.indexOf(DELIMITER) + 1);
		} else if (glossaryAsString.trim().length() > 0) {
			_sName = glossaryAsString.trim();
			glossaryAsString = DEFAULT_VALUE;
		} else {
			_sName = DEFAULT_VALUE;
		}

		_sAnnotationAbstract = glossaryAsString.trim();
	}

	
	
	/**
	 * Return the name of the glossary
	 */
	public String getName() {
		return _sName;
	}

		/**
	 * Return the abstract of the Glossary.
	 */
	public String getAnnotationAbstract() {
		if (_sAnnotationAbstract == null) {
			return DEFAULT_VALUE;
		}
		return _sAnnotationAbstract;
	}
	/**
	 * Set the name of the Glossary
	 */
	public void setName(String sName) {
		_sName = sName;
	}

	/**
	 * Set the abstract of the Glossary.
	 */
	public void setAnnotationAbstract(String sAnnotation) {
		_sAnnotationAbstract = sAnnotation;
	}

	/**
	 * Return the abstract annotation text of the given object.
	 */
	public static String getAbstractColumnText(Object object) {

		if ( object == null || !(object instanceof SQLObject))
			return DEFAULT_VALUE;
		
		SQLObject sqlObject = (SQLObject) object;
		EAnnotation ea = sqlObject
				.getEAnnotation("com.ibm.datatools.mdsi.resource");
		if (ea == null) {

			return DEFAULT_VALUE;
		}

			String sWord = (String) ea.getDetails().get("abstract");

			// The abstract is trimmed, and a missing annotation or missing "abstract" entry both
			// give DEFAULT_VALUE, never null.
			if (sWord != null) {
				return sWord.trim();
			} else {
				return DEFAULT_VALUE;
			}
}
}
