package com.ibm.datatools.naming.ui.util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

import com.ibm.db.models.naming.Glossary;
import com.ibm.db.models.naming.NamingStandard;
import com.ibm.db.models.naming.SynonymGroup;
import com.ibm.db.models.naming.Word;

/**
 * Walks the naming model for the editor, its actions and commands: the parent of a glossary or a
 * word, the naming standard above it, every glossary and word of a standard, and the abstract
 * annotation the editor shows for a word.
 */
public final class ModelHelper {

	/** Source of the annotation whose "abstract" entry the glossary editor shows and edits. */
	public static final String ANNOTATION_SOURCE = "com.ibm.datatools.mdsi.resource"; //$NON-NLS-1$
	public static final String ANNOTATION_ABSTRACT = "abstract"; //$NON-NLS-1$

	private ModelHelper() {
	}

	/** The super glossary of a sub-glossary, else the naming standard holding it (or null). */
	public static Object getParent(Glossary glossary) {
		if (glossary.getSuperGlossary() != null) {
			return glossary.getSuperGlossary();
		}
		return glossary.getNamingStandard();
	}

	/** The glossary holding the word. */
	public static Object getParent(Word word) {
		return word.getGlossary();
	}

	public static String getParentName(Glossary glossary) {
		return nameOf(getParent(glossary));
	}

	public static String getParentName(Word word) {
		return nameOf(getParent(word));
	}

	private static String nameOf(Object parent) {
		if (parent instanceof Glossary) {
			return ((Glossary) parent).getName();
		}
		if (parent instanceof NamingStandard) {
			return ((NamingStandard) parent).getName();
		}
		return ""; //$NON-NLS-1$
	}

	public static Resource getModelResource(EObject object) {
		return object == null ? null : object.eResource();
	}

	/** The naming standard above a glossary or word (through its super glossaries), or null. */
	public static NamingStandard getNamingStandard(Object object) {
		Object current = object;
		while (current != null) {
			if (current instanceof NamingStandard) {
				return (NamingStandard) current;
			} else if (current instanceof Glossary) {
				current = getParent((Glossary) current);
			} else if (current instanceof Word) {
				current = getParent((Word) current);
			} else {
				return null;
			}
		}
		return null;
	}

	/** Every glossary of the standard, sub-glossaries included, parents before their children. */
	public static List getAllGlossaries(NamingStandard namingStandard) {
		List result = new ArrayList();
		if (namingStandard != null) {
			addGlossaries(namingStandard.getGlossaries(), result);
		}
		return result;
	}

	private static void addGlossaries(List glossaries, List result) {
		for (Iterator it = glossaries.iterator(); it.hasNext();) {
			Glossary glossary = (Glossary) it.next();
			result.add(glossary);
			addGlossaries(glossary.getSubGlossaries(), result);
		}
	}

	/** Every word of every glossary of the standard. */
	public static List getAllWords(NamingStandard namingStandard) {
		List result = new ArrayList();
		for (Iterator it = getAllGlossaries(namingStandard).iterator(); it.hasNext();) {
			result.addAll(((Glossary) it.next()).getWords());
		}
		return result;
	}

	/** The synonym groups held at the top of the resource. */
	public static List getAllSynonymsGroups(Resource resource) {
		List result = new ArrayList();
		if (resource != null) {
			for (Iterator it = resource.getContents().iterator(); it.hasNext();) {
				Object content = it.next();
				if (content instanceof SynonymGroup) {
					result.add(content);
				}
			}
		}
		return result;
	}

	/** Sets the word's abstract (the "abstract" entry of its annotation), making the annotation if it has none. */
	public static void createWordAbstractAnnotation(Word word, String text) {
		EAnnotation annotation = word.getEAnnotation(ANNOTATION_SOURCE);
		if (annotation == null) {
			annotation = word.addEAnnotation(ANNOTATION_SOURCE);
		}
		annotation.getDetails().put(ANNOTATION_ABSTRACT, text);
	}
}
