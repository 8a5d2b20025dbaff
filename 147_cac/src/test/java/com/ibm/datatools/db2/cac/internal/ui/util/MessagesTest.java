package com.ibm.datatools.db2.cac.internal.ui.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

/**
 * The numbered texts (Class_N) the part's code shows say what they label: none reads as its
 * class's name ("Table copybook wizard first page"), and no two of a table wizard's class read alike.
 */
class MessagesTest {

	/** The classes whose texts the table wizards show (VSAM, IMS, Adabas, IDMS) and the pages they share. */
	private static final Pattern CHECKED = Pattern.compile("Table(Copybook|DBD|IDMS|Base|Seq|VSAM|From).*|Adabas(Wizard.*|TableCellModifier)"
			+ "|ModifyIDMSTableWizard(SecondPage)?|BaseIDMSCopybookColumnPage|WhereClause.*|WhereDialog|OccursProcessingSelectionDialog");

	@Test
	void shownTextsSayWhatTheyLabel() throws Exception {
		TreeSet<String> shown = new TreeSet<String>();
		Pattern use = Pattern.compile("Messages\\.(([A-Za-z0-9]+)_\\d+)\\b");
		try (Stream<Path> files = Files.walk(Paths.get("src/main/java"))) {
			for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".java"))::iterator) {
				Matcher m = use.matcher(readString(file));
				while (m.find())
					shown.add(m.group(1));
			}
		}
		Map<String, String> firstOfText = new HashMap<String, String>();
		List<String> wrong = new ArrayList<String>();
		for (String key : shown) {
			String owner = key.substring(0, key.lastIndexOf('_'));
			String text;
			try {
				text = (String) Messages.class.getField(key).get(null);
			} catch (NoSuchFieldException e) {
				continue; // a key of another part's texts of the same name
			}
			if (text.replaceAll(": \\{0\\}(, \\{\\d\\})*$", "").replace(" ", "").equalsIgnoreCase(owner))
				wrong.add(key + " reads as its class: " + text);
			String other = CHECKED.matcher(owner).matches() ? firstOfText.putIfAbsent(owner + '\n' + text, key) : null;
			if (other != null)
				wrong.add(key + " reads as " + other + ": " + text);
		}
		assertEquals(List.of(), wrong);
	}

	private static String readString(Path file) throws IOException {
		return new String(Files.readAllBytes(file), "UTF-8");
	}
}
