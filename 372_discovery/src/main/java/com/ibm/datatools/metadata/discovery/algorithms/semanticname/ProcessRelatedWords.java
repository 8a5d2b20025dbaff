package com.ibm.datatools.metadata.discovery.algorithms.semanticname;

import java.util.ArrayList;
import java.util.HashSet;

import com.ibm.datatools.metadata.discovery.datamodel.XSDElementLocator;
import com.ibm.datatools.metadata.discovery.thesaurus.Match;
import com.ibm.datatools.metadata.discovery.thesaurus.ThesaurusInterface;

/**
 * The word relations of the semantic name metric: element names split into tokens, each token
 * with its synonyms from the configured thesauri, the tokens and synonyms of one schema hashed,
 * and the tokens of the other schema's names counted against them.
 */
public class ProcessRelatedWords {

	private final SemanticNameMetricConfig fConfig;

	public ProcessRelatedWords(SemanticNameMetricConfig config) {
		fConfig = config;
	}

	/**
	 * The elements to compare (the given ones, without nulls); originalIndex receives, for each
	 * of them, its index in the given array.
	 */
	public XSDElementLocator[] expandAllNodes(XSDElementLocator[] list, ArrayList originalIndex) {
		ArrayList expanded = new ArrayList();
		originalIndex.clear();
		for (int i = 0; list != null && i < list.length; i++) {
			if (list[i] == null)
				continue;
			expanded.add(list[i]);
			originalIndex.add(Integer.valueOf(i));
		}
		return (XSDElementLocator[]) expanded.toArray(new XSDElementLocator[expanded.size()]);
	}

	/** One semantic element a word: its tokens (lower case) and each token's synonyms. */
	public SemanticElement[] processWords(ArrayList words, XSDElementLocator[] elements) {
		SemanticElement[] result = new SemanticElement[words.size()];
		for (int i = 0; i < words.size(); i++) {
			String word = (String) words.get(i);
			ArrayList tokens = new ArrayList();
			ArrayList raw = StringDecomposition.tokensFromWord(word == null ? "" : word); //$NON-NLS-1$
			for (int k = 0; k < raw.size(); k++) {
				String t = ((String) raw.get(k)).trim().toLowerCase();
				if (t.length() > 0)
					tokens.add(t);
			}
			if (tokens.isEmpty() && word != null)
				tokens.add(word.toLowerCase());
			ArrayList[] expanded = new ArrayList[tokens.size()];
			ArrayList[] synonyms = new ArrayList[tokens.size()];
			for (int k = 0; k < tokens.size(); k++) {
				expanded[k] = new ArrayList();
				expanded[k].add(tokens.get(k));
				synonyms[k] = synonymsOf((String) tokens.get(k));
			}
			WordRecord record = new WordRecord();
			record.setWordTokens(tokens);
			record.setExpandedWords(expanded);
			record.setSynonyms(synonyms);
			SemanticElement element = new SemanticElement(elements[i]);
			element.setAttr(word);
			element.setData(record);
			element.setDataExists(true);
			result[i] = element;
		}
		return result;
	}

	private ArrayList synonymsOf(String token) {
		ArrayList synonyms = new ArrayList();
		ThesaurusInterface[] thesauri = fConfig == null ? null : fConfig.fThesaurusArray;
		for (int t = 0; thesauri != null && t < thesauri.length; t++) {
			if (thesauri[t] == null)
				continue;
			try {
				Match[] matches = thesauri[t].getMatchesToWord(token, null, null, true);
				for (int m = 0; matches != null && m < matches.length; m++) {
					String s = matches[m].getMatchingWord();
					if (s != null && !synonyms.contains(s.toLowerCase()) && !s.equalsIgnoreCase(token))
						synonyms.add(s.toLowerCase());
				}
			} catch (Exception e) {
				// a thesaurus that fails gives no synonyms
			}
		}
		return synonyms;
	}

	/** The tokens and synonyms of the words, each to the words (WordInfo) holding it. */
	public WordInfoHashTable hashSynonyms(ArrayList words, SemanticElement[] elements) {
		WordInfoHashTable table = new WordInfoHashTable(Math.max(16, words.size() * 4));
		for (int i = 0; i < words.size(); i++) {
			WordRecord record = elements[i].getData();
			ArrayList tokens = record.getWordTokens();
			for (int k = 0; k < tokens.size(); k++) {
				put(table, (String) tokens.get(k), i, k, 0);
				ArrayList syns = record.getSynonyms()[k];
				for (int s = 0; s < syns.size(); s++)
					put(table, (String) syns.get(s), i, k, s + 1);
			}
		}
		return table;
	}

	private static void put(WordInfoHashTable table, String key, int word, int token, int sense) {
		WordInfo info = new WordInfo();
		info.setWordIndex(word);
		info.setTokenIndex(token);
		info.setSenseIndex(sense);
		table.multiput(key, info, 0);
	}

	/**
	 * For each word of the first list and each word of the second, the number of the first
	 * word's tokens that are, or have a synonym that is, a token or synonym of the second word.
	 */
	public int[][] countSourceHits(ArrayList words1, SemanticElement[] elements1, WordInfoHashTable table2,
			SemanticElement[] elements2, ArrayList words2) {
		int[][] hits = new int[words1.size()][words2.size()];
		for (int i = 0; i < words1.size(); i++) {
			WordRecord record = elements1[i].getData();
			ArrayList tokens = record.getWordTokens();
			for (int k = 0; k < tokens.size(); k++) {
				HashSet hitWords = new HashSet();
				collect(table2, (String) tokens.get(k), hitWords);
				ArrayList syns = record.getSynonyms()[k];
				for (int s = 0; s < syns.size(); s++)
					collect(table2, (String) syns.get(s), hitWords);
				for (java.util.Iterator it = hitWords.iterator(); it.hasNext();) {
					int j = ((Integer) it.next()).intValue();
					if (j < words2.size())
						hits[i][j]++;
				}
			}
		}
		return hits;
	}

	private static void collect(WordInfoHashTable table, String key, HashSet hitWords) {
		ArrayList infos = (ArrayList) table.multiget(key);
		for (int n = 0; infos != null && n < infos.size(); n++)
			hitWords.add(Integer.valueOf(((WordInfo) infos.get(n)).getWordIndex()));
	}
}
