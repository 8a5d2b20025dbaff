package com.ibm.datatools.mdsi.modeltransform;

import com.ibm.datatools.mdsi.modeltransform.resources.ModeltransformResources;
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
import org.eclipse.osgi.util.NLS;

/**
 * Transforms one or more naming model resources into a single output resource whose first root is
 * a NamingStandard, optionally flattening glossaries, splitting multi-word terms and recording
 * glossary and synonym information in word descriptions.
 */
public class NDMtoNDM extends Transformer {

	protected Set excludedWords;

	public NDMtoNDM(NDMtoNDMOptions options) {
		super(options);
	}

	protected NDMtoNDMOptions getNDMtoNDMOptions() {
		return (NDMtoNDMOptions) options;
	}

	/**
	 * Built lazily on first use from the excluded terms option; later changes to that option are
	 * not seen once the set exists.
	 */
	protected Set getExcludedWords() {
		if (excludedWords == null) {
			excludedWords = new WordSet(getNDMtoNDMOptions().isIgnoreCase());
			Iterator e = getNDMtoNDMOptions().getExcludedTerms().iterator();
			while (e.hasNext()) {
				String term = (String) e.next();
				excludedWords.add(term);
			}
		}
		return excludedWords;
	}

	public NDMtoNDM() {

	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.mdsi.modeltransform.Transformer#run(java.lang.Object)
	 */
	public Object run(Object args) throws Exception {
		// Replaces any options given to the constructor, so the argument must be the String[]
		// command line.
		options = new NDMtoNDMOptions((String[]) args);
		return this.run();
	}

	public static void main(String[] args) {
		NDMtoNDMOptions options = new NDMtoNDMOptions(args);
		NDMtoNDM transformer = new NDMtoNDM(options);
		transformer.run();
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.mdsi.modeltransform.Transformer#process(org.eclipse.emf.ecore.resource.ResourceSet, org.eclipse.emf.ecore.resource.Resource)
	 */
	protected void process(ResourceSet resourceSet, Resource outputResource) {
		
		/* Copy input resources to output resource */
		EcoreUtil.Copier copier = new EcoreUtil.Copier();
		Resource resource = null;
		Iterator r = getNDMtoNDMOptions().getInputResources().iterator();
		Collection newContents = new ArrayList();
		while (r.hasNext()) {
			resource = (Resource) r.next();
			// One shared Copier is used for all inputs so references between different input
			// resources resolve to the copies, once copyReferences runs after every resource has
			// been copied.
			newContents.addAll(copier.copyAll(resource.getContents()));
		}
		copier.copyReferences();	/* ensure all bi-dir/cross-links maintained */
		outputResource.getContents().addAll(newContents);
		
		/* Ensure that NamingStandard is root object */
		List outputContents = outputResource.getContents();
		NamingStandard rootNamingStandard = (NamingStandard) EcoreUtil.getObjectByType(outputContents, NamingModelPackage.eINSTANCE.getNamingStandard());
		NamingStandard generatedNamingStandard = null;
		if (rootNamingStandard == null) {
			rootNamingStandard = NamingModelFactory.eINSTANCE.createNamingStandard();
			// Index 0 makes the NamingStandard the first root of the output.
			outputResource.getContents().add(0, rootNamingStandard);
			// Name the generated Naming Standard from the output filename
			String name = outputResource.getURI().lastSegment();
			String ext = outputResource.getURI().fileExtension();
			// Strips the extension and its dot, e.g. "std.ndm" has extension "ndm" (3 chars), so 7
			// - 3 - 1 = 3 keeps "std".
			if (ext != null && ext.length() > 0) 
				name = name.substring(0, name.length() - ext.length() - 1);
			rootNamingStandard.setName(name);
			// Only a NamingStandard created here adopts the top-level glossaries; an existing one
			// keeps its own glossary list.
			generatedNamingStandard = rootNamingStandard;
		}
		else {
			int pos = outputContents.indexOf(rootNamingStandard);
			if (pos != 0) {
				outputContents.remove(rootNamingStandard);
				outputContents.add(0, rootNamingStandard);
			}
		}
		
		/* Pick out Glossary and Word Elements */
		Glossary firstGlossary = null;
		List otherGlossaries = new ArrayList();
		Iterator g = EcoreUtil.getObjectsByType(outputContents, NamingModelPackage.eINSTANCE.getGlossary()).iterator();
		while (g.hasNext()) {
			Glossary glossary = (Glossary) g.next();
			if (generatedNamingStandard != null)
				generatedNamingStandard.getGlossaries().add(glossary);	/* add top-level glossaries to NamingStandard */
			// Words are fixed before splitTerms, so split or flattened words see descriptions
			// already prefixed with their glossary name.
			fixWords(glossary);
			/* fix all subglossary words */
			Iterator s = glossary.getSubGlossaries().iterator();
			while (s.hasNext()) {
				Glossary subGlossary = (Glossary) s.next();
				fixWords(subGlossary);
			}
			splitTerms(glossary);
			if (firstGlossary == null) {
				firstGlossary = glossary;
			}
			else {
				otherGlossaries.add(glossary);
			}
		}
		// With flattening on and no glossary, firstGlossary stays null and top-level words stay
		// at the root.
		if (getNDMtoNDMOptions().isFlattenGlossaries()) {
			/* if we are flattening glossaries, then first merge the other top-level
			 * glossaries into the first glossary */
			Iterator m = otherGlossaries.iterator();
			while (m.hasNext()) {
				Glossary mergedGlossary = (Glossary) m.next();
				// Each merged glossary leaves the root list and is replaced by a category word
				// plus its own words inside the first glossary.
				outputContents.remove(mergedGlossary);
				rootNamingStandard.getGlossaries().remove(mergedGlossary);
				firstGlossary.getWords().add(glossaryToWord(mergedGlossary));
				firstGlossary.getWords().addAll(mergedGlossary.getWords());
			}
			/* As a last reconciliation step, move all remaining top-level words into the first glossary */
			Iterator w = EcoreUtil.getObjectsByType(outputContents, NamingModelPackage.eINSTANCE.getWord()).iterator();
			while (firstGlossary != null && w.hasNext()) {
				Word word = (Word) w.next();
				// Adding a root Word to the glossary's containment list also removes it from the
				// resource contents.
				firstGlossary.getWords().add(word);
			}
		}
		// Runs last so synonym notes are appended after glossary and category notes.
		Iterator s = EcoreUtil.getObjectsByType(outputContents, NamingModelPackage.eINSTANCE.getSynonymGroup()).iterator();
		while (s.hasNext()) {
			SynonymGroup sGroup = (SynonymGroup) s.next();
			addSynonymsToDescription(sGroup);
		}
	}

	/**
	 * Split terms are added to the glossary that holds the term; wordMap keys are exact names, so
	 * duplicates are detected case-sensitively.
	 */
	private void splitTerms(Glossary glossary) {
		
		/* Create a map of words in this glossary.
		 * Every word addded by this code is added to this map, 
		 * allowing detection of duplicates. */
		Map wordMap = new HashMap();
		this.mapWords(wordMap, glossary.getWords());
		
		if (!getNDMtoNDMOptions().isFlattenGlossaries()) {
			/* recurse into all of the subglossaries */
			Iterator g = glossary.getSubGlossaries().iterator();
			while (g.hasNext()) {
				Glossary subGlossary = (Glossary) g.next();
				splitTerms(subGlossary);
			}
		}
		else {
			/* flatten all of the subglossaries and do not recurse into them,
			 * so all subglossary words will also be split */
			Collection newWords = this.flattenSubglossaries(wordMap, glossary.getSubGlossaries());
			/* clean up 'abandoned' subglossaries in Glossary */
			glossary.getSubGlossaries().clear();
			/* Since we've created a new list of words for split terms, remap these words to
			 * handle duplicate synonyms */
			mapWords(wordMap, newWords);
			glossary.getWords().addAll(newWords);
		}
		
		/* split terms into subcomponents and add to glossary */
		if (getNDMtoNDMOptions().isSplitTerms()) {
			// Iterates the glossary's words, including those just flattened in, so their terms are
			// split as well.
			glossary.getWords().addAll(splitTerms(wordMap, glossary.getWords()));
		}		
	}

	private void fixWords(Glossary glossary) {
		Iterator w = glossary.getWords().iterator();
		while (w.hasNext()) {
			Word word = (Word) w.next();

			/* Move glossary name to description */
			addGlossaryToDescription(word, glossary);

			/* SetWord defaults */
			if (word.getDescription() == null)
				word.setDescription("");
			if (word.getAbbreviation() == null)
				word.setAbbreviation("");
			if (word.getAlternateAbbreviation() == null)
				word.setAlternateAbbreviation("");
			// Words with no classification default to business terms; other classifications are
			// kept.
			if (word.getClassification() == ClassType.NONE_LITERAL)
				word.setClassification(ClassType.BUSINESS_TERM_LITERAL);
		}
	}

	/**
	 * Creates a PRIME, non-modifier word named after the glossary, so the glossary name survives
	 * flattening.
	 */
	protected Word glossaryToWord(Glossary glossary) {
		Word newWord = NamingModelFactory.eINSTANCE.createWord();
		newWord.setName(glossary.getName());
		newWord.setDescription("");
		newWord.setAbbreviation("");
		newWord.setAlternateAbbreviation("");
		addCategoryFlagToDescription(newWord);
		ClassType classification = ClassType.PRIME_LITERAL;
		newWord.setClassification(classification);
		newWord.setModifier(false);
		return newWord;
	}

	protected void mapWords(Map wordMap, Collection wordList) {
		Word word = null;
		Iterator w = EcoreUtil.getObjectsByType(wordList, NamingModelPackage.eINSTANCE.getWord()).iterator();
		while (w.hasNext()) {
			word = (Word) w.next();
			// A later word with the same name replaces the earlier entry.
			wordMap.put(word.getName(), word);
		}
	}

	/**
	 * Returns the new words for the caller to add: subglossary names as category words, plus
	 * subglossary words whose names are not already in wordMap, recursing through nested
	 * subglossaries; every subglossary is left with no words.
	 */
	protected Collection flattenSubglossaries(Map wordMap,
			Collection subglossaryList) {
		Collection newWords = new ArrayList();
		Iterator g = EcoreUtil.getObjectsByType(subglossaryList, NamingModelPackage.eINSTANCE.getGlossary()).iterator();
		while (g.hasNext()) {
			Glossary glossary = (Glossary) g.next();
			/* Glossary names become words */
			String newName = glossary.getName();
			if (!wordMap.containsKey(newName)) {
				Word newWord = this.glossaryToWord(glossary);
				newWords.add(newWord);
				wordMap.put(newName, newWord);
			}
			/* copy all of the words in the subglossary */
			Iterator w = glossary.getWords().iterator();
			while (w.hasNext()) {
				Word subWord = (Word) w.next();
				String subName = subWord.getName();
				if (!wordMap.containsKey(subName)) {
					newWords.add(subWord);
					wordMap.put(subName, subWord);
				}
				// Runs even for a duplicate word that is not kept, so the glossary note still
				// lands on that word.
				addGlossaryToDescription(subWord, glossary);
			}
			glossary.getWords().clear();
			/* now recursively flatten all subglossaries of those which we have already flattened! */
			newWords.addAll(flattenSubglossaries(wordMap, glossary.getSubGlossaries()));
		}
		return newWords;
	}

	private void addCategoryFlagToDescription(Word word) {
		/* Mark the word as a category in its description */
		if (getNDMtoNDMOptions().isUpdateDescription()) {
			String oldDescription = (word.getDescription() == null ? "" : word.getDescription());
			String newDescription = null;
			if (oldDescription.length() > 0)
				newDescription = NLS.bind(ModeltransformResources.MODIFY_DESCRIPTION_CATEGORY, new String[] { oldDescription });
			else
				newDescription = ModeltransformResources.NEW_DESCRIPTION_CATEGORY;
			word.setDescription(newDescription);
		}
	}
	
	private void addGlossaryToDescription(Word word, Glossary glossary) {
		/* Move glossary name to description */
		if (getNDMtoNDMOptions().isUpdateDescription() && glossary.getName() != null && glossary.getName().length() > 0) {
			/* old description is from word */
			String oldDescription = (word.getDescription() == null ? "" : word.getDescription());
			/* new description 'prefix' indicates we've already moved the glossary into the description */
			String newDescriptionPrefix = NLS.bind(ModeltransformResources.NEW_DESCRIPTION_FROM_GLOSSARY, new String[] { glossary.getName() });
			// The prefix check keeps a second pass over the same word and glossary from adding the
			// glossary name again.
			if (!oldDescription.startsWith(newDescriptionPrefix)) {
				String newDescription = null;
				if (oldDescription.length() > 0)
					newDescription = NLS.bind(ModeltransformResources.MODIFY_DESCRIPTION_FROM_GLOSSARY, new String[] { glossary.getName(), oldDescription });
				else
					newDescription = newDescriptionPrefix;
				word.setDescription(newDescription);
			}
		}
	}

	private void addSynonymsToDescription(SynonymGroup sGroup) {
		/* Move synonym names to description */
		if (getNDMtoNDMOptions().isUpdateDescription()) {
			Word preferred = sGroup.getPreferred();
			if (preferred != null) {
				Iterator w = sGroup.getWords().iterator();
				Word word = null;
				while (w.hasNext()) {
					word = (Word) w.next();
					// Only words other than the preferred one are described as its synonyms; the
					// preferred word is left unchanged.
					if (!word.equals(preferred)) {
						String oldDescription = (word.getDescription() == null ? "" : word.getDescription());
						String newDescription = null;
						if (oldDescription.length() > 0) {
							newDescription = NLS.bind(ModeltransformResources.MODIFY_DESCRIPTION_SYNONYM_FOR_PREFERRED_WORD, new String[] { preferred.getName(), oldDescription });
						}
						else {
							newDescription = NLS.bind(ModeltransformResources.NEW_DESCRIPTION_SYNONYM_FOR_PREFERRED_WORD, new String[] { preferred.getName() });
						}
						word.setDescription(newDescription);
					}
				}
			}
			else {
				// A group with no preferred word and fewer than two words is left alone, since
				// there is no other name to list.
				if (sGroup.getWords().size() > 1) {
					/* Copy the words into an array so we can iterate over the words for each word */
					Iterator w = sGroup.getWords().iterator();
					int size = sGroup.getWords().size();
					Word[] synonyms = new Word[size];
					int i = 0;
					while (w.hasNext()) {
						synonyms[i++] = (Word) w.next();
					}
					for (int j = 0; j < size; j++) {
						String sList = "";
						// Lists every other member, e.g. for A, B, C the entry for B gets "\"A\",
						// \"C\"".
						for (int k = 0; k < size; k++) {
							if (k != j) {
								if (sList.length() != 0)
									sList += ", ";
								sList += "\"" + synonyms[k].getName() + "\"";
							}
						}
						Word word = synonyms[j];
						String oldDescription = (word.getDescription() == null ? "" : word.getDescription());
						String newDescription = null;
						if (oldDescription.length() > 0) {
							newDescription = NLS.bind(ModeltransformResources.MODIFY_DESCRIPTION_SYNONYMS, new String[] { sList, oldDescription });
						}
						else {
							newDescription = NLS.bind(ModeltransformResources.NEW_DESCRIPTION_SYNONYMS, new String[] { sList });
						}
						word.setDescription(newDescription);
					}
				}
			}
		}
	}

	protected Collection splitTerms(Map wordMap, Collection wordList) {
		Collection newWords = new ArrayList();
		Iterator w = wordList.iterator();
		while (w.hasNext()) {
			Word word = (Word) w.next();
			String name = word.getName();
			
			/* get sub-component words */
			String[] subNames = name.split("[ \\t]+");
			
			/* reconstruct list of words for now */
			List nameList = new ArrayList();			
			for (int i = 0; i < subNames.length; i++) {
				/* split words which were not excluded and not already a word */
				String subName =  subNames[i];
				// Excluded terms are checked case-insensitively only when ignoreCase is set; the
				// wordMap check is always exact.
				if (!getExcludedWords().contains(subName)) {
					if (!wordMap.containsKey(subName)) {
						Word newWord = NamingModelFactory.eINSTANCE.createWord();
						newWord.setDescription("");
						newWord.setAbbreviation("");
						newWord.setAlternateAbbreviation("");
						newWords.add(newWord);
						/* if there are duplicate words, we will just use the first one */
						wordMap.put(subName, newWord);
						newWord.setName(subName);
						String newDescription = NLS.bind(ModeltransformResources.NEW_DESCRIPTION_SPLIT, new String[] { word.getName() });
						newWord.setDescription(newDescription);
					}
				}
				nameList.add(subNames[i]);
			}
			System.out.println("splitTerms: " + name + " -> " + nameList);
		}
		return newWords;
	}

	/**
	 * A HashSet of Strings that upper-cases entries when ignoreCase is set; only contains and add
	 * are overridden, so other members compare as stored.
	 */
	protected class WordSet extends HashSet {

		private static final long serialVersionUID = 1676570206644322615L;

		boolean ignoreCase = false;
		
		public WordSet(boolean ignoreCase) {
			this.ignoreCase = ignoreCase;
		}

		public boolean contains(Object key) {
			if (ignoreCase)
				return super.contains(((String) key).toUpperCase());
			else
				return super.contains(key);
		}

		public boolean add(Object obj) {
			if (ignoreCase)
				return super.add(((String) obj).toUpperCase());
			else
				return super.add(obj);
		}
	}
}
