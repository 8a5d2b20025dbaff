/*
 * Copies every loaded naming-model resource into the target resource, then normalizes it: a naming
 * standard is placed first in the contents, null word strings become empty, and glossaries are
 * optionally flattened into the first glossary and multiword names split into new words.
 * Descriptions may be prefixed with notes about the glossary, category or synonyms of each word.
 * Settings come from the NDMtoNDMOptions stored by Transformer. A WordMap built per glossary
 * records the names already present, case-insensitively if requested, so flattening and splitting
 * add no second word of the same name to that glossary.
 */
package com.ibm.datatools.mdsi.modeltransform;

import com.ibm.db.models.naming.ClassType;
import com.ibm.db.models.naming.Glossary;
import com.ibm.db.models.naming.NamingModelFactory;
import com.ibm.db.models.naming.NamingModelPackage;
import com.ibm.db.models.naming.NamingStandard;
import com.ibm.db.models.naming.SynonymGroup;
import com.ibm.db.models.naming.Word;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * The class implementing the NDMtoNDMOptions processing and implementing the
 * Eclipse ApplicationRunnable interface.
 */
public class NDMtoNDM extends Transformer {

	/**
	 * Both constructors and run(Object) store an NDMtoNDMOptions, so the cast holds; the
	 * no-argument constructor leaves it null until run(Object) fills it.
	 */
	protected NDMtoNDMOptions getNDMtoNDMOptions() {
		return (NDMtoNDMOptions) options;
	}

	/**
	 * Built once on first use from the options, upper-cased so matching ignores case; terms added
	 * to the options afterwards are not seen.
	 */
	protected Set excludedWords = null;

	protected Set getExcludedWords() {
		if (excludedWords == null) {
			excludedWords = new HashSet();
			Iterator iterator = getNDMtoNDMOptions().getExcludedTerms()
					.iterator();
			while (iterator.hasNext()) {
				excludedWords.add(((String) iterator.next()).toUpperCase());
			}
		}
		return excludedWords;
	}

	public NDMtoNDM(NDMtoNDMOptions options) {
		super(options);
	}

	public NDMtoNDM() {
		super();
	}

	/**
	 * Platform entry point: arg is expected to be the String[] of application arguments, which are
	 * parsed before the shared load-process-save workflow runs.
	 */
	public Object run(Object arg) throws Exception {
		options = new NDMtoNDMOptions((String[]) arg);
		return run();
	}

	public static void main(String[] args) {
		NDMtoNDMOptions options = new NDMtoNDMOptions(args);
		(new NDMtoNDM(options)).run();
	}

	protected void process(ResourceSet resourceSet, Resource targetResource) {
		// The copier maps each original object to its copy, so copyReferences, called once after
		// every resource is copied, can point references (including those across resources) at the
		// copies.
		EcoreUtil.Copier copier = new EcoreUtil.Copier();
		Iterator iterator = resourceSet.getResources().iterator();
		Collection objects = new ArrayList();
		while (iterator.hasNext()) {
			Resource sourceResource = (Resource) iterator.next();
			objects.addAll(copier.copyAll(sourceResource.getContents()));
		}
		copier.copyReferences();
		targetResource.getContents().addAll(objects);

		NamingStandard masterNamingStandard = null;
		Glossary masterGlossary = null;
		List list = new ArrayList();

		List contents = targetResource.getContents();
		// The first naming standard among the top-level contents becomes the master.
		masterNamingStandard = (NamingStandard) EcoreUtil.getObjectByType(
				contents, NamingModelPackage.eINSTANCE.getNamingStandard());
		NamingStandard newNamingStandard = null;
		// Without one, a standard named after the output file is created at index 0; for
		// "out/model.ndm" the last segment is "model.ndm", the extension "ndm", and substring(0, 9
		// - 3 - 1) gives "model".
		if (masterNamingStandard == null) {
			masterNamingStandard = NamingModelFactory.eINSTANCE
					.createNamingStandard();
			targetResource.getContents().add(0, masterNamingStandard);

			// set the new naming standard name from the file name
			String fileName = targetResource.getURI().lastSegment();
			String extension = targetResource.getURI().fileExtension();
			if (extension != null && extension.length() > 0) {
				fileName = fileName.substring(0, fileName.length()
						- extension.length() - 1);
			}
			masterNamingStandard.setName(fileName);
			// Only a freshly created standard collects the glossaries below; an existing standard
			// keeps its own glossary list.
			newNamingStandard = masterNamingStandard;
		} else if (contents.indexOf(masterNamingStandard) != 0) {
			contents.remove(masterNamingStandard);
			contents.add(0, masterNamingStandard);
		}
		// Top-level glossaries in content order; the first becomes the master glossary and the
		// rest are queued in list.
		Iterator glossaryIterator = EcoreUtil
				.getObjectsByType(contents,
						NamingModelPackage.eINSTANCE.getGlossary()).iterator();
		while (glossaryIterator.hasNext()) {
			Glossary glossary = (Glossary) glossaryIterator.next();
			if (newNamingStandard != null) {
				newNamingStandard.getGlossaries().add(glossary);
			}
			Iterator wordIterator = glossary.getWords().iterator();
			while (wordIterator.hasNext()) {
				Word word = (Word) wordIterator.next();
				// Annotates before the null defaults are filled; the helper treats a null
				// description as empty.
				addGlossaryToDescription(word, glossary);
				if (word.getDescription() == null) {
					word.setDescription("");
				}
				if (word.getAbbreviation() == null) {
					word.setAbbreviation("");
				}
				if (word.getAlternateAbbreviation() == null) {
					word.setAlternateAbbreviation("");
				}
			}
			// A fresh map per glossary, so duplicates are detected only within one glossary.
			WordMap wordMap = new WordMap(this, getNDMtoNDMOptions()
					.isIgnoreCase());
			mapWords(wordMap, glossary.getWords());
			if (getNDMtoNDMOptions().isFlattenGlossaries()) {
				// Sub-glossary words not already named in this glossary come back as additionals;
				// the sub-glossaries are then detached and the additionals become direct words.
				Collection additionals = flattenSubglossaries(wordMap, glossary
						.getSubGlossaries());
				glossary.getSubGlossaries().clear();
				mapWords(wordMap, additionals);
				glossary.getWords().addAll(additionals);
			}
			// Splitting runs over the words present now, including flattened ones; the words it
			// creates are added afterwards and are not split again.
			if (getNDMtoNDMOptions().isSplitTerms()) {
				Collection additionals = splitTerms(wordMap, glossary
						.getWords());
				glossary.getWords().addAll(additionals);
			}
			if (masterGlossary == null) {
				masterGlossary = glossary;
			} else {
				list.add(glossary);
			}
		}
		// Each further glossary is dropped from the contents and the master standard, and its name
		// becomes a category word in the master glossary followed by its words; no WordMap check
		// applies here, so equal names from different glossaries both remain.
		if (getNDMtoNDMOptions().isFlattenGlossaries()) {
			Iterator iterator2 = list.iterator();
			while (iterator2.hasNext()) {
				Glossary glossary = (Glossary) iterator2.next();
				contents.remove(glossary);
				masterNamingStandard.getGlossaries().remove(glossary);
				masterGlossary.getWords().add(glossaryToWord(glossary));
				masterGlossary.getWords().addAll(glossary.getWords());
			}
			// Loose words at the top level of the contents are also moved into the master
			// glossary; without any glossary they stay at the top level.
			Iterator wordIterator = EcoreUtil.getObjectsByType(contents,
					NamingModelPackage.eINSTANCE.getWord()).iterator();
			while (masterGlossary != null && wordIterator.hasNext()) {
				Word word = (Word) wordIterator.next();
				masterGlossary.getWords().add(word);
			}
		}
		// Synonym notes are added last, after all words have reached their final glossary.
		Iterator synonymIterator = EcoreUtil
				.getObjectsByType(contents,
						NamingModelPackage.eINSTANCE.getSynonymGroup())
				.iterator();
		while (synonymIterator.hasNext()) {
			SynonymGroup synonymGroup = (SynonymGroup) synonymIterator.next();
			addSynonymsToDescription(synonymGroup);
		}
	}

	/**
	 * The glossary becomes a word of the same name with empty strings, classified PRIME_LITERAL
	 * and not a modifier, carrying the category note when descriptions are updated.
	 */
	protected Word glossaryToWord(Glossary glossary) {
		Word word = NamingModelFactory.eINSTANCE.createWord();
		word.setName(glossary.getName());
		word.setDescription("");
		word.setAbbreviation("");
		word.setAlternateAbbreviation("");
		addCategoryFlagToDescription(word);
		word.setClassification(ClassType.PRIME_LITERAL);
		word.setModifier(false);
		return word;
	}

	/**
	 * Only Word instances are keyed, by name; a later word of the same name replaces the earlier
	 * entry.
	 */
	protected void mapWords(Map wordMap, Collection words) {
		Iterator iterator = EcoreUtil.getObjectsByType(words,
				NamingModelPackage.eINSTANCE.getWord()).iterator();
		while (iterator.hasNext()) {
			Word word = (Word) iterator.next();
			wordMap.put(word.getName(), word);
		}
	}

	/**
	 * Depth-first over sub-glossaries: a sub-glossary adds a category word for its name, then its
	 * words, each only if the name is not yet mapped. Each word is mapped as soon as it is added,
	 * so the first occurrence wins. A skipped duplicate is still annotated but then lost when the
	 * sub-glossary's word list is cleared. Nested sub-glossaries are flattened into the same
	 * result.
	 */
	protected Collection flattenSubglossaries(Map wordMap, Collection subglossaries) {
		Collection result = new ArrayList();
		Iterator iterator = EcoreUtil.getObjectsByType(subglossaries,
				NamingModelPackage.eINSTANCE.getGlossary()).iterator();
		while (iterator.hasNext()) {
			Glossary glossary = (Glossary) iterator.next();
			String glossaryName = glossary.getName();
			if (!wordMap.containsKey(glossaryName)) {
				Word gloassryWord = glossaryToWord(glossary);
				result.add(gloassryWord);
				wordMap.put(glossaryName, gloassryWord);
			}
			Iterator wordIterator = glossary.getWords().iterator();
			while (wordIterator.hasNext()) {
				Word word = (Word) wordIterator.next();
				String wordName = word.getName();
				if (!wordMap.containsKey(wordName)) {
					result.add(word);
					wordMap.put(wordName, word);
				}
				addGlossaryToDescription(word, glossary);
			}
			glossary.getWords().clear();
			Collection subResult = flattenSubglossaries(wordMap, glossary.getSubGlossaries());
			result.addAll(subResult);
		}
		return result;
	}

	/**
	 * Prefixes open paren, category text and close paren; a non-empty existing description follows
	 * after the separator and a space.
	 */
	private void addCategoryFlagToDescription(Word word) {
		if (!getNDMtoNDMOptions().isUpdateDescription()) {
			return;
		}
		String description = (word.getDescription() == null ? "" : word
				.getDescription());
		if (description.length() > 0) {
			description = ModeltransformPlugin
					.getResourceString("_xform_description_separator")
					+ " " + description;
		}
		word.setDescription(ModeltransformPlugin
				.getResourceString("_xform_description_open_paren")
				+ ModeltransformPlugin
						.getResourceString("_xform_description_category")
				+ ModeltransformPlugin
						.getResourceString("_xform_description_close_paren")
				+ description);
	}

	/**
	 * Names the source glossary, as open paren, from-category text, quoted name, close paren,
	 * before the existing description. Nothing happens for an unnamed glossary or when the
	 * description already starts with the from-category prefix, so a word keeps only its first
	 * glossary note.
	 */
	private void addGlossaryToDescription(Word word, Glossary glossary) {
		if (!getNDMtoNDMOptions().isUpdateDescription()) {
			return;
		}
		if (glossary.getName() == null || glossary.getName().length() <= 0) {
			return;
		}
		String description = (word.getDescription() == null ? "" : word
				.getDescription());
		if (description
				.startsWith(ModeltransformPlugin
						.getResourceString("_xform_description_open_paren")
						+ ModeltransformPlugin
								.getResourceString("_xform_description_from_category")))
			return;
		if (description.length() > 0) {
			description = ModeltransformPlugin
					.getResourceString("_xform_description_separator")
					+ " " + description;
		}
		word.setDescription(ModeltransformPlugin
				.getResourceString("_xform_description_open_paren")
				+ ModeltransformPlugin
						.getResourceString("_xform_description_from_category")
				+ " \""
				+ glossary.getName()
				+ "\""
				+ ModeltransformPlugin
						.getResourceString("_xform_description_close_paren")
				+ description);
	}

	/**
	 * With a preferred word, every other member gets a "synonym for" note naming it and the
	 * preferred word is left as is. Without one, each member of a group of two or more gets a list
	 * of all the other members, e.g. A, B, C gives A the list "B", "C" and B the list "A", "C". A
	 * group of one word without a preferred word is unchanged. No existing note is checked, so a
	 * word in several groups gets one note per group.
	 */
	private void addSynonymsToDescription(SynonymGroup synonymGroup) {
		if (!getNDMtoNDMOptions().isUpdateDescription()) {
			return;
		}
		Word preferred = synonymGroup.getPreferred();
		if (preferred != null) {
			Iterator wordIterator = synonymGroup.getWords().iterator();
			while (wordIterator.hasNext()) {
				Word word = (Word) wordIterator.next();
				if (!word.equals(preferred)) {
					String description = (word.getDescription() == null ? ""
							: word.getDescription());
					if (description.length() > 0) {
						description = ModeltransformPlugin
								.getResourceString("_xform_description_separator")
								+ " " + description;
					}
					word
							.setDescription(ModeltransformPlugin
									.getResourceString("_xform_description_open_paren")
									+ ModeltransformPlugin
											.getResourceString("_xform_description_synonym_for")
									+ " \""
									+ preferred.getName()
									+ "\""
									+ ModeltransformPlugin
											.getResourceString("_xform_description_close_paren")
									+ description);
				}
			}
		} else if (synonymGroup.getWords().size() > 1) {
			Iterator wordIterator = synonymGroup.getWords().iterator();
			int count = synonymGroup.getWords().size();
			// Copied into an array so the pairwise loop below can skip the word's own index.
			Word[] words = new Word[count];
			int index = 0;
			while (wordIterator.hasNext()) {
				words[index++] = (Word) wordIterator.next();
			}
			for (index = 0; index < count; index++) {
				String synonyms = "";
				for (int j = 0; j < count; j++) {
					if (j != index) {
						if (synonyms.length() != 0) {
							synonyms += ", ";
						}
						synonyms += "\"" + words[j].getName() + "\"";
					}
				}
				Word word = words[index];
				String description = (word.getDescription() == null ? ""
						: word.getDescription());
				if (description.length() > 0) {
					description = ModeltransformPlugin
							.getResourceString("_xform_description_separator")
							+ " " + description;
				}
				word.setDescription(ModeltransformPlugin
						.getResourceString("_xform_description_open_paren")
						+ ModeltransformPlugin
								.getResourceString("_xform_description_synonyms")
						+ ModeltransformPlugin
								.getResourceString("_xform_description_separator")
						+ " "
						+ ModeltransformPlugin
								.getResourceString("_xform_description_open_brace")
						+ synonyms
						+ ModeltransformPlugin
								.getResourceString("_xform_description_close_brace")
						+ ModeltransformPlugin
								.getResourceString("_xform_description_close_paren")
						+ description);
			}
		}
	}

	/**
	 * Splits each name on runs of spaces and tabs and creates a word for each part that is neither
	 * an excluded term (compared upper-cased) nor already mapped, described as split from the
	 * original name. The original word is kept. For "Customer Account Number" with "Account"
	 * already present, only "Customer" and "Number" are created. A one-word name yields itself,
	 * which mapWords has already mapped, so nothing is added.
	 */
	protected Collection splitTerms(Map wordMap, Collection words) {
		Collection result = new ArrayList();
		Iterator iterator = words.iterator();
		while (iterator.hasNext()) {
			Word word = (Word) iterator.next();
			String name = word.getName();
			String[] parts = name.split("[ \\t]+");
			List result2 = new ArrayList();
			for (int i = 0; i < parts.length; i++) {
				String part = parts[i];
				if (!getExcludedWords().contains(part.toUpperCase())
						&& !wordMap.containsKey(part)) {
					Word newWord = NamingModelFactory.eINSTANCE.createWord();
					newWord.setDescription("");
					newWord.setAbbreviation("");
					newWord.setAlternateAbbreviation("");
					result.add(newWord);
					// Mapping the new word at once keeps a part repeated in later names from being
					// created twice.
					wordMap.put(part, newWord);
					newWord.setName(part);
					newWord
							.setDescription(ModeltransformPlugin
									.getResourceString("_xform_description_split_from")
									+ " \"" + word.getName() + "\"");
				}
				result2.add(parts[i]);
			}
			// Logs every part, including excluded and already known ones.
			System.out.println("splitTerms: " + name + " -> " + result2);
		}
		return result;
	}

	/**
	 * HashMap that upper-cases String keys in put, get and containsKey when ignoreCase is set, so
	 * after put("Name") containsKey("NAME") is true. Other methods are not overridden and see the
	 * stored upper-case keys. With ignoreCase on, a key that is not a String fails the cast.
	 */
	protected static class WordMap extends HashMap {
		boolean ignoreCase = false;

		public WordMap(NDMtoNDM outer, boolean ignoreCase) {
			super();
			this.ignoreCase = ignoreCase;
		}

		public boolean containsKey(Object key) {
			if (ignoreCase) {
				return super.containsKey(((String) key).toUpperCase());
			}
			return super.containsKey(key);
		}

		public Object get(Object key) {
			if (ignoreCase) {
				return super.get(((String) key).toUpperCase());
			}
			return super.get(key);
		}

		public Object put(Object key, Object value) {
			if (ignoreCase) {
				return super.put(((String) key).toUpperCase(), value);
			}
			return super.put(key, value);
		}

	}
}
