/*
 * Scans the main Java sources for keys of the form Name_N written after "Messages.", keeping only
 * files that import this package's Messages class or sit in this package. It then reads each key's
 * constant by reflection and fails, listing every key whose text, without a trailing argument list
 * and spaces, equals the key's prefix ignoring case.
 */
package com.ibm.datatools.cac.repl.ui.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

/**
 * The numbered texts (Class_N) of classic replication management that the code shows say what they label: none reads
 * as its class's name ("Cf metric view").
 */
class MessagesTest {

	@Test
	void noShownTextReadsAsItsClassName() throws Exception {
		TreeSet<String> shown = new TreeSet<String>();
		// The group captures a key such as CfMetricView_3; the final \b makes a match fail when
		// the digits run into a further letter or digit.
		Pattern use = Pattern.compile("Messages\\.([A-Za-z0-9]+_\\d+)\\b");
		for (String root : new String[] { "src/main/java" }) {
			try (Stream<Path> files = Files.walk(Paths.get(root))) {
				for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".java"))::iterator) {
					String source = readString(file);
					if (!source.contains("com.ibm.datatools.cac.repl.ui.util.Messages") && !source.contains("package com.ibm.datatools.cac.repl.ui.util;"))
						continue;
					Matcher m = use.matcher(source);
					while (m.find())
						shown.add(m.group(1));
				}
			}
		}
		List<String> wrong = new ArrayList<String>();
		for (String key : shown) {
			// The owner is everything before the last underscore, so CfMetricView_3 gives
			// CfMetricView.
			String owner = key.substring(0, key.lastIndexOf('_'));
			String text;
			try {
				text = (String) Messages.class.getField(key).get(null);
			} catch (NoSuchFieldException e) {
				continue; // a key of another part's texts of the same name
			}
			// The pattern strips a tail such as ": {0}, {1}", so "Cf metric view: {0}" becomes
			// "Cfmetricview", which equals CfMetricView ignoring case and is reported.
			if (text.replaceAll(": \\{0\\}(, \\{\\d\\})*$", "").replace(" ", "").equalsIgnoreCase(owner))
				wrong.add(key + ": " + text);
		}
		assertEquals(List.of(), wrong);
	}

	private static String readString(Path file) throws IOException {
		return new String(Files.readAllBytes(file), "UTF-8");
	}
}
